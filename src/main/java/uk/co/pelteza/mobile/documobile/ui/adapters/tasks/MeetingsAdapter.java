/*
 * Renders Appointment items as meeting rows with subject, location, organiser, date, start and end
 * times, and duration in minutes. The subject turns red when it contains "Canceled". When
 * screenType is 1, icons for attachments and for a set location are shown too. getView reuses rows
 * through a ViewHolderItem tag and sets every field on each call, including empty text and GONE,
 * so values from a recycled row never carry over. Start and end are each converted by
 * Utils.getFormatDate mode 0 and parsed with Shared.formatter.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class MeetingsAdapter extends BaseAdapter {

	// Declare Variables
	private final List<Appointment> mItems;
	private final Context mContext;
	/**
	 * Only the value 1 enables the attachment and location icons; any other value hides both.
	 */
	private final int screenType;

	public MeetingsAdapter(Context context,
			List<Appointment> items, int screenType) {
		this.mItems = items;
		this.mContext = context;
		this.screenType = screenType;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Declare Variables
		ViewHolderItem holder;
		View view = convertView;

		// A new row is inflated and its nine views looked up only when none can be recycled.
		if (convertView == null) {

			view = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.tasks_meetings_appointment_row, parent,
							false);
			// set ViewHolder item (improve performance)
			holder = new ViewHolderItem();

			// Locate appointment elements in tasks_meetings_appointment_row.xml
			holder.txt_date = (TextView) view.findViewById(R.id.txt_date);
			holder.txt_duration_from = (TextView) view
					.findViewById(R.id.txt_duration_from);
			holder.txt_duration_to = (TextView) view
					.findViewById(R.id.txt_duration_to);
			holder.txt_duration = (TextView) view
					.findViewById(R.id.txt_duration);
			holder.txt_subject = (UICustomTextView) view
					.findViewById(R.id.txt_subject);
			holder.txt_location = (TextView) view
					.findViewById(R.id.txt_location);
			holder.txt_organiser = (TextView) view
					.findViewById(R.id.txt_organiser);
			holder.img_meeting = (ImageView) view
					.findViewById(R.id.img_meeting);
			holder.img_attachments = (ImageView) view.
					findViewById(R.id.img_attachments);

			view.setTag(holder);

		} else {
			holder = (ViewHolderItem) view.getTag();
		}

		// Set values to the respected locations
		Appointment item = mItems.get(position);
		holder.txt_subject.setText(item.Subject);

		// Set color of subject based on whether it's cancelled
		if (item.Subject.contains("Canceled")) {
			holder.txt_subject.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light));
		} else {
			holder.txt_subject.setTextColor(ContextCompat.getColor(mContext, R.color.primaryColor));
		}

		// A null location is shown as empty text, which also clears a recycled row's old location.
		if (item.Location != null)
			holder.txt_location.setText(item.Location);
		else
			holder.txt_location.setText("");
		// Shown as Name <EmailAddress>; a null Name or EmailAddress inside a present organizer
		// appears as the text "null" through string concatenation.
		if (item.organizer != null) {
			holder.txt_organiser.setText(item.organizer.Name + " <"
					+ item.organizer.EmailAddress + ">");
		} else {
			holder.txt_organiser.setText("");
		}

		// Parse start and end times of the event
		DateTime dt = Shared.formatter.parseDateTime(Utils.getFormatDate(item.StartDate, 0));
		DateTime dtEnd = Shared.formatter.parseDateTime(Utils.getFormatDate(item.EndDate, 0));

		// Two-digit padding gives, for example, "09:00" and "10:30".
		String time = String.format("%02d", dt.getHourOfDay()) + ":"
				+ String.format("%02d", dt.getMinuteOfHour());
		String timeEnd = String.format("%02d", dtEnd.getHourOfDay()) + ":"
				+ String.format("%02d", dtEnd.getMinuteOfHour());

		// The date label uses the start time only, even when the meeting ends on another day.
		holder.txt_date.setText(Shared.dateFormat.print(dt));
		holder.txt_duration_from.setText(time);
		holder.txt_duration_to.setText(timeEnd);

		// Counts whole minutes between start and end: 09:00 to 10:30 gives "90m", a 25-hour span
		// gives "1500m", and an end before the start gives a negative value.
		Minutes minutes = Minutes.minutesBetween(dt, dtEnd);
		holder.txt_duration.setText(minutes.getMinutes() + "m");

		if (screenType == 1) {
			// Show attachments icon only if the appointment has attachments
			if (item.exchangeAttachments.size() > 0) {
				holder.img_attachments.setVisibility(View.VISIBLE);
			} else {
				holder.img_attachments.setVisibility(View.GONE);
			}

			// Set latitude/longitude to determine display of meeting icon
			if (item.Latitude == 0.0 && item.Longitude == 0.0) {
				holder.img_meeting.setVisibility(View.GONE);
			} else {
				holder.img_meeting.setVisibility(View.VISIBLE);
			}

		} else {
			// Outside screenType 1 both icons are forced to GONE, so they leave no space in the
			// row.
			holder.img_meeting.setVisibility(View.GONE);
			holder.img_attachments.setVisibility(View.GONE);
		}

		return view;
	}

	static class ViewHolderItem {
		TextView txt_date;
		TextView txt_duration_from;
		TextView txt_duration_to;
		TextView txt_duration;
		UICustomTextView txt_subject;
		TextView txt_location;
		TextView txt_organiser;
		ImageView img_meeting;
		ImageView img_attachments;
	}
}
