/*
 * Fills cases_row list rows from CaseModel records, with the same inflate-once, holder-in-tag
 * recycling as the case sources adapter. On each bind getView picks a red or green accent from
 * priority and status, builds a due label from TARGET_DATE and a created label from LOGGED_DATE
 * through Shared.getElapsedStringFormat, copies the plain text fields, and shows a lock icon for
 * secure cases. Because rows are recycled, every visibility and colour is set on each bind.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.cases;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class CasesAdapter extends BaseAdapter {

    /**
     * Fixed at construction from items.size(); later changes to the list do not change the row
     * count.
     */
    private final int mCount;
    private final ArrayList<CaseModel> mItems;
    private final Context mContext;

    public CasesAdapter(Context context, ArrayList<CaseModel> items) {
        this.mItems		= items;
        this.mCount		= items.size();
        this.mContext		= context;
    }

    public int getCount() {
        return mCount;
    }

    public Object getItem(int position){
        return mItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View v, ViewGroup parent) {

        ViewHolderItem viewHolder;

        if(v == null) {

            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.cases_row, parent, false);

            viewHolder 				    = new ViewHolderItem();
            // Kept as a plain View because only its background colour is changed.
            viewHolder.view_color 			= v.findViewById(R.id.view_color);
            viewHolder.img_case_icon 		= (ImageView) 	v.findViewById(R.id.img_case_icon);
            viewHolder.txt_case_title 	    = (TextView) 	v.findViewById(R.id.txt_case_title);
            viewHolder.txt_call_type 		= (TextView) 	v.findViewById(R.id.txt_call_type);
            viewHolder.txt_created 			= (TextView) 	v.findViewById(R.id.txt_created);
            viewHolder.txt_address 	        = (TextView) 	v.findViewById(R.id.txt_address);
            viewHolder.txt_due_in 			= (TextView) 	v.findViewById(R.id.txt_due_in);
            viewHolder.txt_case_number 		= (TextView) 	v.findViewById(R.id.txt_case_number);
            viewHolder.txt_status 		    = (TextView) 	v.findViewById(R.id.txt_status);
            viewHolder.txt_priority 	    = (TextView) 	v.findViewById(R.id.txt_priority);
            viewHolder.txt_assigned 	    = (TextView) 	v.findViewById(R.id.txt_assigned);
            viewHolder.img_case_lock 	    = (ImageView) 	v.findViewById(R.id.img_case_lock);

            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) v.getTag();
        }

        CaseModel cases = mItems.get(position);

        viewHolder.img_case_icon.setImageResource(Shared.returnCaseResourceImage(cases.CONTACT_METHOD_DESC));

            // Red marks a case whose priority is high or urgent, in any letter case, or whose
            // status is closed; for example priority "High" with status "Open" turns red, while
            // "Low" with "Open" stays green. CALL_PRIORITY and COMMUNICATION_STATUS must be
            // non-null for toLowerCase.
            if (cases.CALL_PRIORITY.toLowerCase().equals("high") || cases.CALL_PRIORITY.toLowerCase().equals("urgent") || cases.COMMUNICATION_STATUS.toLowerCase().equals("closed")) {

            int mycolor = ContextCompat.getColor(mContext, android.R.color.holo_red_light);

            viewHolder.view_color.setBackgroundColor(mycolor);
            viewHolder.txt_case_title.setTextColor(mycolor);
            viewHolder.txt_case_number.setTextColor(mycolor);

        } else {

            int mycolor = ContextCompat.getColor(mContext, android.R.color.holo_green_light);

            viewHolder.view_color.setBackgroundColor(mycolor);
            viewHolder.txt_case_title.setTextColor(mycolor);
            viewHolder.txt_case_number.setTextColor(mycolor);

        }

        // INVISIBLE rather than GONE keeps the label's space, so closed and open rows keep the
        // same layout.
        if (cases.COMMUNICATION_STATUS.toLowerCase().equals("closed")) {
            viewHolder.txt_due_in.setVisibility(View.INVISIBLE);
        } else {

            // The helper's result is used as an array whose first element is compared with
            // "future" and whose second is the elapsed text placed before the bracketed date.
            if (!cases.TARGET_DATE.isEmpty()) {
                String[] target_date = Shared.getElapsedStringFormat(cases.TARGET_DATE);

                // When the first element is "future" the label reads "Due ...ago" in red; any
                // other value gives "Due in ..." in green, each followed by the raw TARGET_DATE.
                if (target_date[0].equals("future")) {
                    viewHolder.txt_due_in.setText("Due " + target_date[1] + "ago (" + cases.TARGET_DATE + ")");
                    viewHolder.txt_due_in.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light));
                } else {
                    viewHolder.txt_due_in.setText("Due in " + target_date[1] + "(" + cases.TARGET_DATE + ")");
                    viewHolder.txt_due_in.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_green_light));
                }

                // Visibility is reset here and in the empty branch because a recycled row may have
                // been hidden by a closed case.
                viewHolder.txt_due_in.setVisibility(View.VISIBLE);
            } else {
                viewHolder.txt_due_in.setText("");
                viewHolder.txt_due_in.setVisibility(View.VISIBLE);
            }

        }

        viewHolder.txt_case_title.setText(cases.SHORT_DESCRIPTION);

        // An empty LOGGED_DATE leaves the label blank instead of calling the elapsed-time helper;
        // otherwise the elapsed text is followed by the raw date in brackets.
        if (!cases.LOGGED_DATE.isEmpty()) {
            String[] logged_date = Shared.getElapsedStringFormat(cases.LOGGED_DATE);
            viewHolder.txt_created.setText(logged_date[1] + "ago (" + cases.LOGGED_DATE + ")");
        } else {
            viewHolder.txt_created.setText("");
        }

        viewHolder.txt_address.setText(cases.CONTACT_ADDRESS1);
        // The case number gets a leading #, so COMMUNICATION_ID "1042" is shown as "#1042".
        viewHolder.txt_case_number.setText("#" + cases.COMMUNICATION_ID);
        viewHolder.txt_status.setText(cases.COMMUNICATION_STATUS);
        viewHolder.txt_priority.setText(cases.CALL_PRIORITY);
        viewHolder.txt_assigned.setText(cases.USER_NAME);
        viewHolder.txt_call_type.setText(cases.CALL_TYPE);

        // parseBoolean is true only for "true" in any letter case; null or any other text hides
        // the lock with GONE. Both branches are needed so a recycled row does not keep a previous
        // case's lock.
        if (Boolean.parseBoolean(cases.SECURE_CASE)) {
            viewHolder.img_case_lock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_case_lock.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Caches the row's child views and is stored in the row tag when the row is inflated.
     */
    public static class ViewHolderItem {
        View view_color;
        ImageView img_case_icon;
        TextView txt_case_title;
        TextView txt_call_type;
        TextView txt_created;
        TextView txt_address;
        TextView txt_due_in;
        TextView txt_case_number;
        TextView txt_status;
        TextView txt_priority;
        TextView txt_assigned;
        ImageView img_case_lock;
    }


}
