/*
 * Holds a string key and value as a Realm-storable, Parcelable pair, used to carry one FCM data
 * entry inside Notification. The public getters and setters go through the realmGet$/realmSet$
 * accessors, which read and write the plain fields. The pair is parceled key first, then value.
 */
package uk.co.pelteza.mobile.documobile.fcm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxyInterface;

public class MapEntry extends RealmObject implements Parcelable,
        uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxyInterface {
    private String key;
    private String value;

    public MapEntry() {
        // When the instance is a Realm proxy, this injects its object context before any field is
        // touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected MapEntry(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads key before value, which must match the order used in writeToParcel.
        realmSet$key(in.readString());
        realmSet$value(in.readString());
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(realmGet$key());
        parcel.writeString(realmGet$value());
    }

    /**
     * Builds each instance through the Parcel constructor, so parceled data always goes through
     * the same read order.
     */
    public static final Creator<MapEntry> CREATOR = new Creator<MapEntry>() {
        @Override
        public MapEntry createFromParcel(Parcel in) {
            return new MapEntry(in);
        }

        @Override
        public MapEntry[] newArray(int size) {
            return new MapEntry[size];
        }
    };

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
