/*
 * Binds a Staff XML element: access token and expiry, names, email, location, messaging flags and
 * IDs as strings, plus a nested UserProperty list of key/value pairs and a nested Device record.
 * Simple XML fills the public fields, recursing into UserProperties and Device, and the getters
 * and setters only read and write those fields. Every element is optional, so any part of the
 * response may come back null.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.User;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The XML root is named Staff, not after this class, so parsing expects a Staff element at the
 * top. Serialization works only because UserProperty, Device and KeyValueOfstringstring are also
 * Serializable, as Java serialization requires of every non-transient field's object.
 */
@Root(name = "Staff", strict = false)
public class UserDetailsResponse implements Serializable {


    @Element(name = "AccessToken", required = false)
    public String AccessToken ;

    @Element(name = "Created", required = false)
    public String Created ;

    @Element(name = "DeviceID", required = false)
    public String DeviceID ;

    @Element(name = "EmailAddress", required = false)
    public String EmailAddress ;

    @Element(name = "Expiry", required = false)
    public String Expiry ;

    @Element(name = "Firstname", required = false)
    public String Firstname ;

    @Element(name = "Surname", required = false)
    public String Surname ;

    /**
     * Latitude and Longitude stay as text; callers must parse them and handle null or non-numeric
     * values themselves.
     */
    @Element(name = "Latitude", required = false)
    public String Latitude ;

    @Element(name = "Longitude", required = false)
    public String Longitude ;

    /**
     * Both messaging flags are strings, not booleans, so checks must compare text.
     */
    @Element(name = "MessagingAvailable", required = false)
    public String MessagingAvailable ;

    @Element(name = "MessagingEnabled", required = false)
    public String MessagingEnabled ;

    @Element(name = "StaffID", required = false)
    public String StaffID ;

    @Element(name = "Updated", required = false)
    public String Updated ;

    /**
     * Parsed by UserProperty's own mapping; null if the response has no UserProperties element.
     */
    @Element(name = "UserProperties", required = false)
    public UserProperty UserProperties;

    @Element(name = "Device", required = false)
    public Device Device;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public String getExpiry() {
        return Expiry;
    }

    public void setExpiry(String expiry) {
        Expiry = expiry;
    }

    public String getFirstname() {
        return Firstname;
    }

    public void setFirstname(String firstname) {
        Firstname = firstname;
    }

    public String getSurname() {
        return Surname;
    }

    public void setSurname(String surname) {
        Surname = surname;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getMessagingAvailable() {
        return MessagingAvailable;
    }

    public void setMessagingAvailable(String messagingAvailable) {
        MessagingAvailable = messagingAvailable;
    }

    public String getMessagingEnabled() {
        return MessagingEnabled;
    }

    public void setMessagingEnabled(String messagingEnabled) {
        MessagingEnabled = messagingEnabled;
    }

    public String getStaffID() {
        return StaffID;
    }

    public void setStaffID(String staffID) {
        StaffID = staffID;
    }

    public String getUpdated() {
        return Updated;
    }

    public void setUpdated(String updated) {
        Updated = updated;
    }

    public UserProperty getUserProperties() {
        return UserProperties;
    }

    public void setUserProperties(UserProperty userProperties) {
        UserProperties = userProperties;
    }

    /**
     * Returns the nested Device object parsed from the Device element. It is separate from the
     * DeviceID string field above and is null when that element is absent.
     */
    public uk.co.pelteza.mobile.documobile.mvp.model.User.Device getDevice() {
        return Device;
    }

    public void setDevice(uk.co.pelteza.mobile.documobile.mvp.model.User.Device device) {
        Device = device;
    }
}
