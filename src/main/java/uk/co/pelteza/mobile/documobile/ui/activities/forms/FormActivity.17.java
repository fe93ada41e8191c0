/*
 * Drives a form screen. After the user confirms, deleteImages clears the stored attachment list of
 * one field on a background thread and then empties that field's image row on the main thread.
 * showUploadLimitLabel reveals the size-limit banner once, the first time a media or file field is
 * handled. A broadcast receiver for "Refresh_data" shows a dialog when a pushed notification names
 * this activity's form; onPause unregisters it, so registerNotificationBCReceiver must be called
 * again before the next push can arrive. The nested fragment holds per-page widget state.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TableLayout;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.fcm.Notification;
import uk.co.pelteza.mobile.documobile.fcm.NotificationType;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSeekBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomToggleButton;

public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview,
        ImageClickListener {

    private Context context;
    /**
     * Read by deleteImages: the loop over the field's stored file names runs only when this is not
     * 8.
     */
    public int functionType;
    public Form form;
    public ArrayList<FormFields> formFields;
    /**
     * Set on the UI thread once the banner is visible, so the banner is revealed only once per
     * activity instance.
     */
    private boolean isUploadSizeLimitLabelShown;

    /**
     * The clicked view's parent holds the image thumbnails, and its grandparent's view id is the
     * FieldId of the field whose attachments are cleared.
     */
    public void deleteImages(final View view, final ArrayList<FormFields> formFields) {
        // A new single-thread executor is created on every call, so the database update runs off
        // the main thread without blocking the dialog.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        final LinearLayout ln_container = (LinearLayout) view.getParent().getParent();
        final ViewGroup ln_image_delete_container = (ViewGroup) view.getParent();
        MaterialDialog.Builder alertBuilderSettings = Shared.getDialog(context, context.getString(R.string.msg_delete_all_images), context.getString(R.string.lbl_confirm_delete));
        alertBuilderSettings.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                final UICustomProgressDialog progressBar = Shared.getProgressDialog(dialog.getContext(), FormActivity.this.context.getString(R.string.msg_loading),false);
                progressBar.show();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The id is read on the worker thread and compared numerically with each
                        // field's FieldId; for example, a container id of 12 matches FieldId "12".
                        int id = ln_container.getId();
                        for (FormFields field : formFields) {
                            if (Integer.valueOf(field.FieldId) ==id){
                                // Reset size as well
                                field.size="";
                                if(functionType!=8) {
                                    File answerFile;
                                    String folderName = FormActivity.this.context.getFilesDir() + "/Temp Forms/";
                                    // AnswerFile holds comma-separated names resolved under "Temp
                                    // Forms" in the app files directory, e.g. "a.jpg,b.jpg" gives
                                    // two paths.
                                    String[] answerFileNames = field.AnswerFile.split(",");
                                    for(String answerFileName : answerFileNames) {
                                        answerFile = new File(folderName + answerFileName);
                                        answerFile.exists();
                                    }
                                }
                                // Clearing AnswerFile and persisting with updateDB makes the field
                                // read as having no attachments; break stops at the first field
                                // with a matching id.
                                field.AnswerFile ="";
                                updateDB(field);
                                break;
                            }
                        }
                        // View changes must run on the main looper, so thumbnail removal and
                        // dialog dismissal are posted there after the update. This runs even when
                        // no field matched.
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
        alertBuilderSettings.show();

    }

    private void showUploadLimitLabel(FormFields field) {
        // Only image, video, audio and file elements trigger the banner. Two calls before the
        // posted runnable runs can both post it, which just sets VISIBLE twice.
        if(!isUploadSizeLimitLabelShown && (field.ElementType.equals(ElementTypes.ELEMENT_IMAGE)
                || field.ElementType.equals(ElementTypes.ELEMENT_VIDEO)
                || field.ElementType.equals(ElementTypes.ELEMENT_AUDIO)
                || field.ElementType.equals(ElementTypes.ELEMENT_FILE)))
            {
            FormActivity.this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Show upload size limit label
                    FormActivity.this.findViewById(R.id.layoutSizeLimit).setVisibility(View.VISIBLE);
                    isUploadSizeLimitLabelShown = true;
                }
            });
        }
    }

    /**
     * Non-null only between registration and the next onPause.
     */
    private android.content.BroadcastReceiver receiver;

    private void registerNotificationBCReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("Refresh_data");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleNotifications(intent);
            }
        };
        // On API 26 and later the flags overload registers the receiver as not exported; earlier
        // versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (receiver!=null) {
            this.unregisterReceiver(receiver);
        }
        // Nulling the field stops a second onPause from unregistering the same receiver twice.
        receiver = null;
    }

    private void handleNotifications(Intent intent){
        // Broadcasts without a notification extra are ignored.
        if (intent.getParcelableExtra("notification_extra") == null)
            return;

        Notification notification = intent.getParcelableExtra("notification_extra");
        String id = notification.getMapEntry("id");
        String type = notification.getMapEntry("type");
        // The type is matched case-insensitively, e.g. "form" matches FORM, and the id must be
        // non-empty and equal to this form's FormId before the dialog is shown.
        if (type.toUpperCase().equals(NotificationType.FORM.toString().toUpperCase()) && !TextUtils.isEmpty(id)) {
            if (id.equals(form.FormId)) {
                // A server push has been received which concerns this form
                Shared.showNotificationDialog(this);
                return;
            }
        }
    }

    /**
     * The ImageClickListener and LocationListener callbacks below are required by the interfaces
     * and do nothing here.
     */
    @Override
    public void onImageClick(String position) {}

    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    /**
     * Fragment for one page of the form; the fields cache the widgets and layout parameters used
     * to build that page.
     */
    public static class TestFragment extends Fragment implements AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {
        /**
         * Static and not final, so one value is shared by every instance of this fragment.
         */
        private static int CHECKBOXES_PER_ROW = 1;
        private LinearLayout.LayoutParams params;
        private LinearLayout.LayoutParams paramsTextArea;
        private LinearLayout.LayoutParams paramsFill;
        private UICustomCheckbox checkBox;
        private int boxSize;
        private TableLayout tbl_checkbox;
        private UICustomEditText editText;
        private UICustomTextView textLabel;
        private UICustomTextView textSeperator;
        private RadioGroup radio;
        private LinearLayout ln_container;
        private LinearLayout ln_form;
        private UICustomSpinner spinner;
        private UICustomSeekBar seekBar;
        private ArrayAdapter<String> adapter;
        private UICustomToggleButton toggleButton;
        private View view;
        private UICustomTextView textView;
        private String formVersionID;
        private ArrayList<FormFields> formFields;
        private int page;
        private LinearLayout ln_progress;
        /**
         * Starts true for each new fragment instance.
         */
        boolean isFirstTime =true;

        /**
         * The page number is assigned straight to the field rather than passed as fragment
         * arguments.
         */
        public static TestFragment newInstance(int page) {
            TestFragment fragmentFirst = new TestFragment();
            fragmentFirst.page = page;
            return fragmentFirst;
        }

        /**
         * Decides from the saved answer whether a field is a toggle: "TRUE" or "false" yields
         * true, while "yes" or an empty answer yields false.
         */
        private static boolean isToggleButton(FormFields field){
            return (field.AnswerText.equalsIgnoreCase("true") || field.AnswerText.equalsIgnoreCase("false"));
        }
    }
}
