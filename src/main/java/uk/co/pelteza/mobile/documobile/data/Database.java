/*
 * Defines the schema of an SQLCipher-encrypted SQLite database for the app's local data and keeps
 * it current. The data covers directory listings, downloads, uploads, people, properties, repairs,
 * forms and their fields, tasks, datasets and rent records. A new install gets the whole current
 * schema in one pass from onCreate. An existing file at a lower version goes through onUpgrade
 * instead, whose fall-through switch applies every version step from the stored version up to the
 * current one. Connections opened by the helper and by getDatabase both run a hook after keying
 * that migrates older cipher formats and sets the rollback journal mode.
 */
package uk.co.pelteza.mobile.documobile.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.Locale;

import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Built on the SQLCipher SQLiteOpenHelper, which compares the version stored in the file with
 * DATABASE_VERSION and then calls onCreate or onUpgrade before handing out a connection.
 */
public class Database extends SQLiteOpenHelper {
    /**
     * New installs take only onCreate and existing installs take only onUpgrade. So a rise in this
     * number needs the change in both places: in onCreate's table strings, and as a new case after
     * case 26 in onUpgrade. Otherwise the two paths produce different tables.
     */
    public static final int DATABASE_VERSION = 27;
    private static final String TAG = "DatabaseHelper";
    /**
     * File name of the database. The helper opens it, and getDatabase resolves it again through
     * getDatabaseName() to build the absolute path it opens directly.
     */
    private static final String DATABASE_NAME = "dbdocumotivemobile";
    /**
     * Kept only so getDatabase can turn the database name into a file path after construction.
     */
    Context context;
    /**
     * Leading and trailing spaces in these fragments matter because they are joined straight onto
     * table and column names. For example, ALTER_TABLE + "forms" + ADD_COLUMN + "Latitude" +
     * TEXT_DEFAULT gives "ALTER TABLE forms ADD COLUMN Latitude TEXT DEFAULT ''".
     */
    private final String ALTER_TABLE = "ALTER TABLE ";
    private final String ADD_COLUMN = " ADD COLUMN ";
    /**
     * Columns added with this suffix read as an empty string in rows that already exist, not NULL.
     */
    private final String TEXT_DEFAULT = " TEXT DEFAULT ''";
    private final String TEXT_COMMA = " TEXT,";

    /**
     * Sets up the helper without opening the file. The first getWritableDatabase or
     * getReadableDatabase call opens or creates it and runs onCreate or onUpgrade.
     */
    public Database(Context context) {
        // The arguments after the name are: the key returned by Shared.getProviderKey(context), no
        // cursor factory, the schema version, 1 as the minimum supported version, no error
        // handler, the keying hook, and false, which turns write-ahead logging off and matches the
        // journal mode the hook sets.
        super(context, DATABASE_NAME, Shared.getProviderKey(context), null, DATABASE_VERSION, 1, null, new SQLiteDatabaseHook() {
            // Nothing has to run before the key is applied to a helper connection.
            @Override
            public void preKey(SQLiteConnection connection) {
            }

            @Override
            public void postKey(SQLiteConnection connection) {
                // Converts a file written in an older SQLCipher format to the current one, so
                // databases written in an older cipher format can still be opened.
                connection.executeForString("PRAGMA cipher_migrate;", null, null);
                // Uses a rollback journal that is deleted at the end of each transaction, so no
                // write-ahead log files sit next to the database.
                connection.executeForString("PRAGMA journal_mode = DELETE;", null, null);
            }
        }, false);
        // Stored after super because Java requires the superclass constructor to run first.
        this.context = context;
        // Loads the native SQLCipher code here, in the constructor. The helper only touches the
        // file on the first get call, so the library is in place before any native database call.
        System.loadLibrary("sqlcipher");
    }

