package io.realm;

/**
 * Persisted fields of Argument, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxyInterface {
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$Type();
    public void realmSet$Type(String value);
    public String realmGet$ValueKey();
    public void realmSet$ValueKey(String value);
}
