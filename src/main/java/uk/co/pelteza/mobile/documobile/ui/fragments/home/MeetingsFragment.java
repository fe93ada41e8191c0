/*
 * Lists the appointments for one day picked from a spinner of upcoming days and shows the details
 * of a tapped appointment below the list. onResume sets the default range to today and asks for
 * data if the list is empty. Picking a day recomputes startDate and endDate and asks again.
 * requestCall passes the range to Shared.getAppointments, and the public updateData takes a
 * resulting list and fills the list or shows a message. startDate and endDate are shared by
 * onResume, the spinner listener and requestCall, and must be set before requestCall runs.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.CalenderConfig;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Attendee;
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingAttachment;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.tasks.MeetingDetailsActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.tasks.MeetingsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class MeetingsFragment extends Fragment {

    @BindView(R.id.social_meetings_list) ListView listView;
    @BindView(R.id.progress) RelativeLayout progress;
    @BindView(R.id.spn_date_selection) Spinner spn_date_selection;
    @BindView(R.id.txt_error_message) TextView txt_error_message;
    private ArrayAdapter<String> adapterDates;
    private DateTime startDate;
    private DateTime endDate;
    private Appointment appointment;
    /**
     * Number of days offered in the spinner; it stays 15 unless newInstance is given a
     * configuration.
     */
    private int calenderConfigDays = 15;

    public static MeetingsFragment newInstance(CalenderConfig calenderData) {
        MeetingsFragment f = new MeetingsFragment();
        if(calenderData != null) {
            // The configured day count replaces the default of 15 and sets the length of the date
            // spinner.
            f.calenderConfigDays = Integer.valueOf(calenderData.days);
        }
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Truncates now to midnight, keeping milliseconds. E.g. 14:35:20 minus 875 minutes gives
        // 00:00:20, then minus 20 seconds gives 00:00:00.
        // Only done while no day has been chosen yet, so resuming keeps the selected day.
        if(startDate == null) {
            startDate = new DateTime();
            startDate = startDate.minusMinutes(startDate.getMinuteOfDay());
            startDate = startDate.minusSeconds(startDate.getSecondOfMinute());

            // After truncation the minute of day is 0, so this is 1440. 1440 minutes minus 1
            // minute plus 59 seconds takes midnight to 23:59:59 on the same day, with the same
            // milliseconds.
            int minToEndOfDay = 1440 - startDate.getMinuteOfDay();
            endDate = startDate.plusMinutes(minToEndOfDay);
            endDate = endDate.minusMinutes(1);
            endDate = endDate.plusSeconds(59 - startDate.getSecondOfMinute());
        }

        // Data is requested only when no adapter is set, so returning to a list that already shows
        // results does not fetch again. After an empty or failed load the adapter is null, so the
        // next resume retries.
        if(listView.getAdapter()==null)
            requestCall();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the adapter so the list no longer holds the appointment data once the fragment is
        // destroyed.
        listView.setAdapter(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.social_meetings, container, false);

        ButterKnife.bind(this, view);

        final TextView txt_attendees = (TextView) view.findViewById(R.id.txt_attendees);
        final WebView webview = (WebView) view.findViewById(R.id.webview);
        final TextView txt_importance = (TextView) view.findViewById(R.id.txt_importance);
        final ScrollView sv_details = (ScrollView) view.findViewById(R.id.sv_details);
        final LinearLayout ln_attachments = (LinearLayout) view.findViewById(R.id.ln_attachments);
        final RelativeLayout rl_view_meeting = (RelativeLayout) view.findViewById(R.id.rl_view_meeting);
        final TextView txt_appointment_label = (TextView) view.findViewById(R.id.txt_appointment_label);
        final View view_appointment_line = view.findViewById(R.id.view_appointment_line);
        final TextView txt_meeting_label = (TextView) view.findViewById(R.id.txt_meeting_label);
        final View view_meeting_line = view.findViewById(R.id.view_meeting_line);

        // One spinner label per day, starting today, so position i means today plus i days; with
        // 15 days the labels run from today to today plus 14.
        String[] items = new String[calenderConfigDays];
        // Captured once when the view is created, and used as the base date for every later
        // spinner selection.
        final DateTime dt = new DateTime();
        DateTime setDate;
        for(int i = 0; i< calenderConfigDays; i++){
            if(i>0)
                setDate = dt.plusDays(i);
            else
                setDate = dt;
            items[i] = Shared.dateFormat.print(setDate);
        }

        adapterDates = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, items);
        adapterDates.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spn_date_selection.setAdapter(adapterDates);
        spn_date_selection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Moves dt forward by position days and removes dt's time of day. For dt at
                // 14:35:20 and position 2: minus 875 minutes gives 00:00:20 two days ahead, then
                // minus 20 seconds gives 00:00:00.
                startDate = dt.plusDays(position);
                startDate = startDate.minusMinutes(dt.getMinuteOfDay());
                startDate = startDate.minusSeconds(dt.getSecondOfMinute());

                // Same example: 1440 - 875 = 565 minutes added to 14:35:20 two days ahead gives
                // 00:00:20 the next day; minus 1 minute gives 23:59:20; plus 59 - 20 = 39 seconds
                // gives 23:59:59 of the chosen day.
                int minToEndOfDay = 1440 - dt.getMinuteOfDay();
                endDate = dt.plusDays(position).plusMinutes(minToEndOfDay);
                endDate = endDate.minusMinutes(1);
                endDate = endDate.plusSeconds(59 - dt.getSecondOfMinute());

                // Clears the previous day's rows before the new request and hides the detail pane,
                // which still shows the old appointment.
                listView.setAdapter(null);
                requestCall();
                sv_details.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The details shown below all come from this appointment, which is also kept in
                // the field so the attachment and location handlers read the one last tapped.
                appointment = (Appointment) parent.getItemAtPosition(position);
                sv_details.setVisibility(View.VISIBLE);
                String attendees = "";
                // Builds one "Name <email>" line per required attendee, joined by newlines; with
                // no attendee list the text is empty.
                if(appointment.requiredAttendees != null){
                    String sep = "";
                    for(Attendee a : appointment.requiredAttendees){
                        attendees += sep + a.Name + " <" + a.EmailAddress + ">";
                        sep = "\n";
                    }
                }

                txt_attendees.setText(attendees);
                // The body is rendered as HTML with no base URL.
                webview.loadDataWithBaseURL(null, appointment.Body, "text/html", "UTF-8", null);

                // Only the exact value "Normal" shows the normal label; any other importance value
                // shows the high priority label.
                if(appointment.Importance.equals("Normal"))
                    txt_importance.setText(getResources().getString(R.string.lbl_normal));
                else
                    txt_importance.setText(getResources().getString(R.string.lbl_high_priority));


                // Removes the rows from the previously tapped appointment so attachments do not
                // build up across taps.
                ln_attachments.removeAllViews();
                if(appointment.exchangeAttachments.size()>0) {
                    txt_appointment_label.setVisibility(View.VISIBLE);
                    view_appointment_line.setVisibility(View.VISIBLE);
                    for(final MeetingAttachment attachment : appointment.exchangeAttachments){
                        RelativeLayout rl = new RelativeLayout(getActivity());
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        rl.setPadding(5,5,5,5);
                        rl.setLayoutParams(layoutParams);
                        rl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Fetches the attachment using the UniqueId of the appointment
                                // field at the moment of the tap, with the stored access token.
                                Shared.getAttachment(getActivity(), attachment, appointment.UniqueId, PrefsHelper.getAccessToken());
                            }
                        });
                        ImageView icon = new ImageView(getActivity());
                        // The icon needs an id so that the label can be placed to the right of it
                        // with RIGHT_OF.
                        icon.setId(View.generateViewId());
                        // The icon is a fixed 50 by 50 pixels, whatever the screen density.
                        icon.setLayoutParams(new RelativeLayout.LayoutParams(50,50));
                        // Takes the text after the last dot as the file type, so "report.pdf"
                        // gives "pdf"; a name with no dot gives the whole name, because
                        // lastIndexOf returns -1.
                        String FileType = attachment.Name.substring(attachment.Name.lastIndexOf('.') + 1);
                        icon.setImageResource(Shared.getFileTypeResourceId(getActivity(), FileType));
                        RelativeLayout.LayoutParams linkTextViewParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        linkTextViewParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
                        linkTextViewParams.addRule(RelativeLayout.RIGHT_OF,icon.getId());
                        linkTextViewParams.leftMargin = 5;
                        UICustomTextView txt_attachment_name = new UICustomTextView(getActivity(), true);
                        txt_attachment_name.setText(attachment.Name);
                        txt_attachment_name.setLayoutParams(linkTextViewParams);
                        rl.addView(icon);
                        rl.addView(txt_attachment_name);
                        ln_attachments.addView(rl);
                    }
                }
                else {
                    txt_appointment_label.setVisibility(View.GONE);
                    view_appointment_line.setVisibility(View.GONE);
                }

                // Latitude and longitude both zero are treated as having no location, which hides
                // the meeting location row, its label and its divider.
                if(appointment.Latitude == 0 && appointment.Longitude == 0) {
                    rl_view_meeting.setVisibility(View.GONE);
                    txt_meeting_label.setVisibility(View.GONE);
                    view_meeting_line.setVisibility(View.GONE);
                }
                else {
                    rl_view_meeting.setVisibility(View.VISIBLE);
                    txt_meeting_label.setVisibility(View.VISIBLE);
                    view_meeting_line.setVisibility(View.VISIBLE);
                    // The listener reads the appointment field when tapped and passes that
                    // appointment to MeetingDetailsActivity as an extra.
                    rl_view_meeting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MeetingDetailsActivity.class);
                            intent.putExtra("appointment", appointment);
                            startActivity(intent);
                        }
                    });
                }
            }
        });

        return view;
    }

    /**
     * Reloads the range that is currently selected without clearing the list first, so the old
     * rows stay visible until new data arrives.
     */
    @OnClick(R.id.sync)
    void onSync(View view){
        requestCall();
    }

    private void requestCall(){
        // When offline nothing changes: no progress is shown and no message appears.
        if(Utils.isOnline(getActivity())) {
            txt_error_message.setVisibility(View.INVISIBLE);
            progress.setVisibility(View.VISIBLE);
            // This only starts the request; the list changes only when updateData is called with
            // the results.
            Shared.getAppointments(getActivity(), PrefsHelper.getAccessToken(), startDate.toDate(), endDate.toDate());
        }
    }

    public void updateData(ArrayList<Appointment> appointmentList){
        // Skips the update when the fragment is detached or has no activity, because the adapter
        // and resource lookups below need one.
        if(!isDetached() && getActivity() != null){
            // There are three outcomes: a non-empty list fills the list view, an empty list shows
            // the no-appointments message, and null shows the load error. Each one hides the
            // progress view.
            if(appointmentList != null){
                if(appointmentList.size()>0) {
                    listView.setAdapter(new MeetingsAdapter(getActivity(), appointmentList, 1));
                    progress.setVisibility(View.INVISIBLE);
                }
                else{
                    listView.setAdapter(null);
                    txt_error_message.setText(getResources().getString(R.string.lbl_no_appointments));
                    txt_error_message.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.INVISIBLE);
                }
            }
            else{
                listView.setAdapter(null);
                txt_error_message.setText(getResources().getString(R.string.lbl_error_load_calender));
                txt_error_message.setVisibility(View.VISIBLE);
                progress.setVisibility(View.INVISIBLE);
            }
        }
    }
}
