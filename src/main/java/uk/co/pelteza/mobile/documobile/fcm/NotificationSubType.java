/*
 * Enumerates notification sub-types ending with NONE, which matches the name of the "NONE" string
 * that Notification.getMapEntry returns for a missing key.
 */
package uk.co.pelteza.mobile.documobile.fcm;

public enum NotificationSubType {
    TASK_UPDATED,
    FORM_UPDATED,
    ACTIVITY_ADDED,
    ACTIVITY_CHANGED,
    FORMS_ADDED,
    ATTACHMENT_ADDED,
    DELETED,
    Arrived,
    NOTES_ADDED,
    REFRESH,
    NONE;

    private String type;

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Returns the exact constant name, including the mixed case of Arrived, so valueOf accepts
        // it back.
        return this.name();
    }
}
