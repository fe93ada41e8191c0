/*
 * Fills each row of a task list from a database cursor: task id, date suspended, notes, a service
 * error when there is one, and an icon for the suspended state. getView moves the shared cursor to
 * the row's position and reads columns by name, so the query must supply TaskID, Date, Notes,
 * ServiceError and Suspended.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class SuspendedTasksAdapter extends SimpleCursorAdapter {
    private final Context context;
    /**
     * The layout resource inflated for new rows.
     */
    private final int layout;

    public SuspendedTasksAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.context=context;
        this.layout=layout;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(layout, parent, false);
        }

        Cursor cursor = getCursor();
        // All rows read from the same cursor, so it is moved to this position before any column is
        // read.
        cursor.moveToPosition(position);
        // getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent.
        String taskId = cursor.getString(cursor.getColumnIndexOrThrow("TaskID"));
        // The stored date is parsed and later printed with the same Shared.standardDateTime
        // formatter.
        DateTime dateSuspended = Shared.convertStringToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("Date")), Shared.standardDateTime);
        String notes = cursor.getString(cursor.getColumnIndexOrThrow("Notes"));
        String errorMessage = cursor.getString(cursor.getColumnIndexOrThrow("ServiceError"));
        // Boolean.parseBoolean returns true only for "true" in any letter case; null or any other
        // text counts as not suspended.
        boolean isSuspended = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("Suspended")));

        UICustomTextView txtTaskID = rowView.findViewById(R.id.txt_task_id);
        txtTaskID.setText(taskId);

        TextView txtDateSuspended = rowView.findViewById(R.id.txt_date_suspended);
        String formattedSuspendedDate = Shared.standardDateTime.print(dateSuspended);
        txtDateSuspended.setText(formattedSuspendedDate);

        TextView txtNotes = rowView.findViewById(R.id.txt_notes);
        txtNotes.setText(notes);

        TextView txtErMessage = rowView.findViewById(R.id.txt_error_msg);
        txtErMessage.setText(errorMessage);

        // The error block shows only for a non-empty message, so rows without a service error take
        // no space for it.
        rowView.findViewById(R.id.error_container).setVisibility(errorMessage==null||errorMessage.isEmpty() ?
                View.GONE : View.VISIBLE);

        // Suspended tasks get the suspend icon and all others get the resume icon.
        Drawable icon = isSuspended ? context.getResources().getDrawable(R.drawable.suspend) : context.getResources().getDrawable(R.drawable.resume);

        ImageView imgStatus = rowView.findViewById(R.id.img_status_icon);
        imgStatus.setImageDrawable(icon);
        return rowView;
    }

}
