package uk.co.pelteza.mobile.documobile.documents;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import uk.co.pelteza.mobile.documobile.edrm.network.EdrmConstants;
import uk.co.pelteza.mobile.documobile.testing.StandIn;

/** For the document tests: bounded waits while the app's background work and main looper run. */
final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds, for at most 30 s; fails otherwise. */
    static void until(String what, Callable<Boolean> condition) {
        long end = System.nanoTime() + 30_000_000_000L;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.nanoTime() > end) {
                    throw new AssertionError("timed out waiting for " + what + StandIn.shown());
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Lets the main looper run what is due (tap handlers such as ButterKnife's re-arm after a frame). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** The service's configuration, read as the app reads it after fetching it at sign-in (ServiceConfigPresenter). */
    static uk.co.pelteza.mobile.documobile.data.model.configuration.Config config() throws Exception {
        String xml = StandIn.server().store().data().get("serviceConfig").getAsString();
        uk.co.pelteza.mobile.documobile.data.model.configuration.Config config =
                new org.simpleframework.xml.core.Persister().read(uk.co.pelteza.mobile.documobile.data.model.configuration.Config.class, xml, false);
        uk.co.pelteza.mobile.documobile.CastletonApplication.getInstance().setConfig(config);
        return config;
    }

    /** The EDRM base URL as HomeActivity sets it from the service config's CEDRMUrl (${SERVER}/edrm/). */
    static void edrmFromConfig() {
        EdrmConstants.API_BASE_URL = StandIn.server().rootUrl() + "/edrm/";
    }

    /** The shown text view whose text is the given one, under root; null when none. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a row of the list's adapter shows the text (rows made as the list would make them). */
    static boolean listShows(android.widget.AdapterView<?> list, String text) {
        android.widget.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (hasText(adapter.getView(i, null, list), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row showing the text: the nearest view up from it that listens for taps. */
    static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
