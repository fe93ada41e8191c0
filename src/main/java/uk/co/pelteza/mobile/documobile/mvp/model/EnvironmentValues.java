package uk.co.pelteza.mobile.documobile.mvp.model;

/**
 * OAuth endpoints and client settings of one sign-in environment. Gson fills it from one section
 * of the environment asset, matching keys to these field names; keys that are missing leave
 * their field null. environment is set by the caller, not read from the section.
 */
public class EnvironmentValues {

    private int environment;
    private String authEndPoint;
    private String tokenEndPoint;
    private String authUrl;
    private String clientId;
    private String redirectUri;
    private String scope;
    private String state;
    private String secretKey;

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public String getAuthEndPoint() {
        return authEndPoint;
    }

    public String getTokenEndPoint() {
        return tokenEndPoint;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getScope() {
        return scope;
    }

    public String getState() {
        return state;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
