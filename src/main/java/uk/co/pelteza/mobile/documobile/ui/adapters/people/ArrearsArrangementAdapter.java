/*
 * Drives a pinned-section list screen for setting up or viewing a rent arrears repayment plan: a
 * header, a calculator form row, a second header, then either an empty-warning row or one row per
 * calculated instalment. getView binds the form, and its Calculate button snapshots the form text
 * and calls processArrearsArrangement. That method validates with validateRentDetails, builds a
 * schedule in getCalculation (which steps dates with getNextDate), swaps in the breakdown rows and
 * calls notifyDataSetChanged, so every row is bound again from the adapter's fields. Add and Break
 * pass through a yes/no dialog and then go to the host through ArrearsClickedInterface, while a
 * supplied RentArrangement fills the form read-only and computes its schedule on first bind. The
 * date and day picker dialogs write straight into the form views, and the static weeklyPeriod flag
 * carries the spinner choice into the date picker.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.people;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.people.rent.ArrearsBreakdown;
import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentArrangement;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent.ArrearsArrangementActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.PinnedSectionListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;

/**
 * Rows are Rent objects whose type value is also the view type: 0 is a header, 6 the calculator
 * form, 7 a breakdown row (an ArrearsBreakdown) and 8 the empty warning. Form state is kept in
 * fields rather than views, because notifyDataSetChanged rebinds the form from these fields.
 */
