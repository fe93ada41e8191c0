/*
 * Holds the retention details of one document. Gson parses it from camelCase or PascalCase keys,
 * and Realm stores it keyed on the document id, so there is at most one record per document. The
 * expiry date is kept as the raw string from the JSON and is not parsed.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EDRMRetention extends RealmObject {

  @SerializedName(value = "documentId", alternate = {"DocumentId"})
  @PrimaryKey
  private String documentId;

  @SerializedName(value = "retentionPolicyId", alternate = {"RetentionPolicyId"})
  private String retentionPolicyId;

  /**
   * Read from expiryDate or ExpiryDate, but the Java field is named retentionExpiryDate, so a
   * Realm query must use that field name rather than the JSON key.
   */
  @SerializedName(value = "expiryDate", alternate = {"ExpiryDate"})
  private String retentionExpiryDate;

  /**
   * The JSON key retentionPolicyCaption lands in a field simply named caption.
   */
  @SerializedName(value = "retentionPolicyCaption", alternate = {"RetentionPolicyCaption"})
  private String caption;

  public String getDocumentId() {
    return documentId;
  }

  public void setDocumentId(String documentId) {
    this.documentId = documentId;
  }

  public String getRetentionPolicyId() {
    return retentionPolicyId;
  }

  public void setRetentionPolicyId(String retentionPolicyId) {
    this.retentionPolicyId = retentionPolicyId;
  }

  public String getRetentionExpiryDate() {
    return retentionExpiryDate;
  }

  public void setRetentionExpiryDate(String retentionExpiryDate) {
    this.retentionExpiryDate = retentionExpiryDate;
  }

  public String getCaption() {
    return caption;
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }

  @Override
  public String toString() {
    return "EDRMRetention{" + "documentId='" + documentId + '\'' + ", retentionPolicyId=" + retentionPolicyId +
        ", retentionExpiryDate='" + retentionExpiryDate + '\'' +
        ", caption='" + caption + '\'' +
        '}';
  }
}
