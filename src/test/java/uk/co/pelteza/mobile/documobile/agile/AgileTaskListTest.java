package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;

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
import org.robolectric.shadows.ShadowToast;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.services.AgileService;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTaskDetailsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.agiletasks.AgileTasksActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * The agile task list from the service's GetAgileTasks, with the priority and blocking
 * rules deciding which task may be opened, search, sort, map view, refresh, and the background
 * prefetch of each task's details (AgileService, GetAgileTaskDetail).
 */
@RunWith(RobolectricTestRunner.class)
public class AgileTaskListTest {

    private final List<JsonObject> added = new ArrayList<>();

    @Before
    public void signIn() {
        AgileStandIn.signInWithConfig();
    }

    @After
    public void removeAddedTasks() {
        AgileStandIn.settle();
        synchronized (StandIn.server().store()) {
            for (JsonObject t : added) {
                StandIn.server().store().array("agileTasks").remove(t);
                RuntimeEnvironment.getApplication().getContentResolver().delete(Base.AgileTask.CONTENT_URI,
                        "TaskID=?", new String[]{t.get("TaskID").getAsString()});
            }
        }
    }

    static ActivityController<AgileTasksActivity> open() {
        return Robolectric.buildActivity(AgileTasksActivity.class, new Intent()).create().start().postCreate(null)
                .resume().visible();
    }

    /** Waits for the list to show the given task names, and lays it out; the rows' texts. */
    static List<List<String>> rows(AgileTasksActivity a, String... names) {
        RecyclerView list = a.findViewById(R.id.agile_tasks_list);
        List<List<String>> out = new ArrayList<>();
        AgileStandIn.waitFor(() -> "the task list " + out + " jobs " + io.realm.Realm.getDefaultInstance().where(uk.co.pelteza.mobile.documobile.mvp.model.Job.class).count(), () -> {
            out.clear();
            out.addAll(layOut(list));
            String all = out.toString();
            for (String n : names) {
                if (!all.contains(n)) {
                    return false;
                }
            }
            return true;
        });
        return out;
    }

