package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Token answer of the EDRM provider's OAuth token endpoint, read by Gson.
 */
public class OauthToken {

    @SerializedName("access_token")
    private String accessToken;

    /**
     * The value for an Authorization header carrying this token, e.g. "Bearer abc".
     */
    public String bearer() {
        return "Bearer " + accessToken;
    }
}
