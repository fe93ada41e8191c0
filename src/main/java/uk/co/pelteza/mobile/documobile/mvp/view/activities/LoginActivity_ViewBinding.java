/*
 * Wires the login screen's views into LoginActivity fields and forwards clicks on five of them to
 * the activity's handler methods, chaining to the base binding for the shared views. Construction
 * looks up each view in source: two credential fields, three profile image buttons, two layouts, a
 * profile spinner, the advanced and login buttons and two checkboxes. The clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after nulling every
 * activity field. unbind may run once: the target is cleared first, so a repeat call fails fast.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener after the activity's own field has
   * been nulled.
   */
  private View viewImgProfileAdd;

  private View viewImgProfileEdit;

  private View viewImgProfileDelete;

  private View viewBtnAdvanced;

  private View viewBtnLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so every id must be reachable from the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view. The view is fetched as a plain View first, so a missing-view
    // error names both the field and the method, and then it is cast to the field's type.
    View view;
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", UICustomEditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txtPassword'", UICustomEditText.class);
    view = Utils.findRequiredView(source, R.id.img_profile_add, "field 'imgProfileAdd' and method 'onAddProfile'");
    target.imgProfileAdd = Utils.castView(view, R.id.img_profile_add, "field 'imgProfileAdd'", ImageView.class);
    viewImgProfileAdd = view;
    // The debouncing listener drops clicks that follow too soon after one it has already handled,
    // which guards the profile actions against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter rather than this.target, so this listener would
        // still reach the activity after unbind. unbind removes the listener for that reason.
        target.onAddProfile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile_edit, "field 'imgProfileEdit' and method 'onEditProfile'");
    target.imgProfileEdit = Utils.castView(view, R.id.img_profile_edit, "field 'imgProfileEdit'", ImageView.class);
    viewImgProfileEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile_delete, "field 'imgProfileDelete' and method 'onDeleteProfile'");
    target.imgProfileDelete = Utils.castView(view, R.id.img_profile_delete, "field 'imgProfileDelete'", ImageView.class);
    viewImgProfileDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteProfile(p0);
      }
    });
    target.lnProfile = Utils.findRequiredViewAsType(source, R.id.ln_profile, "field 'lnProfile'", LinearLayout.class);
    target.lnTestMode = Utils.findRequiredViewAsType(source, R.id.ln_test_mode, "field 'lnTestMode'", LinearLayout.class);
    target.spProfile = Utils.findRequiredViewAsType(source, R.id.sp_profile, "field 'spProfile'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_advanced, "field 'btnAdvanced' and method 'onAdvanced'");
    target.btnAdvanced = Utils.castView(view, R.id.btn_advanced, "field 'btnAdvanced'", UICustomButton.class);
    viewBtnAdvanced = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanced(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", UICustomButton.class);
    viewBtnLogin = view;
    // A quick double tap on login is filtered by the debouncing listener before onLogin runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    target.switchSrv = Utils.findRequiredViewAsType(source, R.id.switch_srv, "field 'switchSrv'", UICustomCheckbox.class);
    target.switchHttps = Utils.findRequiredViewAsType(source, R.id.switch_https, "field 'switchHttps'", UICustomCheckbox.class);
  }

  @Override
  public void unbind() {
    // Read into a local before clearing the field, so the nulling below still has the activity.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUsername = null;
    target.txtPassword = null;
    target.imgProfileAdd = null;
    target.imgProfileEdit = null;
    target.imgProfileDelete = null;
    target.lnProfile = null;
    target.lnTestMode = null;
    target.spProfile = null;
    target.btnAdvanced = null;
    target.btnLogin = null;
    target.switchSrv = null;
    target.switchHttps = null;

    // Read without null checks: the constructor assigned all five view fields, and a repeat unbind
    // throws before reaching here.
    viewImgProfileAdd.setOnClickListener(null);
    viewImgProfileAdd = null;
    viewImgProfileEdit.setOnClickListener(null);
    viewImgProfileEdit = null;
    viewImgProfileDelete.setOnClickListener(null);
    viewImgProfileDelete = null;
    viewBtnAdvanced.setOnClickListener(null);
    viewBtnAdvanced = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }
}
