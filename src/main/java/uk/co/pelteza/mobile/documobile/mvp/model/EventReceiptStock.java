/*
 * Receipt stock event handled through getters and setters: event_time and event_type start with a
 * seconds timestamp and a fixed type but can be overwritten, while the user id and five lists stay
 * null until set. Each setter stores the caller's list reference rather than a copy, so later
 * changes to that list show through this object. Integer division drops the milliseconds, so
 * 12345678 ms becomes "12345".
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import java.util.ArrayList;

public class EventReceiptStock {

    public String event_time = String.valueOf(System.currentTimeMillis() / 1000L);
    public String event_type = "receiptstock";
    /**
     * Private, unlike the fields in the other event classes, so reads and writes go through the
     * accessors below.
     */
    private String user_id;
    private ArrayList<String> date_received;
    private ArrayList<String> location_id;
    private ArrayList<String> purchase_order_no;
    private ArrayList<String> stock_code;
    /**
     * Quantities are doubles here, unlike the string quantities in the allocate-stock event, so
     * fractional amounts can be recorded.
     */
    private ArrayList<Double> receipt_qty;

    /**
     * Replaces the construction-time stamp; nothing checks the format the caller supplies.
     */
    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setDate_received(ArrayList<String> date_received) {
        this.date_received = date_received;
    }

    public ArrayList<String> getDate_received() {
        return date_received;
    }

    public void setLocation_id(ArrayList<String> location_id) {
        this.location_id = location_id;
    }

    public ArrayList<String> getLocation_id() {
        return location_id;
    }

    public void setPurchase_order_no(ArrayList<String> purchase_order_no) {
        this.purchase_order_no = purchase_order_no;
    }

    public ArrayList<String> getPurchase_order_no() {
        return purchase_order_no;
    }

    public void setStock_code(ArrayList<String> stock_code) {
        this.stock_code = stock_code;
    }

    public ArrayList<String> getStock_code() {
        return stock_code;
    }

    public void setReceipt_qty(ArrayList<Double> receipt_qty) {
        this.receipt_qty = receipt_qty;
    }

    public ArrayList<Double> getReceipt_qty() {
        return receipt_qty;
    }
}
