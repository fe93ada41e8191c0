/*
 * Connects RepairDetailsActivity's annotated TextView fields to views in a given view tree and
 * later releases them. The constructor runs the base binding first, keeps the activity, then looks
 * up each field's view by id. unbind clears this class's fields before handing over to the base
 * unbind, so binding and unbinding must each happen once, in that order.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.repairs;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity_ViewBinding;

public class RepairDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    private RepairDetailsActivity target;

    /**
     * Uses the activity window's decor view as the root, so each id is searched across the whole
     * window.
     */
    public RepairDetailsActivity_ViewBinding(RepairDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairDetailsActivity_ViewBinding(RepairDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup finds the id under source and casts it to TextView; a missing view or one of
        // another type throws IllegalStateException naming the field by the quoted text, so a
        // layout lacking any of these ids fails at binding time rather than later.
        target.txt_header_repair_text = Utils.findRequiredViewAsType(source, R.id.header_repair_text, "field 'txt_header_repair_text'", TextView.class);
        target.txt_repair_job_number = Utils.findRequiredViewAsType(source, R.id.txt_repair_job_number, "field 'txt_repair_job_number'", TextView.class);
        target.txt_repair_job_status = Utils.findRequiredViewAsType(source, R.id.txt_repair_job_status, "field 'txt_repair_job_status'", TextView.class);
        target.txt_repair_reported = Utils.findRequiredViewAsType(source, R.id.txt_repair_reported, "field 'txt_repair_reported'", TextView.class);
        target.txt_repair_expected = Utils.findRequiredViewAsType(source, R.id.txt_repair_expected, "field 'txt_repair_expected'", TextView.class);
        target.txt_repair_appointment = Utils.findRequiredViewAsType(source, R.id.txt_repair_appointment, "field 'txt_repair_appointment'", TextView.class);
        target.txt_repair_completed = Utils.findRequiredViewAsType(source, R.id.txt_repair_completed, "field 'txt_repair_completed'", TextView.class);
        target.txt_repair_details_description = Utils.findRequiredViewAsType(source, R.id.txt_repair_details_description, "field 'txt_repair_details_description'", TextView.class);
        target.txt_repair_short_description = Utils.findRequiredViewAsType(source, R.id.txt_repair_short_description, "field 'txt_repair_short_description'", TextView.class);
        target.txt_repair_status_desc = Utils.findRequiredViewAsType(source, R.id.txt_repair_status_desc, "field 'txt_repair_status_desc'", TextView.class);
        target.txt_repair_contractor = Utils.findRequiredViewAsType(source, R.id.txt_repair_contractor, "field 'txt_repair_contractor'", TextView.class);
        // The field name is quoted as declared so the error text matches the actual field.
        target.getTxt_repair_contractor_contact = Utils.findRequiredViewAsType(source, R.id.txt_repair_contractor_contact, "field 'getTxt_repair_contractor_contact'", TextView.class);
        target.txt_repair_address = Utils.findRequiredViewAsType(source, R.id.txt_repair_address, "field 'txt_repair_address'", TextView.class);
        target.txt_repair_telephone = Utils.findRequiredViewAsType(source, R.id.txt_repair_telephone, "field 'txt_repair_telephone'", TextView.class);
        target.txt_repair_email = Utils.findRequiredViewAsType(source, R.id.txt_repair_email, "field 'txt_repair_email'", TextView.class);
        target.txt_repair_access = Utils.findRequiredViewAsType(source, R.id.txt_repair_access, "field 'txt_repair_access'", TextView.class);
        target.txt_repair_reported_by = Utils.findRequiredViewAsType(source, R.id.txt_repair_reported_by, "field 'txt_repair_reported_by'", TextView.class);
        target.txt_repair_contact = Utils.findRequiredViewAsType(source, R.id.txt_repair_contact, "field 'txt_repair_contact'", TextView.class);
        target.txt_repair_location = Utils.findRequiredViewAsType(source, R.id.txt_repair_location, "field 'txt_repair_location'", TextView.class);
        target.txt_repair_location_text = Utils.findRequiredViewAsType(source, R.id.txt_repair_location_text, "field 'txt_repair_location_text'", TextView.class);
        target.txt_repair_trade = Utils.findRequiredViewAsType(source, R.id.txt_repair_trade, "field 'txt_repair_trade'", TextView.class);
        target.txt_repair_expense = Utils.findRequiredViewAsType(source, R.id.txt_repair_expense, "field 'txt_repair_expense'", TextView.class);
        target.txt_repair_priority = Utils.findRequiredViewAsType(source, R.id.txt_repair_priority, "field 'txt_repair_priority'", TextView.class);
        target.txt_repair_total_sor = Utils.findRequiredViewAsType(source, R.id.txt_repair_total_sor, "field 'txt_repair_total_sor'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target cleared first, so a second call hits the
        // null check and throws instead of clearing the fields again.
        RepairDetailsActivity target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling each field drops the activity's references to these views once binding ends.
        target.txt_header_repair_text = null;
        target.txt_repair_job_number = null;
        target.txt_repair_job_status = null;
        target.txt_repair_reported = null;
        target.txt_repair_expected = null;
        target.txt_repair_appointment = null;
        target.txt_repair_completed = null;
        target.txt_repair_details_description = null;
        target.txt_repair_short_description = null;
        target.txt_repair_status_desc = null;
        target.txt_repair_contractor = null;
        target.getTxt_repair_contractor_contact = null;
        target.txt_repair_address = null;
        target.txt_repair_telephone = null;
        target.txt_repair_email = null;
        target.txt_repair_access = null;
        target.txt_repair_reported_by = null;
        target.txt_repair_contact = null;
        target.txt_repair_location = null;
        target.txt_repair_location_text = null;
        target.txt_repair_trade = null;
        target.txt_repair_expense = null;
        target.txt_repair_priority = null;
        target.txt_repair_total_sor = null;

        // The base unbind runs last, after this class's fields are cleared, mirroring the
        // constructor, which ran the base binding first.
        super.unbind();
    }
}
