/*
 * Plain public-field record of an activity code with its trade and rate; the int IDs read 0 until
 * they are set.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class ActivityCodeDataset {


    public String trade_name;

    public String activity_type;

    public int activity_id;

    public String description;

    public String short_description;

    public String activity_code;

    public String rate_description;

    public int rate_id;

    public int trade_id;



}
