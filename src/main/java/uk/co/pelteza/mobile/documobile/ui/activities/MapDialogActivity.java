/*
 * Shows a dialog with a user's name, email address, street address and coordinates, and a map
 * centred on that position. The coordinates start from the stored user details. onCreateView
 * starts a reverse-geocoding lookup at once and asks for the map. When the map is ready and
 * location is allowed, the first location fix replaces the coordinates, adds a marker and runs the
 * lookup again. latitude and longitude are shared by the location callback, the background lookup
 * and onPostExecute, which reads them when it fills the text views and moves the camera.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.app.Fragment;
import android.content.Context;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.User.UserDetailsResponse;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class MapDialogActivity extends DialogFragment implements GoogleMap.OnMyLocationChangeListener {

    /**
     * Stays null until onMapReady runs, so each use of it checks for null or runs after that
     * callback.
     */
    private GoogleMap googleMap;
    /**
     * 0.0 means no position is known; onMyLocationChange tests latitude against 0 before it starts
     * a lookup.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private MarkerOptions marker;
    private UICustomTextView txt_name;
    private UserDetailsResponse userDetails = null;
    /**
     * Cleared after the first location fix, so only that fix adds a marker and starts a lookup.
     */
    private boolean runningLocationService = true;
    private AsyncTask<Void, String, String> mGeocodingTask;

    /**
     * The no-argument constructor leaves userDetails null, so it must be restored in onCreate from
     * the bundle that onSaveInstanceState wrote.
     */
    public MapDialogActivity(UserDetailsResponse details) {
        userDetails = details;
    }

    public MapDialogActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation there is no bundle, and the value from the constructor is kept.
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable("userDetails") != null) {
                userDetails = (UserDetailsResponse) savedInstanceState.getSerializable("userDetails");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the host activity, not rootView; the views of this dialog are looked up with
        // findViewById below.
        ButterKnife.bind(getActivity());
        View rootView = inflater.inflate(R.layout.user_details_dialog, null);

        txt_name = (UICustomTextView) rootView.findViewById(R.id.txt_name);

        // Back presses and touches outside the dialog do not close it, so ic_close is the only way
        // to dismiss it.
        setCancelable(false);

        ImageView ic_close = (ImageView) rootView.findViewById(R.id.ic_close);
        ic_close.setColorFilter(Shared.returnBrandColor(getContext()), PorterDuff.Mode.MULTIPLY);
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapDialogActivity.this.dismiss();
            }
        });

        // Both strings must be non-null and non-empty, or the position stays at 0.0, 0.0; a
        // non-numeric string makes Double.valueOf throw NumberFormatException.
        if ((userDetails.getLatitude() != null)
                && (userDetails.getLongitude() != null)
                && (!userDetails.getLatitude().isEmpty())
                && (!userDetails.getLongitude().isEmpty())) {
            latitude = Double.valueOf(userDetails.getLatitude());
            longitude = Double.valueOf(userDetails.getLongitude());
        }
        // Starts at once with the stored position, so the address shows before any GPS fix
        // arrives.
        reverseGeoCodeTask();

        String name = userDetails.getFirstname();

        // With an empty surname only the first name is shown, with no trailing space.
        if (!TextUtils.isEmpty(userDetails.getSurname())) {
            name += " " + userDetails.getSurname();
        }

        txt_name.setText(name);
        TextView txt_logged_as = (TextView) rootView.findViewById(R.id.txt_logged_in_as);
        txt_logged_as.setText(userDetails.getEmailAddress());

        // Looked up in the host activity's framework fragment manager, not as a child of this
        // dialog.
        Fragment mapFragment = ((MapFragment) getActivity().getFragmentManager()
                .findFragmentById(R.id.map));

        ((MapFragment) mapFragment).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                // Prepares the Maps classes, such as BitmapDescriptorFactory, which is used later
                // for the marker icon.
                MapsInitializer.initialize(getActivity());
                // Location updates start only when Shared.isGpsAvailable passes and the GPS
                // provider is enabled; otherwise a message dialog explains which check failed.
                if (Shared.isGpsAvailable(getActivity())) {
                    LocationManager manager = (LocationManager) getActivity().getSystemService(
                            Context.LOCATION_SERVICE);

                    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        requestGPSLocation();

                    } else {
                        Shared.MsgDialog(getContext(),
                                getResources().getString(R.string.lbl_gps_not_enabled),
                                getResources().getString(R.string.msg_notification));
                    }
                } else {
                    Shared.MsgDialog(getContext(), getResources().getString(R.string.lbl_gps_not_available),
                            getResources().getString(R.string.msg_notification));
                }
            }
        });
        return rootView;
    }

    /**
     * Request code 1234 must match the check in onRequestPermissionsResult, which starts the
     * updates once access is granted.
     */
    private void requestGPSLocation() {
        RuntimePermissions runtimePermissions = new RuntimePermissions(getActivity());
        if (runtimePermissions.canAccessLocation()) {
            requestLocationUpdate();
        } else {
            PrefsHelper.setMediaIntent(true);
            runtimePermissions.requestPermission(RuntimePermissions.MAP_PERMS, 1234);
        }
    }

    private void requestLocationUpdate() {
        if (googleMap != null) {
            // Turns on the map's my-location layer, whose fixes reach onMyLocationChange through
            // the listener set next.
            googleMap.setMyLocationEnabled(true);
            googleMap.setOnMyLocationChangeListener(this);
        }
    }

    /**
     * Clears only the listener; the my-location layer stays enabled.
     */
    private void removeLocationUpdate() {
        if (googleMap != null) {
            googleMap.setOnMyLocationChangeListener(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestcode, String[] permission, int[] grantresults) {
        super.onRequestPermissionsResult(requestcode, permission, grantresults);
        // Any other request code is ignored.
        if (requestcode == 1234) {
            RuntimePermissions runtimePermissions = new RuntimePermissions(getActivity());
            if (runtimePermissions.canAccessLocation()) {
                requestLocationUpdate();
            }
        }
    }

    @Override
    public void onMyLocationChange(Location mylocation) {
        if (runningLocationService) {
            latitude = mylocation.getLatitude();
            longitude = mylocation.getLongitude();

            marker = new MarkerOptions()
                    .position(new LatLng(mylocation.getLatitude(), mylocation.getLongitude()));

            marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.green_marker));
            // googleMap is non-null here, because this listener is set only after onMapReady has
            // stored the map.
            googleMap.addMarker(marker);
            if (Utils.isOnline(getActivity())) {
                // The second lookup runs only when online and when the fix has a non-zero
                // latitude.
                if (latitude != 0) {
                    reverseGeoCodeTask();
                }
            }
            runningLocationService = false;
        }
    }

    /**
     * The background task builds its URL from the fields when it runs. For example, latitude 51.5
     * and longitude -0.12 give latlng=51.5,-0.12.
     */
    private void reverseGeoCodeTask() {
        mGeocodingTask = new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... params) {

                String url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + latitude + "," + longitude + "&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY";
                HttpURLConnection conn = null;
                URL tmpURL = null;
                try {
                    tmpURL = new URL(url);
                } catch (MalformedURLException e) {
                    throw new IllegalArgumentException(
                            "invalid url: " + url);
                }

                try {
                    // Sets a process-wide property, so it turns off HTTP keep-alive for every
                    // connection in the app, not just this one.
                    System.setProperty("http.keepAlive", "false");
                    conn = (HttpURLConnection) tmpURL.openConnection();
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                    // Connecting and reading may each take up to 10 seconds before an IOException
                    // is thrown.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);

                    int response = conn.getResponseCode();

                    if (response == HttpURLConnection.HTTP_OK) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(
                                conn.getInputStream()));

                        String strResponse;
                        StringBuilder sbResponse = new StringBuilder();

                        // Lines are joined with no separator, which does not change the meaning of
                        // the JSON text.
                        while ((strResponse = in.readLine()) != null) {
                            sbResponse.append(strResponse);
                        }

                        in.close();

                        JSONObject jsonObject = new JSONObject(
                                sbResponse.toString());

                        JSONArray jsonArray = jsonObject.getJSONArray("results");
                        // Only the first result is used. An empty results array makes
                        // getJSONObject(0) throw JSONException, which the catch below handles.
                        if (jsonArray.getJSONObject(0).has("formatted_address")) {
                            String formattedAddress = jsonArray.getJSONObject(0).getString("formatted_address");
                            return formattedAddress;
                        }
                    } else {
                        // A status other than 200 goes to the same catch, so the task returns an
                        // empty string.
                        throw new IOException("Post failed with error code "
                                + response);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Returned after any caught failure, or when the first result has no
                // formatted_address. onPostExecute still shows the coordinates and moves the
                // camera.
                return "";
            }

            @Override
            protected void onPostExecute(String s) {
                // If the dialog has been dismissed, nothing is updated and mGeocodingTask keeps
                // its reference.
                if (getDialog() != null) {
                    TextView txt_address = (TextView) getView().findViewById(R.id.txt_address);
                    txt_address.setText(s);

                    TextView txt_lat_long = (TextView) getView().findViewById(R.id.txt_lat_long);
                    // For example: "Lat: 51.5 | Long: -0.12".
                    txt_lat_long.setText("Lat: " + latitude + " | Long: " + longitude);

                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(latitude, longitude))
                            .zoom(15)
                            .build();
                    // A lookup that ends first (offline it fails at once) finds the map not ready yet.
                    if (googleMap != null) {
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }

                    mGeocodingTask = null;
                }
            }

        }.execute((Void) null, (Void) null, (Void) null);
    }

    @Override
    public void onPause() {
        super.onPause();
        removeLocationUpdate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The value must be Serializable so that onCreate can read it back after the fragment is
        // recreated.
        outState.putSerializable("userDetails", userDetails);
    }
}
