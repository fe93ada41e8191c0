package uk.co.pelteza.mobile.documobile.people;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Date;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.simpleframework.xml.core.Persister;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.presenter.CustomScreensPresenter;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/** For the people tests: the signed-in state with the service's config, records as the app fetches them, bounded waits. */
final class PeopleStandIn {
    private PeopleStandIn() {
    }

    /**
     * StandIn.signIn() plus the service configuration, read as the app reads it after fetching it at sign-in, and the
     * service's custom screens, stored as Home stores them.
     */
    static void signIn() throws Exception {
        StandIn.signIn();
        String xml = StandIn.server().store().data().get("serviceConfig").getAsString();
        Config config = new Persister().read(Config.class, xml, false);
        CastletonApplication.getInstance().setConfig(config);
        Context context = RuntimeEnvironment.getApplication();
        String imei = Utils.getUniquePsuedoID(context);
        String hash = Utils.getHash(imei, Utils.getDateTime(new Date(), 2), PrefsHelper.getAccessToken());
        new CustomScreensPresenter(null).insertCustomScreensData(ServiceAPI.getServiceAPIClient(context, PrefsHelper.getAccessToken(),
                Utils.getDateTime(new Date(), 3)).getCustomScreens(imei, Utils.getDateTime(new Date(), 0), hash).toBlocking().first());
    }

    /** The person with that reference, as the app's SearchPerson call returns it. */
    static People person(String reference) {
        Context context = RuntimeEnvironment.getApplication();
        String imei = Utils.getUniquePsuedoID(context);
        String hash = Utils.getHash(imei, Utils.getDateTime(new Date(), 2), reference, PrefsHelper.getAccessToken());
        return ServiceAPI.getServiceAPIClient(context, hash, Utils.getDateTime(new Date(), 3))
                .searchPerson(imei, Utils.getDateTime(new Date(), 0), hash, reference).toBlocking().first().getPeopleList().get(0);
    }

    /** The property with that place reference, as the app's SearchProperty call returns it. */
    static Property property(String placeRef) {
        Context context = RuntimeEnvironment.getApplication();
        String imei = Utils.getUniquePsuedoID(context);
        String hash = Utils.getHash(imei, Utils.getDateTime(new Date(), 2), placeRef, PrefsHelper.getAccessToken());
        return ServiceAPI.getServiceAPIClient(context, hash, Utils.getDateTime(new Date(), 3))
                .searchProperty(imei, Utils.getDateTime(new Date(), 0), hash, placeRef).toBlocking().first().getProperties().get(0);
    }

    /** The device's GPS, switched on with the app allowed to use it. */
    static LocationManager gps() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return locationManager;
    }

    /** The GPS hands in fixes at 1 High Street: a rough one, a better one, then one no better, which ends a search. */
    static void handInFixes(LocationManager locationManager) {
        for (float accuracy : new float[]{50, 20, 25}) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(51.51);
            fix.setLongitude(-0.12);
            fix.setAccuracy(accuracy);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locationManager).simulateLocation(fix);
        }
    }

    /** Runs the main looper until the condition holds, for at most 30 s; fails otherwise. */
    static void until(String what, Callable<Boolean> condition) {
        StandIn.until(what, condition);
    }
}
