/*
 * Shows one related appointment in a detail list row: its order number, statuses, operative,
 * description and, when there are any, its schedule entries in a nested list. The constructor
 * looks up the row's views. setData colours the texts from the brand settings, fills them from a
 * RelatedAppointments record and decides whether the schedule section is shown. When it is shown,
 * setScheduleList gives the nested RecyclerView a fresh vertical layout manager and a
 * GenericRecyclerAdapter in its history-schedules mode.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.GenericInterface;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel;
import uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

/**
 * View Holder to hold the view of the related appointments in the details
 */

public class AppointmentHolder extends RecyclerView.ViewHolder {
    private final UICustomTextView tvappointment,tvoperative, tvactivity_description,tvSep,tvOrderNo,tvWorksheetStatus,tvOrderStatus;
    private ScrollView hr_schedules;
    private RecyclerView rv_schedule_list;
    private UICustomTextView tv_shedules;
    /**
     * Instantiates a new view holder.
     *
     * @param itemView  the item view
     * @param listener  the listener
     */
    public AppointmentHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        // The casts assume each id in the row layout is a UICustomTextView, ScrollView or
        // RecyclerView as written; a view of another class throws ClassCastException here.
        this.tvappointment =  (UICustomTextView) itemView.findViewById(R.id.tv_title);
        this.tvoperative =  (UICustomTextView) itemView.findViewById(R.id.tv_operative);
        this.tvactivity_description =  (UICustomTextView) itemView.findViewById(R.id.tv_desc);
        this.tvSep = (UICustomTextView) itemView.findViewById(R.id.tv_sep);
        this.tvOrderNo=(UICustomTextView) itemView.findViewById(R.id.tv_orderno);
        this.tvWorksheetStatus=(UICustomTextView) itemView.findViewById(R.id.tv_worksheet_status);
        this.tvOrderStatus=(UICustomTextView) itemView.findViewById(R.id.tv_order_status);
        this.hr_schedules = (ScrollView) itemView.findViewById(R.id.hr_schedules);
        this.rv_schedule_list = (RecyclerView)itemView.findViewById(R.id.rv_schedule_list);
        this.tv_shedules=(UICustomTextView) itemView.findViewById(R.id.tv_shedules);



    }


    /**
     * Sets the data.
     *
     * @param data the data
     */
    public void setData(RelatedAppointments data) {
        // Text colours come from the brand foreground colour on each bind. The separator tvSep
        // instead gets the plain brand colour, as its background.
        int brandForegroundColor = Shared.returnBrandForegroundColor(itemView.getContext());

        tvappointment.setTextColor(brandForegroundColor);
        tvoperative.setTextColor(brandForegroundColor);
        tvactivity_description.setTextColor(brandForegroundColor);
        tvOrderNo.setTextColor(brandForegroundColor);
        tvWorksheetStatus.setTextColor(brandForegroundColor);
        tvOrderStatus.setTextColor(brandForegroundColor);
        hr_schedules = (ScrollView) itemView.findViewById(R.id.hr_schedules);
        rv_schedule_list = (RecyclerView)itemView.findViewById(R.id.rv_schedule_list);
        tv_shedules=(UICustomTextView) itemView.findViewById(R.id.tv_shedules);



        tvSep.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));
        // The practically_complete value is shown in the worksheet status view. The activity
        // description goes through Shared.setHtmlText rather than plain setText.
        tvOrderNo.setText(data.realmGet$order_no());
        tvWorksheetStatus.setText(data.realmGet$practically_complete());
        tvOrderStatus.setText(data.realmGet$order_status());
        tvappointment.setText(data.realmGet$appointment());
        tvoperative.setText(data.realmGet$operative());
        Shared.setHtmlText(tvactivity_description, data.realmGet$activity_description());

        // schedule() must not be null, because size() is called on it directly. With one or more
        // entries, both the heading and the scroll container become visible and the nested list is
        // rebuilt. With zero entries, both are set to GONE and the nested adapter is left as it
        // was.
        if (data.realmGet$schedule().size()>0){
            tv_shedules.setVisibility(View.VISIBLE);
            hr_schedules.setVisibility(View.VISIBLE);
            ArrayList<GenericInterface> newList = new ArrayList<>();
            // The items are copied into a plain list typed as GenericInterface, which is the list
            // type GenericRecyclerAdapter takes.
            for (JobPropertyScheduleModel jobPropertyScheduleModel : data.realmGet$schedule()) {
                newList.add(jobPropertyScheduleModel);
            }

            setScheduleList(newList);
        }else{
            tv_shedules.setVisibility(View.GONE);
            hr_schedules.setVisibility(View.GONE);
        }




    }

    /**
     * A new layout manager and adapter are made on each call, replacing whatever the nested list
     * showed from an earlier bind.
     */
    private void setScheduleList(ArrayList<GenericInterface> list){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(itemView.getContext());


        rv_schedule_list.setLayoutManager(mLayoutManager);
        rv_schedule_list.setItemAnimator(new DefaultItemAnimator());
        GenericRecyclerAdapter  adapter = new GenericRecyclerAdapter(GenericRecyclerAdapter.TYPE_HISTORY_SCHEDULES, list,null);
        rv_schedule_list.setAdapter(adapter);
    }

}
