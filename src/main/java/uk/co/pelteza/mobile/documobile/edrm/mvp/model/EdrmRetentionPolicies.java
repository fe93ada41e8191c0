/*
 * Wraps a JSON object whose list of retention policies sits under the key "$values", so Gson can
 * read that shape straight into a Realm list.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * There is no primary key, so each stored wrapper becomes a new Realm object.
 */
public class EdrmRetentionPolicies extends RealmObject {

  @SerializedName(value = "$values")
  private RealmList<EdrmRetentionPoliciesValues> retentionPoliciesValues;

  public EdrmRetentionPolicies() {
  }

  public RealmList<EdrmRetentionPoliciesValues> getRetentionPoliciesValues() {
    return retentionPoliciesValues;
  }

  public void setRetentionPoliciesValues(RealmList<EdrmRetentionPoliciesValues> retentionPoliciesValues) {
    this.retentionPoliciesValues = retentionPoliciesValues;
  }
}
