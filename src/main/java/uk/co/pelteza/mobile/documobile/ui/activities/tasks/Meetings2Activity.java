/*
 * Shows the user's meetings between two dates in one list and lets the user change that range.
 * onCreate sets the range from midnight today to fifteen days later, fills the two date fields and
 * sends a GetMyMeetings SOAP request. updateAppointments then puts the returned appointments into
 * the list through a new adapter. Tapping a date field opens the nested date picker dialog, which
 * writes the chosen day into that field and straight into this activity's startDate or endDate.
 * The refresh button sends a new request for the current range, and tapping a row opens
 * MeetingDetailsActivity for that appointment.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.tasks;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.MeetingsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class Meetings2Activity extends BaseActivity implements Soap.TasksMeetingsInterface {
    @BindView(R.id.txt_from)
    UICustomEditText txt_from;
    @BindView(R.id.txt_to)
    UICustomEditText txt_to;
    @BindView(R.id.task_meeting_appoint_list)
    UICustomListView task_meeting_appoint_list;
    /**
     * These two fields bound the requested range. They are set in onCreate, overwritten by the
     * picker dialog's submit handler, and read by getMeetings each time it builds a request.
     */
    private DateTime startDate;
    private DateTime endDate;
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessToken = PrefsHelper.getAccessToken();
        setContentView(R.layout.tasks_meeting_appointments);

        DateTime currentDate = new DateTime();
        // Only year, month and day are copied, so the start is midnight today. endDate is midnight
        // fifteen days on, so a start at 00:00 on the 1st gives an end at 00:00 on the 16th.
        startDate = new DateTime(currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth(), 0, 0, 0);
        endDate = startDate.plusDays(15);
        txt_from.setText(Shared.standardDate.print(startDate));
        txt_to.setText(Shared.standardDate.print(endDate));

        task_meeting_appoint_list.setOnItemClickListener(new ItemClickListener());
        if (null != toolbar) {
            setSupportActionBar(toolbar);
        }
        // Fetches once with the default range. Later fetches happen only through the refresh
        // button, not when a date is picked.
        getMeetings();

        txt_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true makes the dialog edit the From field and startDate. The To listener
                // passes false, for the To field and endDate.
                DialogFragment dialogFrag = DialogDateTimePicker.newInstance(true);
                dialogFrag.show(getFragmentManager(), "dialogDateTimePicker");
                dialogFrag.setCancelable(true);
            }
        });

        txt_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialogFrag = DialogDateTimePicker.newInstance(false);
                dialogFrag.show(getFragmentManager(), "dialogDateTimePicker");
                dialogFrag.setCancelable(true);
            }
        });

        findViewById(R.id.img_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMeetings();
            }
        });
    }

    private void getMeetings() {
        Date currentDate = new Date();
        // If building the hash throws, the stack trace is printed and the request is still sent
        // with this empty string.
        String accessTokenHash = "";
        try {
            // The same currentDate instance feeds the hash and the dateTime property below, so
            // both come from one instant. The range values come from the same startDate and
            // endDate as the startDate and endDate properties.
            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(this), Utils.getDateTime(currentDate, 2), Utils.getDateTime(startDate.toDate(), 2), Utils.getDateTime(endDate.toDate(), 2), accessToken);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SoapObject requestMeetings = new SoapObject("", "GetMyMeetings");
        requestMeetings.addProperty("imei", uk.co.pelteza.mobile.documobile.network.soap.Utils.getUniquePsuedoID(this));
        requestMeetings.addProperty("dateTime", Utils.getDateTime(currentDate, 0));
        requestMeetings.addProperty("accessTokenHash", accessTokenHash);
        requestMeetings.addProperty("startDate", Utils.getDateTime(startDate.toDate(), 0));
        requestMeetings.addProperty("endDate", Utils.getDateTime(endDate.toDate(), 0));

        // This activity is handed to Soap as the TasksMeetingsInterface it implements, whose
        // methods here are updateAppointments and onSocialError.
        Soap soap = new Soap(this, requestMeetings, "GetMyMeetings", null);
        soap.execute();
    }

    @Override
    public void updateAppointments(ArrayList<Appointment> appointmentList) {
        // Each reply sets a new adapter, so the list shows only the latest results.
        MeetingsAdapter adapter = new MeetingsAdapter(this, appointmentList, 0);
        task_meeting_appoint_list.setAdapter(adapter);
    }

    /**
     * Date-only picker dialog tied to one of the activity's two date fields. The host must be a
     * Meetings2Activity, because the submit handler casts getActivity() to that class.
     */
    public static class DialogDateTimePicker extends DialogFragment {

        private DatePicker datePicker;

        private int year;
        private int month;
        private int day;
        private Calendar calender;
        private EditText editText;
        /**
         * When true, the dialog uses txt_from and the activity's startDate; when false, txt_to and
         * endDate.
         */
        private boolean startDate = true;

        public static DialogDateTimePicker newInstance(boolean startDate) {
            DialogDateTimePicker f = new DialogDateTimePicker();
            Bundle args = new Bundle();
            args.putBoolean("startDate", startDate);
            f.setArguments(args);
            // The field is also set directly, but only the arguments bundle survives when the
            // system recreates the fragment, so onCreate reads the flag back from it.
            f.startDate = startDate;
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // When the key is missing, the dialog edits the start date.
                startDate = getArguments().getBoolean("startDate", true);
            }
            int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.ThemePeltezaDialog;
            setStyle(style, theme);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.forms_datetime_dialog, container, false);

            TextView txt_heading = (TextView) rootView.findViewById(R.id.txt_heading);
            txt_heading.setText(getResources().getString(R.string.lbl_select_dt));
            datePicker = (DatePicker) rootView.findViewById(R.id.datePicker);

            // hide time groups
            rootView.findViewById(R.id.timePicker).setVisibility(View.GONE);

            calender = Calendar.getInstance();
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
            // The picker starts on today's date and is moved below if the bound field already
            // holds a date.
            datePicker.init(year, month, day, null);

            if (startDate) {
                editText = (EditText) getActivity().findViewById(R.id.txt_from);
            } else {
                editText = (EditText) getActivity().findViewById(R.id.txt_to);
            }

            // Takes the text before the first space and splits it on '/', read as day/month/year.
            // Text that does not give exactly three parts leaves the picker on today.
            String[] datePart = editText.getText().toString().split(" ")[0].split("/");
            if (datePart.length == 3) {
                // DatePicker months are zero-based, so the month part is reduced by one: parts 05,
                // 03 and Y become init(Y, 2, 5).
                datePicker.init(Integer.valueOf(datePart[2]), Integer.valueOf(datePart[1]) - 1, Integer.valueOf(datePart[0]), null);
            }

            // hide clear button
            rootView.findViewById(R.id.btn_clear).setVisibility(View.GONE);
            View cancelBtn = rootView.findViewById(R.id.btn_cancel);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            View submitBtn = rootView.findViewById(R.id.btn_submit);
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds one to the zero-based month and pads day and month to two digits, so
                    // day 5 of picker month 2 becomes 05/03/ followed by the year.
                    String date = String.format("%02d", datePicker.getDayOfMonth()) + "/" + String.format("%02d", (datePicker.getMonth() + 1)) + "/" + datePicker.getYear();
                    editText.setText(date);

                    // A start date becomes 00:00:00 and an end date 23:59:59 of the picked day, so
                    // the range covers the whole last day. Nothing is fetched until refresh is
                    // tapped.
                    if (startDate) {
                        ((Meetings2Activity) getActivity()).startDate = new DateTime(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(), 0, 0, 0);
                    } else {
                        ((Meetings2Activity) getActivity()).endDate = new DateTime(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(), 23, 59, 59);
                    }
                    dismiss();
                }
            });

            return rootView;
        }

    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter's item for the tapped row goes to MeetingDetailsActivity under the
            // "appointment" extra key.
            Appointment appointment = (Appointment) parent.getItemAtPosition(position);
            Intent i = new Intent(getBaseContext(), MeetingDetailsActivity.class);
            i.putExtra("appointment", appointment);
            startActivity(i);
        }
    }

    /**
     * The body is empty, so the list keeps whatever it showed before.
     */
    @Override
    public void onSocialError() {

    }
}
