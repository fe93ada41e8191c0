/*
 * Shows the items of one purchase order, which is passed in the launching intent under "po", and
 * submits the quantities received against them. On the first onResume it posts a request with code
 * 14 for the order's details. The presenter answers through call, which fills the list from the
 * response or shows the empty message when the response is null. The Submit menu item (id 2)
 * builds one receipt event from the rows with a positive received quantity and posts it with code
 * 15. The reply to that sets RESULT_OK and finishes. Before the code-14 reply arrives, resultList
 * is empty, so Submit only shows the Add Stock dialog.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.JobPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.JobMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.EventPurchaseOrder;
import uk.co.pelteza.mobile.documobile.mvp.model.EventReceiptStock;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems;
import uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderResponse;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.GenericRecyclerAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;

@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public class PurchaseOrderActivity extends BaseActivity implements JobMvpView {

    RecyclerView rvStockSearchlist;
    TextView tvNoSearchResult;
    ScrollView hsvSearchStockList;
    // Guards onResume so the order is requested and the list rebuilt once, not again each time the
    // activity comes back to the front.
    boolean isFirstTime = true;
    GenericRecyclerAdapter searchedStockAdapter;
    // Rows bound to the list; every element is cast to PurchaseOrderItems when submitting. The
    // list is replaced, not cleared, by setAdapter.
    ArrayList<GenericInterface> resultList = new ArrayList<>();
    // Order summary from the intent; supplies the toolbar number, the id for the load request and
    // the displayed date.
    ImprestStockPurchaseOrders selectedPO;
    // Full response from the code-14 reply; submit takes the order number from it, not from
    // selectedPO.
    PurchaseOrderResponse po;
    TextView tvSPName;
    TextView tvPurdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything else because both setupToolbar and getPurchaseOrders dereference
        // selectedPO.
        selectedPO = getIntent().getParcelableExtra("po");
        setContentView(R.layout.purchase_order_layout);
        tvNoSearchResult = (TextView) findViewById(R.id.tv_no_search_result);
        hsvSearchStockList = (ScrollView) findViewById(R.id.hr_stock_search_list);
        tvSPName = (TextView) findViewById(R.id.tv_sp_name);
        tvPurdate = (TextView) findViewById(R.id.tv_pur_date);
        tvNoSearchResult.setVisibility(View.GONE);
        rvStockSearchlist = (RecyclerView) findViewById(R.id.rv_stock_search_list);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // %1$s is replaced by the first argument, so order number 123 gives "Purchase order
            // 123".
            actionBar.setTitle(String.format("Purchase order %1$s", selectedPO.getPurchase_order_no()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 2 is the value onOptionsItemSelected tests for.
        MenuItem mi = menu.add(Menu.NONE, 2, 1, "Submit");
        mi.setIcon(R.drawable.ic_white_tick);
        mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 2) {
            callReceiptStockAPI();
        }
        // The Submit branch does not consume the event; super still receives every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstTime) {
            return;
        }
        isFirstTime = false;
        getPurchaseOrders();
    }

    // Fills five parallel lists with one entry per row whose received quantity is above zero, so
    // index i of each list describes the same row. For rows received 0, 3 and 2, each list gets
    // two entries and receipt_qty is [3.0, 2.0]. A row flagged as an error stops the whole submit
    // with a dialog, even when earlier rows were already counted.
    private void callReceiptStockAPI() {
        ArrayList events = new ArrayList();
        EventReceiptStock eventAllocateStock = new EventReceiptStock();
        eventAllocateStock.setUser_id(JobConstants.userDataSets.get(0).user_id);
        ArrayList dr = new ArrayList();
        ArrayList li = new ArrayList();
        ArrayList pn = new ArrayList();
        ArrayList sc = new ArrayList();
        ArrayList eq = new ArrayList();
        boolean isAdded = false;
        for (GenericInterface gi : resultList) {
            PurchaseOrderItems poi = (PurchaseOrderItems) gi;
            if (poi.realmGet$isError()) {
                Shared.getSimpleDialog(this, "One of the PO has invalid quantity. Please correct.",
                        "Invalid quantity!").show();
                return;
            }
            if (poi.realmGet$receivedQty() > 0) {
                isAdded = true;
                // Seconds since the epoch, read once per row, so rows can carry values a second
                // apart.
                dr.add(String.valueOf(System.currentTimeMillis() / 1000));
                li.add(JobConstants.userDataSets.get(0).location_id);
                pn.add(po.getPurchase_order_no());
                sc.add(poi.getStock_code());
                eq.add(Double.valueOf(poi.realmGet$receivedQty()));
            }
        }
        // No row had a positive quantity, so nothing is sent.
        if (!isAdded) {
            Shared.getSimpleDialog(this, "Please update stock to submit",
                    "Add Stock").show();
            return;
        }
        eventAllocateStock.setDate_received(dr);
        eventAllocateStock.setLocation_id(li);
        eventAllocateStock.setPurchase_order_no(pn);
        eventAllocateStock.setStock_code(sc);
        eventAllocateStock.setReceipt_qty(eq);
        events.add(eventAllocateStock);
        String eventData = new Gson().toJson(events);
        HashMap<String, String> hm = Shared.getJobMap();
        hm.put("events", eventData);
        // Code 15 routes the reply to call, which closes the screen with RESULT_OK.
        new JobPresenter(this).callApi("pda_offline_rest/api/action/save", 15, hm, true);
    }

    // Builds a new adapter each time it is called, with no click listener.
    private void setResultToList(ArrayList<GenericInterface> selectedList) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvStockSearchlist.setLayoutManager(layoutManager);
        rvStockSearchlist.setItemAnimator(new DefaultItemAnimator());
        searchedStockAdapter = new GenericRecyclerAdapter(GenericRecyclerAdapter.TYPE_PURCHASE_ORDER, selectedList,
                null);
        rvStockSearchlist.setAdapter(searchedStockAdapter);
    }

    // Sends one EventPurchaseOrder holding only the order id, serialized into the "events" entry
    // of the shared job map.
    private void getPurchaseOrders() {
        ArrayList events = new ArrayList();
        EventPurchaseOrder eventAllocateStock = new EventPurchaseOrder();
        eventAllocateStock.purchase_order_id = selectedPO.getPurchase_order_id();
        events.add(eventAllocateStock);
        String eventData = new Gson().toJson(events);
        HashMap<String, String> hm = Shared.getJobMap();
        hm.put("events", eventData);
        new JobPresenter(this).getPurchaseOrders("pda_offline_rest/api/action/save", 14, hm, true);
    }

    @Override
    public void showJobList(List<Job> jobs) {
    }

    @Override
    public void call(int requestCode, Object o) {
        // These codes match the ones passed to getPurchaseOrders (14) and callApi (15).
        if (requestCode == 14) {
            setAdapter(o);
        } else if (requestCode == 15) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void setAdapter(Object o) {
        PurchaseOrderResponse pd = (PurchaseOrderResponse) o;
        // A null reply leaves po as it was and hides the list.
        if (pd == null) {
            tvNoSearchResult.setVisibility(View.VISIBLE);
            hsvSearchStockList.setVisibility(View.GONE);
            return;
        }
        po = pd;
        tvSPName.setText(po.getSupplier_name());
        tvPurdate.setText(selectedPO.getPurchase_order_date());

        tvNoSearchResult.setVisibility(View.GONE);
        hsvSearchStockList.setVisibility(View.VISIBLE);
        resultList = new ArrayList<>();
        // Only the first element of the item list is used, and it is itself treated as a
        // collection, so its members become the rows.
        resultList.addAll((Collection) po.getPurchase_order_items().get(0));
        setResultToList(resultList);
    }
}
