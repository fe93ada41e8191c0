package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.app.DialogFragment;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormDataRequest;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.CalculatedFieldTextChangeHandler;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormFieldSaveHelper;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.forms.SignatureView;

/**
 * Activity for a grid (repeating) form segment. Each cell is one FormFields entry in addedFields,
 * found by its field id or ControlGUID together with TableRowNo. A field id alone is not unique,
 * because every row repeats the same fields.
 */
public class GridActivity extends BaseActivity implements AdapterView.OnItemSelectedListener,
        SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, ImageClickListener {
    /**
     * All rows' cells live in this single list. Dialogs reach it through getActivity(), so their
     * host activity must be a GridActivity.
     */
    private ArrayList<FormFields> addedFields;

    private String segmentName;
    private String segmentUniqueGuid;
    private int segmentID;
    private int segmentLayoutID;

    private UICustomEditText editText;
    private int functionType;
    private long formLiteID;
    private ArrayList<FormFields> drillDownFields;
    private ArrayList<FormFields> segmentFields;
    FormDataRequest formDataRequest;


    private int currentRowNo;
    private HashMap<Integer, String> mapFormTokens;
    private int currentFieldID;
    private LinearLayout ln_container;

    /**
     * Puts the current list into both FormActivity maps, keyed by segment id and by segment GUID,
     * before saving. The helper receives mapAddedGridFields, so it then sees the latest rows. Both
     * keys refer to the same list instance. When addedFields is null the maps are left as they
     * are.
     */
    private void updateDB(FormFields field) {
        if (addedFields != null) {
            FormActivity.mapAddedGridFields.put(segmentID, addedFields);
            FormActivity.mapAddedGridFieldsGuid.put(segmentUniqueGuid, addedFields);
        }
        FormFieldSaveHelper mHelper = new FormFieldSaveHelper(this, functionType, 0, null, null,
                formDataRequest, FormActivity.mapAddedGridFields, false, null);

        mHelper.updateDB(field);
    }

    /**
     * Attaches a calculated-field watcher whose lookups stay inside the row of the edited view. A
     * formula therefore reads sibling cells of the same row, never another row's.
     */
    private void handleTextChangeListener(EditText editText) {

        // The view tag starts with the grid row number, followed by ':'
        CalculatedFieldTextChangeHandler.ICalculatedFieldListener mFieldListener = new CalculatedFieldTextChangeHandler.ICalculatedFieldListener() {
            @Override
            public FormFields getFieldFromMap(String key) {
                // The row is parsed from the tag on every lookup rather than captured once. A view
                // re-tagged later resolves to its new row, e.g. tag "3:..." gives row 3. A
                // non-numeric prefix throws NumberFormatException.
                int rowNo = Integer.parseInt(editText.getTag().toString().split(":")[0]);
                for (FormFields field : addedFields) {
                    if (field.ControlGUID.equals(key) && field.TableRowNo == rowNo) {
                        return field;
                    }
                }
                // Null means no cell with that GUID exists in this row. The handler receives it
                // unchanged.
                return null;
            }

            @Override
            public FormFields getField(int fieldId) {
                int rowNo = Integer.parseInt(editText.getTag().toString().split(":")[0]);
                for (FormFields field : addedFields) {
                    // FieldId is held as a string and parsed for each comparison. A non-numeric
                    // FieldId throws here.
                    if (Integer.parseInt(field.FieldId) == fieldId &&
                            field.TableRowNo == rowNo) {
                        return field;
                    }
                }
                return null;
            }

            @Override
            public void updateFieldDB(FormFields field) {
                updateDB(field);
            }
        };
        editText.addTextChangedListener(new CalculatedFieldTextChangeHandler(this, editText, mFieldListener));
    }

    /**
     * Date and/or time picker for one grid cell. field and editText are set only by newInstance.
     * They are held in members, not in the arguments Bundle.
     */
    public static class DialogDateTimePicker extends DialogFragment {
        private DatePicker datePicker;
        private TimePicker timePicker;
        private UICustomButton btn_cancel, btn_submit, btn_clear;
        private Calendar calender;
        private int year, month, day;
        private FormFields field;
        private View editText;


        public static DialogDateTimePicker newInstance(
                final FormFields field, final View editText) {
            DialogDateTimePicker mDialogDateTimePicker = new DialogDateTimePicker();
            mDialogDateTimePicker.field = field;
            mDialogDateTimePicker.editText = editText;
            return (mDialogDateTimePicker);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setStyle(DialogFragment.STYLE_NO_TITLE,
                    R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(final LayoutInflater inflater,
                                 final ViewGroup container, final Bundle savedInstanceState) {
            View root = inflater.inflate(
                    R.layout.forms_datetime_dialog, container, false);
            TextView txt_heading = (TextView) root
                    .findViewById(R.id.txt_heading);
            txt_heading.setText(String.format(getResources().getString(
                    R.string.lbl_please_select_input), field.FieldLabel));
            datePicker = (DatePicker) root
                    .findViewById(R.id.datePicker);
            timePicker = (TimePicker) root
                    .findViewById(R.id.timePicker);

            calender = Calendar.getInstance();

            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);

            btn_cancel = (UICustomButton) root
                    .findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) root
                    .findViewById(R.id.btn_submit);
            btn_clear = (UICustomButton) root
                    .findViewById(R.id.btn_clear);

            // tag[0] is the row number of the edited cell. Seeding, submit and clear all use it to
            // pick the cell out of addedFields.
            String[] tag = editText.getTag().toString().split(":");

            for (FormFields field1 : ((GridActivity) getActivity()).addedFields) {

                if (field1.FieldId.equals(field.FieldId) && Integer.valueOf(tag[0]) == field1.TableRowNo) {

                    // A cell with an empty answer starts at the current date and time. Otherwise
                    // the stored answer is parsed according to the element type.
                    if (!field1.AnswerText.isEmpty()) {

                        if (field1.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                            // Time answers are stored as "HH:mm", e.g. "09:05" gives hour 9,
                            // minute 5. Any other number of parts leaves the picker at its
                            // default.
                            String[] time = field1.AnswerText.split(":");

                            if (time.length == 2) {
                                timePicker.setCurrentHour(Integer.valueOf(time[0]));
                                timePicker.setCurrentMinute(Integer.valueOf(time[1]));
                            }
                        } else if (field1.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                            // Dates are stored day/month/year with a 1-based month, while
                            // DatePicker months are 0-based. A stored month of 12 therefore
                            // becomes 11. Text after the first space is ignored.
                            String[] date = field.AnswerText.split(" ")[0].split("/");
                            if (date.length == 3) {
                                datePicker.init(Integer.valueOf(date[2]),
                                        Integer.valueOf(date[1]) - 1,
                                        Integer.valueOf(date[0]), null);
                            }
                        } else if (field1.ElementType
                                .equals(ElementTypes.ELEMENT_DATE_TIME) ||
                                field1.ElementType
                                        .equals(ElementTypes.ELEMENT_WEEK) ||
                                field1.ElementType
                                        .equals(ElementTypes.ELEMENT_MONTH)) {

                            // Date-time, week and month answers share one format: the date, one
                            // space, then "HH:mm". Exactly two space-separated parts are needed,
                            // or neither picker is set.
                            String[] dateTime = field1.AnswerText.split(" ");
                            if (dateTime.length == 2) {
                                String[] date = dateTime[0].split("/");
                                if (date.length == 3) {
                                    datePicker.init(Integer.valueOf(date[2]),
                                            Integer.valueOf(date[1]) - 1,
                                            Integer.valueOf(date[0]), null);
                                }
                                String[] time = dateTime[1].split(":");
                                if (time.length == 2) {
                                    timePicker.setCurrentHour(Integer.valueOf(time[0]));
                                    timePicker.setCurrentMinute(Integer.valueOf(time[1]));
                                }
                            }
                        }
                    } else {
                        datePicker.init(year, month, day, null);
                        timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
                        timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));
                    }
                }
            }

            // Visibility depends only on the element type. Other types leave both pickers as the
            // layout declares them.
            if (field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                datePicker.setVisibility(View.GONE);
                timePicker.setVisibility(View.VISIBLE);
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                timePicker.setVisibility(View.GONE);
                datePicker.setVisibility(View.VISIBLE);
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_WEEK) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {

                timePicker.setVisibility(View.VISIBLE);
                datePicker.setVisibility(View.VISIBLE);

            }


            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Submit writes the picked value into the first matching cell, shows it in the
                    // view, re-runs row logic and saves.
                    if (editText != null) {
                        for (FormFields field1 : ((GridActivity) getActivity()).addedFields) {
                            if (field1.FieldId.equals(field.FieldId) && Integer.valueOf(tag[0]) == field1.TableRowNo) {

                                if (field.ElementType
                                        .equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                                    // Hours and minutes are zero-padded so the text round-trips
                                    // through the parser above, e.g. 9 and 5 give "09:05". The
                                    // leading + is a numeric no-op.
                                    field1.AnswerText = String
                                            .format("%02d",
                                                    timePicker.getCurrentHour())
                                            + ":"
                                            + String.format("%02d",
                                            +timePicker.getCurrentMinute());

                                } else if (field.ElementType
                                        .equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                                    // The month is moved back to 1-based and padded, and the year
                                    // is left unpadded. For example, day 3, picker month 0 and
                                    // year 2000 give "03/01/2000".
                                    field1.AnswerText = String
                                            .format("%02d",
                                                    datePicker
                                                            .getDayOfMonth())
                                            + "/"
                                            + String.format("%02d", datePicker
                                            .getMonth() + 1)
                                            + "/"
                                            + datePicker.getYear();

                                } else if (field.ElementType
                                        .equals(ElementTypes.ELEMENT_DATE_TIME) ||
                                        field.ElementType
                                                .equals(ElementTypes.ELEMENT_WEEK) ||
                                        field.ElementType
                                                .equals(ElementTypes.ELEMENT_MONTH)) {
                                    // Same date text as above, one space, then the padded time.
                                    // This matches the two-part split used when seeding.
                                    field1.AnswerText = String
                                            .format("%02d",
                                                    datePicker
                                                            .getDayOfMonth())
                                            + "/"
                                            + String.format(
                                            "%02d",
                                            datePicker
                                                    .getMonth() + 1)
                                            + "/"
                                            + datePicker.getYear()
                                            + " "
                                            + String.format(
                                            "%02d",
                                            timePicker
                                                    .getCurrentHour())
                                            + ":"
                                            + String
                                            .format(
                                                    "%02d",
                                                    +timePicker
                                                            .getCurrentMinute());
                                }
                                ((EditText) editText).setText(field1.AnswerText);
                                // Row logic runs before the save, for the row taken from the view
                                // tag.
                                int viewTag = Integer.valueOf(editText.getTag()
                                        .toString().split(":")[0]);

                                ((GridActivity) getActivity())
                                        .triggerLogicWorkout(viewTag);
                                ((GridActivity) getActivity())
                                        .updateDB(field);
                                // Only the first matching cell is changed, since (FieldId, row)
                                // identifies a single cell.
                                break;
                            }
                        }

                    }
                    dismiss();
                }
            });

            // Clear empties the answer, saves, re-runs logic for the cell's row and closes the
            // dialog.
            btn_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (editText != null) {
                        for (FormFields field1 : ((GridActivity) getActivity()).addedFields) {
                            if (field1.FieldId.equals(field.FieldId) && Integer.valueOf(tag[0]) == field1.TableRowNo) {

                                field.AnswerText = "";


                                ((EditText) editText).setText(field1.AnswerText);

                                ((GridActivity) getActivity())
                                        .updateDB(field);
                                ((GridActivity) getActivity())
                                        .triggerLogicWorkout(field1.TableRowNo);
                                break;
                            }
                        }

                    }
                    dismiss();
                }
            });
            return (root);
        }

    }

    /**
     * Captures a signature for the cell identified by (fieldID, rowNo) and previews it in
     * imageView.
     */
    public static class DialogSignature extends DialogFragment {
        private UICustomButton btn_cancel, btn_clear, btn_submit;
        private SignatureView mSignature;
        private int fieldID, rowNo;
        private View imageView;

        public static DialogSignature newInstance(
                final int fieldid, final int rowNo, final View imageView) {
            DialogSignature mDialogSignature = new DialogSignature();
            mDialogSignature.fieldID = fieldid;
            mDialogSignature.rowNo = rowNo;
            mDialogSignature.imageView = imageView;
            return (mDialogSignature);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setStyle(DialogFragment.STYLE_NO_TITLE,
                    R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(final LayoutInflater inflater,
                                 final ViewGroup container, final Bundle savedInstanceState) {
            View root = inflater.inflate(
                    R.layout.forms_signature_dialog, container, false);
            LinearLayout ln_container = (LinearLayout) root
                    .findViewById(R.id.ln_container);
            mSignature = new SignatureView(
                    getActivity(), null);
            mSignature.setBackgroundColor(Color.WHITE);
            // The drawing view is created in code and fills the container on a white background.
            ln_container.addView(mSignature, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            btn_cancel = (UICustomButton) root
                    .findViewById(R.id.btn_cancel);
            btn_clear = (UICustomButton) root
                    .findViewById(R.id.btn_clear);
            btn_submit = (UICustomButton) root
                    .findViewById(R.id.btn_submit);

            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dismiss();
                }
            });

            btn_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Clear wipes both the canvas and the cell's stored file name and answer, then
                    // saves. The dialog stays open so a new signature can be drawn.
                    mSignature.clear();
                    for (FormFields field : ((GridActivity) getActivity()).addedFields) {

                        if (Integer.valueOf(field.FieldId).intValue() == fieldID
                                && field.TableRowNo == rowNo) {
                            field.AnswerFile = "";
                            field.AnswerText = "";
                            ((GridActivity) getActivity())
                                    .updateDB(field);
                            break;
                        }
                    }
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // save returns a file path. Only the name after the last '/' is stored, in
                    // both AnswerFile and AnswerText, e.g. "/x/y/s.png" gives "s.png". A path with
                    // no '/' is stored whole, because lastIndexOf returns -1.
                    String path = mSignature.save(
                            mSignature,
                            ((GridActivity) getActivity()).functionType,
                            ((GridActivity) getActivity()).formLiteID);
                    String fileName = path.substring(
                            path.lastIndexOf('/') + 1, path.length());
                    for (FormFields field : ((GridActivity) getActivity()).addedFields) {
                        if (Integer.valueOf(field.FieldId).intValue() == fieldID
                                && field.TableRowNo == rowNo) {

                            field.AnswerFile = fileName;
                            field.AnswerText = fileName;
                            ((GridActivity) getActivity())
                                    .updateDB(field);
                            break;
                        }
                    }

                    // The cell is saved before this check, so a missing file still leaves the name
                    // recorded. Only the preview is skipped.
                    File file = new File(path);

                    if (file.exists()) {
                        Bitmap bmp = BitmapFactory.decodeFile(file
                                .getAbsolutePath());
                        ((ImageView) imageView).setImageBitmap(bmp);
                        ((ImageView) imageView)
                                .setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    dismiss();
                }
            });
            return (root);
        }

    }

    /**
     * Retained fragment used to carry activity state across recreation. setRetainInstance keeps
     * the fragment through configuration changes. data is static, so every DataFragment shares one
     * value, and it lasts as long as the process.
     */
    public static class DataFragment extends Fragment {

        private static InstanceData data;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        public void setData(final InstanceData data) {
            DataFragment.data = data;
        }

        public InstanceData getData() {
            return data;
        }
    }

    /**
     * Snapshot of the activity's fields. As a non-static inner class, each instance holds a
     * reference to the GridActivity that created it.
     */
    public class InstanceData {

        String cameraUri;
        private ArrayList<FormFields> addedFields;

        String segmentName;
        String segmentUniqueGuid;
        int currentFieldID, currentRowNo, functionType, segmentID, segmentLayoutID;
        /**
         * Boxed here but a primitive long in the activity. Copying a null value back into
         * formLiteID would throw NullPointerException on unboxing.
         */
        Long formLiteID;
        private HashMap<Integer, String> mapFormTokens;
        private ArrayList<FormFields> drillDownFields;
        private ArrayList<FormFields> segmentFields;

        public int getSegmentLayoutID() {
            return segmentLayoutID;
        }

        public void setSegmentLayoutID(int segmentLayoutID) {
            this.segmentLayoutID = segmentLayoutID;
        }

        public int getSegmentID() {
            return segmentID;
        }

        public void setSegmentID(int segmentID) {
            this.segmentID = segmentID;
        }


        public String getSegmentUniqueGuid() {
            return segmentUniqueGuid;
        }

        public void setSegmentUniqueGuid(String segmentUniqueGuid) {
            this.segmentUniqueGuid = segmentUniqueGuid;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public void setSegmentName(String segmentName) {
            this.segmentName = segmentName;
        }


        public String getCameraUri() {
            return cameraUri;
        }

        public void setCameraUri(String cameraUri) {
            this.cameraUri = cameraUri;
        }


        public int getCurrentFieldID() {
            return currentFieldID;
        }

        public void setCurrentFieldID(int currentFieldID) {
            this.currentFieldID = currentFieldID;
        }

        public int getCurrentRowNo() {
            return currentRowNo;
        }

        public void setCurrentRowNo(int currentRowNo) {
            this.currentRowNo = currentRowNo;
        }

        public int getFunctionType() {
            return functionType;
        }

        public void setFunctionType(int functionType) {
            this.functionType = functionType;
        }

        public Long getFormLiteID() {
            return formLiteID;
        }

        public void setFormLiteID(Long formLiteID) {
            this.formLiteID = formLiteID;
        }

        public HashMap<Integer, String> getMapFormTokens() {
            return mapFormTokens;
        }

        public void setMapFormTokens(HashMap<Integer, String> mapFormTokens) {
            this.mapFormTokens = mapFormTokens;
        }

        public ArrayList<FormFields> getAddedFields() {
            return addedFields;
        }

        public void setAddedFields(ArrayList<FormFields> addedFields) {
            this.addedFields = addedFields;
        }


        public ArrayList<FormFields> getDrillDownFields() {
            return drillDownFields;
        }

        public void setDrillDownFields(ArrayList<FormFields> drillDownFields) {
            this.drillDownFields = drillDownFields;
        }

        public ArrayList<FormFields> getSegmentFields() {
            return segmentFields;
        }

        public void setSegmentFields(ArrayList<FormFields> segmentFields) {
            this.segmentFields = segmentFields;
        }
    }

    /**
     * Empty callbacks are required by the listener interfaces the activity implements.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Image clicks in grid rows currently do nothing here.
     */
    @Override
    public void onImageClick(View view) {
    }

}
