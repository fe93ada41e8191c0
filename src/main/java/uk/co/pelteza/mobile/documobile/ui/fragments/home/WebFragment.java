/*
 * Shows a configured web page in a WebView, with the site name as the heading. The page is loaded
 * when the view is created. It is reloaded on every resume and on a sync tap, but only while the
 * device is online. With no WebConfig, the WebView is hidden and a could-not-load message replaces
 * the name.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.WebConfig;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;

public class WebFragment extends Fragment {
    @BindView(R.id.webview)
    WebView webView;

    private WebConfig webConfig;

    public WebFragment() {}

    public static WebFragment newInstance(WebConfig webConfig) {
        WebFragment fragment = new WebFragment();
        fragment.webConfig = webConfig;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        requestCall();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.social_web, container, false);
        ButterKnife.bind(this, view);

        TextView txt_name = (TextView) view.findViewById(R.id.txt_name);

        if (webConfig == null) {
            webView.setVisibility(View.GONE);
            txt_name.setText(R.string.could_not_load_side);
        } else {
            txt_name.setText(webConfig.siteName);

            webView.loadUrl(webConfig.url);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to another app.
            webView.setWebViewClient(new WebViewClient());
        }

        return view;
    }

    @OnClick(R.id.img_sync)
    void onSync(final View v) {
        requestCall();
    }

    private void requestCall() {
        if (Utils.isOnline(getActivity())) {
            getWeb();
        }
    }

    private void getWeb() {
        // Reloads whatever the WebView last loaded; it does not reread webConfig.
        webView.reload();
    }
}
