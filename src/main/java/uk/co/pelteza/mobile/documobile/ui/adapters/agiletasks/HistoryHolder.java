/*
 * Binds one job history row. Brand colours are set once when the holder is created, and setData
 * fills in the order number, worksheet status, order status and HTML activity text. The entry's
 * schedules appear in a nested RecyclerView driven by a GenericRecyclerAdapter of
 * TYPE_HISTORY_SCHEDULES, and that adapter is replaced on every bind.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class HistoryHolder extends RecyclerView.ViewHolder {

    private final UICustomTextView tvOrderNo, tvWorksheetStatus, tvOrderStatus,
            tvActivity, tvSep;
    private final UICustomTextView tv_shedules;
    private final RecyclerView rv_schedule_list;

    public HistoryHolder(View itemView) {
        super(itemView);
        // Colours are applied in the constructor because the holder outlives each bind; later
        // setData calls only change text.
        int brandColor = Shared.returnBrandForegroundColor(itemView.getContext());
        tvOrderNo = itemView.findViewById(R.id.tv_orderno);
        tvWorksheetStatus = itemView.findViewById(R.id.tv_worksheet_status);
        tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
        tvActivity = itemView.findViewById(R.id.tv_activity);
        tvSep = itemView.findViewById(R.id.tv_sep_hh);
        rv_schedule_list = itemView.findViewById(R.id.rv_schedule_list);
        tv_shedules = itemView.findViewById(R.id.tv_shedules);

        tvOrderNo.setTextColor(brandColor);
        tvWorksheetStatus.setTextColor(brandColor);
        tvOrderStatus.setTextColor(brandColor);
        tvActivity.setTextColor(brandColor);
        // The separator uses the brand colour, while the text views use the brand foreground
        // colour.
        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));
    }

    public void setData(JobPropertyHistoryModel historyModel) {
        tvOrderNo.setText(historyModel.getOrder_no());
        tvWorksheetStatus.setText(historyModel.getPractically_complete());
        tvOrderStatus.setText(historyModel.getOrder_status());
        // The activity description is rendered as HTML through the Shared helper instead of plain
        // setText.
        Shared.setHtmlText(tvActivity, historyModel.getActivity_description());
        if (historyModel.getSchedule().size() > 0) {
            tv_shedules.setVisibility(View.VISIBLE);
            // The schedules are copied into a GenericInterface list because the adapter takes
            // List<GenericInterface>, and Java generics do not let a list of schedule models be
            // passed in its place.
            ArrayList<GenericInterface> scheduleList = new ArrayList<>();
            for (JobPropertyScheduleModel item : historyModel.getSchedule())
                scheduleList.add(item);
            setScheduleList(scheduleList);
        } else {
            tv_shedules.setVisibility(View.GONE);
            // An empty adapter is still set so that a holder recycled from a row that had
            // schedules does not keep showing the old schedule rows.
            setScheduleList(new ArrayList<>());
        }

    }

    /**
     * Each call creates a fresh layout manager, animator and adapter; the null listener means the
     * schedule rows get no click handler.
     */
    private void setScheduleList(ArrayList<GenericInterface> scheduleList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        rv_schedule_list.setLayoutManager(layoutManager);
        rv_schedule_list.setItemAnimator(new DefaultItemAnimator());
        GenericRecyclerAdapter recyclerAdapter = new GenericRecyclerAdapter(GenericRecyclerAdapter.TYPE_HISTORY_SCHEDULES, scheduleList, null);
        rv_schedule_list.setAdapter(recyclerAdapter);
    }
}
