/*
 * Lists account Statement entries using people_statement_row rows, reusing recycled rows through a
 * tag-held ViewHolderItem. Each bind shows the converted transaction date, the account type and
 * code, and the description. It places the transaction amount in a minus or plus column according
 * to its sign and shows the running balance.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.people;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class StatementAdapter extends BaseAdapter {

	private final Context mContext;
    final List<Statement> mItems;
    /**
     * Taken once from the list size in the constructor, so getCount ignores later changes to the
     * list.
     */
    final int mCount;

    public StatementAdapter(Context context, List<Statement> items) {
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
            view = inflater.inflate(R.layout.people_statement_row, viewGroup, false);

            viewHolder = new ViewHolderItem();

            viewHolder.txt_date = (TextView) view.findViewById(R.id.txt_date);
            viewHolder.txt_type = (TextView) view.findViewById(R.id.txt_type);
            viewHolder.txt_code = (TextView) view.findViewById(R.id.txt_code);
            viewHolder.txt_description = (TextView) view.findViewById(R.id.txt_description);
            viewHolder.txt_minus = (TextView) view.findViewById(R.id.txt_minus);
            viewHolder.txt_plus = (UICustomTextView) view.findViewById(R.id.txt_plus);
            viewHolder.txt_balance = (UICustomTextView) view.findViewById(R.id.txt_balance);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }

        Statement s = mItems.get(position);
                
        viewHolder.txt_date.setText(Utils.validateDate(Shared.getConvertedDateNoTime(s.TransactionDate, Shared.timeFormatter)));
        viewHolder.txt_type.setText(s.AccountType);
        viewHolder.txt_code.setText(s.AccountCode);
        viewHolder.txt_description.setText(s.Description); 
        
        // TransactionAmount must be numeric text. Double.valueOf throws NumberFormatException on
        // anything else and NullPointerException on null.
        double value = Double.valueOf(s.TransactionAmount); 
        
       // A negative amount goes to the minus column and a zero or positive amount to the plus
       // column. For example, "-25.50" lands in txt_minus and "0" in txt_plus. The other column is
       // cleared so that a recycled row never shows two amounts.
       if(value < 0){       	  
       	   viewHolder.txt_minus.setText(Shared.displayCurreny(s.TransactionAmount, false));
           viewHolder.txt_plus.setText("");
       } else {  
    	   viewHolder.txt_plus.setText(Shared.displayCurreny(s.TransactionAmount, false));
           viewHolder.txt_minus.setText("");
       }

       // The running balance is shown as supplied, not recomputed from the transaction amounts.
       viewHolder.txt_balance.setText(Shared.displayCurreny(s.RunningBalance, false));

        return view;
    }
           

	// Hold a reference to the Views for child item
    static class ViewHolderItem {
        TextView txt_date;
        TextView txt_type;
        TextView txt_code;
        TextView txt_description;
        TextView txt_minus;
        UICustomTextView txt_plus;
        UICustomTextView txt_balance;
    }
}
