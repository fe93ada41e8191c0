/*
 * Groups forms by category for an ExpandableListView, with each category as a group and its forms
 * as children sorted by name regardless of case. setUpData takes the category list from each
 * change of Category in the given order. It then collects every form of each category into a
 * sorted copy stored under that category name, and all group and child lookups go through that
 * name. Both collections are static, so every instance reads and writes the same data, and
 * building a new adapter replaces what existing ones show. The function type picks how child rows
 * read, and type 8 also hides the header body.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.forms;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class FormsAdapterPinned extends BaseExpandableListAdapter {

    private final int functionType;
    /**
     * Orders forms within a category by FormName, ignoring case.
     */
    private static final Comparator<Form> alphabeticComparator = new Comparator<Form>() {

        @Override
        public int compare(Form lhs, Form rhs) {

            return lhs.FormName.compareToIgnoreCase(rhs.FormName);
        }
    };

    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Shared by all instances and keyed by category name; each value is a copy made in setUpData.
     */
    public static HashMap<String, ArrayList<Form>> expandableListDetails = new HashMap<>();
    /**
     * Group order: group positions index into this list.
     */
    public static ArrayList<String> headers = new ArrayList<>();

    public FormsAdapterPinned(Context c, ArrayList<Form> items, int fType) {

        mContext = c;
        functionType = fType;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setUpData(items);
    }

    /**
     * Only headers is cleared here, so map entries under categories from an earlier call stay in
     * the map but cannot be reached once their category is no longer in headers. Categories are
     * not sorted, so a category that appears in two separate runs gets two headers. For example,
     * categories A, B, A yield headers A, B, A, and groups 0 and 2 both show the same full list of
     * A forms.
     */
    public void setUpData(ArrayList<Form> items) {

        String category = "";
        headers.clear();

        for (int i = 0; i < items.size(); i++) {

            String cat = items.get(i).Category;
            if (!category.equals(cat)) {

                headers.add(cat);
                category = cat;
            }
        }

        for (int i = 0; i < headers.size(); i++) {

            // Only its Category is read, as the map key; its type of 1 is not stored anywhere.
            Form localForm = new Form();
            localForm.type = 1;
            localForm.Category = headers.get(i);
            ArrayList<Form> forms = new ArrayList<>();

            for (int j = 0; j < items.size(); j++) {

                if (headers.get(i).equals(items.get(j).Category)) {

                    Form f = items.get(j);
                    // Marks the caller's own Form objects as children.
                    f.type = 0;
                    forms.add(f);
                }
            }

            // A copy is stored, so clearing forms below does not empty the stored list.
            if (forms.size() > 0){

                Collections.sort(forms, alphabeticComparator);
                ArrayList<Form> formsCopy = new ArrayList<>();
                formsCopy.addAll(forms);
                expandableListDetails.put(localForm.Category, formsCopy);
                forms.clear();
            }
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is never used, so each group header
        // is built fresh.
        View row = inflater.inflate(R.layout.forms_header_row, parent, false);

        TextView txt_header = row.findViewById(R.id.txt_header);
        txt_header.setText(headers.get(groupPosition));

        View basicView = row.findViewById(R.id.ll_basic_header);
        View downArrow = row.findViewById(R.id.header_down_arrow);
        View upArrow = row.findViewById(R.id.header_up_arrow);

        // turn off the headers for the saved forms view
        basicView.setVisibility(functionType == 8? View.GONE : View.VISIBLE);

        // arrow reflects whether the section is expanded
        downArrow.setVisibility(isExpanded? View.GONE : View.VISIBLE);
        upArrow.setVisibility(isExpanded? View.VISIBLE : View.GONE);

        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final Form childText = expandableListDetails.get(headers.get(groupPosition)).get(childPosition);
        ViewHolderItem viewHolderItem;
        final int type = getChildType(groupPosition, childPosition);
        View row;

        // A recycled row is reused only when its tag is a ViewHolderItem whose typeId matches the
        // child type. Both are always 0 here, so any tagged row is reused and an untagged one is
        // rebuilt.
        if (convertView == null || (convertView != null && convertView.getTag() == null) || (convertView != null && convertView.getTag() != null && ((ViewHolderItem) convertView.getTag()).typeId != type)) {

            viewHolderItem = new ViewHolderItem();
            viewHolderItem.typeId = 0;

            row = inflater.inflate(R.layout.forms_row, parent, false);
            viewHolderItem.txt_form = row.findViewById(R.id.txt_form_name);
            viewHolderItem.txt_form_description = row.findViewById(R.id.txt_form_description);
            viewHolderItem.txt_created = row.findViewById(R.id.txt_created);
            viewHolderItem.txt_version = row.findViewById(R.id.txt_version);
            viewHolderItem.img_saved = row.findViewById(R.id.img_saved);
            viewHolderItem.txt_people_name = row.findViewById(R.id.txt_people_name);
            viewHolderItem.txt_people_address = row.findViewById(R.id.txt_people_address);
            row.setTag(viewHolderItem);
        } else {

            row = convertView;
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }

        // The description is shown or hidden on every bind because a recycled row may come from a
        // form that had one.
        if (childText.FormDescription.isEmpty()) viewHolderItem.txt_form_description.setVisibility(View.GONE);
        else {

            viewHolderItem.txt_form_description.setVisibility(View.VISIBLE);
            viewHolderItem.txt_form_description.setText(childText.FormDescription);
        }

        // For example, FormVersion 3 gives V3.
        viewHolderItem.txt_version.setText(String.format("V%1$s", childText.FormVersion));

        if(childText.Saved) viewHolderItem.img_saved.setVisibility(View.VISIBLE);
        else viewHolderItem.img_saved.setVisibility(View.GONE);

        viewHolderItem.txt_form.setText(childText.FormName);
        viewHolderItem.txt_created.setText(childText.FormCreatedDate);

        // content depending on functionType
        switch (functionType) {

            // Each case returns directly. The type is fixed per adapter, so visibility set in only
            // one case, such as the version hidden for type 8, stays consistent across recycled
            // rows.
            case 7:

                viewHolderItem.img_saved.setVisibility(View.VISIBLE);
                return row;
            case 8:

                viewHolderItem.txt_form.setText(childText.SavedName);
                viewHolderItem.txt_created.setText(childText.SavedDate);
                viewHolderItem.img_saved.setVisibility(View.GONE);
                viewHolderItem.txt_version.setVisibility(View.GONE);
                // TextUtils.isEmpty also treats a null TenancyRef as empty, which hides both
                // person lines.
                if (!TextUtils.isEmpty(childText.TenancyRef)) {

                    // A TenancyRef containing the literal ***_ switches the bracketed reference to
                    // PlaceRef; otherwise TenancyRef itself is shown.
                    if (childText.TenancyRef.contains("***_")) viewHolderItem.txt_people_name.setText(childText.FullName + " (" + childText.PlaceRef + ")");
                    else viewHolderItem.txt_people_name.setText(childText.FullName + " (" + childText.TenancyRef + ")");

                    viewHolderItem.txt_people_address.setText(childText.Address);
                    viewHolderItem.txt_people_name.setVisibility(View.VISIBLE);
                    viewHolderItem.txt_people_address.setVisibility(View.VISIBLE);
                } else {

                    viewHolderItem.txt_people_name.setVisibility(View.GONE);
                    viewHolderItem.txt_people_address.setVisibility(View.GONE);
                }
                return row;
            case 0:
            default:

                if(childText.Saved) viewHolderItem.img_saved.setVisibility(View.VISIBLE);
                else viewHolderItem.img_saved.setVisibility(View.GONE);
                return row;
            }
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {

        return 0;
    }

    /**
     * Groups report type 1 of 2 and children type 0 of 1; the group view never reuses rows, so
     * these values only need to stay within their counts.
     */
    @Override
    public int getGroupType(int groupPosition) {

        return 1;
    }

    @Override
    public int getGroupCount() {

        return headers.size();
    }

    @Override
    public int getChildTypeCount() {

        return 1;
    }

    @Override
    public int getGroupTypeCount() {

        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Looks up this group's list through its category name; getChild reads from the same list.
        return expandableListDetails.get(headers.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return headers.get(groupPosition);
    }

    @Override
    public Form getChild(int groupPosition, int childPosition) {

        return expandableListDetails.get(headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    /**
     * IDs are plain positions, so they do not stay the same across setUpData calls.
     */
    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    /**
     * txt_form and txt_people_name are typed UICustomTextView, so forms_row must use that class
     * for those ids or the assignment fails with a cast error. getChildView compares typeId to
     * decide whether a row can be reused.
     */
    public static class ViewHolderItem {

        UICustomTextView txt_form;
        TextView txt_form_description;
        TextView txt_created;
        TextView txt_version;
        UICustomTextView txt_people_name;
        TextView txt_people_address;
        ImageView img_saved;

        int typeId;
    }
}
