/*
 * Shows content in a WebView chosen by the intent's viewerType: a local file (types 0, 1 and 2), a
 * web address (type 4) or a picture preview (type 114). onCreate tries these in that order and
 * shows a toast when none applies. Web pages and previews load through setLoadingConfiguration. It
 * installs a WebViewClient that shows a spinner dialog while a page loads, hides it on finish or
 * error, and resyncs the back and forward menu arrows. The options menu offers browser navigation,
 * or a Share action for picture previews.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.google.common.base.Strings;

import java.io.File;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;

public class FullScreenViewerActivity extends BaseActivity {
    private static final String TAG = "FullScreenViewerActivity";
    private WebView webView;
    private File file;
    String title;
    private MenuItem miBack;
    private MenuItem miForward;
    /**
     * Icon alphas on the 0 to 255 scale: full opacity for usable arrows, about half for greyed-out
     * ones.
     */
    private final int enabledAlpha = 255;
    private final int disabledAlpha = 128;
    private String url;
    /**
     * Starts at -1 until onCreate reads the extra; the value later decides which menu
     * onCreateOptionsMenu builds.
     */
    private int viewerType = -1;
    private String previewFilePath;
    private File extPictureFile;
    ProgressDialog progressDialog;

    public FullScreenViewerActivity() {
        // Default toolbar title, replaced only when the intent carries a non-null title extra.
        title = "Links";
    }

    @
            SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        webView = (WebView) findViewById(R.id.webview);
        Bundle extras = getIntent().getExtras();

        if (extras.getString("title") != null) {
            title = extras.getString("title");
        }
        // 0 reads a file name under the app's files/Temp folder, 1 and 2 read full paths from
        // mediaPath and localPath, 4 reads a url and 114 a picture path; any other value sets
        // nothing and ends at the toast below.
        viewerType = extras.getInt("viewerType");
        switch (viewerType) {
            case 0:
                file = new File(getFilesDir(), "/Temp/" + extras.getString("filename"));
                break;
            case 1:
                file = new File(extras.getString("mediaPath"));
                break;
            case 2:
                file = new File(extras.getString("localPath"));
                break;
            case 4:
                url = extras.getString("url");
                break;
            case 114:
                previewFilePath = extras.getString("Picture");
                break;
        }

        // Make sure file exists then show
        if (file != null && file.exists()) {
            showViewer();
            return;
        }
        if (url != null) {
            showWebViewer();
            return;
        }
        if (!Strings.isNullOrEmpty(previewFilePath)) {
            showPreviewImage(previewFilePath);
            return;
        }

        Toast.makeText(this, R.string.msg_unable_to_load_viewer, Toast.LENGTH_SHORT).show();
    }

    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void showDialog() {
        // Returns early while a dialog is showing, so repeated link taps during a load do not
        // stack dialogs; the dialog is not cancelable, so only hideProgressDialog removes it.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void setLoadingConfiguration(String url_toload) {
        showDialog();
        // The client is installed before the loadUrl below, so the first page also shows the
        // spinner and reaches onPageFinished.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                showDialog();
                view.loadUrl(url);
                // Returning true tells the WebView the link is handled, and it has been, by
                // loading it in this same view after showing the spinner.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgressDialog();
                // The page history may have changed, so the back and forward arrows are resynced.
                enableAppBarButtons();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenViewerActivity.this.getContext());
                builder.setTitle("SSL Error");
                builder.setMessage("This page has certificate issue. To proceed press Continue");
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                        finish();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides the spinner on a load error so the non-cancelable dialog does not stay
                // over the screen, then shows the error description.
                hideProgressDialog();
                Toast.makeText(FullScreenViewerActivity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
            }
        });
        webView.loadUrl(url_toload);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showWebViewer() {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        setWebviewSetting();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);

        setupToolbar(title);
        setLoadingConfiguration(url);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Loads the file as a file URI straight into the WebView; no client is installed here, so no
     * spinner shows and the arrows are set only when the menu is built.
     */
    private void showViewer() {
        webView.loadUrl(Uri.fromFile(file).toString());
        setWebviewSetting();
    }

    /**
     * Titles the toolbar with the intent title or the fixed fallback, then loads the picture's
     * file URI through the spinner-managed client.
     */
    private void showPreviewImage(String filePath) {
        if (!TextUtils.isEmpty(title)) {
            setupToolbar(title);
        } else {
            setupToolbar("Picture Preview");
        }
        try {
            File imgFile = new File(filePath);
            setWebviewSetting();
            setLoadingConfiguration(Uri.fromFile(imgFile).toString());
        } catch (Exception ex) {
        }
    }

    public void setupToolbar(String title) {
        super.setupToolbar();

        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Wide viewport with overview mode fits wide content to the screen width, and file and content
     * access let the WebView open the local file URIs used by the file and preview paths.
     */
    private void setWebviewSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Picture previews get a single Share item; every other mode gets the web menu, whose
        // arrows are synced at once.
        if (viewerType != 114) {
            getMenuInflater().inflate(R.menu.web_menu, menu);

            miBack = menu.findItem(R.id.ic_back_item);
            miForward = menu.findItem(R.id.ic_forward_item);
            enableAppBarButtons();
        } else {
            // Item id 4 is added here and given a ShareActionProvider that holds an ACTION_SEND
            // intent for the preview file.
            MenuItem item = menu.add(Menu.NONE, 4, Menu.NONE, "Share");
            item.setIcon(android.R.drawable.ic_menu_share);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            ShareActionProvider mShareActionProvider = new ShareActionProvider(this);
            mShareActionProvider.setShareIntent(createShareImageIntent());
            MenuItemCompat.setActionProvider(item, mShareActionProvider);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to a click on each appbar item here
            case R.id.ic_back_item:
                webView.goBack();
                break;
            case R.id.ic_forward_item:
                webView.goForward();
                break;
            case R.id.ic_home_item:
                // Reloads the address the activity was opened with.
                webView.loadUrl(url);
                break;
            case R.id.ic_refresh_item:
                webView.reload();
                break;
            // Any other id, including the Up arrow, finishes the activity.
            default:
                finish();
                break;
        }
        return true;
    }

    private Intent createShareImageIntent() {
        // Wraps previewFilePath as a file URI and attaches it as EXTRA_STREAM to an ACTION_SEND
        // intent with a generic image type.
        Uri uri = Uri.fromFile(new File(previewFilePath));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return shareIntent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewerType == 114 && extPictureFile != null)
            extPictureFile.delete();
    }

    /**
     * Greys out and disables the back and forward arrows to match the WebView history. It runs
     * when the menu is created and after each page finishes loading.
     */
    public void enableAppBarButtons() {
        // The null checks cover picture previews, where these items never exist, and page loads
        // that finish before the menu is built.
        if (miBack != null) {
            if (webView.canGoBack()) {
                miBack.getIcon().setAlpha(enabledAlpha);
                miBack.setEnabled(true);
            } else {
                miBack.getIcon().setAlpha(disabledAlpha);
                miBack.setEnabled(false);

            }
        }

        if (miForward != null) {
            if (webView.canGoForward()) {
                miForward.getIcon().setAlpha(enabledAlpha);
                miForward.setEnabled(true);
            } else {
                miForward.getIcon().setAlpha(disabledAlpha);
                miForward.setEnabled(false);
            }
        }
    }
}
