package io.realm;

/**
 * Persisted fields of FormPeopleDataRequest, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface {
    public String realmGet$FullName();
    public void realmSet$FullName(String value);
    public String realmGet$Address();
    public void realmSet$Address(String value);
    public String realmGet$PlaceRef();
    public void realmSet$PlaceRef(String value);
    public String realmGet$TenancyReference();
    public void realmSet$TenancyReference(String value);
}
