/*
 * Arrival event; event_time and arrived_date are each computed separately, both in whole epoch
 * seconds.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class EventArrivalRequest {
    public String event_time = String.valueOf(System.currentTimeMillis()/1000L);
    public String event_type = "arrival";
    public String schedule_id;
    public String arrived_date = String.valueOf(System.currentTimeMillis()/1000L);
}
