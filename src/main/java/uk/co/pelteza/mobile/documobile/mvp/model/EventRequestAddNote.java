package uk.co.pelteza.mobile.documobile.mvp.model;

/**
 * Queued request that adds a note to a job. event_time is Unix seconds fixed when the object is
 * built, not when it is sent.
 */
public class EventRequestAddNote {

    public String event_time = String.valueOf(System.currentTimeMillis() / 1000L);
    public String event_type = "addNote";

    public String schedule_id;
    public String main_detail_id;
    public String added_by;
    public String title;
    public int priority;
    public String body;

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setMain_detail_id(String main_detail_id) {
        this.main_detail_id = main_detail_id;
    }

    public void setAdded_by(String added_by) {
        this.added_by = added_by;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
