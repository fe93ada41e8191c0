/*
 * Works through a Realm queue of saved form requests, oldest saveTimeStamp first, and writes each
 * one into the content-provider tables. For each entry it rebuilds the request from its JSON. It
 * may update a single form field row, then updates the form's own row with the save time, contact
 * details and stage. Only after both updates does it delete the entry from Realm. The loop
 * re-queries after every deletion and stops when the queue is empty, then closes the Realm
 * instance it opened and returns success.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Provider;
import uk.co.pelteza.mobile.documobile.helpers.PeopleHelper;
import uk.co.pelteza.mobile.documobile.helpers.PropertyHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class UpdateFormFieldService extends Worker {

    Context context;
    Provider db;
    /**
     * Opened lazily inside processQueue, reused for every pass of the loop, then closed and set
     * back to null when the queue is drained.
     */
    Realm realm;
    RealmResults<FormFieldJsonRequestData> requestDataList;
    /**
     * Loop flag for processQueue; it is cleared only when a query returns no entries.
     */
    boolean isProcessRunning = false;

    public UpdateFormFieldService(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // processQueue reads this.context to build the Provider and to reach the content resolver,
        // so the context must be set before that call.
        this.context = getApplicationContext();
        return processQueue();
    }

    public Result processQueue(){

        db = new Provider(this.context);

        isProcessRunning = true;

        //continue to iterate through list until empty
        while (isProcessRunning) {

            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }

            //Begin realm transaction
            realm.beginTransaction();
            //Get all filtered results
            requestDataList = realm.where(FormFieldJsonRequestData.class).sort("saveTimeStamp", Sort.ASCENDING).findAll();
            //Commit data tramsaction
            realm.commitTransaction();

            //if requestDataList is empty then there are no more items to process so exit the while loop
            if (requestDataList != null && requestDataList.size() != 0) {

                // Only the first, oldest entry is handled per pass. It is deleted at the end, so
                // the next query makes the following entry item 0. For example, entries stamped 5,
                // 3 and 9 are applied in the order 3, 5, 9.
                FormFieldJsonRequestData saveData = requestDataList.get(0);
                Gson gson = new Gson();
                // formDataRequest is dereferenced on every path below, so each queued JSON must
                // carry one; field, peopleDataRequest and propertyDataRequest are optional.
                FormSaveRequest request = gson.fromJson(saveData.requestData, FormSaveRequest.class);
                int functionType = request.functionType;
                int stageTracker = request.stageTracker;
                FormDataRequest formRequest = request.formDataRequest;

                FormFields field = request.field;
                People peopleData = request.peopleDataRequest;
                Property propertyData = request.propertyDataRequest;

                if(field!=null) {
                    //Save Field
                    db.beginTrans();
                    ContentValues contentValues = new ContentValues();
                    // A TableRowNo of -1 marks a field outside a table, so the filter matches on
                    // field and form only. Otherwise the row number is added. For example, FieldId
                    // 12, FormLiteID 7 and TableRowNo 2 give "FieldId=12 AND FormId=7 AND
                    // TableRowNo=2".
                    boolean hasTableRow = field.TableRowNo != -1;
                    contentValues.put("AnswerText", field.AnswerText);
                    contentValues.put("AnswerFile", field.AnswerFile);
                    contentValues.put("AnswerDisplay", field.AnswerDisplay);
                    contentValues.put("AnswerNumeric", field.AnswerNumeric);
                    contentValues.put("TokenLoaded", String.valueOf(field.TokenLoaded));
                    String filter = "FieldId" + "=" + field.FieldId + " AND " + "FormId" + "=" + formRequest.FormLiteID;
                    if (hasTableRow) {
                        filter += " AND " + "TableRowNo" + "=" + field.TableRowNo;
                    }
                    db.updateBulk(Base.FormFields.CONTENT_URI, contentValues, filter, null);
                    db.endTrans();
                }


                ContentValues contentValuesForm = new ContentValues();
                contentValuesForm.put("SavedDate", Shared.standardDateTimeSeconds.print(new DateTime()));
                contentValuesForm.put("UnusedLocalEndpoints", String.valueOf(formRequest.isUnusedEndpointsPresent));

                // Contact details come from the person if present, else from the property, else
                // from the form request itself. For a property, TenancyRef becomes "***_" plus its
                // LocationType and FullName takes Address1.
                if (peopleData != null) {
                    contentValuesForm.put("TenancyRef", peopleData.TenancyReference);
                    contentValuesForm.put("PlaceRef", peopleData.PlaceRef);
                    contentValuesForm.put("FullName", peopleData.FullName);
                    contentValuesForm.put("Address", peopleData.Address);
                    new PeopleHelper(this.context).savePeopleData(peopleData, false);
                } else if (propertyData != null) {
                    contentValuesForm.put("TenancyRef", "***_" + propertyData.LocationType);
                    contentValuesForm.put("PlaceRef", propertyData.PlaceRef);
                    contentValuesForm.put("FullName", propertyData.Address1);
                    contentValuesForm.put("Address", propertyData.Address);
                    new PropertyHelper(this.context).savePropertyData(propertyData, false);
                } else {
                    contentValuesForm.put("TenancyRef", formRequest.TenancyRef);
                    contentValuesForm.put("PlaceRef", formRequest.PlaceRef);
                    contentValuesForm.put("FullName", formRequest.FullName);
                    contentValuesForm.put("Address", formRequest.Address);
                }

                // For functionType 10 the stored stage is left unchanged. Otherwise a stageTracker
                // of 0 writes -1, and any other value writes the form's CurrentStage; for example
                // stageTracker 3 with CurrentStage 4 stores 4.
                if (functionType != 10)
                    contentValuesForm.put("CurrentStage", stageTracker == 0 ? -1 : formRequest.CurrentStage);

                Uri uri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, formRequest.FormLiteID);
                this.context.getContentResolver().update(uri, contentValuesForm, null, null);

                // The queue entry is removed only after both updates have run, so an exception
                // before this point leaves it in Realm to be applied on a later run.
                FormFieldJsonRequestData requestData = saveData;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        requestData.deleteFromRealm();
                    }
                });
            } else {
                isProcessRunning = false;
            }
        }

        // Clearing the field makes a later processQueue call on this instance open a fresh default
        // Realm.
        if (realm != null) {
            realm.close();
            realm = null;
        }

        return Result.success();
    }

}
