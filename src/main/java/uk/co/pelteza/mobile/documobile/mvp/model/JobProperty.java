/*
 * Describes one property as a Realm object: address, contact details, a history list with a
 * separate total, notes, a udc-acknowledged string, a list of UDCModel items, a UPRN, and lat and
 * lang strings. It can cross Android components as a Parcel. The two lists are written with
 * writeTypedList between the plain strings and read back by the Parcel constructor in the same
 * sequence. contact_information, lat and lang are not written, so a copy rebuilt from a Parcel has
 * all three set to null.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class JobProperty extends RealmObject implements Parcelable {

    private String address;
    private JobPropertyContact contact_information;
    private RealmList<JobPropertyHistoryModel> history;
    /**
     * Kept as a string separate from history, so nothing in this class ties its value to the size
     * of history.
     */
    private String history_total_items;
    private String id;
    private String notes;
    private String property_udc_acknowledged;
    private RealmList<UDCModel> udc;
    private String uprn;
    private String lat;
    private String lang;

    public JobProperty() {
    }

    protected JobProperty(Parcel in) {
        address = in.readString();
        // The lists are read in the same order writeToParcel writes them
        history = new RealmList<>();
        // readTypedList fills the empty RealmList just created and rebuilds each entry through
        // JobPropertyHistoryModel's CREATOR; the same happens for udc below using UDCModel's
        // CREATOR.
        in.readTypedList(history, JobPropertyHistoryModel.CREATOR);
        history_total_items = in.readString();
        id = in.readString();
        notes = in.readString();
        property_udc_acknowledged = in.readString();
        udc = new RealmList<>();
        in.readTypedList(udc, UDCModel.CREATOR);
        uprn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        // writeTypedList records the list's length and then each item through that item's own
        // writeToParcel, so history sits between address and history_total_items in the Parcel.
        dest.writeTypedList(history);
        dest.writeString(history_total_items);
        dest.writeString(id);
        dest.writeString(notes);
        dest.writeString(property_udc_acknowledged);
        dest.writeTypedList(udc);
        dest.writeString(uprn);
    }

    public static final Creator<JobProperty> CREATOR = new Creator<JobProperty>() {
        @Override
        public JobProperty createFromParcel(Parcel in) {
            return new JobProperty(in);
        }

        @Override
        public JobProperty[] newArray(int size) {
            return new JobProperty[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public JobPropertyContact getContact_information() {
        return contact_information;
    }

    public void setContact_information(JobPropertyContact contact_information) {
        this.contact_information = contact_information;
    }

    public RealmList<JobPropertyHistoryModel> getHistory() {
        return history;
    }

    public void setHistory(RealmList<JobPropertyHistoryModel> history) {
        this.history = history;
    }

    public String getHistory_total_items() {
        return history_total_items;
    }

    public void setHistory_total_items(String history_total_items) {
        this.history_total_items = history_total_items;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getProperty_udc_acknowledged() {
        return property_udc_acknowledged;
    }

    public void setProperty_udc_acknowledged(String property_udc_acknowledged) {
        this.property_udc_acknowledged = property_udc_acknowledged;
    }

    /**
     * Typed as List, although the value returned is the RealmList stored by setUdc or by the
     * Parcel constructor.
     */
    public List<UDCModel> getUdc() {
        return udc;
    }

    public void setUdc(RealmList<UDCModel> udc) {
        this.udc = udc;
    }

    public String getUprn() { return uprn; }

    public void setUprn(String uprn) { this.uprn = uprn; }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
