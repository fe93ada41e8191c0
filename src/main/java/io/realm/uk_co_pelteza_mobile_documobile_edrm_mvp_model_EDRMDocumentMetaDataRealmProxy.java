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
 * Proxy of uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy extends uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface {

    static final class EDRMDocumentMetaDataColumnInfo extends ColumnInfo {
        long fieldIdColKey;
        long fieldTypeColKey;
        long dataTypeColKey;
        long auditNameColKey;
        long nameColKey;
        long captionColKey;
        long formatColKey;
        long orderByColKey;
        long hiddenColKey;
        long strValueColKey;

        EDRMDocumentMetaDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EDRMDocumentMetaData");
            this.fieldIdColKey = addColumnDetails("fieldId", "fieldId", objectSchemaInfo);
            this.fieldTypeColKey = addColumnDetails("fieldType", "fieldType", objectSchemaInfo);
            this.dataTypeColKey = addColumnDetails("dataType", "dataType", objectSchemaInfo);
            this.auditNameColKey = addColumnDetails("auditName", "auditName", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.captionColKey = addColumnDetails("caption", "caption", objectSchemaInfo);
            this.formatColKey = addColumnDetails("format", "format", objectSchemaInfo);
            this.orderByColKey = addColumnDetails("orderBy", "orderBy", objectSchemaInfo);
            this.hiddenColKey = addColumnDetails("hidden", "hidden", objectSchemaInfo);
            this.strValueColKey = addColumnDetails("strValue", "strValue", objectSchemaInfo);
        }

        EDRMDocumentMetaDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EDRMDocumentMetaDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EDRMDocumentMetaDataColumnInfo src = (EDRMDocumentMetaDataColumnInfo) rawSrc;
            final EDRMDocumentMetaDataColumnInfo dst = (EDRMDocumentMetaDataColumnInfo) rawDst;
            dst.fieldIdColKey = src.fieldIdColKey;
            dst.fieldTypeColKey = src.fieldTypeColKey;
            dst.dataTypeColKey = src.dataTypeColKey;
            dst.auditNameColKey = src.auditNameColKey;
            dst.nameColKey = src.nameColKey;
            dst.captionColKey = src.captionColKey;
            dst.formatColKey = src.formatColKey;
            dst.orderByColKey = src.orderByColKey;
            dst.hiddenColKey = src.hiddenColKey;
            dst.strValueColKey = src.strValueColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private EDRMDocumentMetaDataColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> proxyState;

    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EDRMDocumentMetaDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldIdColKey);
    }

    @Override
    public void realmSet$fieldId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is not applied.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'fieldId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$fieldType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fieldTypeColKey);
    }

    @Override
    public void realmSet$fieldType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fieldTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fieldTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$dataType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dataTypeColKey);
    }

    @Override
    public void realmSet$dataType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dataTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dataTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$auditName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.auditNameColKey);
    }

    @Override
    public void realmSet$auditName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.auditNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.auditNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auditNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.auditNameColKey, value);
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
    public String realmGet$format() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.formatColKey);
    }

    @Override
    public void realmSet$format(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formatColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.formatColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formatColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.formatColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$orderBy() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderByColKey);
    }

    @Override
    public void realmSet$orderBy(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderByColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderByColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hidden() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hiddenColKey);
    }

    @Override
    public void realmSet$hidden(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hiddenColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hiddenColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strValueColKey);
    }

    @Override
    public void realmSet$strValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strValueColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.strValueColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strValueColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strValueColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EDRMDocumentMetaData", false, 10, 0);
        builder.addPersistedProperty(NO_ALIAS, "fieldId", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "fieldType", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "dataType", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "auditName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "caption", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "format", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "orderBy", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "hidden", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "strValue", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static EDRMDocumentMetaDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EDRMDocumentMetaDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "EDRMDocumentMetaData";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EDRMDocumentMetaData";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData obj = null;
        if (update) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
            EDRMDocumentMetaDataColumnInfo columnInfo = (EDRMDocumentMetaDataColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
            long pkColumnKey = columnInfo.fieldIdColKey;
            long objKey = Table.NO_MATCH;
            if (json.isNull("fieldId")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("fieldId"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("fieldId")) {
                if (json.isNull("fieldId")) {
                    obj = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class, null, true, excludeFields);
                } else {
                    obj = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class, json.getString("fieldId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'fieldId'.");
            }
        }

        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) obj;
        if (json.has("fieldType")) {
            if (json.isNull("fieldType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fieldType' to null.");
            } else {
                objProxy.realmSet$fieldType((int) json.getInt("fieldType"));
            }
        }
        if (json.has("dataType")) {
            if (json.isNull("dataType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataType' to null.");
            } else {
                objProxy.realmSet$dataType((int) json.getInt("dataType"));
            }
        }
        if (json.has("auditName")) {
            if (json.isNull("auditName")) {
                objProxy.realmSet$auditName(null);
            } else {
                objProxy.realmSet$auditName((java.lang.String) json.getString("auditName"));
            }
        }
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
        if (json.has("format")) {
            if (json.isNull("format")) {
                objProxy.realmSet$format(null);
            } else {
                objProxy.realmSet$format((java.lang.String) json.getString("format"));
            }
        }
        if (json.has("orderBy")) {
            if (json.isNull("orderBy")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderBy' to null.");
            } else {
                objProxy.realmSet$orderBy((int) json.getInt("orderBy"));
            }
        }
        if (json.has("hidden")) {
            if (json.isNull("hidden")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hidden' to null.");
            } else {
                objProxy.realmSet$hidden((boolean) json.getBoolean("hidden"));
            }
        }
        if (json.has("strValue")) {
            if (json.isNull("strValue")) {
                objProxy.realmSet$strValue(null);
            } else {
                objProxy.realmSet$strValue((java.lang.String) json.getString("strValue"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData obj = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("fieldId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fieldId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fieldId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("fieldType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fieldType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fieldType' to null.");
                }
            } else if (name.equals("dataType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dataType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataType' to null.");
                }
            } else if (name.equals("auditName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auditName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$auditName(null);
                }
            } else if (name.equals("name")) {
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
            } else if (name.equals("format")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$format((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$format(null);
                }
            } else if (name.equals("orderBy")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orderBy((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderBy' to null.");
                }
            } else if (name.equals("hidden")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hidden((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hidden' to null.");
                }
            } else if (name.equals("strValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strValue((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strValue(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'fieldId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData copyOrUpdate(Realm realm, EDRMDocumentMetaDataColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
            long pkColumnKey = columnInfo.fieldIdColKey;
            String value = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$fieldId();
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
                    realmObject = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData copy(Realm realm, EDRMDocumentMetaDataColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.fieldIdColKey, unmanagedSource.realmGet$fieldId());
        builder.addInteger(columnInfo.fieldTypeColKey, unmanagedSource.realmGet$fieldType());
        builder.addInteger(columnInfo.dataTypeColKey, unmanagedSource.realmGet$dataType());
        builder.addString(columnInfo.auditNameColKey, unmanagedSource.realmGet$auditName());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.captionColKey, unmanagedSource.realmGet$caption());
        builder.addString(columnInfo.formatColKey, unmanagedSource.realmGet$format());
        builder.addInteger(columnInfo.orderByColKey, unmanagedSource.realmGet$orderBy());
        builder.addBoolean(columnInfo.hiddenColKey, unmanagedSource.realmGet$hidden());
        builder.addString(columnInfo.strValueColKey, unmanagedSource.realmGet$strValue());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentMetaDataColumnInfo columnInfo = (EDRMDocumentMetaDataColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
        long pkColumnKey = columnInfo.fieldIdColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$fieldId();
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
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldTypeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$fieldType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$dataType(), false);
        String realmGet$auditName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$auditName();
        if (realmGet$auditName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditNameColKey, objKey, realmGet$auditName, false);
        }
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
        }
        String realmGet$format = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$format();
        if (realmGet$format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatColKey, objKey, realmGet$format, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderByColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$orderBy(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$hidden(), false);
        String realmGet$strValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$strValue();
        if (realmGet$strValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strValueColKey, objKey, realmGet$strValue, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentMetaDataColumnInfo columnInfo = (EDRMDocumentMetaDataColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
        long pkColumnKey = columnInfo.fieldIdColKey;
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$fieldId();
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
            Table.nativeSetLong(tableNativePtr, columnInfo.fieldTypeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$fieldType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$dataType(), false);
            String realmGet$auditName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$auditName();
            if (realmGet$auditName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auditNameColKey, objKey, realmGet$auditName, false);
            }
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
            }
            String realmGet$format = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$format();
            if (realmGet$format != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formatColKey, objKey, realmGet$format, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderByColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$orderBy(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$hidden(), false);
            String realmGet$strValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$strValue();
            if (realmGet$strValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.strValueColKey, objKey, realmGet$strValue, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentMetaDataColumnInfo columnInfo = (EDRMDocumentMetaDataColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
        long pkColumnKey = columnInfo.fieldIdColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$fieldId();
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
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldTypeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$fieldType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$dataType(), false);
        String realmGet$auditName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$auditName();
        if (realmGet$auditName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditNameColKey, objKey, realmGet$auditName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auditNameColKey, objKey, false);
        }
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, objKey, false);
        }
        String realmGet$format = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$format();
        if (realmGet$format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatColKey, objKey, realmGet$format, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formatColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderByColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$orderBy(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$hidden(), false);
        String realmGet$strValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$strValue();
        if (realmGet$strValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strValueColKey, objKey, realmGet$strValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strValueColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentMetaDataColumnInfo columnInfo = (EDRMDocumentMetaDataColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
        long pkColumnKey = columnInfo.fieldIdColKey;
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$fieldId();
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
            Table.nativeSetLong(tableNativePtr, columnInfo.fieldTypeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$fieldType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$dataType(), false);
            String realmGet$auditName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$auditName();
            if (realmGet$auditName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auditNameColKey, objKey, realmGet$auditName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.auditNameColKey, objKey, false);
            }
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, objKey, false);
            }
            String realmGet$format = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$format();
            if (realmGet$format != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formatColKey, objKey, realmGet$format, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formatColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderByColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$orderBy(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$hidden(), false);
            String realmGet$strValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) object).realmGet$strValue();
            if (realmGet$strValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.strValueColKey, objKey, realmGet$strValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.strValueColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData createDetachedCopy(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$fieldId(realmSource.realmGet$fieldId());
        unmanagedCopy.realmSet$fieldType(realmSource.realmGet$fieldType());
        unmanagedCopy.realmSet$dataType(realmSource.realmGet$dataType());
        unmanagedCopy.realmSet$auditName(realmSource.realmGet$auditName());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$caption(realmSource.realmGet$caption());
        unmanagedCopy.realmSet$format(realmSource.realmGet$format());
        unmanagedCopy.realmSet$orderBy(realmSource.realmGet$orderBy());
        unmanagedCopy.realmSet$hidden(realmSource.realmGet$hidden());
        unmanagedCopy.realmSet$strValue(realmSource.realmGet$strValue());

        return unmanagedObject;
    }

    static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData update(Realm realm, EDRMDocumentMetaDataColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData realmObject, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxyInterface) newObject;
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.fieldIdColKey, realmObjectSource.realmGet$fieldId());
        builder.addInteger(columnInfo.fieldTypeColKey, realmObjectSource.realmGet$fieldType());
        builder.addInteger(columnInfo.dataTypeColKey, realmObjectSource.realmGet$dataType());
        builder.addString(columnInfo.auditNameColKey, realmObjectSource.realmGet$auditName());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.captionColKey, realmObjectSource.realmGet$caption());
        builder.addString(columnInfo.formatColKey, realmObjectSource.realmGet$format());
        builder.addInteger(columnInfo.orderByColKey, realmObjectSource.realmGet$orderBy());
        builder.addBoolean(columnInfo.hiddenColKey, realmObjectSource.realmGet$hidden());
        builder.addString(columnInfo.strValueColKey, realmObjectSource.realmGet$strValue());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EDRMDocumentMetaData = proxy[");
        stringBuilder.append("{fieldId:");
        stringBuilder.append(realmGet$fieldId() != null ? realmGet$fieldId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldType:");
        stringBuilder.append(realmGet$fieldType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataType:");
        stringBuilder.append(realmGet$dataType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auditName:");
        stringBuilder.append(realmGet$auditName() != null ? realmGet$auditName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption() != null ? realmGet$caption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format:");
        stringBuilder.append(realmGet$format() != null ? realmGet$format() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderBy:");
        stringBuilder.append(realmGet$orderBy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hidden:");
        stringBuilder.append(realmGet$hidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strValue:");
        stringBuilder.append(realmGet$strValue() != null ? realmGet$strValue() : "null");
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
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy aEDRMDocumentMetaData = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEDRMDocumentMetaData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEDRMDocumentMetaData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEDRMDocumentMetaData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
