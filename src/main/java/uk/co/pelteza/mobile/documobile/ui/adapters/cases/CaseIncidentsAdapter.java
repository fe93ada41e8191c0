/*
 * Feeds a list view with one row per case incident, binding address, crime reference, formatted
 * incident date, other description and notes from each CaseIncidentModel. The constructor keeps
 * the list and records its size once. getView inflates case_incidents_row only when the list
 * offers no recycled row, and keeps the five text views in a ViewHolderItem stored as the row's
 * tag. It rebinds every field on each call, so a recycled row shows no leftover text from its
 * previous item.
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
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseIncidentModel;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;

public class CaseIncidentsAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<CaseIncidentModel> mItems;
    /**
     * The size is taken in the constructor and getCount returns it, so items added to or removed
     * from mItems afterwards do not change the row count.
     */
    private final int mCount;

    public static class ViewHolderItem {
        TextView txt_address, txt_crime_reference, txt_incident_date, txt_other_info, txt_notes;
    }

    public CaseIncidentsAdapter(Context context, ArrayList<CaseIncidentModel> items) {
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
        // The position doubles as the id, so an id follows a row's place in the list rather than
        // the incident itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolderItem viewHolder;

        if(convertView == null){

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.case_incidents_row, parent, false);

            viewHolder = new ViewHolderItem();

            viewHolder.txt_address = (TextView) vi.findViewById(R.id.txt_address);
            viewHolder.txt_crime_reference = (TextView) vi.findViewById(R.id.txt_crime_reference);
            viewHolder.txt_incident_date = (TextView) vi.findViewById(R.id.txt_incident_date);
            viewHolder.txt_other_info = (TextView) vi.findViewById(R.id.txt_other_info);
            viewHolder.txt_notes = (TextView) vi.findViewById(R.id.txt_notes);

            vi.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolderItem) vi.getTag();
        }

        CaseIncidentModel currentItem = mItems.get(position);

        viewHolder.txt_address.setText(currentItem.FULL_ADDRESS_FOR_GEOCODING);

        // The date goes through Utils.getFormatDate with format code 5, the same code the action
        // and risk rows use.
        String iDate = Utils.getFormatDate(currentItem.INCIDENT_DATE, 5);
        viewHolder.txt_incident_date.setText(iDate);

        viewHolder.txt_crime_reference.setText(currentItem.CRIME_REFERENCE);
        viewHolder.txt_other_info.setText(currentItem.OTHER_INCIDENT_DESCRIPTION);
        viewHolder.txt_notes.setText(currentItem.NOTES);


        return vi;
    }
}
