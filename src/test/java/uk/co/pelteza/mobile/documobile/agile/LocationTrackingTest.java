package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocationUpdatesService;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.JobDetailActivity;

/**
 * En route on a job that asks for tracking starts LocationUpdatesService, which posts each
 * location fix to the job's endpoint with the job's key. The fix is handed in as Google Play
 * services' fused location provider delivers it, to the service's LocationCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackingTest {

    private ServiceController<LocationUpdatesService> service;

    @Before
    public void signIn() {
        AgileStandIn.signInWithConfig();
        AgileStandIn.maintainOperative();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stop() {
        AgileStandIn.settle();
        if (service != null) {
            service.get().removeLocationUpdates();
            service.destroy();
        }
        AgileStandIn.restoreJobs();
        AgileStandIn.signInWithConfig();
    }

    @Test
    public void enRouteStartsTrackingAndAFixIsPostedToTheJobsEndpoint() throws Exception {
        JobDetailActivity d = Robolectric.buildActivity(JobDetailActivity.class, JobDetailTest.openJob()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.btn_enroute).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment eta = (DialogFragment) d.getSupportFragmentManager().findFragmentByTag("etaDialog");
        eta.getDialog().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(LocationUpdatesService.class.getName(), started.getComponent().getClassName());
        assertEquals(StandIn.server().rootUrl() + "/pda_offline_rest/api/location", started.getStringExtra("LOCATION_END_POINT_URL"));
        assertEquals(60000, started.getIntExtra("interval", 0));

        service = Robolectric.buildService(LocationUpdatesService.class, started).create().startCommand(0, 1);

        // the device's fix, as the fused location provider hands it to the service
        Location fix = new Location("fused");
        fix.setLatitude(51.5101);
        fix.setLongitude(-0.1202);
        Field callback = LocationUpdatesService.class.getDeclaredField("mLocationCallback");
        callback.setAccessible(true);
        ((LocationCallback) callback.get(service.get())).onLocationResult(LocationResult.create(Collections.singletonList(fix)));

        JsonArray fixes = StandIn.server().store().array("maintainLocations");
        int before = 0;
        AgileStandIn.waitFor("the posted fix", () -> {
            synchronized (StandIn.server().store()) {
                return fixes.size() > before;
            }
        });
        JsonObject posted = fixes.get(fixes.size() - 1).getAsJsonObject();
        assertEquals(51.5101, posted.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-6);
        assertEquals(-0.1202, posted.getAsJsonObject("location").get("longitude").getAsDouble(), 1e-6);
    }
}
