package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import uk.co.pelteza.mobile.documobile.view.FormViewPager;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinePageIndicator;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

import androidx.annotation.UiThread;


import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;

/**
 * Binds the @BindView fields of FormActivity, as ButterKnife.bind looks this class up by name.
 */
public class FormActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FormActivity target;

  @UiThread
  public FormActivity_ViewBinding(FormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormActivity_ViewBinding(FormActivity target, View source) {
    super(target, source);

    this.target = target;

    target.img_pagination_right = Utils.findRequiredViewAsType(source, R.id.img_pagination_right, "field 'img_pagination_right'", ImageView.class);
    target.img_pagination_left = Utils.findRequiredViewAsType(source, R.id.img_pagination_left, "field 'img_pagination_left'", ImageView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", FormViewPager.class);
    target.txt_form_page = Utils.findRequiredViewAsType(source, R.id.txt_form_page, "field 'txt_form_page'", UICustomTextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", UICustomLinePageIndicator.class);
    target.txt_form_name = Utils.findRequiredViewAsType(source, R.id.txt_form_name, "field 'txt_form_name'", UICustomTextView.class);
    target.txt_created = Utils.findRequiredViewAsType(source, R.id.txt_created, "field 'txt_created'", TextView.class);
    target.txt_due_date = Utils.findRequiredViewAsType(source, R.id.txt_due_date, "field 'txt_due_date'", TextView.class);
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    target.task_status_bar = Utils.findRequiredViewAsType(source, R.id.task_status_bar, "field 'task_status_bar'", LinearLayout.class);
    target.txt_processed_status = Utils.findRequiredViewAsType(source, R.id.processedStatus, "field 'txt_processed_status'", TextView.class);
    target.txt_task_id_unique_key = Utils.findRequiredViewAsType(source, R.id.txt_task_id_unique_key, "field 'txt_task_id_unique_key'", UICustomTextView.class);
    target.txt_form_description = Utils.findRequiredViewAsType(source, R.id.txt_form_description, "field 'txt_form_description'", TextView.class);
    target.rl_person = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rl_person'", RelativeLayout.class);
    target.img_gender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'img_gender'", ImageView.class);
    target.txt_person_tenancy_details = Utils.findRequiredViewAsType(source, R.id.txt_person_tenancy_details, "field 'txt_person_tenancy_details'", TextView.class);
    target.txt_people_name = Utils.findRequiredViewAsType(source, R.id.txt_people_name, "field 'txt_people_name'", UICustomTextView.class);
    target.rl_property = Utils.findRequiredViewAsType(source, R.id.rl_property, "field 'rl_property'", RelativeLayout.class);
    target.txt_property_address = Utils.findRequiredViewAsType(source, R.id.txt_property_address, "field 'txt_property_address'", UICustomTextView.class);
    target.img_property = Utils.findRequiredViewAsType(source, R.id.img_property, "field 'img_property'", ImageView.class);
    target.txt_property_details = Utils.findRequiredViewAsType(source, R.id.txt_property_details, "field 'txt_property_details'", TextView.class);
    target.ln_linked_task = Utils.findRequiredViewAsType(source, R.id.ln_linked_task, "field 'ln_linked_task'", LinearLayout.class);
    target.txt_linked_task = Utils.findRequiredViewAsType(source, R.id.txt_linked_task, "field 'txt_linked_task'", UICustomTextView.class);
    target.txt_task_name = Utils.findRequiredViewAsType(source, R.id.txt_task_name, "field 'txt_task_name'", UICustomTextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.taskDescription, "field 'txt_description'", TextView.class);
    target.txt_appointmentDate = Utils.findRequiredViewAsType(source, R.id.appointmentDateTime, "field 'txt_appointmentDate'", TextView.class);
    target.view_color = Utils.findRequiredViewAsType(source, R.id.view_color, "field 'view_color'", View.class);
    target.txt_form_property = Utils.findRequiredViewAsType(source, R.id.txt_form_property, "field 'txt_form_property'", TextView.class);
    target.txt_form_person = Utils.findRequiredViewAsType(source, R.id.txt_form_person, "field 'txt_form_person'", TextView.class);
    target.txt_form_created = Utils.findRequiredViewAsType(source, R.id.txt_form_created, "field 'txt_form_created'", TextView.class);
    target.img_suspended = Utils.findRequiredViewAsType(source, R.id.img_suspended, "field 'img_suspended'", ImageView.class);
  }

  @Override
  public void unbind() {
    FormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pagination_right = null;
    target.img_pagination_left = null;
    target.mPager = null;
    target.txt_form_page = null;
    target.mIndicator = null;
    target.txt_form_name = null;
    target.txt_created = null;
    target.txt_due_date = null;
    target.txt_version = null;
    target.task_status_bar = null;
    target.txt_processed_status = null;
    target.txt_task_id_unique_key = null;
    target.txt_form_description = null;
    target.rl_person = null;
    target.img_gender = null;
    target.txt_person_tenancy_details = null;
    target.txt_people_name = null;
    target.rl_property = null;
    target.txt_property_address = null;
    target.img_property = null;
    target.txt_property_details = null;
    target.ln_linked_task = null;
    target.txt_linked_task = null;
    target.txt_task_name = null;
    target.txt_description = null;
    target.txt_appointmentDate = null;
    target.view_color = null;
    target.txt_form_property = null;
    target.txt_form_person = null;
    target.txt_form_created = null;
    target.img_suspended = null;

    super.unbind();
  }
}
