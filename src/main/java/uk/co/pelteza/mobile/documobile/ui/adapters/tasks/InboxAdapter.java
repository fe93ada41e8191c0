/*
 * Renders ExchangeMail items as inbox rows showing sender name, subject, an attachment marker, and
 * the received date and time. The adapter holds the caller's list directly, and getCount reads its
 * size on each call. getView reuses recycled rows through a ViewHolderItem tag. The received
 * timestamp is converted by Utils.getFormatDate with mode 0 and parsed once with Shared.formatter,
 * and that single DateTime feeds both the date and the time labels.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeMail;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class InboxAdapter extends BaseAdapter {

    // Declare Variables
    private final List<ExchangeMail> mItems;
    private final Context mContext;

    public InboxAdapter(Context context, List<ExchangeMail> items) {
        this.mItems = items;
        this.mContext = context;
    }

    public int getCount() {
        // Reads the live size, so changes to the shared list appear once the list view refreshes.
        return mItems.size();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Declare Variables
        ViewHolderItem holder;
        View view = convertView;

        // Only a fresh row needs inflating and its views looking up; a recycled row already
        // carries its holder as its tag.
        if (convertView == null) {

            view = ((LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.social_inbox_row, parent, false);
            // set ViewHolder item (improve performance)
            holder = new ViewHolderItem();

            // Locate the TextViews in social_inbox_row.xml
            holder.txt_subject = (TextView) view.findViewById(R.id.txt_subject);
            holder.txt_from = (TextView) view.findViewById(R.id.txt_from);
            holder.img_attachment = (ImageView) view
                    .findViewById(R.id.img_attachment);
            holder.txt_time = (TextView) view.findViewById(R.id.txt_time);
            holder.txt_date = (TextView) view.findViewById(R.id.txt_date);


            view.setTag(holder);

        } else {
            holder = (ViewHolderItem) view.getTag();
        }

        // Set values to the respected elements
        ExchangeMail item = mItems.get(position);
        // item.From must be non-null, since its Name is read directly.
        holder.txt_from.setText(item.From.Name);
        holder.txt_subject.setText(item.Subject);

        // Parse the received date
        DateTime dt = Shared.formatter.parseDateTime(Utils.getFormatDate(item.DateTimeRecieved, 0));

        // Set attachment icon (if attachements exist)
        if (item.getAttachments() != null) {
            if (item.getAttachments().size() > 0) {
                holder.img_attachment.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the row, so the
                // neighbouring views do not shift between messages with and without attachments.
                holder.img_attachment.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.img_attachment.setVisibility(View.INVISIBLE);
        }

        holder.txt_date.setText(Shared.emailDateFormat.print(dt));

        // Set time received
        String time = String.format("%02d", dt.getHourOfDay()) + ":"
                + String.format("%02d", dt.getMinuteOfHour());
        holder.txt_time.setText(time);


        return view;

    }

    static class ViewHolderItem {
        TextView txt_from;
        TextView txt_subject;
        ImageView img_attachment;
        TextView txt_time;
        TextView txt_date;
    }
}
