package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.work.ListenableWorker;

import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTasksActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Job 31: a job's details opened from the task list; en route (with the picked arrival time) and
 * arrival, each queued and sent to action/save.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

    @Before
    public void signIn() {
        AgileStandIn.signInWithConfig();
        AgileStandIn.maintainUser(0);
        AgileStandIn.playServicesMaps();
        Realm.getDefaultInstance().executeTransaction(r -> r.where(PendingRequest.class).findAll().deleteAllFromRealm());
    }

    @After
    public void plainUser() {
        AgileStandIn.settle();
        AgileStandIn.restoreJobs();
        AgileStandIn.signInWithConfig();
    }

    /** The job list shows today's job; tapping it gives the job details' intent. */
    static Intent openJob() {
        ActivityController<AgileTasksActivity> c = AgileTaskListTest.open();
        AgileTasksActivity a = c.get();
        AgileTaskListTest.rows(a, "WO-8001-R1001");
        AgileTaskListTest.tap(a, "WO-8001-R1001");
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void enRouteAndArrivalAreSentForTheJob() {
        int enroutes = MaintainJobListTest.events("enroute").size();
        int arrivals = MaintainJobListTest.events("arrival").size();
        Intent intent = openJob();
        ActivityController<JobDetailActivity> c = Robolectric.buildActivity(JobDetailActivity.class, intent).setup();
        JobDetailActivity d = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        View enroute = d.findViewById(R.id.btn_enroute);
        assertEquals(View.VISIBLE, enroute.getVisibility());

        // en route: the arrival time is picked in the time dialog
        enroute.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment eta = (DialogFragment) d.getSupportFragmentManager().findFragmentByTag("etaDialog");
        eta.getDialog().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // arrival: now
        d.findViewById(R.id.btn_arrival).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, d.findViewById(R.id.btn_arrival).getVisibility());
        assertEquals(2, Realm.getDefaultInstance().where(PendingRequest.class).equalTo("jobId", "9001").count());

        assertEquals(ListenableWorker.Result.success(), MaintainJobListTest.sendQueue());
        List<JsonObject> sent = MaintainJobListTest.events("enroute");
        assertEquals(enroutes + 1, sent.size());
        assertEquals("9001", sent.get(sent.size() - 1).get("schedule_id").getAsString());
        assertFalse(sent.get(sent.size() - 1).get("hour").getAsString().isEmpty());
        List<JsonObject> arrived = MaintainJobListTest.events("arrival");
        assertEquals(arrivals + 1, arrived.size());
        assertTrue(arrived.get(arrived.size() - 1).has("arrived_date"));
        assertEquals(0, Realm.getDefaultInstance().where(PendingRequest.class).count());
        assertTrue(PrefsHelper.getMaintainAPIURL().startsWith(StandIn.server().rootUrl()));
    }
}
