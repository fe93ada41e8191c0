/*
 * Backs a screen of suspended tasks stored through a content provider. It supplies a loader that
 * queries every row of the queued tasks URI. It reads the clicked row by moving the adapter's own
 * cursor, and it deletes a single task matched on four columns.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.database.Cursor;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.SimpleCursorAdapter;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

public class SuspendedTasksPresenter extends BasePresenter<MvpView> {

    public SuspendedTasksPresenter(MvpView suspendedTasks){
        attachView(suspendedTasks);
    }

    @Override
    public void attachView(MvpView mvpView) {
        super.attachView(mvpView);
    }

    // Get cursor loader for suspended tasks
    public Loader<Cursor> getCursorLoader(){
        // Passing null for projection, selection and sort order returns all columns of all rows,
        // in the provider's default order.
        return new CursorLoader(getContext(),
                Base.QueuedAgileTasks.CONTENT_URI,
                null,
                null,
                null,
                null);
    }

    // Get current cursor for after item click
    public Cursor getCurrentCursor(AdapterView<?> parent, int position){
        // The list adapter must be a SimpleCursorAdapter, or this cast throws ClassCastException.
        // The cursor returned is the adapter's live cursor, so moving it changes the position the
        // adapter sees.
        Cursor cursor = ((SimpleCursorAdapter) parent.getAdapter()).getCursor();
        // Move to the selected row
        cursor.moveToPosition(position);
        // The moveToPosition result is ignored. An out-of-range position returns a cursor that
        // sits before the first row or after the last.
        return cursor;
    }

    //Delete suspended task
    public void deleteSuspendedTask(String taskId,
                                    String adapterId,
                                    String stageGuid,
                                    String suspended){
        // delete task from databse
        Uri taskUri = Base.QueuedAgileTasks.CONTENT_URI;
        // A row is deleted only when all four columns match. A null argument becomes the literal
        // text "null" through String.valueOf(Object), so it matches only that stored text.
        String whereClause = String.format("%s=? AND %s=? AND %s=? AND %s=?",
                "TaskID",
                "AdapterID",
                "stageGUID",
                "Suspended");
        // Values are bound as arguments rather than written into the clause
        String[] whereArgs = new String[]{
                String.valueOf(taskId),
                String.valueOf(adapterId),
                String.valueOf(stageGuid),
                String.valueOf(suspended)};
        // No row count is checked, so a match of zero rows passes silently.
        getContext().getContentResolver().delete(taskUri,whereClause,whereArgs);
    }

}
