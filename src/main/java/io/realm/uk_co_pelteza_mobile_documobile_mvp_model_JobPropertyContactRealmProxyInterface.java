/*
 * Declares String get/set pairs for a property's primary and alternate contacts, each with a name,
 * landline and mobile, in Realm's realmGet$/realmSet$ form.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxyInterface {
    public String realmGet$contact_name();
    public void realmSet$contact_name(String value);
    public String realmGet$contact_landline();
    public void realmSet$contact_landline(String value);
    public String realmGet$contact_mobile();
    public void realmSet$contact_mobile(String value);
    /**
     * The alternate contact repeats the primary's three fields as separate columns rather than as
     * a second linked object.
     */
    public String realmGet$alternate_contact_name();
    public void realmSet$alternate_contact_name(String value);
    public String realmGet$alternate_contact_landline();
    public void realmSet$alternate_contact_landline(String value);
    public String realmGet$alternate_contact_mobile();
    public void realmSet$alternate_contact_mobile(String value);
}
