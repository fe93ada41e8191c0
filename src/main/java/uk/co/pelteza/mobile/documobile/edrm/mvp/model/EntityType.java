/*
 * Realm-stored model of an entity type, filled from JSON by Gson under the keys held in the public
 * constants. The id is the Realm primary key, so Realm keeps at most one stored EntityType per id.
 * Each public getter and setter passes through a matching realmGet$/realmSet$ method. In this
 * class those methods read and write the plain fields, but a RealmObjectProxy subclass can supply
 * its own versions. The links and tags lists are stored as RealmLists, so they persist along with
 * the object.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface;

import java.util.List;

public class EntityType extends RealmObject
        implements uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface {

    public static final String ENTITY_TYPE_NAME = "name";
    public static final String ENTITY_TYPE_ID = "id";
    public static final String ENTITY_TYPE_LINKS = "links";
    public static final String ENTITY_TYPE_TAGS = "tags";
    public static final String ALLOWED_STRUCTURE_ID = "structureId";

    /**
     * Gson fills this from the "id" key. As the primary key, an update with the same id replaces
     * the stored row instead of adding another.
     */
    @PrimaryKey
    @SerializedName(ENTITY_TYPE_ID)
    private String entityTypeId;
    @SerializedName(ENTITY_TYPE_NAME)
    private String entityTypeName;
    @SerializedName(ENTITY_TYPE_LINKS)
    private RealmList<EDRMLink> entityTypeLinks;
    @SerializedName(ENTITY_TYPE_TAGS)
    private RealmList<EDRMDocumentTag> entityTypeTags;
    @SerializedName(ALLOWED_STRUCTURE_ID)
    private String structureId;

    /**
     * Only a Realm-made proxy subclass passes this check. A plain new EntityType() skips the
     * context injection and stays unmanaged.
     */
    public EntityType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getEntityTypeName() {
        return realmGet$entityTypeName();
    }

    public void setEntityTypeName(String entityTypeName) {
        realmSet$entityTypeName(entityTypeName);
    }

    public String getEntityTypeId() {
        return realmGet$entityTypeId();
    }

    public void setEntityTypeId(String entityTypeId) {
        realmSet$entityTypeId(entityTypeId);
    }

    /**
     * Returns the RealmList typed as a plain List, so callers can read it but must supply a
     * RealmList to set it back. It is null when the JSON had no "links" key and nothing set it.
     */
    public List<EDRMLink> getEntityTypeLinks() {
        return realmGet$entityTypeLinks();
    }

    public void setEntityTypeLinks(RealmList<EDRMLink> entityTypeLinks) {
        realmSet$entityTypeLinks(entityTypeLinks);
    }

    public List<EDRMDocumentTag> getEntityTypeTags() {
        return realmGet$entityTypeTags();
    }

    public void setEntityTypeTags(RealmList<EDRMDocumentTag> entityTypeTags) {
        realmSet$entityTypeTags(entityTypeTags);
    }

    public String getStructureId() {
        return realmGet$structureId();
    }

    public void setStructureId(String structureId) {
        realmSet$structureId(structureId);
    }

    /**
     * The public accessors above rely on these methods, so whatever a proxy override returns is
     * what callers of getEntityTypeId and the other getters see.
     */
    @Override
    public String realmGet$entityTypeId() {
        return entityTypeId;
    }

    @Override
    public RealmList realmGet$entityTypeLinks() {
        return entityTypeLinks;
    }

    @Override
    public String realmGet$entityTypeName() {
        return entityTypeName;
    }

    @Override
    public RealmList realmGet$entityTypeTags() {
        return entityTypeTags;
    }

    @Override
    public String realmGet$structureId() {
        return structureId;
    }

    @Override
    public void realmSet$entityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    @Override
    public void realmSet$entityTypeLinks(RealmList entityTypeLinks) {
        this.entityTypeLinks = entityTypeLinks;
    }

    @Override
    public void realmSet$entityTypeName(String entityTypeName) {
        this.entityTypeName = entityTypeName;
    }

    @Override
    public void realmSet$entityTypeTags(RealmList entityTypeTags) {
        this.entityTypeTags = entityTypeTags;
    }

    @Override
    public void realmSet$structureId(String structureId) {
        this.structureId = structureId;
    }
}
