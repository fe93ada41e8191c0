package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.services.AgileService;
import uk.co.pelteza.mobile.documobile.services.CloseTaskService;
import uk.co.pelteza.mobile.documobile.services.SuspendedTaskService;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTaskDetailsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTasksActivity;

/**
 * Jobs 28 and 29: a task's details (its forms, person and property) opened from the task list,
 * closing the task from its menu, queued and sent by CloseTaskService (UpdateTaskStatus), and a
 * queued suspension sent by SuspendedTaskService (SuspendResumeAgileTask).
 */
@RunWith(RobolectricTestRunner.class)
public class AgileTaskDetailsTest {

    @After
    public void settle() {
        AgileStandIn.settle();
    }

    @Before
    public void signIn() {
        AgileStandIn.signInWithConfig();
        AgileStandIn.playServicesMaps();
    }

    /** Opens the task list, prefetches the details and taps the task: the details screen's intent. */
    static Intent openFromList(String name) {
        ActivityController<AgileTasksActivity> c = AgileTaskListTest.open();
        AgileTasksActivity a = c.get();
        AgileTaskListTest.rows(a, name);
        AgileStandIn.worker(AgileService.class,
                new Data.Builder().putBoolean(JobConstants.LOAD_ALL_TASK_DETAILS, true).build()).doWork();
        AgileStandIn.waitFor("the task details", () -> {
            try (Cursor cur = a.getContentResolver().query(Base.AgileTask.CONTENT_URI, new String[]{"Loaded"},
                    "TaskName=?", new String[]{name}, null)) {
                return cur.moveToFirst() && "true".equals(cur.getString(0));
            }
        });
        AgileTaskListTest.rows(a, name);
        AgileTaskListTest.tap(a, name);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static JsonObject serverTask(String id) {
        for (JsonElement e : StandIn.server().store().array("agileTasks")) {
            if (e.getAsJsonObject().get("TaskID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void detailsShowTheTaskFormsAndTheTaskClosesThroughTheQueue() {
        Intent intent = openFromList("Tenancy visit");
        ActivityController<AgileTaskDetailsActivity> c = Robolectric.buildActivity(AgileTaskDetailsActivity.class, intent).setup();
        AgileTaskDetailsActivity d = c.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(String.valueOf(d.getSupportActionBar().getTitle()).contains("Tenancy visit"));
        ListView forms = d.findViewById(R.id.listForms);
        assertEquals(1, forms.getAdapter().getCount());

        // the menu sheet: close, confirmed
        d.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = d.getSupportFragmentManager().findFragmentByTag("dialogMenu");
        View close = sheet.getView().findViewById(R.id.close_task);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.isFinishing());

        try (Cursor q = d.getContentResolver().query(Base.QueuedUnprocessedTasks.CONTENT_URI, null, "TaskID=?", new String[]{"7002"}, null)) {
            assertEquals(1, q.getCount());
        }

        // the close queue's worker sends UpdateTaskStatus and empties the queue
        try {
            assertEquals(ListenableWorker.Result.success(), AgileStandIn.worker(CloseTaskService.class, Data.EMPTY).doWork());
            AgileStandIn.waitFor("the close request", () -> "true".equals(serverTask("7002").get("Processed").getAsString()));
            AgileStandIn.waitFor("the queue to empty", () -> {
                try (Cursor q = d.getContentResolver().query(Base.QueuedUnprocessedTasks.CONTENT_URI, null, null, null, null)) {
                    return q.getCount() == 0;
                }
            });
        } finally {
            AgileStandIn.settle();
            synchronized (StandIn.server().store()) {
                serverTask("7002").addProperty("Processed", "false");
                serverTask("7002").addProperty("CanClose", "true");
            }
        }
    }

    @Test
    public void aQueuedSuspensionIsSentBySuspendedTaskService() throws Exception {
        Intent intent = openFromList("Tenancy visit");
        AgileTaskDetailsActivity d = Robolectric.buildActivity(AgileTaskDetailsActivity.class, intent).setup().get();
        // the row the suspend dialog queues (AgileTaskDetailsActivity.queueRequest)
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("TaskID", 7002);
        values.put("AdapterID", "1");
        values.put("stageGUID", "");
        values.put("Event_Code", "AWAY");
        values.put("Date", "2030-05-01T09:00:00");
        values.put("Notes", "Tenant away");
        values.put("Suspended", "true");
        d.getContentResolver().insert(Base.QueuedAgileTasks.CONTENT_URI, values);
        try {
            // WorkManager runs the worker on a background thread
            Throwable[] failure = new Throwable[1];
            Thread worker = new Thread(() -> {
                try {
                    AgileStandIn.worker(SuspendedTaskService.class, Data.EMPTY).doWork();
                } catch (Throwable t) {
                    failure[0] = t;
                }
            });
            worker.start();
            AgileStandIn.waitFor("the suspension", () -> !worker.isAlive());
            if (failure[0] != null) {
                throw new AssertionError(failure[0]);
            }
            JsonObject task = serverTask("7002");
            assertTrue(task.get("_suspended").getAsBoolean());
            JsonObject event = task.getAsJsonArray("_events").get(task.getAsJsonArray("_events").size() - 1).getAsJsonObject();
            assertEquals("SuspendResumeAgileTask", event.get("event").getAsString());
            assertEquals("Tenant away", event.get("notes").getAsString());
        } finally {
            // the worker may have sent the row more than once: the answers come in first
            AgileStandIn.settle();
            synchronized (StandIn.server().store()) {
                serverTask("7002").remove("_suspended");
            }
        }
    }
}
