/*
 * Records stock taken from the stored imprest stock records for one activity of the current job,
 * and queues the result to be sent. On the first onResume it searches the ImprestStockResponse
 * records in Realm, first fetching them with request code 12 when none are stored. Tapping a
 * search row moves its entered quantity into usedStockList and lowers the stored available
 * quantity; tapping a used row gives that quantity back. Leaving with unsaved rows offers to give
 * all new quantities back. Submit rewrites the activity's allocated stock from the used list in
 * one Realm transaction, queues an allocate event and finishes through call with code 13.
 * Shared.job must be set and the intent must carry a valid "activityIndex" before the screen
 * opens.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.JobPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.JobMvpView;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.EventAllocateStock;
import uk.co.pelteza.mobile.documobile.mvp.model.EventImprestStock;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.StockModel;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.GenericRecyclerAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecordStockActivity extends BaseActivity implements JobMvpView {

    EditText etStockCode;
    EditText etDesc;
    TextView tvNoSearchResult;
    RecyclerView rvStockSearchlist;
    RecyclerView rvStockUsedList;
    ScrollView hsvSearchStockList;
    ScrollView hsvUsedStockList;
    TextView tvNoUsedStock;
    // Taken from Shared.job; gives the schedule id for the event and the toolbar title.
    Job job;
    // Lets onResume run its load or search only on the first resume.
    boolean isFirstTime = true;
    GenericRecyclerAdapter searchedStockAdapter;
    GenericRecyclerAdapter usedStockAdapter;
    // Rows of the used list, shared with usedStockAdapter, so every change must be followed by
    // notifyDataSetChanged. It starts as the activity's allocated stock; rows added in this
    // session have isNew set.
    List<GenericInterface> usedStockList;
    // Detached copies of the last search results, shared with searchedStockAdapter.
    ArrayList<GenericInterface> list;
    // Set when a search row is added and never cleared by a delete; back asks for confirmation
    // only while it is true.
    boolean isAnyChanges;
    JobActivityModel activityModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        job = Shared.job;
        // The caller must pass a valid index into the job's activities; -1 is only the default
        // when the extra is absent.
        int jobActivityIndex = getIntent().getIntExtra("activityIndex", -1);
        activityModel = job.getActivities().get(jobActivityIndex);
        setContentView(R.layout.record_stock_layout);
        // Runs after setContentView because it looks up a view in that layout.
        setScreenTitle();
        Button b = findViewById(R.id.btn_sd_search);
        b.setTextColor(Shared.returnBrandForegroundColor(this));
        b.setBackgroundColor(Shared.returnBrandColor(this));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchVanStocks();
            }
        });

        tvNoUsedStock = (TextView) findViewById(R.id.tv_no_used_stock);
        etStockCode = (EditText) findViewById(R.id.tv_sd_stock_code);
        etDesc = (EditText) findViewById(R.id.tv_sd_desc);
        tvNoSearchResult = (TextView) findViewById(R.id.tv_no_search_result);
        hsvUsedStockList = (ScrollView) findViewById(R.id.hr_stock_list);
        hsvSearchStockList = (ScrollView) findViewById(R.id.hr_stock_search_list);
        tvNoSearchResult.setVisibility(View.GONE);
        rvStockSearchlist = (RecyclerView) findViewById(R.id.rv_stock_search_list);
        rvStockUsedList = (RecyclerView) findViewById(R.id.rv_stock_used_list);
        TextView tvSep = (TextView) findViewById(R.id.tv_sr_sep);
        tvSep.setBackgroundColor(Shared.returnBrandColor(this));
        // Runs last because it needs rvStockUsedList and hsvUsedStockList, which are found above.
        bindUsedStockList();
    }

    private void setScreenTitle() {
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText(getString(R.string.text_record_stock_use));
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(Shared.getJobTitle(this, job));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem mi = menu.add(Menu.NONE, 2, 1, "Submit");
        mi.setIcon(R.drawable.ic_white_tick);
        mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Item id 2 is the Submit item added in onCreateOptionsMenu.
        if (id == 2) {
            callRecordStockAPI();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstTime) {
            return;
        }
        isFirstTime = false;
        // The instance is closed on both branches before the next step opens its own.
        Realm realm = Realm.getDefaultInstance();
        RealmResults realmResults = realm.where(ImprestStockResponse.class).findAll();
        if (realmResults == null || realmResults.size() == 0) {
            realm.close();
            getAllVanStocks();
            return;
        }
        realm.close();
        searchStocks();
    }

    // Sends only rows with isNew set; rows already allocated are left out of the event. With an
    // old row for stock 5 and new rows for stocks 7 and 9, stock_id becomes ["7", "9"], with
    // quantities in the same order turned into strings by concatenation.
    private void callRecordStockAPI() {
        ArrayList events = new ArrayList();
        EventAllocateStock eventAllocateStock = new EventAllocateStock();
        eventAllocateStock.schedule_id = job.getSchedule_id();
        eventAllocateStock.main_detail_id = activityModel.getMain_detail_id();
        ArrayList<String> stockIds = new ArrayList<>();
        ArrayList stockQty = new ArrayList();
        boolean isAdded = false;
        for (GenericInterface gi : usedStockList) {
            StockModel sm = (StockModel) gi;
            if (sm.realmGet$isNew()) {
                isAdded = true;
                stockIds.add(String.valueOf(sm.realmGet$stock_id()));
                stockQty.add("" + sm.realmGet$stock_qty());
            }
        }
        eventAllocateStock.stock_id = stockIds;
        eventAllocateStock.quantity = stockQty;
        events.add(eventAllocateStock);
        // Checked after the event is built but before anything is written, so with no new rows
        // neither Realm nor the queue is touched.
        if (!isAdded) {
            Shared.MsgDialog(this, "Please add new stock", "Add Stock");
            return;
        }
        final Realm realm = Realm.getDefaultInstance();
        // The allocated list is cleared and refilled with the whole used list. Rows deleted on
        // this screen therefore drop out, old rows stay, and new rows lose the isNew flag and
        // their link to the search row before being stored.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                activityModel.getStock_allocated().clear();
                for (GenericInterface gi : usedStockList) {
                    StockModel sm = (StockModel) gi;
                    sm.realmSet$isNew(false);
                    sm.realmSet$impreserStock(null);
                    activityModel.getStock_allocated().add(sm);
                }
            }
        });

        // The event is handed to Shared.enqueRequest with the open Realm instead of being posted
        // through JobPresenter.
        Shared.enqueRequest(realm, events);
        realm.close();
        // Reuses the code-13 branch of call, which finishes the activity.
        call(13, null);
    }

    private void setSearchedVanStockList(ArrayList<GenericInterface> userList) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvStockSearchlist.setLayoutManager(layoutManager);
        rvStockSearchlist.setItemAnimator(new DefaultItemAnimator());
        searchedStockAdapter = new GenericRecyclerAdapter(GenericRecyclerAdapter.TYPE_SEACHED_STOCK, userList,
                new View.OnClickListener() {
                    // Held by the listener and recomputed on each click, so the transaction's
                    // inner class can read it.
                    double newAvailQty = 0;

                    @Override
                    public void onClick(View v) {
                        final ImprestStockResponse addModel = (ImprestStockResponse) v.getTag();
                        // Available minus entered: 10 in stock with 3 entered leaves 7.
                        newAvailQty = addModel.getQuantity_in_stock();
                        newAvailQty -= addModel.getNewQty();
                        final StockModel newSt = new StockModel();
                        newSt.realmSet$stock_code(addModel.getStock_code());
                        newSt.realmSet$stock_id(Long.valueOf(addModel.getStock_id()));
                        newSt.realmSet$stock_description(addModel.getDescription());
                        newSt.realmSet$stock_qty(addModel.getNewQty());
                        newSt.realmSet$isNew(true);
                        newSt.realmSet$impreserStock(addModel);
                        Realm db = Realm.getDefaultInstance();
                        db.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // stock_id is matched as the String from getStock_id; the used-row
                                // lookups build the same string with "" + the long id.
                                ImprestStockResponse sr = realm.where(ImprestStockResponse.class).equalTo("stock_id", addModel.getStock_id())
                                        .equalTo("stock_code", addModel.getStock_code())
                                        .findFirst();
                                // The result is written both to the stored record and to the
                                // detached search row, so the search list shows it without a new
                                // query.
                                sr.setQuantity_in_stock(newAvailQty);
                                addModel.setQuantity_in_stock(newAvailQty);
                                // Merge into an existing new entry for the same stock, otherwise add it
                                for (GenericInterface gi : usedStockList) {
                                    StockModel s = (StockModel) gi;
                                    // Merges only with a row added in this session: adding 2 and
                                    // then 3 of one stock gives a single new row of 5, while an
                                    // earlier allocated row of that stock stays separate. The
                                    // return leaves execute before the add below.
                                    if (newSt.realmGet$stock_id() == s.realmGet$stock_id() && s.realmGet$isNew()) {
                                        s.realmSet$stock_qty(s.realmGet$stock_qty() + newSt.realmGet$stock_qty());
                                        return;
                                    }
                                }
                                usedStockList.add(newSt);
                            }
                        });
                        db.close();
                        // Makes back ask before leaving.
                        isAnyChanges = true;
                        setUsedListVisibility();
                        usedStockAdapter.notifyDataSetChanged();
                        // The search adapter is refreshed too, because the tapped row's available
                        // quantity changed.
                        searchedStockAdapter.notifyDataSetChanged();
                    }
                });
        rvStockSearchlist.setAdapter(searchedStockAdapter);
    }

    // Copies the allocated stock into a plain list, so rows can be added and removed without
    // changing activityModel until submit.
    private void bindUsedStockList() {
        usedStockList = new ArrayList<>();
        if (activityModel.getStock_allocated() != null) {
            usedStockList.addAll(activityModel.getStock_allocated());
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvStockUsedList.setLayoutManager(layoutManager);
        rvStockUsedList.setItemAnimator(new DefaultItemAnimator());

        usedStockAdapter = new GenericRecyclerAdapter(GenericRecyclerAdapter.TYPE_RECORD_STOCK, usedStockList,
                new View.OnClickListener() {
                    double newAvailQty = 0;

                    @Override
                    public void onClick(View v) {
                        final StockModel deleteModel = (StockModel) v.getTag();
                        // The quantity is given back to the stored imprest record, so 7 left plus
                        // a used row of 3 restores 10.
                        Realm db = Realm.getDefaultInstance();
                        db.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                ImprestStockResponse sr = realm.where(ImprestStockResponse.class)
                                        .equalTo("stock_id", "" + deleteModel.realmGet$stock_id())
                                        .equalTo("stock_code", deleteModel.realmGet$stock_code())
                                        .findFirst();
                                newAvailQty = sr.getQuantity_in_stock();
                                newAvailQty += deleteModel.realmGet$stock_qty();
                                sr.setQuantity_in_stock(newAvailQty);
                                // Set only for rows added in this session; it points at the
                                // displayed search row, which then shows the restored quantity.
                                if (deleteModel.realmGet$impreserStock() != null) {
                                    deleteModel.realmGet$impreserStock().setQuantity_in_stock(newAvailQty);
                                }
                            }
                        });
                        db.close();
                        // Any row can be removed, including one allocated before; its quantity is
                        // returned the same way.
                        usedStockList.remove(deleteModel);
                        usedStockAdapter.notifyDataSetChanged();
                        searchedStockAdapter.notifyDataSetChanged();
                        setUsedListVisibility();
                    }
                });
        setUsedListVisibility();
        rvStockUsedList.setAdapter(usedStockAdapter);
    }

    private void setUsedListVisibility() {
        // Hides the used list when empty; the delete and add listeners call this after changing
        // the list.
        if (usedStockList.size() == 0) {
            hsvUsedStockList.setVisibility(View.GONE);
            return;
        }
        hsvUsedStockList.setVisibility(View.VISIBLE);
    }

    // Requests every imprest stock for the first user data set's location; the reply returns
    // through call with code 12.
    private void getAllVanStocks() {
        ArrayList events = new ArrayList();
        EventImprestStock eventGetMaterials = new EventImprestStock();
        eventGetMaterials.location_id = JobConstants.userDataSets.get(0).location_id;
        events.add(eventGetMaterials);
        String eventData = new Gson().toJson(events);
        HashMap<String, String> hm = Shared.getJobMap();
        hm.put("events", eventData);
        new JobPresenter(this).getImprestStocks("pda_offline_rest/api/action/save", 12, hm, true);
    }

    @Override
    public void showJobList(List<Job> jobs) {
    }

    private void searchVanStocks() {
        hideKeyboard();
        searchStocks();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of any view in this window is enough to close the keyboard.
        imm.hideSoftInputFromWindow(etDesc.getWindowToken(), 0);
    }

    @Override
    public void call(int requestCode, Object o) {
        // A non-null code-12 reply means records are available, so the stored records are
        // searched; a null reply shows the no-result message.
        if (requestCode == 12) {
            if (o != null) {
                searchStocks();
                return;
            }
            hideLayout();
        } else if (requestCode == 13) {
            finish();
        }
    }

    // Both filters must match: a case-insensitive substring of the stock code and of the
    // description. copyFromRealm gives objects that still work after the close below, which is why
    // the add listener writes the new quantity to the stored record through its own query.
    private void searchStocks() {
        Realm realmDb = Realm.getDefaultInstance();
        RealmResults<ImprestStockResponse> userModels = realmDb.where(ImprestStockResponse.class)
                .contains("stock_code", etStockCode.getText().toString(), Case.INSENSITIVE)
                .contains("description", etDesc.getText().toString(), Case.INSENSITIVE)
                .findAll();
        list = new ArrayList<>();
        list.addAll(realmDb.copyFromRealm(userModels));
        realmDb.close();
        // list was just created, so only the size check decides here.
        if (list == null || list.size() == 0) {
            hideLayout();
            return;
        }
        tvNoSearchResult.setVisibility(View.GONE);
        hsvSearchStockList.setVisibility(View.VISIBLE);
        setSearchedVanStockList(list);
    }

    private void hideLayout() {
        tvNoSearchResult.setVisibility(View.VISIBLE);
        hsvSearchStockList.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    // Returns false when the dialog is shown and the leave waits on the answer, and true after
    // leaving at once. The dialog appears only after an add in this session and while rows are
    // listed.
    private boolean back() {
        if (isAnyChanges && usedStockList != null && usedStockList.size() > 0) {
            MaterialDialog.Builder d = Shared.getDialog(this, "You have some outstanding stock(s). Do you still want to go back?", "Outstanding stocks!");
            d.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Give the unsubmitted quantities back to the imprest stock before leaving
                    Realm db = Realm.getDefaultInstance();
                    db.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Only rows added in this session give their quantity back; allocated
                            // rows were never taken from the stored records here. A record at 7
                            // after taking 3 goes back to 10.
                            for (GenericInterface gi : usedStockList) {
                                StockModel sm = (StockModel) gi;
                                if (sm.realmGet$isNew()) {
                                    double qty = sm.realmGet$stock_qty();
                                    ImprestStockResponse sr = realm.where(ImprestStockResponse.class).equalTo("stock_id", "" + sm.realmGet$stock_id())
                                            .equalTo("stock_code", sm.realmGet$stock_code())
                                            .findFirst();
                                    double newQty = sr.getQuantity_in_stock();
                                    newQty += qty;
                                    sr.setQuantity_in_stock(newQty);
                                }
                            }
                            finish();
                        }
                    });
                    db.close();
                }
            });
            d.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            d.positiveText("Yes");
            d.negativeText("No");
            // Padding is applied to the dialog returned by show, so it must be shown first.
            Shared.setDialogButtonPadding(d.show());
            return false;
        }
        super.onBackPressed();
        return true;
    }
}
