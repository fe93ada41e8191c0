/*
 * Shows the full record of one repair job passed in the launching intent under the key "repair".
 * onCreate sets the layout and toolbar, then copies the job's summary and contractor values into
 * the TextView fields, which RepairDetailsActivity_ViewBinding fills. When the job has extended
 * details, it reveals the access, extended, type, SOR and notes sections and builds their table
 * rows in code, two rows per SOR item and two per note. The screen density read early in onCreate
 * turns the fixed dp paddings into pixels for those rows.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.repairs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobNote;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobSorItem;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class RepairDetailsActivity extends BaseActivity {

    /**
     * Screen density scale (e.g. 2.0 on a 320 dpi screen), held statically and set again on each
     * onCreate before the paddings below are derived from it.
     */
    private static float density;
    /**
     * Job read from the intent extras; it stays null when the "repair" key is absent, and then
     * onCreate leaves every view as the layout defines it.
     */
    private Repairs selectedRepair = null;

    @BindView(R.id.header_repair_text)
    TextView txt_header_repair_text;

    @BindView(R.id.txt_repair_job_number)
    TextView txt_repair_job_number;

    @BindView(R.id.txt_repair_job_status)
    TextView txt_repair_job_status;

    @BindView(R.id.txt_repair_reported)
    TextView txt_repair_reported;

    @BindView(R.id.txt_repair_expected)
    TextView txt_repair_expected;

    @BindView(R.id.txt_repair_appointment)
    TextView txt_repair_appointment;

    @BindView(R.id.txt_repair_completed)
    TextView txt_repair_completed;

    @BindView(R.id.txt_repair_details_description)
    TextView txt_repair_details_description;

    @BindView(R.id.txt_repair_short_description)
    TextView txt_repair_short_description;

    @BindView(R.id.txt_repair_status_desc)
    TextView txt_repair_status_desc;

    @BindView(R.id.txt_repair_contractor)
    TextView txt_repair_contractor;

    /**
     * Holds the contractor contact name on its own, which also appears in brackets in
     * txt_repair_contractor.
     */
    @BindView(R.id.txt_repair_contractor_contact)
    TextView getTxt_repair_contractor_contact;

    @BindView(R.id.txt_repair_address)
    TextView txt_repair_address;

    @BindView(R.id.txt_repair_telephone)
    TextView txt_repair_telephone;

    @BindView(R.id.txt_repair_email)
    TextView txt_repair_email;

    @BindView(R.id.txt_repair_access)
    TextView txt_repair_access;

    @BindView(R.id.txt_repair_reported_by)
    TextView txt_repair_reported_by;

    @BindView(R.id.txt_repair_contact)
    TextView txt_repair_contact;

    @BindView(R.id.txt_repair_location)
    TextView txt_repair_location;

    @BindView(R.id.txt_repair_location_text)
    TextView txt_repair_location_text;

    @BindView(R.id.txt_repair_trade)
    TextView txt_repair_trade;

    @BindView(R.id.txt_repair_expense)
    TextView txt_repair_expense;

    @BindView(R.id.txt_repair_priority)
    TextView txt_repair_priority;

    @BindView(R.id.txt_repair_total_sor)
    TextView txt_repair_total_sor;

    /**
     * setContentView must come before the findViewById lookups so they find the inflated views,
     * and density must be set before the padding sizes are computed further down.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(R.layout.repair_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        density = getResources().getDisplayMetrics().density;

        setupToolbar(toolbar);
        ImageView icon = (ImageView) findViewById(R.id.header_repair_icon);
        LinearLayout access_info = (LinearLayout) findViewById(R.id.ll_repair_access);
        LinearLayout extended_info = (LinearLayout) findViewById(R.id.ll_repair_extended);
        LinearLayout type_info = (LinearLayout) findViewById(R.id.ll_repair_type);
        LinearLayout sors_info = (LinearLayout) findViewById(R.id.ll_repair_sors);
        LinearLayout notes_info = (LinearLayout) findViewById(R.id.ll_repair_notes);

        // Get intent and parameters from it
        Bundle bundle = getIntent().getExtras();
        // The extra is cast to Repairs, so a value of another type stored under "repair" makes the
        // cast throw ClassCastException.
        if (bundle.containsKey("repair")) {
            selectedRepair = (Repairs) bundle.get("repair");
        }

        if (selectedRepair != null) {
            // Completed picks the header: a tick icon with the completed-job label, otherwise the
            // repairs icon and label.
            if (Boolean.valueOf(selectedRepair.Completed)) {
                icon.setBackgroundResource(R.drawable.tick);
                txt_header_repair_text.setText(getString(R.string.lbl_completed_job));
            } else {
                icon.setBackgroundResource(R.drawable.repairs);
                txt_header_repair_text.setText(getString(R.string.lbl_repairs));
            }

            txt_repair_job_number.setText(selectedRepair.JobNo);
            txt_repair_job_status.setText(selectedRepair.JobStatus);
            // Each date goes through Utils.validateDate before display rather than being shown as
            // stored.
            txt_repair_reported.setText(Utils.validateDate(selectedRepair.DateLogged));
            txt_repair_expected.setText(Utils.validateDate(selectedRepair.TargetDate));
            txt_repair_appointment.setText(Utils.validateDate(selectedRepair.AppointmentDate));
            txt_repair_completed.setText(Utils.validateDate(selectedRepair.DateCompleted));
            txt_repair_details_description.setText(selectedRepair.ShortDescription);
            txt_repair_status_desc.setText(selectedRepair.JobStatusDescription);
            // Contractor and contact name are joined by positional arguments, e.g. contractor A
            // and contact B give "A (B)".
            txt_repair_contractor.setText(String.format("%1$s (%2$s)", selectedRepair.Contractor, selectedRepair.ContractorContactName));
            getTxt_repair_contractor_contact.setText(selectedRepair.ContractorContactName);
            // Address line one and postcode are joined with one space, e.g. "A" and "B" give "A
            // B".
            txt_repair_address.setText(String.format("%s %s", selectedRepair.ContractorAddress1, selectedRepair.ContractorPostcode));
            txt_repair_telephone.setText(selectedRepair.ContractorTelNo);
            txt_repair_email.setText(selectedRepair.ContractorEmail);


            /* Extended Details */
            if (selectedRepair.HasExtendedDetails) {
                access_info.setVisibility(View.VISIBLE);
                txt_repair_access.setText(selectedRepair.Access);
                txt_repair_reported_by.setText(selectedRepair.ReportedBy);
                txt_repair_contact.setText(selectedRepair.ContactTel);

                extended_info.setVisibility(View.VISIBLE);
                // The short description is written here as well, into the extended section's own
                // view, in addition to the summary view above.
                txt_repair_short_description.setText(selectedRepair.ShortDescription);
                txt_repair_location.setText(selectedRepair.Location);
                txt_repair_location_text.setText(selectedRepair.ExtendedText);

                type_info.setVisibility(View.VISIBLE);
                txt_repair_trade.setText(selectedRepair.TradeDescription);
                txt_repair_expense.setText(selectedRepair.ExpenseDescription);
                txt_repair_priority.setText(selectedRepair.PriorityDescription);
                txt_repair_total_sor.setText(String.valueOf(selectedRepair.TotalValue));

                TableLayout tableLayout = (TableLayout) findViewById(R.id.table_ll_sors);

                // Dimension resources come back in pixels and are cast to int; the paddings are dp
                // values scaled by density and truncated, e.g. at density 2.0 padding_10 is 20 px,
                // padding_20 is 40 px and padding_30 is 60 px, while at density 1.33 padding_10 is
                // 13 px.
                final int width = (int) getResources().getDimension(R.dimen.repairs_table_row_sor_details_width);
                final int order_width = (int) getResources().getDimension(R.dimen.repairs_table_row_order_lbl_width);
                final int padding_10 = (int) (10 * density);
                final int padding_20 = (int) (20 * density);
                final int padding_30 = (int) (30 * density);
                // One row LayoutParams instance is set on every row built below; param gives a
                // fixed width with zero weight and goes on the last cell of each SOR order row and
                // each note header row.
                TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);

                TableRow.LayoutParams param = new TableRow.LayoutParams(width, TableRow.LayoutParams.WRAP_CONTENT, 0.0f);

                TableLayout tableLayout_notes = (TableLayout) findViewById(R.id.table_ll_notes);

                // When the list is empty the SOR section is left as laid out; otherwise each item
                // adds two rows to table_ll_sors.
                if (selectedRepair.getRepairJobSorItemList().size() > 0) {
                    sors_info.setVisibility(View.VISIBLE);

                    // Row one holds the code and the description, each spanning two columns, so
                    // together they take the same four columns as the order label, order value,
                    // claim label and claim value cells of row two.
                    for (RepairJobSorItem item : selectedRepair.getRepairJobSorItemList()) {
                        final TableRow tableRow = new TableRow(this);
                        tableRow.setLayoutParams(tableRowParams);
                        // Top padding on the first row and bottom padding on the second row space
                        // each item from the next.
                        tableRow.setPadding(0, padding_10, 0, 0);

                        // Adding column 1 - SOR Code
                        UICustomTextView column_1 = new UICustomTextView(this, true);
                        TableRow.LayoutParams col_1Params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);

                        col_1Params.span = 2;
                        column_1.setLayoutParams(col_1Params);
                        column_1.setPadding(0, 0, padding_10, 0);
                        // The code is right-aligned with right padding so it sits against its
                        // description.
                        column_1.setGravity(Gravity.END);

                        column_1.setText(item.getSORCode());

                        // Adding column 2 - SOR Description
                        UICustomTextView column_2 = new UICustomTextView(this, true);
                        TableRow.LayoutParams col_2Params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);

                        col_2Params.span = 2;
                        column_2.setLayoutParams(col_2Params);

                        column_2.setText(item.getSORDescription());

                        final TableRow tableRow_extra = new TableRow(this);
                        tableRow_extra.setLayoutParams(tableRowParams);
                        tableRow_extra.setPadding(0, 0, 0, padding_20);

                        // Adding column 4 - Order title
                        UICustomTextView column_4 = new UICustomTextView(this);
                        // The order label takes the fixed order_width column so the labels line up
                        // across items.
                        column_4.setLayoutParams(new TableRow.LayoutParams(order_width, TableRow.LayoutParams.WRAP_CONTENT, 0.0f));

                        column_4.setGravity(Gravity.END);
                        column_4.setText(getString(R.string.lbl_order));

                        // Adding column 5 - Order value
                        UICustomTextView column_5 = new UICustomTextView(this, true);

                        column_5.setPadding(padding_10, 0, padding_10, 0);
                        column_5.setText(String.valueOf(item.getOrder()));

                        // Adding column 6 - Claim title
                        UICustomTextView column_6 = new UICustomTextView(this);

                        column_6.setText(getString(R.string.lbl_claim));

                        // Adding column 7 - Claim value
                        UICustomTextView column_7 = new UICustomTextView(this, true);
                        column_7.setLayoutParams(param);

                        column_7.setPadding(padding_10, 0, padding_10, 0);
                        column_7.setText(String.valueOf(item.getClaim()));

                        // Cells are added in column order, and row one goes into the table before
                        // row two so each item reads top to bottom.
                        tableRow.addView(column_1);
                        tableRow.addView(column_2);
                        tableLayout.addView(tableRow);

                        tableRow_extra.addView(column_4);
                        tableRow_extra.addView(column_5);
                        tableRow_extra.addView(column_6);
                        tableRow_extra.addView(column_7);
                        tableLayout.addView(tableRow_extra);
                    }
                }

                // Each note likewise adds two rows to table_ll_notes: a four-cell header and a row
                // with the note text.
                if (selectedRepair.getRepairJobNoteList().size() > 0) {
                    notes_info.setVisibility(View.VISIBLE);

                    for (RepairJobNote item : selectedRepair.getRepairJobNoteList()) {
                        final TableRow tableRow = new TableRow(this);
                        tableRow.setLayoutParams(tableRowParams);
                        tableRow.setPadding(0, 0, 0, padding_10);

                        // Adding column 1 - Status title
                        UICustomTextView column_1 = new UICustomTextView(this);
                        column_1.setLayoutParams(new TableRow.LayoutParams(order_width, TableRow.LayoutParams.WRAP_CONTENT, 0.0f));

                        column_1.setGravity(Gravity.END);
                        // Label cells take the primary colour so they stand apart from the values
                        // beside them.
                        column_1.setTextColor(ContextCompat.getColor(this, R.color.primaryColor));
                        column_1.setText(R.string.lbl_status);

                        // Adding column 2 - Status value
                        UICustomTextView column_2 = new UICustomTextView(this, true);

                        column_2.setPadding(padding_10, 0, padding_10, 0);
                        column_2.setText(item.getStatus());

                        // Adding column 3 - Note Created By title
                        UICustomTextView column_3 = new UICustomTextView(this);

                        column_3.setTextColor(ContextCompat.getColor(this, R.color.primaryColor));
                        column_3.setText(getString(R.string.lbl_created_by));

                        // Adding column 4 - Note Created By value
                        UICustomTextView column_4 = new UICustomTextView(this, true);
                        column_4.setLayoutParams(param);

                        column_4.setPadding(padding_10, 0, padding_10, 0);
                        // Creator and date are combined, e.g. creator A and date B give "A, on B".
                        column_4.setText(String.format("%1$s, on %2$s", item.getCreatedBy(), item.getCreatedDate()));

                        final TableRow tableRow_extra = new TableRow(this);
                        tableRow_extra.setLayoutParams(tableRowParams);
                        tableRow_extra.setPadding(0, 0, 0, padding_30);

                        // Adding column 5 - Note text
                        UICustomTextView column_5 = new UICustomTextView(this, true);

                        TableRow.LayoutParams col_5Params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);

                        // The note text spans all four header columns and is indented by the left
                        // margin resource, so it fills the width under the header instead of one
                        // cell.
                        col_5Params.span = 4;
                        final int left_margin = (int) getResources().getDimension(R.dimen.repairs_table_row_left_margin);
                        col_5Params.setMargins(left_margin, 0, 0, 0);
                        column_5.setLayoutParams(col_5Params);

                        column_5.setText(item.getText());

                        tableRow.addView(column_1);
                        tableRow.addView(column_2);
                        tableRow.addView(column_3);
                        tableRow.addView(column_4);
                        tableLayout_notes.addView(tableRow);

                        tableRow_extra.addView(column_5);
                        tableLayout_notes.addView(tableRow_extra);
                    }
                }
            }
        }
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets the title on the inherited actionBar, installs the toolbar as the support action bar,
     * then shows the up arrow; the null check covers the case where no support action bar is
     * available.
     */
    private void setupToolbar(final Toolbar toolbar) {
        actionBar.setTitle(getResources().getString(R.string.lbl_repairs_header));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
