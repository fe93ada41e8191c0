package uk.co.pelteza.mobile.documobile.data.model.appointments;

import java.io.Serializable;

/**
 * A key / value property associated with an individual appointment.
 */

public class MetaData implements Serializable {

    /**
     * Both fields are Strings, so Task can serialize its MetaData list.
     */
    public String key;
    public String value;

    public MetaData(String key, String value){
        this.key = key;
        this.value = value;
    }
}
