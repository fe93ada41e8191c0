/*
 * Binds the Upload model to a Realm table with thirteen columns: a required int primary key id, a
 * required long Size and eleven nullable strings. Each instance is a managed Upload whose
 * realmGet$/realmSet$ accessors read and write its Row through column keys cached in
 * UploadColumnInfo. Static methods build the expected schema, import from a JSONObject or a
 * JsonReader, copy unmanaged objects in, bulk-insert through native table calls and make detached
 * copies. A proxy takes its realm and row from BaseRealm.objectContext, which every builder here
 * fills before construction and clears afterwards. equals and hashCode compare realm path, table
 * name and object key, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload;

/**
 * Subclasses Upload so a managed row can be returned wherever an Upload is expected, and
 * implements RealmObjectProxy so other code can reach its ProxyState through realmGet$proxyState.
 */
@SuppressWarnings("all")
public class uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy extends Upload
        implements RealmObjectProxy, uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface {

    /**
     * Caches the column key of every persisted Upload property, so accessors index the Row by a
     * long instead of looking a name up on each call. The thirteen fields must line up with the
     * properties in createExpectedObjectSchemaInfo. A property added there needs a field here, a
     * line in the schema constructor and a line in copy(ColumnInfo, ColumnInfo).
     */
    static final class UploadColumnInfo extends ColumnInfo {
        long idColKey;
        long RepositoryColKey;
        long RepositoryNameColKey;
        long TitleColKey;
        long SizeColKey;
        long FormatColKey;
        long DateColKey;
        long LocalPathColKey;
        long ImageSizeColKey;
        long PathColKey;
        long ContentUriColKey;
        long PathIdColKey;
        long ContentIdUriBaseColKey;

        UploadColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 given to the base class is the column count. It equals the number of
            // addColumnDetails calls below and the persisted-property count passed to the schema
            // builder, so all three must change together.
            super(13);
            // Every key is resolved against the schema's "Upload" entry, the same name that
            // getSimpleClassName and ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Upload");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.RepositoryColKey = addColumnDetails("Repository", "Repository", objectSchemaInfo);
            this.RepositoryNameColKey = addColumnDetails("RepositoryName", "RepositoryName", objectSchemaInfo);
            this.TitleColKey = addColumnDetails("Title", "Title", objectSchemaInfo);
            this.SizeColKey = addColumnDetails("Size", "Size", objectSchemaInfo);
            this.FormatColKey = addColumnDetails("Format", "Format", objectSchemaInfo);
            this.DateColKey = addColumnDetails("Date", "Date", objectSchemaInfo);
            this.LocalPathColKey = addColumnDetails("LocalPath", "LocalPath", objectSchemaInfo);
            this.ImageSizeColKey = addColumnDetails("ImageSize", "ImageSize", objectSchemaInfo);
            this.PathColKey = addColumnDetails("Path", "Path", objectSchemaInfo);
            this.ContentUriColKey = addColumnDetails("ContentUri", "ContentUri", objectSchemaInfo);
            this.PathIdColKey = addColumnDetails("PathId", "PathId", objectSchemaInfo);
            this.ContentIdUriBaseColKey = addColumnDetails("ContentIdUriBase", "ContentIdUriBase", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes over its own state and the
         * mutable flag, then copy(src, this) transfers the thirteen keys, which the base
         * constructor does not know about.
         */
        UploadColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh UploadColumnInfo with the same keys; the mutable flag passes straight
         * through to the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UploadColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to UploadColumnInfo, so passing column info for another model fails
         * with ClassCastException. A key left out of this list stays at its default of 0 in the
         * copy while the source holds the real key, so every field must be listed.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UploadColumnInfo src = (UploadColumnInfo) rawSrc;
            final UploadColumnInfo dst = (UploadColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.RepositoryColKey = src.RepositoryColKey;
            dst.RepositoryNameColKey = src.RepositoryNameColKey;
            dst.TitleColKey = src.TitleColKey;
            dst.SizeColKey = src.SizeColKey;
            dst.FormatColKey = src.FormatColKey;
            dst.DateColKey = src.DateColKey;
            dst.LocalPathColKey = src.LocalPathColKey;
            dst.ImageSizeColKey = src.ImageSizeColKey;
            dst.PathColKey = src.PathColKey;
            dst.ContentUriColKey = src.ContentUriColKey;
            dst.PathIdColKey = src.PathIdColKey;
            dst.ContentIdUriBaseColKey = src.ContentIdUriBaseColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then shared; getExpectedObjectSchemaInfo hands out this
     * same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy is bound to, taken from the object context; every
     * accessor reads its key from here.
     */
    private UploadColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields for this proxy. It
     * has no initializer, so a value assigned while the Upload constructor runs is not reset when
     * this class's field initialization follows.
     */
    private ProxyState<Upload> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have bound this
     * proxy before the body runs; otherwise it throws NullPointerException. Marking construction
     * finished is what moves the setters from their construction-time branch to the checked row
     * writes.
     */
    uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded-field list
     * that the caller stored in BaseRealm.objectContext. Every builder in this file fills that
     * context just before calling new and clears it just after.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has a ProxyState keeps it, so a second call cannot rebind it to
        // another row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with UploadColumnInfo. Every objectContext.set
        // call in this file passes either realm.getSchema().getColumnInfo(Upload.class) or the
        // column info handed in by the caller.
        this.columnInfo = (UploadColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Upload>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the acceptDefaultValue flag that the setters consult while construction is still
        // under way; every context set in this file passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable, then reads the primary key column. The column holds a
     * long, which is narrowed to int here; values stored through this file come from an int, so
     * 42, for example, round-trips unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * A primary key write never changes the row. The key is fixed when the row is created, both
     * through createObjectInternal and createRowWithPrimaryKey. After construction the call always
     * ends in RealmException, once the realm passes its validity check.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key set call is ignored while the object is under construction
            return;
        }

        // This is a primary key field and can be set only during initialization
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$Repository() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RepositoryColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, the value is written only if the
     * context accepted default values, and it goes through the Table with the default flag set.
     * With the false flag that every context here passes, the write is dropped. After
     * construction, the realm is checked and the Row itself is written. A null clears the column,
     * which is allowed because Repository is a non-required STRING in the expected schema.
     */
    public void realmSet$Repository(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RepositoryColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true marks this as a default-value write, keeping it apart from the
            // ordinary row write used after construction.
            row.getTable().setString(columnInfo.RepositoryColKey, row.getObjectKey(), value, true);
            return;
        }
        // Validity is checked before writing, so a closed or invalid realm fails here instead of
        // touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RepositoryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RepositoryColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$RepositoryName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RepositoryNameColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$Repository. RepositoryName is also non-required,
     * so a null is stored as a cleared column instead of being rejected.
     */
    public void realmSet$RepositoryName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RepositoryNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.RepositoryNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RepositoryNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RepositoryNameColKey, value);
    }

    /**
     * Returns null for a cleared column, which createOrUpdateUsingJsonObject produces when the
     * JSON carries "Title": null.
     */
    @SuppressWarnings("cast")
    public String realmGet$Title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TitleColKey);
    }

    /**
     * Follows the same construction and managed paths as the other string setters. Title is
     * non-required, so a null clears the stored value.
     */
    public void realmSet$Title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TitleColKey, value);
    }

    /**
     * Size is a required INTEGER column, read as a primitive long with no null case.
     */
    @SuppressWarnings("cast")
    public long realmGet$Size() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.SizeColKey);
    }

    /**
     * Has no null branch: the parameter is a primitive and the column is REQUIRED, which is why
     * both JSON importers reject a null Size before reaching here. The construction path still
     * honours the acceptDefaultValue flag, like the string setters.
     */
    public void realmSet$Size(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.SizeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.SizeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Format() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FormatColKey);
    }

    /**
     * Format is a plain nullable string; the value is stored as given, with no check of its
     * content.
     */
    public void realmSet$Format(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FormatColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FormatColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FormatColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FormatColKey, value);
    }

    /**
     * Date is read back as a string, not a date type; no conversion happens on either read or
     * write.
     */
    @SuppressWarnings("cast")
    public String realmGet$Date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DateColKey);
    }

    /**
     * Stores any text as given, since no parsing or format check happens here; a null clears the
     * column.
     */
    public void realmSet$Date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DateColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$LocalPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LocalPathColKey);
    }

    /**
     * Follows the same two-path rule as the other string setters; a null clears LocalPath.
     */
    public void realmSet$LocalPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LocalPathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LocalPathColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LocalPathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LocalPathColKey, value);
    }

    /**
     * ImageSize is a nullable string, unlike the numeric Size; it is returned as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$ImageSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ImageSizeColKey);
    }

    /**
     * Stores the text as given, with no numeric conversion; a null clears the column.
     */
    public void realmSet$ImageSize(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ImageSizeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ImageSizeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ImageSizeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ImageSizeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Path() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PathColKey);
    }

    /**
     * Path follows the same construction and managed paths as the other string setters.
     */
    public void realmSet$Path(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PathColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PathColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ContentUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContentUriColKey);
    }

    /**
     * ContentUri is kept as an uninterpreted string; a null clears it.
     */
    public void realmSet$ContentUri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContentUriColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ContentUriColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContentUriColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ContentUriColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$PathId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PathIdColKey);
    }

    /**
     * PathId is an ordinary nullable string column, not a key; the table's only primary key is id.
     */
    public void realmSet$PathId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PathIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PathIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PathIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PathIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ContentIdUriBase() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContentIdUriBaseColKey);
    }

    /**
     * Follows the same two-path rule as the other string setters. This is the last of the thirteen
     * columns in schema order.
     */
    public void realmSet$ContentIdUriBase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContentIdUriBaseColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ContentIdUriBaseColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContentIdUriBaseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ContentIdUriBaseColKey, value);
    }

    /**
     * Describes the table this class expects: the class name "Upload" and 13 persisted properties,
     * added in the same order that UploadColumnInfo resolves them. Only id carries PRIMARY_KEY. id
     * and Size are REQUIRED, which is why their setters and the importers have no null path. Every
     * string is non-required and therefore nullable, and no property is indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Upload", false, 13, 0);
        // The primary key is an INTEGER column while the model exposes an int; lookups elsewhere
        // search this column with findFirstLong or nativeFindFirstInt.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "Repository", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "RepositoryName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "Title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Size is REQUIRED, so JSON nulls for it raise IllegalArgumentException instead of
        // clearing the column.
        builder.addPersistedProperty("", "Size", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "Format", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "Date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "LocalPath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "ImageSize", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "Path", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "ContentUri", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "PathId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "ContentIdUriBase", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a concrete schema. The static methods here cast
     * realm.getSchema().getColumnInfo(Upload.class) to this type.
     */
    public static UploadColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UploadColumnInfo(schemaInfo);
    }

    /**
     * The name must stay equal to the schema name in createExpectedObjectSchemaInfo and to
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "Upload";
    }

    /**
     * Creates or updates one Upload from a JSONObject in the caller's realm. With update true, it
     * first looks for a row whose id matches and binds a proxy to it; otherwise it creates a new
     * object keyed by the JSON id. It then applies only the keys present in the JSON, so absent
     * keys keep their stored values. For example, with update true, row 7 present and JSON
     * {"id":7,"Title":null}, it binds to row 7, clears Title and leaves the other columns
     * unchanged.
     */
    public static Upload createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No field is excluded from the objects created by this import.
        final List<String> excludeFields = Collections.<String> emptyList();
        uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Upload.class);
            long pkColumnKey = ((UploadColumnInfo) realm.getSchema().getColumnInfo(Upload.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null, so either
            // case skips the search and leaves rowIndex at NO_MATCH. The id is read with getLong
            // for the search but with getInt at creation.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is built while the shared object context names the found row. The
                // finally clears the context even if construction throws, so a later builder does
                // not see this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Upload.class), false, Collections.<String> emptyList());
                    obj = new uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A present but null id passes a null
        // primary key to createObjectInternal; a missing id key is rejected before any row is
        // created.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy) realm.createObjectInternal(Upload.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy) realm.createObjectInternal(Upload.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on, obj has finished construction, so each setter takes its checked path and
        // writes directly to the row.
        final uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) obj;
        if (json.has("Repository")) {
            if (json.isNull("Repository")) {
                objProxy.realmSet$Repository(null);
            } else {
                objProxy.realmSet$Repository((String) json.getString("Repository"));
            }
        }
        if (json.has("RepositoryName")) {
            if (json.isNull("RepositoryName")) {
                objProxy.realmSet$RepositoryName(null);
            } else {
                objProxy.realmSet$RepositoryName((String) json.getString("RepositoryName"));
            }
        }
        if (json.has("Title")) {
            if (json.isNull("Title")) {
                objProxy.realmSet$Title(null);
            } else {
                objProxy.realmSet$Title((String) json.getString("Title"));
            }
        }
        // Size is required, so an explicit null is refused. The exception comes after the row
        // exists and after Repository, RepositoryName and Title have already been written.
        if (json.has("Size")) {
            if (json.isNull("Size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Size' to null.");
            } else {
                objProxy.realmSet$Size((long) json.getLong("Size"));
            }
        }
        if (json.has("Format")) {
            if (json.isNull("Format")) {
                objProxy.realmSet$Format(null);
            } else {
                objProxy.realmSet$Format((String) json.getString("Format"));
            }
        }
        if (json.has("Date")) {
            if (json.isNull("Date")) {
                objProxy.realmSet$Date(null);
            } else {
                objProxy.realmSet$Date((String) json.getString("Date"));
            }
        }
        if (json.has("LocalPath")) {
            if (json.isNull("LocalPath")) {
                objProxy.realmSet$LocalPath(null);
            } else {
                objProxy.realmSet$LocalPath((String) json.getString("LocalPath"));
            }
        }
        if (json.has("ImageSize")) {
            if (json.isNull("ImageSize")) {
                objProxy.realmSet$ImageSize(null);
            } else {
                objProxy.realmSet$ImageSize((String) json.getString("ImageSize"));
            }
        }
        if (json.has("Path")) {
            if (json.isNull("Path")) {
                objProxy.realmSet$Path(null);
            } else {
                objProxy.realmSet$Path((String) json.getString("Path"));
            }
        }
        if (json.has("ContentUri")) {
            if (json.isNull("ContentUri")) {
                objProxy.realmSet$ContentUri(null);
            } else {
                objProxy.realmSet$ContentUri((String) json.getString("ContentUri"));
            }
        }
        if (json.has("PathId")) {
            if (json.isNull("PathId")) {
                objProxy.realmSet$PathId(null);
            } else {
                objProxy.realmSet$PathId((String) json.getString("PathId"));
            }
        }
        if (json.has("ContentIdUriBase")) {
            if (json.isNull("ContentIdUriBase")) {
                objProxy.realmSet$ContentIdUriBase(null);
            } else {
                objProxy.realmSet$ContentIdUriBase((String) json.getString("ContentIdUriBase"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged Upload, then copies it into the realm with
     * copyToRealmOrUpdate, so an existing row with the same id is overwritten. Keys may arrive in
     * any order, and unknown keys are skipped. Unlike the JSONObject path, the whole object is
     * copied, so a key absent from the stream stores whatever a fresh Upload holds instead of
     * keeping the row's earlier value.
     */
    @SuppressWarnings("cast")
    public static Upload createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain Upload rather than a proxy, so nothing is stored until the final copy into the
        // realm.
        Upload obj = new Upload();
        final uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface objProxy = (uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether an id key appeared; the check waits until endObject, so the whole object
        // is consumed first.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, which leaves the reader past the
                // value; id is required, so a null can never be accepted.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("Repository")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Repository(null);
                } else {
                    objProxy.realmSet$Repository((String) reader.nextString());
                }
            } else if (name.equals("RepositoryName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$RepositoryName(null);
                } else {
                    objProxy.realmSet$RepositoryName((String) reader.nextString());
                }
            } else if (name.equals("Title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Title(null);
                } else {
                    objProxy.realmSet$Title((String) reader.nextString());
                }
            } else if (name.equals("Size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Size' to null.");
                } else {
                    objProxy.realmSet$Size((long) reader.nextLong());
                }
            } else if (name.equals("Format")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Format(null);
                } else {
                    objProxy.realmSet$Format((String) reader.nextString());
                }
            } else if (name.equals("Date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Date(null);
                } else {
                    objProxy.realmSet$Date((String) reader.nextString());
                }
            } else if (name.equals("LocalPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LocalPath(null);
                } else {
                    objProxy.realmSet$LocalPath((String) reader.nextString());
                }
            } else if (name.equals("ImageSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ImageSize(null);
                } else {
                    objProxy.realmSet$ImageSize((String) reader.nextString());
                }
            } else if (name.equals("Path")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Path(null);
                } else {
                    objProxy.realmSet$Path((String) reader.nextString());
                }
            } else if (name.equals("ContentUri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ContentUri(null);
                } else {
                    objProxy.realmSet$ContentUri((String) reader.nextString());
                }
            } else if (name.equals("PathId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PathId(null);
                } else {
                    objProxy.realmSet$PathId((String) reader.nextString());
                }
            } else if (name.equals("ContentIdUriBase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ContentIdUriBase(null);
                } else {
                    objProxy.realmSet$ContentIdUriBase((String) reader.nextString());
                }
            } else {
                // An unrecognised name has its whole value skipped, including nested arrays or
                // objects, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // An object with no id key fails here only after parsing completes; for example,
        // {"Title":"a"} is read in full and then rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The id check above guarantees that the copy has a primary key to match against existing
        // rows.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy for the given realm. The object context is filled with the
     * row and this model's column info, the proxy constructor reads it, and the context is then
     * cleared so the next construction starts fresh. Default values are refused (false), so setter
     * calls made during construction leave the row untouched.
     */
    static uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Upload.class), false, Collections.<String> emptyList());
        uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy obj = new uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Upload for object. A non-frozen proxy already in this realm file is
     * returned as is, and one from a realm on another thread is refused. Otherwise a cached copy
     * is reused. With update true, a row with the same id is updated in place; with update false
     * or no matching row, copy creates a new row. For example, with update true and object id 3,
     * it calls update() if row 3 exists and copy() if it does not.
     */
    public static Upload copyOrUpdate(Realm realm, UploadColumnInfo columnInfo, Upload object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but another thread's realm instance is still refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already managed here and nothing
                // needs copying. A proxy from a different file falls through and is copied like an
                // unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one copy operation, so a
        // source seen twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Upload) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Upload.class);
            long pkColumnKey = columnInfo.idColKey;
            // Looks up the row by the source's id; a miss turns the call into a plain copy rather
            // than an error.
            long rowIndex = table.findFirstLong(pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy();
                    // Cached before update runs, so the source already maps to this managed proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row matched; in every other case
        // a new row is created.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject. OsObjectBuilder gathers all 13 values,
     * createNewObject writes them in one step with the given import flags, and newProxyInstance
     * wraps the row. If newObject is already in the cache, its earlier copy is returned and no row
     * is made.
     */
    public static Upload copy(Realm realm, UploadColumnInfo columnInfo, Upload newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Upload) cachedRealmObject;
        }

        uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) newObject;
        Table table = realm.getTable(Upload.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.RepositoryColKey, realmObjectSource.realmGet$Repository());
        builder.addString(columnInfo.RepositoryNameColKey, realmObjectSource.realmGet$RepositoryName());
        builder.addString(columnInfo.TitleColKey, realmObjectSource.realmGet$Title());
        builder.addInteger(columnInfo.SizeColKey, realmObjectSource.realmGet$Size());
        builder.addString(columnInfo.FormatColKey, realmObjectSource.realmGet$Format());
        builder.addString(columnInfo.DateColKey, realmObjectSource.realmGet$Date());
        builder.addString(columnInfo.LocalPathColKey, realmObjectSource.realmGet$LocalPath());
        builder.addString(columnInfo.ImageSizeColKey, realmObjectSource.realmGet$ImageSize());
        builder.addString(columnInfo.PathColKey, realmObjectSource.realmGet$Path());
        builder.addString(columnInfo.ContentUriColKey, realmObjectSource.realmGet$ContentUri());
        builder.addString(columnInfo.PathIdColKey, realmObjectSource.realmGet$PathId());
        builder.addString(columnInfo.ContentIdUriBaseColKey, realmObjectSource.realmGet$ContentIdUriBase());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is bound to the row just created, so reads through it see the values gathered
        // above.
        uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the result lets later lookups in the same operation map this source to this
        // single row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one Upload without building a proxy and returns its object key. An object already
     * managed by this realm file returns its existing key. Otherwise a row is created for the id;
     * if a row with that id exists, throwDuplicatePrimaryKeyException is called instead. Null
     * strings are skipped because the row is new, while Size is always written.
     */
    public static long insert(Realm realm, Upload object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Upload.class);
        long tableNativePtr = table.getNativePtr();
        UploadColumnInfo columnInfo = (UploadColumnInfo) realm.getSchema().getColumnInfo(Upload.class);
        long pkColumnKey = columnInfo.idColKey;
        // The int id is boxed into an Object, and a boxed int is never null, so the search below
        // always runs.
        Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id());
        }
        // -1 means no row has this id yet, so a row is created with the key already set. Any other
        // value means the id is taken and the insert fails; for example, inserting id 5 when row 5
        // exists throws.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its row key; the bulk insert uses this map to skip objects it
        // has already handled.
        cache.put(object, rowIndex);
        String realmGet$Repository = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Repository();
        if (realmGet$Repository != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RepositoryColKey, rowIndex, realmGet$Repository, false);
        }
        String realmGet$RepositoryName = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$RepositoryName();
        if (realmGet$RepositoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RepositoryNameColKey, rowIndex, realmGet$RepositoryName, false);
        }
        String realmGet$Title = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
        }
        // Size is written unconditionally, because a primitive long has no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.SizeColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Size(), false);
        String realmGet$Format = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Format();
        if (realmGet$Format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FormatColKey, rowIndex, realmGet$Format, false);
        }
        String realmGet$Date = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Date();
        if (realmGet$Date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DateColKey, rowIndex, realmGet$Date, false);
        }
        String realmGet$LocalPath = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$LocalPath();
        if (realmGet$LocalPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocalPathColKey, rowIndex, realmGet$LocalPath, false);
        }
        String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ImageSize();
        if (realmGet$ImageSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
        }
        String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Path();
        if (realmGet$Path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
        }
        String realmGet$ContentUri = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ContentUri();
        if (realmGet$ContentUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContentUriColKey, rowIndex, realmGet$ContentUri, false);
        }
        String realmGet$PathId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$PathId();
        if (realmGet$PathId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PathIdColKey, rowIndex, realmGet$PathId, false);
        }
        String realmGet$ContentIdUriBase = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ContentIdUriBase();
        if (realmGet$ContentIdUriBase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContentIdUriBaseColKey, rowIndex, realmGet$ContentIdUriBase, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are resolved once for all
     * objects. Objects already in the cache are skipped, so an object appearing twice in the
     * iterator is written once. Managed objects of this realm file are only recorded with their
     * key. Two distinct unmanaged objects with the same id fail: the second finds the row the
     * first created and throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Upload.class);
        long tableNativePtr = table.getNativePtr();
        UploadColumnInfo columnInfo = (UploadColumnInfo) realm.getSchema().getColumnInfo(Upload.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            // Each element is cast to Upload, so an iterator carrying another model type fails
            // with ClassCastException.
            Upload object = (Upload) objects.next();
            // This check makes repeated references to one object cost a single row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$Repository = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Repository();
            if (realmGet$Repository != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RepositoryColKey, rowIndex, realmGet$Repository, false);
            }
            String realmGet$RepositoryName = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$RepositoryName();
            if (realmGet$RepositoryName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RepositoryNameColKey, rowIndex, realmGet$RepositoryName, false);
            }
            String realmGet$Title = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Title();
            if (realmGet$Title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.SizeColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Size(), false);
            String realmGet$Format = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Format();
            if (realmGet$Format != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FormatColKey, rowIndex, realmGet$Format, false);
            }
            String realmGet$Date = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Date();
            if (realmGet$Date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DateColKey, rowIndex, realmGet$Date, false);
            }
            String realmGet$LocalPath = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$LocalPath();
            if (realmGet$LocalPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocalPathColKey, rowIndex, realmGet$LocalPath, false);
            }
            String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ImageSize();
            if (realmGet$ImageSize != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
            }
            String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Path();
            if (realmGet$Path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
            }
            String realmGet$ContentUri = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ContentUri();
            if (realmGet$ContentUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContentUriColKey, rowIndex, realmGet$ContentUri, false);
            }
            String realmGet$PathId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$PathId();
            if (realmGet$PathId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PathIdColKey, rowIndex, realmGet$PathId, false);
            }
            String realmGet$ContentIdUriBase = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ContentIdUriBase();
            if (realmGet$ContentIdUriBase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContentIdUriBaseColKey, rowIndex, realmGet$ContentIdUriBase, false);
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same id is reused instead of
     * rejected, and every column is rewritten. Null strings are written as nulls, so stale values
     * are cleared. For example, if row 4 has Title "a", calling insertOrUpdate with an object that
     * has id 4 and a null Title leaves Title null.
     */
    public static long insertOrUpdate(Realm realm, Upload object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Upload.class);
        long tableNativePtr = table.getNativePtr();
        UploadColumnInfo columnInfo = (UploadColumnInfo) realm.getSchema().getColumnInfo(Upload.class);
        long pkColumnKey = columnInfo.idColKey;
        Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id());
        }
        // There is no else branch: a found row is simply overwritten below.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$Repository = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Repository();
        if (realmGet$Repository != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RepositoryColKey, rowIndex, realmGet$Repository, false);
        } else {
            // An explicit clear, unlike insert: the row may already hold a value that must not
            // survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.RepositoryColKey, rowIndex, false);
        }
        String realmGet$RepositoryName = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$RepositoryName();
        if (realmGet$RepositoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RepositoryNameColKey, rowIndex, realmGet$RepositoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RepositoryNameColKey, rowIndex, false);
        }
        String realmGet$Title = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TitleColKey, rowIndex, false);
        }
        // Size is always rewritten, so the stored value equals the object's even when it is 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.SizeColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Size(), false);
        String realmGet$Format = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Format();
        if (realmGet$Format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FormatColKey, rowIndex, realmGet$Format, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FormatColKey, rowIndex, false);
        }
        String realmGet$Date = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Date();
        if (realmGet$Date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DateColKey, rowIndex, realmGet$Date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DateColKey, rowIndex, false);
        }
        String realmGet$LocalPath = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$LocalPath();
        if (realmGet$LocalPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocalPathColKey, rowIndex, realmGet$LocalPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LocalPathColKey, rowIndex, false);
        }
        String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ImageSize();
        if (realmGet$ImageSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, false);
        }
        String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Path();
        if (realmGet$Path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PathColKey, rowIndex, false);
        }
        String realmGet$ContentUri = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ContentUri();
        if (realmGet$ContentUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContentUriColKey, rowIndex, realmGet$ContentUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContentUriColKey, rowIndex, false);
        }
        String realmGet$PathId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$PathId();
        if (realmGet$PathId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PathIdColKey, rowIndex, realmGet$PathId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PathIdColKey, rowIndex, false);
        }
        String realmGet$ContentIdUriBase = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ContentIdUriBase();
        if (realmGet$ContentIdUriBase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContentIdUriBaseColKey, rowIndex, realmGet$ContentIdUriBase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContentIdUriBaseColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert. When two objects
     * share an id, the later one overwrites the row the earlier one wrote, so the last occurrence
     * wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Upload.class);
        long tableNativePtr = table.getNativePtr();
        UploadColumnInfo columnInfo = (UploadColumnInfo) realm.getSchema().getColumnInfo(Upload.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            Upload object = (Upload) objects.next();
            // An object already processed earlier in this call or before it is not written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$Repository = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Repository();
            if (realmGet$Repository != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RepositoryColKey, rowIndex, realmGet$Repository, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RepositoryColKey, rowIndex, false);
            }
            String realmGet$RepositoryName = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$RepositoryName();
            if (realmGet$RepositoryName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RepositoryNameColKey, rowIndex, realmGet$RepositoryName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RepositoryNameColKey, rowIndex, false);
            }
            String realmGet$Title = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Title();
            if (realmGet$Title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TitleColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.SizeColKey, rowIndex, ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Size(), false);
            String realmGet$Format = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Format();
            if (realmGet$Format != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FormatColKey, rowIndex, realmGet$Format, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.FormatColKey, rowIndex, false);
            }
            String realmGet$Date = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Date();
            if (realmGet$Date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DateColKey, rowIndex, realmGet$Date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DateColKey, rowIndex, false);
            }
            String realmGet$LocalPath = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$LocalPath();
            if (realmGet$LocalPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocalPathColKey, rowIndex, realmGet$LocalPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LocalPathColKey, rowIndex, false);
            }
            String realmGet$ImageSize = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ImageSize();
            if (realmGet$ImageSize != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, realmGet$ImageSize, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ImageSizeColKey, rowIndex, false);
            }
            String realmGet$Path = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$Path();
            if (realmGet$Path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PathColKey, rowIndex, realmGet$Path, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PathColKey, rowIndex, false);
            }
            String realmGet$ContentUri = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ContentUri();
            if (realmGet$ContentUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContentUriColKey, rowIndex, realmGet$ContentUri, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ContentUriColKey, rowIndex, false);
            }
            String realmGet$PathId = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$PathId();
            if (realmGet$PathId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PathIdColKey, rowIndex, realmGet$PathId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PathIdColKey, rowIndex, false);
            }
            String realmGet$ContentIdUriBase = ((uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) object).realmGet$ContentIdUriBase();
            if (realmGet$ContentIdUriBase != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContentIdUriBaseColKey, rowIndex, realmGet$ContentIdUriBase, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ContentIdUriBaseColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Upload that holds the current values of realmObject. currentDepth and
     * maxDepth bound how deep copying goes, and null input or a depth beyond maxDepth returns
     * null. The cache stores each copy with the shallowest depth at which it was reached. For
     * example, with maxDepth 2, an object first seen at depth 2 and later at depth 1 is refilled
     * in the same instance, and its minDepth becomes 1.
     */
    public static Upload createDetachedCopy(Upload realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Upload unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Upload();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (Upload)cachedObject.object;
        } else {
            unmanagedObject = (Upload)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface unmanagedCopy = (uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) unmanagedObject;
        uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface realmSource = (uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Every value is read through the managed getters, so an invalid realm fails on the first
        // read; the setters write to the unmanaged copy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$Repository(realmSource.realmGet$Repository());
        unmanagedCopy.realmSet$RepositoryName(realmSource.realmGet$RepositoryName());
        unmanagedCopy.realmSet$Title(realmSource.realmGet$Title());
        unmanagedCopy.realmSet$Size(realmSource.realmGet$Size());
        unmanagedCopy.realmSet$Format(realmSource.realmGet$Format());
        unmanagedCopy.realmSet$Date(realmSource.realmGet$Date());
        unmanagedCopy.realmSet$LocalPath(realmSource.realmGet$LocalPath());
        unmanagedCopy.realmSet$ImageSize(realmSource.realmGet$ImageSize());
        unmanagedCopy.realmSet$Path(realmSource.realmGet$Path());
        unmanagedCopy.realmSet$ContentUri(realmSource.realmGet$ContentUri());
        unmanagedCopy.realmSet$PathId(realmSource.realmGet$PathId());
        unmanagedCopy.realmSet$ContentIdUriBase(realmSource.realmGet$ContentIdUriBase());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject, including id, which
     * matches because copyOrUpdate found the row by that id. updateExistingTopLevelObject applies
     * the gathered values with the given import flags. The managed proxy is returned, not
     * newObject.
     */
    static Upload update(Realm realm, UploadColumnInfo columnInfo, Upload realmObject, Upload newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface realmObjectTarget = (uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) realmObject;
        uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface realmObjectSource = (uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxyInterface) newObject;
        Table table = realm.getTable(Upload.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.RepositoryColKey, realmObjectSource.realmGet$Repository());
        builder.addString(columnInfo.RepositoryNameColKey, realmObjectSource.realmGet$RepositoryName());
        builder.addString(columnInfo.TitleColKey, realmObjectSource.realmGet$Title());
        builder.addInteger(columnInfo.SizeColKey, realmObjectSource.realmGet$Size());
        builder.addString(columnInfo.FormatColKey, realmObjectSource.realmGet$Format());
        builder.addString(columnInfo.DateColKey, realmObjectSource.realmGet$Date());
        builder.addString(columnInfo.LocalPathColKey, realmObjectSource.realmGet$LocalPath());
        builder.addString(columnInfo.ImageSizeColKey, realmObjectSource.realmGet$ImageSize());
        builder.addString(columnInfo.PathColKey, realmObjectSource.realmGet$Path());
        builder.addString(columnInfo.ContentUriColKey, realmObjectSource.realmGet$ContentUri());
        builder.addString(columnInfo.PathIdColKey, realmObjectSource.realmGet$PathId());
        builder.addString(columnInfo.ContentIdUriBaseColKey, realmObjectSource.realmGet$ContentIdUriBase());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Describes the managed row field by field, for example Upload =
     * proxy[{id:5},{Repository:null},...], with null strings printed as null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose realm or row is no longer valid returns a fixed text instead of failing
        // in the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Upload = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Repository:");
        stringBuilder.append(realmGet$Repository() != null ? realmGet$Repository() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RepositoryName:");
        stringBuilder.append(realmGet$RepositoryName() != null ? realmGet$RepositoryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Title:");
        stringBuilder.append(realmGet$Title() != null ? realmGet$Title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Size:");
        stringBuilder.append(realmGet$Size());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Format:");
        stringBuilder.append(realmGet$Format() != null ? realmGet$Format() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Date:");
        stringBuilder.append(realmGet$Date() != null ? realmGet$Date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LocalPath:");
        stringBuilder.append(realmGet$LocalPath() != null ? realmGet$LocalPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ImageSize:");
        stringBuilder.append(realmGet$ImageSize() != null ? realmGet$ImageSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Path:");
        stringBuilder.append(realmGet$Path() != null ? realmGet$Path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContentUri:");
        stringBuilder.append(realmGet$ContentUri() != null ? realmGet$ContentUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PathId:");
        stringBuilder.append(realmGet$PathId() != null ? realmGet$PathId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContentIdUriBase:");
        stringBuilder.append(realmGet$ContentIdUriBase() != null ? realmGet$ContentIdUriBase() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's realm and row, so copyOrUpdate, insert and insertOrUpdate can tell
     * whether an object already belongs to a given realm file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme. Field values do not
     * enter the hash, so editing a field leaves it unchanged. Equal proxies share all three
     * inputs, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; for example,
        // 0x100000001 gives 1 XOR 1 = 0 in the low bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same realm file, with the same frozen state and realm version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so an unmanaged Upload never equals a proxy even when
        // every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy aUpload = (uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aUpload.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row read at different realm versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUpload.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aUpload.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal model name as a constant; it must match getSimpleClassName and the schema
     * name used in this file.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Upload";
    }
}
