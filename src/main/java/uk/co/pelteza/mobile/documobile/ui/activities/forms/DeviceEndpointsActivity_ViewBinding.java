package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.view.View;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRecyclerView;

import androidx.annotation.UiThread;


import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;

/**
 * Binds the @BindView fields of DeviceEndpointsActivity, as ButterKnife.bind looks this class up by name.
 */
public class DeviceEndpointsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceEndpointsActivity target;

  @UiThread
  public DeviceEndpointsActivity_ViewBinding(DeviceEndpointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceEndpointsActivity_ViewBinding(DeviceEndpointsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_devices, "field 'mRecyclerView'", UICustomRecyclerView.class);
    target.btn_device_endpoint_start = Utils.findRequiredViewAsType(source, R.id.btn_device_endpoint_start, "field 'btn_device_endpoint_start'", UICustomButton.class);
  }

  @Override
  public void unbind() {
    DeviceEndpointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btn_device_endpoint_start = null;

    super.unbind();
  }
}
