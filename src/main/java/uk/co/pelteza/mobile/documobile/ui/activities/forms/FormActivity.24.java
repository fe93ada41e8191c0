/*
 * Shows a form screen whose answers live in formFields, plus a dialog fragment that edits one
 * date, time or date-time answer. The dialog loads the field's saved answer into the pickers, or
 * the current moment if there is none, and shows only the pickers the element type needs. Submit
 * and clear write the new answer to the matching entry in the activity's formFields and to the
 * EditText of the same id, then call triggerLogicWorkout. The dialog must be hosted by a
 * FormActivity whose layout has an EditText whose view id is the field's FieldId.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.app.DialogFragment;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import java.util.ArrayList;
import java.util.Calendar;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;

public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener {

    private Bundle bundle;
    /**
     * The list the dialog searches by FieldId and changes in place when an answer is submitted or
     * cleared.
     */
    public ArrayList<FormFields> formFields;
    /**
     * Passed to triggerLogicWorkout only by the dialog's clear button; submit passes null instead.
     */
    public ArrayList<FormFields> formDialogFields;

    /**
     * Class for handling both date and time picker
     */
    public static class DialogDateTimePicker extends android.app.DialogFragment {


        private FormFields field;
        private int year;
        private int month;
        private int day;
        private Calendar calender;
        private UICustomButton btn_cancel, btn_submit,btn_clear;
        private DatePicker datePicker;
        private TimePicker timePicker;

        /**
         * The field is stored straight in a member rather than in arguments. onCreateView reads
         * FieldLabel, AnswerText and ElementType from it, so the dialog must be built here with a
         * non-null field.
         */
        public static DialogDateTimePicker newInstance(FormFields formFields) {
            DialogDateTimePicker frag = new DialogDateTimePicker();
            frag.field = formFields;
            return frag;
        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Drops the dialog title, since the layout supplies its own heading, txt_heading.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {


            View view = inflater.inflate(R.layout.forms_datetime_dialog, container, false);
            TextView text_message = (TextView) view.findViewById(R.id.txt_heading);
            text_message.setText(String.format(getResources().getString(R.string.lbl_please_select_input), field.FieldLabel));

            datePicker = (DatePicker) view.findViewById(R.id.datePicker);
            timePicker = (TimePicker) view.findViewById(R.id.timePicker);
            // Captures the present moment; year, month and day are only used when the field has no
            // answer yet. Calendar months start at zero, as DatePicker.init expects.
            calender = Calendar.getInstance();
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
            btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) view.findViewById(R.id.btn_submit);
            btn_clear = (UICustomButton) view.findViewById(R.id.btn_clear);

            // Set date time
            // already set answer
            if (!field.AnswerText.isEmpty()) {
                // Time answers are stored as HH:mm, so "09:30" gives hour 9 and minute 30. Any
                // other number of parts leaves the picker untouched.
                if (field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                    //only time
                    String[] split = field.AnswerText.split(":");
                    if (split.length == 2) {
                        timePicker.setCurrentHour(Integer.valueOf(split[0]));
                        timePicker.setCurrentMinute(Integer.valueOf(split[1]));
                    }
                } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                    //only date
                    String[] splitSpace = field.AnswerText.split(" ");
                    // Only the text before the first space is read as day/month/year. Parts 05 and
                    // 03 become day 5 and month index 2, because DatePicker months start at zero.
                    String[] split = splitSpace[0].split("/");
                    if (split.length == 3) {
                        datePicker.init(Integer.valueOf(split[2]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[0]), null);
                    }
                } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) || field.ElementType.equals(ElementTypes.ELEMENT_WEEK) || field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                    //date and time
                    String[] splitSpace = field.AnswerText.split(" ");
                    // Date-time, week and month answers all use "dd/MM/yyyy HH:mm". Without
                    // exactly one space, both pickers keep their layout defaults.
                    if (splitSpace.length == 2) {
                        String[] split = splitSpace[0].split("/");
                        if (split.length == 3) {
                            datePicker.init(Integer.valueOf(split[2]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[0]), null);
                        }
                        String[] split2 = splitSpace[1].split(":");
                        if (split2.length == 2) {
                            timePicker.setCurrentHour(Integer.valueOf(split2[0]));
                            timePicker.setCurrentMinute(Integer.valueOf(split2[1]));
                        }
                    }
                }
                // not yet set answer.
            } else {
                // There is no saved answer, so both pickers start at the current date and time.
                datePicker.init(year, month, day, null);
                timePicker.setCurrentHour(calender.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(calender.get(Calendar.MINUTE));
            }


            //set visibility
            if (field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                // Other element types leave both pickers at their layout visibility.
                datePicker.setVisibility(View.GONE);
                timePicker.setVisibility(View.VISIBLE);
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                timePicker.setVisibility(View.GONE);
                datePicker.setVisibility(View.VISIBLE);
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME)
                    || field.ElementType.equals(ElementTypes.ELEMENT_WEEK)
                    || field.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                timePicker.setVisibility(View.VISIBLE);
                datePicker.setVisibility(View.VISIBLE);
            }


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // FieldId is parsed as the EditText's view id, and Integer.valueOf throws
                    // NumberFormatException if it is not numeric. The loop then finds the
                    // formFields entry with the same numeric id. The Integer is unboxed against
                    // getId, so values are compared, not references.
                    EditText view1 = (EditText) getActivity().findViewById(Integer.valueOf(field.FieldId));
                    for (FormFields f : ((FormActivity) getActivity()).formFields) {
                        if (Integer.valueOf(f.FieldId) == view1.getId()) {

                            if (f.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                                // Padding to two digits turns hour 9 and minute 5 into "09:05".
                                // This is the same form the loading code splits on ":", so
                                // reopening the dialog restores the choice.
                                f.AnswerText = String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute());
                            } else if (f.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                                // getMonth is zero-based, so index 2 is written as "03". The
                                // day/month/year order matches what the loading code parses.
                                f.AnswerText = String.format("%02d", datePicker.getDayOfMonth()) + "/"
                                        + String.format("%02d", datePicker.getMonth() + 1) + "/" + datePicker.getYear();
                            } else if (f.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) || f.ElementType.equals(ElementTypes.ELEMENT_WEEK) || f.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                                f.AnswerText = String.format("%02d", datePicker.getDayOfMonth()) + "/"
                                        + String.format("%02d", datePicker.getMonth() + 1) + "/" + datePicker.getYear()
                                        + " " + String.format("%02d", timePicker.getCurrentHour()) + ":" + String.format("%02d", timePicker.getCurrentMinute());
                            }
                            //set text
                            view1.setText(f.AnswerText);
                            ((FormActivity) getActivity()).triggerLogicWorkout(f,null);

                            // Only the first entry whose id matches is updated. A duplicated
                            // FieldId further down the list is left unchanged.
                            break;
                        }
                    }

                    // The dialog closes whether or not a matching entry was found.
                    dismiss();
                }
            });

            btn_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Mirrors submit but stores an empty answer, so the next opening starts from
                    // the current time. It passes formDialogFields to triggerLogicWorkout where
                    // submit passes null.
                    EditText view1 = (EditText) getActivity().findViewById(Integer.valueOf(field.FieldId));
                    for (FormFields f : ((FormActivity) getActivity()).formFields) {
                        if (Integer.valueOf(f.FieldId) == view1.getId()) {
                            f.AnswerText = "";
                            //set text
                            view1.setText(f.AnswerText);
                            ((FormActivity) getActivity()).triggerLogicWorkout(f,((FormActivity) getActivity()).formDialogFields);

                            break;
                        }
                    }

                    dismiss();
                }
            });


            // Returns the inflated view, which has its pickers set up and all three button
            // listeners attached.
            return view;
        }

    }

}
