/*
 * Stores one appointment linked to an order as a Realm object: text fields for the order, its
 * status, the appointment, operative, activity and completion, plus a list of schedule entries,
 * most of them read through the realmGet$ accessors below.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RelatedAppointments extends RealmObject implements GenericInterface {

    /**
     * Unlike the other text fields, order_id has no realmGet$ accessor, so callers read it only as
     * a field.
     */
    public String order_id;
    public String order_no;
    public String order_status;
    public String appointment;
    public String operative;
    public String activity_description;
    public String practically_complete;
    public RealmList<JobPropertyScheduleModel> schedule;

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public String realmGet$activity_description() {
        return activity_description;
    }

    public String realmGet$appointment() {
        return appointment;
    }

    public String realmGet$operative() {
        return operative;
    }

    public String realmGet$order_no() {
        return order_no;
    }

    public String realmGet$order_status() {
        return order_status;
    }

    public String realmGet$practically_complete() {
        return practically_complete;
    }

    public RealmList<JobPropertyScheduleModel> realmGet$schedule() {
        return schedule;
    }
}
