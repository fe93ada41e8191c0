package uk.co.pelteza.mobile.documobile.mvp.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A saved sign-in profile. The profile name is the primary key, so storing a profile with a name
 * already saved replaces that one. clientId is set only for profiles created by another
 * sign-in route; the profile list shows those without one. isMRIOAuth and isOAuthEnable hold 1
 * or 0.
 */
public class Profile extends RealmObject {

    private long id;

    @PrimaryKey
    private String profile;

    private String service;
    private String domain;
    private String username;
    private String password;
    private String clientId;
    private int isMRIOAuth;
    private int isOAuthEnable;
    private String provider;
    private int environment;

    /**
     * Realm builds instances through this public no-argument constructor.
     */
    public Profile() {
    }

    public Profile(String profile, String service, String domain, String username, String password) {
        this.profile = profile;
        this.service = service;
        this.domain = domain;
        this.username = username;
        this.password = password;
    }

    public Profile(String profile, String service, String domain, String username, String password,
                   int isMRIOAuth, int isOAuthEnable, String provider, int environment) {
        this(profile, service, domain, username, password);
        this.isMRIOAuth = isMRIOAuth;
        this.isOAuthEnable = isOAuthEnable;
        this.provider = provider;
        this.environment = environment;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClientId() {
        return clientId;
    }

    public int getIsMRIOAuth() {
        return isMRIOAuth;
    }

    public int getIsOAuthEnable() {
        return isOAuthEnable;
    }

    public String getProvider() {
        return provider;
    }

    public int getEnvironment() {
        return environment;
    }
}
