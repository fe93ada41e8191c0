package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

/**
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface {

    static final class DisplayColumnColumnInfo extends ColumnInfo {
        long NameColKey;
        long LabelColKey;
        long TypeColKey;
        long WidthColKey;

        DisplayColumnColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DisplayColumn");
            this.NameColKey = addColumnDetails("Name", "Name", objectSchemaInfo);
            this.LabelColKey = addColumnDetails("Label", "Label", objectSchemaInfo);
            this.TypeColKey = addColumnDetails("Type", "Type", objectSchemaInfo);
            this.WidthColKey = addColumnDetails("Width", "Width", objectSchemaInfo);
        }

        DisplayColumnColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DisplayColumnColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DisplayColumnColumnInfo src = (DisplayColumnColumnInfo) rawSrc;
            final DisplayColumnColumnInfo dst = (DisplayColumnColumnInfo) rawDst;
            dst.NameColKey = src.NameColKey;
            dst.LabelColKey = src.LabelColKey;
            dst.TypeColKey = src.TypeColKey;
            dst.WidthColKey = src.WidthColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private DisplayColumnColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DisplayColumnColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NameColKey);
    }

    @Override
    public void realmSet$Name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.NameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Label() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LabelColKey);
    }

    @Override
    public void realmSet$Label(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LabelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LabelColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LabelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LabelColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TypeColKey);
    }

    @Override
    public void realmSet$Type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Float realmGet$Width() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.WidthColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.WidthColKey);
    }

    @Override
    public void realmSet$Width(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WidthColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.WidthColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WidthColKey);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.WidthColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DisplayColumn", false, 4, 0);
        builder.addPersistedProperty(NO_ALIAS, "Name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "Label", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "Type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "Width", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DisplayColumnColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DisplayColumnColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "DisplayColumn";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DisplayColumn";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) obj;
        if (json.has("Name")) {
            if (json.isNull("Name")) {
                objProxy.realmSet$Name(null);
            } else {
                objProxy.realmSet$Name((java.lang.String) json.getString("Name"));
            }
        }
        if (json.has("Label")) {
            if (json.isNull("Label")) {
                objProxy.realmSet$Label(null);
            } else {
                objProxy.realmSet$Label((java.lang.String) json.getString("Label"));
            }
        }
        if (json.has("Type")) {
            if (json.isNull("Type")) {
                objProxy.realmSet$Type(null);
            } else {
                objProxy.realmSet$Type((java.lang.String) json.getString("Type"));
            }
        }
        if (json.has("Width")) {
            if (json.isNull("Width")) {
                objProxy.realmSet$Width(null);
            } else {
                objProxy.realmSet$Width((float) json.getDouble("Width"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn obj = new uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn();
        final uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Name(null);
                }
            } else if (name.equals("Label")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Label((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Label(null);
                }
            } else if (name.equals("Type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Type((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Type(null);
                }
            } else if (name.equals("Width")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Width((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Width(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn copyOrUpdate(Realm realm, DisplayColumnColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn copy(Realm realm, DisplayColumnColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.NameColKey, unmanagedSource.realmGet$Name());
        builder.addString(columnInfo.LabelColKey, unmanagedSource.realmGet$Label());
        builder.addString(columnInfo.TypeColKey, unmanagedSource.realmGet$Type());
        builder.addFloat(columnInfo.WidthColKey, unmanagedSource.realmGet$Width());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class);
        long tableNativePtr = table.getNativePtr();
        DisplayColumnColumnInfo columnInfo = (DisplayColumnColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, objKey, realmGet$Name, false);
        }
        String realmGet$Label = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Label();
        if (realmGet$Label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LabelColKey, objKey, realmGet$Label, false);
        }
        String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, objKey, realmGet$Type, false);
        }
        Float realmGet$Width = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Width();
        if (realmGet$Width != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.WidthColKey, objKey, realmGet$Width, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class);
        long tableNativePtr = table.getNativePtr();
        DisplayColumnColumnInfo columnInfo = (DisplayColumnColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class);
        uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, objKey, realmGet$Name, false);
            }
            String realmGet$Label = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Label();
            if (realmGet$Label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LabelColKey, objKey, realmGet$Label, false);
            }
            String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Type();
            if (realmGet$Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, objKey, realmGet$Type, false);
            }
            Float realmGet$Width = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Width();
            if (realmGet$Width != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.WidthColKey, objKey, realmGet$Width, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class);
        long tableNativePtr = table.getNativePtr();
        DisplayColumnColumnInfo columnInfo = (DisplayColumnColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, objKey, realmGet$Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, objKey, false);
        }
        String realmGet$Label = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Label();
        if (realmGet$Label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LabelColKey, objKey, realmGet$Label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LabelColKey, objKey, false);
        }
        String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, objKey, realmGet$Type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, objKey, false);
        }
        Float realmGet$Width = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Width();
        if (realmGet$Width != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.WidthColKey, objKey, realmGet$Width, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WidthColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class);
        long tableNativePtr = table.getNativePtr();
        DisplayColumnColumnInfo columnInfo = (DisplayColumnColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class);
        uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$Name = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, objKey, realmGet$Name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, objKey, false);
            }
            String realmGet$Label = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Label();
            if (realmGet$Label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LabelColKey, objKey, realmGet$Label, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LabelColKey, objKey, false);
            }
            String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Type();
            if (realmGet$Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, objKey, realmGet$Type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, objKey, false);
            }
            Float realmGet$Width = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) object).realmGet$Width();
            if (realmGet$Width != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.WidthColKey, objKey, realmGet$Width, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.WidthColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());
        unmanagedCopy.realmSet$Label(realmSource.realmGet$Label());
        unmanagedCopy.realmSet$Type(realmSource.realmGet$Type());
        unmanagedCopy.realmSet$Width(realmSource.realmGet$Width());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DisplayColumn = proxy[");
        stringBuilder.append("{Name:");
        stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Label:");
        stringBuilder.append(realmGet$Label() != null ? realmGet$Label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Type:");
        stringBuilder.append(realmGet$Type() != null ? realmGet$Type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Width:");
        stringBuilder.append(realmGet$Width() != null ? realmGet$Width() : "null");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy aDisplayColumn = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDisplayColumn.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDisplayColumn.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDisplayColumn.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
