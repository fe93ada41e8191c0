/*
 * Lists SectionNotesObject meeting notes as rows of date, user name and note text. The adapter
 * keeps the caller's list and reads its size on each call. getView inflates
 * tasks_meetings_notes_row only for new rows, keeps the views in a ViewHolderItem tag, and rebinds
 * all three for each position. The date string comes from Utils.getFormatDate with mode 5 and is
 * shown as returned.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionNotesObject;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class TaskMeetingNotesAdapter extends BaseAdapter {

    // Declare Variables
    private final List<SectionNotesObject> mItems;
    private final Context mContext;

    public TaskMeetingNotesAdapter(Context context, List<SectionNotesObject> items) {
        this.mItems = items;
        this.mContext = context;
    }

    public int getCount() {
        // Uses the current list size rather than one cached at construction.
        return mItems.size();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Declare Variables
        ViewHolderItem holder;
        View view = convertView;

        // Lookups run once per inflated row; recycled rows take their views from the tag.
        if (convertView == null) {

            view = ((LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.tasks_meetings_notes_row, parent, false);
            holder = new ViewHolderItem();

            holder.txt_date = (UICustomTextView) view.findViewById(R.id.txt_date);
            holder.txt_user = (TextView) view.findViewById(R.id.txt_user);
            holder.txt_message = (TextView) view.findViewById(R.id.txt_message);
            view.setTag(holder);

        } else {
            holder = (ViewHolderItem) view.getTag();
        }

        // Set values to the respected elements
        SectionNotesObject item = mItems.get(position);

        // Mode 5 output is displayed directly, unlike the mode 0 strings that the inbox and
        // meetings adapters parse with Shared.formatter before formatting.
        holder.txt_date.setText(Utils.getFormatDate(item.DateAdded, 5));
        holder.txt_user.setText(item.UserName);
        holder.txt_message.setText(item.Note);

        return view;
    }

    /**
     * Holds the date, user and message views so recycled rows can be rebound cheaply.
     */
    static class ViewHolderItem {
        UICustomTextView txt_date;
        TextView txt_user;
        TextView txt_message;
    }
}
