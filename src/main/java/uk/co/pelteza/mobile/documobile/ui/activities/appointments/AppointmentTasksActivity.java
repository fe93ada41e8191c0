/*
 * Lists the user's appointment tasks for a date range, lets them change the range and opens a
 * tapped appointment. The range is held in startDate and endDate. onCreate sets it to today or
 * restores it after recreation, and the nested date dialog overwrites it. getAppointments sends
 * that range in a SOAP request, and the result comes back through updateAppointments, which
 * replaces the list adapter. Loading runs on every resume and from both refresh controls.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.appointments;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import uk.co.pelteza.mobile.documobile.ui.adapters.appointments.AppointmentAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class AppointmentTasksActivity extends BaseActivity implements Soap.TasksMeetingsInterface {

    @BindView(R.id.task_meeting_appoint_list)
    UICustomListView task_meeting_appoint_list;
    @BindView(R.id.txt_from)
    UICustomEditText txt_from;
    @BindView(R.id.txt_to)
    UICustomEditText txt_to;

    /**
     * Read once in onCreate and folded into the request hash on each load.
     */
    private String accessToken;
    /**
     * Midnight at the start of the range; a field so the date dialog can replace it and
     * onSaveInstanceState can save it.
     */
    private DateTime startDate;
    /**
     * End of the range: the following midnight by default, or 23:59:59 of a day picked in the
     * dialog.
     */
    private DateTime endDate;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here fetches the list on first display and again whenever the screen returns
        // to the foreground.
        getAppointments();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both ends are stored as epoch milliseconds; onCreate checks only the startDate key
        // before reading both back.
        outState.putLong("startDate", startDate.getMillis());
        outState.putLong("endDate", endDate.getMillis());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        accessToken = PrefsHelper.getAccessToken();

        setContentView(R.layout.tasks_meeting_appointments);

        startDate = new DateTime();
        // Rebuilds the current moment at 00:00:00 of the same day in the default time zone, so the
        // default range is exactly one day, from today 00:00 to tomorrow 00:00.
        startDate = new DateTime(startDate.getYear(), startDate.getMonthOfYear(), startDate.getDayOfMonth(), 0, 0, 0);
        endDate = startDate.plusDays(1);
        // A saved state overrides the defaults, so recreating the screen keeps a range the user
        // picked instead of resetting it to today.
        if (savedInstanceState != null && savedInstanceState.containsKey("startDate")) {
            startDate = new DateTime(savedInstanceState.getLong("startDate"));
            endDate = new DateTime(savedInstanceState.getLong("endDate"));
        }

        // These fields show the range and are also read back by the date dialog, which parses them
        // as day/month/year.
        txt_from.setText(Shared.standardDate.print(startDate));
        txt_to.setText(Shared.standardDate.print(endDate));

        task_meeting_appoint_list.setOnItemClickListener(new ItemClickListener());

        txt_from.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // true makes the dialog edit the start date; both dialogs are shown under the same
                // tag.
                DialogFragment dateTimerDialogFragment = DialogDateTimePicker.newInstance(true);
                dateTimerDialogFragment.show(getFragmentManager(), "dialogDateTimePicker");
                dateTimerDialogFragment.setCancelable(true);
            }
        });

        txt_to.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DialogFragment dateTimerDialogFragment = DialogDateTimePicker.newInstance(false);
                dateTimerDialogFragment.show(getFragmentManager(), "dialogDateTimePicker");
                dateTimerDialogFragment.setCancelable(true);
            }
        });

        findViewById(R.id.img_refresh).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getAppointments();
            }
        });
    }

    @Override
    public void setupToolbar() {

        super.setupToolbar();

        // The up arrow is enabled only when the base setup left an action bar; its tap arrives as
        // android.R.id.home, which falls through to the superclass in onOptionsItemSelected.
        if (actionBar != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Item id 1 is what onOptionsItemSelected matches to reload; it carries the appointments
        // label but always shows as the refresh icon on the toolbar.
        MenuItem refreshButton = menu.add(0, 1, 1, getResources().getString(R.string.lbl_appointments));
        refreshButton.setIcon(R.drawable.ic_refresh);
        refreshButton.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case 1:
                getAppointments();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the detail screen for the tapped row, passing the Appointment object itself under the
     * "appointment" extra.
     */
    @SuppressWarnings("ConstantConditions")
    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(final AdapterView<?> adapter, final View view, final int position, final long id) {

            Appointment appointment = (Appointment) adapter.getItemAtPosition(position);

            Intent appointIntent = new Intent(getBaseContext(), AppointmentDetailsActivity.class);
            appointIntent.putExtra("appointment", appointment);
            startActivity(appointIntent);
        }
    }

    /**
     * Builds and runs one GetMyAppointmentTasks request for the current range. The device id, the
     * current time and both range ends are hashed with the access token. The same values go into
     * the request, formatted with 0 instead of the 2 used for the hash. The result arrives
     * asynchronously through updateAppointments.
     */
    private void getAppointments() {

        Date currentDate = new Date();

        // If hashing throws, the stack trace is printed and the request is still sent with this
        // initial value.
        String accessTokenHash = "";

        try {

            accessTokenHash = Utils.getHash(Utils.getUniquePsuedoID(this), Utils.getDateTime(
                    currentDate, 2), Utils.getDateTime(startDate.toDate(),
                    2), Utils.getDateTime(endDate.toDate(),
                    2), accessToken);
        }
        catch (Exception ex) {

            ex.printStackTrace();
        }

        SoapObject objRequest = new SoapObject("", "GetMyAppointmentTasks");
        objRequest.addProperty("imei", Utils.getUniquePsuedoID(this));
        objRequest.addProperty("dateTime", Utils.getDateTime(currentDate, 0));
        objRequest.addProperty("accessTokenHash", accessTokenHash);
        objRequest.addProperty("startDate", Utils.getDateTime(startDate.toDate(), 0));
        objRequest.addProperty("endDate", Utils.getDateTime(endDate.toDate(), 0));

        // The activity is passed in so the task can call back updateAppointments; each load
        // creates a new Soap task.
        Soap soapAccount = new Soap(this, objRequest, "GetMyAppointmentTasks", null);
        soapAccount.execute();
    }

    @Override
    public void updateAppointments(ArrayList<Appointment> appointments) {

        // Each load replaces the old adapter with a new one, so the list shows only the latest
        // result.
        AppointmentAdapter adapter = new AppointmentAdapter(this, appointments);
        task_meeting_appoint_list.setAdapter(adapter);
    }

    /**
     * Errors reported through this callback change nothing; the list keeps what it last showed.
     */
    @Override
    public void onSocialError() {

    }

    /**
     * Date-only picker that writes the chosen day into txt_from or txt_to and into the activity's
     * matching range field, chosen by the startDate flag.
     */
    public static class DialogDateTimePicker extends DialogFragment {

        /**
         * Set through newInstance and kept in the arguments, so a recreated dialog reads it back
         * in onCreate.
         */
        private boolean startDate = true;

        private DatePicker datePicker;

        private Calendar calender;

        private UICustomButton btn_submit;
        private UICustomButton btn_cancel;

        private EditText editText;

        /**
         * Today's date taken in onCreateView, used to start the picker before the field's text
         * overrides it; month is 0-based, as Calendar returns it.
         */
        private int month, year, day;

        public static DialogDateTimePicker newInstance(final boolean _startDate) {

            DialogDateTimePicker dialogFragment = new DialogDateTimePicker();
            // The field serves this instance at once. The argument serves a recreated instance,
            // which the framework builds with the no-arg constructor and which onCreate reads
            // back.
            dialogFragment.startDate = _startDate;
            Bundle args = new Bundle();
            args.putBoolean("startDate", _startDate);
            dialogFragment.setArguments(args);

            return dialogFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            // Falls back to true, meaning the start date, when the argument is missing.
            if (getArguments() != null)
                startDate = getArguments().getBoolean("startDate", true);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.forms_datetime_dialog, container, false);

            TextView title = view.findViewById(R.id.txt_heading);
            title.setText(this.getResources().getString(R.string.lbl_select_dt));

            datePicker = view.findViewById(R.id.datePicker);

            View timePicker = view.findViewById(R.id.timePicker);
            // The shared layout also holds a time picker and a clear button, and both are hidden
            // here.
            timePicker.setVisibility(View.GONE);

            calender = Calendar.getInstance();

            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);

            datePicker.init(year, month, day, null);

            btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_submit = view.findViewById(R.id.btn_submit);

            // Finds the target field in the host activity's views, so the dialog must be shown
            // from a screen that contains these ids.
            if (startDate)
                editText = getActivity().findViewById(R.id.txt_from);
            else
                editText = getActivity().findViewById(R.id.txt_to);

            // Takes the text before the first space and splits it on "/": "09/04/Y" gives [09, 04,
            // Y], so day 9, month index 3 (DatePicker months count from 0) and year Y. Text that
            // doesn't split into three parts leaves today's date.
            String[] stringDate = editText.getText().toString().split(" ");
            stringDate = stringDate[0].split("/");

            if (stringDate.length == 3) {

                datePicker.init(Integer.valueOf(stringDate[2]), Integer.valueOf(stringDate[1]) - 1, Integer.valueOf(stringDate[0]), null);
            }

            View btnClear = view.findViewById(R.id.btn_clear);
            btnClear.setVisibility(View.GONE);

            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Writes zero-padded day/month/year, the same layout parsed above, so
                    // reopening the dialog starts on the chosen day.
                    String date = String.format("%02d", datePicker.getDayOfMonth()) + "/" + String.format("%02d", (datePicker.getMonth() + 1)) + "/" + datePicker.getYear();

                    editText.setText(date);

                    // The start becomes 00:00:00 of the chosen day and the end 23:59:59, so a
                    // one-day pick covers the whole day. Nothing reloads here; the next
                    // getAppointments call sends the new range.
                    if (startDate)
                        ((AppointmentTasksActivity) getActivity()).startDate = new DateTime(datePicker.getYear(), (datePicker.getMonth() + 1), datePicker.getDayOfMonth(), 0, 0, 0);
                    else
                        ((AppointmentTasksActivity) getActivity()).endDate = new DateTime(datePicker.getYear(), (datePicker.getMonth() + 1), datePicker.getDayOfMonth(), 23, 59, 59);

                    dismiss();
                }
            });

            return view;
        }
    }
}
