/*
 * Holds the title and body of a push notification as a Realm-storable, Parcelable object. It is
 * attached to Notification and read by FCMService to build the system notification. Both fields
 * may be null when the message had no notification part. The object is parceled body first, then
 * title.
 */
package uk.co.pelteza.mobile.documobile.fcm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxyInterface;

public class NotificationMessage extends RealmObject implements Parcelable,
        uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxyInterface {
    public String body;
    public String title;

    public NotificationMessage() {
        // When the instance is a Realm proxy, this injects its object context before any field is
        // set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected NotificationMessage(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads body before title, which must match the order in writeToParcel.
        realmSet$body(in.readString());
        realmSet$title(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(realmGet$body());
        parcel.writeString(realmGet$title());
    }

    /**
     * Rebuilds each instance through the Parcel constructor, so the body and title read order
     * stays in one place.
     */
    public static final Creator<NotificationMessage> CREATOR = new Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel in) {
            return new NotificationMessage(in);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$body(String str) {
        body = str;
    }

    @Override
    public void realmSet$title(String str) {
        title = str;
    }
}
