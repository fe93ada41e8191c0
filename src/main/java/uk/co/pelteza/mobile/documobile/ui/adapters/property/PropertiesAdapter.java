/*
 * Shows a list of Property records as rows with a type icon, address lines, postcode, type, build
 * date, bedroom count, scheme and an optional status. Rows whose positions appear in a selection
 * list are highlighted. The row count is read from the list size once, in the constructor, so
 * items added to the list later are not shown unless a new adapter is built. The selection list
 * starts empty and is replaced as a whole by updateSelectedPositions, and getView checks it for
 * every row it draws. Views are recycled through a ViewHolderItem kept in each row's tag.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.property;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PropertiesAdapter extends BaseAdapter {
    private final Context mContext;
    final List<Property> mPropertyItem;
    final int mCount;
    /**
     * Positions of highlighted rows. Each row position is tested with contains, so duplicate
     * entries have no extra effect.
     */
    private ArrayList<Integer> selectedPositions;
    /**
     * Overwritten by every getView call, so it holds whichever item was drawn last.
     */
    private Property property;

    public PropertiesAdapter(Context context, List<Property> propertyItem) {
        this.mPropertyItem = propertyItem;
        mCount = propertyItem.size();
        this.mContext = context;
        selectedPositions = new ArrayList<>();
    }

    /**
     * Swaps in the caller's list without notifying the adapter, so the caller must call
     * notifyDataSetChanged afterwards for the highlighting to be redrawn.
     */
    public void updateSelectedPositions(ArrayList<Integer> selectedPositions){
        this.selectedPositions = selectedPositions;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int i) {
        return mPropertyItem.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderItem viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.property_row, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.img_property = convertView.findViewById(R.id.img_property);
            viewHolder.txt_address1 = convertView.findViewById(R.id.txt_address1);
            viewHolder.txt_address2 = convertView.findViewById(R.id.txt_address2);
            viewHolder.txt_address3 = convertView.findViewById(R.id.txt_address3);
            viewHolder.txt_address4 = convertView.findViewById(R.id.txt_address4);
            viewHolder.txt_address5 = convertView.findViewById(R.id.txt_address5);
            viewHolder.txt_postcode = convertView.findViewById(R.id.txt_postcode);
            viewHolder.txt_location_status = convertView.findViewById(R.id.txt_location_status);
            viewHolder.ll_status = convertView.findViewById(R.id.ll_status);
            viewHolder.txt_property_type = convertView.findViewById(R.id.txt_property_type);
            viewHolder.txt_built_date = convertView.findViewById(R.id.txt_built_date);
            viewHolder.txt_bedrooms = convertView.findViewById(R.id.txt_bedrooms);
            viewHolder.txt_scheme_description = convertView.findViewById(R.id.txt_scheme_description);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // The icon comes from the first keyword found in the upper-cased LocationType, checked in
        // the order house, flat, bungalow, garage, block. For example, "Flat 2nd floor" gives the
        // flat icon, and a value containing none of the keywords falls back to the house icon.
        // "BUNGALO" matches both "BUNGALOW" and "BUNGALOWS".
        property = mPropertyItem.get(position);
        if (property.LocationType.toUpperCase().contains("HOUSE")) {
            viewHolder.img_property.setImageResource(R.drawable.property_house);
        } else if (property.LocationType.toUpperCase().contains("FLAT")) {
            viewHolder.img_property.setImageResource(R.drawable.property_flat);
        } else if (property.LocationType.toUpperCase().contains("BUNGALO")) {
            viewHolder.img_property.setImageResource(R.drawable.property_bungalow);
        } else if (property.LocationType.toUpperCase().contains("GARAGE")) {
            viewHolder.img_property.setImageResource(R.drawable.property_garage);
        } else if (property.LocationType.toUpperCase().contains("BLOCK")) {
            viewHolder.img_property.setImageResource(R.drawable.property_block);
        } else {
            viewHolder.img_property.setImageResource(R.drawable.property_house);
        }
        // Address1 is followed by the PlaceRef in brackets, e.g. "1 High St (A123)".
        viewHolder.txt_address1.setText(property.Address1 + " (" + property.PlaceRef + ")");
        viewHolder.txt_address2.setText(property.Address2);
        // Optional address lines are hidden when empty and explicitly made visible otherwise,
        // because a recycled row may still have them hidden from a previous property.
        if (property.Address3.isEmpty()) {
            viewHolder.txt_address3.setVisibility(View.GONE);
        } else {
            viewHolder.txt_address3.setVisibility(View.VISIBLE);
            viewHolder.txt_address3.setText(property.Address3);
        }
        if (property.Address4.isEmpty()) {
            viewHolder.txt_address4.setVisibility(View.GONE);
        } else {
            viewHolder.txt_address4.setVisibility(View.VISIBLE);
            viewHolder.txt_address4.setText(property.Address4);
        }
        if (property.Address5.isEmpty()) {
            viewHolder.txt_address5.setVisibility(View.GONE);
        } else {
            viewHolder.txt_address5.setVisibility(View.VISIBLE);
            viewHolder.txt_address5.setText(property.Address5);
        }
        viewHolder.txt_postcode.setText(property.Postcode);
        viewHolder.txt_property_type.setText(property.LocationTypeDescription);
        viewHolder.txt_built_date.setText("Built " + Utils.getFormatDate(property.BuildDate, 4));
        // Only the exact string "1" takes the singular; "2" gives "2 Bedrooms", and so does "0".
        if (property.Bedrooms.equals("1")) {
            viewHolder.txt_bedrooms.setText(property.Bedrooms + " Bedroom");
        } else {
            viewHolder.txt_bedrooms.setText(property.Bedrooms + " Bedrooms");
        }
        viewHolder.txt_scheme_description.setText(property.SchemeDescription);
        // The status block is shown only for a non-empty LocationStatus. TextUtils.isEmpty also
        // treats null as empty, so a null status hides the block.
        if (!TextUtils.isEmpty(property.LocationStatus)) {
            viewHolder.ll_status.setVisibility(View.VISIBLE);
            viewHolder.txt_location_status.setText(property.LocationStatus);
        } else {
            viewHolder.ll_status.setVisibility(View.GONE);
        }


        // Selected rows take the branding colour from the application's UI config when a branding
        // object exists, otherwise the app's primary colour. Unselected rows are reset to
        // transparent so a recycled row does not keep an old highlight.
        if (selectedPositions.contains(position)){
            viewHolder.img_property.setBackgroundColor(CastletonApplication.getInstance().getBranding() != null ? Color.parseColor
                    (CastletonApplication.getInstance().getBranding().getUiConfig()
                                    .getBrandingColour()) : ContextCompat.getColor(mContext,R.color
                    .primaryColor));
        } else {
            viewHolder.img_property.setBackgroundColor(Color.TRANSPARENT);

        }

        return convertView;
    }

    static class ViewHolderItem {
        private ImageView img_property;
        private UICustomTextView txt_address1;
        private TextView txt_address2;
        private TextView txt_address3;
        private TextView txt_address4;
        private TextView txt_address5;
        private TextView txt_postcode;
        private TextView txt_location_status;
        private LinearLayout ll_status;
        private TextView txt_property_type;
        private TextView txt_built_date;
        private TextView txt_bedrooms;
        private TextView txt_scheme_description;
    }

}
