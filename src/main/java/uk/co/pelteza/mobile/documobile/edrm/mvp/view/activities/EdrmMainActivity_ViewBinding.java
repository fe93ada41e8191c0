/*
 * Binds the bottom navigation view of EdrmMainActivity to its `navigation` field on construction
 * and clears it again on unbind. The base binding handles the views shared through BaseActivity.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;

public class EdrmMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EdrmMainActivity target;

    public EdrmMainActivity_ViewBinding(EdrmMainActivity target) {
        // With no explicit source, views are looked up under the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EdrmMainActivity_ViewBinding(EdrmMainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        EdrmMainActivity target = this.target;
        // A second unbind fails loudly rather than silently clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigation = null;

        super.unbind();
    }
}
