package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import uk.co.pelteza.mobile.documobile.R;

/**
 * Spinner adapter whose rows are labelled by the caller. Position 0 is the caller's placeholder
 * ("Any", "Select Location"), so size items give size + 1 rows; the listener sets each row's text.
 */
public class TradeAdapter extends BaseAdapter {

    Context context;
    int size;
    OnGetViewListener listener;

    public TradeAdapter(Context context, int size, OnGetViewListener listener) {
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // One extra row for the placeholder at position 0.
        return size + 1;
    }

    @Override
    public Integer getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item_job, parent, false);
        }

        // The inflated row root must be a TextView, or this cast throws.
        TextView tv = ((TextView) convertView);
        listener.setValue(tv, position);

        return tv;
    }

    public interface OnGetViewListener {
        public void setValue(TextView tv, int position);
    }

}
