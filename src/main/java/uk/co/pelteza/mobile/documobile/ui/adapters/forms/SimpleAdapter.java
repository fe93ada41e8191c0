/*
 * Fills itself at construction with fixed sample data for a pinned-section list: the letters A to
 * Z as section headers, each followed by three items, with headers marked as the pinned type.
 * getView lets ArrayAdapter bind the text, then sets the text colour and gives headers the primary
 * colour.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.forms;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.Item;
import uk.co.pelteza.mobile.documobile.view.PinnedSectionListView;

public class SimpleAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter {

	public SimpleAdapter(Context context, int resource, int textViewResourceId) {

		super(context, resource, textViewResourceId);
		int sectionCount = 0;
		int listPosition = 0;

		// 26 sections of four rows each give 104 rows, and section c starts at listPosition 4c; so
		// C (c=2) sits at 8, with items C - 0 to C - 2 at 9 to 11.
		for (char c = 0; c < 26; c++) {

			// type 1 is a section header, type 0 a plain item
			Item header = new Item(1, String.valueOf((char) ('A' + c)));
			header.sectionPosition = sectionCount;
			header.listPosition = listPosition++;
			add(header);

			for (int j = 0; j < 3; j++) {

				Item item = new Item(0, header.text.toUpperCase(Locale.ENGLISH) + " - " + j);
				item.sectionPosition = sectionCount;
				item.listPosition = listPosition++;
				add(item);
			}

			sectionCount++;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = super.getView(position, convertView, parent);
		// The cast requires the row view itself to be a TextView.
		TextView txtView = (TextView) view;
		txtView.setTextColor(Color.DKGRAY);
		txtView.setTag("" + position);

		// Only headers get a background; headers and items are separate view types, so an item
		// never reuses a header's row.
		if(getItem(position).type == 1) txtView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primaryColor));
		return view;
	}

	@Override
	public int getItemViewType(int position) {

		return getItem(position).type;
	}

	@Override
	public int getViewTypeCount() {

		return 2;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {

		// Only type 1, the section headers, stays pinned at the top while scrolling.
		return viewType == 1;
	}
}
