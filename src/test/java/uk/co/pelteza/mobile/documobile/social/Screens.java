package uk.co.pelteza.mobile.documobile.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import android.os.IInterface;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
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

/** For this part's tests: bounded waits while background work and the main looper run, screen starts, taps. */
final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds, for at most 10 s; fails otherwise. */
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

    /**
     * Google Play services' map renderer, as a device hands it to a map fragment's callback: installs the
     * marker icon factory and sets the activity's map field as its OnMapReadyCallback does (under Robolectric
     * there are no Play services, so the callback never comes).
     */
    static void handMap(Object activity) {
        BitmapDescriptorFactory.zza(remote(com.google.android.gms.internal.maps.zzi.class));
        CameraUpdateFactory.zza(remote(ICameraUpdateFactoryDelegate.class));
        try {
            Field f = activity.getClass().getDeclaredField("googleMap");
            f.setAccessible(true);
            f.set(activity, new GoogleMap(remote(IGoogleMapDelegate.class)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A remote Play services object: every call answers a default value or another such object. */
    @SuppressWarnings("unchecked")
    private static <T> T remote(Class<T> type) {
        InvocationHandler handler = (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (method.getName().equals("asBinder")) {
                return null;
            }
            if (method.getName().equals("equals")) {
                return proxy == args[0];
            }
            if (method.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            }
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            if (r == String.class) return "";
            if (r.isInterface()) return remote(r);
            return null;
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type, IInterface.class}, handler);
    }

    static Store store() {
        return StandIn.server().store();
    }
}
