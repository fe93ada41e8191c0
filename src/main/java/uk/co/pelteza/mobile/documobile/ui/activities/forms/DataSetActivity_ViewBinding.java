package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.view.View;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTabLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomViewPager;

import androidx.annotation.UiThread;


import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;

/**
 * Binds the @BindView fields of DataSetActivity, as ButterKnife.bind looks this class up by name.
 */
public class DataSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DataSetActivity target;

  @UiThread
  public DataSetActivity_ViewBinding(DataSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSetActivity_ViewBinding(DataSetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", UICustomTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", UICustomViewPager.class);
  }

  @Override
  public void unbind() {
    DataSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;

    super.unbind();
  }
}
