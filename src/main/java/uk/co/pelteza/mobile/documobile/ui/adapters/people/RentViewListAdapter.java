/*
 * Feeds an Android expandable list of a tenant's rent data, with one group per section header
 * chosen by the current Tab and one child row per Rent item. The constructor stores its inputs and
 * calls setUpData. setUpData sorts the given Rent objects into per-section lists by subclass,
 * stamps each with a numeric row type, and adds placeholder and footer rows, then maps each header
 * to its list in expandableListDetails. getChildView reads the stamped type to pick a layout,
 * caches the row's views in a ViewHolderItem, fills them, and then hides and relabels summary
 * fields from the configuration. Arrangement rows set shared flags that the add-arrangement footer
 * reads for its visibility.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.people;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.ConfigString;
import uk.co.pelteza.mobile.documobile.data.model.configuration.HiddenFields;
import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentArrangement;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentArrears;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentBalance;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentBenefit;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentCharge;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentStatement;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent.ArrearsArrangementActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent.ViewRentsActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.fragments.people.ChargesFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.people.SummaryFragment;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * Row type codes used throughout are -1 for the add-arrangement footer, 1 charge, 2 benefit, 3
 * balance, 4 arrears, 5 arrangement, 8 empty placeholder, 9 statement and 10 summary. setUpData
 * assigns them, and getChildView switches on them in both its inflate step and its bind step, so a
 * new code needs a case in each.
 */
public class RentViewListAdapter extends BaseExpandableListAdapter {

    /**
     * Read once in the constructor. It supplies the currency code, the rent-arrangements flag, and
     * the strings and hidden fields that setUpData copies into configStrings and hiddenFields.
     */
    private final Config config;
    private final ArrayList<Rent> mRentDetails;
    /**
     * Per-section child lists filled by setUpData. Each is final and is stored under its header in
     * expandableListDetails, which getChildView and the count methods read.
     */
    private final ArrayList<Rent> tenancyDetailsList = new ArrayList<>();
    private final ArrayList<Rent> accoutnSummaryList = new ArrayList<>();
    private final ArrayList<Rent> accountBalancesList = new ArrayList<>();
    private final ArrayList<Rent> chargesList = new ArrayList<>();
    private final ArrayList<Rent> benefitsList = new ArrayList<>();
    private final ArrayList<Rent> statmentsList = new ArrayList<>();
    private final ArrayList<Rent> balancesList = new ArrayList<>();
    private final ArrayList<Rent> arrearsList = new ArrayList<>();
    private final ArrayList<Rent> arrangementsList = new ArrayList<>();
    private final List<ConfigString> configStrings = new ArrayList<>();
    private final List<HiddenFields> hiddenFields = new ArrayList<>();
    /**
     * Group headers for the current tab, in display order. Group positions index into this list,
     * and its strings are both the keys of expandableListDetails and the values compared with each
     * Rent's category.
     */
    private final ArrayList<String> headers = new ArrayList<>();
    private final ArrayList<Rent> finalList = new ArrayList<>();
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Read by the add-arrangement footer's click handler, which uses element 0 as the tenancy
     * reference and element 1 as the tenancy balance, so it needs at least two elements whenever
     * that footer can be tapped.
     */
    private final String[] mTenancyDetails;
    private final boolean mCanModifyRentArrangments;
    private final RentDetails summaryDetails;
    private final String currencyCode;
    private final String subAccountSelected;
    /**
     * Compared with the literal "Consolidated", which switches statements to the consolidated
     * running balance and hides the add-arrangement footer. It is dereferenced in getChildView, so
     * it must not be null.
     */
    private final String optionSelected;
    private static final String TENANCY_DETAILS = "Tenancy Details";
    private static final String ACCOUNT_SUMMARY = "Account Summary";
    private static final String ACCOUNT_BALANCE = "Account Balance";
    private static final String CHARGES_HEADER = "Charges";
    private static final String BENEFITS_HEADER = "Benefits";
    private static final String STATEMENTS_HEADER = "Statements";
    private static final String BALANCES_HEADER = "Balances";
    private static final String ARREARS_HEADER = "Arrears";
    private static final String ARRANGEMENTS_HEADER = "Arrangements";
    /**
     * Flags written while arrangement rows are bound, and read by the footer's visibility test and
     * the arrangement click handler. arrangementsPresent is reset by setUpData, while
     * arrearsArrangementBroken is only ever set to true.
     */
    private boolean arrearsArrangementBroken = false;
    private boolean arrangementsPresent = false;
    /**
     * Holds all nine section lists whatever the tab, but only the keys present in headers are ever
     * looked up.
     */
    private final HashMap<String, ArrayList<Rent>> expandableListDetails = new HashMap<>();
    /**
     * Chooses which headers setUpData builds; it is set by the constructor and not changed
     * afterwards.
     */
    private Tab mCurrentTab = null;

    /**
     * setUpData runs last because it reads mCurrentTab and config, both assigned above. The
     * currency symbol is resolved once here for the arrangement labels, while displayNewCurrency
     * looks it up again on each call.
     */
    public RentViewListAdapter(Context context, Tab tab, ArrayList<Rent> rentDetails, String[] tenancyDetails, boolean canModifyRentArrangments, RentDetails summaryDetails, String subAccountSelected, String optionSelected) {
        this.mContext = context;
        this.mRentDetails = rentDetails;
        this.mTenancyDetails = tenancyDetails;
        this.mCanModifyRentArrangments = canModifyRentArrangments;
        this.mCurrentTab = tab;
        this.config = Shared.getConfigurationDetails(this.mContext);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.summaryDetails = summaryDetails;
        currencyCode = Shared.getCurrencySymbol(this.config.currencyCode);
        this.subAccountSelected = subAccountSelected;
        this.optionSelected = optionSelected;
        this.setUpData(rentDetails);
    }

