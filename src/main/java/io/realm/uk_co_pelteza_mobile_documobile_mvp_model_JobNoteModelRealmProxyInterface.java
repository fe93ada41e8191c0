/*
 * Declares a String get/set pair for each of five job-note fields, in Realm's realmGet$/realmSet$
 * accessor form; date_added is a String, so any date handling falls to callers.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxyInterface {
    public String realmGet$date_added();
    public void realmSet$date_added(String value);
    public String realmGet$priority();
    public void realmSet$priority(String value);
    public String realmGet$user_name();
    public void realmSet$user_name(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
}
