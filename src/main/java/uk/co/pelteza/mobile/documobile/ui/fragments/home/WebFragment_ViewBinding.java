/*
 * Binds a WebFragment's WebView field and sends debounced clicks on the sync image to onSync;
 * unbind clears the field and the listener and throws on a second call.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;

public class WebFragment_ViewBinding implements Unbinder {
    private WebFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View imgSyncView;

    public WebFragment_ViewBinding(final WebFragment target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.img_sync, "method 'onSync'");
        imgSyncView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSync(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.webView = null;

        imgSyncView.setOnClickListener(null);
        imgSyncView = null;
    }
}
