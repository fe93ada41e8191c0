/*
 * Lists job history entries and can show a loading row. A null entry in the list is shown as a
 * progress-bar loading row, and every other entry is bound through HistoryHolder. getItemViewType
 * chooses the view type from the entry, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder's class.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel;

public class JobHistoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view type values must differ, because onCreateViewHolder treats every value other
     * than VIEW_TYPE_ITEM as loading.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Public list whose entries are JobPropertyHistoryModel objects, or null at any position that
     * should show the loading layout.
     */
    public List<GenericInterface> mItemList;

    public JobHistoryRecyclerAdapter(List<GenericInterface> mItemList) {
        this.mItemList = mItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any view type other than the item type gets the loading layout, so only two holder kinds
        // are ever created.
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_row_history, parent, false);
            return new HistoryHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class instead of the view type; a history holder casts the
        // entry to JobPropertyHistoryModel, which only non-null entries reach.
        if (holder instanceof HistoryHolder) {
            ((HistoryHolder) holder).setData((JobPropertyHistoryModel) mItemList.get(position));
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry stands for the loading row
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    /**
     * A null list counts as empty; null loading entries are counted as rows like any other.
     */
    @Override
    public int getItemCount() {
        if (mItemList == null)
            return 0;
        return mItemList.size();
    }

    private void showLoadingView(LoadingViewHolder holder, int position) {

    }

    /**
     * Holds the progress bar found in the item_loading layout; as an inner class it is tied to its
     * adapter instance.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
