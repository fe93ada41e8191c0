/*
 * Shows the rent arrears and rent arrangements held in a RentDetails as one expandable list, with
 * a warning view in place of an empty list. onCreateView finds the sub-account whose description
 * equals optionSelected. filterDataOnAccount then picks and orders the rows. RentViewListAdapter,
 * wrapped for the expandable list, draws them with every group opened. The fragment is retained
 * across configuration changes, and its inputs are also kept in the arguments so onCreate can
 * rebuild them after the process ends.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.people;

import android.os.Bundle;
import android.text.TextUtils;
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
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentArrangement;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentArrears;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.SubAccount;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent.ViewRentsActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.RentViewListAdapter;

public class ArrearsFragment extends Fragment {

    private ExpandableListView arrearsListView;
    /**
     * Set directly by newInstance or read back from the arguments in onCreate; onCreateView needs
     * it non-null.
     */
    private RentDetails mRentDetails;

    private TextView empty;
    private String subAccountSelected;
    /**
     * Either "Consolidated", meaning every sub-account, or a sub-account description; it must not
     * be null, since filterDataOnAccount calls equals on it.
     */
    private String optionSelected;

    public static ArrearsFragment newInstance(
            RentDetails rentDetails, String subAccountSelected, String optionSelected) {
        ArrearsFragment instance = new ArrearsFragment();
        // Retaining keeps the fields across rotation, so onCreate finds mRentDetails already set
        // and leaves it alone.
        instance.setRetainInstance(true);
        instance.setmRentDetails(rentDetails);
        instance.subAccountSelected = subAccountSelected;
        instance.optionSelected = optionSelected;
        Bundle args = new Bundle();
        // RentDetails goes in as a Serializable so the arguments can rebuild the fragment when the
        // fields are lost.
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
     * Builds the rows, arrears first and then arrangements. In Consolidated mode every row is
     * taken; otherwise only rows whose sub-account equals subAccount's account number, so a null
     * subAccount yields no rows and the empty warning shows.
     */
    private static ArrayList<Rent> filterDataOnAccount(
            RentDetails mRentDetails, String optionSelected, SubAccount subAccount) {

        ArrayList<Rent> data = new ArrayList<Rent>();

        if (mRentDetails.getRentArrearses() != null && mRentDetails.getRentArrearses().size() > 0) {
            //if Consolidated then add all regardless of the account
            if (!optionSelected.equals("Consolidated")) {
                for (RentArrears ra : mRentDetails.getRentArrearses()) {
                    if (subAccount != null && subAccount.getAccountNumber().equals(ra.getSubAccount())) {
                        data.add(ra);
                    }
                }
            } else {
                data.addAll(mRentDetails.getRentArrearses());
            }
            // The comparator reads o2 as input1 and o1 as input2, so arrears sort newest first by
            // formatted action date, and undated ones go to the end, two undated rows comparing
            // equal. Example: action dates on day 3, none, and day 7 come out as day 7, day 3,
            // then the undated one.
            Collections.sort(data, new Comparator<Rent>() {
                public int compare(Rent o1, Rent o2) {
                    // The cast holds because data has only arrears at this point; arrangements are
                    // appended after this sort.
                    final RentArrears input2 = (RentArrears) o1;
                    final RentArrears input1 = (RentArrears) o2;
                    if (TextUtils.isEmpty(input1.getActionDate())) {
                        return TextUtils.isEmpty(input2.getActionDate()) ? 0 : -1;
                    }
                    if (TextUtils.isEmpty(input2.getActionDate())) {
                        return 1;
                    }
                    return input1.getFormattedDate(input1.getActionDate())
                            .compareTo(input2.getFormattedDate(input2.getActionDate()));
                }
            });
        }
        if (mRentDetails.getRentArrangements() != null && mRentDetails.getRentArrangements().size() > 0) {
            //if Consolidated then add all regardless of the account
            if (!optionSelected.equals("Consolidated")) {
                // For a single sub-account, arrangements are appended in their source order,
                // without sorting.
                for (RentArrangement ra : mRentDetails.getRentArrangements()) {
                    if (subAccount != null && subAccount.getAccountNumber().equals(ra.SubAccount)) {
                        data.add(ra);
                    }
                }
            } else {
                // In Consolidated mode the arrangement list is sorted oldest first by
                // ArrearsStartDateFormatted and then reversed, giving newest first with undated
                // arrangements last, before being appended after the arrears.
                Collections.sort(mRentDetails.getRentArrangements(), new Comparator<RentArrangement>() {
                    @Override
                    public int compare(RentArrangement o1, RentArrangement o2) {
                        if (o1.ArrearsStartDateFormatted == null || o2.ArrearsStartDateFormatted == null) {
                            // an arrangement without a first payment date counts as the oldest
                            return Boolean.compare(o1.ArrearsStartDateFormatted != null, o2.ArrearsStartDateFormatted != null);
                        }
                        return o1.ArrearsStartDateFormatted.toDate().compareTo(o2.ArrearsStartDateFormatted.toDate());
                    }
                });
                Collections.reverse(mRentDetails.getRentArrangements());
                data.addAll(mRentDetails.getRentArrangements());
            }
        }
        return data;
    }

    public ExpandableListView getArrearsListView() {
        return arrearsListView;
    }

    public void setmRentDetails(RentDetails mRentDetails) {
        this.mRentDetails = mRentDetails;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.arrears_fragment,
                container, false);

        arrearsListView = view.findViewById(R.id.list_arrears);
        empty = view.findViewById(R.id.arrears_empty_warning);
        arrearsListView.setEmptyView(empty);

        // Header details for the adapter: index 0 holds the tenancy reference and index 1 the
        // total tenant balance as text.
        String[] iDetails = new String[2];
        iDetails[0] = mRentDetails.getTenancyReference();
        iDetails[1] = String.valueOf(mRentDetails.getTotalTenantBalance());

        // The lookup uses optionSelected, not subAccountSelected; subAccountSelected is only
        // passed on to the adapter.
        SubAccount mSubAccount = getSubAccount(optionSelected);
        final ArrayList<Rent> data =
                filterDataOnAccount(
                        mRentDetails, optionSelected, mSubAccount);

        //Initialise our listview adapter and pass it the data to be displayed
        RentViewListAdapter mAdapter =
                new RentViewListAdapter(getContext(), RentViewListAdapter.Tab.ARREARS, data, iDetails, mRentDetails.isCanModifyRentArrangements(), null, subAccountSelected, optionSelected);

        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(mAdapter);
        arrearsListView.setAdapter(wrapperAdapter);

        // Opens every group once the adapter is set.
        ViewRentsActivity.expandGroups(arrearsListView, wrapperAdapter);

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
