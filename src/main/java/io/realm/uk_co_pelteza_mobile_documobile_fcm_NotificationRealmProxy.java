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
 * Proxy of uk.co.pelteza.mobile.documobile.fcm.Notification in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy extends uk.co.pelteza.mobile.documobile.fcm.Notification
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface {

    static final class NotificationColumnInfo extends ColumnInfo {
        long idColKey;
        long notificationMessageColKey;
        long dataMapColKey;

        NotificationColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Notification");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.notificationMessageColKey = addColumnDetails("notificationMessage", "notificationMessage", objectSchemaInfo);
            this.dataMapColKey = addColumnDetails("dataMap", "dataMap", objectSchemaInfo);
        }

        NotificationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NotificationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NotificationColumnInfo src = (NotificationColumnInfo) rawSrc;
            final NotificationColumnInfo dst = (NotificationColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.notificationMessageColKey = src.notificationMessageColKey;
            dst.dataMapColKey = src.dataMapColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private NotificationColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.fcm.Notification> proxyState;
    private RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> dataMapRealmList;

    uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NotificationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.fcm.Notification>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @Override
    public uk.co.pelteza.mobile.documobile.fcm.NotificationMessage realmGet$notificationMessage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.notificationMessageColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(uk.co.pelteza.mobile.documobile.fcm.NotificationMessage.class, proxyState.getRow$realm().getLink(columnInfo.notificationMessageColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$notificationMessage(uk.co.pelteza.mobile.documobile.fcm.NotificationMessage value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("notificationMessage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Table#nullifyLink() does not support default value. Just using Row.
                row.nullifyLink(columnInfo.notificationMessageColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.notificationMessageColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.notificationMessageColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.notificationMessageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> realmGet$dataMap() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dataMapRealmList != null) {
            return dataMapRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dataMapColKey);
            dataMapRealmList = new RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry>(uk.co.pelteza.mobile.documobile.fcm.MapEntry.class, osList, proxyState.getRealm$realm());
            return dataMapRealmList;
        }
    }

    @Override
    public void realmSet$dataMap(RealmList rawValue) {
        // The model declares this list raw.
        RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> value = rawValue;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dataMap")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry>();
                for (uk.co.pelteza.mobile.documobile.fcm.MapEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dataMapColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.fcm.MapEntry linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.fcm.MapEntry linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Notification", false, 3, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "notificationMessage", RealmFieldType.OBJECT, "NotificationMessage");
        builder.addPersistedLinkProperty(NO_ALIAS, "dataMap", RealmFieldType.LIST, "MapEntry");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static NotificationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NotificationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Notification";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Notification";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.fcm.Notification createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        uk.co.pelteza.mobile.documobile.fcm.Notification obj = null;
        if (obj == null) {
            if (json.has("notificationMessage")) {
                excludeFields.add("notificationMessage");
            }
            if (json.has("dataMap")) {
                excludeFields.add("dataMap");
            }
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.fcm.Notification.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((java.lang.String) json.getString("id"));
            }
        }
        if (json.has("notificationMessage")) {
            if (json.isNull("notificationMessage")) {
                objProxy.realmSet$notificationMessage(null);
            } else {
                uk.co.pelteza.mobile.documobile.fcm.NotificationMessage notificationMessageObj = uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("notificationMessage"), update);
                objProxy.realmSet$notificationMessage(notificationMessageObj);
            }
        }
        if (json.has("dataMap")) {
            if (json.isNull("dataMap")) {
                objProxy.realmSet$dataMap(null);
            } else {
                objProxy.realmGet$dataMap().clear();
                JSONArray array = json.getJSONArray("dataMap");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.fcm.MapEntry item = uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$dataMap().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.fcm.Notification createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.fcm.Notification obj = new uk.co.pelteza.mobile.documobile.fcm.Notification();
        final uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("notificationMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notificationMessage(null);
                } else {
                    uk.co.pelteza.mobile.documobile.fcm.NotificationMessage notificationMessageObj = uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$notificationMessage(notificationMessageObj);
                }
            } else if (name.equals("dataMap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataMap(null);
                } else {
                    objProxy.realmSet$dataMap(new RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.fcm.MapEntry item = uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$dataMap().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.fcm.Notification.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy obj = new uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.fcm.Notification copyOrUpdate(Realm realm, NotificationColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.fcm.Notification object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.fcm.Notification) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.fcm.Notification copy(Realm realm, NotificationColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.fcm.Notification newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.fcm.Notification) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.fcm.Notification.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        uk.co.pelteza.mobile.documobile.fcm.NotificationMessage notificationMessageObj = unmanagedSource.realmGet$notificationMessage();
        if (notificationMessageObj == null) {
            managedCopy.realmSet$notificationMessage(null);
        } else {
            uk.co.pelteza.mobile.documobile.fcm.NotificationMessage cachenotificationMessage = (uk.co.pelteza.mobile.documobile.fcm.NotificationMessage) cache.get(notificationMessageObj);
            if (cachenotificationMessage != null) {
                managedCopy.realmSet$notificationMessage(cachenotificationMessage);
            } else {
                managedCopy.realmSet$notificationMessage(uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.NotificationMessageColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.fcm.NotificationMessage.class), notificationMessageObj, update, cache, flags));
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> dataMapUnmanagedList = unmanagedSource.realmGet$dataMap();
        if (dataMapUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> dataMapManagedList = managedCopy.realmGet$dataMap();
            dataMapManagedList.clear();
            for (int i = 0; i < dataMapUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.fcm.MapEntry dataMapUnmanagedItem = dataMapUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.fcm.MapEntry cachedataMap = (uk.co.pelteza.mobile.documobile.fcm.MapEntry) cache.get(dataMapUnmanagedItem);
                if (cachedataMap != null) {
                    dataMapManagedList.add(cachedataMap);
                } else {
                    dataMapManagedList.add(uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.MapEntryColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.fcm.MapEntry.class), dataMapUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.fcm.Notification object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.fcm.Notification.class);
        long tableNativePtr = table.getNativePtr();
        NotificationColumnInfo columnInfo = (NotificationColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.fcm.Notification.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }
        
        uk.co.pelteza.mobile.documobile.fcm.NotificationMessage notificationMessageObj = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$notificationMessage();
        if (notificationMessageObj != null) {
            Long cachenotificationMessage = cache.get(notificationMessageObj);
            if (cachenotificationMessage == null) {
                cachenotificationMessage = uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.insert(realm, notificationMessageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.notificationMessageColKey, objKey, cachenotificationMessage, false);
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> dataMapList = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$dataMap();
        if (dataMapList != null) {
            OsList dataMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dataMapColKey);
            for (uk.co.pelteza.mobile.documobile.fcm.MapEntry dataMapItem : dataMapList) {
                Long cacheItemIndexdataMap = cache.get(dataMapItem);
                if (cacheItemIndexdataMap == null) {
                    cacheItemIndexdataMap = uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insert(realm, dataMapItem, cache);
                }
                dataMapOsList.addRow(cacheItemIndexdataMap);
            }
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.fcm.Notification.class);
        long tableNativePtr = table.getNativePtr();
        NotificationColumnInfo columnInfo = (NotificationColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.fcm.Notification.class);
        uk.co.pelteza.mobile.documobile.fcm.Notification object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.fcm.Notification) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            }
            
            uk.co.pelteza.mobile.documobile.fcm.NotificationMessage notificationMessageObj = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$notificationMessage();
            if (notificationMessageObj != null) {
                Long cachenotificationMessage = cache.get(notificationMessageObj);
                if (cachenotificationMessage == null) {
                    cachenotificationMessage = uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.insert(realm, notificationMessageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.notificationMessageColKey, objKey, cachenotificationMessage, false);
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> dataMapList = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$dataMap();
            if (dataMapList != null) {
                OsList dataMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dataMapColKey);
                for (uk.co.pelteza.mobile.documobile.fcm.MapEntry dataMapItem : dataMapList) {
                    Long cacheItemIndexdataMap = cache.get(dataMapItem);
                    if (cacheItemIndexdataMap == null) {
                        cacheItemIndexdataMap = uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insert(realm, dataMapItem, cache);
                    }
                    dataMapOsList.addRow(cacheItemIndexdataMap);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.fcm.Notification object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.fcm.Notification.class);
        long tableNativePtr = table.getNativePtr();
        NotificationColumnInfo columnInfo = (NotificationColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.fcm.Notification.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        
        uk.co.pelteza.mobile.documobile.fcm.NotificationMessage notificationMessageObj = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$notificationMessage();
        if (notificationMessageObj != null) {
            Long cachenotificationMessage = cache.get(notificationMessageObj);
            if (cachenotificationMessage == null) {
                cachenotificationMessage = uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.insertOrUpdate(realm, notificationMessageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.notificationMessageColKey, objKey, cachenotificationMessage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.notificationMessageColKey, objKey);
        }
        
        OsList dataMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dataMapColKey);
        RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> dataMapList = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$dataMap();
        if (dataMapList != null && dataMapList.size() == dataMapOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = dataMapList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.fcm.MapEntry dataMapItem = dataMapList.get(i);
                Long cacheItemIndexdataMap = cache.get(dataMapItem);
                if (cacheItemIndexdataMap == null) {
                    cacheItemIndexdataMap = uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insertOrUpdate(realm, dataMapItem, cache);
                }
                dataMapOsList.setRow(i, cacheItemIndexdataMap);
            }
        } else {
            dataMapOsList.removeAll();
            if (dataMapList != null) {
                for (uk.co.pelteza.mobile.documobile.fcm.MapEntry dataMapItem : dataMapList) {
                    Long cacheItemIndexdataMap = cache.get(dataMapItem);
                    if (cacheItemIndexdataMap == null) {
                        cacheItemIndexdataMap = uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insertOrUpdate(realm, dataMapItem, cache);
                    }
                    dataMapOsList.addRow(cacheItemIndexdataMap);
                }
            }
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.fcm.Notification.class);
        long tableNativePtr = table.getNativePtr();
        NotificationColumnInfo columnInfo = (NotificationColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.fcm.Notification.class);
        uk.co.pelteza.mobile.documobile.fcm.Notification object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.fcm.Notification) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            
            uk.co.pelteza.mobile.documobile.fcm.NotificationMessage notificationMessageObj = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$notificationMessage();
            if (notificationMessageObj != null) {
                Long cachenotificationMessage = cache.get(notificationMessageObj);
                if (cachenotificationMessage == null) {
                    cachenotificationMessage = uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.insertOrUpdate(realm, notificationMessageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.notificationMessageColKey, objKey, cachenotificationMessage, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.notificationMessageColKey, objKey);
            }
            
            OsList dataMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dataMapColKey);
            RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> dataMapList = ((uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) object).realmGet$dataMap();
            if (dataMapList != null && dataMapList.size() == dataMapOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = dataMapList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.fcm.MapEntry dataMapItem = dataMapList.get(i);
                    Long cacheItemIndexdataMap = cache.get(dataMapItem);
                    if (cacheItemIndexdataMap == null) {
                        cacheItemIndexdataMap = uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insertOrUpdate(realm, dataMapItem, cache);
                    }
                    dataMapOsList.setRow(i, cacheItemIndexdataMap);
                }
            } else {
                dataMapOsList.removeAll();
                if (dataMapList != null) {
                    for (uk.co.pelteza.mobile.documobile.fcm.MapEntry dataMapItem : dataMapList) {
                        Long cacheItemIndexdataMap = cache.get(dataMapItem);
                        if (cacheItemIndexdataMap == null) {
                            cacheItemIndexdataMap = uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insertOrUpdate(realm, dataMapItem, cache);
                        }
                        dataMapOsList.addRow(cacheItemIndexdataMap);
                    }
                }
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.fcm.Notification createDetachedCopy(uk.co.pelteza.mobile.documobile.fcm.Notification realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.fcm.Notification unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.fcm.Notification();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.fcm.Notification) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.fcm.Notification) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of notificationMessage
        unmanagedCopy.realmSet$notificationMessage(uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.createDetachedCopy(realmSource.realmGet$notificationMessage(), currentDepth + 1, maxDepth, cache));

        // Deep copy of dataMap
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$dataMap(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> manageddataMapList = realmSource.realmGet$dataMap();
            RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry> unmanageddataMapList = new RealmList<uk.co.pelteza.mobile.documobile.fcm.MapEntry>();
            unmanagedCopy.realmSet$dataMap(unmanageddataMapList);
            int nextDepth = currentDepth + 1;
            int size = manageddataMapList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.fcm.MapEntry item = uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.createDetachedCopy(manageddataMapList.get(i), nextDepth, maxDepth, cache);
                unmanageddataMapList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Notification = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationMessage:");
        stringBuilder.append(realmGet$notificationMessage() != null ? "NotificationMessage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataMap:");
        stringBuilder.append("RealmList<MapEntry>[").append(realmGet$dataMap().size()).append("]");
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
        uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy aNotification = (uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aNotification.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNotification.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aNotification.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
