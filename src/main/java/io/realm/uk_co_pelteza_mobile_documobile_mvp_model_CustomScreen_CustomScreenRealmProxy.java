/*
 * Stores CustomScreen data in a row of a Realm database table instead of in Java fields: each
 * accessor here reads or writes one column of the row this object is bound to. Column keys are
 * resolved once per schema into CustomScreenColumnInfo, and every proxy of that schema shares
 * them. The realm, row and column info come from a thread-local object context that the static
 * factories fill just before calling the constructor and clear right after it. The static methods
 * bring data in from JSON objects, JSON streams, unmanaged instances (copy, copyOrUpdate, update)
 * and bulk inserts, and createDetachedCopy copies it back out to plain objects. Name is the
 * primary key, and every method that writes looks a row up by Name before it creates one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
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

import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn;

/**
 * Managed form of CustomScreen. It extends the model, so callers hold it as an ordinary
 * CustomScreen while its reads and writes go to the database row. The static helpers below read
 * both managed and unmanaged objects only through the realmGet$/realmSet$ methods of the proxy
 * interface, so the same code serves either kind of source.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy extends CustomScreen
    implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface {

    /**
     * One long column key for each of the fourteen persisted CustomScreen properties. Each key is
     * looked up by property name once, when the schema is loaded, and then reused on every row
     * access, so no getter or setter searches for a column by its string name.
     */
    static final class CustomScreenColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column. Every create-or-update path searches this column to
         * decide between reusing a row and making a new one.
         */
        long NameColKey;
        long TypeColKey;
        long ParentScreenColKey;
        long MenuLocationColKey;
        long IconColKey;
        long ConnectionNameColKey;
        long ProcedureNameColKey;
        /**
         * Arguments, StandardColumns and ExtendedColumns are link-list columns. Their keys are
         * passed to getModelList and to the OsList constructor, not to the scalar getters and
         * setters.
         */
        long ArgumentsColKey;
        long StandardViewHeightColKey;
        long StandardColumnsColKey;
        long ExtendedViewHeightColKey;
        long ExtendedColumnsColKey;
        long FormIdColKey;
        /**
         * Binary column. It is read and written as a byte array through getBinaryByteArray and
         * setBinaryByteArray.
         */
        long IconByteColKey;

        /**
         * Fills every key from the CustomScreen entry of the live schema. The Java field name and
         * the stored property name are the same string for every field, so both arguments of each
         * addColumnDetails call match. The capacity passed to super is sized for the fourteen
         * calls below.
         */
        CustomScreenColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomScreen");
            this.NameColKey = addColumnDetails("Name", "Name", objectSchemaInfo);
            this.TypeColKey = addColumnDetails("Type", "Type", objectSchemaInfo);
            this.ParentScreenColKey = addColumnDetails("ParentScreen", "ParentScreen", objectSchemaInfo);
            this.MenuLocationColKey = addColumnDetails("MenuLocation", "MenuLocation", objectSchemaInfo);
            this.IconColKey = addColumnDetails("Icon", "Icon", objectSchemaInfo);
            this.ConnectionNameColKey = addColumnDetails("ConnectionName", "ConnectionName", objectSchemaInfo);
            this.ProcedureNameColKey = addColumnDetails("ProcedureName", "ProcedureName", objectSchemaInfo);
            this.ArgumentsColKey = addColumnDetails("Arguments", "Arguments", objectSchemaInfo);
            this.StandardViewHeightColKey = addColumnDetails("StandardViewHeight", "StandardViewHeight", objectSchemaInfo);
            this.StandardColumnsColKey = addColumnDetails("StandardColumns", "StandardColumns", objectSchemaInfo);
            this.ExtendedViewHeightColKey = addColumnDetails("ExtendedViewHeight", "ExtendedViewHeight", objectSchemaInfo);
            this.ExtendedColumnsColKey = addColumnDetails("ExtendedColumns", "ExtendedColumns", objectSchemaInfo);
            this.FormIdColKey = addColumnDetails("FormId", "FormId", objectSchemaInfo);
            this.IconByteColKey = addColumnDetails("IconByte", "IconByte", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state, and the
         * copy(src, this) call then transfers the fourteen column keys.
         */
        CustomScreenColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info with the same keys and the requested mutability. The base
         * class calls this when it needs a separate copy.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CustomScreenColumnInfo(this, mutable);
        }

        /**
         * Copies each key from src to dst. Both casts throw ClassCastException if either argument
         * is a different ColumnInfo subtype. A property added to the class must be added here as
         * well, or copies will keep the field's default value for that key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CustomScreenColumnInfo src = (CustomScreenColumnInfo) rawSrc;
            final CustomScreenColumnInfo dst = (CustomScreenColumnInfo) rawDst;
            dst.NameColKey = src.NameColKey;
            dst.TypeColKey = src.TypeColKey;
            dst.ParentScreenColKey = src.ParentScreenColKey;
            dst.MenuLocationColKey = src.MenuLocationColKey;
            dst.IconColKey = src.IconColKey;
            dst.ConnectionNameColKey = src.ConnectionNameColKey;
            dst.ProcedureNameColKey = src.ProcedureNameColKey;
            dst.ArgumentsColKey = src.ArgumentsColKey;
            dst.StandardViewHeightColKey = src.StandardViewHeightColKey;
            dst.StandardColumnsColKey = src.StandardColumnsColKey;
            dst.ExtendedViewHeightColKey = src.ExtendedViewHeightColKey;
            dst.ExtendedColumnsColKey = src.ExtendedColumnsColKey;
            dst.FormIdColKey = src.FormIdColKey;
            dst.IconByteColKey = src.IconByteColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is loaded, and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Shared column keys for this object's schema, set in realm$injectObjectContext. Every
     * accessor depends on this field.
     */
    private CustomScreenColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the realm, the row, whether
     * construction-time defaults are accepted, and the fields to exclude.
     */
    private ProxyState<CustomScreen> proxyState;
    /**
     * Lazily built RealmList wrappers over the row's link lists. They are cached so that repeated
     * getter calls return the same instance instead of building a new wrapper each time.
     */
    private RealmList<Argument> ArgumentsRealmList;
    private RealmList<DisplayColumn> StandardColumnsRealmList;
    private RealmList<DisplayColumn> ExtendedColumnsRealmList;

    /**
     * Package-private. Only code in this file that has first filled the thread-local object
     * context calls it. The body dereferences proxyState, so realm$injectObjectContext must
     * already have run. setConstructionFinished closes the window in which setters take the
     * construction-time path and realmSet$Name silently ignores its argument.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once. A second call returns here and keeps the row and realm injected the
        // first time.
        if (this.proxyState != null) {
            return;
        }

        // The context is filled by the static methods in this file (newProxyInstance,
        // copyOrUpdate, createOrUpdateUsingJsonObject) right before they construct a proxy. It is
        // thread-local, so concurrent construction on other threads cannot mix up rows.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CustomScreenColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<CustomScreen>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two flags matter only while construction is unfinished. They decide whether setter
        // calls made during construction reach the row, and which list fields those calls leave
        // alone.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is touched, so reading through a closed realm or from the
     * wrong thread fails here. Because the column is nullable, a null string may be returned.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.NameColKey);
    }

    /**
     * While construction is unfinished the key is ignored, because the row already carries the key
     * it was created with. After construction every call throws RealmException, even one with the
     * current value, once the validity check has passed.
     */
    @Override
    public void realmSet$Name(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the object is created.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'Name' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TypeColKey);
    }

    /**
     * Has two write paths. While construction is unfinished, the write goes through the table with
     * the trailing flag set to true, which marks it as a default value, and only if the context
     * accepts defaults. After construction it goes through the row. A null argument clears the
     * cell, which is allowed because Type is not marked REQUIRED in the schema.
     */
    @Override
    public void realmSet$Type(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and the update paths set acceptDefaultValue to false. So when a
            // proxy wraps an existing row, assignments made during construction are dropped and
            // stored values stay as they are.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TypeColKey, row.getObjectKey(), value, true);
            return;
        }

        // The validity check runs before the write, so a closed realm or a call from another
        // thread fails before the row changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TypeColKey, value);
    }

    /**
     * The column is nullable, so isNull is tested first and a null cell comes back as a null
     * Boolean. Otherwise the stored boolean is boxed.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$ParentScreen() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ParentScreenColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ParentScreenColKey);
    }

    /**
     * Same two-path pattern as realmSet$Type. The Boolean is unboxed only after the null check, so
     * null never reaches setBoolean.
     */
    @Override
    public void realmSet$ParentScreen(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ParentScreenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.ParentScreenColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ParentScreenColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.ParentScreenColKey, value);
    }

    /**
     * Plain nullable string read. It returns null when the cell is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$MenuLocation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.MenuLocationColKey);
    }

    /**
     * Same construction-time and normal paths as realmSet$Type, applied to the MenuLocation
     * column.
     */
    @Override
    public void realmSet$MenuLocation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MenuLocationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MenuLocationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MenuLocationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MenuLocationColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IconColKey);
    }

    /**
     * Same pattern as the other string setters. Null clears the Icon cell and leaves IconByte
     * untouched.
     */
    @Override
    public void realmSet$Icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IconColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.IconColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IconColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IconColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ConnectionName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ConnectionNameColKey);
    }

    /**
     * Same pattern as the other string setters, applied to the ConnectionName column.
     */
    @Override
    public void realmSet$ConnectionName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ConnectionNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ConnectionNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ConnectionNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ConnectionNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ProcedureName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ProcedureNameColKey);
    }

    /**
     * Same pattern as the other string setters, applied to the ProcedureName column.
     */
    @Override
    public void realmSet$ProcedureName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ProcedureNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ProcedureNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ProcedureNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ProcedureNameColKey, value);
    }

    /**
     * On first use, builds a RealmList over the row's Arguments link list and caches it. The
     * wrapper is backed by the stored list, so changes made through it, or seen in it, do not need
     * a rebuild. For a valid managed object this method never returns null.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<Argument> realmGet$Arguments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ArgumentsRealmList != null) {
            return ArgumentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ArgumentsColKey);
            ArgumentsRealmList = new RealmList<Argument>(Argument.class, osList, proxyState.getRealm$realm());
            return ArgumentsRealmList;
        }
    }

    /**
     * Replaces the stored Arguments links with the objects in value, in order. Unlike the scalar
     * setters, the construction-time branch does not return after its preparation. It falls
     * through to the normal write below.
     */
    @Override
    public void realmSet$Arguments(RealmList<Argument> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts list fields it will fill itself into
            // excludeFields. Returning here keeps an assignment made during construction from
            // writing those links first.
            if (proxyState.getExcludeFields$realm().contains("Arguments")) {
                return;
            }
            // An unmanaged list is rebuilt before linking. Null and already-managed items are kept
            // as they are, and each unmanaged item is copied in with copyToRealm. The cast to
            // Realm throws ClassCastException if the proxy belongs to another BaseRealm type.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Argument> original = value;
                value = new RealmList<Argument>();
                for (Argument item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ArgumentsColKey);
        // Equal sizes overwrite each slot with setRow. Any other case clears the list and appends.
        // For example, 3 stored links and a value of 3 items give three setRow calls, while a
        // value of 5 items gives removeAll followed by five addRow calls. Every item must pass
        // checkValidObject and be a RealmObjectProxy, because its row key is taken from its proxy
        // state.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing happens before the null test, so passing null leaves the stored list empty
            // rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Stored as a 64-bit integer and narrowed with an int cast. A stored value outside the int
     * range wraps, so 4294967297 reads as 1. A null cell returns null.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$StandardViewHeight() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.StandardViewHeightColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.StandardViewHeightColKey);
    }

    /**
     * The Integer is widened to long with longValue only after the null check. Null clears the
     * cell on both paths.
     */
    @Override
    public void realmSet$StandardViewHeight(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StandardViewHeightColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.StandardViewHeightColKey, row.getObjectKey(), value.longValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StandardViewHeightColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.StandardViewHeightColKey, value.longValue());
    }

    /**
     * Same lazy, cached wrapper as realmGet$Arguments, built over the StandardColumns link list of
     * DisplayColumn rows. For a valid managed object it never returns null.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<DisplayColumn> realmGet$StandardColumns() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (StandardColumnsRealmList != null) {
            return StandardColumnsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.StandardColumnsColKey);
            StandardColumnsRealmList = new RealmList<DisplayColumn>(DisplayColumn.class, osList, proxyState.getRealm$realm());
            return StandardColumnsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$Arguments: in-place setRow when the sizes match,
     * otherwise removeAll and append. Null empties the list. While construction is unfinished,
     * unmanaged DisplayColumn items are copied in with copyToRealm first.
     */
    @Override
    public void realmSet$StandardColumns(RealmList<DisplayColumn> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("StandardColumns")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DisplayColumn> original = value;
                value = new RealmList<DisplayColumn>();
                for (DisplayColumn item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.StandardColumnsColKey);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same null handling and int narrowing as realmGet$StandardViewHeight, applied to the
     * ExtendedViewHeight column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$ExtendedViewHeight() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ExtendedViewHeightColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.ExtendedViewHeightColKey);
    }

    /**
     * Same two-path nullable integer write as realmSet$StandardViewHeight.
     */
    @Override
    public void realmSet$ExtendedViewHeight(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExtendedViewHeightColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.ExtendedViewHeightColKey, row.getObjectKey(), value.longValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExtendedViewHeightColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.ExtendedViewHeightColKey, value.longValue());
    }

    /**
     * Cached wrapper over the ExtendedColumns link list. It is kept apart from StandardColumns
     * even though both lists hold DisplayColumn rows.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<DisplayColumn> realmGet$ExtendedColumns() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ExtendedColumnsRealmList != null) {
            return ExtendedColumnsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ExtendedColumnsColKey);
            ExtendedColumnsRealmList = new RealmList<DisplayColumn>(DisplayColumn.class, osList, proxyState.getRealm$realm());
            return ExtendedColumnsRealmList;
        }
    }

    /**
     * Same replacement rules as the other list setters. An ExtendedColumns entry in excludeFields
     * makes the construction-time call a no-op.
     */
    @Override
    public void realmSet$ExtendedColumns(RealmList<DisplayColumn> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ExtendedColumns")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DisplayColumn> original = value;
                value = new RealmList<DisplayColumn>();
                for (DisplayColumn item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ExtendedColumnsColKey);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Nullable integer read with the same int narrowing as the view heights.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$FormId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.FormIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.FormIdColKey);
    }

    /**
     * Same two-path nullable integer write as the view-height setters.
     */
    @Override
    public void realmSet$FormId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FormIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.FormIdColKey, row.getObjectKey(), value.longValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FormIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.FormIdColKey, value.longValue());
    }

    /**
     * Returns the bytes stored in the binary column. The cast only repeats the declared return
     * type.
     */
    @Override
    @SuppressWarnings("cast")
    public byte[] realmGet$IconByte() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.IconByteColKey);
    }

    /**
     * Same two-path pattern as the scalar setters. A null array clears the cell, and any other
     * array is written in full as the binary value.
     */
    @Override
    public void realmSet$IconByte(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IconByteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.IconByteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IconByteColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.IconByteColKey, value);
    }

    /**
     * Describes the table this class expects in the Realm file, sized for the fourteen persisted
     * properties declared below. Name is the only primary key, and no scalar is REQUIRED, which is
     * why every setter accepts null. The three list properties link to the Argument and
     * DisplayColumn tables by class name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CustomScreen", false, 14, 0);
        builder.addPersistedProperty("", "Name", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "Type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "ParentScreen", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "MenuLocation", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "Icon", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "ConnectionName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "ProcedureName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("", "Arguments", RealmFieldType.LIST, "Argument");
        builder.addPersistedProperty("", "StandardViewHeight", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("", "StandardColumns", RealmFieldType.LIST, "DisplayColumn");
        builder.addPersistedProperty("", "ExtendedViewHeight", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("", "ExtendedColumns", RealmFieldType.LIST, "DisplayColumn");
        builder.addPersistedProperty("", "FormId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "IconByte", RealmFieldType.BINARY, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the description built once when the class was loaded. It is not rebuilt on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column info for the given schema, so that keys from another schema version are
     * not reused.
     */
    public static CustomScreenColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomScreenColumnInfo(schemaInfo);
    }

    /**
     * Name under which the model appears in the schema. It matches the name used in
     * createExpectedObjectSchemaInfo and in CustomScreenColumnInfo.
     */
    public static String getSimpleClassName() {
        return "CustomScreen";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CustomScreen";
    }

    /**
     * Creates or updates one CustomScreen from a JSONObject and returns the managed object. A key
     * missing from the JSON leaves its column untouched. A JSON null writes null. Lists are
     * cleared and rebuilt from the array. Wrongly typed values throw JSONException, and creating
     * without a Name key throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static CustomScreen createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity three, one slot for each list field that may be excluded from construction-time
        // writes.
        final List<String> excludeFields = new ArrayList<String>(3);
        CustomScreen obj = null;
        if (update) {
            Table table = realm.getTable(CustomScreen.class);
            CustomScreenColumnInfo columnInfo = (CustomScreenColumnInfo) realm.getSchema().getColumnInfo(CustomScreen.class);
            long pkColumnKey = columnInfo.NameColKey;
            long rowIndex;
            // With the library's JSONObject, isNull is also true when the key is absent. So with
            // update set, JSON that has no Name looks up the row whose Name is null. For example,
            // {"Type":"x"} updates that row if it exists.
            if (json.isNull("Name")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("Name"));
            }
            // -1 means no row has this key, and control drops to the create branch below.
            if (rowIndex != -1L) {
                // The existing row is wrapped with acceptDefaultValue false, so assignments made
                // during construction cannot overwrite it. The finally clears the context even if
                // the constructor throws, so the next construction on this thread does not pick up
                // a stale row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CustomScreen.class), false, Collections.emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. List keys present in the JSON are
        // excluded so the object's construction does not touch lists that are about to be rebuilt
        // below.
        if (obj == null) {
            if (json.has("Arguments")) {
                excludeFields.add("Arguments");
            }
            if (json.has("StandardColumns")) {
                excludeFields.add("StandardColumns");
            }
            if (json.has("ExtendedColumns")) {
                excludeFields.add("ExtendedColumns");
            }
            // createObjectInternal is called with acceptDefaultValue true, so values assigned
            // while the object is being built are written as defaults on the new row.
            if (json.has("Name")) {
                if (json.isNull("Name")) {
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy) realm.createObjectInternal(CustomScreen.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy) realm.createObjectInternal(CustomScreen.class, json.getString("Name"), true, excludeFields);
                }
            } else {
                // Throws even when update is true, if no matching row existed, because a new row
                // cannot be made without its key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Name'.");
            }
        }
        // From here on, both created and updated objects go through the same setters, so the rules
        // in each realmSet$ method apply.
        final uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) obj;
        if (json.has("Type")) {
            if (json.isNull("Type")) {
                objProxy.realmSet$Type(null);
            } else {
                objProxy.realmSet$Type((String) json.getString("Type"));
            }
        }
        if (json.has("ParentScreen")) {
            if (json.isNull("ParentScreen")) {
                objProxy.realmSet$ParentScreen(null);
            } else {
                // getBoolean throws JSONException when the value is neither a boolean nor a string
                // that reads as one.
                objProxy.realmSet$ParentScreen((boolean) json.getBoolean("ParentScreen"));
            }
        }
        if (json.has("MenuLocation")) {
            if (json.isNull("MenuLocation")) {
                objProxy.realmSet$MenuLocation(null);
            } else {
                objProxy.realmSet$MenuLocation((String) json.getString("MenuLocation"));
            }
        }
        if (json.has("Icon")) {
            if (json.isNull("Icon")) {
                objProxy.realmSet$Icon(null);
            } else {
                objProxy.realmSet$Icon((String) json.getString("Icon"));
            }
        }
        if (json.has("ConnectionName")) {
            if (json.isNull("ConnectionName")) {
                objProxy.realmSet$ConnectionName(null);
            } else {
                objProxy.realmSet$ConnectionName((String) json.getString("ConnectionName"));
            }
        }
        if (json.has("ProcedureName")) {
            if (json.isNull("ProcedureName")) {
                objProxy.realmSet$ProcedureName(null);
            } else {
                objProxy.realmSet$ProcedureName((String) json.getString("ProcedureName"));
            }
        }
        // The three list keys share one shape. Null empties the list through the setter. An array
        // is cleared and refilled in order, with each element imported by the element type's own
        // JSON method using the same update flag.
        if (json.has("Arguments")) {
            if (json.isNull("Arguments")) {
                objProxy.realmSet$Arguments(null);
            } else {
                // Clearing first makes the stored list end up holding exactly the array's
                // elements. Without it, an update would append to the old links.
                objProxy.realmGet$Arguments().clear();
                JSONArray array = json.getJSONArray("Arguments");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an array element is not an object, and
                    // that leaves the items added so far in place.
                    Argument item = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Arguments().add(item);
                }
            }
        }
        if (json.has("StandardViewHeight")) {
            if (json.isNull("StandardViewHeight")) {
                objProxy.realmSet$StandardViewHeight(null);
            } else {
                // Non-null values go through getInt and then the nullable integer setter.
                objProxy.realmSet$StandardViewHeight((int) json.getInt("StandardViewHeight"));
            }
        }
        if (json.has("StandardColumns")) {
            if (json.isNull("StandardColumns")) {
                objProxy.realmSet$StandardColumns(null);
            } else {
                // StandardColumns follows the same clear-then-import steps as Arguments, using the
                // DisplayColumn proxy's JSON method.
                objProxy.realmGet$StandardColumns().clear();
                JSONArray array = json.getJSONArray("StandardColumns");
                for (int i = 0; i < array.length(); i++) {
                    DisplayColumn item = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$StandardColumns().add(item);
                }
            }
        }
        if (json.has("ExtendedViewHeight")) {
            if (json.isNull("ExtendedViewHeight")) {
                objProxy.realmSet$ExtendedViewHeight(null);
            } else {
                objProxy.realmSet$ExtendedViewHeight((int) json.getInt("ExtendedViewHeight"));
            }
        }
        if (json.has("ExtendedColumns")) {
            if (json.isNull("ExtendedColumns")) {
                objProxy.realmSet$ExtendedColumns(null);
            } else {
                // ExtendedColumns is rebuilt separately from StandardColumns, even when both
                // arrays contain equal objects.
                objProxy.realmGet$ExtendedColumns().clear();
                JSONArray array = json.getJSONArray("ExtendedColumns");
                for (int i = 0; i < array.length(); i++) {
                    DisplayColumn item = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$ExtendedColumns().add(item);
                }
            }
        }
        if (json.has("FormId")) {
            if (json.isNull("FormId")) {
                objProxy.realmSet$FormId(null);
            } else {
                objProxy.realmSet$FormId((int) json.getInt("FormId"));
            }
        }
        if (json.has("IconByte")) {
            if (json.isNull("IconByte")) {
                objProxy.realmSet$IconByte(null);
            } else {
                // The JSON value is a string, converted to bytes by JsonUtils.stringToBytes before
                // it is stored.
                objProxy.realmSet$IconByte(JsonUtils.stringToBytes(json.getString("IconByte")));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged CustomScreen, then
     * copyToRealmOrUpdate moves it into the realm, so an existing row with the same Name is
     * updated. The Name key must appear, even with a null value. Keys not listed here are skipped.
     */
    @SuppressWarnings("cast")
    public static CustomScreen createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain CustomScreen, not this proxy. The realmSet$ calls below dispatch to the
        // model class, so the construction and primary-key rules of this file do not apply until
        // the final copy.
        CustomScreen obj = new CustomScreen();
        final uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Name")) {
                // A JSON null is consumed with skipValue so the reader moves on to the next name.
                // Reading it with nextString would throw instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Name(null);
                }
                // Set for null keys too, because the check below only asks whether the key
                // appeared.
                jsonHasPrimaryKey = true;
            } else if (name.equals("Type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Type(null);
                }
            } else if (name.equals("ParentScreen")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ParentScreen((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ParentScreen(null);
                }
            } else if (name.equals("MenuLocation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MenuLocation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MenuLocation(null);
                }
            } else if (name.equals("Icon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Icon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Icon(null);
                }
            } else if (name.equals("ConnectionName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ConnectionName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ConnectionName(null);
                }
            } else if (name.equals("ProcedureName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ProcedureName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ProcedureName(null);
                }
            } else if (name.equals("Arguments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Arguments(null);
                } else {
                    objProxy.realmSet$Arguments(new RealmList<Argument>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Argument item = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Arguments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("StandardViewHeight")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the token cannot be read as an int, which ends the whole
                    // import with that exception.
                    objProxy.realmSet$StandardViewHeight((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StandardViewHeight(null);
                }
            } else if (name.equals("StandardColumns")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StandardColumns(null);
                } else {
                    // Same array handling as Arguments, for StandardColumns elements read by the
                    // DisplayColumn proxy's stream method.
                    objProxy.realmSet$StandardColumns(new RealmList<DisplayColumn>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DisplayColumn item = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$StandardColumns().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("ExtendedViewHeight")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ExtendedViewHeight((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ExtendedViewHeight(null);
                }
            } else if (name.equals("ExtendedColumns")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ExtendedColumns(null);
                } else {
                    // Same array handling as StandardColumns, written to the separate
                    // ExtendedColumns list.
                    objProxy.realmSet$ExtendedColumns(new RealmList<DisplayColumn>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DisplayColumn item = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$ExtendedColumns().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("FormId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FormId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FormId(null);
                }
            } else if (name.equals("IconByte")) {
                if (reader.peek() != JsonToken.NULL) {
                    // As in the JSONObject path, the string is turned into bytes by
                    // JsonUtils.stringToBytes.
                    objProxy.realmSet$IconByte(JsonUtils.stringToBytes(reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IconByte(null);
                }
            } else {
                // Unknown names are skipped whole, including nested objects or arrays, so
                // unrelated keys do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the object has been fully read, so a missing key is reported after
        // the reader has consumed the entire object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Name'.");
        }
        // The only point at which the stream data reaches the database. Until here, nothing in
        // this method writes to the realm.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled, the constructor
     * injects from it with acceptDefaultValue false so defaults cannot overwrite the row, and the
     * context is then cleared for the next construction.
     */
    static uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CustomScreen.class), false, Collections.emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed CustomScreen that matches object. With update set and a row already
     * holding the same Name, that row is overwritten through update. Otherwise copy makes a new
     * row. For example, an unmanaged object named "A", with update set and a stored row "A", takes
     * the update path.
     */
    public static CustomScreen copyOrUpdate(Realm realm, CustomScreenColumnInfo columnInfo, CustomScreen object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object from another thread's realm throws, because its row cannot be read
                // here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a realm with the same file path, so it is returned as it is,
                // with no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made during this call, so an object
        // reached twice, for example through two lists, is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CustomScreen) cachedRealmObject;
        }

        CustomScreen realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CustomScreen.class);
            long pkColumnKey = columnInfo.NameColKey;
            String value = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Name();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No stored row has this key, so the object is created with copy. The update flag is
            // still passed along so that list elements can update their own rows.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false keeps construction-time assignments off the
                    // existing row. Caching before update lets nested references to this same
                    // source resolve to this proxy. The finally clears the context even when
                    // construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject. All scalar fields are added to an OsObjectBuilder and
     * written in one createNewObject call, and the three lists are filled afterwards. An earlier
     * copy of the same source in the cache is returned instead of creating a second row.
     */
    public static CustomScreen copy(Realm realm, CustomScreenColumnInfo columnInfo, CustomScreen newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CustomScreen) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface unmanagedSource = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) newObject;

        Table table = realm.getTable(CustomScreen.class);
        // The import flags are handed to the builder, which applies them when the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.NameColKey, unmanagedSource.realmGet$Name());
        builder.addString(columnInfo.TypeColKey, unmanagedSource.realmGet$Type());
        builder.addBoolean(columnInfo.ParentScreenColKey, unmanagedSource.realmGet$ParentScreen());
        builder.addString(columnInfo.MenuLocationColKey, unmanagedSource.realmGet$MenuLocation());
        builder.addString(columnInfo.IconColKey, unmanagedSource.realmGet$Icon());
        builder.addString(columnInfo.ConnectionNameColKey, unmanagedSource.realmGet$ConnectionName());
        builder.addString(columnInfo.ProcedureNameColKey, unmanagedSource.realmGet$ProcedureName());
        builder.addInteger(columnInfo.StandardViewHeightColKey, unmanagedSource.realmGet$StandardViewHeight());
        builder.addInteger(columnInfo.ExtendedViewHeightColKey, unmanagedSource.realmGet$ExtendedViewHeight());
        builder.addInteger(columnInfo.FormIdColKey, unmanagedSource.realmGet$FormId());
        builder.addByteArray(columnInfo.IconByteColKey, unmanagedSource.realmGet$IconByte());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built from the new row with defaults refused, so it does not change the
        // values just written.
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        @SuppressWarnings("unchecked")
        RealmList<Argument> ArgumentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) newObject).realmGet$Arguments();
        // A null source list leaves the new row's list empty. Each item resolves to a cached copy
        // first, otherwise to the Argument proxy's copyOrUpdate with the same update flag, cache
        // and flags.
        if (ArgumentsList != null) {
            RealmList<Argument> ArgumentsRealmList = realmObjectCopy.realmGet$Arguments();
            ArgumentsRealmList.clear();
            for (int i = 0; i < ArgumentsList.size(); i++) {
                Argument ArgumentsItem = ArgumentsList.get(i);
                Argument cacheArguments = (Argument) cache.get(ArgumentsItem);
                if (cacheArguments != null) {
                    ArgumentsRealmList.add((Argument) cacheArguments);
                } else {
                    ArgumentsRealmList.add(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.ArgumentColumnInfo) realm.getSchema().getColumnInfo(Argument.class), ArgumentsItem, update, cache, flags));
                }
            }
        }

        @SuppressWarnings("unchecked")
        RealmList<DisplayColumn> StandardColumnsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) newObject).realmGet$StandardColumns();
        // Same resolution as Arguments, for StandardColumns items through the DisplayColumn proxy.
        if (StandardColumnsList != null) {
            RealmList<DisplayColumn> StandardColumnsRealmList = realmObjectCopy.realmGet$StandardColumns();
            StandardColumnsRealmList.clear();
            for (int i = 0; i < StandardColumnsList.size(); i++) {
                DisplayColumn StandardColumnsItem = StandardColumnsList.get(i);
                DisplayColumn cacheStandardColumns = (DisplayColumn) cache.get(StandardColumnsItem);
                if (cacheStandardColumns != null) {
                    StandardColumnsRealmList.add((DisplayColumn) cacheStandardColumns);
                } else {
                    StandardColumnsRealmList.add(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.DisplayColumnColumnInfo) realm.getSchema().getColumnInfo(DisplayColumn.class), StandardColumnsItem, update, cache, flags));
                }
            }
        }

        @SuppressWarnings("unchecked")
        RealmList<DisplayColumn> ExtendedColumnsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) newObject).realmGet$ExtendedColumns();
        // Same resolution for ExtendedColumns. Because the cache is shared, a DisplayColumn
        // instance that is also in StandardColumns links to the same row here.
        if (ExtendedColumnsList != null) {
            RealmList<DisplayColumn> ExtendedColumnsRealmList = realmObjectCopy.realmGet$ExtendedColumns();
            ExtendedColumnsRealmList.clear();
            for (int i = 0; i < ExtendedColumnsList.size(); i++) {
                DisplayColumn ExtendedColumnsItem = ExtendedColumnsList.get(i);
                DisplayColumn cacheExtendedColumns = (DisplayColumn) cache.get(ExtendedColumnsItem);
                if (cacheExtendedColumns != null) {
                    ExtendedColumnsRealmList.add((DisplayColumn) cacheExtendedColumns);
                } else {
                    ExtendedColumnsRealmList.add(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.DisplayColumnColumnInfo) realm.getSchema().getColumnInfo(DisplayColumn.class), ExtendedColumnsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row with native table calls and returns its object key, without
     * creating proxies. A managed, unfrozen object from the same realm path just returns its
     * existing key. A Name already in the table makes throwDuplicatePrimaryKeyException throw.
     */
    public static long insert(Realm realm, CustomScreen object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CustomScreen.class);
        long tableNativePtr = table.getNativePtr();
        CustomScreenColumnInfo columnInfo = (CustomScreenColumnInfo) realm.getSchema().getColumnInfo(CustomScreen.class);
        long pkColumnKey = columnInfo.NameColKey;
        long rowIndex;
        Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Name();
        // A null key is looked up with nativeFindFirstNull, because nativeFindFirstString takes a
        // non-null string.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, ((String) primaryKeyValue));
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so nested inserts that share the cache treat this
        // object as already written and reuse its key.
        cache.put(object, rowIndex);
        String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Type();
        // Null fields are not written at all, which leaves the new row's cells as
        // createRowWithPrimaryKey created them.
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        }
        Boolean realmGet$ParentScreen = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ParentScreen();
        if (realmGet$ParentScreen != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ParentScreenColKey, rowIndex, realmGet$ParentScreen, false);
        }
        String realmGet$MenuLocation = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$MenuLocation();
        if (realmGet$MenuLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MenuLocationColKey, rowIndex, realmGet$MenuLocation, false);
        }
        String realmGet$Icon = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Icon();
        if (realmGet$Icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
        }
        String realmGet$ConnectionName = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ConnectionName();
        if (realmGet$ConnectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConnectionNameColKey, rowIndex, realmGet$ConnectionName, false);
        }
        String realmGet$ProcedureName = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ProcedureName();
        if (realmGet$ProcedureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProcedureNameColKey, rowIndex, realmGet$ProcedureName, false);
        }

        // For each item, a cached key is reused, otherwise the item is inserted through the
        // Argument proxy and its key cached. Keys are appended in list order, so a shared item is
        // inserted once but may be linked more than once.
        RealmList<Argument> ArgumentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Arguments();
        if (ArgumentsList != null) {
            OsList ArgumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ArgumentsColKey);
            for (Argument ArgumentsItem : ArgumentsList) {
                Long cacheItemIndexArguments = cache.get(ArgumentsItem);
                if (cacheItemIndexArguments == null) {
                    cacheItemIndexArguments = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insert(realm, ArgumentsItem, cache);
                }
                ArgumentsOsList.addRow(cacheItemIndexArguments);
            }
        }
        Integer realmGet$StandardViewHeight = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$StandardViewHeight();
        if (realmGet$StandardViewHeight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.StandardViewHeightColKey, rowIndex, realmGet$StandardViewHeight, false);
        }

        // Same append logic for StandardColumns, using the DisplayColumn proxy's insert.
        RealmList<DisplayColumn> StandardColumnsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$StandardColumns();
        if (StandardColumnsList != null) {
            OsList StandardColumnsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.StandardColumnsColKey);
            for (DisplayColumn StandardColumnsItem : StandardColumnsList) {
                Long cacheItemIndexStandardColumns = cache.get(StandardColumnsItem);
                if (cacheItemIndexStandardColumns == null) {
                    cacheItemIndexStandardColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insert(realm, StandardColumnsItem, cache);
                }
                StandardColumnsOsList.addRow(cacheItemIndexStandardColumns);
            }
        }
        Integer realmGet$ExtendedViewHeight = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ExtendedViewHeight();
        if (realmGet$ExtendedViewHeight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ExtendedViewHeightColKey, rowIndex, realmGet$ExtendedViewHeight, false);
        }

        // Same append logic for ExtendedColumns, using the same cache as StandardColumns.
        RealmList<DisplayColumn> ExtendedColumnsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ExtendedColumns();
        if (ExtendedColumnsList != null) {
            OsList ExtendedColumnsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ExtendedColumnsColKey);
            for (DisplayColumn ExtendedColumnsItem : ExtendedColumnsList) {
                Long cacheItemIndexExtendedColumns = cache.get(ExtendedColumnsItem);
                if (cacheItemIndexExtendedColumns == null) {
                    cacheItemIndexExtendedColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insert(realm, ExtendedColumnsItem, cache);
                }
                ExtendedColumnsOsList.addRow(cacheItemIndexExtendedColumns);
            }
        }
        Integer realmGet$FormId = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$FormId();
        if (realmGet$FormId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.FormIdColKey, rowIndex, realmGet$FormId, false);
        }
        byte[] realmGet$IconByte = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$IconByte();
        if (realmGet$IconByte != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.IconByteColKey, rowIndex, realmGet$IconByte, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator. An object already in the cache is skipped, so the same instance listed twice
     * is written once. Two different objects with the same Name still throw on the second one.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CustomScreen.class);
        long tableNativePtr = table.getNativePtr();
        CustomScreenColumnInfo columnInfo = (CustomScreenColumnInfo) realm.getSchema().getColumnInfo(CustomScreen.class);
        long pkColumnKey = columnInfo.NameColKey;
        CustomScreen object = null;
        while (objects.hasNext()) {
            object = (CustomScreen) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // Objects managed by this realm path are only recorded in the cache with their
                    // own key, so later list links to them resolve without a write.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex;
                Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Name();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, ((String) primaryKeyValue));
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Type();
                if (realmGet$Type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
                }
                Boolean realmGet$ParentScreen = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ParentScreen();
                if (realmGet$ParentScreen != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ParentScreenColKey, rowIndex, realmGet$ParentScreen, false);
                }
                String realmGet$MenuLocation = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$MenuLocation();
                if (realmGet$MenuLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MenuLocationColKey, rowIndex, realmGet$MenuLocation, false);
                }
                String realmGet$Icon = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Icon();
                if (realmGet$Icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
                }
                String realmGet$ConnectionName = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ConnectionName();
                if (realmGet$ConnectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ConnectionNameColKey, rowIndex, realmGet$ConnectionName, false);
                }
                String realmGet$ProcedureName = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ProcedureName();
                if (realmGet$ProcedureName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ProcedureNameColKey, rowIndex, realmGet$ProcedureName, false);
                }

                RealmList<Argument> ArgumentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Arguments();
                if (ArgumentsList != null) {
                    OsList ArgumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ArgumentsColKey);
                    for (Argument ArgumentsItem : ArgumentsList) {
                        Long cacheItemIndexArguments = cache.get(ArgumentsItem);
                        if (cacheItemIndexArguments == null) {
                            cacheItemIndexArguments = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insert(realm, ArgumentsItem, cache);
                        }
                        ArgumentsOsList.addRow(cacheItemIndexArguments);
                    }
                }
                Integer realmGet$StandardViewHeight = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$StandardViewHeight();
                if (realmGet$StandardViewHeight != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.StandardViewHeightColKey, rowIndex, realmGet$StandardViewHeight, false);
                }

                RealmList<DisplayColumn> StandardColumnsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$StandardColumns();
                if (StandardColumnsList != null) {
                    OsList StandardColumnsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.StandardColumnsColKey);
                    for (DisplayColumn StandardColumnsItem : StandardColumnsList) {
                        Long cacheItemIndexStandardColumns = cache.get(StandardColumnsItem);
                        if (cacheItemIndexStandardColumns == null) {
                            cacheItemIndexStandardColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insert(realm, StandardColumnsItem, cache);
                        }
                        StandardColumnsOsList.addRow(cacheItemIndexStandardColumns);
                    }
                }
                Integer realmGet$ExtendedViewHeight = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ExtendedViewHeight();
                if (realmGet$ExtendedViewHeight != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ExtendedViewHeightColKey, rowIndex, realmGet$ExtendedViewHeight, false);
                }

                RealmList<DisplayColumn> ExtendedColumnsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ExtendedColumns();
                if (ExtendedColumnsList != null) {
                    OsList ExtendedColumnsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ExtendedColumnsColKey);
                    for (DisplayColumn ExtendedColumnsItem : ExtendedColumnsList) {
                        Long cacheItemIndexExtendedColumns = cache.get(ExtendedColumnsItem);
                        if (cacheItemIndexExtendedColumns == null) {
                            cacheItemIndexExtendedColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insert(realm, ExtendedColumnsItem, cache);
                        }
                        ExtendedColumnsOsList.addRow(cacheItemIndexExtendedColumns);
                    }
                }
                Integer realmGet$FormId = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$FormId();
                if (realmGet$FormId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.FormIdColKey, rowIndex, realmGet$FormId, false);
                }
                byte[] realmGet$IconByte = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$IconByte();
                if (realmGet$IconByte != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.IconByteColKey, rowIndex, realmGet$IconByte, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has the same Name is overwritten instead of rejected.
     * Every null field is written explicitly as null, so values left in an existing row do not
     * survive the overwrite.
     */
    public static long insertOrUpdate(Realm realm, CustomScreen object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CustomScreen.class);
        long tableNativePtr = table.getNativePtr();
        CustomScreenColumnInfo columnInfo = (CustomScreenColumnInfo) realm.getSchema().getColumnInfo(CustomScreen.class);
        long pkColumnKey = columnInfo.NameColKey;
        long rowIndex;
        Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Name();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, ((String) primaryKeyValue));
        }
        // An existing row is reused here. This is the one branch that differs from insert, where
        // it would throw.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        } else {
            // The explicit null matters when rowIndex points at a reused row. For a new row it
            // changes nothing.
            Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
        }
        Boolean realmGet$ParentScreen = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ParentScreen();
        if (realmGet$ParentScreen != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ParentScreenColKey, rowIndex, realmGet$ParentScreen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ParentScreenColKey, rowIndex, false);
        }
        String realmGet$MenuLocation = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$MenuLocation();
        if (realmGet$MenuLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MenuLocationColKey, rowIndex, realmGet$MenuLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MenuLocationColKey, rowIndex, false);
        }
        String realmGet$Icon = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Icon();
        if (realmGet$Icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IconColKey, rowIndex, false);
        }
        String realmGet$ConnectionName = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ConnectionName();
        if (realmGet$ConnectionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConnectionNameColKey, rowIndex, realmGet$ConnectionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ConnectionNameColKey, rowIndex, false);
        }
        String realmGet$ProcedureName = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ProcedureName();
        if (realmGet$ProcedureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProcedureNameColKey, rowIndex, realmGet$ProcedureName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ProcedureNameColKey, rowIndex, false);
        }

        // The stored list is compared with the source list. With 2 stored links and 2 new items,
        // both slots are replaced in place. With 2 stored and 3 new, the list is cleared and the 3
        // are appended. A null source list leaves the stored list empty.
        OsList ArgumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ArgumentsColKey);
        RealmList<Argument> ArgumentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Arguments();
        if (ArgumentsList != null && ArgumentsList.size() == ArgumentsOsList.size()) {
            // For lists of equal lengths, set each element in place.
            int objects = ArgumentsList.size();
            for (int i = 0; i < objects; i++) {
                Argument ArgumentsItem = ArgumentsList.get(i);
                Long cacheItemIndexArguments = cache.get(ArgumentsItem);
                if (cacheItemIndexArguments == null) {
                    // Nested items are written with insertOrUpdate as well, so an Argument that
                    // already exists is overwritten rather than duplicated.
                    cacheItemIndexArguments = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insertOrUpdate(realm, ArgumentsItem, cache);
                }
                ArgumentsOsList.setRow(i, cacheItemIndexArguments);
            }
        } else {
            ArgumentsOsList.removeAll();
            if (ArgumentsList != null) {
                for (Argument ArgumentsItem : ArgumentsList) {
                    Long cacheItemIndexArguments = cache.get(ArgumentsItem);
                    if (cacheItemIndexArguments == null) {
                        cacheItemIndexArguments = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insertOrUpdate(realm, ArgumentsItem, cache);
                    }
                    ArgumentsOsList.addRow(cacheItemIndexArguments);
                }
            }
        }

        Integer realmGet$StandardViewHeight = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$StandardViewHeight();
        if (realmGet$StandardViewHeight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.StandardViewHeightColKey, rowIndex, realmGet$StandardViewHeight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StandardViewHeightColKey, rowIndex, false);
        }

        // Same in-place or rebuild rule for StandardColumns, with nested DisplayColumn rows
        // written by insertOrUpdate.
        OsList StandardColumnsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.StandardColumnsColKey);
        RealmList<DisplayColumn> StandardColumnsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$StandardColumns();
        if (StandardColumnsList != null && StandardColumnsList.size() == StandardColumnsOsList.size()) {
            // For lists of equal lengths, set each element in place.
            int objects = StandardColumnsList.size();
            for (int i = 0; i < objects; i++) {
                DisplayColumn StandardColumnsItem = StandardColumnsList.get(i);
                Long cacheItemIndexStandardColumns = cache.get(StandardColumnsItem);
                if (cacheItemIndexStandardColumns == null) {
                    cacheItemIndexStandardColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insertOrUpdate(realm, StandardColumnsItem, cache);
                }
                StandardColumnsOsList.setRow(i, cacheItemIndexStandardColumns);
            }
        } else {
            StandardColumnsOsList.removeAll();
            if (StandardColumnsList != null) {
                for (DisplayColumn StandardColumnsItem : StandardColumnsList) {
                    Long cacheItemIndexStandardColumns = cache.get(StandardColumnsItem);
                    if (cacheItemIndexStandardColumns == null) {
                        cacheItemIndexStandardColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insertOrUpdate(realm, StandardColumnsItem, cache);
                    }
                    StandardColumnsOsList.addRow(cacheItemIndexStandardColumns);
                }
            }
        }

        Integer realmGet$ExtendedViewHeight = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ExtendedViewHeight();
        if (realmGet$ExtendedViewHeight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ExtendedViewHeightColKey, rowIndex, realmGet$ExtendedViewHeight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExtendedViewHeightColKey, rowIndex, false);
        }

        // Same rule for ExtendedColumns. Its stored size is measured separately from
        // StandardColumns.
        OsList ExtendedColumnsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ExtendedColumnsColKey);
        RealmList<DisplayColumn> ExtendedColumnsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ExtendedColumns();
        if (ExtendedColumnsList != null && ExtendedColumnsList.size() == ExtendedColumnsOsList.size()) {
            // For lists of equal lengths, set each element in place.
            int objects = ExtendedColumnsList.size();
            for (int i = 0; i < objects; i++) {
                DisplayColumn ExtendedColumnsItem = ExtendedColumnsList.get(i);
                Long cacheItemIndexExtendedColumns = cache.get(ExtendedColumnsItem);
                if (cacheItemIndexExtendedColumns == null) {
                    cacheItemIndexExtendedColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insertOrUpdate(realm, ExtendedColumnsItem, cache);
                }
                ExtendedColumnsOsList.setRow(i, cacheItemIndexExtendedColumns);
            }
        } else {
            ExtendedColumnsOsList.removeAll();
            if (ExtendedColumnsList != null) {
                for (DisplayColumn ExtendedColumnsItem : ExtendedColumnsList) {
                    Long cacheItemIndexExtendedColumns = cache.get(ExtendedColumnsItem);
                    if (cacheItemIndexExtendedColumns == null) {
                        cacheItemIndexExtendedColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insertOrUpdate(realm, ExtendedColumnsItem, cache);
                    }
                    ExtendedColumnsOsList.addRow(cacheItemIndexExtendedColumns);
                }
            }
        }

        Integer realmGet$FormId = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$FormId();
        if (realmGet$FormId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.FormIdColKey, rowIndex, realmGet$FormId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FormIdColKey, rowIndex, false);
        }
        byte[] realmGet$IconByte = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$IconByte();
        if (realmGet$IconByte != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.IconByteColKey, rowIndex, realmGet$IconByte, false);
        } else {
            // Clears the old bytes when the source has none, matching the other nullable fields.
            Table.nativeSetNull(tableNativePtr, columnInfo.IconByteColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same per-object steps as the single form and the
     * lookups done once for the batch. Objects already in the cache, or managed by this realm
     * path, are not written again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CustomScreen.class);
        long tableNativePtr = table.getNativePtr();
        CustomScreenColumnInfo columnInfo = (CustomScreenColumnInfo) realm.getSchema().getColumnInfo(CustomScreen.class);
        long pkColumnKey = columnInfo.NameColKey;
        CustomScreen object = null;
        while (objects.hasNext()) {
            object = (CustomScreen) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex;
                Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Name();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, ((String) primaryKeyValue));
                }
                if (rowIndex == -1L) {
                    // Creating only on a missing key means two objects with the same Name in one
                    // batch both write to one row, and the later one's values win.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Type = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Type();
                if (realmGet$Type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
                }
                Boolean realmGet$ParentScreen = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ParentScreen();
                if (realmGet$ParentScreen != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ParentScreenColKey, rowIndex, realmGet$ParentScreen, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ParentScreenColKey, rowIndex, false);
                }
                String realmGet$MenuLocation = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$MenuLocation();
                if (realmGet$MenuLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MenuLocationColKey, rowIndex, realmGet$MenuLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MenuLocationColKey, rowIndex, false);
                }
                String realmGet$Icon = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Icon();
                if (realmGet$Icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IconColKey, rowIndex, false);
                }
                String realmGet$ConnectionName = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ConnectionName();
                if (realmGet$ConnectionName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ConnectionNameColKey, rowIndex, realmGet$ConnectionName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ConnectionNameColKey, rowIndex, false);
                }
                String realmGet$ProcedureName = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ProcedureName();
                if (realmGet$ProcedureName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ProcedureNameColKey, rowIndex, realmGet$ProcedureName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ProcedureNameColKey, rowIndex, false);
                }

                OsList ArgumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ArgumentsColKey);
                RealmList<Argument> ArgumentsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$Arguments();
                if (ArgumentsList != null && ArgumentsList.size() == ArgumentsOsList.size()) {
                    // For lists of equal lengths, set each element in place.
                    int objects2 = ArgumentsList.size();
                    for (int i = 0; i < objects2; i++) {
                        Argument ArgumentsItem = ArgumentsList.get(i);
                        Long cacheItemIndexArguments = cache.get(ArgumentsItem);
                        if (cacheItemIndexArguments == null) {
                            cacheItemIndexArguments = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insertOrUpdate(realm, ArgumentsItem, cache);
                        }
                        ArgumentsOsList.setRow(i, cacheItemIndexArguments);
                    }
                } else {
                    ArgumentsOsList.removeAll();
                    if (ArgumentsList != null) {
                        for (Argument ArgumentsItem : ArgumentsList) {
                            Long cacheItemIndexArguments = cache.get(ArgumentsItem);
                            if (cacheItemIndexArguments == null) {
                                cacheItemIndexArguments = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insertOrUpdate(realm, ArgumentsItem, cache);
                            }
                            ArgumentsOsList.addRow(cacheItemIndexArguments);
                        }
                    }
                }

                Integer realmGet$StandardViewHeight = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$StandardViewHeight();
                if (realmGet$StandardViewHeight != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.StandardViewHeightColKey, rowIndex, realmGet$StandardViewHeight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StandardViewHeightColKey, rowIndex, false);
                }

                OsList StandardColumnsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.StandardColumnsColKey);
                RealmList<DisplayColumn> StandardColumnsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$StandardColumns();
                // StandardColumns uses the same in-place or rebuild rule inside the batch loop.
                if (StandardColumnsList != null && StandardColumnsList.size() == StandardColumnsOsList.size()) {
                    // For lists of equal lengths, set each element in place.
                    int objects2 = StandardColumnsList.size();
                    for (int i = 0; i < objects2; i++) {
                        DisplayColumn StandardColumnsItem = StandardColumnsList.get(i);
                        Long cacheItemIndexStandardColumns = cache.get(StandardColumnsItem);
                        if (cacheItemIndexStandardColumns == null) {
                            cacheItemIndexStandardColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insertOrUpdate(realm, StandardColumnsItem, cache);
                        }
                        StandardColumnsOsList.setRow(i, cacheItemIndexStandardColumns);
                    }
                } else {
                    StandardColumnsOsList.removeAll();
                    if (StandardColumnsList != null) {
                        for (DisplayColumn StandardColumnsItem : StandardColumnsList) {
                            Long cacheItemIndexStandardColumns = cache.get(StandardColumnsItem);
                            if (cacheItemIndexStandardColumns == null) {
                                cacheItemIndexStandardColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insertOrUpdate(realm, StandardColumnsItem, cache);
                            }
                            StandardColumnsOsList.addRow(cacheItemIndexStandardColumns);
                        }
                    }
                }

                Integer realmGet$ExtendedViewHeight = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ExtendedViewHeight();
                if (realmGet$ExtendedViewHeight != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ExtendedViewHeightColKey, rowIndex, realmGet$ExtendedViewHeight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ExtendedViewHeightColKey, rowIndex, false);
                }

                OsList ExtendedColumnsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ExtendedColumnsColKey);
                RealmList<DisplayColumn> ExtendedColumnsList = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$ExtendedColumns();
                // ExtendedColumns uses the same rule, with the loop counter again kept apart from
                // the iterator's name.
                if (ExtendedColumnsList != null && ExtendedColumnsList.size() == ExtendedColumnsOsList.size()) {
                    // For lists of equal lengths, set each element in place.
                    int objects2 = ExtendedColumnsList.size();
                    for (int i = 0; i < objects2; i++) {
                        DisplayColumn ExtendedColumnsItem = ExtendedColumnsList.get(i);
                        Long cacheItemIndexExtendedColumns = cache.get(ExtendedColumnsItem);
                        if (cacheItemIndexExtendedColumns == null) {
                            cacheItemIndexExtendedColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insertOrUpdate(realm, ExtendedColumnsItem, cache);
                        }
                        ExtendedColumnsOsList.setRow(i, cacheItemIndexExtendedColumns);
                    }
                } else {
                    ExtendedColumnsOsList.removeAll();
                    if (ExtendedColumnsList != null) {
                        for (DisplayColumn ExtendedColumnsItem : ExtendedColumnsList) {
                            Long cacheItemIndexExtendedColumns = cache.get(ExtendedColumnsItem);
                            if (cacheItemIndexExtendedColumns == null) {
                                cacheItemIndexExtendedColumns = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insertOrUpdate(realm, ExtendedColumnsItem, cache);
                            }
                            ExtendedColumnsOsList.addRow(cacheItemIndexExtendedColumns);
                        }
                    }
                }

                Integer realmGet$FormId = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$FormId();
                if (realmGet$FormId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.FormIdColKey, rowIndex, realmGet$FormId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FormIdColKey, rowIndex, false);
                }
                byte[] realmGet$IconByte = ((uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) object).realmGet$IconByte();
                if (realmGet$IconByte != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.IconByteColKey, rowIndex, realmGet$IconByte, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IconByteColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed CustomScreen into a plain unmanaged one, following lists down to maxDepth.
     * Null input, or a depth past maxDepth, returns null. For example, with maxDepth 0 all scalars
     * are copied and the three lists are set to null.
     */
    public static CustomScreen createDetachedCopy(CustomScreen realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CustomScreen unmanagedObject;
        // The cache records the shallowest depth at which each source was copied, so repeated
        // references reuse one unmanaged instance.
        if (cachedObject == null) {
            unmanagedObject = new CustomScreen();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CustomScreen)cachedObject.object;
            }
            // Seen before at a deeper level, so the same instance is refilled from this shallower
            // depth. That lets its lists reach levels that the earlier, deeper copy had to cut
            // off.
            unmanagedObject = (CustomScreen)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of Name
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());

        // Deep copy of Type
        unmanagedCopy.realmSet$Type(realmSource.realmGet$Type());

        // Deep copy of ParentScreen
        unmanagedCopy.realmSet$ParentScreen(realmSource.realmGet$ParentScreen());

        // Deep copy of MenuLocation
        unmanagedCopy.realmSet$MenuLocation(realmSource.realmGet$MenuLocation());

        // Deep copy of Icon
        unmanagedCopy.realmSet$Icon(realmSource.realmGet$Icon());

        // Deep copy of ConnectionName
        unmanagedCopy.realmSet$ConnectionName(realmSource.realmGet$ConnectionName());

        // Deep copy of ProcedureName
        unmanagedCopy.realmSet$ProcedureName(realmSource.realmGet$ProcedureName());

        // Deep copy of Arguments
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, so callers
            // can tell a cut-off list from an empty one.
            unmanagedCopy.realmSet$Arguments(null);
        } else {
            RealmList<Argument> managedArgumentsList = realmSource.realmGet$Arguments();
            RealmList<Argument> unmanagedArgumentsList = new RealmList<Argument>();
            // The new list is attached before it is filled. Each item is copied one level deeper
            // through the Argument proxy, using the same cache.
            unmanagedCopy.realmSet$Arguments(unmanagedArgumentsList);
            int nextDepth = currentDepth + 1;
            int size = managedArgumentsList.size();
            for (int i = 0; i < size; i++) {
                Argument item = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.createDetachedCopy(managedArgumentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedArgumentsList.add(item);
            }
        }

        // Deep copy of StandardViewHeight
        unmanagedCopy.realmSet$StandardViewHeight(realmSource.realmGet$StandardViewHeight());

        // Deep copy of StandardColumns
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$StandardColumns(null);
        } else {
            // Same depth-limited copy for StandardColumns, with each DisplayColumn copied at
            // nextDepth.
            RealmList<DisplayColumn> managedStandardColumnsList = realmSource.realmGet$StandardColumns();
            RealmList<DisplayColumn> unmanagedStandardColumnsList = new RealmList<DisplayColumn>();
            unmanagedCopy.realmSet$StandardColumns(unmanagedStandardColumnsList);
            int nextDepth = currentDepth + 1;
            int size = managedStandardColumnsList.size();
            for (int i = 0; i < size; i++) {
                DisplayColumn item = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.createDetachedCopy(managedStandardColumnsList.get(i), nextDepth, maxDepth, cache);
                unmanagedStandardColumnsList.add(item);
            }
        }

        // Deep copy of ExtendedViewHeight
        unmanagedCopy.realmSet$ExtendedViewHeight(realmSource.realmGet$ExtendedViewHeight());

        // Deep copy of ExtendedColumns
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$ExtendedColumns(null);
        } else {
            // Same for ExtendedColumns. A DisplayColumn also found in StandardColumns comes back
            // as the same cached instance if its depth allows it.
            RealmList<DisplayColumn> managedExtendedColumnsList = realmSource.realmGet$ExtendedColumns();
            RealmList<DisplayColumn> unmanagedExtendedColumnsList = new RealmList<DisplayColumn>();
            unmanagedCopy.realmSet$ExtendedColumns(unmanagedExtendedColumnsList);
            int nextDepth = currentDepth + 1;
            int size = managedExtendedColumnsList.size();
            for (int i = 0; i < size; i++) {
                DisplayColumn item = uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.createDetachedCopy(managedExtendedColumnsList.get(i), nextDepth, maxDepth, cache);
                unmanagedExtendedColumnsList.add(item);
            }
        }

        // Deep copy of FormId
        unmanagedCopy.realmSet$FormId(realmSource.realmGet$FormId());

        // Copy of IconByte
        unmanagedCopy.realmSet$IconByte(realmSource.realmGet$IconByte());

        return unmanagedObject;
    }

    /**
     * Overwrites realmObject's row with every field of newObject, nulls included, in one
     * updateExistingTopLevelObject call, and returns realmObject itself. Name is written too, with
     * the value the row was found by.
     */
    static CustomScreen update(Realm realm, CustomScreenColumnInfo columnInfo, CustomScreen realmObject, CustomScreen newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxyInterface) newObject;
        Table table = realm.getTable(CustomScreen.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.NameColKey, realmObjectSource.realmGet$Name());
        builder.addString(columnInfo.TypeColKey, realmObjectSource.realmGet$Type());
        builder.addBoolean(columnInfo.ParentScreenColKey, realmObjectSource.realmGet$ParentScreen());
        builder.addString(columnInfo.MenuLocationColKey, realmObjectSource.realmGet$MenuLocation());
        builder.addString(columnInfo.IconColKey, realmObjectSource.realmGet$Icon());
        builder.addString(columnInfo.ConnectionNameColKey, realmObjectSource.realmGet$ConnectionName());
        builder.addString(columnInfo.ProcedureNameColKey, realmObjectSource.realmGet$ProcedureName());
        RealmList<Argument> ArgumentsList = realmObjectSource.realmGet$Arguments();
        // Items resolve through the cache, otherwise through copyOrUpdate with update forced to
        // true, so nested rows with matching keys are overwritten as well. A null source list
        // writes an empty list, which removes all stored links.
        if (ArgumentsList != null) {
            RealmList<Argument> ArgumentsRealmList = new RealmList<Argument>();
            for (int i = 0; i < ArgumentsList.size(); i++) {
                Argument ArgumentsItem = ArgumentsList.get(i);
                Argument cacheArguments = (Argument) cache.get(ArgumentsItem);
                if (cacheArguments != null) {
                    ArgumentsRealmList.add(cacheArguments);
                } else {
                    ArgumentsRealmList.add(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.ArgumentColumnInfo) realm.getSchema().getColumnInfo(Argument.class), ArgumentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.ArgumentsColKey, ArgumentsRealmList);
        } else {
            builder.addObjectList(columnInfo.ArgumentsColKey, new RealmList<Argument>());
        }
        builder.addInteger(columnInfo.StandardViewHeightColKey, realmObjectSource.realmGet$StandardViewHeight());
        RealmList<DisplayColumn> StandardColumnsList = realmObjectSource.realmGet$StandardColumns();
        // Same resolution for StandardColumns. A null source list again clears the stored links
        // instead of leaving them in place.
        if (StandardColumnsList != null) {
            RealmList<DisplayColumn> StandardColumnsRealmList = new RealmList<DisplayColumn>();
            for (int i = 0; i < StandardColumnsList.size(); i++) {
                DisplayColumn StandardColumnsItem = StandardColumnsList.get(i);
                DisplayColumn cacheStandardColumns = (DisplayColumn) cache.get(StandardColumnsItem);
                if (cacheStandardColumns != null) {
                    StandardColumnsRealmList.add(cacheStandardColumns);
                } else {
                    StandardColumnsRealmList.add(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.DisplayColumnColumnInfo) realm.getSchema().getColumnInfo(DisplayColumn.class), StandardColumnsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.StandardColumnsColKey, StandardColumnsRealmList);
        } else {
            builder.addObjectList(columnInfo.StandardColumnsColKey, new RealmList<DisplayColumn>());
        }
        builder.addInteger(columnInfo.ExtendedViewHeightColKey, realmObjectSource.realmGet$ExtendedViewHeight());
        RealmList<DisplayColumn> ExtendedColumnsList = realmObjectSource.realmGet$ExtendedColumns();
        // Same resolution for ExtendedColumns, built into its own list before it is added to the
        // builder.
        if (ExtendedColumnsList != null) {
            RealmList<DisplayColumn> ExtendedColumnsRealmList = new RealmList<DisplayColumn>();
            for (int i = 0; i < ExtendedColumnsList.size(); i++) {
                DisplayColumn ExtendedColumnsItem = ExtendedColumnsList.get(i);
                DisplayColumn cacheExtendedColumns = (DisplayColumn) cache.get(ExtendedColumnsItem);
                if (cacheExtendedColumns != null) {
                    ExtendedColumnsRealmList.add(cacheExtendedColumns);
                } else {
                    ExtendedColumnsRealmList.add(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.DisplayColumnColumnInfo) realm.getSchema().getColumnInfo(DisplayColumn.class), ExtendedColumnsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.ExtendedColumnsColKey, ExtendedColumnsRealmList);
        } else {
            builder.addObjectList(columnInfo.ExtendedColumnsColKey, new RealmList<DisplayColumn>());
        }
        builder.addInteger(columnInfo.FormIdColKey, realmObjectSource.realmGet$FormId());
        builder.addByteArray(columnInfo.IconByteColKey, realmObjectSource.realmGet$IconByte());
        // All collected values are written at this point. Nothing above this call has changed the
        // row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the object is no longer valid. Otherwise lists are shown only
     * by size, such as RealmList<Argument>[3], and IconByte only by length, such as binary(128),
     * so the output stays short.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CustomScreen = proxy[");
        stringBuilder.append("{Name:");
        stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Type:");
        stringBuilder.append(realmGet$Type() != null ? realmGet$Type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ParentScreen:");
        stringBuilder.append(realmGet$ParentScreen() != null ? realmGet$ParentScreen() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MenuLocation:");
        stringBuilder.append(realmGet$MenuLocation() != null ? realmGet$MenuLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Icon:");
        stringBuilder.append(realmGet$Icon() != null ? realmGet$Icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ConnectionName:");
        stringBuilder.append(realmGet$ConnectionName() != null ? realmGet$ConnectionName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ProcedureName:");
        stringBuilder.append(realmGet$ProcedureName() != null ? realmGet$ProcedureName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Arguments:");
        stringBuilder.append("RealmList<Argument>[").append(realmGet$Arguments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StandardViewHeight:");
        stringBuilder.append(realmGet$StandardViewHeight() != null ? realmGet$StandardViewHeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StandardColumns:");
        stringBuilder.append("RealmList<DisplayColumn>[").append(realmGet$StandardColumns().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExtendedViewHeight:");
        stringBuilder.append(realmGet$ExtendedViewHeight() != null ? realmGet$ExtendedViewHeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExtendedColumns:");
        stringBuilder.append("RealmList<DisplayColumn>[").append(realmGet$ExtendedColumns().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FormId:");
        stringBuilder.append(realmGet$FormId() != null ? realmGet$FormId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IconByte:");
        stringBuilder.append(realmGet$IconByte() != null ? "binary(" + realmGet$IconByte().length + ")" : "null");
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
        // The hash combines the realm path, table name and object key, the same identity that
        // equals compares. Two proxies for the same row therefore hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing the high half into the low half. For
        // example, a key of 4294967301 (2^32 + 5) contributes 5 XOR 1 = 4.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the realm path, frozen state, realm version,
     * table name and object key. Proxies of the same row read at different versions, or one frozen
     * and one live, compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy aCustomScreen = (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy)o;

        BaseRealm otherRealm = aCustomScreen.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions keeps snapshots taken at different points from counting as equal,
        // even for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aCustomScreen.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        return proxyState.getRow$realm().getObjectKey() == aCustomScreen.proxyState.getRow$realm().getObjectKey();
    }

}
