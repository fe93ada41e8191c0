/*
 * Declares one accessor pair for a wrapper record that holds only a list of
 * EdrmRetentionPoliciesValues items.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxyInterface {
    public RealmList<EdrmRetentionPoliciesValues> realmGet$retentionPoliciesValues();
    public void realmSet$retentionPoliciesValues(RealmList<EdrmRetentionPoliciesValues> value);
}
