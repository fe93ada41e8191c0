package io.realm;

/**
 * Persisted fields of FormPropertyDataRequest, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface {
    public String realmGet$Address1();
    public void realmSet$Address1(String value);
    public String realmGet$Address();
    public void realmSet$Address(String value);
    public String realmGet$PlaceRef();
    public void realmSet$PlaceRef(String value);
    public String realmGet$LocationType();
    public void realmSet$LocationType(String value);
}
