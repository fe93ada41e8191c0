/*
 * Declares the accessor pairs for a document tag, which holds four text fields: id, tag text,
 * audit name and an entity type id.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$tag();
    public void realmSet$tag(String value);
    public String realmGet$auditName();
    public void realmSet$auditName(String value);
    public String realmGet$entityTypeId();
    public void realmSet$entityTypeId(String value);
}
