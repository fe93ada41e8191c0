package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog.JobDetailSlideDialog;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.VariationSearchActivity;

/**
 * A variation of a job, from its details: activities searched in the maintain datasets
 * (the job's rate, a trade), one picked, its quantity and location set, the variation queued and
 * sent to action/save, the new activity's id taken from the service.
 */
@RunWith(RobolectricTestRunner.class)
public class VariationTest {

    @Before
    public void signIn() {
        Config config = AgileStandIn.signInWithConfig();
        // the maintain dataset names as the home screen reads them
        JobConstants.RATE_DATA_SETS = config.maintain.ratesDataset;
        JobConstants.ACTIVITIES_DATASET = config.maintain.activitiesDataset;
        JobConstants.TRADES_DATASET = config.maintain.tradesDataset;
        JobConstants.PROPERTY_DATASET = config.maintain.propertyDataset;
        JobConstants.MAINTAIN_FORM_REQUIREMENTS_DATASET = config.maintain.formRequirementsDataset;
        AgileStandIn.readDatasets();
        AgileStandIn.maintainOperative();
    }

    @After
    public void plainUser() {
        AgileStandIn.plainUser();
    }

    /** Lays the list out; each row's texts. */
    private static List<List<String>> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AgileTaskListTest.collect(list.getChildAt(i), texts);
            out.add(texts);
        }
        return out;
    }

    /** The job's details, from the job list. */
    private static JobDetailActivity jobDetails() {
        JobDetailActivity d = Robolectric.buildActivity(JobDetailActivity.class, JobDetailTest.openJob()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        d.viewClicked((androidx.appcompat.app.AppCompatDialogFragment) null, JobDetailSlideDialog.VARIATIONS, null);
        return d;
    }

    /** The variation search the job's details started, its trades read. */
    private static VariationSearchActivity search(Intent intent) {
        VariationSearchActivity s = Robolectric.buildActivity(VariationSearchActivity.class, intent).setup().get();
        AgileStandIn.waitFor("the trades", () -> ((Spinner) s.findViewById(R.id.sp_outcome)).getAdapter() != null);
        return s;
    }

    /** Searches by activity code; the rows found. */
    private static List<List<String>> find(VariationSearchActivity s, String code) {
        ((EditText) s.findViewById(R.id.tv_activity_info)).setText(code);
        s.findViewById(R.id.btn_search).performClick();
        RecyclerView found = s.findViewById(R.id.rv_list);
        AgileStandIn.waitFor("the activities", () -> found.getAdapter() != null);
        return rows(found);
    }

    @Test
    public void anActivityOfTheJobsRateIsAddedWithItsQuantityAndSent() {
        JobDetailActivity d = jobDetails();
        Intent search = shadowOf(d).getNextStartedActivity();
        VariationSearchActivity s = search(search);

        // the trades of the job's rate (the contract's rate: no glazing), then Plumbing picked
        Spinner trades = s.findViewById(R.id.sp_outcome);
        assertEquals(4, trades.getAdapter().getCount());
        trades.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        List<List<String>> rows = find(s, "");
        assertEquals(rows.toString(), 3, rows.size());
        assertTrue(rows.toString(), rows.get(1).contains("Clear blocked sink"));
        ((RecyclerView) s.findViewById(R.id.rv_list)).getChildAt(1).findViewById(R.id.ll_parent).performClick();
        assertTrue(s.isFinishing());

        // back on the job: the quantity raised to 3, the location picked, the variation submitted
        shadowOf(d).receiveResult(search, Activity.RESULT_OK, null);
        RecyclerView variation = d.findViewById(R.id.rv_list);
        rows(variation);
        View row = variation.getChildAt(0);
        row.findViewById(R.id.btn_plus).performClick();
        row.findViewById(R.id.btn_plus).performClick();
        ((Spinner) row.findViewById(R.id.sp_location)).setSelection(2);
        d.onOptionsItemSelected(new RoboMenuItem(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Realm.getDefaultInstance().where(PendingRequest.class).count());

        int before = MaintainJobListTest.events("variation").size();
        assertEquals(ListenableWorker.Result.success(), MaintainJobListTest.sendQueue());
        List<JsonObject> sent = MaintainJobListTest.events("variation");
        assertEquals(before + 1, sent.size());
        JsonObject v = sent.get(sent.size() - 1);
        assertEquals("[\"PL001\",\"PL002\"]", v.get("activity_code").toString());
        assertEquals("[1,3]", v.get("activity_quantity").toString());
        assertEquals("Bathroom", v.getAsJsonArray("activity_location").get(1).getAsString());
        // the service's id replaced the app's own for the new activity
        Job job = Realm.getDefaultInstance().where(Job.class).equalTo("schedule_id", "9001").findFirst();
        JobActivityModel added = job.getActivities().get(1);
        assertEquals("PL002", added.getActivity_code());
        assertFalse(added.realmGet$isLocalActivity());
        JsonObject served = StandIn.server().store().array("maintainJobs").get(0).getAsJsonObject();
        assertEquals(served.getAsJsonArray("activities").get(1).getAsJsonObject().get("main_detail_id").getAsString(),
                added.getMain_detail_id());
        // listed again, the job as the service now has it: the new activity carries its code's description
        AgileTaskListTest.open();
        String servedId = served.getAsJsonArray("activities").get(1).getAsJsonObject().get("activity_id").getAsString();
        AgileStandIn.waitFor("the job listed again", () -> servedId.equals(job.getActivities().get(1).getActivity_id()));
        assertEquals("Clear blocked sink", job.getActivities().get(1).getDescription());
    }

    @Test
    public void theActivitiesDatasetIsTheOneOfThatNameWhenAnotherNameHoldsIt() {
        // a later dataset whose name holds the activities dataset's name, with other columns
        JsonObject older = new JsonObject();
        older.addProperty("DatasetID", "8");
        older.addProperty("Name", "Maintain activities (old contract)");
        older.addProperty("Checksum", "m8-2023-04");
        older.addProperty("Password", "");
        older.addProperty("UpdatedDate", "2023-04-01T00:00:00");
        older.addProperty("_file", "datasets/dataset-1.db");
        com.google.gson.JsonArray columns = new com.google.gson.JsonArray();
        columns.add("Code");
        columns.add("Description");
        columns.add("Trade");
        older.add("_columns", columns);
        com.google.gson.JsonArray datasets = StandIn.server().store().array("datasets");
        datasets.add(older);
        try {
            AgileStandIn.readDatasets();
            AgileStandIn.maintainOperative();
            VariationSearchActivity s = search(shadowOf(jobDetails()).getNextStartedActivity());
            assertEquals(4, ((Spinner) s.findViewById(R.id.sp_outcome)).getAdapter().getCount());
        } finally {
            datasets.remove(older);
        }
    }

    @Test
    public void offlineAnActivityWithRequiredFormsNamesThemBeforeItIsTaken() {
        Intent intent = shadowOf(jobDetails()).getNextStartedActivity();
        VariationSearchActivity s = search(intent);
        List<List<String>> rows = find(s, "PL010");
        assertEquals(rows.toString(), 1, rows.size());
        for (Context c : new Context[]{RuntimeEnvironment.getApplication(), s}) {
            shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        ((RecyclerView) s.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.ll_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(s.isFinishing());
        MaterialDialog notice = (MaterialDialog) ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        AgileTaskListTest.collect(notice.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("1. Property Inspection"));
        notice.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
    }
}
