package io.realm;

/**
 * Persisted fields of FormFieldJsonRequestData, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxyInterface {
    public String realmGet$requestData();
    public void realmSet$requestData(String value);
    public long realmGet$saveTimeStamp();
    public void realmSet$saveTimeStamp(long value);
}