    /**
     * Called only when no database file exists yet. It must produce the same tables and columns
     * that onUpgrade leaves after its last case, because code reading the tables sees either path.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Positional indexes let one name serve more than one slot. %9$s and %12$s are both column
        // names and foreign key columns, and %15$s puts Executable between EndpointTypeEnum and
        // ExecutedSuccessfully. The result starts "CREATE TABLE localformendpoints (_id INTEGER
        // PRIMARY KEY AUTOINCREMENT, FormEndPointID INTEGER, Name TEXT, Endpoint TEXT,
        // EndpointTypeEnum TEXT, Executable TEXT, ExecutedSuccessfully TEXT, ...". FormId then
        // references forms(_id) and StageId references stages(_id).
        String CREATE_LOCAL_FORMENDPOINTS = String.format(Locale.UK, "CREATE TABLE %1$s (%2$s INTEGER PRIMARY KEY AUTOINCREMENT, %3$s INTEGER, %4$s TEXT, %5$s TEXT, %6$s TEXT, %15$s TEXT, %7$s TEXT, %8$s TEXT, %9$s INTEGER, %12$s INTEGER, FOREIGN KEY(%9$s) REFERENCES %10$s (%11$s), FOREIGN KEY(%12$s) REFERENCES %13$s (%14$s));",
                "localformendpoints",
                "_id",
                "FormEndPointID",
                "Name",
                "Endpoint",
                "EndpointTypeEnum",
                "ExecutedSuccessfully",
                "ConstructedReceipt",
                "FormId",
                "forms",
                "_id",
                "StageId",
                "stages",
                "_id",
                "Executable");

        // Builds the table whose LocalEndpointLiteId column references localformendpoints(_id).
        // FormId, from %13$s, is added after it as a plain INTEGER with no foreign key of its own.
        String CREATE_LOCAL_FORMENDPOINT_EXECUTEWHEN = String.format(Locale.UK, "CREATE TABLE %1$s (%2$s INTEGER PRIMARY KEY AUTOINCREMENT, %3$s TEXT, %4$s TEXT, %5$s TEXT, %6$s TEXT, %7$s INTEGER, %8$s TEXT, %9$s TEXT, %10$s INTEGER, %13$s INTEGER, FOREIGN KEY(%10$s) REFERENCES %11$s (%12$s));",
                "localformendpointexecutewhen",
                "_id",
                "ExecuteWhenGuid",
                "RunForEveryRowInSegment",
                "SegmentGuid",
                "VariableGuid",
                "VariableLogicalOperator",
                "VariableAnswerGuid",
                "VariableAnswerId",
                "LocalEndpointLiteId",
                "localformendpoints",
                "_id",
                "FormId");

        // Statements run in array order. forms, stages and rentDetails come before the tables that
        // declare foreign keys to them, and the two formatted statements sit after
        // rentArrangement.
        String[] tableCreates = {"CREATE TABLE directorylisting (_id integer primary key autoincrement,ID INTEGER,Name TEXT,Path TEXT,Repository TEXT,RepositoryName TEXT,Size TEXT,Source TEXT,Title TEXT,Date TEXT,CanWrite TEXT,Format TEXT,HasChildren TEXT,IsFolder TEXT,IsRoot TEXT,ItemId TEXT,NumChildren TEXT,TotalResults TEXT,LocalPath TEXT);",
                "CREATE TABLE downloads (_id integer primary key autoincrement,ID INTEGER,Path TEXT,Repository TEXT,RepositoryName TEXT,Offset TEXT,Title TEXT,Size TEXT,Format TEXT,Status INTEGER,Source TEXT,CaseType TEXT,CaseId TEXT,ItemId TEXT);",
                "CREATE TABLE people (_id integer primary key autoincrement,Address1 TEXT,Address2 TEXT,Address3 TEXT,Address4 TEXT,Address5 TEXT,Arrears TEXT,ArrearsDescriptions TEXT,CurrentBalance TEXT,DOB TEXT,EmailAddress TEXT,EthnicOrigin TEXT,FaxNo TEXT,Forenames TEXT,Gender TEXT,GrossRent TEXT,HousingOfficer TEXT,LastCompletedService TEXT,MobileNo TEXT,NHINo TEXT,NetRent TEXT,PaymentMethod TEXT,PersonReference TEXT,PersonStatus TEXT,Postcode TEXT,PreviousBalance TEXT,PropertyType TEXT,PlaceRef TEXT,Reference TEXT,RentGroup TEXT,Surname TEXT,TelephoneNo TEXT,TenancyEnd TEXT,TenancyReference TEXT,TenancyStart TEXT,TenancyStatus TEXT,TenantBalance TEXT,NameTitle TEXT,Vulnerabilities TEXT,propertyLatitude TEXT,propertyLongitude TEXT,ReferenceType TEXT,LastContactHandler TEXT,LastContact TEXT,PrefContactMethod TEXT,Notes TEXT,ManuallySaved TEXT,UniqueReference TEXT,HasExtendedBalances TEXT,Flag TEXT,Alias TEXT,AlternativeTelephone TEXT,ApplicationRefNo TEXT,ChargeObjs TEXT,Classifications TEXT,ContactEventID TEXT,ContactMethod TEXT,CustomScreenObjs TEXT,Language TEXT,NoteObjs TEXT,Notifications TEXT,Organisation TEXT,RentDetailsObj TEXT,RepairJobObjs TEXT,SchemeCode TEXT,SchemeDescription TEXT,StatementObjs TEXT,TenancyTypeDescription TEXT);",
                "CREATE TABLE charges (_id integer primary key autoincrement,ID INTEGER,AccountCode TEXT,AccountType TEXT,Description TEXT,NetAmount TEXT,VATAmount TEXT);",
                "CREATE TABLE statement (_id integer primary key autoincrement,ID INTEGER,AccountCode TEXT,AccountType TEXT,Source TEXT,TransactionAmount TEXT,TransactionDate TEXT,Description TEXT,RunningBalance TEXT,Comment TEXT);",
                "CREATE TABLE repairs (_id integer primary key autoincrement,ID INTEGER,JobNo integer,AppointmentDate TEXT,Completed TEXT,ContractReference TEXT,Contractor TEXT,ContractorAddress1 TEXT,ContractorAddress2 TEXT,ContractorAddress3 TEXT,ContractorAddress4 TEXT,ContractorContactName TEXT,ContractorDescription TEXT,ContractorEmail TEXT,ContractorFaxNo TEXT,ContractorPostcode TEXT,ContractorTelNo TEXT,DateCompleted TEXT,DateLogged TEXT,JobStatus TEXT,JobStatusDescription TEXT,JobType TEXT,LatestPriorityDescription TEXT,Description TEXT,TargetDate TEXT,HasExtendedDetails TEXT,ReportedBy TEXT,ContactTel TEXT,Location TEXT,Access TEXT,Department TEXT,ExtendedText TEXT,TradeCode TEXT,TradeDescription TEXT,ExpenseCode TEXT,ExpenseDescription TEXT,PriorityCode TEXT,PriorityDescription TEXT,TotalValue TEXT);",
                "CREATE TABLE notes (_id integer primary key autoincrement,ID INTEGER,CreatedDate TEXT,CreatedUser TEXT,EntryDate TEXT,EntryStatus TEXT,Description TEXT);",
                "CREATE TABLE forms (_id INTEGER primary key autoincrement,Category TEXT,DefaultRepository TEXT,DefaultRepositoryPath TEXT,FormCreatedDate TEXT,FormDescription TEXT,FormId INTEGER,FormVersionID INTEGER,SubmittedFormId TEXT,FormName TEXT,localName TEXT,FormTokens TEXT,GridData TEXT,FormVersion TEXT,IndexReference TEXT,Latitude TEXT,Longitude TEXT,Repository TEXT,RepositoryPath TEXT,SubmissionType TEXT,SavedFormName TEXT,SavedDate TEXT,TenancyRef TEXT,PlaceRef TEXT,FullName TEXT,Address TEXT,FormType TEXT,TaskID INTEGER,AdapterID TEXT,ExecuteWhenAnswerGuid TEXT,ExecuteWhenAnswerID INTEGER,ExecuteWhenFieldGuid TEXT,ExecuteWhenLogicalOperator INTEGER,CurrentStage INTEGER,FaultReason TEXT,CurrentGUID TEXT,Completed TEXT,UnusedLocalEndpoints TEXT,Status INTEGER,RetrieveDetailRequests TEXT,IsMaintainForm INTEGER,JobId TEXT,main_detail_id TEXT,IsMaintainRequiredForm INTEGER,IsMaintainArrivalForm INTEGER,SubmissionID INTEGER,SubmittedFormGUID TEXT);",
                "CREATE TABLE formfields (_id INTEGER primary key autoincrement,FormId INTEGER,FormVersionID INTEGER,FormName TEXT,FormDescription TEXT,FormPage INTEGER,FieldId INTEGER,FieldLabel TEXT,FontSize TEXT,AllowableAnswer TEXT,AllowableAnswerDate TEXT,AllowableAnswerKey TEXT,AllowableAnswerNumeric TEXT,AllowableAnswerText TEXT,AnswerDate TEXT,AnswerNumeric TEXT,AnswerText TEXT,AnswerType TEXT,AnswerFile TEXT,AnswerDisplay TEXT,AnswerStream TEXT,DefaultValue TEXT,ElementType TEXT,MaxFieldLength TEXT,MaximumDate TEXT,MaximumValue TEXT,MinimumDate TEXT,MinimumValue TEXT,RegEx TEXT,Required TEXT,SegmentId TEXT,SegmentName TEXT,SegmentUniqueGuid TEXT,UseAsInputGrid TEXT,TableRowNo INTEGER,Token TEXT,ReadOnly TEXT,MultichoiceAnswer TEXT,AllowableAnswerParentKey TEXT,CascadingParentID TEXT,DatabaseTokenID INTEGER,StartPointID INTEGER,StartPointColumn TEXT,AllowableAnswerID TEXT,ToggleDisplayAnswerID INTEGER,ToggleDisplayFieldID INTEGER,Enabled TEXT,Hidden TEXT,TokenIDs TEXT,Tooltip TEXT,EmptyWarning TEXT,ValidationMessage TEXT,MinRows INTEGER,MaxRows INTEGER,ControlGUID TEXT,DisplayMapping TEXT,DatasetID INTEGER,DrillDownFilterColumns TEXT,DisplayColumns TEXT,KeyColumn TEXT,ValueColumn TEXT,SearchColumns TEXT,StageID INTEGER,DisplayAsTable TEXT,FieldSubmitted TEXT,CascadingWorkoutIDs TEXT,TokenLoaded TEXT,TokenType TEXT,TokenDatasetControlGuid TEXT,TokenDatasetColumn TEXT,PhoneNumber TEXT,UrlAddress TEXT,UrlEmbed TEXT,pendingFormUniqueId TEXT,ValidationFieldId TEXT,ValidationFieldMessage TEXT,ValidationOperator INTEGER,PictureScale INTEGER,PictureFileName TEXT,PictureStream TEXT,Refreshable TEXT,ShowAsCollapsed TEXT,SubmitBackWithForm TEXT,compressSize TEXT TEXT,ArithmeticMapping TEXT);",
                "CREATE TABLE property (_id INTEGER primary key autoincrement,Address1 TEXT,Address2 TEXT,Address3 TEXT,Address4 TEXT,Address5 TEXT,Bedrooms TEXT,BuildDate TEXT,EstateOfficer TEXT,LocationType TEXT,LocationTypeDescription TEXT,PlaceRef TEXT,Postcode TEXT,SchemeDescription TEXT,Notes TEXT,AreaCode TEXT,ArrearsOfficer TEXT,BlockRef TEXT,EstateCode TEXT,EstateDescription TEXT,Floor TEXT,HeatAppliance TEXT,HeatCode TEXT,HeatContractor TEXT,HeatDate TEXT,HeatWarrantyDate TEXT,ISBlock TEXT,ISLeased TEXT,Latitude TEXT,Longitude TEXT,LeaseExpiryDate TEXT,LetDate TEXT,LocationStatus TEXT,LocationStatusDescription TEXT,MGTArea TEXT,MaxOccupants TEXT,ProjectedReadyDate TEXT,ReadyDate TEXT,RentGroup TEXT,RentOfficer TEXT,Scheme TEXT,SubAreaCode TEXT,SubStatus TEXT,SubStatusDescription TEXT,VoidDate TEXT,VoidStatusChangeDate TEXT,ManuallySaved TEXT);",
                "CREATE TABLE uploads (_id integer primary key autoincrement,ID INTEGER,Path TEXT,Repository TEXT,RepositoryName TEXT,Title TEXT,Size TEXT,Format TEXT,LocalPath TEXT,Date TEXT,ImageSize TEXT);",
                "CREATE TABLE imported (_id integer primary key autoincrement,Title TEXT,Size TEXT,Format TEXT,LocalPath TEXT,Date TEXT);",
                "CREATE TABLE profiles (_id integer primary key autoincrement,Profile TEXT,Service TEXT,Domain TEXT,Username TEXT,Password TEXT);",
                "CREATE TABLE networkshare (_id integer primary key autoincrement,CanWrite TEXT,ExcludeExtensions TEXT,ImageSize TEXT,IncludeExtensions TEXT,MaxAudioLength TEXT,MaxVideoLength TEXT,Name TEXT,Path TEXT,RetentionDays TEXT,VideoQuality TEXT);",
                "CREATE TABLE customscreen (_id integer primary key autoincrement,Name INTEGER,ParentScreen TEXT,MenuLocation TEXT,Type TEXT,Icon BLOB,FormId INTEGER);",
                "CREATE TABLE repository (_id integer primary key autoincrement,ID INTEGER,Name TEXT,Path TEXT,RetentionDays TEXT,DefaultSearch TEXT,ImageSize TEXT,VideoQuality TEXT,MaxVideoLength TEXT,MaxAudioLength TEXT);",
                "CREATE TABLE agiletask (_id INTEGER PRIMARY KEY AUTOINCREMENT,AppointmentID INTEGER,AppointmentDate TEXT,CanClose TEXT,CompletedForms TEXT,Created TEXT,DueDate TEXT,FormPackID INTEGER,FormPackName TEXT,Forms TEXT,Loaded TEXT,PersonReference TEXT,Priority TEXT,Completed TEXT,Processed TEXT,ProcessedStatus TEXT,ProcessedStatusColor TEXT,UnprocessedStatus TEXT,UnprocessedStatusColor TEXT,PropertyReference TEXT,IsBlockingTask TEXT,isBlocking TEXT,Suspended TEXT,LatestFormCurrentStageGUID TEXT,TaskID INTEGER,TaskName TEXT,Description TEXT,TaskTypeId INTEGER,AdapterID TEXT,LinkedTask TEXT,TaskStarted TEXT,UniqueKey TEXT,Username TEXT,ManuallyClosed TEXT,PeopleLoaded INTEGER,PropertyLoaded INTEGER,LastExpectedUpdate TEXT,LastUpdateDate TEXT,UniquePeopleReference TEXT,UniquePropertyReference TEXT,ServiceError TEXT,RetrieveDetailRequests TEXT,RetrieveDetailAttempts INTEGER);",
                "CREATE TABLE queuedagiletasks (_id INTEGER PRIMARY KEY AUTOINCREMENT,TaskID INTEGER,AdapterID TEXT,stageGUID TEXT,Event_Code TEXT,Date TEXT,Notes TEXT,Suspended TEXT,Status TEXT,LastUpdateDate TEXT,ServiceError TEXT);",
                "CREATE TABLE components (_id integer primary key autoincrement,propertyLiteID TEXT,BarCode TEXT,Component TEXT,ComponentDescription TEXT,CombinationBoiler TEXT,Condition TEXT,DefectDate TEXT,Effect TEXT,InstalledDate TEXT,MakeCode TEXT,MakeDescription TEXT,ModelCode TEXT,ModelDescription TEXT,NextReplaceDate TEXT,OrgCode TEXT,OverrideDate TEXT,OverrideReason TEXT,OverrideUser TEXT,Quantity TEXT,StartDate TEXT,SubLocationCode TEXT,SubLocationDescription TEXT,SupercedingComp TEXT);",
                "CREATE TABLE datasets (_id integer primary key autoincrement,Name TEXT,DatasetID INTEGER,Checksum TEXT,Size TEXT,UpdatedDate TEXT,Password TEXT,Columns TEXT);",
                "CREATE TABLE datasetsrecent (_id integer primary key autoincrement,FormVersionID INTEGER,DatasetID INTEGER,KeyName TEXT,ValueName TEXT);",
                "CREATE TABLE stages (_id integer primary key autoincrement,FormId INTEGER,MoveNextLogicalOperator INTEGER,MoveNextWhenAnswer TEXT,MoveNextWhenAnswerID INTEGER,MoveNextWhenFieldID INTEGER,ShowPreviousFields TEXT,StageGuid TEXT,TerminateWhenAnswer TEXT,TerminateWhenAnswerId INTEGER,TerminateWhenFieldId TEXT,TerminateWhenLogicalOperator INTEGER,StatusColorHexCode TEXT,StatusDescription TEXT,StatusIsBlocking TEXT,StatusCanSuspend TEXT,RepeatUntilAnswer TEXT,RepeatUntilAnswerId INTEGER,RepeatUntilFieldID TEXT,RepeatUntilLogicalOperator INTEGER,StageSubmitted TEXT);",
                "CREATE TABLE queuedunprocessedtasks (_id INTEGER PRIMARY KEY AUTOINCREMENT,TaskID INTEGER,AdapterID TEXT);",
                "CREATE TABLE repairjobsoritems (_id INTEGER primary key autoincrement,JobNo TEXT,LocationCode TEXT,LocationDescription TEXT,SORCode TEXT,SORDescription TEXT,RepairOrder TEXT,Notes TEXT,RepairClaim TEXT,PeoplePropRef INTEGER);",
                "CREATE TABLE repairjobnote (_id INTEGER primary key autoincrement,JobNum TEXT,Status TEXT,Text TEXT,CreatedBy TEXT,CreatedDate TEXT,PeoplePropRef INTEGER);",
                "CREATE TABLE rentDetails (_id integer primary key autoincrement,TenancyReference TEXT,PropertyReference TEXT,PersonReference TEXT,Title TEXT,Initials TEXT,Forename TEXT,Surname TEXT,DOB TEXT,Gender TEXT,Tenure TEXT,StartDate TEXT,SubAccounts TEXT,PaymentMethod TEXT,TotalTenancyCharge TEXT,TotalPropertyCharge TEXT,TotalBenefits TEXT,canModifyRentArrangements TEXT,totalTenantBalance TEXT,NetRent TEXT,currentBalance TEXT,tenantBalance TEXT,previousBalance TEXT,grossRent TEXT,arrears TEXT,netBalanceRent TEXT,currentBalanceDate TEXT);",
                "CREATE TABLE rentSubAccounts (_id integer primary key autoincrement,AccountID TEXT,Account_name TEXT,TenancyReference TEXT,paymentMethod TEXT,currentBalance TEXT,previousBalance TEXT,netRent TEXT,arrears TEXT,grossRent TEXT,tenantBalance TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));",
                "CREATE TABLE rentBalances (_id integer primary key autoincrement,StartDate TEXT,EndDate TEXT,Amount TEXT,RentAmount TEXT,ChargesAmount TEXT,AdjustmentAmount TEXT,BenefitAmount TEXT,PayAmount TEXT,BenefitBalance TEXT,TenantBalance TEXT,SubAccount TEXT,TenancyReference TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));",
                "CREATE TABLE rentTenancyCharges (_id integer primary key autoincrement,StartDate TEXT,EndDate TEXT,Code TEXT,Description TEXT,Value TEXT,SubAccount TEXT,TenancyReference TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));",
                "CREATE TABLE rentPropertyCharges (_id integer primary key autoincrement,StartDate TEXT,EndDate TEXT,Code TEXT,Description TEXT,Value TEXT,SubAccount TEXT,TenancyReference TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));",
                "CREATE TABLE rentBenefits (_id integer primary key autoincrement,StartDate TEXT,EndDate TEXT,Amount TEXT,Frequency TEXT,Reference TEXT,SubAccount TEXT,TenancyReference TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));",
                "CREATE TABLE rentArrears (_id integer primary key autoincrement,ActionDateFormatted TEXT,ActionCode TEXT,ActionType TEXT,ActionFlag TEXT,Description TEXT,ArrAmount TEXT,ArrDetail TEXT,CreateUser TEXT,Notes TEXT,SubAccount TEXT,TenancyReference TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));",
                "CREATE TABLE rentArrangement (_id integer primary key autoincrement,ActionDateFormatted TEXT, ArrangementID INTEGER, ArrearsAmount TEXT, ArrearsDetail TEXT, ArrearsFrequency TEXT, ArrearsStartDateFormatted TEXT, Broken TEXT, InstallmentAmount TEXT, PayMonthly TEXT, SubAccount TEXT, TenancyReference TEXT, FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));",
                CREATE_LOCAL_FORMENDPOINTS,
                CREATE_LOCAL_FORMENDPOINT_EXECUTEWHEN,
                "CREATE TABLE rentStatement (_id integer primary key autoincrement,transactionDate TEXT, transactionDesc TEXT, transactionAmount TEXT, accountCode TEXT, source TEXT, comment TEXT, runningBalance TEXT, currentBalance TEXT, consolidatedRunningBalance TEXT, tenancyReference TEXT, SubAccount TEXT, FOREIGN KEY(tenancyReference) REFERENCES rentDetails(TenancyReference));",
                "CREATE TABLE drilldownFilterColumnsEnhanced (_id INTEGER primary key autoincrement,columnName TEXT,fieldId TEXT,isHidden TEXT,answer TEXT,formLiteId TEXT);"};
        // Runs each statement in turn. An exception from any of them leaves onCreate at once, and
        // the helper's surrounding transaction then keeps the file from recording the new version.
        for (String query : tableCreates) {
            db.execSQL(query);
        }
    }

    /**
     * Reports whether a table has a column. It does this by reading the column names of an empty
     * result, with no row data. It returns false both when the column is absent and when the query
     * throws, for example when the table does not exist, so a guarded ALTER after it will still
     * run in either case.
     */
    private boolean existsColumnInTable(SQLiteDatabase inDatabase, String inTable, String columnToCheck) {
        // Starts as null so the finally block closes the cursor only when rawQuery actually
        // returned one.
        Cursor mCursor = null;
        try {
            // Query no rows, only the column names are needed
            mCursor = inDatabase.rawQuery(
                    "SELECT * FROM " + inTable + " LIMIT 0",
                    null);
            // getColumnIndex() gives us the index (0 to ...) of the column - otherwise we get a -1
            return mCursor.getColumnIndex(columnToCheck) != -1;
        } catch (Exception Exp) {
            // Something went wrong. Missing the database? The table?
            return false;
        } finally {
            // Closes the cursor on every exit path, including the early return inside try.
            if (mCursor != null)
                mCursor.close();
        }
    }

