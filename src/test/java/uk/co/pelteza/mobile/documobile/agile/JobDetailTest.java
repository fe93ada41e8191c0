package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog.GenericSlideDialog;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog.JobDetailSlideDialog;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.BottomSheetDialog;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTasksActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * A job's details opened from the task list; en route (with the picked arrival time) and
 * arrival, each queued and sent to action/save; the health and safety instructions (file opened,
 * acknowledgement kept and sent); attachments opened, assets and related appointments listed.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

    @Before
    public void signIn() {
        AgileStandIn.signInWithConfig();
        AgileStandIn.maintainOperative();
    }

    @After
    public void plainUser() {
        AgileStandIn.plainUser();
    }

    /** The job list shows today's job; tapping it gives the job details' intent. */
    static Intent openJob() {
        return openJob("WO-8001-R1001");
    }

    static Intent openJob(String row) {
        ActivityController<AgileTasksActivity> c = AgileTaskListTest.open();
        AgileTasksActivity a = c.get();
        AgileTaskListTest.rows(a, row);
        AgileTaskListTest.tap(a, row);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The boiler service job (seed: instructions, attachments, assets, related appointments) opened. */
    private static JobDetailActivity openBoilerJob() {
        JobDetailActivity d = Robolectric.buildActivity(JobDetailActivity.class, openJob("WO-8002-R1002")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /** The section list laid out: its rows' visible texts, all together. */
    private static List<String> rows(JobDetailActivity d) {
        RecyclerView list = d.findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<String> texts = new ArrayList<>();
        AgileTaskListTest.collect(list, texts);
        return texts;
    }

    /** The job menu (JobDetailSlideDialog): picks an entry, which shows its section. */
    static void pick(JobDetailActivity d, int entry, int label) {
        d.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) d.getSupportFragmentManager().findFragmentByTag("jobDetailDialog");
        menu.getView().findViewWithTag(entry + "|" + d.getString(label)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The viewer the app starts next (files are downloaded on a background thread first). */
    private static Intent viewer(JobDetailActivity d) {
        Intent[] next = new Intent[1];
        AgileStandIn.waitFor("the viewer", () -> (next[0] = shadowOf(d).getNextStartedActivity()) != null);
        assertEquals(FullScreenViewerActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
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

    @Test
    public void healthAndSafetyInstructionsOpenAndTheirAcknowledgementIsSentAndKept() {
        int acks = MaintainJobListTest.events("acknowledgeHSInstructions").size();
        JobDetailActivity d = openBoilerJob();
        d.findViewById(R.id.btn_hns).performClick();
        assertTrue(rows(d).containsAll(List.of("GS001 - Annual boiler service", "Gas safety")));

        // the instruction file (a pdf) is downloaded and opened
        d.findViewById(R.id.rv_list).findViewById(R.id.tv_instruct_file).performClick();
        assertTrue(viewer(d).getStringExtra("localPath").endsWith("hs-gas.pdf"));

        // acknowledged from the menu: kept on the job, and no longer offered
        d.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        View ack = d.getFragmentManager().findFragmentByTag("hnsDialog").getView()
                .findViewWithTag(GenericSlideDialog.ACK + "|" + d.getString(R.string.text_ack));
        ack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", Realm.getDefaultInstance().where(Job.class).equalTo("schedule_id", "9002").findFirst().getInstructions_acknowledged());
        d.findViewById(R.id.btn_hns).performClick();
        d.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) d.getFragmentManager().findFragmentByTag("hnsDialog").getView().findViewById(R.id.ln_side_bar)).getChildCount());

        // sent by the upload queue; the service keeps it on the job
        assertEquals(ListenableWorker.Result.success(), MaintainJobListTest.sendQueue());
        List<JsonObject> sent = MaintainJobListTest.events("acknowledgeHSInstructions");
        assertEquals(acks + 1, sent.size());
        assertEquals("9002", sent.get(sent.size() - 1).get("schedule_id").getAsString());
        synchronized (StandIn.server().store()) {
            for (JsonElement job : StandIn.server().store().array("maintainJobs")) {
                if (job.getAsJsonObject().get("schedule_id").getAsString().equals("9002")) {
                    assertEquals("1", job.getAsJsonObject().get("instructions_acknowledged").getAsString());
                }
            }
        }
    }

    @Test
    public void attachmentsOpenAndAssetsAndRelatedAppointmentsAreListed() {
        JobDetailActivity d = openBoilerJob();
        pick(d, JobDetailSlideDialog.ATTACHMENTS, R.string.lbl_attachements);
        assertTrue(rows(d).containsAll(List.of("Boiler manual", "boiler-manual.pdf", "Boiler photo", "boiler-photo.jpg")));
        RecyclerView list = d.findViewById(R.id.rv_list);

        // a pdf is downloaded and opened from its name
        list.getChildAt(0).findViewById(R.id.tv_file_name).performClick();
        assertTrue(viewer(d).getStringExtra("localPath").endsWith("boiler-manual.pdf"));
        // a photo is downloaded when shown, then previewed from its image
        AgileStandIn.waitFor("the photo", () -> new File(d.getFilesDir(), "MaintainTemp/boiler-photo.jpg").length() > 0);
        list.getChildAt(1).findViewById(R.id.iv_image).performClick();
        Intent preview = viewer(d);
        assertEquals(114, preview.getIntExtra("viewerType", 0));
        assertTrue(preview.getStringExtra("Picture").endsWith("MaintainTemp/boiler-photo.jpg"));

        pick(d, JobDetailSlideDialog.ASSESTS, R.string.text_assets);
        assertTrue(rows(d).containsAll(List.of("Combi boiler", "Worcester 30i, fitted 2019", "GS001", "Boiler")));

        pick(d, JobDetailSlideDialog.RELATED_APPOINTMENTS, R.string.text_related_appointment);
        assertTrue(rows(d).toString(), rows(d).containsAll(List.of("WO-7990", "Completed", "10/04/2024 AM", "Sam Smith",
                "Boiler pressure reset", "S7990", "10/04/2024 11:30")));
    }

    @Test
    public void theJobMenuComesBackWithItsOwnJobWhenTheAppIsRestored() {
        ActivityController<JobDetailActivity> screen = Robolectric.buildActivity(JobDetailActivity.class, openJob()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        screen.saveInstanceState(saved);
        // meanwhile the boiler job's menu was opened
        JobDetailActivity boiler = openBoilerJob();
        boiler.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();

        JobDetailActivity restored = Robolectric.buildActivity(JobDetailActivity.class, screen.getIntent()).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = ((DialogFragment) restored.getSupportFragmentManager().findFragmentByTag("jobDetailDialog")).getView();
        assertNull(menu.findViewWithTag(JobDetailSlideDialog.ASSESTS + "|" + restored.getString(R.string.text_assets)));
        menu.findViewWithTag(JobDetailSlideDialog.ATTACHMENTS + "|" + restored.getString(R.string.lbl_attachements)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(restored.getString(R.string.lbl_attachements), ((TextView) restored.findViewById(R.id.tv_lbl_name)).getText().toString());
    }

    @Test
    public void theJobMapSheetComesBackWhenTheScreenTurns() {
        ActivityController<JobDetailActivity> screen = Robolectric.buildActivity(JobDetailActivity.class, openJob()).setup();
        new BottomSheetDialog("51.51", "-0.12").show(screen.get().getSupportFragmentManager(), "mapSheet");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("mapSheet").getView().findViewById(R.id.map_container));
    }
}
