package uk.co.pelteza.mobile.documobile.agile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.mvp.model.UserDataSet;
import uk.co.pelteza.mobile.documobile.mvp.presenter.DatasetPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.ServiceConfigPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.ServiceConfigMvpView;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * For the agile task and job tests: the state after sign-in and the home screen's reading of the
 * service config (the config stored and published by ServiceConfigPresenter, the maintain settings
 * copied into JobConstants as HomeActivity does), the maintain user's dataset row, and bounded waits.
 */
final class AgileStandIn {

    private AgileStandIn() {
    }

    /** Signed in, with the service config read as the home screen reads it. */
    static Config signInWithConfig() {
        StandIn.signIn();
        Context app = RuntimeEnvironment.getApplication();
        Shared.appContext = app;
        String xml = JsonString.of(StandIn.server().store().data(), "serviceConfig");
        Config config = new ServiceConfigPresenter(new ConfigView(app)).insertConfigData(xml);
        CastletonApplication.getInstance().setConfig(config);
        // the passcode was entered on the home screen (HomeActivity clears the flag)
        CastletonApplication.getInstance().wasInBackground = false;
        JobConstants.userDataSets.clear();
        // no job open
        Shared.job = null;
        JobConstants.JOB_ID = null;
        if (config.maintain != null) {
            JobConstants.API_BASE_URL = config.maintain.url + "/";
            PrefsHelper.setMaintainAPIURL(JobConstants.API_BASE_URL);
        }
        return config;
    }

    private static com.google.gson.JsonArray seedJobs;

    /** Puts the service's maintain jobs back as seeded (after a test changed them with events). */
    static void restoreJobs() {
        synchronized (StandIn.server().store()) {
            com.google.gson.JsonArray jobs = StandIn.server().store().array("maintainJobs");
            while (jobs.size() > 0) {
                jobs.remove(0);
            }
            jobs.addAll(seedJobs.deepCopy());
        }
    }

    /** The maintain user's row of the users dataset, as the dataset read puts it into JobConstants. */
    static UserDataSet maintainUser(int requireSignInOut) {
        synchronized (StandIn.server().store()) {
            if (seedJobs == null) {
                seedJobs = StandIn.server().store().array("maintainJobs").deepCopy();
            }
        }
        UserDataSet user = new UserDataSet();
        user.user_id = "3101";
        user.username = StandIn.USER.substring(0, StandIn.USER.indexOf('@'));
        user.location_id = "301";
        user.require_sign_in_out = requireSignInOut;
        JobConstants.userDataSets.clear();
        JobConstants.userDataSets.add(user);
        return user;
    }

    /** The offline datasets downloaded as the settings screen downloads them (none known yet), then read as Home reads them. */
    static void readDatasets() {
        Context app = RuntimeEnvironment.getApplication();
        app.getContentResolver().delete(uk.co.pelteza.mobile.documobile.data.Base.DataSets.CONTENT_URI, null, null);
        DatasetPresenter datasets = DatasetPresenter.getInstance();
        datasets.setContext(app);
        datasets.getDatasets();
        waitFor("the datasets", () -> !datasets.isDataSetRefreshWorkRunning() && PrefsHelper.isDatasetDataLoaded());
        Shared.reloadDataSetValues(app);
    }

    /**
     * Lets the background work a test started end within the test (as the app's workers and SOAP
     * tasks would on a device), so none of it runs on into the next test: queued work is
     * cancelled, then the main looper runs until no thread is running the app's code (at most 30 s).
     */
    static void settle() {
        androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork();
        waitFor("the app's background threads", () -> {
            for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                if (t.getKey() == Thread.currentThread()) {
                    continue;
                }
                for (StackTraceElement e : t.getValue()) {
                    if (e.getClassName().startsWith("uk.co.pelteza.mobile.documobile.")
                            && !e.getClassName().contains(".agile.")) {
                        return false;
                    }
                }
            }
            return true;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its clock moving on 100 ms a turn) until the condition holds (at most 30 s). */
    static void waitFor(String what, BooleanSupplier condition) {
        waitFor(() -> what, condition);
    }

    static void waitFor(java.util.function.Supplier<String> what, BooleanSupplier condition) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for " + what.get());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A maintenance operative (no shift sign-in/out) with no pending requests. */
    static void maintainOperative() {
        maintainUser(0);
        io.realm.Realm.getDefaultInstance().executeTransaction(r -> r.where(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class).findAll().deleteAllFromRealm());
    }

    /** After a maintenance test: its background work ended, the seeded jobs back, the plain user signed in. */
    static void plainUser() {
        settle();
        restoreJobs();
        signInWithConfig();
    }

    /** Builds a worker as WorkManager would, with the given input. */
    static <W extends ListenableWorker> W worker(Class<W> type, Data input) {
        Context app = RuntimeEnvironment.getApplication();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
                kotlinx.coroutines.Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), new WorkerFactory() {
                    @Override
                    public ListenableWorker createWorker(Context c, String n, WorkerParameters w) {
                        return null;
                    }
                },
                null, null);
        try {
            Constructor<W> c = type.getConstructor(Context.class, WorkerParameters.class);
            return c.newInstance(app, params);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final class JsonString {
        static String of(JsonObject o, String key) {
            return o.get(key).getAsString();
        }
    }

    private static final class ConfigView implements ServiceConfigMvpView {
        private final Context context;

        ConfigView(Context context) {
            this.context = context;
        }

        @Override public void showUpdateConfig(Config config) { }
        @Override public void showInvalidCountryCode(String countryCode) { }
        @Override public void showInvalidCurrencyCode(String currencyCode) { }
        @Override public void showEmptyResponse() { }
        @Override public void showOffline() { }
        @Override public void showProgressIndicator(String title, boolean cancelable) { }
        @Override public void hideProgressIndicator() { }
        @Override public void showSessionExpired(int errorMessage) { }
        @Override public void showMessage(String message) { }
        @Override public void showToast(String message) { }
        @Override public void showError(String message) { }
        @Override public void showErrorRequest(String message) { }
        @Override public void performRequest(boolean fake) { }
        @Override public void showNoNetworkConnection() { }
        @Override public void showUnauthorizedDialog() { }
        @Override public Context getContext() { return context; }
    }
}
