/*
 * Holds the device details that arrive in a Device XML element. Simple XML fills the public fields
 * directly, and the getters and setters just read and write those same fields, with no Realm
 * involvement.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.User;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Implements Serializable so it can be Java-serialised as part of UserDetailsResponse, whose
 * Device field holds it; strict = false ignores unknown child elements.
 */
@Root(name = "Device", strict = false)
public class Device implements Serializable{

    /**
     * Each element is optional, so any field whose element is absent stays null.
     */
    @Element(name = "DeviceID", required = false)
    public String DeviceID ;
    @Element(name = "IMEI", required = false)
    public String IMEI ;
    /**
     * Created is kept as the server's text, not a date type, so comparing or formatting it needs
     * parsing by the caller.
     */
    @Element(name = "Created", required = false)
    public String Created ;
    @Element(name = "Platform", required = false)
    public String Platform ;
    @Element(name = "Manufacturer", required = false)
    public String Manufacturer ;
    @Element(name = "Model", required = false)
    public String Model ;
    @Element(name = "Release", required = false)
    public String Release ;
    @Element(name = "AppName", required = false)
    public String AppName ;
    @Element(name = "Organisation", required = false)
    public String Organisation ;
    @Element(name = "PushID", required = false)
    public String PushID ;
    @Element(name = "DeviceToken", required = false)
    public String DeviceToken ;

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getRelease() {
        return Release;
    }

    public void setRelease(String release) {
        Release = release;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getOrganisation() {
        return Organisation;
    }

    public void setOrganisation(String organisation) {
        Organisation = organisation;
    }

    public String getPushID() {
        return PushID;
    }

    public void setPushID(String pushID) {
        PushID = pushID;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    /**
     * Setters replace the field with no validation, so null or empty strings are stored exactly as
     * given.
     */
    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }
}
