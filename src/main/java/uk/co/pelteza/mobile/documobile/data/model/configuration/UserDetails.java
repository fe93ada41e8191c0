/*
 * Plain Serializable holder of a user's identity, device, token, location and timestamp values,
 * all kept as strings, plus a map of extra properties.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.io.Serializable;
import java.util.HashMap;

public class UserDetails implements Serializable
{
    public String StaffID;
    public String Firstname;
    public String Surname;
    public String EmailAddress;
    public String DeviceID;
    public String AccessToken;
    public String MessagingAvailable;
    public String MessagingEnabled;
    public String Latitude;
    public String Longitude;
    public String Expiry;
    public String Created;
    public String Updated;

    /**
     * The getter returns this same map instance, so changes a caller makes to it alter this
     * object. The map is null until setUserProperties is called.
     */
    private HashMap<String, String> userProperties;

    public HashMap<String, String> getUserProperties()
    {
        return userProperties;
    }

    public void setUserProperties(HashMap<String, String> userProperties)
    {
        this.userProperties = userProperties;
    }
}
