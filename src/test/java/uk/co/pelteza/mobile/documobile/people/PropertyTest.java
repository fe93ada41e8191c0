package uk.co.pelteza.mobile.documobile.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.CustomActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.ComponentsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertiesActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertyDetailsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.StreetViewPanActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryGridActivity;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;

/** Searching properties (online, by location, library, block), property details with the sidebar (documents, Wisdom documents, custom screens) and street view, components. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocodingService.class)
public class PropertyTest {

    @Before
    public void signIn() throws Exception {
        PeopleStandIn.signIn();
    }

    private static PropertyDetailsActivity details(Property property) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyDetailsActivity.class)
                .putExtra("property", property).putExtra("propertyID", 0L).putExtra("functionType", 11);
        PropertyDetailsActivity activity = Robolectric.buildActivity(PropertyDetailsActivity.class, intent).setup().get();
        PeopleStandIn.until("details", () -> ((TextView) activity.findViewById(R.id.txt_bedrooms)).getText().length() > 0);
        return activity;
    }

    @Test
    public void aSearchFindsThePropertyAndOpensItsDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertiesActivity.class).putExtra("functionType", 11);
        PropertiesActivity activity = Robolectric.buildActivity(PropertiesActivity.class, intent).setup().get();
        ((UICustomSearchView) activity.findViewById(R.id.search_view)).setQuery("High Street", true);
        ListView list = activity.findViewById(R.id.prop_search_list);
        PeopleStandIn.until("results", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PropertyDetailsActivity.class.getName(), next.getComponent().getClassName());
        Property property = (Property) next.getSerializableExtra("property");
        assertEquals("PROP001", property.PlaceRef);

        PropertyDetailsActivity details = details(property);
        assertEquals("3", ((TextView) details.findViewById(R.id.txt_bedrooms)).getText().toString());
        details.findViewById(R.id.img_snapshot).performClick();
        Intent street = shadowOf(details).getNextStartedActivity();
        assertEquals(StreetViewPanActivity.class.getName(), street.getComponent().getClassName());
        assertEquals(51.51, street.getDoubleExtra("latitude", 0), 0.0001);
        Robolectric.buildActivity(StreetViewPanActivity.class, street).setup();
    }

    @Test
    public void theSidebarListsComponentsAndThePeopleLivingThere() {
        PropertyDetailsActivity details = details(PeopleStandIn.property("PROP001"));
        Intent components = PeopleDetailsTest.sidebar(details, "1|");
        assertEquals(ComponentsActivity.class.getName(), components.getComponent().getClassName());
        ComponentsActivity list = Robolectric.buildActivity(ComponentsActivity.class, components).setup().get();
        assertEquals(1, ((ListView) list.findViewById(R.id.components_list)).getAdapter().getCount());

        Intent people = PeopleDetailsTest.sidebar(details, "2|");
        assertEquals(PeopleSearchActivity.class.getName(), people.getComponent().getClassName());
        assertEquals(12, people.getIntExtra("functionType", 0));
        ArrayList<?> found = (ArrayList<?>) people.getSerializableExtra("list");
        assertEquals("PER001", ((People) found.get(0)).Reference);
        PeopleSearchActivity search = Robolectric.buildActivity(PeopleSearchActivity.class, people).setup().get();
        assertEquals(1, ((ListView) search.findViewById(R.id.people_search_list)).getAdapter().getCount());
    }

    @Test
    public void theCurrentLocationIsSearchedForAndAPropertyKeptInTheLibrary() {
        LocationManager locationManager = PeopleStandIn.gps();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertiesActivity.class).putExtra("functionType", 11);
        PropertiesActivity search = Robolectric.buildActivity(PropertiesActivity.class, intent).setup().get();
        search.onOptionsItemSelected(new RoboMenuItem(1));
        PeopleStandIn.handInFixes(locationManager);
        ListView found = search.findViewById(R.id.prop_search_list);
        PeopleStandIn.until("results", () -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        assertEquals("PROP001", ((Property) found.getAdapter().getItem(0)).PlaceRef);

        PropertyDetailsActivity details = details(PeopleStandIn.property("PROP001"));
        details.onOptionsItemSelected(new RoboMenuItem(1));
        PeopleStandIn.until("sidebar", () -> !details.getSupportFragmentManager().getFragments().isEmpty()
                && details.getSupportFragmentManager().getFragments().get(0).getView() != null);
        PeopleDetailsTest.find(details.getSupportFragmentManager().getFragments().get(0).getView(), "6|").performClick();
        String saved = details.getString(R.string.msg_property_to_library);
        PeopleStandIn.until("saved", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && saved.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));

        Intent library = new Intent(RuntimeEnvironment.getApplication(), PropertiesActivity.class).putExtra("functionType", 21);
        PropertiesActivity stored = Robolectric.buildActivity(PropertiesActivity.class, library).setup().get();
        ListView list = stored.findViewById(R.id.prop_search_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("PROP001", ((Property) list.getAdapter().getItem(0)).PlaceRef);
    }

    @Test
    public void thePropertysChecksAndDocumentFoldersOpenFromTheSidebar() {
        PropertyDetailsActivity details = details(PeopleStandIn.property("PROP001"));
        Intent checks = PeopleDetailsTest.sidebar(details, "0|Property checks");
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, checks).setup().get();
        ListView rows = screen.findViewById(android.R.id.list);
        PeopleStandIn.until("rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);

        // The block has no checks at the service: an empty list, no error.
        Intent none = new Intent(checks).putExtra("data", PeopleStandIn.property("BLK001"));
        CustomActivity empty = Robolectric.buildActivity(CustomActivity.class, none).setup().get();
        ListView noRows = empty.findViewById(android.R.id.list);
        PeopleStandIn.until("no rows", () -> noRows.getAdapter() != null && noRows.getAdapter().getCount() == 0);

        Intent documents = PeopleDetailsTest.sidebar(details, "4|");
        assertEquals(BrowseRepositoryGridActivity.class.getName(), documents.getComponent().getClassName());
        assertEquals(5005, documents.getIntExtra("ID", 0));

        Intent wisdom = PeopleDetailsTest.sidebar(details, "9|");
        assertEquals(BrowseRepositoryGridActivity.class.getName(), wisdom.getComponent().getClassName());
        assertEquals("WF1", wisdom.getStringExtra("ItemId"));
        assertEquals(20, wisdom.getIntExtra("functionType", 0));
    }

    /** The geocoding service, noting whether it was asked on the main thread. */
    @Implements(Geocoder.class)
    public static class GeocodingServiceOnAThread extends GeocodingService {
        static Boolean askedOnTheMainThread;

        @Implementation
        @Override
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            askedOnTheMainThread = Looper.myLooper() == Looper.getMainLooper();
            return super.getFromLocationName(locationName, maxResults);
        }
    }

    @Test
    @Config(shadows = GeocodingServiceOnAThread.class)
    public void aPropertyWithoutCoordinatesIsGeocodedOffTheMainThread() {
        GeocodingServiceOnAThread.askedOnTheMainThread = null;
        PropertyDetailsActivity details = details(PeopleStandIn.property("PROP002"));
        PeopleStandIn.until("the street view at the found position", () -> {
            details.findViewById(R.id.img_snapshot).performClick();
            return shadowOf(details).peekNextStartedActivity() != null;
        });
        assertEquals(51.51, shadowOf(details).getNextStartedActivity().getDoubleExtra("latitude", 0), 0.0001);
        assertEquals(Boolean.FALSE, GeocodingServiceOnAThread.askedOnTheMainThread);
    }

    @Test
    public void aFlatInABlockListsTheBlocksProperties() {
        PropertyDetailsActivity details = details(PeopleStandIn.property("PROP002"));
        Intent block = PeopleDetailsTest.sidebar(details, "3|");
        assertEquals(PropertiesActivity.class.getName(), block.getComponent().getClassName());
        assertEquals(13, block.getIntExtra("functionType", 0));
        PropertiesActivity list = Robolectric.buildActivity(PropertiesActivity.class, block).setup().get();
        assertEquals(2, ((ListView) list.findViewById(R.id.prop_search_list)).getAdapter().getCount());
    }

    @Test
    public void theSidebarStillListsTheComponentsAfterTheScreenTurns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyDetailsActivity.class)
                .putExtra("property", PeopleStandIn.property("PROP001")).putExtra("propertyID", 0L).putExtra("functionType", 11);
        ActivityController<PropertyDetailsActivity> screen = Robolectric.buildActivity(PropertyDetailsActivity.class, intent).setup();
        PeopleStandIn.until("details", () -> ((TextView) screen.get().findViewById(R.id.txt_bedrooms)).getText().length() > 0);
        screen.get().onOptionsItemSelected(new RoboMenuItem(1));
        PeopleStandIn.until("sidebar", () -> screen.get().getSupportFragmentManager().findFragmentByTag("dialogProperty").getView() != null);
        screen.recreate();
        PropertyDetailsActivity activity = screen.get();
        PeopleStandIn.until("sidebar after the turn", () -> activity.getSupportFragmentManager().findFragmentByTag("dialogProperty").getView() != null);
        PeopleDetailsTest.find(activity.getSupportFragmentManager().findFragmentByTag("dialogProperty").getView(), "1|").performClick();
        PeopleStandIn.until("components", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ComponentsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
