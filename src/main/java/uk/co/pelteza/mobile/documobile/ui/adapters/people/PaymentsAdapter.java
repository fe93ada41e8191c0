/*
 * Presents PaymentMethod entries as rows, each an icon plus a name, inflated from
 * people_take_payment_row and recycled through a tag-held ViewHolderItem. The method's type string
 * picks the icon and its name fills the label.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.people;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.PaymentMethod;

public class PaymentsAdapter extends BaseAdapter {

	private final Context mContext;
    final List<PaymentMethod> mItems;
    /**
     * Fixed at construction from the list size, so getCount does not count items added to the list
     * afterward.
     */
    final int mCount;

    public PaymentsAdapter(Context context, List<PaymentMethod> items) {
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
            view = inflater.inflate(R.layout.people_take_payment_row, viewGroup, false);

            viewHolder = new ViewHolderItem();

            viewHolder.img_payment = (ImageView) view.findViewById(R.id.img_payment);
            viewHolder.txt_payment_name = (TextView) view.findViewById(R.id.txt_payment_name);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }

        // Both values come from the same list entry, and both the icon and the label are rewritten
        // on every bind.
        String title = mItems.get(position).name;
        String type = mItems.get(position).type;
        
        // Type must not be null, because a switch on a null String throws. Only CASH, CHEQUE and
        // CARD set an icon, matched exactly and case-sensitively; any other type clears the
        // background.
        switch (type) {
		case "CASH":
			viewHolder.img_payment.setBackgroundResource(R.drawable.cash);
			break;
		case "CHEQUE":
			viewHolder.img_payment.setBackgroundResource(R.drawable.cheque);
			break;
		case "CARD":
			viewHolder.img_payment.setBackgroundResource(R.drawable.credit);
			break;
		default:
			// Resetting to 0 removes any icon that a recycled row kept from an earlier CASH,
			// CHEQUE or CARD entry.
			viewHolder.img_payment.setBackgroundResource(0);
			break;
		}
          
        viewHolder.txt_payment_name.setText(title);

        return view;
    }

	// Hold a reference to the Views for child item
    static class ViewHolderItem {
         ImageView img_payment;
         TextView txt_payment_name;
    }
}
