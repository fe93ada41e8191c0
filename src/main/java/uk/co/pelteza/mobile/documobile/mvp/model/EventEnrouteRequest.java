/*
 * Enroute event for a schedule, carrying hour and minute as strings the caller sets.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class EventEnrouteRequest {

    public String event_type = "enroute";
    public String event_time = String.valueOf(System.currentTimeMillis() / 1000L);
    public String schedule_id;
    public String hour;
    public String minute;
}
