package uk.co.pelteza.mobile.documobile.mvp.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Stored by Realm; every field is a nullable String except schedule, a Realm list of
 * JobPropertyScheduleModel.
 */
public class RelatedAppointments extends RealmObject implements GenericInterface {

    public String order_id;
    public String order_no;
    public String order_status;
    public String appointment;
    public String operative;
    public String activity_description;
    public String practically_complete;
    public RealmList<JobPropertyScheduleModel> schedule;

}
