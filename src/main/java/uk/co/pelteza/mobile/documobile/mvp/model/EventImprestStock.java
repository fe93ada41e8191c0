/*
 * Imprest stock event request for one location id, timestamped at construction.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class EventImprestStock {

    public String event_time = String.valueOf(System.currentTimeMillis() / 1000L);
    public String event_type = "impreststock";

    public String location_id;
}
