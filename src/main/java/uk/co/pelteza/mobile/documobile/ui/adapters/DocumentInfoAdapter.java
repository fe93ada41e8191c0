/*
 * A list adapter that shows MetaDataInfo entries as rows of title and value. Rows are inflated
 * once and reused, with a ViewHolder kept in the view's tag. The item count is fixed when the
 * adapter is built.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DocumentInfoAdapter extends BaseAdapter {

    private final ArrayList<MetaDataInfo> mItems;
    /**
     * getCount reports this size captured at construction, so a later change to the list's size is
     * not seen.
     */
    private final int mCount;
    private final Context mContext;

    public DocumentInfoAdapter(Context context, ArrayList<MetaDataInfo> items) {
        mItems = items;
        mCount = items.size();
        mContext = context;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.repository_item_info_row, parent, false);

            // well set up the ViewHolder
            viewHolder = new ViewHolderItem();

            // The txt_name view in the layout must be a UICustomTextView, or this cast throws
            // ClassCastException.
            viewHolder.txt_name = (UICustomTextView) convertView.findViewById(R.id.txt_name);
            viewHolder.txt_value = (TextView) convertView.findViewById(R.id.txt_value);

            // store the holder with the view.
            convertView.setTag(viewHolder);

        } else {
            // we've just avoided calling findViewById() on resource everytime
            // just use the viewHolder
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // Both texts are set on every call, so a recycled row never keeps the previous item's
        // title or value.
        viewHolder.txt_name.setText(mItems.get(position).title);
        viewHolder.txt_value.setText(mItems.get(position).value);

        return convertView;
    }

    /**
     * Caches the name and value views for a recycled row.
     */
    public static class ViewHolderItem {
        TextView txt_value;
        UICustomTextView txt_name;
    }
}
