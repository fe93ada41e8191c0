/*
 * Shows a tenancy's rent balances and rent statements as one expandable list, with a warning view
 * when it is empty. onCreateView copies each of the two lists and filters and orders each with
 * filterDataOnAccount. It then joins them, balances before statements, for a RentViewListAdapter
 * on its BALANCES tab. The fragment is retained and keeps its inputs in the arguments so onCreate
 * can restore them after the process ends.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.people;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentBalance;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentStatement;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.SubAccount;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent.ViewRentsActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.RentViewListAdapter;

public class BalancesFragment extends Fragment {

    private ExpandableListView balancesListView;
    private RentDetails mRentDetails;

    private TextView empty;
    private String subAccountSelected;
    private String optionSelected;

    public static BalancesFragment newInstance(
            RentDetails rentDetails, String subAccountSelected, String optionSelected) {
        BalancesFragment instance = new BalancesFragment();
        // Retained across configuration changes, so onCreate finds mRentDetails set and skips the
        // restore.
        instance.setRetainInstance(true);
        instance.setmRentDetails(rentDetails);
        instance.subAccountSelected = subAccountSelected;
        instance.optionSelected = optionSelected;
        Bundle args = new Bundle();
        // RentDetails goes in as a Serializable so the fragment can be rebuilt from its arguments
        // alone.
        args.putSerializable("rentDetails", rentDetails);
        args.putString("subAccountSelected", subAccountSelected);
        args.putString("optionSelected", optionSelected);
        instance.setArguments(args);
        return instance;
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
     * Filters and sorts one list: all rows in Consolidated mode, otherwise only rows whose
     * sub-account equals subAccount's account number, and none if subAccount is null. A null or
     * empty input gives an empty list.
     */
    private static ArrayList<Rent> filterDataOnAccount(
            ArrayList<? extends Rent> data, String optionSelected, SubAccount subAccount) {

        ArrayList<Rent> newList = new ArrayList<Rent>();

        if (data != null && data.size() > 0) {
            //if Consolidated then add all regardless of the account
            if (!optionSelected.equals("Consolidated")) {
                for (Rent ra : data) {
                    if (subAccount != null && subAccount.getAccountNumber().equals(ra.getSubAccount())) {
                        newList.add(ra);
                    }
                }
            } else {
                newList.addAll(data);
            }
            // o2 is read as input1, so rows sort newest first: balances by formatted dateTime,
            // statements by formatted transaction date. A balance and a statement compare as
            // equal, so onCreateView filters each kind on its own before merging.
            Collections.sort(newList, new Comparator<Rent>() {
                public int compare(Rent o1, Rent o2) {
                    if (o1 instanceof RentBalance && o2 instanceof RentBalance) {
                        final RentBalance input2 = (RentBalance) o1;
                        final RentBalance input1 = (RentBalance) o2;
                        return input1.getFormattedDate(input1.getDateTime())
                                .compareTo(input2.getFormattedDate(input2.getDateTime()));
                    } else if (o1 instanceof RentStatement && o2 instanceof RentStatement) {
                        final RentStatement input2 = (RentStatement) o1;
                        final RentStatement input1 = (RentStatement) o2;
                        return input1.getFormattedDate(input1.getTransactionDate())
                                .compareTo(input2.getFormattedDate(input2.getTransactionDate()));
                    }
                    return 0;
                }
            });
        }
        return newList;
    }

    public ExpandableListView getBalancesListView() {
        return balancesListView;
    }

    public void setmRentDetails(RentDetails mRentDetails) {
        this.mRentDetails = mRentDetails;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.balances_fragment,
                container, false);

        balancesListView = view.findViewById(R.id.balances_list);
        empty = view.findViewById(R.id.balance_empty_warning);
        balancesListView.setEmptyView(empty);

        // The sub-account is found by matching its description against optionSelected;
        // "Consolidated" normally matches none and gives null, which that mode does not need.
        SubAccount mSubAccount = getSubAccount(optionSelected);
        ArrayList<Rent> mMergedList = new ArrayList<Rent>();
        // Each list is copied into a new ArrayList before filtering, and balances are added before
        // statements, so all balances precede all statements in the merged list.
        mMergedList.addAll(
                filterDataOnAccount(new ArrayList(mRentDetails.getRentBalances()), optionSelected, mSubAccount));
        mMergedList.addAll(
                filterDataOnAccount(new ArrayList(mRentDetails.getRentStatements()), optionSelected, mSubAccount));

        //Initialise our listview adapter and pass it the data to be displayed
        RentViewListAdapter mAdapter =
                new RentViewListAdapter(getContext(), RentViewListAdapter.Tab.BALANCES, mMergedList, null, mRentDetails.isCanModifyRentArrangements(), null, subAccountSelected, optionSelected);

        // The adapter gets null in place of header details; it is wrapped for the expandable list,
        // and every group is opened once it is set.
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(mAdapter);

        balancesListView.setAdapter(wrapperAdapter);

        ViewRentsActivity.expandGroups(balancesListView, wrapperAdapter);

        return view;
    }

    /**
     * Returns the first sub-account whose description equals accountNum, or null if none matches;
     * getSubAccounts() must not be null.
     */
    private SubAccount getSubAccount(String accountNum) {
        for (SubAccount sa : mRentDetails.getSubAccounts()) {
            if (sa.getDescription().equals(accountNum)) {
                return sa;
            }
        }
        return null;
    }
}
