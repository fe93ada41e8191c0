package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.work.ListenableWorker;

import com.google.gson.JsonObject;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.JobCompletionActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.JobHistoryActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTasksActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog.JobDetailSlideDialog;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;

/**
 * Completing a job from its details (the required fields checked in order, the
 * completion queued and sent), and the property's job history paged in from the service.
 */
@RunWith(RobolectricTestRunner.class)
public class JobCompletionTest {

    @Before
    public void signIn() {
        AgileStandIn.signInWithConfig();
        AgileStandIn.maintainOperative();
    }

    @After
    public void plainUser() {
        AgileStandIn.plainUser();
    }

    private static JobDetailActivity jobDetails() {
        Intent intent = JobDetailTest.openJob();
        JobDetailActivity d = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    private static String latestDialogText() {
        List<String> texts = new ArrayList<>();
        AgileTaskListTest.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40, 30, 0));
    }

    @Test
    public void completionChecksItsRequiredFieldsThenIsSent() {
        JobDetailActivity d = jobDetails();
        // on site first
        d.findViewById(R.id.btn_arrival).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        d.viewClicked((androidx.appcompat.app.AppCompatDialogFragment) null, JobDetailSlideDialog.COMPLETION, null);
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertEquals(JobCompletionActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<JobCompletionActivity> c = Robolectric.buildActivity(JobCompletionActivity.class, intent).setup();
        JobCompletionActivity a = c.get();
        shadowOf(Looper.getMainLooper()).idle();

        // 00:00 to 00:00 today: times that are not in the future
        for (int id : new int[]{R.id.et_start_time_hr, R.id.et_start_time_min, R.id.et_end_time_hr, R.id.et_end_time_min}) {
            ((Spinner) a.findViewById(id)).setSelection(0);
        }
        ((EditText) a.findViewById(R.id.tv_print_name)).setText("");
        a.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(latestDialogText(), latestDialogText().contains("Enter name"));

        ((EditText) a.findViewById(R.id.tv_print_name)).setText("Alex Taylor");
        a.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(latestDialogText(), latestDialogText().contains("Please sign"));

        sign(a.findViewById(R.id.tv_sign));
        ((TextView) a.findViewById(R.id.et_comments)).setText("Washer renewed");
        a.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        int before = MaintainJobListTest.events("completion").size();
        assertEquals(ListenableWorker.Result.success(), MaintainJobListTest.sendQueue());
        List<JsonObject> sent = MaintainJobListTest.events("completion");
        assertEquals(before + 1, sent.size());
        JsonObject completion = sent.get(sent.size() - 1);
        assertEquals("9001", completion.get("schedule_id").getAsString());
        assertEquals("Alex Taylor", completion.get("signed_by").getAsString());

        // the completed job leaves the day's list
        AgileTasksActivity list = AgileTaskListTest.open().get();
        AgileTaskListTest.rows(list, "WO-8002-R1002");
        AgileStandIn.waitFor("the day's jobs", () -> !AgileTaskListTest.rows(list).toString().contains("WO-8001-R1001"));
    }

    @Test
    public void propertyHistoryIsPagedInFromTheService() {
        JobDetailActivity d = jobDetails();
        // offered by the job's menu as the job carries the history's first page; the rest paged in
        JobDetailTest.pick(d, JobDetailSlideDialog.HISTORY, R.string.lbl_history);
        Intent intent = shadowOf(d).getNextStartedActivity();
        JobHistoryActivity h = Robolectric.buildActivity(JobHistoryActivity.class, intent).setup().get();
        AgileStandIn.waitFor("the history", () -> ((TextView) h.findViewById(R.id.tv_orderno)).getText().toString()
                .equals("Displaying 6 of 6 items"));
    }

    @Test
    public void anArrivalJustBeforeMidnightStartsTheCompletionAtMidnightOfTheNextDay() {
        JobDetailActivity d = jobDetails();
        d.findViewById(R.id.btn_arrival).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 15-minute steps, as the users dataset may give them; on site at 23:59 yesterday
        JobConstants.userDataSets.get(0).scheduleIncrements = 15;
        Calendar arrived = Calendar.getInstance(Locale.ENGLISH);
        arrived.add(Calendar.DATE, -1);
        arrived.set(Calendar.HOUR_OF_DAY, 23);
        arrived.set(Calendar.MINUTE, 59);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> Shared.job.setArrived_timestamp(String.valueOf(arrived.getTimeInMillis() / 1000)));
        realm.close();
        d.viewClicked((androidx.appcompat.app.AppCompatDialogFragment) null, JobDetailSlideDialog.COMPLETION, null);
        Intent intent = shadowOf(d).getNextStartedActivity();
        JobCompletionActivity a = Robolectric.buildActivity(JobCompletionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("00", ((Spinner) a.findViewById(R.id.et_start_time_hr)).getSelectedItem());
        assertEquals("00", ((Spinner) a.findViewById(R.id.et_start_time_min)).getSelectedItem());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
                ((EditText) a.findViewById(R.id.et_comp_date)).getText().toString());
    }
}
