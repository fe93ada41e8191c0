/*
 * Completion event for one schedule, stamped with creation seconds and carrying detail models,
 * completed forms per main detail, recharge, outcome and signature fields, and start and end times
 * held as longs.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class EventJobCompletionRequest {

    public String event_time = String.valueOf(System.currentTimeMillis() / 1000L);
    public String event_type = "completion";
    public String schedule_id;
    public List<MaintainDetailsModel> main_details;
    public String tenant_recharge;
    public String outcome_description;
    public String signed_by;
    public String signature_data;
    public long start_date_time;
    public long end_date_time;

    public ArrayList<FormComplete> completed_forms;
}
