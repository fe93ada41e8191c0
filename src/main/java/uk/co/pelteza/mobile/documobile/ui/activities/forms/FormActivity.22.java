/*
 * Holds a form's answers in a shared field list and lets nested dialogs and fragments edit them by
 * casting their host back to FormActivity, so every nested type here assumes it is attached to
 * this activity. The signature dialog saves a drawing to a file, writes the file name into the
 * matching field, persists it through updateDB and shows the bitmap in the field's preview slot.
 * The save-as dialog checks the forms content provider for a duplicate name before calling
 * addFormToLibrary. The date picker writes one display string into a MaterialDialog and one
 * machine string into suspendedDateTime. PendingFormService rewrites the stored fields of the
 * pending form in the background.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.app.DialogFragment;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.FormFieldsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.forms.SignatureView;

public class FormActivity extends BaseActivity
        implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        LocationListener,
        Soap.FormActivityInterface,
        Soap.PdfPreview,
        RestWithAttachments.FormPreview,
        ImageClickListener
{

    /**
     * The one list of answers that the nested dialogs read and change in place through
     * getActivity(); the signature dialog matches an entry by its FieldId and then passes it to
     * updateDB.
     */
    public ArrayList<FormFields> formFields;
    public FormFieldsDaoImpl formFieldsDao;
    private Bundle bundle;

    /**
     * Its FormLiteID goes to SignatureView.save, together with functionType, when a signature file
     * is written.
     */
    public Form form;

    /**
     * Set only by SuspendResumeDatePicker, as year-month-day, then 'T', then
     * hours:minutes:seconds, with seconds always 00.
     */
    private String suspendedDateTime;

    /**
     * Passed to SignatureView.save and used by PendingFormService to decide whether the stored
     * fields are rewritten.
     */
    public int functionType;

    /**
     * Tag that marks the first child of a signature field's layout as the ImageView that shows the
     * saved drawing.
     */
    public static String VIEW_TO_BE_SET = "SET_VIEW";

    private int mCount;

    /**
     * Static, so it is shared by every instance; PendingFormService reads it when the task runs,
     * not when the task is built.
     */
    public static String pendingFormUniqueId;

    /**
     * A pager page; its listener below works on this fragment's own formFields list, not on the
     * activity's list.
     */
    public static class TestFragment extends Fragment
            implements
            AdapterView.OnItemSelectedListener,
            SeekBar.OnSeekBarChangeListener,
            RadioGroup.OnCheckedChangeListener,
            View.OnClickListener {

        private ArrayList<FormFields> formFields;
        private View view;


        // clears the dataset control and every field that is filled from it
        private class deleteDatasetControlListener implements View.OnClickListener {

            /**
             * Fields and views are matched by parsing FieldId as a view id, so each field's view
             * must be created with that id.
             */
            @Override
            public void onClick(View v) {

                // Only the EditText children of the clicked view's parent are cleared, so the
                // control and its delete button must share one LinearLayout.
                LinearLayout parentLayout = (LinearLayout) v.getParent();

                for (int i = 0; i < parentLayout.getChildCount(); i++) {
                    View childView = parentLayout.getChildAt(i);
                    if (childView instanceof EditText) {
                        ((EditText) childView).setText("");
                        // Remains an empty FormFields when no field matches the EditText's id, so
                        // the second loop compares against its ControlGUID.
                        FormFields tmpField = new FormFields();
                        for (FormFields field : formFields) {
                            if (Integer.valueOf(field.FieldId) == childView.getId()) {
                                field.AnswerDisplay = "";
                                field.AnswerText = "";
                                // Remembers the cleared dataset control so that dependent fields
                                // can be found by its ControlGUID.
                                tmpField = field;
                            }
                        }
                        // Every other field whose TokenType is dataset and whose
                        // TokenDatasetControlGuid equals that ControlGUID was filled from the
                        // cleared control and is reset here.
                        for (FormFields field : formFields) {
                            if (Integer.valueOf(field.FieldId) != childView.getId()) {
                                if (field.TokenType.equalsIgnoreCase("dataset")) {
                                    if (field.TokenDatasetControlGuid.equals(tmpField.ControlGUID)) {
                                        View tempView = getActivity().findViewById(Integer.valueOf(field.FieldId));
                                        if (tempView != null) {
                                            // Labels go back to their FieldLabel text, hyperlink
                                            // and phone labels are emptied, and text-style inputs
                                            // are cleared; other element types keep what they
                                            // display.
                                            if (field.ElementType.equals(ElementTypes.ELEMENT_LABEL) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_HEADER_LABEL)) {
                                                ((TextView) tempView).setText(field.FieldLabel);
                                            } else if (field.ElementType.equals("Hyperlink") ||
                                                    field.ElementType.equals("Phone")) {
                                                // The label is found by a tag built from a prefix
                                                // and the id, for example lbl_phone_42 for a Phone
                                                // field whose FieldId is 42.
                                                View layout = tempView.findViewById(Integer.valueOf(field.FieldId));
                                                ((TextView) layout.findViewWithTag(String.format("%1$s%2$s",
                                                        field.ElementType.equals("Hyperlink") ? "lbl_hyperlink_" : "lbl_phone_",
                                                        field.FieldId))).setText("");
                                            } else if (field.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_WEEK) ||
                                                    field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                                                ((EditText) tempView).setText("");
                                            }
                                        }
                                        // Answers are cleared even when no view with the field's
                                        // id is on screen, so off-page fields are reset as well.
                                        field.AnswerDisplay = "";
                                        field.AnswerText = "";
                                    }
                                }
                            }

                        }

                    }
                }
            }

        }


    }

    /**
     * A bottom sheet that holds form, task and stage data for the form's action menu.
     */
    public static class DialogForm extends BottomSheetDialogFragment {

        private MaterialDialog dialog;
        private View view;
        private boolean canPreviewForms, peopleEnabled;

        private Stages stages;

        public static DialogForm newInstance() {
            return new DialogForm();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The parent of the fragment's view is the bottom sheet container; making it
            // transparent lets only the inflated layout's own background show.
            View bottomSheet = (View) getView().getParent();
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }

        private Form form;
        private Task task;
    }

    // save form as module
    public static class DialogFormSaveAsDialog extends DialogFragment {

        private View view;
        private UICustomEditText txt_name_reference;
        private UICustomButton btn_cancel, btn_submit;

        public static DialogFormSaveAsDialog newInstance() {
            return new DialogFormSaveAsDialog();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The same untitled style as the other dialogs here, so the layout supplies its own
            // heading.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.forms_save_as_dialog, container, false);
            txt_name_reference = (UICustomEditText) view.findViewById(R.id.txt_name_reference);
            btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) view.findViewById(R.id.btn_submit);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A blank name stops the save with a toast and leaves the dialog open.
                    if (txt_name_reference.getText().toString().isEmpty()) {
                        Shared.showToastMessage(getActivity(), getResources().getString(R.string.lbl_enter_name));
                        return;
                    }
                    // Asks the forms content provider for any row whose SavedFormName equals the
                    // trimmed name; a name typed with spaces around it is checked without them.
                    Cursor cursor_form_check = getActivity().getContentResolver().query(Base.Forms.CONTENT_URI,
                            new String[]{"_id",
                                    "SavedFormName"},
                            "SavedFormName=?",
                            new String[]{txt_name_reference.getText().toString().trim()}, null);
                    // When the query returns null nothing is saved and the dialog stays open.
                    if (cursor_form_check != null) {
                        // Any matching row blocks the save; otherwise the form is added to the
                        // library under the entered name and the dialog closes.
                        if (cursor_form_check.moveToFirst()) {
                            // a form with the same name already exists
                            Shared.showToastMessage(getActivity(), getResources().getString(R.string.lbl_form_name_exists));
                        } else {
                            ((FormActivity) getActivity()).addFormToLibrary(true, txt_name_reference.getText().toString());
                            dismiss();
                        }
                        // Closed on both branches, after the check or the save has finished.
                        cursor_form_check.close();
                    }
                }
            });
            return view;
        }
    }

    // suspend/resume form module
    public static class SuspendResumeDatePicker extends DialogFragment {
        private DatePicker datePicker;
        private TimePicker timePicker;
        private UICustomButton btn_cancel, btn_submit;
        private Calendar calender;
        private int year, month, day;
        private String formattedDateTime;

        private MaterialDialog materialDialog;

        /**
         * The MaterialDialog passed in must already contain txt_event_datatime and
         * spin_event_reason, because submit writes into that dialog's view.
         */
        public static SuspendResumeDatePicker newInstance(MaterialDialog materialDialog) {
            SuspendResumeDatePicker suspendResumeDatePicker = new SuspendResumeDatePicker();
            suspendResumeDatePicker.setMaterialDialog(materialDialog);
            return suspendResumeDatePicker;
        }

        public MaterialDialog getMaterialDialog() {
            return materialDialog;
        }

        public void setMaterialDialog(MaterialDialog materialDialog) {
            this.materialDialog = materialDialog;
        }

        public String getFormattedDateTime() {
            return formattedDateTime;
        }

        public void setFormattedDateTime(String formattedDateTime) {
            this.formattedDateTime = formattedDateTime;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.forms_datetime_dialog, container, false);
            ((TextView) view.findViewById(R.id.txt_heading)).setText(getResources().getString(R.string.lbl_select_dt_time));
            datePicker = (DatePicker) view.findViewById(R.id.datePicker);
            timePicker = (TimePicker) view.findViewById(R.id.timePicker);
            // Both pickers start at the current date and time, read from one Calendar instance.
            calender = Calendar.getInstance();
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DATE);
            datePicker.init(year, month, day, null);
            timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));
            btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) view.findViewById(R.id.btn_submit);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // DatePicker months count from zero, hence the +1; for example day 5, month
                    // index 2 and 14:07 show as 05/03/ followed by the year and 14:07.
                    setFormattedDateTime((String.format("%02d", datePicker.getDayOfMonth()) + "/"
                            + String.format("%02d", (datePicker.getMonth() + 1)) + "/"
                            + datePicker.getYear() + " "
                            + String.format("%02d", timePicker.getCurrentHour())) + ":"
                            + String.format("%02d", timePicker.getCurrentMinute()));
                    ((FormActivity) getActivity()).suspendedDateTime = datePicker.getYear() + "-" +
                            String.format("%02d", (datePicker.getMonth() + 1)) + "-" +
                            String.format("%02d", datePicker.getDayOfMonth()) + "T" +
                            String.format("%02d", timePicker.getCurrentHour()) + ":" +
                            String.format("%02d", timePicker.getCurrentMinute()) + ":" +
                            String.format("%02d", 0);
                    ((TextView) getMaterialDialog().getView().findViewById(R.id.txt_event_datatime)).setText(getFormattedDateTime());
                    // The dialog's positive button is enabled only after a date is picked and the
                    // reason spinner is past its first entry, so choosing a time alone never
                    // enables it.
                    if (((Spinner) getMaterialDialog().getView().findViewById(R.id.spin_event_reason)).getSelectedItemPosition() != 0) {
                        getMaterialDialog().getActionButton(DialogAction.POSITIVE).setEnabled(true);
                    } else {
                        getMaterialDialog().getActionButton(DialogAction.POSITIVE).setEnabled(false);
                    }
                    dismiss();
                }
            });
            return view;
        }

    }

    /**
     * Static, so the task keeps only the values it was given and no reference to the activity.
     */
    private static class PendingFormService extends AsyncTask<String, Void, String> {

        private int functionType;
        private FormFieldsDaoImpl formFieldsDao;
        private List<FormFields> formFields;

        public PendingFormService(int functionType, FormFieldsDaoImpl formFieldsDao, List<FormFields> formFields) {
            this.functionType = functionType;
            this.formFieldsDao = formFieldsDao;
            this.formFields = formFields;
        }

        @Override
        protected String doInBackground(String... strings) {

            // Deleting before inserting replaces the stored rows for pendingFormUniqueId rather
            // than adding a second copy; for a form that is not pending nothing is written.
            if (FormHelper.isPendingForm(functionType)) {
                formFieldsDao.deleteFormField(pendingFormUniqueId, true);
                formFieldsDao.insertFormFields(formFields, pendingFormUniqueId, true);
            }

            // Nothing is returned or posted back to the UI thread; the task only writes to
            // storage.
            return null;
        }
    }

    public static class DialogSignature extends DialogFragment {
        private SignatureView mSignature;
        private UICustomButton btn_cancel, btn_clear, btn_submit;
        /**
         * Matched against each field's FieldId and used as the id of the layout that shows the
         * signature preview.
         */
        private int fieldID;

        public static DialogSignature newInstance(int fieldID) {
            DialogSignature dialogSignature = new DialogSignature();
            dialogSignature.fieldID = fieldID;
            return dialogSignature;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.forms_signature_dialog, container, false);

            LinearLayout layout = (LinearLayout) view.findViewById(R.id.ln_container);
            // Built in code and added to ln_container so that it fills the space the layout leaves
            // for it.
            mSignature = new SignatureView(getActivity(), null);
            mSignature.setBackgroundColor(Color.WHITE);
            // Dynamically generating Layout through java code
            layout.addView(mSignature, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);
            btn_clear = (UICustomButton) view.findViewById(R.id.btn_clear);
            btn_submit = (UICustomButton) view.findViewById(R.id.btn_submit);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            btn_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing wipes the drawing and empties both AnswerFile and AnswerText of the
                    // matching field, then persists it at once.
                    mSignature.clear();
                    for (FormFields f : ((FormActivity) getActivity()).formFields) {
                        if (Integer.valueOf(f.FieldId) == fieldID) {
                            f.AnswerFile = "";
                            f.AnswerText = "";
                            ((FormActivity) getActivity()).updateDB(f);
                            // Stops at the first match, so FieldId is treated as unique within the
                            // list.
                            break;
                        }
                    }
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // save returns the full path of the written image; the field stores only the
                    // part after the last slash.
                    String filePath = mSignature.save(mSignature,
                            ((FormActivity) getActivity()).functionType,
                            ((FormActivity) getActivity()).form.FormLiteID);

                    // For a path ending in /sig_12.png the name is sig_12.png; with no slash,
                    // lastIndexOf gives -1 and the whole path is kept.
                    String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
                    for (FormFields f : ((FormActivity) getActivity()).formFields) {
                        if (Integer.valueOf(f.FieldId) == fieldID) {
                            f.AnswerFile = fileName;
                            f.AnswerText = fileName;
                            ((FormActivity) getActivity()).updateDB(f);
                            break;
                        }
                    }
                    // The view with the field's id is expected to be a LinearLayout whose first
                    // child, when tagged VIEW_TO_BE_SET, is the preview ImageView.
                    LinearLayout layout = (LinearLayout) getActivity().findViewById(fieldID);
                    if (layout.getChildCount() > 0) {
                        View v = layout.getChildAt(0);
                        if (v.getTag() != null && v.getTag().equals(VIEW_TO_BE_SET)) {
                            File file = new File(filePath);
                            // The preview is only replaced when the file really exists on disk;
                            // the field's answer has already been updated either way.
                            if (file.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                ((ImageView) v).setImageBitmap(bitmap);
                                ((ImageView) v).setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                        }
                    }
                    dismiss();
                }
            });
            return view;
        }

    }

    /**
     * An inner, non-static class, so it can reach the activity's members; its page count is its
     * own and separate from the activity's mCount.
     */
    public class FormFragmentAdapter extends FragmentPagerAdapter {

        /**
         * Starts at zero, so the pager shows no pages until setCount is called.
         */
        private int mCount = 0;

        public FormFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // pages are numbered from 1
            return TestFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return mCount;
        }

        public void setCount(int count) {
            mCount = count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page gets the same fixed title whatever its position.
            return "Pelteza";
        }
    }
}
