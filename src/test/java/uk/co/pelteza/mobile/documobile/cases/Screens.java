package uk.co.pelteza.mobile.documobile.cases;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.testing.StandIn;

/** For the case tests: bounded waits while the app's background work and main looper run, screen starts, dialogs. */
final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds, for at most 30 s; fails otherwise. */
    static void until(String what, Callable<Boolean> condition) {
        StandIn.until(what, condition);
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The extras a case screen is started with: the case as the case list read it, and the update flag. */
    static Intent caseExtras(String caseId) {
        return new Intent().putExtra("case", caseOf(caseId)).putExtra("enableUpdateCase", true);
    }

    /** The case as CasesActivity hands it on: the list fields of the case's record at the stand-in. */
    static CaseModel caseOf(String caseId) {
        JsonObject record = record("cases", "COMMUNICATION_ID", caseId);
        CaseModel c = new CaseModel();
        for (Field f : CaseModel.class.getFields()) {
            try {
                f.set(c, record.has(f.getName()) && record.get(f.getName()).isJsonPrimitive() ? record.get(f.getName()).getAsString() : "");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        return c;
    }

    /** The first record of the stand-in's list whose key has that value, or null. */
    static JsonObject record(String list, String key, String value) {
        synchronized (store()) {
            for (com.google.gson.JsonElement e : store().array(list)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(key) && o.get(key).getAsString().equals(value)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The records of the stand-in's list whose key has that value. */
    static java.util.List<JsonObject> records(String list, String key, String value) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        synchronized (store()) {
            for (com.google.gson.JsonElement e : store().array(list)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(key) && o.get(key).getAsString().equals(value)) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    static int count(AdapterView<?> list) {
        ListAdapter a = (ListAdapter) list.getAdapter();
        return a == null ? 0 : a.getCount();
    }

    static void waitCount(String what, AdapterView<?> list, int n) {
        until(what + " shows " + n, () -> count(list) == n);
    }

    /** Waits for a message dialog with that text and presses its positive button. */
    static void confirm(Activity activity, int message) {
        confirm(activity.getString(message));
    }

    static void confirm(String text) {
        answer(text, DialogAction.POSITIVE);
    }

    /** Waits for a message dialog with that text and presses the given button. */
    static void answer(String text, DialogAction button) {
        MaterialDialog[] found = new MaterialDialog[1];
        until("dialog \"" + text + "\"", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getContentView() != null
                        && ((MaterialDialog) d).getContentView().getText().toString().startsWith(text)) {
                    found[0] = (MaterialDialog) d;
                    return true;
                }
            }
            return false;
        });
        found[0].getActionButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a message dialog with that text is showing. */
    static boolean showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getContentView() != null
                    && ((MaterialDialog) d).getContentView().getText().toString().startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    /** The view of an open dialog fragment, once its lists have loaded. */
    static View dialog(Activity activity, String tag) {
        until("dialog " + tag, () -> {
            DialogFragment f = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
            return f != null && f.getDialog() != null;
        });
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    static void waitSpinner(String what, Spinner spinner) {
        until(what, () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
    }

    /** Picks the spinner entry with that label. */
    static void pick(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + label + " in spinner");
    }

    static Store store() {
        return StandIn.server().store();
    }
}
