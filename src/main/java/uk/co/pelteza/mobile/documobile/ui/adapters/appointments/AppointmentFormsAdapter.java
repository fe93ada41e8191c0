/*
 * Binds a list of forms to rows of tasks_appointment_forms_row, showing each form's name,
 * description, created date and version. A form is marked completed when its id appears in a
 * ';'-separated string of completed form ids. setCompletedForms replaces that string, and rows
 * pick it up the next time they are bound.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.appointments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/***
 * Adapter for displaying associated forms to an appointment
 */
public class AppointmentFormsAdapter extends BaseAdapter {


    private final Context mContext;
    private final ArrayList<Form> mItems;
    /**
     * Set once in the constructor, so getCount does not follow later changes to the list's size.
     */
    private final int mCount;
    /**
     * Holds the completed form ids separated by ';'. It must be non-null, because getView calls
     * isEmpty on it.
     */
    private String mCompletedForms;

    public static class ViewHolderItem {
        UICustomTextView txt_form;
        TextView txt_form_description;
        TextView txt_created;
        TextView txt_version;
        TextView txt_completed;

    }

    public AppointmentFormsAdapter(Context context, ArrayList<Form> forms, String completedForms) {

        mItems = forms;
        mCount = forms.size();
        mContext = context;
        mCompletedForms = completedForms;

    }

    /**
     * Replaces only the completed ids. Rows already on screen keep their old state until they are
     * bound again, e.g. after notifyDataSetChanged.
     */
    public void setCompletedForms(String completedForms) {
        this.mCompletedForms = completedForms;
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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ViewHolderItem viewHolder;
        // Inflates a new row only when there is none to reuse, and caches its views in a holder
        // tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.tasks_appointment_forms_row, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.txt_form = view.findViewById(R.id.txt_form_name);
            viewHolder.txt_form_description = view.findViewById(R.id.txt_form_description);
            viewHolder.txt_created = view.findViewById(R.id.txt_created);
            viewHolder.txt_version = view.findViewById(R.id.txt_version);
            viewHolder.txt_completed = view.findViewById(R.id.txt_completed);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }

        Form form = mItems.get(position);
        viewHolder.txt_form_description.setText(form.FormDescription);
        // For example, FormVersion "3" shows "Version: 3".
        viewHolder.txt_version.setText(String.format("Version: %s", form.FormVersion));
        viewHolder.txt_form.setText(form.FormName);
        viewHolder.txt_created.setText(form.FormCreatedDate);

        // Only a non-empty string decides the badge. With an empty string, the badge keeps
        // whatever visibility the layout or the reused row already had.
        if (!mCompletedForms.isEmpty()) {

            // The whole entry must match FormId: completed "12;15" marks form "15" but not form
            // "1". INVISIBLE keeps the badge's space in the layout.
            if (Arrays.asList(mCompletedForms.split(";")).contains(form.FormId)) {

                viewHolder.txt_completed.setVisibility(View.VISIBLE);

            } else {
                viewHolder.txt_completed.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }
}
