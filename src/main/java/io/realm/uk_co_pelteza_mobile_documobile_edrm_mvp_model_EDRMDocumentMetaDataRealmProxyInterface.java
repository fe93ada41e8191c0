/*
 * Declares the accessor pairs Realm uses for one metadata field of a document. The fields are the
 * stored value, format, identifier, name, caption and audit name as text, three int codes and a
 * hidden flag.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface {
    public String realmGet$strValue();
    public void realmSet$strValue(String value);
    /**
     * fieldType, dataType and orderBy are primitive ints, so they can never be null and read as 0
     * when never set.
     */
    public int realmGet$fieldType();
    public void realmSet$fieldType(int value);
    public int realmGet$dataType();
    public void realmSet$dataType(int value);
    public int realmGet$orderBy();
    public void realmSet$orderBy(int value);
    public String realmGet$format();
    public void realmSet$format(String value);
    public String realmGet$fieldId();
    public void realmSet$fieldId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public String realmGet$auditName();
    public void realmSet$auditName(String value);
    public boolean realmGet$hidden();
    public void realmSet$hidden(boolean value);
}
