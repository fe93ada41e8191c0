package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleDetailsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertyDetailsActivity;
import uk.co.pelteza.mobile.documobile.services.AgileService;
import uk.co.pelteza.mobile.documobile.services.CloseTaskService;
import uk.co.pelteza.mobile.documobile.services.SuspendedTaskService;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTaskDetailsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTasksActivity;

/**
 * A task's details (its forms, person and property) opened from the task list,
 * closing the task from its menu, queued and sent by CloseTaskService (UpdateTaskStatus), and
 * suspending and resuming it through its dialogs (reasons from the service config), each queued
 * and sent by SuspendedTaskService (SuspendResumeAgileTask).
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
            // the closed task leaves the list, which hides completed tasks; shown with them, it is done
            AgileTasksActivity list = AgileTaskListTest.open().get();
            AgileTaskListTest.rows(list, "Gas safety visit");
            AgileStandIn.waitFor("the closed task to leave the list", () -> !AgileTaskListTest.rows(list).toString().contains("Tenancy visit"));
            list.findViewById(R.id.chk_completed).performClick();
            AgileTaskListTest.rows(list, "Tenancy visit", "Done");
        } finally {
            AgileStandIn.settle();
            synchronized (StandIn.server().store()) {
                serverTask("7002").addProperty("Processed", "false");
                serverTask("7002").addProperty("CanClose", "true");
            }
        }
    }

    @Test
    public void theTaskIsSuspendedAndResumedThroughItsDialogsAndTheService() {
        Intent intent = openFromList("Tenancy visit");
        // its form in no stage yet: nothing to suspend (nor a stage to resume to)
        AgileTaskDetailsActivity notStarted = Robolectric.buildActivity(AgileTaskDetailsActivity.class, intent).setup().get();
        notStarted.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, notStarted.getSupportFragmentManager().findFragmentByTag("dialogMenu").getView().findViewById(R.id.suspend).getVisibility());
        // the task's form past its first stage, as FormActivity leaves it: the task and the form at stage-2
        ContentValues stage = new ContentValues();
        stage.put("LatestFormCurrentStageGUID", "stage-2");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.update(Base.AgileTask.CONTENT_URI, stage, "TaskID=?", new String[]{"7002"});
        stage.clear();
        stage.put("CurrentGUID", "stage-2");
        stage.put("CurrentStage", 1);
        resolver.update(Base.Forms.CONTENT_URI, stage, "TaskID=? AND SavedFormName='AGILE_TASK_FORM'", new String[]{"7002"});
        AgileTaskDetailsActivity d = Robolectric.buildActivity(AgileTaskDetailsActivity.class, intent).setup().get();
        try {
            suspendOrResume(d, R.id.suspend, "Tenant away", "Tenant away for a week");
            assertEquals(View.VISIBLE, d.findViewById(R.id.img_suspended).getVisibility());
            sendQueue();
            assertTrue(serverTask("7002").get("_suspended").getAsBoolean());
            JsonObject suspended = lastEvent();
            assertEquals("AWAY", suspended.get("eventCode").getAsString());
            assertEquals("stage-2", suspended.get("stageGUID").getAsString());
            assertEquals("Tenant away for a week", suspended.get("notes").getAsString());

            suspendOrResume(d, R.id.resume, "Tenant back", "");
            assertEquals(View.INVISIBLE, d.findViewById(R.id.img_suspended).getVisibility());
            sendQueue();
            assertFalse(serverTask("7002").get("_suspended").getAsBoolean());
            assertEquals("BACK", lastEvent().get("eventCode").getAsString());
        } finally {
            AgileStandIn.settle();
            synchronized (StandIn.server().store()) {
                serverTask("7002").remove("_suspended");
                serverTask("7002").remove("_stage");
                serverTask("7002").addProperty("TaskStarted", "false");
            }
        }
    }

    /** From the menu sheet: suspend (or resume) with a reason from the service config and a picked date. */
    private static void suspendOrResume(AgileTaskDetailsActivity d, int entry, String reason, String notes) {
        d.onOptionsItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = d.getSupportFragmentManager().findFragmentByTag("dialogMenu").getView();
        assertEquals(View.VISIBLE, sheet.findViewById(entry).getVisibility());
        sheet.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        Spinner spin = dialog.getView().findViewById(R.id.spin_event_reason);
        for (int i = 0; i < spin.getCount(); i++) {
            if (reason.equals(spin.getItemAtPosition(i))) {
                spin.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getView().findViewById(R.id.txt_event_datatime).performClick();
        d.getFragmentManager().executePendingTransactions();
        d.getFragmentManager().findFragmentByTag("dialogDateTimePicker").getView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.getView().findViewById(R.id.txt_notes)).setText(notes);
        assertTrue(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** SuspendedTaskService sends the queued row (on a background thread, as WorkManager runs it). */
    private static void sendQueue() {
        Thread worker = new Thread(() -> AgileStandIn.worker(SuspendedTaskService.class, Data.EMPTY).doWork());
        worker.start();
        AgileStandIn.waitFor("the queued request to be sent", () -> !worker.isAlive());
    }

    private static JsonObject lastEvent() {
        JsonArray events = serverTask("7002").getAsJsonArray("_events");
        return events.get(events.size() - 1).getAsJsonObject();
    }

    @Test
    public void thePersonCardStillOpensThePersonAfterTheScreenTurns() {
        Intent intent = openFromList("Tenancy visit");
        ActivityController<AgileTaskDetailsActivity> c = Robolectric.buildActivity(AgileTaskDetailsActivity.class, intent).setup();
        c.get().findViewById(R.id.img_gender).performClick();
        c.get().getFragmentManager().executePendingTransactions();
        c.recreate();
        AgileTaskDetailsActivity d = c.get();
        d.getFragmentManager().executePendingTransactions();
        d.getFragmentManager().findFragmentByTag("dialogPersonDetails").getView().findViewById(R.id.agile_task_dialog_person_container).performClick();
        Intent person = shadowOf(d).getNextStartedActivity();
        assertEquals(PeopleDetailsActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(19, person.getIntExtra("functionType", 0));
    }

    @Test
    public void thePropertyCardStillOpensThePropertyAfterTheScreenTurns() {
        Intent intent = openFromList("Tenancy visit");
        ActivityController<AgileTaskDetailsActivity> c = Robolectric.buildActivity(AgileTaskDetailsActivity.class, intent).setup();
        c.get().findViewById(R.id.img_property).performClick();
        c.get().getFragmentManager().executePendingTransactions();
        c.recreate();
        AgileTaskDetailsActivity d = c.get();
        d.getFragmentManager().executePendingTransactions();
        d.getFragmentManager().findFragmentByTag("dialogPropertyDetails").getView().findViewById(R.id.agile_task_dialog_property_container).performClick();
        Intent property = shadowOf(d).getNextStartedActivity();
        assertEquals(PropertyDetailsActivity.class.getName(), property.getComponent().getClassName());
        assertEquals(19, property.getIntExtra("functionType", 0));
    }
}
