/*
 * Binds one schedule row under a history entry, showing the schedule title, its date and its
 * finished status, with brand colours applied on every bind.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class HistoryScheduleHolder extends RecyclerView.ViewHolder {

     private final UICustomTextView tvschedule, tvschedule_date,tvschedule_finished,tvSep;


    /**
     * Only looks up the views; colours are left to setData.
     */
    public HistoryScheduleHolder(@NonNull View itemView, View.OnClickListener listener) {
        super(itemView);
        tvschedule = itemView.findViewById(R.id.tv_schedule_title);
        tvschedule_date = itemView.findViewById(R.id.tv_schedule_date);
        tvschedule_finished = itemView.findViewById(R.id.tv_schedule_status);
        tvSep = itemView.findViewById(R.id.tv_sep);
    }

    /**
     * Unlike HistoryHolder, this holder looks up the brand colours and applies them on each bind
     * rather than once at construction.
     */
    public void setData(JobPropertyScheduleModel data) {
        int brandColor = Shared.returnBrandForegroundColor(itemView.getContext());
        tvschedule.setTextColor(brandColor);
        tvschedule_date.setTextColor(brandColor);
        tvschedule_finished.setTextColor(brandColor);
        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));
        tvschedule.setText(data.getSchedule());
        tvschedule_date.setText(data.getSchedule_date());
        tvschedule_finished.setText(data.getSchedule_finished());
    }
}
