/*
 * Runs the form-filling screen and handles grid data that arrives from SOAP requests.
 * updateGridData parses grid XML into rows, clones the segment's template fields once per row,
 * fills each copy from the XML, a dataset database or preferences, and stores the rows in static
 * maps keyed by segment id and segment GUID. Grid requests run one at a time: each finished
 * callback removes the head of formGridRequestQueue and starts the next, and the grid spinner
 * closes when the queue empties. Saving, field persistence and submission go to FormHelper and
 * FormFieldSaveHelper, which are built fresh from the activity's current state on every call;
 * library saves and submits run on an AsyncTask behind a spinner that cannot be cancelled.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.location.LocationListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Provider;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormFieldSaveHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormRendererHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * Implements the SOAP and REST callbacks, so grid data and preview results come back to this
 * activity. The static maps below are shared by every instance of the class.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {

    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);

    private static String TAG = "FormActivity";

    public Form form;

    public ArrayList<FormFields> formFields;

    public boolean formDialog;

    /**
     * Template grid fields for each segment id. updateGridData clones the whole list once per
     * parsed row and reads element 0's FieldId, so the list must exist and be non-empty for any
     * segment whose data arrives.
     */
    public static Map<Integer, ArrayList<FormFields>> mapGrid = new HashMap<>();

    /**
     * Rows that updateGridData built for each segment id. This map is passed to FormHelper and
     * FormFieldSaveHelper, so saved and submitted forms include the grid rows.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();

    /**
     * Form tokens keyed by id
     */
    public static Map<Integer, String> mapFormTokens = new HashMap<>();

    private People people;

    private Property property;

    private Context context;

    private Stages stages;

    private String accessToken;

    /**
     * Passed unchanged into every FormHelper built here.
     */
    private boolean stageFormSubmission;

    /**
     * Passed into both helpers along with functionType.
     */
    private int stageTracker;

    /**
     * Chooses how the helpers save. autoSaveForm runs only when this is neither 8 nor 10, and then
     * sets it to 8.
     */
    public int functionType;

    /**
     * Holds the same list object as mapAddedGridFields, stored under the segment's unique GUID, so
     * the rows can be found by either key.
     */
    public static Map<String, ArrayList<FormFields>> mapAddedGridFieldsGuid = new HashMap<>();

    private ArrayList<FormFields> submittedFormFields;

    /**
     * Passed unchanged to FormHelper on save and on add-to-library.
     */
    private ArrayList<LocalFormEndpoint> mExecuteLocalFormEndpointList;

    public FormRendererHelper rendererHelper;

    /**
     * Pending grid requests. The head is the one in flight. Must be non-null before updateGridData
     * runs, because size() is called on it every time.
     */
    List<Soap> formGridRequestQueue;

    /**
     * Replaced each time addFormToLibrary or submitFormData starts. onPostExecute dismisses
     * whatever dialog this field holds at that moment.
     */
    UICustomProgressDialog progressDialog;

    /**
     * Kept apart from progressDialog so grid loading and save or submit spinners do not overwrite
     * each other.
     */
    UICustomProgressDialog gridProgressDialog;

    /**
     * Reads xmlData, segmentID and segmentUniqueGuid from the bundle. Empty XML skips parsing and
     * row building, but the queue step and logic refresh still run.
     */
    @Override
    public void updateGridData(Bundle bundle) {
        String xmlData = bundle.getString("xmlData");
        int segmentID = bundle.getInt("segmentID");
        String segmentUniqueGuid = bundle.getString("segmentUniqueGuid");

        // Maps row number to "column:value" strings. A multimap keeps every column of a row, and
        // the columns stay in document order.
        Multimap<Integer, String> multimapRows = ArrayListMultimap.create();


        if (!TextUtils.isEmpty(xmlData)) {

            // Starts at -1 so the first Row tag makes it 0. With no Row tags it stays -1 and the
            // row loop never runs. Columns found before the first Row go under -1 and are never
            // read.
            int rowNo = -1;

            try {
                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                // With namespaces off, getName returns the raw tag name, so tag names are compared
                // exactly as they appear in the XML.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

                parser.setInput(new StringReader(xmlData));

                int eventType = parser.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {

                    if (eventType == XmlPullParser.START_TAG) {

                        String name = parser.getName();

                        // skip the DocumentElement root node and nodes starting with an underscore
                        if (name.equals("DocumentElement") || name.startsWith("_")) {
                            // Must advance before continue, because continue skips the
                            // parser.next() at the end of the loop and the same tag would repeat
                            // forever.
                            eventType = parser.next();
                            continue;
                        }
                        // nextText reads a column's text and leaves the parser on its end tag. For
                        // example, <Row><A1>x</A1></Row> gives row 0 the entry "A1:x".
                        if (name.equals("Row")) // start of new row
                            rowNo++;
                         else
                            multimapRows.put(rowNo, name + ":" + parser.nextText());

                     // otherwise store the column code and value from xml
                    }

                    eventType = parser.next();
                }

            }
            catch (XmlPullParserException | IOException e) {
                // On a parse error, rows read before the failure are kept and processing goes on
                // with them.
                logger.error(TAG + "- Exception in updateGridData-1", e);
                e.printStackTrace();
            }

            ArrayList<FormFields> allAddedGridFieldsList = new ArrayList<>();

            // dataset databases opened while filling the grid, keyed by dataset id
            HashMap<String, SQLiteDatabase> openDatasetDatabaseList = new HashMap<>();

            // Reset on every row. It ends as the FieldId of the template's first field, which
            // updateGridSegmentWithSize receives.
            int firstFieldId = 0;

            // Inclusive bound, because rowNo is the index of the last row, not a count.
            for (int i = 0; i <= rowNo; i++) { // for each row make a clone of gridFields with value in each cell

                Collection<String> collectionReadableValues = multimapRows.get(i);
                ArrayList<FormFields> gridFieldList = FormActivity.mapGrid.get(segmentID);
                firstFieldId = Integer.valueOf(gridFieldList.get(0).FieldId);
                for (FormFields formFields : gridFieldList) {

                    FormFields formFieldsTableCell = null;
                    try {
                        // Cloning gives each row its own copy, so filling cells never changes the
                        // template list in mapGrid.
                        formFieldsTableCell = (FormFields) formFields.clone();
                    }
                    catch (CloneNotSupportedException e) {
                        logger.error(TAG + "- Exception in updateGridData-2", e);
                        e.printStackTrace();
                    }

                    // UserCustomProperty cells take their value from preferences, not from the
                    // XML.
                    if (!formFieldsTableCell.TokenType.equals("UserCustomProperty")) {

                        for (String values : collectionReadableValues) { // compare column of custom grid fields with readable values of row and put it in formFieldsList
                            // keyValue[0] is the column code. The value is taken by substring
                            // rather than keyValue[1], so colons inside it survive: "Notes:a:b"
                            // gives "a:b".
                            String[] keyValue = values.split(":");

                            // Matched against the template's StartPointColumn. The break below
                            // means only the first matching entry fills the cell.
                            if (formFields.StartPointColumn.equals(keyValue[0])) {

                                String value = values.substring(keyValue[0].length() + 1); // value will be from (column code + 1) to the end of string

                                // check here if there are fields for the dataset, if yes, query the dataset db using the value
                                if (formFields.ElementType.equals(ElementTypes.DATASET)) {
                                    String password = "";
                                    // Each dataset database opens at most once per call and is
                                    // reused across rows and fields. All of them close after the
                                    // row loop.
                                    if (!openDatasetDatabaseList.containsKey(formFields.DatasetID)) {
                                        // get db password from the datasets table
                                        Cursor passwordCursor = getContentResolver().query(Base.DataSets.CONTENT_URI, new String[]{"Password"}, "DatasetID=" + formFields.DatasetID, null, null);
                                        if (passwordCursor != null) {
                                            if (passwordCursor.moveToFirst())
                                                password = passwordCursor.getString(0);
                                            passwordCursor.close();
                                        }
                                        String dbPath = new File(getFilesDir() + "//Datasets/dataset-" + formFields.DatasetID + ".db").getAbsolutePath();
                                        // If the dataset file is missing, nothing is stored, db
                                        // below is null, and the cell keeps its cloned answer.
                                        if (new File(dbPath).exists()) {
                                            SQLiteDatabase db = Provider.openDatabase(context, dbPath, password);
                                            openDatasetDatabaseList.put(formFields.DatasetID, db);
                                        }
                                    }
                                    SQLiteDatabase db = openDatasetDatabaseList.get(formFields.DatasetID);
                                    if (db != null) {
                                        // get readable text
                                        String itemKeyColumn = (formFields.KeyColumn.isEmpty()) ? formFields.ValueColumn : formFields.KeyColumn;
                                        String whereClause = itemKeyColumn + "=?";
                                        Cursor c0 = db.query("dataset",new String[]{formFields.ValueColumn}, whereClause, new String[]{value}, null, null, null, null);
                                        if (c0!= null){
                                            if (c0.moveToFirst()){
                                                // Only set when a matching dataset row exists;
                                                // otherwise the cell's answer is left as cloned.
                                                formFieldsTableCell.AnswerText = value;
                                                formFieldsTableCell.AnswerDisplay = c0.getString(0);
                                            }
                                            c0.close();
                                        }

                                    }
                                }
                                else {
                                    if (formFieldsTableCell.ElementType.equals("Picture")) {
                                        formFieldsTableCell.TableRowNo = i;
                                    }
                                }
                                // Applies the cell's raw XML value through the token logic, unless
                                // a token value was already loaded for this field.
                                if (!formFieldsTableCell.TokenLoaded) {
                                    setFieldWithTokenValue(formFieldsTableCell, value, true);
                                }
                                break; // match found in rows so we come out of the loop
                            }
                        }
                    }
                    else {
                        // user custom property tokens are taken from the preferences
                        setFieldWithTokenValue(formFieldsTableCell, PrefsHelper.getKeyValue(formFields.Token), true);
                    }

                    // fall back to the default value when the cell has no answer
                    if (formFieldsTableCell.AnswerText.isEmpty()) {
                        // Runs after both branches, so columns missing from the XML and unmatched
                        // dataset cells both fall back to DefaultValue.
                        formFieldsTableCell.AnswerText = formFieldsTableCell.DefaultValue;
                    }
                    // Every cell carries its row index, which groups the flat list back into rows.
                    formFieldsTableCell.TableRowNo = i;
                    allAddedGridFieldsList.add(formFieldsTableCell);
                }
            }

            // Closed only after every row is built, because the same handle serves all rows of a
            // dataset.
            for (Map.Entry<String, SQLiteDatabase> entry : openDatasetDatabaseList.entrySet()) {
                entry.getValue().close();
            }

            // now check if we have any rows added for a grid
            ArrayList<FormFields> addedGridFieldsList = Shared.removeBlankGridRows(allAddedGridFieldsList);

            // store the rows, then show them as a table or update the segment with the grid size
            if (!addedGridFieldsList.isEmpty()) {
                FormActivity.mapAddedGridFields.put(segmentID, allAddedGridFieldsList);
                FormActivity.mapAddedGridFieldsGuid.put(segmentUniqueGuid, allAddedGridFieldsList);

                // The first field's string flags decide the display. Boolean.parseBoolean counts
                // only "true", ignoring case, so null or other text means a size update instead.
                if (Boolean.parseBoolean(addedGridFieldsList.get(0).DisplayAsTable)
                        || Boolean.parseBoolean(addedGridFieldsList.get(0).UseAsInputGrid)) {
                    refreshTableViewData(null, segmentID, addedGridFieldsList, addedGridFieldsList.get(0).SegmentName);
                }
                else{
                    updateGridSegmentWithSize(segmentID, null, firstFieldId);
                }
            }
        }


        // Now after data reading and storing it in table list we can execute next soap if exists
        if (formGridRequestQueue.size() > 0) {
            // drop the finished request
            formGridRequestQueue.remove(0);
            if (formGridRequestQueue.size() > 0) {
                formGridRequestQueue.get(0).execute();
            } else {
                if (gridProgressDialog != null) {
                    gridProgressDialog.dismiss();
                }
            }
        } else { // exit processing bar even if no grid exist
            if (gridProgressDialog != null) {
                gridProgressDialog.dismiss();
            }
        }

        // Re-runs form logic only once the form layout exists, so grid answers can affect
        // dependent fields.
        if (findViewById(R.id.ln_form) != null) {
            triggerLogicWorkout(null, null);
        }
    }

    // -----------------------------------------------------------------------------
    public void formExistsInLibarayMsg(final Cursor formExistsCursor){
        MaterialDialog.Builder dialog = Shared.getDialog(this, String.format(getResources().getString(R.string.lbl_form_exists_msg), form.FormName),
                getResources().getString(R.string.lbl_form_exists));
        dialog.positiveText(getResources().getString(R.string.lbl_keep_all))
                .negativeText(getResources().getString(R.string.lbl_overwrite))
                .neutralText(getResources().getString(R.string.lbl_cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        addFormToLibrary(false, "TEMPLATE_FORM");
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // iterate and delete
                        if (formExistsCursor.moveToFirst()) {
                            while (!formExistsCursor.isAfterLast()) {
                                long formLiteId = formExistsCursor.getLong(formExistsCursor.getColumnIndexOrThrow("_id"));
                                String where = "FormId=" + formLiteId;
                                // delete locally saved field
                                getContentResolver().delete(Base.FormFields.CONTENT_URI, where, null);
                                Uri deleteUri = ContentUris.withAppendedId(Base.Forms.CONTENT_URI, formLiteId);
                                logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + formLiteId).toString());
                                // delete local saved form
                                getContentResolver().delete(deleteUri, null, null);
                                formExistsCursor.moveToNext();
                            }
                        }
                        formExistsCursor.close();
                        addFormToLibrary(false, "TEMPLATE_FORM");
                    }
                });

        Shared.setDialogButtonPadding(dialog.show());
    }

    /**
     * Builds a FormHelper from the current state. Stages are attached only when stages exist and
     * functionType is 8, unlike addFormToLibrary, which attaches them whenever stages exist.
     */
    public void saveIncompleteForm(boolean emailSubmit, boolean backPressNavigateFormLibrary) {
        FormHelper formHelper = new FormHelper(this, form, formFields, people, property, mapAddedGridFields, functionType, accessToken, false,
                stageFormSubmission, stageTracker, FormActivity.mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);
        if (stages != null) {
            if (functionType == 8) {
                formHelper.setFormStages(stages.formStages);
            }
        }
        formHelper.saveIncompleteForm(emailSubmit, backPressNavigateFormLibrary);
    }

    // ------------------------
    // "auto" save the form to the library under a dated, numbered name

    private void autoSaveForm() {
        boolean noJobLoaded = Shared.job == null;

        if (functionType != 10 && functionType != 8 && noJobLoaded) {

            String currentDateTime = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

            String savedFormName = form.FormName + "_" + currentDateTime;

            String selection = "SavedFormName like ?";
            // The LIKE pattern matches any saved name that contains the base name, and moveToLast
            // takes the final row in the provider's order.
            Cursor c = getContentResolver().query(Base.Forms.CONTENT_URI, new String[]{"_id", "SavedFormName"}, selection, new String[]{"%" + savedFormName + "%"}, null);

            if (c != null) {
                if (c.moveToLast()) {
                    // check if we already have the same form being saved
                    String paramLastSavedFormNumber = c.getString(1);
                    String[] arr = paramLastSavedFormNumber.split("_");
                    String lastSavedFormNumber = arr[arr.length - 1];
                    int latestFormNum = Integer.valueOf(lastSavedFormNumber);
                    int incrementedNumber = latestFormNum + 1;
                    savedFormName += "_" + incrementedNumber;
                } else {
                    savedFormName += "_1";
                }
                c.close();
            } else {
                savedFormName += "_1";
            }
            FormActivity.this.form.localSavedName = savedFormName;

            addFormToLibrary(true, FormActivity.this.form.localSavedName);

            // Setting functionType to 8 makes later calls fail the check above, so a screen
            // auto-saves at most once.
            functionType = 8;
        }
    }


    // -----------------------------------------------------------------------------

    public void updateDB(final FormFields formFields) {
        FormFieldSaveHelper formFieldSaveHelper = new FormFieldSaveHelper(context, functionType, stageTracker, people, property,
                form, mapAddedGridFields, formDialog, rendererHelper);
        formFieldSaveHelper.updateDB(formFields);
    }


    /**
     * Same setup as updateDB, but the whole list is written in one bulk call.
     */
    public void updateFieldsDB(final ArrayList<FormFields> formFieldsList) {
        FormFieldSaveHelper formFieldSaveHelper = new FormFieldSaveHelper(context, functionType, stageTracker, people, property,
                form, mapAddedGridFields, formDialog, rendererHelper);

        formFieldSaveHelper.updateBulkFields(formFieldsList);
    }

    //-----------------------------------------------------------------------------


    public void addFormToLibrary(final boolean saveForLater, final String savedFormName) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                FormActivity.this.progressDialog = new UICustomProgressDialog(FormActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getResources().getString(R.string.msg_processing));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Runs off the main thread, reading the activity's fields at that moment, so the
                // helper sees any grid rows added since the task started.
                FormHelper formHelper = new FormHelper(FormActivity.this.context, FormActivity.this.form, FormActivity.this.formFields, FormActivity.this.people, FormActivity.this.property, FormActivity.mapAddedGridFields, functionType, accessToken, false,
                        stageFormSubmission, stageTracker, FormActivity.mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);

                if (FormActivity.this.stages != null)
                    formHelper.setFormStages(FormActivity.this.stages.formStages);
                long formLiteID = formHelper.addFormToLibrary(saveForLater, savedFormName, false, false, false);
                // Only the auto-save path keeps the returned id in form.FormLiteID, so later saves
                // can refer to that stored form.
                if (saveForLater) {
                    // keep the id of the auto saved form
                    FormActivity.this.form.FormLiteID = formLiteID;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }.execute();
    }

    /**
     * Runs submitForm(printTemplate) off the main thread behind a spinner that cannot be
     * cancelled. The form state is logged before and after submission, so the log shows any change
     * the submit made.
     */
    public void submitFormData(final String printTemplate) {
        logger.debug("submitFormData");
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                logger.debug(new LogEntry(FormActivity.this.form, FormActivity.this.formFields, FormActivity.this.people, FormActivity.this.property, null).toString());

                FormActivity.this.progressDialog = new UICustomProgressDialog(FormActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getResources().getString(R.string.msg_processing));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {

                logger.debug(new LogEntry(FormActivity.this.form, FormActivity.this.formFields, FormActivity.this.people, FormActivity.this.property, null).toString());

                submitForm(printTemplate);

                logger.debug(new LogEntry(FormActivity.this.form, FormActivity.this.formFields, FormActivity.this.people, FormActivity.this.property, null).toString());

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }.execute();
    }
}
