/*
 * Lists the upload destinations from the application config and, when one is tapped, opens the
 * repository browser for the file being uploaded. A destination with both a default path and a
 * default repository first asks the user a yes/no/cancel question. "Yes" asks the presenter for
 * the default folder, and the presenter answers through showSuccess or showEmpty. "No" browses the
 * destination's own repository at folder ID 0. The defaultRepository and repository fields carry
 * the state between the tap, the dialog and the presenter's answer.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Destination;
import uk.co.pelteza.mobile.documobile.mvp.model.Listing.Listing;
import uk.co.pelteza.mobile.documobile.mvp.presenter.AcceleratorsPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.AcceleratorsMvpView;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.AcceleratorsAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

/**
 * The presenter reports back through the AcceleratorsMvpView methods, showSuccess and showEmpty,
 * declared at the bottom of this class.
 */
public class AcceleratorsActivity extends BaseActivity implements AcceleratorsMvpView {

    @BindView(android.R.id.list)
    UICustomListView listView;

    private AcceleratorsPresenter acceleratorsPresenter;
    private AcceleratorsAdapter acceleratorsAdapter;
    /**
     * The same list is handed to the adapter, so a list position is also an index into this list.
     * It stays null when no config is available.
     */
    private List<Destination> destinations;
    /**
     * Set on every tap and read later by showSuccess as the "Name" extra, so it holds the most
     * recently tapped destination's default repository.
     */
    private String defaultRepository;
    /**
     * Database path of the default repository. It is set only when the user answers "Yes" in the
     * prompt, and showSuccess forwards it.
     */
    private String repository;
    /**
     * Path of the file being uploaded, read from the launching intent. It is forwarded unchanged
     * on every browser launch in this class.
     */
    private String uploadFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created with this activity as its view and registered with the base
        // activity.
        acceleratorsPresenter = new AcceleratorsPresenter(this);
        addPresenter(acceleratorsPresenter);

        setContentView(R.layout.accelerators);

        uploadFilePath = getIntent().getStringExtra("upload_file_path");

        listView.setOnItemClickListener(new ItemClickListener());

        Config config = CastletonApplication.getInstance().getConfig();


        // Without a config no adapter is set, so the list shows no rows and no tap can reach
        // ItemClickListener.
        if(config != null){

            destinations = config.destinations;
            acceleratorsAdapter = new AcceleratorsAdapter(this, destinations);
            listView.setAdapter(acceleratorsAdapter);
        }



    }


    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // actionBar can be null when the base setup found no toolbar, so the up arrow is enabled
        // only when it exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void showIndexLocationPrompt(String defaultPath, String defaultRepository, String name, String repository){

        // Captured into final locals so the anonymous button callbacks below can use them after
        // this method returns.
        final String repositoryOverride = defaultRepository;
        final String destinationName = name;
        final String repositoryProvided = repository;

        MaterialDialog.Builder dialog = Shared.getDialog(AcceleratorsActivity.this,
                getResources().getString(R.string.lbl_indexing_prompt),
                getResources().getString(R.string.lbl_indexing_location));

        dialog.positiveText(getResources().getString(R.string.yes))
                .negativeText(getResources().getString(R.string.no))
                .neutralText(getResources().getString(R.string.lbl_cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                        // Stored on the field, not in a local, because showSuccess runs later and
                        // reads it as the "repository" extra.
                        AcceleratorsActivity.this.repository = Shared.getRepositoryPathFromDatabase(repositoryOverride);
                        // Looks up folder ID "0" for this destination in the default repository,
                        // and the result arrives asynchronously via showSuccess or showEmpty. For
                        // example, "Yes" on a destination whose defaultRepository is R resolves
                        // R's database path first and then queries with it.
                        acceleratorsPresenter.getDestinationFolder(destinationName, String.valueOf(0), AcceleratorsActivity.this.repository);

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                        // "No" ignores the default repository and browses the destination's own
                        // repository instead.
                        String repositoryPath = Shared.getRepositoryPathFromDatabase(repositoryProvided);

                        Intent i = new Intent(getBaseContext(), BrowseRepositoryGridActivity.class);
                        i.putExtra("Name", repositoryProvided);
                        i.putExtra("repository", repositoryPath);
                        i.putExtra("destinationName", destinationName);
                        // Folder ID 0 and functionType 2 match the direct launch in
                        // ItemClickListener, so both routes open the browser in the same mode.
                        i.putExtra("ID", 0);
                        i.putExtra("upload_file_path", uploadFilePath);
                        i.putExtra("functionType", 2);
                        startActivity(i);
                    }
                });

       // Padding is adjusted on the shown dialog because the buttons exist only after show(). The
       // neutral Cancel button has no callback, so it starts nothing.
       MaterialDialog lb = dialog.show();

        Shared.setDialogButtonPadding(lb);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // For the up arrow the activity finishes, but the item is still passed to super, whose
        // return value is used.
        if (id == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);

    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The destination is read four times by the same position, which is valid because the
            // adapter and this listener share one list.
            String defaultPath = destinations.get(position).defaultPath;
            defaultRepository = destinations.get(position).defaultRepository;
            String name = destinations.get(position).name;
            String repository = destinations.get(position).repository;

            // Both defaults must be non-empty to prompt. For example, defaultPath "Inbox" with
            // defaultRepository "" skips the prompt and browses the destination's repository
            // directly.
            if(!defaultPath.isEmpty() && !defaultRepository.isEmpty()){

                showIndexLocationPrompt(defaultPath,defaultRepository, name, repository);

            }
            else{
                String repositoryPath = Shared.getRepositoryPathFromDatabase(repository);

                Intent i = new Intent(getBaseContext(), BrowseRepositoryGridActivity.class);
                i.putExtra("Name", repository);
                i.putExtra("repository", repositoryPath);
                i.putExtra("destinationName", name);
                i.putExtra("ID", 0);
                i.putExtra("upload_file_path", uploadFilePath);
                i.putExtra("functionType", 2);
                startActivity(i);
            }
        }
    }

    /**
     * Opens the browser at the folder found by the presenter, using the ID, write flag and title
     * from the listing. Only this launch sets showMediaDialog, and it relies on the
     * defaultRepository and repository fields set earlier by the tap and the "Yes" answer.
     */
    @Override
    public void showSuccess(Listing listing) {

        Intent i = new Intent(getBaseContext(), BrowseRepositoryGridActivity.class);
        i.putExtra("Name", defaultRepository);
        i.putExtra("repository", repository);
        i.putExtra("ID", Integer.valueOf(listing.getID().intValue()));
        i.putExtra("CanWrite", listing.getCanWrite());
        i.putExtra("Title", listing.Title);
        i.putExtra("upload_file_path", uploadFilePath);
        i.putExtra("showMediaDialog", true);
        startActivity(i);
    }

    /**
     * Called when the presenter finds no matching folder. The user sees a message and stays on the
     * destination list.
     */
    @Override
    public void showEmpty() {

        showDialog(this.getString(R.string.cannot_find_folder),
                this.getString(R.string.cannot_find_folder_message));
    }
}