public class ArrearsArrangementAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private final Context mContext;
    private final DateTime mArrearsDateTime;
    /**
     * The form is prefilled from the tenancy balance only when this equals "0".
     */
    private final String mSubAccount;
    private final RentArrangement mRentArrangement;
    private final String currencySymbol;
    private final ArrearsClickedInterface arrearsClickedInterface;
    /**
     * Read once per adapter; when it is null the currency symbol falls back to GBP.
     */
    private final Config config = CastletonApplication.getInstance().getConfig();
    /**
     * The first three rows are fixed; the rows after them are replaced on each successful
     * calculation.
     */
    private final ArrayList<Rent> arrearsList = new ArrayList<>();
    /**
     * Holds the last computed schedule; once it is non-empty, the instalment prefill switches from
     * whole-number rounding to two-decimal rounding.
     */
    private ArrayList<ArrearsBreakdown> calculatedBreakdown = new ArrayList<>();
    /**
     * Starts as the passed balance, then GenericTextWatcher overwrites it with whatever is typed
     * in the arrears field, so a rebind shows the latest typed amount.
     */
    private String mTenancyBalance;
    /**
     * Defaults to a twelfth of the balance and is then kept in step with the instalment field by
     * GenericTextWatcher.
     */
    private double mTenacyInstalAmount;
    private boolean arrangementBroken = false;
    /**
     * Spinner index restored on every bind; the listener treats 1 as weekly and anything else as
     * monthly.
     */
    private int defaultSelection = 0;
    /**
     * Set on the first bind of a supplied arrangement; it makes the EXISTING calculation run once
     * and lets validation skip the past-date check.
     */
    private boolean arrangementExisting = false;
    /**
     * Row count of the last schedule, shown as the number of payments in the breakdown header.
     */
    private int totalArrangementDays = 0;
    /**
     * These four hold the form text captured when Calculate is pressed; the non-existing branch of
     * getView restores them after the rebind that follows.
     */
    private String submittedArrearsAmount = null;
    private String submittedInstalmentAmount = null;
    private String submittedPaymentDate = null;
    private String submittedPaymentInterval = null;
    /**
     * The spinner calls onItemSelected after its first layout and again after each rebind; these
     * two flags tell those callbacks apart from a user's change, so only a user's change resets
     * the interval to "1".
     */
    private boolean adapterCreated = false;
    private boolean calculationInvoked = false;
    /**
     * Static, so it is shared by every adapter instance and can be read by the static date picker
     * dialog.
     */
    private static boolean weeklyPeriod;

    public ArrearsArrangementAdapter(Context context, ArrearsClickedInterface arrearsClickedInterface,
                                     String subAccount, DateTime dateTime,
                                     String tenancyBalance, RentArrangement rentArrangement) {

        this.mContext = context;
        this.mArrearsDateTime = dateTime;
        this.mSubAccount = subAccount;
        this.mTenancyBalance = tenancyBalance;
        this.mRentArrangement = rentArrangement;
        // Example: balance "600" gives 50.0; null or empty gives 0; a non-numeric string makes
        // Double.valueOf throw NumberFormatException.
        this.mTenacyInstalAmount = tenancyBalance == null || tenancyBalance.isEmpty() ? 0 : Double.valueOf(this.mTenancyBalance) / 12;

        this.currencySymbol = config != null ?
                Shared.getCurrencySymbol(config.currencyCode) :
                Shared.getCurrencySymbol("GBP");

        this.arrearsClickedInterface = arrearsClickedInterface;

        // Rows are added in display order, so the first header sits at position 0.
        Rent header1 = new Rent();
        header1.setType(0);
        header1.setCategory("Arrangement Details");
        arrearsList.add(header1);

        Rent calculator = new Rent();
        calculator.setType(6);
        calculator.setCategory("Calculator");
        arrearsList.add(calculator);

        Rent header2 = new Rent();
        header2.setType(0);
        header2.setCategory("Arrangement Breakdown");
        arrearsList.add(header2);

        // The freshly built list holds only type 0 and 6 rows, so the type 8 warning row is added
        // here; processArrearsArrangement removes it once a schedule exists.
        boolean hasBreakdown = false;
        for (Rent rent : arrearsList) {
            if (rent.getType() == 7) {
                hasBreakdown = true;
                break;
            }
        }

        if (!hasBreakdown) {
            Rent emptyWarning = new Rent();
            emptyWarning.setType(8);
            emptyWarning.setCategory("Breakdown Empty");
            arrearsList.add(emptyWarning);
        }
    }

    /**
     * Needs an Activity context to find the focused view; any failure, including a failed cast to
     * Activity, is caught and printed, so callers do not guard it.
     */
    private static void hideKeyboard(Context context) {
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            View v = ((Activity) context).getCurrentFocus();
            if (v != null) {
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Moves calculationDate in place to the next instalment. For monthly plans day is a day of the
     * month; for weekly plans it is a number of weeks, so 2 adds 14 days.
     */
    private static void getNextDate(int day, boolean isMonthlyPayment, Calendar calculationDate) {

        if (isMonthlyPayment) { // Monthly
            calculationDate.add(Calendar.MONTH, 1);

            // Clamps to short months. Example: with day 31 from the 31st of January, adding a
            // month lands in February and the date is set to its last day; the next step adds a
            // month to reach March, and day 31 fits there again.
            if (day > calculationDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                calculationDate.set(Calendar.DAY_OF_MONTH, calculationDate.getActualMaximum(Calendar.DAY_OF_MONTH));
                return;
            }

            calculationDate.set(Calendar.DAY_OF_MONTH, day);

        } else { // Weekly
            calculationDate.add(Calendar.DAY_OF_YEAR, day * 7);
        }
    }

    @Override
    public Object getItem(int position) {
        return this.arrearsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        return this.arrearsList.get(position).getType();
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        return position == 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Rent rent = this.arrearsList.get(position);
        View view = null;
        ViewHolderItem viewHolder = null;
        // Runs on every bind, so the keyboard is dismissed each time the list redraws, including
        // after Calculate.
        hideKeyboard(mContext);

        // Because getItemViewType separates the layouts, a recycled convertView has the same type
        // as this row, so its tagged holder has the matching fields set.
        if (convertView == null) {

            viewHolder = new ViewHolderItem();
            LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            switch (rent.getType()) {
                case 0:
                    view = inflate.inflate(R.layout.arrangement_header_view, parent, false);
                    viewHolder.txt_header = (TextView) view.findViewById(R.id.txt_header);
                    viewHolder.txt_sub_header = (TextView) view.findViewById(R.id.txt_sub_header);
                    viewHolder.ll_breakdown_header = (LinearLayout) view.findViewById(R.id.ll_breakdown_header);
                    break;
                case 6:
                    view = inflate.inflate(R.layout.arrangement_calculator_view, parent, false);
                    viewHolder.lbl_arrears_amount = (TextView) view.findViewById(R.id.lbl_arrears_amount);
                    viewHolder.lbl_instalment_amount = (TextView) view.findViewById(R.id.lbl_instalment_amount);
                    viewHolder.txt_datetime = (TextView) view.findViewById(R.id.txt_arrangement_date);
                    viewHolder.txt_arrears_amount = (UICustomEditText) view.findViewById(R.id.txt_arrears_amount);
                    viewHolder.txt_instalment_amount = (UICustomEditText) view.findViewById(R.id.txt_instalment_amount);
                    viewHolder.txt_first_payment_datetime = (UICustomEditText) view.findViewById(R.id.txt_first_payment_datetime);
                    viewHolder.spn_payment_period = (Spinner) view.findViewById(R.id.txt_payment_period);
                    viewHolder.txt_monthly_payment_day = (UICustomEditText) view.findViewById(R.id.txt_monthly_payment_day);
                    viewHolder.btn_calculate_arrears = (UICustomButton) view.findViewById(R.id.btn_calculate_arrears);
                    viewHolder.btn_add_arrears = (UICustomButton) view.findViewById(R.id.btn_add_arrears);
                    viewHolder.btn_break_arrears = (UICustomButton) view.findViewById(R.id.btn_break_arrears);
                    // Watchers are attached once at inflation; they read the field tags, which the
                    // bind step sets before the fields' text is set.
                    viewHolder.txt_arrears_amount.addTextChangedListener(new GenericTextWatcher(viewHolder.txt_arrears_amount));
                    viewHolder.txt_instalment_amount.addTextChangedListener(new GenericTextWatcher(viewHolder.txt_instalment_amount));
                    break;
                case 7:
                    view = inflate.inflate(R.layout.arrangement_breakdown_row, parent, false);
                    viewHolder.txt_breakdown_number = (TextView) view.findViewById(R.id.txt_breakdown_number);
                    viewHolder.txt_breakdown_date = (TextView) view.findViewById(R.id.txt_breakdown_date);
                    viewHolder.txt_breakdown_amount = (TextView) view.findViewById(R.id.txt_breakdown_amount);
                    viewHolder.txt_breakdown_balance = (TextView) view.findViewById(R.id.txt_breakdown_balance);
                    break;
                // Covers type 8 and any other type not listed above.
                default:
                    view = inflate.inflate(R.layout.list_empty_warning, parent, false);
                    viewHolder.txt_list_empty_warning = (TextView) view.findViewById(R.id.txt_list_empty_warning);
                    break;
            }

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
            view = convertView;
        }

        switch (rent.getType()) {
            case 0:
                viewHolder.txt_header.setText(rent.getCategory());
                // The payment count and column headings appear only on the breakdown header, and
                // only after getCalculation has produced at least one row.
                if (totalArrangementDays > 0 && rent.getCategory().equals("Arrangement Breakdown")) {
                    viewHolder.txt_sub_header.setVisibility(View.VISIBLE);
                    viewHolder.txt_sub_header.setText(String.format(mContext.getString(R.string.lbl_number_of_payments), totalArrangementDays));
                    viewHolder.ll_breakdown_header.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txt_sub_header.setVisibility(View.GONE);
                    viewHolder.ll_breakdown_header.setVisibility(View.GONE);
                }
                break;
            case 6:

                viewHolder.lbl_arrears_amount.setText(String.format(mContext.getString(R.string.lbl_arrears_amount), currencySymbol));
                viewHolder.lbl_instalment_amount.setText(String.format(mContext.getString(R.string.lbl_instalment_amount), currencySymbol));
                viewHolder.txt_datetime.setText(Shared.standardDate.print(mArrearsDateTime));

                // A new adapter is set on each bind, and setting it moves the selection, so the
                // stored defaultSelection is applied right after.
                final ArrayAdapter<CharSequence> paymentPeriodAdapter = new ArrayAdapter(mContext, R.layout.spinner_item,
                        mContext.getResources().getStringArray(R.array.lbl_spinner_payment_period));

                paymentPeriodAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                viewHolder.spn_payment_period.setAdapter(paymentPeriodAdapter);
                viewHolder.spn_payment_period.setSelection(defaultSelection);

                final ViewHolderItem finalViewHolder = viewHolder;
                viewHolder.spn_payment_period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                        // Stored so the next bind restores the same period.
                        defaultSelection = pos;

                        String paymentDay = mContext.getString(pos == 1 ? R.string.lbl_weekly_interval : R.string.lbl_monthly_payment_day);
                        weeklyPeriod = pos == 1;

                        // Monthly: the day comes from DayPickerFragment, so typing is blocked.
                        // Weekly: a week count is typed, and the first-payment text is passed
                        // through Shared.getNextWorkingDay with Calendar.MONDAY.
                        if (pos == 0) {
                            hideKeyboard(mContext);
                            finalViewHolder.txt_monthly_payment_day.setInputType(InputType.TYPE_NULL);
                            finalViewHolder.txt_monthly_payment_day.setFocusableInTouchMode(false);
                        } else {
                            finalViewHolder.txt_monthly_payment_day.setInputType(InputType.TYPE_CLASS_NUMBER);
                            finalViewHolder.txt_monthly_payment_day.setFocusableInTouchMode(true);

                            finalViewHolder.txt_first_payment_datetime.setText(Shared.getNextWorkingDay(Calendar.MONDAY, Shared.getDateTimeFormat(finalViewHolder.txt_first_payment_datetime.getText().toString())));
                        }

                        // The first callback after the adapter is created, or the first one after
                        // a Calculate rebind, keeps the current interval text and clears the flag;
                        // any later change of period resets the interval to "1".
                        if (calculationInvoked || !adapterCreated) {
                            calculationInvoked = false;
                            adapterCreated = true;
                        } else {
                            finalViewHolder.txt_monthly_payment_day.setText("1");
                        }

                        ((TextView) ((Activity) mContext).findViewById(R.id.lbl_payment_interval)).setText(paymentDay);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // GenericTextWatcher uses these tags to decide which field changed.
                viewHolder.txt_arrears_amount.setTag(ArrearsView.ARREARS_AMOUNT);
                viewHolder.txt_instalment_amount.setTag(ArrearsView.INSTALMENT_AMOUNT);
                // These two fields are not focusable, so taps reach their click listeners instead
                // of opening the keyboard; choosing weekly turns touch focus back on for the
                // interval field.
                viewHolder.txt_first_payment_datetime.setFocusable(false);
                viewHolder.txt_monthly_payment_day.setFocusable(false);

                if (mRentArrangement != null) {

                    // Captures the flag before setting it, so the EXISTING calculation below runs
                    // only on the first bind of this arrangement.
                    boolean existingProcessed = arrangementExisting;
                    arrangementExisting = true;

                    // Values are formatted with Locale.UK so the decimal separator is a point,
                    // which Double.valueOf in processArrearsArrangement can parse.
                    viewHolder.txt_arrears_amount.setText(mRentArrangement.ArrearsAmount > 0 ? String.format(Locale.UK, "%.2f", mRentArrangement.ArrearsAmount) : mContext.getString(R.string.lbl_zero_balance));
                    viewHolder.txt_arrears_amount.setEnabled(false);
                    viewHolder.txt_arrears_amount.setTextColor(Color.DKGRAY);
                    // Rounds to two places: 12.3456 becomes 1234.56, rounds to 1235, and divides
                    // to 12.35.
                    viewHolder.txt_instalment_amount.setText(mRentArrangement.InstallmentAmount > 0 ? String.format(Locale.UK, "%.2f", (float) Math.round(mRentArrangement.InstallmentAmount * 100) / 100) : mContext.getString(R.string.lbl_zero_balance));
                    viewHolder.txt_instalment_amount.setEnabled(false);
                    viewHolder.txt_instalment_amount.setTextColor(Color.DKGRAY);
                    viewHolder.txt_first_payment_datetime.setText(Utils.getDateTime(mRentArrangement.ArrearsStartDateFormatted.toDate(), 4));
                    viewHolder.txt_first_payment_datetime.setEnabled(false);
                    viewHolder.txt_first_payment_datetime.setTextColor(Color.DKGRAY);
                    // Index 0 is monthly and index 1 is weekly, the same mapping the spinner
                    // listener uses.
                    viewHolder.spn_payment_period.setSelection(mRentArrangement.PayMonthly ? 0 : 1);
                    viewHolder.spn_payment_period.setEnabled(false);
                    viewHolder.txt_monthly_payment_day.setText(String.valueOf(mRentArrangement.ArrearsFrequency));
                    viewHolder.txt_monthly_payment_day.setEnabled(false);
                    viewHolder.txt_monthly_payment_day.setTextColor(Color.DKGRAY);

                    // While the arrangement has not been broken, only the Break action is offered
                    // and Calculate is disabled.
                    if (!arrangementBroken) {
                        viewHolder.btn_calculate_arrears.setEnabled(false);
                        viewHolder.btn_add_arrears.setVisibility(View.GONE);
                        viewHolder.btn_break_arrears.setVisibility(View.VISIBLE);
                    }

                    if (!existingProcessed) {
                        processArrearsArrangement(viewHolder, Process.EXISTING, arrangementExisting);
                    }

                } else {

                    // The balance is only prefilled when it holds a number
                    boolean hasTenancyBalance = mTenancyBalance != null && !mTenancyBalance.isEmpty();

                    // With sub-account "0" and a positive balance, the balance is shown to two
                    // places; because mTenancyBalance follows typing, this re-shows the typed
                    // amount after a rebind. Otherwise the last submitted text is shown, or the
                    // zero-balance label if nothing has been submitted.
                    viewHolder.txt_arrears_amount.setText(mSubAccount.equals("0") && hasTenancyBalance && Double.valueOf(mTenancyBalance) > 0 ?
                            String.format(Locale.UK, "%.2f", Double.valueOf(mTenancyBalance)) : submittedArrearsAmount == null ?
                            mContext.getString(R.string.lbl_zero_balance) : submittedArrearsAmount);

                    // Both branches of the inner conditional are promoted to float. Example:
                    // balance 610 gives 50.833…, shown as "51.00" before any schedule exists and
                    // as "50.83" after one has been computed.
                    viewHolder.txt_instalment_amount.setText(mSubAccount.equals("0") && hasTenancyBalance &&
                            Double.valueOf(mTenancyBalance) > 0 ?
                            String.format(Locale.UK, "%.2f", (calculatedBreakdown.size() > 0 ? Math.round(mTenacyInstalAmount * 100) / 100.0F :
                                    Math.round(mTenacyInstalAmount))) :
                            submittedInstalmentAmount == null ? mContext.getString(R.string.lbl_zero_balance) : submittedInstalmentAmount);

                    // Uses the submitted date if one exists; otherwise it uses the Monday-based
                    // date that Shared.getNextWorkingDay returns with no base date.
                    viewHolder.txt_first_payment_datetime.setText(submittedPaymentDate == null ? Shared.getNextWorkingDay(Calendar.MONDAY, null) : submittedPaymentDate);
                    // With nothing submitted, the field keeps whatever text it already holds.
                    viewHolder.txt_monthly_payment_day.setText(submittedPaymentInterval == null ? viewHolder.txt_monthly_payment_day.getText().toString() : submittedPaymentInterval);
                }

                // The picker cannot be cancelled from outside, so it closes only through its own
                // buttons.
                viewHolder.txt_first_payment_datetime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrearsArrangementDatePicker arrearsArrangementDatePicker = ArrearsArrangementDatePicker.newInstance();
                        arrearsArrangementDatePicker.show(((Activity) mContext).getFragmentManager(), "arrearsArrangementDatePicker");
                        arrearsArrangementDatePicker.setCancelable(false);
                    }
                });

                viewHolder.btn_calculate_arrears.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Snapshots the form before calculating, because the notifyDataSetChanged
                        // that follows rebinds the form from these fields; calculationInvoked
                        // stops the spinner callback during that rebind from resetting the
                        // interval.
                        arrangementBroken = false;
                        submittedArrearsAmount = finalViewHolder.txt_arrears_amount.getText().toString();
                        submittedInstalmentAmount = finalViewHolder.txt_instalment_amount.getText().toString();
                        submittedPaymentDate = finalViewHolder.txt_first_payment_datetime.getText().toString();
                        submittedPaymentInterval = finalViewHolder.txt_monthly_payment_day.getText().toString();
                        calculationInvoked = true;
                        processArrearsArrangement(finalViewHolder, Process.CALCULATE, arrangementExisting);
                    }
                });

                // Add and Break both ask for confirmation before anything is sent to the host.
                viewHolder.btn_add_arrears.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        arrangementConfirmation(finalViewHolder, Process.ADD);
                    }
                });

                viewHolder.btn_break_arrears.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        arrangementConfirmation(finalViewHolder, Process.BREAK);
                    }
                });

                // Monthly plans pick a day from 1 to 31 in a dialog; weekly plans select the text
                // so a new week count can be typed over it.
                viewHolder.txt_monthly_payment_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares against the displayed label, so the payment-period string array
                        // must contain exactly "Monthly"; processArrearsArrangement uses the same
                        // test.
                        if (finalViewHolder.spn_payment_period.getSelectedItem().equals("Monthly")) {
                            DayPickerFragment dayPickerFragment = DayPickerFragment.newInstance(v, ArrearsArrangementAdapter.this.mContext);
                            dayPickerFragment.show(((ArrearsArrangementActivity) ArrearsArrangementAdapter.this.mContext).getFragmentManager(), "DayPicker");
                        } else {
                            finalViewHolder.txt_monthly_payment_day.selectAll();
                        }
                    }
                });

                break;
            case 7:
                // The cast holds because only ArrearsBreakdown objects are given type 7.
                final ArrearsBreakdown arrearBreakdown = (ArrearsBreakdown) rent;
                viewHolder.txt_breakdown_number.setText(String.valueOf(arrearBreakdown.number));
                viewHolder.txt_breakdown_date.setText(Utils.getDateTime(arrearBreakdown.breakdownDate, 7));
                // Amounts go through String.valueOf on the raw numbers before
                // Shared.displayCurreny formats them.
                viewHolder.txt_breakdown_amount.setText(Shared.displayCurreny(String.valueOf(arrearBreakdown.payment), false));
                viewHolder.txt_breakdown_balance.setText(Shared.displayCurreny(String.valueOf(arrearBreakdown.remainingBalance), false));
                break;
            default:
                viewHolder.txt_list_empty_warning.setText(mContext.getString(R.string.lbl_no_payment_breakdown));
                break;
        }

        return view;
    }

    /**
     * Builds a branded yes/no dialog whose message names the action; only the positive button
     * continues, passing the same option on to processArrearsArrangement.
     */
    private void arrangementConfirmation(final ViewHolderItem finalViewHolder, final Process option) {

        String processType = option == Process.ADD ?
                mContext.getResources().getString(R.string.lbl_arrears_add) :
                mContext.getResources().getString(R.string.lbl_arrears_break);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
                .icon(Shared.setTintToForegroundColour(mContext, ContextCompat.getDrawable(mContext, R.drawable.ic_info_outline_black_24dp)))
                .title(mContext.getResources().getString(R.string.lbl_confirm))
                .content(String.format(mContext.getResources().getString(R.string.msg_add_break_arrangement), processType.toLowerCase()))
                .positiveText(mContext.getResources().getString(R.string.yes))
                .positiveColor(Shared.returnBrandColor(mContext))
                .negativeText(mContext.getResources().getString(R.string.no))
                .negativeColor(Shared.returnBrandColor(mContext))
                .backgroundColor(Shared.returnBrandBackgroundColor(mContext))
                .titleColor(Shared.returnBrandColor(mContext))
                .contentColor(Shared.returnBrandForegroundColor(mContext))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        if (option == Process.ADD) {
                            processArrearsArrangement(finalViewHolder, Process.ADD, arrangementExisting);
                        } else {
                            processArrearsArrangement(finalViewHolder, Process.BREAK, arrangementExisting);
                        }
                    }
                });

        builder.show();
    }

    /**
     * Reads every form field again as text, so it works the same for a first calculation, a rebind
     * of an existing arrangement and an Add submission.
     */
    private void processArrearsArrangement(ViewHolderItem finalViewHolder, Process option, boolean arrangementExists) {

        // An empty field counts as 0, which validation then reports; non-numeric text makes
        // Double.valueOf throw NumberFormatException.
        double arrearsAmount = finalViewHolder.txt_arrears_amount.getText().toString().isEmpty() ? 0 : Double.valueOf(finalViewHolder.txt_arrears_amount.getText().toString());

        double instalmentAmount = finalViewHolder.txt_instalment_amount.getText().toString().isEmpty() ? 0 : Double.valueOf(finalViewHolder.txt_instalment_amount.getText().toString());

        // The date text must be in the form Shared.standardDate parses, or Joda's parseDateTime
        // throws IllegalArgumentException.
        DateTime firstPaymentDate = Shared.standardDate.parseDateTime(finalViewHolder.txt_first_payment_datetime.getText().toString());

        int monthlyPaymentDay = finalViewHolder.txt_monthly_payment_day.getText().toString().isEmpty() ? 0 : Integer.valueOf(finalViewHolder.txt_monthly_payment_day.getText().toString());

        // The selected period is worked out from the spinner label, not from defaultSelection.
        boolean isMonthlyPayment = finalViewHolder.spn_payment_period.getSelectedItem().equals("Monthly");

        switch (option) {
            case CALCULATE:
            case EXISTING:

                // CALCULATE and EXISTING share this path; after validation, rows are rebuilt only
                // while the arrangement has not been broken.
                if (!arrangementBroken) {

                    boolean validationErrors = validateRentDetails(arrearsAmount, firstPaymentDate.toDate(), instalmentAmount, monthlyPaymentDay, arrangementExists);

                    if (!validationErrors) {

                        ArrayList<Rent> emptyBreakdownItems = new ArrayList<>();
                        // A negative arrears amount passes validation, but getCalculation then
                        // returns null, so the rows stay as they were.
                        calculatedBreakdown = getCalculation(arrearsAmount, firstPaymentDate.toDate(), instalmentAmount, monthlyPaymentDay, isMonthlyPayment);

                        if (calculatedBreakdown != null) {

                            // Collects the old breakdown rows and the empty warning so the new
                            // schedule replaces both.
                            for (Rent breakdown : arrearsList) {
                                if (breakdown.getType() == 7) {
                                    emptyBreakdownItems.add(breakdown);
                                } else if (breakdown.getType() == 8) {
                                    emptyBreakdownItems.add(breakdown);
                                }
                            }

                            if (emptyBreakdownItems.size() > 0) {
                                arrearsList.removeAll(emptyBreakdownItems);
                            }

                            // Each row is given type 7 so getView inflates the breakdown layout
                            // for it.
                            for (ArrearsBreakdown breakdown : calculatedBreakdown) {
                                breakdown.setType(7);
                                arrearsList.add(breakdown);
                            }

                            // Triggers a full rebind: the breakdown header shows the new payment
                            // count, and the form is refilled from the submitted fields.
                            notifyDataSetChanged();
                        }
                    }
                }
                break;
            case ADD:

                // Add runs the same validation as Calculate but leaves the schedule alone; the
                // host receives the parsed values.
                boolean validationErrors = validateRentDetails(arrearsAmount, firstPaymentDate.toDate(), instalmentAmount, monthlyPaymentDay, arrangementExists);

                if (!validationErrors) {
                    arrearsClickedInterface.addArrangementClicked(arrearsAmount, instalmentAmount, firstPaymentDate, monthlyPaymentDay, isMonthlyPayment);
                }

                break;
            case BREAK:
                // Break skips validation and always passes "1" to the host.
                arrearsClickedInterface.deleteArrangementClicked("1");
                break;
        }
    }

    /**
     * Returns true when there are errors, not when input is valid, and shows every problem
     * together in one dialog. Example: zero arrears plus a zero interval gives two lines under the
     * please-resolve label.
     */
    private boolean validateRentDetails(double arrearsAmount, Date firstPaymentDate, double instalmentAmount, int frequencyOfPayment, boolean arrangementExist) {

        ArrayList<String> invalid = new ArrayList<>();

        if (arrearsAmount == 0) {
            invalid.add(String.format(mContext.getString(R.string.msg_amount_error), "arrears amount"));
        }

        if (instalmentAmount == 0) {
            invalid.add(String.format(mContext.getString(R.string.msg_amount_error), "instalment amount"));
        }

        if (frequencyOfPayment == 0) {
            invalid.add(String.format(mContext.getString(R.string.msg_monthly_payment_day_error), "payment week interval"));
        }

        // Both dates go through the same Shared.getDateTime format 5 and standardDate parse, so
        // they are compared in the same form; existing arrangements skip this check.
        if (Shared.standardDate.parseDateTime(Shared.getDateTime(firstPaymentDate, 5)).isBefore(
                Shared.standardDate.parseDateTime(Shared.getDateTime(DateTime.now().toDate(), 5))) && !arrangementExist) {
            invalid.add(mContext.getString(R.string.msg_first_payment_day_error));
        }

        // Each error line is appended followed by a newline after the heading text.
        String invalidMsg = String.format("%1$s", mContext.getString(R.string.lbl_please_resolve));

        for (String msg : invalid) {
            invalidMsg += String.format("%1$s\n", msg);
        }

        if (invalid.size() > 0)
            Shared.MsgDialog(mContext, invalidMsg, mContext.getString(R.string.lbl_arrears_arrangement_error));

        return invalid.size() > 0;
    }

    /**
     * Builds the repayment schedule and records its length in totalArrangementDays. Example:
     * balance 100, payment 30, weekly every week from date D gives rows of 30 with balances 70, 40
     * and 10 at D, D+7 and D+14, then a final row of 10 with balance 0 at D+21, which makes four
     * rows.
     */
    private ArrayList<ArrearsBreakdown> getCalculation(Double balanceAmount, Date firstPaymentDate, Double paymentAmount, int frequencyOfPayment, boolean isMonthly) {

        // A zero or negative balance returns null, which the caller treats as "no schedule".
        if (balanceAmount <= 0) return null;

        ArrayList<ArrearsBreakdown> calculationResult = new ArrayList<>();

        // A balance the first payment covers becomes one row paying the whole balance on the first
        // date.
        if (balanceAmount <= paymentAmount) {
            calculationResult.add(new ArrearsBreakdown(1, firstPaymentDate, balanceAmount, 0));
            totalArrangementDays = calculationResult.size();
            return calculationResult;
        }

        Calendar calculationDate = Calendar.getInstance();
        calculationDate.setTime(firstPaymentDate);

        double currentBalance = balanceAmount;
        int position = 1;

        // Subtracts full payments while a whole one still fits; each row is dated before the date
        // moves on, so the first row is dated on the first payment date itself.
        while (currentBalance >= paymentAmount) {

            currentBalance -= paymentAmount;
            calculationResult.add(new ArrearsBreakdown(position, calculationDate.getTime(), paymentAmount, currentBalance));
            position++;

            getNextDate(frequencyOfPayment, isMonthly, calculationDate);
        }

        // Adds a final part payment for any remainder; an exact multiple such as 90 paid as 30
        // ends with a zero balance and no extra row.
        if (currentBalance < paymentAmount && currentBalance != 0) {
            calculationResult.add(new ArrearsBreakdown(position, calculationDate.getTime(), currentBalance, 0));
        }

        totalArrangementDays = calculationResult.size();

        return calculationResult;
    }

    @Override
    public int getCount() {
        return this.arrearsList.size();
    }

    /**
     * CALCULATE and EXISTING build the schedule, ADD sends a new arrangement to the host, and
     * BREAK asks the host to delete one.
     */
    enum Process {
        CALCULATE,
        EXISTING,
        ADD,
        BREAK
    }

    /**
     * Tag values that let GenericTextWatcher tell the two amount fields apart.
     */
    enum ArrearsView {
        ARREARS_AMOUNT,
        INSTALMENT_AMOUNT
    }

    /**
     * Implemented by the host, which handles saving and deleting arrangements; the adapter only
     * collects and validates the input.
     */
    public interface ArrearsClickedInterface {
        void addArrangementClicked(double arrearsAmount, double instalmentAmount, DateTime firstPaymentDate, int paymentDay, boolean isMonthlyPayment);

        void deleteArrangementClicked(String arrangementType);
    }

    /**
     * One holder class serves every row type; only the fields for the row's own layout are set.
     */
    public static class ViewHolderItem {
        TextView txt_header;
        TextView txt_sub_header;
        TextView txt_breakdown_number;
        TextView txt_breakdown_date;
        TextView txt_datetime;
        TextView txt_breakdown_amount;
        TextView txt_breakdown_balance;
        TextView txt_list_empty_warning;
        TextView lbl_arrears_amount;
        TextView lbl_instalment_amount;
        UICustomEditText txt_arrears_amount;
        UICustomEditText txt_instalment_amount;
        UICustomEditText txt_first_payment_datetime;
        UICustomEditText txt_monthly_payment_day;
        Spinner spn_payment_period;
        LinearLayout ll_breakdown_header;
        UICustomButton btn_calculate_arrears;
        UICustomButton btn_add_arrears;
        UICustomButton btn_break_arrears;
    }

    /**
     * Dialog for the first-payment date; it starts at today and writes its result into the form's
     * date field by view ID.
     */
    public static class ArrearsArrangementDatePicker extends DialogFragment {

        private DatePicker datePicker;
        private TimePicker timePicker;
        private UICustomButton btn_submit;
        private UICustomButton btn_cancel;
        private int year, month, day;
        private Calendar calender;

        public static ArrearsArrangementDatePicker newInstance() {
            return new ArrearsArrangementDatePicker();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final int theme = R.style.ThemePeltezaDialog;
            setStyle(DialogFragment.STYLE_NO_TITLE, theme);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.forms_datetime_dialog, container, false);

            TextView txt_heading = (TextView) view.findViewById(R.id.txt_heading);
            txt_heading.setText(getResources().getString(R.string.lbl_select_date));

            datePicker = (DatePicker) view.findViewById(R.id.datePicker);
            timePicker = (TimePicker) view.findViewById(R.id.timePicker);
            // Only a date is wanted, so the shared date-time layout's time picker is hidden.
            timePicker.setVisibility(View.GONE);
            calender = Calendar.getInstance();

            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);

            // No change listener is attached; the picker's values are read only when Submit is
            // pressed.
            datePicker.init(year, month, day, null);

            btn_cancel = (UICustomButton) view.findViewById(R.id.btn_cancel);
            btn_submit = (UICustomButton) view.findViewById(R.id.btn_submit);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calender.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    // For weekly plans the chosen date is passed through Shared.getNextWorkingDay
                    // with Calendar.MONDAY; for monthly plans it is written as dd/MM/yyyy.
                    String dateTime = weeklyPeriod ?
                            Shared.getNextWorkingDay(Calendar.MONDAY, calender.getTime()) :
                            new SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH)
                                    .format(calender.getTime());

                    // Finds the field through the hosting activity by ID, so this relies on the
                    // form row being present in that activity's view hierarchy.
                    EditText txt_arrears_first_payment_datetime = ((EditText) ArrearsArrangementDatePicker.this.getActivity().findViewById(R.id.txt_first_payment_datetime));
                    txt_arrears_first_payment_datetime.setText(dateTime);

                    dismiss();
                }
            });

            return view;
        }
    }

    /**
     * Mirrors the two amount fields into adapter fields on every edit, so the values survive
     * rebinds that redraw the form.
     */
    private class GenericTextWatcher implements TextWatcher {

        EditText editText;

        public GenericTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public void afterTextChanged(Editable editable) {
            if (this.editText.getTag().equals(ArrearsView.ARREARS_AMOUNT)) {
                mTenancyBalance = editable.toString();
            } else if (this.editText.getTag().equals(ArrearsView.INSTALMENT_AMOUNT)) {
                // An empty instalment counts as 0; non-numeric text makes Double.valueOf throw
                // NumberFormatException.
                mTenacyInstalAmount = editable.toString().isEmpty() ? 0 : Double.valueOf(editable.toString());
            }
        }

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

    }

    /**
     * Day-of-month picker for monthly plans; newInstance must be called before show, because it
     * sets the static target field and context that the dialog uses.
     */
    public static class DayPickerFragment extends DialogFragment {

        /**
         * Static fields are shared by every instance, so the last newInstance call decides which
         * field receives the chosen day.
         */
        private static EditText textView;
        private static Context mContext;
        private Button btn_positive;
        private Button btn_negative;
        private NumberPicker mDayPicker;

        public static DayPickerFragment newInstance(View v, Context context) {

            textView = (EditText) v;
            mContext = context;

            return new DayPickerFragment();
        }

        @Override
        public void onStart() {
            super.onStart();
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.dimAmount = 0.8f;
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setAttributes(params);
            this.btn_positive = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
            this.btn_negative = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE);
            this.btn_positive.setTextColor(Shared.returnBrandColor(mContext));
            this.btn_negative.setTextColor(Shared.returnBrandColor(mContext));
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            super.onCreateDialog(savedInstanceState);
            View instance = getActivity().getLayoutInflater().inflate(R.layout.calendar_day_picker, null);
            mDayPicker = (NumberPicker) instance.findViewById(R.id.day_picker);
            // Blocking descendant focus stops the picker's text from being edited with the
            // keyboard, so the day can only be scrolled.
            mDayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // The range is 1 to 31 for every month; getNextDate clamps days that a month lacks.
            mDayPicker.setMinValue(1);
            mDayPicker.setMaxValue(31);

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity()).
                    setTitle("Select a day").setView(instance)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Writes the chosen day into the field passed to newInstance;
                            // processArrearsArrangement reads it from there.
                            textView.setText(String.valueOf(mDayPicker.getValue()));
                        }
                    });
            return alertBuilder.create();
        }
    }
}
