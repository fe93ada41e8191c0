/*
 * Wires an RSSFragment to its layout. The constructor stores the feed list and progress panel in
 * the fragment's fields and sends debounced clicks on the sync image to onSync. unbind clears both
 * fields and the listener, and throws if the binding was already cleared.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;

public class RSSFragment_ViewBinding implements Unbinder {
    private RSSFragment target;

    /**
     * Held only so unbind can remove the sync click listener.
     */
    private View imgSyncView;

    public RSSFragment_ViewBinding(final RSSFragment target, View source) {
        this.target = target;

        View view;
        // The error label is not bound here; the fragment finds it itself.
        target.listView = Utils.findRequiredViewAsType(source, R.id.social_rss_list, "field 'listView'", ListView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", LinearLayout.class);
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
        RSSFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.progress = null;

        imgSyncView.setOnClickListener(null);
        imgSyncView = null;
    }
}
