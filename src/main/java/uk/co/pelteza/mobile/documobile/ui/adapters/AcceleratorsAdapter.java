/*
 * A list adapter over Destination items, where each row shows the destination's name and an icon
 * picked by exact match on that name. Rows are inflated once and reused: the ViewHolder kept in
 * the view's tag saves repeated findViewById lookups. The count is fixed when the adapter is
 * built.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Destination;

public class AcceleratorsAdapter extends BaseAdapter {

    private final List<Destination> mItems;
    /**
     * getCount reports this size captured at construction, so a later change to the list's size is
     * not seen.
     */
    private final int mCount;
    private final Context mContext;

    public AcceleratorsAdapter(Context context, List<Destination> items) {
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
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without attaching, because the ListView adds the row itself.
            convertView = inflater.inflate(R.layout.repository_row, parent, false);
            // well set up the ViewHolder
            viewHolder = new ViewHolderItem();
            viewHolder.img_repository_icon = (ImageView) convertView.findViewById(R.id.img_repository_icon);
            viewHolder.txt_repository_name = (TextView) convertView.findViewById(R.id.txt_repository_name);
            // store the holder with the view.
            convertView.setTag(viewHolder);
        } else {
            // we've just avoided calling findViewById() on resource everytime
            // just use the viewHolder
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // The name is both the row's text and the key for the icon switch below.
        String displayName = mItems.get(position).name;
        viewHolder.txt_repository_name.setText(displayName);

        // The switch on a String uses exact, case-sensitive equality, so "graffiti" falls to the
        // default green home icon. A null name throws NullPointerException. Every branch sets a
        // background, so a recycled row never keeps the previous item's icon.
        switch (displayName) {
            case "Fly Tipping":
                viewHolder.img_repository_icon.setBackgroundResource(R.drawable.flytipping);
                break;
            case "Graffiti":
                viewHolder.img_repository_icon.setBackgroundResource(R.drawable.graffiti);
                break;
            case "Proof of ID":
                viewHolder.img_repository_icon.setBackgroundResource(R.drawable.proofofid);
                break;
            case "Expenses":
                viewHolder.img_repository_icon.setBackgroundResource(R.drawable.expenses);
                break;
            default:
                viewHolder.img_repository_icon.setBackgroundResource(R.drawable.green_home_icon);
                break;
        }

        return convertView;
    }

    /**
     * Caches the row's two child views, so a recycled row skips the lookups.
     */
    static class ViewHolderItem {
        TextView txt_repository_name;
        ImageView img_repository_icon;
    }
}
