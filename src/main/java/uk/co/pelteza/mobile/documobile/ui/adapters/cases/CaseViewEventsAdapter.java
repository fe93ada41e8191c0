/*
 * Renders case events in case_events_row views, one per CaseViewEventsModel, with four dates,
 * event type, creator, description, full notes and an optional source name. getView inflates a row
 * and fills a ViewHolderItem only when no recycled row is given. On every call it then rebinds all
 * nine text views for the requested position. The row count is fixed when the adapter is built,
 * and the source name line is hidden entirely when the item has none.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.cases;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewEventsModel;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;

public class CaseViewEventsAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<CaseViewEventsModel> mItems;
    /**
     * The count is set once from the list size in the constructor and returned unchanged by
     * getCount.
     */
    private final int mCount;

    public static class ViewHolderItem {
        TextView txt_created, txt_reported, txt_event_type, txt_occurred, txt_last_updated, txt_created_by, txt_event_description, txt_notes, txt_source_name;
    }

    public CaseViewEventsAdapter(Context context, ArrayList<CaseViewEventsModel> items) {
        mItems = items;
        mCount = mItems.size();
        mContext = context;
    }

    public int getCount() {
        return mCount;
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolderItem viewHolder;

        if(convertView == null){

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // parent is passed only for layout params, and attachToRoot false leaves adding the
            // row to the list view.
            vi = inflater.inflate(R.layout.case_events_row, parent, false);

            viewHolder = new ViewHolderItem();


            viewHolder.txt_created = (TextView) vi.findViewById(R.id.txt_created);
            viewHolder.txt_reported = (TextView) vi.findViewById(R.id.txt_reported);
            viewHolder.txt_event_type = (TextView) vi.findViewById(R.id.txt_event_type);
            viewHolder.txt_occurred = (TextView) vi.findViewById(R.id.txt_occurred);
            viewHolder.txt_last_updated = (TextView) vi.findViewById(R.id.txt_last_updated);
            viewHolder.txt_created_by = (TextView) vi.findViewById(R.id.txt_created_by);
            viewHolder.txt_event_description = (TextView) vi.findViewById(R.id.txt_event_description);
            viewHolder.txt_notes = (TextView) vi.findViewById(R.id.txt_notes);
            viewHolder.txt_source_name = (TextView) vi.findViewById(R.id.txt_source_name);

            vi.setTag(viewHolder);


        } else {
            // A recycled view reuses its holder, which assumes the tag was set by this adapter.
            viewHolder = (ViewHolderItem) vi.getTag();
        }

        CaseViewEventsModel currentItem = mItems.get(position);


        // All four event dates use Utils.getFormatDate with code 2, unlike the code 5 used by the
        // action, incident and risk rows.
        String iCreated = Utils.getFormatDate(currentItem.EVENT_CREATED_DATE, 2);
        viewHolder.txt_created.setText(iCreated);

        String iReported = Utils.getFormatDate(currentItem.EVENT_REPORTED_DATE, 2);
        viewHolder.txt_reported.setText(iReported);

        // EVENT_TYPE_ID is shown as stored, without conversion.
        viewHolder.txt_event_type.setText(currentItem.EVENT_TYPE_ID);

        String iOccurred = Utils.getFormatDate(currentItem.EVENT_OCCURRED_DATE, 2);
        viewHolder.txt_occurred.setText(iOccurred);

        String iUpdated = Utils.getFormatDate(currentItem.EVENT_UPDATED_DATE, 2);
        viewHolder.txt_last_updated.setText(iUpdated);

        viewHolder.txt_created_by.setText(currentItem.EVENT_USER_CREATED_DESC);
        viewHolder.txt_event_description.setText(currentItem.EVENT_DESCRIPTION_DESC);
        viewHolder.txt_notes.setText(currentItem.NOTES_FULL);


        viewHolder.txt_source_name.setText(currentItem.SOURCE_NAME);

        // An empty source name uses GONE so the line takes no space. The VISIBLE branch is needed
        // because a recycled row may have been hidden for an earlier item.
        if(currentItem.SOURCE_NAME.isEmpty()) {
            viewHolder.txt_source_name.setVisibility(View.GONE);
        } else {
            viewHolder.txt_source_name.setVisibility(View.VISIBLE);
        }



        return vi;
    }
}
