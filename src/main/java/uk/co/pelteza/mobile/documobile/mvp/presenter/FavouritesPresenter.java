/*
 * Works with the directory listing content provider, limited to rows where IsFolder=1, which are
 * treated as favourites. getCursorLoader supplies those rows for a list, getCurrentCursor
 * positions the adapter's cursor on a tapped row, and the remaining getters read that row's
 * columns by name. Each getter uses getColumnIndexOrThrow, so a missing column throws
 * IllegalArgumentException instead of returning a bad value.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.content.ContentUris;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.SimpleCursorAdapter;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

/**
 * Presenter that handles Favorites and Cursors
 *
 */
public class FavouritesPresenter extends BasePresenter<MvpView> {

    public FavouritesPresenter(MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(MvpView mvpView) {
        super.attachView(mvpView);
    }

    public void deleteFavourite(long id) {
        // The id is appended to the base ID URI and the selection IsFolder=1 is passed along with
        // it.
        Uri idUri = ContentUris.withAppendedId(Base.DirectoryListing.CONTENT_ID_URI_BASE, id);
        getContext().getContentResolver().delete(
                idUri, "IsFolder=1",null);
    }

    public Loader<Cursor> getCursorLoader() {
        // Null projection and sort order request every column in the provider's default order.
        return new CursorLoader(
                getContext(),
                Base.DirectoryListing.CONTENT_URI,
                null,
                "IsFolder=1",
                null,
                null);
    }

    /**
     * Returns the adapter's cursor moved to the given position
     * @param parent
     * @param position
     * @return the positioned cursor
     */
    public Cursor getCurrentCursor(AdapterView<?> parent, int position) {
        // The list's adapter must be a SimpleCursorAdapter, or the cast throws ClassCastException.
        SimpleCursorAdapter row = (SimpleCursorAdapter) parent.getAdapter();
        Cursor cursor = row.getCursor();
        // Moves the adapter's shared cursor, not a copy, so later getters read this row until it
        // is moved again.
        cursor.moveToPosition(position);
        return cursor;
    }

    public int getFolderIdFromCursor(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow("ID"));
    }

    public String getRepositoryFromCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("Repository"));
    }

    public String getRepositoryNameFromCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("RepositoryName"));
    }

    public String getRepositoryPathFromCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("Path"));
    }

    public String getRepositoryTitleFromCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("Title"));
    }

    public String getRepositoryCanWriteFromCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("CanWrite"));
    }

    public String getRepositorySourceFromCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("Source"));
    }
}
