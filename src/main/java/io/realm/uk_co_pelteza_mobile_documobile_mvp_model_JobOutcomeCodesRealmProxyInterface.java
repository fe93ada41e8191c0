/*
 * Declares String get/set pairs for an outcome code's six fields, in Realm's realmGet$/realmSet$
 * form.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxyInterface {
    public String realmGet$outcome_code_name();
    public void realmSet$outcome_code_name(String value);
    public String realmGet$outcome_code_id();
    public void realmSet$outcome_code_id(String value);
    /**
     * The completion, rejection and two photo-requirement flags are Strings rather than booleans,
     * so callers decide which text counts as yes or no.
     */
    public String realmGet$completion();
    public void realmSet$completion(String value);
    public String realmGet$rejection();
    public void realmSet$rejection(String value);
    public String realmGet$required_photo_before();
    public void realmSet$required_photo_before(String value);
    public String realmGet$required_photo_after();
    public void realmSet$required_photo_after(String value);
}
