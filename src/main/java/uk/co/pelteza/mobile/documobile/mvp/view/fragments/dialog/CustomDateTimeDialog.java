/*
 * Lets the user pick a date, a time or both for a form element and reports the choice through
 * DateTimeDialogListener. Each of three factories stores the element type, title and flags in the
 * arguments bundle, and sets defaults, limits and the minute step directly on the new instance.
 * onCreateView shows the pickers that the element type calls for and wires the buttons. Submit
 * turns the picker values into strings, can reject a future date, and calls onSet or onDateSet
 * before dismissing. While a time is being chosen, a listener can snap minutes to a step and
 * enable submit only at or after a minimum time.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;

public class CustomDateTimeDialog extends DialogFragment {
    private DatePicker datePicker;
    private TimePicker timePicker;
    private Calendar calender;
    private int year, month, day;
    /**
     * Static, so all instances share it, and the latest newInstance call decides which listener
     * receives results.
     */
    static DateTimeDialogListener clickListener;
    private UICustomButton btn_clear, btn_submit, btn_cancel;
    /**
     * The minute step used for snapping; the default of 0 turns snapping off.
     */
    int incrementByMinute;
    /**
     * The minute the picker was last snapped to; a change that lands on it is the snap itself, not
     * a move by the user.
     */
    int nextMinute = 0;
    Date minDate, maxDate, defaultDate;
    /**
     * defaultHr also serves as the last hour seen by the time listener, which keeps updating it.
     */
    int defaultHr, defaultMin, MinHr, MinMinutes;

    /**
     * For time, date or date-time input with a starting hour and minute. Only this overload sets
     * the future-date and 24-hour flags, which read as false for the others. The hour and minute
     * are unboxed, so they must not be null.
     */
    public static CustomDateTimeDialog newInstance(String elementType, DateTimeDialogListener OnDateTimeSet, String elementTitle, Date defaultDate, Integer defaultHr, Integer defaultMin, boolean is24Hour, boolean restrictFutureDateSelection) {
        Bundle bundle = new Bundle();
        bundle.putString("elementType", elementType);
        bundle.putString("title", elementTitle);
        bundle.putBoolean("restrictFutureDateSelection", restrictFutureDateSelection);
        bundle.putBoolean("is24HourFormat", is24Hour);
        clickListener = OnDateTimeSet;
        CustomDateTimeDialog customDateTimeDialog = new CustomDateTimeDialog();
        customDateTimeDialog.setArguments(bundle);
        // These values are held only in fields, not in the bundle, so they are not carried over if
        // the system recreates the fragment from its arguments.
        customDateTimeDialog.defaultDate = defaultDate;
        customDateTimeDialog.defaultHr = defaultHr;
        customDateTimeDialog.defaultMin = defaultMin;
        return customDateTimeDialog;
    }

    /**
     * For date input bounded by minDate and maxDate; either may be null to leave that side open.
     * The starting hour and minute stay 0.
     */
    public static CustomDateTimeDialog newInstance(String elementType, DateTimeDialogListener OnDateTimeSet, String elementTitle, Date minDate, Date maxDate, Date defaultDate, boolean isLimit) {
        Bundle bundle = new Bundle();
        bundle.putString("elementType", elementType);
        bundle.putString("title", elementTitle);
        bundle.putBoolean("isSetLimit", isLimit);
        clickListener = OnDateTimeSet;
        CustomDateTimeDialog customDateTimeDialog = new CustomDateTimeDialog();
        customDateTimeDialog.setArguments(bundle);
        customDateTimeDialog.minDate = minDate;
        customDateTimeDialog.maxDate = maxDate;
        customDateTimeDialog.defaultDate = defaultDate;
        return customDateTimeDialog;
    }

    /**
     * For time input with a minimum of MinHr:MinMin and an optional minute step; a step of 0 or
     * less leaves snapping off.
     */
    public static CustomDateTimeDialog newInstance(String elementType, DateTimeDialogListener OnDateTimeSet, String elementTitle, int hrDefault, int minDefault, int MinHr, int MinMin, boolean isLimit, int incrementByMinute) {
        Bundle bundle = new Bundle();
        bundle.putString("elementType", elementType);
        bundle.putString("title", elementTitle);
        bundle.putBoolean("isSetLimit", isLimit);
        clickListener = OnDateTimeSet;
        CustomDateTimeDialog customDateTimeDialog = new CustomDateTimeDialog();
        customDateTimeDialog.setArguments(bundle);
        customDateTimeDialog.defaultHr = hrDefault;
        customDateTimeDialog.defaultMin = minDefault;
        customDateTimeDialog.MinHr = MinHr;
        customDateTimeDialog.MinMinutes = MinMin;
        if (incrementByMinute > 0)
            customDateTimeDialog.incrementByMinute = incrementByMinute;
        return customDateTimeDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View view = inflator.inflate(R.layout.forms_datetime_dialog, container, false);
        String type = getArguments().getString("elementType");
        String title_element = getArguments().getString("title");
        // The element title fills the placeholder in the localized heading.
        String title = String.format(getResources().getString(R.string.lbl_please_select_input), title_element);
        TextView txt_heading = (TextView) view.findViewById(R.id.txt_heading);
        txt_heading.setText(title);

        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        timePicker = (TimePicker) view.findViewById(R.id.timePicker);
        calender = Calendar.getInstance();

        if (defaultDate == null) {
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
        } else {
            calender.setTime(defaultDate);
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
        }

        btn_clear = (UICustomButton) view.findViewById(R.id.btn_clear);
        btn_clear.setVisibility(View.GONE);
        btn_submit = (UICustomButton) view.findViewById(R.id.btn_submit);
        btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);
        // The month is zero-based, as DatePicker expects; submit adds 1 back.
        datePicker.init(year, month, day, null);
        timePicker.setHour(defaultHr);
        timePicker.setMinute(defaultMin);
        // The starting minute counts as already snapped, so the first move away from it is the one
        // that gets snapped.
        nextMinute = defaultMin;
        timePicker.setOnTimeChangedListener(timeListener);

        // Time input always uses the 24-hour view. Date-time input uses it only when
        // is24HourFormat is true, and date input hides the time picker and applies any bounds.
        if (type.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
            datePicker.setVisibility(View.GONE);
            timePicker.setVisibility(View.VISIBLE);
            timePicker.setIs24HourView(true);
        } else if (type.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
            timePicker.setVisibility(View.GONE);
            datePicker.setVisibility(View.VISIBLE);
            if (minDate != null) {
                datePicker.setMinDate(minDate.getTime());
            }
            if (maxDate != null) {
                datePicker.setMaxDate(maxDate.getTime());
            }
        } else if (type.equals(ElementTypes.ELEMENT_DATE_TIME)) {
            timePicker.setVisibility(View.VISIBLE);
            datePicker.setVisibility(View.VISIBLE);
            if (getArguments().getBoolean("is24HourFormat")) {
                timePicker.setIs24HourView(true);
            }
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                    // Hour and minute are sent without padding, e.g. "9" and "5" for 09:05.
                    clickListener.onSet(String.valueOf(timePicker.getHour()), String.valueOf(timePicker.getMinute()));
                } else if (type.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                    int dayOfMonth = datePicker.getDayOfMonth();
                    int month = datePicker.getMonth() + 1;
                    int year = datePicker.getYear();
                    String dateString = dayOfMonth + "/" + month + "/" + year;
                    // A date parsed without a time falls at midnight of that day, so today is not
                    // later than now and passes. Only later days are refused, with a toast, and
                    // the dialog stays open.
                    if (getArguments().getBoolean("restrictFutureDateSelection")) {
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        Date selectedDate = null;
                        try {
                            selectedDate = format.parse(dateString);
                        } catch (ParseException e) {
                            // A failed parse leaves selectedDate null, and the date is then
                            // accepted without the check.
                            e.printStackTrace();
                        }

                        if (selectedDate != null) {
                            if (selectedDate.compareTo(new Date()) > 0) {
                                Shared.showToastMessage(getContext(), CustomDateTimeDialog.this.getString(R.string.restrict_future_date_selection));
                                return;
                            }
                        }
                    }
                    clickListener.onDateSet(dayOfMonth + "/" + month + "/" + year);
                } else if (type.equals(ElementTypes.ELEMENT_DATE_TIME)) {
                    // Parts are joined without padding, so 9:05 on 5 March reads 5/3/, then the
                    // year, then 9:5; SimpleDateFormat still parses such short fields.
                    String dateString =  datePicker.getDayOfMonth() + "/" + (datePicker.getMonth() + 1) + "/" + datePicker.getYear() + " " + String.valueOf(timePicker.getHour()) + ":" + String.valueOf(timePicker.getMinute()) ;
                    if (getArguments().getBoolean("restrictFutureDateSelection")) {
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                        Date selectedDate = null;
                        try {
                            selectedDate = format.parse(dateString);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if (selectedDate != null) {
                            // Refused only when the chosen minute lies after the current moment;
                            // the dialog then stays open.
                            if (selectedDate.compareTo(new Date()) > 0) {
                                Shared.showToastMessage(getContext(), CustomDateTimeDialog.this.getString(R.string.restrict_future_date_selection));
                                return;
                            }
                        }
                    }
                    clickListener.onDateSet(dateString);
                }
                // Runs after either result callback; the early returns above skip it.
                dismiss();
            }
        });

        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    TimePicker.OnTimeChangedListener timeListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker timepicker, int hour, int minute) {
            // Snap the minute to the configured increment
            if (incrementByMinute > 0) {
                // A minute equal to the one just snapped to only records the hour; any other
                // minute counts as a move by the user and is snapped.
                if (minute == nextMinute)
                    defaultHr = hour;
                else
                    updateDisplay(timepicker, hour, minute);
            }
            // With a limit set, submit is enabled only at or after MinHr:MinMinutes, e.g. with
            // 9:30 the time 9:15 disables it and 9:30 enables it.
            if (getArguments().getBoolean("isSetLimit")) {
                boolean isClick = true;
                if (hour < MinHr || (hour == MinHr && minute < MinMinutes))
                    isClick = false;
                btn_submit.setClickable(isClick);
                btn_submit.setEnabled(isClick);
            }
        }
    };

    /**
     * Works out the next step from the direction of the move, then sets it. With a 15-minute step
     * at 10:00, moving to 10:01 gives 1 - 1 + 15 = 15. Moving down from 10:30 to 10:29 gives 29 +
     * 1 - 15 = 15. A result of 60 or more becomes 0, as does one of 0 or less.
     */
    private void updateDisplay(TimePicker timepicker, int hour, int minute) {
        // The listener is removed while the picker is set, so the picker's own updates do not
        // re-enter this method.
        timepicker.setOnTimeChangedListener(null);
        // If the hour fell below the last one seen, the minute goes to the last step of the hour,
        // e.g. 60 - 15 = 45.
        if (hour < defaultHr) {
            nextMinute = 60 - incrementByMinute;
        } else {
            if (minute > nextMinute) {
                int newHr = minute - 1 + incrementByMinute;
                if (newHr >= 60)
                    nextMinute = 0;
                else
                    nextMinute = newHr;
            } else {
                int newHr = minute + 1 - incrementByMinute;
                if (newHr <= 0)
                    nextMinute = 0;
                else
                    nextMinute = newHr;
            }
        }
        defaultHr = hour;
        timepicker.setHour(hour);
        timepicker.setMinute(nextMinute);
        timepicker.setOnTimeChangedListener(timeListener);
    }
}
