/*
 * Builds and updates the dynamic parts of a form screen: it renders image, audio/video and
 * file-attachment previews into field containers, shows grid row counts with delete and
 * refresh-token buttons, and writes checkbox and toggle answers back into the FormFields list.
 * Most update methods accept a container, or when given null, find it by currentFieldID in the
 * table form dialog (if formDialog is set) or in the activity layout, and remove a stale child so
 * the new preview replaces the old one. Delete buttons carry tags with file paths, and their click
 * handlers clear AnswerFile and remove the matching views. Camera, video, audio and call requests
 * start platform intents, whose results return through the activity's result and permission
 * callbacks.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.ImageHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormCheckerHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Serves as the click, checked-change, location and network callback target for the form screen,
 * so the views it builds route their events back to the methods below.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener,
        Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview,
        ImageClickListener {

    /**
     * Shared by all instances because it is static, keyed by grid segment id, and holding the rows
     * added to that segment; updateGridSegmentWithSize reads its last entry to count rows.
     */
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<Integer, ArrayList<FormFields>>();
    public Form form;
    public int functionType;
    /**
     * View id of the field container being updated; it is used whenever an update method receives
     * a null container, so it must be set before such calls.
     */
    public int currentFieldID;
    public String callPhoneNumber;
    /**
     * Answer store for the form; handlers match entries by parsing FieldId and comparing it with a
     * view id.
     */
    public ArrayList<FormFields> formFields;
    /**
     * Set in requestCapturePhoto before the camera intent starts, so the camera writes the
     * full-size image to this Uri.
     */
    public Uri mCameraUri;
    /**
     * Chooses where a field container is looked up: true searches only the table form dialog's
     * view, false searches the activity layout first.
     */
    public boolean formDialog;
    /**
     * Iterated in onClick's confirm callback, so it must be non-null before a delete is confirmed.
     */
    public ArrayList<FormFields> formDialogFields;
    /**
     * Renders images in loadImage and must be assigned before loadImage is called.
     */
    ImageHelper imageHelper;

    /**
     * Static pixels-per-dp factor applied to margins, e.g. with a density of 2.0 a 10 dp margin
     * becomes 20 px.
     */
    private static float density;

    private Context context;
    /**
     * Pixel width of the audio/video name button, and the side length of the square attachment
     * icon.
     */
    private int mediaSize;

    /**
     * Holds the view that is searched when a field isn't in the activity layout or when formDialog
     * is set.
     */
    private MaterialDialog tableFormDialog;
    /**
     * Path returned by Shared.requestRecordingAudio, kept so the recording can be located after it
     * finishes.
     */
    String audioFilePath;

    /**
     * Renders an image field on screen without resizing it.
     */
    public void updateScreenWithImageContentWithoutResizing(int key, String filePath, LinearLayout viewContainer) {
        // ImageHelper expects a list of paths, so the single path is wrapped in a one-item list.
        ArrayList<String> filePaths = new ArrayList<String>();
        filePaths.add(filePath);
        // Builds a separate helper for this render, leaving the imageHelper field used by
        // loadImage unchanged.
        ImageHelper imagePickerTask = new ImageHelper(context, key, filePaths, this, this.functionType, false);
        imagePickerTask.renderImageView(viewContainer);
    }

    @Override
    public void loadImage(LinearLayout viewContainer, boolean resize) {
        // A null container means the caller wants the current field's container, so it is looked
        // up by currentFieldID.
        if (viewContainer == null) {
            if (formDialog) {
                viewContainer = tableFormDialog.getView().findViewById(this.currentFieldID);
            } else {
                viewContainer = findViewById(this.currentFieldID);
                if (viewContainer == null) {
                    // Falls back to the dialog view when the field isn't in the activity layout,
                    // such as a field shown inside the table dialog.
                    viewContainer = tableFormDialog.getView().findViewById(this.currentFieldID);
                }
            }
            // Only the child at index 2 is removed, so a previous preview is replaced rather than
            // stacked under the first two children; a passed-in container is never trimmed.
            if ((viewContainer != null) && viewContainer.getChildCount() > 2) {
                viewContainer.removeViewAt(2);
            }
        }
        imageHelper.renderImageView(viewContainer);
    }

    /**
     * Uses the same lookup order as loadImage: the dialog only when formDialog is set, otherwise
     * the activity layout and then the dialog.
     */
    private ViewGroup getFieldParent(int currentFieldID) {
        ViewGroup root;
        if (formDialog) {
            root = tableFormDialog.getView().findViewById(currentFieldID);
        } else {
            root = findViewById(currentFieldID);
            if (root == null) {
                root = tableFormDialog.getView().findViewById(currentFieldID);
            }
        }
        return root;
    }

    /**
     * Adds the audio/video file name and a delete button to the field's container.
     */
    public void updateScreenWithAudioVideoContent(String fileName, LinearLayout ln_audio_video_container) {

        // Keeps only the part after the last slash, e.g. "/data/x/clip.mp4" becomes "clip.mp4"; a
        // name without a slash is unchanged because lastIndexOf returns -1.
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        if (ln_audio_video_container == null) {
            if (formDialog) {
                ln_audio_video_container = tableFormDialog.getView().findViewById(this.currentFieldID);
            } else {
                // Unlike loadImage, there is no dialog fallback here, so a field that isn't found
                // gets nothing added because of the null check below.
                ln_audio_video_container = findViewById(this.currentFieldID);
            }
            if ((ln_audio_video_container != null) && ln_audio_video_container.getChildCount() > 2) {
                ln_audio_video_container.removeViewAt(2);
            }
        }
        if (ln_audio_video_container != null) {
            LinearLayout ln_filename_delete_container = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams_filename_delete_container = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            ln_filename_delete_container.setOrientation(LinearLayout.HORIZONTAL);
            ln_filename_delete_container.setLayoutParams(layoutParams_filename_delete_container);
            Button btn_thumbnail = new Button(this);
            btn_thumbnail.setText(fileName);
            LinearLayout.LayoutParams layoutParams_btn_thumbnail = new LinearLayout.LayoutParams(
                    mediaSize,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_btn_thumbnail.gravity = Gravity.CENTER_VERTICAL;
            layoutParams_btn_thumbnail.leftMargin = (int) (density * 10);
            btn_thumbnail.setLayoutParams(layoutParams_btn_thumbnail);

            ImageView imgBtnDelete = new ImageView(this);
            // When functionType is 8, the tag points to filesDir/Incomplete
            // Forms/<FormLiteID>/<name>; otherwise it points to filesDir/Temp Forms/<name>. The
            // tag is a bare path with no field id.
            if (this.functionType == 8) {
                imgBtnDelete.setTag(this.getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/" + fileName);
            } else {
                imgBtnDelete.setTag(this.getFilesDir() + "/Temp Forms/" + fileName);
            }
            imgBtnDelete.setImageResource(android.R.drawable.ic_delete);
            // Routes to onClick(View), which climbs two parents to find the field id, so the
            // button must stay inside the row container that is itself added to the field
            // container below.
            imgBtnDelete.setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams_btn_image_Delete = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_btn_image_Delete.leftMargin = (int) (density * 10);
            layoutParams_btn_image_Delete.gravity = Gravity.CENTER_VERTICAL;
            imgBtnDelete.setLayoutParams(layoutParams_btn_image_Delete);

            ln_filename_delete_container.addView(btn_thumbnail);
            ln_filename_delete_container.addView(imgBtnDelete);

            ln_audio_video_container.addView(ln_filename_delete_container);
        }
    }

    /**
     * Shows the number of added grid rows with a delete button, followed by the refresh-tokens button.
     *
     * @param addedSegmentID
     * @param grid_segment_container
     * @param segment_container_id
     */
    private void updateGridSegmentWithSize(final int addedSegmentID, LinearLayout grid_segment_container, int segment_container_id) {
        // Null when the segment has never had rows added; in that case the label and delete button
        // are skipped, but the refresh button is still appended.
        ArrayList<FormFields> addedGridFormFields = mapAddedGridFields.get(addedSegmentID);
        if (grid_segment_container == null) {
            grid_segment_container = findViewById(segment_container_id);
            // Index 1 holds the previous row-count view, so removing it makes room for the fresh
            // one.
            if ((grid_segment_container != null) && (grid_segment_container.getChildCount() > 1)) {
                grid_segment_container.removeViewAt(1);
            }
        }

        // Final so both dialog callbacks can pass this row view to FormHelper.deleteGridRows.
        final LinearLayout ln_rows_and_x = new LinearLayout(this);
        LinearLayout.LayoutParams gridSegmentContainerLPs;
        if (addedGridFormFields != null) {

            if (addedGridFormFields.size() > 0) {

                ln_rows_and_x.setOrientation(LinearLayout.HORIZONTAL);
                gridSegmentContainerLPs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                gridSegmentContainerLPs.gravity = Gravity.CENTER_VERTICAL;
                ln_rows_and_x.setLayoutParams(gridSegmentContainerLPs);

                UICustomTextView label = new UICustomTextView(this, true);
                LinearLayout.LayoutParams layoutParams_label = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams_label.leftMargin = (int) density * 20;
                layoutParams_label.gravity = Gravity.CENTER_VERTICAL;
                label.setLayoutParams(layoutParams_label);
                // The count is the last row's TableRowNo plus one, so zero-based rows numbered 0,
                // 1 and 2 give "Row(s) Added 3"; the list must end with its highest row number for
                // this to be right.
                label.setText(String.format(Locale.UK, "Row(s) Added %d", addedGridFormFields.get(addedGridFormFields.size() - 1).TableRowNo + 1));

                ImageView imgGridSegmentDelete = new ImageView(this);
                LinearLayout.LayoutParams layoutParams_gridSegmentDelete = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams_gridSegmentDelete.leftMargin = (int) density * 20;
                layoutParams_gridSegmentDelete.gravity = Gravity.CENTER_VERTICAL;
                imgGridSegmentDelete.setLayoutParams(layoutParams_gridSegmentDelete);
                imgGridSegmentDelete.setImageResource(android.R.drawable.ic_delete);
                imgGridSegmentDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first, because confirming deletes every added row
                        // of this segment at once.
                        new MaterialDialog.Builder(FormActivity.this)
                                .icon(Shared.setTintToForegroundColour(context, ContextCompat.getDrawable(context, R.drawable.ic_info_outline_black_24dp)))
                                .title(getResources().getString(R.string.msg_notification))
                                .content(getResources().getString(R.string.msg_delete_grid_rows))
                                .positiveText(getResources().getString(R.string.yes))
                                .positiveColor(Shared.returnBrandColor(FormActivity.this))
                                .negativeText(getResources().getString(R.string.no))
                                .negativeColor(Shared.returnBrandColor(FormActivity.this))
                                .backgroundColor(Shared.returnBrandBackgroundColor(FormActivity.this))
                                .titleColor(Shared.returnBrandColor(FormActivity.this))
                                .contentColor(Shared.returnBrandForegroundColor(FormActivity.this))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Deletion is handed to FormHelper with the segment id,
                                        // the form's FormLiteID and the row view to clear.
                                        FormHelper.deleteGridRows(context, addedSegmentID, FormActivity.this.form.FormLiteID, ln_rows_and_x);
                                    }
                                })
                                .show();
                    }
                });
                ln_rows_and_x.addView(label);
                ln_rows_and_x.addView(imgGridSegmentDelete);

                if (grid_segment_container != null) {
                    // A container passed in by the caller was not trimmed above, so any stale row
                    // view at index 1 is removed here before adding the new one.
                    if (grid_segment_container.getChildCount() > 1) {
                        grid_segment_container.removeViewAt(1);
                    }
                    grid_segment_container.addView(ln_rows_and_x);
                }
            } else if ((grid_segment_container != null) && (grid_segment_container.getChildCount() > 1)) {
                grid_segment_container.removeViewAt(1);
            }
        }

        // The refresh button is appended after the rows view on every call, and its visibility is
        // decided by FormCheckerHelper.isGridRefreshable.
        ImageView imgGridSegmentRefreshTokens = new ImageView(this);
        int refreshTokenButtonSize = context.getResources().getDimensionPixelSize(R.dimen.grid_token_refresh_icon);
        LinearLayout.LayoutParams layoutParams_gridRefreshTokens = new LinearLayout.LayoutParams(
                refreshTokenButtonSize,
                refreshTokenButtonSize);
        layoutParams_gridRefreshTokens.leftMargin = (int) density * 20;
        layoutParams_gridRefreshTokens.gravity = Gravity.CENTER_VERTICAL;
        imgGridSegmentRefreshTokens.setLayoutParams(layoutParams_gridRefreshTokens);
        imgGridSegmentRefreshTokens.setImageResource(R.drawable.refresh);
        imgGridSegmentRefreshTokens.setVisibility(FormCheckerHelper.isGridRefreshable(addedGridFormFields) ?
                View.VISIBLE : View.GONE);
        imgGridSegmentRefreshTokens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // Skips the dialog when the activity is finishing or destroyed, since a dialog
                    // needs a live window.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The branding colour string goes through Color.parseColor, which
                                // throws IllegalArgumentException if the string isn't a valid
                                // colour.
                                Branding branding = CastletonApplication.getInstance().getBranding();
                                new MaterialDialog.Builder(context)
                                        .icon(Shared.setTintToForegroundColour(context, ContextCompat.getDrawable(context, R.drawable.ic_info_outline_black_24dp)))
                                        .title(getString(R.string.lbl_confirm))
                                        .content(getString(R.string.msg_refresh_tokens))
                                        .cancelable(false)
                                        .positiveText(getString(android.R.string.ok))
                                        .positiveColor(Color.parseColor(branding.getUiConfig().getBrandingColour()))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                // Existing rows are deleted before gridTokensById is
                                                // called for the same segment, so the old rows are
                                                // gone before tokens are requested again.
                                                FormHelper.deleteGridRows(context, addedSegmentID, FormActivity.this.form.FormLiteID, ln_rows_and_x);
                                                FormActivity.this.gridTokensById(addedSegmentID);
                                            }
                                        })
                                        .negativeText(getString(R.string.cancel))
                                        .negativeColor(Color.parseColor(branding.getUiConfig().getBrandingColour()))
                                        .backgroundColor(Shared.returnBrandBackgroundColor(context))
                                        .titleColor(Shared.returnBrandColor(context))
                                        .contentColor(Shared.returnBrandForegroundColor(context))
                                        .show();
                            }
                        });
                    }
                }
            }
        });
        // With rows present, the container then holds the rows view at index 1 and the refresh
        // button after it.
        if (grid_segment_container != null) {
            grid_segment_container.addView(imgGridSegmentRefreshTokens);
        }
    }

    /**
     * Adds a file attachment icon, its name and a delete button to the field's container.
     *
     * @param key
     * @param filePath
     * @param ln_fileattach_delete_layout
     */
    public void updateScreenWithFileContent(int key, String filePath, LinearLayout ln_fileattach_delete_layout) {

        // Same last-slash trimming as for audio/video, e.g. "/x/Report.PDF" becomes "Report.PDF".
        String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
        if (ln_fileattach_delete_layout == null) {
            if (formDialog) {
                ln_fileattach_delete_layout = tableFormDialog.getView().findViewById(this.currentFieldID);
            } else {
                ln_fileattach_delete_layout = findViewById(this.currentFieldID);
            }
            // Removes only the child at index 2 of a looked-up container, so a previous attachment
            // preview is replaced.
            if (ln_fileattach_delete_layout.getChildCount() > 2) {
                ln_fileattach_delete_layout.removeViewAt(2);
            }
        }
        LinearLayout ln_fileattach_delete_container = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams_fileattach_delete_container = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ln_fileattach_delete_container.setOrientation(LinearLayout.HORIZONTAL);
        ln_fileattach_delete_container.setLayoutParams(layoutParams_fileattach_delete_container);

        ImageView imageView = new ImageView(this);
        // The extension after the last dot is lowercased and used as a drawable name, e.g.
        // "Report.PDF" looks up a drawable named "pdf"; getIdentifier returns 0 when no drawable
        // matches.
        String fileExtension = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase();
        int res = getResources().getIdentifier(fileExtension, "drawable", getPackageName());
        imageView.setImageResource(res);
        LinearLayout.LayoutParams layoutParams_ImageView = new LinearLayout.LayoutParams(mediaSize, mediaSize);
        layoutParams_ImageView.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams_ImageView);

        ImageView imgBtnDelete = new ImageView(this);
        // The tag has the form "fieldKey|path", e.g. "12|<filesDir>/Temp Forms/a.pdf"; the click
        // handler below splits it back apart.
        String tag = key + "|";
        if (this.functionType == 8) {
            tag += getFilesDir() + "/Incomplete Forms/" + form.FormLiteID + "/" + fileName;
        } else {
            tag += getFilesDir() + "/Temp Forms/" + fileName;
        }
        imgBtnDelete.setTag(tag);

        imgBtnDelete.setImageResource(android.R.drawable.ic_delete);
        LinearLayout.LayoutParams layoutParams_btn_image_Delete = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not scaled by density like the margins above.
        layoutParams_btn_image_Delete.leftMargin = 20;
        layoutParams_btn_image_Delete.gravity = Gravity.CENTER_VERTICAL;
        imgBtnDelete.setLayoutParams(layoutParams_btn_image_Delete);
        // Uses its own listener instead of the activity's onClick, so removing an attachment skips
        // the confirmation dialog.
        imgBtnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The pipe is escaped because String.split takes a regular expression; tag[0] is
                // the field id and tag[1] is the file path.
                String tag[] = ((String) v.getTag()).split("\\|");
                // When functionType is 8 the file stays on disk and only the answer and view are
                // cleared; otherwise the temp file is deleted first.
                if (FormActivity.this.functionType != 8) {
                    File f = new File(tag[1]);
                    if (f.exists()) {
                        f.delete();
                    }
                }
                // Only the first field whose FieldId string equals the key is cleared.
                for (FormFields formField : formFields) {
                    if (formField.FieldId.equals(tag[0])) {
                        formField.AnswerFile = "";
                        break;
                    }
                }
                // The container is looked up by the key, and its last child, the attachment row
                // added by this method, is removed when more than one child exists.
                LinearLayout ln_fileattach_delete_container = findViewById(Integer.valueOf(tag[0]));
                if (ln_fileattach_delete_container.getChildCount() > 1) {
                    ln_fileattach_delete_container.removeViewAt(ln_fileattach_delete_container.getChildCount() - 1);
                }
            }
        });
        UICustomTextView textView = new UICustomTextView(getBaseContext(), true);
        LinearLayout.LayoutParams layoutParams_textView = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Long file names wrap to at most two lines and end with an ellipsis.
        textView.setMaxLines(2);

        textView.setLayoutParams(layoutParams_textView);
        textView.setText(fileName);
        textView.setTag(tag);
        LinearLayout textLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams_textLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams_textLayout.leftMargin = 20;
        layoutParams_textLayout.gravity = Gravity.CENTER_VERTICAL;
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setLayoutParams(layoutParams_textLayout);

        // Tooltips need API 26, so the icon only gets the file name as a tooltip on those
        // versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imageView.setTooltipText(textView.getText());
        }

        textLayout.addView(imageView);
        textLayout.addView(textView);

        ln_fileattach_delete_container.addView(textLayout);
        ln_fileattach_delete_container.addView(imgBtnDelete);

        ln_fileattach_delete_layout.addView(ln_fileattach_delete_container);
    }

    /**
     * Stores the answer of a checkbox group or a toggle button in its form field.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int fieldID;
        if (buttonView instanceof CheckBox) {
            // Assumes each CheckBox sits in a TableRow inside a TableLayout whose id is the field
            // id.
            TableLayout tl_check_boxes_group = (TableLayout) buttonView.getParent().getParent();
            if (tl_check_boxes_group != null) {
                fieldID = tl_check_boxes_group.getId();
                for (FormFields _formFields : formFields) {
                    if (Integer.valueOf(_formFields.FieldId) == fieldID) {
                        // The field is treated as a multi-option group when AllowableAnswer parses
                        // as true, ignoring case.
                        if (Boolean.valueOf(_formFields.AllowableAnswer)) {
                            StringBuilder stringAnswerDisplay = new StringBuilder();
                            StringBuilder stringAnswerText = new StringBuilder();
                            String[] allowableAnswerText = _formFields.AllowableAnswerText.split(";");
                            // A positive limit keeps trailing empty keys and caps the key array at
                            // the number of texts, e.g. texts "Red;Green;Blue" with keys "R;;B"
                            // give ["R","","B"].
                            String[] allowableAnswerKey = _formFields.AllowableAnswerKey.split(";", allowableAnswerText.length);
                            String prefixText = "";
                            String prefixKey = "";
                            for (int i = 0; i < tl_check_boxes_group.getChildCount(); i++) {
                                View checkboxesLayout = tl_check_boxes_group.getChildAt(i);
                                if (checkboxesLayout instanceof TableRow) {
                                    for (int j = 0; j < ((TableRow) checkboxesLayout).getChildCount(); j++) {
                                        CheckBox cb = (CheckBox) ((TableRow) checkboxesLayout).getChildAt(j);
                                        // Every checked box in the group is read, not just the one
                                        // that changed, so both answers are rebuilt from scratch
                                        // on each change.
                                        if (cb.isChecked()) {
                                            String selectedAnswer = cb.getText().toString();
                                            stringAnswerDisplay.append(prefixText).append(selectedAnswer);
                                            prefixText = ";";

                                            // The answer text is mapped to its key by its position
                                            // in the text list; an empty key falls back to the
                                            // text itself. With the example above, checking Red
                                            // and Green gives display "Red;Green" and answer
                                            // "R;Green".
                                            int index = Arrays.asList(allowableAnswerText).indexOf(selectedAnswer);
                                            // A label that isn't in the allowable texts is added
                                            // to the display string only.
                                            if (index > -1) {
                                                if (allowableAnswerKey[index].isEmpty()) {
                                                    stringAnswerText.append(prefixKey).append(selectedAnswer);
                                                } else {
                                                    stringAnswerText.append(prefixKey).append(allowableAnswerKey[index]);
                                                }
                                                prefixKey = ";";
                                            }
                                        }
                                    }
                                }
                            }
                            _formFields.AnswerDisplay = stringAnswerDisplay.toString();
                            _formFields.AnswerText = stringAnswerText.toString();
                        } else {
                            // For a non-group checkbox field, the display answer is "true" or
                            // "false".
                            _formFields.AnswerDisplay = String.valueOf(buttonView.isChecked());
                        }
                        break;
                    }
                }
            }
        } else if (buttonView instanceof ToggleButton) {
            // A ToggleButton's own id is the field id, with no parent walk needed.
            fieldID = buttonView.getId();
            for (FormFields _formFields : formFields) {
                if (Integer.valueOf(_formFields.FieldId) == fieldID) {
                    // The state is stored both as text ("true"/"false") and as a number ("1"/"0"),
                    // for every field whose id matches.
                    if (isChecked) {
                        _formFields.AnswerText = "true";
                        _formFields.AnswerNumeric = "1";
                    } else {
                        _formFields.AnswerText = "false";
                        _formFields.AnswerNumeric = "0";
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation, then clears the attached files of the clicked field.
     */
    @Override
    public void onClick(View v) {
        // Expects v inside a row container whose parent is the field container; that parent's id
        // is the field id, as arranged by updateScreenWithAudioVideoContent.
        final LinearLayout ln_image_delete_container = (LinearLayout) v.getParent();
        final LinearLayout ln_container = (LinearLayout) ((LinearLayout) v.getParent()).getParent();
        final int id = ln_container.getId();
        MaterialDialog.Builder dialog = Shared.getDialog(this.context, this.context.getString(R.string.msg_delete_all_files),
                this.context.getString(R.string.lbl_confirm_delete));
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                for (FormFields formField : formFields) {
                    if (Integer.valueOf(formField.FieldId) == id) {

                        formField.AnswerFile = "";
                        // The clear is mirrored into matching dialog fields, and each one is saved
                        // through updateDB; the formFields entry itself is only changed in memory
                        // here.
                        for (FormFields formDialogField : FormActivity.this.formDialogFields) {
                            if (Integer.valueOf(formDialogField.FieldId) == id) {
                                formDialogField.AnswerFile = "";
                                FormActivity.this.updateDB(formDialogField);
                            }
                        }

                        // Removes the row's views but keeps the empty row container inside the
                        // field container.
                        ln_image_delete_container.removeAllViews();
                        break;
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Delete button click handler
     *
     * @param view Related View
     */
    public void deleteOnClick(View view) {

        // The clicked view's direct parent must be the field container, whose id is the field id.
        LinearLayout ln_gps_container = ((LinearLayout) view.getParent());
        final int id = ln_gps_container.getId();
        for (FormFields formField : formFields) {
            if (Integer.valueOf(formField.FieldId) != id) {
                continue;
            }
            // AnswerText is cleared for any element type; GPS fields also get their address views
            // and map reset.
            formField.AnswerText = "";
            if (formField.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
                //Reset Address
                for (int i = 0; i < ln_gps_container.getChildCount(); i++) {
                    View outerLayout = ln_gps_container.getChildAt(i);
                    // Address text views sit in the first child LinearLayout of each
                    // RelativeLayout; only tagged views are blanked, so untagged labels keep their
                    // text.
                    if (outerLayout instanceof RelativeLayout) {
                        LinearLayout layout = (LinearLayout) (((RelativeLayout) outerLayout).getChildAt(0)); //Layout holding the address text views
                        for (int j = 0; j < layout.getChildCount(); j++) {
                            View currentTV = layout.getChildAt(j);
                            if (currentTV.getTag() != null) {
                                ((TextView) currentTV).setText("");
                            }
                        }
                    }
                }
                ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        // getMapAsync may call back later, and clear() then removes all markers
                        // and shapes from the map.
                        if (googleMap != null) {
                            googleMap.clear();
                        }
                    }
                });
            }
            // Stops after the first matching field.
            break;
        }
    }


    /*************************************************************************************************************************************************************
     *****************                                                 Media Capture and Calls                                                   *****************
     *************************************************************************************************************************************************************/

    public void requestCapturePhoto() {
        // Passing EXTRA_OUTPUT makes the camera save the full image at mCameraUri; the result
        // arrives in onActivityResult with request code 104.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // create a file to save the image
        mCameraUri = Shared.getOutputMediaFileUri(this, 1);
        // set the image file name
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        // start the image capture Intent
        startActivityForResult(cameraIntent, 104);
    }

    public void requestCaptureVideo() {
        // No output Uri is given, so the camera app picks where to save the video; the result
        // arrives with request code 105.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, 105);
    }

    public void requestRecordingAudio() {
        // The returned path is kept so the recording can be found when it completes.
        audioFilePath = Shared.requestRecordingAudio(this);
    }

    public void requestCall() {
        // Devices without calling support get an error dialog instead of an intent.
        boolean hasCallFeature = Shared.isCallAvailable(this);
        if (hasCallFeature) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // Builds a tel: Uri from callPhoneNumber, e.g. "tel:01234567890".
            callIntent.setData(Uri.parse(String.format("tel:%1$s", callPhoneNumber)));
            RuntimePermissions permissions = new RuntimePermissions(this);
            // ACTION_CALL dials straight away and needs the call permission, so the intent starts
            // only when that permission is held.
            if (permissions.canAccessFeature(RuntimePermissions.CALL_PERM)) {
                startActivity(callIntent);
            } else {
                // Sets the media-intent preference before asking for the permission; the answer
                // comes back through the permission result callback with request code 1238.
                PrefsHelper.setMediaIntent(true);
                permissions.requestPermission(RuntimePermissions.CALL_PERMS, 1238);
            }
        } else {
            Shared.MsgDialog(this, getString(R.string.msg_cannot_make_call_tablet), getString(R.string.lbl_phone_call_error));
        }
    }
}
