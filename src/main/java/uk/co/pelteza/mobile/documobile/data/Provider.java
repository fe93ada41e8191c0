package uk.co.pelteza.mobile.documobile.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.Prefs;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * <p>ContentProvider that sits between the app's encrypted SQLite database and calls from the
 * phone itself.</p>
 * <p>The agile task id and details Uris query the agile task table joined with people and
 * property.</p>
 */
public class Provider extends ContentProvider {

    /**
     * Match codes returned by sURIMatcher and compared in every switch below. They only need to be
     * distinct. A list path and its "/#" id path get separate codes, e.g. PEOPLE 108 for people
     * and PEOPLE_ID 109 for people/7, so each switch must list both codes to accept both forms.
     */
    public static final int REPOSITORY = 100, REPOSITORY_ID = 101, DIRECTORY_LISTING = 102,
            DIRECTORY_LISTING_ID = 103, DOWNLOADS = 104, DOWNLOADS_ID = 105, NETWORK = 106,
            NETWORK_ID = 107, PEOPLE = 108, PEOPLE_ID = 109, CHARGES = 110, CHARGES_ID = 111,
            STATEMENT = 112, STATEMENT_ID = 113, NOTES = 114, NOTES_ID = 115, REPAIRS = 116,
            REPAIRS_ID = 117, FORMS = 118, FORMS_ID = 119, FORMFIELDS = 120, FORMFIELDS_ID = 121,
            PROPERTY = 122, PROPERTY_ID = 123, UPLOADS = 124, UPLOADS_ID = 125, IMPORTED = 126,
            IMPORTED_ID = 127, CUSTOM = 128, CUSTOM_ID = 129,
            COMPONENTS = 130, AGILETASK = 131, AGILETASK_ID = 132, DATASET = 133, DATASET_ID = 134,
            DATASET_RECENT = 135, AGILETASK_DETAILS = 136, FORM_STAGE = 137,
            FORM_STAGE_ID = 138, QUEUED_AGILE_TASK = 139, QUEUED_UNPROCESSED_TASKS = 140,
            REPAIR_JOB_SOR_ITEM = 141, REPAIR_JOB_SOR_ITEM_ID = 142, REPAIR_JOB_NOTE = 143,
            REPAIR_JOB_NOTE_ID = 144, RENT_DETAILS = 145, RENT_TENANCY_CHARGES = 146,
            RENT_PROPERTY_CHARGES = 147, RENT_BENEFITS = 148, RENT_BALANCES = 149,
            RENT_ARREARS = 150, RENT_SUB_ACCOUNTS = 151, RENT_ARRANGEMENTS = 152,
            LOCAL_FORM_ENDPOINT = 153, LOCAL_FORM_ENDPOINT_ID = 154,
            LOCAL_FORM_ENDPOINT_EXECUTE_WHEN = 155, LOCAL_FORM_ENDPOINT_EXECUTE_WHEN_ID = 156,
            RENT_STATEMENTS = 157, DRILL_DOWN_COLUMNS_ENHANCED = 158, PROFILE = 159,
            PROFILE_ID = 160;

    /**
     * Every pattern in sURIMatcher is registered under this authority. A Uri with any other
     * authority gets UriMatcher.NO_MATCH and reaches the default case of each switch, which throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY =
            "uk.co.pelteza.mobile.documobile.castleton.data.Provider";
    /**
     * Table expression for the agile task id and details reads: agiletask, aliased as a,
     * left-joined to people on UniquePeopleReference = Reference and to property on
     * UniquePropertyReference = PlaceRef. The left joins keep a task row even when no person or
     * property matches, with the joined columns null. Because of the alias, column names that
     * exist in more than one table must be qualified in a selection, as the id case does with
     * a._id.
     */
    private static final String AGILETASK_JOIN = "agiletask AS a "
            + "LEFT JOIN people ON (a.UniquePeopleReference = people.Reference) "
            + "LEFT JOIN property ON (a.UniquePropertyReference = property.PlaceRef)";

    /**
     * Used only by bulkInsert, which logs a failure here and returns 0 instead of rethrowing it.
     */
    private static final Logger logger = LoggerFactory.getLogger(Provider.class);
    /**
     * Created with NO_MATCH, so a Uri that fits no registered pattern returns -1 and falls to each
     * switch's default case. The static block below fills it once per class load, before any
     * instance exists.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Static, so one Database helper is shared by every Provider in the process. Whichever of
     * onCreate or the Context constructor runs first creates it, and prepareDBInstance replaces it
     * for all instances if opening a writable handle fails.
     */
    private static Database mDB;
    /**
     * Context used by prepareDBInstance, insertData and updateBulk. onCreate sets it to
     * getContext(), and the Context constructor sets it to its argument, so those methods also
     * work on an instance that the system never attached.
     */
    Context con;
    /**
     * newUri, rowId and db hold the results of the latest call and each call overwrites them
     * (insert keeps its row id and Uri local).
     * insertData, updateBulk and endTrans rely on db still holding the handle opened by the last
     * beginTrans or prepareDBInstance on this instance.
     */
    private Uri newUri;
    private long rowId;
    private SQLiteDatabase db;

