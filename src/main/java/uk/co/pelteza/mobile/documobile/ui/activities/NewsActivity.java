/*
 * Shows a web page in a WebView, with toolbar actions for back, forward, home and refresh. The
 * page comes from the intent's "url" extra, with "siteName" as the title. Without that extra, it
 * comes from the app config's news URL, with a fixed fallback. home_url keeps the starting address
 * for the Home action. The activity passes itself to CustomWebViewClient as its ToolbarInterface,
 * and enableAppBarButtons syncs the enabled state of the back and forward items with the WebView
 * history.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.CustomWebViewClient;

public class NewsActivity extends BaseActivity implements CustomWebViewClient.ToolbarInterface {

    private MenuItem miBack, miForward;
    private String home_url;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview);
        String url = getIntent().getStringExtra("url");

        if (url != null) {
            String siteName = getIntent().getStringExtra("siteName");
            getSupportActionBar().setTitle(siteName);

            // An intent URL takes priority over the config value.
            home_url = url;
        } else {
            Config config = CastletonApplication.getInstance().getConfig();
            if (config != null) {
                if (config.social != null) {
                    url = config.social.newsURL;

                    // The fallback is used only when config.social exists but has no news URL; if
                    // config or config.social is null, url and home_url stay null.
                    if (url == null) {
                        url = "https://twitter.com/example_news";
                    }
                }
                home_url = url;
            }
        }
        // Settings and loading happen only when online; offline, the view stays empty and a toast
        // is shown.
        if (Utils.isOnline(this)) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

            CustomWebViewClient webViewClient = new CustomWebViewClient(this, webView);
            webViewClient.loadUrl(url);
        } else {
            Toast.makeText(this, getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.web_menu, menu);

        miBack = menu.findItem(R.id.ic_back_item);
        miForward = menu.findItem(R.id.ic_forward_item);
        // The menu is created after onCreate, so the item states are synced here once the items
        // exist.
        enableAppBarButtons();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ic_back_item:
                webView.goBack();
                break;

            case R.id.ic_forward_item:
                webView.goForward();
                break;

            case R.id.ic_home_item:
                webView.loadUrl(home_url);
                break;

            case R.id.ic_refresh_item:
                webView.reload();
                break;

            // Catches the up arrow that setupToolbar enables, and any other item, and finishes the
            // activity.
            default:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void enableAppBarButtons() {
        if (miBack != null) {
            if (webView.canGoBack()) {
                miBack.getIcon().setAlpha(255);
                miBack.setEnabled(true);
            } else {
                miBack.getIcon().setAlpha(128);
                miBack.setEnabled(false);
            }
        }

        if (miForward != null) {
            if (webView.canGoForward()) {
                miForward.getIcon().setAlpha(255);
                miForward.setEnabled(true);
            } else {
                miForward.getIcon().setAlpha(128);
                miForward.setEnabled(false);
            }
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // actionBar is the field set up by BaseActivity.setupToolbar.
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
