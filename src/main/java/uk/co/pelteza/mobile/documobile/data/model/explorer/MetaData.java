/*
 * Location with optional tags: the constructor sets latitude and longitude, and tags stays null
 * until it is assigned.
 */
package uk.co.pelteza.mobile.documobile.data.model.explorer;

import java.util.ArrayList;

public class MetaData {
    public double latitude;
    public double longitude;
    public ArrayList<MetaDataInfo> tags;

    public MetaData(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

}
