/*
 * Models a stored entity as a Realm object that Gson also fills from JSON. It carries identity,
 * type, name, status flags, a row version string and a list of EDRMLink children. Realm keys rows
 * by id, and the links sit in a RealmList because Realm holds to-many relations only in that type.
 * Gson writes lowercase keys and also accepts capitalised ones, the reverse of EDRMDocumentTag.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class EDRMEntity extends RealmObject {

    /**
     * These constants hold field-name strings; those that match a field below, such as
     * "isCurrent", can be passed to Realm queries.
     */
    public static final String ENTITY_ID = "id";
    public static final String ENTITY_ALTERNATIVE_ID = "alternativeId";
    public static final String ENTITY_DELETED = "deleted";
    public static final String ENTITY_TYPE_ID = "entityTypeId";
    public static final String ENTITY_NAME_HREF = "name";
    public static final String ENTITY_CURRENT = "isCurrent";
    public static final String ENTITY_CAN_DELETE = "canDelete";
    public static final String ENTITY_LINKS = "links";
    public static final String ENTITY_STRUCTURE_ID = "structureId";
    public static final String ENTITY_SECURITY_SETTINGS = "securitySettings";
    public static final String ENTITY_ROW_VERSION = "rowVersion";

    /**
     * As the Realm primary key, id must be unique in its table: copyToRealm of a second object
     * with the same id throws, while copyToRealmOrUpdate overwrites the stored row.
     */
    @PrimaryKey
    @SerializedName(value = "id", alternate = "Id")
    private String id;

    /**
     * This is a primitive int, so JSON without this key leaves it at 0 rather than null.
     */
    @SerializedName(value = "alternativeId", alternate = "AlternativeId")
    private int alternativeId;

    @SerializedName(value = "entityTypeId", alternate = "EntityTypeId")
    private String entityTypeId;

    @SerializedName(value = "name", alternate = "Name")
    private String name;

    @SerializedName(value = "structureId", alternate = "StructureId")
    private String structureId;

    /**
     * Gson, Realm and ENTITY_CURRENT all use the field name isCurrent, while the accessors are
     * named isIsCurrent and setIsCurrent.
     */
    @SerializedName(value = "isCurrent", alternate = "IsCurrent")
    private boolean isCurrent;

    @SerializedName(value = "deleted", alternate = "Deleted")
    private boolean deleted;

    @SerializedName(value = "canDelete", alternate = "CanDelete")
    private boolean canDelete;

    @SerializedName(value = "rowVersion", alternate = "RowVersion")
    private String rowVersion;

    @SerializedName(value = "links", alternate = "Links")
    private RealmList<EDRMLink> links;

    public EDRMEntity() {
        // Starts the type id as an empty string rather than null. Gson uses this no-arg
        // constructor, so parsed JSON that omits the key keeps the empty value.
        entityTypeId = "";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAlternativeId() {
        return alternativeId;
    }

    public void setAlternativeId(int alternativeId) {
        this.alternativeId = alternativeId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public String getStructureId() {
        return structureId;
    }

    public void setStructureId(String structureId) {
        this.structureId = structureId;
    }

    public boolean isIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public String getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(String rowVersion) {
        this.rowVersion = rowVersion;
    }

    /**
     * Returns the held RealmList typed as a List, so changes made through it act on this entity's
     * own links.
     */
    public List<EDRMLink> getLinks() {
        return links;
    }

    public void setLinks(RealmList<EDRMLink> links) {
        this.links = links;
    }
}