    static {
        // A "/#" pattern matches only when the last segment is digits, so id Uris always carry a
        // number that the switches read back with getLastPathSegment, e.g. repository/42 yields
        // "42". A bare path such as "repository" matches the list code only.
        sURIMatcher.addURI(AUTHORITY, "repository", REPOSITORY);
        sURIMatcher.addURI(AUTHORITY, "repository/#", REPOSITORY_ID);
        sURIMatcher.addURI(AUTHORITY, "directorylisting", DIRECTORY_LISTING);
        sURIMatcher.addURI(AUTHORITY, "directorylisting/#", DIRECTORY_LISTING_ID);
        sURIMatcher.addURI(AUTHORITY, "downloads", DOWNLOADS);
        sURIMatcher.addURI(AUTHORITY, "downloads/#", DOWNLOADS_ID);
        sURIMatcher.addURI(AUTHORITY, "networkshare", NETWORK);
        sURIMatcher.addURI(AUTHORITY, "networkshare/#", NETWORK_ID);
        sURIMatcher.addURI(AUTHORITY, "people", PEOPLE);
        sURIMatcher.addURI(AUTHORITY, "people/#", PEOPLE_ID);
        sURIMatcher.addURI(AUTHORITY, "charges", CHARGES);
        sURIMatcher.addURI(AUTHORITY, "charges/#", CHARGES_ID);
        sURIMatcher.addURI(AUTHORITY, "statement", STATEMENT);
        sURIMatcher.addURI(AUTHORITY, "statement/#", STATEMENT_ID);
        sURIMatcher.addURI(AUTHORITY, "notes", NOTES);
        sURIMatcher.addURI(AUTHORITY, "notes/#", NOTES_ID);
        sURIMatcher.addURI(AUTHORITY, "repairs", REPAIRS);
        sURIMatcher.addURI(AUTHORITY, "repairs/#", REPAIRS_ID);
        sURIMatcher.addURI(AUTHORITY, "forms", FORMS);
        sURIMatcher.addURI(AUTHORITY, "forms/#", FORMS_ID);
        sURIMatcher.addURI(AUTHORITY, "formfields", FORMFIELDS);
        sURIMatcher.addURI(AUTHORITY, "formfields/#", FORMFIELDS_ID);
        sURIMatcher.addURI(AUTHORITY, "property", PROPERTY);
        sURIMatcher.addURI(AUTHORITY, "property/#", PROPERTY_ID);
        sURIMatcher.addURI(AUTHORITY, "uploads", UPLOADS);
        sURIMatcher.addURI(AUTHORITY, "uploads/#", UPLOADS_ID);
        sURIMatcher.addURI(AUTHORITY, "imported", IMPORTED);
        sURIMatcher.addURI(AUTHORITY, "imported/#", IMPORTED_ID);
        sURIMatcher.addURI(AUTHORITY, "customscreen", CUSTOM);
        sURIMatcher.addURI(AUTHORITY, "customscreen/#", CUSTOM_ID);
        sURIMatcher.addURI(AUTHORITY, "components", COMPONENTS);
        // Both agiletask/# and agiletaskdetails are read through AGILETASK_JOIN in query, while
        // inserts, updates and deletes for agile tasks touch only the plain agiletask table.
        sURIMatcher.addURI(AUTHORITY, "agiletask", AGILETASK);
        sURIMatcher.addURI(AUTHORITY, "agiletask/#", AGILETASK_ID);
        sURIMatcher.addURI(AUTHORITY, "agiletaskdetails", AGILETASK_DETAILS);
        // The queued task tables are registered without a "/#" form, so only list operations with
        // a caller's selection reach them.
        sURIMatcher.addURI(AUTHORITY, "queuedagiletasks", QUEUED_AGILE_TASK);
        sURIMatcher.addURI(AUTHORITY, "queuedunprocessedtasks",
                QUEUED_UNPROCESSED_TASKS);
        // datasets/# is handled by delete with an _id filter; query and the insert methods accept
        // only the list form.
        sURIMatcher.addURI(AUTHORITY, "datasets", DATASET);
        sURIMatcher.addURI(AUTHORITY, "datasets/#", DATASET_ID);
        sURIMatcher.addURI(AUTHORITY, "datasetsrecent", DATASET_RECENT);
        sURIMatcher.addURI(AUTHORITY, "stages", FORM_STAGE);
        sURIMatcher.addURI(AUTHORITY, "stages/#", FORM_STAGE_ID);

        // The rent paths are camel case, and UriMatcher compares path segments exactly, so a
        // caller must use this casing; "rentdetails" would not match.
        sURIMatcher.addURI(AUTHORITY, "rentDetails", RENT_DETAILS);
        sURIMatcher.addURI(AUTHORITY, "rentSubAccounts", RENT_SUB_ACCOUNTS);
        sURIMatcher.addURI(AUTHORITY, "rentTenancyCharges",
                RENT_TENANCY_CHARGES);
        sURIMatcher.addURI(AUTHORITY, "rentPropertyCharges",
                RENT_PROPERTY_CHARGES);
        sURIMatcher.addURI(AUTHORITY, "rentBenefits", RENT_BENEFITS);
        sURIMatcher.addURI(AUTHORITY, "rentBalances", RENT_BALANCES);
        sURIMatcher.addURI(AUTHORITY, "rentArrears", RENT_ARREARS);
        // The path and table name are singular, rentArrangement, while the code is
        // RENT_ARRANGEMENTS; the string is what Uris and the switches use.
        sURIMatcher.addURI(AUTHORITY, "rentArrangement", RENT_ARRANGEMENTS);

        // Each repair job table has a list and an id form; the id form lets delete, update and
        // updateBulk target one row by _id.
        sURIMatcher.addURI(AUTHORITY, "repairjobsoritems",
                REPAIR_JOB_SOR_ITEM);
        sURIMatcher.addURI(AUTHORITY, "repairjobsoritems/#",
                REPAIR_JOB_SOR_ITEM_ID);

        sURIMatcher.addURI(AUTHORITY, "repairjobnote", REPAIR_JOB_NOTE);
        sURIMatcher.addURI(AUTHORITY, "repairjobnote/#", REPAIR_JOB_NOTE_ID);

        // The local form endpoint tables are reachable by list and by id. Their id cases build the
        // filter with upper-case AND, which SQL treats the same as the lower-case form used
        // elsewhere.
        sURIMatcher.addURI(AUTHORITY, "localformendpoints",
                LOCAL_FORM_ENDPOINT);
        sURIMatcher.addURI(AUTHORITY, "localformendpoints/#",
                LOCAL_FORM_ENDPOINT_ID);
        sURIMatcher.addURI(AUTHORITY, "localformendpointexecutewhen",
                LOCAL_FORM_ENDPOINT_EXECUTE_WHEN);
        sURIMatcher.addURI(AUTHORITY, "localformendpointexecutewhen/#",
                LOCAL_FORM_ENDPOINT_EXECUTE_WHEN_ID);
        // The path is singular, rentStatement, and matches the table name used by the switches
        // below.
        sURIMatcher.addURI(AUTHORITY, "rentStatement",
                RENT_STATEMENTS);

        sURIMatcher.addURI(AUTHORITY, "drilldownFilterColumnsEnhanced",
                DRILL_DOWN_COLUMNS_ENHANCED);

        // profiles/# is routed by update and updateBulk, which restrict the change to that _id.
        sURIMatcher.addURI(AUTHORITY, "profiles", PROFILE);
        sURIMatcher.addURI(AUTHORITY, "profiles/#", PROFILE_ID);
    }

    /**
     * empty constructor
     */
    public Provider() {
    }

    /**
     * constructor with context
     *
     * @param con Context
     */
    public Provider(Context con) {
        // Lets code outside the ContentResolver use this class directly, for insertData,
        // updateBulk and the transaction calls. It sets con, then creates the shared Database only
        // if none exists yet.
        this.con = con;
        // A second instance reuses the existing helper instead of building another, so all
        // instances open the same database through one object.
        if (mDB == null) {
            mDB = new Database(this.con);
        }
    }

    /**
     * Builds a fresh DatabaseHelper for the given file and passphrase and returns its writable
     * handle. It touches neither mDB nor db, so the returned handle is separate from the
     * provider's state and a new helper is built on every call.
     */
    public static SQLiteDatabase openDatabase(Context context, String filename, String passphrase) {
        DatabaseHelper helper = new DatabaseHelper(context, filename, passphrase);
        return helper.getWritableDatabase();
    }

    /**
     * Same as the three-argument form, with null passed through to DatabaseHelper as the
     * passphrase.
     */
    public static SQLiteDatabase openDatabase(Context context, String filename) {
        return openDatabase(context, filename, null);
    }

    @Override
    public boolean onCreate() {
        // Prefs is initialised first, from the application context, because the insert paths read
        // PrefsHelper.getUsername when they build their error messages.
        Prefs.initPrefs(getContext().getApplicationContext());

        // con mirrors getContext() so that methods using con behave the same whether the system or
        // the Context constructor built this instance.
        con = getContext();

        // mDB is only created once and shared by all provider instances
        if (mDB == null) {
            mDB = new Database(getContext());
        }

        // Returning true reports a successful start. No database handle is opened here; the first
        // query or write opens one.
        return true;
    }

