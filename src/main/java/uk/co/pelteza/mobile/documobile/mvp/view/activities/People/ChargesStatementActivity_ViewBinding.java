/*
 * Connects ChargesStatementActivity's view fields to views found in its layout, and clears them
 * again when unbind is called. The one-argument constructor searches the window's decor view; the
 * two-argument constructor lets the base binding run first and then fills this class's fields.
 * unbind may run only once, because it nulls the stored target and a second call finds it missing.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class ChargesStatementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargesStatementActivity target;

  public ChargesStatementActivity_ViewBinding(ChargesStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargesStatementActivity_ViewBinding(ChargesStatementActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both list views are required: Butter Knife's findRequiredViewAsType throws when the id is
    // missing from the layout or the view is not a UICustomListView.
    target.list_charges = Utils.findRequiredViewAsType(source, R.id.list_charges, "field 'list_charges'", UICustomListView.class);
    target.list_statement = Utils.findRequiredViewAsType(source, R.id.list_statement, "field 'list_statement'", UICustomListView.class);

    // This lookup is optional, so the field stays null when the layout has no such id; code that
    // uses it must check for null.
    target.txt_view_account_details = Utils.findOptionalViewAsType(source, R.id.txt_view_account_details, "field 'txt_view_account_details'", TextView.class);

  }

  @Override
  public void unbind() {
    ChargesStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_charges = null;
    target.list_statement = null;
    target.txt_view_account_details = null;

    super.unbind();
  }
}
