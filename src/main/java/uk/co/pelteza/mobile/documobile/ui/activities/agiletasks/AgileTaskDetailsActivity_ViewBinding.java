/*
 * Looks up the task details screen's views with ButterKnife's Utils helpers and stores them in
 * fields of AgileTaskDetailsActivity, then sets them back to null on unbind. The one-argument
 * constructor uses the window's decor view as the search root and hands off to the two-argument
 * one. That constructor lets the base binding attach its own views before assigning this screen's
 * views. Required lookups throw when the id is missing from the layout, while optional ones leave
 * the field null, so the person, property and tenancy views may be absent. unbind works once; a
 * second call throws.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.agiletasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class AgileTaskDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity whose fields were filled so that unbind can null those same fields; unbind
   * sets it to null to mark the bindings as cleared.
   */
  private AgileTaskDetailsActivity target;

  public AgileTaskDetailsActivity_ViewBinding(AgileTaskDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AgileTaskDetailsActivity_ViewBinding(AgileTaskDetailsActivity target, View source) {
    // The base binding runs first, so fields inherited from BaseActivity are set before this
    // screen's fields.
    super(target, source);

    this.target = target;

    // A required lookup fails with an exception naming the quoted field when the id is missing or
    // the view is not of the given class, so the layout must contain this id.
    target.listForms = Utils.findRequiredViewAsType(source, R.id.listForms, "field 'listForms'", UICustomListView.class);
    target.txt_completed = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txt_completed'", TextView.class);
    // Optional lookups return null instead of throwing, so the activity has to null-check
    // rl_person, rl_property, the person and tenancy text views, and the property address and
    // details views.
    target.rl_person = Utils.findOptionalViewAsType(source, R.id.rl_person, "field 'rl_person'", RelativeLayout.class);
    target.rl_property = Utils.findOptionalViewAsType(source, R.id.rl_property, "field 'rl_property'", RelativeLayout.class);
    target.txt_people_name = Utils.findOptionalViewAsType(source, R.id.txt_people_name, "field 'txt_people_name'", UICustomTextView.class);
    target.txt_person_tenancy_details = Utils.findOptionalViewAsType(source, R.id.txt_person_tenancy_details, "field 'txt_person_tenancy_details'", TextView.class);
    target.txt_task_id_unique_key = Utils.findRequiredViewAsType(source, R.id.txt_task_id_unique_key, "field 'txt_task_id_unique_key'", UICustomTextView.class);
    target.txt_task_name = Utils.findRequiredViewAsType(source, R.id.txt_task_name, "field 'txt_task_name'", UICustomTextView.class);
    target.txt_created = Utils.findRequiredViewAsType(source, R.id.txt_created, "field 'txt_created'", TextView.class);
    // The field name and the view id differ here: txt_due is bound to R.id.txt_due_date, and the
    // quoted text names the field rather than the id.
    target.txt_due = Utils.findRequiredViewAsType(source, R.id.txt_due_date, "field 'txt_due'", TextView.class);
    target.txt_property_address = Utils.findOptionalViewAsType(source, R.id.txt_property_address, "field 'txt_property_address'", UICustomTextView.class);
    target.txt_property_details = Utils.findOptionalViewAsType(source, R.id.txt_property_details, "field 'txt_property_details'", TextView.class);
    target.img_property = Utils.findRequiredViewAsType(source, R.id.img_property, "field 'img_property'", ImageView.class);
    target.img_gender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'img_gender'", ImageView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.taskDescription, "field 'txt_description'", TextView.class);
    target.txt_appointmentDate = Utils.findRequiredViewAsType(source, R.id.appointmentDateTime, "field 'txt_appointmentDate'", TextView.class);
    // view_color is kept as a plain View with no cast, so any view type with this id is accepted.
    target.view_color = Utils.findRequiredView(source, R.id.view_color, "field 'view_color'");
    target.txt_processed_status = Utils.findRequiredViewAsType(source, R.id.processedStatus, "field 'txt_processed_status'", TextView.class);
    target.img_suspended = Utils.findRequiredViewAsType(source, R.id.img_suspended, "field 'img_suspended'", ImageView.class);
    target.txt_linked_task = Utils.findRequiredViewAsType(source, R.id.txt_linked_task, "field 'txt_linked_task'", UICustomTextView.class);
  }

  @Override
  public void unbind() {
    AgileTaskDetailsActivity target = this.target;
    // Guards against a double unbind: after the first call target is null and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listForms = null;
    target.txt_completed = null;
    target.rl_person = null;
    target.rl_property = null;
    target.txt_people_name = null;
    target.txt_person_tenancy_details = null;
    target.txt_task_id_unique_key = null;
    target.txt_task_name = null;
    target.txt_created = null;
    target.txt_due = null;
    target.txt_property_address = null;
    target.txt_property_details = null;
    target.img_property = null;
    target.img_gender = null;
    target.txt_description = null;
    target.txt_appointmentDate = null;
    target.view_color = null;
    target.txt_processed_status = null;
    target.img_suspended = null;
    target.txt_linked_task = null;

    // The base class clears its own fields last, after every field of this screen has been
    // released.
    super.unbind();
  }
}
