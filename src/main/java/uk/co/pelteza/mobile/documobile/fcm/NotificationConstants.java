/*
 * Holds the shared string keys, actions and labels used to build, broadcast and read push
 * notifications.
 */
package uk.co.pelteza.mobile.documobile.fcm;

public class NotificationConstants {
    /**
     * The leading space lets the text follow a count, for example 3 + NEW_UPDATES gives "3 new
     * updates".
     */
    public static final String NEW_UPDATES = " new updates";
    public static final String DELETE = "delete";
    public static final String REFRESH = "refresh";
    /**
     * FCMService uses this extra key on both the in-app broadcast and the HomeActivity intent.
     */
    public static final String NOTIFICATION_EXTRA = "notification_extra";
    /**
     * Action of the in-app broadcast that FCMService sends after saving each message.
     */
    public static final String UPDATE_RECEIVED_BROADCAST = "Refresh_data";
    /**
     * Name FCMService gives the notification channel it creates on Android O and later.
     */
    public static final String NOTIFICATION_CHANNEL_NAME = "MRI_NOTIFICATION";
    public static final String TYPE = "type";
    /**
     * Same key that FCMService reads from the data payload to set the notification id.
     */
    public static final String ID = "id";
    public static final String ADAPTER_ID = "adapterId";
    public static final String SUB_TYPE = "subType";
    public static final String TITLE = "title";
    public static final String BODY = "body";
}
