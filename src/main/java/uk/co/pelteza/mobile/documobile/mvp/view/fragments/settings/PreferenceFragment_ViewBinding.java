/*
 * Connects a PreferenceFragment's layout to that fragment by looking up each required view under a
 * root view, casting it to the expected type and storing it in the matching field of the fragment.
 * Thirteen views are also made clickable: each one is kept in a private field here and given a
 * DebouncingOnClickListener that forwards the click to the fragment's single onViewClicked
 * handler. The constructor does all of this setup, and unbind reverses it. After construction,
 * unbind may be called once only. It clears the fragment's view fields, removes the listeners and
 * drops the stored references, and a second call throws IllegalStateException.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRadioButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomScrollView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind when
 * the fragment's views go away.
 */
public class PreferenceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here is how unbind tells that the
   * bindings were already cleared.
   */
  private PreferenceFragment target;

  /**
   * Each view field from here down holds one clickable view, so that unbind can later detach its
   * listener. The view bound to themeLayout has no field on the fragment, so its field here is the
   * only reference kept to it.
   */
  private View view7f0a0737;

  private View view7f0a0418;

  private View view7f0a0118;

  private View view7f0a05a8;

  private View view7f0a0738;

  private View view7f0a0221;

  private View view7f0a033c;

  private View view7f0a007d;

  private View view7f0a01b2;

  private View view7f0a0735;

  private View view7f0a0057;

  private View view7f0a0069;

  private View view7f0a0510;

  /**
   * source is the root of the inflated layout, and every lookup searches beneath it. The lookups
   * run in order, and each one is required. If a view is missing or has the wrong type,
   * ButterKnife throws an exception that quotes the description string. That exception aborts
   * construction partway, and fields assigned before it stay set on the target.
   */
  public PreferenceFragment_ViewBinding(final PreferenceFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because each of those views must be cast for the fragment
    // field and also kept uncast for the listener and the stored reference.
    View view;
    // A plain display view needs only one call, which finds the view and checks its type. No
    // listener or extra reference is kept for it.
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", UICustomTextView.class);
    target.txtDomain = Utils.findRequiredViewAsType(source, R.id.txt_domain, "field 'txtDomain'", UICustomTextView.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", UICustomTextView.class);
    target.txtService = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'txtService'", UICustomTextView.class);
    target.preferredAuthLbl = Utils.findRequiredViewAsType(source, R.id.preferred_auth_lbl, "field 'preferredAuthLbl'", UICustomTextView.class);
    target.rdPreferredAuth = Utils.findRequiredViewAsType(source, R.id.rd_preferred_auth, "field 'rdPreferredAuth'", RadioGroup.class);
    target.rdPasscode = Utils.findRequiredViewAsType(source, R.id.rd_passcode, "field 'rdPasscode'", UICustomRadioButton.class);
    target.rdBiometricAuthentication = Utils.findRequiredViewAsType(source, R.id.rd_biometric_authentication, "field 'rdBiometricAuthentication'", UICustomRadioButton.class);
    // A clickable view is first fetched untyped and then cast separately. Its description names
    // both the field and 'onViewClicked', so a failure message covers both uses of the view.
    view = Utils.findRequiredView(source, R.id.update_preferred_auth, "field 'updatePreferredAuthBtn' and method 'onViewClicked'");
    target.updatePreferredAuthBtn = Utils.castView(view, R.id.update_preferred_auth, "field 'updatePreferredAuthBtn'", UICustomButton.class);
    view7f0a0737 = view;
    // The listener closes over the final target parameter. That is why unbind must remove it, or
    // the view would keep the fragment reachable. The debouncing base class drops rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself. For example, tapping the refresh view calls
        // target.onViewClicked with that view, so the handler must tell sources apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.txtDatasetsAvailable = Utils.findRequiredViewAsType(source, R.id.txt_datasets_available, "field 'txtDatasetsAvailable'", UICustomTextView.class);
    target.txtLastUpdated = Utils.findRequiredViewAsType(source, R.id.txt_last_updated, "field 'txtLastUpdated'", UICustomTextView.class);
    // This is a text view, but it gets the same click wiring as the buttons. Any view type can act
    // as a click target here.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", UICustomTextView.class);
    view7f0a0418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", UICustomTextView.class);
    view7f0a0118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtLibraries is clickable as well as being a field, so it counts among the thirteen views
    // that unbind has to detach.
    view = Utils.findRequiredView(source, R.id.txtLibraries, "field 'txtLibraries' and method 'onViewClicked'");
    target.txtLibraries = Utils.castView(view, R.id.txtLibraries, "field 'txtLibraries'", UICustomTextView.class);
    view7f0a05a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.supportLbl = Utils.findRequiredViewAsType(source, R.id.support_lbl, "field 'supportLbl'", UICustomTextView.class);
    view = Utils.findRequiredView(source, R.id.uploadLogs, "field 'uploadLogs' and method 'onViewClicked'");
    target.uploadLogs = Utils.castView(view, R.id.uploadLogs, "field 'uploadLogs'", UICustomTextView.class);
    view7f0a0738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", UICustomTextView.class);
    target.totalStorageTxt = Utils.findRequiredViewAsType(source, R.id.total_storage_txt, "field 'totalStorageTxt'", UICustomTextView.class);
    // Unlike downArrow below, this image view is clickable. downArrow is only bound as a field and
    // gets no listener.
    view = Utils.findRequiredView(source, R.id.info_image, "field 'infoImage' and method 'onViewClicked'");
    target.infoImage = Utils.castView(view, R.id.info_image, "field 'infoImage'", UICustomImageView.class);
    view7f0a0221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downArrow = Utils.findRequiredViewAsType(source, R.id.down_arrow, "field 'downArrow'", UICustomImageView.class);
    target.mainColor = Utils.findRequiredViewAsType(source, R.id.main_color, "field 'mainColor'", UICustomTextView.class);
    // The whole colour row is the click target, not the colour text inside it. The texts mainColor
    // and mainColorHex are bound without listeners. backColorLayout and foreColorLayout follow the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.main_colour_layout, "field 'mainColourLayout' and method 'onViewClicked'");
    target.mainColourLayout = Utils.castView(view, R.id.main_colour_layout, "field 'mainColourLayout'", UICustomLinearLayout.class);
    view7f0a033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainColorHex = Utils.findRequiredViewAsType(source, R.id.main_color_hex, "field 'mainColorHex'", UICustomTextView.class);
    target.backColor = Utils.findRequiredViewAsType(source, R.id.back_color, "field 'backColor'", UICustomTextView.class);
    view = Utils.findRequiredView(source, R.id.back_color_layout, "field 'backColorLayout' and method 'onViewClicked'");
    target.backColorLayout = Utils.castView(view, R.id.back_color_layout, "field 'backColorLayout'", UICustomLinearLayout.class);
    view7f0a007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backColorHex = Utils.findRequiredViewAsType(source, R.id.back_color_hex, "field 'backColorHex'", UICustomTextView.class);
    target.foreColor = Utils.findRequiredViewAsType(source, R.id.fore_color, "field 'foreColor'", UICustomTextView.class);
    view = Utils.findRequiredView(source, R.id.fore_color_layout, "field 'foreColorLayout' and method 'onViewClicked'");
    target.foreColorLayout = Utils.castView(view, R.id.fore_color_layout, "field 'foreColorLayout'", UICustomLinearLayout.class);
    view7f0a01b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foreColorHex = Utils.findRequiredViewAsType(source, R.id.fore_color_hex, "field 'foreColorHex'", UICustomTextView.class);
    target.selectedTheme = Utils.findRequiredViewAsType(source, R.id.selected_theme, "field 'selectedTheme'", UICustomTextView.class);
    target.themeName = Utils.findRequiredViewAsType(source, R.id.theme_name, "field 'themeName'", UICustomTextView.class);
    // updateBtn, addBtn and applyBtn all send their clicks to the same onViewClicked as every
    // other clickable view here.
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onViewClicked'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", UICustomButton.class);
    view7f0a0735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", UICustomButton.class);
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", UICustomButton.class);
    view7f0a0069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsLabel = Utils.findRequiredViewAsType(source, R.id.details_label, "field 'detailsLabel'", UICustomTextView.class);
    target.usernameLbl = Utils.findRequiredViewAsType(source, R.id.username_lbl, "field 'usernameLbl'", UICustomTextView.class);
    target.domainLbl = Utils.findRequiredViewAsType(source, R.id.domain_lbl, "field 'domainLbl'", UICustomTextView.class);
    target.userLbl = Utils.findRequiredViewAsType(source, R.id.user_lbl, "field 'userLbl'", UICustomTextView.class);
    target.serviceLbl = Utils.findRequiredViewAsType(source, R.id.service_lbl, "field 'serviceLbl'", UICustomTextView.class);
    target.themeLbl = Utils.findRequiredViewAsType(source, R.id.theme_lbl, "field 'themeLbl'", UICustomTextView.class);
    target.offDataLbl = Utils.findRequiredViewAsType(source, R.id.off_data_lbl, "field 'offDataLbl'", UICustomTextView.class);
    target.totalStorageLbl = Utils.findRequiredViewAsType(source, R.id.total_storage_lbl, "field 'totalStorageLbl'", UICustomTextView.class);
    target.dataAvailableLbl = Utils.findRequiredViewAsType(source, R.id.data_available_lbl, "field 'dataAvailableLbl'", UICustomTextView.class);
    target.lastUpdateLbl = Utils.findRequiredViewAsType(source, R.id.last_update_lbl, "field 'lastUpdateLbl'", UICustomTextView.class);
    target.aboutLbl = Utils.findRequiredViewAsType(source, R.id.about_lbl, "field 'aboutLbl'", UICustomTextView.class);
    target.textAppName = Utils.findRequiredViewAsType(source, R.id.txt_app_name, "field 'textAppName'", UICustomTextView.class);
    // This view is typed as the platform LinearLayout rather than the custom layout class used for
    // parent. A layout that declares a different type here makes the lookup throw.
    target.colourLayout = Utils.findRequiredViewAsType(source, R.id.colourLayout, "field 'colourLayout'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", UICustomLinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", UICustomScrollView.class);
    // This lookup's description names only the method, because the fragment has no field for this
    // view. The listener is its only binding.
    view = Utils.findRequiredView(source, R.id.themeLayout, "method 'onViewClicked'");
    view7f0a0510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must follow a successful construction. The stored view fields are dereferenced without a null
   * check, so they all need to have been set.
   */
  @Override
  public void unbind() {
    PreferenceFragment target = this.target;
    // Guards against a second call. After the first call target is null, so the next call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields are reset, so this binding object no longer refers to
    // the fragment even while the clearing below runs.
    this.target = null;

    // Every view field that the constructor set on the fragment is reset to null here, including
    // the clickable views. The fragment then holds no references into the old view tree.
    target.txtUsername = null;
    target.txtDomain = null;
    target.txtUser = null;
    target.txtService = null;
    target.preferredAuthLbl = null;
    target.rdPreferredAuth = null;
    target.rdPasscode = null;
    target.rdBiometricAuthentication = null;
    target.updatePreferredAuthBtn = null;
    target.txtDatasetsAvailable = null;
    target.txtLastUpdated = null;
    target.refresh = null;
    target.clear = null;
    target.txtLibraries = null;
    target.supportLbl = null;
    target.uploadLogs = null;
    target.txtVersion = null;
    target.totalStorageTxt = null;
    target.infoImage = null;
    target.downArrow = null;
    target.mainColor = null;
    target.mainColourLayout = null;
    target.mainColorHex = null;
    target.backColor = null;
    target.backColorLayout = null;
    target.backColorHex = null;
    target.foreColor = null;
    target.foreColorLayout = null;
    target.foreColorHex = null;
    target.selectedTheme = null;
    target.themeName = null;
    target.updateBtn = null;
    target.addBtn = null;
    target.applyBtn = null;
    target.detailsLabel = null;
    target.usernameLbl = null;
    target.domainLbl = null;
    target.userLbl = null;
    target.serviceLbl = null;
    target.themeLbl = null;
    target.offDataLbl = null;
    target.totalStorageLbl = null;
    target.dataAvailableLbl = null;
    target.lastUpdateLbl = null;
    target.aboutLbl = null;
    target.textAppName = null;
    target.colourLayout = null;
    target.parent = null;
    target.scrollView = null;

    // Listeners are removed from the stored views, not through the fragment's fields. Those fields
    // were just nulled, and themeLayout never had one. Each stored reference is then dropped as
    // well.
    view7f0a0737.setOnClickListener(null);
    view7f0a0737 = null;
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a0118.setOnClickListener(null);
    view7f0a0118 = null;
    view7f0a05a8.setOnClickListener(null);
    view7f0a05a8 = null;
    view7f0a0738.setOnClickListener(null);
    view7f0a0738 = null;
    view7f0a0221.setOnClickListener(null);
    view7f0a0221 = null;
    view7f0a033c.setOnClickListener(null);
    view7f0a033c = null;
    view7f0a007d.setOnClickListener(null);
    view7f0a007d = null;
    view7f0a01b2.setOnClickListener(null);
    view7f0a01b2 = null;
    view7f0a0735.setOnClickListener(null);
    view7f0a0735 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
    // The last clickable view, bound to themeLayout, gets the same treatment. With this, all
    // thirteen listeners installed by the constructor are detached.
    view7f0a0510.setOnClickListener(null);
    view7f0a0510 = null;
  }
}
