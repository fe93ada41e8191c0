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
 * Proxy of uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy extends uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface {

    static final class EDRMNodeColumnInfo extends ColumnInfo {
        long idColKey;
        long nameColKey;
        long structureIdColKey;
        long parentIdColKey;
        long canReadColKey;
        long canWriteColKey;
        long childrenColKey;
        long linksColKey;

        EDRMNodeColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EDRMNode");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.structureIdColKey = addColumnDetails("structureId", "structureId", objectSchemaInfo);
            this.parentIdColKey = addColumnDetails("parentId", "parentId", objectSchemaInfo);
            this.canReadColKey = addColumnDetails("canRead", "canRead", objectSchemaInfo);
            this.canWriteColKey = addColumnDetails("canWrite", "canWrite", objectSchemaInfo);
            this.childrenColKey = addColumnDetails("children", "children", objectSchemaInfo);
            this.linksColKey = addColumnDetails("links", "links", objectSchemaInfo);
        }

        EDRMNodeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EDRMNodeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EDRMNodeColumnInfo src = (EDRMNodeColumnInfo) rawSrc;
            final EDRMNodeColumnInfo dst = (EDRMNodeColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.structureIdColKey = src.structureIdColKey;
            dst.parentIdColKey = src.parentIdColKey;
            dst.canReadColKey = src.canReadColKey;
            dst.canWriteColKey = src.canWriteColKey;
            dst.childrenColKey = src.childrenColKey;
            dst.linksColKey = src.linksColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private EDRMNodeColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> proxyState;
    private RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> childrenRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksRealmList;

    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EDRMNodeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode>(this);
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
            // default value of the primary key field is not applied.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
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
    public String realmGet$structureId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.structureIdColKey);
    }

    @Override
    public void realmSet$structureId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.structureIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.structureIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.structureIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.structureIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentIdColKey);
    }

    @Override
    public void realmSet$parentId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.parentIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.parentIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$canRead() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.canReadColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canReadColKey);
    }

    @Override
    public void realmSet$canRead(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.canReadColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.canReadColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.canReadColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.canReadColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$canWrite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.canWriteColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canWriteColKey);
    }

    @Override
    public void realmSet$canWrite(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.canWriteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.canWriteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.canWriteColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.canWriteColKey, value);
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> realmGet$children() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (childrenRealmList != null) {
            return childrenRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.childrenColKey);
            childrenRealmList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode>(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class, osList, proxyState.getRealm$realm());
            return childrenRealmList;
        }
    }

    @Override
    public void realmSet$children(RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("children")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode>();
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.childrenColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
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
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EDRMNode", false, 8, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "structureId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "parentId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "canRead", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "canWrite", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "children", RealmFieldType.LIST, "EDRMNode");
        builder.addPersistedLinkProperty(NO_ALIAS, "links", RealmFieldType.LIST, "EDRMLink");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static EDRMNodeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EDRMNodeColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "EDRMNode";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EDRMNode";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode obj = null;
        if (update) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
            EDRMNodeColumnInfo columnInfo = (EDRMNodeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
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
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("children")) {
                excludeFields.add("children");
            }
            if (json.has("links")) {
                excludeFields.add("links");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class, null, true, excludeFields);
                } else {
                    obj = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("structureId")) {
            if (json.isNull("structureId")) {
                objProxy.realmSet$structureId(null);
            } else {
                objProxy.realmSet$structureId((java.lang.String) json.getString("structureId"));
            }
        }
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                objProxy.realmSet$parentId(null);
            } else {
                objProxy.realmSet$parentId((java.lang.String) json.getString("parentId"));
            }
        }
        if (json.has("canRead")) {
            if (json.isNull("canRead")) {
                objProxy.realmSet$canRead(null);
            } else {
                objProxy.realmSet$canRead((boolean) json.getBoolean("canRead"));
            }
        }
        if (json.has("canWrite")) {
            if (json.isNull("canWrite")) {
                objProxy.realmSet$canWrite(null);
            } else {
                objProxy.realmSet$canWrite((boolean) json.getBoolean("canWrite"));
            }
        }
        if (json.has("children")) {
            if (json.isNull("children")) {
                objProxy.realmSet$children(null);
            } else {
                objProxy.realmGet$children().clear();
                JSONArray array = json.getJSONArray("children");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$children().add(item);
                }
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
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode obj = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) obj;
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
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("structureId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$structureId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$structureId(null);
                }
            } else if (name.equals("parentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$parentId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$parentId(null);
                }
            } else if (name.equals("canRead")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$canRead((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$canRead(null);
                }
            } else if (name.equals("canWrite")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$canWrite((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$canWrite(null);
                }
            } else if (name.equals("children")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$children(null);
                } else {
                    objProxy.realmSet$children(new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$children().add(item);
                    }
                    reader.endArray();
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

    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode copyOrUpdate(Realm realm, EDRMNodeColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$id();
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
                    realmObject = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode copy(Realm realm, EDRMNodeColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.structureIdColKey, unmanagedSource.realmGet$structureId());
        builder.addString(columnInfo.parentIdColKey, unmanagedSource.realmGet$parentId());
        builder.addBoolean(columnInfo.canReadColKey, unmanagedSource.realmGet$canRead());
        builder.addBoolean(columnInfo.canWriteColKey, unmanagedSource.realmGet$canWrite());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> childrenUnmanagedList = unmanagedSource.realmGet$children();
        if (childrenUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> childrenManagedList = managedCopy.realmGet$children();
            childrenManagedList.clear();
            for (int i = 0; i < childrenUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode childrenUnmanagedItem = childrenUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode cachechildren = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode) cache.get(childrenUnmanagedItem);
                if (cachechildren != null) {
                    childrenManagedList.add(cachechildren);
                } else {
                    childrenManagedList.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.EDRMNodeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class), childrenUnmanagedItem, update, cache, flags));
                }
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

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
        long tableNativePtr = table.getNativePtr();
        EDRMNodeColumnInfo columnInfo = (EDRMNodeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$id();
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
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$structureId();
        if (realmGet$structureId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, objKey, realmGet$structureId, false);
        }
        String realmGet$parentId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, objKey, realmGet$parentId, false);
        }
        Boolean realmGet$canRead = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$canRead();
        if (realmGet$canRead != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canReadColKey, objKey, realmGet$canRead, false);
        }
        Boolean realmGet$canWrite = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$canWrite();
        if (realmGet$canWrite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canWriteColKey, objKey, realmGet$canWrite, false);
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> childrenList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$children();
        if (childrenList != null) {
            OsList childrenOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.childrenColKey);
            for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode childrenItem : childrenList) {
                Long cacheItemIndexchildren = cache.get(childrenItem);
                if (cacheItemIndexchildren == null) {
                    cacheItemIndexchildren = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insert(realm, childrenItem, cache);
                }
                childrenOsList.addRow(cacheItemIndexchildren);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$links();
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
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
        long tableNativePtr = table.getNativePtr();
        EDRMNodeColumnInfo columnInfo = (EDRMNodeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
        long pkColumnKey = columnInfo.idColKey;
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$id();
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
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$structureId();
            if (realmGet$structureId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, objKey, realmGet$structureId, false);
            }
            String realmGet$parentId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$parentId();
            if (realmGet$parentId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, objKey, realmGet$parentId, false);
            }
            Boolean realmGet$canRead = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$canRead();
            if (realmGet$canRead != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canReadColKey, objKey, realmGet$canRead, false);
            }
            Boolean realmGet$canWrite = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$canWrite();
            if (realmGet$canWrite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canWriteColKey, objKey, realmGet$canWrite, false);
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> childrenList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$children();
            if (childrenList != null) {
                OsList childrenOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.childrenColKey);
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode childrenItem : childrenList) {
                    Long cacheItemIndexchildren = cache.get(childrenItem);
                    if (cacheItemIndexchildren == null) {
                        cacheItemIndexchildren = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insert(realm, childrenItem, cache);
                    }
                    childrenOsList.addRow(cacheItemIndexchildren);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$links();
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

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
        long tableNativePtr = table.getNativePtr();
        EDRMNodeColumnInfo columnInfo = (EDRMNodeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$id();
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
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$structureId();
        if (realmGet$structureId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, objKey, realmGet$structureId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.structureIdColKey, objKey, false);
        }
        String realmGet$parentId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, objKey, realmGet$parentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColKey, objKey, false);
        }
        Boolean realmGet$canRead = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$canRead();
        if (realmGet$canRead != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canReadColKey, objKey, realmGet$canRead, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.canReadColKey, objKey, false);
        }
        Boolean realmGet$canWrite = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$canWrite();
        if (realmGet$canWrite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canWriteColKey, objKey, realmGet$canWrite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.canWriteColKey, objKey, false);
        }
        
        OsList childrenOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.childrenColKey);
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> childrenList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$children();
        if (childrenList != null && childrenList.size() == childrenOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = childrenList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode childrenItem = childrenList.get(i);
                Long cacheItemIndexchildren = cache.get(childrenItem);
                if (cacheItemIndexchildren == null) {
                    cacheItemIndexchildren = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                }
                childrenOsList.setRow(i, cacheItemIndexchildren);
            }
        } else {
            childrenOsList.removeAll();
            if (childrenList != null) {
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode childrenItem : childrenList) {
                    Long cacheItemIndexchildren = cache.get(childrenItem);
                    if (cacheItemIndexchildren == null) {
                        cacheItemIndexchildren = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                    }
                    childrenOsList.addRow(cacheItemIndexchildren);
                }
            }
        }
        
        OsList linksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linksColKey);
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$links();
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
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
        long tableNativePtr = table.getNativePtr();
        EDRMNodeColumnInfo columnInfo = (EDRMNodeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
        long pkColumnKey = columnInfo.idColKey;
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$id();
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
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$structureId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$structureId();
            if (realmGet$structureId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.structureIdColKey, objKey, realmGet$structureId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.structureIdColKey, objKey, false);
            }
            String realmGet$parentId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$parentId();
            if (realmGet$parentId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parentIdColKey, objKey, realmGet$parentId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColKey, objKey, false);
            }
            Boolean realmGet$canRead = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$canRead();
            if (realmGet$canRead != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canReadColKey, objKey, realmGet$canRead, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.canReadColKey, objKey, false);
            }
            Boolean realmGet$canWrite = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$canWrite();
            if (realmGet$canWrite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canWriteColKey, objKey, realmGet$canWrite, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.canWriteColKey, objKey, false);
            }
            
            OsList childrenOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.childrenColKey);
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> childrenList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$children();
            if (childrenList != null && childrenList.size() == childrenOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = childrenList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode childrenItem = childrenList.get(i);
                    Long cacheItemIndexchildren = cache.get(childrenItem);
                    if (cacheItemIndexchildren == null) {
                        cacheItemIndexchildren = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                    }
                    childrenOsList.setRow(i, cacheItemIndexchildren);
                }
            } else {
                childrenOsList.removeAll();
                if (childrenList != null) {
                    for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode childrenItem : childrenList) {
                        Long cacheItemIndexchildren = cache.get(childrenItem);
                        if (cacheItemIndexchildren == null) {
                            cacheItemIndexchildren = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                        }
                        childrenOsList.addRow(cacheItemIndexchildren);
                    }
                }
            }
            
            OsList linksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linksColKey);
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) object).realmGet$links();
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

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode createDetachedCopy(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$structureId(realmSource.realmGet$structureId());
        unmanagedCopy.realmSet$parentId(realmSource.realmGet$parentId());
        unmanagedCopy.realmSet$canRead(realmSource.realmGet$canRead());
        unmanagedCopy.realmSet$canWrite(realmSource.realmGet$canWrite());

        // Deep copy of children
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$children(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> managedchildrenList = realmSource.realmGet$children();
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> unmanagedchildrenList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode>();
            unmanagedCopy.realmSet$children(unmanagedchildrenList);
            int nextDepth = currentDepth + 1;
            int size = managedchildrenList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.createDetachedCopy(managedchildrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedchildrenList.add(item);
            }
        }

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

    static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode update(Realm realm, EDRMNodeColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode realmObject, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface) newObject;
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.structureIdColKey, realmObjectSource.realmGet$structureId());
        builder.addString(columnInfo.parentIdColKey, realmObjectSource.realmGet$parentId());
        builder.addBoolean(columnInfo.canReadColKey, realmObjectSource.realmGet$canRead());
        builder.addBoolean(columnInfo.canWriteColKey, realmObjectSource.realmGet$canWrite());

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> childrenUnmanagedList = realmObjectSource.realmGet$children();
        if (childrenUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode> childrenManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode>();
            for (int i = 0; i < childrenUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode childrenItem = childrenUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode cachechildren = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenManagedCopy.add(cachechildren);
                } else {
                    childrenManagedCopy.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.EDRMNodeColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class), childrenItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.childrenColKey, childrenManagedCopy);
        } else {
            builder.addObjectList(columnInfo.childrenColKey, new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode>());
        }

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
        StringBuilder stringBuilder = new StringBuilder("EDRMNode = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{structureId:");
        stringBuilder.append(realmGet$structureId() != null ? realmGet$structureId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canRead:");
        stringBuilder.append(realmGet$canRead() != null ? realmGet$canRead() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canWrite:");
        stringBuilder.append(realmGet$canWrite() != null ? realmGet$canWrite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        stringBuilder.append("RealmList<EDRMNode>[").append(realmGet$children().size()).append("]");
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
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy aEDRMNode = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEDRMNode.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEDRMNode.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEDRMNode.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
