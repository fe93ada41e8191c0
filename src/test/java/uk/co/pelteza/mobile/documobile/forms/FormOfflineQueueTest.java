package uk.co.pelteza.mobile.documobile.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.field;
import static uk.co.pelteza.mobile.documobile.forms.FormsStandIn.waitFor;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormService;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

import stubs.server.Store;

/**
 * Submitting without a connection queues the form and schedules FormService; the service's runs send the
 * queue when the service answers, and mark the form failed (to be retried) while it is down.
 */
@RunWith(RobolectricTestRunner.class)
public class FormOfflineQueueTest {

    @Test
    public void aFormSubmittedOfflineIsQueuedAndSentByTheFormServiceOnceTheServiceAnswers() throws Exception {
        // a device with no forms queued before (other tests in this JVM may leave theirs)
        RuntimeEnvironment.getApplication().getContentResolver().delete(Base.Forms.CONTENT_URI, "SavedFormName=?", new String[]{"SUBMITTED_FORM"});
        FormsStandIn.putForm("92", "921", "Gas Check", field("9201", "921", "Text Input", "Appliance"));
        Intent intent = FormsStandIn.openFromCatalogue("Gas Check");
        FormActivity activity = FormsStandIn.open(intent, 9201);
        ((EditText) activity.findViewById(9201)).setText("Boiler");

        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager screenCm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(offline);
        shadowOf(screenCm).setActiveNetworkInfo(offline);
        int before = StandIn.server().store().uploads().size();
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> status(app) == 0);
        assertEquals(0, status(app));
        assertEquals(before, StandIn.server().store().uploads().size());
        waitFor(() -> !queued(app).isEmpty());
        assertFalse(queued(app).isEmpty());

        // connected again, but the service is down: the form is marked failed with its reason
        shadowOf(cm).setActiveNetworkInfo(online);
        shadowOf(screenCm).setActiveNetworkInfo(online);
        String serviceUrl = PrefsHelper.getServiceUrl();
        try (ServerSocket closed = new ServerSocket(0)) {
            PrefsHelper.setServiceUrl("http://127.0.0.1:" + closed.getLocalPort() + "/MobileService.svc");
        }
        assertEquals(ListenableWorker.Result.success(), run(worker(app)));
        waitFor(() -> status(app) == 3);
        assertEquals(3, status(app));

        // the service back: the next run sends it, and the sent form leaves the queue for the
        // submitted-forms history
        PrefsHelper.setServiceUrl(serviceUrl);
        assertEquals(ListenableWorker.Result.success(), run(worker(app)));
        waitFor(() -> status(app) == -1);
        assertEquals(-1, status(app));
        assertEquals(before + 1, StandIn.server().store().uploads().size());
        String xml = FormsStandIn.formXml(StandIn.server().store().uploads().get(before));
        assertTrue(xml, xml.contains("Boiler"));
    }

    /**
     * Two forms queued offline: the form service sends them one after the other, within the same second, and
     * each reaches the service with its own answer.
     */
    @Test
    public void twoFormsQueuedOfflineAreEachSentWithTheirOwnAnswer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getContentResolver().delete(Base.Forms.CONTENT_URI, "SavedFormName=?", new String[]{"SUBMITTED_FORM"});
        FormsStandIn.putForm("93", "931", "Meter Read", field("9301", "931", "Text Input", "Meter"));
        FormsStandIn.putForm("94", "941", "Smoke Alarm", field("9401", "941", "Text Input", "Alarm"));
        String[][] forms = {{"Meter Read", "9301", "Hallway meter"}, {"Smoke Alarm", "9401", "Landing alarm"}};
        FormActivity[] screens = new FormActivity[forms.length];
        for (int i = 0; i < forms.length; i++) {
            screens[i] = FormsStandIn.open(FormsStandIn.openFromCatalogue(forms[i][0]), Integer.parseInt(forms[i][1]));
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(offline);
        int before = StandIn.server().store().uploads().size();
        for (int i = 0; i < forms.length; i++) {
            String[] form = forms[i];
            shadowOf((ConnectivityManager) screens[i].getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(offline);
            ((EditText) screens[i].findViewById(Integer.parseInt(form[1]))).setText(form[2]);
            screens[i].findViewById(R.id.btn_submit).performClick();
            waitFor(() -> FormsStandIn.savedForms(app, "SUBMITTED_FORM", form[0]) == 1);
        }
        assertEquals(before, StandIn.server().store().uploads().size());

        shadowOf(cm).setActiveNetworkInfo(online);
        assertEquals(ListenableWorker.Result.success(), run(worker(app)));
        waitFor(() -> FormsStandIn.savedForms(app, "SUBMITTED_FORM") == 0);
        assertEquals(before + 2, StandIn.server().store().uploads().size());
        for (String[] form : forms) {
            int sent = 0;
            for (Store.Upload upload : StandIn.server().store().uploads().subList(before, before + 2)) {
                sent += FormsStandIn.formXml(upload).contains(form[2]) ? 1 : 0;
            }
            assertEquals(form[2], 1, sent);
        }
    }

    /** Runs the worker on its own thread, as WorkManager does, for at most 15 s. */
    private static ListenableWorker.Result run(FormService worker) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<ListenableWorker.Result> result = new java.util.concurrent.atomic.AtomicReference<>();
        Thread thread = new Thread(() -> result.set(worker.doWork()));
        thread.start();
        thread.join(15000);
        assertFalse("the form service did not finish", thread.isAlive());
        return result.get();
    }

    /** FormService's work, as Shared.startFormService schedules it. */
    private static List<WorkInfo> queued(Context app) {
        try {
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork("form_queue_manager").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The queued form's Status (0 queued, 1 sending, 2 sent, 3 failed), -1 when none is queued. */
    private static int status(Context context) {
        try (Cursor c = context.getContentResolver().query(Base.Forms.CONTENT_URI, new String[]{"Status"},
                "SavedFormName=? AND FormName=?", new String[]{"SUBMITTED_FORM", "Gas Check"}, null)) {
            return c != null && c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /** FormService as WorkManager builds it. */
    private static FormService worker(Context app) {
        return worker(app, FormService.class);
    }

    /** A worker as WorkManager builds it. */
    static <W extends ListenableWorker> W worker(Context app, Class<W> type) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
                kotlinx.coroutines.Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), new WorkerFactory() {
                    @Override
                    public ListenableWorker createWorker(Context c, String n, WorkerParameters w) {
                        return null;
                    }
                }, null, null);
        try {
            return type.getConstructor(Context.class, WorkerParameters.class).newInstance(app, params);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
