/*
 * Shows the saved favourites from a cursor that LoaderManager loads through a presenter-supplied
 * loader, and opens or deletes a favourite on tap or long press. The adapter starts without a
 * cursor. onLoadFinished swaps the loaded cursor in, and onLoaderReset swaps it out. Every field
 * of a row is read through presenter helpers from the cursor at the tapped position. Each deletion
 * also goes through the presenter, after the user confirms it.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.presenter.FavouritesPresenter;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.FavouritesAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

/**
 * The activity is its own item-click listener and its own loader callbacks.
 */
public class FavouritesActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

    @BindView(R.id.listview)
    UICustomListView listview;

    private Context mContext;

    private FavouritesAdapter favouritesAdapter;

    /**
     * The empty from/to arrays give the adapter no automatic column-to-view mappings.
     */
    private final String[] uiBindFrom = {};
    private final int[] uiBindTo = {};

    private FavouritesPresenter favouritesPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.favourites);

        favouritesPresenter = new FavouritesPresenter(this);
        addPresenter(favouritesPresenter);

        mContext = this;

        // The adapter is created with a null cursor, so the list stays empty until the loader
        // delivers data.
        favouritesAdapter = new FavouritesAdapter(
                this,
                R.layout.repository_row,
                null,
                uiBindFrom,
                uiBindTo);
        listview.setAdapter(favouritesAdapter);

        // Loader ID 0 with no arguments. The first init calls onCreateLoader below.
        getLoaderManager().initLoader(0, null, this);

        listview.setOnItemClickListener(this);

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                               @Override
                                               public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long id) {

                                                   // Long press reads the title of the pressed row to
                                                   // show in the confirmation text.
                                                   Cursor cursor = favouritesPresenter.getCurrentCursor(parent, position);
                                                   final String repositoryName = favouritesPresenter.getRepositoryTitleFromCursor(cursor);

                                                   // The adapter row ID is passed as the favourite's ID
                                                   // to delete.
                                                   deleteConfirmation(id, repositoryName);

                                                   // Returning true consumes the long press, so
                                                   // onItemClick does not also fire for it.
                                                   return true;
                                               }
                                           });


    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        Cursor cursor = favouritesPresenter.getCurrentCursor(parent, position);

        Integer folderId = favouritesPresenter.getFolderIdFromCursor(cursor);
        String repository = favouritesPresenter.getRepositoryFromCursor(cursor);
        String repositoryName = favouritesPresenter.getRepositoryNameFromCursor(cursor);
        String path = favouritesPresenter.getRepositoryPathFromCursor(cursor);
        String title = favouritesPresenter.getRepositoryTitleFromCursor(cursor);
        String canWrite = favouritesPresenter.getRepositoryCanWriteFromCursor(cursor);
        String source = favouritesPresenter.getRepositorySourceFromCursor(cursor);

        Intent i = new Intent(getBaseContext(), BrowseRepositoryGridActivity.class);

        // A source of "UNC" opens the favourite as a network share in functionType 3, using the
        // stored repository value as the network path. Any other source opens a repository folder
        // by ID, path and title.
        if(source.equals("UNC")){

            i.putExtra("Name", repositoryName);
            i.putExtra("networkPath", repository);
            // canWrite is stored as numeric text. For example, "1" gives true and "0" gives false.
            i.putExtra("CanWrite", Integer.parseInt(canWrite) != 0);
            i.putExtra("functionType", 3);

        }else {
            i.putExtra("Name", repositoryName);
            i.putExtra("repository", repository);
            i.putExtra("Path", path);
            i.putExtra("ID", folderId.intValue());
            i.putExtra("CanWrite", Integer.parseInt(canWrite) != 0);
            i.putExtra("Title", title);

        }

        startActivity(i);

    }

    /**
     * Shows a yes/no dialog that names the favourite. Only "Yes" deletes it, and "No" does nothing
     * here.
     */
    private void deleteConfirmation(final long id, String repositoryName){

        MaterialDialog.Builder dialog = Shared.getDialog(FavouritesActivity.this,
                getResources().getString(R.string.msg_delete_favourite),
                String.format(getResources().getString(R.string.lbl_delete_file),repositoryName));

        dialog.positiveText(getResources().getString(R.string.yes))
                .negativeText(getResources().getString(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                        favouritesPresenter.deleteFavourite(id);


                    }
                });


        MaterialDialog lb = dialog.show();

        Shared.setDialogButtonPadding(lb);

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

       // The presenter decides the query, so this ignores the loader ID and arguments.
       return favouritesPresenter.getCursorLoader();

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The loaded cursor replaces the adapter's current one, and the list redraws from it.
        favouritesAdapter.swapCursor(data);

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The adapter drops its cursor when the loader resets, so it no longer reads data the
        // loader is releasing.
        favouritesAdapter.swapCursor(null);


    }
}
