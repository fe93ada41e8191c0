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
 * Proxy of uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy extends uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface {

    static final class FormPeopleDataRequestColumnInfo extends ColumnInfo {
        long FullNameColKey;
        long AddressColKey;
        long PlaceRefColKey;
        long TenancyReferenceColKey;

        FormPeopleDataRequestColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormPeopleDataRequest");
            this.FullNameColKey = addColumnDetails("FullName", "FullName", objectSchemaInfo);
            this.AddressColKey = addColumnDetails("Address", "Address", objectSchemaInfo);
            this.PlaceRefColKey = addColumnDetails("PlaceRef", "PlaceRef", objectSchemaInfo);
            this.TenancyReferenceColKey = addColumnDetails("TenancyReference", "TenancyReference", objectSchemaInfo);
        }

        FormPeopleDataRequestColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FormPeopleDataRequestColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FormPeopleDataRequestColumnInfo src = (FormPeopleDataRequestColumnInfo) rawSrc;
            final FormPeopleDataRequestColumnInfo dst = (FormPeopleDataRequestColumnInfo) rawDst;
            dst.FullNameColKey = src.FullNameColKey;
            dst.AddressColKey = src.AddressColKey;
            dst.PlaceRefColKey = src.PlaceRefColKey;
            dst.TenancyReferenceColKey = src.TenancyReferenceColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private FormPeopleDataRequestColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest> proxyState;

    uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FormPeopleDataRequestColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$FullName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FullNameColKey);
    }

    @Override
    public void realmSet$FullName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FullNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FullNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FullNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FullNameColKey, value);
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
    public String realmGet$TenancyReference() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TenancyReferenceColKey);
    }

    @Override
    public void realmSet$TenancyReference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TenancyReferenceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TenancyReferenceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TenancyReferenceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TenancyReferenceColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "FormPeopleDataRequest", false, 4, 0);
        builder.addPersistedProperty(NO_ALIAS, "FullName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "Address", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "PlaceRef", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "TenancyReference", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FormPeopleDataRequestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormPeopleDataRequestColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FormPeopleDataRequest";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FormPeopleDataRequest";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest obj = null;
        if (obj == null) {
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) obj;
        if (json.has("FullName")) {
            if (json.isNull("FullName")) {
                objProxy.realmSet$FullName(null);
            } else {
                objProxy.realmSet$FullName((java.lang.String) json.getString("FullName"));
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
        if (json.has("TenancyReference")) {
            if (json.isNull("TenancyReference")) {
                objProxy.realmSet$TenancyReference(null);
            } else {
                objProxy.realmSet$TenancyReference((java.lang.String) json.getString("TenancyReference"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest obj = new uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest();
        final uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("FullName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FullName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FullName(null);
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
            } else if (name.equals("TenancyReference")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TenancyReference((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TenancyReference(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy obj = new uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest copyOrUpdate(Realm realm, FormPeopleDataRequestColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest copy(Realm realm, FormPeopleDataRequestColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.FullNameColKey, unmanagedSource.realmGet$FullName());
        builder.addString(columnInfo.AddressColKey, unmanagedSource.realmGet$Address());
        builder.addString(columnInfo.PlaceRefColKey, unmanagedSource.realmGet$PlaceRef());
        builder.addString(columnInfo.TenancyReferenceColKey, unmanagedSource.realmGet$TenancyReference());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class);
        long tableNativePtr = table.getNativePtr();
        FormPeopleDataRequestColumnInfo columnInfo = (FormPeopleDataRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$FullName = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$FullName();
        if (realmGet$FullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FullNameColKey, objKey, realmGet$FullName, false);
        }
        String realmGet$Address = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
        }
        String realmGet$PlaceRef = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$PlaceRef();
        if (realmGet$PlaceRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PlaceRefColKey, objKey, realmGet$PlaceRef, false);
        }
        String realmGet$TenancyReference = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$TenancyReference();
        if (realmGet$TenancyReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TenancyReferenceColKey, objKey, realmGet$TenancyReference, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class);
        long tableNativePtr = table.getNativePtr();
        FormPeopleDataRequestColumnInfo columnInfo = (FormPeopleDataRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$FullName = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$FullName();
            if (realmGet$FullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FullNameColKey, objKey, realmGet$FullName, false);
            }
            String realmGet$Address = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$Address();
            if (realmGet$Address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
            }
            String realmGet$PlaceRef = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$PlaceRef();
            if (realmGet$PlaceRef != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PlaceRefColKey, objKey, realmGet$PlaceRef, false);
            }
            String realmGet$TenancyReference = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$TenancyReference();
            if (realmGet$TenancyReference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TenancyReferenceColKey, objKey, realmGet$TenancyReference, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class);
        long tableNativePtr = table.getNativePtr();
        FormPeopleDataRequestColumnInfo columnInfo = (FormPeopleDataRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$FullName = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$FullName();
        if (realmGet$FullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FullNameColKey, objKey, realmGet$FullName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FullNameColKey, objKey, false);
        }
        String realmGet$Address = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, objKey, false);
        }
        String realmGet$PlaceRef = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$PlaceRef();
        if (realmGet$PlaceRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PlaceRefColKey, objKey, realmGet$PlaceRef, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PlaceRefColKey, objKey, false);
        }
        String realmGet$TenancyReference = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$TenancyReference();
        if (realmGet$TenancyReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TenancyReferenceColKey, objKey, realmGet$TenancyReference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TenancyReferenceColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class);
        long tableNativePtr = table.getNativePtr();
        FormPeopleDataRequestColumnInfo columnInfo = (FormPeopleDataRequestColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$FullName = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$FullName();
            if (realmGet$FullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FullNameColKey, objKey, realmGet$FullName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.FullNameColKey, objKey, false);
            }
            String realmGet$Address = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$Address();
            if (realmGet$Address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, objKey, false);
            }
            String realmGet$PlaceRef = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$PlaceRef();
            if (realmGet$PlaceRef != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PlaceRefColKey, objKey, realmGet$PlaceRef, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PlaceRefColKey, objKey, false);
            }
            String realmGet$TenancyReference = ((uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) object).realmGet$TenancyReference();
            if (realmGet$TenancyReference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TenancyReferenceColKey, objKey, realmGet$TenancyReference, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TenancyReferenceColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest createDetachedCopy(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$FullName(realmSource.realmGet$FullName());
        unmanagedCopy.realmSet$Address(realmSource.realmGet$Address());
        unmanagedCopy.realmSet$PlaceRef(realmSource.realmGet$PlaceRef());
        unmanagedCopy.realmSet$TenancyReference(realmSource.realmGet$TenancyReference());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormPeopleDataRequest = proxy[");
        stringBuilder.append("{FullName:");
        stringBuilder.append(realmGet$FullName() != null ? realmGet$FullName() : "null");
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
        stringBuilder.append("{TenancyReference:");
        stringBuilder.append(realmGet$TenancyReference() != null ? realmGet$TenancyReference() : "null");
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
        uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy aFormPeopleDataRequest = (uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFormPeopleDataRequest.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFormPeopleDataRequest.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aFormPeopleDataRequest.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
