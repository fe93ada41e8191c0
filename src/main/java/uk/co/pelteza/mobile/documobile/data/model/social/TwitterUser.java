package uk.co.pelteza.mobile.documobile.data.model.social;

import com.google.gson.annotations.SerializedName;

/**
 * The author of a tweet, as Gson reads it from the tweet's "user" object.
 */
public class TwitterUser {

    @SerializedName("name")
    private String name;

    @SerializedName("screen_name")
    private String screenName;

    @SerializedName("profile_image_url")
    private String profileImageUrl;

    public String getName() {
        return name;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
