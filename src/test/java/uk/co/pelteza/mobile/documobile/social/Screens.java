package uk.co.pelteza.mobile.documobile.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.simpleframework.xml.core.Persister;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;

/** For the social tests: bounded waits while background work and the main looper run, screen starts, taps. */
final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds, for at most 30 s; fails otherwise. */
    static void until(String what, Callable<Boolean> condition) {
        StandIn.until(what, condition);
    }

    static <T extends Activity> ActivityController<T> build(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return build(screen, extras).get();
    }

    /** Opens the screen another one started (its last started intent). */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = started(from);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The activity the given one started last (fails if none). */
    static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen started");
        }
        return next;
    }

    /** The text of the file the screen opened full screen (a downloaded attachment); fails if it opened none. */
    static String viewedFile(Activity from) throws IOException {
        until("attachment viewer", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent viewer = started(from);
        if (!FullScreenViewerActivity.class.getName().equals(viewer.getComponent().getClassName())) {
            throw new AssertionError("opened " + viewer.getComponent().getClassName());
        }
        return new String(Files.readAllBytes(Paths.get(viewer.getStringExtra("localPath"))), StandardCharsets.UTF_8);
    }

    /** Taps the list row at the position as a finger would. */
    static void tapRow(AdapterView<?> list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View row = list.getChildCount() > position ? list.getChildAt(position) : null;
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and waits for the list's next answer (the screen sets a new adapter on each answer). */
    static void refresh(AdapterView<?> list, View button) {
        Object before = list.getAdapter();
        button.performClick();
        until("a new answer", () -> list.getAdapter() != before);
    }

    /**
     * Sets one end of a date range through the screen's own date dialog: taps the field, picks the day in
     * the dialog's picker and submits.
     */
    static void pickDate(Activity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialogDateTimePicker");
        View view = dialog.getView();
        ((DatePicker) view.findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        view.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The service's configuration, read as the app reads it after fetching it at sign-in (ServiceConfigPresenter). */
    static Config config() throws Exception {
        String xml = store().data().get("serviceConfig").getAsString();
        Config config = new Persister().read(Config.class, xml, false);
        CastletonApplication.getInstance().setConfig(config);
        return config;
    }

    /** The first entry of the config's social list of that type, as the home drawer hands it on. */
    static <T> T social(Config config, Class<T> type) {
        for (Object o : config.social.list) {
            if (type.isInstance(o)) {
                return type.cast(o);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the service config");
    }

    static Store store() {
        return StandIn.server().store();
    }
}
