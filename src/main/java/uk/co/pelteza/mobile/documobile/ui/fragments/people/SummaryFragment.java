/*
 * Shows the summary tab of a rent account as an expandable list, and provides static helpers that
 * total balances, charges and benefits for one sub-account or, under "Consolidated", across all
 * sub-accounts. Each construction fills the shared static summaryLabelsMaps, pairing label ids
 * with value-container ids by position. newInstance and onCreate keep the RentDetails and the
 * selections the same way as the charges tab. onViewCreated then hands the RentDetails to a
 * RentViewListAdapter on the SUMMARY tab. calculateAccountBalance writes its totals into the
 * RentDetails it receives and returns that same object.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.people;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentBenefit;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentCharge;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.SubAccount;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent.ViewRentsActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.RentViewListAdapter;

public class SummaryFragment extends Fragment {
    /**
     * Static and shared by every instance, and each constructor puts the same pairs again, so
     * existing keys are overwritten with identical values.
     */
    public static SparseIntArray summaryLabelsMaps = new SparseIntArray();
    /**
     * Parallel to summaryLabelValues: the id at index i here maps to the id at index i there, and
     * both hold 15 ids, so adding to one requires adding to the other.
     */
    private final int[] summaryLabels = {R.id.lbl_tenancy_reference, R.id.lbl_tenure_type, R.id.lbl_lead,
            R.id.lbl_lead_dob, R.id.lbl_property_charges, R.id.lbl_tenancy_charges, R.id.lbl_benefits,
            R.id.lbl_net, R.id.lbl_payment_method, R.id.lbl_tenant_balance, R.id.lbl_previous_balance,
            R.id.lbl_gross_rent, R.id.lbl_arrears, R.id.lbl_net_rent, R.id.lbl_current_balance};
    private final int[] summaryLabelValues = {R.id.ll_tenancy_reference, R.id.ll_tenure_type, R.id.ll_lead,
            R.id.ll_lead_dob, R.id.ll_property_charges, R.id.ll_tenancy_charges, R.id.ll_benefits,
            R.id.ll_net, R.id.ll_payment_method, R.id.ll_tenant_balance, R.id.ll_previous_balance,
            R.id.ll_gross_rent, R.id.ll_arrears, R.id.ll_net_rent, R.id.ll_current_balance};
    private RentDetails mRentDetails;
    private String subAccountSelected;
    private String optionSelected;
    private ExpandableListView summaryListView;

    public SummaryFragment() {
        // The array fields are initialised before the constructor body runs, so the map can be
        // filled here.
        defineSparseLabelArray();
    }

    /**
     * "Consolidated" adds up six figures over every sub-account and leaves the payment method
     * empty, and any other option copies the given sub-account's figures and its payment method. A
     * null sub-account leaves all zeros and an empty method. For example, arrears of 50 and 25 on
     * two sub-accounts give 75 under "Consolidated". The result is written into rentDetailData
     * itself, with net rent stored through setNetBalanceRent.
     */
    public static RentDetails calculateAccountBalance(SubAccount subAccount, RentDetails rentDetailData, String selectedOption) {
        String paymentMethod = "";
        double currentBalance = 0, previousBalance = 0, netRent = 0, arrears = 0, grossRent = 0, tenantBalance = 0;
        if (selectedOption.equals("Consolidated")) {
            for (SubAccount sub : rentDetailData.getSubAccounts()) {
                currentBalance += sub.getCurrentBalance();
                previousBalance += sub.getPreviousBalance();
                netRent += sub.getNetRent();
                arrears += sub.getArrears();
                grossRent += sub.getGrossRent();
                tenantBalance += sub.getTenantBalance();
            }
        } else {
            if (subAccount != null) {
                paymentMethod = subAccount.getPaymentMethod();
                currentBalance = subAccount.getCurrentBalance();
                previousBalance = subAccount.getPreviousBalance();
                netRent = subAccount.getNetRent();
                arrears = subAccount.getArrears();
                grossRent = subAccount.getGrossRent();
                tenantBalance = subAccount.getTenantBalance();
            }
        }
        rentDetailData.setPaymentMethod(paymentMethod);
        rentDetailData.setCurrentBalance(currentBalance);
        rentDetailData.setPreviousBalance(previousBalance);
        rentDetailData.setNetBalanceRent(netRent);
        rentDetailData.setArrears(arrears);
        rentDetailData.setGrossRent(grossRent);
        rentDetailData.setTenantBalance(tenantBalance);
        return rentDetailData;
    }

    /**
     * Outside "Consolidated", each charge's account number is resolved to a SubAccount, and the
     * charge counts only when that sub-account's description equals opt. Unknown numbers and null
     * descriptions are skipped. For example, with opt "Main", a 30 charge on the sub-account
     * described "Main" and a 20 charge on another give 30, while "Consolidated" gives 50.
     */
    public static double calculateTotalCharges(ArrayList<RentCharge> list, RentDetails rentDetails, String opt) {
        double sum = 0;
        for (RentCharge rentCharge : list) {
            if (!opt.equals("Consolidated")) {
                SubAccount subAccount = getSubAccount(rentCharge.getSubAccount(), rentDetails);
                if (subAccount != null) {
                    if (subAccount.getDescription() != null) {
                        if (subAccount.getDescription().equals(opt)) {
                            sum += rentCharge.getValue();
                        }
                    }
                }
            } else {
                sum += rentCharge.getValue();
            }
        }
        return sum;
    }

    /**
     * Same rule as calculateTotalCharges, summing benefit amounts instead of charge values.
     */
    public static double calculateTotalBenefits(ArrayList<RentBenefit> list, RentDetails rentDetails, String opt) {
        double sum = 0;
        for (RentBenefit rentBenefit : list) {
            if (!opt.equals("Consolidated")) {
                SubAccount subAccount = getSubAccount(rentBenefit.getSubAccount(), rentDetails);
                if (subAccount != null) {
                    if (subAccount.getDescription() != null) {
                        if (subAccount.getDescription().equals(opt)) {
                            sum += rentBenefit.getAmount();
                        }
                    }
                }
            } else {
                sum += rentBenefit.getAmount();
            }
        }
        return sum;
    }

    /**
     * Matches by account number, unlike the charges tab's lookup by description, and returns the
     * first match or null.
     */
    public static SubAccount getSubAccount(String subAccount, RentDetails rentDetails) {
        for (SubAccount sa : rentDetails.getSubAccounts()) {
            if (sa.getAccountNumber().equals(subAccount)) {
                return sa;
            }
        }
        return null;
    }

    public static SummaryFragment newInstance(RentDetails rentDetailData, String subAccountSelected, String option) {
        SummaryFragment summaryFragment;
        summaryFragment = new SummaryFragment();
        summaryFragment.setRetainInstance(true);
        summaryFragment.setRentDetails(rentDetailData);
        summaryFragment.subAccountSelected = subAccountSelected;
        summaryFragment.optionSelected = option;
        Bundle args = new Bundle();
        args.putSerializable("rentDetails", rentDetailData);
        args.putString("subAccountSelected", subAccountSelected);
        args.putString("optionSelected", option);
        summaryFragment.setArguments(args);
        return summaryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after the app's process was ended, the fragment has only its arguments.
        if (mRentDetails == null && getArguments() != null) {
            mRentDetails = (RentDetails) getArguments().getSerializable("rentDetails");
            subAccountSelected = getArguments().getString("subAccountSelected");
            optionSelected = getArguments().getString("optionSelected");
        }
    }

    /**
     * Null until onViewCreated has run.
     */
    public ExpandableListView getSummaryListView() {
        return summaryListView;
    }

    public void setRentDetails(RentDetails rentDetailData) {
        mRentDetails = rentDetailData;
    }

    private void defineSparseLabelArray() {
        for (int i = 0; i < summaryLabels.length; i++) {
            summaryLabelsMaps.put(summaryLabels[i], summaryLabelValues[i]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list view is looked up in onViewCreated, not here.
        return inflater.inflate(R.layout.summary_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        summaryListView = view.findViewById(R.id.summary_list);
        // No lists are passed, only the whole RentDetails, so mRentDetails must already be set
        // from newInstance, setRentDetails or the arguments.
        RentViewListAdapter rentViewListAdapter = new RentViewListAdapter(getContext(),
                RentViewListAdapter.Tab.SUMMARY, null, null, mRentDetails.isCanModifyRentArrangements(),
                mRentDetails, subAccountSelected, optionSelected);

        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(rentViewListAdapter);
        summaryListView.setAdapter(wrapperAdapter);

        ViewRentsActivity.expandGroups(summaryListView, wrapperAdapter);
    }
}
