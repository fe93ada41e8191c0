/*
 * Resolves rent sub-accounts and prepares rent record lists for the attached RentsMvpView, with no
 * network or storage access. getSubAccountFromRentDetails turns a selection key into a SubAccount.
 * filterData then uses that SubAccount to keep only that account's records, unless the filter is
 * "Consolidated". The kept records are sorted newest first, with each record type ordered by its
 * own date.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentArrangement;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentArrears;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentBalance;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentStatement;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.SubAccount;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.RentsMvpView;

public class
        RentsPresenter extends BasePresenter<RentsMvpView> {

    public RentsPresenter(RentsMvpView view) {
        attachView(view);
    }

    @Override
    public void attachView(RentsMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Matches the key against either the account number or the description. It returns the first
     * match in list order, or null if nothing matches.
     */
    public SubAccount getSubAccountFromRentDetails(String key, RentDetails details) {
        SubAccount subAccount = null;

        for (SubAccount account : details.getSubAccounts()) {
            if (account.getAccountNumber().equals(key) || account.getDescription().equals(key)) {
                subAccount = account;
                break;
            }
        }

        return subAccount;
    }

    /**
     * Returns a new list, and a null or empty input gives an empty list. filter must be non-null.
     * With any filter other than "Consolidated", a null selected account keeps nothing. With
     * account "A1" selected, a statement whose sub-account is "A1" is kept and one with "B2" is
     * dropped.
     */
    public ArrayList<Rent> filterData(ArrayList<? extends Rent> arrayList, String filter, final SubAccount selectedAccountNumberToFilter) {
        ArrayList<Rent> filteredData = new ArrayList<>();
        if (arrayList != null && arrayList.size() > 0) {
            if (!filter.equals("Consolidated")) {
                for (Rent statement : arrayList) {
                    // Arrangements are matched through their SubAccount field, not through
                    // getSubAccount, so they are checked in their own branch.
                    if (statement instanceof RentArrangement) {
                        if (selectedAccountNumberToFilter != null && ((RentArrangement) statement).SubAccount.equals(selectedAccountNumberToFilter.getAccountNumber()))
                            filteredData.add(statement);
                    } else if (selectedAccountNumberToFilter != null && selectedAccountNumberToFilter.getAccountNumber().equals(statement.getSubAccount()))
                        filteredData.add(statement);
                }
            } else
                filteredData.addAll(arrayList);

            //sort it
            Collections.sort(filteredData, new Comparator<Rent>() {
                @Override
                public int compare(Rent o1, Rent o2) {
                    // Each branch compares o2 to o1, which gives descending order: a balance dated
                    // later sorts before an earlier one. Only records of the same type are
                    // compared by date, and any mixed pair returns 0.
                    if (o1 instanceof RentBalance && o2 instanceof RentBalance) {
                        return ((RentBalance) o2).getFormattedDate(((RentBalance) o2).getDateTime()).compareTo((((RentBalance) o1).getFormattedDate(((RentBalance) o1).getDateTime())));
                    } else if (o1 instanceof RentStatement && o2 instanceof RentStatement) {
                        return ((RentStatement) o2).getFormattedDate(((RentStatement) o2).getTransactionDate()).compareTo((((RentStatement) o1).getFormattedDate(((RentStatement) o1).getTransactionDate())));
                    } else if (o1 instanceof RentArrears && o2 instanceof RentArrears) {
                        return ((RentArrears) o2).getFormattedDate(((RentArrears) o2).getActionDate()).compareTo((((RentArrears) o1).getFormattedDate(((RentArrears) o1).getActionDate())));
                    } else if (o1 instanceof RentArrangement && o2 instanceof RentArrangement) {
                        // If both dates are null, the result is 0. If only one is null,
                        // Boolean.compare(true, false) is positive when o1 is the undated one, so
                        // the undated arrangement sorts after the dated one.
                        if (((RentArrangement) o1).ArrearsStartDateFormatted == null || ((RentArrangement) o2).ArrearsStartDateFormatted == null) {
                            // an arrangement without a first payment date counts as the oldest
                            return Boolean.compare(((RentArrangement) o2).ArrearsStartDateFormatted != null, ((RentArrangement) o1).ArrearsStartDateFormatted != null);
                        }
                        return ((RentArrangement) o2).ArrearsStartDateFormatted.toDate().compareTo(((RentArrangement) o1).ArrearsStartDateFormatted.toDate());
                    } else
                        return 0;
                }
            });
        }

        return filteredData;
    }
}