    /**
     * Picks the table from the match code, adds an _id restriction through appendWhere for id
     * Uris, then runs the caller's projection, selection, arguments and sort order on a readable
     * handle. SQLiteQueryBuilder combines the appended condition with the caller's selection using
     * AND, so repository/5 with selection "name=?" returns rows where _id=5 and name matches the
     * argument.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Id Uris are answered here only for repository, directorylisting, networkshare, forms and
        // agiletask. Any other code, including -1 for an unmatched Uri, reaches default before a
        // database is opened.
        switch (sURIMatcher.match(uri)) {
            // List cases add no filter, so the caller's selection alone decides the rows, and a
            // null selection returns the whole table.
            case REPOSITORY:
                queryBuilder.setTables("repository");
                break;
            case REPOSITORY_ID:
                queryBuilder.setTables("repository");
                // The last segment is numeric because the "/#" pattern matched, so repository/42
                // appends _id=42.
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                break;
            case DIRECTORY_LISTING:
                queryBuilder.setTables("directorylisting");
                break;
            case DIRECTORY_LISTING_ID:
                queryBuilder.setTables("directorylisting");
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                break;
            case DOWNLOADS:
                queryBuilder.setTables("downloads");
                break;
            case NETWORK:
                queryBuilder.setTables("networkshare");
                break;
            case NETWORK_ID:
                queryBuilder.setTables("networkshare");
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                break;
            case PEOPLE:
                queryBuilder.setTables("people");
                break;
            case CHARGES:
                queryBuilder.setTables("charges");
                break;
            case STATEMENT:
                queryBuilder.setTables("statement");
                break;
            case NOTES:
                queryBuilder.setTables("notes");
                break;
            case REPAIRS:
                queryBuilder.setTables("repairs");
                break;
            case FORMS:
                queryBuilder.setTables("forms");
                break;
            case FORMS_ID:
                queryBuilder.setTables("forms");
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                break;
            case FORMFIELDS:
                queryBuilder.setTables("formfields");
                break;
            case PROPERTY:
                queryBuilder.setTables("property");
                break;
            case UPLOADS:
                queryBuilder.setTables("uploads");
                break;
            case IMPORTED:
                queryBuilder.setTables("imported");
                break;
            case CUSTOM:
                queryBuilder.setTables("customscreen");
                break;
            case COMPONENTS:
                queryBuilder.setTables("components");
                break;
            case AGILETASK:
                queryBuilder.setTables("agiletask");
                break;
            case AGILETASK_ID:
                // Joined view of one task with its person and property. The filter names a._id
                // because the alias replaces the table name in the FROM clause.
                queryBuilder.setTables(AGILETASK_JOIN);
                queryBuilder.appendWhere("a._id=" + uri.getLastPathSegment());
                break;
            case AGILETASK_DETAILS:
                // Same join with no id filter; callers narrow it with their own selection,
                // qualifying columns with a., people. or property. where the names overlap.
                queryBuilder.setTables(AGILETASK_JOIN);
                break;
            case DATASET:
                queryBuilder.setTables("datasets");
                break;
            case DATASET_RECENT:
                queryBuilder.setTables("datasetsrecent");
                break;
            case FORM_STAGE:
                queryBuilder.setTables("stages");
                break;
            case QUEUED_AGILE_TASK:
                queryBuilder.setTables("queuedagiletasks");
                break;
            case QUEUED_UNPROCESSED_TASKS:
                queryBuilder.setTables("queuedunprocessedtasks");
                break;
            case RENT_DETAILS:
                queryBuilder.setTables("rentDetails");
                break;
            case RENT_TENANCY_CHARGES:
                queryBuilder.setTables("rentTenancyCharges");
                break;
            case RENT_PROPERTY_CHARGES:
                queryBuilder.setTables("rentPropertyCharges");
                break;
            case RENT_BENEFITS:
                queryBuilder.setTables("rentBenefits");
                break;
            case RENT_BALANCES:
                queryBuilder.setTables("rentBalances");
                break;
            case RENT_ARREARS:
                queryBuilder.setTables("rentArrears");
                break;
            case RENT_SUB_ACCOUNTS:
                queryBuilder.setTables("rentSubAccounts");
                break;
            case RENT_ARRANGEMENTS:
                queryBuilder.setTables("rentArrangement");
                break;
            case REPAIR_JOB_SOR_ITEM:
                queryBuilder.setTables("repairjobsoritems");
                break;
            case REPAIR_JOB_NOTE:
                queryBuilder.setTables("repairjobnote");
                break;
            case LOCAL_FORM_ENDPOINT:
                queryBuilder.setTables("localformendpoints");
                break;
            case LOCAL_FORM_ENDPOINT_EXECUTE_WHEN:
                queryBuilder.setTables("localformendpointexecutewhen");
                break;
            case RENT_STATEMENTS:
                queryBuilder.setTables("rentStatement");
                break;
            case DRILL_DOWN_COLUMNS_ENHANCED:
                queryBuilder.setTables("drilldownFilterColumnsEnhanced");
                break;
            case PROFILE:
                queryBuilder.setTables("profiles");
                break;
            default:
                // Thrown before any database work, so an unknown Uri leaves db as it was.
                throw new IllegalArgumentException("Unknown URI");
        }

        // The key from Shared.getProviderKey is passed on every open, here and in
        // prepareDBInstance, because mDB opens the database with that key.
        String pass = Shared.getProviderKey(getContext());
        // Reads use getReadableDatabase with no retry. Writes go through prepareDBInstance, which
        // rebuilds mDB if opening fails; an open failure here propagates to the caller.
        db = mDB.getReadableDatabase(pass);

        // groupBy and having are passed as null; only the projection, selection, arguments and
        // sortOrder come from the caller.
        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null,
                sortOrder);

        // Make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        // The cursor is returned open, and the caller closes it when done.
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any Uri, matched or not.
        return null;
    }

    /**
     * Inserts every ContentValues into one table inside a single transaction, so either all rows
     * are committed or none are. A row whose insert returns a negative id throws inside the try;
     * the catch logs it and returns 0 without marking the transaction successful, and finally ends
     * it, which rolls back the rows already written. For example, with five values where the
     * fourth fails, three rows are inserted, rolled back, and the call returns 0.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {

        int returnValue; // This is of course the number of rows successfully inserted

        // What table should we insert to? The number is the match code from the Uri matcher
        int table = sURIMatcher.match(uri);
        TableData tableData;

        // Opening happens outside the try, so if prepareDBInstance fails twice the exception
        // reaches the caller and no transaction is started.
        prepareDBInstance();

        try {
            db.beginTransaction();

            // getTableInfo sits inside the try, so an id Uri or unknown Uri throws
            // IllegalArgumentException, which is caught, logged and returned as 0 instead of
            // reaching the caller.
            tableData = getTableInfo(table);
            // Set only once the table is known; it is returned only if the loop completes.
            returnValue = 0;

            // An empty array commits an empty transaction and returns 0, the same value a failure
            // returns, so callers cannot tell the two apart from the result.
            for (final ContentValues cv : values) {
                // Unknown keys are removed from the caller's own ContentValues object, so the
                // array holds the filtered values after the call.
                removeUnUsedColumn(tableData.getTableName(), cv);
                rowId = db.insert(tableData.getTableName(), null, cv);
                // Built before rowId is checked, so after a failed row newUri ends in the negative
                // id; only the exception reports the failure.
                newUri = ContentUris.withAppendedId(tableData.getContentUri(), rowId);

                if (rowId < 0) {
                    throw new SQLException("Failed to insert row into " + uri + " for user " +
                            PrefsHelper.getUsername() + " and content values " + cv.toString());
                }

                // Counts only rows whose insert returned a non-negative id, because a failure
                // throws before this line.
                returnValue++;
            }

            // Reached only when every row went in; without it, endTransaction in finally would
            // roll back the whole batch.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logger.error("bulkInsert", e);
            // The return runs finally first, so the transaction is ended without success and
            // everything in it is undone.
            return 0;
        } finally {
            // Runs on success, on failure and on the early return, so every beginTransaction above
            // is paired with one end.
            db.endTransaction();
        }

        return returnValue;
    }

    /**
     * Maps a list match code to the table name and to the base Uri that new row ids are appended
     * to. Only list codes appear; an id code such as PEOPLE_ID, AGILETASK_DETAILS or -1 for an
     * unmatched Uri throws IllegalArgumentException, so every insert must target the plain list
     * Uri.
     */
    private TableData getTableInfo(int table) {

        String tableName = null;
        Uri content = null;

        // What table should we insert to? The number is the match code from the Uri matcher
        switch (table) {

            case REPOSITORY:
                tableName = "repository";
                content = Base.Repository.CONTENT_ID_URI_BASE;
                break;
            case DIRECTORY_LISTING:
                tableName = "directorylisting";
                content = Base.DirectoryListing.CONTENT_ID_URI_BASE;
                break;
            case DOWNLOADS:
                tableName = "downloads";
                content = Base.Downloads.CONTENT_ID_URI_BASE;
                break;
            case NETWORK:
                tableName = "networkshare";
                content = Base.NetworkShare.CONTENT_ID_URI_BASE;
                break;
            case PEOPLE:
                tableName = "people";
                content = Base.People.CONTENT_ID_URI_BASE;
                break;
            case CHARGES:
                tableName = "charges";
                content = Base.Charges.CONTENT_ID_URI_BASE;
                break;
            case STATEMENT:
                tableName = "statement";
                content = Base.Statement.CONTENT_ID_URI_BASE;
                break;
            case NOTES:
                tableName = "notes";
                content = Base.Notes.CONTENT_ID_URI_BASE;
                break;
            case REPAIRS:
                tableName = "repairs";
                content = Base.Repairs.CONTENT_ID_URI_BASE;
                break;
            case FORMS:
                tableName = "forms";
                content = Base.Forms.CONTENT_ID_URI_BASE;
                break;
            case FORMFIELDS:
                tableName = "formfields";
                content = Base.FormFields.CONTENT_ID_URI_BASE;
                break;
            case PROPERTY:
                tableName = "property";
                content = Base.Property.CONTENT_ID_URI_BASE;
                break;
            case UPLOADS:
                tableName = "uploads";
                content = Base.Uploads.CONTENT_ID_URI_BASE;
                break;
            case IMPORTED:
                tableName = "imported";
                content = Base.Imported.CONTENT_ID_URI_BASE;
                break;
            case CUSTOM:
                tableName = "customscreen";
                content = Base.CustomScreen.CONTENT_ID_URI_BASE;
                break;
            // Inserts go to the plain agiletask table; the people and property join applies to
            // reads only.
            case AGILETASK:
                tableName = "agiletask";
                content = Base.AgileTask.CONTENT_ID_URI_BASE;
                break;
            case COMPONENTS:
                tableName = "components";
                content = Base.Components.CONTENT_ID_URI_BASE;
                break;
            case DATASET:
                tableName = "datasets";
                content = Base.DataSets.CONTENT_ID_URI_BASE;
                break;
            case DATASET_RECENT:
                tableName = "datasetsrecent";
                content = Base.DataSetsRecent.CONTENT_ID_URI_BASE;
                break;
            case FORM_STAGE:
                tableName = "stages";
                content = Base.Stages.CONTENT_ID_URI_BASE;
                break;
            case QUEUED_AGILE_TASK:
                tableName = "queuedagiletasks";
                content = Base.QueuedAgileTasks.CONTENT_ID_URI_BASE;
                break;
            case QUEUED_UNPROCESSED_TASKS:
                tableName = "queuedunprocessedtasks";
                content = Base.QueuedUnprocessedTasks.CONTENT_ID_URI_BASE;
                break;

            case REPAIR_JOB_SOR_ITEM:
                tableName = "repairjobsoritems";
                content = Base.RepairJobSorItems.CONTENT_ID_URI_BASE;
                break;

            case REPAIR_JOB_NOTE:
                tableName = "repairjobnote";
                content = Base.RepairJobNote.CONTENT_ID_URI_BASE;
                break;

            case RENT_DETAILS:
                tableName = "rentDetails";
                content = Base.RentDetails.CONTENT_ID_URI_BASE;
                break;
            case RENT_TENANCY_CHARGES:
                tableName = "rentTenancyCharges";
                content = Base.RentTenancyCharges.CONTENT_ID_URI_BASE;
                break;
            case RENT_PROPERTY_CHARGES:
                tableName = "rentPropertyCharges";
                content = Base.RentPropertyCharges.CONTENT_ID_URI_BASE;
                break;
            case RENT_BENEFITS:
                tableName = "rentBenefits";
                content = Base.RentBenefits.CONTENT_ID_URI_BASE;
                break;
            case RENT_BALANCES:
                tableName = "rentBalances";
                content = Base.RentBalances.CONTENT_ID_URI_BASE;
                break;
            case RENT_ARREARS:
                tableName = "rentArrears";
                content = Base.RentArrears.CONTENT_ID_URI_BASE;
                break;

            case RENT_SUB_ACCOUNTS:
                tableName = "rentSubAccounts";
                content = Base.RentSubAccounts.CONTENT_ID_URI_BASE;
                break;

            case RENT_ARRANGEMENTS:
                tableName = "rentArrangement";
                content = Base.RentArrangement.CONTENT_ID_URI_BASE;
                break;

            case LOCAL_FORM_ENDPOINT:
                tableName = "localformendpoints";
                content = Base.LocalFormEndPoints.CONTENT_ID_URI_BASE;
                break;

            case LOCAL_FORM_ENDPOINT_EXECUTE_WHEN:
                tableName = "localformendpointexecutewhen";
                content = Base.LocalFormEndpointExecuteWhen.CONTENT_ID_URI_BASE;
                break;

            case RENT_STATEMENTS:
                tableName = "rentStatement";
                content = Base.RentStatements.CONTENT_ID_URI_BASE;
                break;

            case DRILL_DOWN_COLUMNS_ENHANCED:
                tableName = "drilldownFilterColumnsEnhanced";
                content = Base.DrillDownFilterColumnsEnhanced.CONTENT_ID_URI_BASE;
                break;

            case PROFILE:
                tableName = "profiles";
                content = Base.Profile.CONTENT_ID_URI_BASE;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI");
        }

        // Both values are set whenever this line is reached, since every case assigns them and
        // every other path throws.
        return new TableData(tableName, content);
    }

