package io.realm;

/**
 * Persisted fields of JobAttachmentModel, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy implements it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxyInterface {
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$size();
    public void realmSet$size(String value);
    public String realmGet$date_added();
    public void realmSet$date_added(String value);
    public String realmGet$activity_id();
    public void realmSet$activity_id(String value);
    public String realmGet$main_detail_id();
    public void realmSet$main_detail_id(String value);
}
