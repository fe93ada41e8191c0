/*
 * Declares accessors for one history entry of a property: seven String fields for order
 * identifiers, the activity and status flags, plus a list of linked schedule objects, all in
 * Realm's realmGet$/realmSet$ form.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel;

public interface uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxyInterface {
    public String realmGet$main_detail_id();
    public void realmSet$main_detail_id(String value);
    public String realmGet$order_id();
    public void realmSet$order_id(String value);
    public String realmGet$order_no();
    public void realmSet$order_no(String value);
    public String realmGet$activity_description();
    public void realmSet$activity_description(String value);
    public String realmGet$cancelled();
    public void realmSet$cancelled(String value);
    public String realmGet$order_status();
    public void realmSet$order_status(String value);
    public String realmGet$practically_complete();
    public void realmSet$practically_complete(String value);
    /**
     * Returns a RealmList of JobPropertyScheduleModel, so each history entry links to its own
     * schedule objects rather than holding schedule text inline.
     */
    public RealmList<JobPropertyScheduleModel> realmGet$schedule();
    public void realmSet$schedule(RealmList<JobPropertyScheduleModel> value);
}
