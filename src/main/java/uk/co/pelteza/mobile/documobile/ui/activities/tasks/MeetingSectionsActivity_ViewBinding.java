/*
 * ButterKnife binding for MeetingSectionsActivity: it looks up the document and note lists in the
 * view tree and assigns them to the activity's fields, and on unbind clears them before the base
 * binding clears its own.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.tasks;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class MeetingSectionsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MeetingSectionsActivity target;

    public MeetingSectionsActivity_ViewBinding(MeetingSectionsActivity target) {
        // Binds against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MeetingSectionsActivity_ViewBinding(MeetingSectionsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type; the quoted field
        // name appears in that error.
        target.list_documents = Utils.findRequiredViewAsType(source, R.id.list_documents,
                "field 'list_documents'", UICustomListView.class);
        target.list_notes = Utils.findRequiredViewAsType(source, R.id.list_notes,
                "field 'list_notes'", UICustomListView.class);
    }

    @Override
    public void unbind() {
        MeetingSectionsActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list_documents = null;
        target.list_notes = null;

        super.unbind();
    }
}
