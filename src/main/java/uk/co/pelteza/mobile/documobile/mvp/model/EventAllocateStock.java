/*
 * Allocate-stock event stamped with creation time in whole seconds, carrying stock ids and
 * quantities as two string lists.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import java.util.ArrayList;

public class EventAllocateStock {

    public String event_time = String.valueOf(System.currentTimeMillis() / 1000L);
    public String event_type = "allocateStock";

    public String schedule_id;
    public String main_detail_id;
    public String from_main_detail_id;

    public ArrayList<String> stock_id;
    public ArrayList<String> quantity;
}
