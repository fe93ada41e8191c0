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
 * Proxy of uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument in the form Realm's annotation processor generates, written by hand
 * because the processor is not served. The in-memory Realm stand-in (stubs/java/io/realm) stores
 * the model objects themselves and never instantiates it; the mediator names it.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy extends uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface {

    static final class EDRMDocumentColumnInfo extends ColumnInfo {
        long IdColKey;
        long AlternativeIdColKey;
        long DocumentTitleColKey;
        long IndexedByColKey;
        long DateIndexedColKey;
        long ThumbnailColKey;
        long OriginalFilePathColKey;
        long OriginalFileNameColKey;
        long OriginalFileTypeColKey;
        long FileSizeColKey;
        long LongitudeColKey;
        long LatitudeColKey;
        long EntityIdColKey;
        long StructureNodeIdColKey;
        long IsPublicColKey;
        long AllowCustomMetaDataColKey;
        long MigratedIDColKey;
        long MigratedDateCreatedColKey;
        long SourceDescriptionColKey;
        long ContentTypeIdColKey;
        long ExecutionAllowedColKey;
        long RetentionRecordColKey;
        long CheckoutRecordColKey;
        long TagsColKey;
        long LinksColKey;
        long historiesColKey;
        long lastViewedDateColKey;
        long saveLocallyColKey;
        long savedDateColKey;
        long metaDataColKey;
        long imagePathColKey;

        EDRMDocumentColumnInfo(OsSchemaInfo schemaInfo) {
            super(31);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EDRMDocument");
            this.IdColKey = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.AlternativeIdColKey = addColumnDetails("AlternativeId", "AlternativeId", objectSchemaInfo);
            this.DocumentTitleColKey = addColumnDetails("DocumentTitle", "DocumentTitle", objectSchemaInfo);
            this.IndexedByColKey = addColumnDetails("IndexedBy", "IndexedBy", objectSchemaInfo);
            this.DateIndexedColKey = addColumnDetails("DateIndexed", "DateIndexed", objectSchemaInfo);
            this.ThumbnailColKey = addColumnDetails("Thumbnail", "Thumbnail", objectSchemaInfo);
            this.OriginalFilePathColKey = addColumnDetails("OriginalFilePath", "OriginalFilePath", objectSchemaInfo);
            this.OriginalFileNameColKey = addColumnDetails("OriginalFileName", "OriginalFileName", objectSchemaInfo);
            this.OriginalFileTypeColKey = addColumnDetails("OriginalFileType", "OriginalFileType", objectSchemaInfo);
            this.FileSizeColKey = addColumnDetails("FileSize", "FileSize", objectSchemaInfo);
            this.LongitudeColKey = addColumnDetails("Longitude", "Longitude", objectSchemaInfo);
            this.LatitudeColKey = addColumnDetails("Latitude", "Latitude", objectSchemaInfo);
            this.EntityIdColKey = addColumnDetails("EntityId", "EntityId", objectSchemaInfo);
            this.StructureNodeIdColKey = addColumnDetails("StructureNodeId", "StructureNodeId", objectSchemaInfo);
            this.IsPublicColKey = addColumnDetails("IsPublic", "IsPublic", objectSchemaInfo);
            this.AllowCustomMetaDataColKey = addColumnDetails("AllowCustomMetaData", "AllowCustomMetaData", objectSchemaInfo);
            this.MigratedIDColKey = addColumnDetails("MigratedID", "MigratedID", objectSchemaInfo);
            this.MigratedDateCreatedColKey = addColumnDetails("MigratedDateCreated", "MigratedDateCreated", objectSchemaInfo);
            this.SourceDescriptionColKey = addColumnDetails("SourceDescription", "SourceDescription", objectSchemaInfo);
            this.ContentTypeIdColKey = addColumnDetails("ContentTypeId", "ContentTypeId", objectSchemaInfo);
            this.ExecutionAllowedColKey = addColumnDetails("ExecutionAllowed", "ExecutionAllowed", objectSchemaInfo);
            this.RetentionRecordColKey = addColumnDetails("RetentionRecord", "RetentionRecord", objectSchemaInfo);
            this.CheckoutRecordColKey = addColumnDetails("CheckoutRecord", "CheckoutRecord", objectSchemaInfo);
            this.TagsColKey = addColumnDetails("Tags", "Tags", objectSchemaInfo);
            this.LinksColKey = addColumnDetails("Links", "Links", objectSchemaInfo);
            this.historiesColKey = addColumnDetails("histories", "histories", objectSchemaInfo);
            this.lastViewedDateColKey = addColumnDetails("lastViewedDate", "lastViewedDate", objectSchemaInfo);
            this.saveLocallyColKey = addColumnDetails("saveLocally", "saveLocally", objectSchemaInfo);
            this.savedDateColKey = addColumnDetails("savedDate", "savedDate", objectSchemaInfo);
            this.metaDataColKey = addColumnDetails("metaData", "metaData", objectSchemaInfo);
            this.imagePathColKey = addColumnDetails("imagePath", "imagePath", objectSchemaInfo);
        }

        EDRMDocumentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EDRMDocumentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EDRMDocumentColumnInfo src = (EDRMDocumentColumnInfo) rawSrc;
            final EDRMDocumentColumnInfo dst = (EDRMDocumentColumnInfo) rawDst;
            dst.IdColKey = src.IdColKey;
            dst.AlternativeIdColKey = src.AlternativeIdColKey;
            dst.DocumentTitleColKey = src.DocumentTitleColKey;
            dst.IndexedByColKey = src.IndexedByColKey;
            dst.DateIndexedColKey = src.DateIndexedColKey;
            dst.ThumbnailColKey = src.ThumbnailColKey;
            dst.OriginalFilePathColKey = src.OriginalFilePathColKey;
            dst.OriginalFileNameColKey = src.OriginalFileNameColKey;
            dst.OriginalFileTypeColKey = src.OriginalFileTypeColKey;
            dst.FileSizeColKey = src.FileSizeColKey;
            dst.LongitudeColKey = src.LongitudeColKey;
            dst.LatitudeColKey = src.LatitudeColKey;
            dst.EntityIdColKey = src.EntityIdColKey;
            dst.StructureNodeIdColKey = src.StructureNodeIdColKey;
            dst.IsPublicColKey = src.IsPublicColKey;
            dst.AllowCustomMetaDataColKey = src.AllowCustomMetaDataColKey;
            dst.MigratedIDColKey = src.MigratedIDColKey;
            dst.MigratedDateCreatedColKey = src.MigratedDateCreatedColKey;
            dst.SourceDescriptionColKey = src.SourceDescriptionColKey;
            dst.ContentTypeIdColKey = src.ContentTypeIdColKey;
            dst.ExecutionAllowedColKey = src.ExecutionAllowedColKey;
            dst.RetentionRecordColKey = src.RetentionRecordColKey;
            dst.CheckoutRecordColKey = src.CheckoutRecordColKey;
            dst.TagsColKey = src.TagsColKey;
            dst.LinksColKey = src.LinksColKey;
            dst.historiesColKey = src.historiesColKey;
            dst.lastViewedDateColKey = src.lastViewedDateColKey;
            dst.saveLocallyColKey = src.saveLocallyColKey;
            dst.savedDateColKey = src.savedDateColKey;
            dst.metaDataColKey = src.metaDataColKey;
            dst.imagePathColKey = src.imagePathColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private EDRMDocumentColumnInfo columnInfo;
    private ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument> proxyState;
    private RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> TagsRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> LinksRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> historiesRealmList;
    private RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> metaDataRealmList;

    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EDRMDocumentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IdColKey);
    }

    @Override
    public void realmSet$Id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is not applied.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$AlternativeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.AlternativeIdColKey);
    }

    @Override
    public void realmSet$AlternativeId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.AlternativeIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.AlternativeIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$DocumentTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DocumentTitleColKey);
    }

    @Override
    public void realmSet$DocumentTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DocumentTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DocumentTitleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DocumentTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DocumentTitleColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$IndexedBy() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IndexedByColKey);
    }

    @Override
    public void realmSet$IndexedBy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IndexedByColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.IndexedByColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IndexedByColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IndexedByColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$DateIndexed() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DateIndexedColKey);
    }

    @Override
    public void realmSet$DateIndexed(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DateIndexedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DateIndexedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DateIndexedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DateIndexedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Thumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ThumbnailColKey);
    }

    @Override
    public void realmSet$Thumbnail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ThumbnailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ThumbnailColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ThumbnailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ThumbnailColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$OriginalFilePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.OriginalFilePathColKey);
    }

    @Override
    public void realmSet$OriginalFilePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.OriginalFilePathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.OriginalFilePathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.OriginalFilePathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.OriginalFilePathColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$OriginalFileName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.OriginalFileNameColKey);
    }

    @Override
    public void realmSet$OriginalFileName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.OriginalFileNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.OriginalFileNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.OriginalFileNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.OriginalFileNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$OriginalFileType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.OriginalFileTypeColKey);
    }

    @Override
    public void realmSet$OriginalFileType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.OriginalFileTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.OriginalFileTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.OriginalFileTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.OriginalFileTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$FileSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.FileSizeColKey);
    }

    @Override
    public void realmSet$FileSize(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.FileSizeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.FileSizeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$Longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.LongitudeColKey);
    }

    @Override
    public void realmSet$Longitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.LongitudeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.LongitudeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$Latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.LatitudeColKey);
    }

    @Override
    public void realmSet$Latitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.LatitudeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.LatitudeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$EntityId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EntityIdColKey);
    }

    @Override
    public void realmSet$EntityId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EntityIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.EntityIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EntityIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.EntityIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$StructureNodeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StructureNodeIdColKey);
    }

    @Override
    public void realmSet$StructureNodeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StructureNodeIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.StructureNodeIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StructureNodeIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StructureNodeIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$IsPublic() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.IsPublicColKey);
    }

    @Override
    public void realmSet$IsPublic(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.IsPublicColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IsPublicColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$AllowCustomMetaData() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.AllowCustomMetaDataColKey);
    }

    @Override
    public void realmSet$AllowCustomMetaData(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.AllowCustomMetaDataColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.AllowCustomMetaDataColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$MigratedID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MigratedIDColKey);
    }

    @Override
    public void realmSet$MigratedID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MigratedIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MigratedIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MigratedIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MigratedIDColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$MigratedDateCreated() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MigratedDateCreatedColKey);
    }

    @Override
    public void realmSet$MigratedDateCreated(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MigratedDateCreatedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MigratedDateCreatedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MigratedDateCreatedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MigratedDateCreatedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$SourceDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SourceDescriptionColKey);
    }

    @Override
    public void realmSet$SourceDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SourceDescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SourceDescriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SourceDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SourceDescriptionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContentTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContentTypeIdColKey);
    }

    @Override
    public void realmSet$ContentTypeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContentTypeIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ContentTypeIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContentTypeIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ContentTypeIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$ExecutionAllowed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ExecutionAllowedColKey);
    }

    @Override
    public void realmSet$ExecutionAllowed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ExecutionAllowedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ExecutionAllowedColKey, value);
    }

    @Override
    public uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention realmGet$RetentionRecord() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.RetentionRecordColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention.class, proxyState.getRow$realm().getLink(columnInfo.RetentionRecordColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$RetentionRecord(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("RetentionRecord")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Table#nullifyLink() does not support default value. Just using Row.
                row.nullifyLink(columnInfo.RetentionRecordColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.RetentionRecordColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.RetentionRecordColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.RetentionRecordColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$CheckoutRecord() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CheckoutRecordColKey);
    }

    @Override
    public void realmSet$CheckoutRecord(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CheckoutRecordColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CheckoutRecordColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CheckoutRecordColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CheckoutRecordColKey, value);
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> realmGet$Tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (TagsRealmList != null) {
            return TagsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.TagsColKey);
            TagsRealmList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag>(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class, osList, proxyState.getRealm$realm());
            return TagsRealmList;
        }
    }

    @Override
    public void realmSet$Tags(RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Tags")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag>();
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.TagsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> realmGet$Links() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (LinksRealmList != null) {
            return LinksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.LinksColKey);
            LinksRealmList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class, osList, proxyState.getRealm$realm());
            return LinksRealmList;
        }
    }

    @Override
    public void realmSet$Links(RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Links")) {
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.LinksColKey);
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

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> realmGet$histories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (historiesRealmList != null) {
            return historiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.historiesColKey);
            historiesRealmList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory>(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory.class, osList, proxyState.getRealm$realm());
            return historiesRealmList;
        }
    }

    @Override
    public void realmSet$histories(RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("histories")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory>();
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.historiesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastViewedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastViewedDateColKey);
    }

    @Override
    public void realmSet$lastViewedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastViewedDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastViewedDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastViewedDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastViewedDateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$saveLocally() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.saveLocallyColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.saveLocallyColKey);
    }

    @Override
    public void realmSet$saveLocally(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.saveLocallyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.saveLocallyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saveLocallyColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.saveLocallyColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$savedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savedDateColKey);
    }

    @Override
    public void realmSet$savedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.savedDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.savedDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.savedDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.savedDateColKey, value);
    }

    @Override
    public RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> realmGet$metaData() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (metaDataRealmList != null) {
            return metaDataRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.metaDataColKey);
            metaDataRealmList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData>(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class, osList, proxyState.getRealm$realm());
            return metaDataRealmList;
        }
    }

    @Override
    public void realmSet$metaData(RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("metaData")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> original = value;
                value = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData>();
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.metaDataColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData linkedObject = value.get(i);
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
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imagePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imagePathColKey);
    }

    @Override
    public void realmSet$imagePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imagePathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imagePathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imagePathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imagePathColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EDRMDocument", false, 31, 0);
        builder.addPersistedProperty(NO_ALIAS, "Id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "AlternativeId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "DocumentTitle", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "IndexedBy", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "DateIndexed", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "Thumbnail", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "OriginalFilePath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "OriginalFileName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "OriginalFileType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "FileSize", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "Longitude", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "Latitude", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "EntityId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "StructureNodeId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "IsPublic", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "AllowCustomMetaData", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "MigratedID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "MigratedDateCreated", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "SourceDescription", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "ContentTypeId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "ExecutionAllowed", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "RetentionRecord", RealmFieldType.OBJECT, "EDRMRetention");
        builder.addPersistedProperty(NO_ALIAS, "CheckoutRecord", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "Tags", RealmFieldType.LIST, "EDRMDocumentTag");
        builder.addPersistedLinkProperty(NO_ALIAS, "Links", RealmFieldType.LIST, "EDRMLink");
        builder.addPersistedLinkProperty(NO_ALIAS, "histories", RealmFieldType.LIST, "EDRMHistory");
        builder.addPersistedProperty(NO_ALIAS, "lastViewedDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "saveLocally", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "savedDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "metaData", RealmFieldType.LIST, "EDRMDocumentMetaData");
        builder.addPersistedProperty(NO_ALIAS, "imagePath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static EDRMDocumentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EDRMDocumentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "EDRMDocument";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EDRMDocument";
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(5);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument obj = null;
        if (update) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
            EDRMDocumentColumnInfo columnInfo = (EDRMDocumentColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
            long pkColumnKey = columnInfo.IdColKey;
            long objKey = Table.NO_MATCH;
            if (json.isNull("Id")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("Id"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("RetentionRecord")) {
                excludeFields.add("RetentionRecord");
            }
            if (json.has("Tags")) {
                excludeFields.add("Tags");
            }
            if (json.has("Links")) {
                excludeFields.add("Links");
            }
            if (json.has("histories")) {
                excludeFields.add("histories");
            }
            if (json.has("metaData")) {
                excludeFields.add("metaData");
            }
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    obj = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class, null, true, excludeFields);
                } else {
                    obj = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy) realm.createObjectInternal(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class, json.getString("Id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }

        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) obj;
        if (json.has("AlternativeId")) {
            if (json.isNull("AlternativeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AlternativeId' to null.");
            } else {
                objProxy.realmSet$AlternativeId((int) json.getInt("AlternativeId"));
            }
        }
        if (json.has("DocumentTitle")) {
            if (json.isNull("DocumentTitle")) {
                objProxy.realmSet$DocumentTitle(null);
            } else {
                objProxy.realmSet$DocumentTitle((java.lang.String) json.getString("DocumentTitle"));
            }
        }
        if (json.has("IndexedBy")) {
            if (json.isNull("IndexedBy")) {
                objProxy.realmSet$IndexedBy(null);
            } else {
                objProxy.realmSet$IndexedBy((java.lang.String) json.getString("IndexedBy"));
            }
        }
        if (json.has("DateIndexed")) {
            if (json.isNull("DateIndexed")) {
                objProxy.realmSet$DateIndexed(null);
            } else {
                objProxy.realmSet$DateIndexed((java.lang.String) json.getString("DateIndexed"));
            }
        }
        if (json.has("Thumbnail")) {
            if (json.isNull("Thumbnail")) {
                objProxy.realmSet$Thumbnail(null);
            } else {
                objProxy.realmSet$Thumbnail((java.lang.String) json.getString("Thumbnail"));
            }
        }
        if (json.has("OriginalFilePath")) {
            if (json.isNull("OriginalFilePath")) {
                objProxy.realmSet$OriginalFilePath(null);
            } else {
                objProxy.realmSet$OriginalFilePath((java.lang.String) json.getString("OriginalFilePath"));
            }
        }
        if (json.has("OriginalFileName")) {
            if (json.isNull("OriginalFileName")) {
                objProxy.realmSet$OriginalFileName(null);
            } else {
                objProxy.realmSet$OriginalFileName((java.lang.String) json.getString("OriginalFileName"));
            }
        }
        if (json.has("OriginalFileType")) {
            if (json.isNull("OriginalFileType")) {
                objProxy.realmSet$OriginalFileType(null);
            } else {
                objProxy.realmSet$OriginalFileType((java.lang.String) json.getString("OriginalFileType"));
            }
        }
        if (json.has("FileSize")) {
            if (json.isNull("FileSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'FileSize' to null.");
            } else {
                objProxy.realmSet$FileSize((int) json.getInt("FileSize"));
            }
        }
        if (json.has("Longitude")) {
            if (json.isNull("Longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Longitude' to null.");
            } else {
                objProxy.realmSet$Longitude((double) json.getDouble("Longitude"));
            }
        }
        if (json.has("Latitude")) {
            if (json.isNull("Latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Latitude' to null.");
            } else {
                objProxy.realmSet$Latitude((double) json.getDouble("Latitude"));
            }
        }
        if (json.has("EntityId")) {
            if (json.isNull("EntityId")) {
                objProxy.realmSet$EntityId(null);
            } else {
                objProxy.realmSet$EntityId((java.lang.String) json.getString("EntityId"));
            }
        }
        if (json.has("StructureNodeId")) {
            if (json.isNull("StructureNodeId")) {
                objProxy.realmSet$StructureNodeId(null);
            } else {
                objProxy.realmSet$StructureNodeId((java.lang.String) json.getString("StructureNodeId"));
            }
        }
        if (json.has("IsPublic")) {
            if (json.isNull("IsPublic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsPublic' to null.");
            } else {
                objProxy.realmSet$IsPublic((boolean) json.getBoolean("IsPublic"));
            }
        }
        if (json.has("AllowCustomMetaData")) {
            if (json.isNull("AllowCustomMetaData")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AllowCustomMetaData' to null.");
            } else {
                objProxy.realmSet$AllowCustomMetaData((boolean) json.getBoolean("AllowCustomMetaData"));
            }
        }
        if (json.has("MigratedID")) {
            if (json.isNull("MigratedID")) {
                objProxy.realmSet$MigratedID(null);
            } else {
                objProxy.realmSet$MigratedID((java.lang.String) json.getString("MigratedID"));
            }
        }
        if (json.has("MigratedDateCreated")) {
            if (json.isNull("MigratedDateCreated")) {
                objProxy.realmSet$MigratedDateCreated(null);
            } else {
                objProxy.realmSet$MigratedDateCreated((java.lang.String) json.getString("MigratedDateCreated"));
            }
        }
        if (json.has("SourceDescription")) {
            if (json.isNull("SourceDescription")) {
                objProxy.realmSet$SourceDescription(null);
            } else {
                objProxy.realmSet$SourceDescription((java.lang.String) json.getString("SourceDescription"));
            }
        }
        if (json.has("ContentTypeId")) {
            if (json.isNull("ContentTypeId")) {
                objProxy.realmSet$ContentTypeId(null);
            } else {
                objProxy.realmSet$ContentTypeId((java.lang.String) json.getString("ContentTypeId"));
            }
        }
        if (json.has("ExecutionAllowed")) {
            if (json.isNull("ExecutionAllowed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ExecutionAllowed' to null.");
            } else {
                objProxy.realmSet$ExecutionAllowed((boolean) json.getBoolean("ExecutionAllowed"));
            }
        }
        if (json.has("RetentionRecord")) {
            if (json.isNull("RetentionRecord")) {
                objProxy.realmSet$RetentionRecord(null);
            } else {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention RetentionRecordObj = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("RetentionRecord"), update);
                objProxy.realmSet$RetentionRecord(RetentionRecordObj);
            }
        }
        if (json.has("CheckoutRecord")) {
            if (json.isNull("CheckoutRecord")) {
                objProxy.realmSet$CheckoutRecord(null);
            } else {
                objProxy.realmSet$CheckoutRecord((java.lang.String) json.getString("CheckoutRecord"));
            }
        }
        if (json.has("Tags")) {
            if (json.isNull("Tags")) {
                objProxy.realmSet$Tags(null);
            } else {
                objProxy.realmGet$Tags().clear();
                JSONArray array = json.getJSONArray("Tags");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Tags().add(item);
                }
            }
        }
        if (json.has("Links")) {
            if (json.isNull("Links")) {
                objProxy.realmSet$Links(null);
            } else {
                objProxy.realmGet$Links().clear();
                JSONArray array = json.getJSONArray("Links");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Links().add(item);
                }
            }
        }
        if (json.has("histories")) {
            if (json.isNull("histories")) {
                objProxy.realmSet$histories(null);
            } else {
                objProxy.realmGet$histories().clear();
                JSONArray array = json.getJSONArray("histories");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$histories().add(item);
                }
            }
        }
        if (json.has("lastViewedDate")) {
            if (json.isNull("lastViewedDate")) {
                objProxy.realmSet$lastViewedDate(null);
            } else {
                objProxy.realmSet$lastViewedDate((java.lang.String) json.getString("lastViewedDate"));
            }
        }
        if (json.has("saveLocally")) {
            if (json.isNull("saveLocally")) {
                objProxy.realmSet$saveLocally(null);
            } else {
                objProxy.realmSet$saveLocally((boolean) json.getBoolean("saveLocally"));
            }
        }
        if (json.has("savedDate")) {
            if (json.isNull("savedDate")) {
                objProxy.realmSet$savedDate(null);
            } else {
                objProxy.realmSet$savedDate((java.lang.String) json.getString("savedDate"));
            }
        }
        if (json.has("metaData")) {
            if (json.isNull("metaData")) {
                objProxy.realmSet$metaData(null);
            } else {
                objProxy.realmGet$metaData().clear();
                JSONArray array = json.getJSONArray("metaData");
                for (int i = 0; i < array.length(); i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$metaData().add(item);
                }
            }
        }
        if (json.has("imagePath")) {
            if (json.isNull("imagePath")) {
                objProxy.realmSet$imagePath(null);
            } else {
                objProxy.realmSet$imagePath((java.lang.String) json.getString("imagePath"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument obj = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument();
        final uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("AlternativeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AlternativeId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AlternativeId' to null.");
                }
            } else if (name.equals("DocumentTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DocumentTitle((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DocumentTitle(null);
                }
            } else if (name.equals("IndexedBy")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IndexedBy((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IndexedBy(null);
                }
            } else if (name.equals("DateIndexed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DateIndexed((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DateIndexed(null);
                }
            } else if (name.equals("Thumbnail")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Thumbnail((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Thumbnail(null);
                }
            } else if (name.equals("OriginalFilePath")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$OriginalFilePath((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$OriginalFilePath(null);
                }
            } else if (name.equals("OriginalFileName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$OriginalFileName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$OriginalFileName(null);
                }
            } else if (name.equals("OriginalFileType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$OriginalFileType((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$OriginalFileType(null);
                }
            } else if (name.equals("FileSize")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FileSize((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'FileSize' to null.");
                }
            } else if (name.equals("Longitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Longitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Longitude' to null.");
                }
            } else if (name.equals("Latitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Latitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Latitude' to null.");
                }
            } else if (name.equals("EntityId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$EntityId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$EntityId(null);
                }
            } else if (name.equals("StructureNodeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StructureNodeId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StructureNodeId(null);
                }
            } else if (name.equals("IsPublic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IsPublic((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IsPublic' to null.");
                }
            } else if (name.equals("AllowCustomMetaData")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AllowCustomMetaData((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AllowCustomMetaData' to null.");
                }
            } else if (name.equals("MigratedID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MigratedID((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MigratedID(null);
                }
            } else if (name.equals("MigratedDateCreated")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MigratedDateCreated((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MigratedDateCreated(null);
                }
            } else if (name.equals("SourceDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SourceDescription((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SourceDescription(null);
                }
            } else if (name.equals("ContentTypeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContentTypeId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContentTypeId(null);
                }
            } else if (name.equals("ExecutionAllowed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ExecutionAllowed((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ExecutionAllowed' to null.");
                }
            } else if (name.equals("RetentionRecord")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$RetentionRecord(null);
                } else {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention RetentionRecordObj = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$RetentionRecord(RetentionRecordObj);
                }
            } else if (name.equals("CheckoutRecord")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CheckoutRecord((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CheckoutRecord(null);
                }
            } else if (name.equals("Tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Tags(null);
                } else {
                    objProxy.realmSet$Tags(new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Tags().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("Links")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Links(null);
                } else {
                    objProxy.realmSet$Links(new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Links().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("histories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$histories(null);
                } else {
                    objProxy.realmSet$histories(new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$histories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lastViewedDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastViewedDate((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastViewedDate(null);
                }
            } else if (name.equals("saveLocally")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$saveLocally((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$saveLocally(null);
                }
            } else if (name.equals("savedDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$savedDate((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$savedDate(null);
                }
            } else if (name.equals("metaData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$metaData(null);
                } else {
                    objProxy.realmSet$metaData(new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$metaData().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("imagePath")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imagePath((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imagePath(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class), false, Collections.<String>emptyList());
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy obj = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument copyOrUpdate(Realm realm, EDRMDocumentColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
            long pkColumnKey = columnInfo.IdColKey;
            String value = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Id();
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
                    realmObject = new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument copy(Realm realm, EDRMDocumentColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) newObject;

        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.IdColKey, unmanagedSource.realmGet$Id());
        builder.addInteger(columnInfo.AlternativeIdColKey, unmanagedSource.realmGet$AlternativeId());
        builder.addString(columnInfo.DocumentTitleColKey, unmanagedSource.realmGet$DocumentTitle());
        builder.addString(columnInfo.IndexedByColKey, unmanagedSource.realmGet$IndexedBy());
        builder.addString(columnInfo.DateIndexedColKey, unmanagedSource.realmGet$DateIndexed());
        builder.addString(columnInfo.ThumbnailColKey, unmanagedSource.realmGet$Thumbnail());
        builder.addString(columnInfo.OriginalFilePathColKey, unmanagedSource.realmGet$OriginalFilePath());
        builder.addString(columnInfo.OriginalFileNameColKey, unmanagedSource.realmGet$OriginalFileName());
        builder.addString(columnInfo.OriginalFileTypeColKey, unmanagedSource.realmGet$OriginalFileType());
        builder.addInteger(columnInfo.FileSizeColKey, unmanagedSource.realmGet$FileSize());
        builder.addDouble(columnInfo.LongitudeColKey, unmanagedSource.realmGet$Longitude());
        builder.addDouble(columnInfo.LatitudeColKey, unmanagedSource.realmGet$Latitude());
        builder.addString(columnInfo.EntityIdColKey, unmanagedSource.realmGet$EntityId());
        builder.addString(columnInfo.StructureNodeIdColKey, unmanagedSource.realmGet$StructureNodeId());
        builder.addBoolean(columnInfo.IsPublicColKey, unmanagedSource.realmGet$IsPublic());
        builder.addBoolean(columnInfo.AllowCustomMetaDataColKey, unmanagedSource.realmGet$AllowCustomMetaData());
        builder.addString(columnInfo.MigratedIDColKey, unmanagedSource.realmGet$MigratedID());
        builder.addString(columnInfo.MigratedDateCreatedColKey, unmanagedSource.realmGet$MigratedDateCreated());
        builder.addString(columnInfo.SourceDescriptionColKey, unmanagedSource.realmGet$SourceDescription());
        builder.addString(columnInfo.ContentTypeIdColKey, unmanagedSource.realmGet$ContentTypeId());
        builder.addBoolean(columnInfo.ExecutionAllowedColKey, unmanagedSource.realmGet$ExecutionAllowed());
        builder.addString(columnInfo.CheckoutRecordColKey, unmanagedSource.realmGet$CheckoutRecord());
        builder.addString(columnInfo.lastViewedDateColKey, unmanagedSource.realmGet$lastViewedDate());
        builder.addBoolean(columnInfo.saveLocallyColKey, unmanagedSource.realmGet$saveLocally());
        builder.addString(columnInfo.savedDateColKey, unmanagedSource.realmGet$savedDate());
        builder.addString(columnInfo.imagePathColKey, unmanagedSource.realmGet$imagePath());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention RetentionRecordObj = unmanagedSource.realmGet$RetentionRecord();
        if (RetentionRecordObj == null) {
            managedCopy.realmSet$RetentionRecord(null);
        } else {
            uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention cacheRetentionRecord = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention) cache.get(RetentionRecordObj);
            if (cacheRetentionRecord != null) {
                managedCopy.realmSet$RetentionRecord(cacheRetentionRecord);
            } else {
                managedCopy.realmSet$RetentionRecord(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.EDRMRetentionColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention.class), RetentionRecordObj, update, cache, flags));
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> TagsUnmanagedList = unmanagedSource.realmGet$Tags();
        if (TagsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> TagsManagedList = managedCopy.realmGet$Tags();
            TagsManagedList.clear();
            for (int i = 0; i < TagsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag TagsUnmanagedItem = TagsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag cacheTags = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag) cache.get(TagsUnmanagedItem);
                if (cacheTags != null) {
                    TagsManagedList.add(cacheTags);
                } else {
                    TagsManagedList.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.EDRMDocumentTagColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class), TagsUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> LinksUnmanagedList = unmanagedSource.realmGet$Links();
        if (LinksUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> LinksManagedList = managedCopy.realmGet$Links();
            LinksManagedList.clear();
            for (int i = 0; i < LinksUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink LinksUnmanagedItem = LinksUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink cacheLinks = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink) cache.get(LinksUnmanagedItem);
                if (cacheLinks != null) {
                    LinksManagedList.add(cacheLinks);
                } else {
                    LinksManagedList.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class), LinksUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> historiesUnmanagedList = unmanagedSource.realmGet$histories();
        if (historiesUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> historiesManagedList = managedCopy.realmGet$histories();
            historiesManagedList.clear();
            for (int i = 0; i < historiesUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory historiesUnmanagedItem = historiesUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory cachehistories = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory) cache.get(historiesUnmanagedItem);
                if (cachehistories != null) {
                    historiesManagedList.add(cachehistories);
                } else {
                    historiesManagedList.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.EDRMHistoryColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory.class), historiesUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> metaDataUnmanagedList = unmanagedSource.realmGet$metaData();
        if (metaDataUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> metaDataManagedList = managedCopy.realmGet$metaData();
            metaDataManagedList.clear();
            for (int i = 0; i < metaDataUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData metaDataUnmanagedItem = metaDataUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData cachemetaData = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData) cache.get(metaDataUnmanagedItem);
                if (cachemetaData != null) {
                    metaDataManagedList.add(cachemetaData);
                } else {
                    metaDataManagedList.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.EDRMDocumentMetaDataColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class), metaDataUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    public static long insert(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentColumnInfo columnInfo = (EDRMDocumentColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
        long pkColumnKey = columnInfo.IdColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Id();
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
        Table.nativeSetLong(tableNativePtr, columnInfo.AlternativeIdColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$AlternativeId(), false);
        String realmGet$DocumentTitle = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$DocumentTitle();
        if (realmGet$DocumentTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentTitleColKey, objKey, realmGet$DocumentTitle, false);
        }
        String realmGet$IndexedBy = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$IndexedBy();
        if (realmGet$IndexedBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IndexedByColKey, objKey, realmGet$IndexedBy, false);
        }
        String realmGet$DateIndexed = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$DateIndexed();
        if (realmGet$DateIndexed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DateIndexedColKey, objKey, realmGet$DateIndexed, false);
        }
        String realmGet$Thumbnail = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Thumbnail();
        if (realmGet$Thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ThumbnailColKey, objKey, realmGet$Thumbnail, false);
        }
        String realmGet$OriginalFilePath = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFilePath();
        if (realmGet$OriginalFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OriginalFilePathColKey, objKey, realmGet$OriginalFilePath, false);
        }
        String realmGet$OriginalFileName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFileName();
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileNameColKey, objKey, realmGet$OriginalFileName, false);
        }
        String realmGet$OriginalFileType = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFileType();
        if (realmGet$OriginalFileType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileTypeColKey, objKey, realmGet$OriginalFileType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.FileSizeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$FileSize(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Longitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Latitude(), false);
        String realmGet$EntityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$EntityId();
        if (realmGet$EntityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EntityIdColKey, objKey, realmGet$EntityId, false);
        }
        String realmGet$StructureNodeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$StructureNodeId();
        if (realmGet$StructureNodeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StructureNodeIdColKey, objKey, realmGet$StructureNodeId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsPublicColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$IsPublic(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AllowCustomMetaDataColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$AllowCustomMetaData(), false);
        String realmGet$MigratedID = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$MigratedID();
        if (realmGet$MigratedID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MigratedIDColKey, objKey, realmGet$MigratedID, false);
        }
        String realmGet$MigratedDateCreated = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$MigratedDateCreated();
        if (realmGet$MigratedDateCreated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MigratedDateCreatedColKey, objKey, realmGet$MigratedDateCreated, false);
        }
        String realmGet$SourceDescription = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$SourceDescription();
        if (realmGet$SourceDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SourceDescriptionColKey, objKey, realmGet$SourceDescription, false);
        }
        String realmGet$ContentTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$ContentTypeId();
        if (realmGet$ContentTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContentTypeIdColKey, objKey, realmGet$ContentTypeId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ExecutionAllowedColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$ExecutionAllowed(), false);
        
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention RetentionRecordObj = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$RetentionRecord();
        if (RetentionRecordObj != null) {
            Long cacheRetentionRecord = cache.get(RetentionRecordObj);
            if (cacheRetentionRecord == null) {
                cacheRetentionRecord = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.insert(realm, RetentionRecordObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.RetentionRecordColKey, objKey, cacheRetentionRecord, false);
        }
        String realmGet$CheckoutRecord = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$CheckoutRecord();
        if (realmGet$CheckoutRecord != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckoutRecordColKey, objKey, realmGet$CheckoutRecord, false);
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> TagsList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Tags();
        if (TagsList != null) {
            OsList TagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.TagsColKey);
            for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag TagsItem : TagsList) {
                Long cacheItemIndexTags = cache.get(TagsItem);
                if (cacheItemIndexTags == null) {
                    cacheItemIndexTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insert(realm, TagsItem, cache);
                }
                TagsOsList.addRow(cacheItemIndexTags);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> LinksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Links();
        if (LinksList != null) {
            OsList LinksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.LinksColKey);
            for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink LinksItem : LinksList) {
                Long cacheItemIndexLinks = cache.get(LinksItem);
                if (cacheItemIndexLinks == null) {
                    cacheItemIndexLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insert(realm, LinksItem, cache);
                }
                LinksOsList.addRow(cacheItemIndexLinks);
            }
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> historiesList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$histories();
        if (historiesList != null) {
            OsList historiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historiesColKey);
            for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory historiesItem : historiesList) {
                Long cacheItemIndexhistories = cache.get(historiesItem);
                if (cacheItemIndexhistories == null) {
                    cacheItemIndexhistories = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insert(realm, historiesItem, cache);
                }
                historiesOsList.addRow(cacheItemIndexhistories);
            }
        }
        String realmGet$lastViewedDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$lastViewedDate();
        if (realmGet$lastViewedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastViewedDateColKey, objKey, realmGet$lastViewedDate, false);
        }
        Boolean realmGet$saveLocally = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$saveLocally();
        if (realmGet$saveLocally != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.saveLocallyColKey, objKey, realmGet$saveLocally, false);
        }
        String realmGet$savedDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$savedDate();
        if (realmGet$savedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savedDateColKey, objKey, realmGet$savedDate, false);
        }
        
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> metaDataList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$metaData();
        if (metaDataList != null) {
            OsList metaDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.metaDataColKey);
            for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData metaDataItem : metaDataList) {
                Long cacheItemIndexmetaData = cache.get(metaDataItem);
                if (cacheItemIndexmetaData == null) {
                    cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insert(realm, metaDataItem, cache);
                }
                metaDataOsList.addRow(cacheItemIndexmetaData);
            }
        }
        String realmGet$imagePath = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$imagePath();
        if (realmGet$imagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imagePathColKey, objKey, realmGet$imagePath, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentColumnInfo columnInfo = (EDRMDocumentColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
        long pkColumnKey = columnInfo.IdColKey;
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Id();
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
            Table.nativeSetLong(tableNativePtr, columnInfo.AlternativeIdColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$AlternativeId(), false);
            String realmGet$DocumentTitle = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$DocumentTitle();
            if (realmGet$DocumentTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DocumentTitleColKey, objKey, realmGet$DocumentTitle, false);
            }
            String realmGet$IndexedBy = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$IndexedBy();
            if (realmGet$IndexedBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IndexedByColKey, objKey, realmGet$IndexedBy, false);
            }
            String realmGet$DateIndexed = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$DateIndexed();
            if (realmGet$DateIndexed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DateIndexedColKey, objKey, realmGet$DateIndexed, false);
            }
            String realmGet$Thumbnail = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Thumbnail();
            if (realmGet$Thumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ThumbnailColKey, objKey, realmGet$Thumbnail, false);
            }
            String realmGet$OriginalFilePath = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFilePath();
            if (realmGet$OriginalFilePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.OriginalFilePathColKey, objKey, realmGet$OriginalFilePath, false);
            }
            String realmGet$OriginalFileName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFileName();
            if (realmGet$OriginalFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileNameColKey, objKey, realmGet$OriginalFileName, false);
            }
            String realmGet$OriginalFileType = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFileType();
            if (realmGet$OriginalFileType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileTypeColKey, objKey, realmGet$OriginalFileType, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.FileSizeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$FileSize(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Longitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Latitude(), false);
            String realmGet$EntityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$EntityId();
            if (realmGet$EntityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.EntityIdColKey, objKey, realmGet$EntityId, false);
            }
            String realmGet$StructureNodeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$StructureNodeId();
            if (realmGet$StructureNodeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StructureNodeIdColKey, objKey, realmGet$StructureNodeId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsPublicColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$IsPublic(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AllowCustomMetaDataColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$AllowCustomMetaData(), false);
            String realmGet$MigratedID = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$MigratedID();
            if (realmGet$MigratedID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MigratedIDColKey, objKey, realmGet$MigratedID, false);
            }
            String realmGet$MigratedDateCreated = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$MigratedDateCreated();
            if (realmGet$MigratedDateCreated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MigratedDateCreatedColKey, objKey, realmGet$MigratedDateCreated, false);
            }
            String realmGet$SourceDescription = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$SourceDescription();
            if (realmGet$SourceDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SourceDescriptionColKey, objKey, realmGet$SourceDescription, false);
            }
            String realmGet$ContentTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$ContentTypeId();
            if (realmGet$ContentTypeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContentTypeIdColKey, objKey, realmGet$ContentTypeId, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ExecutionAllowedColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$ExecutionAllowed(), false);
            
            uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention RetentionRecordObj = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$RetentionRecord();
            if (RetentionRecordObj != null) {
                Long cacheRetentionRecord = cache.get(RetentionRecordObj);
                if (cacheRetentionRecord == null) {
                    cacheRetentionRecord = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.insert(realm, RetentionRecordObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.RetentionRecordColKey, objKey, cacheRetentionRecord, false);
            }
            String realmGet$CheckoutRecord = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$CheckoutRecord();
            if (realmGet$CheckoutRecord != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CheckoutRecordColKey, objKey, realmGet$CheckoutRecord, false);
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> TagsList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Tags();
            if (TagsList != null) {
                OsList TagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.TagsColKey);
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag TagsItem : TagsList) {
                    Long cacheItemIndexTags = cache.get(TagsItem);
                    if (cacheItemIndexTags == null) {
                        cacheItemIndexTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insert(realm, TagsItem, cache);
                    }
                    TagsOsList.addRow(cacheItemIndexTags);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> LinksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Links();
            if (LinksList != null) {
                OsList LinksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.LinksColKey);
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink LinksItem : LinksList) {
                    Long cacheItemIndexLinks = cache.get(LinksItem);
                    if (cacheItemIndexLinks == null) {
                        cacheItemIndexLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insert(realm, LinksItem, cache);
                    }
                    LinksOsList.addRow(cacheItemIndexLinks);
                }
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> historiesList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$histories();
            if (historiesList != null) {
                OsList historiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historiesColKey);
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory historiesItem : historiesList) {
                    Long cacheItemIndexhistories = cache.get(historiesItem);
                    if (cacheItemIndexhistories == null) {
                        cacheItemIndexhistories = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insert(realm, historiesItem, cache);
                    }
                    historiesOsList.addRow(cacheItemIndexhistories);
                }
            }
            String realmGet$lastViewedDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$lastViewedDate();
            if (realmGet$lastViewedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastViewedDateColKey, objKey, realmGet$lastViewedDate, false);
            }
            Boolean realmGet$saveLocally = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$saveLocally();
            if (realmGet$saveLocally != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.saveLocallyColKey, objKey, realmGet$saveLocally, false);
            }
            String realmGet$savedDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$savedDate();
            if (realmGet$savedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savedDateColKey, objKey, realmGet$savedDate, false);
            }
            
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> metaDataList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$metaData();
            if (metaDataList != null) {
                OsList metaDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.metaDataColKey);
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData metaDataItem : metaDataList) {
                    Long cacheItemIndexmetaData = cache.get(metaDataItem);
                    if (cacheItemIndexmetaData == null) {
                        cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insert(realm, metaDataItem, cache);
                    }
                    metaDataOsList.addRow(cacheItemIndexmetaData);
                }
            }
            String realmGet$imagePath = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$imagePath();
            if (realmGet$imagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imagePathColKey, objKey, realmGet$imagePath, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentColumnInfo columnInfo = (EDRMDocumentColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
        long pkColumnKey = columnInfo.IdColKey;
        String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Id();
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
        Table.nativeSetLong(tableNativePtr, columnInfo.AlternativeIdColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$AlternativeId(), false);
        String realmGet$DocumentTitle = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$DocumentTitle();
        if (realmGet$DocumentTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentTitleColKey, objKey, realmGet$DocumentTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DocumentTitleColKey, objKey, false);
        }
        String realmGet$IndexedBy = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$IndexedBy();
        if (realmGet$IndexedBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IndexedByColKey, objKey, realmGet$IndexedBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IndexedByColKey, objKey, false);
        }
        String realmGet$DateIndexed = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$DateIndexed();
        if (realmGet$DateIndexed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DateIndexedColKey, objKey, realmGet$DateIndexed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DateIndexedColKey, objKey, false);
        }
        String realmGet$Thumbnail = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Thumbnail();
        if (realmGet$Thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ThumbnailColKey, objKey, realmGet$Thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ThumbnailColKey, objKey, false);
        }
        String realmGet$OriginalFilePath = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFilePath();
        if (realmGet$OriginalFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OriginalFilePathColKey, objKey, realmGet$OriginalFilePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.OriginalFilePathColKey, objKey, false);
        }
        String realmGet$OriginalFileName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFileName();
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileNameColKey, objKey, realmGet$OriginalFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.OriginalFileNameColKey, objKey, false);
        }
        String realmGet$OriginalFileType = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFileType();
        if (realmGet$OriginalFileType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileTypeColKey, objKey, realmGet$OriginalFileType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.OriginalFileTypeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.FileSizeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$FileSize(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Longitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Latitude(), false);
        String realmGet$EntityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$EntityId();
        if (realmGet$EntityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EntityIdColKey, objKey, realmGet$EntityId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EntityIdColKey, objKey, false);
        }
        String realmGet$StructureNodeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$StructureNodeId();
        if (realmGet$StructureNodeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StructureNodeIdColKey, objKey, realmGet$StructureNodeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StructureNodeIdColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsPublicColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$IsPublic(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AllowCustomMetaDataColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$AllowCustomMetaData(), false);
        String realmGet$MigratedID = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$MigratedID();
        if (realmGet$MigratedID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MigratedIDColKey, objKey, realmGet$MigratedID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MigratedIDColKey, objKey, false);
        }
        String realmGet$MigratedDateCreated = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$MigratedDateCreated();
        if (realmGet$MigratedDateCreated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MigratedDateCreatedColKey, objKey, realmGet$MigratedDateCreated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MigratedDateCreatedColKey, objKey, false);
        }
        String realmGet$SourceDescription = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$SourceDescription();
        if (realmGet$SourceDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SourceDescriptionColKey, objKey, realmGet$SourceDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SourceDescriptionColKey, objKey, false);
        }
        String realmGet$ContentTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$ContentTypeId();
        if (realmGet$ContentTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContentTypeIdColKey, objKey, realmGet$ContentTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContentTypeIdColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ExecutionAllowedColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$ExecutionAllowed(), false);
        
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention RetentionRecordObj = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$RetentionRecord();
        if (RetentionRecordObj != null) {
            Long cacheRetentionRecord = cache.get(RetentionRecordObj);
            if (cacheRetentionRecord == null) {
                cacheRetentionRecord = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.insertOrUpdate(realm, RetentionRecordObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.RetentionRecordColKey, objKey, cacheRetentionRecord, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.RetentionRecordColKey, objKey);
        }
        String realmGet$CheckoutRecord = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$CheckoutRecord();
        if (realmGet$CheckoutRecord != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckoutRecordColKey, objKey, realmGet$CheckoutRecord, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CheckoutRecordColKey, objKey, false);
        }
        
        OsList TagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.TagsColKey);
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> TagsList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Tags();
        if (TagsList != null && TagsList.size() == TagsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = TagsList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag TagsItem = TagsList.get(i);
                Long cacheItemIndexTags = cache.get(TagsItem);
                if (cacheItemIndexTags == null) {
                    cacheItemIndexTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insertOrUpdate(realm, TagsItem, cache);
                }
                TagsOsList.setRow(i, cacheItemIndexTags);
            }
        } else {
            TagsOsList.removeAll();
            if (TagsList != null) {
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag TagsItem : TagsList) {
                    Long cacheItemIndexTags = cache.get(TagsItem);
                    if (cacheItemIndexTags == null) {
                        cacheItemIndexTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insertOrUpdate(realm, TagsItem, cache);
                    }
                    TagsOsList.addRow(cacheItemIndexTags);
                }
            }
        }
        
        OsList LinksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.LinksColKey);
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> LinksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Links();
        if (LinksList != null && LinksList.size() == LinksOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = LinksList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink LinksItem = LinksList.get(i);
                Long cacheItemIndexLinks = cache.get(LinksItem);
                if (cacheItemIndexLinks == null) {
                    cacheItemIndexLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, LinksItem, cache);
                }
                LinksOsList.setRow(i, cacheItemIndexLinks);
            }
        } else {
            LinksOsList.removeAll();
            if (LinksList != null) {
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink LinksItem : LinksList) {
                    Long cacheItemIndexLinks = cache.get(LinksItem);
                    if (cacheItemIndexLinks == null) {
                        cacheItemIndexLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, LinksItem, cache);
                    }
                    LinksOsList.addRow(cacheItemIndexLinks);
                }
            }
        }
        
        OsList historiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historiesColKey);
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> historiesList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$histories();
        if (historiesList != null && historiesList.size() == historiesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = historiesList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory historiesItem = historiesList.get(i);
                Long cacheItemIndexhistories = cache.get(historiesItem);
                if (cacheItemIndexhistories == null) {
                    cacheItemIndexhistories = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insertOrUpdate(realm, historiesItem, cache);
                }
                historiesOsList.setRow(i, cacheItemIndexhistories);
            }
        } else {
            historiesOsList.removeAll();
            if (historiesList != null) {
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory historiesItem : historiesList) {
                    Long cacheItemIndexhistories = cache.get(historiesItem);
                    if (cacheItemIndexhistories == null) {
                        cacheItemIndexhistories = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insertOrUpdate(realm, historiesItem, cache);
                    }
                    historiesOsList.addRow(cacheItemIndexhistories);
                }
            }
        }
        String realmGet$lastViewedDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$lastViewedDate();
        if (realmGet$lastViewedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastViewedDateColKey, objKey, realmGet$lastViewedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastViewedDateColKey, objKey, false);
        }
        Boolean realmGet$saveLocally = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$saveLocally();
        if (realmGet$saveLocally != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.saveLocallyColKey, objKey, realmGet$saveLocally, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saveLocallyColKey, objKey, false);
        }
        String realmGet$savedDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$savedDate();
        if (realmGet$savedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savedDateColKey, objKey, realmGet$savedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savedDateColKey, objKey, false);
        }
        
        OsList metaDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.metaDataColKey);
        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> metaDataList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$metaData();
        if (metaDataList != null && metaDataList.size() == metaDataOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = metaDataList.size();
            for (int i = 0; i < objectCount; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData metaDataItem = metaDataList.get(i);
                Long cacheItemIndexmetaData = cache.get(metaDataItem);
                if (cacheItemIndexmetaData == null) {
                    cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insertOrUpdate(realm, metaDataItem, cache);
                }
                metaDataOsList.setRow(i, cacheItemIndexmetaData);
            }
        } else {
            metaDataOsList.removeAll();
            if (metaDataList != null) {
                for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData metaDataItem : metaDataList) {
                    Long cacheItemIndexmetaData = cache.get(metaDataItem);
                    if (cacheItemIndexmetaData == null) {
                        cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insertOrUpdate(realm, metaDataItem, cache);
                    }
                    metaDataOsList.addRow(cacheItemIndexmetaData);
                }
            }
        }
        String realmGet$imagePath = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$imagePath();
        if (realmGet$imagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imagePathColKey, objKey, realmGet$imagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imagePathColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
        long tableNativePtr = table.getNativePtr();
        EDRMDocumentColumnInfo columnInfo = (EDRMDocumentColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
        long pkColumnKey = columnInfo.IdColKey;
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument object = null;
        while (objects.hasNext()) {
            object = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Id();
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
            Table.nativeSetLong(tableNativePtr, columnInfo.AlternativeIdColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$AlternativeId(), false);
            String realmGet$DocumentTitle = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$DocumentTitle();
            if (realmGet$DocumentTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DocumentTitleColKey, objKey, realmGet$DocumentTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DocumentTitleColKey, objKey, false);
            }
            String realmGet$IndexedBy = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$IndexedBy();
            if (realmGet$IndexedBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IndexedByColKey, objKey, realmGet$IndexedBy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IndexedByColKey, objKey, false);
            }
            String realmGet$DateIndexed = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$DateIndexed();
            if (realmGet$DateIndexed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DateIndexedColKey, objKey, realmGet$DateIndexed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DateIndexedColKey, objKey, false);
            }
            String realmGet$Thumbnail = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Thumbnail();
            if (realmGet$Thumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ThumbnailColKey, objKey, realmGet$Thumbnail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ThumbnailColKey, objKey, false);
            }
            String realmGet$OriginalFilePath = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFilePath();
            if (realmGet$OriginalFilePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.OriginalFilePathColKey, objKey, realmGet$OriginalFilePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.OriginalFilePathColKey, objKey, false);
            }
            String realmGet$OriginalFileName = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFileName();
            if (realmGet$OriginalFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileNameColKey, objKey, realmGet$OriginalFileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.OriginalFileNameColKey, objKey, false);
            }
            String realmGet$OriginalFileType = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$OriginalFileType();
            if (realmGet$OriginalFileType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileTypeColKey, objKey, realmGet$OriginalFileType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.OriginalFileTypeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.FileSizeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$FileSize(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Longitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Latitude(), false);
            String realmGet$EntityId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$EntityId();
            if (realmGet$EntityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.EntityIdColKey, objKey, realmGet$EntityId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.EntityIdColKey, objKey, false);
            }
            String realmGet$StructureNodeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$StructureNodeId();
            if (realmGet$StructureNodeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StructureNodeIdColKey, objKey, realmGet$StructureNodeId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StructureNodeIdColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsPublicColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$IsPublic(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AllowCustomMetaDataColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$AllowCustomMetaData(), false);
            String realmGet$MigratedID = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$MigratedID();
            if (realmGet$MigratedID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MigratedIDColKey, objKey, realmGet$MigratedID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MigratedIDColKey, objKey, false);
            }
            String realmGet$MigratedDateCreated = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$MigratedDateCreated();
            if (realmGet$MigratedDateCreated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MigratedDateCreatedColKey, objKey, realmGet$MigratedDateCreated, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MigratedDateCreatedColKey, objKey, false);
            }
            String realmGet$SourceDescription = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$SourceDescription();
            if (realmGet$SourceDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SourceDescriptionColKey, objKey, realmGet$SourceDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SourceDescriptionColKey, objKey, false);
            }
            String realmGet$ContentTypeId = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$ContentTypeId();
            if (realmGet$ContentTypeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContentTypeIdColKey, objKey, realmGet$ContentTypeId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ContentTypeIdColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ExecutionAllowedColKey, objKey, ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$ExecutionAllowed(), false);
            
            uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention RetentionRecordObj = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$RetentionRecord();
            if (RetentionRecordObj != null) {
                Long cacheRetentionRecord = cache.get(RetentionRecordObj);
                if (cacheRetentionRecord == null) {
                    cacheRetentionRecord = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.insertOrUpdate(realm, RetentionRecordObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.RetentionRecordColKey, objKey, cacheRetentionRecord, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.RetentionRecordColKey, objKey);
            }
            String realmGet$CheckoutRecord = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$CheckoutRecord();
            if (realmGet$CheckoutRecord != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CheckoutRecordColKey, objKey, realmGet$CheckoutRecord, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CheckoutRecordColKey, objKey, false);
            }
            
            OsList TagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.TagsColKey);
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> TagsList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Tags();
            if (TagsList != null && TagsList.size() == TagsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = TagsList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag TagsItem = TagsList.get(i);
                    Long cacheItemIndexTags = cache.get(TagsItem);
                    if (cacheItemIndexTags == null) {
                        cacheItemIndexTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insertOrUpdate(realm, TagsItem, cache);
                    }
                    TagsOsList.setRow(i, cacheItemIndexTags);
                }
            } else {
                TagsOsList.removeAll();
                if (TagsList != null) {
                    for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag TagsItem : TagsList) {
                        Long cacheItemIndexTags = cache.get(TagsItem);
                        if (cacheItemIndexTags == null) {
                            cacheItemIndexTags = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insertOrUpdate(realm, TagsItem, cache);
                        }
                        TagsOsList.addRow(cacheItemIndexTags);
                    }
                }
            }
            
            OsList LinksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.LinksColKey);
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> LinksList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$Links();
            if (LinksList != null && LinksList.size() == LinksOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = LinksList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink LinksItem = LinksList.get(i);
                    Long cacheItemIndexLinks = cache.get(LinksItem);
                    if (cacheItemIndexLinks == null) {
                        cacheItemIndexLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, LinksItem, cache);
                    }
                    LinksOsList.setRow(i, cacheItemIndexLinks);
                }
            } else {
                LinksOsList.removeAll();
                if (LinksList != null) {
                    for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink LinksItem : LinksList) {
                        Long cacheItemIndexLinks = cache.get(LinksItem);
                        if (cacheItemIndexLinks == null) {
                            cacheItemIndexLinks = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, LinksItem, cache);
                        }
                        LinksOsList.addRow(cacheItemIndexLinks);
                    }
                }
            }
            
            OsList historiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historiesColKey);
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> historiesList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$histories();
            if (historiesList != null && historiesList.size() == historiesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = historiesList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory historiesItem = historiesList.get(i);
                    Long cacheItemIndexhistories = cache.get(historiesItem);
                    if (cacheItemIndexhistories == null) {
                        cacheItemIndexhistories = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insertOrUpdate(realm, historiesItem, cache);
                    }
                    historiesOsList.setRow(i, cacheItemIndexhistories);
                }
            } else {
                historiesOsList.removeAll();
                if (historiesList != null) {
                    for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory historiesItem : historiesList) {
                        Long cacheItemIndexhistories = cache.get(historiesItem);
                        if (cacheItemIndexhistories == null) {
                            cacheItemIndexhistories = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insertOrUpdate(realm, historiesItem, cache);
                        }
                        historiesOsList.addRow(cacheItemIndexhistories);
                    }
                }
            }
            String realmGet$lastViewedDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$lastViewedDate();
            if (realmGet$lastViewedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastViewedDateColKey, objKey, realmGet$lastViewedDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastViewedDateColKey, objKey, false);
            }
            Boolean realmGet$saveLocally = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$saveLocally();
            if (realmGet$saveLocally != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.saveLocallyColKey, objKey, realmGet$saveLocally, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.saveLocallyColKey, objKey, false);
            }
            String realmGet$savedDate = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$savedDate();
            if (realmGet$savedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savedDateColKey, objKey, realmGet$savedDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.savedDateColKey, objKey, false);
            }
            
            OsList metaDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.metaDataColKey);
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> metaDataList = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$metaData();
            if (metaDataList != null && metaDataList.size() == metaDataOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = metaDataList.size();
                for (int i = 0; i < objectCount; i++) {
                    uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData metaDataItem = metaDataList.get(i);
                    Long cacheItemIndexmetaData = cache.get(metaDataItem);
                    if (cacheItemIndexmetaData == null) {
                        cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insertOrUpdate(realm, metaDataItem, cache);
                    }
                    metaDataOsList.setRow(i, cacheItemIndexmetaData);
                }
            } else {
                metaDataOsList.removeAll();
                if (metaDataList != null) {
                    for (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData metaDataItem : metaDataList) {
                        Long cacheItemIndexmetaData = cache.get(metaDataItem);
                        if (cacheItemIndexmetaData == null) {
                            cacheItemIndexmetaData = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insertOrUpdate(realm, metaDataItem, cache);
                        }
                        metaDataOsList.addRow(cacheItemIndexmetaData);
                    }
                }
            }
            String realmGet$imagePath = ((uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) object).realmGet$imagePath();
            if (realmGet$imagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imagePathColKey, objKey, realmGet$imagePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imagePathColKey, objKey, false);
            }
        }
    }

    public static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument createDetachedCopy(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument) cachedObject.object;
            }
            unmanagedObject = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());
        unmanagedCopy.realmSet$AlternativeId(realmSource.realmGet$AlternativeId());
        unmanagedCopy.realmSet$DocumentTitle(realmSource.realmGet$DocumentTitle());
        unmanagedCopy.realmSet$IndexedBy(realmSource.realmGet$IndexedBy());
        unmanagedCopy.realmSet$DateIndexed(realmSource.realmGet$DateIndexed());
        unmanagedCopy.realmSet$Thumbnail(realmSource.realmGet$Thumbnail());
        unmanagedCopy.realmSet$OriginalFilePath(realmSource.realmGet$OriginalFilePath());
        unmanagedCopy.realmSet$OriginalFileName(realmSource.realmGet$OriginalFileName());
        unmanagedCopy.realmSet$OriginalFileType(realmSource.realmGet$OriginalFileType());
        unmanagedCopy.realmSet$FileSize(realmSource.realmGet$FileSize());
        unmanagedCopy.realmSet$Longitude(realmSource.realmGet$Longitude());
        unmanagedCopy.realmSet$Latitude(realmSource.realmGet$Latitude());
        unmanagedCopy.realmSet$EntityId(realmSource.realmGet$EntityId());
        unmanagedCopy.realmSet$StructureNodeId(realmSource.realmGet$StructureNodeId());
        unmanagedCopy.realmSet$IsPublic(realmSource.realmGet$IsPublic());
        unmanagedCopy.realmSet$AllowCustomMetaData(realmSource.realmGet$AllowCustomMetaData());
        unmanagedCopy.realmSet$MigratedID(realmSource.realmGet$MigratedID());
        unmanagedCopy.realmSet$MigratedDateCreated(realmSource.realmGet$MigratedDateCreated());
        unmanagedCopy.realmSet$SourceDescription(realmSource.realmGet$SourceDescription());
        unmanagedCopy.realmSet$ContentTypeId(realmSource.realmGet$ContentTypeId());
        unmanagedCopy.realmSet$ExecutionAllowed(realmSource.realmGet$ExecutionAllowed());

        // Deep copy of RetentionRecord
        unmanagedCopy.realmSet$RetentionRecord(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.createDetachedCopy(realmSource.realmGet$RetentionRecord(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$CheckoutRecord(realmSource.realmGet$CheckoutRecord());

        // Deep copy of Tags
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$Tags(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> managedTagsList = realmSource.realmGet$Tags();
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> unmanagedTagsList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag>();
            unmanagedCopy.realmSet$Tags(unmanagedTagsList);
            int nextDepth = currentDepth + 1;
            int size = managedTagsList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.createDetachedCopy(managedTagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedTagsList.add(item);
            }
        }

        // Deep copy of Links
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$Links(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> managedLinksList = realmSource.realmGet$Links();
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> unmanagedLinksList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>();
            unmanagedCopy.realmSet$Links(unmanagedLinksList);
            int nextDepth = currentDepth + 1;
            int size = managedLinksList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createDetachedCopy(managedLinksList.get(i), nextDepth, maxDepth, cache);
                unmanagedLinksList.add(item);
            }
        }

        // Deep copy of histories
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$histories(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> managedhistoriesList = realmSource.realmGet$histories();
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> unmanagedhistoriesList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory>();
            unmanagedCopy.realmSet$histories(unmanagedhistoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedhistoriesList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.createDetachedCopy(managedhistoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedhistoriesList.add(item);
            }
        }
        unmanagedCopy.realmSet$lastViewedDate(realmSource.realmGet$lastViewedDate());
        unmanagedCopy.realmSet$saveLocally(realmSource.realmGet$saveLocally());
        unmanagedCopy.realmSet$savedDate(realmSource.realmGet$savedDate());

        // Deep copy of metaData
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$metaData(null);
        } else {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> managedmetaDataList = realmSource.realmGet$metaData();
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> unmanagedmetaDataList = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData>();
            unmanagedCopy.realmSet$metaData(unmanagedmetaDataList);
            int nextDepth = currentDepth + 1;
            int size = managedmetaDataList.size();
            for (int i = 0; i < size; i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData item = uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createDetachedCopy(managedmetaDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedmetaDataList.add(item);
            }
        }
        unmanagedCopy.realmSet$imagePath(realmSource.realmGet$imagePath());

        return unmanagedObject;
    }

    static uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument update(Realm realm, EDRMDocumentColumnInfo columnInfo, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument realmObject, uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxyInterface) newObject;
        Table table = realm.getTable(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addInteger(columnInfo.AlternativeIdColKey, realmObjectSource.realmGet$AlternativeId());
        builder.addString(columnInfo.DocumentTitleColKey, realmObjectSource.realmGet$DocumentTitle());
        builder.addString(columnInfo.IndexedByColKey, realmObjectSource.realmGet$IndexedBy());
        builder.addString(columnInfo.DateIndexedColKey, realmObjectSource.realmGet$DateIndexed());
        builder.addString(columnInfo.ThumbnailColKey, realmObjectSource.realmGet$Thumbnail());
        builder.addString(columnInfo.OriginalFilePathColKey, realmObjectSource.realmGet$OriginalFilePath());
        builder.addString(columnInfo.OriginalFileNameColKey, realmObjectSource.realmGet$OriginalFileName());
        builder.addString(columnInfo.OriginalFileTypeColKey, realmObjectSource.realmGet$OriginalFileType());
        builder.addInteger(columnInfo.FileSizeColKey, realmObjectSource.realmGet$FileSize());
        builder.addDouble(columnInfo.LongitudeColKey, realmObjectSource.realmGet$Longitude());
        builder.addDouble(columnInfo.LatitudeColKey, realmObjectSource.realmGet$Latitude());
        builder.addString(columnInfo.EntityIdColKey, realmObjectSource.realmGet$EntityId());
        builder.addString(columnInfo.StructureNodeIdColKey, realmObjectSource.realmGet$StructureNodeId());
        builder.addBoolean(columnInfo.IsPublicColKey, realmObjectSource.realmGet$IsPublic());
        builder.addBoolean(columnInfo.AllowCustomMetaDataColKey, realmObjectSource.realmGet$AllowCustomMetaData());
        builder.addString(columnInfo.MigratedIDColKey, realmObjectSource.realmGet$MigratedID());
        builder.addString(columnInfo.MigratedDateCreatedColKey, realmObjectSource.realmGet$MigratedDateCreated());
        builder.addString(columnInfo.SourceDescriptionColKey, realmObjectSource.realmGet$SourceDescription());
        builder.addString(columnInfo.ContentTypeIdColKey, realmObjectSource.realmGet$ContentTypeId());
        builder.addBoolean(columnInfo.ExecutionAllowedColKey, realmObjectSource.realmGet$ExecutionAllowed());

        uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention RetentionRecordObj = realmObjectSource.realmGet$RetentionRecord();
        if (RetentionRecordObj == null) {
            builder.addNull(columnInfo.RetentionRecordColKey);
        } else {
            uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention cacheRetentionRecord = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention) cache.get(RetentionRecordObj);
            if (cacheRetentionRecord != null) {
                builder.addObject(columnInfo.RetentionRecordColKey, cacheRetentionRecord);
            } else {
                builder.addObject(columnInfo.RetentionRecordColKey, uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.EDRMRetentionColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention.class), RetentionRecordObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.CheckoutRecordColKey, realmObjectSource.realmGet$CheckoutRecord());

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> TagsUnmanagedList = realmObjectSource.realmGet$Tags();
        if (TagsUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag> TagsManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag>();
            for (int i = 0; i < TagsUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag TagsItem = TagsUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag cacheTags = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag) cache.get(TagsItem);
                if (cacheTags != null) {
                    TagsManagedCopy.add(cacheTags);
                } else {
                    TagsManagedCopy.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.EDRMDocumentTagColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class), TagsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.TagsColKey, TagsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.TagsColKey, new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag>());
        }

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> LinksUnmanagedList = realmObjectSource.realmGet$Links();
        if (LinksUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink> LinksManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>();
            for (int i = 0; i < LinksUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink LinksItem = LinksUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink cacheLinks = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink) cache.get(LinksItem);
                if (cacheLinks != null) {
                    LinksManagedCopy.add(cacheLinks);
                } else {
                    LinksManagedCopy.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class), LinksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.LinksColKey, LinksManagedCopy);
        } else {
            builder.addObjectList(columnInfo.LinksColKey, new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink>());
        }

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> historiesUnmanagedList = realmObjectSource.realmGet$histories();
        if (historiesUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory> historiesManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory>();
            for (int i = 0; i < historiesUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory historiesItem = historiesUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory cachehistories = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory) cache.get(historiesItem);
                if (cachehistories != null) {
                    historiesManagedCopy.add(cachehistories);
                } else {
                    historiesManagedCopy.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.EDRMHistoryColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory.class), historiesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.historiesColKey, historiesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.historiesColKey, new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory>());
        }
        builder.addString(columnInfo.lastViewedDateColKey, realmObjectSource.realmGet$lastViewedDate());
        builder.addBoolean(columnInfo.saveLocallyColKey, realmObjectSource.realmGet$saveLocally());
        builder.addString(columnInfo.savedDateColKey, realmObjectSource.realmGet$savedDate());

        RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> metaDataUnmanagedList = realmObjectSource.realmGet$metaData();
        if (metaDataUnmanagedList != null) {
            RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData> metaDataManagedCopy = new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData>();
            for (int i = 0; i < metaDataUnmanagedList.size(); i++) {
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData metaDataItem = metaDataUnmanagedList.get(i);
                uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData cachemetaData = (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData) cache.get(metaDataItem);
                if (cachemetaData != null) {
                    metaDataManagedCopy.add(cachemetaData);
                } else {
                    metaDataManagedCopy.add(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.EDRMDocumentMetaDataColumnInfo) realm.getSchema().getColumnInfo(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class), metaDataItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.metaDataColKey, metaDataManagedCopy);
        } else {
            builder.addObjectList(columnInfo.metaDataColKey, new RealmList<uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData>());
        }
        builder.addString(columnInfo.imagePathColKey, realmObjectSource.realmGet$imagePath());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EDRMDocument = proxy[");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id() != null ? realmGet$Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlternativeId:");
        stringBuilder.append(realmGet$AlternativeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DocumentTitle:");
        stringBuilder.append(realmGet$DocumentTitle() != null ? realmGet$DocumentTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IndexedBy:");
        stringBuilder.append(realmGet$IndexedBy() != null ? realmGet$IndexedBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DateIndexed:");
        stringBuilder.append(realmGet$DateIndexed() != null ? realmGet$DateIndexed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Thumbnail:");
        stringBuilder.append(realmGet$Thumbnail() != null ? realmGet$Thumbnail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OriginalFilePath:");
        stringBuilder.append(realmGet$OriginalFilePath() != null ? realmGet$OriginalFilePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OriginalFileName:");
        stringBuilder.append(realmGet$OriginalFileName() != null ? realmGet$OriginalFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OriginalFileType:");
        stringBuilder.append(realmGet$OriginalFileType() != null ? realmGet$OriginalFileType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FileSize:");
        stringBuilder.append(realmGet$FileSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Longitude:");
        stringBuilder.append(realmGet$Longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Latitude:");
        stringBuilder.append(realmGet$Latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EntityId:");
        stringBuilder.append(realmGet$EntityId() != null ? realmGet$EntityId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StructureNodeId:");
        stringBuilder.append(realmGet$StructureNodeId() != null ? realmGet$StructureNodeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsPublic:");
        stringBuilder.append(realmGet$IsPublic());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AllowCustomMetaData:");
        stringBuilder.append(realmGet$AllowCustomMetaData());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MigratedID:");
        stringBuilder.append(realmGet$MigratedID() != null ? realmGet$MigratedID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MigratedDateCreated:");
        stringBuilder.append(realmGet$MigratedDateCreated() != null ? realmGet$MigratedDateCreated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SourceDescription:");
        stringBuilder.append(realmGet$SourceDescription() != null ? realmGet$SourceDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContentTypeId:");
        stringBuilder.append(realmGet$ContentTypeId() != null ? realmGet$ContentTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExecutionAllowed:");
        stringBuilder.append(realmGet$ExecutionAllowed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RetentionRecord:");
        stringBuilder.append(realmGet$RetentionRecord() != null ? "EDRMRetention" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CheckoutRecord:");
        stringBuilder.append(realmGet$CheckoutRecord() != null ? realmGet$CheckoutRecord() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Tags:");
        stringBuilder.append("RealmList<EDRMDocumentTag>[").append(realmGet$Tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Links:");
        stringBuilder.append("RealmList<EDRMLink>[").append(realmGet$Links().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{histories:");
        stringBuilder.append("RealmList<EDRMHistory>[").append(realmGet$histories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastViewedDate:");
        stringBuilder.append(realmGet$lastViewedDate() != null ? realmGet$lastViewedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saveLocally:");
        stringBuilder.append(realmGet$saveLocally() != null ? realmGet$saveLocally() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{savedDate:");
        stringBuilder.append(realmGet$savedDate() != null ? realmGet$savedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metaData:");
        stringBuilder.append("RealmList<EDRMDocumentMetaData>[").append(realmGet$metaData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imagePath:");
        stringBuilder.append(realmGet$imagePath() != null ? realmGet$imagePath() : "null");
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
        uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy aEDRMDocument = (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEDRMDocument.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEDRMDocument.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEDRMDocument.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
