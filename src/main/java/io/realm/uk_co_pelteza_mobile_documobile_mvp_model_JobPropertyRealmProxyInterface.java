/*
 * Declares accessors for a job's property in Realm's realmGet$/realmSet$ form: eight String
 * fields, plus links to a list of UDCModel, one JobPropertyContact and a list of
 * JobPropertyHistoryModel. Through these links a property sits at the root of a small object graph
 * whose contact, history and schedule types are declared alongside.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel;
import uk.co.pelteza.mobile.documobile.mvp.model.UDCModel;

public interface uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$uprn();
    public void realmSet$uprn(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * The coordinates lat and lang are Strings, so callers must convert them before any numeric
     * use.
     */
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    /**
     * history_total_items is a separately settable String, not derived from the history list, so
     * it can differ from that list's size.
     */
    public String realmGet$history_total_items();
    public void realmSet$history_total_items(String value);
    public String realmGet$property_udc_acknowledged();
    public void realmSet$property_udc_acknowledged(String value);
    public RealmList<UDCModel> realmGet$udc();
    public void realmSet$udc(RealmList<UDCModel> value);
    public JobPropertyContact realmGet$contact_information();
    public void realmSet$contact_information(JobPropertyContact value);
    public RealmList<JobPropertyHistoryModel> realmGet$history();
    public void realmSet$history(RealmList<JobPropertyHistoryModel> value);
}
