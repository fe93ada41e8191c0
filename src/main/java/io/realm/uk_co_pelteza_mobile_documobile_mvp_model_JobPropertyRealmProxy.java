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
 * Proxy of uk.co.pelteza.mobile.documobile.mvp.model.JobProperty in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy extends uk.co.pelteza.mobile.documobile.mvp.model.JobProperty
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface {

    static final class JobPropertyColumnInfo extends ColumnInfo {
        long addressColKey;
        long contact_informationColKey;
        long historyColKey;
        long history_total_itemsColKey;
        long idColKey;
        long notesColKey;
        long property_udc_acknowledgedColKey;
        long udcColKey;
        long uprnColKey;
        long latColKey;
        long langColKey;

        JobPropertyColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JobProperty");
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this.contact_informationColKey = addColumnDetails("contact_information", "contact_information", objectSchemaInfo);
            this.historyColKey = addColumnDetails("history", "history", objectSchemaInfo);
            this.history_total_itemsColKey = addColumnDetails("history_total_items", "history_total_items", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.notesColKey = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.property_udc_acknowledgedColKey = addColumnDetails("property_udc_acknowledged", "property_udc_acknowledged", objectSchemaInfo);
            this.udcColKey = addColumnDetails("udc", "udc", objectSchemaInfo);
            this.uprnColKey = addColumnDetails("uprn", "uprn", objectSchemaInfo);
            this.latColKey = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.langColKey = addColumnDetails("lang", "lang", objectSchemaInfo);
        }

        JobPropertyColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JobPropertyColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JobPropertyColumnInfo src = (JobPropertyColumnInfo) rawSrc;
            final JobPropertyColumnInfo dst = (JobPropertyColumnInfo) rawDst;
            dst.addressColKey = src.addressColKey;
            dst.contact_informationColKey = src.contact_informationColKey;
            dst.historyColKey = src.historyColKey;
            dst.history_total_itemsColKey = src.history_total_itemsColKey;
            dst.idColKey = src.idColKey;
            dst.notesColKey = src.notesColKey;
            dst.property_udc_acknowledgedColKey = src.property_udc_acknowledgedColKey;
            dst.udcColKey = src.udcColKey;
            dst.uprnColKey = src.uprnColKey;
            dst.latColKey = src.latColKey;
            dst.langColKey = src.langColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private JobPropertyColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobProperty> proxyState;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> historyRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> udcRealmList;

    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JobPropertyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.mvp.model.JobProperty>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressColKey);
    }

    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressColKey, value);
    }

    @Override
    public uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact realmGet$contact_information() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.contact_informationColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact.class, proxyState.getRow$realm().getLink(columnInfo.contact_informationColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$contact_information(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("contact_information")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Table#nullifyLink() does not support default value. Just using Row.
                row.nullifyLink(columnInfo.contact_informationColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.contact_informationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.contact_informationColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.contact_informationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> realmGet$history() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (historyRealmList != null) {
            return historyRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.historyColKey);
            historyRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel>(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class, osList, proxyState.getRealm$realm());
            return historyRealmList;
        }
    }

    @Override
    public void realmSet$history(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("history")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.historyColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$history_total_items() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.history_total_itemsColKey);
    }

    @Override
    public void realmSet$history_total_items(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.history_total_itemsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.history_total_itemsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.history_total_itemsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.history_total_itemsColKey, value);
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
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesColKey);
    }

    @Override
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notesColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$property_udc_acknowledged() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.property_udc_acknowledgedColKey);
    }

    @Override
    public void realmSet$property_udc_acknowledged(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.property_udc_acknowledgedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.property_udc_acknowledgedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.property_udc_acknowledgedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.property_udc_acknowledgedColKey, value);
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> realmGet$udc() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (udcRealmList != null) {
            return udcRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.udcColKey);
            udcRealmList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel>(uk.co.pelteza.mobile.documobile.mvp.model.UDCModel.class, osList, proxyState.getRealm$realm());
            return udcRealmList;
        }
    }

    @Override
    public void realmSet$udc(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("udc")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel>();
                for (uk.co.pelteza.mobile.documobile.mvp.model.UDCModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.udcColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.UDCModel linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.mvp.model.UDCModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uprn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uprnColKey);
    }

    @Override
    public void realmSet$uprn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uprnColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uprnColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uprnColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uprnColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.latColKey);
    }

    @Override
    public void realmSet$lat(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.latColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.latColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lang() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.langColKey);
    }

    @Override
    public void realmSet$lang(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.langColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.langColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.langColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.langColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "JobProperty", false, 11, 0);
        builder.addPersistedProperty(NO_ALIAS, "address", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "contact_information", RealmFieldType.OBJECT, "JobPropertyContact");
        builder.addPersistedLinkProperty(NO_ALIAS, "history", RealmFieldType.LIST, "JobPropertyHistoryModel");
        builder.addPersistedProperty(NO_ALIAS, "history_total_items", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "notes", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "property_udc_acknowledged", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "udc", RealmFieldType.LIST, "UDCModel");
        builder.addPersistedProperty(NO_ALIAS, "uprn", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "lat", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "lang", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static JobPropertyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JobPropertyColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "JobProperty";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "JobProperty";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobProperty createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(3);
        uk.co.pelteza.mobile.documobile.mvp.model.JobProperty obj = null;
        if (obj == null) {
            if (json.has("contact_information")) {
                excludeFields.add("contact_information");
            }
            if (json.has("history")) {
                excludeFields.add("history");
            }
            if (json.has("udc")) {
                excludeFields.add("udc");
            }
            obj = realm.createObjectInternal(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class, true, excludeFields);
        }

        final uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) obj;
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                objProxy.realmSet$address((java.lang.String) json.getString("address"));
            }
        }
        if (json.has("contact_information")) {
            if (json.isNull("contact_information")) {
                objProxy.realmSet$contact_information(null);
            } else {
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact contact_informationObj = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("contact_information"), update);
                objProxy.realmSet$contact_information(contact_informationObj);
            }
        }
        if (json.has("history")) {
            if (json.isNull("history")) {
                objProxy.realmSet$history(null);
            } else {
                objProxy.realmGet$history().clear();
                JSONArray array = json.getJSONArray("history");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$history().add(item);
                }
            }
        }
        if (json.has("history_total_items")) {
            if (json.isNull("history_total_items")) {
                objProxy.realmSet$history_total_items(null);
            } else {
                objProxy.realmSet$history_total_items((java.lang.String) json.getString("history_total_items"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((java.lang.String) json.getString("id"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes(null);
            } else {
                objProxy.realmSet$notes((java.lang.String) json.getString("notes"));
            }
        }
        if (json.has("property_udc_acknowledged")) {
            if (json.isNull("property_udc_acknowledged")) {
                objProxy.realmSet$property_udc_acknowledged(null);
            } else {
                objProxy.realmSet$property_udc_acknowledged((java.lang.String) json.getString("property_udc_acknowledged"));
            }
        }
        if (json.has("udc")) {
            if (json.isNull("udc")) {
                objProxy.realmSet$udc(null);
            } else {
                objProxy.realmGet$udc().clear();
                JSONArray array = json.getJSONArray("udc");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.UDCModel item = uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$udc().add(item);
                }
            }
        }
        if (json.has("uprn")) {
            if (json.isNull("uprn")) {
                objProxy.realmSet$uprn(null);
            } else {
                objProxy.realmSet$uprn((java.lang.String) json.getString("uprn"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                objProxy.realmSet$lat(null);
            } else {
                objProxy.realmSet$lat((java.lang.String) json.getString("lat"));
            }
        }
        if (json.has("lang")) {
            if (json.isNull("lang")) {
                objProxy.realmSet$lang(null);
            } else {
                objProxy.realmSet$lang((java.lang.String) json.getString("lang"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.mvp.model.JobProperty createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final uk.co.pelteza.mobile.documobile.mvp.model.JobProperty obj = new uk.co.pelteza.mobile.documobile.mvp.model.JobProperty();
        final uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                }
            } else if (name.equals("contact_information")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contact_information(null);
                } else {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact contact_informationObj = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$contact_information(contact_informationObj);
                }
            } else if (name.equals("history")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$history(null);
                } else {
                    objProxy.realmSet$history(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$history().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("history_total_items")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$history_total_items((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$history_total_items(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("notes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notes((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                }
            } else if (name.equals("property_udc_acknowledged")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$property_udc_acknowledged((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$property_udc_acknowledged(null);
                }
            } else if (name.equals("udc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$udc(null);
                } else {
                    objProxy.realmSet$udc(new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.mvp.model.UDCModel item = uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$udc().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("uprn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uprn((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uprn(null);
                }
            } else if (name.equals("lat")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lat((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lat(null);
                }
            } else if (name.equals("lang")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lang((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lang(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    static uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobProperty copyOrUpdate(Realm realm, JobPropertyColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobProperty object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobProperty) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobProperty copy(Realm realm, JobPropertyColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.mvp.model.JobProperty newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.mvp.model.JobProperty) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.addressColKey, unmanagedSource.realmGet$address());
        builder.addString(columnInfo.history_total_itemsColKey, unmanagedSource.realmGet$history_total_items());
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.notesColKey, unmanagedSource.realmGet$notes());
        builder.addString(columnInfo.property_udc_acknowledgedColKey, unmanagedSource.realmGet$property_udc_acknowledged());
        builder.addString(columnInfo.uprnColKey, unmanagedSource.realmGet$uprn());
        builder.addString(columnInfo.latColKey, unmanagedSource.realmGet$lat());
        builder.addString(columnInfo.langColKey, unmanagedSource.realmGet$lang());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact contact_informationObj = unmanagedSource.realmGet$contact_information();
        if (contact_informationObj == null) {
            managedCopy.realmSet$contact_information(null);
        } else {
            uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact cachecontact_information = (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact) cache.get(contact_informationObj);
            if (cachecontact_information != null) {
                managedCopy.realmSet$contact_information(cachecontact_information);
            } else {
                managedCopy.realmSet$contact_information(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.JobPropertyContactColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact.class), contact_informationObj, update, cache, flags));
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> historyUnmanagedList = unmanagedSource.realmGet$history();
        if (historyUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> historyManagedList = managedCopy.realmGet$history();
            historyManagedList.clear();
            for (int i = 0; i < historyUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel historyUnmanagedItem = historyUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel cachehistory = (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel) cache.get(historyUnmanagedItem);
                if (cachehistory != null) {
                    historyManagedList.add(cachehistory);
                } else {
                    historyManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.JobPropertyHistoryModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class), historyUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> udcUnmanagedList = unmanagedSource.realmGet$udc();
        if (udcUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> udcManagedList = managedCopy.realmGet$udc();
            udcManagedList.clear();
            for (int i = 0; i < udcUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.UDCModel udcUnmanagedItem = udcUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.mvp.model.UDCModel cacheudc = (uk.co.pelteza.mobile.documobile.mvp.model.UDCModel) cache.get(udcUnmanagedItem);
                if (cacheudc != null) {
                    udcManagedList.add(cacheudc);
                } else {
                    udcManagedList.add(uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.UDCModelColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.UDCModel.class), udcUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobProperty object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyColumnInfo columnInfo = (JobPropertyColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$address = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objKey, realmGet$address, false);
        }
        
        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact contact_informationObj = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$contact_information();
        if (contact_informationObj != null) {
            Long cachecontact_information = cache.get(contact_informationObj);
            if (cachecontact_information == null) {
                cachecontact_information = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.insert(realm, contact_informationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contact_informationColKey, objKey, cachecontact_information, false);
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> historyList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$history();
        if (historyList != null) {
            OsList historyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historyColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel historyItem : historyList) {
                Long cacheItemIndexhistory = cache.get(historyItem);
                if (cacheItemIndexhistory == null) {
                    cacheItemIndexhistory = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insert(realm, historyItem, cache);
                }
                historyOsList.addRow(cacheItemIndexhistory);
            }
        }
        String realmGet$history_total_items = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$history_total_items();
        if (realmGet$history_total_items != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.history_total_itemsColKey, objKey, realmGet$history_total_items, false);
        }
        String realmGet$id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }
        String realmGet$notes = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGet$notes, false);
        }
        String realmGet$property_udc_acknowledged = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$property_udc_acknowledged();
        if (realmGet$property_udc_acknowledged != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.property_udc_acknowledgedColKey, objKey, realmGet$property_udc_acknowledged, false);
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> udcList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$udc();
        if (udcList != null) {
            OsList udcOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.udcColKey);
            for (uk.co.pelteza.mobile.documobile.mvp.model.UDCModel udcItem : udcList) {
                Long cacheItemIndexudc = cache.get(udcItem);
                if (cacheItemIndexudc == null) {
                    cacheItemIndexudc = uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insert(realm, udcItem, cache);
                }
                udcOsList.addRow(cacheItemIndexudc);
            }
        }
        String realmGet$uprn = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$uprn();
        if (realmGet$uprn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uprnColKey, objKey, realmGet$uprn, false);
        }
        String realmGet$lat = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latColKey, objKey, realmGet$lat, false);
        }
        String realmGet$lang = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langColKey, objKey, realmGet$lang, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyColumnInfo columnInfo = (JobPropertyColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobProperty object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobProperty) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$address = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objKey, realmGet$address, false);
            }
            
            uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact contact_informationObj = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$contact_information();
            if (contact_informationObj != null) {
                Long cachecontact_information = cache.get(contact_informationObj);
                if (cachecontact_information == null) {
                    cachecontact_information = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.insert(realm, contact_informationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.contact_informationColKey, objKey, cachecontact_information, false);
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> historyList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$history();
            if (historyList != null) {
                OsList historyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historyColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel historyItem : historyList) {
                    Long cacheItemIndexhistory = cache.get(historyItem);
                    if (cacheItemIndexhistory == null) {
                        cacheItemIndexhistory = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insert(realm, historyItem, cache);
                    }
                    historyOsList.addRow(cacheItemIndexhistory);
                }
            }
            String realmGet$history_total_items = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$history_total_items();
            if (realmGet$history_total_items != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.history_total_itemsColKey, objKey, realmGet$history_total_items, false);
            }
            String realmGet$id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            }
            String realmGet$notes = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGet$notes, false);
            }
            String realmGet$property_udc_acknowledged = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$property_udc_acknowledged();
            if (realmGet$property_udc_acknowledged != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.property_udc_acknowledgedColKey, objKey, realmGet$property_udc_acknowledged, false);
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> udcList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$udc();
            if (udcList != null) {
                OsList udcOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.udcColKey);
                for (uk.co.pelteza.mobile.documobile.mvp.model.UDCModel udcItem : udcList) {
                    Long cacheItemIndexudc = cache.get(udcItem);
                    if (cacheItemIndexudc == null) {
                        cacheItemIndexudc = uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insert(realm, udcItem, cache);
                    }
                    udcOsList.addRow(cacheItemIndexudc);
                }
            }
            String realmGet$uprn = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$uprn();
            if (realmGet$uprn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uprnColKey, objKey, realmGet$uprn, false);
            }
            String realmGet$lat = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$lat();
            if (realmGet$lat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latColKey, objKey, realmGet$lat, false);
            }
            String realmGet$lang = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$lang();
            if (realmGet$lang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langColKey, objKey, realmGet$lang, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.mvp.model.JobProperty object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyColumnInfo columnInfo = (JobPropertyColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$address = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objKey, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, objKey, false);
        }
        
        uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact contact_informationObj = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$contact_information();
        if (contact_informationObj != null) {
            Long cachecontact_information = cache.get(contact_informationObj);
            if (cachecontact_information == null) {
                cachecontact_information = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.insertOrUpdate(realm, contact_informationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contact_informationColKey, objKey, cachecontact_information, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contact_informationColKey, objKey);
        }
        
        OsList historyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historyColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> historyList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$history();
        if (historyList != null && historyList.size() == historyOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = historyList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel historyItem = historyList.get(i);
                Long cacheItemIndexhistory = cache.get(historyItem);
                if (cacheItemIndexhistory == null) {
                    cacheItemIndexhistory = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insertOrUpdate(realm, historyItem, cache);
                }
                historyOsList.setRow(i, cacheItemIndexhistory);
            }
        } else {
            historyOsList.removeAll();
            if (historyList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel historyItem : historyList) {
                    Long cacheItemIndexhistory = cache.get(historyItem);
                    if (cacheItemIndexhistory == null) {
                        cacheItemIndexhistory = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insertOrUpdate(realm, historyItem, cache);
                    }
                    historyOsList.addRow(cacheItemIndexhistory);
                }
            }
        }
        String realmGet$history_total_items = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$history_total_items();
        if (realmGet$history_total_items != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.history_total_itemsColKey, objKey, realmGet$history_total_items, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.history_total_itemsColKey, objKey, false);
        }
        String realmGet$id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realmGet$notes = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, objKey, false);
        }
        String realmGet$property_udc_acknowledged = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$property_udc_acknowledged();
        if (realmGet$property_udc_acknowledged != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.property_udc_acknowledgedColKey, objKey, realmGet$property_udc_acknowledged, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.property_udc_acknowledgedColKey, objKey, false);
        }
        
        OsList udcOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.udcColKey);
        RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> udcList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$udc();
        if (udcList != null && udcList.size() == udcOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = udcList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.UDCModel udcItem = udcList.get(i);
                Long cacheItemIndexudc = cache.get(udcItem);
                if (cacheItemIndexudc == null) {
                    cacheItemIndexudc = uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insertOrUpdate(realm, udcItem, cache);
                }
                udcOsList.setRow(i, cacheItemIndexudc);
            }
        } else {
            udcOsList.removeAll();
            if (udcList != null) {
                for (uk.co.pelteza.mobile.documobile.mvp.model.UDCModel udcItem : udcList) {
                    Long cacheItemIndexudc = cache.get(udcItem);
                    if (cacheItemIndexudc == null) {
                        cacheItemIndexudc = uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insertOrUpdate(realm, udcItem, cache);
                    }
                    udcOsList.addRow(cacheItemIndexudc);
                }
            }
        }
        String realmGet$uprn = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$uprn();
        if (realmGet$uprn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uprnColKey, objKey, realmGet$uprn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uprnColKey, objKey, false);
        }
        String realmGet$lat = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latColKey, objKey, realmGet$lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latColKey, objKey, false);
        }
        String realmGet$lang = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langColKey, objKey, realmGet$lang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class);
        long tableNativePtr = table.getNativePtr();
        JobPropertyColumnInfo columnInfo = (JobPropertyColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class);
        uk.co.pelteza.mobile.documobile.mvp.model.JobProperty object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.mvp.model.JobProperty) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$address = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objKey, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, objKey, false);
            }
            
            uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact contact_informationObj = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$contact_information();
            if (contact_informationObj != null) {
                Long cachecontact_information = cache.get(contact_informationObj);
                if (cachecontact_information == null) {
                    cachecontact_information = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.insertOrUpdate(realm, contact_informationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.contact_informationColKey, objKey, cachecontact_information, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.contact_informationColKey, objKey);
            }
            
            OsList historyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historyColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> historyList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$history();
            if (historyList != null && historyList.size() == historyOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = historyList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel historyItem = historyList.get(i);
                    Long cacheItemIndexhistory = cache.get(historyItem);
                    if (cacheItemIndexhistory == null) {
                        cacheItemIndexhistory = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insertOrUpdate(realm, historyItem, cache);
                    }
                    historyOsList.setRow(i, cacheItemIndexhistory);
                }
            } else {
                historyOsList.removeAll();
                if (historyList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel historyItem : historyList) {
                        Long cacheItemIndexhistory = cache.get(historyItem);
                        if (cacheItemIndexhistory == null) {
                            cacheItemIndexhistory = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insertOrUpdate(realm, historyItem, cache);
                        }
                        historyOsList.addRow(cacheItemIndexhistory);
                    }
                }
            }
            String realmGet$history_total_items = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$history_total_items();
            if (realmGet$history_total_items != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.history_total_itemsColKey, objKey, realmGet$history_total_items, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.history_total_itemsColKey, objKey, false);
            }
            String realmGet$id = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            String realmGet$notes = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGet$notes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, objKey, false);
            }
            String realmGet$property_udc_acknowledged = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$property_udc_acknowledged();
            if (realmGet$property_udc_acknowledged != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.property_udc_acknowledgedColKey, objKey, realmGet$property_udc_acknowledged, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.property_udc_acknowledgedColKey, objKey, false);
            }
            
            OsList udcOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.udcColKey);
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> udcList = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$udc();
            if (udcList != null && udcList.size() == udcOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = udcList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.mvp.model.UDCModel udcItem = udcList.get(i);
                    Long cacheItemIndexudc = cache.get(udcItem);
                    if (cacheItemIndexudc == null) {
                        cacheItemIndexudc = uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insertOrUpdate(realm, udcItem, cache);
                    }
                    udcOsList.setRow(i, cacheItemIndexudc);
                }
            } else {
                udcOsList.removeAll();
                if (udcList != null) {
                    for (uk.co.pelteza.mobile.documobile.mvp.model.UDCModel udcItem : udcList) {
                        Long cacheItemIndexudc = cache.get(udcItem);
                        if (cacheItemIndexudc == null) {
                            cacheItemIndexudc = uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insertOrUpdate(realm, udcItem, cache);
                        }
                        udcOsList.addRow(cacheItemIndexudc);
                    }
                }
            }
            String realmGet$uprn = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$uprn();
            if (realmGet$uprn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uprnColKey, objKey, realmGet$uprn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uprnColKey, objKey, false);
            }
            String realmGet$lat = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$lat();
            if (realmGet$lat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latColKey, objKey, realmGet$lat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.latColKey, objKey, false);
            }
            String realmGet$lang = ((uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) object).realmGet$lang();
            if (realmGet$lang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langColKey, objKey, realmGet$lang, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.langColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.mvp.model.JobProperty createDetachedCopy(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.mvp.model.JobProperty unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.mvp.model.JobProperty();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.mvp.model.JobProperty) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.mvp.model.JobProperty) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());

        // Deep copy of contact_information
        unmanagedCopy.realmSet$contact_information(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.createDetachedCopy(realmSource.realmGet$contact_information(), currentDepth + 1, maxDepth, cache));

        // Deep copy of history
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$history(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> managedhistoryList = realmSource.realmGet$history();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel> unmanagedhistoryList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel>();
            unmanagedCopy.realmSet$history(unmanagedhistoryList);
            int nextDepth = currentDepth + 1;
            int size = managedhistoryList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel item = uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.createDetachedCopy(managedhistoryList.get(i), nextDepth, maxDepth, cache);
                unmanagedhistoryList.add(item);
            }
        }
        unmanagedCopy.realmSet$history_total_items(realmSource.realmGet$history_total_items());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$property_udc_acknowledged(realmSource.realmGet$property_udc_acknowledged());

        // Deep copy of udc
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$udc(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> managedudcList = realmSource.realmGet$udc();
            RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel> unmanagedudcList = new RealmList<uk.co.pelteza.mobile.documobile.mvp.model.UDCModel>();
            unmanagedCopy.realmSet$udc(unmanagedudcList);
            int nextDepth = currentDepth + 1;
            int size = managedudcList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.mvp.model.UDCModel item = uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.createDetachedCopy(managedudcList.get(i), nextDepth, maxDepth, cache);
                unmanagedudcList.add(item);
            }
        }
        unmanagedCopy.realmSet$uprn(realmSource.realmGet$uprn());
        unmanagedCopy.realmSet$lat(realmSource.realmGet$lat());
        unmanagedCopy.realmSet$lang(realmSource.realmGet$lang());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JobProperty = proxy[");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact_information:");
        stringBuilder.append(realmGet$contact_information() != null ? "JobPropertyContact" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{history:");
        stringBuilder.append("RealmList<JobPropertyHistoryModel>[").append(realmGet$history().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{history_total_items:");
        stringBuilder.append(realmGet$history_total_items() != null ? realmGet$history_total_items() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property_udc_acknowledged:");
        stringBuilder.append(realmGet$property_udc_acknowledged() != null ? realmGet$property_udc_acknowledged() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{udc:");
        stringBuilder.append("RealmList<UDCModel>[").append(realmGet$udc().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uprn:");
        stringBuilder.append(realmGet$uprn() != null ? realmGet$uprn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lang:");
        stringBuilder.append(realmGet$lang() != null ? realmGet$lang() : "null");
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
        uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy aJobProperty = (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aJobProperty.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJobProperty.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aJobProperty.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
