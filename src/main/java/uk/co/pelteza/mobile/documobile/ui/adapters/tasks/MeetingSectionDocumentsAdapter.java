/*
 * Renders SectionDocumentsObject items as rows with a file-type icon, a title and a readable file
 * size. The icon comes from the extension of Name, while the label shows Title, so the two fields
 * can differ. The constructor stores the list and its size. getView inflates
 * tasks_meetings_documents_row only for new rows, caches the three views in a ViewHolderItem tag,
 * and rebinds all three on every call, so recycled rows carry nothing stale.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionDocumentsObject;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class MeetingSectionDocumentsAdapter extends BaseAdapter {

	// Declare Variables
	private final ArrayList<SectionDocumentsObject> mItems;
	/**
	 * Set once in the constructor; list changes made after that are not counted.
	 */
	private final int mCount;
	private final Context mContext;

	public MeetingSectionDocumentsAdapter(Context context,
			ArrayList<SectionDocumentsObject> items) {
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

		// Inflation and view lookup happen only when no recycled row is given.
		if (convertView == null) {

			view = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.tasks_meetings_documents_row, parent,
							false);
			// set ViewHolder item (improve performance)
			holder = new ViewHolderItem();

			// Locate the ImageView in tasks_meetings_documents_row.xml
			holder.img_file = (ImageView) view.findViewById(R.id.img_file);
			// Locate the TextViews in tasks_meetings_documents_row.xml
			holder.txt_file = (TextView) view.findViewById(R.id.txt_file);
			holder.txt_file_size = (TextView) view
					.findViewById(R.id.txt_file_size);

			view.setTag(holder);
		} else {
			holder = (ViewHolderItem) view.getTag();
		}

		// Set Meeting Document File icon/thumbnail
		SectionDocumentsObject item = mItems.get(position);
		// Takes the text after the last dot of Name: "agenda.pdf" gives "pdf", and a name without
		// a dot is used whole.
		String ext = item.Name.substring(item.Name.lastIndexOf('.') + 1);
		holder.img_file.setImageResource(Shared.getFileTypeResourceId(mContext, ext));
		// Set Meeting Document title
		holder.txt_file.setText(item.Title);
		// Set Meeting Document File size
		holder.txt_file_size.setText(Shared.humanReadableByteCount(Long
				.valueOf(item.Size)));

		return view;
	}

	/**
	 * Caches the icon, title and size views so recycled rows are rebound without new lookups.
	 */
	public static class ViewHolderItem {

		ImageView img_file;
		TextView txt_file;
		TextView txt_file_size;
	}
}
