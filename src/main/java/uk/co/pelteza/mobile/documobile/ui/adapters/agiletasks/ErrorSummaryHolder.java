package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.ErrorSummaryModel;
import uk.co.pelteza.mobile.documobile.ui.activities.JobActivityDetailActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * View Holder to hold the view of the activity error summary in the details
 */

public class ErrorSummaryHolder extends RecyclerView.ViewHolder
{
    private final UICustomTextView tvTitle;
    private final LinearLayout llMain;
    /** The tv sep. */
    private final UICustomTextView tvSep;
    /** The listener. */
    View.OnClickListener listener;
    Context con;


    /**
     * Instantiates a new view holder.
     *
     * @param itemView  the item view
     * @param listener  the listener
     */
    public ErrorSummaryHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        this.con = itemView.getContext();
        this.llMain =  (LinearLayout) itemView.findViewById(R.id.ll_main);
        this.tvTitle =  (UICustomTextView) itemView.findViewById(R.id.tv_lbl_name);
        this.tvSep = (UICustomTextView) itemView.findViewById(R.id.tv_sep);
        this.listener=listener;
    }


    /**
     * Sets the data.
     *
     * @param model the model
     */
    public void setData(final ErrorSummaryModel model) {

        tvTitle.setText(model.name);
        int brandForegroundColor = Shared.returnBrandForegroundColor(itemView.getContext());
        tvTitle.setTextColor(brandForegroundColor);
        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));
        // The click listener is replaced on every bind, so it always refers to the current model.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the detail screen opens. A null listener
                // passed to the constructor would throw here, before the activity starts.
                listener.onClick(v);

                // The intent carries the job's schedule id and the activity index. It is started
                // for result with JobDetailActivity.REQUEST_ACTIVITY from the base context of itemView's context.
                // That context must be a ContextWrapper whose base is an Activity, or the casts
                // throw.
                Intent intent = new Intent(tvTitle.getContext(), JobActivityDetailActivity.class);
                intent.putExtra("schedule_id", model.job.getSchedule_id());
                intent.putExtra("activityIndex",model.index);
                ((Activity) ((ContextWrapper)itemView.getContext()).getBaseContext()).startActivityForResult(intent, JobDetailActivity.REQUEST_ACTIVITY);
            }
        });


    }

}
