package uk.co.pelteza.mobile.documobile.fcm;

/**
 * The kind of item a push notification is about, matched case-insensitively against the
 * notification's "type" entry.
 */
public enum NotificationType {
    TASK,
    FORM
}