    private static List<List<String>> layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            out.add(texts);
        }
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the row showing the text. */
    static void tap(AgileTasksActivity a, String text) {
        RecyclerView list = a.findViewById(R.id.agile_tasks_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                list.getChildAt(i).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static int indexOf(List<List<String>> rows, String name) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(name)) {
                return i;
            }
        }
        return -1;
    }

    private void addTask(String id, String name, String priority, boolean blocking) {
        JsonObject t = StandIn.server().store().array("agileTasks").get(1).getAsJsonObject().deepCopy();
        t.addProperty("TaskID", id);
        t.addProperty("TaskName", name);
        t.addProperty("Description", name);
        t.addProperty("Priority", priority);
        t.addProperty("IsBlockingTask", String.valueOf(blocking));
        t.addProperty("UniqueKey", "T" + id);
        synchronized (StandIn.server().store()) {
            StandIn.server().store().array("agileTasks").add(t);
        }
        added.add(t);
    }

    @Test
    public void tasksAreListedSearchedSortedAndMappedAndOnlyTheHighestPriorityOneOpens() {
        ActivityController<AgileTasksActivity> c = open();
        AgileTasksActivity a = c.get();
        List<List<String>> rows = rows(a, "Gas safety visit", "Tenancy visit");
        assertTrue(rows.get(0).contains("Agile Tasks"));

        // priority 2 while a priority 1 task is open: refused
        ShadowToast.reset();
        tap(a, "Gas safety visit");
        assertEquals("Please select a task with a higher priority", ShadowToast.getTextOfLatestToast());

        // sort by priority: the priority 1 task first
        PrefsHelper.setSortByPrefferredPosition(2);
        a.onQueryTextChange("");
        rows = rows(a, "Gas safety visit");
        assertTrue(indexOf(rows, "Tenancy visit") < indexOf(rows, "Gas safety visit"));

        // search narrows the list
        a.onQueryTextChange("gas");
        AgileStandIn.waitFor("the search", () -> !layOut(a.findViewById(R.id.agile_tasks_list)).toString().contains("Tenancy visit"));
        assertTrue(layOut(a.findViewById(R.id.agile_tasks_list)).toString().contains("Gas safety visit"));
        a.onQueryTextChange("");
        rows(a, "Tenancy visit");

        // map view and back
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_map));
        assertEquals(View.VISIBLE, a.findViewById(R.id.map_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.agile_tasks_list).getVisibility());
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_map));
        assertEquals(View.VISIBLE, a.findViewById(R.id.agile_tasks_list).getVisibility());

        // the prefetch worker loads each task's details (person, property, forms) from the service
        assertEquals(androidx.work.ListenableWorker.Result.success(), AgileStandIn.worker(AgileService.class,
                new Data.Builder().putBoolean(JobConstants.LOAD_ALL_TASK_DETAILS, true).build()).doWork());
        AgileStandIn.waitFor("the task details", () -> loaded(a, "7002"));

        // the highest priority task opens its details
        ShadowToast.reset();
        rows(a, "Tenancy visit");
        tap(a, "Tenancy visit");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast() + " " + org.robolectric.shadows.ShadowDialog.getLatestDialog(), next);
        assertEquals(AgileTaskDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7002", next.getStringExtra("taskID"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Tenancy visit closed (its "Settling-in visit" description matches too): hidden whichever term a search matches
        ContentValues closed = new ContentValues();
        closed.put("Completed", "true");
        closed.put("TaskStarted", "true");
        a.getContentResolver().update(Base.AgileTask.CONTENT_URI, closed, "TaskID=?", new String[]{"7002"});
        a.onQueryTextChange("visit");
        AgileStandIn.waitFor("the search", () -> !layOut(a.findViewById(R.id.agile_tasks_list)).toString().contains("Tenancy visit"));
        assertTrue(layOut(a.findViewById(R.id.agile_tasks_list)).toString().contains("Gas safety visit"));
    }

    private static boolean loaded(AgileTasksActivity a, String taskId) {
        try (Cursor c = a.getContentResolver().query(Base.AgileTask.CONTENT_URI, new String[]{"Loaded"},
                "TaskID=?", new String[]{taskId}, null)) {
            return c != null && c.moveToFirst() && "true".equals(c.getString(0));
        }
    }

    @Test
    public void aStartedBlockingTaskIsTheOnlyOneThatOpens() {
        ActivityController<AgileTasksActivity> c = open();
        AgileTasksActivity a = c.get();
        rows(a, "Tenancy visit");
        addTask("7010", "Urgent safety check", "5", true);

        // refresh brings the new task
        a.onOptionsItemSelected(new RoboMenuItem(2));
        rows(a, "Urgent safety check");

        // not started yet: the priority rule holds
        ShadowToast.reset();
        tap(a, "Urgent safety check");
        assertEquals("Please select a task with a higher priority", ShadowToast.getTextOfLatestToast());

        // its form opened from the task details marks it started and blocking (AgileTaskDetailsActivity)
        ContentValues values = new ContentValues();
        values.put("isBlocking", "true");
        values.put("TaskStarted", "true");
        a.getContentResolver().update(Base.AgileTask.CONTENT_URI, values, "TaskID=? AND AdapterID=?", new String[]{"7010", "1"});
        RecyclerView.Adapter<?> before = ((RecyclerView) a.findViewById(R.id.agile_tasks_list)).getAdapter();
        a.onQueryTextChange("");
        AgileStandIn.waitFor("the reload", () -> ((RecyclerView) a.findViewById(R.id.agile_tasks_list)).getAdapter() != before);
        rows(a, "Urgent safety check");
        assertFalse(PrefsHelper.isJobEnabled());

        ShadowToast.reset();
        tap(a, "Tenancy visit");
        assertEquals("Please select a task with a higher priority", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        AgileStandIn.worker(AgileService.class, new Data.Builder().putBoolean(JobConstants.LOAD_ALL_TASK_DETAILS, true).build()).doWork();
        AgileStandIn.waitFor("the task details", () -> loaded(a, "7010"));
        rows(a, "Urgent safety check");
        tap(a, "Urgent safety check");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast() + " " + org.robolectric.shadows.ShadowDialog.getLatestDialog(), next);
        assertEquals(AgileTaskDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7010", next.getStringExtra("taskID"));
    }

    @Test
    public void aTaskWithoutFormsCountsNoForms() {
        ActivityController<AgileTasksActivity> c = open();
        AgileTasksActivity a = c.get();
        rows(a, "Gas safety visit");
        addTask("7012", "Key return visit", "5", false);
        added.get(0).addProperty("Forms", "");
        a.onOptionsItemSelected(new RoboMenuItem(2));
        List<String> row = rows(a, "Key return visit").stream().filter(r -> r.contains("Key return visit")).findFirst().get();
        assertTrue(row.toString(), row.contains("0/0 forms completed"));
    }

    @Test
    public void aTaskTheServiceNoLongerListsLeavesTheListOnRefresh() {
        ActivityController<AgileTasksActivity> c = open();
        AgileTasksActivity a = c.get();
        rows(a, "Tenancy visit");
        addTask("7011", "Boiler service", "5", false);
        a.onOptionsItemSelected(new RoboMenuItem(2));
        rows(a, "Boiler service");

        // closed at the service: the next refresh drops it, the other tasks stay
        synchronized (StandIn.server().store()) {
            StandIn.server().store().array("agileTasks").remove(added.get(0));
        }
        a.onOptionsItemSelected(new RoboMenuItem(2));
        AgileStandIn.waitFor("the refresh", () -> !layOut(a.findViewById(R.id.agile_tasks_list)).toString().contains("Boiler service"));
        rows(a, "Tenancy visit", "Gas safety visit");
    }
}
