package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.StockModel;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.AddJobNoteActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.JobActivityDetailActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.RecordStockActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog.JobActivitySlideDialog;

/**
 * A job's activity opens only once the operative is on site and has started
 * work, and is submitted with one of the job's outcomes; a note added to it is queued and sent
 * (addNote); stock used on it is taken from the van's stock (no more than is in the van) and sent
 * (allocateStock).
 */
@RunWith(RobolectricTestRunner.class)
public class JobActivityNoteTest {

    @Before
    public void signIn() {
        AgileStandIn.signInWithConfig();
        AgileStandIn.maintainOperative();
    }

    @After
    public void plainUser() {
        AgileStandIn.plainUser();
    }

    private static String latestDialogText() {
        List<String> texts = new ArrayList<>();
        AgileTaskListTest.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /** Taps the first activity row of the job's details. */
    private static void tapActivity(JobDetailActivity d) {
        RecyclerView list = d.findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewById(R.id.ll_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On site, working, and the job's first activity open. */
    private static JobActivityDetailActivity openActivity() {
        JobDetailActivity d = Robolectric.buildActivity(JobDetailActivity.class, JobDetailTest.openJob()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.btn_arrival).performClick();
        d.findViewById(R.id.btn_work_started).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapActivity(d);
        Intent intent = shadowOf(d).getNextStartedActivity();
        JobActivityDetailActivity a = Robolectric.buildActivity(JobActivityDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void stockUsedOnAnActivityComesOffTheVanAndIsSent() {
        JobActivityDetailActivity a = openActivity();
        a.viewClicked((androidx.appcompat.app.AppCompatDialogFragment) null, JobActivitySlideDialog.STOCKS, null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(RecordStockActivity.class.getName(), intent.getComponent().getClassName());
        RecordStockActivity r = Robolectric.buildActivity(RecordStockActivity.class, intent).setup().get();
        RecyclerView found = r.findViewById(R.id.rv_stock_search_list);
        AgileStandIn.waitFor("the van stock", () -> {
            layOut(found);
            return found.findViewById(R.id.btn_sr_plus) != null;
        });

        // nothing picked yet
        r.onOptionsItemSelected(new RoboMenuItem(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(latestDialogText(), latestDialogText().contains("Add Stock"));

        double inVan = stockInVan();
        EditText qty = found.findViewById(R.id.et_qty);
        qty.setText(String.valueOf(inVan + 1));
        found.findViewById(R.id.btn_sr_plus).performClick();
        assertEquals("Please enter quantity up to " + inVan, String.valueOf(qty.getError()));

        qty.setText("2");
        found.findViewById(R.id.btn_sr_plus).performClick();
        qty.setText("1");
        found.findViewById(R.id.btn_sr_plus).performClick();
        r.onOptionsItemSelected(new RoboMenuItem(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(r.isFinishing());

        try {
            assertEquals(ListenableWorker.Result.success(), MaintainJobListTest.sendQueue());
            List<JsonObject> sent = MaintainJobListTest.events("allocateStock");
            JsonObject allocation = sent.get(sent.size() - 1);
            assertEquals("501", allocation.getAsJsonArray("stock_id").get(0).getAsString());
            assertEquals(1, allocation.getAsJsonArray("stock_id").size());
            assertEquals(3.0, Double.parseDouble(allocation.getAsJsonArray("quantity").get(0).getAsString()), 0.001);
            assertEquals(inVan - 3, stockInVan(), 0.001);

            // the job listed anew (the device's copy gone): its activity's stock as the service keeps it
            Realm.getDefaultInstance().executeTransaction(realm -> realm.where(Job.class).findAll().deleteAllFromRealm());
            AgileTaskListTest.rows(AgileTaskListTest.open().get(), "WO-8001-R1001");
            StockModel used = Realm.getDefaultInstance().where(Job.class).equalTo("schedule_id", "9001").findFirst()
                    .getActivities().get(0).getStock_allocated().last();
            assertEquals("WASH15 15mm tap washer 3.0", used.realmGet$stock_code() + " " + used.realmGet$stock_description() + " " + used.realmGet$stock_qty());
        } finally {
            AgileStandIn.settle();
            synchronized (StandIn.server().store()) {
                serverStock().addProperty("quantity_in_stock", inVan);
            }
        }
    }

    @Test
    public void anActivityIsSubmittedWithOneOfTheJobsOutcomes() {
        JobActivityDetailActivity a = openActivity();
        a.viewClicked((androidx.appcompat.app.AppCompatDialogFragment) null, JobActivitySlideDialog.SUBMIT, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView outcomes = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        layOut(outcomes);
        assertEquals(latestDialogText(), 1, outcomes.getChildCount());
        outcomes.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JobActivityModel activity = Realm.getDefaultInstance().where(Job.class).equalTo("schedule_id", "9001").findFirst().getActivities().get(0);
        assertEquals("OC1", activity.getMain_detail_id_outcome());
        assertEquals(1, activity.getIsLocalCompleted());
    }

    private static JsonObject serverStock() {
        return StandIn.server().store().array("imprestStock").get(0).getAsJsonObject();
    }

    private static double stockInVan() {
        synchronized (StandIn.server().store()) {
            return serverStock().get("quantity_in_stock").getAsDouble();
        }
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void anActivityOpensOnceOnSiteAndWorkingAndANoteIsSent() {
        JobDetailActivity d = Robolectric.buildActivity(JobDetailActivity.class, JobDetailTest.openJob()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tapActivity(d);
        assertTrue(latestDialogText(), latestDialogText().contains("Set Arrival!"));
        d.findViewById(R.id.btn_arrival).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        tapActivity(d);
        assertTrue(latestDialogText(), latestDialogText().contains("Set Work Started!"));
        d.findViewById(R.id.btn_work_started).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        tapActivity(d);
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertEquals(JobActivityDetailActivity.class.getName(), intent.getComponent().getClassName());
        JobActivityDetailActivity a = Robolectric.buildActivity(JobActivityDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        a.onOptionsItemSelected(new RoboMenuItem(2));
        Intent noteIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(AddJobNoteActivity.class.getName(), noteIntent.getComponent().getClassName());
        AddJobNoteActivity n = Robolectric.buildActivity(AddJobNoteActivity.class, noteIntent).setup().get();

        // both fields are required
        n.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(latestDialogText(), latestDialogText().contains("Invalid data!"));

        ((EditText) n.findViewById(R.id.et_title)).setText("Access");
        ((EditText) n.findViewById(R.id.et_desc)).setText("Key with neighbour at no. 3");
        // added in the afternoon (the device's time zone puts it at about 3 pm)
        TimeZone zone = TimeZone.getDefault();
        int offset = 15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        SimpleDateFormat added = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String[] at = new String[2];
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 14 ? offset - 24 : offset < -12 ? offset + 24 : offset)));
            added.setTimeZone(TimeZone.getDefault());
            at[0] = added.format(new Date());
            n.onOptionsItemSelected(new RoboMenuItem(1));
            shadowOf(Looper.getMainLooper()).idle();
            at[1] = added.format(new Date());
        } finally {
            TimeZone.setDefault(zone);
        }
        assertTrue(n.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(n).getResultCode());
        String stored = Realm.getDefaultInstance().where(Job.class).equalTo("schedule_id", "9001").findFirst()
                .getActivities().get(0).getNotes().last().getDate_added();
        assertTrue(stored + " not " + at[0], stored.equals(at[0]) || stored.equals(at[1]));

        assertEquals(ListenableWorker.Result.success(), MaintainJobListTest.sendQueue());
        List<JsonObject> notes = MaintainJobListTest.events("addNote");
        JsonObject sent = notes.get(notes.size() - 1);
        assertEquals("MD1", sent.get("main_detail_id").getAsString());
        assertEquals("Access", sent.get("title").getAsString());
        JsonObject activity = null;
        synchronized (StandIn.server().store()) {
            for (JsonElement job : StandIn.server().store().array("maintainJobs")) {
                if (job.getAsJsonObject().get("schedule_id").getAsString().equals("9001")) {
                    activity = job.getAsJsonObject().getAsJsonArray("activities").get(0).getAsJsonObject();
                }
            }
        }
        assertEquals("Key with neighbour at no. 3", activity.getAsJsonArray("notes").get(0).getAsJsonObject().get("body").getAsString());

        // the job's activities refreshed from the service come as it now has them: the note and the location kept
        JobActivityModel before = Shared.job.getActivities().get(0);
        d.onOptionsItemSelected(new RoboMenuItem(4));
        AgileStandIn.waitFor("the refreshed activities", () -> Shared.job.getActivities().get(0) != before);
        JobActivityModel refreshed = Shared.job.getActivities().get(0);
        assertEquals("Kitchen", refreshed.getProperty_location());
        assertEquals("Key with neighbour at no. 3", refreshed.getNotes().get(0).getBody());
    }

    @Test
    public void stockPickedTwiceAndRemovedGoesBackToWhatTheVanHeld() {
        JobActivityDetailActivity a = openActivity();
        a.viewClicked((androidx.appcompat.app.AppCompatDialogFragment) null, JobActivitySlideDialog.STOCKS, null);
        RecordStockActivity r = Robolectric.buildActivity(RecordStockActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView found = r.findViewById(R.id.rv_stock_search_list);
        AgileStandIn.waitFor("the van stock", () -> {
            layOut(found);
            return found.findViewById(R.id.btn_sr_plus) != null;
        });
        double held = storedStock();

        ((EditText) found.findViewById(R.id.et_qty)).setText("2");
        found.findViewById(R.id.btn_sr_plus).performClick();
        // searched again, then more of the same stock: one row of 5
        r.findViewById(R.id.btn_sd_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(found);
        ((EditText) found.findViewById(R.id.et_qty)).setText("3");
        found.findViewById(R.id.btn_sr_plus).performClick();
        assertEquals(held - 5, storedStock(), 0.001);

        RecyclerView used = r.findViewById(R.id.rv_stock_used_list);
        layOut(used);
        used.findViewById(R.id.iv_us_remove).performClick();
        assertEquals(held, storedStock(), 0.001);
    }

    private static double storedStock() {
        return Realm.getDefaultInstance().where(ImprestStockResponse.class).equalTo("stock_code", "WASH15").findFirst().getQuantity_in_stock();
    }
}
