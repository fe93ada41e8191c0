package uk.co.pelteza.mobile.documobile.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.upload.UploadActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.MapDialogActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CasesActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertiesActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormsListActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.ProminentDisclosureDialogFragment;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Home after a sign-in asks for the app's permissions, discloses its use of location before
 * asking for it (then for background location), reads the service config (saved, branding applied) and
 * builds its grid from it, with the service's custom logo and background; the grid's dialogs (tasks, library, search, browse, tools) open their screens;
 * the User dialog shows on its map where the user is.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Lets the calls this test's screens started come back within it, not in the next test. */
    @After
    public void letBackgroundWorkLand() {
        Screens.settle(30);
    }

    /** The tags of the grid's tiles, as shown. */
    private static List<String> tiles(HomeActivity home) {
        RecyclerView grid = home.findViewById(R.id.rvMenus);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 8000);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            tags.add(String.valueOf(grid.getChildAt(i).getTag()));
        }
        return tags;
    }

    private static void tap(HomeActivity home, String tag) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // past the double-tap guard
        tiles(home);
        RecyclerView grid = home.findViewById(R.id.rvMenus);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (tag.equals(grid.getChildAt(i).getTag())) {
                home.onItemClick(grid.getChildAt(i), i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tile " + tag);
    }

    /** Home as a sign-in leaves it, the unlock choice made and the permission chain answered. */
    static ActivityController<HomeActivity> home(boolean allowLocation) {
        StandIn.signIn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.negative(Screens.dialogWith("How would you like to unlock the app?"));
        Screens.answerPermissions(home, true);
        ProminentDisclosureDialogFragment disclosure = Screens.fragment(home.get(), ProminentDisclosureDialogFragment.class);
        if (allowLocation) {
            disclosure.getView().findViewById(R.id.txt_accept).performClick();
            Screens.answerPermissions(home, true);
            // From Android 11 background location is asked for on its own, after its own explanation.
            Screens.positive(Screens.dialogWith(Screens.string(R.string.msg_background_location_disclouser)));
            Screens.answerPermissions(home, true);
        } else {
            disclosure.getView().findViewById(R.id.txt_deny).performClick();
        }
        Screens.until("the grid built from the service config", () -> tiles(home.get()).contains("TASK"));
        return home;
    }

    @Test
    public void permissionsAndTheLocationDisclosureComeFirstThenTheGridFollowsTheServiceConfig() {
        ActivityController<HomeActivity> home = home(true);
        assertEquals(PackageManager.PERMISSION_GRANTED, RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        List<String> tiles = tiles(home.get());
        // The fixed tiles, then those the config turns on (agile tasks, cases, meetings; DMS; links).
        assertTrue(tiles.toString(), tiles.containsAll(java.util.Arrays.asList("LIB", "SEARCH", "DOWNLOAD", "UPLOAD", "FAV", "NEWS", "TASK", "BROWSE", "TOOLS")));
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "ServiceConfig.txt").exists());
        assertEquals("GB", CastletonApplication.getInstance().getConfig().countryCode);
        assertEquals("#1F5F8B", CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingColour().toUpperCase());
        assertTrue(PrefsHelper.isDatasetDataLoaded());
    }

    @Test
    public void theServicesCustomLogoAndBackgroundAreFetchedAndApplied() {
        stubs.server.Store store = StandIn.server().store();
        com.google.gson.JsonObject data = store.data();
        String config;
        synchronized (store.lock()) {
            config = data.get("serviceConfig").getAsString();
            data.addProperty("serviceConfig", config.replace("hasCustomLogo=\"false\" hasBackgroundImage=\"false\"",
                    "hasCustomLogo=\"true\" hasBackgroundImage=\"true\""));
            data.addProperty("customLogoFile", "files/meter-reading.jpg");
            data.addProperty("backgroundImageFile", "files/meter-reading.jpg");
        }
        try {
            home(false);
            Screens.until("the logo and background saved", () -> !PrefsHelper.getCustomBrandingLogoPath().isEmpty()
                    && !PrefsHelper.getCustomBrandingBackgroundPath().isEmpty());
            File logo = new File(PrefsHelper.getCustomBrandingLogoPath());
            assertEquals(new File(StandIn.server().store().seedFolder().toFile(), "files/meter-reading.jpg").length(), logo.length());
            assertTrue(new File(PrefsHelper.getCustomBrandingBackgroundPath()).exists());
        } finally {
            synchronized (store.lock()) {
                data.addProperty("serviceConfig", config);
                data.remove("customLogoFile");
                data.remove("backgroundImageFile");
            }
        }
    }

    @Test
    public void theGridsDialogsOpenTheirScreens() {
        HomeActivity home = home(false).get();

        tap(home, "TASK");
        DialogFragment tasks = (DialogFragment) home.getFragmentManager().findFragmentByTag("dialogTasks");
        assertNotNull(tasks);
        tasks.getView().findViewById(R.id.cases).performClick();
        Screens.started(CasesActivity.class);

        tap(home, "LIB");
        clickText(home.getFragmentManager().findFragmentByTag("dialogBrowse").getView(), Screens.string(R.string.lbl_forms));
        Screens.started(FormsListActivity.class);

        tap(home, "SEARCH");
        clickText(home.getFragmentManager().findFragmentByTag("dialogSearch").getView(), Screens.string(R.string.lbl_property));
        Screens.started(PropertiesActivity.class);
        tap(home, "SEARCH");
        clickText(home.getFragmentManager().findFragmentByTag("dialogSearch").getView(), Screens.string(R.string.lbl_colleagues));
        Screens.started(uk.co.pelteza.mobile.documobile.ui.activities.colleagues.ColleaguesActivity.class);

        tap(home, "BROWSE");
        home.getFragmentManager().findFragmentByTag("dialogBrowse").getView().findViewById(R.id.browse_repository).performClick();
        Screens.started(BrowseRepositoryActivity.class);

        tap(home, "TOOLS");
        home.getFragmentManager().findFragmentByTag("dialogTools").getView().findViewById(R.id.links).performClick();
        Screens.started(uk.co.pelteza.mobile.documobile.ui.activities.LinkDetailsActivity.class);

        // The upload button opens the upload screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // past the double-tap guard
        Screens.click(home, R.id.fabbutton);
        Intent upload = Screens.started(UploadActivity.class);
        assertTrue(Robolectric.buildActivity(UploadActivity.class, upload).setup().get().findViewById(R.id.option_capture_photo).isShown());

        // More → Recent changes shows the version's notes
        shadowOf(home).clickMenuItem(R.id.action_more);
        android.widget.ListView more = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        more.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog notes = ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("changelog")).getDialog();
        assertTrue(((TextView) notes.findViewById(android.R.id.message)).getText().length() > 0);
    }

    /** The User menu item: once the address lookup has ended, here before the map is ready (as offline), the user's position. */
    @Test
    public void theUserDialogShowsWhereTheUserIs() {
        HomeActivity home = home(false).get();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);   // the lookup ends before the map calls back
        home.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(2));
        TextView position = Screens.fragment(home, MapDialogActivity.class).getView().findViewById(R.id.txt_lat_long);
        ShadowPausedAsyncTask.overrideExecutor(null);
        Screens.until("the address lookup", () -> position.getText().length() > 0);
        assertEquals("Lat: 51.5072 | Long: -0.1276", position.getText().toString());
    }

    /** Clicks the entry showing that text (the text itself, or the first clickable around it). */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no entry " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
