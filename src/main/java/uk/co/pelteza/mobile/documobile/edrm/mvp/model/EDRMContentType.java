/*
 * A Realm-persisted model that Gson fills from JSON. It holds a content type's name, caption,
 * retention policies, row version and links, and is keyed by id. entityId has no @SerializedName
 * annotation, so Gson maps it by its field name and a caller can also set it through setEntityId.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class EDRMContentType extends RealmObject {

    @SerializedName("name")
    private String name;
    @SerializedName("caption")
    private String caption;
    /**
     * As the Realm primary key, id identifies one stored row, so two stored content types cannot
     * share an id.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;
    private String entityId;
    @SerializedName("retentionPolicies")
    private EdrmRetentionPolicies retentionPolicies;
    @SerializedName("rowVersion")
    private String rowVersion;


    @SerializedName("links")
    private RealmList<EDRMLink> links;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaption() {
        return caption;
    }

    public String getId() {
        return id;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public EdrmRetentionPolicies getRetentionPolicies() {
        return retentionPolicies;
    }

    public void setRetentionPolicies(EdrmRetentionPolicies retentionPolicies) {
        this.retentionPolicies = retentionPolicies;
    }

    public String getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(String rowVersion) {
        this.rowVersion = rowVersion;
    }

    /**
     * Returns the links field itself as a List, so changes made through it change this object's
     * links.
     */
    public List<EDRMLink> getLinks() {
        return links;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinks(RealmList<EDRMLink> links) {
        this.links = links;
    }


}
