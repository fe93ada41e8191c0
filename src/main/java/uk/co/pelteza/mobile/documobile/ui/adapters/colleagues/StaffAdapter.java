/*
 * Shows colleagues as colleagues_row list rows, using the same inflate-once, holder-in-tag row
 * recycling as the case adapters. Each bind picks a device icon from the manufacturer name, fills
 * name, email and device model, colours the text from the app branding, and fades rows whose
 * latitude is missing or zero.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.colleagues;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.StaffMember;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class StaffAdapter extends BaseAdapter {

    /**
     * Snapshot of items.size() taken in the constructor; later list changes do not alter it.
     */
    private final int mCount;
    private final ArrayList<StaffMember> mItems;
    private final Context mContext;

    public StaffAdapter(Context context, ArrayList<StaffMember> items) {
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
            v = inflater.inflate(R.layout.colleagues_row, parent, false);

            viewHolder 				    		= new ViewHolderItem();
            viewHolder.img_device 	        = (ImageView)           v.findViewById(R.id.img_device);
            viewHolder.txt_name 	            = (UICustomTextView) 	v.findViewById(R.id.txt_name);
            viewHolder.txt_email 			    = (TextView) 	        v.findViewById(R.id.txt_email);
            viewHolder.txt_device 		    = (TextView) 	        v.findViewById(R.id.txt_device);

            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) v.getTag();
        }

        StaffMember cases = mItems.get(position);

        // Manufacturer is compared case-insensitively against three names; any other value,
        // including an empty one, falls back to the Android icon. device and Manufacturer must be
        // non-null.
        if (cases.device.Manufacturer.toLowerCase().equals("apple")) {
            viewHolder.img_device.setImageResource(R.drawable.ipad_icon);
        } else if (cases.device.Manufacturer.toLowerCase().equals("android")) {
            viewHolder.img_device.setImageResource(R.drawable.android_icon);
        } else if (cases.device.Manufacturer.toLowerCase().equals("windows")) {
            viewHolder.img_device.setImageResource(R.drawable.windows_icon);
        } else {
            viewHolder.img_device.setImageResource(R.drawable.android_icon);
        }

        // First name and surname are joined by a single space, so a blank surname leaves a
        // trailing space.
        viewHolder.txt_name.setText(cases.Firstname + " " + cases.Surname);
        viewHolder.txt_email.setText(cases.EmailAddress);
        viewHolder.txt_device.setText(cases.device.Model);

        //Colleagues without a GPS coordinate are shown faded, like disabled
        double latitude = 0;

        // Only latitude is checked: an empty string keeps 0, and a non-numeric value makes
        // Double.valueOf throw NumberFormatException. A real latitude of exactly 0 is also treated
        // as missing.
        if (!cases.Latitude.isEmpty()) {
            latitude = Double.valueOf(cases.Latitude);
        }

        // Colours are reapplied on every bind. Email and device take the branding foreground
        // colour string, which Color.parseColor rejects with IllegalArgumentException if it is not
        // a valid colour.
        viewHolder.txt_name.setTextColor(Shared.returnBrandColor(mContext));
        viewHolder.txt_email.setTextColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingForegroundColour()));
        viewHolder.txt_device.setTextColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingForegroundColour()));

        // Both branches set alpha so that a recycled faded row becomes fully opaque again for a
        // colleague with a location.
        if (latitude == 0) {
            viewHolder.txt_name.setAlpha(0.5f);
            viewHolder.txt_email.setAlpha(0.5f);
            viewHolder.txt_device.setAlpha(0.5f);
        } else {
            viewHolder.txt_name.setAlpha(1f);
            viewHolder.txt_email.setAlpha(1f);
            viewHolder.txt_device.setAlpha(1f);
        }

        return v;

    }

    /**
     * txt_name is typed as UICustomTextView, so the layout's txt_name view must be that class for
     * the cast at inflation to succeed.
     */
    public static class ViewHolderItem {
        ImageView img_device;
        UICustomTextView txt_name;
        TextView txt_email;
        TextView txt_device;
    }
}
