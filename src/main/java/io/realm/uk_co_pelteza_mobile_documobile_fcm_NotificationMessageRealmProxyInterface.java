package io.realm;

/**
 * Persisted fields of NotificationMessage, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxyInterface {
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
