/*
 * Binds a list of Component records to list rows, one row per entry and in list order. getView
 * inflates the row layout only when no recycled view is offered. It caches the four text views in
 * a ViewHolderItem stored as the view's tag, then fills them from the item at that position. Row
 * ids are the positions themselves, so an item's id changes if the list is reordered.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.property;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class ComponentsAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Held by reference, not copied. getCount reads the size on every call, so changes to the
     * caller's list appear once the adapter is notified.
     */
    private final List<Component> mItems;

    public ComponentsAdapter(Context context, List<Component> items) {
        this.mItems = items;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;

        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // views are looked up once. A recycled row gets its holder back from the tag instead.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.property_components_row, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.txt_component = convertView.findViewById(R.id.txt_component_list);
            viewHolder.txt_description = convertView.findViewById(R.id.txt_description_list);
            viewHolder.txt_location = convertView.findViewById(R.id.txt_location_list);
            viewHolder.txt_installed = convertView.findViewById(R.id.txt_installed_list);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        Component item = mItems.get(position);

        viewHolder.txt_component.setText(item.Component);
        viewHolder.txt_description.setText(item.ComponentDescription);
        viewHolder.txt_location.setText(item.SubLocationDescription);
        viewHolder.txt_installed.setText(Utils.getFormatDate(item.InstalledDate, 4));


        // Masking screenLayout keeps only the screen-size bits. On any size other than normal, the
        // component text view has its branding removed.
        int screenSize = mContext.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                break;
            default:
                viewHolder.txt_component.removeBranding();
                break;
        }

        return convertView;
    }

    static class ViewHolderItem {
        UICustomTextView txt_component;
        TextView txt_description;
        TextView txt_location;
        TextView txt_installed;
    }
}
