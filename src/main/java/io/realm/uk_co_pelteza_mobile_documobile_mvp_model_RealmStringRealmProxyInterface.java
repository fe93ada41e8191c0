package io.realm;

/**
 * Persisted fields of RealmString, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxyInterface {
    public String realmGet$val();
    public void realmSet$val(String value);
}
