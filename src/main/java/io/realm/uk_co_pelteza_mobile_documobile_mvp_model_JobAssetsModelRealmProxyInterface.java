package io.realm;

/**
 * Persisted fields of JobAssetsModel, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$activity_code();
    public void realmSet$activity_code(String value);
    public String realmGet$short_description();
    public void realmSet$short_description(String value);
}
