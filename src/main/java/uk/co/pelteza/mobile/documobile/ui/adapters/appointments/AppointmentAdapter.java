/*
 * Binds a list of appointments to rows of the tasks_appointment_row layout. getView reuses rows
 * through a holder kept in the row's tag, then fills in the subject, location, organiser, start
 * and end times, the length in minutes, the date and, when a task is attached, how many of its
 * forms are completed. The adapter reads the caller's list directly, so the owner of that list
 * must call notifyDataSetChanged after changing it.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.appointments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Adapter for appointments listing display
 * **/

public class AppointmentAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Appointment> mItems;

    public AppointmentAdapter(Context context, List<Appointment> items) {

        mItems = items;
        mContext = context;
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
        // The id is the position, so ids are not stable when the list changes.
        return position;
    }

    /**
     * Caches a row's text views so a reused row skips the findViewById lookups; it is stored as
     * the row's tag.
     */
    static class ViewHolderItem {
        TextView txt_date;
        TextView txt_duration_from;
        TextView txt_duration_to;
        TextView txt_duration;
        TextView txt_subject;
        TextView txt_location;
        TextView txt_organiser;
        TextView txt_completed;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ViewHolderItem viewHolder;
        // A null convertView means there is no row to reuse, so inflate one with attachToRoot
        // false, because the list view adds the row itself.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.tasks_appointment_row, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.txt_date = view.findViewById(R.id.txt_date);
            viewHolder.txt_duration_from = view.findViewById(R.id.txt_duration_from);
            viewHolder.txt_duration_to = view.findViewById(R.id.txt_duration_to);
            viewHolder.txt_duration = view.findViewById(R.id.txt_duration);
            viewHolder.txt_subject = view.findViewById(R.id.txt_subject);
            viewHolder.txt_location = view.findViewById(R.id.txt_location);
            viewHolder.txt_organiser = view.findViewById(R.id.txt_organiser);
            viewHolder.txt_completed = view.findViewById(R.id.txt_completed);

            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolderItem) view.getTag();


        Appointment appointment = mItems.get(position);
        viewHolder.txt_subject.setText(appointment.Subject);
        // Any subject containing "Canceled" (case-sensitive) turns red. Every other row is reset
        // to the primary colour, because a reused row may still be red.
        if (appointment.Subject.contains("Canceled")) {
            viewHolder.txt_subject.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light));
        } else {
            viewHolder.txt_subject.setTextColor(ContextCompat.getColor(mContext, R.color.primaryColor));
        }
        viewHolder.txt_location.setText(appointment.Location);
        // organizer is used without a null check, so each appointment needs one; the text comes
        // out as "Name <address>".
        viewHolder.txt_organiser.setText(appointment.organizer.Name + " <" + appointment.organizer.EmailAddress + ">");
        DateTime dateTimeFrom = Shared.formatter.parseDateTime(Utils.getFormatDate(appointment.StartDate, 0));
        DateTime dateTimeTo = Shared.formatter.parseDateTime(Utils.getFormatDate(appointment.EndDate, 0));
        // Zero-pads the hour and minute into HH:mm, e.g. 9:05 becomes "09:05".
        String timeFrom = new StringBuilder().append(String.format("%02d", dateTimeFrom.getHourOfDay())).append(":").append(String.format("%02d", dateTimeFrom.getMinuteOfHour())).toString();
        String timeTo = new StringBuilder().append(String.format("%02d", dateTimeTo.getHourOfDay())).append(":").append(String.format("%02d", dateTimeTo.getMinuteOfHour())).toString();
        viewHolder.txt_duration_from.setText(timeFrom);
        viewHolder.txt_duration_to.setText(timeTo);


        // Counts whole minutes from start to end, e.g. 09:30 to 10:15 gives "45m". An end before
        // the start gives a negative number.
        Minutes duration = Minutes.minutesBetween(dateTimeFrom, dateTimeTo);
        viewHolder.txt_duration.setText(duration.getMinutes() + "m");

        viewHolder.txt_date.setText(Shared.dateFormat.print(dateTimeFrom));

        if (appointment.task != null) {
            String forms = appointment.task.getForms();
            // Form ids are separated by ';'. split drops trailing empty entries, so "a;b;" counts
            // as 2.
            String[] formSplitter = forms.split(";");
            // For example, forms "a;b;c" with completed "a;b" shows "2 / 3" followed by the
            // completed label, and an empty completed string shows "0 / 3".
            if (!appointment.task.getCompletedForms().isEmpty()) {

                String formCompSplitter = appointment.task.getCompletedForms();
                String[] completedForms = formCompSplitter.split(";");

                viewHolder.txt_completed.setText(completedForms.length + " / " + formSplitter.length + " " + mContext.getResources().getString(R.string.lbl_completed));
            } else {
                viewHolder.txt_completed.setText("0" + " / " + formSplitter.length + " " + mContext.getResources().getString(R.string.lbl_completed));

            }
        } else {
            // Rows without a task clear the text, so a reused row does not keep another
            // appointment's count.
            viewHolder.txt_completed.setText("");
        }

        return view;
    }
}
