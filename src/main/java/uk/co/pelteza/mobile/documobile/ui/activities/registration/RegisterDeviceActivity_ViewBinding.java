/*
 * Binds the activity's eleven required views, from the last-checked label to the progress views,
 * into its same-named fields and nulls them all on unbind. Each lookup checks that the view exists
 * under the source and has the declared type, either the platform TextView or one of the branded
 * UICustomTextView, UICustomProgressBar or UICustomView classes. The fields are filled after the
 * base binding runs and cleared before it unbinds, so the activity's own views are handled inside
 * the base lifecycle.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.registration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomView;

public class RegisterDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterDeviceActivity target;

  /**
   * Uses the activity's window decor view as the root that every id is searched under.
   */
  @UiThread
  public RegisterDeviceActivity_ViewBinding(RegisterDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterDeviceActivity_ViewBinding(RegisterDeviceActivity target, View source) {
    // The base binding runs first, so any views it binds are set before this class fills the
    // subclass fields.
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup throw at bind time, before onCreate
    // uses any field.
    target.txt_last_checked = Utils.findRequiredViewAsType(source, R.id.txt_last_checked, "field 'txt_last_checked'", TextView.class);
    target.txt_try_again = Utils.findRequiredViewAsType(source, R.id.txt_try_again, "field 'txt_try_again'", UICustomTextView.class);
    target.txt_reset = Utils.findRequiredViewAsType(source, R.id.txt_reset, "field 'txt_reset'", UICustomTextView.class);
    target.txt_device_username = Utils.findRequiredViewAsType(source, R.id.txt_device_username, "field 'txt_device_username'", TextView.class);
    target.txt_device_name = Utils.findRequiredViewAsType(source, R.id.txt_device_name, "field 'txt_device_name'", TextView.class);
    target.txt_os_version = Utils.findRequiredViewAsType(source, R.id.txt_os_version, "field 'txt_os_version'", TextView.class);
    target.txt_device_identifier = Utils.findRequiredViewAsType(source, R.id.txt_device_identifier, "field 'txt_device_identifier'", TextView.class);
    target.txt_device_service = Utils.findRequiredViewAsType(source, R.id.txt_device_service, "field 'txt_device_service'", TextView.class);
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    target.login_progress_spinner = Utils.findRequiredViewAsType(source, R.id.login_progress_spinner, "field 'login_progress_spinner'", UICustomProgressBar.class);
    target.login_progress_response = Utils.findRequiredViewAsType(source, R.id.login_progress_response, "field 'login_progress_response'", UICustomView.class);
  }

  @Override
  public void unbind() {
    // Reading target and then nulling it makes unbind one-shot: a second call throws
    // IllegalStateException.
    RegisterDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views once the binding ends.
    target.txt_last_checked = null;
    target.txt_try_again = null;
    target.txt_reset = null;
    target.txt_device_username = null;
    target.txt_device_name = null;
    target.txt_os_version = null;
    target.txt_device_identifier = null;
    target.txt_device_service = null;
    target.txt_version = null;
    target.login_progress_spinner = null;
    target.login_progress_response = null;

    // The base unbind runs last, after this subclass's own fields are cleared.
    super.unbind();
  }
}
