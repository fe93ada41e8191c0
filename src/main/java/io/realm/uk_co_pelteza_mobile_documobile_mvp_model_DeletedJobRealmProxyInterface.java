package io.realm;

/**
 * Persisted fields of DeletedJob, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxyInterface {
    public String realmGet$order_id();
    public void realmSet$order_id(String value);
}
