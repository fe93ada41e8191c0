/*
 * Maps the EntityType model onto a Realm table row: this proxy subclass turns every field read and
 * write into a read or write on a row, and its static helpers create, copy, insert, update and
 * detach objects of that type. Column keys are looked up once per schema into EntityTypeColumnInfo
 * and shared by proxies. Each proxy takes its realm, row and column info from the thread-local
 * BaseRealm.objectContext, which callers set just before construction and clear just after.
 * entityTypeId is a nullable primary key, so the JSON, copy and insert paths first look for an
 * existing row by it, null included, before creating one. The two list fields link to EDRMLink and
 * EDRMDocumentTag rows, and the copy, insert and detach helpers hand an identity cache down into
 * those classes' helpers so that an object reached twice, or through a cycle, maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;

public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy extends EntityType
        implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface {

    /**
     * Holds the column key of each persisted field, looked up by name in the "EntityType" schema
     * entry, so that getters and setters can address columns without string lookups at run time.
     * super(5) sizes the base class for the five columns registered here. A new persisted field
     * needs a key here, a line in the constructor and a line in copy(src, dst).
     */
    static final class EntityTypeColumnInfo extends ColumnInfo {
        long entityTypeNameColKey;
        long entityTypeIdColKey;
        long entityTypeLinksColKey;
        long entityTypeTagsColKey;
        long structureIdColKey;

        /**
         * Reads each key from the live schema, so the keys are right for whatever file the schema
         * came from. The same name is passed twice because no field has a separate public and
         * internal name. The schema must contain the "EntityType" class and all five properties.
         */
        EntityTypeColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EntityType");
            this.entityTypeNameColKey = this.addColumnDetails("entityTypeName", "entityTypeName", objectSchemaInfo);
            this.entityTypeIdColKey = this.addColumnDetails("entityTypeId", "entityTypeId", objectSchemaInfo);
            this.entityTypeLinksColKey = this.addColumnDetails("entityTypeLinks", "entityTypeLinks", objectSchemaInfo);
            this.entityTypeTagsColKey = this.addColumnDetails("entityTypeTags", "entityTypeTags", objectSchemaInfo);
            this.structureIdColKey = this.addColumnDetails("structureId", "structureId", objectSchemaInfo);
        }

        /**
         * Lets the base class record the mutable flag, then duplicates the five keys from src so
         * the new instance addresses the same columns.
         */
        EntityTypeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the base class a same-typed copy, built with the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EntityTypeColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to EntityTypeColumnInfo, so passing any other ColumnInfo
         * subclass throws ClassCastException. Fields are copied one by one, so a field that is
         * left out here would stay at zero in the destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EntityTypeColumnInfo src = (EntityTypeColumnInfo) rawSrc;
            final EntityTypeColumnInfo dst = (EntityTypeColumnInfo) rawDst;
            dst.entityTypeNameColKey = src.entityTypeNameColKey;
            dst.entityTypeIdColKey = src.entityTypeIdColKey;
            dst.entityTypeLinksColKey = src.entityTypeLinksColKey;
            dst.entityTypeTagsColKey = src.entityTypeTagsColKey;
            dst.structureIdColKey = src.structureIdColKey;
        }
    }

    /**
     * Passed as the alias argument in every schema builder call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and then handed out by
     * getExpectedObjectSchemaInfo for comparison with the schema in the file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's schema, taken from the object context during injection.
     */
    private EntityTypeColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this proxy. It stays null until
     * realm$injectObjectContext runs, and almost every method dereferences it.
     */
    private ProxyState<EntityType> proxyState;
    /**
     * Lazily filled by realmGet$entityTypeLinks so that every call returns the same RealmList
     * wrapper over the row's list.
     */
    private RealmList<EDRMLink> entityTypeLinksRealmList;
    /**
     * Lazily filled by realmGet$entityTypeTags, in the same way as the links cache above.
     */
    private RealmList<EDRMDocumentTag> entityTypeTagsRealmList;

    /**
     * Package-private, so only helpers in this package build proxies. The body dereferences
     * proxyState, so realm$injectObjectContext must already have run, with the object context set,
     * or a NullPointerException follows. Marking construction as finished ends the phase in which
     * the setters take their isUnderConstruction() branch.
     */
    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if proxyState already exists, so a second call keeps the first realm and
     * row. Otherwise it copies the thread-local context, which newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject fill just before constructing a proxy, into this instance. The
     * context must hold EntityTypeColumnInfo, because of the cast that follows.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EntityTypeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EntityType>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is touched, so a read on a realm that can no longer be used
     * fails there. The string comes straight from the row's column, so a null in the column is
     * returned as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$entityTypeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.entityTypeNameColKey);
    }

    /**
     * Has two modes. While the proxy is under construction, a value is stored only if the context
     * allowed default values. Such a write goes through the Table with the last argument set to
     * true, which marks it as a default value. After construction, a null clears the column and
     * any other value overwrites it.
     */
    @Override
    public void realmSet$entityTypeName(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance and the update lookups set it, a
            // value assigned during construction is dropped, so wrapping an existing row never
            // changes its stored name.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.entityTypeNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.entityTypeNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // A normal write after construction checks the realm first, so writing on a closed realm,
        // or from another thread, fails before the row changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.entityTypeNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.entityTypeNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$entityTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.entityTypeIdColKey);
    }

    /**
     * The key is set when the row is created, by createObjectInternal, OsObjectBuilder or
     * createRowWithPrimaryKey, so any value assigned during construction is ignored. After
     * construction, every call throws RealmException, even one that passes the value already
     * stored. checkIfValid runs first, so an invalid realm is reported before the primary-key
     * error.
     */
    @Override
    public void realmSet$entityTypeId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed after they have been set.
        throw new RealmException("Primary key field 'entityTypeId' cannot be changed after object was created.");
    }

    /**
     * On the first call this wraps the row's list column in a RealmList and caches it. Later calls
     * return that same instance. Changes made through the returned list write straight to the
     * linked rows, and the list is never null: an empty column gives an empty list.
     */
    @Override
    public RealmList<EDRMLink> realmGet$entityTypeLinks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (entityTypeLinksRealmList != null) {
            return entityTypeLinksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.entityTypeLinksColKey);
            entityTypeLinksRealmList = new RealmList<EDRMLink>(EDRMLink.class, osList, proxyState.getRealm$realm());
            return entityTypeLinksRealmList;
        }
    }

    /**
     * During construction, the value is written only when defaults are accepted and
     * "entityTypeLinks" is not in the exclude list, which createOrUpdateUsingJsonObject fills when
     * the JSON supplies the list. An unmanaged list is first rebuilt, with each unmanaged element
     * copied into this realm. After that, both modes take the same path: every element must be a
     * proxy owned by this realm, and null clears the list instead of storing a null.
     */
    @Override
    public void realmSet$entityTypeLinks(RealmList rawValue) { RealmList<EDRMLink> value = rawValue; // raw, as EntityType declares it
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("entityTypeLinks")) {
                return;
            }
            // Elements that are null, or already managed, are kept as they are, and every other
            // element is replaced by its managed copy. For example, [managedA, newB] becomes
            // [managedA, copyToRealm(newB)]. Because the getRealm$realm() result is cast to Realm,
            // this branch needs a Realm instance and not another BaseRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EDRMLink> original = value;
                value = new RealmList<EDRMLink>();
                for (EDRMLink item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.entityTypeLinksColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EDRMLink linkedObject = value.get(i);
                // Rejects an element that is not a valid managed object of this realm, so an
                // unmanaged or foreign EDRMLink fails here instead of reaching the cast below.
                proxyState.checkValidObject(linkedObject);
                // Overwrites position i with the element's object key. If both lists have 3 items,
                // this runs three times and the link list keeps its length.
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // With sizes that differ, or a null value, the list is emptied first. For example, 2
            // stored links and 3 new ones give removeAll and then three addRow calls, while null
            // leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EDRMLink linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Caches one RealmList wrapper over the tags column, as the links getter does, so repeated
     * calls and the changes made through them share one list.
     */
    @Override
    public RealmList<EDRMDocumentTag> realmGet$entityTypeTags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (entityTypeTagsRealmList != null) {
            return entityTypeTagsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.entityTypeTagsColKey);
            entityTypeTagsRealmList = new RealmList<EDRMDocumentTag>(EDRMDocumentTag.class, osList, proxyState.getRealm$realm());
            return entityTypeTagsRealmList;
        }
    }

    /**
     * Follows the same rules as the links setter, for EDRMDocumentTag. It skips during
     * construction when defaults are refused or "entityTypeTags" is excluded, copies unmanaged
     * tags into the realm first, and afterwards either overwrites by index or clears and appends.
     */
    @Override
    public void realmSet$entityTypeTags(RealmList rawValue) { RealmList<EDRMDocumentTag> value = rawValue; // raw, as EntityType declares it
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("entityTypeTags")) {
                return;
            }
            // Only an unmanaged list is rebuilt. A managed list is used as it is, with each
            // element checked below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EDRMDocumentTag> original = value;
                value = new RealmList<EDRMDocumentTag>();
                for (EDRMDocumentTag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.entityTypeTagsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EDRMDocumentTag linkedObject = value.get(i);
                // Every tag must be a valid proxy of this realm before its object key is read
                // through the cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value ends here, with the tags list emptied, so tags can be cleared but never
            // set to null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EDRMDocumentTag linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the structureId column after the realm check; null in the column comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$structureId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.structureIdColKey);
    }

    /**
     * Works like the entityTypeName setter. A value assigned during construction is kept only if
     * defaults are accepted, and is then written with the default flag; after construction, null
     * clears the column and any other value overwrites it.
     */
    @Override
    public void realmSet$structureId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.structureIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.structureIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.structureIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.structureIdColKey, value);
    }

    /**
     * Describes the five persisted properties and no computed ones. The counts passed to the
     * Builder must match the add calls below. Only entityTypeId has the primary-key flag (the
     * first boolean), and none is marked required, so every string column, the key included, may
     * hold null. That is why the lookups elsewhere use findFirstNull when the key is null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EntityType", false, 5, 0);
        builder.addPersistedProperty(NO_ALIAS, "entityTypeName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "entityTypeId", RealmFieldType.STRING, true, false, false);
        // Both list properties are link lists, which store object keys of rows in the named target
        // classes and not embedded copies.
        builder.addPersistedLinkProperty(NO_ALIAS, "entityTypeLinks", RealmFieldType.LIST, "EDRMLink");
        builder.addPersistedLinkProperty(NO_ALIAS, "entityTypeTags", RealmFieldType.LIST, "EDRMDocumentTag");
        builder.addPersistedProperty(NO_ALIAS, "structureId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys for the given schema. The schema must already contain "EntityType",
     * or the constructor's lookup fails.
     */
    public static EntityTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EntityTypeColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class name that the schema and ColumnInfo lookups in this file use.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Imports one JSON object into the realm. With update set, it first looks for a row with the
     * same key and, if it finds one, edits that row. Otherwise it creates a row, which needs
     * "entityTypeId" in the JSON. Afterwards only the keys present in the JSON are written, so
     * absent keys keep their stored or default values. For example,
     * {"entityTypeId":"A","entityTypeName":null} with an existing row A clears the name and leaves
     * lists and structureId untouched.
     */
    @SuppressWarnings("cast")
    public static EntityType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Holds at most the two list fields, which are the only names ever added below.
        final List<String> excludeFields = new ArrayList<String>(2);
        EntityType obj = null;
        if (update) {
            Table table = realm.getTable(EntityType.class);
            long pkColumnKey = ((EntityTypeColumnInfo) realm.getSchema().getColumnInfo(EntityType.class)).entityTypeIdColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so an update with no
            // "entityTypeId" looks for the row whose key is null. If none exists, the code below
            // then throws for the missing key.
            if (json.isNull("entityTypeId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("entityTypeId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused and nothing is excluded, so wrapping the found row
                    // cannot overwrite its stored values. The finally block clears the
                    // thread-local context even if construction throws, so the next proxy on this
                    // thread does not pick it up.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EntityType.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Lists that the JSON supplies are
        // excluded from default values, because their JSON contents replace them a few lines later
        // anyway.
        if (obj == null) {
            if (json.has("entityTypeLinks")) {
                excludeFields.add("entityTypeLinks");
            }
            if (json.has("entityTypeTags")) {
                excludeFields.add("entityTypeTags");
            }
            if (json.has("entityTypeId")) {
                if (json.isNull("entityTypeId")) {
                    // Creates the row with a null key. The third argument, true, lets defaults
                    // through except for the excluded lists.
                    obj = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy) realm.createObjectInternal(EntityType.class, null, true, excludeFields);
                } else {
                    obj = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy) realm.createObjectInternal(EntityType.class, json.getString("entityTypeId"), true, excludeFields);
                }
            } else {
                // Thrown only on the creation path. On the update path, a matched row, even the
                // null-key row, needs no key in the JSON.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'entityTypeId'.");
            }
        }

        // Cast to the interface so that the same setter calls work, whether obj came from the
        // lookup or from createObjectInternal.
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) obj;
        if (json.has("entityTypeName")) {
            if (json.isNull("entityTypeName")) {
                objProxy.realmSet$entityTypeName(null);
            } else {
                objProxy.realmSet$entityTypeName((String) json.getString("entityTypeName"));
            }
        }
        if (json.has("entityTypeLinks")) {
            // A JSON null empties the stored links, because the setter treats null as removeAll.
            if (json.isNull("entityTypeLinks")) {
                objProxy.realmSet$entityTypeLinks(null);
            } else {
                // The existing links are cleared before the array is read, so the result holds
                // exactly the array's elements in order, even if the array is empty.
                objProxy.realmGet$entityTypeLinks().clear();
                JSONArray array = json.getJSONArray("entityTypeLinks");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported through EDRMLink's own JSON import with the same
                    // update flag, so nested objects are created or updated by the same rule as
                    // this one.
                    EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$entityTypeLinks().add(item);
                }
            }
        }
        if (json.has("entityTypeTags")) {
            if (json.isNull("entityTypeTags")) {
                objProxy.realmSet$entityTypeTags(null);
            } else {
                // Tags are replaced in full, in the same way as links: the list is cleared, then
                // one imported EDRMDocumentTag is appended for each array element.
                objProxy.realmGet$entityTypeTags().clear();
                JSONArray array = json.getJSONArray("entityTypeTags");
                for (int i = 0; i < array.length(); i++) {
                    EDRMDocumentTag item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$entityTypeTags().add(item);
                }
            }
        }
        if (json.has("structureId")) {
            if (json.isNull("structureId")) {
                objProxy.realmSet$structureId(null);
            } else {
                objProxy.realmSet$structureId((String) json.getString("structureId"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object, whose keys may come in any order, into a plain unmanaged EntityType,
     * and skips unknown keys. It then stores the object with copyToRealmOrUpdate, so an existing
     * row with the same key is overwritten whatever the caller intended. "entityTypeId" must be
     * present, even as null, and this is checked only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static EntityType createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain EntityType and not a proxy, so the setters called below are EntityType's own and
        // not this class's. That is why setting the primary key here does not throw.
        final EntityType obj = new EntityType();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("entityTypeName")) {
                // A JSON null token must be consumed with skipValue before null is stored, or the
                // reader would stay positioned on it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$entityTypeName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$entityTypeName(null);
                }
            } else if (name.equals("entityTypeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$entityTypeId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$entityTypeId(null);
                }
                // Set for a null key too, because only the presence of the name is required.
                jsonHasPrimaryKey = true;
            } else if (name.equals("entityTypeLinks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$entityTypeLinks(null);
                } else {
                    // The unmanaged object gets a fresh empty list, which the loop fills through
                    // the getter. Each element is read by EDRMLink's stream reader, which consumes
                    // one object token.
                    objProxy.realmSet$entityTypeLinks(new RealmList<EDRMLink>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$entityTypeLinks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("entityTypeTags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$entityTypeTags(null);
                } else {
                    objProxy.realmSet$entityTypeTags(new RealmList<EDRMDocumentTag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EDRMDocumentTag item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$entityTypeTags().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("structureId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$structureId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$structureId(null);
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'entityTypeId'.");
        }
        // Copies the finished object, with its lists, into the realm, updating any row that has
        // the same key, and returns the managed result instead of obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy through the thread-local context. Defaults are refused
     * and no field is excluded. clear() runs after construction, so the context describes only
     * this proxy.
     */
    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EntityType.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed EntityType for object. A live managed object of this same realm file is
     * returned as it is, and one owned by a realm on another thread throws. Frozen objects, and
     * objects from another file, are copied. The cache maps each source object to its result
     * within one operation, which stops cycles from recursing forever. With update set, a matching
     * key turns the call into update, and otherwise it becomes copy.
     */
    public static EntityType copyOrUpdate(Realm realm, EntityTypeColumnInfo columnInfo, EntityType object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the same-realm shortcut and the thread check, so they always reach
        // the copy or update path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = cachedProxy.realmGet$proxyState().getRealm$realm();
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in this operation, for example one reached again through
        // a list, returns the same managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EntityType) cachedRealmObject;
        } else {
            uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(EntityType.class);
                long pkColumnKey = columnInfo.entityTypeIdColKey;
                String value = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeId();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, value);
                }
                // No row has this key, so the call falls back to copy. copy still receives the
                // original update flag, so nested links and tags are upserted.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy();
                        // The proxy is cached before update runs, so a child that refers back to
                        // this object resolves to this row and does not start another lookup.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }

            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from an unmanaged EntityType. All three string columns, the key included,
     * go into one OsObjectBuilder call that creates the row. Then the lists are filled element by
     * element, each element taken from the cache or from the element class's copyOrUpdate. A null
     * source list leaves the new row's list as created.
     */
    public static EntityType copy(Realm realm, EntityTypeColumnInfo columnInfo, EntityType newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EntityType) cachedRealmObject;
        } else {
            uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) newObject;
            Table table = realm.getTable(EntityType.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.entityTypeNameColKey, realmObjectSource.realmGet$entityTypeName());
            // The key is set through the builder at creation time, because the proxy's setter
            // would throw once the row exists.
            builder.addString(columnInfo.entityTypeIdColKey, realmObjectSource.realmGet$entityTypeId());
            builder.addString(columnInfo.structureIdColKey, realmObjectSource.realmGet$structureId());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // Wraps the new row with defaults refused, so no field initialiser in EntityType
            // overwrites the values just written.
            uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<EDRMLink> entityTypeLinksList = realmObjectSource.realmGet$entityTypeLinks();
            if (entityTypeLinksList != null) {
                RealmList<EDRMLink> entityTypeLinksRealmList = realmObjectCopy.realmGet$entityTypeLinks();
                // The list is cleared before it is filled, so it ends up with exactly the source
                // elements in source order.
                entityTypeLinksRealmList.clear();
                for (int i = 0; i < entityTypeLinksList.size(); i++) {
                    EDRMLink entityTypeLinksItem = entityTypeLinksList.get(i);
                    EDRMLink cacheentityTypeLinks = (EDRMLink) cache.get(entityTypeLinksItem);
                    if (cacheentityTypeLinks != null) {
                        entityTypeLinksRealmList.add(cacheentityTypeLinks);
                    } else {
                        // An uncached element is copied or updated with this call's update flag
                        // and cache, so a link shared by several EntityType objects becomes one
                        // row.
                        entityTypeLinksRealmList.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(EDRMLink.class), entityTypeLinksItem, update, cache, flags));
                    }
                }
            }

            RealmList<EDRMDocumentTag> entityTypeTagsList = realmObjectSource.realmGet$entityTypeTags();
            if (entityTypeTagsList != null) {
                RealmList<EDRMDocumentTag> entityTypeTagsRealmList = realmObjectCopy.realmGet$entityTypeTags();
                entityTypeTagsRealmList.clear();
                for (int i = 0; i < entityTypeTagsList.size(); i++) {
                    EDRMDocumentTag entityTypeTagsItem = entityTypeTagsList.get(i);
                    EDRMDocumentTag cacheentityTypeTags = (EDRMDocumentTag) cache.get(entityTypeTagsItem);
                    if (cacheentityTypeTags != null) {
                        entityTypeTagsRealmList.add(cacheentityTypeTags);
                    } else {
                        // Tags follow the same rule as links: a cached result is reused, and
                        // otherwise the tag is copied or updated into this realm with the same
                        // flag and cache.
                        entityTypeTagsRealmList.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.EDRMDocumentTagColumnInfo) realm.getSchema().getColumnInfo(EDRMDocumentTag.class), entityTypeTagsItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Inserts one object without creating proxies, writing straight through native table calls. It
     * returns the row's object key. A managed object of this realm is not written again; its key
     * is returned. An existing row with the same key throws a duplicate-key exception, so this
     * path never overwrites. Null strings are not written, and the list columns are only appended
     * to because the row is new.
     */
    public static long insert(Realm realm, EntityType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EntityType.class);
        long tableNativePtr = table.getNativePtr();
        EntityTypeColumnInfo columnInfo = (EntityTypeColumnInfo) realm.getSchema().getColumnInfo(EntityType.class);
        long pkColumnKey = columnInfo.entityTypeIdColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key is looked up with its own call, since the key column may hold null.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Throws, so execution never continues with an existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the lists are written, so a linked object that points back to
        // this one finds it in the cache.
        cache.put(object, rowIndex);
        String realmGet$entityTypeName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeName();
        if (realmGet$entityTypeName != null) {
            // The final false marks this as a normal write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.entityTypeNameColKey, rowIndex, realmGet$entityTypeName, false);
        }
        RealmList<EDRMLink> entityTypeLinksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeLinks();
        if (entityTypeLinksList != null) {
            // Builds an OsList over the new row's link column. Each element's key comes from the
            // cache or from EDRMLink's insert, which adds the element first if needed.
            OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.entityTypeLinksColKey);
            for (EDRMLink entityTypeLinksItem : entityTypeLinksList) {
                Long cacheItemIndexentityTypeLinks = cache.get(entityTypeLinksItem);
                if (cacheItemIndexentityTypeLinks == null) {
                    cacheItemIndexentityTypeLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insert(realm, entityTypeLinksItem, cache);
                }
                osList0.addRow(cacheItemIndexentityTypeLinks);
            }
        }
        RealmList<EDRMDocumentTag> entityTypeTagsList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeTags();
        if (entityTypeTagsList != null) {
            OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.entityTypeTagsColKey);
            for (EDRMDocumentTag entityTypeTagsItem : entityTypeTagsList) {
                Long cacheItemIndexentityTypeTags = cache.get(entityTypeTagsItem);
                if (cacheItemIndexentityTypeTags == null) {
                    cacheItemIndexentityTypeTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insert(realm, entityTypeTagsItem, cache);
                }
                osList1.addRow(cacheItemIndexentityTypeTags);
            }
        }
        String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$structureId();
        if (realmGet$structureId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, rowIndex, realmGet$structureId, false);
        }
        return rowIndex;
    }

    /**
     * Inserts many objects with the same per-object rules as the single insert, and reuses one
     * table pointer and one ColumnInfo for all of them. Every element of the iterator must be an
     * EntityType, because of the cast. An object already in the cache, whether listed twice or
     * inserted earlier as someone's child, is skipped, so it does not hit the duplicate-key check
     * a second time.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EntityType.class);
        long tableNativePtr = table.getNativePtr();
        EntityTypeColumnInfo columnInfo = (EntityTypeColumnInfo) realm.getSchema().getColumnInfo(EntityType.class);
        long pkColumnKey = columnInfo.entityTypeIdColKey;
        EntityType object = null;
        while (objects.hasNext()) {
            object = (EntityType) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is only recorded, so later references to it
                    // resolve to its existing key.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A second unmanaged object with a key already stored in the table throws here.
                // Anything written for earlier objects in the loop stays written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$entityTypeName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeName();
            if (realmGet$entityTypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityTypeNameColKey, rowIndex, realmGet$entityTypeName, false);
            }
            RealmList<EDRMLink> entityTypeLinksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeLinks();
            if (entityTypeLinksList != null) {
                OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.entityTypeLinksColKey);
                for (EDRMLink entityTypeLinksItem : entityTypeLinksList) {
                    Long cacheItemIndexentityTypeLinks = cache.get(entityTypeLinksItem);
                    if (cacheItemIndexentityTypeLinks == null) {
                        cacheItemIndexentityTypeLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insert(realm, entityTypeLinksItem, cache);
                    }
                    osList0.addRow(cacheItemIndexentityTypeLinks);
                }
            }
            RealmList<EDRMDocumentTag> entityTypeTagsList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeTags();
            if (entityTypeTagsList != null) {
                OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.entityTypeTagsColKey);
                for (EDRMDocumentTag entityTypeTagsItem : entityTypeTagsList) {
                    Long cacheItemIndexentityTypeTags = cache.get(entityTypeTagsItem);
                    if (cacheItemIndexentityTypeTags == null) {
                        cacheItemIndexentityTypeTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insert(realm, entityTypeTagsItem, cache);
                    }
                    osList1.addRow(cacheItemIndexentityTypeTags);
                }
            }
            String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$structureId();
            if (realmGet$structureId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, rowIndex, realmGet$structureId, false);
            }
        }
    }

    /**
     * Inserts or overwrites one object by key and returns its object key. It never throws for a
     * duplicate key: a matching row is rewritten. Unlike insert, null strings are written as
     * nulls, so stale values are cleared. Each list is overwritten by index when the lengths
     * match, and otherwise is emptied and refilled.
     */
    public static long insertOrUpdate(Realm realm, EntityType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(EntityType.class);
        long tableNativePtr = table.getNativePtr();
        EntityTypeColumnInfo columnInfo = (EntityTypeColumnInfo) realm.getSchema().getColumnInfo(EntityType.class);
        long pkColumnKey = columnInfo.entityTypeIdColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row, so an existing row keeps its object key and every
            // link that points at it.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$entityTypeName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeName();
        if (realmGet$entityTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityTypeNameColKey, rowIndex, realmGet$entityTypeName, false);
        } else {
            // Clearing the column on null means the stored name always matches the source object
            // after this call.
            Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeNameColKey, rowIndex, false);
        }
        OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.entityTypeLinksColKey);
        RealmList<EDRMLink> entityTypeLinksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeLinks();
        // For example, 2 stored links and 2 source links give two setRow calls. A null source
        // list, or a different length, takes the removeAll branch below.
        if (entityTypeLinksList != null && entityTypeLinksList.size() == osList0.size()) {
            // Use the same list to update both source and target.
            int objectsCount = entityTypeLinksList.size();
            for (int i = 0; i < objectsCount; i++) {
                EDRMLink entityTypeLinksItem = entityTypeLinksList.get(i);
                Long cacheItemIndexentityTypeLinks = cache.get(entityTypeLinksItem);
                if (cacheItemIndexentityTypeLinks == null) {
                    // Elements are upserted with insertOrUpdate, so a linked EDRMLink whose key
                    // already exists is overwritten instead of rejected.
                    cacheItemIndexentityTypeLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, entityTypeLinksItem, cache);
                }
                osList0.setRow(i, cacheItemIndexentityTypeLinks);
            }
        } else {
            // Also runs for a null source list, which leaves the stored links empty.
            osList0.removeAll();
            if (entityTypeLinksList != null) {
                for (EDRMLink entityTypeLinksItem : entityTypeLinksList) {
                    Long cacheItemIndexentityTypeLinks = cache.get(entityTypeLinksItem);
                    if (cacheItemIndexentityTypeLinks == null) {
                        cacheItemIndexentityTypeLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, entityTypeLinksItem, cache);
                    }
                    osList0.addRow(cacheItemIndexentityTypeLinks);
                }
            }
        }
        OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.entityTypeTagsColKey);
        RealmList<EDRMDocumentTag> entityTypeTagsList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeTags();
        // Tags use the same length rule as links. With 3 stored and 1 source tag, the list is
        // emptied and one key is appended.
        if (entityTypeTagsList != null && entityTypeTagsList.size() == osList1.size()) {
            // Use the same list to update both source and target.
            int objectsCount = entityTypeTagsList.size();
            for (int i = 0; i < objectsCount; i++) {
                EDRMDocumentTag entityTypeTagsItem = entityTypeTagsList.get(i);
                Long cacheItemIndexentityTypeTags = cache.get(entityTypeTagsItem);
                if (cacheItemIndexentityTypeTags == null) {
                    cacheItemIndexentityTypeTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insertOrUpdate(realm, entityTypeTagsItem, cache);
                }
                osList1.setRow(i, cacheItemIndexentityTypeTags);
            }
        } else {
            osList1.removeAll();
            if (entityTypeTagsList != null) {
                for (EDRMDocumentTag entityTypeTagsItem : entityTypeTagsList) {
                    Long cacheItemIndexentityTypeTags = cache.get(entityTypeTagsItem);
                    if (cacheItemIndexentityTypeTags == null) {
                        cacheItemIndexentityTypeTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insertOrUpdate(realm, entityTypeTagsItem, cache);
                    }
                    osList1.addRow(cacheItemIndexentityTypeTags);
                }
            }
        }
        String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$structureId();
        if (realmGet$structureId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, rowIndex, realmGet$structureId, false);
        } else {
            // Clears structureId when the source has none, as for entityTypeName.
            Table.nativeSetNull(tableNativePtr, columnInfo.structureIdColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Runs insertOrUpdate for each object in the iterator with shared table, column keys and
     * cache. Objects already in the cache are skipped, and managed objects of this realm are only
     * recorded. The iterator must yield EntityType instances.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EntityType.class);
        long tableNativePtr = table.getNativePtr();
        EntityTypeColumnInfo columnInfo = (EntityTypeColumnInfo) realm.getSchema().getColumnInfo(EntityType.class);
        long pkColumnKey = columnInfo.entityTypeIdColKey;
        EntityType object = null;
        while (objects.hasNext()) {
            object = (EntityType) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // An existing row is reused and its columns are rewritten below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$entityTypeName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeName();
            if (realmGet$entityTypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityTypeNameColKey, rowIndex, realmGet$entityTypeName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeNameColKey, rowIndex, false);
            }
            OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.entityTypeLinksColKey);
            RealmList<EDRMLink> entityTypeLinksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeLinks();
            if (entityTypeLinksList != null && entityTypeLinksList.size() == osList0.size()) {
                // Use the same list to update both source and target.
                int objectsCount = entityTypeLinksList.size();
                for (int i = 0; i < objectsCount; i++) {
                    EDRMLink entityTypeLinksItem = entityTypeLinksList.get(i);
                    Long cacheItemIndexentityTypeLinks = cache.get(entityTypeLinksItem);
                    if (cacheItemIndexentityTypeLinks == null) {
                        cacheItemIndexentityTypeLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, entityTypeLinksItem, cache);
                    }
                    osList0.setRow(i, cacheItemIndexentityTypeLinks);
                }
            } else {
                // A null or different-length source list clears the stored links before the source
                // elements are appended.
                osList0.removeAll();
                if (entityTypeLinksList != null) {
                    for (EDRMLink entityTypeLinksItem : entityTypeLinksList) {
                        Long cacheItemIndexentityTypeLinks = cache.get(entityTypeLinksItem);
                        if (cacheItemIndexentityTypeLinks == null) {
                            cacheItemIndexentityTypeLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, entityTypeLinksItem, cache);
                        }
                        osList0.addRow(cacheItemIndexentityTypeLinks);
                    }
                }
            }
            OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.entityTypeTagsColKey);
            RealmList<EDRMDocumentTag> entityTypeTagsList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$entityTypeTags();
            if (entityTypeTagsList != null && entityTypeTagsList.size() == osList1.size()) {
                // Use the same list to update both source and target.
                int objectsCount = entityTypeTagsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    EDRMDocumentTag entityTypeTagsItem = entityTypeTagsList.get(i);
                    Long cacheItemIndexentityTypeTags = cache.get(entityTypeTagsItem);
                    if (cacheItemIndexentityTypeTags == null) {
                        cacheItemIndexentityTypeTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insertOrUpdate(realm, entityTypeTagsItem, cache);
                    }
                    osList1.setRow(i, cacheItemIndexentityTypeTags);
                }
            } else {
                // Tags are rebuilt in full, in the same way.
                osList1.removeAll();
                if (entityTypeTagsList != null) {
                    for (EDRMDocumentTag entityTypeTagsItem : entityTypeTagsList) {
                        Long cacheItemIndexentityTypeTags = cache.get(entityTypeTagsItem);
                        if (cacheItemIndexentityTypeTags == null) {
                            cacheItemIndexentityTypeTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insertOrUpdate(realm, entityTypeTagsItem, cache);
                        }
                        osList1.addRow(cacheItemIndexentityTypeTags);
                    }
                }
            }
            String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) object).realmGet$structureId();
            if (realmGet$structureId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, rowIndex, realmGet$structureId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.structureIdColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following lists down to maxDepth. With
     * maxDepth 1, the root, at depth 0, gets copied lists whose children, at depth 1, get null
     * lists. An object deeper than maxDepth, or a null object, gives null. realmObject must be a
     * managed proxy, because of the cast below.
     */
    public static EntityType createDetachedCopy(EntityType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EntityType unmanagedObject;
        // The cache entry is stored before the lists are copied, so a cycle back to this object
        // returns this same unmanaged instance.
        if (cachedObject == null) {
            unmanagedObject = new EntityType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EntityType) cachedObject.object;
            }
            // The object was first reached deeper, so it may hold fewer levels. For example, one
            // first copied at depth 2 and now met at depth 1 is refilled here so that it gains a
            // level.
            unmanagedObject = (EntityType) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // unmanagedObject is a plain EntityType, so these setters, the key setter included, are
        // EntityType's own and do not throw.
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface target = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) unmanagedObject;
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface source = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        target.realmSet$entityTypeName(source.realmGet$entityTypeName());
        target.realmSet$entityTypeId(source.realmGet$entityTypeId());

        // Deep copy of entityTypeLinks
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null, not left empty, to show that they were
            // not copied.
            target.realmSet$entityTypeLinks(null);
        } else {
            RealmList<EDRMLink> managedentityTypeLinksList = source.realmGet$entityTypeLinks();
            RealmList<EDRMLink> unmanagedentityTypeLinksList = new RealmList<EDRMLink>();
            // The empty list is attached first and filled afterwards, so the target already points
            // at the list while children are copied.
            target.realmSet$entityTypeLinks(unmanagedentityTypeLinksList);
            int nextDepth = currentDepth + 1;
            int size = managedentityTypeLinksList.size();
            for (int i = 0; i < size; i++) {
                // Each child is copied one level deeper, sharing the cache, so a link that appears
                // twice becomes one unmanaged instance.
                EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createDetachedCopy(managedentityTypeLinksList.get(i), nextDepth, maxDepth, cache);
                unmanagedentityTypeLinksList.add(item);
            }
        }

        // Deep copy of entityTypeTags
        if (currentDepth == maxDepth) {
            target.realmSet$entityTypeTags(null);
        } else {
            RealmList<EDRMDocumentTag> managedentityTypeTagsList = source.realmGet$entityTypeTags();
            RealmList<EDRMDocumentTag> unmanagedentityTypeTagsList = new RealmList<EDRMDocumentTag>();
            target.realmSet$entityTypeTags(unmanagedentityTypeTagsList);
            int nextDepth = currentDepth + 1;
            int size = managedentityTypeTagsList.size();
            for (int i = 0; i < size; i++) {
                // Tags are detached in the same way, one level deeper, through EDRMDocumentTag's
                // own detach with the shared cache.
                EDRMDocumentTag item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.createDetachedCopy(managedentityTypeTagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedentityTypeTagsList.add(item);
            }
        }
        target.realmSet$structureId(source.realmGet$structureId());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row, wrapped by realmObject, with every field of newObject in one
     * builder write, and returns realmObject. Every column is replaced: a null source list becomes
     * an empty list, and a null string is written as null. List elements come from the cache or
     * are upserted with update forced to true.
     */
    static EntityType update(Realm realm, EntityTypeColumnInfo columnInfo, EntityType realmObject, EntityType newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxyInterface) newObject;
        Table table = realm.getTable(EntityType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.entityTypeNameColKey, realmObjectSource.realmGet$entityTypeName());
        // The key is written back too; it is the value the row was found by.
        builder.addString(columnInfo.entityTypeIdColKey, realmObjectSource.realmGet$entityTypeId());
        RealmList<EDRMLink> entityTypeLinksList = realmObjectSource.realmGet$entityTypeLinks();
        if (entityTypeLinksList != null) {
            RealmList<EDRMLink> entityTypeLinksManagedCopy = new RealmList<EDRMLink>();
            for (int i = 0; i < entityTypeLinksList.size(); i++) {
                EDRMLink entityTypeLinksItem = entityTypeLinksList.get(i);
                EDRMLink cacheentityTypeLinks = (EDRMLink) cache.get(entityTypeLinksItem);
                if (cacheentityTypeLinks != null) {
                    entityTypeLinksManagedCopy.add(cacheentityTypeLinks);
                } else {
                    // Elements that are not cached are copied or updated with update set to true,
                    // whatever the caller of copyOrUpdate asked for.
                    entityTypeLinksManagedCopy.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(EDRMLink.class), entityTypeLinksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.entityTypeLinksColKey, entityTypeLinksManagedCopy);
        } else {
            // A null source list stores an empty list, so the stored links are cleared.
            builder.addObjectList(columnInfo.entityTypeLinksColKey, new RealmList<EDRMLink>());
        }

        RealmList<EDRMDocumentTag> entityTypeTagsList = realmObjectSource.realmGet$entityTypeTags();
        if (entityTypeTagsList != null) {
            RealmList<EDRMDocumentTag> entityTypeTagsManagedCopy = new RealmList<EDRMDocumentTag>();
            for (int i = 0; i < entityTypeTagsList.size(); i++) {
                EDRMDocumentTag entityTypeTagsItem = entityTypeTagsList.get(i);
                EDRMDocumentTag cacheentityTypeTags = (EDRMDocumentTag) cache.get(entityTypeTagsItem);
                if (cacheentityTypeTags != null) {
                    entityTypeTagsManagedCopy.add(cacheentityTypeTags);
                } else {
                    entityTypeTagsManagedCopy.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.EDRMDocumentTagColumnInfo) realm.getSchema().getColumnInfo(EDRMDocumentTag.class), entityTypeTagsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.entityTypeTagsColKey, entityTypeTagsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.entityTypeTagsColKey, new RealmList<EDRMDocumentTag>());
        }
        builder.addString(columnInfo.structureIdColKey, realmObjectSource.realmGet$structureId());

        // Applies all the collected values to the existing row at once; no row is created here.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists only their sizes, for example {entityTypeLinks:RealmList<EDRMLink>[2]}, and prints
     * null strings as "null". An invalid object, deleted or on a closed realm, gives "Invalid
     * object" without calling the getters, which would throw.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EntityType = proxy[");
        stringBuilder.append("{entityTypeName:");
        stringBuilder.append(realmGet$entityTypeName() != null ? realmGet$entityTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityTypeId:");
        stringBuilder.append(realmGet$entityTypeId() != null ? realmGet$entityTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityTypeLinks:");
        stringBuilder.append("RealmList<EDRMLink>[").append(realmGet$entityTypeLinks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityTypeTags:");
        stringBuilder.append("RealmList<EDRMDocumentTag>[").append(realmGet$entityTypeTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{structureId:");
        stringBuilder.append(realmGet$structureId() != null ? realmGet$structureId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (realm path, table name, object key) and not the field values, so
     * editing fields does not change the hash. Objects that equals treats as equal share all three
     * values, so they hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded into an int by XOR-ing its high and low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, the same realm path, the same frozen
     * state, the same realm version, the same table and the same object key. An unmanaged
     * EntityType is never equal to a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy aEntityType = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEntityType.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row from realms at different versions, such as two frozen snapshots,
        // compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEntityType.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEntityType.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the class name returned by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EntityType";
    }
}
