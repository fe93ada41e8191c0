/*
 * Declares the accessor pairs Realm uses to read and write a content-type record's stored fields.
 * These cover four text fields, a text row version, a list of EDRMLink objects and one linked
 * EdrmRetentionPolicies object. Each realmGet$/realmSet$ pair stands for one persisted field, so a
 * change to that field's name or type must be made in both methods.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$entityId();
    public void realmSet$entityId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public RealmList<EDRMLink> realmGet$links();
    public void realmSet$links(RealmList<EDRMLink> value);
    /**
     * This is a link to a single object rather than a list, so the getter returns null when no
     * policies object is attached.
     */
    public EdrmRetentionPolicies realmGet$retentionPolicies();
    public void realmSet$retentionPolicies(EdrmRetentionPolicies value);
    public String realmGet$rowVersion();
    public void realmSet$rowVersion(String value);
}
