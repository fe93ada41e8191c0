/*
 * A list adapter over DocHistory entries, where each row shows five text fields: date, user,
 * subject, application and message. Rows are inflated once and reused, with a ViewHolder kept in
 * the view's tag to skip repeated lookups. The count is read from the list on each call, so items
 * added or removed are seen once the list view refreshes.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.explorer.DocHistory;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DocumentHistoryAdapter extends BaseAdapter {

    private final List<DocHistory> mItems;
    private final Context mContext;

    public DocumentHistoryAdapter(Context context, List<DocHistory> items) {
        mItems = items;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Read live from the list rather than cached at construction.
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without attaching, because the ListView adds the row itself.
            convertView = inflater.inflate(R.layout.repository_document_history_row, parent, false);

            // well set up the ViewHolder
            viewHolder = new ViewHolderItem();

            // The txt_date view in the layout must be a UICustomTextView, or this cast throws
            // ClassCastException.
            viewHolder.txt_date = (UICustomTextView) convertView.findViewById(R.id.txt_date);
            viewHolder.txt_user = (TextView) convertView.findViewById(R.id.txt_user);
            viewHolder.txt_action = (TextView) convertView.findViewById(R.id.txt_action);
            viewHolder.txt_source = (TextView) convertView.findViewById(R.id.txt_source);
            viewHolder.txt_message = (TextView) convertView.findViewById(R.id.txt_message);

            // store the holder with the view.
            convertView.setTag(viewHolder);

        } else {
            // we've just avoided calling findViewById() on resource everytime
            // just use the viewHolder
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // Each field is copied straight into its view with no formatting, and every one is set, so
        // recycled rows show no stale text.
        DocHistory result = mItems.get(position);
        viewHolder.txt_date.setText(result.HistoryDate);
        viewHolder.txt_user.setText(result.AccountName);
        viewHolder.txt_action.setText(result.Subject);
        viewHolder.txt_source.setText(result.ApplicationName);
        viewHolder.txt_message.setText(result.Message);

        return convertView;
    }

    static class ViewHolderItem {
        TextView txt_user;
        TextView txt_action;
        TextView txt_source;
        TextView txt_message;
        UICustomTextView txt_date;
    }
}
