/*
 * Binds the four label views of MeetingDetailsActivity by resource ID onto its fields, after the
 * base class binds its own views, and clears them again on unbind. findRequiredViewAsType throws
 * if a view is missing or of the wrong type, naming the field in its message.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.tasks;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class MeetingDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MeetingDetailsActivity target;

    public MeetingDetailsActivity_ViewBinding(MeetingDetailsActivity target) {
        // The one-argument form uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public MeetingDetailsActivity_ViewBinding(MeetingDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.lbl_required_attendees = Utils.findRequiredViewAsType(source, R.id.lbl_required_attendees, "field 'lbl_required_attendees'", UICustomTextView.class);
        target.lbl_optional_attendees = Utils.findRequiredViewAsType(source, R.id.lbl_optional_attendees, "field 'lbl_optional_attendees'", UICustomTextView.class);
        target.lbl_location = Utils.findRequiredViewAsType(source, R.id.lbl_location, "field 'lbl_location'", UICustomTextView.class);
        target.lbl_notes = Utils.findRequiredViewAsType(source, R.id.lbl_notes, "field 'lbl_notes'", UICustomTextView.class);
    }

    @Override
    public void unbind() {
        MeetingDetailsActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lbl_required_attendees = null;
        target.lbl_optional_attendees = null;
        target.lbl_location = null;
        target.lbl_notes = null;

        // This class's fields are cleared before the base class releases its own bindings.
        super.unbind();
    }
}
