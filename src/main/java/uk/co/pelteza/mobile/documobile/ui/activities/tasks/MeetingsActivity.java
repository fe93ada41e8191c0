/*
 * Shows the user's meetings for sixteen days in a row, one swipeable page per day. onCreate builds
 * the list of days from now, fills the header with the first day's date and sends a GetMyMeetings
 * SOAP request. updateAppointments stores the reply in the shared appointments list and attaches a
 * new page adapter. Each page, a MeetingFragment, keeps from that shared list only the
 * appointments whose start falls on its day, and tapping a row opens MeetingDetailsActivity.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseFragmentActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.MeetingsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomViewPager;

public class MeetingsActivity extends BaseFragmentActivity implements Soap.TasksMeetingsInterface {

    private static final String TAG = "MeetingsActivity";
    /**
     * Holds one entry per pager page, in order; getItem and getPageTitle index it by page
     * position.
     */
    private final List<DateTime> dates = new ArrayList<DateTime>();
    private UICustomViewPager mPager;
    private MeetingPageAdapter mAdapter;
    private DateTime startDate;
    private DateTime endDate;
    /**
     * Page titles print the day as two-digit day, two-digit month and four-digit year, separated
     * by slashes.
     */
    static DateTimeFormatter titleDateFormat = DateTimeFormat.forPattern("dd/MM/yyyy");
    /**
     * Replaced by updateAppointments and read by each MeetingFragment in its onCreate, so a page
     * sees the appointments stored before it was created.
     */
    private List<Appointment> appointments = new ArrayList<Appointment>();
    private String accessToken;

    /**
     * Joda-Time numbers weekdays 1 for Monday to 7 for Sunday, so getDayOfWeek() - 1 indexes this
     * array. Months run 1 to 12 and are indexed the same way, with - 1.
     */
    private final String[] days = new String[]{"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};
    private final String[] months = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessToken = PrefsHelper.getAccessToken();
        setContentView(R.layout.tasks_meeting);
        mPager = findViewById(R.id.pager);

        // Keeps the current time of day. daysBetween counts fifteen whole days between the bounds,
        // and adding one includes both ends, giving sixteen pages.
        startDate = new DateTime();
        endDate = startDate.plusDays(15);
        int dayCount = Days.daysBetween(startDate, endDate).getDays() + 1;
        for (int i = 0; i < dayCount; i++) {
            // Each page date keeps startDate's time of day. Pages compare only year, month and
            // day, so that time does not affect which appointments they show.
            DateTime newDate = startDate.withFieldAdded(DurationFieldType.days(), i);
            dates.add(newDate);
        }

        // The pager has no adapter until the reply reaches updateAppointments.
        getAppointments();

        ((TextView) findViewById(R.id.txt_day)).setText(String.format("%02d", startDate.getDayOfMonth()));
        ((TextView) findViewById(R.id.txt_day_of_week)).setText(days[startDate.getDayOfWeek() - 1]);
        ((TextView) findViewById(R.id.txt_month_year)).setText(months[startDate.getMonthOfYear() -1].toUpperCase()+ " " + startDate.getYear());
    }

    private void getAppointments() {
        Date currentDate = new Date();
        String accessTokenHash = "";
        try {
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

        Soap soap = new Soap(this, requestMeetings, "GetMyMeetings", null);
        soap.execute();
    }

    @Override
    public void updateAppointments(ArrayList<Appointment> appointmentList) {
        // Stores the reply's list reference, which the fragments created below read.
        appointments = appointmentList;
        // Pages restored from saved state have no date and an old list. Drop them so the adapter
        // creates new pages instead of finding these by tag.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof MeetingFragment) {
                ft.remove(f);
            }
        }
        // Commits at once so the removals are done before the new adapter asks the fragment
        // manager for pages. Allowing state loss keeps a reply that arrives after state was saved
        // from throwing.
        ft.commitNowAllowingStateLoss();
        // A fresh adapter makes the pager build its pages again, so each page filters the new
        // list.
        mAdapter = new MeetingPageAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
    }

    @Override
    public void onSocialError() {

    }

    class MeetingPageAdapter extends FragmentPagerAdapter {

        public MeetingPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // Called only when no fragment for this position exists yet; the page's day is passed
            // in directly.
            return MeetingFragment.newInstance(dates.get(pos));
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return titleDateFormat.print(dates.get(pos));
        }

        @Override
        public int getCount() {
            return dates.size();
        }
    }

    /**
     * One pager page, holding the appointments of a single day taken from the activity's shared
     * list.
     */
    public static class MeetingFragment extends Fragment {
        private DateTime dt;
        private final List<Appointment> sortedAppointmentList = new ArrayList<Appointment>();
        private UICustomListView task_meeting_appoint_list;

        public static MeetingFragment newInstance(DateTime dt) {
            MeetingFragment f = new MeetingFragment();
            f.dt = dt;
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The host must be a MeetingsActivity. Each StartDate goes through Utils.getFormatDate
            // and is parsed with Shared.formatter, then kept only if its year, month and day equal
            // the page's. So an appointment at 09:00 shows on that day's page whatever time dt
            // holds.
            for (Appointment a : ((MeetingsActivity) getActivity()).appointments) {
                DateTime aDate = Shared.formatter.parseDateTime(Utils.getFormatDate(a.StartDate, 0));
                if (dt.getDayOfMonth() == aDate.getDayOfMonth() && dt.getMonthOfYear() == aDate.getMonthOfYear() && dt.getYear() == aDate.getYear()) {
                    sortedAppointmentList.add(a);
                }
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.tasks_meeting_appointments, container, false);

            task_meeting_appoint_list = v.findViewById(R.id.task_meeting_appoint_list);
            // The row click below opens MeetingDetailsActivity with the tapped appointment under
            // the "appointment" extra key.
            MeetingsAdapter adapter = new MeetingsAdapter(getActivity(), sortedAppointmentList, 0);
            task_meeting_appoint_list.setAdapter(adapter);
            task_meeting_appoint_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Appointment appointment = (Appointment) parent.getItemAtPosition(position);
                    Intent i = new Intent(getActivity(), MeetingDetailsActivity.class);
                    i.putExtra("appointment", appointment);
                    startActivity(i);
                }
            });
            return v;
        }
    }
}
