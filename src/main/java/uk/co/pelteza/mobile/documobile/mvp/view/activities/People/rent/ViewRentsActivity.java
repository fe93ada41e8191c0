/*
 * Shows one person's rent details across four tabs (Summary, Charges, Balances, Arrears) and lets
 * the user choose which sub-account those tabs show. onCreate reads a People and a RentDetails
 * from the intent extras, builds the account choice list, and puts four fragments in a pager in
 * the same order as the tabs. Picking an account in the dialog runs setAccountTitle, which sets
 * subAccountSelected and optionSelected, and then updateFragmentData, which gives each fragment a
 * new list adapter built from presenter-filtered data. An OK result from the arrears arrangement
 * screen triggers a new fetch, showTenancyRentDetails refreshes only the arrears tab, and leaving
 * through back or home returns the current rentDetails to the caller.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.people.rent.Rent;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.SubAccount;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PeopleDetailsPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.RentsPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PeopleDetailsMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.RentsMvpView;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.RentViewListAdapter;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.RentViewPagerAdapter;
import uk.co.pelteza.mobile.documobile.ui.fragments.people.ArrearsFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.people.BalancesFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.people.ChargesFragment;
import uk.co.pelteza.mobile.documobile.ui.fragments.people.SummaryFragment;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTabLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomViewPager;

public class ViewRentsActivity extends BaseActivity implements RentsMvpView, PeopleDetailsMvpView, View.OnClickListener
{
    /**
     * optionSelected holds the account button's tag, either "Consolidated" or the chosen
     * sub-account's description, and is the key used for filtering. subAccountSelected holds the
     * last chosen sub-account's account number and is not cleared when Consolidated is picked.
     * Both start as null.
     */
    public String optionSelected, subAccountSelected = null;

    @BindView(R.id.txt_name)
    UICustomTextView txt_people_name;
    @BindView(R.id.txt_address)
    TextView txt_people_address;
    private People people;
    /**
     * Replaced by showTenancyRentDetails when refreshed details arrive, so the object returned to
     * the caller may differ from the one passed in.
     */
    private RentDetails rentDetails = null;
    private RentsPresenter rentsPresenter;
    private PeopleDetailsPresenter peopleDetailsPresenter;
    private UICustomViewPager viewPager;
    private UICustomTabLayout tabLayout;
    private RentViewPagerAdapter pageAdapter;
    /**
     * Holds one "description | id" entry per sub-account, plus a final consolidated label when
     * there is more than one sub-account. Every index except that last one matches the same index
     * in getSubAccounts().
     */
    private CharSequence[] accountArray;
    @BindView(R.id.btn_acc_select)
    UICustomButton btn_acc_select;
    @BindView(R.id.view_header_line)
    UICustomView view_header_line;
    /**
     * Request code that onActivityResult checks to recognise a result from the arrears arrangement
     * screen.
     */
    public static final int ARREARS_ARRANGEMENT = 1;
    /**
     * Read from the result's "arrears_action" extra and inserted into the confirmation toast in
     * showTenancyRentDetails.
     */
    private String arrangementAction = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.people_view_rents);

        rentsPresenter = new RentsPresenter(this);
        peopleDetailsPresenter = new PeopleDetailsPresenter(this);
        addPresenter(rentsPresenter);
        addPresenter(peopleDetailsPresenter);

        // Both extras must be present, because getExtras() is dereferenced directly and each value
        // is cast to its model type.
        people = (People) getIntent().getExtras().getSerializable("people");
        rentDetails = (RentDetails) getIntent().getExtras().getSerializable("rentDetails");

        // Copies the person's tenant balance onto the rent details so the list adapters can show
        // it as the total balance.
        rentDetails.setTotalTenantBalance(Double.valueOf(people.TenantBalance));

        txt_people_name.setText(people.FullName);
        txt_people_address.setText(people.Address);

        // Example: with 3 sub-accounts the array has 4 entries, indices 0–2 for the sub-accounts
        // and 3 for the consolidated label. With exactly one sub-account there is no consolidated
        // entry, and the list must not be empty or get(0) fails.
        if(rentDetails.getSubAccounts().size() > 1)
        {
            accountArray = new CharSequence[rentDetails.getSubAccounts().size() + 1];

            for(int i = 0; i < rentDetails.getSubAccounts().size(); i++)
                accountArray[i] = rentDetails.getSubAccounts().get(i).getDescription() + " | " + rentDetails.getSubAccounts().get(i).getId();

            accountArray[accountArray.length - 1] = getString(R.string.lbl_acc_consolidated);
        }
        else
        {
            accountArray = new CharSequence[1];
            accountArray[0] = rentDetails.getSubAccounts().get(0).getDescription() + " | " + rentDetails.getSubAccounts().get(0).getId();
        }

        // Selects the first sub-account, which sets subAccountSelected and optionSelected before
        // the fragments are created below.
        setAccountTitle(0);

        actionBar.setTitle(people.FullName);

        Shared.setGender((ImageView)findViewById(R.id.img_gender), null, people.Gender);

        tabLayout = (UICustomTabLayout) findViewById(R.id.tab_layout);
        viewPager = (UICustomViewPager) findViewById(R.id.view_rents_pager);

        // Keeps the tab indicator in step while the pager is dragged; the tab listener in
        // setupTabLayoutFunctionality handles the opposite direction.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {
                tabLayout.setScrollPosition(i, v, true);
            }

            @Override
            public void onPageScrollStateChanged(int i) { }

            @Override
            public void onPageSelected(int i) { }
        });

        // The tabs must exist before the adapter is built, because their count (4) is passed to
        // it.
        setupTabLayoutFunctionality(tabLayout);

        pageAdapter = new RentViewPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        // The fragment order must match the tab order Summary, Charges, Balances, Arrears. Each
        // fragment receives the selection values as they stand at this point.
        pageAdapter.addFragment(SummaryFragment.newInstance(rentDetails, subAccountSelected, optionSelected));
        pageAdapter.addFragment(ChargesFragment.newInstance(rentDetails, subAccountSelected, optionSelected));
        pageAdapter.addFragment(BalancesFragment.newInstance(rentDetails, subAccountSelected, optionSelected));
        pageAdapter.addFragment(ArrearsFragment.newInstance(rentDetails, subAccountSelected, optionSelected));
        viewPager.setAdapter(pageAdapter);
    }

    /**
     * x is an index into accountArray. The last index means Consolidated only when the array has
     * more than one entry. Example: with 3 sub-accounts, x=3 picks Consolidated and x=1 picks
     * sub-account 1. With a single entry, x=0 is that sub-account.
     */
    private void setAccountTitle(int x)
    {
        if(accountArray.length > 1 && x == (accountArray.length - 1))
        {
            String accountText = String.format(getResources().getString(R.string.lbl_account_name), "Consolidated");
            btn_acc_select.setText(accountText);
            btn_acc_select.setTag("Consolidated");
        }
        else
        {
            SubAccount account = rentDetails.getSubAccounts().get(x);
            String accountText = String.format(getResources().getString(R.string.lbl_account_name), account.getDescription() + " | " + account.getType() + " | " + account.getAccountNumber());
            btn_acc_select.setText(accountText);
            btn_acc_select.setTag(account.getDescription()); // account ref
            subAccountSelected = account.getAccountNumber();
        }
        // The tag set just above becomes the filter key, so optionSelected is never null after
        // this call.
        optionSelected = btn_acc_select.getTag().toString();

        btn_acc_select.setOnClickListener(this);
    }

    @Override
    public void setupToolbar()
    {
        super.setupToolbar();

        if(actionBar != null)
        {
            actionBar.setTitle("Links");
            // The up arrow shows as android.R.id.home, which onOptionsItemSelected handles by
            // returning the rent details.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Expands every group the adapter reports, so each list opens fully after a new adapter is
     * set.
     */
    public static void expandGroups(ExpandableListView listView, WrapperExpandableListAdapter adapter)
    {
        for (int i = 0; i < adapter.getGroupCount(); i++)
        {
            listView.expandGroup(i);
        }
    }

    private void setupTabLayoutFunctionality(TabLayout tabLayout)
    {
        //adding object(s) in to tab layout
        tabLayout.addTab(tabLayout.newTab().setText("Summary"));
        tabLayout.addTab(tabLayout.newTab().setText("Charges"));
        tabLayout.addTab(tabLayout.newTab().setText("Balances"));
        tabLayout.addTab(tabLayout.newTab().setText("Arrears"));
        // GRAVITY_FILL spreads the four tabs across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
                // A reselected tab also moves the pager, so tapping the current tab brings its
                // page back.
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

    private void showAccountPopup()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.lbl_select_account)
                .setItems(accountArray, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Sets the pager to the page it is already on before the selection
                        // changes.
                        int viewPagerCurrentFragement = viewPager.getCurrentItem();
                        viewPager.setCurrentItem(viewPagerCurrentFragement);
                        // which indexes accountArray, the same indexing that setAccountTitle
                        // expects.
                        setAccountTitle(which);
                        updateFragmentData();

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void updateFragmentData()
    {
        // Balances and Arrears get a list filtered for the selected account. Charges reloads
        // itself through setData. Summary gets a new adapter built over the whole rentDetails.
        for (Fragment fragment : pageAdapter.getmFragmentList())
        {
            if(fragment instanceof BalancesFragment || fragment instanceof ArrearsFragment)
            {
                ArrayList<Rent> rentList = filterDataOnAccount(fragment, optionSelected);
                updateBalancesArrearsFragmentAdapter(fragment, rentList);
            }
            else if(fragment instanceof ChargesFragment)
                ((ChargesFragment)fragment).setData();
            else if(fragment instanceof SummaryFragment)
                updateSummaryFragmentAdapter(fragment);
        }
    }

    /**
     * Builds an adapter for the BALANCES or ARREARS tab, passing the tenancy reference and total
     * balance as header strings. It is attached only if the fragment's list view is non-null, so a
     * fragment whose view does not exist yet is skipped.
     */
    private void updateBalancesArrearsFragmentAdapter(Fragment fragment, ArrayList<Rent> rentList)
    {
        // update balances or arrears fragment.
        RentViewListAdapter.Tab tab = null;
        ExpandableListView listView = null;

        if(fragment instanceof BalancesFragment)
            tab = RentViewListAdapter.Tab.BALANCES;
        else if(fragment instanceof ArrearsFragment)
            tab = RentViewListAdapter.Tab.ARREARS;

        // Get a collection of arrangements, balances, arrears and just pass these through to the list adapter.
        String[] strings = {rentDetails.getTenancyReference(), String.valueOf(rentDetails.getTotalTenantBalance())};
        RentViewListAdapter adapter = new RentViewListAdapter(this, tab, rentList, strings, rentDetails.isCanModifyRentArrangements(), null, subAccountSelected, optionSelected);
        final WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(adapter);
        if (fragment instanceof BalancesFragment && ((BalancesFragment) fragment).getBalancesListView() != null)
        {
            listView = ((BalancesFragment) fragment).getBalancesListView();
            listView.setAdapter(wrapperAdapter);
            expandGroups(listView, wrapperAdapter);
        }
        else if(fragment instanceof ArrearsFragment && ((ArrearsFragment) fragment).getArrearsListView() != null)
        {
            listView = ((ArrearsFragment) fragment).getArrearsListView();
            listView.setAdapter(wrapperAdapter);
            expandGroups(listView, wrapperAdapter);
        }
    }

    /**
     * The SUMMARY adapter receives rentDetails itself in place of a rent list and header strings.
     * Unlike the balances and arrears path, this method does not check the list view for null.
     */
    private void updateSummaryFragmentAdapter(Fragment fragment)
    {
        // update summary fragment.
        ExpandableListView listView = ((SummaryFragment) fragment).getSummaryListView();

        // Pass the rent summary data group arrays to the list adapter.
        RentViewListAdapter adapter = new RentViewListAdapter(this, RentViewListAdapter.Tab.SUMMARY, null, null, rentDetails.isCanModifyRentArrangements(), rentDetails, subAccountSelected, optionSelected);
        final WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(adapter);
        listView.setAdapter(wrapperAdapter);

        // Always expand the list of groups.
        expandGroups(listView, wrapperAdapter);
    }

    private void expandAllSections()
    {
    }

    /**
     * Check result from arrears arrangement actions.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Acts only on request code ARREARS_ARRANGEMENT with RESULT_OK. In that case data must
        // carry extras.
        if(requestCode == ARREARS_ARRANGEMENT)
        {
            if(resultCode == Activity.RESULT_OK)
            {
                PrefsHelper.getAccessToken();
                arrangementAction = data.getExtras().getString("arrears_action");
                // Requests the tenancy's rent details again by reference. The arrangementAction
                // saved above is read later by showTenancyRentDetails for its toast.
                peopleDetailsPresenter.getRentTenancyDetails(people.TenancyReference);
            }
        }
    }

    /**
     * super.onBackPressed is not called; the activity ends through the finish() call in
     * updateRentDetailsAndFinish.
     */
    @Override
    public void onBackPressed()
    {
        // Ensure any updated rent details are sent to back to the parent activity.
        updateRentDetailsAndFinish(rentDetails);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // After finishing, control still falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home)
        {
            // Ensure any updated rent details are sent to back to the parent activity.
            updateRentDetailsAndFinish(rentDetails);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Ensure any updated rent details are returned to the parent activity before finishing.
     * @param rentDetails details retrieved from previous call(s) to the api, could be updated.
     */
    private void updateRentDetailsAndFinish(RentDetails rentDetails)
    {
        // Always returns RESULT_OK with whichever rentDetails object is current.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("rentDetails", rentDetails);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * For Balances, joins statements and then balances. For Arrears, joins arrears and then
     * arrangements. Any other fragment gets an empty list. Each source is copied into a new list
     * before the presenter filters it against the sub-account found for accountDescription.
     */
    private ArrayList<Rent> filterDataOnAccount(Fragment fragment, String accountDescription)
    {
        ArrayList<Rent> rentList = new ArrayList<>();
        SubAccount subAccount = rentsPresenter.getSubAccountFromRentDetails(accountDescription, rentDetails);

        if(fragment instanceof BalancesFragment)
        {
            rentList.addAll(rentsPresenter.filterData(new ArrayList<Rent>(rentDetails.getRentStatements()), accountDescription, subAccount));
            rentList.addAll(rentsPresenter.filterData(new ArrayList<Rent>(rentDetails.getRentBalances()), accountDescription, subAccount));
        }
        else if(fragment instanceof ArrearsFragment)
        {
            rentList.addAll(rentsPresenter.filterData(new ArrayList<Rent>(rentDetails.getRentArrearses()), accountDescription, subAccount));
            rentList.addAll(rentsPresenter.filterData(new ArrayList<Rent>(rentDetails.getRentArrangements()), accountDescription, subAccount));
        }

        return rentList;
    }

    @Override
    public void onClick(View v)
    {
        showAccountPopup();
    }

    /**
     * Replaces the stored details, applies the person's tenant balance again as onCreate does, and
     * rebuilds only the Arrears tab. The other tabs keep their earlier data until the next account
     * selection.
     */
    @Override
    public void showTenancyRentDetails(RentDetails rentDetails)
    {
        // Update the rent details object and then update the arrears listview.
        this.rentDetails = rentDetails;

        rentDetails.setTotalTenantBalance(Double.valueOf(people.TenantBalance));

        for (Fragment fragment : pageAdapter.getmFragmentList())
        {
            if(fragment instanceof ArrearsFragment)
            {
                ArrayList<Rent> rentList = filterDataOnAccount(fragment, optionSelected);

                // We have downloaded updated rent details so update the fragment.
                ((ArrearsFragment) fragment).setmRentDetails(rentDetails);

                // Get a collection of arrangements, balances, arrears and just pass these through to the list adapter.
                String[] strings = {rentDetails.getTenancyReference(), String.valueOf(rentDetails.getTotalTenantBalance())};
                RentViewListAdapter adapter = new RentViewListAdapter(this, RentViewListAdapter.Tab.ARREARS, rentList, strings, rentDetails.isCanModifyRentArrangements(), null, subAccountSelected, optionSelected);
                final WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(adapter);
                ExpandableListView listView = ((ArrearsFragment)fragment).getArrearsListView();
                listView.setAdapter(wrapperAdapter);
                expandGroups(listView, wrapperAdapter);
            }
        }

        // Formats the confirmation message with arrangementAction from the last arrangement
        // result.
        Toast.makeText(this, String.format(getString(R.string.msg_confirmation_arrangement_added_broken), arrangementAction), Toast.LENGTH_SHORT).show();
    }

}
