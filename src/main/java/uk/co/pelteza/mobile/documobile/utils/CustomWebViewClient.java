package uk.co.pelteza.mobile.documobile.utils;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages of a web screen inside its WebView and tells the screen when the history
 * changes, so its back and forward buttons follow the WebView.
 */
public class CustomWebViewClient extends WebViewClient {

    /**
     * The screen hosting the WebView.
     */
    public interface ToolbarInterface {
        void enableAppBarButtons();
    }

    private final ToolbarInterface toolbarInterface;
    private final WebView webView;

    public CustomWebViewClient(ToolbarInterface toolbarInterface, WebView webView) {
        this.toolbarInterface = toolbarInterface;
        this.webView = webView;
        webView.setWebViewClient(this);
    }

    /**
     * Loads url into the WebView. A null url loads nothing.
     */
    public void loadUrl(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        toolbarInterface.enableAppBarButtons();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        toolbarInterface.enableAppBarButtons();
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        toolbarInterface.enableAppBarButtons();
    }
}
