package uk.co.pelteza.mobile.documobile.helpers.forms;

import android.content.ContentValues;
import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Database;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormDataRequest;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormSaveRequest;
import uk.co.pelteza.mobile.documobile.data.model.forms.UpdateFormFieldService;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Saves answers of a form that is being filled in while it is filled in, so a stored form (an
 * incomplete form from the library, functionType 8, or a task form, functionType 10) keeps every
 * answer even if the screen is left without saving. Forms not stored yet are saved whole by
 * FormHelper and are left alone here.
 *
 * A single answer is queued: the request (field, form details, person or property) goes to Realm
 * as FormFieldJsonRequestData and UpdateFormFieldService writes it to the formfields and forms
 * tables in the background, oldest first. Grid rows are written straight away, updating the
 * stored row of each cell or inserting cells of rows the form has not stored yet.
 */
public class FormFieldSaveHelper {

    /**
     * Unique work name of UpdateFormFieldService.
     */
    public static final String UPDATE_FORM_FIELD_WORK_MANAGER_NAME = "update_form_field_manager";

    private final Context context;
    private final int functionType;
    private final int stageTracker;
    private final People people;
    private final Property property;
    private final FormDataRequest formDataRequest;
    private final Map<Integer, ArrayList<FormFields>> mapAddedGridFields;
    private final boolean formDialog;
    private final FormRendererHelper rendererHelper;

    /**
     * For the form screen: the form's identifying and address details are copied into a
     * FormDataRequest, as the screen does when it opens a grid. formDialog with a rendererHelper
     * means a table dialog is open, whose fields are copies of a row.
     */
    public FormFieldSaveHelper(Context context, int functionType, int stageTracker, People people, Property property,
                               Form form, Map<Integer, ArrayList<FormFields>> mapAddedGridFields, boolean formDialog,
                               FormRendererHelper rendererHelper) {
        this(context, functionType, stageTracker, people, property, toFormDataRequest(form), mapAddedGridFields,
                formDialog, rendererHelper);
    }

    /**
     * For screens that received the form's details as a FormDataRequest, such as the grid screen.
     */
    public FormFieldSaveHelper(Context context, int functionType, int stageTracker, People people, Property property,
                               FormDataRequest formDataRequest, Map<Integer, ArrayList<FormFields>> mapAddedGridFields,
                               boolean formDialog, FormRendererHelper rendererHelper) {
        this.context = context;
        this.functionType = functionType;
        this.stageTracker = stageTracker;
        this.people = people;
        this.property = property;
        this.formDataRequest = formDataRequest;
        this.mapAddedGridFields = mapAddedGridFields;
        this.formDialog = formDialog;
        this.rendererHelper = rendererHelper;
    }

    private static FormDataRequest toFormDataRequest(Form form) {
        if (form == null) {
            return null;
        }
        FormDataRequest formDataRequest = new FormDataRequest();
        formDataRequest.FormLiteID = form.FormLiteID;
        formDataRequest.FormVersionId = form.FormVersionId;
        formDataRequest.Address = form.Address;
        formDataRequest.FullName = form.FullName;
        formDataRequest.CurrentStage = form.CurrentStage;
        formDataRequest.isUnusedEndpointsPresent = form.isUnusedEndpointsPresent();
        formDataRequest.PlaceRef = form.PlaceRef;
        formDataRequest.TenancyRef = form.TenancyRef;
        return formDataRequest;
    }

    /**
     * Only forms whose rows are their own stored copy are saved field by field.
     */
    private boolean isFormStored() {
        return formDataRequest != null && formDataRequest.FormLiteID > 0 && (functionType == 8 || functionType == 10);
    }

    /**
     * Saves one answer, or with a null field only the form's person or property details. The
     * cell of a grid row that the screen holds in mapAddedGridFields is saved with its row, so a
     * row the form has not stored yet is stored whole. A field of an open table dialog is a copy
     * that joins the grid only when the dialog is saved, so only its stored cell is updated.
     */
    public void updateDB(FormFields field) {
        if (!isFormStored()) {
            return;
        }
        if (field != null && field.TableRowNo >= 0 && !(formDialog && rendererHelper != null)) {
            List<FormFields> row = getGridRow(field);
            if (!row.isEmpty()) {
                updateBulkFields(row);
            }
        }
        queueRequest(field);
    }

