package io.realm;

/**
 * Persisted fields of UDCFile, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxyInterface {
    public String realmGet$instruction_file();
    public void realmSet$instruction_file(String value);
    public String realmGet$instruction_title();
    public void realmSet$instruction_title(String value);
}
