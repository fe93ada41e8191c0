/*
 * Declares the accessor pairs for one audit-history entry. Most fields are text, covering
 * identifiers, names, date, request details, message and the data before and after the change.
 * Three fields are int codes.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxyInterface {
    public String realmGet$sid();
    public void realmSet$sid(String value);
    public String realmGet$systemVersion();
    public void realmSet$systemVersion(String value);
    public String realmGet$entityName();
    public void realmSet$entityName(String value);
    public String realmGet$entityTypeId();
    public void realmSet$entityTypeId(String value);
    public String realmGet$accountName();
    public void realmSet$accountName(String value);
    public String realmGet$applicationName();
    public void realmSet$applicationName(String value);
    public String realmGet$auditObjectId();
    public void realmSet$auditObjectId(String value);
    /**
     * auditAction, auditStatus and auditType are plain ints, so each reads 0 when unset.
     * auditActionDescription carries the matching text separately.
     */
    public int realmGet$auditAction();
    public void realmSet$auditAction(int value);
    public String realmGet$auditActionDescription();
    public void realmSet$auditActionDescription(String value);
    public String realmGet$moduleName();
    public void realmSet$moduleName(String value);
    /**
     * auditDate is stored as text, so entries sorted on this field are ordered by string
     * comparison.
     */
    public String realmGet$auditDate();
    public void realmSet$auditDate(String value);
    public String realmGet$correlationId();
    public void realmSet$correlationId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$auditStatus();
    public void realmSet$auditStatus(int value);
    public int realmGet$auditType();
    public void realmSet$auditType(int value);
    public String realmGet$machineIP();
    public void realmSet$machineIP(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$requestUrl();
    public void realmSet$requestUrl(String value);
    /**
     * newData and oldData hold the after and before payloads as plain strings, with no structure
     * enforced by these accessors.
     */
    public String realmGet$newData();
    public void realmSet$newData(String value);
    public String realmGet$oldData();
    public void realmSet$oldData(String value);
}
