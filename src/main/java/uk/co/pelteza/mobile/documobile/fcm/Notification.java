/*
 * Models one received push as a string id, an optional NotificationMessage and a
 * RealmList<MapEntry> of data pairs, storable in Realm and passable in Intents. Both constructors
 * start with an empty list, so dataMap is never null right after construction. Parceling writes
 * the id, the message and the list in that order, and the Parcel constructor reads them back in
 * the same order. getMapEntry looks up a data value by key.
 */
package uk.co.pelteza.mobile.documobile.fcm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface;

public class Notification extends RealmObject implements Parcelable,
        uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface {
    public String id;
    public NotificationMessage notificationMessage;
    public RealmList<MapEntry> dataMap;

    public Notification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // An empty list lets callers append entries straight away, as FCMService does for each
        // data pair.
        realmSet$dataMap(new RealmList<MapEntry>());
    }

    protected Notification(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$dataMap(new RealmList<MapEntry>());
        realmSet$id(in.readString());
        realmSet$notificationMessage(in.readParcelable(NotificationMessage.class.getClassLoader()));
        // readList appends into the list just set above, so the order of steps here matters.
        in.readList(realmGet$dataMap(), RealmList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(realmGet$id());
        // writeParcelable also handles null, so a message with no notification part reads back as
        // null.
        parcel.writeParcelable(realmGet$notificationMessage(), 0);
        parcel.writeList(realmGet$dataMap());
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    public NotificationMessage getNotificationMessage() {
        return realmGet$notificationMessage();
    }

    public void setNotificationMessage(NotificationMessage msg) {
        realmSet$notificationMessage(msg);
    }

    /**
     * Scans in order and returns the first match, so with duplicate keys the earliest one wins;
     * for example, with ("type","refresh") stored, "type" gives "refresh" and any absent key gives
     * "NONE". A null key throws.
     */
    public String getMapEntry(String key) {
        // The accessor returns a raw RealmList, so the cast is needed for the typed loop.
        for (MapEntry entry : (RealmList<MapEntry>) realmGet$dataMap()) {
            if (key.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        return "NONE";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RealmList realmGet$dataMap() {
        return dataMap;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public NotificationMessage realmGet$notificationMessage() {
        return notificationMessage;
    }

    @Override
    public void realmSet$dataMap(RealmList realmList) {
        dataMap = realmList;
    }

    @Override
    public void realmSet$id(String str) {
        id = str;
    }

    @Override
    public void realmSet$notificationMessage(NotificationMessage notificationMessage) {
        this.notificationMessage = notificationMessage;
    }
}