    /**
     * Single-row insert through the ContentResolver: opens a writable handle, maps the Uri to its
     * table, drops unknown keys, inserts, and notifies observers of the new row's Uri. Unlike
     * bulkInsert, a failed insert throws SQLException to the caller, and an unknown or id Uri
     * throws IllegalArgumentException.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {

        /* ---------------------------------------------------------------------------------------
            What table should we insert to? The number is the match code from the Uri matcher
        --------------------------------------------------------------------------------------- */
        int table = sURIMatcher.match(uri);
        TableData tableData;

        // Reopens db on each insert; if both attempts in prepareDBInstance fail, the exception
        // leaves here before any table lookup.
        prepareDBInstance();

        // Throws for id Uris, so inserting through people/7 fails while people succeeds.
        tableData = getTableInfo(table);
        // Runs before the insert so that keys the table lacks are dropped instead of failing the
        // whole row.
        removeUnUsedColumn(tableData.getTableName(), values);
        // Kept local: inserts run on several threads at once, and each must return its own row.
        long rowId = db.insert(tableData.getTableName(), null, values);
        // e.g. the people table with rowId 12 gives Base.People.CONTENT_ID_URI_BASE with 12
        // appended as the last segment.
        Uri newUri = ContentUris.withAppendedId(tableData.getContentUri(), rowId);

