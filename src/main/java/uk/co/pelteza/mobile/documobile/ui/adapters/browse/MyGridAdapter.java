/*
 * Shows either listing items or network items in a grid, using the listing list whenever it is
 * non-null and the network list otherwise; every member makes that same choice. A Filter narrows
 * the active list by a case-insensitive title match against a copy taken in the constructor, then
 * swaps the result in and recounts. getView binds each cell through one of two render methods.
 * Each render method stores the bound item in a shared field, and getView reads that field
 * afterwards to decide the selection highlight, so rendering must come before that check.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.browse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.explorer.ExplorerItem;
import uk.co.pelteza.mobile.documobile.data.model.explorer.NetworkItem;
import uk.co.pelteza.mobile.documobile.data.model.wisdom.ListingItem;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Adapter for displaying network items or listing items in a grid
 * **/
public class MyGridAdapter extends BaseAdapter implements Filterable {


    private final Context mContext;
    /**
     * Controls folder display in renderNetworkItems; the values 1, 2, 4 and 14 hide child counts.
     */
    private final int functionType;

    private ArrayList<NetworkItem> mItems;
    private ArrayList<ListingItem> mListingItems;
    /**
     * Copy of the active list taken once at construction. Every filter runs against it, so an
     * empty query brings back the full set even after narrower filters.
     */
    private final List<ExplorerItem> originalData = new ArrayList<>();
    /**
     * Size of the active list, kept in step by the constructor and by publishResults.
     */
    private int mCount;
    private ArrayList<Integer> selectedPositions;
    /**
     * Last item bound by a render method; it only holds the cell that getView is binding right
     * now.
     */
    private ExplorerItem item;
    private ResultFiler mFilter;

    private class ResultFiler extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            List<ExplorerItem> filterResults = new ArrayList<>();
            // Lower-cases both sides and tests for a substring, e.g. "rep" matches the title "Q3
            // Report.docx".
            if(constraint != null && constraint.length() > 0){
                constraint = constraint.toString().toLowerCase();
                for(ExplorerItem items : originalData){
                    if(items.Title.toLowerCase().contains(constraint)){
                        filterResults.add(items);
                    }
                }
            }else{
               // A null or empty constraint returns all of originalData.
               filterResults.addAll(originalData);
            }
            result.values = filterResults;
            result.count = filterResults.size();
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Replaces whichever list is active with the filtered list. Its entries come from
            // originalData, so clearing the old list does not lose the source set.
            if(mListingItems != null){
                mListingItems.clear();
                mListingItems = (ArrayList<ListingItem>) results.values;
            }else{
                mItems.clear();
                mItems = (ArrayList<NetworkItem>) results.values;
            }

