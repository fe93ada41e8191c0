/*
 * Lists the imprest stock held at the user's van location. On the first resume it requests the
 * stock from the server through JobPresenter with request code 12, and the presenter's answer
 * comes back through call(), which shows either the list or an empty-result label. When the device
 * is offline, or when the presenter reports that it is offline, the list is read from
 * ImprestStockResponse rows stored in Realm instead. A RESULT_OK from any started activity
 * triggers a fresh load.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.JobPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.JobMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.EventImprestStock;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.GenericRecyclerAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class VanStockActivity extends BaseActivity implements JobMvpView {
    TextView tvNoSearchResult;
    ScrollView hsvSearchStockList;
    RecyclerView rvStockSearchlist;
    GenericRecyclerAdapter searchedStockAdapter;
    /**
     * Guards onResume so the stock is fetched once per activity instance, not on every return to
     * the screen.
     */
    boolean isFirstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.van_stock_layout);
        setScreenTitle();
        tvNoSearchResult = (TextView) findViewById(R.id.tv_no_search_result);
        hsvSearchStockList = (ScrollView) findViewById(R.id.hr_stock_search_list);
        tvNoSearchResult.setVisibility(View.GONE);
        rvStockSearchlist = (RecyclerView) findViewById(R.id.rv_stock_search_list);
    }

    private void setScreenTitle() {
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Stock in my van");
        }
    }

    @Override
    public void showJobList(List<Job> jobList) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstTime) {
            return;
        }
        isFirstTime = false;
        getAllVanStocks();
    }

    private void setSearchedVanStockList(ArrayList<GenericInterface> jobs) {
        // A new layout manager and adapter are created on every call, so each load replaces the
        // whole list rather than merging into it.
        LinearLayoutManager jobLayoutManager = new LinearLayoutManager(this);
        rvStockSearchlist.setLayoutManager(jobLayoutManager);
        rvStockSearchlist.setItemAnimator(new DefaultItemAnimator());
        searchedStockAdapter = new GenericRecyclerAdapter(GenericRecyclerAdapter.TYPE_VAN_STOCK, jobs, null);
        rvStockSearchlist.setAdapter(searchedStockAdapter);
    }

    private void getAllVanStocks() {
        if (Utils.isOnline(this)) {
            // Assumes the first entry of JobConstants.userDataSets exists; its location_id is the
            // only filter sent.
            String locationId = JobConstants.userDataSets.get(0).location_id;
            ArrayList<EventImprestStock> arrayList = new ArrayList<EventImprestStock>();
            EventImprestStock event = new EventImprestStock();
            event.location_id = locationId;
            arrayList.add(event);
            Gson gson = new Gson();
            // The single event is wrapped in a list, so Gson produces a one-element JSON array,
            // which goes under the "events" parameter alongside the common job parameters.
            String events = gson.toJson(arrayList);
            HashMap<String, String> params = Shared.getJobMap();
            params.put("events", events);
            JobPresenter jobPresenter = new JobPresenter(this);
            // 12 is the request code matched in call(); the results are delivered there rather
            // than returned here.
            jobPresenter.getImprestStocks("pda_offline_rest/api/action/save", 12, params, true);
        } else {
            getAllVanStocksFromDb();
        }
    }

    private void getAllVanStocksFromDb() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ImprestStockResponse> results = realm.where(ImprestStockResponse.class).findAll();
        if (results != null && !results.isEmpty()) {
            ArrayList<GenericInterface> responses = new ArrayList<>();
            // copyFromRealm detaches the rows into plain objects, which lets the adapter keep
            // using them after the Realm instance is closed on the next line.
            responses.addAll(realm.copyFromRealm(results));
            realm.close();
            showNoData(View.GONE, View.VISIBLE);
            setSearchedVanStockList(responses);
        } else {
            // The instance is closed on this branch as well, so neither outcome leaves it open.
            realm.close();
            showNoData(View.VISIBLE, View.GONE);
        }
    }

    @Override
    public void showOffline() {
        super.showOffline();
        // When the presenter signals that the network is unavailable, the screen falls back to the
        // locally stored stock.
        getAllVanStocksFromDb();
    }

    @Override
    public void call(int REQUEST_CODE, Object txnObj) {
        switch (REQUEST_CODE) {
            // Only code 12, the stock request from getAllVanStocks, is handled; other codes are
            // ignored.
            case 12:
                searchStocks(txnObj);
                break;
        }
    }

    private void searchStocks(Object txnObj) {
        if (txnObj != null) {
            ArrayList<GenericInterface> searchedStocks = (ArrayList<GenericInterface>) txnObj;
            // A null result and an empty list are treated alike, and both show the no-result
            // label.
            if (searchedStocks != null && searchedStocks.size() != 0) {
                showNoData(View.GONE, View.VISIBLE);
                setSearchedVanStockList(searchedStocks);
            } else {
                showNoData(View.VISIBLE, View.GONE);
            }
        } else {
            showNoData(View.VISIBLE, View.GONE);
        }
    }

    /**
     * The first argument sets the empty-result label and the second sets the scroll view holding
     * the list; every caller passes one VISIBLE and the other GONE.
     */
    private void showNoData(int visibility, int jobListVisibility) {
        tvNoSearchResult.setVisibility(visibility);
        hsvSearchStockList.setVisibility(jobListVisibility);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on RESULT_OK whatever the request code, bypassing the first-time guard in
        // onResume.
        switch (resultCode) {
            case RESULT_OK:
                getAllVanStocks();
                break;
        }
    }
}