    /**
     * Only items whose category equals one of the current tab's headers are kept, and each kept
     * item's type is set on the caller's own object. When rentDetails is null, each summary header
     * instead gets one type-10 row, which is filled later from summaryDetails. Only headers and
     * finalList are cleared here, so the section lists keep any rows from an earlier call.
     */
    public void setUpData(ArrayList<Rent> rentDetails) {
        // Config strings and hidden fields are appended on each call. setHiddenFields and
        // setCustomLabels scan these copies rather than the configuration itself.
        if (this.config.strings != null) {
            configStrings.addAll(this.config.strings);
        }

        if (this.config.hidden_fields != null) {
            hiddenFields.addAll(this.config.hidden_fields);
        }

        headers.clear();

        // The ARREARS tab always shows Arrears and adds Arrangements only when the configuration
        // enables rent arrangements. That flag therefore also decides whether the add-arrangement
        // footer can appear at all.
        switch (mCurrentTab) {
            case SUMMARY:
                headers.add(TENANCY_DETAILS);
                headers.add(ACCOUNT_SUMMARY);
                headers.add(ACCOUNT_BALANCE);
                break;
            case CHARGES:
                headers.add(CHARGES_HEADER);
                headers.add(BENEFITS_HEADER);
                break;
            case BALANCES:
                headers.add(STATEMENTS_HEADER);
                headers.add(BALANCES_HEADER);
                break;
            case ARREARS:
                headers.add(ARREARS_HEADER);
                if (config != null && Boolean.valueOf(this.config.rentArrangementsEnabled)) {
                    headers.add(ARRANGEMENTS_HEADER);
                }
                break;
        }

        // Reset before the scan so the flag reflects only arrangements found in this call; it then
        // decides whether the arrangements placeholder is added.
        arrangementsPresent = false;

        if (finalList.size() > 0) {
            finalList.clear();
        }


        for (int i = 0; i < headers.size(); i++) {

            if (rentDetails != null) {

                // Each header is compared with every item, so an item is sorted under the header
                // whose text equals its category. The instanceof chain picks the list, and an item
                // that matches a header but none of these subclasses is dropped.
                for (int j = 0; j < rentDetails.size(); j++) {
                    if (headers.get(i).equals(rentDetails.get(j).getCategory())) {
                        Rent rent = rentDetails.get(j);

                        if (rent instanceof RentCharge) {

                            rent.setType(1);
                            chargesList.add(rent);

                        } else if (rent instanceof RentBenefit) {

                            rent.setType(2);
                            benefitsList.add(rent);

                        } else if (rent instanceof RentStatement) {

                            rent.setType(9);
                            statmentsList.add(rent);
                        } else if (rent instanceof RentBalance) {

                            rent.setType(3);
                            balancesList.add(rent);
                        } else if (rent instanceof RentArrears) {

                            rent.setType(4);
                            arrearsList.add(rent);
                        } else if (rent instanceof RentArrangement) {

                            rent.setType(5);
                            arrangementsList.add(rent);

                            arrangementsPresent = true;
                        }

                    }

                }

                // Arrangements gets a type -1 footer after its real rows, so the footer is always
                // last in that group. getChildView decides at inflate time whether it is visible.
                if (headers.get(i).equals(ARRANGEMENTS_HEADER)) {
                    //Show a footer to add arrears arrangement
                    Rent addArrangementFooter = new Rent();
                    addArrangementFooter.setType(-1);
                    addArrangementFooter.setCategory(ARRANGEMENTS_HEADER);
                    arrangementsList.add(addArrangementFooter);
                }
            } else {

                // Summary rows carry no data of their own. Their type 10 tells getChildView to
                // inflate a layout chosen by the group header and to fill it from summaryDetails.
                Rent summaryRow = new Rent();
                summaryRow.setCategory("Summary");
                summaryRow.setType(10);
                switch (headers.get(i)) {
                    case TENANCY_DETAILS:
                        tenancyDetailsList.add(summaryRow);
                        break;
                    case ACCOUNT_SUMMARY:
                        accoutnSummaryList.add(summaryRow);
                        break;
                    case ACCOUNT_BALANCE:
                        accountBalancesList.add(summaryRow);
                        break;
                }
            }
        }

        //placeholder row shown for lists without entries
        Rent placeholder = new Rent();
        // The same placeholder object is added to every list that ends up empty. It carries
        // nothing list-specific, and getChildView picks its message from the group header.
        placeholder.setCategory("Empty");
        placeholder.setType(8);

        //only show the charges if there is any to show
        if (chargesList.size() == 0) {
            chargesList.add(placeholder);
        } else {
            //show footer
            RentCharge footer = new RentCharge();
            footer.setFooter(true);
            footer.setType(1);
            chargesList.add(footer);
        }

        if (benefitsList.size() == 0) {
            benefitsList.add(placeholder);
        } else {
            //show footer
            RentBenefit footer = new RentBenefit();
            footer.setFooter(true);
            footer.setType(2);
            benefitsList.add(footer);
        }

        if (statmentsList.size() == 0) {
            statmentsList.add(placeholder);
        }

        if (balancesList.size() == 0) {
            balancesList.add(placeholder);
        }

        if (arrearsList.size() == 0) {
            arrearsList.add(placeholder);
        }


        // Inserted at index 0 so the placeholder sits above the add-arrangement footer. With no
        // arrangements the Arrangements group holds [placeholder, footer]; with two it holds
        // [arrangement, arrangement, footer].
        if (!arrangementsPresent) {
            arrangementsList.add(0, placeholder);
        }


        // Every list is mapped on each call even when its header is not in this tab's headers;
        // getGroupCount and getChildrenCount only reach the ones that are.
        expandableListDetails.put(TENANCY_DETAILS, tenancyDetailsList);
        expandableListDetails.put(ACCOUNT_SUMMARY, accoutnSummaryList);
        expandableListDetails.put(ACCOUNT_BALANCE, accountBalancesList);
        expandableListDetails.put(CHARGES_HEADER, chargesList);
        expandableListDetails.put(BENEFITS_HEADER, benefitsList);
        expandableListDetails.put(STATEMENTS_HEADER, statmentsList);
        expandableListDetails.put(BALANCES_HEADER, balancesList);
        expandableListDetails.put(ARREARS_HEADER, arrearsList);
        expandableListDetails.put(ARRANGEMENTS_HEADER, arrangementsList);
    }

