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
 * Proxy of uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy extends uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface {

    static final class EDRMContentTypeColumnInfo extends ColumnInfo {
        long nameColKey;
        long captionColKey;
        long idColKey;
        long entityIdColKey;
        long retentionPoliciesColKey;
        long rowVersionColKey;
        long linksColKey;

        EDRMContentTypeColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EDRMContentType");
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.captionColKey = addColumnDetails("caption", "caption", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.entityIdColKey = addColumnDetails("entityId", "entityId", objectSchemaInfo);
            this.retentionPoliciesColKey = addColumnDetails("retentionPolicies", "retentionPolicies", objectSchemaInfo);
            this.rowVersionColKey = addColumnDetails("rowVersion", "rowVersion", objectSchemaInfo);
            this.linksColKey = addColumnDetails("links", "links", objectSchemaInfo);
        }

        EDRMContentTypeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EDRMContentTypeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EDRMContentTypeColumnInfo src = (EDRMContentTypeColumnInfo) rawSrc;
            final EDRMContentTypeColumnInfo dst = (EDRMContentTypeColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.captionColKey = src.captionColKey;
            dst.idColKey = src.idColKey;
            dst.entityIdColKey = src.entityIdColKey;
            dst.retentionPoliciesColKey = src.retentionPoliciesColKey;
            dst.rowVersionColKey = src.rowVersionColKey;
            dst.linksColKey = src.linksColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private EDRMContentTypeColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType> proxyState;
    private RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksRealmList;

    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EDRMContentTypeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$caption() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.captionColKey);
    }

    @Override
    public void realmSet$caption(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.captionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.captionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.captionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.captionColKey, value);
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
            // default value of the primary key field is not applied.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$entityId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.entityIdColKey);
    }

    @Override
    public void realmSet$entityId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.entityIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.entityIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.entityIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.entityIdColKey, value);
    }

    @Override
    public uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies realmGet$retentionPolicies() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.retentionPoliciesColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class, proxyState.getRow$realm().getLink(columnInfo.retentionPoliciesColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$retentionPolicies(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("retentionPolicies")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Table#nullifyLink() does not support default value. Just using Row.
                row.nullifyLink(columnInfo.retentionPoliciesColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.retentionPoliciesColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.retentionPoliciesColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.retentionPoliciesColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rowVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rowVersionColKey);
    }

    @Override
    public void realmSet$rowVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rowVersionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rowVersionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rowVersionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rowVersionColKey, value);
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> realmGet$links() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (linksRealmList != null) {
            return linksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksColKey);
            linksRealmList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class, osList, proxyState.getRealm$realm());
            return linksRealmList;
        }
    }

    @Override
    public void realmSet$links(RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("links")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>();
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EDRMContentType", false, 7, 0);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "caption", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "entityId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "retentionPolicies", RealmFieldType.OBJECT, "EdrmRetentionPolicies");
        builder.addPersistedProperty(NO_ALIAS, "rowVersion", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "links", RealmFieldType.LIST, "EDRMLink");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static EDRMContentTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EDRMContentTypeColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "EDRMContentType";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EDRMContentType";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType obj = null;
        if (update) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
            EDRMContentTypeColumnInfo columnInfo = (EDRMContentTypeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
            long pkColumnKey = columnInfo.idColKey;
            long objKey = Table.NO_MATCH;
            if (json.isNull("id")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("retentionPolicies")) {
                excludeFields.add("retentionPolicies");
            }
            if (json.has("links")) {
                excludeFields.add("links");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class, null, true, excludeFields);
                } else {
                    obj = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                objProxy.realmSet$caption(null);
            } else {
                objProxy.realmSet$caption((java.lang.String) json.getString("caption"));
            }
        }
        if (json.has("entityId")) {
            if (json.isNull("entityId")) {
                objProxy.realmSet$entityId(null);
            } else {
                objProxy.realmSet$entityId((java.lang.String) json.getString("entityId"));
            }
        }
        if (json.has("retentionPolicies")) {
            if (json.isNull("retentionPolicies")) {
                objProxy.realmSet$retentionPolicies(null);
            } else {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies retentionPoliciesObj = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("retentionPolicies"), update);
                objProxy.realmSet$retentionPolicies(retentionPoliciesObj);
            }
        }
        if (json.has("rowVersion")) {
            if (json.isNull("rowVersion")) {
                objProxy.realmSet$rowVersion(null);
            } else {
                objProxy.realmSet$rowVersion((java.lang.String) json.getString("rowVersion"));
            }
        }
        if (json.has("links")) {
            if (json.isNull("links")) {
                objProxy.realmSet$links(null);
            } else {
                objProxy.realmGet$links().clear();
                JSONArray array = json.getJSONArray("links");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$links().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType obj = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("caption")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$caption((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$caption(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("entityId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$entityId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$entityId(null);
                }
            } else if (name.equals("retentionPolicies")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$retentionPolicies(null);
                } else {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies retentionPoliciesObj = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$retentionPolicies(retentionPoliciesObj);
                }
            } else if (name.equals("rowVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rowVersion((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rowVersion(null);
                }
            } else if (name.equals("links")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$links(null);
                } else {
                    objProxy.realmSet$links(new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$links().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType copyOrUpdate(Realm realm, EDRMContentTypeColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$id();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType copy(Realm realm, EDRMContentTypeColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.captionColKey, unmanagedSource.realmGet$caption());
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.entityIdColKey, unmanagedSource.realmGet$entityId());
        builder.addString(columnInfo.rowVersionColKey, unmanagedSource.realmGet$rowVersion());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies retentionPoliciesObj = unmanagedSource.realmGet$retentionPolicies();
        if (retentionPoliciesObj == null) {
            managedCopy.realmSet$retentionPolicies(null);
        } else {
            uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies cacheretentionPolicies = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies) cache.get(retentionPoliciesObj);
            if (cacheretentionPolicies != null) {
                managedCopy.realmSet$retentionPolicies(cacheretentionPolicies);
            } else {
                managedCopy.realmSet$retentionPolicies(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.EdrmRetentionPoliciesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class), retentionPoliciesObj, update, cache, flags));
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksUnmanagedList = unmanagedSource.realmGet$links();
        if (linksUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksManagedList = managedCopy.realmGet$links();
            linksManagedList.clear();
            for (int i = 0; i < linksUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksUnmanagedItem = linksUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink cachelinks = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink) cache.get(linksUnmanagedItem);
                if (cachelinks != null) {
                    linksManagedList.add(cachelinks);
                } else {
                    linksManagedList.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class), linksUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
        long tableNativePtr = table.getNativePtr();
        EDRMContentTypeColumnInfo columnInfo = (EDRMContentTypeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, objKey);
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
        }
        String realmGet$entityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$entityId();
        if (realmGet$entityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityIdColKey, objKey, realmGet$entityId, false);
        }
        
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies retentionPoliciesObj = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$retentionPolicies();
        if (retentionPoliciesObj != null) {
            Long cacheretentionPolicies = cache.get(retentionPoliciesObj);
            if (cacheretentionPolicies == null) {
                cacheretentionPolicies = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.insert(realm, retentionPoliciesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.retentionPoliciesColKey, objKey, cacheretentionPolicies, false);
        }
        String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$rowVersion();
        if (realmGet$rowVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, objKey, realmGet$rowVersion, false);
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$links();
        if (linksList != null) {
            OsList linksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linksColKey);
            for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem : linksList) {
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insert(realm, linksItem, cache);
                }
                linksOsList.addRow(cacheItemIndexlinks);
            }
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
        long tableNativePtr = table.getNativePtr();
        EDRMContentTypeColumnInfo columnInfo = (EDRMContentTypeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
        long pkColumnKey = columnInfo.idColKey;
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
            }
            String realmGet$entityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$entityId();
            if (realmGet$entityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityIdColKey, objKey, realmGet$entityId, false);
            }
            
            uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies retentionPoliciesObj = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$retentionPolicies();
            if (retentionPoliciesObj != null) {
                Long cacheretentionPolicies = cache.get(retentionPoliciesObj);
                if (cacheretentionPolicies == null) {
                    cacheretentionPolicies = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.insert(realm, retentionPoliciesObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.retentionPoliciesColKey, objKey, cacheretentionPolicies, false);
            }
            String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$rowVersion();
            if (realmGet$rowVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, objKey, realmGet$rowVersion, false);
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$links();
            if (linksList != null) {
                OsList linksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linksColKey);
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem : linksList) {
                    Long cacheItemIndexlinks = cache.get(linksItem);
                    if (cacheItemIndexlinks == null) {
                        cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insert(realm, linksItem, cache);
                    }
                    linksOsList.addRow(cacheItemIndexlinks);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
        long tableNativePtr = table.getNativePtr();
        EDRMContentTypeColumnInfo columnInfo = (EDRMContentTypeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, objKey, false);
        }
        String realmGet$entityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$entityId();
        if (realmGet$entityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityIdColKey, objKey, realmGet$entityId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entityIdColKey, objKey, false);
        }
        
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies retentionPoliciesObj = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$retentionPolicies();
        if (retentionPoliciesObj != null) {
            Long cacheretentionPolicies = cache.get(retentionPoliciesObj);
            if (cacheretentionPolicies == null) {
                cacheretentionPolicies = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.insertOrUpdate(realm, retentionPoliciesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.retentionPoliciesColKey, objKey, cacheretentionPolicies, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.retentionPoliciesColKey, objKey);
        }
        String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$rowVersion();
        if (realmGet$rowVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, objKey, realmGet$rowVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rowVersionColKey, objKey, false);
        }
        
        OsList linksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linksColKey);
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$links();
        if (linksList != null && linksList.size() == linksOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = linksList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem = linksList.get(i);
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                }
                linksOsList.setRow(i, cacheItemIndexlinks);
            }
        } else {
            linksOsList.removeAll();
            if (linksList != null) {
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem : linksList) {
                    Long cacheItemIndexlinks = cache.get(linksItem);
                    if (cacheItemIndexlinks == null) {
                        cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                    }
                    linksOsList.addRow(cacheItemIndexlinks);
                }
            }
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
        long tableNativePtr = table.getNativePtr();
        EDRMContentTypeColumnInfo columnInfo = (EDRMContentTypeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
        long pkColumnKey = columnInfo.idColKey;
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, objKey, false);
            }
            String realmGet$entityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$entityId();
            if (realmGet$entityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityIdColKey, objKey, realmGet$entityId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.entityIdColKey, objKey, false);
            }
            
            uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies retentionPoliciesObj = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$retentionPolicies();
            if (retentionPoliciesObj != null) {
                Long cacheretentionPolicies = cache.get(retentionPoliciesObj);
                if (cacheretentionPolicies == null) {
                    cacheretentionPolicies = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.insertOrUpdate(realm, retentionPoliciesObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.retentionPoliciesColKey, objKey, cacheretentionPolicies, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.retentionPoliciesColKey, objKey);
            }
            String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$rowVersion();
            if (realmGet$rowVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, objKey, realmGet$rowVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rowVersionColKey, objKey, false);
            }
            
            OsList linksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linksColKey);
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) object).realmGet$links();
            if (linksList != null && linksList.size() == linksOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = linksList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem = linksList.get(i);
                    Long cacheItemIndexlinks = cache.get(linksItem);
                    if (cacheItemIndexlinks == null) {
                        cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                    }
                    linksOsList.setRow(i, cacheItemIndexlinks);
                }
            } else {
                linksOsList.removeAll();
                if (linksList != null) {
                    for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem : linksList) {
                        Long cacheItemIndexlinks = cache.get(linksItem);
                        if (cacheItemIndexlinks == null) {
                            cacheItemIndexlinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, linksItem, cache);
                        }
                        linksOsList.addRow(cacheItemIndexlinks);
                    }
                }
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType createDetachedCopy(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$caption(realmSource.realmGet$caption());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$entityId(realmSource.realmGet$entityId());

        // Deep copy of retentionPolicies
        unmanagedCopy.realmSet$retentionPolicies(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.createDetachedCopy(realmSource.realmGet$retentionPolicies(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$rowVersion(realmSource.realmGet$rowVersion());

        // Deep copy of links
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$links(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> managedlinksList = realmSource.realmGet$links();
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> unmanagedlinksList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>();
            unmanagedCopy.realmSet$links(unmanagedlinksList);
            int nextDepth = currentDepth + 1;
            int size = managedlinksList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createDetachedCopy(managedlinksList.get(i), nextDepth, maxDepth, cache);
                unmanagedlinksList.add(item);
            }
        }

        return unmanagedObject;
    }

    static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType update(Realm realm, EDRMContentTypeColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType realmObject, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxyInterface) newObject;
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.captionColKey, realmObjectSource.realmGet$caption());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.entityIdColKey, realmObjectSource.realmGet$entityId());

        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies retentionPoliciesObj = realmObjectSource.realmGet$retentionPolicies();
        if (retentionPoliciesObj == null) {
            builder.addNull(columnInfo.retentionPoliciesColKey);
        } else {
            uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies cacheretentionPolicies = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies) cache.get(retentionPoliciesObj);
            if (cacheretentionPolicies != null) {
                builder.addObject(columnInfo.retentionPoliciesColKey, cacheretentionPolicies);
            } else {
                builder.addObject(columnInfo.retentionPoliciesColKey, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.EdrmRetentionPoliciesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class), retentionPoliciesObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.rowVersionColKey, realmObjectSource.realmGet$rowVersion());

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksUnmanagedList = realmObjectSource.realmGet$links();
        if (linksUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>();
            for (int i = 0; i < linksUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink linksItem = linksUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink cachelinks = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink) cache.get(linksItem);
                if (cachelinks != null) {
                    linksManagedCopy.add(cachelinks);
                } else {
                    linksManagedCopy.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class), linksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.linksColKey, linksManagedCopy);
        } else {
            builder.addObjectList(columnInfo.linksColKey, new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>());
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EDRMContentType = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption() != null ? realmGet$caption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityId:");
        stringBuilder.append(realmGet$entityId() != null ? realmGet$entityId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retentionPolicies:");
        stringBuilder.append(realmGet$retentionPolicies() != null ? "EdrmRetentionPolicies" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rowVersion:");
        stringBuilder.append(realmGet$rowVersion() != null ? realmGet$rowVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append("RealmList<EDRMLink>[").append(realmGet$links().size()).append("]");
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
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy aEDRMContentType = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEDRMContentType.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEDRMContentType.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEDRMContentType.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
