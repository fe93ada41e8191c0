/*
 * Binds the favourites screen's list view into the activity's listview field on construction and
 * clears it on unbind, chaining to the base binding for the shared views. The one-argument
 * constructor searches the window's decor view. unbind may run only once.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class FavouritesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FavouritesActivity target;

  public FavouritesActivity_ViewBinding(FavouritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavouritesActivity_ViewBinding(FavouritesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", UICustomListView.class);
  }

  @Override
  public void unbind() {
    FavouritesActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    super.unbind();
  }
}
