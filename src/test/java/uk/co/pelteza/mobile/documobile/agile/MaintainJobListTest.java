package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.UploadQueueService;
import uk.co.pelteza.mobile.documobile.mvp.model.EventActivityUpdateRequest;
import uk.co.pelteza.mobile.documobile.mvp.model.EventArrivalRequest;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTasksActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * A maintain user's day of jobs (schedules/listing) merged into the task list,
 * the shift sign-in that enables them, queued as an event and sent by the upload queue
 * (action/save); events queued while the service cannot be reached stay queued and go out once it
 * can.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintainJobListTest {

    @Before
    public void signIn() {
        AgileStandIn.signInWithConfig();
        AgileStandIn.maintainUser(1);
        PrefsHelper.setSignIn(false);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(PendingRequest.class).findAll().deleteAllFromRealm());
    }

    @After
    public void plainUser() {
        AgileStandIn.plainUser();
    }

    static List<JsonObject> events(String type) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (StandIn.server().store()) {
            for (JsonElement e : StandIn.server().store().array("maintainEvents")) {
                if (e.getAsJsonObject().get("event_type").getAsString().equals(type)) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    static ListenableWorker.Result sendQueue() {
        return AgileStandIn.worker(UploadQueueService.class, Data.EMPTY).doWork();
    }

    @Test
    public void todaysJobsJoinTheTaskListAndOpenOnceSignedIn() {
        ActivityController<AgileTasksActivity> c = AgileTaskListTest.open();
        AgileTasksActivity a = c.get();
        // each job's row sums up the activities assigned to the operative
        List<List<String>> rows = AgileTaskListTest.rows(a, "Jobs", "WO-8001-R1001", "1 x PL001 Renew tap washer", "Agile Tasks", "Tenancy visit");
        assertTrue(rows.toString(), rows.toString().indexOf("Agile Tasks") < rows.toString().indexOf("Jobs"));

        // a search finds the jobs matching it by order number, organisation, job type or activity
        a.onQueryTextChange("boiler");
        AgileStandIn.waitFor("the search", () -> !AgileTaskListTest.rows(a).toString().contains("WO-8001-R1001"));
        AgileTaskListTest.rows(a, "WO-8002-R1002");
        a.onQueryTextChange("WO-8001");
        AgileStandIn.waitFor("the search", () -> !AgileTaskListTest.rows(a).toString().contains("WO-8002-R1002"));
        AgileTaskListTest.rows(a, "WO-8001-R1001");
        a.onQueryTextChange("");
        AgileTaskListTest.rows(a, "WO-8001-R1001", "WO-8002-R1002");

        // shift not signed in: jobs stay closed
        ShadowToast.reset();
        AgileTaskListTest.tap(a, "WO-8001-R1001");
        assertEquals("Please do SignIn to access Jobs", ShadowToast.getTextOfLatestToast());

        // sign in from the menu: queued, then sent by the upload queue
        int before = events("signin").size();
        a.onOptionsItemSelected(new RoboMenuItem(101));
        assertTrue(PrefsHelper.isSignIn());
        assertEquals(1, Realm.getDefaultInstance().where(PendingRequest.class).count());
        assertEquals(ListenableWorker.Result.success(), sendQueue());
        assertEquals(before + 1, events("signin").size());
        assertEquals(0, Realm.getDefaultInstance().where(PendingRequest.class).count());

        // the job opens its details
        AgileTaskListTest.rows(a, "WO-8001-R1001");
        AgileTaskListTest.tap(a, "WO-8001-R1001");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(JobDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9001", next.getStringExtra("schedule_id"));
        assertEquals("9001", Shared.job.getSchedule_id());
    }

    @Test
    public void aNonAppointmentJobFromAnEarlierDayIsShownInRed() {
        // the service still lists a non-appointment job of yesterday's
        JsonObject old = StandIn.server().store().array("maintainJobs").get(0).getAsJsonObject().deepCopy();
        old.addProperty("schedule_id", "9009");
        old.addProperty("order_id", "8009");
        old.addProperty("name", "Gutter check");
        old.addProperty("schedule_type", "non-appointment");
        old.addProperty("the_date", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() - 86_400_000L)));
        synchronized (StandIn.server().store()) {
            StandIn.server().store().array("maintainJobs").add(old);
        }
        try {
            AgileTasksActivity a = AgileTaskListTest.open().get();
            AgileTaskListTest.rows(a, "Gutter check");
            RecyclerView list = a.findViewById(R.id.agile_tasks_list);
            TextView name = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView row = list.getChildAt(i).findViewById(R.id.txt_task_name);
                if (row != null && row.getText().toString().equals("Gutter check")) {
                    name = row;
                }
            }
            assertNotNull(name);
            assertEquals(Color.RED, name.getCurrentTextColor());
        } finally {
            AgileStandIn.restoreJobs();
        }
    }

    @Test
    public void eventsQueuedWhileTheServiceIsUnreachableGoOutInOrderOnceItIsBack() {
        String url = PrefsHelper.getMaintainAPIURL();
        int signIns = events("signin").size();
        int signOuts = events("signout").size();
        // an arrival taken a minute before the service is back
        EventArrivalRequest arrival = new EventArrivalRequest();
        arrival.schedule_id = "9001";
        arrival.arrived_date = String.valueOf(System.currentTimeMillis() / 1000 - 60);
        try {
            // a port nothing listens on: the service is down
            PrefsHelper.setMaintainAPIURL("http://127.0.0.1:9/");
            uk.co.pelteza.mobile.documobile.edrm.network.JobConstants.setSigInOutRequest(true);
            uk.co.pelteza.mobile.documobile.edrm.network.JobConstants.setSigInOutRequest(false);
            Shared.enqueRequest(Realm.getDefaultInstance(), new ArrayList<>(List.of(arrival)), "9001");
            assertEquals(ListenableWorker.Result.retry(), sendQueue());
            assertEquals(3, Realm.getDefaultInstance().where(PendingRequest.class).count());
        } finally {
            PrefsHelper.setMaintainAPIURL(url);
        }
        assertEquals(ListenableWorker.Result.success(), sendQueue());
        assertEquals(0, Realm.getDefaultInstance().where(PendingRequest.class).count());
        List<JsonObject> in = events("signin");
        List<JsonObject> out = events("signout");
        assertEquals(signIns + 1, in.size());
        assertEquals(signOuts + 1, out.size());
        // sent oldest first
        assertTrue(in.get(in.size() - 1).get("_received").getAsString()
                .compareTo(out.get(out.size() - 1).get("_received").getAsString()) <= 0);
        // listed again, the job keeps the arrival's own time
        AgileTaskListTest.rows(AgileTaskListTest.open().get(), "WO-8001-R1001");
        String at = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(Long.parseLong(arrival.arrived_date) * 1000));
        AgileStandIn.waitFor("the arrival time", () -> at.equals(Realm.getDefaultInstance().where(Job.class).equalTo("schedule_id", "9001").findFirst().getArrived_time()));
    }

    @Test
    public void aVariationQueuedForAJobNoLongerStoredDoesNotHoldUpTheQueue() {
        // a variation (type 6) for a job that has since left the device, then a shift sign-in
        EventActivityUpdateRequest variation = new EventActivityUpdateRequest();
        variation.schedule_id = "9999";
        PendingRequest pending = new PendingRequest();
        pending.realmSet$type(6);
        pending.realmSet$jobId("9999");
        Shared.enqueRequest(Realm.getDefaultInstance(), new ArrayList<>(List.of(variation)), pending);
        int signIns = events("signin").size();
        uk.co.pelteza.mobile.documobile.edrm.network.JobConstants.setSigInOutRequest(true);

        assertEquals(ListenableWorker.Result.success(), sendQueue());
        assertEquals(0, Realm.getDefaultInstance().where(PendingRequest.class).count());
        assertEquals(signIns + 1, events("signin").size());
    }
}
