/*
 * Request body whose event type and acknowledged flag are preset and whose time is taken at
 * construction, leaving schedule_id for the caller to set.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class EventAckRequest {

    public String schedule_id;
    /**
     * Seconds since the epoch as a String, fixed when the object is created, so 1234567 ms gives
     * "1234".
     */
    public String event_time = String.valueOf(System.currentTimeMillis() / 1000L);
    public String event_type = "acknowledgeHSInstructions";
    public boolean acknowledged = true;
}
