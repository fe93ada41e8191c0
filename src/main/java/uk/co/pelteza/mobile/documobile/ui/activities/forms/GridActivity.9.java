package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.ImageHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormRendererHelper;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Screen for a grid form, where each field exists once per table row (TableRowNo), and the handler
 * for picker, camera, recorder, map and dataset results for those cells.
 */
public class GridActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, ImageClickListener {
    private float density;
    private int mediaSize;
    private LinearLayout.LayoutParams paramsWrapWrap;
    private LinearLayout.LayoutParams paramsMap;
    private LinearLayout currentMediaContainer;
    private long formLiteID;
    private Uri mCameraUri;
    private FormRendererHelper formRendererHelper;
    String audioFilePath;
    private ArrayList<FormFields> addedFields;
    private int functionType;
    boolean isRequestPermissionCalled = false;
    ImageHelper imageHelper = null;
    private HashMap<String, String> datasetColumnValues;
    private LinearLayout tableLayout;
    private View currentAddressView;
    private int currentFieldID;
    private View currentLatitudeView;
    private View currentLongitudeView;
    private int currentRowNo;

    /**
     * Matches a result to its cell by fieldID and rowNo, stores the answer on that FormFields
     * entry and saves it through updateDB.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The media-intent preference is set once after a permission request, and the flag is
        // reset so later results don't set it again.
        if (isRequestPermissionCalled) {
            PrefsHelper.setMediaIntent(true);
            isRequestPermissionCalled = false;
        }
        int fieldID = 0, rowNo = 0;
        if (data != null) {
            fieldID = data.getIntExtra("fieldID", 0);
            rowNo = data.getIntExtra("rowNo", 0);
        }

        // A result with neither extra (a camera capture returns no data) falls back to the field
        // and row saved before launching; field 0 in row 0 is treated the same way, as missing.
        if (fieldID == 0 && rowNo == 0) {
            fieldID = currentFieldID;
            rowNo = currentRowNo;
        }

        // Null when no added field matches both the id and the row.
        FormFields field = getFormFields(fieldID, rowNo);

        String filePath = "";
        ArrayList<String> images = new ArrayList<>();
        // Request codes whose result is a file to be copied into the form folder
        List<Integer> listproperty = Arrays.asList(104, 105, 106, 103, 101, 102, 1001);
        // Images chosen in the grid image screen
        if (requestCode == 9001) {
            if (resultCode == 9002) {
                currentMediaContainer = (LinearLayout) getFieldParent(field);

                if (data != null && data.getStringArrayListExtra("images") != null) {
                    images = data.getStringArrayListExtra("images");
                    StringBuilder newGalleryImages = new StringBuilder();
                    for (int i = 0; i < images.size(); i++) {
                        // Only the base name is kept and the trailing comma is dropped at 109:
                        // "/x/a.jpg" and "/y/b.jpg" become "a.jpg,b.jpg".
                        newGalleryImages.append(images.get(i).substring(images.get(i).lastIndexOf('/') + 1)).append(",");
                    }

                    if (!TextUtils.isEmpty(newGalleryImages)) {
                        field.AnswerFile = (newGalleryImages.replace(newGalleryImages.lastIndexOf(","), newGalleryImages.length(), "").toString());
                        // AnswerFile is replaced with this list; an empty or missing list clears
                        // the field and its view through deleteChilds.
                        imageHelper = new ImageHelper(this, Integer.valueOf(field.FieldId), images, this, functionType,
                                false, field.TableRowNo);
                        updateDB(field);
                        loadImage(null, false);
                    } else {
                        deleteChilds(field);
                    }
                } else {
                    deleteChilds(field);
                }
            }

        } else {
            switch (requestCode) {
                // Dataset value chosen for a grid field
                case 110:
                    if (data != null) {
                        FormFields field1 = (FormFields) data.getParcelableExtra("field");
                        datasetColumnValues = (HashMap<String, String>) data.getSerializableExtra(
                                "datasetColumnValues");
                        View v = findViewById(R.id.table_grid).getRootView();
                        // Dataset cells are tagged "rowNo:fieldId", so rowNo must come from the
                        // result extras.
                        EditText editText = v.findViewWithTag(rowNo + ":" + field1.FieldId);
                        if (editText != null) {
                            editText.setText(data.getStringExtra("valueColumn"));
                            formRendererHelper.updateFieldsWithDatasetToken(v, data, field1, addedFields,
                                    datasetColumnValues, true, rowNo);
                            updateDB(field);
                        }
                    }
                    break;
                // File chosen
                case 1001:
                    if (resultCode != RESULT_OK) {
                        break;
                    }
                    filePath = data.getStringExtra("path");
                    // The row shows the picked file's own name; the copy made below stores a
                    // timestamped name in AnswerFile.
                    updateScreenWithFileContent(filePath, null, currentFieldID, currentRowNo);
                    break;
                // Photo taken with the camera
                case 104:
                    if (resultCode == RESULT_OK) {
                        // mCameraUri must have been set when the camera was launched; the photo is
                        // compressed in place before it is copied below.
                        filePath = mCameraUri.getPath();
                        images.add(filePath);
                        Shared.compressAndWriteImageToExternalStorage(this, new File(filePath), true);
                    }
                    break;
                case 105:
                    if (resultCode == RESULT_OK) {
                        filePath = Utils.getRealPathFromURI(getBaseContext(), data.getData());
                    }
                    break;
                // Several images chosen from the gallery
                case 101:
                    if (resultCode == RESULT_OK) {
                        ArrayList<Uri> list = data.getParcelableArrayListExtra("intent_path");
                        if (list != null) {
                            for (Uri uri : list) {
                                images.add(Utils.getRealPathFromURI(getBaseContext(), uri));
                            }
                        }
                        // Multi-image picks leave filePath empty; the single-file name built below
                        // is then just the timestamp and "_", and is never used for these codes.
                        filePath = "";
                    }
                    break;
                case 103:
                    if (resultCode == RESULT_OK) {
                        filePath = Utils.getRealPathFromURI(getBaseContext(), data.getData());
                    }
                    break;
                case 102:
                    if (resultCode == RESULT_OK)
                        filePath = Utils.getRealPathFromURI(getBaseContext(), data.getData());
                    break;
                // Audio recording
                case 106:
                    if (resultCode == RESULT_OK)
                        filePath = audioFilePath;
                    break;
                // Location chosen on the map
                case 107:
                    if (data != null) {
                        double longitude = data.getDoubleExtra("longitude", 0);
                        double latitude = data.getDoubleExtra("latitude", 0);
                        String address = data.getStringExtra("address");
                        // Stored as "longitude;latitude;address"; renderMapDetails splits on ';'
                        // and fills the views only with exactly three parts, so an address
                        // containing ';' shows as blank on reload.
                        field.AnswerText = String.valueOf(longitude) + ";" + String.valueOf(latitude) + ";" + address;
                        updateDB(field);
                        ((TextView) currentLatitudeView).setText(String.valueOf(latitude));
                        ((TextView) currentLongitudeView).setText(String.valueOf(longitude));
                        ((TextView) currentAddressView).setText(address);
                    }
                    break;
            }

            // Only the file request codes with RESULT_OK go on to the copy below; 107, 110 and
            // cancelled picks stop here.
            if (resultCode != RESULT_OK || !listproperty.contains(requestCode)) {
                return;
            }
            String targetPath;
            File yourFile;
            String newFilePath = "";
            // functionType 8 keeps files under "Incomplete Forms/<formLiteID>/", every other type
            // under "Temp Forms/"; only the Temp Forms folder is created here if absent.
            if (functionType != 8) {
                targetPath = getFilesDir() + "/Temp Forms/";
                File finalPath = new File(targetPath);
                if (!finalPath.exists()) {
                    finalPath.mkdir();
                }
                // The copy name is the current time in milliseconds plus the source base name,
                // e.g. "/sdcard/x.mp4" becomes "1234567890123_x.mp4".
                yourFile = new File(targetPath + (new Date()).getTime() + "_" + filePath.substring(filePath.lastIndexOf('/') + 1));

            } else {
                targetPath = getFilesDir() + "/Incomplete Forms/" +
                        formLiteID + "/";
                yourFile = new File(targetPath + (new Date()).getTime() + "_" + filePath.substring(filePath.lastIndexOf('/') + 1));
            }

            try {
                switch (requestCode) {
                    case 104:
                    case 101:
                        StringBuilder oldGalleryImages = new StringBuilder();
                        for (int i = 0; i < images.size(); i++) {
                            File tempSrcFile = new File(images.get(i));
                            // Each image gets its own timestamp; two sources with the same base
                            // name copied within one millisecond map to the same target.
                            File tempYourFile = new File(targetPath + (new Date()).getTime() + "_" + images.get(i).substring(images.get(i).lastIndexOf('/') + 1));
                            // images is rewritten to the copied paths, so ImageHelper shows the
                            // copies in the form folder, not the picked originals.
                            images.set(i, Shared.copyFile(tempSrcFile, tempYourFile));
                            oldGalleryImages.append(tempYourFile.getPath().substring(tempYourFile.getPath().lastIndexOf('/') + 1)).append(",");
                            // Camera originals are deleted once copied; gallery sources are left
                            // in place.
                            if (requestCode == 104) {
                                tempSrcFile.delete();
                            }
                        }
                        // Camera and gallery picks append to the existing list: "a.jpg" plus new
                        // "b.jpg,c.jpg" gives "a.jpg,b.jpg,c.jpg", whereas the 9001 result
                        // replaces the whole list.
                        if (!TextUtils.isEmpty(field.AnswerFile)) {
                            field.AnswerFile = field.AnswerFile + ",";
                        }
                        field.AnswerFile = field.AnswerFile + (oldGalleryImages.replace(oldGalleryImages.lastIndexOf(","), oldGalleryImages.length(), "").toString());
                        updateDB(field);
                        imageHelper = new ImageHelper(this, Integer.valueOf(field.FieldId), images, this, functionType,
                                false, field.TableRowNo);
                        imageHelper.updateScreenWithImageContent(field, targetPath, null);
                        // updateDB already ran for this path, so the shared save and render below
                        // are skipped.
                        return;
                    default:
                        newFilePath = Shared.copyFile(new File(filePath), yourFile);
                        field.AnswerFile = newFilePath.substring(newFilePath.lastIndexOf('/') + 1);
                }

                switch (requestCode) {
                    case 102:
                    case 103:
                    case 105:
                    case 106:
                        // 1001 was rendered in the switch above and 104/101 returned earlier, so
                        // only these codes get an audio/video row.
                        updateScreenWithAudioVideoContent(newFilePath, null, currentFieldID, currentRowNo);
                        break;
                }

                updateDB(field);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * FieldId is held as text and parsed for each entry; the first entry matching both id and row
     * wins.
     */
    private FormFields getFormFields(int fieldID, int rowNo) {
        FormFields field = null;
        for (FormFields c : addedFields) {
            if (Integer.valueOf(c.FieldId) == fieldID && c.TableRowNo == rowNo) {
                field = c;
                break;
            }
        }
        return field;
    }

