package io.realm;

/**
 * Persisted fields of DisplayColumn, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface {
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$Label();
    public void realmSet$Label(String value);
    public String realmGet$Type();
    public void realmSet$Type(String value);
    public Float realmGet$Width();
    public void realmSet$Width(Float value);
}
