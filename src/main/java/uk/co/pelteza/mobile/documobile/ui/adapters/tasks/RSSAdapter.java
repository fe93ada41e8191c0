/*
 * Shows RSS entries as rows holding title, published text and description, each copied straight
 * into its TextView with no formatting. The adapter keeps the caller's list, and getCount reads
 * its size on each call. getView inflates social_rss_row only when no row can be recycled and
 * otherwise reuses the ViewHolderItem saved in the row's tag.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.RSS;

public class RSSAdapter extends BaseAdapter {

	// Declare Variables
	private final List<RSS> mItems;
	private final Context mContext;

	public RSSAdapter(Context context, List<RSS> items) {
		this.mItems = items;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// Reads the live list size, so entries added later are counted when the list view next
		// asks.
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
		// Declare Variables
		ViewHolderItem holder;
		View view = convertView;

		// Only fresh rows are inflated and searched for their three TextViews.
		if (convertView == null) {

			view = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.social_rss_row, parent, false);
			// set ViewHolder item (improve performance)
			holder = new ViewHolderItem();

			holder.txt_title = (TextView) view.findViewById(R.id.txt_title);
			holder.txt_published = (TextView) view
					.findViewById(R.id.txt_published);
			holder.txt_description = (TextView) view
					.findViewById(R.id.txt_description);
			view.setTag(holder);

		} else {
			holder = (ViewHolderItem) view.getTag();
		}

		// Set values to the respected elements
		RSS item = mItems.get(position);
		// All three fields are set on every call, replacing whatever a recycled row showed before.
		holder.txt_title.setText(item.Title);
		holder.txt_published.setText(item.Published);
		holder.txt_description.setText(item.Description);

		return view;
	}

	/**
	 * Caches the row's three TextViews for reuse.
	 */
	static class ViewHolderItem {
		TextView txt_title;
		TextView txt_published;
		TextView txt_description;
	}
}
