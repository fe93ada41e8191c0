package io.realm;

/**
 * Persisted fields of JobFormModel, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxyInterface {
    public String realmGet$agile_form_id();
    public void realmSet$agile_form_id(String value);
    public String realmGet$form_id();
    public void realmSet$form_id(String value);
    public boolean realmGet$isExist();
    public void realmSet$isExist(boolean value);
    public String realmGet$main_detail_id();
    public void realmSet$main_detail_id(String value);
}
