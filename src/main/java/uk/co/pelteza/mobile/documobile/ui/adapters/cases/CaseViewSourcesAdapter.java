/*
 * Binds a list of case source records to rows of the case_sources_row layout for an Android list
 * view. The list view asks for getCount, then calls getView for each visible position. getView
 * either inflates a new row and caches its child views in a ViewHolderItem kept in the row's tag,
 * or reuses a recycled row and reads the holder back. Each bind copies one CaseViewSourceModel's
 * fields into the cached views, passing dates through Utils.getFormatDate and the balance through
 * Shared.displayCurreny.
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
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewSourceModel;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class CaseViewSourcesAdapter extends BaseAdapter {

    /**
     * Taken from items.size() once in the constructor, so getCount keeps reporting this size even
     * if the caller later changes the same list; a changed list needs a new adapter.
     */
    private final int mCount;
    private final ArrayList<CaseViewSourceModel> mItems;
    private final Context mContext;

    /**
     * The list is held by reference and must not be null, since its size is read here.
     */
    public CaseViewSourcesAdapter(Context context, ArrayList<CaseViewSourceModel> items) {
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

    /**
     * The row id is simply the position, so an id follows the slot, not the record.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View v, ViewGroup parent) {

        ViewHolderItem viewHolder;

        // Only a fresh row pays for inflation and the findViewById lookups; storing the holder as
        // the row's tag lets later reuses skip them.
        if(v == null) {

            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list view attaches the row itself; passing parent
            // still lets the row's layout params resolve.
            v = inflater.inflate(R.layout.case_sources_row, parent, false);

            viewHolder 				    		= new ViewHolderItem();
            viewHolder.img_gender 				= (ImageView) 	v.findViewById(R.id.img_gender);
            viewHolder.txt_name 				= (TextView) 	v.findViewById(R.id.txt_name);
            viewHolder.txt_dob 					= (TextView) 	v.findViewById(R.id.txt_dob);
            viewHolder.txt_mobile 				= (TextView) 	v.findViewById(R.id.txt_mobile);
            viewHolder.txt_email 			    = (TextView) 	v.findViewById(R.id.txt_email);
            viewHolder.txt_customer_type    	= (TextView) 	v.findViewById(R.id.txt_customer_type);
            viewHolder.txt_address1 	        = (TextView) 	v.findViewById(R.id.txt_address1);
            viewHolder.txt_address2 			= (TextView) 	v.findViewById(R.id.txt_address2);
            viewHolder.txt_address3 			= (TextView) 	v.findViewById(R.id.txt_address3);
            viewHolder.txt_address4 			= (TextView) 	v.findViewById(R.id.txt_address4);
            viewHolder.txt_address5 			= (TextView) 	v.findViewById(R.id.txt_address5);
            viewHolder.txt_postcode 			= (TextView) 	v.findViewById(R.id.txt_postcode);
            viewHolder.txt_tenancy_reference    = (TextView)    v.findViewById(R.id.txt_tenancy_reference);
            viewHolder.txt_tenure_type    	     = (TextView)    v.findViewById(R.id.txt_tenure_type);
            viewHolder.txt_tenancy_status     = (TextView)    v.findViewById(R.id.txt_tenancy_status);
            viewHolder.txt_tenancy_start    	= (TextView)    v.findViewById(R.id.txt_tenancy_start);
            viewHolder.txt_tenancy_end          = (TextView)    v.findViewById(R.id.txt_tenancy_end);
            viewHolder.txt_last_contact     	= (TextView)    v.findViewById(R.id.txt_last_contact);
            viewHolder.txt_last_contact_handler  = (TextView)    v.findViewById(R.id.txt_last_contact_handler);
            viewHolder.txt_place_ref    	    = (TextView)    v.findViewById(R.id.txt_place_ref);
            viewHolder.txt_current_balance     = (TextView)    v.findViewById(R.id.txt_current_balance);

            v.setTag(viewHolder);
        } else {
            // Recycled rows come from this adapter's own earlier calls, so the tag here is the
            // ViewHolderItem set when the row was inflated.
            viewHolder = (ViewHolderItem) v.getTag();
        }

        // Every view below is set on every bind, so nothing from the row's previous record shows
        // through after recycling.
        CaseViewSourceModel caseSources = mItems.get(position);

        Shared.setGender(viewHolder.img_gender, null, caseSources.CONTACT_GENDER);
        viewHolder.txt_name.setText(caseSources.PERSON_NAME);
        // The date of birth goes to the formatter with code 5 and no empty check, unlike the three
        // later dates, which use code 2.
        viewHolder.txt_dob.setText(Utils.getFormatDate(caseSources.CONTACT_DOB, 5));
        viewHolder.txt_mobile.setText(caseSources.CONTACT_MOBILE);
        viewHolder.txt_email.setText(caseSources.CONTACT_EMAIL);
        viewHolder.txt_customer_type.setText(caseSources.REFERENCE_TYPE);

        viewHolder.txt_address1.setText(caseSources.CONTACT_ADDRESS1);
        viewHolder.txt_address2.setText(caseSources.CONTACT_ADDRESS2);
        viewHolder.txt_address3.setText(caseSources.CONTACT_ADDRESS3);
        viewHolder.txt_address4.setText(caseSources.CONTACT_ADDRESS4);
        viewHolder.txt_address5.setText(caseSources.CONTACT_ADDRESS5);

        viewHolder.txt_postcode.setText(caseSources.CONTACT_POSTCODE);
        viewHolder.txt_tenancy_reference.setText(caseSources.Tenancy_Ref);

        viewHolder.txt_tenure_type.setText(caseSources.TenancyTypeDescription);
        viewHolder.txt_tenancy_status.setText(caseSources.TenancyStatus);

        // TenancyStart must be non-null because isEmpty is called on it; an empty value is shown
        // as an empty label instead of being passed to the formatter.
        String tenancy_start_date = caseSources.TenancyStart;

        if (!tenancy_start_date.isEmpty()) {
            tenancy_start_date = Utils.getFormatDate(caseSources.TenancyStart, 2);
        }
        viewHolder.txt_tenancy_start.setText(tenancy_start_date);

        // Same pattern for the tenancy end: empty stays empty, anything else is formatted with
        // code 2.
        String tenancy_end_date = caseSources.TenancyEnd;

        if (!tenancy_end_date.isEmpty()) {
            tenancy_end_date = Utils.getFormatDate(caseSources.TenancyEnd, 2);
        }
        viewHolder.txt_tenancy_end.setText(tenancy_end_date);

        // Same pattern again for the last contact date.
        String last_contact = caseSources.LAST_CONTACT;

        if (!last_contact.isEmpty()) {
            last_contact = Utils.getFormatDate(caseSources.LAST_CONTACT, 2);
        }
        viewHolder.txt_last_contact.setText(last_contact);
        viewHolder.txt_last_contact_handler.setText(caseSources.LAST_CONTACT_HANDLER);

        viewHolder.txt_place_ref.setText(caseSources.PlaceRef);

        String balance = caseSources.CURRENT_BALANCE;

        // An empty balance becomes "0.00" before formatting, so the label shows a zero amount; a
        // null balance would throw on isEmpty.
        if (balance.isEmpty()) {
            balance = "0.00";
        }
        viewHolder.txt_current_balance.setText(Shared.displayCurreny(balance, false));

        return v;
    }

    /**
     * Holds the child views looked up once when a row is inflated; the fields are package-private
     * and filled in getView.
     */
    public static class ViewHolderItem {
        ImageView img_gender;
        TextView txt_name;
        TextView txt_dob;
        TextView txt_mobile;
        TextView txt_email;
        TextView txt_customer_type;
        TextView txt_address1;
        TextView txt_address2;
        TextView txt_address3;
        TextView txt_address4;
        TextView txt_address5;
        TextView txt_postcode;
        TextView txt_tenancy_reference;
        TextView txt_tenure_type;
        TextView txt_tenancy_status;
        TextView txt_tenancy_start;
        TextView txt_tenancy_end;
        TextView txt_last_contact;
        TextView txt_last_contact_handler;
        TextView txt_place_ref;
        TextView txt_current_balance;
    }


}
