/*
 * Fills each row of the queued forms list from a database cursor with the form name, saved date
 * and fault reason. getView inflates forms_queue_row for new rows, moves the shared cursor to the
 * row's position and reads those three columns by name.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class UploadQueueFormsAdapter extends SimpleCursorAdapter {
    private final Context mContext;

    public UploadQueueFormsAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        // Passing flags 0 registers no content observer, so the cursor is not requeried when its
        // data changes.
        super(context, layout, c, from, to, 0);
        mContext = context;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.forms_queue_row, parent, false);
        }
        Cursor cursor = getCursor();
        // Moved first because every row reads from the same cursor.
        cursor.moveToPosition(position);


        // getColumnIndexOrThrow throws when a column is absent, so the query must supply FormName,
        // FaultReason and SavedDate.
        String formName = cursor.getString(cursor.getColumnIndexOrThrow("FormName"));
        String faultReason = cursor.getString(cursor.getColumnIndexOrThrow("FaultReason"));
        String savedDate = cursor.getString(cursor.getColumnIndexOrThrow("SavedDate"));

        UICustomTextView txtFormName = rowView.findViewById(R.id.txt_form_name);
        txtFormName.setText(formName);


        TextView txtSubmitDate = rowView.findViewById(R.id.txt_date);
        // The saved date is shown as stored, with no reformatting.
        txtSubmitDate.setText(savedDate);

        TextView txtReason = rowView.findViewById(R.id.txt_status);
        txtReason.setText(faultReason);
        return rowView;
    }

}
