/*
 * Binds a fixed list of Notes to a list view using people_notes_row rows. The three text views are
 * cached in a ViewHolderItem kept as the row's tag, so recycled rows skip the lookups. Each bind
 * shows the note's creation date converted with Shared.standardDateTimeFormat, its description and
 * its entry status.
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
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class NotesAdapter extends BaseAdapter {

	private final Context mContext;
    final List<Notes> mItems;
    /**
     * Fixed from the list size at construction, so later changes to the list are not reflected in
     * getCount.
     */
    final int mCount;

    public NotesAdapter(Context context, List<Notes> items) {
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
            view = inflater.inflate(R.layout.people_notes_row, viewGroup, false);

            viewHolder = new ViewHolderItem();

            viewHolder.txt_date = (UICustomTextView) view.findViewById(R.id.txt_date);
            viewHolder.txt_description = (TextView) view.findViewById(R.id.txt_description);
            viewHolder.txt_status = (TextView) view.findViewById(R.id.txt_status);            

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }

        // All three views are written on every bind, so a recycled row shows only this note's
        // values and nothing left over from its earlier item.
        Notes note = mItems.get(position);

        viewHolder.txt_date.setText(Shared.getConvertedDate(note.CreatedDate, Shared.standardDateTimeFormat));
        viewHolder.txt_description.setText(note.Description);
        viewHolder.txt_status.setText(note.EntryStatus);
        
        return view;
    }

	// Hold a reference to the Views for child item
    static class ViewHolderItem {
        UICustomTextView txt_date;
        TextView txt_description;
        TextView txt_status;
    }
}