    @Override
    public int getChildTypeCount() {
        // Child type codes run from -1 to 10 and are offset by the group type count.
        return 11;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Returns the row's stamped code. getChildView also keeps this code in
        // ViewHolderItem.typeId to decide whether a recycled view fits the row.
        return expandableListDetails.get(headers.get(groupPosition)).get(childPosition).getType();
    }

    @Override
    public int getGroupTypeCount() {
        return headers.size();
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Every group uses the same header layout, so only group type 0 is returned; the
        // statements variant is switched inside getGroupView instead.
        return 0;
    }

    @Override
    public int getGroupCount() {
        return this.headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.expandableListDetails.get(this.headers.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return this.headers.get(groupPosition);
    }

    @Override
    public Rent getChild(int groupPosition, int childPosition) {
        return this.expandableListDetails.get(this.headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds reports false, so ids shift whenever the lists
        // change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Both header variants live in one inflated layout and are toggled by visibility, so a
        // recycled header view can serve either. Statements uses its own header block with
        // separate arrows, while every other header uses the basic block. The down arrow shows
        // while collapsed and the up arrow while expanded.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_header_row, parent, false);

        TextView headerText = (TextView) convertView.findViewById(R.id.txt_balance_title);
        TextView basicHeaderText = (TextView) convertView.findViewById(R.id.txt_header);

        if ((headers.get(groupPosition)).equals(STATEMENTS_HEADER)) {

            headerText.setText(headers.get(groupPosition));

            convertView.findViewById(R.id.ll_statements_header).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.ll_basic_header).setVisibility(View.GONE);

            convertView.findViewById(R.id.balance_header_down_arrow).setVisibility(isExpanded ? View.GONE : View.VISIBLE);
            convertView.findViewById(R.id.balance_header_up_arrow).setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        } else {
            basicHeaderText.setText(headers.get(groupPosition));

            convertView.findViewById(R.id.ll_statements_header).setVisibility(View.GONE);
            convertView.findViewById(R.id.ll_basic_header).setVisibility(View.VISIBLE);

            convertView.findViewById(R.id.header_down_arrow).setVisibility(isExpanded ? View.GONE : View.VISIBLE);
            convertView.findViewById(R.id.header_up_arrow).setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderItem rentRow = null;

        final Rent currentRow = expandableListDetails.get(headers.get(groupPosition)).get(childPosition);

        // Same code as currentRow.getType(), which the switches below read again.
        final int type = getChildType(groupPosition, childPosition);

        // summary rows (type 10) are never recycled since each header uses its own layout
        if (convertView == null || ((ViewHolderItem) convertView.getTag()).typeId != type || (((ViewHolderItem) convertView.getTag()).typeId == 10)) {

            rentRow = new ViewHolderItem();
            // Stored on the holder so a later call can tell whether this view fits another row's
            // type.
            rentRow.typeId = currentRow.getType();

            switch (currentRow.getType()) {
                case -1: // footer
                    convertView = inflater.inflate(R.layout.list_footer_row, parent, false);
                    rentRow.txt_footer = (TextView) convertView.findViewById(R.id.txt_footer);

                    // Starts a new arrangement. The extras carry the current time as the arrears
                    // date, the selected sub-account and the first two tenancyDetails entries. The
                    // result returns to the hosting Activity under
                    // ViewRentsActivity.ARREARS_ARRANGEMENT, so mContext must be an Activity for
                    // the cast to succeed.
                    convertView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            DateTime dateTime = new DateTime();

                            Intent intent = new Intent(mContext, ArrearsArrangementActivity.class);
                            intent.putExtra("arrearsDate", dateTime);
                            intent.putExtra("subAccount", subAccountSelected);
                            intent.putExtra("tenancyReference", mTenancyDetails[0]);
                            intent.putExtra("tenancyBalance", mTenancyDetails[1]);
                            ((Activity) mContext).startActivityForResult(intent, ViewRentsActivity.ARREARS_ARRANGEMENT);
                        }

                    });

                    // Visibility is set only when the footer view is inflated. The footer shows
                    // when modification is allowed, the option is not Consolidated, and either a
                    // broken arrangement has already been bound or none were found. With one
                    // bound, unbroken arrangement it stays hidden.
                    convertView.setVisibility(mCanModifyRentArrangments && !optionSelected.equals("Consolidated") && (arrearsArrangementBroken || !arrangementsPresent) ? View.VISIBLE : View.GONE);
                    break;
                case 1: // charge
                case 2: // benefit

                    // Charges and benefits share one layout; at bind time each row switches
                    // between its details block and its total block.
                    convertView = inflater.inflate(R.layout.view_rents_row, parent, false);
                    rentRow.ll_charges_details = (LinearLayout) convertView.findViewById(R.id.ll_charges_details);
                    rentRow.ll_charges_footer = (LinearLayout) convertView.findViewById(R.id.ll_charges_footer);
                    rentRow.txt_charge_datetime = (TextView) convertView.findViewById(R.id.datetime);
                    rentRow.txt_type = (TextView) convertView.findViewById(R.id.type);
                    rentRow.txt_description = (TextView) convertView.findViewById(R.id.description);
                    rentRow.txt_price = (TextView) convertView.findViewById(R.id.price);
                    rentRow.txt_total_charges = (TextView) convertView.findViewById(R.id.txt_total_charges);

                    break;
                case 9: // statement

                    convertView = inflater.inflate(R.layout.view_rents_statements_row, parent, false);
                    rentRow.txt_statement_datetime = (TextView) convertView.findViewById(R.id.statement_datetime);
                    rentRow.txt_account_code = (TextView) convertView.findViewById(R.id.accountCode);
                    rentRow.txt_trans_desc = (TextView) convertView.findViewById(R.id.transDesc);
                    rentRow.txt_negative_trans_amount = (TextView) convertView.findViewById(R.id.negativeAmount);
                    rentRow.txt_positive_trans_amount = (TextView) convertView.findViewById(R.id.positiveAmount);
                    rentRow.txt_running_balance = (TextView) convertView.findViewById(R.id.running_balance);
                    break;
                case 3: // balance

                    convertView = inflater.inflate(R.layout.balances_view_row, parent, false);
                    rentRow.txt_datetime = (TextView) convertView.findViewById(R.id.balance_date);
                    rentRow.txt_balance_rent_price = (TextView) convertView.findViewById(R.id.balance_rent_price);
                    rentRow.txt_balance_charge_price = (TextView) convertView.findViewById(R.id.balance_charge_price);
                    rentRow.txt_balance_total = (TextView) convertView.findViewById(R.id.balance_total);
                    rentRow.txt_balance_paid_price = (TextView) convertView.findViewById(R.id.balance_paid_price);
                    rentRow.txt_balance_benefit = (TextView) convertView.findViewById(R.id.balance_benefit);
                    rentRow.rent_row = (TableRow) convertView.findViewById(R.id.rent_row);
                    rentRow.charges_row = (TableRow) convertView.findViewById(R.id.charges_row);
                    rentRow.balance_paid_row = (TableRow) convertView.findViewById(R.id.balance_paid_row);
                    rentRow.balance_benefit_row = (TableRow) convertView.findViewById(R.id.balance_benefit_row);
                    rentRow.neg_adjustment_type_row = (TableRow) convertView.findViewById(R.id.neg_adjustment_type_row);
                    rentRow.pos_adjustment_type_row = (TableRow) convertView.findViewById(R.id.pos_adjustment_type_row);
                    rentRow.txt_neg_adjustment_type = (TextView) convertView.findViewById(R.id.txt_neg_adjustment_type);
                    rentRow.txt_pos_adjustment_type = (TextView) convertView.findViewById(R.id.txt_pos_adjustment_type);
                    rentRow.txt_balance_paid_total = (TextView) convertView.findViewById(R.id.balance_paid_total);
                    rentRow.txt_balance_sum_total = (UICustomTextView) convertView.findViewById(R.id.balance_sum_total);
                    rentRow.balance_charge_layout = (LinearLayout) convertView.findViewById(R.id.balance_layout);
                    rentRow.paid_layout = (LinearLayout) convertView.findViewById(R.id.paid_layout);

                    break;
                case 4: // arrears

                    convertView = inflater.inflate(R.layout.arrears_view_row, parent, false);

                    rentRow.txt_arrears_datetime = (TextView) convertView.findViewById(R.id.arrears_actiondate);
                    rentRow.txt_arrears_type = (TextView) convertView.findViewById(R.id.arrears_type);
                    rentRow.txt_arrears_notes = (TextView) convertView.findViewById(R.id.arrears_notes);
                    rentRow.txt_arrears_code = (TextView) convertView.findViewById(R.id.arrears_code);
                    break;
                case 8: // empty list

                    // One placeholder layout serves several headers, so its text is chosen at bind
                    // time.
                    convertView = inflater.inflate(R.layout.list_empty_warning, parent, false);
                    rentRow.txt_list_empty_warning = (TextView) convertView.findViewById(R.id.txt_list_empty_warning);

                    break;
                case 5: // arrangement

                    convertView = inflater.inflate(R.layout.arrangements_view_row, parent, false);
                    rentRow.lbl_arrears_amount = (TextView) convertView.findViewById(R.id.lbl_arrears_amount);
                    rentRow.lbl_instalment_amount = (TextView) convertView.findViewById(R.id.lbl_instalment_amount);
                    rentRow.txt_arrangement_date = (TextView) convertView.findViewById(R.id.txt_arrangement_date);
                    rentRow.txt_arrangement_status = (TextView) convertView.findViewById(R.id.txt_arrangement_status);
                    rentRow.txt_arrear_amount = (TextView) convertView.findViewById(R.id.txt_arrear_amount);
                    rentRow.txt_instalment_amount = (TextView) convertView.findViewById(R.id.txt_instalment_amount);
                    rentRow.txt_first_payment = (TextView) convertView.findViewById(R.id.txt_first_payment);
                    rentRow.txt_arrangement_interval_header = (TextView) convertView.findViewById(R.id.txt_arrangement_interval_header);
                    rentRow.txt_weekly_payment_interval = (TextView) convertView.findViewById(R.id.txt_weekly_payment_interval);
                    break;


                case 10: // summary
                    // The holder fields set here depend on the header, and the bind step below
                    // reads only the fields for that same header.
                    switch (headers.get(groupPosition))
                    {
                        case TENANCY_DETAILS:
                            convertView = inflater.inflate(R.layout.view_rents_tenancy_details, parent, false);

                            rentRow.txt_tenant_ref = (TextView) convertView.findViewById(R.id.txt_tenant_ref);
                            rentRow.txt_tenure_type = (TextView) convertView.findViewById(R.id.txt_tenure_type);
                            rentRow.txt_place_lead = (TextView) convertView.findViewById(R.id.txt_place_lead);
                            rentRow.txt_place_lead_dob  = (TextView) convertView.findViewById(R.id.txt_place_lead_dob);
                            break;

                        case ACCOUNT_SUMMARY:
                            convertView = inflater.inflate(R.layout.view_rents_account_summary, parent, false);

                            rentRow.txt_property_charges = (TextView) convertView.findViewById(R.id.txt_property_charges);
                            rentRow.txt_tenancy_charges = (TextView) convertView.findViewById(R.id.txt_tenancy_charges);
                            rentRow.txt_benefits  = (TextView) convertView.findViewById(R.id.txt_benefits);
                            rentRow.txt_net   = (TextView) convertView.findViewById(R.id.txt_net);
                            break;
                        case ACCOUNT_BALANCE:
                            convertView = inflater.inflate(R.layout.view_rents_account_balances, parent, false);

                            rentRow.txt_payment_method = (TextView) convertView.findViewById(R.id.txt_payment_method);
                            rentRow.txt_tenant_balance = (TextView) convertView.findViewById(R.id.txt_tenant_balance);
                            rentRow.txt_previous_balance  = (TextView) convertView.findViewById(R.id.txt_previous_balance);
                            rentRow.txt_gross_rent   = (TextView) convertView.findViewById(R.id.txt_gross_rent);
                            rentRow.txt_arrears   = (TextView) convertView.findViewById(R.id.txt_arrears);
                            rentRow.txt_net_rent   = (TextView) convertView.findViewById(R.id.txt_net_rent);
                            rentRow.txt_current_balance   = (TextView) convertView.findViewById(R.id.txt_current_balance);
                            rentRow.txt_as_of   = (TextView) convertView.findViewById(R.id.txt_as_of);
                            break;
                    }

                    break;
            }

            // The holder travels with the view so that reuse can skip the findViewById calls.
            convertView.setTag(rentRow);

        } else {

            // Reuse happens only when the cached typeId equals this row's type, so the holder
            // already points at the views this type binds.
            rentRow = (ViewHolderItem) convertView.getTag();

        }

