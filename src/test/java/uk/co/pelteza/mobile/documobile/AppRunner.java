package uk.co.pelteza.mobile.documobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.server.StubServer;

/**
 * The start command's host (not a test; `build/start.sh` runs it): starts the service stand-in on a loopback
 * port (and its HTTPS and DNS stand-ins where they can bind), starts the app from the manifest's launcher as a
 * phone would, prints the screen, then follows an optional steps file (-Dsteps=FILE), printing the screen after
 * each step. The screen is tall (h1600dp) unless -Dqualifiers=… names another. Steps, one a line (see README.md):
 * tap, longtap, type, select, draw, date, time, swipe, drawer, submit, menu, permit, gps, result, back,
 * background, foreground, launch, share, network, wait. The address of the service stand-in is printed first;
 * in a steps file ${service} and ${root} stand for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request each screen was started by (request code -1 when not for result). */
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<WebView, Object> pages = new WeakHashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private Intent launcher;
    /** The last request for a result that went outside the app's own screens (camera, picker, recorder), and its caller. */
    private ShadowActivity.IntentForResult outside;
    private Activity outsideCaller;
    private String outsideNote;
    /** The runtime-permission prompt shown (Android's permission screen, started for result), and the screen asking. */
    private ShadowActivity.IntentForResult prompt;
    private Activity promptCaller;
    private Toast toast;
    /** Where the device is (from a gps step): its GPS and network providers report it each second, as a phone's do. */
    private double[] position;
    private long lastFix;
    private int startId;

    @Test
    public void run() throws Exception {
        app.getApplicationInfo().processName = app.getPackageName();   // the process as Android names it: WorkManager
        ShadowApplication.setProcessName(app.getPackageName());        // runs the app's work only in that one
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ShadowAlarmManager.setAutoSchedule(true);                      // alarms go off at their time, as on a phone
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);   // a phone: it can dial
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "h1600dp"));
        network(true);
        StubServer server = StubServer.start(Integer.getInteger("port", 0), Paths.get("stubs/server/seed.json"));
        System.out.println("service: " + server.baseUrl() + " (HTTPS: " + server.startHttps() + ")");
        if (!server.startDns()) {
            System.out.println("DNS stand-in not started (127.0.0.1:53 taken or not root): standard login can't find the service");
        }
        launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        start(launcher.setClassName(app, launcherActivity(app.getPackageName())), null);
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

    /** Starts a screen over the current one, which pauses and then stops; CLEAR_TASK and CLEAR_TOP finish those they clear. */
    private void start(Intent intent, ShadowActivity.IntentForResult request) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> c.get().getClass() == type);
        for (ActivityController<? extends Activity> c : stack) {
            if (!clearTask && !clearTop) break;
            c.get().finish();
            clearTop &= c.get().getClass() != type;
        }
        ActivityController<? extends Activity> below = stack.peek();
        boolean live = below != null && below.get().isResumed();
        if (live) below.pause();
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).create();
        boolean shown = !started.get().isFinishing();   // one that finishes in onCreate is never started nor shown
        if (shown) started.start().postCreate(null).resume().visible();
        stack.push(started);
        requests.put(started.get(), request);
        if (live && shown) below.stop();
        else if (live) below.resume();
    }

    /** Closes a finished screen; the one below it, if the closed one was in front, gets its result and resumes. */
    private void close(ActivityController<? extends Activity> c) {
        boolean live = c.get().isResumed();
        stack.remove(c);
        if (live) c.pause().stop();
        c.destroy();
        ShadowActivity.IntentForResult request = requests.remove(c.get());
        ActivityController<? extends Activity> below = stack.peek();
        if (!live || below == null || below.get().isFinishing()) return;
        below.restart();
        if (request != null && request.requestCode >= 0) {
            shadowOf(below.get()).receiveResult(request.intent, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        }
        below.resume();
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void step(String line) throws Exception {
        String[] p = line.split("\\s+", 3);
        String rest = line.substring(p[0].length()).trim();
        switch (p[0]) {
            case "tap":
            case "longtap":
                press(find(rest), p[0].equals("longtap"));
                break;
            case "type":
                EditText typed = (EditText) find(p[1]);
                typed.requestFocusFromTouch();   // a finger's tap gives the field focus first
                typed.setText(p.length > 2 ? p[2] : "");
                break;
            case "select":
                select(p[1], p[2]);
                break;
            case "draw":
                draw(find(p[1]));
                break;
            case "date":
                date(find(p[1]), p[2].split("/"));
                break;
            case "time":
                String[] t = p[2].split(":");
                TimePicker clock = (TimePicker) find(p[1]);
                clock.setHour(Integer.parseInt(t[0]));
                clock.setMinute(Integer.parseInt(t[1]));
                break;
            case "swipe":
                swipe(find(p[1]), p.length > 2 ? -1 : 1);
                break;
            case "drawer":
                for (View v : views(true)) {
                    if (v instanceof DrawerLayout) ((DrawerLayout) v).openDrawer(GravityCompat.START, false);
                }
                break;
            case "submit":
                TextView field = (TextView) find(p[1]);
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                break;
            case "menu":
                menu(rest);
                break;
            case "permit":
                permit(p[1].equals("grant"));
                break;
            case "gps":
                position = new double[]{Double.parseDouble(p[1]), Double.parseDouble(p[2])};
                lastFix = 0;
                break;
            case "result":
                result(new File(rest).getAbsoluteFile());
                break;
            case "back":
                back();
                break;
            case "background":
                if (current().isResumed()) stack.peek().pause().stop();
                break;
            case "foreground":
                if (!current().isResumed()) stack.peek().restart().resume();
                break;
            case "launch":
                stack.forEach(c -> c.get().finish());
                settle(1);
                start(launcher, null);
                break;
            case "share":
                share(new File(p[1]).getAbsoluteFile(), p[2]);
                break;
            case "network":
                network(p[1].equals("on"));
                break;
            case "wait":
                settle(p.length > 1 ? Double.parseDouble(p[1]) : 3);
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle(1);
    }

    /**
     * A touch: on the first view from the one touched up that takes it (clickable, or long-clickable for a long
     * press), or, for a row of a list without its own listener, the list's item click (or item long click); where
     * none from it up takes it, the first shown view inside it that does (an icon or image without id or text);
     * one that isn't enabled does nothing with it.
     */
    private void press(View touched, boolean longPress) {
        Predicate<View> takes = in -> longPress ? in.isLongClickable() : in.isClickable();
        View v = touched;
        while (!takes.test(v) && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView && !(v.getParent() instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                if (!longPress) {
                    list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                } else if (list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, v, pos, list.getItemIdAtPosition(pos));
                }
                return;
            }
            v = (View) v.getParent();
        }
        if (!takes.test(v)) {
            List<View> inside = new ArrayList<>();
            collect(touched, inside, false);
            v = inside.stream().filter(takes).findFirst().orElse(v);
        }
        if (!v.isEnabled()) return;   // a disabled view takes the touch and does nothing
        if (longPress) v.performLongClick();
        else v.performClick();
    }

    /** Sets a date picker, or a calendar, whose date-change listener (its delegate's) then hears of it as of a finger's pick. */
    private static void date(View v, String[] d) {
        int year = Integer.parseInt(d[2]), month = Integer.parseInt(d[1]) - 1, day = Integer.parseInt(d[0]);
        if (v instanceof DatePicker) {
            ((DatePicker) v).updateDate(year, month, day);
            return;
        }
        ((CalendarView) v).setDate(new GregorianCalendar(year, month, day).getTimeInMillis());
        CalendarView.OnDateChangeListener picked = ReflectionHelpers.getField(ReflectionHelpers.getField(v, "mDelegate"), "mOnDateChangeListener");
        if (picked != null) picked.onSelectedDayChange((CalendarView) v, year, month, day);
    }

    /** Chooses the spinner entry showing that text (in the spinner given, or any shown: *). */
    private void select(String key, String text) throws Exception {
        for (View v : key.equals("*") ? views(false) : Collections.singletonList(find(key))) {
            AbsSpinner spinner = v instanceof AbsSpinner ? (AbsSpinner) v : null;
            for (int i = 0; spinner != null && i < spinner.getCount(); i++) {
                if (find(spinner.getAdapter().getDropDownView(i, null, spinner), text, 0) != null) {
                    spinner.setSelection(i);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no spinner entry " + text);
    }

    /** A finger's stroke across the view. */
    private static void draw(View v) {
        long t = SystemClock.uptimeMillis();
        float w = v.getWidth(), h = v.getHeight();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 5, h / 2, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w / 5 + i * w * 3 / 50, h / 2 + (i % 2 == 0 ? h : -h) / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, w * 4 / 5, h / 2, 0));
    }

    /** A swipe to the next page or tab (or the previous one). */
    private static void swipe(View v, int by) {
        if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(((ViewPager) v).getCurrentItem() + by, false);
        } else {
            TabLayout tabs = (TabLayout) v;
            tabs.getTabAt(tabs.getSelectedTabPosition() + by).select();
        }
    }

    /** Picks an options-menu item, from the screen's menu or a toolbar's (as the window does, fragments' items too). */
    private void menu(String key) {
        int id = idOf(key);
        List<Menu> menus = new ArrayList<>();
        if (shadowOf(current()).getOptionsMenu() != null) menus.add(shadowOf(current()).getOptionsMenu());
        for (View v : views(false)) {
            if (v instanceof Toolbar) menus.add(((Toolbar) v).getMenu());
        }
        for (Menu menu : menus) {
            MenuItem item = item(menu, key, id);
            if (item != null) {
                menu.performIdentifierAction(item.getItemId(), 0);
                return;
            }
        }
        if (!key.equals("home")) throw new IllegalArgumentException("no menu item " + key);
        shadowOf(current()).clickMenuItem(android.R.id.home);   // the toolbar's up arrow
    }

    private static MenuItem item(Menu menu, String key, int id) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && (item.getItemId() == id || key.contentEquals(String.valueOf(item.getTitle())))) return item;
            MenuItem sub = item.hasSubMenu() ? item(item.getSubMenu(), key, id) : null;
            if (sub != null) return sub;
        }
        return null;
    }

    /** Answers the screen's runtime-permission prompt, which pauses it while up, as Android delivers the answer. */
    private void permit(boolean grant) {
        if (prompt == null || promptCaller != current()) throw new IllegalStateException("no permission prompt");
        String[] names = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (grant) shadowOf(app).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        stack.peek().pause();
        shadowOf(current()).receiveResult(prompt.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        prompt = null;
        stack.peek().resume();
    }

    /** A location fix from the device's GPS and network providers. */
    private void fix() {
        LocationManager manager = app.getSystemService(LocationManager.class);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(position[0]);
            fix.setLongitude(position[1]);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(fix);
        }
    }

    /**
     * Answers the last request outside the app's own screens as that app does: a recorder or camera writes the file
     * where it was asked to (the descriptor stays open: closing one fails on this host's JVM), a picker answers with
     * the file's URI.
     */
    private void result(File file) throws Exception {
        if (outside == null) throw new IllegalStateException("no request for a result outside the app");
        Uri output = outside.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String path = outside.intent.getStringExtra("filePath");
        Intent answer = new Intent();
        if (path != null) {
            Files.copy(file.toPath(), Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
        } else if (output != null) {
            ParcelFileDescriptor out = app.getContentResolver().openFileDescriptor(output, "w");
            Files.copy(file.toPath(), new FileOutputStream(out.getFileDescriptor()));
        } else {
            answer.setData(Uri.fromFile(file));
        }
        shadowOf(outsideCaller).receiveResult(outside.intent, Activity.RESULT_OK, answer);
        outside = null;
    }

    /** Back closes the dialog or popup in front first (the back key to its window), then an open drawer, else goes back from the screen. */
    private void back() {
        List<View> roots = roots();
        View front = roots.get(roots.size() - 1);
        if (roots.size() == 1) {
            for (View v : views(false)) {
                if (v instanceof DrawerLayout && ((DrawerLayout) v).isDrawerOpen(GravityCompat.START)) {
                    ((DrawerLayout) v).closeDrawer(GravityCompat.START, false);   // an open drawer takes the back key
                    return;
                }
            }
            current().onBackPressed();
            return;
        }
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Another app shares a file: the screen whose ACTION_SEND filter in the manifest takes the type starts. */
    private void share(File file, String mime) throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType(mime).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)).setPackage(app.getPackageName());
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(send, 0);
        if (targets.isEmpty()) throw new IllegalArgumentException("no screen of the app takes " + mime + " shared (ACTION_SEND)");
        start(send.setClassName(app, targets.get(0).activityInfo.name), null);
    }

    /** The connection (validated, as work waiting for a connection needs it) comes or goes, as the system tells apps. */
    private void network(boolean on) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, on));
        NetworkCapabilities.Builder capabilities = new NetworkCapabilities.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        if (on) {
            capabilities.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities.build());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Runs the main looper and lets background work finish for about the given seconds, doing what the system does
     * meanwhile (see follow). The looper's clock moves on with the real one, so delayed work (handlers, polling)
     * runs as on a phone.
     */
    private void settle(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        long last = System.currentTimeMillis();
        do {
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            follow();
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Starts the screens asked for (noting those outside the app), creates and starts the services asked for, closes
     * finished screens, reports the device's position, and tells WebViews their page has loaded.
     */
    @SuppressWarnings("unchecked")
    private void follow() throws Exception {
        ShadowActivity.IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            Activity caller = current();
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                prompt = next;
                promptCaller = caller;
                continue;
            }
            ResolveInfo target = next.intent.getComponent() == null ? app.getPackageManager().resolveActivity(next.intent, 0) : null;
            Intent intent = target == null ? next.intent : new Intent(next.intent).setClassName(app, target.activityInfo.name);
            ComponentName to = intent.getComponent();
            if (to != null && to.getPackageName().equals(app.getPackageName())) start(intent, next);
            else outsideNote = intent.toString();
            if (next.requestCode >= 0 && (to == null || !to.getClassName().startsWith(app.getPackageName() + "."))) {
                outside = next;
                outsideCaller = caller;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            if (!services.containsKey(name)) services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), service).create());
            services.get(name).get().onStartCommand(service, 0, ++startId);
        }
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> stopped = services.remove(service.getComponent().getClassName());
            if (stopped != null) stopped.destroy();
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) close(c);
        }
        if (position != null && System.currentTimeMillis() - lastFix >= 1000) {
            lastFix = System.currentTimeMillis();
            fix();
        }
        for (View v : views(true)) {
            if (!(v instanceof WebView)) continue;
            WebView view = (WebView) v;
            ShadowWebView web = shadowOf(view);
            List<Object> page = Arrays.asList(web.getLastLoadedUrl(), web.getLastLoadData(), web.getLastLoadDataWithBaseURL());
            if (page.equals(Arrays.asList(null, null, null)) || page.equals(pages.put(view, page))) continue;
            String url = web.getLastLoadedUrl() != null ? web.getLastLoadedUrl() : "about:blank";
            if (web.getWebViewClient() != null) {
                web.getWebViewClient().onPageStarted(view, url, null);
                web.getWebViewClient().onPageFinished(view, url);
            }
            if (web.getWebChromeClient() != null) web.getWebChromeClient().onProgressChanged(view, 100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The id of a resource id name, or the number an id is printed as. */
    private int idOf(String name) {
        if (name.matches("\\d+")) return Integer.parseInt(name);
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    /** The current screen's window, then the dialogs and popups it shows, in the order they were shown. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() == null) return roots;
        roots.add(current().getWindow().getDecorView());
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context c = v.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (v != roots.get(0) && v.getVisibility() == View.VISIBLE && c == current()) roots.add(v);
        }
        return roots;
    }

    /** The views of the screen's windows (only the visible ones, or all). */
    private List<View> views(boolean all) {
        List<View> views = new ArrayList<>();
        for (View root : roots()) collect(root, views, all);
        return views;
    }

    private static void collect(View v, List<View> views, boolean all) {
        if (!all && v.getVisibility() != View.VISIBLE) return;
        views.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), views, all);
    }

    /**
     * A shown view by id name or text, in the window in front (a dialog or popup takes the touches while up),
     * waiting up to 10 s for it as a user would.
     */
    private View find(String key) throws Exception {
        for (int tries = 0; ; tries++) {
            List<View> roots = roots();
            View v = roots.isEmpty() ? null : find(roots.get(roots.size() - 1), key, idOf(key));
            if (v != null) return v;
            if (tries == 50) throw new IllegalArgumentException("no view " + key + " in the window in front");
            settle(0.2);
        }
    }

    /** The first match a finger can reach: one not covered by a later drawn view (e.g. a fragment added over another). */
    private static View find(View v, String key, int id) {
        List<View> views = new ArrayList<>();
        collect(v, views, false);
        View first = null;
        for (int i = 0; i < views.size(); i++) {
            View found = views.get(i);
            if (!((id != 0 && found.getId() == id) || (found instanceof TextView && key.contentEquals(((TextView) found).getText())))) continue;
            if (first == null) first = found;
            if (!covered(found, views.subList(i + 1, views.size()))) return found;
        }
        return first;
    }

    private static boolean covered(View v, List<View> later) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        for (View over : later) {
            boolean inside = false;
            for (View p = over; p != null && !inside; p = p.getParent() instanceof View ? (View) p.getParent() : null) inside = p == v;
            over.getLocationInWindow(at);
            if (!inside && (over.getBackground() != null || over.isClickable())
                    && x >= at[0] && x < at[0] + over.getWidth() && y >= at[1] && y < at[1] + over.getHeight()) return true;
        }
        return false;
    }

    private void print(String after) {
        System.out.println("=== " + after + " -> " + (current() == null ? "(no screen)" : current().getClass().getSimpleName()));
        List<View> roots = roots();
        for (View root : roots) {
            if (root != roots.get(0)) System.out.println("-- window " + root.getClass().getSimpleName());
            List<View> views = new ArrayList<>();
            collect(root, views, false);
            views.forEach(AppRunner::print);
        }
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        if (prompt != null && promptCaller == current()) {
            System.out.println("permission prompt: " + String.join(", ", prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        }
        if (outsideNote != null) System.out.println("outside the app: " + outsideNote);
        outsideNote = null;
        System.out.flush();
    }

    /** Which page of a pager, or tab of a tab bar, is shown. */
    private static String page(View v) {
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            return " page " + (((ViewPager) v).getCurrentItem() + 1) + " of " + ((ViewPager) v).getAdapter().getCount();
        }
        return v instanceof TabLayout ? " tab " + (((TabLayout) v).getSelectedTabPosition() + 1) + " of " + ((TabLayout) v).getTabCount() : "";
    }

    private static void print(View v) {
        String name = "";
        if (v.getId() != View.NO_ID) {
            try {
                name = (v.getId() >>> 24) != 0 ? v.getResources().getResourceEntryName(v.getId()) : String.valueOf(v.getId());
            } catch (RuntimeException e) {
                name = String.valueOf(v.getId());
            }
        }
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        String url = v instanceof WebView ? " " + shadowOf((WebView) v).getLastLoadedUrl() : "";   // the page a WebView shows
        String page = page(v);
        if (!name.isEmpty() || text || !page.isEmpty()) {
            System.out.println(name + " " + v.getClass().getName() + (text ? " \"" + ((TextView) v).getText() + "\"" : "") + page + url);
        }
    }
}
