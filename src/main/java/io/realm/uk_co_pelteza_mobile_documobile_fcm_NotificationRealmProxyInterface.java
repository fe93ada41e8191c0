package io.realm;

/**
 * Persisted fields of Notification, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface {
    public RealmList realmGet$dataMap();
    public void realmSet$dataMap(RealmList value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public uk.co.pelteza.mobile.documobile.fcm.NotificationMessage realmGet$notificationMessage();
    public void realmSet$notificationMessage(uk.co.pelteza.mobile.documobile.fcm.NotificationMessage value);
}
