/*
 * Assigns the node view's container layout to NodeFragment by id, failing if it is missing or is
 * not a LinearLayout. unbind nulls it again and throws if it has already been called.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;

public class NodeFragment_ViewBinding implements Unbinder {
  private NodeFragment target;

  @UiThread
  public NodeFragment_ViewBinding(NodeFragment target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NodeFragment target = this.target;
    // Nulling target first turns a repeated unbind into an immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
  }
}
