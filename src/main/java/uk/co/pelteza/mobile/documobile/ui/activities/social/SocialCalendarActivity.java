package uk.co.pelteza.mobile.documobile.ui.activities.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.CalenderConfig;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.MeetingsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * The calendar of the home drawer (phones): the user's appointments of one day, picked from today
 * and the following days the calendar config allows. A row opens SocialCalendarDetailsActivity.
 */
public class SocialCalendarActivity extends BaseActivity implements Soap.TasksMeetingsInterface {

    private ListView listView;
    private View progress;
    private TextView txt_error_message;

    private DateTime startDate;
    private DateTime endDate;

    /**
     * Number of days offered in the date spinner, counting today; 15 unless the calendar config
     * gives another number.
     */
    private int calenderConfigDays = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_calendar);

        CalenderConfig calenderConfig = (CalenderConfig) getIntent().getSerializableExtra("config");
        if (calenderConfig != null && calenderConfig.days != null && !calenderConfig.days.isEmpty()) {
            calenderConfigDays = Integer.valueOf(calenderConfig.days);
        }

        if (toolbar != null) {
            actionBar.setTitle(calenderConfig != null && calenderConfig.name != null ? calenderConfig.name : getResources().getString(R.string.lbl_appointments));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        listView = (ListView) findViewById(R.id.social_meetings_list);
        progress = findViewById(R.id.progress);
        txt_error_message = (TextView) findViewById(R.id.txt_error_message);
        Spinner spn_date_selection = (Spinner) findViewById(R.id.spn_date_selection);

        // One spinner entry per day, starting with today.
        final DateTime today = new DateTime().withTimeAtStartOfDay();
        String[] items = new String[calenderConfigDays];
        for (int i = 0; i < calenderConfigDays; i++) {
            items[i] = Shared.dateFormat.print(today.plusDays(i));
        }
        ArrayAdapter<String> adapterDates = new ArrayAdapter<>(this, R.layout.spinner_item, items);
        adapterDates.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spn_date_selection.setAdapter(adapterDates);

        startDate = today;
        endDate = today.plusDays(1).minusSeconds(1);

        // The spinner reports its first selection once laid out, which loads today.
        spn_date_selection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The whole day: midnight to 23:59:59.
                startDate = today.plusDays(position);
                endDate = startDate.plusDays(1).minusSeconds(1);
                listView.setAdapter(null);
                requestCall();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        findViewById(R.id.img_sync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCall();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SocialCalendarActivity.this, SocialCalendarDetailsActivity.class);
                intent.putExtra("appointment", (Appointment) parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Asks for the appointments of the chosen day; the answer comes through updateAppointments.
     * Offline, the no-connection message is shown instead.
     */
    private void requestCall() {
        if (Utils.isOnline(this)) {
            txt_error_message.setVisibility(View.INVISIBLE);
            progress.setVisibility(View.VISIBLE);
            Shared.getAppointments(this, PrefsHelper.getAccessToken(), startDate.toDate(), endDate.toDate());
        } else {
            showListMessage(getResources().getString(R.string.msg_no_internet));
        }
    }

    /**
     * A null list means loading failed and an empty list means no appointments; both clear the list
     * and show a message.
     */
    @Override
    public void updateAppointments(ArrayList<Appointment> appointments) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        progress.setVisibility(View.INVISIBLE);
        if (appointments != null && appointments.size() > 0) {
            listView.setAdapter(new MeetingsAdapter(this, appointments, 1));
        } else {
            listView.setAdapter(null);
            showListMessage(getResources().getString(appointments == null ? R.string.lbl_error_load_calender : R.string.lbl_no_appointments));
        }
    }

    @Override
    public void onSocialError() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        progress.setVisibility(View.INVISIBLE);
        listView.setAdapter(null);
        showListMessage(getResources().getString(R.string.lbl_error_load_calender));
    }

    private void showListMessage(String message) {
        txt_error_message.setText(message);
        txt_error_message.setVisibility(View.VISIBLE);
    }
}
