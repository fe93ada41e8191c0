/*
 * Rebuilds an open form from the local content provider when the activity goes offline, then
 * prepares its input grids and tokens before the form is shown. showOffline starts
 * getMaintainFormDetailsFromDB, whose background task reads the stage-0 fields, the local
 * endpoints, the submitted fields and every stage row. It then moves answers from the main field
 * list onto the matching stage fields and fills the added-grid maps. Only after that does
 * constructGridSegments build the grid templates. onPostExecute then renders the fields, or closes
 * the activity when none were found, and copies the form's tokens into a Bundle and the static
 * mapFormTokens. The static maps are shared by every instance and are never cleared here.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.Context;
import android.database.Cursor;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Interfaces.LocalFormEndpointDao;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormStages;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {
    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);
    private static String TAG = "FormActivity";
    public Form form;
    public ArrayList<FormFields> formFields;
    /**
     * Set to the same list object as formFields in the stage pass, so entries removed through it
     * are removed from formFields too.
     */
    public ArrayList<FormFields> originalFormFields;
    /**
     * A separate copy of formFields taken before the stage pass, so it keeps every stage-0 field,
     * including those later moved onto stages.
     */
    public ArrayList<FormFields> serverFields;
    /**
     * Keyed by the integer SegmentId of an input grid; each value holds copies of that segment's
     * fields whose TableRowNo is -1.
     */
    public static Map<Integer, ArrayList<FormFields>> mapGrid = new HashMap<>();
    /**
     * Keyed by the Integer keys that getFormFieldsFromDB puts into its added-grid map; the value
     * list is the same object stored under the matching string in mapAddedGridFieldsGuid.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();
    public static Map<String, ArrayList<FormFields>> mapAddedGridFieldsGuid = new HashMap<>();
    /**
     * Only tokens whose key parses as an integer land here; other keys go only into the Bundle
     * built in onPostExecute.
     */
    public static Map<Integer, String> mapFormTokens = new HashMap<>();
    public int functionType;
    private ArrayList<LocalFormEndpoint> mExecuteLocalFormEndpointList;
    private LocalFormEndpointDao localFormEndpointDao;
    /**
     * Set to one past form.CurrentStage after the stages load, for example 3 when CurrentStage is
     * 2.
     */
    private int stageTracker;
    private String accessToken;
    private Context context;
    private Bundle bundle;
    private People people;
	private Property property;
    private Stages stages;
    private boolean stageFormSubmission;
    private ArrayList<FormFields> submittedFormFields;

    /**
     * Deletes depth first, because File.delete does not remove a directory that still has entries,
     * so the children must go before their parent.
     */
    private void deleteRecursive(File fileOrDir) {
        if (fileOrDir.isDirectory()) {
            for (File child : fileOrDir.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDir.delete();
    }

    /**
     * segmentId holds the last segment built, and it is only compared with the previous grid
     * field. Grid fields with SegmentIds 3, 3, 5 build segment 3 once and then segment 5. A
     * segment whose fields are not adjacent is built again, and its mapGrid entry is replaced.
     */
    private void constructGridSegments() {
        int segmentId = 0;

        for (FormFields inputGridField : formFields) {
            if ((Boolean.parseBoolean(inputGridField.UseAsInputGrid)) && (Boolean.valueOf(inputGridField.UseAsInputGrid).booleanValue())) {
                // Integer.valueOf throws NumberFormatException if SegmentId is not numeric, which
                // stops the whole pass.
                int gridSegmentId = Integer.valueOf(inputGridField.SegmentId);
                if (segmentId == gridSegmentId) {
                    continue;
                }
                ArrayList<FormFields> fieldsList = new ArrayList<>();
                for (FormFields field : formFields) {
                    // Only fields with TableRowNo == -1 are collected for the segment, so fields
                    // that have a row number are left out of its mapGrid entry.
                    if ((gridSegmentId == Integer.valueOf(field.SegmentId).intValue()) && (field.TableRowNo == -1) && (Boolean.parseBoolean(field.UseAsInputGrid)) && (Boolean.valueOf(field.UseAsInputGrid).booleanValue())) {
                        try {
                            // The list holds the objects returned by clone() rather than the
                            // entries of formFields; a field whose clone fails is logged and left
                            // out.
                            FormFields clonedField = (FormFields) field.clone();
                            fieldsList.add(clonedField);
                        } catch (CloneNotSupportedException e) {
                            logger.error(TAG + "- Exception in constructGridSegments", e);
                        }
                    }
                }
                mapGrid.put(gridSegmentId, fieldsList);
                segmentId = gridSegmentId;
            }
        }
    }


    @Override
    public void showOffline() {
        super.showOffline();
        // Passes isPaused as true, so every getFormFieldsFromDB call in the reload gets that flag.
        getMaintainFormDetailsFromDB(true);
    }

    private void getMaintainFormDetailsFromDB(boolean isPaused) {
        // The dialog cannot be cancelled and is dismissed only at the end of onPostExecute, so it
        // stays up through both the render path and the not-available dialog path.
        final UICustomProgressDialog _progressDialog = new UICustomProgressDialog(context);
        _progressDialog.setMessage(getString(R.string.msg_loading));
        _progressDialog.setCancelable(false);

        new AsyncTask<String, String, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                _progressDialog.show();
            }

            @Override
            protected String doInBackground(String... params) {
                // Both added-grid maps are passed to every getFormFieldsFromDB call, for stage 0
                // and for each stage, so they collect entries from all of them.
                Map<Integer, String> addedGridFieldsMap = new HashMap<>();
                Multimap<Integer, FormFields> mAddedGridFieldsMap = ArrayListMultimap.create();
                FormHelper fh = new FormHelper(context);
                // Picks the form's stage-0 rows, which are read in ascending FieldId order.
                String where = "FormId=" + form.FormLiteID;
                where = where + " AND StageID=0";
                Cursor cur = getContentResolver().query(Base.FormFields.CONTENT_URI, null, where, null, "FieldId ASC");
                if (cur != null) {
                    formFields = fh.getFormFieldsFromDB(cur, mAddedGridFieldsMap, addedGridFieldsMap, isPaused, 0, false);
                    setFieldMap();
                    new FormHelper(context, form, formFields, people, property, mapAddedGridFields, functionType, accessToken, false, stageFormSubmission, stageTracker, mapFormTokens, submittedFormFields, mExecuteLocalFormEndpointList);
                    logger.debug(new LogEntry(form, formFields, people, property, null).toString());
                    // Copied before the stage pass below removes entries from formFields.
                    serverFields = new ArrayList<>();
                    serverFields.addAll(formFields);
                    cur.close();
                }
                form.setLocalFormEndpoints(localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, -1L, false));
                submittedFormFields = fh.getSubmittedFormFields(form.FormLiteID);

                // The same query as above with the flag set to true; its result drives the stage
                // sort order below.
                ArrayList<LocalFormEndpoint> localFormEndpoints = localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, -1L, true);
                mExecuteLocalFormEndpointList = localFormEndpoints;

                String where1 = String.format("%1$s=%2$s", "FormId", form.FormLiteID);

                String sortOrder = null;
                // When that list has entries, the sort clause ends in LIMIT 1, so only the stage
                // row with the highest _id is read. Otherwise every stage row for the form is read
                // in the provider's default order.
                if (mExecuteLocalFormEndpointList != null && !mExecuteLocalFormEndpointList.isEmpty()) {
                    sortOrder = String.format("%1$s DESC LIMIT 1", "_id");
                }

                Cursor curStages = getContentResolver().query(Base.Stages.CONTENT_URI, null, where1, null, sortOrder);
                if (curStages != null) {
                    originalFormFields = formFields;
                    ArrayList<FormStages> formStages = new ArrayList<FormStages>();
                    if (curStages.moveToFirst()) {
                        while (!curStages.isAfterLast()) {
                            FormStages formStage = new FormStages();
                            // The row _id is used as the stage key; it selects the stage's field
                            // rows and its endpoints below.
                            long stageID = formStage.liteID = curStages.getLong(curStages.getColumnIndexOrThrow("_id"));
                            formStage.MoveNextLogicalOperator = curStages.getString(curStages.getColumnIndexOrThrow("MoveNextLogicalOperator"));
                            formStage.MoveNextWhenFieldID = curStages.getString(curStages.getColumnIndexOrThrow("MoveNextWhenFieldID"));
                            formStage.MoveNextWhenAnswerID = curStages.getInt(curStages.getColumnIndexOrThrow("MoveNextWhenAnswerID"));
                            formStage.MoveNextWhenAnswer = curStages.getString(curStages.getColumnIndexOrThrow("MoveNextWhenAnswer"));
                            formStage.ShowPreviousFields = curStages.getString(curStages.getColumnIndexOrThrow("ShowPreviousFields"));
                            formStage.StageGuid = curStages.getString(curStages.getColumnIndexOrThrow("StageGuid"));
                            formStage.setTerminateWhenAnswer(curStages.getString(curStages.getColumnIndexOrThrow("TerminateWhenAnswer")));
                            // These columns are read as strings and parsed with Integer.valueOf,
                            // so a non-numeric value throws and ends the background work.
                            formStage.setTerminateWhenAnswerId(Integer.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("TerminateWhenAnswerId"))));
                            formStage.setTerminateWhenFieldId(curStages.getString(curStages.getColumnIndexOrThrow("TerminateWhenFieldId")));
                            formStage.setTerminateWhenLogicalOperator(Integer.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("TerminateWhenLogicalOperator"))));
                            formStage.setStatusColorHexCode(curStages.getString(curStages.getColumnIndexOrThrow("StatusColorHexCode")));
                            formStage.setStatusDescription(curStages.getString(curStages.getColumnIndexOrThrow("StatusDescription")));
                            formStage.setStatusIsBlocking(Boolean.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("StatusIsBlocking"))));
                            formStage.setStatusCanSuspend(Boolean.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("StatusCanSuspend"))));
                            formStage.setRepeatUntilAnswer(curStages.getString(curStages.getColumnIndexOrThrow("RepeatUntilAnswer")));
                            formStage.setRepeatUntilAnswerId(Integer.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("RepeatUntilAnswerId"))));
                            formStage.setRepeatUntilFieldId(curStages.getString(curStages.getColumnIndexOrThrow("RepeatUntilFieldID")));
                            formStage.setRepeatUntilLogicalOperator(Integer.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("RepeatUntilLogicalOperator"))));
                            formStage.setStageSubmitted(Boolean.valueOf(curStages.getString(curStages.getColumnIndexOrThrow("StageSubmitted"))));
                            where = String.format("%1$s='%2$s' AND %3$s='%4$s'", "FormId", form.FormLiteID, "StageID", stageID);
                            Cursor curFields = getContentResolver().query(Base.FormFields.CONTENT_URI, null, where, null, null);

                            if (curFields != null) {
                                if (curFields.moveToFirst()) {
                                    formStage.fields = fh.getFormFieldsFromDB(curFields, mAddedGridFieldsMap, addedGridFieldsMap, isPaused, 0, false);
                                }
                                curFields.close();
                            }

                            formStage.setLocalFormEndPoints(localFormEndpointDao.queryLocalFormEndpoints(form.FormLiteID, stageID, false));

                            // Move answers of fields belonging to this stage from the main field list onto the stage's fields
                            for (Iterator<FormFields> it = originalFormFields.iterator(); it.hasNext(); ) {
                                FormFields ff = it.next();
                                if (formStage.fields != null) {
                                    for (FormFields field : formStage.fields) {
                                        if (field.ControlGUID.equals(ff.ControlGUID)) {
                                            field.AnswerDate = ff.AnswerDate;
                                            field.AnswerText = ff.AnswerText;
                                            field.AnswerNumeric = ff.AnswerNumeric;
                                            field.AnswerDisplay = ff.AnswerDisplay;
                                            field.SubmittedFormField = ff.SubmittedFormField;
                                            it.remove();

                                            // When functionType is neither 7 nor 10, the provider
                                            // row the moved entry came from is also deleted,
                                            // matched by its FieldId, FormId and StageID.
                                            if ((functionType != 7) && (functionType != 10)) {
                                                where = String.format("%1$s='%2$s' AND %3$s='%4$s' AND %5$s='%6$s'", "FieldId", ff.FieldId, "FormId", ff.FormId, "StageID", ff.StageID);
                                                getContentResolver().delete(Base.FormFields.CONTENT_URI, where, null);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }

                            // Every submitted field whose ControlGUID matches a field of this
                            // stage takes that field's StageID; all matches are updated, not only
                            // the first.
                            for (FormFields field : formStage.fields) {
                                for (FormFields submittedField : submittedFormFields) {
                                    if (submittedField.ControlGUID.equals(field.ControlGUID)) {
                                        submittedField.StageID = field.StageID;
                                    }
                                }
                            }

                            formStages.add(formStage);
                            curStages.moveToNext();
                        }
                        stages = new Stages();
                        stages.formStages = formStages;
                        // CurrentStage is a list index, with -1 meaning none. A value of 2 selects
                        // formStages.get(2) and sets stageTracker to 3.
                        if (form.CurrentStage != -1) {
                            FormStages stage = stages.formStages.get(form.CurrentStage);
                            showPreviousFieldsWorkout(stage);
                            stageTracker = form.CurrentStage + 1;
                        }
                    }
                    curStages.close();
                }

                // mapAddedGridFields is replaced with a new map here, but mapAddedGridFieldsGuid
                // is only added to. Keys whose multimap collection is empty get no entry in either
                // map.
                if (addedGridFieldsMap.size() > 0) {
                    mapAddedGridFields = new HashMap<>();

                    for (Map.Entry<Integer, String> entry : addedGridFieldsMap.entrySet()) {
                        Collection<FormFields> formFieldCollection = mAddedGridFieldsMap.get(entry.getKey());
                        if (formFieldCollection.size() > 0) {
                            ArrayList<FormFields> formFieldsList = new ArrayList<>(formFieldCollection);

                            mapAddedGridFields.put(entry.getKey(), formFieldsList);
                            mapAddedGridFieldsGuid.put(entry.getValue(), formFieldsList);
                        }
                    }
                }

                if (cur != null) {
                    cur.close();
                }

                // Runs last, so the grid templates are built from formFields after the stage pass
                // has removed the stage fields.
                constructGridSegments();
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // An empty field list means nothing was stored locally for stage 0, so the user is
                // told and the activity finishes on the positive button.
                if (formFields.size() > 0) {
                    setFormFieldsWithPagination(false);
                } else {
                    MaterialDialog.Builder builder = Shared.getDialog(context, "This form wouldn't be available in offline mode. Please try to open in Internet connectivity.", "Not available");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    });
                    MaterialDialog md = builder.show();
                    Shared.setDialogButtonPadding(md);
                }

                Bundle b = new Bundle();
                // Every entry is removed through the iterator, including ones with empty or null
                // keys, so the map returned by getFormTokens is emptied as the tokens are copied.
                // Non-empty keys go into the Bundle. A key such as "12" is also stored in
                // mapFormTokens as 12, while a non-numeric key such as "abc" fails to parse and is
                // only printed.
                if ((form.getFormTokens() != null) && (!form.getFormTokens().isEmpty())) {
                    Iterator<Map.Entry<String, String>> iterator = form.getFormTokens().entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<String, String> stringStringEntry = iterator.next();
                        String key = stringStringEntry.getKey();
                        String value = stringStringEntry.getValue();

                        if ((key != null) && (!key.isEmpty())) {
                            b.putString(key, value);

                            try {
                                mapFormTokens.put(Integer.valueOf(key), value);
                            } catch (NumberFormatException e) {
                                System.out.println("Could not parse " + e);
                            }
                        }

                        iterator.remove();
                    }
                }


                // Tokens are updated only when setUserPropertyTokens returns a non-empty Bundle.
                // Otherwise getRequiredFormTokens runs only when the device is online and
                // functionType is 10.
                Bundle _b = setUserPropertyTokens(b);
                if (_b.size() > 0) {
                    updateFormTokens(_b);
                } else if (Utils.isOnline(context) && functionType == 10) {
                    getRequiredFormTokens(functionType);
                }
                _progressDialog.dismiss();
            }
        }.execute();
    }

}
