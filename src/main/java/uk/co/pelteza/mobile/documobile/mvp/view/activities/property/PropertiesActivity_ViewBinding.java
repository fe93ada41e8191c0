/*
 * Binds PropertiesActivity's list, search view, text and button fields to views found by id in a
 * view tree. Clicks on the four buttons are routed to the activity's single onViewClicked method,
 * which receives the clicked view. The button views are also kept in this object, so unbind can
 * detach their listeners after the activity's fields are nulled. The object is constructed once
 * and unbound once, and the base class handles inherited bindings at both ends.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.property;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PropertiesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PropertiesActivity target;

  private View btnSelectView;
  private View btnSelectAllView;
  private View btnSaveView;
  private View btnSearchPropertyView;

  public PropertiesActivity_ViewBinding(PropertiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertiesActivity_ViewBinding(final PropertiesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.prop_search_list, "field 'listView'", UICustomListView.class);
    target.txt_search_result = Utils.findRequiredViewAsType(source, R.id.txt_search_result, "field 'txt_search_result'", UICustomTextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'sv'", UICustomSearchView.class);
    View view;
    // Each button is first found as a plain View, so the same reference can take the click
    // listener and be stored for unbind. It is then cast to UICustomButton for the activity field.
    // The description string names the field and method for the error raised if the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btn_select' and method 'onViewClicked'");
    target.btn_select = Utils.castView(view, R.id.btn_select, "field 'btn_select'", UICustomButton.class);
    btnSelectView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession. All four
    // buttons forward to the same method, so onViewClicked must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'btn_select_all' and method 'onViewClicked'");
    target.btn_select_all = Utils.castView(view, R.id.btn_select_all, "field 'btn_select_all'", UICustomButton.class);
    btnSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", UICustomButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views have no click handler, so each is found and cast in one step.
    target.rl_empty_warning = Utils.findRequiredViewAsType(source, R.id.rl_empty_warning, "field 'rl_empty_warning'", RelativeLayout.class);
    target.txt_long_touch = Utils.findRequiredViewAsType(source, R.id.txt_long_touch, "field 'txt_long_touch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search_property, "field 'btn_search_property' and method 'onViewClicked'");
    target.btn_search_property = Utils.castView(view, R.id.btn_search_property, "field 'btn_search_property'", UICustomButton.class);
    btnSearchPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PropertiesActivity target = this.target;
    // As in the other bindings, a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.listView = null;
    target.txt_search_result = null;
    target.sv = null;
    target.btn_select = null;
    target.btn_select_all = null;
    target.btn_save = null;
    target.rl_empty_warning = null;
    target.txt_long_touch = null;
    target.btn_search_property = null;

    // Listeners are removed through the stored view references, because the activity's fields were
    // nulled just above. This stops the views from keeping the listeners, and through them the
    // activity, reachable.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSearchPropertyView.setOnClickListener(null);
    btnSearchPropertyView = null;

    // The base class releases its own bindings last, after this class has cleared its fields.
    super.unbind();
  }
}
