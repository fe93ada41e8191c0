/*
 * Lists forms in a ListView, with every row inflated from one layout and a category heading shown
 * inside the first row of each category. Construction fixes the row count. For function types
 * other than 0 and 8 it also sorts the caller's list in place and records where each category
 * starts. getView then fills the row fields and shows the heading only at those recorded
 * positions. The function type picks how rows read: type 7 always shows the saved icon, type 8
 * shows the saved name, date and linked person, and other types show the icon only for saved
 * forms.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.forms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;

public class FormsAdapter extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPERATOR = 1;
    private final Map<Integer, String> mapHeader = new HashMap<Integer, String>();
    private final ArrayList<Form> mItems;
    /**
     * Taken at construction; items added to the list later are not counted.
     */
    private final int mCount;
    private final Context mContext;
    /**
     * Fixed for the adapter's life, so a visibility change made in only one branch of getView,
     * such as hiding the version for type 8, holds for every recycled row.
     */
    private final int functionType;

    public FormsAdapter(Context c, ArrayList<Form> items, int fType) {

        mItems = items;
        mCount = items.size();
        mContext = c;
        functionType = fType;

        // Types 0 and 8 get no headings and keep the caller's order.
        if (functionType != 8 && functionType != 0) addHeaderIndices(items);
    }

    /**
     * Sorting reorders the list passed in, which is the same list held as mItems, so the caller
     * sees the new order too. Headings are keyed by the index of the first form in each run of
     * equal categories, e.g. categories A, A, B give headings at 0 (A) and 2 (B). The tracker
     * starts as the empty string, so a first form whose category is empty gets no heading.
     */
    public void addHeaderIndices(ArrayList<Form> items) {

        Collections.sort(items, Form.FieldComparator);

        String category = "";
        mapHeader.clear();

        for (int i = 0; i < items.size(); i++) {

            String cat = items.get(i).Category;
            if (!category.equals(cat)) {

                mapHeader.put(i, cat);
                category = cat;
            }
        }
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
    public int getItemViewType(int position) {

        // Type is 1 exactly where a category run begins, otherwise 0.
        return mapHeader.containsKey(position) ? TYPE_SEPERATOR : TYPE_ITEM;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolderItem viewHolderItem;
        final int type = getItemViewType(i);

        // On first use every child view is looked up once and stored in the row's tag; later reuse
        // reads them back from it.
        if(convertView == null) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.forms_row, viewGroup, false);

            viewHolderItem = new ViewHolderItem();
            viewHolderItem.txt_form = convertView.findViewById(R.id.txt_form_name);
            viewHolderItem.txt_form_description = convertView.findViewById(R.id.txt_form_description);
            viewHolderItem.txt_created = convertView.findViewById(R.id.txt_created);
            viewHolderItem.txt_version = convertView.findViewById(R.id.txt_version);
            viewHolderItem.img_saved = convertView.findViewById(R.id.img_saved);
            viewHolderItem.txt_header = convertView.findViewById(R.id.txt_header);
            viewHolderItem.txt_people_name = convertView.findViewById(R.id.txt_people_name);
            viewHolderItem.txt_people_address = convertView.findViewById(R.id.txt_people_address);
            convertView.setTag(viewHolderItem);
        }
        else viewHolderItem = (ViewHolderItem) convertView.getTag();

        Form f = mItems.get(i);
        viewHolderItem.txt_form_description.setText(f.FormDescription);
        viewHolderItem.txt_version.setText("V" + f.FormVersion);

        // Visibility is set in both branches because a recycled row may have shown a heading for
        // another position.
        if (type == TYPE_ITEM) viewHolderItem.txt_header.setVisibility(View.GONE);
        else {

            String category = mapHeader.get(i);
            viewHolderItem.txt_header.setText(category);
            viewHolderItem.txt_header.setVisibility(View.VISIBLE);
        }

        if(f.Saved) viewHolderItem.img_saved.setVisibility(View.VISIBLE);
        else viewHolderItem.img_saved.setVisibility(View.GONE);

        viewHolderItem.txt_form.setText(f.FormName);
        viewHolderItem.txt_created.setText(f.FormCreatedDate);

        // content depending on functionType
        switch (functionType) {

            case 7:

                viewHolderItem.img_saved.setVisibility(View.VISIBLE);
                break;
            case 8:

                viewHolderItem.txt_form.setText(f.SavedName);
                viewHolderItem.txt_created.setText(f.SavedDate);
                viewHolderItem.img_saved.setVisibility(View.GONE);
                viewHolderItem.txt_version.setVisibility(View.GONE);
                // For a saved form linked to a record, the name line shows the full name with a
                // reference in brackets. When TenancyRef equals _PROPERTY in any case, PlaceRef is
                // used instead, so FullName N with PlaceRef P gives N (P). An empty TenancyRef
                // hides both person lines.
                if (!f.TenancyRef.isEmpty()) {

                    if(f.TenancyRef.equalsIgnoreCase("_PROPERTY")) viewHolderItem.txt_people_name.setText(f.FullName + " (" + f.PlaceRef + ")");
                    else viewHolderItem.txt_people_name.setText(f.FullName + " (" + f.TenancyRef + ")");

                    viewHolderItem.txt_people_address.setText(f.Address);
                    viewHolderItem.txt_people_name.setVisibility(View.VISIBLE);
                    viewHolderItem.txt_people_address.setVisibility(View.VISIBLE);
                } else {

                    viewHolderItem.txt_people_name.setVisibility(View.GONE);
                    viewHolderItem.txt_people_address.setVisibility(View.GONE);
                }
                break;
            case 0:
            default:

                // Repeats the saved-icon rule applied earlier in the method, so types other than 7
                // and 8 keep that result.
                if(f.Saved) viewHolderItem.img_saved.setVisibility(View.VISIBLE);
                else viewHolderItem.img_saved.setVisibility(View.GONE);
                break;
        }
        return convertView;
     }

     /**
      * Child views of forms_row, looked up once per inflated row and kept in its tag.
      */
     public static class ViewHolderItem {

         TextView txt_form;
         TextView txt_form_description;
         TextView txt_created;
         TextView txt_version;
         TextView txt_header;
         TextView txt_people_name;
         TextView txt_people_address;
         ImageView img_saved;
     }
}
