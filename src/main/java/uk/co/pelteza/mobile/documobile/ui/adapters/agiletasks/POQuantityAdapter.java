/*
 * Feeds a spinner with the whole numbers 0 through size, one TextView row per number showing its
 * own position. When size is 0 the list is empty.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import uk.co.pelteza.mobile.documobile.R;

public class POQuantityAdapter extends BaseAdapter {

    Context context;
    int size;

    public POQuantityAdapter(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    @Override
    public int getCount() {
        // Adds one row for zero; for example, size 3 gives 4 rows labelled 0, 1, 2 and 3.
        return size > 0 ? size + 1 : size;
    }

    @Override
    public Integer getItem(int position) {
        // The item is its own position, which is also the quantity that row shows.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses convertView when the spinner passes one in. The cast below requires the root
            // of the inflated layout to be a TextView.
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item_job, null);
        }

        TextView tv = ((TextView) convertView);
        tv.setText("" + getItem(position));

        return tv;
    }

    public interface OnGetViewListener {
        public void setValue(TextView tv, int position);
    }

}
