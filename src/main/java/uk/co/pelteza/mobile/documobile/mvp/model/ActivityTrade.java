/*
 * Public-field record of an activity and its trade, with every ID held as a String and qty
 * starting at 1.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class ActivityTrade implements GenericInterface {
    public String description;
    public String Trade_name;
    public String trade_id;
    public String activity_id;
    public String activity_code;
    public String short_description;
    public String location;
    public String main_detail_id;
    public int qty =1;
}
