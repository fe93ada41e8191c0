/*
 * Finds each of NonJobViewHolder's four row views by id in the source view and assigns it to the
 * matching field, failing if a view is missing or of the wrong type. unbind clears those fields
 * again. ButterKnife.bind in the holder's constructor creates this binding, so the fields are set
 * before the holder is first bound.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class NonJobViewHolder_ViewBinding implements Unbinder {
    private NonJobViewHolder target;

    public NonJobViewHolder_ViewBinding(NonJobViewHolder target, View source) {
        this.target = target;

        target.txtTaskName = Utils.findRequiredViewAsType(source, R.id.txt_task_name, "field 'txtTaskName'", UICustomTextView.class);
        target.txtCreated = Utils.findRequiredViewAsType(source, R.id.txt_created, "field 'txtCreated'", UICustomTextView.class);
        target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txt_notes, "field 'txtNotes'", UICustomTextView.class);
        target.tvSep = Utils.findRequiredViewAsType(source, R.id.tv_sep, "field 'tvSep'", TextView.class);
    }

    @Override
    public void unbind() {
        NonJobViewHolder target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTaskName = null;
        target.txtCreated = null;
        target.txtNotes = null;
        target.tvSep = null;
    }
}
