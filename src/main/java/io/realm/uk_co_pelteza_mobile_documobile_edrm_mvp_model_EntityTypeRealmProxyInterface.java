/*
 * Declares the accessor pairs for an entity type: structure id, type name and type id as text,
 * plus a list of EDRMLink objects and a list of EDRMDocumentTag objects.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface {
    public String realmGet$structureId();
    public void realmSet$structureId(String value);
    public String realmGet$entityTypeName();
    public void realmSet$entityTypeName(String value);
    public String realmGet$entityTypeId();
    public void realmSet$entityTypeId(String value);
    public RealmList<EDRMLink> realmGet$entityTypeLinks();
    public void realmSet$entityTypeLinks(RealmList<EDRMLink> value);
    public RealmList<EDRMDocumentTag> realmGet$entityTypeTags();
    public void realmSet$entityTypeTags(RealmList<EDRMDocumentTag> value);
}
