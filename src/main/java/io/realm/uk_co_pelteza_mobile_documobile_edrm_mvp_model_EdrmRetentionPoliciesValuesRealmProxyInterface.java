/*
 * Declares the accessor pairs for one retention policy entry. It holds text id, caption, policy
 * name and row version, four int unit and time values, a neverExpires flag and a list of EDRMLink
 * objects.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public String realmGet$policyName();
    public void realmSet$policyName(String value);
    /**
     * Expiry and escalation are each split into a unit int and a time int, and both must be read
     * together to interpret a period.
     */
    public int realmGet$expiryUnit();
    public void realmSet$expiryUnit(int value);
    public int realmGet$expiryTime();
    public void realmSet$expiryTime(int value);
    public int realmGet$escalationUnit();
    public void realmSet$escalationUnit(int value);
    public int realmGet$escalationTime();
    public void realmSet$escalationTime(int value);
    /**
     * neverExpires is a primitive boolean that defaults to false, so an entry counts as expiring
     * unless it is set.
     */
    public boolean realmGet$neverExpires();
    public void realmSet$neverExpires(boolean value);
    public String realmGet$rowVersion();
    public void realmSet$rowVersion(String value);
    public RealmList<EDRMLink> realmGet$links();
    public void realmSet$links(RealmList<EDRMLink> value);
}
