package io.realm;

/**
 * Persisted fields of UDCModel, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface {
    public String realmGet$udc_type();
    public void realmSet$udc_type(String value);
    public String realmGet$udc_description();
    public void realmSet$udc_description(String value);
    public String realmGet$udc_notes();
    public void realmSet$udc_notes(String value);
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCFile> realmGet$files();
    public void realmSet$files(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCFile> value);
}
