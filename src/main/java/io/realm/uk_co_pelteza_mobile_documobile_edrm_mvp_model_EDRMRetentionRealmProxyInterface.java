/*
 * Declares the accessor pairs for a retention record with four text fields: policy id, expiry
 * date, caption and document id.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxyInterface {
    public String realmGet$retentionPolicyId();
    public void realmSet$retentionPolicyId(String value);
    public String realmGet$retentionExpiryDate();
    public void realmSet$retentionExpiryDate(String value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public String realmGet$documentId();
    public void realmSet$documentId(String value);
}