    /**
     * Writes every field of the list at once: the stored row with the same form, field id and
     * table row number is updated, and a field without one is inserted.
     */
    public void updateBulkFields(List<FormFields> formFieldsList) {
        if (!isFormStored() || formFieldsList == null || formFieldsList.isEmpty()) {
            return;
        }
        Set<String> validColumns = Shared.getValidColumnNames(context, Base.FormFields.CONTENT_URI);
        Long formVersionId = null;
        try {
            formVersionId = Long.valueOf(formDataRequest.FormVersionId);
        } catch (NumberFormatException e) {
            // Left null: the version is then stored as 0.
        }

        SQLiteDatabase db = new Database(context).getWritableDatabase(Shared.getProviderKey(context));
        db.beginTransaction();
        try {
            for (FormFields field : formFieldsList) {
                ContentValues values = new ContentValues();
                Shared.constructFieldValuesForDB(context, formDataRequest.FormLiteID, formVersionId, field, values,
                        true, field.TableRowNo >= 0);
                // Keep only the columns the table has, every value as text, as FormHelper stores
                // them.
                ContentValues validValues = new ContentValues();
                for (Map.Entry<String, Object> entry : values.valueSet()) {
                    if (validColumns.isEmpty() || validColumns.contains(entry.getKey())) {
                        validValues.put(entry.getKey(), entry.getValue() != null ? entry.getValue().toString() : "");
                    }
                }
                String[] whereArgs = new String[]{String.valueOf(formDataRequest.FormLiteID), String.valueOf(field.FieldId),
                        String.valueOf(field.TableRowNo)};
                int updated = db.update("formfields", validValues, "FormId=? AND FieldId=? AND TableRowNo=?", whereArgs);
                if (updated == 0) {
                    db.insert("formfields", null, validValues);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
        context.getContentResolver().notifyChange(Base.FormFields.CONTENT_URI, null);
    }

    /**
     * The cells of the field's row as the screen holds them, or the field alone when the segment
     * is not in the map.
     */
    private List<FormFields> getGridRow(FormFields field) {
        List<FormFields> row = new ArrayList<>();
        ArrayList<FormFields> segmentRows = null;
        if (mapAddedGridFields != null && field.SegmentId != null) {
            try {
                segmentRows = mapAddedGridFields.get(Integer.valueOf(field.SegmentId.trim()));
            } catch (NumberFormatException e) {
                segmentRows = null;
            }
        }
        if (segmentRows != null) {
            for (FormFields cell : segmentRows) {
                if (cell.TableRowNo == field.TableRowNo) {
                    row.add(cell);
                }
            }
        }
        if (!row.contains(field)) {
            row.add(field);
        }
        return row;
    }

    /**
     * A copy without the answer map: Gson cannot rebuild a Multimap, and the service reads only
     * the answer columns.
     */
    private static FormFields copyForRequest(FormFields field) {
        try {
            FormFields copy = (FormFields) field.clone();
            copy.setAllowableAnswerMap(null);
            return copy;
        } catch (CloneNotSupportedException e) {
            return field;
        }
    }

    /**
     * Stores the request for UpdateFormFieldService and makes sure the service runs after any
     * run already going, so a request queued while it finishes is not left behind.
     */
    private void queueRequest(FormFields field) {
        FormSaveRequest request = new FormSaveRequest();
        request.field = field != null ? copyForRequest(field) : null;
        request.formDataRequest = formDataRequest;
        request.peopleDataRequest = people;
        request.propertyDataRequest = property;
        request.functionType = functionType;
        request.stageTracker = stageTracker;

        final FormFieldJsonRequestData requestData = new FormFieldJsonRequestData();
        requestData.requestData = new Gson().toJson(request);
        requestData.saveTimeStamp = System.currentTimeMillis();

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(requestData);
                }
            });
        } finally {
            realm.close();
        }

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(UpdateFormFieldService.class).build();
        WorkManager.getInstance(context.getApplicationContext()).enqueueUniqueWork(UPDATE_FORM_FIELD_WORK_MANAGER_NAME,
                ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest);
    }
}
