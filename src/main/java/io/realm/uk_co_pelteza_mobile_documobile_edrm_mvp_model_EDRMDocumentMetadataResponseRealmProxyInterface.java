/*
 * Declares the accessor pairs for a metadata response record. It holds entity and document
 * identifiers as text and a list of EDRMDocumentMetaData items, which is the same element type as
 * the document record's metaData list.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxyInterface {
    public String realmGet$entityId();
    public void realmSet$entityId(String value);
    public String realmGet$documentId();
    public void realmSet$documentId(String value);
    public RealmList<EDRMDocumentMetaData> realmGet$metaData();
    public void realmSet$metaData(RealmList<EDRMDocumentMetaData> value);
}