    /**
     * The switch has no break statements, so a database stored at version v runs case v and every
     * case after it down to 26. For example, version 23 runs cases 23 to 26 and gains
     * IsMaintainArrivalForm, compressSize, localName and ArithmeticMapping. A failing ALTER, such
     * as a column that already exists, throws and aborts the whole upgrade. That is why some steps
     * check the column first.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases at version 0 or 1 get the first set of tables here, before the switch. The
        // switch then runs every step from case 2 onward for them.
        if (oldVersion < 2) {
            // Creates the starting shape of people and statement. Later cases add columns to them:
            // ReferenceType and others in case 6, RunningBalance in case 7, and many people
            // columns in case 14.
            db.execSQL("CREATE TABLE networkshare (_id integer primary key autoincrement,CanWrite TEXT,ExcludeExtensions TEXT,ImageSize TEXT,IncludeExtensions TEXT,MaxAudioLength TEXT,MaxVideoLength TEXT,Name TEXT,Path TEXT,RetentionDays TEXT,VideoQuality TEXT);");
            db.execSQL("CREATE TABLE people (_id integer primary key autoincrement,Address1 TEXT,Address2 TEXT,Address3 TEXT,Address4 TEXT,Address5 TEXT,Arrears TEXT,ArrearsDescriptions TEXT,CurrentBalance TEXT,DOB TEXT,EmailAddress TEXT,EthnicOrigin TEXT,FaxNo TEXT,Forenames TEXT,Gender TEXT,GrossRent TEXT,HousingOfficer TEXT,LastCompletedService TEXT,MobileNo TEXT,NHINo TEXT,NetRent TEXT,PaymentMethod TEXT,PersonReference TEXT,PersonStatus TEXT,Postcode TEXT,PreviousBalance TEXT,PropertyType TEXT,PlaceRef TEXT,Reference TEXT,RentGroup TEXT,Surname TEXT,TelephoneNo TEXT,TenancyEnd TEXT,TenancyReference TEXT,TenancyStart TEXT,TenancyStatus TEXT,TenantBalance TEXT,NameTitle TEXT,Vulnerabilities TEXT,propertyLatitude TEXT,propertyLongitude TEXT);");
            db.execSQL("CREATE TABLE notes (_id integer primary key autoincrement,ID INTEGER,CreatedDate TEXT,CreatedUser TEXT,EntryDate TEXT,EntryStatus TEXT,Description TEXT);");
            db.execSQL("CREATE TABLE charges (_id integer primary key autoincrement,ID INTEGER,AccountCode TEXT,AccountType TEXT,Description TEXT,NetAmount TEXT,VATAmount TEXT);");
            db.execSQL("CREATE TABLE statement (_id integer primary key autoincrement,ID INTEGER,AccountCode TEXT,AccountType TEXT,Source TEXT,TransactionAmount TEXT,TransactionDate TEXT,Description TEXT,Comment TEXT);");
            // repairs starts with the columns up to TargetDate. Case 10 adds HasExtendedDetails
            // through TotalValue.
            db.execSQL("CREATE TABLE repairs (_id integer primary key autoincrement,ID INTEGER,JobNo integer,AppointmentDate TEXT,Completed TEXT,ContractReference TEXT,Contractor TEXT,ContractorAddress1 TEXT,ContractorAddress2 TEXT,ContractorAddress3 TEXT,ContractorAddress4 TEXT,ContractorContactName TEXT,ContractorDescription TEXT,ContractorEmail TEXT,ContractorFaxNo TEXT,ContractorPostcode TEXT,ContractorTelNo TEXT,DateCompleted TEXT,DateLogged TEXT,JobStatus TEXT,JobStatusDescription TEXT,JobType TEXT,LatestPriorityDescription TEXT,Description TEXT,TargetDate TEXT);");
        }
        // The version numbers here are versions stored in an existing file. Each case applies the
        // step that moved the schema on from that version.
        switch (oldVersion) {
            case 0:
            case 1:
            case 2:
                // forms starts small. Cases 6, 10, 11, 17, 20, 21, 22, 23 and 25 add the remaining
                // columns that onCreate declares directly.
                db.execSQL("CREATE TABLE forms (_id INTEGER primary key autoincrement,Category TEXT,DefaultRepository TEXT,DefaultRepositoryPath TEXT,FormCreatedDate TEXT,FormDescription TEXT,FormId INTEGER,FormVersionID INTEGER,FormName TEXT,FormVersion TEXT,IndexReference TEXT,Repository TEXT,RepositoryPath TEXT,SubmissionType TEXT,SavedFormName TEXT,SavedDate TEXT,TenancyRef TEXT,PlaceRef TEXT,FullName TEXT,Address TEXT);");
                // This formfields table already has SegmentUniqueGuid and compressSize. That is
                // why cases 10 and 24 check for those two columns before adding them.
                db.execSQL("CREATE TABLE formfields (_id INTEGER primary key autoincrement,FormId INTEGER,FormVersionID INTEGER,FormName TEXT,FormDescription TEXT,FormPage INTEGER,FieldId INTEGER,FieldLabel TEXT,FontSize TEXT,AllowableAnswer TEXT,AllowableAnswerDate TEXT,AllowableAnswerKey TEXT,AllowableAnswerNumeric TEXT,AllowableAnswerText TEXT,AnswerDate TEXT,AnswerNumeric TEXT,AnswerText TEXT,AnswerType TEXT,AnswerFile TEXT,AnswerDisplay TEXT,DefaultValue TEXT,ElementType TEXT,MaxFieldLength TEXT,MaximumDate TEXT,MaximumValue TEXT,MinimumDate TEXT,MinimumValue TEXT,RegEx TEXT,Required TEXT,SegmentId TEXT,SegmentName TEXT,SegmentUniqueGuid TEXT,UseAsInputGrid TEXT,TableRowNo INTEGER,Token TEXT,ReadOnly TEXT,MultichoiceAnswer TEXT,AllowableAnswerParentKey TEXT,CascadingParentID TEXT,DatabaseTokenID INTEGER,StartPointID INTEGER,StartPointColumn TEXT,AllowableAnswerID TEXT,ToggleDisplayAnswerID INTEGER,ToggleDisplayFieldID INTEGER,compressSize TEXT);");
                // property gains ManuallySaved in case 10 and nothing else afterwards.
                db.execSQL("CREATE TABLE property (_id INTEGER primary key autoincrement,Address1 TEXT,Address2 TEXT,Address3 TEXT,Address4 TEXT,Address5 TEXT,Bedrooms TEXT,BuildDate TEXT,EstateOfficer TEXT,LocationType TEXT,LocationTypeDescription TEXT,PlaceRef TEXT,Postcode TEXT,SchemeDescription TEXT,Notes TEXT,AreaCode TEXT,ArrearsOfficer TEXT,BlockRef TEXT,EstateCode TEXT,EstateDescription TEXT,Floor TEXT,HeatAppliance TEXT,HeatCode TEXT,HeatContractor TEXT,HeatDate TEXT,HeatWarrantyDate TEXT,ISBlock TEXT,ISLeased TEXT,Latitude TEXT,Longitude TEXT,LeaseExpiryDate TEXT,LetDate TEXT,LocationStatus TEXT,LocationStatusDescription TEXT,MGTArea TEXT,MaxOccupants TEXT,ProjectedReadyDate TEXT,ReadyDate TEXT,RentGroup TEXT,RentOfficer TEXT,Scheme TEXT,SubAreaCode TEXT,SubStatus TEXT,SubStatusDescription TEXT,VoidDate TEXT,VoidStatusChangeDate TEXT);");
            case 3:
                // uploads is created without ImageSize, which case 9 adds.
                db.execSQL("CREATE TABLE uploads (_id integer primary key autoincrement,ID INTEGER,Path TEXT,Repository TEXT,RepositoryName TEXT,Title TEXT,Size TEXT,Format TEXT,LocalPath TEXT,Date TEXT);");
            case 4:
                db.execSQL("CREATE TABLE imported (_id integer primary key autoincrement,Title TEXT,Size TEXT,Format TEXT,LocalPath TEXT,Date TEXT);");
            case 5:
                // customscreen is created without FormId, which case 16 adds as an INTEGER.
                db.execSQL("CREATE TABLE customscreen (_id integer primary key autoincrement,Name INTEGER,ParentScreen TEXT,MenuLocation TEXT,Type TEXT,Icon BLOB);");
                // No default is given, so existing formfields rows hold NULL in Hidden.
                db.execSQL("ALTER TABLE formfields ADD COLUMN Hidden TEXT");
            case 6:
                // These people columns have no default, so rows already stored read NULL for them.
                db.execSQL("ALTER TABLE people ADD COLUMN ReferenceType TEXT");
                db.execSQL("ALTER TABLE people ADD COLUMN LastContactHandler TEXT");
                db.execSQL("ALTER TABLE people ADD COLUMN LastContact TEXT");
                db.execSQL("ALTER TABLE people ADD COLUMN PrefContactMethod TEXT");
                db.execSQL("ALTER TABLE people ADD COLUMN Notes TEXT");
                // FormType joins forms here. onCreate places it among the other form columns.
                db.execSQL("ALTER TABLE forms ADD COLUMN FormType TEXT");
            case 7:
                // Adds RunningBalance to statement, the last column the onCreate table has that
                // the starting table lacked.
                db.execSQL("ALTER TABLE statement ADD COLUMN RunningBalance TEXT");
                db.execSQL("ALTER TABLE formfields ADD COLUMN Enabled TEXT");
            case 8:
                // TokenIDs is added with no default.
                db.execSQL("ALTER TABLE formfields ADD COLUMN TokenIDs TEXT");
            case 9:
                // components is created in its final shape; no later case alters it.
                db.execSQL("CREATE TABLE components (_id integer primary key autoincrement,propertyLiteID TEXT,BarCode TEXT,Component TEXT,ComponentDescription TEXT,CombinationBoiler TEXT,Condition TEXT,DefectDate TEXT,Effect TEXT,InstalledDate TEXT,MakeCode TEXT,MakeDescription TEXT,ModelCode TEXT,ModelDescription TEXT,NextReplaceDate TEXT,OrgCode TEXT,OverrideDate TEXT,OverrideReason TEXT,OverrideUser TEXT,Quantity TEXT,StartDate TEXT,SubLocationCode TEXT,SubLocationDescription TEXT,SupercedingComp TEXT);");
                // ImageSize completes uploads as onCreate defines it.
                db.execSQL("ALTER TABLE uploads ADD COLUMN ImageSize TEXT");
            case 10:
                // Adds TaskID only when forms lacks it, so this step does not throw a duplicate
                // column error on a table that already has it.
                if (!existsColumnInTable(db, "forms", "TaskID")) {
                    db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "TaskID" + " INTEGER");
                }

                // The positional format gives "ALTER TABLE forms ADD COLUMN UnusedLocalEndpoints
                // TEXT".
                db.execSQL(String.format(Locale.UK, ALTER_TABLE + "%1$s" + ADD_COLUMN + "%2$s TEXT", "forms", "UnusedLocalEndpoints"));

                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "ExecuteWhenAnswerGuid" + " TEXT");
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "ExecuteWhenAnswerID" + " INTEGER");
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "ExecuteWhenFieldGuid" + " TEXT");
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "ExecuteWhenLogicalOperator" + " INTEGER");
                // Rows that already exist take -1 in CurrentStage. The forms table in onCreate
                // declares this column with no default, so rows on a new install start as NULL
                // unless a value is written.
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "CurrentStage" + " INTEGER DEFAULT -1");
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "FaultReason" + " TEXT");
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "CurrentGUID" + " TEXT");
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "AdapterID" + " TEXT");
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "Completed" + " TEXT");
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "FormTokens" + " TEXT");
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "GridData" + " TEXT");
                // Status is added as INTEGER with no default, the same type onCreate uses.
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "Status" + " INTEGER");
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "SubmissionID" + " TEXT");

                // Defaults of '' mean existing formfields rows read an empty string instead of
                // NULL for these added columns.
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "Tooltip" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "EmptyWarning" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "ValidationMessage" + " TEXT DEFAULT ''");
                // MinRows, MaxRows and StageID default to 0 for rows that already exist.
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "MinRows" + " INTEGER DEFAULT 0");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "MaxRows" + " INTEGER DEFAULT 0");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "ControlGUID" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "DisplayMapping" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "StageID" + " INTEGER DEFAULT 0");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "CascadingWorkoutIDs" + " TEXT");
                // TokenLoaded stores the text 'false', not a number, for rows that already exist.
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "TokenLoaded" + " TEXT DEFAULT 'false'");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "TokenType" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "TokenDatasetControlGuid" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "TokenDatasetColumn" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "DatasetID" + " INTEGER");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "DrillDownFilterColumns" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "DisplayColumns" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "KeyColumn" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "ValueColumn" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "SearchColumns" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "DisplayAsTable" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "FieldSubmitted" + " TEXT DEFAULT ''");
                // Databases that passed through case 2 already have SegmentUniqueGuid in
                // formfields, so the unguarded ALTER would throw there.
                if (!existsColumnInTable(db, "formfields", "SegmentUniqueGuid")) {
                    db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "SegmentUniqueGuid" + " TEXT DEFAULT ''");
                }

                // People and property rows stored before this step are marked ManuallySaved
                // 'true'. Rows added later get whatever the insert supplies, or NULL.
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "ManuallySaved" + " TEXT DEFAULT 'true'");
                db.execSQL(ALTER_TABLE + "property" + ADD_COLUMN + "ManuallySaved" + " TEXT DEFAULT 'true'");

                // agiletask is created complete apart from CanClose, which case 11 adds.
                db.execSQL("CREATE TABLE agiletask (_id INTEGER PRIMARY KEY AUTOINCREMENT,AppointmentID INTEGER,AppointmentDate TEXT,CompletedForms TEXT,Created TEXT,DueDate TEXT,FormPackID INTEGER,FormPackName TEXT,Forms TEXT,Loaded TEXT,PersonReference TEXT,Priority TEXT,Completed TEXT,Processed TEXT,ProcessedStatus TEXT,ProcessedStatusColor TEXT,UnprocessedStatus TEXT,UnprocessedStatusColor TEXT,PropertyReference TEXT,IsBlockingTask TEXT,isBlocking TEXT,Suspended TEXT,LatestFormCurrentStageGUID TEXT,TaskID INTEGER,TaskName TEXT,Description TEXT,TaskTypeId INTEGER,AdapterID TEXT,LinkedTask TEXT,TaskStarted TEXT,UniqueKey TEXT,Username TEXT,ManuallyClosed TEXT,PeopleLoaded INTEGER,PropertyLoaded INTEGER,LastExpectedUpdate TEXT,LastUpdateDate TEXT,UniquePeopleReference TEXT,UniquePropertyReference TEXT,ServiceError TEXT,RetrieveDetailRequests TEXT,RetrieveDetailAttempts INTEGER);");
                // queuedagiletasks lacks Status, LastUpdateDate and ServiceError until case 15.
                db.execSQL("CREATE TABLE queuedagiletasks (_id INTEGER PRIMARY KEY AUTOINCREMENT,TaskID INTEGER,AdapterID TEXT,stageGUID TEXT,Event_Code TEXT,Date TEXT,Notes TEXT,Suspended TEXT);");
                db.execSQL("CREATE TABLE queuedunprocessedtasks (_id INTEGER PRIMARY KEY AUTOINCREMENT,TaskID INTEGER,AdapterID TEXT);");

                // datasets and datasetsrecent are created here in their final shape.
                db.execSQL("CREATE TABLE datasets (_id integer primary key autoincrement,Name TEXT,DatasetID INTEGER,Checksum TEXT,Size TEXT,UpdatedDate TEXT,Password TEXT,Columns TEXT);");
                db.execSQL("CREATE TABLE datasetsrecent (_id integer primary key autoincrement,FormVersionID INTEGER,DatasetID INTEGER,KeyName TEXT,ValueName TEXT);");
                // stages must exist before localformendpoints is created below, which declares a
                // foreign key to stages(_id).
                db.execSQL("CREATE TABLE stages (_id integer primary key autoincrement,FormId INTEGER,MoveNextLogicalOperator INTEGER,MoveNextWhenAnswer TEXT,MoveNextWhenAnswerID INTEGER,MoveNextWhenFieldID INTEGER,ShowPreviousFields TEXT,StageGuid TEXT,TerminateWhenAnswer TEXT,TerminateWhenAnswerId INTEGER,TerminateWhenFieldId TEXT,TerminateWhenLogicalOperator INTEGER,StatusColorHexCode TEXT,StatusDescription TEXT,StatusIsBlocking TEXT,StatusCanSuspend TEXT,RepeatUntilAnswer TEXT,RepeatUntilAnswerId INTEGER,RepeatUntilFieldID TEXT,RepeatUntilLogicalOperator INTEGER,StageSubmitted TEXT);");

                // Each of these repairs columns is added with no default, so existing repair rows
                // read NULL.
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "HasExtendedDetails" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "ReportedBy" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "ContactTel" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "Location" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "Access" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "Department" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "ExtendedText" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "TradeCode" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "TradeDescription" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "ExpenseCode" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "ExpenseDescription" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "PriorityCode" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "PriorityDescription" + " TEXT");
                db.execSQL(ALTER_TABLE + "repairs" + ADD_COLUMN + "TotalValue" + " TEXT");

                // Both repair tables are created here in the shape onCreate also uses.
                db.execSQL("CREATE TABLE repairjobsoritems (_id INTEGER primary key autoincrement,JobNo TEXT,LocationCode TEXT,LocationDescription TEXT,SORCode TEXT,SORDescription TEXT,RepairOrder TEXT,Notes TEXT,RepairClaim TEXT,PeoplePropRef INTEGER);");
                db.execSQL("CREATE TABLE repairjobnote (_id INTEGER primary key autoincrement,JobNum TEXT,Status TEXT,Text TEXT,CreatedBy TEXT,CreatedDate TEXT,PeoplePropRef INTEGER);");

                // rentDetails is the parent that the rent tables below point at through
                // TenancyReference. Its balance columns arrive in case 11.
                db.execSQL("CREATE TABLE rentDetails (_id integer primary key autoincrement,TenancyReference TEXT,PropertyReference TEXT,PersonReference TEXT,Title TEXT,Initials TEXT,Forename TEXT,Surname TEXT,DOB TEXT,Gender TEXT,Tenure TEXT,StartDate TEXT,SubAccounts TEXT,PaymentMethod TEXT,TotalTenancyCharge TEXT,TotalPropertyCharge TEXT,TotalBenefits TEXT,canModifyRentArrangements TEXT,totalTenantBalance TEXT,NetRent TEXT);");
                // rentSubAccounts starts with three data columns. Case 11 adds paymentMethod
                // through tenantBalance.
                db.execSQL("CREATE TABLE rentSubAccounts (_id integer primary key autoincrement,AccountID TEXT,Account_name TEXT,TenancyReference TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));");
                // These rent tables, from rentBalances to rentArrangement, are created here in
                // their final shape.
                db.execSQL("CREATE TABLE rentBalances (_id integer primary key autoincrement,StartDate TEXT,EndDate TEXT,Amount TEXT,RentAmount TEXT,ChargesAmount TEXT,AdjustmentAmount TEXT,BenefitAmount TEXT,PayAmount TEXT,BenefitBalance TEXT,TenantBalance TEXT,SubAccount TEXT,TenancyReference TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));");
                db.execSQL("CREATE TABLE rentTenancyCharges (_id integer primary key autoincrement,StartDate TEXT,EndDate TEXT,Code TEXT,Description TEXT,Value TEXT,SubAccount TEXT,TenancyReference TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));");
                db.execSQL("CREATE TABLE rentPropertyCharges (_id integer primary key autoincrement,StartDate TEXT,EndDate TEXT,Code TEXT,Description TEXT,Value TEXT,SubAccount TEXT,TenancyReference TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));");
                db.execSQL("CREATE TABLE rentBenefits (_id integer primary key autoincrement,StartDate TEXT,EndDate TEXT,Amount TEXT,Frequency TEXT,Reference TEXT,SubAccount TEXT,TenancyReference TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));");
                db.execSQL("CREATE TABLE rentArrears (_id integer primary key autoincrement,ActionDateFormatted TEXT,ActionCode TEXT,ActionType TEXT,ActionFlag TEXT,Description TEXT,ArrAmount TEXT,ArrDetail TEXT,CreateUser TEXT,Notes TEXT,SubAccount TEXT,TenancyReference TEXT,FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));");
                db.execSQL("CREATE TABLE rentArrangement (_id integer primary key autoincrement,ActionDateFormatted TEXT, ArrangementID INTEGER, ArrearsAmount TEXT, ArrearsDetail TEXT, ArrearsFrequency TEXT, ArrearsStartDateFormatted TEXT, Broken TEXT, InstallmentAmount TEXT, PayMonthly TEXT, SubAccount TEXT, TenancyReference TEXT, FOREIGN KEY(TenancyReference) REFERENCES rentDetails(TenancyReference));");

                // Here %15$s comes after %7$s, so upgraded databases hold Executable after
                // ExecutedSuccessfully, while onCreate puts it before. Code reading this table
                // needs to look columns up by name, not by position.
                db.execSQL(String.format(Locale.UK, "CREATE TABLE %1$s (%2$s INTEGER PRIMARY KEY AUTOINCREMENT, %3$s INTEGER, %4$s TEXT, %5$s TEXT, %6$s TEXT, %7$s TEXT, %15$s TEXT, %8$s TEXT, %9$s INTEGER, %12$s INTEGER, FOREIGN KEY(%9$s) REFERENCES %10$s (%11$s), FOREIGN KEY(%12$s) REFERENCES %13$s (%14$s));",
                        "localformendpoints",
                        "_id",
                        "FormEndPointID",
                        "Name",
                        "Endpoint",
                        "EndpointTypeEnum",
                        "ExecutedSuccessfully",
                        "ConstructedReceipt",
                        "FormId",
                        "forms",
                        "_id",
                        "StageId",
                        "stages",
                        "_id",
                        "Executable"));

                // Produces the same localformendpointexecutewhen table as onCreate, with
                // LocalEndpointLiteId referencing localformendpoints(_id).
                db.execSQL(String.format(Locale.UK, "CREATE TABLE %1$s (%2$s INTEGER PRIMARY KEY AUTOINCREMENT, %3$s TEXT, %4$s TEXT, %5$s TEXT, %6$s TEXT, %7$s INTEGER, %8$s TEXT, %9$s TEXT, %10$s INTEGER, %13$s INTEGER, FOREIGN KEY(%10$s) REFERENCES %11$s (%12$s));",
                        "localformendpointexecutewhen",
                        "_id",
                        "ExecuteWhenGuid",
                        "RunForEveryRowInSegment",
                        "SegmentGuid",
                        "VariableGuid",
                        "VariableLogicalOperator",
                        "VariableAnswerGuid",
                        "VariableAnswerId",
                        "LocalEndpointLiteId",
                        "localformendpoints",
                        "_id",
                        "FormId"));

                // Sets SavedFormName to "TEMPLATE_FORM" on every forms row whose SavedDate equals
                // the empty string. Rows with NULL in SavedDate do not match, because NULL = '' is
                // never true in SQL.
                ContentValues values = new ContentValues();
                values.put("SavedFormName", "TEMPLATE_FORM");
                db.update("forms", values, "SavedDate" + "=''", null);
            case 11:
                // These three formfields columns default to '' for rows that already exist.
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "PhoneNumber" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "UrlAddress" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "UrlEmbed" + " TEXT DEFAULT ''");
                // Adds ItemId to directorylisting and CaseType, CaseId and ItemId to downloads,
                // all through the shared TEXT_DEFAULT suffix.
                db.execSQL(ALTER_TABLE + "directorylisting" + ADD_COLUMN + "ItemId" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "downloads" + ADD_COLUMN + "CaseType" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "downloads" + ADD_COLUMN + "CaseId" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "downloads" + ADD_COLUMN + "ItemId" + TEXT_DEFAULT);
                // CanClose completes agiletask against the onCreate definition.
                db.execSQL(ALTER_TABLE + "agiletask" + ADD_COLUMN + "CanClose" + TEXT_DEFAULT);

                // rentStatement references rentDetails(TenancyReference), which case 10 created.
                db.execSQL("CREATE TABLE rentStatement (_id integer primary key autoincrement,transactionDate TEXT, transactionDesc TEXT, transactionAmount TEXT, accountCode TEXT, source TEXT, comment TEXT, runningBalance TEXT, currentBalance TEXT, consolidatedRunningBalance TEXT, tenancyReference TEXT, SubAccount TEXT, FOREIGN KEY(tenancyReference) REFERENCES rentDetails(TenancyReference));");

                // These seven rentDetails columns complete the table as onCreate defines it, each
                // defaulting to ''.
                db.execSQL(ALTER_TABLE + "rentDetails" + ADD_COLUMN + "currentBalance" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentDetails" + ADD_COLUMN + "tenantBalance" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentDetails" + ADD_COLUMN + "previousBalance" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentDetails" + ADD_COLUMN + "grossRent" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentDetails" + ADD_COLUMN + "arrears" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentDetails" + ADD_COLUMN + "netBalanceRent" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentDetails" + ADD_COLUMN + "currentBalanceDate" + TEXT_DEFAULT);

                // These seven rentSubAccounts columns complete the table as onCreate defines it.
                db.execSQL(ALTER_TABLE + "rentSubAccounts" + ADD_COLUMN + "paymentMethod" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentSubAccounts" + ADD_COLUMN + "currentBalance" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentSubAccounts" + ADD_COLUMN + "previousBalance" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentSubAccounts" + ADD_COLUMN + "netRent" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentSubAccounts" + ADD_COLUMN + "arrears" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentSubAccounts" + ADD_COLUMN + "grossRent" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "rentSubAccounts" + ADD_COLUMN + "tenantBalance" + TEXT_DEFAULT);

                // drilldownFilterColumnsEnhanced is created here in its final shape.
                db.execSQL("CREATE TABLE drilldownFilterColumnsEnhanced (_id INTEGER primary key autoincrement,columnName TEXT,fieldId TEXT,isHidden TEXT,answer TEXT,formLiteId TEXT);");

                // Latitude and Longitude join forms, and HasExtendedBalances joins people, all
                // defaulting to ''.
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "Latitude" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "Longitude" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "HasExtendedBalances" + TEXT_DEFAULT);
            case 12:
                // Creates profiles and fills it from the profile string held in preferences, so
                // profiles saved before this version appear as rows.
                db.execSQL("CREATE TABLE profiles (_id integer primary key autoincrement,Profile TEXT,Service TEXT,Domain TEXT,Username TEXT,Password TEXT);");
                // An empty string would split into one empty entry, so this check keeps an empty
                // preference from reaching the insert loop.
                if (!PrefsHelper.getProfile().isEmpty()) {
                    String[] profiles = PrefsHelper.getProfile().split(";");
                    // String.split drops trailing empty strings, so a value made only of ';'
                    // separators gives zero entries, which this check skips.
                    if (profiles.length > 0) {
                        for (String profile : profiles) {
                            // Each stored profile is "profile|service|domain|username"
                            String[] parts = profile.split("\\|");
                            // The four parts are passed as bound arguments, not spliced into the
                            // SQL text. The Password column is left NULL for these migrated rows.
                            db.execSQL(String.format("INSERT INTO %1$s (%2$s, %3$s, %4$s, %5$s) VALUES (?, ?, ?, ?);", "profiles", "Profile", "Service", "Domain", "Username"),
                                    new Object[]{parts[0], parts[1], parts[2], parts[3]});
                        }
                    }
                }
            case 13:
                // pendingFormUniqueId is the only change made when upgrading from version 13.
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "pendingFormUniqueId" + " TEXT DEFAULT ''");
            case 14:
                // ValidationOperator and PictureScale default to 0; the other columns added here
                // default to ''.
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "ValidationFieldId" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "ValidationFieldMessage" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "ValidationOperator" + " INTEGER DEFAULT 0");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "PictureScale" + " INTEGER DEFAULT 0");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "PictureFileName" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "PictureStream" + " TEXT DEFAULT ''");
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "SubmitBackWithForm" + " TEXT DEFAULT ''");
                // AnswerStream uses the shared TEXT_DEFAULT suffix, with the same effect as the
                // explicit defaults above it.
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "AnswerStream" + TEXT_DEFAULT);

                // These people columns, from UniqueReference to TenancyTypeDescription, complete
                // the onCreate definition of people.
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "UniqueReference" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "Flag" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "Alias" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "AlternativeTelephone" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "ApplicationRefNo" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "ChargeObjs" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "Classifications" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "ContactEventID" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "ContactMethod" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "CustomScreenObjs" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "Language" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "NoteObjs" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "Notifications" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "Organisation" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "RentDetailsObj" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "RepairJobObjs" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "SchemeCode" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "SchemeDescription" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "StatementObjs" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "people" + ADD_COLUMN + "TenancyTypeDescription" + TEXT_DEFAULT);
            case 15:
                // These three columns complete queuedagiletasks as onCreate defines it.
                db.execSQL(ALTER_TABLE + "queuedagiletasks" + ADD_COLUMN + "Status" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "queuedagiletasks" + ADD_COLUMN + "LastUpdateDate" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "queuedagiletasks" + ADD_COLUMN + "ServiceError" + TEXT_DEFAULT);
            case 16:
                // FormId is added with no default, so existing custom screens hold NULL there.
                db.execSQL(ALTER_TABLE + "customscreen" + ADD_COLUMN + "FormId" + " INTEGER");
            case 17:
                // Refreshable and SubmittedFormId are added without a check, so this step throws
                // if either column is already there.
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "Refreshable" + TEXT_DEFAULT);
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "SubmittedFormId" + TEXT_DEFAULT);
            case 18:
                // ShowAsCollapsed defaults to '' for existing formfields rows.
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "ShowAsCollapsed" + TEXT_DEFAULT);
            // Case 18 falls through case 19 into the case 20 step, so version 18 and 19 databases
            // also get RetrieveDetailRequests.
            case 19:
            case 20:
                // RetrieveDetailRequests joins forms with an empty-string default.
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "RetrieveDetailRequests" + TEXT_DEFAULT);
            case 21:
                // SubmittedFormGUID is added without a check and defaults to ''.
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "SubmittedFormGUID" + TEXT_DEFAULT);
            case 22:
                // Each maintain-related column is added only when missing, so this step can run on
                // a forms table that already has some or all of them.
                if (!existsColumnInTable(db, "forms", "IsMaintainForm")) {
                    db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "IsMaintainForm" + " INTEGER");
                }
                if (!existsColumnInTable(db, "forms", "JobId")) {
                    db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "JobId" + TEXT_DEFAULT);
                }
                if (!existsColumnInTable(db, "forms", "main_detail_id")) {
                    db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "main_detail_id" + TEXT_DEFAULT);
                }
                if (!existsColumnInTable(db, "forms", "IsMaintainRequiredForm")) {
                    db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "IsMaintainRequiredForm" + " INTEGER");
                }
            case 23:
                // Same guard, so a forms table that already has IsMaintainArrivalForm passes this
                // step without error.
                if (!existsColumnInTable(db, "forms", "IsMaintainArrivalForm")) {
                    db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "IsMaintainArrivalForm" + " INTEGER");
                }
            case 24:
                // Databases that came through case 2 already have compressSize from the formfields
                // table created there, hence the check.
                if (!existsColumnInTable(db, "formfields", "compressSize")) {
                    db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "compressSize" + TEXT_DEFAULT);
                }
                // Sets the static Shared.formTableColumns field to null after this step; any
                // reader of that field must handle null.
                Shared.formTableColumns = null;
            case 25:
                // localName is added only when forms lacks it.
                if (!existsColumnInTable(db, "forms", "localName")) {
                    db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "localName" + TEXT_DEFAULT);
                }
            case 26:
                // ArithmeticMapping is added without a check and is the last step, which leaves
                // the schema at DATABASE_VERSION 27.
                db.execSQL(ALTER_TABLE + "formfields" + ADD_COLUMN + "ArithmeticMapping" + TEXT_DEFAULT);
        }
        // A version 19 database runs the switch from case 19 and then also gets this guarded
        // column add. SubmittedFormId is also
        // added unguarded in case 17, which is why this add checks for the column first.
        if (oldVersion == 19) {
            if (!existsColumnInTable(db, "forms", "SubmittedFormId")) {
                db.execSQL(ALTER_TABLE + "forms" + ADD_COLUMN + "SubmittedFormId" + TEXT_DEFAULT);
            }
        }
    }

    public SQLiteDatabase getDatabase(int mode, String key){
        // getDatabasePath resolves the helper's database name to the app's database folder, the
        // same file the helper manages.
        File path = context.getDatabasePath(getDatabaseName());
        String absPath = path.getAbsolutePath();
        return SQLiteDatabase.openDatabase(absPath, key, null, mode, null, getHook());
    }

    /**
     * Delegates to the no-argument form, which opens with the key given to the constructor; the
     * key parameter here is not read.
     */
    public SQLiteDatabase getWritableDatabase(String key){
        return getWritableDatabase();
    }

    /**
     * Like the writable overload, this passes straight to the inherited method, which uses the
     * constructor's key.
     */
    public SQLiteDatabase getReadableDatabase(String key){
        return getReadableDatabase();
    }

    public SQLiteDatabaseHook getHook() {
        SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
            @Override
            public void preKey(SQLiteConnection connection) {
            }

            @Override
            public void postKey(SQLiteConnection connection) {
                // Runs after the caller's key is applied, migrating the cipher format and then
                // setting the journal mode, in the same order as the constructor's hook.
                connection.executeForString("PRAGMA cipher_migrate;", null, null);
                connection.executeForString("PRAGMA journal_mode = DELETE;", null, null);
            }
        };
        return hook;
    }


}
