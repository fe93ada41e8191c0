/*
 * Reads rows from the encrypted SQLite file behind a named dataset and turns them into model
 * objects for the screens that use them. Each public static reader resolves the dataset by name
 * through the content provider (getDatabaseInstance) and builds the file path from its DatasetID.
 * It then opens that file with the dataset's password through Provider, queries the single table
 * named dataset, and maps each cursor row to one model object. The query's column list comes from
 * the dataset record's pipe-separated Columns value, bracket-quoted by getDatasetColumns. The
 * readers share no state, each opens and closes its own database, and each catches every
 * exception, so callers always receive a list, possibly empty, rather than an error.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Provider;
import uk.co.pelteza.mobile.documobile.data.model.forms.datasets.Column;
import uk.co.pelteza.mobile.documobile.data.model.forms.datasets.Dataset;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.ActivityTrade;
import uk.co.pelteza.mobile.documobile.mvp.model.HealthAndSafety;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyLocation;
import uk.co.pelteza.mobile.documobile.mvp.model.MandatoryFormDataSet;
import uk.co.pelteza.mobile.documobile.mvp.model.RateDataset;
import uk.co.pelteza.mobile.documobile.mvp.model.Trade;
import uk.co.pelteza.mobile.documobile.mvp.model.UserDataSet;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.DatasetMvpView;

/**
 * The view attached here is never used by the readers below; they are static and need only a
 * Context.
 */