        switch (currentRow.getType()) {
            case -1:
                rentRow.txt_footer.setText(mContext.getResources().getString(R.string.lbl_add_arrangement));
                break;
            case 1:

                // Non-footer rows show their own start date, code, description and value. A footer
                // row still runs these setters but shows only the total block, where
                // calculateGrandTotal works over chargesList with type 1.
                final RentCharge charges = (RentCharge) currentRow;

                RentCharge rent = charges;

                rentRow.txt_charge_datetime.setText(rent.getStartDate());
                rentRow.txt_type.setText(rent.getCode());
                rentRow.txt_description.setText(rent.getDescription());
                rentRow.txt_price.setText(displayNewCurrency(rent.getValue(), false));

                if (rent.isFooter()) {
                    rentRow.txt_total_charges.setText(displayNewCurrency(ChargesFragment.calculateGrandTotal(chargesList, 1), false));
                    rentRow.ll_charges_details.setVisibility(View.GONE);
                    rentRow.ll_charges_footer.setVisibility(View.VISIBLE);
                } else {
                    rentRow.ll_charges_details.setVisibility(View.VISIBLE);
                    rentRow.ll_charges_footer.setVisibility(View.GONE);
                }

                break;
            case 2:

                final RentBenefit benefit = (RentBenefit) currentRow;

                RentBenefit rentBenefit = benefit;

                rentRow.txt_charge_datetime.setText(rentBenefit.getStartDate());
                rentRow.txt_type.setText(rentBenefit.getReference());
                // Benefits have no description, so that view is hidden. Benefit rows use
                // getReference in the type column and getAmount as the price.
                rentRow.txt_description.setVisibility(View.GONE);
                rentRow.txt_price.setText(displayNewCurrency(rentBenefit.getAmount(), false));

                if (rentBenefit.isFooter()) {
                    rentRow.txt_total_charges.setText(displayNewCurrency(ChargesFragment.calculateGrandTotal(benefitsList, 2), false));
                    rentRow.ll_charges_details.setVisibility(View.GONE);
                    rentRow.ll_charges_footer.setVisibility(View.VISIBLE);
                } else {
                    rentRow.ll_charges_details.setVisibility(View.VISIBLE);
                    rentRow.ll_charges_footer.setVisibility(View.GONE);
                }
                break;

            case 9:

                final RentStatement statements = (RentStatement) currentRow;

                RentStatement rentStatement = statements;

                rentRow.txt_statement_datetime.setText(rentStatement.getTransactionDate());
                rentRow.txt_account_code.setText(rentStatement.getAccountCode());
                rentRow.txt_trans_desc.setText(rentStatement.getTransactionDesc());

                // Zero and positive amounts go to the positive column and negatives to the
                // negative column. The other column is cleared so a reused row shows no stale
                // amount; for example, -25 leaves the positive column empty and puts
                // displayNewCurrency(-25, false) in the negative one.
                if (rentStatement.getTransactionAmount() >= 0) {

                    rentRow.txt_positive_trans_amount.setText(displayNewCurrency(rentStatement.getTransactionAmount(), false));
                    rentRow.txt_negative_trans_amount.setText("");

                } else {

                    rentRow.txt_positive_trans_amount.setText("");
                    rentRow.txt_negative_trans_amount.setText(displayNewCurrency(rentStatement.getTransactionAmount(), false));
                }

                // The negative column always uses the brand colour. Running balances use the brand
                // foreground colour when zero or above and the brand colour when below zero, and
                // Consolidated selects the consolidated balance.
                rentRow.txt_negative_trans_amount.setTextColor(Shared.returnBrandColor(this.mContext));
                if (optionSelected.equals("Consolidated")) {
                    rentRow.txt_running_balance.setText(displayNewCurrency(rentStatement.getConsolidatedRunningBalance(), false));

                    //set the correct colour for balance
                    if (rentStatement.getConsolidatedRunningBalance() >= 0) {
                        rentRow.txt_running_balance.setTextColor(Shared.returnBrandForegroundColor(this.mContext));
                    } else {
                        rentRow.txt_running_balance.setTextColor(Shared.returnBrandColor(this.mContext));
                    }
                } else {
                    rentRow.txt_running_balance.setText(displayNewCurrency(rentStatement.getRunningBalance(), false));

                    //set the correct colour for balance
                    if (rentStatement.getRunningBalance() >= 0) {
                        rentRow.txt_running_balance.setTextColor(Shared.returnBrandForegroundColor(this.mContext));
                    } else {
                        rentRow.txt_running_balance.setTextColor(Shared.returnBrandColor(this.mContext));
                    }
                }
                break;

            case 3:

                final RentBalance balances = (RentBalance) currentRow;

                RentBalance rentBalance = balances;

                rentRow.txt_datetime.setText(rentBalance.getDateTime());

                // A negative adjustment fills the negative row and a positive one fills the
                // positive row; zero hides both. INVISIBLE rather than GONE keeps each row's space
                // in the layout.
                double adjusmentAmount = rentBalance.getAdjustmentAmount();

                if (adjusmentAmount < 0) {
                    rentRow.txt_neg_adjustment_type.setText(displayNewCurrency(adjusmentAmount, true));
                    rentRow.neg_adjustment_type_row.setVisibility(View.VISIBLE);
                    rentRow.pos_adjustment_type_row.setVisibility(View.INVISIBLE);
                } else if (adjusmentAmount > 0) {
                    rentRow.txt_pos_adjustment_type.setText(displayNewCurrency(adjusmentAmount, true));
                    rentRow.pos_adjustment_type_row.setVisibility(View.VISIBLE);
                    rentRow.neg_adjustment_type_row.setVisibility(View.INVISIBLE);
                } else {
                    rentRow.pos_adjustment_type_row.setVisibility(View.INVISIBLE);
                    rentRow.neg_adjustment_type_row.setVisibility(View.INVISIBLE);
                }


                // The charged total adds rent and charges plus any positive adjustment, while a
                // negative adjustment counts on the paid side instead. For example, rent 100,
                // charges 20 and adjustment 5 give 125; with adjustment -5 the total stays 120.
                double rentBalanceAmount = rentBalance.getRentAmount();
                double chargesBalanceAmount = rentBalance.getChargesAmount();
                double balanceTotal = rentBalanceAmount + chargesBalanceAmount;

                if (rentBalance.getAdjustmentAmount() > 0) {
                    balanceTotal = balanceTotal + rentBalance.getAdjustmentAmount();
                }

                // When the charged total is zero the whole block is hidden. Otherwise the rent and
                // charge rows each hide when their own amount is zero.
                if (balanceTotal != 0) {

                    if (rentBalanceAmount != 0) {
                        rentRow.txt_balance_rent_price.setText(displayNewCurrency(rentBalance.getRentAmount(), true));
                        rentRow.rent_row.setVisibility(View.VISIBLE);
                    } else {
                        rentRow.rent_row.setVisibility(View.INVISIBLE);
                    }

                    if (chargesBalanceAmount != 0) {
                        rentRow.txt_balance_charge_price.setText(displayNewCurrency(rentBalance.getChargesAmount(), true));
                        rentRow.charges_row.setVisibility(View.VISIBLE);
                    } else {
                        rentRow.charges_row.setVisibility(View.INVISIBLE);
                    }

                    rentRow.txt_balance_total.setText(displayNewCurrency(balanceTotal, true));
                    rentRow.balance_charge_layout.setVisibility(View.VISIBLE);
                } else {
                    rentRow.balance_charge_layout.setVisibility(View.INVISIBLE);
                }

                // The paid total adds payments and benefits plus any negative adjustment. For
                // example, paid 80, benefit 30 and adjustment -10 give 100, while adjustment 10
                // leaves 110 because it was counted on the charged side.
                double totalAmount = 0.0f;
                double paidAmount = rentBalance.getPayAmount();
                double benefitAmount = rentBalance.getBenefitAmount();

                totalAmount = paidAmount + benefitAmount;

                if (rentBalance.getAdjustmentAmount() < 0) {
                    totalAmount = totalAmount + rentBalance.getAdjustmentAmount();
                }


                if (totalAmount != 0) {

                    if (paidAmount != 0) {
                        rentRow.txt_balance_paid_price.setText(displayNewCurrency(paidAmount, true));
                        rentRow.balance_paid_row.setVisibility(View.VISIBLE);
                    } else {
                        rentRow.balance_paid_row.setVisibility(View.INVISIBLE);
                    }

                    if (benefitAmount != 0) {
                        rentRow.txt_balance_benefit.setText(displayNewCurrency(rentBalance.getBenefitAmount(), true));
                        rentRow.balance_benefit_row.setVisibility(View.VISIBLE);
                    } else {
                        rentRow.balance_benefit_row.setVisibility(View.INVISIBLE);
                    }

                    rentRow.txt_balance_paid_total.setText(displayNewCurrency(totalAmount, true));
                    rentRow.paid_layout.setVisibility(View.VISIBLE);
                } else {
                    rentRow.paid_layout.setVisibility(View.INVISIBLE);
                }

                // The row's closing amount comes straight from getAmount, not from the two totals
                // above, and is drawn without a forced sign in the brand colour.
                rentRow.txt_balance_sum_total.setText(displayNewCurrency(rentBalance.getAmount(), false));
                rentRow.txt_balance_sum_total.setTextColor(Shared.returnBrandColor(this.mContext));

                break;
            case 4:

                final RentArrears arrears = (RentArrears) currentRow;

                RentArrears rentArrears = arrears;

                rentRow.txt_arrears_datetime.setText(rentArrears.getActionDate());
                // Arrears rows join the code with the description as "code (description)" and the
                // type with the flag as "type | flag".
                rentRow.txt_arrears_code.setText(String.format("%s (%s)", rentArrears.getActionCode(), rentArrears.getDescription()));
                rentRow.txt_arrears_notes.setText(rentArrears.getNotes());
                rentRow.txt_arrears_type.setText(String.format("%s | %s", rentArrears.getActionType(), rentArrears.getActionFlag()));

                break;
            case 5:

                // Binding any broken arrangement sets the shared flag for the adapter's life. Once
                // set, it makes the add-arrangement footer eligible to show and stops every
                // arrangement row from opening the editor.
                final RentArrangement rentArrangement = (RentArrangement) currentRow;

                //set these values to determine whether to disable or show the footer
                if (rentArrangement.Broken)
                    arrearsArrangementBroken = true;

                arrangementsPresent = true;

                // Both labels are resource format strings filled with the currency symbol resolved
                // in the constructor.
                rentRow.lbl_arrears_amount.setText(String.format(this.mContext.getString(R.string.lbl_arrears_amount), currencyCode));
                rentRow.lbl_instalment_amount.setText(String.format(this.mContext.getString(R.string.lbl_instalment_amount), currencyCode));
                rentRow.txt_arrangement_date.setText(Shared.standardDate.print(rentArrangement.ActionDateFormatted));
                // Status follows this row's Broken field.
                rentRow.txt_arrangement_status.setText(rentArrangement.Broken ? this.mContext.getResources().getString(R.string.lbl_arrangement_broken) : this.mContext.getResources().getString(R.string.lbl_arrangement_current));
                rentRow.txt_arrear_amount.setText(displayNewCurrency(rentArrangement.ArrearsAmount, false));
                rentRow.txt_instalment_amount.setText(displayNewCurrency(rentArrangement.InstallmentAmount, false));
                // A missing first-payment date shows the not-applicable label. The interval header
                // reads monthly payment day or weekly interval according to PayMonthly, and a
                // frequency of zero or less also shows not applicable.
                rentRow.txt_first_payment.setText(rentArrangement.ArrearsStartDateFormatted != null ? Utils.getDateTime(rentArrangement.ArrearsStartDateFormatted.toDate(), 4) : this.mContext.getString(R.string.lbl_not_applicable));
                rentRow.txt_arrangement_interval_header.setText(rentArrangement.PayMonthly ? this.mContext.getString(R.string.lbl_monthly_payment_day) : this.mContext.getString(R.string.lbl_weekly_interval));
                rentRow.txt_weekly_payment_interval.setText(rentArrangement.ArrearsFrequency > 0 ? String.valueOf(rentArrangement.ArrearsFrequency) : this.mContext.getString(R.string.lbl_not_applicable));

                // The listener is set on every bind, replacing any left by an earlier row in a
                // reused view. The flag is read at click time, so the editor opens with this
                // arrangement only while no bound arrangement is broken.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (!arrearsArrangementBroken) {
                            Intent intent = new Intent(mContext, ArrearsArrangementActivity.class);
                            intent.putExtra("rentArrangement", rentArrangement);
                            intent.putExtra("subAccount", subAccountSelected);
                            ((Activity) mContext).startActivityForResult(intent, ViewRentsActivity.ARREARS_ARRANGEMENT);
                        }
                    }
                });


                break;

            case 8:
                // Charges, benefits and arrangements each have their own empty message;
                // Statements, Balances and Arrears share the generic one.
                String message = this.headers.get(groupPosition).equals(CHARGES_HEADER) ? this.mContext.getString(R.string.lbl_no_charges_on_account) :
                        this.headers.get(groupPosition).equals(BENEFITS_HEADER) ? this.mContext.getString(R.string.lbl_no_benefits_on_account) :
                                this.headers.get(groupPosition).equals(ARRANGEMENTS_HEADER) ? this.mContext.getString(R.string.lbl_no_arrangements_on_account) : this.mContext.getString(R.string.lbl_no_entries_on_account);

                //show the message
                rentRow.txt_list_empty_warning.setText(message);
                break;


            case 10:
                switch (headers.get(groupPosition))
                {
                    case TENANCY_DETAILS:
                        // The lead name is title, initials and surname joined by single spaces.
                        String leadName = String.format("%s %s %s", summaryDetails.getTitle(), summaryDetails.getInitials(), summaryDetails.getSurname());
                        rentRow.txt_tenant_ref.setText(summaryDetails.getTenancyReference());
                        rentRow.txt_tenure_type.setText(summaryDetails.getTenure());
                        rentRow.txt_place_lead.setText(leadName);
                        rentRow.txt_place_lead_dob.setText(summaryDetails.getDOB());
                        break;
                    case ACCOUNT_SUMMARY:
                        // Each total is computed from a fresh copy of the matching summary list.
                        // Net is charges minus benefits; for example, property 400, tenancy 50 and
                        // benefits 120 give 330.
                        double propertyAmount = SummaryFragment.calculateTotalCharges(new ArrayList<>(summaryDetails.getPropertyCharges()), summaryDetails, optionSelected);
                        double tenancyAmount = SummaryFragment.calculateTotalCharges(new ArrayList<>(summaryDetails.getTenancyCharges()), summaryDetails, optionSelected);
                        double benefitsAmount = SummaryFragment.calculateTotalBenefits(new ArrayList<>(summaryDetails.getRentBenefits()), summaryDetails, optionSelected);


                        rentRow.txt_property_charges.setText(Shared.displayCurreny(String.valueOf(propertyAmount), false));
                        rentRow.txt_tenancy_charges.setText(Shared.displayCurreny(String.valueOf(tenancyAmount), false));
                        rentRow.txt_benefits.setText(Shared.displayCurreny(String.valueOf(benefitsAmount), false));
                        rentRow.txt_net.setText(Shared.displayCurreny(String.valueOf(propertyAmount + tenancyAmount - benefitsAmount), false));
                        break;
                    case ACCOUNT_BALANCE:

                        // The return value is not kept; the getters below read summaryDetails
                        // after this call runs for the sub-account matching subAccountSelected.
                        SummaryFragment.calculateAccountBalance(SummaryFragment.getSubAccount(subAccountSelected, summaryDetails), summaryDetails, optionSelected);

                        rentRow.txt_payment_method.setText(summaryDetails.getPaymentMethod());
                        rentRow.txt_tenant_balance.setText(Shared.displayCurreny(String.valueOf(summaryDetails.getTenantBalance()), false));
                        rentRow.txt_previous_balance.setText(Shared.displayCurreny(String.valueOf(summaryDetails.getPreviousBalance()), false));
                        rentRow.txt_gross_rent.setText(Shared.displayCurreny(String.valueOf(summaryDetails.getGrossRent()), false));
                        rentRow.txt_arrears.setText(Shared.displayCurreny(String.valueOf(summaryDetails.getArrears()), false));
                        rentRow.txt_net_rent.setText(Shared.displayCurreny(String.valueOf(summaryDetails.getNetBalanceRent()), false));
                        rentRow.txt_current_balance.setText(Shared.displayCurreny(String.valueOf(summaryDetails.getCurrentBalance()), false));

                        // An empty balance date falls back to today's date in format 4. The date
                        // string must be non-null for isEmpty to be called.
                        String currentBalanceDate = (!summaryDetails.getCurrentBalanceDate().isEmpty() ? summaryDetails.getCurrentBalanceDate() : Shared.getDateTime(new Date(), 4));
                        rentRow.txt_as_of.setText(this.mContext.getString(R.string.lbl_as_of, currentBalanceDate));

                        break;
                }
                break;
        }

        // Hiding runs before relabelling because both steps match a label's current text. Hidden
        // field names are therefore compared with the layout's own labels, before any custom
        // strings replace them.
        this.setHiddenFields(convertView, currentRow.getType());
        this.setCustomLabels(convertView, currentRow.getType());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable through the list; the footer and arrangement rows handle taps
        // with their own click listeners.
        return false;
    }

    /**
     * Method used to hide the fields listed as hidden in the config object
     */
    private void setHiddenFields(View v, int type) {


        // Only summary rows (type 10) have a label map; for any other type the map stays empty and
        // nothing is hidden. Each key is a label TextView id, and its value is the id of the view
        // hidden when that label's text equals a hidden field name. The first matching field ends
        // the inner loop.
        SparseIntArray myMap = new SparseIntArray();

        switch (type)
        {
            case 10:
                myMap = SummaryFragment.summaryLabelsMaps;
                break;
        }

        for (int i = 0; i < myMap.size(); i++) {
            int key = myMap.keyAt(i);
            int value = myMap.get(key);

            //loop through hidden fields and see if they need to be hidden
            for (HiddenFields field : this.hiddenFields) {
                // A label id missing from this layout gives null and is skipped.
                TextView text = (TextView) v.findViewById(key);
                final View linearLayout = v.findViewById(value);

                if (text != null) {
                    if (text.getText().toString().equals(field.name)) {
                        linearLayout.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Method used to apply the custom string labels from the config object
     */
    private void setCustomLabels(View v, int type) {

        // Renames each mapped label whose text equals a config string's name. The loop does not
        // stop after a rename, so strings are applied in order against the updated text: with A→B
        // followed by B→C, a label reading A ends as C.
        SparseIntArray myMap = new SparseIntArray();

        switch (type)
        {
            case 10:
                myMap = SummaryFragment.summaryLabelsMaps;
                break;

        }

        //goes through map and renames the label of each textview
        for (int i = 0; i < myMap.size(); i++) {
            int key = myMap.keyAt(i);

            //loop through strings and see if they need to be renamed
            for (ConfigString config : this.configStrings) {

                TextView text = (TextView) v.findViewById(key);
                if (text != null) {
                    if (text.getText().toString().equals(config.name)) {
                        text.setText(config.value);

                    }
                }


            }

        }
    }


    /**
     * Formats to two decimals with grouping separators from the default locale, then puts the
     * configured currency symbol after any sign and before the digits. With symbol S, -12.5 gives
     * -S12.50 in either mode, while 12.5 gives +S12.50 when useSign is true and S12.50 when it is
     * false; zero is treated as positive.
     */
    private String displayNewCurrency(double value, boolean useSign) {

        DecimalFormat amountCurrencyFormat = new DecimalFormat("0.00");
        amountCurrencyFormat.setGroupingUsed(true);
        amountCurrencyFormat.setGroupingSize(3);
        String amount = amountCurrencyFormat.format(value);

        String currency = Shared.getCurrencySymbol(this.config.currencyCode);

        StringBuilder sb = new StringBuilder();

        if (useSign) {
            if (amount.startsWith("-")) {
                sb.append("-").append(currency);
                // Replacing the minus with minus-plus-symbol moves the symbol after the sign; the
                // formatted number contains only the one minus.
                amount = amount.replace("-", sb.toString());
            } else {
                sb.append("+").append(currency);
                amount = String.format(Locale.UK,"+%1$s%2$s", currency, amount);
            }
        } else {
            if (amount.startsWith("-")) {
                sb.append("-").append(currency);
                amount = amount.replace("-", sb.toString());
            } else {
                sb.append(currency);
                amount = String.format(Locale.UK,"%1$s%2$s", currency, amount);
            }
        }


        return amount;
    }

    /**
     * Caches view references for one row. A holder fills only the fields for its typeId's layout,
     * and the rest stay null.
     */
    public static class ViewHolderItem {
        TextView txt_statement_datetime;
        TextView txt_account_code;
        TextView txt_trans_desc;
        TextView txt_negative_trans_amount;
        TextView txt_positive_trans_amount;
        TextView txt_running_balance;

        TextView txt_footer;

        //Rent Charges
        TextView txt_total_charges;
        LinearLayout ll_charges_details;
        LinearLayout ll_charges_footer;
        TextView txt_charge_datetime;
        TextView txt_type;
        TextView txt_description;
        TextView txt_price;

        //Rent Balances
        TextView txt_datetime;
        TextView txt_balance_rent_price;
        TextView txt_balance_charge_price;
        TextView txt_balance_total;
        TextView txt_balance_paid_price;
        TextView txt_balance_benefit;
        TextView txt_balance_paid_total;
        TextView txt_balance_sum_total;
        TableRow rent_row;
        TableRow charges_row;
        TableRow balance_paid_row;
        TableRow balance_benefit_row;
        TableRow neg_adjustment_type_row;
        TableRow pos_adjustment_type_row;
        TextView txt_neg_adjustment_type;
        TextView txt_pos_adjustment_type;

        //representing total amount paid, benefit paid or adjusment made against the tenant
        LinearLayout balance_charge_layout;
        LinearLayout paid_layout;

        //Arrears
        TextView txt_arrears_code;
        TextView txt_arrears_datetime;
        TextView txt_arrears_type;
        TextView txt_arrears_notes;

        //Arrangements
        TextView lbl_arrears_amount;
        TextView lbl_instalment_amount;
        TextView txt_arrangement_date;
        TextView txt_arrangement_status;
        TextView txt_arrear_amount;
        TextView txt_instalment_amount;
        TextView txt_first_payment;
        TextView txt_arrangement_interval_header;
        TextView txt_weekly_payment_interval;

        //Empty List
        TextView txt_list_empty_warning;

        /**
         * The row type the view was inflated for; getChildView compares it with the next row's
         * type before reusing the view.
         */
        int typeId;

        //Account Summary
        TextView txt_property_charges;
        TextView txt_tenancy_charges;
        TextView txt_benefits;
        TextView txt_net;

        //Account Balances
        TextView txt_payment_method;
        TextView txt_tenant_balance;
        TextView txt_previous_balance;
        TextView txt_gross_rent;
        TextView txt_arrears;
        TextView txt_net_rent;
        TextView txt_current_balance;
        TextView txt_as_of;

        //Tenancy Details
        TextView txt_tenant_ref;
        TextView txt_tenure_type;
        TextView txt_place_lead;
        TextView txt_place_lead_dob;



    }

    /**
     * Selects the header set that setUpData builds: the three summary sections, Charges and
     * Benefits, Statements and Balances, or Arrears with optional Arrangements.
     */
    public enum Tab
    {
        SUMMARY,
        CHARGES,
        BALANCES,
        ARREARS
    }
}
