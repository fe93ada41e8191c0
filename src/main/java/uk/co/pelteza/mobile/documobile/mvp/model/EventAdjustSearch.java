/*
 * Plain holder of four string search parameters, all set by the caller.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class EventAdjustSearch {

    public String trade_id;
    public String page;
    public String main_detail_id;
    public String keyword;
}
