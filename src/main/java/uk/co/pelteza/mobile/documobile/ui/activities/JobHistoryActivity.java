/*
 * Shows the change history of the shared job's property in a paged RecyclerView. bindList copies
 * the history already held in Realm into the adapter list. If that count differs from the total
 * the server reports, callAPI asks JobPresenter for the next page, using the current count as
 * offset, and a scroll listener asks for further pages when the user scrolls to the end. Pages
 * come back through call, which drops the loading row, appends the page to both the screen list
 * and the stored history, and updates the count text; updateCount removes the scroll listener once
 * all items are loaded.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.JobPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.JobMvpView;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks.JobHistoryRecyclerAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class JobHistoryActivity extends BaseActivity implements JobMvpView {
    JobHistoryRecyclerAdapter adapter;

    /**
     * Scroll figures refreshed on each downward scroll to tell when the end of the list is
     * reached.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    RecyclerView rvList;
    Job job;
    /**
     * Adapter data: the stored history entries, followed by a trailing null while a page loads.
     */
    List<GenericInterface> list = new ArrayList<>();
    private final boolean hasMoreData;
    private RecyclerView.OnScrollListener listener;
    /**
     * True while a page request is outstanding, so further scrolling does not send a second
     * request.
     */
    private boolean loading = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        job = Shared.job;
        setContentView(R.layout.layout_generic_detail);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        bindList();
        updateCount();
        // The history total is stored as a string and parsed here; for example, 10 held of 25
        // starts a load and paging, while 25 of 25 loads nothing.
        if (job.getProperty().getHistory().size() != Integer.valueOf(job.getProperty().getHistory_total_items())){
            callAPI();
            setScrollListener();
        }

    }

    /**
     * Shows held versus total items, for example "Displaying 10 of 25 items".
     */
    private void updateCount() {
        String data_count = String.format("Displaying %s of %s items",
                job.getProperty().getHistory().size(), job.getProperty().getHistory_total_items());
        ((TextView) findViewById(R.id.tv_orderno)).setText(data_count);
        // Once the held items reach the total, paging stops by detaching the scroll listener.
        if (job.getProperty().getHistory().size() >= Integer.valueOf(job.getProperty().getHistory_total_items()))
            rvList.removeOnScrollListener(listener);
    }

    public JobHistoryActivity() {
        hasMoreData = true;
    }

    private void setScrollListener() {
        listener = new RecyclerView.OnScrollListener() {

            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls count. The end is reached when the first visible position
                // plus the visible children reaches the item count, for example 4 + 6 >= 10 items.
                if (dy > 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvList
                            .getLayoutManager();
                    if (linearLayoutManager != null) {
                        visibleItemCount = rvList.getChildCount();
                        totalItemCount = rvList.getLayoutManager().getItemCount();
                        firstVisibleItem = linearLayoutManager
                                .findFirstVisibleItemPosition();

                        if (!loading) {
                            if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                                loading = true;
                                loadMore();
                            }
                        }
                    }
                }
            }

        };
        rvList.addOnScrollListener(listener);
    }

    private void loadMore() {
        boolean isOnline = Utils.isOnline(this);
        if (isOnline) {
            // null entry acts as the loading row until the next page arrives
            list.add(null);
            adapter.notifyItemInserted(list.size() - 1);
            callAPI();
        } else {
            // When offline, loading is reset without adding a loading row, so a later scroll tries
            // again.
            loading = false;
        }
    }

    private void callAPI() {
        boolean isOnline = Utils.isOnline(this);
        if (isOnline) {
            loading = true;
            JobPresenter jobPresenter = new JobPresenter(this);
            // The offset is the number of history items already held, so each call asks for the
            // page after them.
            jobPresenter.getHistory(Shared.getJobMap(), job.getProperty().getId(), job.getProperty().getHistory().size(), true);
        }
    }

    private void bindList() {
        list.addAll(job.getProperty().getHistory());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        adapter = new JobHistoryRecyclerAdapter(list);
        rvList.setAdapter(adapter);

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
    public void showJobList(List<Job> jobList) {

    }

    @Override
    public void call(int what, Object obj) {
        // The loading row is removed only if the last entry is the null placeholder; the first
        // load from onCreate adds none.
        if (!list.isEmpty() && list.get(list.size() - 1) == null) {
            list.remove(list.size() - 1);
            int scrollPosition = list.size();
            adapter.notifyItemRemoved(scrollPosition);
        }
        loading = false;
        // A Throwable result means the request failed: nothing is appended, and loading is already
        // reset so scrolling can retry.
        if (!(obj instanceof Throwable)) {
            final List newHistory = (List) obj;
            list.addAll(newHistory);
            Realm historyRealm = Realm.getDefaultInstance();
            try {
                // The stored history is a Realm list, so it is extended inside a transaction;
                // updateCount runs there after the add, so the count shows the new size.
                historyRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        job.getProperty().getHistory().addAll(newHistory);
                        updateCount();
                    }
                });
            } finally {
                historyRealm.close();
            }
        }
        adapter.notifyDataSetChanged();
    }

}
