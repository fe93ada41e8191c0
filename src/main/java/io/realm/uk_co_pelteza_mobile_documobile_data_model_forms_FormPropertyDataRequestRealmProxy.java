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
 * Proxy of uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy extends uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface {

    static final class FormPropertyDataRequestColumnInfo extends ColumnInfo {
        long Address1ColKey;
        long AddressColKey;
        long PlaceRefColKey;
        long LocationTypeColKey;

        FormPropertyDataRequestColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormPropertyDataRequest");
            this.Address1ColKey = addColumnDetails("Address1", "Address1", objectSchemaInfo);
            this.AddressColKey = addColumnDetails("Address", "Address", objectSchemaInfo);
            this.PlaceRefColKey = addColumnDetails("PlaceRef", "PlaceRef", objectSchemaInfo);
            this.LocationTypeColKey = addColumnDetails("LocationType", "LocationType", objectSchemaInfo);
        }

        FormPropertyDataRequestColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FormPropertyDataRequestColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FormPropertyDataRequestColumnInfo src = (FormPropertyDataRequestColumnInfo) rawSrc;
            final FormPropertyDataRequestColumnInfo dst = (FormPropertyDataRequestColumnInfo) rawDst;
            dst.Address1ColKey = src.Address1ColKey;
            dst.AddressColKey = src.AddressColKey;
            dst.PlaceRefColKey = src.PlaceRefColKey;
            dst.LocationTypeColKey = src.LocationTypeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private FormPropertyDataRequestColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest> proxyState;

    uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FormPropertyDataRequestColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Address1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Address1ColKey);
    }

    @Override
    public void realmSet$Address1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Address1ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.Address1ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Address1ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.Address1ColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AddressColKey);
    }

    @Override
    public void realmSet$Address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AddressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AddressColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AddressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AddressColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$PlaceRef() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PlaceRefColKey);
    }

    @Override
    public void realmSet$PlaceRef(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PlaceRefColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PlaceRefColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PlaceRefColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PlaceRefColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$LocationType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LocationTypeColKey);
    }

    @Override
    public void realmSet$LocationType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LocationTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LocationTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LocationTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LocationTypeColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "FormPropertyDataRequest", false, 4, 0);
        builder.addPersistedProperty(NO_ALIAS, "Address1", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "Address", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "PlaceRef", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "LocationType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FormPropertyDataRequestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormPropertyDataRequestColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FormPropertyDataRequest";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FormPropertyDataRequest";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) obj;
        if (json.has("Address1")) {
            if (json.isNull("Address1")) {
                objProxy.realmSet$Address1(null);
            } else {
                objProxy.realmSet$Address1((java.lang.String) json.getString("Address1"));
            }
        }
        if (json.has("Address")) {
            if (json.isNull("Address")) {
                objProxy.realmSet$Address(null);
            } else {
                objProxy.realmSet$Address((java.lang.String) json.getString("Address"));
            }
        }
        if (json.has("PlaceRef")) {
            if (json.isNull("PlaceRef")) {
                objProxy.realmSet$PlaceRef(null);
            } else {
                objProxy.realmSet$PlaceRef((java.lang.String) json.getString("PlaceRef"));
            }
        }
        if (json.has("LocationType")) {
            if (json.isNull("LocationType")) {
                objProxy.realmSet$LocationType(null);
            } else {
                objProxy.realmSet$LocationType((java.lang.String) json.getString("LocationType"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest obj = new uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest();
        final uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Address1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Address1((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Address1(null);
                }
            } else if (name.equals("Address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Address((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Address(null);
                }
            } else if (name.equals("PlaceRef")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PlaceRef((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PlaceRef(null);
                }
            } else if (name.equals("LocationType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LocationType((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LocationType(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy obj = new uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest copyOrUpdate(Realm realm, FormPropertyDataRequestColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest copy(Realm realm, FormPropertyDataRequestColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.Address1ColKey, unmanagedSource.realmGet$Address1());
        builder.addString(columnInfo.AddressColKey, unmanagedSource.realmGet$Address());
        builder.addString(columnInfo.PlaceRefColKey, unmanagedSource.realmGet$PlaceRef());
        builder.addString(columnInfo.LocationTypeColKey, unmanagedSource.realmGet$LocationType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class);
        long tableNativePtr = table.getNativePtr();
        FormPropertyDataRequestColumnInfo columnInfo = (FormPropertyDataRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$Address1 = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$Address1();
        if (realmGet$Address1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Address1ColKey, objKey, realmGet$Address1, false);
        }
        String realmGet$Address = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
        }
        String realmGet$PlaceRef = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$PlaceRef();
        if (realmGet$PlaceRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PlaceRefColKey, objKey, realmGet$PlaceRef, false);
        }
        String realmGet$LocationType = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$LocationType();
        if (realmGet$LocationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationTypeColKey, objKey, realmGet$LocationType, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class);
        long tableNativePtr = table.getNativePtr();
        FormPropertyDataRequestColumnInfo columnInfo = (FormPropertyDataRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$Address1 = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$Address1();
            if (realmGet$Address1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Address1ColKey, objKey, realmGet$Address1, false);
            }
            String realmGet$Address = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$Address();
            if (realmGet$Address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
            }
            String realmGet$PlaceRef = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$PlaceRef();
            if (realmGet$PlaceRef != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PlaceRefColKey, objKey, realmGet$PlaceRef, false);
            }
            String realmGet$LocationType = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$LocationType();
            if (realmGet$LocationType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocationTypeColKey, objKey, realmGet$LocationType, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class);
        long tableNativePtr = table.getNativePtr();
        FormPropertyDataRequestColumnInfo columnInfo = (FormPropertyDataRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$Address1 = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$Address1();
        if (realmGet$Address1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Address1ColKey, objKey, realmGet$Address1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Address1ColKey, objKey, false);
        }
        String realmGet$Address = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, objKey, false);
        }
        String realmGet$PlaceRef = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$PlaceRef();
        if (realmGet$PlaceRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PlaceRefColKey, objKey, realmGet$PlaceRef, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PlaceRefColKey, objKey, false);
        }
        String realmGet$LocationType = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$LocationType();
        if (realmGet$LocationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationTypeColKey, objKey, realmGet$LocationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LocationTypeColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class);
        long tableNativePtr = table.getNativePtr();
        FormPropertyDataRequestColumnInfo columnInfo = (FormPropertyDataRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$Address1 = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$Address1();
            if (realmGet$Address1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Address1ColKey, objKey, realmGet$Address1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Address1ColKey, objKey, false);
            }
            String realmGet$Address = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$Address();
            if (realmGet$Address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, objKey, false);
            }
            String realmGet$PlaceRef = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$PlaceRef();
            if (realmGet$PlaceRef != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PlaceRefColKey, objKey, realmGet$PlaceRef, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PlaceRefColKey, objKey, false);
            }
            String realmGet$LocationType = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) object).realmGet$LocationType();
            if (realmGet$LocationType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocationTypeColKey, objKey, realmGet$LocationType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LocationTypeColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest createDetachedCopy(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$Address1(realmSource.realmGet$Address1());
        unmanagedCopy.realmSet$Address(realmSource.realmGet$Address());
        unmanagedCopy.realmSet$PlaceRef(realmSource.realmGet$PlaceRef());
        unmanagedCopy.realmSet$LocationType(realmSource.realmGet$LocationType());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormPropertyDataRequest = proxy[");
        stringBuilder.append("{Address1:");
        stringBuilder.append(realmGet$Address1() != null ? realmGet$Address1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Address:");
        stringBuilder.append(realmGet$Address() != null ? realmGet$Address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PlaceRef:");
        stringBuilder.append(realmGet$PlaceRef() != null ? realmGet$PlaceRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LocationType:");
        stringBuilder.append(realmGet$LocationType() != null ? realmGet$LocationType() : "null");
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
        uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy aFormPropertyDataRequest = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFormPropertyDataRequest.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFormPropertyDataRequest.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aFormPropertyDataRequest.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
