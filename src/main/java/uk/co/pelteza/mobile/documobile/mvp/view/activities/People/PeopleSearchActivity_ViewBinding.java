/*
 * Binds a PeopleSearchActivity's views to its fields and routes clicks on four of its buttons to
 * its handler methods, then undoes all of it on unbind. The constructor finds each view by id
 * under the source view, casts it to the field's declared type and stores it in the activity. For
 * the four clickable buttons it also keeps the view in a private field of its own and installs a
 * ButterKnife debouncing listener that calls the matching activity method. unbind reverses this:
 * it clears the activity's fields, removes each listener it installed, and only then clears the
 * base binding, which the constructor had run first.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class PeopleSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is non-null from construction until unbind, which sets it to null so
   * that a second unbind fails fast.
   */
  private PeopleSearchActivity target;

  /**
   * Holds the select button so unbind can remove the listener installed on it. It is non-null from
   * construction until unbind.
   */
  private View view2131362005;

  private View view2131362006;

  private View view2131361998;

  private View view2131362003;

  public PeopleSearchActivity_ViewBinding(PeopleSearchActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleSearchActivity_ViewBinding(final PeopleSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so a layout
    // without this view fails here with the field named in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.people_search_list, "field 'listView'", UICustomListView.class);
    target.txt_search_result = Utils.findRequiredViewAsType(source, R.id.txt_search_result, "field 'txt_search_result'", UICustomTextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'sv'", UICustomSearchView.class);
    // The description names both the field and the click method, so a missing button is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btn_select' and method 'onSelect'");
    target.btn_select = Utils.castView(view, R.id.btn_select, "field 'btn_select'", UICustomButton.class);
    view2131362005 = view;
    // ButterKnife's debouncing listener ignores a click that follows another debounced click
    // within the same frame, so a rapid double tap calls onSelect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'btn_select_all' and method 'onSelectAll'");
    target.btn_select_all = Utils.castView(view, R.id.btn_select_all, "field 'btn_select_all'", UICustomButton.class);
    view2131362006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onSave'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", UICustomButton.class);
    view2131361998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave(p0);
      }
    });
    target.rl_empty_warning = Utils.findRequiredViewAsType(source, R.id.rl_empty_warning, "field 'rl_empty_warning'", RelativeLayout.class);
    target.txt_long_touch = Utils.findRequiredViewAsType(source, R.id.txt_long_touch, "field 'txt_long_touch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search_people, "field 'btn_search_people' and method 'onSearchPeople'");
    target.btn_search_people = Utils.castView(view, R.id.btn_search_people, "field 'btn_search_people'", UICustomButton.class);
    view2131362003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchPeople(p0);
      }
    });
    // This is the only optional lookup. img_logo stays null when the layout lacks that id, so the
    // activity has to null-check it.
    target.img_logo = Utils.findOptionalViewAsType(source, R.id.img_logo, "field 'img_logo'", UICustomImageView.class);
  }

  @Override
  public void unbind() {
    PeopleSearchActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise dereference the already-cleared
    // button fields below.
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
    target.btn_search_people = null;
    target.img_logo = null;

    // The listeners are detached before the references are dropped, so the buttons stop holding
    // anonymous listeners that capture the activity.
    view2131362005.setOnClickListener(null);
    view2131362005 = null;
    view2131362006.setOnClickListener(null);
    view2131362006 = null;
    view2131361998.setOnClickListener(null);
    view2131361998 = null;
    view2131362003.setOnClickListener(null);
    view2131362003 = null;

    // The base binding is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
