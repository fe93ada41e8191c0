/*
 * Displays linked cases, one case_linked_row per CaseViewLinkedCasesModel, with contact name,
 * address, subject and status copied straight into text views. getView inflates a row only when no
 * recycled view is supplied, and keeps its four text views in a ViewHolderItem held in the row's
 * tag. It then sets all four texts for the requested position.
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
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewLinkedCasesModel;

public class CaseLinkedAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<CaseViewLinkedCasesModel> mItems;

    /**
     * Holds the cached child views of one row. It lives in the row's tag so a recycled view can be
     * rebound without searching its hierarchy again.
     */
    static class ViewHolderItem {
        TextView txt_name, txt_address, txt_subject, txt_status;
    }

    public CaseLinkedAdapter(Context context, ArrayList<CaseViewLinkedCasesModel> items) {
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
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params while leaving the list view to attach it.
            vi = inflater.inflate(R.layout.case_linked_row, parent, false);

            viewHolder = new ViewHolderItem();

            viewHolder.txt_name = (TextView) vi.findViewById(R.id.txt_name);
            viewHolder.txt_address = (TextView) vi.findViewById(R.id.txt_address);
            viewHolder.txt_subject = (TextView) vi.findViewById(R.id.txt_subject);
            viewHolder.txt_status = (TextView) vi.findViewById(R.id.txt_status);

            vi.setTag(viewHolder);

        } else {

            // The cast assumes any recycled view came from this adapter and so carries a
            // ViewHolderItem tag.
            viewHolder = (ViewHolderItem) vi.getTag();
        }

        CaseViewLinkedCasesModel currentItem = mItems.get(position);

        viewHolder.txt_name.setText(currentItem.ContactName);
        viewHolder.txt_address.setText(currentItem.Address);
        viewHolder.txt_subject.setText(currentItem.Subject);
        viewHolder.txt_status.setText(currentItem.Status);

        return vi;
    }
}
