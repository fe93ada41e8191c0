/*
 * Shows arrears arrangement options for a tenancy and returns to the caller once an arrangement is
 * added or broken. The screen starts in one of two modes: with an existing RentArrangement, or
 * with an arrears date, tenancy reference and balance. The adapter calls back into
 * addArrangementClicked and deleteArrangementClicked, which pass the request to the presenter
 * along with tenancyRef and subAccount. The presenter reports success through
 * rentArrangementCreated or rentArrangementDeleted, and each of these finishes the screen with
 * "Added" or "Broken" under "arrears_action".
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import java.util.Locale;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentArrangement;
import uk.co.pelteza.mobile.documobile.mvp.presenter.ArrearsArrangementPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.ArrearsArrangementMvpView;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.ArrearsArrangementAdapter;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class ArrearsArrangementActivity extends BaseActivity implements ArrearsArrangementAdapter.ArrearsClickedInterface, ArrearsArrangementMvpView {

    /**
     * These are the values the caller receives under "arrears_action".
     */
    private final static String ADD_OPTION = "Added";
    private final static String BREAK_OPTION = "Broken";

    @BindView(R.id.list_arrears)
    ListView arrearsListView;

    private String accessToken;
    private String tenancyRef, subAccount;
    private String tenancyBalance;
    /**
     * Stays null unless the screen was started with an existing arrangement; in that mode
     * tenancyBalance stays null as well.
     */
    private RentArrangement rentArrangement = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arrears_arrangement);
        // The presenter is created before the adapter so that adapter callbacks always find it
        // set; addPresenter registers it with the base activity.
        arrearsArrangementPresenter = new ArrearsArrangementPresenter(this);
        addPresenter(arrearsArrangementPresenter);

        accessToken = PrefsHelper.getAccessToken();
        final DateTime arrearsDate;
        // The intent must carry extras; without them getExtras() returns null and this line
        // throws.
        if (getIntent().getExtras().containsKey("rentArrangement")) {
            rentArrangement = (RentArrangement) getIntent().getSerializableExtra("rentArrangement");
            arrearsDate = rentArrangement.ActionDateFormatted;
            tenancyRef = rentArrangement.TenancyReference;
            subAccount = getIntent().getStringExtra("subAccount");

        } else {
            arrearsDate = (DateTime) getIntent().getSerializableExtra("arrearsDate");
            tenancyRef = getIntent().getStringExtra("tenancyReference");
            tenancyBalance = getIntent().getStringExtra("tenancyBalance");
            subAccount = getIntent().getStringExtra("subAccount");
        }

        actionBar.setTitle("Rents");

        ArrearsArrangementAdapter arrearsArrangementAdapter = new ArrearsArrangementAdapter(this, this, subAccount, arrearsDate, tenancyBalance, rentArrangement);
        arrearsListView.setAdapter(arrearsArrangementAdapter);
    }

    /**
     * Puts the action under "arrears_action" and sets RESULT_OK. When the activity is embedded in
     * a parent activity, the result goes on the parent so that it reaches the caller.
     */
    private void finishActivity(String action) {
        Intent intent = new Intent();
        intent.putExtra("arrears_action", action);
        if (this.getParent() == null)
            this.setResult(Activity.RESULT_OK, intent);
        else
            this.getParent().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        if (actionBar != null) {
            actionBar.setTitle("Links");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void addArrangementClicked(double amount, double tenancyBalance, DateTime rentArrangementDate, int numberOfWeeks, boolean clearPriorArrears) {
        // Amounts are sent as text with two decimals and a UK locale, so the separator is always a
        // dot. For example, amount 12.5 becomes "12.50", tenancyBalance 300 becomes "300.00", 4
        // weeks becomes "4" and true becomes "true".
        arrearsArrangementPresenter.addArrangement(tenancyRef, subAccount, String.format(Locale.UK, "%.2f", amount), rentArrangementDate, String.format(Locale.UK, "%.2f", tenancyBalance), String.valueOf(numberOfWeeks), String.valueOf(clearPriorArrears));
    }

    @Override
    public void deleteArrangementClicked(String rentArrangementRef) {
        // Deletion is keyed by tenancy, sub-account and the arrangement reference supplied by the
        // adapter.
        arrearsArrangementPresenter.deleteArrangement(tenancyRef, subAccount, rentArrangementRef);
    }

    @Override
    public void rentArrangementCreated() {
        finishActivity(ADD_OPTION);
    }

    @Override
    public void rentArrangementDeleted() {
        finishActivity(BREAK_OPTION);
    }

    /**
     * Assigned in onCreate; the callbacks above depend on that having run.
     */
    ArrearsArrangementPresenter arrearsArrangementPresenter;

}
