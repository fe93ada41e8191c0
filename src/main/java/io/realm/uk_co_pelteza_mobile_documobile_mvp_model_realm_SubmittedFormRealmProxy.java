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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface {

    static final class SubmittedFormColumnInfo extends ColumnInfo {
        long guidColKey;
        long nameColKey;
        long formIdColKey;
        long maintainDetailIdColKey;
        long filePathColKey;
        long statusColKey;
        long statusCodeColKey;
        long errorCodeColKey;
        long errorMessageColKey;
        long descriptionColKey;
        long sha256ColKey;
        long dateColKey;
        long JobIdColKey;
        long IsMaintainArrivalFormColKey;
        long IsMaintainRequiredFormColKey;

        SubmittedFormColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SubmittedForm");
            this.guidColKey = addColumnDetails("guid", "guid", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.formIdColKey = addColumnDetails("formId", "formId", objectSchemaInfo);
            this.maintainDetailIdColKey = addColumnDetails("maintainDetailId", "maintainDetailId", objectSchemaInfo);
            this.filePathColKey = addColumnDetails("filePath", "filePath", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.statusCodeColKey = addColumnDetails("statusCode", "statusCode", objectSchemaInfo);
            this.errorCodeColKey = addColumnDetails("errorCode", "errorCode", objectSchemaInfo);
            this.errorMessageColKey = addColumnDetails("errorMessage", "errorMessage", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.sha256ColKey = addColumnDetails("sha256", "sha256", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.JobIdColKey = addColumnDetails("JobId", "JobId", objectSchemaInfo);
            this.IsMaintainArrivalFormColKey = addColumnDetails("IsMaintainArrivalForm", "IsMaintainArrivalForm", objectSchemaInfo);
            this.IsMaintainRequiredFormColKey = addColumnDetails("IsMaintainRequiredForm", "IsMaintainRequiredForm", objectSchemaInfo);
        }

        SubmittedFormColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SubmittedFormColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SubmittedFormColumnInfo src = (SubmittedFormColumnInfo) rawSrc;
            final SubmittedFormColumnInfo dst = (SubmittedFormColumnInfo) rawDst;
            dst.guidColKey = src.guidColKey;
            dst.nameColKey = src.nameColKey;
            dst.formIdColKey = src.formIdColKey;
            dst.maintainDetailIdColKey = src.maintainDetailIdColKey;
            dst.filePathColKey = src.filePathColKey;
            dst.statusColKey = src.statusColKey;
            dst.statusCodeColKey = src.statusCodeColKey;
            dst.errorCodeColKey = src.errorCodeColKey;
            dst.errorMessageColKey = src.errorMessageColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.sha256ColKey = src.sha256ColKey;
            dst.dateColKey = src.dateColKey;
            dst.JobIdColKey = src.JobIdColKey;
            dst.IsMaintainArrivalFormColKey = src.IsMaintainArrivalFormColKey;
            dst.IsMaintainRequiredFormColKey = src.IsMaintainRequiredFormColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private SubmittedFormColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm> proxyState;

    uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SubmittedFormColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$guid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guidColKey);
    }

    @Override
    public void realmSet$guid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is not applied.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'guid' cannot be changed after object was created.");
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
    public String realmGet$formId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.formIdColKey);
    }

    @Override
    public void realmSet$formId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.formIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.formIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$maintainDetailId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maintainDetailIdColKey);
    }

    @Override
    public void realmSet$maintainDetailId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maintainDetailIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.maintainDetailIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maintainDetailIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.maintainDetailIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$filePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.filePathColKey);
    }

    @Override
    public void realmSet$filePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filePathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.filePathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filePathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.filePathColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$statusCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusCodeColKey);
    }

    @Override
    public void realmSet$statusCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusCodeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$errorCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.errorCodeColKey);
    }

    @Override
    public void realmSet$errorCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.errorCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.errorCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.errorCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.errorCodeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$errorMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.errorMessageColKey);
    }

    @Override
    public void realmSet$errorMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.errorMessageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.errorMessageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.errorMessageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.errorMessageColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sha256() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sha256ColKey);
    }

    @Override
    public void realmSet$sha256(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sha256ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sha256ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sha256ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sha256ColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateColKey);
    }

    @Override
    public void realmSet$date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$JobId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.JobIdColKey);
    }

    @Override
    public void realmSet$JobId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.JobIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.JobIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.JobIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.JobIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$IsMaintainArrivalForm() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IsMaintainArrivalFormColKey);
    }

    @Override
    public void realmSet$IsMaintainArrivalForm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IsMaintainArrivalFormColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.IsMaintainArrivalFormColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IsMaintainArrivalFormColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IsMaintainArrivalFormColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$IsMaintainRequiredForm() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IsMaintainRequiredFormColKey);
    }

    @Override
    public void realmSet$IsMaintainRequiredForm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IsMaintainRequiredFormColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.IsMaintainRequiredFormColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IsMaintainRequiredFormColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IsMaintainRequiredFormColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SubmittedForm", false, 15, 0);
        builder.addPersistedProperty(NO_ALIAS, "guid", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "formId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "maintainDetailId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "filePath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "statusCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "errorCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "errorMessage", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "sha256", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "JobId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "IsMaintainArrivalForm", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "IsMaintainRequiredForm", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SubmittedFormColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SubmittedFormColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SubmittedForm";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SubmittedForm";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm obj = null;
        if (update) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
            SubmittedFormColumnInfo columnInfo = (SubmittedFormColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
            long pkColumnKey = columnInfo.guidColKey;
            long objKey = Table.NO_MATCH;
            if (json.isNull("guid")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("guid"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("guid")) {
                if (json.isNull("guid")) {
                    obj = (uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class, null, true, excludeFields);
                } else {
                    obj = (uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class, json.getString("guid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
            }
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                objProxy.realmSet$formId(null);
            } else {
                objProxy.realmSet$formId((java.lang.String) json.getString("formId"));
            }
        }
        if (json.has("maintainDetailId")) {
            if (json.isNull("maintainDetailId")) {
                objProxy.realmSet$maintainDetailId(null);
            } else {
                objProxy.realmSet$maintainDetailId((java.lang.String) json.getString("maintainDetailId"));
            }
        }
        if (json.has("filePath")) {
            if (json.isNull("filePath")) {
                objProxy.realmSet$filePath(null);
            } else {
                objProxy.realmSet$filePath((java.lang.String) json.getString("filePath"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((java.lang.String) json.getString("status"));
            }
        }
        if (json.has("statusCode")) {
            if (json.isNull("statusCode")) {
                objProxy.realmSet$statusCode(null);
            } else {
                objProxy.realmSet$statusCode((java.lang.String) json.getString("statusCode"));
            }
        }
        if (json.has("errorCode")) {
            if (json.isNull("errorCode")) {
                objProxy.realmSet$errorCode(null);
            } else {
                objProxy.realmSet$errorCode((java.lang.String) json.getString("errorCode"));
            }
        }
        if (json.has("errorMessage")) {
            if (json.isNull("errorMessage")) {
                objProxy.realmSet$errorMessage(null);
            } else {
                objProxy.realmSet$errorMessage((java.lang.String) json.getString("errorMessage"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((java.lang.String) json.getString("description"));
            }
        }
        if (json.has("sha256")) {
            if (json.isNull("sha256")) {
                objProxy.realmSet$sha256(null);
            } else {
                objProxy.realmSet$sha256((java.lang.String) json.getString("sha256"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                objProxy.realmSet$date((java.lang.String) json.getString("date"));
            }
        }
        if (json.has("JobId")) {
            if (json.isNull("JobId")) {
                objProxy.realmSet$JobId(null);
            } else {
                objProxy.realmSet$JobId((java.lang.String) json.getString("JobId"));
            }
        }
        if (json.has("IsMaintainArrivalForm")) {
            if (json.isNull("IsMaintainArrivalForm")) {
                objProxy.realmSet$IsMaintainArrivalForm(null);
            } else {
                objProxy.realmSet$IsMaintainArrivalForm((java.lang.String) json.getString("IsMaintainArrivalForm"));
            }
        }
        if (json.has("IsMaintainRequiredForm")) {
            if (json.isNull("IsMaintainRequiredForm")) {
                objProxy.realmSet$IsMaintainRequiredForm(null);
            } else {
                objProxy.realmSet$IsMaintainRequiredForm((java.lang.String) json.getString("IsMaintainRequiredForm"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm obj = new uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm();
        final uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("guid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$guid((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$guid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("formId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$formId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$formId(null);
                }
            } else if (name.equals("maintainDetailId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maintainDetailId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maintainDetailId(null);
                }
            } else if (name.equals("filePath")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$filePath((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$filePath(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("statusCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$statusCode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$statusCode(null);
                }
            } else if (name.equals("errorCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$errorCode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$errorCode(null);
                }
            } else if (name.equals("errorMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$errorMessage((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$errorMessage(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("sha256")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sha256((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sha256(null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                }
            } else if (name.equals("JobId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$JobId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$JobId(null);
                }
            } else if (name.equals("IsMaintainArrivalForm")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IsMaintainArrivalForm((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IsMaintainArrivalForm(null);
                }
            } else if (name.equals("IsMaintainRequiredForm")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IsMaintainRequiredForm((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IsMaintainRequiredForm(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm copyOrUpdate(Realm realm, SubmittedFormColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
            long pkColumnKey = columnInfo.guidColKey;
            String value = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$guid();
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
                    realmObject = new uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm copy(Realm realm, SubmittedFormColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.guidColKey, unmanagedSource.realmGet$guid());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.formIdColKey, unmanagedSource.realmGet$formId());
        builder.addString(columnInfo.maintainDetailIdColKey, unmanagedSource.realmGet$maintainDetailId());
        builder.addString(columnInfo.filePathColKey, unmanagedSource.realmGet$filePath());
        builder.addString(columnInfo.statusColKey, unmanagedSource.realmGet$status());
        builder.addString(columnInfo.statusCodeColKey, unmanagedSource.realmGet$statusCode());
        builder.addString(columnInfo.errorCodeColKey, unmanagedSource.realmGet$errorCode());
        builder.addString(columnInfo.errorMessageColKey, unmanagedSource.realmGet$errorMessage());
        builder.addString(columnInfo.descriptionColKey, unmanagedSource.realmGet$description());
        builder.addString(columnInfo.sha256ColKey, unmanagedSource.realmGet$sha256());
        builder.addString(columnInfo.dateColKey, unmanagedSource.realmGet$date());
        builder.addString(columnInfo.JobIdColKey, unmanagedSource.realmGet$JobId());
        builder.addString(columnInfo.IsMaintainArrivalFormColKey, unmanagedSource.realmGet$IsMaintainArrivalForm());
        builder.addString(columnInfo.IsMaintainRequiredFormColKey, unmanagedSource.realmGet$IsMaintainRequiredForm());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        long tableNativePtr = table.getNativePtr();
        SubmittedFormColumnInfo columnInfo = (SubmittedFormColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        long pkColumnKey = columnInfo.guidColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$guid();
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
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$formId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$formId();
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formIdColKey, objKey, realmGet$formId, false);
        }
        String realmGet$maintainDetailId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$maintainDetailId();
        if (realmGet$maintainDetailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maintainDetailIdColKey, objKey, realmGet$maintainDetailId, false);
        }
        String realmGet$filePath = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathColKey, objKey, realmGet$filePath, false);
        }
        String realmGet$status = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        }
        String realmGet$statusCode = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$statusCode();
        if (realmGet$statusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusCodeColKey, objKey, realmGet$statusCode, false);
        }
        String realmGet$errorCode = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$errorCode();
        if (realmGet$errorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, objKey, realmGet$errorCode, false);
        }
        String realmGet$errorMessage = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$errorMessage();
        if (realmGet$errorMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorMessageColKey, objKey, realmGet$errorMessage, false);
        }
        String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        }
        String realmGet$sha256 = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$sha256();
        if (realmGet$sha256 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sha256ColKey, objKey, realmGet$sha256, false);
        }
        String realmGet$date = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
        }
        String realmGet$JobId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$JobId();
        if (realmGet$JobId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.JobIdColKey, objKey, realmGet$JobId, false);
        }
        String realmGet$IsMaintainArrivalForm = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$IsMaintainArrivalForm();
        if (realmGet$IsMaintainArrivalForm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsMaintainArrivalFormColKey, objKey, realmGet$IsMaintainArrivalForm, false);
        }
        String realmGet$IsMaintainRequiredForm = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$IsMaintainRequiredForm();
        if (realmGet$IsMaintainRequiredForm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsMaintainRequiredFormColKey, objKey, realmGet$IsMaintainRequiredForm, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        long tableNativePtr = table.getNativePtr();
        SubmittedFormColumnInfo columnInfo = (SubmittedFormColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        long pkColumnKey = columnInfo.guidColKey;
        uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$guid();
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
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$formId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$formId();
            if (realmGet$formId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formIdColKey, objKey, realmGet$formId, false);
            }
            String realmGet$maintainDetailId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$maintainDetailId();
            if (realmGet$maintainDetailId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maintainDetailIdColKey, objKey, realmGet$maintainDetailId, false);
            }
            String realmGet$filePath = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$filePath();
            if (realmGet$filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filePathColKey, objKey, realmGet$filePath, false);
            }
            String realmGet$status = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
            }
            String realmGet$statusCode = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$statusCode();
            if (realmGet$statusCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusCodeColKey, objKey, realmGet$statusCode, false);
            }
            String realmGet$errorCode = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$errorCode();
            if (realmGet$errorCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, objKey, realmGet$errorCode, false);
            }
            String realmGet$errorMessage = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$errorMessage();
            if (realmGet$errorMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.errorMessageColKey, objKey, realmGet$errorMessage, false);
            }
            String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            }
            String realmGet$sha256 = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$sha256();
            if (realmGet$sha256 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sha256ColKey, objKey, realmGet$sha256, false);
            }
            String realmGet$date = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
            }
            String realmGet$JobId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$JobId();
            if (realmGet$JobId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.JobIdColKey, objKey, realmGet$JobId, false);
            }
            String realmGet$IsMaintainArrivalForm = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$IsMaintainArrivalForm();
            if (realmGet$IsMaintainArrivalForm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IsMaintainArrivalFormColKey, objKey, realmGet$IsMaintainArrivalForm, false);
            }
            String realmGet$IsMaintainRequiredForm = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$IsMaintainRequiredForm();
            if (realmGet$IsMaintainRequiredForm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IsMaintainRequiredFormColKey, objKey, realmGet$IsMaintainRequiredForm, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        long tableNativePtr = table.getNativePtr();
        SubmittedFormColumnInfo columnInfo = (SubmittedFormColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        long pkColumnKey = columnInfo.guidColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$guid();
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
        String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$formId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$formId();
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formIdColKey, objKey, realmGet$formId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formIdColKey, objKey, false);
        }
        String realmGet$maintainDetailId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$maintainDetailId();
        if (realmGet$maintainDetailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maintainDetailIdColKey, objKey, realmGet$maintainDetailId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maintainDetailIdColKey, objKey, false);
        }
        String realmGet$filePath = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathColKey, objKey, realmGet$filePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filePathColKey, objKey, false);
        }
        String realmGet$status = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
        }
        String realmGet$statusCode = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$statusCode();
        if (realmGet$statusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusCodeColKey, objKey, realmGet$statusCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusCodeColKey, objKey, false);
        }
        String realmGet$errorCode = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$errorCode();
        if (realmGet$errorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, objKey, realmGet$errorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorCodeColKey, objKey, false);
        }
        String realmGet$errorMessage = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$errorMessage();
        if (realmGet$errorMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorMessageColKey, objKey, realmGet$errorMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorMessageColKey, objKey, false);
        }
        String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
        }
        String realmGet$sha256 = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$sha256();
        if (realmGet$sha256 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sha256ColKey, objKey, realmGet$sha256, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sha256ColKey, objKey, false);
        }
        String realmGet$date = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, objKey, false);
        }
        String realmGet$JobId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$JobId();
        if (realmGet$JobId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.JobIdColKey, objKey, realmGet$JobId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.JobIdColKey, objKey, false);
        }
        String realmGet$IsMaintainArrivalForm = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$IsMaintainArrivalForm();
        if (realmGet$IsMaintainArrivalForm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsMaintainArrivalFormColKey, objKey, realmGet$IsMaintainArrivalForm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IsMaintainArrivalFormColKey, objKey, false);
        }
        String realmGet$IsMaintainRequiredForm = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$IsMaintainRequiredForm();
        if (realmGet$IsMaintainRequiredForm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsMaintainRequiredFormColKey, objKey, realmGet$IsMaintainRequiredForm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IsMaintainRequiredFormColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        long tableNativePtr = table.getNativePtr();
        SubmittedFormColumnInfo columnInfo = (SubmittedFormColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        long pkColumnKey = columnInfo.guidColKey;
        uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$guid();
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
            String realmGet$name = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$formId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$formId();
            if (realmGet$formId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formIdColKey, objKey, realmGet$formId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formIdColKey, objKey, false);
            }
            String realmGet$maintainDetailId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$maintainDetailId();
            if (realmGet$maintainDetailId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maintainDetailIdColKey, objKey, realmGet$maintainDetailId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maintainDetailIdColKey, objKey, false);
            }
            String realmGet$filePath = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$filePath();
            if (realmGet$filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filePathColKey, objKey, realmGet$filePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filePathColKey, objKey, false);
            }
            String realmGet$status = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
            }
            String realmGet$statusCode = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$statusCode();
            if (realmGet$statusCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusCodeColKey, objKey, realmGet$statusCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusCodeColKey, objKey, false);
            }
            String realmGet$errorCode = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$errorCode();
            if (realmGet$errorCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.errorCodeColKey, objKey, realmGet$errorCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.errorCodeColKey, objKey, false);
            }
            String realmGet$errorMessage = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$errorMessage();
            if (realmGet$errorMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.errorMessageColKey, objKey, realmGet$errorMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.errorMessageColKey, objKey, false);
            }
            String realmGet$description = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
            }
            String realmGet$sha256 = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$sha256();
            if (realmGet$sha256 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sha256ColKey, objKey, realmGet$sha256, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sha256ColKey, objKey, false);
            }
            String realmGet$date = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, objKey, false);
            }
            String realmGet$JobId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$JobId();
            if (realmGet$JobId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.JobIdColKey, objKey, realmGet$JobId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.JobIdColKey, objKey, false);
            }
            String realmGet$IsMaintainArrivalForm = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$IsMaintainArrivalForm();
            if (realmGet$IsMaintainArrivalForm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IsMaintainArrivalFormColKey, objKey, realmGet$IsMaintainArrivalForm, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IsMaintainArrivalFormColKey, objKey, false);
            }
            String realmGet$IsMaintainRequiredForm = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) object).realmGet$IsMaintainRequiredForm();
            if (realmGet$IsMaintainRequiredForm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IsMaintainRequiredFormColKey, objKey, realmGet$IsMaintainRequiredForm, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IsMaintainRequiredFormColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$guid(realmSource.realmGet$guid());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$formId(realmSource.realmGet$formId());
        unmanagedCopy.realmSet$maintainDetailId(realmSource.realmGet$maintainDetailId());
        unmanagedCopy.realmSet$filePath(realmSource.realmGet$filePath());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$statusCode(realmSource.realmGet$statusCode());
        unmanagedCopy.realmSet$errorCode(realmSource.realmGet$errorCode());
        unmanagedCopy.realmSet$errorMessage(realmSource.realmGet$errorMessage());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$sha256(realmSource.realmGet$sha256());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$JobId(realmSource.realmGet$JobId());
        unmanagedCopy.realmSet$IsMaintainArrivalForm(realmSource.realmGet$IsMaintainArrivalForm());
        unmanagedCopy.realmSet$IsMaintainRequiredForm(realmSource.realmGet$IsMaintainRequiredForm());

        return unmanagedObject;
    }

    static uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm update(Realm realm, SubmittedFormColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm realmObject, uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxyInterface) newObject;
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.formIdColKey, realmObjectSource.realmGet$formId());
        builder.addString(columnInfo.maintainDetailIdColKey, realmObjectSource.realmGet$maintainDetailId());
        builder.addString(columnInfo.filePathColKey, realmObjectSource.realmGet$filePath());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.statusCodeColKey, realmObjectSource.realmGet$statusCode());
        builder.addString(columnInfo.errorCodeColKey, realmObjectSource.realmGet$errorCode());
        builder.addString(columnInfo.errorMessageColKey, realmObjectSource.realmGet$errorMessage());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.sha256ColKey, realmObjectSource.realmGet$sha256());
        builder.addString(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.JobIdColKey, realmObjectSource.realmGet$JobId());
        builder.addString(columnInfo.IsMaintainArrivalFormColKey, realmObjectSource.realmGet$IsMaintainArrivalForm());
        builder.addString(columnInfo.IsMaintainRequiredFormColKey, realmObjectSource.realmGet$IsMaintainRequiredForm());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SubmittedForm = proxy[");
        stringBuilder.append("{guid:");
        stringBuilder.append(realmGet$guid() != null ? realmGet$guid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId() != null ? realmGet$formId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maintainDetailId:");
        stringBuilder.append(realmGet$maintainDetailId() != null ? realmGet$maintainDetailId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filePath:");
        stringBuilder.append(realmGet$filePath() != null ? realmGet$filePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusCode:");
        stringBuilder.append(realmGet$statusCode() != null ? realmGet$statusCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorCode:");
        stringBuilder.append(realmGet$errorCode() != null ? realmGet$errorCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorMessage:");
        stringBuilder.append(realmGet$errorMessage() != null ? realmGet$errorMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sha256:");
        stringBuilder.append(realmGet$sha256() != null ? realmGet$sha256() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{JobId:");
        stringBuilder.append(realmGet$JobId() != null ? realmGet$JobId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsMaintainArrivalForm:");
        stringBuilder.append(realmGet$IsMaintainArrivalForm() != null ? realmGet$IsMaintainArrivalForm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsMaintainRequiredForm:");
        stringBuilder.append(realmGet$IsMaintainRequiredForm() != null ? realmGet$IsMaintainRequiredForm() : "null");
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
        uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy aSubmittedForm = (uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSubmittedForm.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSubmittedForm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSubmittedForm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
