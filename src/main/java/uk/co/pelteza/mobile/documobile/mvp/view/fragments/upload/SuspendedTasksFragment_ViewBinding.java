package uk.co.pelteza.mobile.documobile.mvp.view.fragments.upload;

import android.view.View;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;

/**
 * Binds the @BindView fields of SuspendedTasksFragment, as ButterKnife.bind looks this class up by name.
 */
public class SuspendedTasksFragment_ViewBinding implements Unbinder {
  private SuspendedTasksFragment target;

  @UiThread
  public SuspendedTasksFragment_ViewBinding(SuspendedTasksFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.suspendedList, "field 'listView'", UICustomListView.class);
  }

  @Override
  public void unbind() {
    SuspendedTasksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
