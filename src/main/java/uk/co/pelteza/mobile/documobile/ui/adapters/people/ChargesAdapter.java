/*
 * Binds a fixed list of Charges to a list view with one people_charges_row per item. Recycled rows
 * are reused through a ViewHolderItem stored as the row's tag, so findViewById runs only when a
 * row is first inflated. Each bind writes the account type, code, description, net and VAT text,
 * and derives a total from net plus VAT.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.people;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class ChargesAdapter extends BaseAdapter {

	private final Context mContext;
    final List<Charges> mItems;
    /**
     * Taken from the list size once in the constructor, so getCount keeps reporting that size even
     * if the list passed in later grows or shrinks.
     */
    final int mCount;

    public ChargesAdapter(Context context, List<Charges> items) {
        mItems = items;
        mCount = items.size();
        mContext = context;
    }

    @Override
    public int getCount() {
        return mCount;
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
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolderItem viewHolder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.people_charges_row, viewGroup, false);

            viewHolder = new ViewHolderItem();

            viewHolder.txt_type = (TextView) view.findViewById(R.id.txt_type);
            viewHolder.txt_code = (TextView) view.findViewById(R.id.txt_code);
            viewHolder.txt_description = (TextView) view.findViewById(R.id.txt_description);
            viewHolder.txt_net = (TextView) view.findViewById(R.id.txt_net);
            viewHolder.txt_vat = (TextView) view.findViewById(R.id.txt_vat);
            viewHolder.txt_total = (UICustomTextView) view.findViewById(R.id.txt_total);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }

        Charges charges = mItems.get(position);

        viewHolder.txt_type.setText(charges.AccountType);
        viewHolder.txt_code.setText(charges.AccountCode);
        viewHolder.txt_description.setText(charges.Description);
        viewHolder.txt_net.setText(Shared.displayCurreny(charges.NetAmount, false));
        viewHolder.txt_vat.setText(Shared.displayCurreny(charges.VATAmount, false));
                
        // The total is computed only when both amounts are non-empty. For example, NetAmount
        // "100.00" and VATAmount "20.00" give 120.0, which is passed on as the string "120.0".
        // Text that is not a number makes Double.valueOf throw NumberFormatException.
        if(!TextUtils.isEmpty(charges.NetAmount) && !TextUtils.isEmpty(charges.VATAmount)){
            double value = Double.valueOf(charges.NetAmount) +  Double.valueOf(charges.VATAmount);
        	viewHolder.txt_total.setText(Shared.displayCurreny(String.valueOf(value), false));
        } else {
            // Clearing the total here keeps a recycled row from still showing the total of the
            // item it displayed before.
            viewHolder.txt_total.setText("");
        }
        
        return view;
    }

	// Hold a reference to the Views for child item
    static class ViewHolderItem {
        TextView txt_type;
        TextView txt_code;
        TextView txt_description;
        TextView txt_net;
        TextView txt_vat;
        UICustomTextView txt_total;
    }
}