        // A negative row id means the insert failed. The message carries the Uri, the user name
        // from PrefsHelper and the values as they stood after unknown columns were removed.
        if (rowId < 0) {
            throw new SQLException("Failed to insert row into " + uri + " for user "
                    + PrefsHelper.getUsername()
                    + " and content values " + values.toString());
        }

        // Notify any listeners to this change
        getContext().getContentResolver().notifyChange(newUri, null);

        // Observers have already been told about this Uri before it is returned.
        return newUri;
    }

    /**
     * insert method that uses the already prepared database, e.g. between
     * {@link #beginTrans()} and {@link #endTrans()}
     *
     * @param uri    the table URI for what you want to insert
     * @param values the values you want to add to the table
     * @return the Uri from the insert
     */
    public Uri insertData(Uri uri, ContentValues values) {

        // Unlike insert, this method does not call prepareDBInstance, so it works on db exactly as
        // the last beginTrans or other call on this instance left it; on an instance where no call
        // has set db, the insert below throws NullPointerException.
        int table = sURIMatcher.match(uri);
        TableData tableData = getTableInfo(table);

        // Mutates the caller's values like the other insert paths, so keys the table lacks are
        // gone after the call.
        removeUnUsedColumn(tableData.getTableName(), values);
        // The result goes into the fields rowId and newUri rather than locals, so the next call on
        // this instance overwrites it.
        rowId = db.insert(tableData.getTableName(), null, values);
        newUri = ContentUris.withAppendedId(tableData.getContentUri(), rowId);

        // The exception leaves any transaction opened by beginTrans still open; the caller decides
        // whether to call endTrans, which would commit the rows inserted before this one.
        if (rowId < 0) {
            throw new SQLException("Failed to insert row into " + uri + " for user "
                    + PrefsHelper.getUsername()
                    + " and content values " + values.toString());
        }

        // Notify any listeners to this change
        con.getContentResolver().notifyChange(newUri, null);
        // The notification goes through con, so it works on an instance built with the Context
        // constructor, where getContext() has not been set by the system.
        return newUri;
    }

    /**
     * prepares a writable database instance; if opening it fails, the database is created again
     * and opened once more
     */
    private void prepareDBInstance() {
        // Called first by insert, bulkInsert, delete, update and beginTrans; it leaves the
        // writable handle in db for the rest of that call.
        try {
            db = mDB.getWritableDatabase(Shared.getProviderKey(con));
        } catch (Exception e) {
            // Because mDB is static, the replacement helper is used by every instance from now on.
            // A failure on this second attempt is not caught and propagates to the caller.
            mDB = new Database(con);
            db = mDB.getWritableDatabase(Shared.getProviderKey(con));
        }
    }

    /**
     * Deletes from the table for the Uri and returns the count reported by db.delete. List Uris
     * pass the selection and arguments unchanged, so a null selection deletes every row of that
     * table. Id Uris use _id=<id> alone when the selection is empty, dropping selectionArgs, or
     * append " and _id=<id>" to the selection and keep the arguments; e.g. people/7 with "name=?"
     * deletes where name=? and _id=7.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int deleteRows = 0;
        int update = sURIMatcher.match(uri);
        // Read for every Uri but used only by the id cases, where the "/#" match guarantees it is
        // a number.
        String id = uri.getLastPathSegment();

        // The writable handle is opened before the switch, so an unknown Uri still opens it before
        // throwing.
        prepareDBInstance();

        switch (update) {
            case REPOSITORY:
                deleteRows = db.delete("repository", selection,
                        selectionArgs);
                break;
            case DIRECTORY_LISTING:
                deleteRows = db.delete("directorylisting", selection,
                        selectionArgs);
                break;
            case DIRECTORY_LISTING_ID:
                // TextUtils.isEmpty treats both null and "" as empty, so either value takes the
                // _id-only branch with no arguments.
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("directorylisting", "_id=" + id, null)
                        : db.delete("directorylisting", selection + " and _id=" + id,
                        selectionArgs);
                break;
            case DOWNLOADS:
                deleteRows = db.delete("downloads", selection,
                        selectionArgs);
                break;
            case DOWNLOADS_ID:
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("downloads", "_id=" + id, null)
                        : db.delete("downloads", selection + " and _id=" + id,
                        selectionArgs);
                break;
            case NETWORK:
                deleteRows = db.delete("networkshare", selection,
                        selectionArgs);
                break;
            case PEOPLE:
                deleteRows = db.delete("people", selection,
                        selectionArgs);
                break;
            case PEOPLE_ID:
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("people", "_id=" + id, null)
                        : db.delete("people", selection + " and _id=" + id,
                        selectionArgs);
                break;
            case CHARGES:
                deleteRows = db.delete("charges", selection,
                        selectionArgs);
                break;
            case STATEMENT:
                deleteRows = db.delete("statement", selection,
                        selectionArgs);
                break;
            case NOTES:
                deleteRows = db.delete("notes", selection,
                        selectionArgs);
                break;
            case REPAIRS:
                deleteRows = db.delete("repairs", selection,
                        selectionArgs);
                break;
            case FORMS:
                deleteRows = db.delete("forms", selection,
                        selectionArgs);
                break;
            case FORMS_ID:
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("forms", "_id=" + id, null)
                        : db.delete("forms", selection + " and _id=" + id,
                        selectionArgs);
                break;
            case FORMFIELDS:
                deleteRows = db.delete("formfields", selection,
                        selectionArgs);
                break;
            case FORMFIELDS_ID:
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("formfields", "_id=" + id, null)
                        : db.delete("formfields", selection + " and _id=" + id,
                        selectionArgs);
                break;
            case PROPERTY:
                deleteRows = db.delete("property", selection,
                        selectionArgs);
                break;
            case PROPERTY_ID:
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("property", "_id=" + id, null)
                        : db.delete("property", selection + " and _id=" + id,
                        selectionArgs);
                break;
            case UPLOADS:
                deleteRows = db.delete("uploads", selection,
                        selectionArgs);
                break;
            case UPLOADS_ID:
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("uploads", "_id=" + id, null) :
                        db.delete("uploads", selection + " and _id=" + id,
                                selectionArgs);
                break;
            case IMPORTED:
                deleteRows = db.delete("imported", selection,
                        selectionArgs);
                break;
            case IMPORTED_ID:
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("imported", "_id=" + id, null) :
                        db.delete("imported", selection + " and _id=" + id,
                                selectionArgs);
                break;
            case CUSTOM:
                deleteRows = db.delete("customscreen", selection,
                        selectionArgs);
                break;
            case CUSTOM_ID:
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("customscreen", "_id=" + id, null) :
                        db.delete("customscreen", selection + " and _id=" + id,
                                selectionArgs);
                break;
            case COMPONENTS:
                deleteRows = db.delete("components", selection,
                        selectionArgs);
                break;

            // A list delete with a null selection clears the whole agiletask table; the people and
            // property rows used by the join are left as they are.
            case AGILETASK:
                deleteRows = db.delete("agiletask", selection,
                        selectionArgs);
                break;

            case AGILETASK_ID:
                // The joined tables are not deleted from
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("agiletask", "_id=" + id, null) :
                        db.delete("agiletask", selection + " and _id=" + id,
                                selectionArgs);
                break;

            case DATASET:
                deleteRows = db.delete("datasets", selection,
                        selectionArgs);
                break;

            // Same _id rule as the other id cases; only delete handles datasets/#.
            case DATASET_ID:
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("datasets", "_id=" + id, null) :
                        db.delete("datasets", selection + " and _id=" + id,
                                selectionArgs);
                break;

            case DATASET_RECENT:
                deleteRows = db.delete("datasetsrecent", selection,
                        selectionArgs);
                break;

            case FORM_STAGE:
                deleteRows = db.delete("stages", selection,
                        selectionArgs);
                break;

            case QUEUED_AGILE_TASK:
                deleteRows = db.delete("queuedagiletasks",
                        selection,
                        selectionArgs);
                break;

            case QUEUED_UNPROCESSED_TASKS:
                deleteRows = db
                        .delete("queuedunprocessedtasks", selection,
                                selectionArgs);
                break;

            case REPAIR_JOB_SOR_ITEM:
                deleteRows = db.delete("repairjobsoritems",
                        selection,
                        selectionArgs);
                break;
            case REPAIR_JOB_SOR_ITEM_ID:
                // Builds the same two forms with String.format: "%1$s=%2$s" gives _id=<id>, and
                // "%1$s AND %2$s=%3$s" gives "<selection> AND _id=<id>", e.g. "Done=1 AND _id=4"
                // for repairjobsoritems/4.
                deleteRows = TextUtils.isEmpty(selection) ?

                        db.delete("repairjobsoritems",
                                String.format("%1$s=%2$s", "_id", id),
                                null) :

                        db.delete("repairjobsoritems",
                                String
                                        .format("%1$s AND %2$s=%3$s", selection, "_id", id),
                                selectionArgs);

                break;

            case REPAIR_JOB_NOTE:
                deleteRows = db.delete("repairjobnote",
                        selection,
                        selectionArgs);
                break;

            case REPAIR_JOB_NOTE_ID:
                deleteRows = TextUtils.isEmpty(selection) ?

                        db.delete("repairjobnote",
                                String.format("%1$s=%2$s", "_id", id),
                                null) :

                        db.delete("repairjobnote",
                                String
                                        .format("%1$s AND %2$s=%3$s", selection, "_id", id),
                                selectionArgs);

                break;

            case RENT_DETAILS:
                deleteRows = db.delete("rentDetails", selection,
                        selectionArgs);
                break;

            case RENT_TENANCY_CHARGES:
                deleteRows = db.delete("rentTenancyCharges",
                        selection, selectionArgs);
                break;

            case RENT_PROPERTY_CHARGES:
                deleteRows = db.delete("rentPropertyCharges",
                        selection, selectionArgs);
                break;

            case RENT_BENEFITS:
                deleteRows = db.delete("rentBenefits", selection,
                        selectionArgs);
                break;

            case RENT_BALANCES:
                deleteRows = db.delete("rentBalances", selection,
                        selectionArgs);
                break;

            case RENT_ARREARS:
                deleteRows = db.delete("rentArrears", selection,
                        selectionArgs);
                break;

            case RENT_SUB_ACCOUNTS:
                deleteRows = db.delete("rentSubAccounts", selection,
                        selectionArgs);
                break;
            case RENT_ARRANGEMENTS:
                deleteRows = db.delete("rentArrangement", selection,
                        selectionArgs);
                break;

            case LOCAL_FORM_ENDPOINT:
                deleteRows = db.delete("localformendpoints",
                        selection, selectionArgs);
                break;

            // Same rule as the other id cases, written with upper-case AND.
            case LOCAL_FORM_ENDPOINT_ID:
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("localformendpoints", "_id=" + id, null)
                        : db.delete("localformendpoints", selection + " AND _id=" + id,
                        selectionArgs);
                break;

            case LOCAL_FORM_ENDPOINT_EXECUTE_WHEN:
                deleteRows = db.delete("localformendpointexecutewhen",
                        selection, selectionArgs);
                break;

            case LOCAL_FORM_ENDPOINT_EXECUTE_WHEN_ID:
                deleteRows = TextUtils.isEmpty(selection) ?
                        db.delete("localformendpointexecutewhen", "_id=" + id, null)
                        : db.delete("localformendpointexecutewhen",
                        selection + " AND _id=" + id,
                        selectionArgs);
                break;

            case RENT_STATEMENTS:
                deleteRows = db.delete("rentStatement", selection,
                        selectionArgs);
                break;
            case DRILL_DOWN_COLUMNS_ENHANCED:
                deleteRows = db
                        .delete("drilldownFilterColumnsEnhanced",
                                selection, selectionArgs);
                break;
            case PROFILE:
                deleteRows = db.delete("profiles", selection,
                        selectionArgs);
                break;

            default:
                // Unlike the other switches, the message includes the Uri, which helps when a
                // caller passes a path this method does not list.
                throw new IllegalArgumentException("Unknown or Invalid URI " + uri);
        }

        // Notify any listeners that the data was deleted
        getContext().getContentResolver().notifyChange(uri, null);

        // Observers are notified before this return even when no row matched and deleteRows is 0.
        return deleteRows;
    }

    /**
     * starts a transaction with a writable database;
     * call this before the bulk update and call endTrans afterwards
     */
    public void beginTrans() {
        // Leaves the writable handle in db for the insertData, updateBulk and endTrans calls that
        // follow on this instance.
        prepareDBInstance();
        // Each beginTrans needs one matching endTrans on the same instance; until then the
        // transaction stays open on this handle.
        db.beginTransaction();
    }

    /**
     * Marks the transaction on the writable database successful and ends it
     */
    public void endTrans() {
        // Always marks the transaction successful before ending it, so everything written since
        // beginTrans is committed, including rows written before a caller caught an exception.
        db.setTransactionSuccessful();
        db.endTransaction();

    }

    /**
     * updates rows in the table for the given uri, using the database prepared by
     * {@link #beginTrans()}
     *
     * @param uri           uri to table to update
     * @param values        new values for each column
     * @param selection     the selection criteria
     * @param selectionArgs any arguments (not used)
     */
    public void updateBulk(Uri uri, ContentValues values, String selection,
                           String[] selectionArgs) {

        // Routes like update, but runs on db as beginTrans left it, without prepareDBInstance, and
        // returns nothing. It passes null arguments to every db.update, so the selection has to
        // carry its values inline instead of as ? placeholders.
        int update = sURIMatcher.match(uri);
        String id = uri.getLastPathSegment();
        StringBuilder builder;

        // Id Uris start the where clause with _id=<id> and add " AND <selection>" when one is
        // given, e.g. people/3 with "Status='X'" becomes "_id=3 AND Status='X'". List Uris use the
        // selection as given, so a null selection updates every row.
        switch (update) {

            case REPOSITORY:
                db.update("repository", values, selection, null);
                break;


            case REPOSITORY_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("repository", values, builder.toString(),
                        null);
                break;

            case DIRECTORY_LISTING:
                db.update("directorylisting", values, selection,
                        null);
                break;

            case DIRECTORY_LISTING_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("directorylisting", values, builder
                        .toString(), null);
                break;

            case DOWNLOADS:
                db.update("downloads", values, selection, null);
                break;
            case DOWNLOADS_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("downloads", values, builder.toString(),
                        null);
                break;
            case NETWORK:
                db.update("networkshare", values, selection, null);
                break;
            case NETWORK_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("networkshare", values, builder.toString(),
                        null);
                break;
            case PEOPLE:
                db.update("people", values, selection, null);
                break;
            case PEOPLE_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("people", values, builder.toString(), null);
                break;
            case CHARGES:
                db.update("charges", values, selection, null);
                break;
            case STATEMENT:
                db.update("statement", values, selection, null);
                break;
            case NOTES:
                db.update("notes", values, selection, null);
                break;
            case REPAIRS:
                db.update("repairs", values, selection, null);
                break;
            case FORMS:
                db.update("forms", values, selection, null);
                break;
            case FORMS_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("forms", values, builder.toString(), null);
                break;
            case FORMFIELDS:
                db.update("formfields", values, selection, null);
                break;
            case FORMFIELDS_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("formfields", values, builder.toString(),
                        null);
                break;
            case PROPERTY:
                db.update("property", values, selection, null);
                break;
            case PROPERTY_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("property", values, builder.toString(),
                        null);
                break;
            case UPLOADS:
                db.update("uploads", values, selection, null);
                break;
            case UPLOADS_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("uploads", values, builder.toString(),
                        null);
                break;
            case IMPORTED:
                db.update("imported", values, selection, null);
                break;
            case IMPORTED_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("imported", values, builder.toString(),
                        null);
                break;
            case CUSTOM:
                db.update("customscreen", values, selection, null);
                break;
            case CUSTOM_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("customscreen", values, builder.toString(),
                        null);
                break;
            // Updates the plain agiletask table; the joined people and property rows are never
            // changed through this Uri.
            case AGILETASK:
                db.update("agiletask", values, selection, null);
                break;
            case AGILETASK_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("agiletask", values, builder.toString(),
                        null);
                break;
            case QUEUED_AGILE_TASK:
                db.update("queuedagiletasks", values, selection,
                        null);
                break;
            case QUEUED_UNPROCESSED_TASKS:
                db.update("queuedunprocessedtasks", values,
                        selection, null);
                break;
            case DATASET:
                db.update("datasets", values, selection, null);
                break;
            case FORM_STAGE:
                db.update("stages", values, selection, null);
                break;
            case REPAIR_JOB_SOR_ITEM:
                db.update("repairjobsoritems", values, selection,
                        null);
                break;
            case REPAIR_JOB_SOR_ITEM_ID:
                // String.format builds the same "_id=<id>" start as the StringBuilder cases above,
                // and the optional " AND <selection>" follows it.
                builder = new StringBuilder(
                        String.format("%1$s=%2$s", "_id", id));
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(String.format(" AND %1$s", selection));
                }
                db.update("repairjobsoritems", values, builder.toString(),
                        null);
                break;
            case REPAIR_JOB_NOTE:
                db.update("repairjobnote", values, selection,
                        null);
                break;
            case REPAIR_JOB_NOTE_ID:
                builder = new StringBuilder(
                        String.format("%1$s=%2$s", "_id", id));
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(String.format(" AND %1$s", selection));
                }

                db.update("repairjobnote", values, builder.toString(),
                        null);
                break;
            case LOCAL_FORM_ENDPOINT:
                db.update("localformendpoints", values, selection,
                        null);
                break;
            case LOCAL_FORM_ENDPOINT_ID:
                builder = new StringBuilder(
                        String.format("%1$s=%2$s", "_id", id));
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(String.format(" AND %1$s", selection));
                }

                db.update("localformendpoints", values, builder.toString(),
                        null);
                break;
            case LOCAL_FORM_ENDPOINT_EXECUTE_WHEN:
                db.update("localformendpointexecutewhen", values, selection,
                        null);
                break;
            case LOCAL_FORM_ENDPOINT_EXECUTE_WHEN_ID:
                builder = new StringBuilder(
                        String.format("%1$s=%2$s", "_id", id));
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(String.format(" AND %1$s", selection));
                }

                db.update("localformendpointexecutewhen", values,
                        builder.toString(), null);
                break;
            case RENT_STATEMENTS:
                db.update("rentStatement", values, selection, null);
                break;
            case DRILL_DOWN_COLUMNS_ENHANCED:
                db.update("drilldownFilterColumnsEnhanced", values,
                        selection, null);
                break;
            case PROFILE:
                db.update("profiles", values, selection, null);
                break;
            case PROFILE_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                db.update("profiles", values, builder.toString(),
                        null);
                break;


            default:
                // Thrown before any update runs, so inside a transaction an unknown Uri leaves the
                // rows written so far in place; whether they are kept depends on whether the
                // caller then calls endTrans.
                throw new IllegalArgumentException("Unknown URI");
        }
        // Notify any listeners that the data was updated
        con.getContentResolver()
                .notifyChange(uri, null);
    }

    /**
     * Runs on a freshly prepared writable handle and returns the count from db.update. Observers
     * of the Uri are notified afterwards, even when no row changed.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        int upd;
        int update = sURIMatcher.match(uri);
        String id = uri.getLastPathSegment();


        prepareDBInstance();
        // Arguments are bound only to a selection with placeholders; some callers pass arguments
        // with a selection that has the values written in.
        if (selection == null || !selection.contains("?")) {
            // e.g. selection "Status='Done'" with args {"x"} runs with no arguments, while
            // "Status=?" with {"Done"} keeps them; without this, the first call would supply more
            // arguments than the statement has placeholders.
            selectionArgs = null;
        }

        StringBuilder builder;

        // The routing matches updateBulk. List Uris pass the selection and its arguments unchanged, so a null
        // selection updates every row. Id Uris put "_id=<id>" first and append " AND <selection>"
        // when one is given.
        switch (update) {

            case REPOSITORY:
                upd = db.update("repository", values, selection,
                        selectionArgs);
                break;


            case REPOSITORY_ID:
                // The id part has no placeholder, so any ? in the appended selection still lines
                // up in order with selectionArgs.
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("repository", values, builder
                        .toString(), selectionArgs);
                break;

            case DIRECTORY_LISTING:
                upd = db.update("directorylisting", values, selection,
                        selectionArgs);
                break;

            case DIRECTORY_LISTING_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("directorylisting", values, builder
                        .toString(), selectionArgs);
                break;

            case DOWNLOADS:
                upd = db.update("downloads", values, selection, selectionArgs);
                break;
            case DOWNLOADS_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("downloads", values,
                        builder.toString(), selectionArgs);
                break;
            case NETWORK:
                upd = db.update("networkshare", values, selection,
                        selectionArgs);
                break;
            case NETWORK_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("networkshare", values,
                        builder.toString(), selectionArgs);
                break;
            case PEOPLE:
                upd = db.update("people", values, selection, selectionArgs);
                break;
            case PEOPLE_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("people", values, builder.toString(),
                        selectionArgs);
                break;
            case CHARGES:
                upd = db.update("charges", values, selection, selectionArgs);
                break;
            case STATEMENT:
                upd = db.update("statement", values, selection, selectionArgs);
                break;
            case NOTES:
                upd = db.update("notes", values, selection, selectionArgs);
                break;
            case REPAIRS:
                upd = db.update("repairs", values, selection, selectionArgs);
                break;
            case FORMS:
                upd = db.update("forms", values, selection, selectionArgs);
                break;
            case FORMS_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("forms", values, builder.toString(),
                        selectionArgs);
                break;
            case FORMFIELDS:
                upd = db.update("formfields", values, selection, selectionArgs);
                break;
            case FORMFIELDS_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("formfields", values,
                        builder.toString(), selectionArgs);
                break;
            case PROPERTY:
                upd = db.update("property", values, selection, selectionArgs);
                break;
            case PROPERTY_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("property", values, builder.toString(),
                        selectionArgs);
                break;
            case UPLOADS:
                upd = db.update("uploads", values, selection, selectionArgs);
                break;
            case UPLOADS_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("uploads", values, builder.toString(),
                        selectionArgs);
                break;
            case IMPORTED:
                upd = db.update("imported", values, selection, selectionArgs);
                break;
            case IMPORTED_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("imported", values, builder.toString(),
                        selectionArgs);
                break;
            case CUSTOM:
                upd = db.update("customscreen", values, selection, selectionArgs);
                break;
            case CUSTOM_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("customscreen", values, builder.toString(),
                        selectionArgs);
                break;
            // A null selection here updates every task row, since the list case adds no filter of
            // its own.
            case AGILETASK:
                upd = db.update("agiletask", values, selection, selectionArgs);
                break;
            case AGILETASK_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("agiletask", values, builder.toString(),
                        selectionArgs);
                break;
            case QUEUED_AGILE_TASK:
                upd = db.update("queuedagiletasks", values, selection,
                        selectionArgs);
                break;
            case QUEUED_UNPROCESSED_TASKS:
                upd = db.update("queuedunprocessedtasks", values,
                        selection, selectionArgs);
                break;
            case DATASET:
                upd = db.update("datasets", values, selection, selectionArgs);
                break;
            case FORM_STAGE:
                upd = db.update("stages", values, selection, selectionArgs);
                break;
            case REPAIR_JOB_SOR_ITEM:
                upd = db.update("repairjobsoritems", values, selection,
                        selectionArgs);
                break;
            case REPAIR_JOB_SOR_ITEM_ID:
                builder = new StringBuilder(
                        String.format("%1$s=%2$s", "_id", id));
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(String.format(" AND %1$s", selection));
                }
                upd = db.update("repairjobsoritems", values, builder.toString(),
                        selectionArgs);
                break;
            case REPAIR_JOB_NOTE:
                upd = db.update("repairjobnote", values, selection,
                        selectionArgs);
                break;
            case REPAIR_JOB_NOTE_ID:
                builder = new StringBuilder(
                        String.format("%1$s=%2$s", "_id", id));
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(String.format(" AND %1$s", selection));
                }

                upd = db.update("repairjobnote", values, builder.toString(),
                        selectionArgs);
                break;
            case LOCAL_FORM_ENDPOINT:
                upd = db.update("localformendpoints", values, selection,
                        selectionArgs);
                break;
            case LOCAL_FORM_ENDPOINT_ID:
                builder = new StringBuilder(
                        String.format("%1$s=%2$s", "_id", id));
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(String.format(" AND %1$s", selection));
                }

                upd = db.update("localformendpoints", values, builder.toString(),
                        selectionArgs);
                break;
            case LOCAL_FORM_ENDPOINT_EXECUTE_WHEN:
                upd = db.update("localformendpointexecutewhen", values, selection,
                        selectionArgs);
                break;
            case LOCAL_FORM_ENDPOINT_EXECUTE_WHEN_ID:
                builder = new StringBuilder(
                        String.format("%1$s=%2$s", "_id", id));
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(String.format(" AND %1$s", selection));
                }

                upd = db.update("localformendpointexecutewhen", values,
                        builder.toString(), selectionArgs);
                break;
            case RENT_STATEMENTS:
                upd = db.update("rentStatement", values, selection, selectionArgs);
                break;
            case DRILL_DOWN_COLUMNS_ENHANCED:
                upd = db.update("drilldownFilterColumnsEnhanced", values,
                        selection, selectionArgs);
                break;
            case PROFILE:
                upd = db.update("profiles", values, selection, selectionArgs);
                break;
            case PROFILE_ID:
                builder = new StringBuilder("_id=" + id);
                if (!TextUtils.isEmpty(selection)) {
                    builder.append(" AND ").append(selection);
                }
                upd = db.update("profiles", values, builder.toString(),
                        selectionArgs);
                break;


            default:
                throw new IllegalArgumentException("Unknown URI");
        }
        // Notify any listeners that the data was updated
        getContext().getContentResolver()
                .notifyChange(uri, null);
        // Every case assigns upd or throws, so it always holds the count from the branch that ran.
        return upd;
    }

    /**
     * Removes any column names from the map that don't exist on the given table
     *
     * @param tablename The table name to pull columns from
     * @param values    The map to remove columns from
     */
    private void removeUnUsedColumn(String tablename, ContentValues values) {

        // A snapshot of the keys, taken before any removal; removeUnusedColumns walks it by index
        // while deleting entries from values, so the removals do not disturb the walk.
        String[] colArr = values.keySet().toArray(new String[values.keySet().size()]);

        // Only the forms table, matched in any letter case, uses the cached column list; every
        // other table is checked against a fresh query on each call.
        if (tablename.equalsIgnoreCase("forms")) {

            // The forms table columns are read once and cached
            if (Shared.formTableColumns == null) {
                // The list is filled on the first forms write and is never refreshed here. A forms
                // column added later in the process is not seen until Shared.formTableColumns is
                // cleared. It is published only once filled, as task details are stored from
                // several threads at once.
                ArrayList<String> formTableColumns = new ArrayList<>();

                // LIMIT 0 returns no rows but still reports the table's columns, which is all that
                // is read from this cursor.
                Cursor c = db.rawQuery("SELECT * FROM " + tablename + " LIMIT 0", null);

                for (int i = 0; i < c.getColumnCount(); i++) {
                    formTableColumns.add(c.getColumnName(i));
                }

                c.close();
                Shared.formTableColumns = formTableColumns;

                // Both branches end in the same call; the first fills the cache and then filters,
                // the second only filters.
                removeUnusedColumns(values, colArr);

            } else {
                removeUnusedColumns(values, colArr);
            }

        } else {
            // The table name comes from getTableInfo, so each non-forms insert runs this one extra
            // query on the same handle before its own insert.
            Cursor c = db.rawQuery("SELECT * FROM " + tablename + " LIMIT 0", null);

            // The cursor is handed over and closed by removeUnusedColumns, so it is not closed
            // here.
            removeUnusedColumns(values, colArr, c);
        }

    }

    /**
     * Keeps only the keys that are columns of the cursor. getColumnIndex returns -1 for a name not
     * in the result, and a null cursor removes every key. e.g. values {Name, Foo} against columns
     * {_id, Name} leaves {Name}. The cursor is closed in finally whatever happens; an exception is
     * printed and leaves values only partly filtered.
     */
    private void removeUnusedColumns(ContentValues values, String[] colArr, Cursor c) {
        try {
            // Counts down from the last key of the snapshot; because colArr was copied before any
            // removal, each index still names the key it did at the start.
            for (int i = values.keySet().size() - 1; i >= 0; i--) {
                if (c == null || c.getColumnIndex(colArr[i]) == -1) {
                    values.remove(colArr[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
    }

    /**
     * Forms variant: checks each key against Shared.formTableColumns with List.contains, which
     * compares with String.equals, so a key survives only if it matches a cached column name in
     * exact case. An exception is printed and stops the filtering, leaving the remaining keys in
     * values.
     */
    private void removeUnusedColumns(ContentValues values, String[] colArr) {
        try {
            for (int i = values.keySet().size() - 1; i >= 0; i--) {
                if (!Shared.formTableColumns.contains(colArr[i])) {
                    values.remove(colArr[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
