/*
 * Binds BaseAct's toolbar, using the window's decor view unless another root is given. The toolbar
 * is optional, so the field stays null when the layout lacks one. unbind clears it and throws if
 * called twice.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;

public class BaseAct_ViewBinding implements Unbinder {
  private BaseAct target;

  public BaseAct_ViewBinding(BaseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseAct_ViewBinding(BaseAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
