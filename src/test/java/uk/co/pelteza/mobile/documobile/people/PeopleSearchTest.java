package uk.co.pelteza.mobile.documobile.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.widget.ListView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleDetailsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;

/** Searching people online, by the current location and in the library. */
@RunWith(RobolectricTestRunner.class)
public class PeopleSearchTest {

    @Before
    public void signIn() throws Exception {
        PeopleStandIn.signIn();
    }

    private static PeopleSearchActivity open(int functionType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeopleSearchActivity.class)
                .putExtra("functionType", functionType);
        return Robolectric.buildActivity(PeopleSearchActivity.class, intent).setup().get();
    }

    private static ListView results(PeopleSearchActivity activity, int count) {
        ListView list = activity.findViewById(R.id.people_search_list);
        PeopleStandIn.until(count + " results", () -> list.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void searchOnlineFindsThePersonAndOpensTheirDetails() {
        PeopleSearchActivity activity = open(6);
        ((UICustomSearchView) activity.findViewById(R.id.search_view)).setQuery("Taylor", true);
        ListView list = results(activity, 1);
        assertEquals("PER001", ((People) list.getAdapter().getItem(0)).Reference);

        list.getAdapter().getView(0, null, list).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeopleDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Alex", ((People) next.getSerializableExtra("people")).Forenames);
    }

    @Test
    @Config(shadows = GeocodingService.class)
    public void theCurrentLocationIsLookedUpAndSearchedFor() {
        LocationManager locationManager = PeopleStandIn.gps();
        PeopleSearchActivity activity = open(6);
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        PeopleStandIn.handInFixes(locationManager);
        ListView list = results(activity, 1);
        assertEquals("PER001", ((People) list.getAdapter().getItem(0)).Reference);
    }

    @Test
    public void peopleSavedToTheLibraryAreListedAndFilteredThere() {
        PeopleSearchActivity search = open(6);
        ((UICustomSearchView) search.findViewById(R.id.search_view)).setQuery("Northtown", true);
        results(search, 2);
        search.findViewById(R.id.btn_select_all).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        search.findViewById(R.id.btn_save).performClick();
        String saved = String.format(search.getString(R.string.msg_number_people_to_library), 2);
        PeopleStandIn.until("saved", () -> ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog
                && saved.equals(((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));

        PeopleSearchActivity library = open(5);
        results(library, 2);
        library.onQueryTextChange("morgan");
        results(library, 1);
        library.onQueryTextChange("");
        ListView list = results(library, 2);

        // A long press deletes a person from the library, and the list loses them at once.
        list.getAdapter().getView(0, null, list).performLongClick();
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        results(library, 1);
    }

    @Test
    public void anOnlineSearchNeedsThreeCharacters() {
        PeopleSearchActivity activity = open(6);
        for (String query : new String[]{"", "Ta"}) {
            ShadowToast.reset();
            ((UICustomSearchView) activity.findViewById(R.id.search_view)).setQuery(query, true);
            activity.onQueryTextSubmit(query);
            assertEquals(activity.getString(R.string.lbl_min_three_characters), ShadowToast.getTextOfLatestToast());
        }
        ListView list = activity.findViewById(R.id.people_search_list);
        assertEquals(0, list.getAdapter().getCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
