/*
 * Fills a grid of home menu cells from HomeMenu items and, while a dataset request is pending,
 * disables the TASK and MAINTAIN cells and shows progress on them. onBindViewHolder checks
 * PrefsHelper.isDatasetRequestSent on every bind and keeps the progress views of those two cells
 * in fields. setDatasetProgress can then update their text directly without a rebind. Clicks go
 * from each ViewHolder to the ItemClickListener given to setClickListener.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.HomeMenu;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {

    private final ArrayList<HomeMenu> mData;
    private final LayoutInflater mInflater;
    /**
     * Last progress text received; while it is empty, locked cells show the spinner instead of
     * text.
     */
    private String datasetProgress = "";
    private ItemClickListener mClickListener;
    private final Context context;
    /**
     * Point at the progress views of the most recently bound TASK and MAINTAIN cells, and stay
     * null until such a cell is bound while a request is pending.
     */
    TextView tvTaskProgress;
    ProgressBar taskPg, maintainPg;
    TextView tvMaintainProgress;

    // data is passed into the constructor
    public HomeMenuAdapter(Context context, ArrayList<HomeMenu> data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.home_cell, parent, false);
        return new ViewHolder(view);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivIcon;
        UICustomTextView menuText, tvProgress;
        ViewGroup llParent, llProgress;
        ProgressBar pg;

        ViewHolder(View itemView) {
            super(itemView);

            pg = itemView.findViewById(R.id.pg);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            menuText = itemView.findViewById(R.id.tv_menu);
            llParent = itemView.findViewById(R.id.ll_menu);
            llProgress = itemView.findViewById(R.id.ll_progress);
            tvProgress = itemView.findViewById(R.id.tv_progress);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, clicks are ignored; getAdapterPosition can be NO_POSITION (-1)
            // while the data is changing.
            if (mClickListener != null)
                mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // binds the data to the view to be displayed in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String tvMenuText = mData.get(position).getText();
        String tag = mData.get(position).getTag();

        holder.menuText.setText(tvMenuText);
        // Tints the icon with the brand colour; ImageView keeps this filter when the drawable is
        // replaced on the next line.
        holder.ivIcon.setColorFilter(Shared.returnBrandColor(context));
        holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, mData.get(position).getIcon()));
        holder.itemView.setTag(mData.get(position).getTag());

        // Only TASK and MAINTAIN cells lock while a request is pending. If datasetProgress is
        // empty, the spinner shows beside blank text; once text arrives, the spinner hides and the
        // text shows.
        if (PrefsHelper.isDatasetRequestSent() && (tag.equals("TASK") || tag.equals("MAINTAIN"))) {
            holder.llParent.setEnabled(false);
            holder.llParent.setAlpha(.3f);
            if (!TextUtils.isEmpty(datasetProgress)) {
                holder.pg.setVisibility(View.GONE);
            } else {
                holder.pg.setVisibility(View.VISIBLE);
            }
            holder.tvProgress.setText("" + datasetProgress);
            holder.llProgress.setVisibility(View.VISIBLE);

            if (tag.equals("TASK")) {
                tvTaskProgress = holder.tvProgress;
                taskPg = holder.pg;
            } else if (tag.equals("MAINTAIN")) {
                tvMaintainProgress = holder.tvProgress;
                maintainPg = holder.pg;
            }
            // Clickable, alpha and enabled are set in both branches because holders are recycled
            // between locked and unlocked cells.
            holder.itemView.setClickable(false);
        } else {
            holder.llParent.setAlpha(1);
            holder.llParent.setEnabled(true);
            holder.llProgress.setVisibility(View.GONE);
            holder.itemView.setClickable(true);
        }
    }

    /**
     * Unlike onBindViewHolder, this hides the spinners for any s, empty or not, and only reaches
     * cells bound while a request was pending. A null s appears as the text null because of the
     * string concatenation.
     */
    public void setDatasetProgress(String s) {
        datasetProgress = s;
        if (tvTaskProgress != null) {
            tvTaskProgress.setText("" + s);
            taskPg.setVisibility(View.GONE);
        }

        if (tvMaintainProgress != null) {
            tvMaintainProgress.setText("" + s);
            maintainPg.setVisibility(View.GONE);
        }
    }

    // implemented by callers to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
