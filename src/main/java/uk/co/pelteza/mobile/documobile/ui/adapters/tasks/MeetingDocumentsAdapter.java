/*
 * Supplies one row per MeetingDocument, reusing the attachments_row layout to show a file-type
 * icon chosen from the name's extension and the full file name. The list and its size are captured
 * in the constructor. getView inflates a row only when there is none to recycle, keeps its views
 * in a ViewHolderItem tag, and rebinds them each time. Positions double as item ids.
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
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingDocument;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class MeetingDocumentsAdapter extends BaseAdapter {

	// Declare Variables
	private final ArrayList<MeetingDocument> mItems;
	/**
	 * Fixed at construction, so later changes to the list do not change the row count until a new
	 * adapter is created.
	 */
	private final int mCount;
	private final Context mContext;

	public MeetingDocumentsAdapter(Context context,
			ArrayList<MeetingDocument> items) {
		this.mItems = items;
		this.mCount = mItems.size();
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mCount;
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

		// New rows are inflated and their views located once; recycled rows reuse the holder saved
		// as their tag.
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
			// The new params override txt_file's XML layout params completely, placing it
			// vertically centred and immediately right of img_file.
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.RIGHT_OF,
					holder.img_file.getId());
			holder.txt_file.setLayoutParams(layoutParams);

			view.setTag(holder);

		} else {
			holder = (ViewHolderItem) view.getTag();
		}

		// Set Meeting Document File icon/thumbnail
		MeetingDocument item = mItems.get(position);
		// For "minutes.docx" the last dot is at index 7, giving "docx"; a dotless name is passed
		// on whole.
		String ext = item.Name.substring(item.Name.lastIndexOf('.') + 1);
		holder.img_file.setImageResource(Shared.getFileTypeResourceId(mContext, ext));
		// Set Meeting Document File name
		holder.txt_file.setText(item.Name);

		return view;
	}

	/**
	 * Holds the row's icon and name views for reuse on recycled rows.
	 */
	public static class ViewHolderItem {

		ImageView img_file;
		TextView txt_file;
	}
}
