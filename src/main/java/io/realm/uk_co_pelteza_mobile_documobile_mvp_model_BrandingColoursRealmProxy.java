/*
 * Maps the BrandingColours model onto a Realm table of four string columns whose primary key is
 * the nullable "name" column. A managed proxy reads and writes its row through proxyState and the
 * column keys in BrandingColoursColumnInfo, and realm$injectObjectContext fills both from the
 * per-thread object context. Static callers set that context just before constructing a proxy and
 * clear it afterwards. Static methods bring data in from JSON objects, JSON streams, the
 * builder-based copyOrUpdate/copy/update path and the native-call insert/insertOrUpdate path,
 * while createDetachedCopy copies values out to an unmanaged object. Identity for equals and
 * hashCode comes from realm path, table name and object key, never from field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours;

/**
 * This class is a Realm Object wrapper class that implements a special interface {@link RealmObjectProxy}. It gives the
 * type-specificity and bridges the accessors of the model class and the internals of Realm.
 * By implementing the interface, the Realm Object will have its own internal states and various fields, e.g.
 * {@link ProxyState}, to track and store the Realm Object's state.
 *
 * @see RealmObjectProxy
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy extends BrandingColours
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface {

    /**
     * Holds the column keys for the four persisted fields, each resolved by name from the live
     * schema rather than by position, so accessors keep working however the table orders its
     * columns.
     */
    static final class BrandingColoursColumnInfo extends ColumnInfo {
        /**
         * Each key is valid only for the schema it was read from; accessors and the static writers
         * pass these longs straight to Row and Table calls.
         */
        long nameColKey;
        long backColourColKey;
        long foreColourColKey;
        long brandingColourColKey;

        BrandingColoursColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for four column entries, one per persisted field, then resolves each
            // key from the schema entry named "BrandingColours"; for all four fields the Java name
            // and the stored column name are the same string.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BrandingColours");
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.backColourColKey = addColumnDetails("backColour", "backColour", objectSchemaInfo);
            this.foreColourColKey = addColumnDetails("foreColour", "foreColour", objectSchemaInfo);
            this.brandingColourColKey = addColumnDetails("brandingColour", "brandingColour", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean): the base constructor takes the shared
         * state, and copy(src, this) then carries over the four keys this subclass adds.
         */
        BrandingColoursColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BrandingColoursColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are this subtype; any other ColumnInfo subclass
            // makes them throw ClassCastException before a key is copied.
            final BrandingColoursColumnInfo src = (BrandingColoursColumnInfo) rawSrc;
            final BrandingColoursColumnInfo dst = (BrandingColoursColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.backColourColKey = src.backColourColKey;
            dst.foreColourColKey = src.foreColourColKey;
            dst.brandingColourColKey = src.brandingColourColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy can be used only after injection.
     */
    private BrandingColoursColumnInfo columnInfo;
    private ProxyState<BrandingColours> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy() {
        // Requires proxyState to exist already when this body runs. Marking construction finished
        // is what switches the realmSet$ methods from the under-construction path to normal row
        // writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once per proxy, so a second call cannot
        // rebind it to a different realm or row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill before constructing a proxy. Column info, realm, row,
        // the default-value flag and the excluded fields all come from that one context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BrandingColoursColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BrandingColours>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    public String realmGet$name() {
        // Every getter has this shape: it validates the owning realm and then reads the column
        // through the bound row, so getters work only on an injected, managed proxy.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    public void realmSet$name(String value) {
        // name is the primary key. During construction the call is ignored because the row was
        // created with its key already set. After construction, any call, even one with an
        // unchanged value, passes the validity check and then throws RealmException.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'name' cannot be changed after object was created.");
        }
    }

    public String realmGet$backColour() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.backColourColKey);
    }

    public void realmSet$backColour(String value) {
        // During construction a value is written only when the context accepts default values.
        // Otherwise the call is dropped, so values assigned while the object is being built cannot
        // overwrite the bound row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table with the row's object key because construction has not
                // finished; the final true flags the write as a default value.
                row.getTable().setNull(columnInfo.backColourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.backColourColKey, row.getObjectKey(), value, true);
            return;
        }
        // Normal path after construction: the realm is validated, then null or the string is
        // stored on the row. null is allowed because the schema marks this column as not required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.backColourColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.backColourColKey, value);
    }

    public String realmGet$foreColour() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.foreColourColKey);
    }

    public void realmSet$foreColour(String value) {
        // Same under-construction and normal-write rules as realmSet$backColour, applied to the
        // foreColour column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.foreColourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.foreColourColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.foreColourColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.foreColourColKey, value);
    }

    public String realmGet$brandingColour() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.brandingColourColKey);
    }

    public void realmSet$brandingColour(String value) {
        // Same under-construction and normal-write rules as realmSet$backColour, applied to the
        // brandingColour column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandingColourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.brandingColourColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandingColourColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brandingColourColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the class as not embedded, with four persisted properties and zero computed
        // ones. The three booleans on each property read as primary key, indexed and required, so
        // name is a nullable string primary key and the colours are optional strings. That
        // nullability is why key lookups elsewhere also search for a null key.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BrandingColours", false, 4, 0);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "backColour", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "foreColour", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "brandingColour", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static BrandingColoursColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds a new key table and performs the four name lookups against the given
        // schema.
        return new BrandingColoursColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "BrandingColours";
    }

    /* Return type: uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy */
    public static BrandingColours createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // With update set, first looks for an existing row whose name equals the JSON name and
        // wraps it. Otherwise, or when nothing matches, a new row keyed by that name is created.
        // Only keys present in the JSON are then written. Example:
        // {"name":"dark","backColour":null} against a stored "dark" row clears backColour and
        // keeps both other colours.
        final List<String> excludeFields = Collections.<String> emptyList();
        uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours obj = null;
        if (update) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
            BrandingColoursColumnInfo columnInfo = (BrandingColoursColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
            long pkColumnKey = columnInfo.nameColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key. So with update set and no name in
            // the JSON, a row with a null key is picked if one exists, and only when none exists
            // does the missing key reach the exception below.
            if (json.isNull("name")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("name"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled only for the constructor, which reads it in
                    // realm$injectObjectContext. Default values are turned off so construction
                    // leaves the stored row as it is. The finally block clears the context even if
                    // construction throws, so the thread keeps no stale row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class), false, Collections.<String> emptyList());
                    obj = new io.realm.uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A present name, including JSON null,
        // becomes the key of a new row; a missing name throws.
        if (obj == null) {
            if (json.has("name")) {
                if (json.isNull("name")) {
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class, json.getString("name"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
            }
        }
        // Construction has finished by now, so each setter below writes straight to the row.
        // Colours absent from the JSON are skipped, not cleared.
        final uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) obj;
        if (json.has("backColour")) {
            if (json.isNull("backColour")) {
                objProxy.realmSet$backColour(null);
            } else {
                objProxy.realmSet$backColour((String) json.getString("backColour"));
            }
        }
        if (json.has("foreColour")) {
            if (json.isNull("foreColour")) {
                objProxy.realmSet$foreColour(null);
            } else {
                objProxy.realmSet$foreColour((String) json.getString("foreColour"));
            }
        }
        if (json.has("brandingColour")) {
            if (json.isNull("brandingColour")) {
                objProxy.realmSet$brandingColour(null);
            } else {
                objProxy.realmSet$brandingColour((String) json.getString("brandingColour"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static BrandingColours createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fills a plain unmanaged object as the stream presents fields, then hands it to
        // copyToRealmOrUpdate. Unlike the JSONObject path, colours missing from the stream stay
        // null on the object before it is copied.
        final BrandingColours obj = new BrandingColours();
        final uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasName = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // Peeking first lets a JSON null be consumed with skipValue and stored as null,
                // because nextString does not accept a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
                // Set even for a null name, since a null key is a legal value here; only a name
                // that never appears fails below.
                hasName = true;
            } else if (name.equals("backColour")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$backColour((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$backColour(null);
                }
            } else if (name.equals("foreColour")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$foreColour((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$foreColour(null);
                }
            } else if (name.equals("brandingColour")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$brandingColour((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$brandingColour(null);
                }
            } else {
                // Unknown keys are skipped whole, nested values included, so extra fields in the
                // stream are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object has been consumed from the reader
        // before the missing-key error is raised.
        if (!hasName) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before the constructor runs, because injection reads it during
        // construction. It is cleared straight after so the next proxy built on this thread cannot
        // pick up this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BrandingColours.class), false, Collections.<String> emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static BrandingColours copyOrUpdate(Realm realm, BrandingColoursColumnInfo columnInfo,
            BrandingColours object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A live managed object from a realm at the same path is returned unchanged, and one owned
        // by another thread is rejected. Frozen objects skip this check and are copied like
        // unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result, so repeated
        // references to one source map to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BrandingColours) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update requested, the primary key chooses the path: a matching row is wrapped,
        // cached and overwritten by update(), while no match clears canUpdate so copy() creates a
        // new row. Example: source name "dark" with a stored "dark" row goes to update; "light"
        // with no such row goes to copy.
        if (canUpdate) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
            long pkColumnKey = columnInfo.nameColKey;
            String value = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$name();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy();
                    // The wrapped row is cached under the source before update() runs, the same
                    // order copy() uses for new rows.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static BrandingColours copy(Realm realm, BrandingColoursColumnInfo columnInfo,
            BrandingColours newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BrandingColours) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
        // The builder collects all four column values and creates the row in a single call, with
        // the name value becoming the new row's primary key.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.backColourColKey, realmObjectSource.realmGet$backColour());
        builder.addString(columnInfo.foreColourColKey, realmObjectSource.realmGet$foreColour());
        builder.addString(columnInfo.brandingColourColKey, realmObjectSource.realmGet$brandingColour());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds a managed proxy to the new row; the source object itself stays
        // unmanaged and is not modified.
        uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, BrandingColours object, Map<RealmModel, Long> cache) {
        // Writes directly through native table calls without building proxies and returns the
        // row's object key. An object already managed by a realm at this path just returns its own
        // key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
        long tableNativePtr = table.getNativePtr();
        BrandingColoursColumnInfo columnInfo = (BrandingColoursColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
        long pkColumnKey = columnInfo.nameColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$name();
        // Searches the key column for the source's name, using the null search when name is null.
        // A match is handed to Table.throwDuplicatePrimaryKeyException; only a miss creates a new
        // row with that key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is recorded against its row before the colour writes; the batch form relies
        // on this cache to skip repeats.
        cache.put(object, rowIndex);
        String realmGet$backColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$backColour();
        // Null colours are skipped rather than written, unlike insertOrUpdate, which writes
        // explicit nulls; the false argument marks each write as not a default value.
        if (realmGet$backColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backColourColKey, rowIndex, realmGet$backColour, false);
        }
        String realmGet$foreColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$foreColour();
        if (realmGet$foreColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foreColourColKey, rowIndex, realmGet$foreColour, false);
        }
        String realmGet$brandingColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$brandingColour();
        if (realmGet$brandingColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandingColourColKey, rowIndex, realmGet$brandingColour, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column keys are resolved once for the whole batch, and each
        // element then goes through the same steps as the single-object insert.
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
        long tableNativePtr = table.getNativePtr();
        BrandingColoursColumnInfo columnInfo = (BrandingColoursColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
        long pkColumnKey = columnInfo.nameColKey;
        BrandingColours object = null;
        while (objects.hasNext()) {
            object = (BrandingColours) objects.next();
            // Sources already in the cache are skipped, so the same object appearing twice in the
            // iterator is inserted once instead of reaching the duplicate-key path.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this realm is recorded with its existing key and
                        // nothing is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$name();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$backColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$backColour();
                if (realmGet$backColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backColourColKey, rowIndex, realmGet$backColour, false);
                }
                String realmGet$foreColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$foreColour();
                if (realmGet$foreColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.foreColourColKey, rowIndex, realmGet$foreColour, false);
                }
                String realmGet$brandingColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$brandingColour();
                if (realmGet$brandingColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandingColourColKey, rowIndex, realmGet$brandingColour, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, BrandingColours object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
        long tableNativePtr = table.getNativePtr();
        BrandingColoursColumnInfo columnInfo = (BrandingColoursColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
        long pkColumnKey = columnInfo.nameColKey;
        // Unlike insert, a matching key reuses that row instead of failing, so calling this twice
        // with the same name leaves one row.
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$name();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Every colour is written, null included, so the row ends up matching the source; for
        // example, a source whose foreColour is null clears any foreColour stored before.
        String realmGet$backColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$backColour();
        if (realmGet$backColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backColourColKey, rowIndex, realmGet$backColour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backColourColKey, rowIndex, false);
        }
        String realmGet$foreColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$foreColour();
        if (realmGet$foreColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foreColourColKey, rowIndex, realmGet$foreColour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foreColourColKey, rowIndex, false);
        }
        String realmGet$brandingColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$brandingColour();
        if (realmGet$brandingColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandingColourColKey, rowIndex, realmGet$brandingColour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandingColourColKey, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        // Batch form of insertOrUpdate: lookups are hoisted out of the loop, and the steps for
        // each element match the single-object version.
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
        long tableNativePtr = table.getNativePtr();
        BrandingColoursColumnInfo columnInfo = (BrandingColoursColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
        long pkColumnKey = columnInfo.nameColKey;
        BrandingColours object = null;
        while (objects.hasNext()) {
            object = (BrandingColours) objects.next();
            // Only an identical source seen earlier is skipped. Two distinct sources with the same
            // name both write to one row, and the later one's values remain.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$name();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$backColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$backColour();
                if (realmGet$backColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backColourColKey, rowIndex, realmGet$backColour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.backColourColKey, rowIndex, false);
                }
                String realmGet$foreColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$foreColour();
                if (realmGet$foreColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.foreColourColKey, rowIndex, realmGet$foreColour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.foreColourColKey, rowIndex, false);
                }
                String realmGet$brandingColour = ((uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) object).realmGet$brandingColour();
                if (realmGet$brandingColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandingColourColKey, rowIndex, realmGet$brandingColour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandingColourColKey, rowIndex, false);
                }
            }
        }
    }

    public static BrandingColours createDetachedCopy(BrandingColours realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a depth beyond maxDepth, yields null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records, for each source, the shallowest depth at which it was copied. A later
        // visit at the same or greater depth returns the existing copy, while a shallower visit
        // reuses that copy, lowers minDepth and refills it. Example: copied first at depth 3 and
        // met again at depth 1, the copy is refilled and minDepth becomes 1.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (BrandingColours) cachedObject.object;
            }
            unmanagedObject = (BrandingColours) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) realmObject;
        io.realm.Realm realm = (io.realm.Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copies by value into a plain model instance. name goes through the model's own setter,
        // so the detached copy takes the key without the primary-key restriction the proxy setter
        // enforces.
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$backColour(realmSource.realmGet$backColour());
        unmanagedCopy.realmSet$foreColour(realmSource.realmGet$foreColour());
        unmanagedCopy.realmSet$brandingColour(realmSource.realmGet$brandingColour());
        return unmanagedObject;
    }

    static BrandingColours update(Realm realm, BrandingColoursColumnInfo columnInfo,
            BrandingColours realmObject, BrandingColours newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Rewrites every column of the existing row from the source: name with the same value it
        // was found by, and null for each null colour. realmObject, already managed, is returned
        // as the result.
        uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface) newObject;
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.backColourColKey, realmObjectSource.realmGet$backColour());
        builder.addString(columnInfo.foreColourColKey, realmObjectSource.realmGet$foreColour());
        builder.addString(columnInfo.brandingColourColKey, realmObjectSource.realmGet$brandingColour());

        // Applies the collected values to the existing object that matches the key rather than
        // creating a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed realm prints "Invalid object" instead of letting the
        // getters below throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, BrandingColours =
        // proxy[{name:dark},{backColour:null},{foreColour:#fff},{brandingColour:#123}], with the
        // literal text null for unset fields.
        StringBuilder stringBuilder = new StringBuilder("BrandingColours = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backColour:");
        stringBuilder.append(realmGet$backColour() != null ? realmGet$backColour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foreColour:");
        stringBuilder.append(realmGet$foreColour() != null ? realmGet$foreColour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brandingColour:");
        stringBuilder.append(realmGet$brandingColour() != null ? realmGet$brandingColour() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes only identity (realm path, table name, object key) with the 17/31 scheme, so the
        // hash stays the same while colour values change. The key's high and low halves are XORed
        // before truncation; for example key 4294967297 becomes 4294967296, which truncates to 0.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain unmanaged BrandingColours never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy aBrandingColours = (uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBrandingColours.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Proxies are equal only with the same realm path, frozen state, realm version, table name
        // and object key. Field values are never compared, so two rows with identical colours are
        // still different objects.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check makes a frozen snapshot differ from another snapshot, or from the live
        // realm, at a different version of the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aBrandingColours.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aBrandingColours.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant; it is the same string getSimpleClassName
     * returns and the schema lookups use.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BrandingColours";
    }
}
