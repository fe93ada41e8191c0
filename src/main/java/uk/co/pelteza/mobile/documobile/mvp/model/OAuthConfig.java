/*
 * Maps an OAuthSetting XML element onto four values using Simple XML. The values are exposed both
 * as public fields and through getter and setter pairs that read and write those same fields.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Model class for oauth setting
 */
@Root(name = "OAuthSetting", strict = false)
public class OAuthConfig {

    /**
     * With required = false, a missing element leaves its field at the Java default: false for the
     * flags, null for Provider and 0 for Environment. strict = false on the class lets unknown
     * elements through without error.
     */
    @Element(name = "IsMRIOAuth", required = false)
    public boolean IsMRIOAuth;

    @Element(name = "IsOAuthEnable", required = false)
    public boolean IsOAuthEnable;

    @Element(name = "Provider", required = false)
    public String Provider;

    @Element(name = "Environment", required = false)
    public int Environment;

    public boolean isMRIOAuth() {
        return IsMRIOAuth;
    }

    public void setMRIOAuth(boolean MRIOAuth) {
        IsMRIOAuth = MRIOAuth;
    }

    public boolean isOAuthEnable() {
        return IsOAuthEnable;
    }

    public void setOAuthEnable(boolean OAuthEnable) {
        IsOAuthEnable = OAuthEnable;
    }

    public String getProvider() {
        return Provider;
    }

    public void setProvider(String provider) {
        Provider = provider;
    }

    public int getEnvironment() {
        return Environment;
    }

    public void setEnvironment(int environment) {
        Environment = environment;
    }
}
