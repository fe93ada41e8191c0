/*
 * Declares a getter and setter pair for each stored field of the upload Realm object, using
 * Realm's realmGet$/realmSet$ accessor naming for persisted values. The id is an int and Size a
 * long; every other field is a String.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    /**
     * Size is the only 64-bit field, so values past the int range fit without truncation.
     */
    public long realmGet$Size();
    public void realmSet$Size(long value);
    public String realmGet$Format();
    public void realmSet$Format(String value);
    public String realmGet$Repository();
    public void realmSet$Repository(String value);
    public String realmGet$RepositoryName();
    public void realmSet$RepositoryName(String value);
    public String realmGet$Path();
    public void realmSet$Path(String value);
    public String realmGet$PathId();
    public void realmSet$PathId(String value);
    public String realmGet$LocalPath();
    public void realmSet$LocalPath(String value);
    public String realmGet$ImageSize();
    public void realmSet$ImageSize(String value);
    public String realmGet$Date();
    public void realmSet$Date(String value);
    public String realmGet$ContentUri();
    public void realmSet$ContentUri(String value);
    public String realmGet$ContentIdUriBase();
    public void realmSet$ContentIdUriBase(String value);
}
