/*
 * Records one audit event as a Realm object read from JSON by Gson. It holds who acted (account,
 * session, machine address), what was touched (entity type, object id, entity name), the action,
 * type and status codes, and the data before and after. It has no behaviour beyond plain accessors
 * and nothing here checks or converts values. Each serialized name equals its field name with no
 * alternate, so JSON keys must match in case: a key "AuditDate" would be ignored and leave
 * auditDate null.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EDRMHistory extends RealmObject {

    /**
     * This is the Realm primary key, so records with the same id are one row: copyToRealmOrUpdate
     * replaces an earlier copy and copyToRealm rejects it.
     */
    @PrimaryKey
    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "entityTypeId")
    private String entityTypeId;

    /**
     * The three audit codes are plain ints with no mapping defined here. A missing key leaves 0,
     * which can't be told apart from a real code 0.
     */
    @SerializedName(value = "auditType")
    private int auditType;

    @SerializedName(value = "auditAction")
    private int auditAction;

    /**
     * Unlike the int codes, the audited object's id is a String.
     */
    @SerializedName(value = "auditObjectId")
    private String auditObjectId;

    @SerializedName(value = "auditActionDescription")
    private String auditActionDescription;

    @SerializedName(value = "auditStatus")
    private int auditStatus;

    @SerializedName(value = "sessionId")
    private String sessionId;

    @SerializedName(value = "correlationId")
    private String correlationId;

    @SerializedName(value = "requestUrl")
    private String requestUrl;

    /**
     * The date is kept as the raw JSON string, so ordering on it is by text rather than by time
     * unless callers parse it.
     */
    @SerializedName(value = "auditDate")
    private String auditDate;

    @SerializedName(value = "machineIP")
    private String machineIP;

    @SerializedName(value = "accountName")
    private String accountName;

    @SerializedName(value = "systemVersion")
    private String systemVersion;

    @SerializedName(value = "applicationName")
    private String applicationName;

    @SerializedName(value = "moduleName")
    private String moduleName;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "entityName")
    private String entityName;

    /**
     * oldData and newData are stored as opaque strings, and whatever structure they carry is not
     * parsed here.
     */
    @SerializedName(value = "oldData")
    private String oldData;

    @SerializedName(value = "newData")
    private String newData;

    @SerializedName(value = "sid")
    private String sid;

    /**
     * Gson and Realm both construct through this no-argument constructor. It sets nothing, so each
     * String field starts null and each int starts at 0.
     */
    public EDRMHistory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public int getAuditAction() {
        return auditAction;
    }

    public void setAuditAction(int auditAction) {
        this.auditAction = auditAction;
    }

    public String getAuditActionDescription() {
        return auditActionDescription;
    }

    public void setAuditActionDescription(String auditActionDescription) {
        this.auditActionDescription = auditActionDescription;
    }

    public String getAuditObjectId() {
        return auditObjectId;
    }

    public void setAuditObjectId(String auditObjectId) {
        this.auditObjectId = auditObjectId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getMachineIP() {
        return machineIP;
    }

    public void setMachineIP(String machineIP) {
        this.machineIP = machineIP;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getOldData() {
        return oldData;
    }

    public void setOldData(String oldData) {
        this.oldData = oldData;
    }

    public String getNewData() {
        return newData;
    }

    public void setNewData(String newData) {
        this.newData = newData;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
