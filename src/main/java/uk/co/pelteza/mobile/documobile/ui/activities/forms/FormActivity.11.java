/*
 * Handles what comes back to a form screen from permission prompts and launched activities, and
 * turns picked, captured or recorded media, map locations, looked-up records, grid rows and
 * endpoint results into answers on the form's fields. Permission results lead to a capture, pick,
 * call or submit action. Activity results find the target field by the intent's "fieldID" extra,
 * or by the stored currentFieldID when that extra is absent or zero. Answers go into AnswerText or
 * AnswerFile and are saved with updateDB. The formDialog flag decides whether formDialogFields or
 * formFields is searched, and static maps keep grid rows returned by GridActivity.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.documentfile.provider.DocumentFile;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.ImageHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormRendererHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Listens for clicks, check changes, location updates and image clicks, and receives callbacks
 * from the SOAP and REST submit and preview interfaces, so many flows end up calling back into
 * this one activity.
 */
public class FormActivity extends BaseActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {

    /**
     * Grid rows from GridActivity keyed by the segment's unique GUID; filled in the 1003 result
     * together with mapAddedGridFields. Being static, it is shared by every instance for the life
     * of the process.
     */
    public static Map<String, ArrayList<FormFields>> mapAddedGridFieldsGuid = new HashMap<String, ArrayList<FormFields>>();
    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);
    /**
     * The same grid rows as mapAddedGridFieldsGuid but keyed by the integer segment ID from the
     * "segmentID" extra, which defaults to 0 when missing.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<Integer, ArrayList<FormFields>>();
    private static String TAG = FormActivity.class.getSimpleName();
    /**
     * Static list that the 111 result empties and then sets to null, so any later reader has to
     * cope with null.
     */
    public static ArrayList<FormFields> submittedFormFieldsForEndpoints = new ArrayList<FormFields>();
    /**
     * When true, field lookups use formDialogFields and the 110 result looks for its EditText
     * inside tableFormDialog's view instead of the activity window.
     */
    public boolean formDialog = false;
    public ArrayList<FormFields> formDialogFields;
    /**
     * Fallback field ID used by getFormField when a result intent carries no usable "fieldID";
     * also used directly by the 1001, 108 and 110 results.
     */
    public int currentFieldID;
    /**
     * These three views are cast to TextView in the 107 result, so they must be set to text views
     * before a location picker is launched.
     */
    public View currentLatitudeView;
    public View currentLongitudeView;
    public View currentAddressView;
    /**
     * The 104 camera result reads the captured image from this URI's path, so it must be set
     * before the capture intent starts.
     */
    public Uri mCameraUri;
    public ArrayList<FormFields> formFields;
    public HashMap<String, String> datasetColumnValues;
    public int functionType;
    /**
     * Once set, the next activity result turns the media-intent preference back on and clears the
     * flag, so this happens once per permission request.
     */
    public boolean isRequestPermissionCalled = false;
    public Form form;
    /**
     * Used as the selected file path when the 106 recording result arrives.
     */
    String audioFilePath;
    /**
     * Set only by the 111 result when functionType is 10.
     */
    boolean taskFormAlreadySeenEndpoints;
    ImageHelper imageHelper;
    private Context context;
    /**
     * Template passed to submitFormData when permission request 1240 comes back.
     */
    private String formPdfTemplate;
    private People people;
    private Property property;
    private ArrayList<FormFields> submittedFormFields;
    private MaterialDialog tableFormDialog;
    /**
     * Compared with the size of stages.formStages; the submitted fields are cleared and the saved
     * copy deleted only when no stages exist or the tracker equals that size.
     */
    private int stageTracker;
    private Stages stages;
    /**
     * Endpoint results from the 111 result; created lazily and refilled on each such result.
     */
    private ArrayList<LocalFormEndpoint> mExecuteLocalFormEndpointList;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checks the current grant state again rather than reading grantResults, so a permission
        // granted earlier also counts.
        RuntimePermissions mPermissions = new RuntimePermissions(this);
        // Every capture branch stores true in the media-intent preference before starting its
        // intent.
        Boolean mediaIntent = true;
        switch (requestCode) {
            case 1235:
                if (mPermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM) &&
                        mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
                    // A limit of 0 means the field already holds the full multi-image count, so
                    // neither capture nor picking is started.
                    int limit = getLimit(null);
                    if (limit == 0) {
                        Shared.showAttachmentLimitReachedDialog(FormActivity.this, getString(R.string.msg_img_selec_limit_reached), "Limit exceed!");
                        return;
                    }
                    PrefsHelper.setMediaIntent(mediaIntent);
                    requestCapturePhoto();
                } else {
                    Shared.MsgDialog(FormActivity.this, getString(R.string.msg_per_cannot_access_camera), getString(R.string.msg_notification));
                }
                break;

            // Video and audio capture have no limit check and show no message when permission is
            // missing.
            case 1236:
                if (mPermissions.canAccessFeature(RuntimePermissions.CAMERA_PERM) &&
                        mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO)) {
                    PrefsHelper.setMediaIntent(mediaIntent);
                    requestCaptureVideo();
                }
                break;

            case 1237:
                if (mPermissions.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM) &&
                        mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)) {
                    PrefsHelper.setMediaIntent(mediaIntent);
                    requestRecordingAudio();

                }
                break;

            case 1238:
                if (mPermissions.canAccessFeature(RuntimePermissions.CALL_PERM)) {
                    requestCall();
                }
                break;

            // Both submit codes call submitFormData whatever the user chose; only 1240 passes the
            // stored PDF template.
            case 1239: {
                submitFormData(null);
            }
            break;

            case 1240: {
                submitFormData(formPdfTemplate);
            }
            break;
            // Picking images passes the remaining limit so the picker cannot go past the
            // multi-image count; video and audio picking pass no limit.
            case 1241:
                if (mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
                    int limit = getLimit(null);
                    if (limit == 0) {
                        Shared.showAttachmentLimitReachedDialog(FormActivity.this, getString(R.string.msg_img_selec_limit_reached), "Limit exceed!");
                        return;
                    }
                    FormHelper.selectMedia(this, mPermissions, limit, 101);
                } else {
                    Shared.MsgDialog(FormActivity.this, getString(R.string.msg_per_cannot_access_storage), getString(R.string.msg_notification));
                }
                break;
            case 1242:
                if (mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO)) {
                    FormHelper.selectMedia(this, mPermissions, 102);
                } else {
                    Shared.MsgDialog(FormActivity.this, getString(R.string.msg_per_cannot_access_storage), getString(R.string.msg_notification));
                }
                break;
            case 1243:
                if (mPermissions.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)) {
                    FormHelper.selectMedia(this, mPermissions, 103);
                } else {
                    Shared.MsgDialog(FormActivity.this, getString(R.string.msg_per_cannot_access_storage), getString(R.string.msg_notification));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns how many more images a field may take: the app-wide multi-image count minus the
     * comma-separated names already in AnswerFile. Example: count 10 and AnswerFile "a.jpg,b.jpg"
     * give 10 − 2 = 8; an empty AnswerFile gives the full count. With a null argument the field
     * comes from currentFieldID, which must match a field.
     */
    public int getLimit(FormFields formFields) {
        if (formFields == null)
            formFields = getFormField();

        int alreadySelected = 0;
        if (!TextUtils.isEmpty(formFields.AnswerFile))
            alreadySelected = formFields.AnswerFile.split(",").length;
        return CastletonApplication.getMultiImageCount() - alreadySelected;
    }

    private FormFields getFormField() {
        return getFormField(0);
    }

    /**
     * Passing 0 means use the stored currentFieldID. Each FieldId is parsed as an integer for the
     * comparison, so a non-numeric ID throws NumberFormatException. The first match wins, and null
     * is returned when nothing matches, including when the chosen list is empty.
     */
    private FormFields getFormField(int currentFieldID) {
        if (currentFieldID == 0)
            currentFieldID = this.currentFieldID;
        for (FormFields formField : formDialog ? formDialogFields : formFields) {
            if (Integer.parseInt(formField.FieldId) == currentFieldID) return formField;
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        if (isRequestPermissionCalled) {
            PrefsHelper.setMediaIntent(true);
            isRequestPermissionCalled = false;
        }

        // Captured once so the 110 dataset update changes the same list the field came from.
        ArrayList<FormFields> tempFormFields = formDialog ? formDialogFields : formFields;

        // With no intent, as with some camera results, the lookup falls back to currentFieldID.
        FormFields field = getFormField(intent != null ? intent.getIntExtra("fieldID", 0) : 0);
        String selectedFilePath = "";

        // Result 9002 carries the final image list. Only the file names are kept, joined by
        // commas: ["/x/a.jpg", "/x/b.jpg"] becomes "a.jpg,b.jpg". An empty or missing list removes
        // the field's child views.
        if (requestCode == 9001) {
            if (resultCode == 9002) {
                if (intent != null && intent.getStringArrayListExtra("images") != null) {
                    ArrayList<String> imagePaths = intent.getStringArrayListExtra("images");
                    StringBuilder imagesArray = new StringBuilder();
                    for (int i = 0; i < imagePaths.size(); i++) {
                        imagesArray.append(imagePaths.get(i).substring(imagePaths.get(i).lastIndexOf('/') + 1)).append(",");
                    }
                    if (!TextUtils.isEmpty(imagesArray)) {
                        // Removes the trailing comma added after the last name.
                        imagesArray = imagesArray.replace(imagesArray.lastIndexOf(","), imagesArray.length(), "");
                        field.AnswerFile = imagesArray.toString();
                        imageHelper = new ImageHelper(this, Integer.valueOf(field.FieldId), imagePaths, this, functionType, false);
                        loadImage(null, false);
                    } else deleteChilds(field);
                } else deleteChilds(field);
            }
        } else {
            // Filled only by the multi-image (101) and camera (104) branches; the copy step below
            // uses it instead of selectedFilePath for those codes.
            ArrayList<String> selectedImages = new ArrayList<>();
            // Request codes whose result is a file to be copied into the form's folder
            final List<Integer> RequestCode = Arrays.asList(104, 105, 106, 103, 101, 102, 1001, 108);
            FormRendererHelper formRendererHelper = new FormRendererHelper();

            switch (requestCode) {
                case 103: {
                    if (resultCode == Activity.RESULT_OK) {
                        Uri contentUri = intent.getData();
                        // The URI scheme decides the route: content URIs are streamed into private
                        // storage, others are turned into a file path.
                        String mimeType = contentUri.getScheme();

                        if (mimeType.equalsIgnoreCase(ContentResolver.SCHEME_CONTENT)) {
                            // Content scheme: copy the stream into the app's files directory
                            DocumentFile document = DocumentFile.fromSingleUri(context, contentUri);
                            String fileName = document.getName();
                            // Keeps only the final path component of the display name, so the copy
                            // is written directly inside the files directory. A null name gives a
                            // file literally named "null".
                            if (fileName != null)
                                fileName = new File(fileName).getName();
                            selectedFilePath = getFilesDir() + "/" + fileName;
                            File file = new File(selectedFilePath);
                            try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                                 InputStream inputStream = context.getContentResolver().openInputStream(contentUri);) {
                                byte[] buf = new byte[8192];
                                int len;
                                // read returns -1 at end of stream; a read of 0 bytes just loops
                                // again.
                                while ((len = inputStream.read(buf)) >= 0) {
                                    outputStream.write(buf, 0, len);
                                }
                                outputStream.flush();
                            } catch (Exception e) {
                                logger.error(TAG + "- Exception in onActivityResult-1", e);
                                e.printStackTrace();
                            }
                        } else {
                            selectedFilePath = Utils.getRealPathFromURI(getBaseContext(), intent.getData());
                        }
                    }
                    break;
                }
                case 101:
                    if (resultCode == Activity.RESULT_OK) {
                        ArrayList<Uri> pickedImages = intent.getParcelableArrayListExtra("intent_path");

                        if (pickedImages != null) {
                            for (Uri pickedImage : pickedImages) {
                                // Each picked URI becomes a file path; a null list leaves
                                // selectedImages empty and no images are added.
                                selectedImages.add(Utils.getRealPathFromURI(getBaseContext(), pickedImage));
                            }
                        }
                    }
                    break;
                case 102:
                    if (resultCode == Activity.RESULT_OK) {
                        selectedFilePath = Utils.getRealPathFromURI(getBaseContext(), intent.getData());
                    }
                    break;
                case 104:
                    if (resultCode == RESULT_OK) {
                        selectedFilePath = mCameraUri.getPath();
                        selectedImages.add(selectedFilePath);
                        // The captured photo is compressed and written out before the copy step
                        // copies it into the form folder.
                        Shared.compressAndWriteImageToExternalStorage(this, new File(selectedFilePath), true);
                    }
                    break;
                case 105:
                    if (resultCode == RESULT_OK) {
                        selectedFilePath = Utils.getRealPathFromURI(getBaseContext(), intent.getData());
                    }
                    break;
                case 106:
                    if (resultCode == RESULT_OK) {
                        selectedFilePath = audioFilePath;
                    }
                    break;

                // Location results are handled whenever an intent exists, whatever the result
                // code. The answer is stored as longitude;latitude;address, for example 1.5, 52.0
                // and "High St" become "1.5;52.0;High St", while each value is also shown in its
                // own view.
                case 107: {
                    if (intent != null) {
                        double longitude = intent.getDoubleExtra("longitude", 0);
                        double latitude = intent.getDoubleExtra("latitude", 0);
                        String address = intent.getStringExtra("address");
                        int fieldID = intent.getIntExtra("fieldID", 0);
                        field.AnswerText = String.valueOf(longitude) + ";" + String.valueOf(latitude) + ";" + address;

                        ((TextView) currentLatitudeView).setText(String.valueOf(latitude));
                        ((TextView) currentLongitudeView).setText(String.valueOf(longitude));
                        ((TextView) currentAddressView).setText(address);
                        updateDB(field);
                    }
                    break;
                }

                case 1004: {
                    if (resultCode == Activity.RESULT_OK) {

                        property = (Property) intent.getSerializableExtra("property");
                        getRequiredFormTokens(requestCode);

                        // The chosen property is always used to resolve form tokens, and it is
                        // added locally only when the device is offline.
                        if (!Utils.isOnline(this))
                            addProperty();

                    }
                }
                break;
                case 1002: {
                    if (resultCode == Activity.RESULT_OK) {

                        people = (People) intent.getSerializableExtra("people");
                        getRequiredFormTokens(requestCode);

                        if (!Utils.isOnline(this))
                            addPeople();
                    }
                }
                break;
                case 1003: {
                    if (resultCode == Activity.RESULT_OK) {

                        // GridActivity publishes its rows through a static field; when that is
                        // null the result is ignored and no segment is updated.
                        ArrayList<FormFields> tempItems = GridActivity.sortedFields;
                        int addedSegmentLayoutID = intent.getIntExtra("segmentLayoutID", 0);
                        int addedSegmentID = intent.getIntExtra("segmentID", 0);
                        String uniqueGuid = intent.getStringExtra("segmentUniqueGuid");

                        if (tempItems != null) {
                            mapAddedGridFields.put(addedSegmentID, tempItems);
                            mapAddedGridFieldsGuid.put(uniqueGuid, tempItems);
                            updateGridSegmentWithSize(addedSegmentID, null, addedSegmentLayoutID);
                        }
                    }
                }
                break;
                case 1001:
                    if (resultCode == RESULT_OK) {
                        // File results set the screen content at once, and because 1001 and 108
                        // are in the copy list, the file is also copied and AnswerFile updated
                        // below.
                        selectedFilePath = intent.getStringExtra("path");
                        updateScreenWithFileContent(currentFieldID, selectedFilePath, null);
                    }
                    break;

                case 110:
                    if (intent != null) {
                        FormFields completedField = (FormFields) intent.getParcelableExtra("field");
                        datasetColumnValues = (HashMap<String, String>) intent.getSerializableExtra("datasetColumnValues");

                        // In dialog mode the EditText is found by currentFieldID inside the
                        // dialog; otherwise it is found by the returned field's own ID in the
                        // activity.
                        View rootView = formDialog ? tableFormDialog.getView() : getWindow().getDecorView();
                        EditText editText = formDialog ? (EditText) rootView.findViewById(currentFieldID) : (EditText) findViewById(Integer.valueOf(completedField.FieldId));

                        if (editText != null) {
                            editText.setText(intent.getStringExtra("valueColumn"));

                            if (intent != null && intent.hasExtra("valueColumn"))
                                field.AnswerDisplay = field.AnswerText = intent.getStringExtra("valueColumn");
                            formRendererHelper.updateFieldsWithDatasetToken(rootView, intent, field, tempFormFields, datasetColumnValues, false, -1);
                            updateDB(field);
                        }
                    }
                    break;

                case 108:
                    if (resultCode == RESULT_OK) {
                        selectedFilePath = intent.getStringExtra("path");
                        updateScreenWithFileContent(currentFieldID, selectedFilePath, null);
                    }
                    break;
                case 111: {
                    submittedFormFieldsForEndpoints.clear();
                    submittedFormFieldsForEndpoints = null;
                    // When functionType is 10 the endpoint results are used even if the result
                    // code is not OK, and the unused-endpoint check is skipped, so the flag stays
                    // false.
                    if (resultCode == RESULT_OK || functionType == 10) {
                        if (functionType == 10)
                            taskFormAlreadySeenEndpoints = true;

                        if (mExecuteLocalFormEndpointList == null)
                            mExecuteLocalFormEndpointList = new ArrayList<>();

                        mExecuteLocalFormEndpointList.clear();
                        mExecuteLocalFormEndpointList.addAll((ArrayList<LocalFormEndpoint>) intent.getSerializableExtra("localFormEndpoints"));
                        form.setUnusedEndpointsPresent(false); //Set to false initially

                        if (functionType != 10) {
                            for (LocalFormEndpoint endpoint : mExecuteLocalFormEndpointList) {
                                if (endpoint.isExecutedSuccessfully() == LocalFormEndpoint.PrintStatus.UNUSED) {
                                    form.setUnusedEndpointsPresent(true);
                                    break;
                                }
                            }
                        }

                        logger.debug(new LogEntry(form, formFields, people, property, null).toString());

                        // With no unused endpoints the response is submitted. The local saved copy
                        // is deleted first only at the last stage, or when there are no stages,
                        // and only when SavedName is none of the three marker names.
                        if (form.isUnusedEndpointsPresent() == false) {
                            if (stages == null || stageTracker == stages.formStages.size()) {
                                submittedFormFields.clear();
                                if (form.SavedName != null && !(form.SavedName.equals("TEMPLATE_FORM") || form.SavedName.equals("AGILE_TASK_FORM") || form.SavedName.equals("SUBMITTED_FORM"))) {
                                    Uri deleteFormUri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, form.FormLiteID);
                                    logger.debug(new LogEntry(form, formFields, people, property,null).toString());
                                    new FormHelper(FormActivity.this).deleteFormAndContents(deleteFormUri);
                                }
                            }
                            submitFormResponse();
                        }
                        else {
                            // Unused endpoints lock the form; when functionType is 8 it is also
                            // saved again.
                            disableAllFormFields();
                            if(functionType == 8)
                                saveForm(false, false, false);
                        }
                    }
                    break;
                }
                default:
            }

            // Only OK results for the listed codes reach the copy step; a 107, 110 or 111 result
            // never does.
            if (resultCode == Activity.RESULT_OK && RequestCode.contains(requestCode)) {
                String filename = "";
                String tempFormsPath = "";
                File newSavedFile = null;

                // Forms not in functionType 8 copy into a shared "Temp Forms" folder created on
                // demand; functionType 8 copies into a folder named by the form's FormLiteID.
                if (functionType != 8) {
                    tempFormsPath = getFilesDir() + "/Temp Forms/";
                    File tempFolder = new File(tempFormsPath);
                    if (!tempFolder.exists())
                        tempFolder.mkdir();

                    // Target names are the current time in milliseconds, an underscore and the
                    // source's last path component, for example "<millis>_pic.jpg", so repeated
                    // picks of the same file do not overwrite each other.
                    newSavedFile = new File(tempFormsPath + new java.util.Date().getTime() + "_" + selectedFilePath.substring(selectedFilePath.lastIndexOf('/') + 1));
                } else {
                    tempFormsPath = getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/";
                    newSavedFile = new File(tempFormsPath + new java.util.Date().getTime() + "_" + selectedFilePath.substring(selectedFilePath.lastIndexOf('/') + 1));
                }

                try {

                    // Image codes copy each selected file and replace its entry with the copy's
                    // path, so ImageHelper shows the copies rather than the originals.
                    if (requestCode == 101 || requestCode == 104) {

                        StringBuilder imagesArray = new StringBuilder();
                        for (int i = 0; i < selectedImages.size(); i++) {
                            File file = new File(selectedImages.get(i));

                            File saveFileName = new File(tempFormsPath + new java.util.Date().getTime() + "_" + selectedImages.get(i).substring(selectedImages.get(i).lastIndexOf('/') + 1));
                            selectedImages.set(i, Shared.copyFile(file, saveFileName));
                            imagesArray.append(saveFileName.getPath().substring(saveFileName.getPath().lastIndexOf('/') + 1)).append(",");
                        }

                        // New names are appended to any existing AnswerFile: "a.jpg" plus a new
                        // "<millis>_b.jpg" becomes "a.jpg,<millis>_b.jpg".
                        if (!TextUtils.isEmpty(field.AnswerFile))
                            field.AnswerFile += ",";

                        field.AnswerFile += imagesArray.replace(imagesArray.lastIndexOf(","), imagesArray.length(), "").toString();
                        imageHelper = new ImageHelper(this, Integer.valueOf(field.FieldId), selectedImages, this, functionType, false);
                        imageHelper.updateScreenWithImageContent(field, tempFormsPath, null);
                    } else {
                        final File sf = new File(selectedFilePath);
                        filename = Shared.copyFile(sf, newSavedFile);

                        if (requestCode != 105 && requestCode != 106) {
                            String cacheDirPath = context.getCacheDir().getAbsolutePath();
                            sf.getParent().equals(cacheDirPath);
                        }
                        // Unlike the image branch, single-file codes replace AnswerFile with just
                        // the copied file's name.
                        field.AnswerFile = filename.substring(filename.lastIndexOf('/') + 1);

                        // Only video, audio and recorded media refresh the audio/video view here;
                        // 1001 and 108 updated the screen earlier.
                        switch (requestCode) {
                            case 102:
                            case 103:
                            case 105:
                            case 106:
                                updateScreenWithAudioVideoContent(filename, null);
                                break;
                            default:
                        }
                    }


                    // Saves the field only after a successful copy; an IOException skips the save,
                    // so the change stays in memory only.
                    updateDB(field);

                } catch (IOException e) {
                    logger.error(TAG + "- Exception in onActivityResult-2", e);
                    e.printStackTrace();
                }
            }
        }
    }

}
