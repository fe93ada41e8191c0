/*
 * Shows case actions as case_actions_row views, binding stage, target, created and completed
 * dates, assignee, default days, description and text from each CaseViewActionModel. The
 * constructor stores the list and fixes the row count from its size. getView reuses a row when one
 * is offered, pulling eight text views from the ViewHolderItem in its tag, and writes every field
 * on each call. Dates pass through Utils.getFormatDate with code 5, and the completed date is
 * formatted only when present.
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
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewActionModel;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;

public class CaseViewActionAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<CaseViewActionModel> mItems;
    /**
     * The count is taken once from mItems.size() in the constructor, so later changes to the list
     * do not change getCount.
     */
    private final int mCount;

    public static class ViewHolderItem {
        TextView txt_stage, txt_target_date, txt_created, txt_assigned_to, txt_completed, txt_days, txt_action, txt_notes;
    }

    public CaseViewActionAdapter(Context context, ArrayList<CaseViewActionModel> items) {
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
        // Ids equal positions, so an id does not stay with its action when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolderItem viewHolder;

        if(convertView == null){

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflation runs only for the first use of a row, and later calls with a recycled view
            // skip this block and its eight lookups.
            vi = inflater.inflate(R.layout.case_actions_row, parent, false);

            viewHolder = new ViewHolderItem();


            viewHolder.txt_stage = (TextView) vi.findViewById(R.id.txt_stage);
            viewHolder.txt_target_date = (TextView) vi.findViewById(R.id.txt_target_date);
            viewHolder.txt_created = (TextView) vi.findViewById(R.id.txt_created);
            viewHolder.txt_assigned_to = (TextView) vi.findViewById(R.id.txt_assigned_to);
            viewHolder.txt_completed = (TextView) vi.findViewById(R.id.txt_completed);
            viewHolder.txt_days = (TextView) vi.findViewById(R.id.txt_days);
            viewHolder.txt_action = (TextView) vi.findViewById(R.id.txt_action);
            viewHolder.txt_notes = (TextView) vi.findViewById(R.id.txt_notes);

            vi.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolderItem) vi.getTag();
        }

        CaseViewActionModel currentItem = mItems.get(position);


        viewHolder.txt_stage.setText(currentItem.STAGE);

        String iTarget = Utils.getFormatDate(currentItem.ACTION_TARGET_DATE, 5);
        viewHolder.txt_target_date.setText(iTarget);

        String iCreated = Utils.getFormatDate(currentItem.ACTION_CREATED_DATE, 5);
        viewHolder.txt_created.setText(iCreated);

        viewHolder.txt_assigned_to.setText(currentItem.ASSIGNED_TO_DESC);

        // An empty completion date skips formatting and blanks the field. Clearing it matters
        // because a recycled row may still show another action's date.
        if(!currentItem.ACTION_COMPLETED_DATE.isEmpty()) {
            String iCompleted = Utils.getFormatDate(currentItem.ACTION_COMPLETED_DATE, 5);
            viewHolder.txt_completed.setText(iCompleted);
        } else  viewHolder.txt_completed.setText("");


        // DEFAULT_DAYS is set as the text exactly as stored, with no formatting.
        viewHolder.txt_days.setText(currentItem.DEFAULT_DAYS);
        viewHolder.txt_action.setText(currentItem.ACTION_DESCRIPTION);
        viewHolder.txt_notes.setText(currentItem.ACTION_TEXT);



        return vi;
    }
}
