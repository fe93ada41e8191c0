/*
 * Shows the app's third-party licence list. onCreate sets the layout, loads the licences through
 * LicenseUtils and fills a RecyclerView with a LicensesAdapter, with a custom divider between
 * rows. Back presses go through the back-pressed dispatcher and finish the activity. The toolbar
 * gains an up arrow when the base activity has an action bar.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.presenter.LicenseUtils;
import uk.co.pelteza.mobile.documobile.mvp.view.adapters.LicensesAdapter;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;

public class LibrariesActivity extends BaseActivity {

    private static final String TAG = "LibrariesActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_libraries);

        loadAndDisplayLicenses();

        // Registered with this activity as lifecycle owner, so the callback follows the activity's
        // lifecycle and is not left behind after it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    private void loadAndDisplayLicenses() {
        // Load the third-party licenses
        List licenses = LicenseUtils.loadThirdPartyLicenses(this);
        Log.d(TAG, "loadAndDisplayLicenses: " + licenses);

        // Set up the RecyclerView
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.libRecyclerView);
        recyclerView.setAdapter(new LicensesAdapter(licenses));
        // The adapter is set once, so fixed size lets the RecyclerView skip re-measuring itself
        // when item contents change.
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Only touched when the base setupToolbar left a non-null actionBar field.
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

}
