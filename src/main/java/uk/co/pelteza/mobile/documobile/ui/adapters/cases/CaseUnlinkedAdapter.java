/*
 * Lists unlinked cases in case_unlinked_row views, showing contact name, first address line and
 * short description, plus a lock icon whose visibility follows the SECURE_CASE string. Views are
 * found once per inflated row and held in a ViewHolderItem stored in the tag. Every getView call
 * rewrites the three texts and sets the icon's visibility either way, so a recycled row never
 * keeps the previous item's state.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.cases;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseUnlinkedModel;

public class CaseUnlinkedAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<CaseUnlinkedModel> mItems;

    /**
     * The caller's list is kept by reference, and getCount reads its size on each call.
     */
    public CaseUnlinkedAdapter(Context context, ArrayList<CaseUnlinkedModel> items) {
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
            vi = inflater.inflate(R.layout.case_unlinked_row, parent, false);

            viewHolder = new ViewHolderItem();

            // The lock icon's visibility is decided per item below with Boolean.parseBoolean, so
            // only "true" in any letter case shows it. Null, empty or any other text such as "1"
            // hides it with GONE, which also frees the icon's space.
            viewHolder.img_case_lock = (ImageView) vi.findViewById(R.id.img_case_lock);
            viewHolder.txt_name = (TextView) vi.findViewById(R.id.txt_name);
            viewHolder.txt_address = (TextView) vi.findViewById(R.id.txt_address);
            viewHolder.txt_subject = (TextView) vi.findViewById(R.id.txt_subject);

            vi.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolderItem) vi.getTag();
        }

        CaseUnlinkedModel currentItem = mItems.get(position);

        viewHolder.txt_name.setText(currentItem.CONTACT_NAME);
        viewHolder.txt_address.setText(currentItem.ADDRESS1);
        viewHolder.txt_subject.setText(currentItem.SHORT_DESCRIPTION);

        //include a locked / secure icon next to the case name if  field = 'true'

        if(Boolean.parseBoolean(currentItem.SECURE_CASE))
            viewHolder.img_case_lock.setVisibility(View.VISIBLE);
        else
            viewHolder.img_case_lock.setVisibility(View.GONE);

        return vi;
    }

    static class ViewHolderItem {
        TextView txt_name, txt_address, txt_subject;
        ImageView img_case_lock;
    }
}
