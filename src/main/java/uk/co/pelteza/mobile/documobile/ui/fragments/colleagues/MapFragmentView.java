/*
 * Shows colleagues as map markers and centres the camera on a given point. Everything happens in
 * the map-ready callback. It reads the "items" list and the "latitude" and "longitude" doubles
 * from the fragment arguments, so these must be set before the fragment is shown. A
 * location-change listener is registered on the map, but all it does is clear a flag.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.colleagues;

import android.app.Fragment;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.StaffMember;

/**
 * Colleagues map view
 */
public class MapFragmentView extends Fragment implements GoogleMap.OnMyLocationChangeListener {

    /**
     * Reused for each colleague in turn; after the loop it holds the last marker added.
     */
    private MarkerOptions marker;
    private GoogleMap googleMap;
    private CameraPosition cameraPosition;
    private double latitude, longitude;
    /**
     * Starts true and turns false on the first location update; nothing sets it back.
     */
    private boolean runningLocationService = true;

    /** Colleagues **/
    private ArrayList<StaffMember> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup  container, Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.colleagues_mapview, container, false);

        /** FIND MAPFRAGMENT **/
        MapFragment mapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The layout must hold a MapFragment with the id map among this fragment's child
        // fragments; the callback runs later, once the map is ready.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                if (googleMap != null) {
                    googleMap.setOnMyLocationChangeListener(MapFragmentView.this);
                    // This is an unchecked cast of the serialized list; if the "items" key is
                    // missing, items is null.
                    items = (ArrayList) getArguments().getSerializable("items");

                    for (StaffMember item : items) {
                        // An empty coordinate string puts the marker at 0, while non-numeric text
                        // makes Double.valueOf throw NumberFormatException.
                        double latitude = item.Latitude.isEmpty()    ? 0 : Double.valueOf(item.Latitude);
                        double longitude       = item.Longitude.isEmpty()  ? 0 : Double.valueOf(item.Longitude);
                        marker = new MarkerOptions().position(new LatLng(latitude, longitude));
                        marker.title(item.Firstname + " " + item.Surname);
                        // The snippet joins the email address and the last update text with a
                        // vertical bar.
                        marker.snippet(item.EmailAddress + " | " + item.Updated);
                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.green_marker));
                        googleMap.addMarker(marker);
                    }
                }

                /** SET POSITION OF MAP VIEW **/
                // LATITUDE //
                latitude = getArguments().getDouble("latitude");
                // LONGITUDE //
                longitude = getArguments().getDouble("longitude");
                // getDouble returns 0.0 when a key is missing, so missing coordinates centre the
                // camera on latitude 0, longitude 0 at zoom 15.
                cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(15).build(); /** ZOOM LEVEL **/

                /** ANIMATE CAMERA **/
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        });

        /** RETURN VIEW **/
        return view;
    }

    /**
     * LOCATION CHANGE LISTENER
     */
    @Override
    public void onMyLocationChange(Location location) {
        // The flag is only ever switched off; later updates leave it false.
        if (runningLocationService) runningLocationService = false;
    }
}
