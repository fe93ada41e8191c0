/*
 * Lists the repositories a user can pick and opens the grid browser for the chosen one. onCreate
 * reads the launch extras and asks RepositoryPresenter for repositories. Results come back through
 * the two showSuccessRepository callbacks, which fill the count label and the list adapter. A list
 * tap forwards the launch extras, together with the chosen repository's settings, to
 * BrowseRepositoryGridActivity. The refresh menu item repeats the same presenter request. The
 * search view only records the typed text in mFilter.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.browse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository;
import uk.co.pelteza.mobile.documobile.mvp.presenter.RepositoryPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.RepositoryMvpView;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.browse.RepositoryAdapter;
import uk.co.pelteza.mobile.documobile.utils.Blocker;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;

public class BrowseRepositoryActivity extends BaseActivity implements RepositoryMvpView, SearchView.OnQueryTextListener {

    RepositoryPresenter repositoryPresenter;

    @BindView(R.id.listview)
    UICustomListView listview;

    private final String[] uiBindFrom = {};
    private final int[] uiBindTo = {};
    private final Blocker blocker = new Blocker();
    private RepositoryAdapter repositoryAdapter;

    private int functionType;
    private String mFilter;
    private String uploadFilePath;
    private String convertedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created before any views exist, and addPresenter registers it with
        // BaseActivity.
        repositoryPresenter = new RepositoryPresenter(this);

        addPresenter(repositoryPresenter);

        setContentView(R.layout.browse_repository);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        listview = (UICustomListView) findViewById(R.id.listview);

        // If the caller omits these extras, functionType falls back to 0 and both paths are null.
        // They are stored so every list tap can pass them on unchanged.
        functionType = getIntent().getIntExtra("functionType", 0);
        uploadFilePath = getIntent().getStringExtra("upload_file_path");
        convertedPath = getIntent().getStringExtra("convertedPath");

        // The request is made before the click listener is attached. Data arrives later through
        // showSuccessRepository(ArrayList), which creates the adapter that the click handler reads
        // from.
        repositoryPresenter.getRepositories();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // When blocker.block() returns true, the tap is dropped and no second grid screen
                // is started.
                if (blocker.block()) return;

                // Add details in extra
                Repository repo = repositoryAdapter.getItem(position);
                Intent intent = new Intent(getBaseContext(), BrowseRepositoryGridActivity.class);
                intent.putExtra("Name", repo.getName());
                intent.putExtra("repository", repo.getPath());
                // From this screen the grid is always opened at ID 0 with isRoot true. Only the
                // name, path and media settings vary with the tapped repository.
                intent.putExtra("ID", 0);
                intent.putExtra("functionType", functionType);
                intent.putExtra("isRoot", true);
                intent.putExtra("upload_file_path", uploadFilePath);
                intent.putExtra("convertedPath", convertedPath);
                intent.putExtra("ImageSize", repo.getImageSize());
                // Concatenating with an empty string turns the length into its text form, for
                // example 30 becomes "30", so the receiver must read these two extras as strings.
                intent.putExtra("MaxAudioLength", repo.getMaxAudioLength()+"");
                intent.putExtra("MaxVideoLength", repo.getMaxVideoLength()+"");
                intent.putExtra("VideoQuality", repo.getVideoQuality());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // actionBar comes from BaseActivity and may be null, so the title and up arrow are set
        // only when it exists.
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.lbl_select_repository));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The search item takes ID Menu.FIRST and the refresh item takes Menu.FIRST+1.
        // onOptionsItemSelected matches on Menu.FIRST + 1, so the two must change together.
        MenuItem searchMenuItem = menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, "Search");
        searchMenuItem.setIcon(Shared.setTintToForegroundColour(this, R.drawable.ic_search));
        searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        UICustomSearchView sv = new UICustomSearchView(this, false);
        sv.setColor(CastletonApplication.getInstance().getBranding().getUiConfig());
        sv.setQueryHint(getResources().getString(R.string.lbl_filter_repositories));
        sv.setOnQueryTextListener(this);
        // The framework's search_plate view is looked up by name at runtime. If the name does not
        // resolve, the lookup yields null and the background colour is left unchanged.
        View searchPlate = sv.findViewById(sv.getContext().getResources().getIdentifier("android:id/search_plate", null, null));
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(Color.BLACK);
        }

        searchMenuItem.setActionView(sv);

        MenuItem menuRefresh = menu.add(Menu.NONE, Menu.FIRST+1, Menu.FIRST+1, getResources().getString(R.string.lbl_sync_repositories));
        menuRefresh.setIcon(R.drawable.ic_refresh);
        menuRefresh.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh item is handled here. Every other item, including the up arrow, falls
        // through to the base class.
        if (item.getItemId() == Menu.FIRST + 1) {
            repositoryPresenter.getRepositories();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit action to the SearchView's own default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // An empty or null query is stored as null rather than "", so null is the single "no
        // filter" value.
        mFilter = !TextUtils.isEmpty(query) ? query : null;
        return false;
    }

    @Override
    public void showSuccessRepository(int count) {
        TextView txtRepoCount = (TextView) findViewById(R.id.txt_repository_count);
        // The count fills the placeholder in lbl_repository_count; a count of 3 is formatted into
        // that string in place of the placeholder.
        txtRepoCount.setText(String.format(getResources().getString(R.string.lbl_repository_count), count));
    }

    @Override
    public void showSuccessRepository(ArrayList<Repository> data) {

        // The adapter is built once, on the first result. Later results, such as those from a
        // refresh, replace its data so the list keeps the same adapter.
        if (repositoryAdapter == null) {
            repositoryAdapter = new RepositoryAdapter(this, data);
            listview.setAdapter(repositoryAdapter);
        } else {
            repositoryAdapter.updateData(data);
        }
    }
}
