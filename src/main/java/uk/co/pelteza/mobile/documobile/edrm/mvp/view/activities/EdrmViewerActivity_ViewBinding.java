/*
 * Binds EdrmViewerActivity's text view and viewer container to their fields on construction and
 * clears both on unbind, after which the base binding does the same for the views shared through
 * BaseActivity.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class EdrmViewerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EdrmViewerActivity target;

    public EdrmViewerActivity_ViewBinding(EdrmViewerActivity target) {
        // With no explicit source, views are looked up under the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EdrmViewerActivity_ViewBinding(EdrmViewerActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both views are required; a layout lacking either id makes binding fail instead of
        // leaving a null field.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", UICustomTextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EdrmViewerActivity target = this.target;
        // A second unbind fails loudly rather than silently clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.container = null;

        super.unbind();
    }
}
