/*
 * Lists repair jobs, showing either the completed ones or the current ones, optionally narrowed by
 * search text. setChecked splits the full list by the Completed flag into presentedList, reapplies
 * the search text held by RepairsActivity and sets mCount. Until setChecked is first called,
 * presentedList is null and the count is zero. ItemFilter does the same split and search from the
 * full list on demand and replaces presentedList with its result. getItem and getView index
 * presentedList, so row positions refer to the filtered list, not to mItems.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.repairs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.repairs.RepairsActivity;

public class RepairsAdapter extends BaseAdapter implements Filterable {
    /**
     * Full, unfiltered list shared with the caller. setChecked and the filter only build new lists
     * from it and never modify it.
     */
    ArrayList<Repairs> mItems;
    /**
     * Number of rows reported to the list view. It is set from presentedList's size each time that
     * list is rebuilt.
     */
    int mCount;
    private final Context mContext;
    /**
     * True when completed jobs are shown. The filter reads it so that a search keeps the current
     * completed-or-current choice.
     */
    boolean mChecked;
    public ArrayList<Repairs> presentedList;
    /**
     * Label view ids in the row layout. They are passed to Utils.setCustomLabels together with the
     * string "View Repairs" when a row is first inflated.
     */
    private final int[] labelIds = {R.id.lbl_job_number, R.id.lbl_job_status, R.id.lbl_reported,
            R.id.lbl_expected, R.id.lbl_appointment, R.id.lbl_completed, R.id.lbl_status_desc,
            R.id.lbl_contractor, R.id.lbl_contact, R.id.lbl_address, R.id.lbl_telephone,
            R.id.lbl_email, R.id.lbl_description};

    public RepairsAdapter(Context context, ArrayList<Repairs> items) {
        this.mItems = items;
        this.mContext = context;
    }

    /**
     * Rebuilds presentedList for the chosen tab: true keeps jobs whose Completed flag reads as
     * true, false keeps the rest. A null mItems leaves both groups empty, giving zero rows. The
     * method does not notify the adapter, so callers must refresh the list themselves.
     */
    public void setChecked(Boolean checked) {
        ArrayList<Repairs> completedItems = new ArrayList<>();
        ArrayList<Repairs> currentItems = new ArrayList<>();
        mChecked = checked;

        if (mItems != null) {

            Repairs repairs;
            for (int i = 0; i < mItems.size(); i++) {
                repairs = mItems.get(i);
                if (Boolean.valueOf(repairs.Completed)) {
                    completedItems.add(repairs);
                } else {
                    currentItems.add(repairs);
                }
            }
        }
        presentedList = new ArrayList<>();
        if (checked) {
            presentedList = completedItems;
        } else {
            presentedList = currentItems;
        }

       // Reapplies the activity's search text so that switching tabs keeps the search. Matching is
       // a case-insensitive substring test over job number, status, short description and status
       // description; for example, "ab" matches a JobNo of "AB12".
       if (RepairsActivity.getFilteredText()!=null && RepairsActivity.getFilteredText().length()>0 ){

            ArrayList<Repairs> filterList = new ArrayList<>();
            String charString = RepairsActivity.getFilteredText().toString().toLowerCase();

            for (Repairs user : presentedList){
                if (user.JobNo.toLowerCase().contains(charString)
                        || user.JobStatus.toLowerCase().contains(charString)
                        || user.ShortDescription.toLowerCase().contains(charString)
                        || user.JobStatusDescription.toLowerCase().contains(charString)){
                    if (Boolean.valueOf(user.Completed) == mChecked){
                        filterList.add(user);
                    }
                }
            }
            presentedList = filterList;
        }

        mCount = presentedList.size();

    }

    @Override
    public Filter getFilter() {
        return new ItemFilter();
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int i) {
        return presentedList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderItem viewHolder;

        // Custom labels are applied only when a row is inflated, since recycled rows already carry
        // them.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.repairs_row, parent, false);
            Utils.setCustomLabels(convertView, labelIds, "View Repairs");
            viewHolder = new ViewHolderItem();

            viewHolder.img = convertView.findViewById(R.id.img);
            viewHolder.txt_job_number = convertView.findViewById(R.id.txt_job_number);
            viewHolder.txt_job_status = convertView.findViewById(R.id.txt_job_status);
            viewHolder.txt_reported = convertView.findViewById(R.id.txt_reported);
            viewHolder.txt_expected = convertView.findViewById(R.id.txt_expected);
            viewHolder.txt_appointment = convertView.findViewById(R.id.txt_appointment);
            viewHolder.txt_completed = convertView.findViewById(R.id.txt_completed);

            viewHolder.txt_contractor = convertView.findViewById(R.id.txt_contractor);
            viewHolder.txt_contact = convertView.findViewById(R.id.txt_contact);
            viewHolder.txt_address = convertView.findViewById(R.id.txt_address);
            viewHolder.txt_telephone = convertView.findViewById(R.id.txt_telephone);
            viewHolder.txt_email = convertView.findViewById(R.id.txt_email);

            viewHolder.txt_description = convertView.findViewById(R.id.txt_description);
            viewHolder.txt_status_desc = convertView.findViewById(R.id.txt_status_desc);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        Repairs item = presentedList.get(position);

        // Completed jobs show a tick icon and the others the repairs icon. Both branches set the
        // image, so a recycled row never keeps the wrong icon.
        if (Boolean.valueOf(item.Completed)) {
            viewHolder.img.setImageResource(R.drawable.tick);
        } else {
            viewHolder.img.setImageResource(R.drawable.repairs);
        }

        viewHolder.txt_job_number.setText(item.JobNo);
        viewHolder.txt_job_status.setText(item.JobStatus);
        viewHolder.txt_reported.setText(Utils.validateDate(item.DateLogged));
        viewHolder.txt_expected.setText(Utils.validateDate(item.TargetDate));
        viewHolder.txt_appointment.setText(Utils.validateDate(item.AppointmentDate));
        viewHolder.txt_completed.setText(Utils.validateDate(item.DateCompleted));

        // The contractor line is code, description, then reference in brackets, e.g. "C01 Plumbing
        // (R9)".
        viewHolder.txt_contractor.setText(String.format("%1$s %2$s (%3$s)", item.Contractor, item.ContractorDescription, item.ContractReference));
        viewHolder.txt_contact.setText(item.ContractorContactName);
        viewHolder.txt_address.setText(String.format("%1$s %2$s", item.ContractorAddress1, item.ContractorPostcode));
        viewHolder.txt_telephone.setText(item.ContractorTelNo);
        viewHolder.txt_email.setText(item.ContractorEmail);

        viewHolder.txt_status_desc.setText(item.JobStatusDescription);
        viewHolder.txt_description.setText(item.ShortDescription);

        return convertView;
    }

    static class ViewHolderItem {
        ImageView img;
        TextView txt_job_number;
        TextView txt_job_status;
        TextView txt_reported;
        TextView txt_expected;
        TextView txt_appointment;
        TextView txt_completed;
        TextView txt_contractor;
        TextView txt_contact;
        TextView txt_address;
        TextView txt_telephone;
        TextView txt_email;
        TextView txt_description;
        TextView txt_status_desc;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<Repairs> filterList = mItems;
            ArrayList<Repairs> returnList = new ArrayList<>();

            if (constraint != null && constraint.length() > 0) {
                String charString = constraint.toString().toLowerCase();

                for (Repairs user : filterList){
                    if (user.JobNo.toLowerCase().contains(charString)
                            || user.JobStatus.toLowerCase().contains(charString)
                            || user.ShortDescription.toLowerCase().contains(charString)
                            || user.JobStatusDescription.toLowerCase().contains(charString)){
                        if (Boolean.valueOf(user.Completed) == mChecked){
                            returnList.add(user);
                        }
                    }
                }
            } else {
                for (Repairs user : filterList){
                    if (Boolean.valueOf(user.Completed) == mChecked){
                        returnList.add(user);
                    }
                }
            }
            results.values = returnList;
            results.count = returnList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            presentedList.clear();
            presentedList = (ArrayList<Repairs>) results.values;
            mCount = presentedList.size();
            notifyDataSetChanged();
        }

    }
}
