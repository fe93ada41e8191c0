/*
 * Lets the user search the activities offered under a job's rate by activity code, description
 * and, optionally, trade, and then pick one. On creation, filterTrades uses a CustomExecutor to
 * load the trade ids used by that rate's activities and fills the trade spinner with the matching
 * entries of JobConstants.tradeList. The search button builds a SQL where clause and runs a second
 * executor that fetches the matching activities into the list. Both paths resolve the rate the
 * same way, falling back to the first rate dataset of the job's organisation when the job has
 * none. Tapping a result records it in Shared.tradeHashMap and finishes with RESULT_OK, after an
 * offline warning about mandatory forms when any apply.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.ActivityTrade;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.MandatoryFormDataSet;
import uk.co.pelteza.mobile.documobile.mvp.model.RateDataset;
import uk.co.pelteza.mobile.documobile.mvp.model.Trade;
import uk.co.pelteza.mobile.documobile.mvp.presenter.MaintainDatasetPresenter;
import uk.co.pelteza.mobile.documobile.network.soap.CustomExecutor;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.GenericRecyclerAdapter;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.TradeAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class VariationSearchActivity extends BaseActivity {
  Context context;
  GenericRecyclerAdapter adapter;
  List<GenericInterface> list = new ArrayList<>();
  EditText etAct;
  EditText etDesc;
  View llTitle;
  Spinner sp_trade;
  RecyclerView rvList;
  /**
   * Holds the trade chosen in the spinner; null means "Any", and the search then adds no trade
   * condition.
   */
  String tradeId;
  TextView tvNoSearchResult;
  Job job;
  /**
   * Rebuilt in full on each search before the rate condition is appended, so conditions never pile
   * up across searches.
   */
  public String where = null;
  public String whereTrades = null;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    job = Shared.job;
    setContentView(R.layout.variation_search_layout);

    ImageView btnSearch = findViewById(R.id.btn_search);
    btnSearch.setOnClickListener(v -> searchTradActivities());

    TextView tvSep = findViewById(R.id.tv_sep);
    tvSep.setBackgroundColor(Shared.returnBrandColor(getContext()));
    sp_trade = findViewById(R.id.sp_outcome);

    etAct = findViewById(R.id.tv_activity_info);
    etDesc = findViewById(R.id.tv_activity_desc_comp);
    tvNoSearchResult = findViewById(R.id.tv_no_search_result);
    ImageView imgArrow = findViewById(R.id.list_item_genre_arrow);
    llTitle = findViewById(R.id.ll_title);
    llTitle.setBackgroundColor(Shared.returnBrandColor(this));
    ImageViewCompat.setImageTintList(imgArrow,
        AppCompatResources.getColorStateList(this, uk.co.pelteza.mobile.documobile.R.color.whiteColor));
    // The tag holds the panel state read by clickListener; starting at true makes the first tap
    // hide the search panel.
    llTitle.setTag(true);
    llTitle.setOnClickListener(clickListener);
    tvNoSearchResult.setVisibility(View.GONE);
    rvList = findViewById(R.id.rv_list);
    filterTrades();
  }

  private void animateExpand(ImageView imageView, View view) {
    // Rotates the arrow half a turn about its centre over 300 ms; setFillAfter keeps it at the
    // final angle instead of snapping back, while the panel itself is shown at once rather than
    // animated.
    RotateAnimation rotation = new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    rotation.setDuration(300);
    rotation.setFillAfter(true);
    imageView.setAnimation(rotation);
    view.setVisibility(View.VISIBLE);
  }

  private void animateCollapse(ImageView imageView, View view) {
    RotateAnimation rotation = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    rotation.setDuration(300);
    rotation.setFillAfter(true);
    imageView.setAnimation(rotation);
    view.setVisibility(View.GONE);
  }

  View.OnClickListener clickListener = view -> {
    // A true tag collapses the search panel and a false one expands it; the tag is flipped
    // afterwards, so successive taps alternate.
    boolean isCollapsed = (boolean) view.getTag();
    ImageView imageView = findViewById(R.id.list_item_genre_arrow);
    View metaDataView = findViewById(R.id.rl_search);
    if (isCollapsed) {
      animateCollapse(imageView, metaDataView);
    } else {
      animateExpand(imageView, metaDataView);
    }
    view.setTag(!isCollapsed);
  };

  @Override public void setupToolbar() {
    super.setupToolbar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(Shared.getJobTitle(this, job));
    }
  }

  private void bindTradList(ArrayList<ActivityTrade> tradeActivities) {
    // The shared list is refilled in place, and a new adapter is built on every search.
    list.clear();
    list.addAll(tradeActivities);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rvList.setLayoutManager(layoutManager);
    rvList.setItemAnimator(new DefaultItemAnimator());
    rvList.setHasFixedSize(true);
    adapter = new GenericRecyclerAdapter(GenericRecyclerAdapter.TYPE_VARIATION_SEARCH_ACTIVITIES, list, view -> {
      // The map is created on first use and keeps insertion order; selecting an activity whose
      // activity_id is already present replaces the earlier entry.
      if (Shared.tradeHashMap == null) {
        Shared.tradeHashMap = new LinkedHashMap<>();
      }
      ActivityTrade activityTrade = (ActivityTrade) view.getTag();
      Shared.tradeHashMap.put(activityTrade.activity_id, activityTrade);
      ArrayList<MandatoryFormDataSet> mandatoryForms = MaintainDatasetPresenter.getFormRequirementsDataset(getContext(),
          JobConstants.MAINTAIN_FORM_REQUIREMENTS_DATASET, activityTrade.activity_code);
      // The warning appears only offline and only when the activity's code has mandatory forms;
      // the screen then closes only when the dialog's positive button is pressed, while in every
      // other case it closes at once with RESULT_OK.
      if (!Utils.isOnline(view.getContext()) && !mandatoryForms.isEmpty()) {
        StringBuilder message = new StringBuilder();
        message.append("The following mandatory forms are required by this activity.\n");
        for (int i = 0; i < mandatoryForms.size(); i++) {
          MandatoryFormDataSet form = mandatoryForms.get(i);
          // Each form goes on its own numbered line after the heading, so two forms give "1. "
          // followed by the first form's name and "2. " followed by the second's.
          message.append("\n").append(i + 1).append(". ").append(form.form_name);
        }
        MaterialDialog.Builder dialog = Shared.getDialog(view.getContext(), message.toString(), "Mandatory forms");
        dialog.onPositive((materialDialog, dialogAction) -> {
          setResult(RESULT_OK);
          finish();
        });
        Shared.setDialogButtonPadding(dialog.show());
      } else {
        setResult(RESULT_OK);
        finish();
      }
    });

    rvList.setAdapter(adapter);
  }

  /**
   * Holds the subset of JobConstants.tradeList used by the current rate, in the same order; the
   * spinner rows after the first map onto it.
   */
  private ArrayList<Trade> filterTradesList = new ArrayList<>();

  private void filterTrades() {
    AlertDialog dialogProgress = Shared.getProgressDialog(context, getString(R.string.please_wait), false);
    String organisationName = job.getOrganisation_name();
    String rateId = job.getRate_id();
    // Replaced with a fresh list on each call so trades from an earlier run are not kept.
    filterTradesList = new ArrayList<>();
    new CustomExecutor<Void, Void, Void>() {
      ArrayList<String> distinctTradeIds = null;

      @Override protected void onPreExecute() {
        super.onPreExecute();
        dialogProgress.show();
      }

      @Override protected Void doInBackground(Void... params) {
        String selectedRateId = rateId;
        // A job with no rate id borrows the first rate dataset of its organisation; if that lookup
        // is also empty, the job's null or empty value goes into the clause as it is.
        if (Strings.isNullOrEmpty(selectedRateId)) {
          ArrayList<RateDataset> rateDatasets =
              MaintainDatasetPresenter.getRateDataSet(context, JobConstants.RATE_DATA_SETS, organisationName);
          if (!rateDatasets.isEmpty()) {
            selectedRateId = rateDatasets.get(0).rate_id;
          }
        }
        // Produces, for example, "rate_id=7" with the value unquoted, and keeps it in the public
        // whereTrades field.
        whereTrades = "rate_id=" + selectedRateId;
        distinctTradeIds =
            MaintainDatasetPresenter.getDistinctTradeIdsByRateId(context, JobConstants.ACTIVITIES_DATASET, whereTrades);
        return null;
      }

      @Override protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // A null or empty set of trade ids leaves the spinner unbound, so no trade can be chosen,
        // though the progress dialog is still dismissed.
        if (distinctTradeIds != null && !distinctTradeIds.isEmpty()) {
          // Keeps only trades used by this rate, in tradeList order: with trade ids A, B and C in
          // tradeList and distinct ids {C, A}, the result is A then C.
          for (int i = 0; i < JobConstants.tradeList.size(); i++) {
            if (!distinctTradeIds.contains(JobConstants.tradeList.get(i).tradeId)) {
            } else {
              filterTradesList.add(JobConstants.tradeList.get(i));
            }
          }
          bindTradeSpinner();
        }
        dialogProgress.dismiss();
      }
    }.execute();
  }

  private void bindTradeSpinner() {
    // Spinner row 0 reads "Any" and row p shows the trade at index p - 1, so the trade entries are
    // offset by one.
    TradeAdapter adapterTrade = new TradeAdapter(this, filterTradesList.size(), (tv, position) -> {
      if (position == 0) {
        tv.setText(getString(R.string.lbl_any));
      } else {
        tv.setText(filterTradesList.get(position - 1).tradeValue);
      }
    });
    sp_trade.setAdapter(adapterTrade);
    sp_trade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selecting row 2 stores filterTradesList.get(1).tradeId, while row 0 clears the trade so
        // that searches span every trade.
        if (position > 0) {
          tradeId = filterTradesList.get(position - 1).tradeId;
        } else {
          tradeId = null;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  private void searchTradActivities() {
    hideKeyboard();
    // Here the ActivityTrade only carries the two typed strings and is not passed on.
    ActivityTrade activityTrade = new ActivityTrade();
    activityTrade.activity_code = etAct.getText().toString();
    activityTrade.description = etDesc.getText().toString();
    AlertDialog dialogProgress = Shared.getProgressDialog(context, "Please wait...", false);

    // Quotes in the search text are doubled so they stay inside the SQL string literals
    String activityCode = activityTrade.activity_code.replace("'", "''");
    String description = activityTrade.description.replace("'", "''");

    // Empty fields still match, because '%%' matches any value; for code AB, no description and no
    // trade, the clause is "activity_code LIKE '%AB%' AND description LIKE '%%'".
    if (TextUtils.isEmpty(tradeId)) {
      where = "activity_code LIKE '%"
          + activityCode
          + "%' AND description LIKE '%"
          + description
          + "%'";
    } else {
      where = "activity_code LIKE '%"
          + activityCode
          + "%' AND description LIKE '%"
          + description
          + "%' AND trade_id = '"
          + tradeId
          + "'";
    }

    String organisationName = job.getOrganisation_name();
    String rateId = job.getRate_id();

    new CustomExecutor<Void, Void, Void>() {
      // Shadows the activity's list field and holds just this search's results until onPostExecute
      // hands them to bindTradList.
      ArrayList<ActivityTrade> list = null;

      @Override protected void onPreExecute() {
        super.onPreExecute();
        dialogProgress.show();
      }

      @Override protected Void doInBackground(Void... params) {
        String selectedRateId = rateId;
        if (Strings.isNullOrEmpty(selectedRateId)) {
          ArrayList<RateDataset> rateDatasets =
              MaintainDatasetPresenter.getRateDataSet(context, JobConstants.RATE_DATA_SETS, organisationName);
          if (!rateDatasets.isEmpty()) {
            selectedRateId = rateDatasets.get(0).rate_id;
          }
        }
        where += (" AND " + "rate_id=" + selectedRateId);
        list = MaintainDatasetPresenter.getActivityCodes(context, JobConstants.ACTIVITIES_DATASET, where);
        return null;
      }

      @Override protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // A null result and an empty result both show the no-result label and hide the list.
        if (list != null && !list.isEmpty()) {
          tvNoSearchResult.setVisibility(View.GONE);
          rvList.setVisibility(View.VISIBLE);
          bindTradList(list);
        } else {
          tvNoSearchResult.setVisibility(View.VISIBLE);
          rvList.setVisibility(View.GONE);
        }
        dialogProgress.dismiss();
      }
    }.execute();
  }

  public void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // The window token of the activity field identifies the whole window, so the keyboard is
    // hidden whichever field had focus.
    imm.hideSoftInputFromWindow(etAct.getWindowToken(), 0);
  }
}
