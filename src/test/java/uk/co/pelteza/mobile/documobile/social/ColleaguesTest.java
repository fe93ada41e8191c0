package uk.co.pelteza.mobile.documobile.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.os.Parcel;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.StaffMember;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.colleagues.Colleagues2Activity;
import uk.co.pelteza.mobile.documobile.ui.activities.colleagues.ColleaguesActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.colleagues.MapFragmentView;

/** Colleagues' locations on a map with a list (GetStaffMembers; the map is Google's renderer). */
@RunWith(RobolectricTestRunner.class)
public class ColleaguesTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    @Test
    public void colleaguesAreListedByFirstNameAndMarkedOnTheMap() throws Exception {
        ColleaguesActivity activity = Robolectric.buildActivity(ColleaguesActivity.class).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        Screens.until("colleagues", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // the service's active staff (the disabled one is left out), sorted by first name
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Jo", ((StaffMember) list.getAdapter().getItem(0)).Firstname);
        assertEquals("51.5072", ((StaffMember) list.getAdapter().getItem(0)).Latitude);
        assertEquals("Sam", ((StaffMember) list.getAdapter().getItem(1)).Firstname);
        Screens.tapRow(list, 0);
    }

    @Test
    public void colleaguesListOpensTheMapAtTheTappedColleague() throws Exception {
        Colleagues2Activity activity = Screens.open(Colleagues2Activity.class, null);
        ListView list = activity.findViewById(android.R.id.list);
        Screens.until("colleagues", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("Jo", ((StaffMember) list.getAdapter().getItem(0)).Firstname);
        Screens.tapRow(list, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof MapFragmentView);
        assertEquals(51.5072, shown.getArguments().getDouble("latitude"), 1e-9);
        assertEquals(-0.1276, shown.getArguments().getDouble("longitude"), 1e-9);
        // The map's arguments, the colleagues with their devices among them, are parcelled with the
        // screen's saved state when the app goes to the background.
        Parcel saved = Parcel.obtain();
        shown.getArguments().writeToParcel(saved, 0);
        saved.recycle();
    }
}
