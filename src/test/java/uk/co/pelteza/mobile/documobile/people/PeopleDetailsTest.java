package uk.co.pelteza.mobile.documobile.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedSystemClock;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.ChargesStatementActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.CustomActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.NotesActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleDetailsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.rent.ViewRentsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog.DialogPeople;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;

/** Person details with the sidebar, notes, charges and statements, custom screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocodingService.class)
public class PeopleDetailsTest {

    private People person;

    @Before
    public void signIn() throws Exception {
        PeopleStandIn.signIn();
        person = PeopleStandIn.person("PER001");
    }

    private PeopleDetailsActivity details() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeopleDetailsActivity.class)
                .putExtra("people", person).putExtra("peopleID", person.ID).putExtra("functionType", 6);
        return Robolectric.buildActivity(PeopleDetailsActivity.class, intent).setup().get();
    }

    /** Opens the sidebar and taps the entry whose tag starts with "identity|". */
    static Intent sidebar(androidx.fragment.app.FragmentActivity activity, String tagPrefix) {
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        PeopleStandIn.until("sidebar", () -> activity.getSupportFragmentManager().getFragments().size() > 0
                && activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1).getView() != null);
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        View box = find(dialog.getView(), tagPrefix);
        assertNotNull("sidebar entry " + tagPrefix, box);
        box.performClick();
        PeopleStandIn.until("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static View find(View view, String tagPrefix) {
        if (view.getTag() != null && view.getTag().toString().startsWith(tagPrefix) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), tagPrefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @Config(shadows = PropertyTest.GeocodingServiceOnAThread.class)
    public void detailsShowThePersonAndTheSidebarOpensTheirNotes() {
        PropertyTest.GeocodingServiceOnAThread.askedOnTheMainThread = null;
        PeopleDetailsActivity activity = details();
        // The person's address, with no stored position, is geocoded off the main thread.
        PeopleStandIn.until("the street view at the found position", () -> {
            activity.findViewById(R.id.img_snapshot).performClick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        assertEquals(51.51, shadowOf(activity).getNextStartedActivity().getDoubleExtra("latitude", 0), 0.0001);
        assertEquals(Boolean.FALSE, PropertyTest.GeocodingServiceOnAThread.askedOnTheMainThread);
        assertEquals("TEN001", ((TextView) activity.findViewById(R.id.txt_tenancy_reference)).getText().toString());
        // the record carries the title, name and address in parts
        assertEquals("Ms Alex Taylor", ((TextView) activity.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("1 High Street, Northtown, NT1 1AA", ((TextView) activity.findViewById(R.id.txt_address)).getText().toString());

        Intent notes = sidebar(activity, "1|");
        assertEquals(NotesActivity.class.getName(), notes.getComponent().getClassName());
        NotesActivity notesActivity = Robolectric.buildActivity(NotesActivity.class, notes).setup().get();
        ListView list = notesActivity.findViewById(android.R.id.list);
        PeopleStandIn.until("notes", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        // Documents opens the tenancy's folder in the housing repository.
        Intent documents = sidebar(activity, "4|");
        assertEquals(BrowseRepositoryGridActivity.class.getName(), documents.getComponent().getClassName());
        assertEquals(5003, documents.getIntExtra("ID", 0));
    }

    @Test
    public void libraryNotesAreKeptWhenANoteHasNoStatus() {
        stubs.server.Store store = uk.co.pelteza.mobile.documobile.testing.StandIn.server().store();
        synchronized (store) {
            com.google.gson.JsonObject note = new com.google.gson.JsonObject();
            note.addProperty("TenancyReference", "TEN002");
            note.addProperty("CreatedDate", "2024-06-01T09:00:00");
            note.addProperty("CreatedUser", "Jo Bloggs");
            note.addProperty("EntryDate", "2024-06-01T09:00:00");
            note.addProperty("EntryText", "Left a card.");
            store.array("notes").add(note);
        }
        // The library (function type 5) stores the notes it receives for this person.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class)
                .putExtra("people", PeopleStandIn.person("PER002")).putExtra("peopleID", 7L).putExtra("functionType", 5);
        NotesActivity notesActivity = Robolectric.buildActivity(NotesActivity.class, intent).setup().get();
        ListView list = notesActivity.findViewById(android.R.id.list);
        PeopleStandIn.until("notes", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    private static int statementsOf(String tenancy) {
        stubs.server.Store store = uk.co.pelteza.mobile.documobile.testing.StandIn.server().store();
        synchronized (store) {
            int n = 0;
            for (com.google.gson.JsonElement e : store.array("statements")) {
                n += e.getAsJsonObject().get("TenancyReference").getAsString().equals(tenancy) ? 1 : 0;
            }
            return n;
        }
    }

    @Test
    public void chargesAreTotalledAndStatementsListed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargesStatementActivity.class)
                .putExtra("people", person).putExtra("peopleID", 0L).putExtra("functionType", 0);
        ChargesStatementActivity activity = Robolectric.buildActivity(ChargesStatementActivity.class, intent).setup().get();
        ListView statements = activity.findViewById(R.id.list_statement);
        int held = statementsOf("TEN001");
        PeopleStandIn.until("statements", () -> statements.getAdapter() != null && statements.getAdapter().getCount() == held);
        String total = ((TextView) activity.findViewById(R.id.txt_total_charges)).getText().toString();
        assertTrue(total, total.contains("101.00"));
        // a phone opens the account details from the link: no unfilled table in place
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.txt_tenant_balance).getParent().getParent()).getVisibility());
    }

    @Test
    public void addingToTheLibraryLeavesTheMainThreadFreeWhileItsCustomScreenIsFetched() {
        RuntimeEnvironment.getApplication().getContentResolver().delete(Base.People.CONTENT_URI, "Reference=?", new String[]{"PER001"});
        PeopleDetailsActivity activity = details();
        File kept = new File(activity.getFilesDir(), "Customs/Tenancy arrears_PER001.xml");
        kept.delete();
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        PeopleStandIn.until("sidebar", () -> activity.getSupportFragmentManager().getFragments().size() > 0
                && activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1).getView() != null);
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        View add = find(dialog.getView(), DialogPeople.ADD_TO_LIBRARY + "|");
        assertNotNull("Add to library", add);
        // Here SystemClock.sleep moves the clock, under this lock, instead of waiting; with the
        // lock held, only a wait on the main thread itself can move the clock during the tap.
        synchronized (ShadowPausedSystemClock.class) {
            long before = SystemClock.uptimeMillis();
            add.performClick();
            assertTrue(SystemClock.uptimeMillis() - before < 1000);
        }
        // the person's custom screen is still fetched and kept
        PeopleStandIn.until("the custom screen kept", kept::exists);
    }

    @Test
    public void aCustomScreenListsTheRowsTheServiceGives() {
        PeopleDetailsActivity activity = details();
        Intent custom = sidebar(activity, "0|Tenancy arrears");
        assertEquals(CustomActivity.class.getName(), custom.getComponent().getClassName());
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, custom).setup().get();
        ListView rows = screen.findViewById(android.R.id.list);
        PeopleStandIn.until("rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);

        // The row's form button fetches the screen's linked form (GetFormsByIDs) and opens it.
        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.btn_view_details).performClick();
        PeopleStandIn.until("form", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("201", String.valueOf(form.getExtras().get("formVersionID")));
        assertEquals("PER001", ((People) form.getSerializableExtra("people")).Reference);
    }

    @Test
    public void theSidebarStillOpensTheRentAccountAfterTheScreenTurns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeopleDetailsActivity.class)
                .putExtra("people", person).putExtra("peopleID", person.ID).putExtra("functionType", 6);
        ActivityController<PeopleDetailsActivity> screen = Robolectric.buildActivity(PeopleDetailsActivity.class, intent).setup();
        screen.get().onOptionsItemSelected(new RoboMenuItem(1));
        PeopleStandIn.until("sidebar", () -> screen.get().getSupportFragmentManager().findFragmentByTag("dialogPeople").getView() != null);
        screen.recreate();
        PeopleDetailsActivity activity = screen.get();
        PeopleStandIn.until("sidebar after the turn", () -> activity.getSupportFragmentManager().findFragmentByTag("dialogPeople").getView() != null);
        find(activity.getSupportFragmentManager().findFragmentByTag("dialogPeople").getView(), "12|").performClick();
        PeopleStandIn.until("rent account", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ViewRentsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
