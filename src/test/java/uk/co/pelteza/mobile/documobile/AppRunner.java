package uk.co.pelteza.mobile.documobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.server.StubServer;

/**
 * The start command's host (not a test; `build/start.sh` runs it): starts the service stand-in on a loopback
 * port, starts the app from the manifest's launcher as a phone would, prints the screen, then follows an
 * optional steps file (-Dsteps=FILE), printing the screen after each step. Steps, one a line:
 * tap ID|TEXT, type ID TEXT, menu ID|TITLE, back, wait [SECONDS]. The address of the service stand-in is
 * printed first, for the user to type into the login screen; in a steps file ${service} stands for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("port", 0), Paths.get("stubs/server/seed.json"));
        System.out.println("service: " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        start(launcher.setClassName(app, launcherActivity(app.getPackageName())));
        settle(1);
        print("start");
        String steps = System.getProperty("steps", "");
        if (!steps.isEmpty()) {
            for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                line = line.replace("${service}", server.baseUrl()).replace("${root}", server.rootUrl());
                step(line);
                print(line);
            }
        }
        server.stop();
    }

    /** The activity whose intent filter in the manifest is MAIN/LAUNCHER, as the phone's launcher finds it. */
    private static String launcherActivity(String pkg) throws Exception {
        Document manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/AndroidManifest.xml"));
        NodeList categories = manifest.getElementsByTagName("category");
        for (int i = 0; i < categories.getLength(); i++) {
            Element category = (Element) categories.item(i);
            if ("android.intent.category.LAUNCHER".equals(category.getAttribute("android:name"))) {
                String name = ((Element) category.getParentNode().getParentNode()).getAttribute("android:name");
                return name.startsWith(".") ? pkg + name : name;
            }
        }
        throw new IllegalStateException("no launcher activity in the manifest");
    }

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void step(String line) throws Exception {
        String[] p = line.split("\\s+", 3);
        switch (p[0]) {
            case "tap":
                View v = find(line.substring(4).trim());
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int pos = list.getPositionForView(v);
                    list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                } else {
                    v.performClick();
                }
                break;
            case "type":
                ((EditText) find(p[1])).setText(p.length > 2 ? p[2] : "");
                break;
            case "menu":
                menu(line.substring(5).trim());
                break;
            case "back":
                current().onBackPressed();
                break;
            case "wait":
                settle(p.length > 1 ? Double.parseDouble(p[1]) : 3);
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle(1);
    }

    private void menu(String key) {
        Activity activity = current();
        Menu menu = shadowOf(activity).getOptionsMenu();
        int id = idOf(key);
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.getItemId() == id || key.contentEquals(String.valueOf(item.getTitle()))) {
                    activity.onOptionsItemSelected(item);
                    return;
                }
            }
        }
        shadowOf(activity).clickMenuItem(id);
    }

    /**
     * Runs the main looper and lets background work finish for about the given seconds, following new screens.
     * The looper's clock moves on with the real one, so delayed work (handlers, polling) runs as on a phone.
     */
    private void settle(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        long last = System.currentTimeMillis();
        do {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) start(next);
                shadowOf(Looper.getMainLooper()).idle();
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int idOf(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() != null) roots.add(current().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    private View find(String key) {
        int id = idOf(key);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), key, id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no visible view " + key);
    }

    private View find(View v, String key, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if ((id != 0 && v.getId() == id) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(String after) {
        System.out.println("=== " + after + " -> " + (current() == null ? "(no screen)" : current().getClass().getSimpleName()));
        for (View root : roots()) print(root);
        System.out.flush();
    }

    private void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = "";
        if (v.getId() != View.NO_ID) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                name = String.valueOf(v.getId());
            }
        }
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        if (!name.isEmpty() || text) {
            System.out.println(name + " " + v.getClass().getName() + (text ? " \"" + ((TextView) v).getText() + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