    private void deleteChilds(FormFields formFields) {
        formFields.AnswerFile = "";
        formFields.size = "";
        updateDB(formFields);
        ViewGroup parent = getFieldParent(formFields);
        if (parent != null && parent.getChildCount() >= 2) {
            parent.removeViewAt(2);
        } else {
            parent.removeViewAt(1);
        }
    }

    private ViewGroup getFieldParent(FormFields field) {
        return (LinearLayout) tableLayout.findViewWithTag(field.TableRowNo + ":" + field.FieldId);
    }


    /**
     * Shows the copied audio or video file as a named button with a delete icon; a null container
     * means reuse the current one.
     */
    private void updateScreenWithAudioVideoContent(String fullPath, LinearLayout currentMediaContainer, int screenFieldID, int screenRowNo) {
        String filePath = fullPath.substring(fullPath.lastIndexOf('/') + 1);
        if (currentMediaContainer == null) {
            // Only one audio/video row is kept: an earlier one at index 2 is removed, and the
            // first two children stay.
            if (this.currentMediaContainer.getChildCount() > 2) {
                this.currentMediaContainer.removeViewAt(2);
            }
        } else {
            this.currentMediaContainer = currentMediaContainer;
        }
        int padding = (int) (10 * density);
        LinearLayout audioVideoContainer = new LinearLayout(this);
        // Tag is "fieldID|rowNo|fullPath"; the click handlers split it on '|', so the three parts
        // must stay in this order.
        String tag = screenFieldID + "|" + screenRowNo + "|";
        audioVideoContainer.setTag(functionType == 8 ? tag + getFilesDir() + "/Incomplete Forms/" +
                formLiteID + "/" + filePath : tag + getFilesDir() + "/Temp Forms/" + filePath);
        LinearLayout.LayoutParams paramsAudioImageContainer =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        audioVideoContainer.setOrientation(LinearLayout.HORIZONTAL);
        audioVideoContainer.setLayoutParams(paramsAudioImageContainer);
        Button button = new Button(this);
        button.setText(filePath);
        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(mediaSize,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsButton.gravity = Gravity.CENTER_VERTICAL;
        paramsButton.leftMargin = padding;
        button.setLayoutParams(paramsButton);

        ImageView deleteTrash = new ImageView(this);
        deleteTrash.setImageResource(android.R.drawable.ic_delete);
        deleteTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletedSelectedImage(v);
            }
        });

        LinearLayout.LayoutParams paramsDelete = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsDelete.leftMargin = padding;
        paramsDelete.rightMargin = padding;
        paramsDelete.gravity = Gravity.CENTER_VERTICAL;
        deleteTrash.setLayoutParams(paramsDelete);

        audioVideoContainer.addView(button);
        audioVideoContainer.addView(deleteTrash);

        this.currentMediaContainer.addView(audioVideoContainer);
    }

    private void updateScreenWithFileContent(String fullPath, LinearLayout currentMediaContainer, int screenFieldID, int screenRowNo) {
        String filePath = fullPath.substring(fullPath.lastIndexOf('/') + 1);
        if (currentMediaContainer == null) {
            // As with audio/video, a previous file row at index 1 is replaced rather than added
            // to.
            if (this.currentMediaContainer.getChildCount() > 1) {
                this.currentMediaContainer.removeViewAt(1);
            }
        } else {
            this.currentMediaContainer = currentMediaContainer;
        }
        LinearLayout fileContainer = new LinearLayout(this);
        LinearLayout.LayoutParams paramsFileAudioContainer =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fileContainer.setOrientation(LinearLayout.HORIZONTAL);
        fileContainer.setLayoutParams(paramsFileAudioContainer);

        // Image File
        ImageView imageFile = new ImageView(this);
        String extn = fullPath.substring(fullPath.lastIndexOf('.') + 1).toLowerCase();
        // The icon is the drawable named after the lowercased extension, e.g. "Report.PDF" looks
        // up "pdf"; with no such drawable getIdentifier returns 0.
        imageFile.setImageResource(getResources().getIdentifier(extn, "drawable", getPackageName()));
        LinearLayout.LayoutParams paramsImageFile = new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT);

        paramsImageFile.leftMargin = 20;
        imageFile.setLayoutParams(paramsImageFile);

        // Delete button
        ImageView deleteTrash = new ImageView(this);
        // Same "fieldID|rowNo|fullPath" layout; the handler below reads temp[2] as the file to
        // delete.
        String tag = screenFieldID + "|" + screenRowNo + "|";
        deleteTrash.setTag(functionType == 8 ? tag + getFilesDir() +
                "/Incomplete Forms/" + formLiteID + "/" + filePath : tag + getFilesDir() + "/Temp Forms/" + filePath);
        deleteTrash.setImageResource(android.R.drawable.ic_delete);
        LinearLayout.LayoutParams paramsDelete = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsDelete.leftMargin = 20;
        paramsDelete.gravity = Gravity.CENTER_VERTICAL;
        deleteTrash.setLayoutParams(paramsDelete);

        deleteTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] temp = ((String) v.getTag()).split("\\|");
                // The file is removed from disk only when functionType isn't 8; the answer is
                // cleared either way.
                if (functionType != 8) {
                    File deleteFile = new File(temp[2]);
                    if (deleteFile.exists()) {
                        deleteFile.delete();
                    }
                }
                for (FormFields c : addedFields) {
                    if (c.FieldId.equals(temp[0]) && Integer.valueOf(temp[1]) == c.TableRowNo) {
                        c.AnswerFile = "";
                        updateDB(c);
                        break;
                    }
                }

                // Remove the file Container
                LinearLayout parent = (LinearLayout) v.getParent().getParent();
                if (parent.getChildCount() > 1)
                    parent.removeViewAt(1);
            }
        });

        // Text View

        UICustomTextView textView = new UICustomTextView(getBaseContext(), true);
        textView.setLayoutParams(paramsDelete);
        textView.setText(filePath);

        fileContainer.addView(imageFile);
        fileContainer.addView(textView);
        fileContainer.addView(deleteTrash);

        this.currentMediaContainer.addView(fileContainer);
    }

    /**
     * Builds one row's location cell: longitude, latitude and address text views plus map and
     * clear buttons.
     */
    private ViewGroup renderMapDetails(final int fieldID, final int rowNo, String value) {
        final LinearLayout mapContainerLayout = new LinearLayout(this);
        // Tag "rowNo:fieldID" is the key getFieldParent and deletedSelectedImage use to find this
        // row.
        mapContainerLayout.setTag(rowNo + ":" + fieldID);
        mapContainerLayout.setOrientation(LinearLayout.HORIZONTAL);
        mapContainerLayout.setLayoutParams(paramsMap);

        LinearLayout mapDetailsLayout = new LinearLayout(this);

        LinearLayout longitudeLayout = new LinearLayout(this);
        UICustomTextView txt_longitude_label = new UICustomTextView(this);
        UICustomTextView txt_longitude = new UICustomTextView(this, true);
        txt_longitude_label.setText(getResources().getString(R.string.lbl_longitude));
        longitudeLayout.addView(txt_longitude_label);
        longitudeLayout.addView(txt_longitude);

        mapDetailsLayout.addView(longitudeLayout);

        LinearLayout latitudeLayout = new LinearLayout(this);
        UICustomTextView txt_latitude_label = new UICustomTextView(this);
        final UICustomTextView txt_latitude = new UICustomTextView(this, true);
        txt_latitude_label.setText(getResources().getString(R.string.lbl_latitude));

        latitudeLayout.addView(txt_latitude_label);
        latitudeLayout.addView(txt_latitude);

        mapDetailsLayout.addView(latitudeLayout);

        LinearLayout addressLayout = new LinearLayout(this);
        UICustomTextView txt_location_label = new UICustomTextView(this);
        UICustomTextView txt_location = new UICustomTextView(this, true);
        txt_location_label.setText(getResources().getString(R.string.lbl_location));

        addressLayout.addView(txt_location_label);
        addressLayout.addView(txt_location);

        mapDetailsLayout.addView(addressLayout);
        mapContainerLayout.addView(mapDetailsLayout);

        // Buttons
        LinearLayout btnLayout = new LinearLayout(this);
        paramsWrapWrap.gravity = Gravity.CENTER_VERTICAL;
        // density is cast before multiplying, so 2.75 gives a margin of 20; paramsWrapWrap is a
        // shared field, so this change applies to every view using it.
        paramsWrapWrap.leftMargin = (int) density * 10;
        btnLayout.setLayoutParams(paramsWrapWrap);

        ImageView mapButton = new ImageView(this);
        mapButton.setImageDrawable(ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_map));
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remembers this row's text views so the 107 result writes the chosen location
                // into the row that opened the map.
                currentLatitudeView = txt_latitude;
                currentLongitudeView = txt_longitude;
                currentAddressView = txt_location;

                Intent intent = new Intent(getBaseContext(), FormMapActivity.class);
                intent.putExtra("fieldID", fieldID);
                intent.putExtra("rowNo", rowNo);
                startActivityForResult(intent, 107);
            }
        });
        btnLayout.addView(mapButton);

        ImageView deleteImage = new ImageView(this);
        // Tag "fieldID|rowNo" lets the clear handler find the field; clearing empties AnswerText
        // but leaves files alone.
        deleteImage.setTag(fieldID + "|" + rowNo);
        deleteImage.setImageResource(android.R.drawable.ic_delete);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_latitude.setText("");
                txt_longitude.setText("");
                txt_location.setText("");
                String[] tag = ((String) v.getTag()).split("\\|");
                for (FormFields c : addedFields) {
                    if (c.FieldId.equals(tag[0]) && Integer.valueOf(tag[1]) == c.TableRowNo) {
                        c.AnswerText = "";
                        updateDB(c);
                        break;
                    }
                }
            }
        });
        // value must not be null; an empty string leaves the three text views blank.
        if (!value.isEmpty()) {
            String[] result = value.split(";");
            if (result.length == 3) {
                txt_longitude.setText(result[0]);
                txt_latitude.setText(result[1]);
                txt_location.setText(result[2]);
            }
        }
        btnLayout.addView(deleteImage);

        mapContainerLayout.addView(btnLayout);
        return mapContainerLayout;
    }

    //Grid Image Delete
    @Override
    public void onClick(View v) {
        // Tag is "type:rowNo"; type 114 previews the picture of the field whose FieldId equals the
        // view id in that row, any other type asks to delete.
        String[] temp = v.getTag().toString().split(":");
        int ftype = Integer.valueOf(temp[0]);
        int  rowNo = Integer.valueOf(temp[1]);
        switch (ftype) {
            case 114:
                int id = v.getId();
                for (FormFields field : addedFields) {
                    if (field.FieldId.equals(String.valueOf(id))) {
                        if (field.TableRowNo == rowNo) {
                            FormHelper.previewPictureField(this, field, String.valueOf(formLiteID));
                            break;
                        }
                    }
                }
                break;
            default:
                deletedSelectedImage(v);
        }
    }

    private void deletedSelectedImage(View v) {
        // Field updates run off the main thread; the view removal and dialog dismissal are posted
        // back to the main looper.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        // The grandparent carries the "rowNo:fieldID" tag; the parent is the container that gets
        // emptied.
        final LinearLayout ln_container = (LinearLayout) v.getParent().getParent();
        final ViewGroup ln_image_delete_container = (ViewGroup) v.getParent();
        MaterialDialog.Builder dialog = Shared.getDialog(this,
                getString(R.string.msg_delete_all_files),
                getString(R.string.lbl_confirm_delete));

        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                final UICustomProgressDialog progressBar = Shared.getProgressDialog(dialog.getContext(),
                        getString(R.string.msg_loading), false);
                progressBar.show();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Row number comes first in this tag, so tag[0] is the row and tag[1] the
                        // field id.
                        String[] tag = ((String) ln_container.getTag()).split(":");
                        for (FormFields field : addedFields) {
                            if (field.FieldId.equals(tag[1]) && Integer.valueOf(tag[0]) == field.TableRowNo) {
                                field.size = "";
                                // Only for functionType 8 are the listed names removed from disk,
                                // and only from Temp Forms.
                                if (functionType == 8) {
                                    for (String filename : field.AnswerFile.split(",")) {
                                        File deleteFile = new File(getFilesDir() + "/Temp Forms/" + filename);
                                        if (deleteFile.exists()) {
                                            deleteFile.delete();
                                        }
                                    }
                                }
                                field.AnswerFile = "";
                                updateDB(field);
                                break;
                            }
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ln_image_delete_container.removeAllViews();
                                progressBar.dismiss();
                            }
                        });
                    }
                });
            }
        });
        dialog.show();
    }
}
