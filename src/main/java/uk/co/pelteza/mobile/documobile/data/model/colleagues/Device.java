/*
 * Serializable record of one registered device, with its platform details, push id and token, all
 * stored as Strings.
 */
package uk.co.pelteza.mobile.documobile.data.model.colleagues;

import java.io.Serializable;

public class Device implements Serializable {

    public String DeviceID;
    public String Model;
    public String Created;
    public String Platform;
    public String Manufacturer;
    public String PushID;
    public String Release;
    public String DeviceToken;
    public String Organisation;
}
