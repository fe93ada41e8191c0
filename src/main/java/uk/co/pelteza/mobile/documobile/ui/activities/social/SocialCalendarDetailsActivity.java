package uk.co.pelteza.mobile.documobile.ui.activities.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Attendee;
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingAttachment;
import uk.co.pelteza.mobile.documobile.network.rest.RestNoNetworkItem;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.tasks.MeetingDetailsActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * One appointment of the calendar, passed in the "appointment" extra: time, required attendees,
 * importance, attachments (opened after download), the meeting it belongs to and the notes.
 */
public class SocialCalendarDetailsActivity extends BaseActivity implements RestNoNetworkItem.AttachmentResponse {

    @BindView(R.id.lbl_required_attendees)
    UICustomTextView lbl_required_attendess;
    @BindView(R.id.lbl_notes)
    UICustomTextView lbl_notes;
    @BindView(R.id.lbl_importance)
    UICustomTextView lbl_importance;
    @BindView(R.id.txt_appointment_label)
    UICustomTextView txt_appointment_label;
    @BindView(R.id.txt_meeting_label)
    UICustomTextView txt_meeting_label;

    private Appointment appointment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_calendar_details);

        appointment = (Appointment) getIntent().getSerializableExtra("appointment");

        if (toolbar != null) {
            actionBar.setTitle(appointment.Subject);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        DateTime start = Shared.formatter.parseDateTime(Utils.getFormatDate(appointment.StartDate, 0));
        DateTime end = Shared.formatter.parseDateTime(Utils.getFormatDate(appointment.EndDate, 0));
        ((TextView) findViewById(R.id.txt_subject)).setText(appointment.Subject);
        ((TextView) findViewById(R.id.txt_date)).setText(Shared.dateFormat.print(start));
        ((TextView) findViewById(R.id.txt_duration)).setText(Shared.standardTime.print(start) + " -> " + Shared.standardTime.print(end));

        StringBuilder attendees = new StringBuilder();
        if (appointment.requiredAttendees != null) {
            String sep = "";
            for (Attendee a : appointment.requiredAttendees) {
                attendees.append(sep).append(a.Name).append(" <").append(a.EmailAddress).append(">");
                sep = "\n";
            }
        }
        ((TextView) findViewById(R.id.txt_attendees)).setText(attendees.toString());
        if (attendees.length() == 0) {
            lbl_required_attendess.setVisibility(View.GONE);
        }

        // Any value other than exactly "Normal" is shown as high priority, as on the home page.
        ((TextView) findViewById(R.id.txt_importance)).setText(getResources().getString(
                "Normal".equals(appointment.Importance) ? R.string.lbl_normal : R.string.lbl_high_priority));

        LinearLayout ln_attachments = (LinearLayout) findViewById(R.id.ln_attachments);
        if (appointment.exchangeAttachments != null && appointment.exchangeAttachments.size() > 0) {
            for (final MeetingAttachment attachment : appointment.exchangeAttachments) {
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(5, 5, 5, 5);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The downloaded file comes back through updateDocumentResponse.
                        Shared.getAttachment(SocialCalendarDetailsActivity.this, attachment, appointment.UniqueId, PrefsHelper.getAccessToken());
                    }
                });
                ImageView icon = new ImageView(this);
                icon.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
                String fileType = attachment.Name.substring(attachment.Name.lastIndexOf('.') + 1);
                icon.setImageResource(Shared.getFileTypeResourceId(this, fileType));
                UICustomTextView txt_attachment_name = new UICustomTextView(this, true);
                txt_attachment_name.setText(attachment.Name);
                row.addView(icon);
                row.addView(txt_attachment_name);
                ln_attachments.addView(row);
            }
        } else {
            txt_appointment_label.setVisibility(View.GONE);
            ln_attachments.setVisibility(View.GONE);
        }

        // Coordinates of exactly 0,0 mean the appointment has no meeting place.
        RelativeLayout rl_view_meeting = (RelativeLayout) findViewById(R.id.rl_view_meeting);
        if (appointment.Latitude == 0 && appointment.Longitude == 0) {
            txt_meeting_label.setVisibility(View.GONE);
            rl_view_meeting.setVisibility(View.GONE);
        } else {
            rl_view_meeting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SocialCalendarDetailsActivity.this, MeetingDetailsActivity.class);
                    intent.putExtra("appointment", appointment);
                    startActivity(intent);
                }
            });
        }

        if (appointment.Body == null || appointment.Body.isEmpty()) {
            lbl_notes.setVisibility(View.GONE);
        }
        ((WebView) findViewById(R.id.webview)).loadDataWithBaseURL(null, appointment.Body, "text/html", "UTF-8", null);
    }

    @Override
    public void updateDocumentResponse(String localPath, String fileName) {
        Shared.fullScreen(this, localPath, fileName);
    }
}
