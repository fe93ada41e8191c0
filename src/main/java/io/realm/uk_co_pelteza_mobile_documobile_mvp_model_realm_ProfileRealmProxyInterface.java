package io.realm;

/**
 * Persisted fields of Profile, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$profile();
    public void realmSet$profile(String value);
    public String realmGet$service();
    public void realmSet$service(String value);
    public String realmGet$domain();
    public void realmSet$domain(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$clientId();
    public void realmSet$clientId(String value);
    public int realmGet$isMRIOAuth();
    public void realmSet$isMRIOAuth(int value);
    public int realmGet$isOAuthEnable();
    public void realmSet$isOAuthEnable(int value);
    public String realmGet$provider();
    public void realmSet$provider(String value);
    public int realmGet$environment();
    public void realmSet$environment(int value);
}
