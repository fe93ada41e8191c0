/*
 * Connects a MeetingsFragment to its inflated layout. The constructor looks up the list, progress
 * panel, error text and date spinner and stores them in the fragment's fields, then routes clicks
 * on the sync image to the fragment's onSync. unbind reverses this by clearing those fields and
 * the click listener, and it can succeed only once per binding.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.home;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;

public class MeetingsFragment_ViewBinding implements Unbinder {
    private MeetingsFragment target;

    /**
     * Kept so unbind can detach the click listener; the other views are reached through the
     * fragment's fields.
     */
    private View imgSyncView;

    public MeetingsFragment_ViewBinding(final MeetingsFragment target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.social_meetings_list, "field 'listView'", ListView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
        target.txt_error_message = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txt_error_message'", TextView.class);
        target.spn_date_selection = Utils.findRequiredViewAsType(source, R.id.spn_date_selection, "field 'spn_date_selection'", Spinner.class);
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
        MeetingsFragment target = this.target;
        // A second call finds target already null and fails here rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.progress = null;
        target.txt_error_message = null;
        target.spn_date_selection = null;

        imgSyncView.setOnClickListener(null);
        imgSyncView = null;
    }
}
