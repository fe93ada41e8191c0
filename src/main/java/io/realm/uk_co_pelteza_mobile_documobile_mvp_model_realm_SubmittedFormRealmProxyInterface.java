/*
 * Declares a getter and setter pair for each stored field of the submitted-form Realm object,
 * using Realm's realmGet$/realmSet$ accessor naming, through which the model and its Realm proxy
 * read and write persisted values. Every field here, including the date and the two maintain
 * flags, is a String.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$formId();
    public void realmSet$formId(String value);
    public String realmGet$maintainDetailId();
    public void realmSet$maintainDetailId(String value);
    public String realmGet$guid();
    public void realmSet$guid(String value);
    public String realmGet$filePath();
    public void realmSet$filePath(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$statusCode();
    public void realmSet$statusCode(String value);
    public String realmGet$errorCode();
    public void realmSet$errorCode(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$sha256();
    public void realmSet$sha256(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$JobId();
    public void realmSet$JobId(String value);
    /**
     * This flag and the next are stored as text rather than boolean, so any true/false reading of
     * them has to compare or parse the String.
     */
    public String realmGet$IsMaintainArrivalForm();
    public void realmSet$IsMaintainArrivalForm(String value);
    public String realmGet$IsMaintainRequiredForm();
    public void realmSet$IsMaintainRequiredForm(String value);
}
