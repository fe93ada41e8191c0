package uk.co.pelteza.mobile.documobile.mvp.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface;

/**
 * A form sent to the server, kept so the upload screen can list it with its latest status. The
 * submission guid is the primary key, so storing a form whose guid is already saved updates that
 * one. date is the saved date text of the form.
 */
public class SubmittedForm extends RealmObject
        implements uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface {

    @PrimaryKey
    private String guid;
    private String name;
    private String formId;
    private String maintainDetailId;
    private String filePath;
    private String status;
    private String statusCode;
    private String errorCode;
    private String errorMessage;
    private String description;
    private String sha256;
    private String date;
    private String JobId;
    private String IsMaintainArrivalForm;
    private String IsMaintainRequiredForm;

    /**
     * Realm builds instances through this public no-argument constructor.
     */
    public SubmittedForm() {
        // Realm-managed proxies need their object context wired up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public SubmittedForm(String guid) {
        this();
        realmSet$guid(guid);
    }

    /**
     * Accessors go through realmGet$/realmSet$ rather than the fields, so a managed proxy can
     * override them to read and write the database. On an unmanaged object they simply touch the
     * fields.
     */
    public String getGuid() {
        return realmGet$guid();
    }

    public void setGuid(String value) {
        realmSet$guid(value);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String value) {
        realmSet$name(value);
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public void setFormId(String value) {
        realmSet$formId(value);
    }

    public void setMaintainDetailId(String value) {
        realmSet$maintainDetailId(value);
    }

    public void setJobId(String value) {
        realmSet$JobId(value);
    }

    public String getFilePath() {
        return realmGet$filePath();
    }

    public void setFilePath(String value) {
        realmSet$filePath(value);
    }

    public void setStatus(String value) {
        realmSet$status(value);
    }

    public void setStatusCode(String value) {
        realmSet$statusCode(value);
    }

    public void setErrorCode(String value) {
        realmSet$errorCode(value);
    }

    public String getErrorMessage() {
        return realmGet$errorMessage();
    }

    public void setErrorMessage(String value) {
        realmSet$errorMessage(value);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String value) {
        realmSet$description(value);
    }

    public String getSha256() {
        return realmGet$sha256();
    }

    public void setSha256(String value) {
        realmSet$sha256(value);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String value) {
        realmSet$date(value);
    }

    public String getIsMaintainArrivalForm() {
        return realmGet$IsMaintainArrivalForm();
    }

    public void setIsMaintainArrivalForm(String value) {
        realmSet$IsMaintainArrivalForm(value);
    }

    public void setIsMaintainRequireForm(String value) {
        realmSet$IsMaintainRequiredForm(value);
    }

    /**
     * Null-safe, case-sensitive exact match, as for FormStatus. Any other status code, a null one,
     * or a different case such as "error" counts as not errored.
     */
    public boolean isErrored() {
        String statusCode = realmGet$statusCode();
        return statusCode != null && statusCode.equals("Error");
    }

    /**
     * These implement the generated proxy interface. Each name must match its field exactly, or
     * the interface no longer lines up with the model.
     */
    @Override
    public String realmGet$guid() {
        return guid;
    }

    @Override
    public void realmSet$guid(String value) {
        guid = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public void realmSet$formId(String value) {
        formId = value;
    }

    @Override
    public String realmGet$maintainDetailId() {
        return maintainDetailId;
    }

    @Override
    public void realmSet$maintainDetailId(String value) {
        maintainDetailId = value;
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public void realmSet$filePath(String value) {
        filePath = value;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        status = value;
    }

    @Override
    public String realmGet$statusCode() {
        return statusCode;
    }

    @Override
    public void realmSet$statusCode(String value) {
        statusCode = value;
    }

    @Override
    public String realmGet$errorCode() {
        return errorCode;
    }

    @Override
    public void realmSet$errorCode(String value) {
        errorCode = value;
    }

    @Override
    public String realmGet$errorMessage() {
        return errorMessage;
    }

    @Override
    public void realmSet$errorMessage(String value) {
        errorMessage = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    @Override
    public String realmGet$sha256() {
        return sha256;
    }

    @Override
    public void realmSet$sha256(String value) {
        sha256 = value;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String value) {
        date = value;
    }

    @Override
    public String realmGet$JobId() {
        return JobId;
    }

    @Override
    public void realmSet$JobId(String value) {
        JobId = value;
    }

    @Override
    public String realmGet$IsMaintainArrivalForm() {
        return IsMaintainArrivalForm;
    }

    @Override
    public void realmSet$IsMaintainArrivalForm(String value) {
        IsMaintainArrivalForm = value;
    }

    @Override
    public String realmGet$IsMaintainRequiredForm() {
        return IsMaintainRequiredForm;
    }

    @Override
    public void realmSet$IsMaintainRequiredForm(String value) {
        IsMaintainRequiredForm = value;
    }
}
