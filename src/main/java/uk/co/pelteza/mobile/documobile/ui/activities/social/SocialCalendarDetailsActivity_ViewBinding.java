/*
 * Binds five text views from the calendar details layout into fields of
 * SocialCalendarDetailsActivity, and clears them again on unbind. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor first lets
 * BaseActivity_ViewBinding bind its own views, then assigns each field through
 * Utils.findRequiredViewAsType, which fails if a view is missing or is not a UICustomTextView.
 * unbind nulls these fields before handing over to the base class.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.social;

import android.view.View;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class SocialCalendarDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SocialCalendarDetailsActivity target;

  public SocialCalendarDetailsActivity_ViewBinding(SocialCalendarDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialCalendarDetailsActivity_ViewBinding(SocialCalendarDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.lbl_required_attendess = Utils.findRequiredViewAsType(source, R.id.lbl_required_attendees, "field 'lbl_required_attendess'", UICustomTextView.class);
    target.lbl_notes = Utils.findRequiredViewAsType(source, R.id.lbl_notes, "field 'lbl_notes'", UICustomTextView.class);
    target.lbl_importance = Utils.findRequiredViewAsType(source, R.id.lbl_importance, "field 'lbl_importance'", UICustomTextView.class);
    target.txt_appointment_label = Utils.findRequiredViewAsType(source, R.id.txt_appointment_label, "field 'txt_appointment_label'", UICustomTextView.class);
    target.txt_meeting_label = Utils.findRequiredViewAsType(source, R.id.txt_meeting_label, "field 'txt_meeting_label'", UICustomTextView.class);
  }

  @Override
  public void unbind() {
    SocialCalendarDetailsActivity target = this.target;
    // A second unbind call finds target already null and throws, so the fields are cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbl_required_attendess = null;
    target.lbl_notes = null;
    target.lbl_importance = null;
    target.txt_appointment_label = null;
    target.txt_meeting_label = null;

    super.unbind();
  }
}
