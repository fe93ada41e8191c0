package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;
import java.util.ArrayList;
import java.util.Arrays;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Grid form screen. Every input handler finds the FormFields entry by field id plus table row,
 * writes the answer into it, saves it with updateDB and then runs triggerLogicWorkout for that
 * row.
 */
public class GridActivity extends BaseActivity implements AdapterView.OnItemSelectedListener,
        SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, ImageClickListener {

    String audioFilePath;
    /**
     * Starts null and is iterated by every change handler, so it must be filled before any
     * listener can fire.
     */
    private ArrayList<FormFields> addedFields = null;
    private String callPhoneNumber;

    private LinearLayout.LayoutParams paramsWrapCentre;
    private Uri mCameraUri;
    private Context mContext;

    @Override
    public void onCheckedChanged(CompoundButton check, boolean arg1) {

        // handle checkbox selection states
        if (check instanceof CheckBox) {
            // A checkbox sits in an inner row layout whose parent is the field container, which
            // carries the field id and the "row:id" tag.
            LinearLayout container = (LinearLayout) check.getParent().getParent();
            if (container != null) {

                int viewId = container.getId();
                // Tags have the form "tableRowNo:viewId". A tag whose first part is not numeric
                // throws NumberFormatException.
                int tableRowNo = Integer.valueOf(container.getTag().toString().split(":")[0]);

                for (FormFields field : addedFields) {

                    // The same FieldId repeats in each grid row, so the table row number is needed
                    // to pick the right entry.
                    if (Integer.valueOf(field.FieldId) == viewId && field.TableRowNo == tableRowNo) {

                        // Only an AllowableAnswer of "true" (in any case) means multi-select. Null
                        // or any other text falls through to single-select.
                        if (Boolean.valueOf(field.AllowableAnswer)) {
                            // multi select answer
                            StringBuilder answerPresentation = new StringBuilder();
                            StringBuilder answer = new StringBuilder();
                            String[] answerOptions = field.AllowableAnswerText.split(";");
                            // The limit keeps trailing empty codes. Options "A;B;C" with key "1;;"
                            // give codes ["1","",""]; without the limit this would be ["1"].
                            String[] answerOptionsCodes = field.AllowableAnswerKey.split(";", answerOptions.length);
                            String presentationSeparator = "";
                            String separator = "";

                            for (int ii = 0; ii < container.getChildCount(); ii++) {

                                View view = container.getChildAt(ii);

                                if (view instanceof LinearLayout) {
                                    LinearLayout inner = (LinearLayout) view;
                                    for (int jj = 0; jj < inner.getChildCount(); jj++) {
                                        // Every child of an inner row must be a CheckBox, or the
                                        // cast throws.
                                        CheckBox cb = (CheckBox) inner.getChildAt(jj);
                                        if (cb.isChecked()) {
                                            String caption = cb.getText().toString();
                                            answerPresentation.append(presentationSeparator).append(caption);
                                            // Separators are set only after the first append, so
                                            // neither string starts with ";". With A and C checked
                                            // and codes "1;;3", display is "A;C" and answer is
                                            // "1;3".
                                            presentationSeparator = ";";

                                            // Matching is by caption text. Duplicate captions
                                            // resolve to the first one. A caption not among the
                                            // options shows in the display string but adds nothing
                                            // to the answer.
                                            int idx = Arrays.asList(answerOptions).indexOf(caption);
                                            if (idx > -1) {
                                                // no code for this option, so the caption is used
                                                if (answerOptionsCodes[idx].isEmpty()) {
                                                    answer.append(separator).append(caption);
                                                } else {
                                                    answer.append(separator).append(answerOptionsCodes[idx]);
                                                }
                                                separator = ";";
                                            }
                                        }
                                    }
                                }
                            }
                            field.AnswerDisplay = answerPresentation.toString();
                            field.AnswerText = answer.toString();
                        } else {
                            // single select answer
                            field.AnswerDisplay = String.valueOf(check.isChecked());
                        }

                        updateDB(field);
                        triggerLogicWorkout(tableRowNo);

                        // Only the first matching field is updated.
                        break; // exit from for loop
                    }
                }
            }
        } else if (check instanceof ToggleButton) {
            // A toggle's direct parent is the field container.
            LinearLayout toggle = (LinearLayout) check.getParent();

            if (toggle != null) {

                int viewId = toggle.getId();
                int tableRowNo = Integer.valueOf(toggle.getTag().toString().split(":")[0]);

                for (FormFields field : addedFields) {

                    if (Integer.valueOf(field.FieldId) == viewId && field.TableRowNo == tableRowNo) {

                        // The answer is stored in both text and numeric form.
                        if (arg1) {
                            field.AnswerText = "true";
                            field.AnswerNumeric = "1";
                        } else {
                            field.AnswerText = "false";
                            field.AnswerNumeric = "0";
                        }

                        updateDB(field);
                        triggerLogicWorkout(tableRowNo);
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup rGroup, int arg1) {

        // The field id comes from the tag's second part, not from the group's view id.
        String tag = rGroup.getTag().toString();
        String[] splitData = tag.split(":");
        int tableRowNo = Integer.valueOf(splitData[0]);
        int viewId = Integer.valueOf(splitData[1]);
        // Detached so that clearCheck and setChecked below do not re-enter this handler. It is
        // reattached before triggerLogicWorkout.
        rGroup.setOnCheckedChangeListener(null);

        for (FormFields field : addedFields) {

            if (Integer.valueOf(field.FieldId) == viewId && field.TableRowNo == tableRowNo) {

                field.AllowableAnswerText.split(";");

                // is set to -1 if a radio button in RadioGroup is not selected.
                int selectedId = rGroup.getCheckedRadioButtonId();

                // clear all selected radio buttons
                rGroup.clearCheck();

                // selectedId was read before clearCheck, which resets the checked id to -1.
                for (int ii = 0; ii < rGroup.getChildCount(); ii++) {

                    // Every child of the group must be a RadioButton, or the cast throws.
                    RadioButton btn = (RadioButton) rGroup.getChildAt(ii);

                    if (btn != null) {
                        if (btn.getId() != selectedId) {
                            // radio button not selected
                            btn.setChecked(false);
                        } else {
                            // selected radio button
                            btn.setChecked(true);
                            field.AnswerDisplay = btn.getText().toString();

                            String[] answerOptionsText = field.AllowableAnswerText.split(";");
                            String[] answerOptionsKey = field.AllowableAnswerKey.split(";");
                            // Keys fall back to the captions only when the key splits into no
                            // entries, as with a key of ";;".
                            if (answerOptionsKey != null && answerOptionsKey.length == 0) {
                                answerOptionsKey = answerOptionsText;
                            }

                            // find index in answer options
                            int idx = Arrays.asList(answerOptionsText).indexOf(field.AnswerDisplay);
                            // If the caption is not among the options, AnswerText keeps its
                            // previous value.
                            if (idx > -1) {
                                field.AnswerText = answerOptionsKey[idx];
                            }
                        }
                    }
                }

                updateDB(field);
                rGroup.setOnCheckedChangeListener(this);
                triggerLogicWorkout(tableRowNo);
                break;
            }
        }
    }

    private void requestCapturePhoto() {

        // A limit of 0 means no more attachments may be added.
        if (getLimit() == 0) {
            Shared.showAttachmentLimitReachedDialog(getContext(), getString(R.string.msg_img_selec_limit_reached), "Limit exceed!");
        } else {
            Intent capturePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Kept in a field so the result handler can locate the photo, which the camera writes
            // to this URI.
            mCameraUri = Shared.getOutputMediaFileUri(getBaseContext(), 1);
            capturePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            // Request code 104 must match the one checked when the result returns.
            startActivityForResult(capturePhotoIntent, 104);
        }
    }

    private void requestCaptureVideo() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Request code 105 identifies the video result.
        startActivityForResult(takeVideoIntent, 105);
    }

    private void requestRecordingAudio() {
        audioFilePath = Shared.requestRecordingAudio(this);
    }

    public void requestCall() {
        if (Shared.isCallAvailable(this)) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // callPhoneNumber is set by the phone field's click handler just before this call.
            callIntent.setData(Uri.parse(String.format("tel:%1$s", callPhoneNumber)));
            RuntimePermissions permission = new RuntimePermissions(this);
            if (permission.canAccessFeature(RuntimePermissions.CALL_PERM)) {
                startActivity(callIntent);
            } else {
                PrefsHelper.setMediaIntent(true);
                // Request code 1238 identifies this permission result.
                permission.requestPermission(RuntimePermissions.CALL_PERMS, 1238);
            }
        } else {
            Shared.MsgDialog(this, getString(R.string.msg_cannot_make_call_tablet), getString(R.string.lbl_phone_call_error));
        }
    }

    @SuppressWarnings("ConstantConditions")
    private View renderPhoneField(final int viewId, int vId, int tableRowNo, final FormFields field) {

        LinearLayout view = new LinearLayout(mContext);
        // Uses the same "tableRowNo:viewId" format that the change handlers parse.
        view.setTag(tableRowNo + ":" + viewId);
        view.setId(viewId);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setLayoutParams(paramsWrapCentre);
        view.setPadding(20, 20, 20, 20);

        ImageView imgField = new ImageView(mContext);
        imgField.setTag(vId);
        imgField.setImageResource(R.drawable.pelteza_phone);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgParams.setMargins(0, 0, 20, 0);
        imgField.setLayoutParams(imgParams);

        imgField.setClickable(true);
        imgField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so the current answer is dialled.
                callPhoneNumber = field.AnswerText;
                requestCall();
            }
        });

        UICustomTextView txtField = new UICustomTextView(GridActivity.this, true);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        txtField.setTag("lbl_phone_" + viewId);
        txtField.setGravity(Gravity.CENTER);
        txtField.setLayoutParams(textParams);
        txtField.setText(field.AnswerText);

        view.addView(imgField);
        view.addView(txtField);

        return view;
    }

    /*
    * Render url field
    *
    * role:     user interface
    * input:    view id, image tag, table row number and field object
    * output:   Linear layout object
    *
    * */

    @SuppressWarnings("ConstantConditions")
    private View renderUrlFields(int voilaId, int vId, int tableRowNo, final FormFields field) {

        final LinearLayout view = new LinearLayout(mContext);
        view.setTag(tableRowNo + ":" + voilaId);
        view.setId(voilaId);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setLayoutParams(paramsWrapCentre);
        view.setPadding(10, 10, 10, 10);

        ImageView imgField = new ImageView(mContext);
        imgField.setTag(vId);
        imgField.setImageResource(R.drawable.links);

        LinearLayout linearLayoutInner = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutInner.setOrientation(LinearLayout.VERTICAL);
        linearLayoutInner.setLayoutParams(params);
        linearLayoutInner.addView(imgField);

        UICustomTextView txtField = new UICustomTextView(GridActivity.this, true);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        txtField.setTag("lbl_hyperlink_" + voilaId);
        txtField.setGravity(Gravity.CENTER);
        txtField.setLayoutParams(textParams);
        txtField.setText(field.AnswerText);

        view.addView(linearLayoutInner);
        view.addView(txtField);

        view.setClickable(true);
        view.setBackgroundResource(R.drawable.pelteza_image_btn);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both a connection and a valid URL are needed to open the link.
                if (Utils.isOnline(mContext) && URLUtil.isValidUrl(field.AnswerText)) {
                    if (field.isUrlEmbedded()) {
                        //opens inside of the app
                        Bundle bundle = new Bundle();
                        bundle.putInt("viewerType", 4);
                        bundle.putString("url", field.AnswerText);
                        Intent viewIntent = new Intent(mContext, FullScreenViewerActivity.class);
                        viewIntent.putExtras(bundle);
                        startActivity(viewIntent);

                    } else {
                        // open link using a web browser
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(field.AnswerText));
                        startActivity(viewIntent);
                    }
                } else {
                    // An invalid URL is reported even when offline. The no-internet toast appears
                    // only for a valid URL.
                    if (!URLUtil.isValidUrl(field.AnswerText)) {
                        Shared.MsgDialog(mContext,
                                getString(R.string.msg_invalid_url),
                                getString(R.string.lbl_invalid_url));
                    } else {
                        Toast.makeText(mContext,
                                getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        return view;
    }


}
