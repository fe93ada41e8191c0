/*
 * Wires SocialInboxDetailsActivity's six UICustomTextView fields to their views by id and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as the search root. super binds BaseActivity's views before the detail labels are assigned.
 * unbind clears the target reference before the fields, so a second unbind throws
 * IllegalStateException, and the base unbind runs last.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.social;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class SocialInboxDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SocialInboxDetailsActivity target;

  public SocialInboxDetailsActivity_ViewBinding(SocialInboxDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialInboxDetailsActivity_ViewBinding(SocialInboxDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or is not a UICustomTextView; the quoted field
    // name appears in that error.
    target.lbl_from = Utils.findRequiredViewAsType(source, R.id.lbl_from, "field 'lbl_from'", UICustomTextView.class);
    target.lbl_to = Utils.findRequiredViewAsType(source, R.id.lbl_to, "field 'lbl_to'", UICustomTextView.class);
    target.lbl_subject = Utils.findRequiredViewAsType(source, R.id.lbl_subject, "field 'lbl_subject'", UICustomTextView.class);
    target.lbl_date = Utils.findRequiredViewAsType(source, R.id.lbl_date, "field 'lbl_date'", UICustomTextView.class);
    target.txt_appointment_label = Utils.findRequiredViewAsType(source, R.id.txt_appointment_label, "field 'txt_appointment_label'", UICustomTextView.class);
    target.lbl_message = Utils.findRequiredViewAsType(source, R.id.lbl_message, "field 'lbl_message'", UICustomTextView.class);
  }

  @Override
  public void unbind() {
    SocialInboxDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbl_from = null;
    target.lbl_to = null;
    target.lbl_subject = null;
    target.lbl_date = null;
    target.txt_appointment_label = null;
    target.lbl_message = null;

    super.unbind();
  }
}
