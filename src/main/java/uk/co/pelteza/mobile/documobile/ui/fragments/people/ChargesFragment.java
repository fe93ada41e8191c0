/*
 * Shows a rent account's charges and benefits in one expandable list, either for one chosen
 * sub-account or merged when the option is "Consolidated". newInstance stores the RentDetails and
 * both selections in fields and in the arguments, and onCreate reads the arguments back only when
 * the fields are empty. onViewCreated calls setData once the list view exists. setData passes
 * property charges, tenancy charges and rent benefits through three matching filters, sorts them
 * by start date with the newest first, and gives them to a RentViewListAdapter on the CHARGES tab.
 * calculateGrandTotal is a static helper that sums either charge values or benefit amounts.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.people;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentBenefit;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentCharge;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.SubAccount;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent.ViewRentsActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.RentViewListAdapter;

public class ChargesFragment extends Fragment {
    private ExpandableListView chargesListView;
    /**
     * Source of every list shown here, and it must be non-null by the time setData runs.
     */
    private RentDetails mRentDetails;
    /**
     * Only passed through to the adapter, and never used for filtering here.
     */
    private String subAccountSelected;
    /**
     * Drives both the sub-account lookup by description and the "Consolidated" check in each
     * filter.
     */
    private String optionSelected;

    public ChargesFragment() {
    }

    /**
     * When resource is 1, every element is cast to RentCharge and its getValue is added. Any other
     * value casts every element to RentBenefit and adds getAmount, so the list must hold only the
     * matching type or the cast fails. For example, charges of 10.5 and 4.5 with resource 1 give
     * 15.0, and an empty list gives 0.
     */
    public static double calculateGrandTotal(ArrayList<Rent> list, int resource) {
        double grandTotal = 0;
        for (Rent rent : list) {
            grandTotal += resource == 1 ? ((RentCharge) rent).getValue() : ((RentBenefit) rent).getAmount();
        }
        return grandTotal;
    }

    /**
     * State is held in plain fields set here, so setData needs this factory (or setmRentDetails)
     * to have run before the view is created; otherwise mRentDetails is null. The instance is
     * retained across configuration changes so these fields survive recreation of the host, and
     * they are kept in the arguments for a restore after the app's process was ended.
     */
    public static ChargesFragment newInstance(RentDetails rentDetails, String subAccountSelected, String option) {
        ChargesFragment chargesFragment;

        chargesFragment = new ChargesFragment();
        chargesFragment.setRetainInstance(true);
        chargesFragment.setmRentDetails(rentDetails);
        chargesFragment.subAccountSelected = subAccountSelected;
        chargesFragment.optionSelected = option;
        Bundle args = new Bundle();
        args.putSerializable("rentDetails", rentDetails);
        args.putString("subAccountSelected", subAccountSelected);
        args.putString("optionSelected", option);
        chargesFragment.setArguments(args);
        return chargesFragment;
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
     * Outside "Consolidated", a charge is kept only when its sub-account equals the matched
     * SubAccount's account number, and a null SubAccount keeps nothing. "Consolidated" copies
     * every property charge unchanged. optionSelected is only read when the list is non-empty, and
     * an empty list returns an empty result.
     */
    private static ArrayList<RentCharge> filterDataOnAccountProperty(RentDetails rentDetails, String optionSelected, SubAccount subAccount) {
        ArrayList<RentCharge> accountCharges = new ArrayList<>();
        if (rentDetails.getPropertyCharges().size() > 0) {
            if (!optionSelected.equals("Consolidated")) {
                for (RentCharge rentCharge : rentDetails.getPropertyCharges()) {
                    if (subAccount != null) {
                        if (subAccount.getAccountNumber().equals(rentCharge.getSubAccount())) {
                            accountCharges.add(rentCharge);
                        }
                    }
                }
            } else {
                accountCharges.addAll(rentDetails.getPropertyCharges());
            }

        }
        return accountCharges;
    }

    public void setmRentDetails(RentDetails rentDetails) {
        mRentDetails = rentDetails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.charges_fragment, container, false);
        chargesListView = v.findViewById(R.id.charges_list);
        TextView emptyWarnTextView = v.findViewById(R.id.charges_empty_warning);
        // The warning text is shown in place of the list whenever the adapter reports no data, for
        // example when filtering leaves nothing.
        chargesListView.setEmptyView(emptyWarnTextView);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setData writes to chargesListView, which is only assigned in onCreateView, so it cannot
        // run any earlier than here.
        setData();
    }

    public void setData() {
        ArrayList<Rent> chargeList = new ArrayList<>();

        // Looks up the sub-account by description, so optionSelected holds a description, and a
        // value that matches none yields null.
        SubAccount subAccount = getSubAccount(optionSelected);
        // Property charges
        if (mRentDetails.getPropertyCharges() != null) {
            ArrayList<RentCharge> filterData = filterDataOnAccountProperty(mRentDetails, optionSelected, subAccount);
            chargeList.addAll(filterData);
        }
        // Tenancy charges
        if (mRentDetails.getTenancyCharges() != null) {
            ArrayList<RentCharge> filterData = filterDataOnAccountTenancy(mRentDetails, optionSelected, subAccount);
            chargeList.addAll(filterData);
        }
        // Rent Benefits
        if (mRentDetails.getRentBenefits() != null) {
            ArrayList<RentBenefit> filterdata = filterDataOnAccountBenefits(mRentDetails, optionSelected, subAccount);
            chargeList.addAll(filterdata);
        }

        // The list mixes both types: anything that is not a RentCharge is cast to RentBenefit, so
        // no third Rent subtype may be added.
        Collections.sort(chargeList, new Comparator<Rent>() {

            @Override
            public int compare(Rent o1, Rent o2) {
                String date1 = null;
                if (o1 instanceof RentCharge) {
                    date1 = ((RentCharge) o1).getStartDate();
                } else {
                    date1 = ((RentBenefit) o1).getStartDate();
                }
                // Compared the other way round to sort by formatted start date in descending order
                Date date2 = null;
                if (o2 instanceof RentCharge) {
                    date2 = o2.getFormattedDate(((RentCharge) o2).getStartDate());
                } else {
                    date2 = o2.getFormattedDate(((RentBenefit) o2).getStartDate());
                }
                // Both start strings go through getFormattedDate before comparing, and an item
                // that starts later sorts ahead of one that starts earlier.
                return date2.compareTo(o1.getFormattedDate(date1));
            }
        });

        // Only the charges list is supplied, and the other list and the summary details are null
        // for this tab.
        RentViewListAdapter chargesListAdapter = new RentViewListAdapter(getContext(), RentViewListAdapter.Tab.CHARGES,
                chargeList, null, mRentDetails.isCanModifyRentArrangements(), null, subAccountSelected, optionSelected);

        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(chargesListAdapter);
        chargesListView.setAdapter(wrapperAdapter);

        // expandGroups receives the same wrapper that was set on the view, so it works on the
        // adapter the list actually shows.
        ViewRentsActivity.expandGroups(chargesListView, wrapperAdapter);
    }

    /**
     * Same rule as the property filter, applied to tenancy charges: matching by account number per
     * sub-account, or everything under "Consolidated".
     */
    public ArrayList<RentCharge> filterDataOnAccountTenancy(RentDetails rentDetails, String optionSelected, SubAccount subAccount) {
        ArrayList<RentCharge> accountCharges = new ArrayList<>();
        if (rentDetails.getTenancyCharges().size() > 0) {
            if (!optionSelected.equals("Consolidated")) {
                for (RentCharge rentCharge : rentDetails.getTenancyCharges()) {
                    if (subAccount != null) {
                        if (subAccount.getAccountNumber().equals(rentCharge.getSubAccount())) {
                            accountCharges.add(rentCharge);
                        }
                    }
                }
            } else {
                accountCharges.addAll(rentDetails.getTenancyCharges());
            }
        }
        return accountCharges;
    }

    /**
     * Same rule applied to rent benefits, with each benefit's sub-account compared to the matched
     * account number.
     */
    public ArrayList<RentBenefit> filterDataOnAccountBenefits(RentDetails rentDetails, String optionSelected, SubAccount subAccount) {
        ArrayList<RentBenefit> accountBenefits = new ArrayList<>();
        if (rentDetails.getRentBenefits().size() > 0) {
            if (!optionSelected.equals("Consolidated")) {
                for (RentBenefit rentBenefit : rentDetails.getRentBenefits()) {
                    if (subAccount != null) {
                        if (subAccount.getAccountNumber().equals(rentBenefit.getSubAccount())) {
                            accountBenefits.add(rentBenefit);
                        }
                    }
                }
            } else {
                accountBenefits.addAll(rentDetails.getRentBenefits());
            }
        }
        return accountBenefits;
    }

    /**
     * Linear search by description in which the first match wins, and it returns null when none
     * matches.
     */
    private SubAccount getSubAccount(String subAccDesc) {
        SubAccount subAccount = null;
        for (SubAccount sub : mRentDetails.getSubAccounts()) {
            if (sub.getDescription().equals(subAccDesc)) {
                subAccount = sub;
                break;
            }
        }
        return subAccount;
    }
}
