/*
 * Public-field record of activity details and response messages, with every field, duration and
 * quantity included, held as a String.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class AdjustDoResponse {

    public String activity_code;

    public String description;

    public String duration;

    public String quantity;

    public String message;

    public String activity_id;

    public String adjustResponse;
}