            // Recounts before notifyDataSetChanged so the grid does not ask for positions past the
            // end of the new list.
            mCount = mListingItems == null ? mItems.size() : mListingItems.size();
            notifyDataSetChanged();
        }
    }

    public MyGridAdapter(Context context, ArrayList<NetworkItem> items, int functionType, ArrayList<ListingItem> listingItems) {
        mItems = items;
        mListingItems = listingItems;
        // mItems is used when listingItems is null, so at least one of the two lists must be
        // non-null.
        mCount = (mListingItems == null) ? mItems.size() : mListingItems.size();
        mContext = context;
        selectedPositions = new ArrayList<>();
        this.functionType = functionType;

        originalData.addAll(mListingItems != null ? mListingItems : mItems);

    }

    /**
     * Keeps the caller's list as it is; the highlight changes on the grid's next redraw.
     */
    public void updateSelectedPositions(ArrayList<Integer> positions){
        selectedPositions = positions;
    }

    @Override
    public Filter getFilter() {
        // One filter is shared across calls, so a newer request replaces any pending one.
        if (mFilter == null) {
            mFilter = new ResultFiler();
        }
        return mFilter;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int i) {
        // Uses the same listing-first choice as getView.
        return (mListingItems != null) ? mListingItems.get(i) : mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class ViewHolderItem {
        private ImageView img_item;
        private TextView txt_item_name;
        private TextView txt_item_size;
        private TextView txt_item_date;
        private TextView txt_items;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ViewHolderItem viewHolder;

        // Inflates a new cell when there is none to reuse, and caches its views in a holder tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.repository_grid_item, parent, false);
            viewHolder = new ViewHolderItem();

            viewHolder.img_item = view.findViewById(R.id.img_item);
            viewHolder.txt_item_name = view.findViewById(R.id.txt_item_name);
            viewHolder.txt_item_size = view.findViewById(R.id.txt_item_size);
            viewHolder.txt_item_date = view.findViewById(R.id.txt_item_date);
            viewHolder.txt_items = view.findViewById(R.id.txt_items);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }

        if (mListingItems != null) {

            renderListingItems(mListingItems.get(position), viewHolder);

        } else {
            renderNetworkItems(mItems.get(position), viewHolder);
        }

        // Highlights selected files only, never folders. It depends on item having just been set
        // by the render call above.
        if (selectedPositions.contains(position) && !item.getIsFolder()) {

            // Uses the branding colour when branding exists and its mainColour is non-empty,
            // otherwise the app's primary colour. Unselected cells are reset to transparent,
            // because cells are reused.
            view.setBackgroundColor( CastletonApplication.getInstance().getBranding() != null && !CastletonApplication.getInstance().getBranding().mainColour.isEmpty()
                    ? Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingColour()) : ContextCompat.getColor(mContext, R.color.primaryColor) );
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        return view;
    }

    private void renderNetworkItems(NetworkItem networkItems, ViewHolderItem viewHolder) {

        item = networkItems;
        //Title
        viewHolder.txt_item_name.setText(item.Title);

        //Date
        String date = Shared.getConvertedDate(item.Date, Shared.standardDateTimeFormat);
        // A converted date of "Not Available" hides the date view; any other date makes it visible
        // again in case the cell is reused.
        if(date.equals("Not Available")){
            viewHolder.txt_item_date.setVisibility(View.GONE);
        }else{
            viewHolder.txt_item_date.setVisibility(View.VISIBLE);
            viewHolder.txt_item_date.setText(date);
        }

        if (item.getIsFolder()) {

            // UNC folders get a blue icon and no child count. Other folders get a green icon and a
            // count, e.g. 7 children shows "7 Items".
            if (item.getSource().equals("UNC")) {
                viewHolder.img_item.setImageResource(R.drawable.blue_folder);
                viewHolder.txt_items.setVisibility(View.GONE);
            } else {

                viewHolder.img_item.setImageResource(R.drawable.green_folder);
                viewHolder.txt_items.setVisibility(View.VISIBLE);
                viewHolder.txt_items.setText(item.numberOfChildren + " Items");
            }

            // Child counts are hidden for these function types
            if (functionType == 2 || functionType == 4 || functionType == 1 || functionType == 14)
                viewHolder.txt_items.setVisibility(View.GONE);

            viewHolder.txt_item_size.setText("");
            viewHolder.txt_item_size.setVisibility(View.GONE);

        } else {
            viewHolder.txt_items.setText("");


            //Sizes
            // Get extension of file path
            String filePath = item.getPath();
            // The extension is the text after the last dot, lower-cased: "docs/Report.PDF" gives
            // "pdf". A path with no dot gives the whole path, because lastIndexOf returns -1.
            String extension = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase();

            viewHolder.img_item.setImageResource(Shared.getFileTypeResourceId(mContext, extension));
            viewHolder.txt_item_size.setText(Shared.humanReadableByteCount(item.Size));

            // Files with a size of 0 or less hide the size line.
            viewHolder.txt_item_size.setVisibility(item.getSize() > 0 ? View.VISIBLE : View.GONE);
        }



    }

    private void renderListingItems(ListingItem listingItems, ViewHolderItem viewHolder){
        // Stored so getView can check folder status for the highlight.
        this.item = listingItems;

        viewHolder.txt_item_name.setText(listingItems.getTitle());


        //Date
        String date = Utils.validateDate(Shared.getConvertedDateNoTime(listingItems.getDate(), Shared.standardDateTimeFormat));
        if(date.equals("Not Available")){
            viewHolder.txt_item_date.setVisibility(View.GONE);
        }else{
            viewHolder.txt_item_date.setVisibility(View.VISIBLE);
            viewHolder.txt_item_date.setText(date);
        }



        if(!listingItems.getIsFolder()){

            // Get extension of file path
            String filePath = listingItems.getPath();
            String extension = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase();

            viewHolder.img_item.setImageResource(Shared.getFileTypeResourceId(mContext, extension));
        }else{

            viewHolder.img_item.setImageResource(R.drawable.orange_folder);

        }

        // The next line overrides this visibility, so the size shows exactly when it is above
        // zero, whether the item is a folder or not.
        viewHolder.txt_item_size.setVisibility(listingItems.getIsFolder() ? View.GONE : View.VISIBLE);

        viewHolder.txt_item_size.setVisibility(listingItems.getSize() > 0 ? View.VISIBLE : View.GONE);

        // A size of zero or less would read "Unknown Size", but the line above hides the view in
        // that case.
        viewHolder.txt_item_size.setText(listingItems.getSize() > 0 ? Shared.humanReadableByteCount(listingItems.getSize()) : "Unknown Size");
        // The child-count line is shown only for folders. For files its text is still set, but it
        // stays hidden.
        viewHolder.txt_items.setVisibility(listingItems.getIsFolder() ? View.VISIBLE : View.GONE);

        if (listingItems.getIsFolder()) {
            // For example, 3 children gives "3 Items".
            viewHolder.txt_items.setText(String.format("%s Items", listingItems.getNumberOfChildren()));
        }else {

            viewHolder.txt_items.setText(listingItems.getSize() > 0 ? Shared.humanReadableByteCount(listingItems.getSize()) : "Unknown Size");
        }


    }


}
