package uk.co.pelteza.mobile.documobile.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.PdfFragment;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomToolbar;

/**
 * Shows a PDF attachment inside the app with PdfFragment. It takes the fragment's extras:
 * "viewerType" picks the source, and with viewerType 4 (a web address, as an embedded hyperlink
 * field opens it) the address comes as "pdfUri"; the other types read "filename", "mediaPath" or
 * "localPath" as PdfFragment does. An optional "title" names the screen.
 */
public class GenericViewerActivity extends BaseActivity {

    private static final int VIEWER_TYPE_URL = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(buildLayout());
        toolbar = findViewById(R.id.toolbar);
        setupToolbar();

        Bundle extras = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (extras.getString("title") != null) {
                actionBar.setTitle(extras.getString("title"));
            }
        }

        // PdfFragment downloads the address it finds under "mediaPath" for viewerType 4.
        if (extras.getInt("viewerType") == VIEWER_TYPE_URL && extras.getString("pdfUri") != null) {
            extras.putString("mediaPath", extras.getString("pdfUri"));
        }

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, PdfFragment.newInstance(extras))
                    .commit();
        }
    }

    /**
     * Toolbar above a container filling the rest of the screen.
     */
    private View buildLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        UICustomToolbar bar = new UICustomToolbar(this);
        bar.setId(R.id.toolbar);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
