/*
 * Repair details request for one order id, stamped with creation seconds.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class EventRequestRepairJob {

    public String event_time = String.valueOf(System.currentTimeMillis() / 1000L);
    public String event_type = "repairDetails";

    public String order_id;
}
