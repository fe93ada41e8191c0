/*
 * Serializable profile of a staff member, with contact, session and location fields.
 */
package uk.co.pelteza.mobile.documobile.data.model.colleagues;

import java.io.Serializable;

public class StaffMember implements Serializable {

    public String StaffID;
    public String EmailAddress;
    public String Firstname;
    public String Surname;
    /**
     * Device also implements Serializable, which Java serialization needs for this nested field;
     * DeviceID is also kept as its own field here.
     */
    public Device device;
    public String DeviceID;
    public String AccessToken;
    public String Expiry;
    public String Created;
    public String Updated;
    public String MessagingEnabled;
    public String MessagingAvailable;
    public String Latitude;
    public String Longitude;
}
