/*
 * Turns a list of CaseJobModel objects into case_job_row views showing job number, URL, contractor
 * and a description. Rows are recycled through the holder stored in each view's tag, so child
 * views are looked up only on first inflation. After that, every field is overwritten for the
 * current position. Unlike the incident, action and event adapters, the count is read live from
 * the list on each getCount call.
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
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseJobModel;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class CaseJobAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<CaseJobModel> mItems;

    public CaseJobAdapter(Context context, ArrayList<CaseJobModel> items) {
        mItems = items;
        mContext = context;
    }

    public int getCount() {
        return mItems.size();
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
            vi = inflater.inflate(R.layout.case_job_row, parent, false);

            viewHolder = new ViewHolderItem();

            // The job number view is cast to UICustomTextView, so the layout must declare that
            // type for txt_job_number or this cast throws.
            viewHolder.txt_job_number = (UICustomTextView) vi.findViewById(R.id.txt_job_number);
            viewHolder.txt_url = (TextView) vi.findViewById(R.id.txt_url);
            viewHolder.txt_contractor = (TextView) vi.findViewById(R.id.txt_contractor);
            viewHolder.txt_description = (TextView) vi.findViewById(R.id.txt_description);

            vi.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolderItem) vi.getTag();
        }

        CaseJobModel currentItem = mItems.get(position);
        viewHolder.txt_job_number.setText(currentItem.JOBNO);
        viewHolder.txt_url.setText(currentItem.JOB_URL);


        // A non-empty JOBDESC wins, and an empty one falls back to ShortDescription, so a job with
        // no full description still shows its short one.
        if(!currentItem.JOBDESC.isEmpty()) {
            viewHolder.txt_description.setText(currentItem.JOBDESC);
        } else {
            viewHolder.txt_description.setText(currentItem.ShortDescription);
        }

        viewHolder.txt_contractor.setText(currentItem.Contractor);


        return vi;
    }

    /**
     * Holds one row's child views, so recycled rows skip findViewById.
     */
    static class ViewHolderItem {
        UICustomTextView txt_job_number;
        TextView txt_url;
        TextView txt_contractor;
        TextView txt_description;
    }
}
