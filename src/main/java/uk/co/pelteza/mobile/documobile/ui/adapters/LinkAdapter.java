/*
 * Lists configured links in link_row views, each showing the link's name, description and URL. Row
 * views are reused, and their text views are cached in a ViewHolderItem stored as the view's tag,
 * so findViewById runs only when a row is first inflated.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Link;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class LinkAdapter extends BaseAdapter {

    private final List<Link> mItems;
    private final int mCount;
    private final Context mContext;

    public LinkAdapter(Context context, List<Link> mItems) {

        super();
        this.mContext = context;
        this.mItems = mItems;
        // The count is fixed here, so the list must keep this size for getCount and getItem to
        // agree.
        mCount = mItems.size();
    }

    public int getCount() {
        return mCount;
    }

    public Object getItem(int pos) {
        return mItems.get(pos);
    }

    public long getItemId(int pos) {
        // Item ids are just positions, so they do not stay with a link if the list order changes.
        return pos;
    }


    public View getView(int pos, View view, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.link_row, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.txt_link_name = view.findViewById(R.id.txt_link_name);
            viewHolder.txt_link_description = view.findViewById(R.id.txt_link_description);
            viewHolder.txt_link_url = view.findViewById(R.id.txt_link_url);
            view.setTag(viewHolder);
        }
        else {
            // A recycled view carries the holder that was set as its tag when this adapter
            // inflated it.
            viewHolder = (ViewHolderItem) view.getTag();
        }
        viewHolder.txt_link_name.setText(mItems.get(pos).name);
        viewHolder.txt_link_description.setText(mItems.get(pos).description);
        viewHolder.txt_link_url.setText(mItems.get(pos).url);


        return view;
    }

    static class ViewHolderItem {
        UICustomTextView txt_link_name;
        TextView txt_link_description, txt_link_url;
    }
}
