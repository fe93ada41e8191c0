package io.realm;

/**
 * Persisted fields of MapEntry, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
