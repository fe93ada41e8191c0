/*
 * Request event asking for one purchase order by id, stamped with creation seconds.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class EventPurchaseOrder {

    public String event_time = String.valueOf(System.currentTimeMillis() / 1000L);
    public String event_type = "getpurchaseorder";
    public String purchase_order_id;
}