public class MaintainDatasetPresenter  extends BasePresenter<DatasetMvpView> {
    public MaintainDatasetPresenter(DatasetMvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(DatasetMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Returns one JobPropertyLocation per row matching whereClause; a null whereClause selects
     * every row. If any of the five expected columns is missing from the projection,
     * getColumnIndexOrThrow throws on the first row and the list comes back empty.
     */
    public static ArrayList<JobPropertyLocation> getDataSetValueList(Context context, String datasetName, String whereClause) {
        ArrayList<JobPropertyLocation> datasetArray = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            // The name is matched as a case-insensitive substring (see getDatabaseInstance), so
            // datasetName need not be the full dataset name, but it must be non-null.
            Dataset currentDataset = getDatabaseInstance(context, datasetName);
            // With DatasetID 7 this is <files dir>//Datasets/dataset-7.db; File collapses the
            // doubled separator, so dbPath is the normalised absolute form.
            String path = context.getFilesDir() + "//Datasets/dataset-" + currentDataset.DatasetID + ".db";
            File file = new File(path);
            String dbPath = file.getAbsolutePath();
            // When the file is absent, db stays null and the query below throws; the catch then
            // leaves the list empty.
            if (file.exists()) {
                db = Provider.openDatabase(context, dbPath, currentDataset.Password);
            }
            // whereClause is placed in the SQL text as given, with no bound arguments, so any
            // literal values in it must already be quoted by the caller.
            cursor = db.query("dataset", getDatasetColumns(currentDataset), whereClause, null, null, null, null, null);
            // moveToFirst is false for an empty result, so a query with no matching rows yields an
            // empty list.
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    JobPropertyLocation jobPropertyLocObj= new JobPropertyLocation();
                    jobPropertyLocObj.setOrganisation_id(cursor.getString(cursor.getColumnIndexOrThrow("organisation_id")));
                    jobPropertyLocObj.setOrganisation_name(cursor.getString(cursor.getColumnIndexOrThrow("organisation_name")));
                    jobPropertyLocObj.setProperty_location_id(cursor.getString(cursor.getColumnIndexOrThrow("property_location_id")));
                    jobPropertyLocObj.setLocation_name(cursor.getString(cursor.getColumnIndexOrThrow("location_name")));
                    // is_default is read as an integer flag, unlike the other four fields, which
                    // are kept as text.
                    jobPropertyLocObj.setIs_default(cursor.getInt(cursor.getColumnIndexOrThrow("is_default")));
                    datasetArray.add(jobPropertyLocObj);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
        } finally {
            // The cursor is released before the database that produced it is closed.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return datasetArray;
    }

    /**
     * Lists the forms required for one activity code, matched exactly through the bound argument
     * of activity_code=?, so the code needs no quoting. A null code is passed as the text "null"
     * by String.valueOf and so matches no real code.
     */
    public static ArrayList<MandatoryFormDataSet> getFormRequirementsDataset(Context context, String datasetName, String activityCodePastedValue) {
        ArrayList<MandatoryFormDataSet> subFormList = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            Dataset currentDataset = getDatabaseInstance(context, datasetName);
            String path = context.getFilesDir() + "//Datasets/dataset-" + currentDataset.DatasetID + ".db";
            File file = new File(path);
            String dbPath = file.getAbsolutePath();
            if (file.exists()) {
                db = Provider.openDatabase(context, dbPath, currentDataset.Password);
            }
            String whereClause = "activity_code=?";
            // The table and projection are the same as in the other readers; only the selection
            // and its argument differ.
            Cursor cursor = db.query("dataset", getDatasetColumns(currentDataset), whereClause,
                    new String[]{String.valueOf(activityCodePastedValue)}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    MandatoryFormDataSet mandatoryFormDataSet = new MandatoryFormDataSet();
                    // activity_id and form_id are read as integers and stored as decimal text, so
                    // 42 becomes "42".
                    mandatoryFormDataSet.activity_id = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("activity_id")));
                    mandatoryFormDataSet.activity_code = cursor.getString(cursor.getColumnIndexOrThrow("activity_code"));
                    mandatoryFormDataSet.form_name = cursor.getString(cursor.getColumnIndexOrThrow("form_name"));
                    mandatoryFormDataSet.form_id = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("form_id")));
                    subFormList.add(mandatoryFormDataSet);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
        }
        finally {
            if (db != null) {
                db.close();
            }
        }
        return subFormList;
    }

    /**
     * Maps user rows matching the raw whereClause to UserDataSet. Id columns are read with getLong
     * and kept as text, and the setting columns are read as integers.
     */
    public static ArrayList<UserDataSet> getUserDataSet(Context context, String datasetName, String whereClause) {
        ArrayList<UserDataSet> subUserList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            Dataset currentDataset = getDatabaseInstance(context, datasetName);
            String path = context.getFilesDir() + "//Datasets/dataset-" + currentDataset.DatasetID + ".db";
            File file = new File(path);
            String dbPath = file.getAbsolutePath();
            if (file.exists()) {
                db = Provider.openDatabase(context, dbPath, currentDataset.Password);
            }
            // As in the other raw-clause readers, whereClause is inserted unchanged and no
            // selection arguments are bound.
            cursor = db.query("dataset", getDatasetColumns(currentDataset), whereClause, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    UserDataSet userDataSet = new UserDataSet();
                    userDataSet.user_id = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("user_id")));
                    userDataSet.username = cursor.getString(cursor.getColumnIndexOrThrow("username"));
                    userDataSet.password_hash = cursor.getString(cursor.getColumnIndexOrThrow("password_hash"));
                    userDataSet.location_id = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("location_id")));
                    userDataSet.show_other_activities = cursor.getInt(cursor.getColumnIndexOrThrow("show_other_activities"));
                    userDataSet.default_actioned = cursor.getInt(cursor.getColumnIndexOrThrow("default_actioned"));
                    userDataSet.PDA_completion_signature_required = cursor.getInt(cursor.getColumnIndexOrThrow("PDA_completion_signature_required"));
                    userDataSet.back_dated_arrival_on_site = cursor.getInt(cursor.getColumnIndexOrThrow("back_dated_arrival_on_site"));
                    userDataSet.scheduleIncrements = cursor.getInt(cursor.getColumnIndexOrThrow("schedule_increments"));
                    // getColumnIndex returns -1 for an absent column, so datasets without
                    // require_sign_in_out leave both sign-in fields at their UserDataSet defaults.
                    // When it is present, require_sign_in_out_on_call must be present too;
                    // otherwise getColumnIndexOrThrow throws, and the catch abandons the read.
                    if (cursor.getColumnIndex("require_sign_in_out") > -1) {
                        userDataSet.require_sign_in_out = cursor.getInt(cursor.getColumnIndexOrThrow("require_sign_in_out"));
                        userDataSet.require_sign_in_out_on_call = cursor.getInt(cursor.getColumnIndexOrThrow("require_sign_in_out_on_call"));
                    }
                    subUserList.add(userDataSet);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // ignore exceptions
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return subUserList;
    }

    /**
     * Returns the rates whose contract name equals cleanValueA, ignoring case. cleanValueA must be
     * non-null: toLowerCase on null throws, and the catch then returns an empty list.
     */
    public static ArrayList<RateDataset> getRateDataSet(Context context, String datasetName, String cleanValueA) {
        ArrayList<RateDataset> rateDatasets = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            Dataset currentDataset = getDatabaseInstance(context, datasetName);
            String path = context.getFilesDir() + "//Datasets/dataset-" + currentDataset.DatasetID + ".db";
            File file = new File(path);
            String dbPath = file.getAbsolutePath();
            if (file.exists()) {
                db = Provider.openDatabase(context, dbPath, currentDataset.Password);
            }
            // Contract names are compared case-insensitively
            String whereClause = "lower(contract_name)=?";
            Cursor cursor = db.query("dataset", getDatasetColumns(currentDataset), whereClause,
                    new String[]{cleanValueA.toLowerCase()}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    RateDataset rateDatasetObj = new RateDataset();
                    // rate_id is read as a long and kept as its decimal text.
                    rateDatasetObj.rate_id = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("rate_id")));
                    rateDatasetObj.contract_name = cursor.getString(cursor.getColumnIndexOrThrow("contract_name"));
                    rateDatasets.add(rateDatasetObj);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return rateDatasets;
    }

    /**
     * Maps activity rows matching the raw whereClause to ActivityTrade. Each pairs an activity's
     * id, code and description with the trade it belongs to.
     */
    public static ArrayList<ActivityTrade> getActivityCodes(Context context, String datasetName, String whereClause) {
        ArrayList<ActivityTrade> activityTrades = new ArrayList<>();
        SQLiteDatabase db = null;
        try{
            Dataset currentDataset = getDatabaseInstance(context, datasetName);
            String path = context.getFilesDir() + "//Datasets/dataset-" + currentDataset.DatasetID + ".db";
            File file = new File(path);
            String dbPath = file.getAbsolutePath();
            if (file.exists()) {
                db = Provider.openDatabase(context, dbPath, currentDataset.Password);
            }
            Cursor cursor = db.query("dataset", getDatasetColumns(currentDataset), whereClause, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    ActivityTrade activityTrade = new ActivityTrade();
                    activityTrade.activity_id = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("activity_id")));
                    activityTrade.activity_code = cursor.getString(cursor.getColumnIndexOrThrow("activity_code"));
                    activityTrade.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                    activityTrade.trade_id = cursor.getString(cursor.getColumnIndexOrThrow("trade_id"));
                    activityTrade.Trade_name = cursor.getString(cursor.getColumnIndexOrThrow("trade_name"));
                    activityTrades.add(activityTrade);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }catch (Exception e){
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return activityTrades;
    }

    /**
     * Returns each trade id once among the rows matching whereClause. Any restriction to a rate
     * comes only from what the caller writes into whereClause.
     */
    public static ArrayList<String> getDistinctTradeIdsByRateId(Context context, String datasetName, String whereClause) {
        ArrayList<String> activityTradesCodesList = new ArrayList<>();
        SQLiteDatabase db = null;
        try{
            Dataset currentDataset = getDatabaseInstance(context, datasetName);
            String path = context.getFilesDir() + "//Datasets/dataset-" + currentDataset.DatasetID + ".db";
            File file = new File(path);
            String dbPath = file.getAbsolutePath();
            if (file.exists()) {
                db = Provider.openDatabase(context, dbPath, currentDataset.Password);
            }
            // Unlike the other readers, this projects only the trade id column and adds both
            // DISTINCT and a GROUP BY on that column, so each id appears once. For example, rows
            // with trade ids 3, 3 and 5 give "3" and "5".
            Cursor cursor = db.query(true, "dataset",new String[]{JobConstants.TRADE_ID}, whereClause, null, JobConstants.TRADE_ID, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String tradeID = cursor.getString(cursor.getColumnIndexOrThrow(JobConstants.TRADE_ID));
                    activityTradesCodesList.add(tradeID);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return activityTradesCodesList;
    }

    /**
     * Reads every row of the named dataset into Trade objects built from the trade's id, name,
     * code and orchard_trade_code.
     */
    public static ArrayList<Trade> getTradeList(Context context, String datasetName) {
        ArrayList<Trade> trades = new ArrayList<>();

        SQLiteDatabase db = null;
        try {
            Dataset currentDataset = getDatabaseInstance(context, datasetName);
            String path = context.getFilesDir() + "//Datasets/dataset-" + currentDataset.DatasetID + ".db";
            File file = new File(path);
            String dbPath = file.getAbsolutePath();
            if (file.exists()) {
                db = Provider.openDatabase(context, dbPath, currentDataset.Password);
            }
            // With a null selection and no arguments, every row of the dataset table is returned.
            Cursor cursor = db.query("dataset", getDatasetColumns(currentDataset), null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // All four trade fields are read as strings, whatever type they are stored
                    // with.
                    String tradeId = cursor.getString(cursor.getColumnIndexOrThrow("trade_id"));
                    String tradeName = cursor.getString(cursor.getColumnIndexOrThrow("trade_name"));
                    String tradeCode = cursor.getString(cursor.getColumnIndexOrThrow("trade_code"));
                    String orchardTradeCode = cursor.getString(cursor.getColumnIndexOrThrow("orchard_trade_code"));

                    trades.add(new Trade(tradeId, tradeName, tradeCode, orchardTradeCode));
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return trades;
    }

    /**
     * Turns the dataset's column names into a query projection, wrapping each one in SQLite's
     * square-bracket identifier quoting so that names with spaces or reserved words still parse.
     * For example, trade_id and trade name become [trade_id] and [trade name].
     */
    private static String[] getDatasetColumns(Dataset dataset) {
        String[] columns = null;
        // columns stays null only when no dataset matched by name; a null projection asks the
        // query for every column.
        if (dataset.columns != null) {
            columns = new String[dataset.columns.size()];
            for (int i = 0; i < dataset.columns.size(); i++) {
                columns[i] = "[" + dataset.columns.get(i).Name + "]";
            }
        }
        return columns;
    }

    /**
     * Looks the dataset up in the content provider by name. The match is a case-insensitive
     * substring test, so "rate" also matches "Rates 2" and "Contract Rates". A dataset with
     * exactly that name (ignoring case) is taken and the search stops there; otherwise every
     * matching row overwrites the previous one, so the last match wins. With no match, a fresh
     * Dataset is returned with whatever defaults its fields have.
     */
    private static Dataset getDatabaseInstance (Context context, String datasetName) {
        Dataset currentDataset = new Dataset();
        // Every dataset record is fetched with no selection and filtered by name in Java below;
        // only the four fields used here are projected.
        Cursor allDatasetsCursor = context.getContentResolver().query(Base.DataSets.CONTENT_URI,
                new String[] {"DatasetID", "Password", "Columns", "Name"},
                null,
                null,
                null);

        if (allDatasetsCursor != null) {
            try {
            if (allDatasetsCursor.moveToFirst()) {
                // The search ends once the stored match's name equals datasetName ignoring case,
                // which is how an exact match stops it early. datasetName must be non-null, or
                // equalsIgnoreCase throws.
                while (!allDatasetsCursor.isAfterLast() && !datasetName.equalsIgnoreCase(currentDataset.Name)) {
                    // Lower case values in search comparison
                    if (allDatasetsCursor.getString(allDatasetsCursor.getColumnIndexOrThrow("Name")).toLowerCase().contains(datasetName.toLowerCase())) {
                        // Fields are overwritten only on matching rows, so non-matching rows leave
                        // the previous match in place.
                        currentDataset.DatasetID = allDatasetsCursor.getInt(allDatasetsCursor.getColumnIndexOrThrow("DatasetID"));
                        currentDataset.Password = allDatasetsCursor.getString(allDatasetsCursor.getColumnIndexOrThrow("Password"));
                        currentDataset.Name = allDatasetsCursor.getString(allDatasetsCursor.getColumnIndexOrThrow("Name"));
                        // The pipe is escaped because split takes a regular expression, in which a
                        // bare | matches the empty string and would split between every character.
                        // For example, "trade_id|trade_name" gives trade_id at ordinal "0" and
                        // trade_name at ordinal "1".
                        String[] columns = allDatasetsCursor.getString(allDatasetsCursor.getColumnIndexOrThrow("Columns")).split("\\|");
                        int ordinal = 0;
                        List<Column> columnList = new ArrayList<>();
                        for (String column : columns) {
                            Column currentColumn = new Column();
                            currentColumn.Name = column;
                            // Ordinal is the column's zero-based position in the Columns value,
                            // stored as a string.
                            currentColumn.Ordinal = "" + ordinal;
                            columnList.add(currentColumn);
                            ordinal++;
                        }
                        currentDataset.columns = columnList;
                    }
                    allDatasetsCursor.moveToNext();
                }
            }
            } finally {
                // The provider cursor is closed even when reading a field throws, for example on a
                // null Columns value; the exception then reaches the calling reader's catch.
                allDatasetsCursor.close();
            }
        }
        return currentDataset;
    }

    /**
     * Maps health and safety instruction rows matching the raw whereClause, reading every column,
     * ids included, as text.
     */
    public static ArrayList<HealthAndSafety> getHealthAndSafetyList(Context context, String datasetName, String whereClause) {
        ArrayList<HealthAndSafety> healthAndSafetyList = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            Dataset currentDataset = getDatabaseInstance(context, datasetName);
            String path = context.getFilesDir() + "//Datasets/dataset-" + currentDataset.DatasetID + ".db";
            File file = new File(path);
            String dbPath = file.getAbsolutePath();
            if (file.exists()) {
                db = Provider.openDatabase(context, dbPath, currentDataset.Password);
            }
            // The same raw, unbound whereClause convention applies here as in getDataSetValueList.
            cursor = db.query("dataset", getDatasetColumns(currentDataset), whereClause, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    HealthAndSafety healthAndSafety = new HealthAndSafety();
                    healthAndSafety.setInstruction_link_id(cursor.getString(cursor.getColumnIndexOrThrow("instruction_link_id")));
                    healthAndSafety.setInstruction_id(cursor.getString(cursor.getColumnIndexOrThrow("instruction_id")));
                    healthAndSafety.setActivity_id(cursor.getString(cursor.getColumnIndexOrThrow("activity_id")));
                    healthAndSafety.setActivity_code(cursor.getString(cursor.getColumnIndexOrThrow("activity_code")));
                    healthAndSafety.setTrade_id(cursor.getString(cursor.getColumnIndexOrThrow("trade_id")));
                    healthAndSafety.setInstruction_title(cursor.getString(cursor.getColumnIndexOrThrow("instruction_title")));
                    healthAndSafetyList.add(healthAndSafety);
                    cursor.moveToNext();
                }
            }
        }catch (Exception e){

        }finally {
            // Both cursor and database are closed in finally, whether the loop finished or threw.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return healthAndSafetyList;
    }
}
