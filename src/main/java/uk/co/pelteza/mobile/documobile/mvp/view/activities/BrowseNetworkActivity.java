/*
 * Shows the network shares supplied by the presenter and opens the repository browser at the root
 * of a tapped share. The refresh menu item asks the presenter for the shares again. The presenter
 * replies through two showSuccess overloads: one sets the share count label and the other fills or
 * updates the list. functionType, uploadFilePath and convertedPath come from the launching intent
 * and are forwarded unchanged to each browser launch.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare;
import uk.co.pelteza.mobile.documobile.mvp.presenter.NetworkSharesPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.NetworkSharesMvpView;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.browse.RepositoryNetworkAdapter;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class BrowseNetworkActivity extends BaseActivity implements NetworkSharesMvpView {

    @BindView(R.id.listview)
    UICustomListView listview;


    NetworkSharesPresenter networkSharesPresenter;
    private RepositoryNetworkAdapter repositoryNetworkAdapter;
    private int functionType;
    private String uploadFilePath;
    private String convertedPath;
    private MenuItem menuContact;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        networkSharesPresenter = new NetworkSharesPresenter(this);
        addPresenter(networkSharesPresenter);

        setContentView(R.layout.browse_repository);

        // Defaults to 0 when the launcher gave no functionType.
        functionType = getIntent().getIntExtra("functionType",0);
        uploadFilePath = getIntent().getStringExtra("upload_file_path");
        convertedPath = getIntent().getStringExtra("convertedPath");

        // Starts the first fetch during creation. The answer comes back through the showSuccess
        // overloads below, which create the adapter.
        networkSharesPresenter.getNetworkShares();

        // The title is set only when the base activity found a toolbar.
        if(toolbar != null){
            actionBar.setTitle(getResources().getString(R.string.lbl_browse_network_share));
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Reads from the adapter, which holds the latest list after a refresh.
                NetworkShare networkShare = repositoryNetworkAdapter.getItem(position);

                Intent intent = new Intent(getBaseContext(), BrowseRepositoryGridActivity.class);
                intent.putExtra("Name", networkShare.getName());
                intent.putExtra("networkPath", networkShare.getPath());
                // The share's Boolean write flag is unboxed into a primitive extra.
                intent.putExtra("CanWrite", networkShare.getCanWrite().booleanValue());
                intent.putExtra("functionType", functionType);
                // isRoot marks that browsing starts at the top of the share.
                intent.putExtra("isRoot", true);
                intent.putExtra("upload_file_path", uploadFilePath);
                intent.putExtra("convertedPath", convertedPath);
                intent.putExtra("ImageSize", networkShare.getImageSize());
                startActivity(intent);

            }

        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Item ID 2 is the value matched by the switch in onOptionsItemSelected. Its order 2 only
        // positions it in the menu.
        menuContact = menu.add(Menu.NONE, 2, 2, this.getResources().getString(R.string.lbl_sync_repositories));
        menuContact.setIcon(R.drawable.ic_refresh);
        menuContact.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case 2:

                // Refresh repeats the initial request, and since the adapter then exists, the
                // result goes through updateData.
                networkSharesPresenter.getNetworkShares();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void showSuccess(long count) {

        // The resource string is used as a format pattern with count as its argument, and the
        // result replaces the label text.
        TextView repositoryCount = (( TextView ) findViewById(R.id.txt_repository_count));
        String res = this.getResources().getString(R.string.lbl_repository_count);
        String pluralResult = String.format(res, count);

        repositoryCount.setText(pluralResult);

    }

    @Override
    public void showSuccess(ArrayList<NetworkShare> networkShares) {

        // The first result creates and attaches the adapter, and later results refresh the same
        // adapter. The click listener depends on this, because it reads items from that adapter.
        if(repositoryNetworkAdapter == null){

            repositoryNetworkAdapter = new RepositoryNetworkAdapter(this, networkShares);
            listview.setAdapter(repositoryNetworkAdapter);

        }else{
            repositoryNetworkAdapter.updateData(networkShares);
        }
    }

}
