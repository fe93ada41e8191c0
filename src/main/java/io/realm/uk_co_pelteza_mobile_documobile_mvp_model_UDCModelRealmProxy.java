/*
 * Backs the UDCModel entity with a row in a Realm table, so reads and writes of its three nullable
 * string fields and its list of UDCFile links go to the database instead of Java fields. Each
 * proxy reaches its row through a ProxyState and finds columns through a UDCModelColumnInfo;
 * newProxyInstance passes both in through a thread-local object context that
 * realm$injectObjectContext reads during construction. Static helpers move data into the table:
 * from a JSON object, from a JSON stream, or from unmanaged objects via copy, insert and
 * insertOrUpdate, calling the matching UDCFile helpers for each list element. These helpers share
 * a caller-supplied cache, so an object met twice in one call maps to one row. createDetachedCopy
 * goes the other way and builds unmanaged objects down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

import uk.co.pelteza.mobile.documobile.mvp.model.UDCFile;
import uk.co.pelteza.mobile.documobile.mvp.model.UDCModel;

/**
 * Proxy that a managed UDCModel really is: it inherits the model's type but overrides every field
 * accessor so values live in the row held by proxyState rather than in the superclass fields.
 */
public class uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy extends UDCModel
        implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface {

    /**
     * Passed as the alias argument to the schema builder for the class and each of its properties.
     */
    private static final String NO_ALIAS = "";

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it describes
     * the table layout this proxy's accessors rely on.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Holds the native column key of each of the four properties, looked up by property name in
     * the live schema, so accessors index the row without a name lookup on every access.
     */
    static final class UDCModelColumnInfo extends ColumnInfo {
        long udc_typeColKey;
        long udc_descriptionColKey;
        long udc_notesColKey;
        long filesColKey;

        /**
         * super(4) sizes the base for exactly four columns; adding a property to the model needs
         * both a larger count here and one more addColumnDetails call, or its key stays unset.
         */
        UDCModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UDCModel");
            this.udc_typeColKey = this.addColumnDetails("udc_type", "udc_type", objectSchemaInfo);
            this.udc_descriptionColKey = this.addColumnDetails("udc_description", "udc_description", objectSchemaInfo);
            this.udc_notesColKey = this.addColumnDetails("udc_notes", "udc_notes", objectSchemaInfo);
            this.filesColKey = this.addColumnDetails("files", "files", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared column details and the mutable flag, and
         * copy(src, this) then brings over the four keys, which the base class does not know
         * about.
         */
        UDCModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class make a frozen or mutable snapshot without knowing this subtype.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UDCModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be UDCModelColumnInfo; any other ColumnInfo subtype fails here
            // with a ClassCastException.
            UDCModelColumnInfo src = (UDCModelColumnInfo) rawSrc;
            UDCModelColumnInfo dst = (UDCModelColumnInfo) rawDst;
            dst.udc_typeColKey = src.udc_typeColKey;
            dst.udc_descriptionColKey = src.udc_descriptionColKey;
            dst.udc_notesColKey = src.udc_notesColKey;
            dst.filesColKey = src.filesColKey;
        }
    }

    /**
     * Column keys for this proxy's table, set once by realm$injectObjectContext and then only
     * read.
     */
    private UDCModelColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row and the construction flags; every accessor goes through it, so it
     * must be set before any getter or setter runs.
     */
    private ProxyState<UDCModel> proxyState;
    /**
     * Lazily created wrapper around the native link list, kept so repeated realmGet$files calls
     * return the same RealmList instance.
     */
    private RealmList<UDCFile> filesRealmList;

    /**
     * Only newProxyInstance builds proxies, after filling the thread-local context. If proxyState
     * were still null here this line would throw a NullPointerException. Once construction is
     * marked finished, setters stop taking their under-construction branch.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and construction flags from the thread-local context that
     * newProxyInstance set just before constructing the proxy. The early return keeps a second
     * call from replacing a state that is already in place.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UDCModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UDCModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid stops reads through a closed or unusable Realm; a null column comes back as
     * null.
     */
    public String realmGet$udc_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.udc_typeColKey);
    }

    /**
     * While the proxy is under construction, a value is written only if the context accepts
     * default values, and it then goes through the Table with the default flag set.
     * newProxyInstance passes false, so values assigned during construction are dropped and cannot
     * overwrite an existing row. After construction the Realm is checked and the row is set, or
     * set to null for a null value.
     */
    public void realmSet$udc_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value rather than an ordinary
                // user write.
                row.getTable().setNull(columnInfo.udc_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.udc_typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.udc_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.udc_typeColKey, value);
    }

    /**
     * Same read path as udc_type, on the description column.
     */
    public String realmGet$udc_description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.udc_descriptionColKey);
    }

    /**
     * Same construction and default-value rules as realmSet$udc_type, applied to the description
     * column.
     */
    public void realmSet$udc_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.udc_descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.udc_descriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.udc_descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.udc_descriptionColKey, value);
    }

    /**
     * Same read path as udc_type, on the notes column.
     */
    public String realmGet$udc_notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.udc_notesColKey);
    }

    /**
     * Same construction and default-value rules as realmSet$udc_type, applied to the notes column.
     */
    public void realmSet$udc_notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.udc_notesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.udc_notesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.udc_notesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.udc_notesColKey, value);
    }

    /**
     * The first call wraps the row's native link list and caches it; later calls return that
     * wrapper, which still reads live from the row, so list changes are seen without rebuilding.
     */
    public RealmList<UDCFile> realmGet$files() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filesRealmList != null) {
            return filesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filesColKey);
            filesRealmList = new RealmList<UDCFile>(UDCFile.class, osList, proxyState.getRealm$realm());
            return filesRealmList;
        }
    }

    /**
     * During construction the list is written only if defaults are accepted and "files" is not
     * excluded. An unmanaged list is first rebuilt so that each unmanaged item becomes its
     * copyToRealm result, while managed and null items are kept as they are. Then the native list
     * is overwritten: equal sizes replace slot by slot, and otherwise the list is emptied and
     * refilled. For example, three stored links and a three-item value give three setRow calls,
     * while a two-item value clears the list and appends two. A null value leaves the list empty.
     */
    public void realmSet$files(RealmList<UDCFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("files")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UDCFile> original = value;
                // A fresh RealmList is built so the caller's unmanaged list is not changed when
                // its items are swapped for managed copies.
                value = new RealmList<UDCFile>();
                for (UDCFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Reads the native list straight from the row rather than through the cached
        // filesRealmList, so this works even before any getter call.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filesColKey);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UDCFile linkedObject = value.get(i);
                // Each item passes checkValidObject before its row key is taken from its proxy
                // state, because only a managed object has a row key to link.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Emptying first means the list ends up with exactly the new items in the new order,
            // with no links left over from a longer old list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UDCFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Builder arguments: the internal class name "UDCModel", not embedded, four persisted
     * properties and no computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "UDCModel", false, 4, 0);
        // The three flags are primary key, indexed and required, all false, so the string columns
        // allow null and the class has no primary key.
        builder.addPersistedProperty(NO_ALIAS, "udc_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "udc_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "udc_notes", RealmFieldType.STRING, false, false, false);
        // A list of links whose target table is the UDCFile class.
        builder.addPersistedLinkProperty(NO_ALIAS, "files", RealmFieldType.LIST, "UDCFile");
        return builder.build();
    }

    /**
     * Returns the shared schema built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; each call builds a new info object.
     */
    public static UDCModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UDCModelColumnInfo(schemaInfo);
    }

    /**
     * The internal class name, matching the schema and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "UDCModel";
    }

    /**
     * Creates a new row and sets only the keys present in the JSON: a JSON null sets the field to
     * null, and a missing key leaves the field as created. Because the class has no primary key, a
     * new row is always made, and the update flag is only passed on to the UDCFile step. For
     * example, {"udc_type":"A","files":[{},{}]} gives a row whose udc_type is "A" and which links
     * two newly created UDCFile rows.
     */
    public static UDCModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When "files" is in the JSON it is excluded from default values, so construction does not
        // fill the list that the code below rebuilds from the array.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("files")) {
            excludeFields.add("files");
        }
        // The true argument lets the new object take default values during construction, apart
        // from any excluded field.
        UDCModel model = realm.createObjectInternal(UDCModel.class, true, excludeFields);
        final uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface obj = (uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) model;
        if (json.has("udc_type")) {
            if (json.isNull("udc_type")) {
                obj.realmSet$udc_type(null);
            } else {
                obj.realmSet$udc_type((java.lang.String) json.getString("udc_type"));
            }
        }
        if (json.has("udc_description")) {
            if (json.isNull("udc_description")) {
                obj.realmSet$udc_description(null);
            } else {
                obj.realmSet$udc_description((java.lang.String) json.getString("udc_description"));
            }
        }
        if (json.has("udc_notes")) {
            if (json.isNull("udc_notes")) {
                obj.realmSet$udc_notes(null);
            } else {
                obj.realmSet$udc_notes((java.lang.String) json.getString("udc_notes"));
            }
        }
        if (json.has("files")) {
            if (json.isNull("files")) {
                obj.realmSet$files(null);
            } else {
                // Clearing before appending makes the stored list match the JSON array exactly.
                // Each element is created or updated by the UDCFile proxy and appended in array
                // order.
                obj.realmGet$files().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    UDCFile item = uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$files().add(item);
                }
            }
        }
        return model;
    }

    /**
     * Reads one JSON object into an unmanaged UDCModel and copies it into the Realm only after the
     * whole object is read. The reader must be positioned at the start of an object and is left
     * just after its end. Unknown names are skipped with their values, and a repeated name means
     * the last value wins.
     */
    public static UDCModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final UDCModel obj = new UDCModel();
        final uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface objProxy =
            (uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("udc_type")) {
                // A JSON null has to be consumed with skipValue before the next name can be read;
                // the field is then set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$udc_type((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$udc_type(null);
                }
            } else if (name.equals("udc_description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$udc_description((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$udc_description(null);
                }
            } else if (name.equals("udc_notes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$udc_notes((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$udc_notes(null);
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$files(null);
                } else {
                    // A new empty list is attached first, so each item read below is appended to
                    // the object's own list in array order.
                    objProxy.realmSet$files(new RealmList<UDCFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read by the UDCFile proxy from the same reader,
                        // which must leave the reader after that element's object for the loop to
                        // continue.
                        UDCFile item = uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$files().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Up to here the object is unmanaged; only this copy writes it, and its list items, to the
        // Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Puts the Realm, row, column info, a false accept-default flag and no excluded fields into
     * the thread-local context, constructs the proxy, which reads them through
     * realm$injectObjectContext, and then clears the context so a later construction on this
     * thread cannot pick up this row.
     */
    static uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UDCModel.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * For a managed object that is not frozen: one from a Realm on another thread is refused with
     * IllegalArgumentException, and one from a Realm with the same path is returned unchanged
     * without copying. Frozen objects, objects from a Realm with a different path and unmanaged
     * objects are copied, unless the cache already maps them to a copy made earlier in this
     * operation.
     */
    public static UDCModel copyOrUpdate(Realm realm, UDCModelColumnInfo columnInfo, UDCModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmModel = cache.get(object);
        if (realmModel != null) {
            return (UDCModel) realmModel;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Makes a new row from an unmanaged object. Strings go into the builder first, then the row
     * and its proxy are created and cached, and only then are the links filled, so any reference
     * back to this object resolves through the cache. A null source list leaves the new row's list
     * empty.
     */
    public static UDCModel copy(Realm realm, UDCModelColumnInfo columnInfo, UDCModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (UDCModel) realmObjectProxy;
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) newObject;

        Table table = realm.getTable(UDCModel.class);
        // The import flags go to the builder, which uses them when it writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.udc_typeColKey, unmanagedSource.realmGet$udc_type());
        builder.addString(columnInfo.udc_descriptionColKey, unmanagedSource.realmGet$udc_description());
        builder.addString(columnInfo.udc_notesColKey, unmanagedSource.realmGet$udc_notes());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<UDCFile> filesList = unmanagedSource.realmGet$files();
        if (filesList != null) {
            RealmList<UDCFile> filesManagedCopy = managedCopy.realmGet$files();
            // Cleared so the managed list holds exactly the source items, in source order.
            filesManagedCopy.clear();
            for (int i = 0; i < filesList.size(); i++) {
                UDCFile filesItem = filesList.get(i);
                // An item already copied in this operation is linked to its existing copy, so the
                // same object appears once in the Realm even if it is listed twice.
                UDCFile cachefiles = (UDCFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesManagedCopy.add(cachefiles);
                } else {
                    // Other items are copied, or returned unchanged if they are already managed
                    // here, by the UDCFile proxy using that class's column info and the same cache
                    // and flags.
                    filesManagedCopy.add(uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.UDCFileColumnInfo) realm.getSchema().getColumnInfo(UDCFile.class), filesItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes an unmanaged object as a new row and returns its object key. A non-frozen managed
     * object from a Realm with the same path is not written; its existing key is returned. Null
     * strings are skipped, so those columns keep the new row's default. The object is cached
     * before its links are handled, so a later reference to it in the same call reuses this row.
     */
    public static long insert(Realm realm, UDCModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UDCModel.class);
        long tableNativePtr = table.getNativePtr();
        UDCModelColumnInfo columnInfo = (UDCModelColumnInfo) realm.getSchema().getColumnInfo(UDCModel.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$udc_type = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_type();
        if (realmGet$udc_type != null) {
            // The false argument marks this as an ordinary write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.udc_typeColKey, rowIndex, realmGet$udc_type, false);
        }
        String realmGet$udc_description = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_description();
        if (realmGet$udc_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.udc_descriptionColKey, rowIndex, realmGet$udc_description, false);
        }
        String realmGet$udc_notes = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_notes();
        if (realmGet$udc_notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.udc_notesColKey, rowIndex, realmGet$udc_notes, false);
        }

        RealmList<UDCFile> filesList = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$files();
        if (filesList != null) {
            // Opens the link list of the row just created, which starts empty, so items are
            // appended in source order.
            OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
            for (UDCFile filesItem : filesList) {
                // Items already written in this call reuse their key; others are inserted by the
                // UDCFile proxy, which records them in the same cache.
                Long cacheItemIndexfiles = cache.get(filesItem);
                if (cacheItemIndexfiles == null) {
                    cacheItemIndexfiles = uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insert(realm, filesItem, cache);
                }
                filesOsList.addRow(cacheItemIndexfiles);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: it fetches the table, native pointer and column info once for all
     * objects. Objects already in the cache are skipped, so duplicates in the iterator produce one
     * row. Non-frozen managed objects from a Realm with the same path are only recorded with their
     * existing key. Nothing is returned; the cache holds each object's key afterwards.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UDCModel.class);
        long tableNativePtr = table.getNativePtr();
        UDCModelColumnInfo columnInfo = (UDCModelColumnInfo) realm.getSchema().getColumnInfo(UDCModel.class);
        UDCModel object = null;
        while (objects.hasNext()) {
            object = (UDCModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$udc_type = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_type();
                if (realmGet$udc_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.udc_typeColKey, rowIndex, realmGet$udc_type, false);
                }
                String realmGet$udc_description = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_description();
                if (realmGet$udc_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.udc_descriptionColKey, rowIndex, realmGet$udc_description, false);
                }
                String realmGet$udc_notes = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_notes();
                if (realmGet$udc_notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.udc_notesColKey, rowIndex, realmGet$udc_notes, false);
                }

                RealmList<UDCFile> filesList = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$files();
                if (filesList != null) {
                    OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
                    for (UDCFile filesItem : filesList) {
                        Long cacheItemIndexfiles = cache.get(filesItem);
                        if (cacheItemIndexfiles == null) {
                            cacheItemIndexfiles = uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insert(realm, filesItem, cache);
                        }
                        filesOsList.addRow(cacheItemIndexfiles);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but every string column is written, with an explicit null for a null value, and
     * list items go through UDCFile insertOrUpdate. A non-frozen managed object from a Realm with
     * the same path returns its existing key untouched. A new row is still created for every other
     * object, because this class has no primary key to match an existing row.
     */
    public static long insertOrUpdate(Realm realm, UDCModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UDCModel.class);
        long tableNativePtr = table.getNativePtr();
        UDCModelColumnInfo columnInfo = (UDCModelColumnInfo) realm.getSchema().getColumnInfo(UDCModel.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$udc_type = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_type();
        if (realmGet$udc_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.udc_typeColKey, rowIndex, realmGet$udc_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.udc_typeColKey, rowIndex, false);
        }
        String realmGet$udc_description = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_description();
        if (realmGet$udc_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.udc_descriptionColKey, rowIndex, realmGet$udc_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.udc_descriptionColKey, rowIndex, false);
        }
        String realmGet$udc_notes = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_notes();
        if (realmGet$udc_notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.udc_notesColKey, rowIndex, realmGet$udc_notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.udc_notesColKey, rowIndex, false);
        }

        // The row is new, so its list starts empty: sizes match only for an empty source list,
        // where nothing is written. For example, two source items take the else branch, which
        // empties the list and appends both keys.
        OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
        RealmList<UDCFile> filesList = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$files();
        if (filesList != null && filesList.size() == filesOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objectCount = filesList.size();
            for (int i = 0; i < objectCount; i++) {
                UDCFile filesItem = filesList.get(i);
                // The cache lookup comes first, so an item shared between lists or objects is
                // written once and then linked by its key.
                Long cacheItemIndexfiles = cache.get(filesItem);
                if (cacheItemIndexfiles == null) {
                    cacheItemIndexfiles = uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                }
                filesOsList.setRow(i, cacheItemIndexfiles);
            }
        } else {
            filesOsList.removeAll();
            if (filesList != null) {
                for (UDCFile filesItem : filesList) {
                    Long cacheItemIndexfiles = cache.get(filesItem);
                    if (cacheItemIndexfiles == null) {
                        cacheItemIndexfiles = uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                    }
                    filesOsList.addRow(cacheItemIndexfiles);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping of cached objects, the same handling of
     * non-frozen managed objects from a Realm with the same path, and the same explicit null and
     * list rules applied to each new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UDCModel.class);
        long tableNativePtr = table.getNativePtr();
        UDCModelColumnInfo columnInfo = (UDCModelColumnInfo) realm.getSchema().getColumnInfo(UDCModel.class);
        UDCModel object = null;
        while (objects.hasNext()) {
            object = (UDCModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$udc_type = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_type();
                if (realmGet$udc_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.udc_typeColKey, rowIndex, realmGet$udc_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.udc_typeColKey, rowIndex, false);
                }
                String realmGet$udc_description = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_description();
                if (realmGet$udc_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.udc_descriptionColKey, rowIndex, realmGet$udc_description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.udc_descriptionColKey, rowIndex, false);
                }
                String realmGet$udc_notes = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$udc_notes();
                if (realmGet$udc_notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.udc_notesColKey, rowIndex, realmGet$udc_notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.udc_notesColKey, rowIndex, false);
                }

                OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
                RealmList<UDCFile> filesList = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) object).realmGet$files();
                // Each row here is also new with an empty list, so only an empty source list takes
                // this branch.
                if (filesList != null && filesList.size() == filesOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectCount = filesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        UDCFile filesItem = filesList.get(i);
                        Long cacheItemIndexfiles = cache.get(filesItem);
                        if (cacheItemIndexfiles == null) {
                            cacheItemIndexfiles = uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                        }
                        filesOsList.setRow(i, cacheItemIndexfiles);
                    }
                } else {
                    filesOsList.removeAll();
                    if (filesList != null) {
                        for (UDCFile filesItem : filesList) {
                            Long cacheItemIndexfiles = cache.get(filesItem);
                            if (cacheItemIndexfiles == null) {
                                cacheItemIndexfiles = uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                            }
                            filesOsList.addRow(cacheItemIndexfiles);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object and follows links down to maxDepth. It returns
     * null when the object is null or lies deeper than the limit. The cache maps each managed
     * object to its copy and the shallowest depth it was reached at, so shared or cyclic
     * references reuse one copy.
     */
    public static UDCModel createDetachedCopy(UDCModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UDCModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UDCModel();
            // Reference the Unmanaged object from now on.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or shallower is already filled at least as deeply, so it
            // is returned as is. If the object is now reached at a shallower depth, its copy is
            // refilled so its list goes deeper. For example, an object first met at depth 2 and
            // later at depth 1 is filled again from depth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (UDCModel) cachedObject.object;
            }
            unmanagedObject = (UDCModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) realmObject;
        // Read but not used by the copy steps below.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$udc_type(realmSource.realmGet$udc_type());
        unmanagedCopy.realmSet$udc_description(realmSource.realmGet$udc_description());
        unmanagedCopy.realmSet$udc_notes(realmSource.realmGet$udc_notes());

        // Deep copy of files
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, which tells
            // "not loaded" apart from "no files". With maxDepth 0 the copy has its strings and a
            // null list.
            unmanagedCopy.realmSet$files(null);
        } else {
            RealmList<UDCFile> managedfilesList = ((uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxyInterface) realmObject).realmGet$files();
            RealmList<UDCFile> unmanagedfilesList = new RealmList<UDCFile>();
            // The new list is attached before it is filled, so the copy holds the same list
            // instance that receives the items.
            unmanagedCopy.realmSet$files(unmanagedfilesList);
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper with the shared cache; an item beyond the
                // limit comes back as null and is still added.
                UDCFile item = uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * A deleted or closed-Realm object prints "Invalid object". Otherwise null strings print as
     * "null" and the list prints only its size, as in UDCModel =
     * proxy[{udc_type:A},{udc_description:null},{udc_notes:null},{files:RealmList<UDCFile>[2]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UDCModel = proxy[");
        stringBuilder.append("{udc_type:");
        stringBuilder.append(realmGet$udc_type() != null ? realmGet$udc_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{udc_description:");
        stringBuilder.append(realmGet$udc_description() != null ? realmGet$udc_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{udc_notes:");
        stringBuilder.append(realmGet$udc_notes() != null ? realmGet$udc_notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append("RealmList<UDCFile>[").append(realmGet$files().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the live state object itself; other proxies read the Realm and row of this object
     * through it when linking.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key, the same identity that equals
     * compares, so equal proxies hash alike. The 64-bit key is folded into an int as key ^ (key
     * >>> 32); a key of 5, for example, adds 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they come from the same class, Realm path, frozen state, Realm
     * version, table and object key. The same row seen through a frozen and a live Realm, or
     * through two versions, is therefore unequal. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy aUDCModel = (uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy)o;

        final BaseRealm otherRealm = proxyState.getRealm$realm();
        final BaseRealm thisRealm = aUDCModel.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs are compared as well, so proxies of the same row taken at different
        // snapshots do not count as equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUDCModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aUDCModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Gives the table's internal class name as a compile-time constant; it must stay the same as
     * getSimpleClassName and the schema's class name.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UDCModel";
    }
}
