/*
 * Looks up the dialog's container and location text view by id and assigns them to the
 * NodeDialogFragment, failing if either is missing or has the wrong type. unbind clears both
 * fields and refuses a second call.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class NodeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind throw.
   */
  private NodeDialogFragment target;

  @UiThread
  public NodeDialogFragment_ViewBinding(NodeDialogFragment target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", LinearLayout.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", UICustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NodeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.txtLocation = null;
  }
}
