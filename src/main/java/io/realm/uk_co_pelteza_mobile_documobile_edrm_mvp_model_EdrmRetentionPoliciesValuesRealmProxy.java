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
 * Proxy of uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy extends uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface {

    static final class EdrmRetentionPoliciesValuesColumnInfo extends ColumnInfo {
        long idColKey;
        long policyNameColKey;
        long captionColKey;
        long neverExpiresColKey;
        long escalationTimeColKey;
        long escalationUnitColKey;
        long expiryTimeColKey;
        long expiryUnitColKey;
        long rowVersionColKey;
        long linksColKey;

        EdrmRetentionPoliciesValuesColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EdrmRetentionPoliciesValues");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.policyNameColKey = addColumnDetails("policyName", "policyName", objectSchemaInfo);
            this.captionColKey = addColumnDetails("caption", "caption", objectSchemaInfo);
            this.neverExpiresColKey = addColumnDetails("neverExpires", "neverExpires", objectSchemaInfo);
            this.escalationTimeColKey = addColumnDetails("escalationTime", "escalationTime", objectSchemaInfo);
            this.escalationUnitColKey = addColumnDetails("escalationUnit", "escalationUnit", objectSchemaInfo);
            this.expiryTimeColKey = addColumnDetails("expiryTime", "expiryTime", objectSchemaInfo);
            this.expiryUnitColKey = addColumnDetails("expiryUnit", "expiryUnit", objectSchemaInfo);
            this.rowVersionColKey = addColumnDetails("rowVersion", "rowVersion", objectSchemaInfo);
            this.linksColKey = addColumnDetails("links", "links", objectSchemaInfo);
        }

        EdrmRetentionPoliciesValuesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EdrmRetentionPoliciesValuesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EdrmRetentionPoliciesValuesColumnInfo src = (EdrmRetentionPoliciesValuesColumnInfo) rawSrc;
            final EdrmRetentionPoliciesValuesColumnInfo dst = (EdrmRetentionPoliciesValuesColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.policyNameColKey = src.policyNameColKey;
            dst.captionColKey = src.captionColKey;
            dst.neverExpiresColKey = src.neverExpiresColKey;
            dst.escalationTimeColKey = src.escalationTimeColKey;
            dst.escalationUnitColKey = src.escalationUnitColKey;
            dst.expiryTimeColKey = src.expiryTimeColKey;
            dst.expiryUnitColKey = src.expiryUnitColKey;
            dst.rowVersionColKey = src.rowVersionColKey;
            dst.linksColKey = src.linksColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private EdrmRetentionPoliciesValuesColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues> proxyState;
    private RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksRealmList;

    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EdrmRetentionPoliciesValuesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues>(this);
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
    @SuppressWarnings("cast")
    public String realmGet$policyName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.policyNameColKey);
    }

    @Override
    public void realmSet$policyName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.policyNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.policyNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.policyNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.policyNameColKey, value);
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
    public boolean realmGet$neverExpires() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.neverExpiresColKey);
    }

    @Override
    public void realmSet$neverExpires(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.neverExpiresColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.neverExpiresColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$escalationTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.escalationTimeColKey);
    }

    @Override
    public void realmSet$escalationTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.escalationTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.escalationTimeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$escalationUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.escalationUnitColKey);
    }

    @Override
    public void realmSet$escalationUnit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.escalationUnitColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.escalationUnitColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$expiryTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.expiryTimeColKey);
    }

    @Override
    public void realmSet$expiryTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.expiryTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.expiryTimeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$expiryUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.expiryUnitColKey);
    }

    @Override
    public void realmSet$expiryUnit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.expiryUnitColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.expiryUnitColKey, value);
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
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EdrmRetentionPoliciesValues", false, 10, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "policyName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "caption", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "neverExpires", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "escalationTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "escalationUnit", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "expiryTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "expiryUnit", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "rowVersion", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "links", RealmFieldType.LIST, "EDRMLink");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static EdrmRetentionPoliciesValuesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EdrmRetentionPoliciesValuesColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "EdrmRetentionPoliciesValues";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EdrmRetentionPoliciesValues";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues obj = null;
        if (obj == null) {
            if (json.has("links")) {
                excludeFields.add("links");
            }
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((java.lang.String) json.getString("id"));
            }
        }
        if (json.has("policyName")) {
            if (json.isNull("policyName")) {
                objProxy.realmSet$policyName(null);
            } else {
                objProxy.realmSet$policyName((java.lang.String) json.getString("policyName"));
            }
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                objProxy.realmSet$caption(null);
            } else {
                objProxy.realmSet$caption((java.lang.String) json.getString("caption"));
            }
        }
        if (json.has("neverExpires")) {
            if (json.isNull("neverExpires")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'neverExpires' to null.");
            } else {
                objProxy.realmSet$neverExpires((boolean) json.getBoolean("neverExpires"));
            }
        }
        if (json.has("escalationTime")) {
            if (json.isNull("escalationTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'escalationTime' to null.");
            } else {
                objProxy.realmSet$escalationTime((int) json.getInt("escalationTime"));
            }
        }
        if (json.has("escalationUnit")) {
            if (json.isNull("escalationUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'escalationUnit' to null.");
            } else {
                objProxy.realmSet$escalationUnit((int) json.getInt("escalationUnit"));
            }
        }
        if (json.has("expiryTime")) {
            if (json.isNull("expiryTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expiryTime' to null.");
            } else {
                objProxy.realmSet$expiryTime((int) json.getInt("expiryTime"));
            }
        }
        if (json.has("expiryUnit")) {
            if (json.isNull("expiryUnit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expiryUnit' to null.");
            } else {
                objProxy.realmSet$expiryUnit((int) json.getInt("expiryUnit"));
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
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues obj = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) obj;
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
            } else if (name.equals("policyName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$policyName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$policyName(null);
                }
            } else if (name.equals("caption")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$caption((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$caption(null);
                }
            } else if (name.equals("neverExpires")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$neverExpires((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'neverExpires' to null.");
                }
            } else if (name.equals("escalationTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$escalationTime((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'escalationTime' to null.");
                }
            } else if (name.equals("escalationUnit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$escalationUnit((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'escalationUnit' to null.");
                }
            } else if (name.equals("expiryTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expiryTime((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expiryTime' to null.");
                }
            } else if (name.equals("expiryUnit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expiryUnit((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expiryUnit' to null.");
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
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues copyOrUpdate(Realm realm, EdrmRetentionPoliciesValuesColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues copy(Realm realm, EdrmRetentionPoliciesValuesColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.policyNameColKey, unmanagedSource.realmGet$policyName());
        builder.addString(columnInfo.captionColKey, unmanagedSource.realmGet$caption());
        builder.addBoolean(columnInfo.neverExpiresColKey, unmanagedSource.realmGet$neverExpires());
        builder.addInteger(columnInfo.escalationTimeColKey, unmanagedSource.realmGet$escalationTime());
        builder.addInteger(columnInfo.escalationUnitColKey, unmanagedSource.realmGet$escalationUnit());
        builder.addInteger(columnInfo.expiryTimeColKey, unmanagedSource.realmGet$expiryTime());
        builder.addInteger(columnInfo.expiryUnitColKey, unmanagedSource.realmGet$expiryUnit());
        builder.addString(columnInfo.rowVersionColKey, unmanagedSource.realmGet$rowVersion());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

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

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class);
        long tableNativePtr = table.getNativePtr();
        EdrmRetentionPoliciesValuesColumnInfo columnInfo = (EdrmRetentionPoliciesValuesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }
        String realmGet$policyName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$policyName();
        if (realmGet$policyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.policyNameColKey, objKey, realmGet$policyName, false);
        }
        String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.neverExpiresColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$neverExpires(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.escalationTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$escalationTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.escalationUnitColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$escalationUnit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expiryTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$expiryTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expiryUnitColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$expiryUnit(), false);
        String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$rowVersion();
        if (realmGet$rowVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, objKey, realmGet$rowVersion, false);
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$links();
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
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class);
        long tableNativePtr = table.getNativePtr();
        EdrmRetentionPoliciesValuesColumnInfo columnInfo = (EdrmRetentionPoliciesValuesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            }
            String realmGet$policyName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$policyName();
            if (realmGet$policyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.policyNameColKey, objKey, realmGet$policyName, false);
            }
            String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.neverExpiresColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$neverExpires(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.escalationTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$escalationTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.escalationUnitColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$escalationUnit(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.expiryTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$expiryTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.expiryUnitColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$expiryUnit(), false);
            String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$rowVersion();
            if (realmGet$rowVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, objKey, realmGet$rowVersion, false);
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$links();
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

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class);
        long tableNativePtr = table.getNativePtr();
        EdrmRetentionPoliciesValuesColumnInfo columnInfo = (EdrmRetentionPoliciesValuesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realmGet$policyName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$policyName();
        if (realmGet$policyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.policyNameColKey, objKey, realmGet$policyName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.policyNameColKey, objKey, false);
        }
        String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.neverExpiresColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$neverExpires(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.escalationTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$escalationTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.escalationUnitColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$escalationUnit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expiryTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$expiryTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expiryUnitColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$expiryUnit(), false);
        String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$rowVersion();
        if (realmGet$rowVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, objKey, realmGet$rowVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rowVersionColKey, objKey, false);
        }
        
        OsList linksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linksColKey);
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$links();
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
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class);
        long tableNativePtr = table.getNativePtr();
        EdrmRetentionPoliciesValuesColumnInfo columnInfo = (EdrmRetentionPoliciesValuesColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            String realmGet$policyName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$policyName();
            if (realmGet$policyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.policyNameColKey, objKey, realmGet$policyName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.policyNameColKey, objKey, false);
            }
            String realmGet$caption = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionColKey, objKey, realmGet$caption, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.captionColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.neverExpiresColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$neverExpires(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.escalationTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$escalationTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.escalationUnitColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$escalationUnit(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.expiryTimeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$expiryTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.expiryUnitColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$expiryUnit(), false);
            String realmGet$rowVersion = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$rowVersion();
            if (realmGet$rowVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rowVersionColKey, objKey, realmGet$rowVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rowVersionColKey, objKey, false);
            }
            
            OsList linksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linksColKey);
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> linksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) object).realmGet$links();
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

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues createDetachedCopy(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$policyName(realmSource.realmGet$policyName());
        unmanagedCopy.realmSet$caption(realmSource.realmGet$caption());
        unmanagedCopy.realmSet$neverExpires(realmSource.realmGet$neverExpires());
        unmanagedCopy.realmSet$escalationTime(realmSource.realmGet$escalationTime());
        unmanagedCopy.realmSet$escalationUnit(realmSource.realmGet$escalationUnit());
        unmanagedCopy.realmSet$expiryTime(realmSource.realmGet$expiryTime());
        unmanagedCopy.realmSet$expiryUnit(realmSource.realmGet$expiryUnit());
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

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EdrmRetentionPoliciesValues = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{policyName:");
        stringBuilder.append(realmGet$policyName() != null ? realmGet$policyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption() != null ? realmGet$caption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neverExpires:");
        stringBuilder.append(realmGet$neverExpires());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{escalationTime:");
        stringBuilder.append(realmGet$escalationTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{escalationUnit:");
        stringBuilder.append(realmGet$escalationUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiryTime:");
        stringBuilder.append(realmGet$expiryTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiryUnit:");
        stringBuilder.append(realmGet$expiryUnit());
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
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy aEdrmRetentionPoliciesValues = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEdrmRetentionPoliciesValues.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEdrmRetentionPoliciesValues.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEdrmRetentionPoliciesValues.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
