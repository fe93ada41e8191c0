/*
 * Variation event request with public fields the caller fills, including code, location and
 * quantity arrays.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class EventActivityUpdateRequest {

    public String event_time = String.valueOf(System.currentTimeMillis() / 1000L);
    public String event_type = "variation";

    public String schedule_id;
    public String[] main_detail_id;
    public String customer_order_no;
    public String variation_reference;
    public String variation_reason_code;

    public String[] activity_code;
    public String[] activity_location;
    public Integer[] activity_quantity;

    public EventActivityUpdateRequest(){
        // A second seconds timestamp, taken after event_time is set, so the two values can differ.
        variation_reason_code = "" + System.currentTimeMillis() / 1000L;
    }
}
