/*
 * Shows a list of form status entries, one row per entry, with its description, a formatted
 * history date and, when the entry is errored, an error message in red. ArrayAdapter holds the
 * list, and getView fills a row for each position, reusing a recycled row when the list view hands
 * one back.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Form.FormStatus;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class FormStatusHistoryAdapter extends ArrayAdapter<FormStatus> {


    /**
     * The list passed in is held by ArrayAdapter and read back through getItem.
     */
    public FormStatusHistoryAdapter(Context context, List<FormStatus> formStatusList) {
        super(context, R.layout.forms_submitted_row, formStatusList);
    }

    public FormStatusHistoryAdapter(Context c, int textViewResourceId) {
        super(c, textViewResourceId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // A new row is inflated only when no recycled row is given; a reused row keeps its old
        // text until the fields below set it again.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            row = inflater.inflate(R.layout.forms_submitted_status_row, null);
        }

        FormStatus formStatus = getItem(position);

        // A null item leaves the row as it was.
        if (formStatus != null) {

            UICustomTextView txtStatus = (UICustomTextView) row.findViewById(R.id.txt_status);
            UICustomTextView txtDate = (UICustomTextView) row.findViewById(R.id.txt_date);
            UICustomTextView txtError = (UICustomTextView) row.findViewById(R.id.error);

            txtError.setTextColor(Color.RED);

            txtDate.setText(Shared.getEdrmDate(formStatus.getHistoryDateTime()));
            txtStatus.setText(formStatus.getDescription());

            // Visibility is set in both branches because a recycled row may still show the
            // previous entry's error.
            if (formStatus.isErrored()) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(formStatus.getErrorMessage());
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
        return row;
    }
}
