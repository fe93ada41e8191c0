/*
 * Declares String get/set pairs for a schedule entry's finished flag, date and schedule text, in
 * Realm's realmGet$/realmSet$ form; history entries hold lists of these.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxyInterface {
    public String realmGet$schedule_finished();
    public void realmSet$schedule_finished(String value);
    public String realmGet$schedule_date();
    public void realmSet$schedule_date(String value);
    public String realmGet$schedule();
    public void realmSet$schedule(String value);
}
