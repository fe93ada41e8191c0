/*
 * Stores, removes and reads the field rows of a form in the formfields table, keyed either by a
 * numeric form id or, for pending forms, by a pending-form unique id string. Inserts and deletes
 * open the encrypted database directly through Database with the key from Shared.getProviderKey.
 * Reads instead go through the content resolver and hand the cursor to FormHelper, which builds
 * the FormFields objects. Callers must pass the same pending flag to insert, read and delete,
 * because it picks the column that the rows are stored under and filtered by.
 */
package uk.co.pelteza.mobile.documobile.data.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.common.collect.ArrayListMultimap;

import java.util.HashMap;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Database;
import uk.co.pelteza.mobile.documobile.data.Interfaces.FormFieldsDao;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class FormFieldsDaoImpl implements FormFieldsDao {

    String[] columns = {"AllowableAnswer", "AllowableAnswerDate", "AllowableAnswerID", "AllowableAnswerKey",
            "AllowableAnswerNumeric", "AllowableAnswerText", "AllowableAnswerDate", "CascadingParentID", "AnswerDate",
            "AnswerNumeric", "AnswerText", "AnswerType", "AnswerFile", "AnswerDisplay", "DefaultValue", "ElementType",
            "FieldId", "FieldLabel", "FontSize", "FormDescription", "FormId", "FormName", "FormPage", "MaxFieldLength",
            "MaximumDate", "MaximumValue", "MinimumDate", "MinimumValue", "MultichoiceAnswer", "RegEx", "Required",
            "SegmentId", "SegmentName", "SegmentUniqueGuid", "UseAsInputGrid", "TableRowNo", "Token", "ReadOnly",
            "FormVersionID", "StartPointID", "StartPointColumn", "DatabaseTokenID", "AllowableAnswerID",
            "ToggleDisplayAnswerID", "ToggleDisplayFieldID", "Hidden", "Enabled", "TokenIDs", "Tooltip", "EmptyWarning",
            "ValidationMessage", "MinRows", "MaxRows", "ControlGUID", "DisplayMapping", "DatasetID",
            "DrillDownFilterColumns", "DisplayColumns", "KeyColumn", "ValueColumn", "SearchColumns", "StageID",
            "DisplayAsTable", "FieldSubmitted", "CascadingWorkoutIDs", "TokenLoaded", "TokenType",
            "TokenDatasetControlGuid", "TokenDatasetColumn", "PhoneNumber", "UrlAddress", "UrlEmbed",
            "pendingFormUniqueId", "AllowableAnswerParentKey"};

    private final Context context;
    /**
     * Database helper behind the direct writable connection; each insert or delete opens it with
     * the provider key and closes it when done.
     */
    private final Database mDB;

    public FormFieldsDaoImpl(Context context){
        this.context = context;
        this.mDB = new Database(context);
    }

    @Override
    public void insertFormFields(List<FormFields> formFields, String formID, boolean pending) {

        if(formFields != null) {
            SQLiteDatabase db = mDB.getWritableDatabase(Shared.getProviderKey(this.context));
            db.beginTransaction();

            for (FormFields field: formFields) {
                ContentValues formFieldRecords = setUpFormField(field, pending ? -1L : Long.parseLong(formID));
                // Added after the shared field values are built, so this put replaces any
                // pendingFormUniqueId value they already hold.
                if(pending) formFieldRecords.put("pendingFormUniqueId", formID);
                db.insert("formfields", null, formFieldRecords);
            }
            // Marking the transaction successful before endTransaction is what commits the
            // inserts; without it, endTransaction rolls all of them back.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }
    }

    @Override
    public void deleteFormField(String formIdPendingFormUID, boolean pending) {
        String where;
        if (pending) {
            where = String.format("%s=?", "pendingFormUniqueId");
        } else {
            where = String.format("%s=?", "FormId");
        }
        String[] whereArgs = {String.valueOf(formIdPendingFormUID)};
        SQLiteDatabase db = mDB.getWritableDatabase(Shared.getProviderKey(this.context));
        db.beginTransaction();
        db.delete("formfields", where, whereArgs);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    @Override
    public List<FormFields> getFormFields(String formIDPendingFormUID, boolean pending) {

        HashMap<Integer, String> answerFields = new HashMap<>();
        ArrayListMultimap<Integer, FormFields> allowableFieldMutliselect = ArrayListMultimap.create();
        FormHelper helper = new FormHelper(context);

        String where;
        if (pending) {
            where = String.format("%s=?", "pendingFormUniqueId");
        } else {
            where = String.format("%s=?", "FormId");
        }
        String[] whereArgs = {String.valueOf(formIDPendingFormUID)};


        Cursor form_field_cursor = context.getContentResolver().query(Base.FormFields.CONTENT_URI,null,where,whereArgs,"FieldId ASC");
        if(form_field_cursor != null) {
            List<FormFields> field_list = helper.getFormFieldsFromDB(form_field_cursor,allowableFieldMutliselect,answerFields,false,0,false);
            form_field_cursor.close();
            return field_list;
        }
        return null;
    }

    /**
     * Delegates building the row to Shared.constructFieldValuesForDB. It passes formLiteId, which
     * is -1 for pending forms, and the field's FormVersionID converted with Long.valueOf.
     */
    private ContentValues setUpFormField(FormFields field, long formLiteId){

        ContentValues values = new ContentValues();
        Shared.constructFieldValuesForDB(context, formLiteId, Long.valueOf(field.FormVersionID),field,values,false,false);

        return values;
    }

}
