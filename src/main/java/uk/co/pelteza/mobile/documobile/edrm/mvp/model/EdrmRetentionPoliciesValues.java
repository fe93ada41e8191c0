/*
 * Holds one retention policy as read from JSON and stored by Realm: its name, caption, expiry and
 * escalation settings, a row version string and its links. Keys match only in exact camelCase,
 * with no alternates. There is no primary key, so Realm does not merge two entries that share an
 * id.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class EdrmRetentionPoliciesValues extends RealmObject {
  @SerializedName("id")
  private String id;

  @SerializedName("policyName")
  private String policyName;

  @SerializedName("caption")
  private String caption;

  /**
   * Primitive fields: an absent key leaves false here and 0 in the int fields below, and neither
   * can be told apart from a value actually sent.
   */
  @SerializedName("neverExpires")
  private boolean neverExpires;

  /**
   * Each time and its unit arrive as a pair of ints; this class keeps the unit codes as received
   * and does not interpret them.
   */
  @SerializedName("escalationTime")
  private int escalationTime;

  @SerializedName("escalationUnit")
  private int escalationUnit;

  @SerializedName("expiryTime")
  private int expiryTime;

  @SerializedName("expiryUnit")
  private int expiryUnit;

  /**
   * Kept as the raw string from the JSON.
   */
  @SerializedName("rowVersion")
  private String rowVersion;

  @SerializedName("links")
  private RealmList<EDRMLink> links;

  public EdrmRetentionPoliciesValues() {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getPolicyName() {
    return policyName;
  }

  public void setPolicyName(String policyName) {
    this.policyName = policyName;
  }

  public String getCaption() {
    return caption;
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }

  public boolean isNeverExpires() {
    return neverExpires;
  }

  public void setNeverExpires(boolean neverExpires) {
    this.neverExpires = neverExpires;
  }

  public int getEscalationTime() {
    return escalationTime;
  }

  public void setEscalationTime(int escalationTime) {
    this.escalationTime = escalationTime;
  }

  public int getEscalationUnit() {
    return escalationUnit;
  }

  public void setEscalationUnit(int escalationUnit) {
    this.escalationUnit = escalationUnit;
  }

  public int getExpiryTime() {
    return expiryTime;
  }

  public void setExpiryTime(int expiryTime) {
    this.expiryTime = expiryTime;
  }

  public int getExpiryUnit() {
    return expiryUnit;
  }

  public void setExpiryUnit(int expiryUnit) {
    this.expiryUnit = expiryUnit;
  }

  public String getRowVersion() {
    return rowVersion;
  }

  public void setRowVersion(String rowVersion) {
    this.rowVersion = rowVersion;
  }

  public RealmList<EDRMLink> getLinks() {
    return links;
  }

  public void setLinks(RealmList<EDRMLink> links) {
    this.links = links;
  }
}
