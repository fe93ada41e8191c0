/*
 * Supplies one row per MeetingAttachment to an Android list view, showing a file-type icon picked
 * from the name's extension next to the full file name. The constructor captures the list and its
 * size. getView inflates attachments_row only when the list view passes no recycled row, caches
 * the icon and text views in a ViewHolderItem stored as the row's tag, and then rebinds those
 * cached views for every position. Item ids are just the positions.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingAttachment;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class AttachmentsAdapter extends BaseAdapter {

	// Declare Variables
	private final ArrayList<MeetingAttachment> mItems;
	/**
	 * Taken once in the constructor, so items added to or removed from the list later are not
	 * reflected in getCount; a new adapter is needed to show them.
	 */
	private final int mCount;
	private final Context mContext;

	public AttachmentsAdapter(Context context, ArrayList<MeetingAttachment> items) {
		this.mItems = items;
		this.mCount = mItems.size();
		this.mContext = context;
	}

	public int getCount() {
		return mCount;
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

		// A null convertView means no row is free for reuse, so a new one is built and its views
		// are looked up once; recycled rows skip this and take the holder from their tag.
		if (convertView == null) {

			view = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.attachments_row, parent, false);
			// set ViewHolder item (improve performance)
			holder = new ViewHolderItem();

			// Locate the ImageView in attachments_row.xml
			holder.img_file = (ImageView) view.findViewById(R.id.img_file);
			// Locate the TextView in attachments_row.xml
			holder.txt_file = (TextView) view.findViewById(R.id.txt_file);

			// Centre the file name vertically, to the right of the icon
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// These params replace the ones inflated from XML for txt_file, so any margins or
			// rules set there for it no longer apply.
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.RIGHT_OF, holder.img_file.getId());
			holder.txt_file.setLayoutParams(layoutParams);

			view.setTag(holder);

		} else {
			holder = (ViewHolderItem) view.getTag();
		}

		// Set MeetingAttachment File icon/thumbnail
		MeetingAttachment item = mItems.get(position);
		// The extension is the text after the last dot: "report.final.pdf" has its last dot at
		// index 12, so substring(13) gives "pdf". A name with no dot gives lastIndexOf -1, so
		// substring(0) passes the whole name on as the extension.
		String ext = item.Name.substring(item.Name.lastIndexOf('.') + 1);
		holder.img_file.setImageResource(Shared.getFileTypeResourceId(mContext, ext));
		// Set MeetingAttachment File name
		holder.txt_file.setText(item.Name);

		return view;
	}

	/**
	 * Caches the row's child views so rebinding a recycled row avoids repeated findViewById calls.
	 */
	public static class ViewHolderItem {

		ImageView img_file;
		TextView txt_file;
	}
}
