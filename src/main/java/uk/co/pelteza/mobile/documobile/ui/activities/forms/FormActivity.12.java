/*
 * Fills a form's fields with server-resolved token values, then saves the form automatically,
 * using a two-step exchange. getRequiredFormTokens asks for the tokens that the form version
 * needs. updateRequiredTokens resolves each token locally into a "key:value" string, taking values
 * from the current job, person, task or property, or from an encrypted local dataset database, and
 * sends it through getFormTokens. updateFormTokens writes the returned values into matching fields
 * on the UI thread, reruns form logic, caches the values in the static maps and calls
 * autoSaveForm. Helpers make fields read-only and queue suspended task events for a single
 * background WorkManager job.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Provider;
import uk.co.pelteza.mobile.documobile.data.model.appointments.MetaData;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.services.SuspendedTaskService;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {
    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);

    /**
     * Static, so it is shared by every instance and outlives one activity. When it holds entries,
     * updateFormTokens finishes by calling gridTokens(false).
     */
    public static Map<Integer, ArrayList<FormFields>> mapGrid = new HashMap<>();
    /**
     * Field-ID-to-token-value cache. updateFormTokens fills it only while it is empty, so the
     * first qualifying response wins and later responses do not replace it.
     */
    public static Map<Integer, String> mapFormTokens = new HashMap<>();
    /**
     * Grid rows added at run time, grouped under a string key. disableAllFormFields marks every
     * field in every list read-only.
     */
    public static Map<String, ArrayList<FormFields>> mapAddedGridFieldsGuid = new HashMap<>();
    private static String TAG = "FormActivity";
    /**
     * Token ID to resolved value. updateRequiredTokens writes an entry for the login name and for
     * each value it finds by reflection on the person, task or property.
     */
    private Map<Integer, String> mapRequiredTokens;
    private Task task;
    public Form form;
    private People people;
    private Property property;
    private Context context;
    private JobActivityModel activityModel;
    private List<MetaData> appointmentTaskMetadata;
    /**
     * Set by getRequiredFormTokens and read later in updateFormTokens. The values 1002 and 1004
     * stop the response from being cached in mapFormTokens.
     */
    private int formTokensRequestType;
    public ArrayList<FormFields> formFields;

    /**
     * Clears the attached file answer and its size. It then removes a child of the field's parent
     * view, which is found by the field ID parsed as a view ID. It removes index 2 when the parent
     * has at least two children, and index 1 otherwise.
     */
    private void deleteChilds(FormFields formFields) {
        formFields.AnswerFile = "";
        formFields.size = "";
        ViewGroup field = getFieldParent(Integer.valueOf(formFields.FieldId));
        if (field != null && field.getChildCount() >= 2)
            field.removeViewAt(2);
        else
            field.removeViewAt(1);

    }

    /**
     * Disables the view of each input field and records ReadOnly as the string "true". Labels,
     * input-grid containers and fields whose view is not in the layout are skipped.
     */
    private void disableAllFormFields() {
        for (FormFields f : formFields) {
            if (!f.ElementType.equals(ElementTypes.ELEMENT_LABEL) && !Boolean.valueOf(f.UseAsInputGrid) && findViewById(Integer.valueOf(f.FieldId)) != null) {
                findViewById(Integer.valueOf(f.FieldId)).setEnabled(false);
                f.ReadOnly = "true";
            }
        }
        if (mapAddedGridFieldsGuid.size() > 0)
            for (Map.Entry<String, ArrayList<FormFields>> entry : mapAddedGridFieldsGuid.entrySet()) {
                // Each list is fetched again by its key, which gives the same list as
                // entry.getValue().
                for (int i = 0; i < entry.getValue().size(); i++)
                    mapAddedGridFieldsGuid.get(entry.getKey()).get(i).ReadOnly = "true";
            }
    }

    /**
     * Stores one task event in the queued-tasks table, then makes sure a worker will process that
     * table. taskId must parse as an int, or Integer.parseInt throws before anything is inserted.
     * The suspended flag is stored as the text "true" or "false".
     */
    private void queueRequest(String taskId, String adapterId, String stage, String event, String date, String notes, boolean
            isSuspended) {
        ContentValues cv = new ContentValues();
        cv.put("TaskID", Integer.parseInt(taskId));
        cv.put("AdapterID", adapterId);
        cv.put("stageGUID", stage);
        cv.put("Event_Code", event);
        cv.put("Date", date);
        cv.put("Notes", notes);
        cv.put("Suspended", String.valueOf(isSuspended));
        getContentResolver().insert(Base.QueuedAgileTasks.CONTENT_URI, cv);
        // Only one worker ever runs under this unique name. The check and the KEEP policy both
        // leave an existing job in place, so rows queued later are handled by that job.
        if (!Shared.isWorkManagerRunning(this, "suspended_agile_task_manager")) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // The worker starts only when a network connection exists. Retries use linear backoff
            // from the retry duration in preferences, read as seconds. With 30, for example, the
            // delays grow as 30, 60, 90 seconds, and so on.
            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SuspendedTaskService.class)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, PrefsHelper.getRetryDuration(), TimeUnit.SECONDS)
                    .build();
            WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork("suspended_agile_task_manager", ExistingWorkPolicy.KEEP, oneTimeWorkRequest);
        }

    }

    /**
     * The type is stored before the request is sent so that updateFormTokens, which runs later,
     * can decide whether to cache the response.
     */
    private void getRequiredFormTokens(int tokensType) {
        formTokensRequestType = tokensType;
        Shared.getAdditionalParamsRequest(this, "GetRequiredFormTokens", new String[]{"formVersionID"}, new String[]{form.FormVersionId}, null);
    }

    @Override
    public void updateRequiredTokens(Bundle requiredTokens) {
        StringBuilder sb = new StringBuilder();
        if(requiredTokens == null){
            autoSaveForm();
            return;
        }
        // The divider is empty before the first entry so the string does not start with ';'. For
        // example, {"12":"#taskID#","15":"#uniqueKey#"} with order 100 and main detail 7 gives
        // "12:100;15:7". The order follows the bundle's key set.
        String divider = "";
        if (Shared.job != null) {
            for (String key : requiredTokens.keySet()) {
                // The built-in placeholders are compared after trimming and without regard to
                // case. #UserLogin#, further down, must match exactly.
                if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#taskID#")) {
                    sb.append(divider);
                    sb.append(key).append(":").append(Shared.job.getOrder_id());
                    divider = ";";
                } else if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#uniqueKey#")) {
                    sb.append(divider);
                    // The value is empty when no activity model is loaded.
                    sb.append(key).append(":").append(activityModel == null ? "" : activityModel.getMain_detail_id());
                    divider = ";";
                } else if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#PlaceRef#")) {
                    sb.append(divider);
                    sb.append(key).append(":").append(Shared.job.getProperty().getUprn());
                    divider = ";";
                } else if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#linkedTask#")) {
                    sb.append(divider);
                    sb.append(key).append(":").append(activityModel == null ? "" : Shared.job.getSchedule_id());
                    divider = ";";
                } else if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#created#")) {
                    SimpleDateFormat timeFormatter = new SimpleDateFormat(Shared.timeFormatter);
                    // The request date is read as seconds and multiplied by 1000 to get the
                    // milliseconds that Date expects. For example, 1000 becomes 1000000 ms.
                    String dateString = timeFormatter.format(new Date((long) Long.valueOf(Shared.job.getRequest_date()) * 1000));
                    sb.append(divider);
                    sb.append(key).append(":").append(dateString);
                    divider = ";";
                } else if (requiredTokens.get(key).toString().trim().equalsIgnoreCase("#dueDate#")) {
                    try {
                        // The job date and start time are joined with a space and parsed as
                        // "dd/MM/yyyy hh:mm". If parsing fails, the exception is caught and this
                        // token is left out of the string.
                        String dueDate = Shared.job.getJobDate() + " " + Shared.job.getStart_time();
                        SimpleDateFormat dueDateFormatter = new SimpleDateFormat("dd/MM/yyyy hh:mm");
                        Date date = dueDateFormatter.parse(dueDate);
                        CharSequence dueDateString = DateFormat.format(Shared.timeFormatter, date);
                        sb.append(divider);
                        sb.append(key).append(":").append(dueDateString.toString());
                        divider = ";";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requiredTokens.get(key).toString().equals("#UserLogin#")) {
                    String name = PrefsHelper.getUsername();
                    if (name.contains("\\"))
                        name = name.substring(name.indexOf('\\') + 1);
                    // This entry brings its own trailing ';' and ignores divider.
                    sb.append(String.format("%s:%s;", key, name));
                    mapRequiredTokens.put(Integer.valueOf(key), name);
                } else {
                    // Any other placeholder is looked up in the local dataset of the first form
                    // field whose DatabaseTokenID equals the token ID. This means the key must be
                    // numeric.
                    boolean valueFound = false;
                    for (FormFields f : formFields) {
                        if (f.DatabaseTokenID == Integer.valueOf(key)) {
                            // The dataset's password comes from the DataSets table. It stays empty
                            // when there is no row for that dataset ID.
                            Cursor cursor = getContentResolver().query(Base.DataSets.CONTENT_URI, new String[]{"Password"}, "DatasetID=" + f.DatasetID, null, null);
                            String password = "";
                            if (cursor != null) {
                                if (cursor.moveToFirst())
                                    password = cursor.getString(0);
                                else
                                    password = "";
                                cursor.close();
                            }
                            // Each dataset lives in its own encrypted file under files/Datasets,
                            // named after its ID. java.io.File collapses the doubled separator.
                            File dbFile = new File(getFilesDir() + "//Datasets/dataset-" + f.DatasetID + ".db");
                            String path = dbFile.getAbsolutePath();
                            if (new File(path).exists()) {
                                SQLiteDatabase db = Provider.openDatabase(context, path, password);
                                String tokenValue = requiredTokens.get(key).toString();
                                // Drops the first and last characters, which are the '#'
                                // delimiters. So "#ABC#" is looked up as "ABC".
                                String whereToken = tokenValue.substring(1, tokenValue.length() - 1);
                                // If the field has no key column, the lookup matches on its value
                                // column instead.
                                String keyColumn = f.KeyColumn.isEmpty() ? f.ValueColumn : f.KeyColumn;
                                String where = keyColumn + "=?";
                                // The lookup value is bound as a parameter. The column names come
                                // from the field definition.
                                cursor = db.query("dataset", new String[]{f.ValueColumn}, where, new String[]{whereToken}, null, null, null, null);
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        String val = cursor.getString(0);
                                        sb.append(divider).append(key).append(":").append(val).append(";");
                                        valueFound = true;
                                    } else {
                                        // A missing row still counts as found and gives an empty
                                        // value for the token.
                                        sb.append(divider).append(key).append(":;");
                                        valueFound = true;
                                    }
                                    cursor.close();
                                }
                                db.close();
                            }
                            // only the first field bound to this token is looked up
                            break;
                        }
                    }
                    // The token is sent with an empty value when no field is bound to it or the
                    // dataset file does not exist.
                    if (!valueFound) {
                        sb.append(divider).append(key).append(":;");
                    }
                }
            }
        } else if (people != null) {
            // With a person loaded, each placeholder names a field of the People object. Its name
            // is capitalised and matched exactly, so "#firstName#" reads the field FirstName.
            for (String key : requiredTokens.keySet()) {
                if (requiredTokens.get(key).toString().equals("#UserLogin#")) {
                    sb.append(divider);
                    String name = PrefsHelper.getUsername();
                    if (name.contains("\\"))
                        name = name.substring(name.indexOf('\\') + 1);
                    sb.append(key).append(":").append(name);
                    divider = ";";
                    mapRequiredTokens.put(Integer.valueOf(key), name);
                } else {
                    String pName = requiredTokens.get(key).toString();
                    String pToken = pName.substring(1, pName.length() - 1);
                    // "uniqueReference" is mapped to the People field Reference.
                    if (pToken.equalsIgnoreCase("uniqueReference"))
                        pToken = "reference";
                    Field[] fields = people.getClass().getDeclaredFields();
                    for (Field f : fields) {
                        try {
                            // Capitalising again on each pass changes nothing after the first
                            // time. A one-character or empty token still relies on the substring
                            // calls.
                            pToken = pToken.substring(0, 1).toUpperCase() + pToken.substring(1);
                            if (f.getName().equals(pToken)) {
                                Object o = f.get(people);
                                String FieldText = o.toString();
                                sb.append(divider).append(key).append(":").append(FieldText);
                                divider = ";";
                                mapRequiredTokens.put(Integer.valueOf(key), FieldText);
                                break;
                            }
                        } catch (IllegalAccessException e) {
                            logger.error(TAG + "- Exception in updateRequiredTokens-1", e);
                            e.printStackTrace();
                        }
                    }
                    // Appointment task metadata is also searched by the same capitalised name. A
                    // match adds its own entry, so a key found both as a field and in the metadata
                    // appears twice.
                    String tok = (pToken.substring(0, 1).toUpperCase() + pToken.substring(1));
                    if (appointmentTaskMetadata != null)
                        for (MetaData data : appointmentTaskMetadata) {
                            if (data.key.equals(tok)) {
                                String value = data.value;
                                sb.append(divider).append(key).append(":").append(value);
                                mapRequiredTokens.put(Integer.valueOf(key), value);
                                divider = ";";
                            }
                        }
                }
            }
        } else if (task != null) {
            // With a task loaded, the placeholder is matched against task fields, then property
            // fields. An empty placeholder produces no entry at all.
            for (String key : requiredTokens.keySet()) {
                if (requiredTokens.get(key).toString().equals("#UserLogin#")) {
                    sb.append(divider);
                    String name = PrefsHelper.getUsername();
                    if (name.contains("\\"))
                        name = name.substring(name.indexOf('\\') + 1);
                    sb.append(key).append(":").append(name);
                    divider = ";";
                    mapRequiredTokens.put(Integer.valueOf(key), name);
                } else {
                    String pName = requiredTokens.get(key).toString();
                    String pToken;
                    if(!TextUtils.isEmpty(pName))
                        pToken = pName.substring(1, pName.length() - 1);
                    else
                        pToken = null;
                    if (pToken != null) {
                        Field[] fields = task.getClass().getDeclaredFields();
                        String pValue = "";
                        for (Field f : fields) {
                            try {
                                pToken = pToken.substring(0, 1).toUpperCase() + pToken.substring(1);
                                // The name used to match task fields is the raw placeholder with
                                // all '#' removed and trimmed. The comparison ignores case, so
                                // "#status#" matches a field named Status.
                                pToken = pName.replace("#", "").trim();
                                if (f.getName().equalsIgnoreCase(pToken)) {
                                    Object o = f.get(task);
                                    String FieldText = o.toString();
                                    pValue = FieldText;
                                    mapRequiredTokens.put(Integer.valueOf(key), FieldText);
                                    break;
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        // A matching property field replaces any value already found on the task.
                        // The name is capitalised and compared exactly.
                        if (property != null) {
                            fields = property.getClass().getDeclaredFields();
                            for (Field f : fields) {
                                try {
                                    pToken = pToken.substring(0, 1).toUpperCase() + pToken.substring(1);
                                    if (f.getName().equals(pToken)) {
                                        Object o = f.get(property);
                                        String FieldText = o.toString();
                                        pValue = FieldText;
                                        mapRequiredTokens.put(Integer.valueOf(key), FieldText);
                                        break;
                                    }
                                } catch (IllegalAccessException e) {
                                    logger.error(TAG + "- Exception in updateRequiredTokens-3", e);
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Every non-empty placeholder adds an entry, with an empty value when no
                        // field matched.
                        sb.append(divider).append(key).append(":").append(pValue);
                        divider = ";";
                    }
                }
            }
        } else if (property != null) {
            // This path is the same as the task path but searches only the property's fields.
            for (String key : requiredTokens.keySet()) {
                if (requiredTokens.get(key).toString().equals("#UserLogin#")) {
                    sb.append(divider);
                    String name = PrefsHelper.getUsername();
                    if (name.contains("\\"))
                        name = name.substring(name.indexOf('\\') + 1);
                    sb.append(key).append(":").append(name);
                    divider = ";";
                    mapRequiredTokens.put(Integer.valueOf(key), name);
                } else {
                    String pName = requiredTokens.get(key).toString();
                    String pToken;
                    if(!TextUtils.isEmpty(pName))
                        pToken = pName.substring(1, pName.length() - 1);
                    else
                        pToken = null;
                    if (pToken != null) {
                        Field[] fields = property.getClass().getDeclaredFields();
                        String pValue = "";
                        for (Field f : fields) {
                            try {
                                pToken = pToken.substring(0, 1).toUpperCase() + pToken.substring(1);
                                if (f.getName().equals(pToken)) {
                                    Object o = f.get(property);
                                    String FieldText = o.toString();
                                    pValue = FieldText;
                                    mapRequiredTokens.put(Integer.valueOf(key), FieldText);
                                    break;
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        sb.append(divider).append(key).append(":").append(pValue);
                        divider = ";";
                    }
                }
            }
        } else {
            // With no job, person, task or property, every token except the login name is resolved
            // from local datasets. valueFound is reset for each key.
            boolean valueFound = false;
            for (String key : requiredTokens.keySet()) {
                if (requiredTokens.get(key).toString().equals("#UserLogin#")) {
                    String name = PrefsHelper.getUsername();
                    if (name.contains("\\"))
                        name = name.substring(name.indexOf('\\') + 1);
                    sb.append(String.format("%s:%s;", key, name));
                    mapRequiredTokens.put(Integer.valueOf(key), name);
                    // The login name is final for this key, so the dataset lookup is skipped.
                    continue;
                } else
                    valueFound = false;
                for (FormFields f : formFields) {
                    if (f.DatabaseTokenID == Integer.valueOf(key)) {
                        Cursor cursor = getContentResolver().query(Base.DataSets.CONTENT_URI, new String[]{"Password"}, "DatasetID=" + f.DatasetID, null, null);
                        String password = "";
                        if (cursor != null) {
                            if (cursor.moveToFirst())
                                password = cursor.getString(0);
                            else
                                password = "";
                            cursor.close();
                        }
                        File dbFile = new File(getFilesDir() + "//Datasets/dataset-" + f.DatasetID + ".db");
                        String path = dbFile.getAbsolutePath();
                        if (new File(path).exists()) {
                            SQLiteDatabase db = Provider.openDatabase(context, path, password);
                            String tokenValue = requiredTokens.get(key).toString();
                            String whereToken = tokenValue.substring(1, tokenValue.length() - 1);
                            String keyColumn = f.KeyColumn.isEmpty() ? f.ValueColumn : f.KeyColumn;
                            String where = keyColumn + "=?";
                            cursor = db.query("dataset", new String[]{f.ValueColumn}, where, new String[]{whereToken}, null, null, null, null);
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    String val = cursor.getString(0);
                                    sb.append(divider).append(key).append(":").append(val).append(";");
                                    valueFound = true;
                                } else {
                                    sb.append(divider).append(key).append(":;");
                                    valueFound = true;
                                }
                                cursor.close();
                            }else{
                                valueFound = false;
                            }
                            db.close();
                        }
                        // only the first field bound to this token is looked up
                        break;
                    }
                }
                if (!valueFound) {
                    sb.append(divider).append(key).append(":;");
                }
            }
        }
        // An empty result still triggers the request, with every key sent empty. For example, keys
        // 3 and 4 produce "3:;4:;".
        if (!sb.toString().isEmpty())
            getFormTokens(sb.toString());
        else {
            for (String key : requiredTokens.keySet()) {
                sb.append(divider).append(key).append(":;");
            }
            getFormTokens(sb.toString());
        }
    }

    /**
     * Sends the form version and the resolved token string. The result arrives in
     * updateFormTokens.
     */
    private void getFormTokens(String tokens) {
        Shared.getAdditionalParamsRequest(this, "GetFormTokens", new String[]{"formVersionID", "tokens"}, new String[]{form.FormVersionId, tokens}, null);
    }

    @Override
    public void updateFormTokens(Bundle formTokens) {
        // The custom-property names are read once, before the work moves to the UI thread.
        Set<String> metaSet = PrefsHelper.getUserCustomProperty();
        if (formTokens == null) {
            autoSaveForm();
            return;
        }
        // Field updates, logic, caching and saving all run in order inside this one UI-thread
        // task.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The person or property details are added before any token values are written.
                if (people != null)
                    addPeople();
                else if (property != null)
                    addProperty();
                for (String key : formTokens.keySet()) {
                    for (FormFields f : formFields) {
                        // Grid fields and fields already filled from a token are skipped, so a
                        // value that is already set is not overwritten.
                        if (Boolean.parseBoolean(f.UseAsInputGrid) || f.TokenLoaded)
                            continue;
                        String keyValue = formTokens.get(key).toString();
                        // Custom-property fields take their value from preferences under the token
                        // name instead of the server's value. As written, the inner condition
                        // holds exactly when AnswerText is empty.
                        if (f.TokenType.equals("UserCustomProperty") && metaSet.contains(key) && f.Token.equals(key)) {
                            if (f.AnswerText.isEmpty() && (f.AnswerText.isEmpty() || f.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX))) {
                                setFieldWithTokenValue(f, PrefsHelper.getKeyValue(key), false);
                            }
                        } else if (f.FieldId.equals(key) && !f.TokenType.equals("UserCustomProperty")) {
                            // The login placeholder becomes the user name without its domain. The
                            // current-date-time placeholder becomes the present time in the
                            // standard seconds format.
                            if (formTokens.get(key).toString().equals("#UserLogin#")) {
                                keyValue = PrefsHelper.getUsername();
                                if (keyValue.contains("\\"))
                                    keyValue = keyValue.substring(keyValue.indexOf('\\') + 1);
                            } else if (formTokens.get(key).toString().equals(FormConstants.currentDateTimeToken)) {
                                keyValue = Shared.standardDateTimeSeconds.print(new DateTime());
                            }
                            setFieldWithTokenValue(f, keyValue, false);
                        }
                    }
                }
                // Form logic runs once, after all token values are in place.
                triggerLogicWorkout(null, null);
                // Custom-property keys are removed so that only numeric field IDs reach the
                // Integer.valueOf cache below.
                for (String s : metaSet)
                    formTokens.remove(s);
                // The cache is written only when it is empty and the request type is neither 1002
                // nor 1004.
                if (mapFormTokens.size() == 0 && formTokensRequestType != 1002
                        && formTokensRequestType != 1004) {
                    for (String key : formTokens.keySet()) {
                        mapFormTokens.put(Integer.valueOf(key), formTokens.get(key).toString());
                    }
                }
                if (mapGrid.size() > 0)
                    gridTokens(false);
                // The form is saved on every successful path, after grid tokens.
                autoSaveForm();
            }
        });
    }

    /**
     * Adds each user custom property name with its stored preference value to the given bundle. It
     * changes that same bundle and returns it.
     */
    private Bundle setUserPropertyTokens(Bundle formTokens) {
        if (PrefsHelper.getUserCustomProperty().size() > 0)
            for (String p : PrefsHelper.getUserCustomProperty()) {
                formTokens.putString(p, PrefsHelper.getKeyValue(p));
            }
        return formTokens;
    }
}
