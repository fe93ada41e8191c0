package io.realm;

/**
 * Persisted fields of JobArrivalFormsModel, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxyInterface {
    public String realmGet$form_external_id();
    public void realmSet$form_external_id(String value);
    public String realmGet$form_id();
    public void realmSet$form_id(String value);
}
