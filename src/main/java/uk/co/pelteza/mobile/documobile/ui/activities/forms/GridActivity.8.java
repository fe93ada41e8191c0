package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.ImageHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.ui.activities.OfflineDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class GridActivity extends BaseActivity
        implements AdapterView.OnItemSelectedListener,
        SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener,
        OnClickListener, RadioGroup.OnCheckedChangeListener,
        ImageClickListener {

    private LinearLayout ln_container;
    private LayoutParams paramsMedia, paramsSignature, paramsWrapWrap;
    private int currentFieldID, currentRowNo;
    private float density;
    private int tableRowNo = 0;
    private Context mContext;
    private int boxSize;
    private LinearLayout currentMediaContainer;
    private int functionType;
    private long formLiteID;
    private ArrayList<FormFields> addedFields;
    boolean isRequestPermissionCalled = false;

    /**
     * Builds one horizontal row for a media field: a capture button (captureTag 104 photo, 105
     * video, 106 audio, 107 offline documents) and, unless hidden, a select button (selectTag 101
     * photo, 102 video, 103 audio). It then shows any saved answer files. answerFile must not be
     * null, because isEmpty is called on it.
     */
    private View renderMediaBoxes(final int fieldID, final int captureTag,
                                  final int selectTag, String answerFile,
                                  final int rowNo) {

        LinearLayout captureSelectContainer = new LinearLayout(this);
        // The "rowNo:fieldID" tag identifies the row, e.g. row 2 of field 15 gives "2:15".
        captureSelectContainer.setTag(rowNo + ":" + fieldID);
        captureSelectContainer.setOrientation(LinearLayout.HORIZONTAL);
        captureSelectContainer.setLayoutParams(paramsMedia);
        // This local alias shadows the ln_container field, which renderSignatureContainer
        // reassigns. The click listeners below must keep this row's container, not whichever one
        // the field last pointed at.
        final LinearLayout ln_container = captureSelectContainer;

        LinearLayout ln_capture = new LinearLayout(this);
        // This local also shadows the field of the same name. The field instance is shared and
        // gets margins and gravity set in renderSignatureContainer, so it is not reused here.
        LayoutParams paramsWrapWrap = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ln_capture.setTag(captureTag);
        ln_capture.setBackgroundResource(R.drawable.pelteza_menu_icon);
        ln_capture.setClickable(true);
        ln_capture.setOrientation(LinearLayout.VERTICAL);
        ln_capture.setPadding(20, 20, 20, 20);
        ln_capture.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This must run before getLimit, which looks up the field by currentFieldID and
                // currentRowNo.
                setCurrentMediaValues(fieldID, rowNo, ln_container);
                RuntimePermissions rp = new RuntimePermissions(mContext);
                switch (captureTag) {

                    case 104:
                        // Get Actual image count for Capture Image option
                        if (getLimit() == 0) {
                            Shared.showAttachmentLimitReachedDialog(getContext(),
                                    getString(R.string.msg_img_selec_limit_reached),"Limit exceed!");
                        } else {
                            // Check for camera permission and capture image
                            if (rp.canAccessFeature(RuntimePermissions.CAMERA_PERM)
                                    && rp.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_IMAGE)) {
                                requestCapturePhoto();
                            } else {
                                // Each media type uses its own request code (1235, 1236, 1237), so
                                // the permission result can tell which capture was asked for.
                                isRequestPermissionCalled = true;
                                rp.requestPermission(RuntimePermissions.CAMERA_PERMS, 1235);
                            }
                        }
                        break;

                    case 105:

                        // Check for camera permission and capture video
                        if (rp.canAccessFeature(RuntimePermissions.CAMERA_PERM)
                                && rp.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_VIDEO)) {
                            requestCaptureVideo();
                        } else {
                            isRequestPermissionCalled = true;
                            rp.requestPermission(RuntimePermissions.CAMERA_PERMS, 1236);
                        }

                        break;

                    case 106:
                        if (rp.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM)
                                && rp.hasPermission(RuntimePermissions.Android13ReadPermissionType.READ_AUDIO)) {
                            requestRecordingAudio();
                        } else {
                            isRequestPermissionCalled = true;
                            rp.requestPermission(RuntimePermissions.RECORD_AUDIO_PERMS, 1237);
                        }
                        break;

                    case 107:
                        Intent intent = new Intent(getBaseContext(), OfflineDocumentsActivity.class);
                        intent.putExtra("fieldID", fieldID);
                        startActivityForResult(intent, 1001);
                        break;
                }

                // Only the three capture types set the media intent flag. The offline documents
                // picker does not.
                if (captureTag != 107) {
                    PrefsHelper.setMediaIntent(true);
                }
            }
        });
        ln_capture.setLayoutParams(paramsWrapWrap);
        ImageView img_capture = new ImageView(this);
        LayoutParams paramsimage = new LayoutParams(boxSize, boxSize);
        paramsimage.gravity = Gravity.CENTER;
        switch (captureTag) {
            case 104:
                img_capture.setImageResource(R.drawable.capture_photo);
                break;
            case 105:
                img_capture.setImageResource(R.drawable.record_video);
                break;
            case 106:
                img_capture.setImageResource(R.drawable.record_audio);
                break;
            case 107:
                img_capture.setImageResource(R.drawable.offlinedocs);
                break;
        }
        img_capture.setLayoutParams(paramsimage);
        UICustomTextView tv_capture = new UICustomTextView(this, true);
        LayoutParams paramsTV = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        switch (captureTag) {
            case 104:
                tv_capture.setText(R.string.lbl_capture_photo);
                break;
            case 105:
                tv_capture.setText(R.string.lbl_record_video);
                break;
            case 106:
                tv_capture.setText(R.string.lbl_record_audio);
                break;
            case 107:
                tv_capture.setText(R.string.lbl_offline_documents);
                break;
        }
        tv_capture.setGravity(Gravity.CENTER);
        tv_capture.setLayoutParams(paramsTV);
        ln_capture.addView(img_capture);
        ln_capture.addView(tv_capture);
        ln_container.addView(ln_capture);


        // The select button is left out when selectTag is 0 or negative, or when a job is loaded
        // and the hide flag for that media type is set.
        if ((selectTag == 101 && Shared.job != null && JobConstants.HIDE_FORM_PHOTO_SELECTION) ||
                (selectTag == 102 && Shared.job != null && JobConstants.HIDE_FORM_VIDEO_SELECTION) ||
                (selectTag == 103 && Shared.job != null && JobConstants.HIDE_FORM_AUDIO_SELECTION) ||
                selectTag <= 0) {
            // If select option hidden or not available dont do anything!
        } else {
            // Append select button
            LinearLayout ln_select = new LinearLayout(this);
            LayoutParams ln_selectParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            ln_select.setTag(selectTag);
            ln_select.setBackgroundResource(R.drawable.pelteza_menu_icon);
            ln_select.setClickable(true);
            ln_select.setOrientation(LinearLayout.VERTICAL);
            ln_select.setPadding(20, 20, 20, 20);
            ln_select.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    setCurrentMediaValues(fieldID, rowNo, ln_container);
                    RuntimePermissions.Android13ReadPermissionType action =
                            RuntimePermissions.Android13ReadPermissionType.NONE;
                    switch (selectTag) {
                        case 101:
                            action = RuntimePermissions.Android13ReadPermissionType.READ_IMAGE;
                            break;
                        case 102:
                            action = RuntimePermissions.Android13ReadPermissionType.READ_VIDEO;
                            break;
                        case 103:
                            action = RuntimePermissions.Android13ReadPermissionType.READ_AUDIO;
                            break;
                    }
                    RuntimePermissions rp = new RuntimePermissions(mContext);
                    if (!rp.canAccessFeature(RuntimePermissions.RECORD_AUDIO_PERM) && !rp.hasPermission(action)) {
                        isRequestPermissionCalled = true;
                    }

                    switch (selectTag) {
                        case 101:
                            // The current field and row were set just above, so the limit counts
                            // this row's images.
                            int limit = getLimit();
                            if (limit == 0) {
                                Shared.showAttachmentLimitReachedDialog(getContext(),
                                        getString(R.string.msg_img_selec_limit_reached),"Limit exceed!");

                            } else {
                                // The cast needs mContext to be a GridActivity, otherwise it
                                // throws ClassCastException.
                                FormHelper.selectMedia((GridActivity) mContext, rp, limit, 101);

                            }
                            break;
                        case 102:
                            FormHelper.selectMedia((GridActivity) mContext, rp, 102);
                            break;
                        case 103:
                            FormHelper.selectMedia((GridActivity) mContext, rp, 103);
                            break;
                    }

                    PrefsHelper.setMediaIntent(true);
                }
            });
            ln_selectParams.leftMargin = 20;
            ln_select.setLayoutParams(ln_selectParams);
            ImageView img_select = new ImageView(this);

            LayoutParams paramsswitchImage = new LayoutParams(boxSize, boxSize);
            paramsswitchImage.gravity = Gravity.CENTER;
            switch (selectTag) {
                case 101:
                    img_select.setImageResource(R.drawable.select_photo);
                    break;
                case 102:
                    img_select.setImageResource(R.drawable.select_video);
                    break;
                case 103:
                    img_select.setImageResource(R.drawable.select_video);
                    break;
            }
            img_select.setLayoutParams(paramsswitchImage);

            UICustomTextView tv_select = new UICustomTextView(this, true);

            switch (selectTag) {
                case 101:
                    tv_select.setText(R.string.lbl_select_photo);
                    break;
                case 102:
                    tv_select.setText(R.string.lbl_select_video);
                    break;
                case 103:
                    tv_select.setText(R.string.lbl_select_audio);
                    break;
            }
            tv_select.setGravity(Gravity.CENTER);
            tv_select.setLayoutParams(paramsTV);
            ln_select.addView(img_select);
            ln_select.addView(tv_select);
            ln_container.addView(ln_select);
        }

        if (!answerFile.isEmpty()) {
            String filesPath;
            // Answers are read from "Temp Forms/" unless functionType is 8. In that case they come
            // from "Incomplete Forms/<formLiteID>/".
            if (functionType != 8) {
                filesPath = (getFilesDir() + "/Temp Forms/");
            } else {
                filesPath = (getFilesDir() + "/Incomplete Forms/"
                        + formLiteID + "/");
            }

            if (selectTag == 101 || captureTag == 104) {
                // Add image content in view
                ArrayList<String> filesList = new ArrayList<String>();
                // AnswerFile holds comma-separated file names. For example, "a.jpg,b.jpg" becomes
                // two entries, each prefixed with filesPath.
                Collections.addAll(filesList, answerFile.split(","));
                for (int i = 0; i < filesList.size(); i++) {
                    filesList.set(i, filesPath + filesList.get(i));
                }

                ImageHelper imageHelper = new ImageHelper(getContext(), fieldID,
                        getImagePathList(fieldID, rowNo), this, functionType, true, rowNo);
                imageHelper.renderImageView(ln_container);
            } else if (captureTag == 107) {
                // Show docs
                updateScreenWithFileContent(filesPath + answerFile, ln_container, fieldID, rowNo);
            } else {
                // Show audio/video thumbnails here
                updateScreenWithAudioVideoContent(filesPath + answerFile, ln_container, fieldID, rowNo);
            }
        }

        return ln_container;
    }

    /**
     * Returns how many more images the current field and row may take: the multi-image maximum
     * minus the number of comma-separated names in AnswerFile. For example, a maximum of 5 with
     * "a.jpg,b.jpg" gives 3. A null or empty AnswerFile counts as 0.
     */
    private int getLimit() {
        int limit = 0;
        FormFields formFields = getFormFields(currentFieldID, currentRowNo);
        int actualImageCount = 0;
        if (!TextUtils.isEmpty(formFields.AnswerFile)) {
            actualImageCount = formFields.AnswerFile.split(",").length;
        }

        limit = CastletonApplication.getMultiImageCount() - actualImageCount;
        return limit;
    }

    private void setCurrentMediaValues(int currentFieldID, int currentRowNo, LinearLayout currentMediaContainer) {
        this.currentFieldID = currentFieldID;
        this.currentRowNo = currentRowNo;
        this.currentMediaContainer = currentMediaContainer;
    }

    /**
     * Builds the signature row: a tappable image that opens the signature dialog, plus a delete
     * icon. This reassigns the ln_container field. paramsSignature is one shared instance, so its
     * top margin applies to every view that uses it.
     */
    private LinearLayout renderSignatureContainer(final int fieldID,
                                                  String answerFile, final int rowNo) {
        ln_container = new UICustomLinearLayout(this);
        ((UICustomLinearLayout) ln_container).setDefaultTransparentBox();
        ln_container.setTag(rowNo + ":" + fieldID);
        ln_container.setOrientation(LinearLayout.HORIZONTAL);
        paramsSignature.topMargin = 5;
        ln_container.setPadding(5, 5, 5, 5);
        ln_container.setLayoutParams(paramsSignature);

        final ImageView img_signature = new ImageView(this);
        // The row number is stored on the view so the click listener can read it back.
        img_signature.setTag(rowNo);
        // Width 0 with weight 1 makes the image fill whatever width the delete icon leaves. The
        // height is 130 dp in pixels, e.g. 260 px at density 2.0.
        LayoutParams paramsImgSign = new LayoutParams(
                0, (int) (130 * density));
        paramsImgSign.weight = 1;
        img_signature.setLayoutParams(paramsImgSign);

        if (!answerFile.isEmpty()) {
            String filesPath;
            if (functionType != 8) {
                filesPath = (getFilesDir() + "/Temp Forms/" + answerFile);
            } else {
                filesPath = (getFilesDir() + "/Incomplete Forms/"
                        + formLiteID + "/" + answerFile);
            }

            // decodeFile returns null for a missing or unreadable file. The image is then left
            // empty, without the white background used for unanswered fields.
            Bitmap b = BitmapFactory.decodeFile(filesPath);
            if (b != null) {
                img_signature.setImageBitmap(b);
                img_signature.setScaleType(ScaleType.FIT_XY);
            }
        } else {
            img_signature.setBackgroundColor(Color.WHITE);
        }


        img_signature.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int rowNo = (Integer) v.getTag();
                DialogFragment dialogSign =
                        DialogSignature.newInstance(fieldID, rowNo, img_signature);
                dialogSign.show(getFragmentManager(), "dialogSignature");
                // This makes the dialog non-cancelable, so back or an outside tap will not close
                // it.
                dialogSign.setCancelable(false);
            }
        });

        ImageView img_delete = new ImageView(this);
        // The tag has the form "fieldID|tableRowNo|path", and the delete handler splits it apart.
        // If answerFile is empty, the path ends at the folder.
        String tag = fieldID + "|" + tableRowNo + "|";
        if (functionType == 8)
            tag += getFilesDir() + "/Incomplete Forms/"
                    + formLiteID + "/" + answerFile;// String built with FieldId|TableRowNo|File Path
        else {
            tag += getFilesDir() + "/Temp Forms/" + answerFile;
        }

        img_delete.setTag(tag);
        img_delete.setImageResource(android.R.drawable.ic_delete);
        img_delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The preview is cleared first, so the view shows no signature even if no stored
                // field matches.
                img_signature.setImageBitmap(null);
                img_signature.setBackgroundColor(Color.WHITE);

                String tag = (String) v.getTag();
                // The pipe must be escaped because split takes a regular expression.
                String[] elements = tag.split("\\|");
                // Files under "Incomplete Forms/" are left on disk. Only the answer stored in the
                // database is cleared.
                if (functionType != 8) {
                    // Delete file from Temp Forms folder while remove from addedFields array (in follows)
                    File mediaFile = new File(elements[2]);
                    if (mediaFile.exists()) {
                        mediaFile.delete();
                    }
                }

                // Only the first entry matching both FieldId and TableRowNo is cleared and saved.
                // Integer.valueOf throws if the middle part of the tag is not a number.
                for (FormFields formFields : addedFields) {

                    if (formFields.FieldId.equals(elements[0])
                            && Integer.valueOf(elements[1]).intValue() == formFields.TableRowNo) {
                        formFields.AnswerFile = "";
                        updateDB(formFields);
                        break;
                    }
                }
            }
        });

        // paramsWrapWrap is the shared field, so every signature row's delete icon uses this same
        // params instance.
        paramsWrapWrap.leftMargin = 20;
        paramsWrapWrap.rightMargin = 20;
        paramsWrapWrap.gravity = Gravity.CENTER_VERTICAL;
        img_delete.setLayoutParams(paramsWrapWrap);

        ln_container.addView(img_signature);
        ln_container.addView(img_delete);

        return ln_container;
    }

}
