package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.waitFor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.upload.UploadQueueActivity;
import uk.co.pelteza.mobile.documobile.services.SuspendedTaskService;
import uk.co.pelteza.mobile.documobile.testing.StandIn;

/**
 * The suspended-task queue: the queued suspend/resume events of agile tasks listed on the upload queue's
 * third tab, sent on a tap (online), deleted on a long press, and sent in the background by SuspendedTaskService.
 */
@RunWith(RobolectricTestRunner.class)
public class SuspendedTasksTest {

    @Test
    public void queuedSuspensionsAreSentOnATapOrInTheBackgroundAndCanBeDeleted() throws Exception {
        StandIn.signIn();
        Context app = RuntimeEnvironment.getApplication();
        uk.co.pelteza.mobile.documobile.utils.Shared.job = null;
        app.getContentResolver().delete(Base.QueuedAgileTasks.CONTENT_URI, null, null); // an empty queue to start with
        queue(app, "7001", "stage-a");
        queue(app, "7002", "stage-b");

        UploadQueueActivity activity = Robolectric.buildActivity(UploadQueueActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(() -> list(activity) != null && list(activity).getCount() == 2);
        ListView list = list(activity);
        assertEquals(2, list.getCount());

        // long press: delete the second after confirming
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, list.getItemIdAtPosition(1));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> queued(app) == 1);
        assertEquals(1, queued(app));

        // tap: resume/suspend sent to the service, which takes it off the queue
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        waitFor(() -> queued(app) == 0);
        assertEquals(0, queued(app));
        assertTrue(task("7001").get("_suspended").getAsBoolean());
        assertFalse(task("7002").has("_suspended"));

        // queued while the screen is away: the background service sends it, once
        int sent = sent("7002");
        queue(app, "7002", "stage-b");
        AtomicReference<Object> result = new AtomicReference<>();
        Thread worker = new Thread(() -> result.set(FormOfflineQueueTest.worker(app, SuspendedTaskService.class).doWork()));
        worker.start();
        long end = System.currentTimeMillis() + 30000;
        while (worker.isAlive() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(worker.isAlive());
        assertEquals(0, queued(app));
        assertTrue(task("7002").get("_suspended").getAsBoolean());
        assertEquals(sent + 1, sent("7002"));
    }

    /** How many suspend/resume requests the service has had for the task. */
    private static int sent(String id) {
        JsonObject task = task(id);
        return task.has("_events") ? task.getAsJsonArray("_events").size() : 0;
    }

    private static ListView list(UploadQueueActivity activity) {
        return activity.findViewById(R.id.suspendedList);
    }

    private static JsonObject task(String id) {
        Store store = StandIn.server().store();
        synchronized (store) {
            for (com.google.gson.JsonElement e : store.array("agileTasks")) {
                if (id.equals(e.getAsJsonObject().get("TaskID").getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A suspension queued as the form screen's suspend action queues it. */
    private static void queue(Context context, String taskId, String stage) {
        ContentValues cv = new ContentValues();
        cv.put("TaskID", Integer.parseInt(taskId));
        cv.put("AdapterID", "1");
        cv.put("stageGUID", stage);
        cv.put("Event_Code", "WAIT");
        cv.put("Date", "2026-01-05T09:00:00");
        cv.put("Notes", "Tenant not in");
        cv.put("Suspended", "true");
        context.getContentResolver().insert(Base.QueuedAgileTasks.CONTENT_URI, cv);
    }

    private static int queued(Context context) {
        try (Cursor c = context.getContentResolver().query(Base.QueuedAgileTasks.CONTENT_URI, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }
}
