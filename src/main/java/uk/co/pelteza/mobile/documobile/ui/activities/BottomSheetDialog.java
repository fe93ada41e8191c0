/*
 * A bottom sheet that shows a Google map centred on one point given as latitude and longitude
 * strings. onCreateView hosts a SupportMapFragment in the child fragment manager under the tag
 * "mapFragment", reusing one already there, then initMap requests the map asynchronously. When the
 * map is ready, a marker is placed at the point, the camera moves to it with a tilt and bearing,
 * and the user's location layer is turned on if a location permission has been granted. The
 * coordinates live in both fields and the arguments Bundle so a re-created sheet still has them.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import uk.co.pelteza.mobile.documobile.R;

/**
 * Bottom map sheet
 */
public class BottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Null until the map callback runs; a non-null value stops initMap from asking for the map
     * again.
     */
    private GoogleMap googleMap;
    SupportMapFragment mapFragment;

    /**
     * Longitude is held in "lang"; both strings are parsed as doubles only when the marker is
     * added.
     */
    String lat, lang;

    /**
     * Coordinates arrive as strings; an empty lat later means no marker is drawn. They are also
     * kept in the arguments Bundle, so that a sheet the system re-creates takes them back in
     * onCreate.
     */
    public BottomSheetDialog(String lat, String lang) {

        this.lat = lat;
        this.lang = lang;
        Bundle args = new Bundle();
        args.putString("lat", lat);
        args.putString("lang", lang);
        setArguments(args);

    }

    /**
     * Used by the system to re-create the sheet, which then has only its arguments.
     */
    public BottomSheetDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the two-argument constructor sets the fields, so after a system re-creation they
        // are null and are read back from the arguments.
        if (lat == null && getArguments() != null) {
            lat = getArguments().getString("lat");
            lang = getArguments().getString("lang");
        }
    }

    /**
     * This function creates a template layout and adds map fragment to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container != null) {
            container.removeAllViews();
        }
        View view = inflater.inflate(R.layout.layout_job_map_sheet, container, false);
        FragmentManager fm = getChildFragmentManager();
        // Looking up the tag first means a map fragment restored by the child fragment manager is
        // reused instead of a second one being added.
        mapFragment = (SupportMapFragment) fm.findFragmentByTag(
                "mapFragment");
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.map_container, mapFragment, "mapFragment");
            ft.commit();
            // Runs the add at once so the map fragment is attached before initMap calls
            // getMapAsync on it.
            fm.executePendingTransactions();
        }

        initMap();

        return view;
    }

    /**
     * Initial map
     */
    private void initMap() {
        if (googleMap == null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    BottomSheetDialog.this.googleMap = googleMap;
                    // The job's marker needs no permission; only the user's own location does.
                    addJobMarkerToMap();
                    //check if app has permissions
                    if ((ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) &&
                            (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED)) {
                        // Returns only when both fine and coarse location are denied, so either
                        // one is enough; setMyLocationEnabled needs one of them granted.
                        return;
                    }
                    googleMap.setMyLocationEnabled(true);
                }
            });
        }

    }

    /**
     * Add job marker on to the map
     */
    private void addJobMarkerToMap() {
        LatLng markerLatLng;

        // A null or empty lat skips both the marker and the camera move; lang is not checked, so a
        // lat with an unparseable lang makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(lat)) {
            markerLatLng = coordinateForMarker(new LatLng(Double.valueOf(lat), Double.valueOf(lang)));
            MarkerOptions bluetoothMarkerOptions = new MarkerOptions()
                    .position(markerLatLng);
            googleMap.addMarker(bluetoothMarkerOptions);
            // The camera is aimed at the marker with zoom 15.5, bearing 300 degrees and tilt 50
            // degrees.
            CameraPosition cp = new CameraPosition.Builder()
                    .target(markerLatLng)
                    .zoom(15.5f)
                    .bearing(300f)
                    .tilt(50f)
                    .build();

            // moveCamera jumps straight to the position without animating.
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
        }
    }

    /**
     * Returns a new LatLng with the same latitude and longitude as the input.
     */
    private LatLng coordinateForMarker(final LatLng input) {
        Double[] randomMove = {input.latitude, input.longitude};
        final LatLng bounceLatLng = new LatLng(randomMove[0], randomMove[1]);
        return bounceLatLng;
    }

}
