package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.network.soap.Geocoding;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomToolbar;

/**
 * Map location picker for the GPS fields of forms and grids, started for result 107 with the
 * extras "fieldID" and, from a grid, "rowNo". It starts on the device's last known position and
 * a tap on the map moves the choice; the chosen point's address is looked up with Geocoding.
 *
 * Confirm returns RESULT_OK with "fieldID" and "rowNo" echoed back and the choice as "latitude"
 * and "longitude" (doubles) and "address" (text, empty while unknown). Cancel and back return
 * RESULT_CANCELED without an intent, because the callers take any returned intent as a choice.
 */
public class FormMapActivity extends BaseActivity implements OnMapReadyCallback, Geocoding.LocationInterface {

    private static final float DEFAULT_ZOOM = 16f;

    private int fieldID;
    private int rowNo;
    private GoogleMap googleMap;
    private boolean locationChosen = false;
    private double latitude;
    private double longitude;
    private String address = "";
    /**
     * Numbers the address look-ups, so only the answer for the latest choice is shown.
     */
    private int geocodingRequest = 0;
    private UICustomTextView txtAddress;
    private UICustomButton btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fieldID = getIntent().getIntExtra("fieldID", 0);
        rowNo = getIntent().getIntExtra("rowNo", 0);

        setContentView(buildLayout());
        toolbar = findViewById(R.id.toolbar);
        setupToolbar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.lbl_location);
        }

        if (savedInstanceState != null && savedInstanceState.getBoolean("locationChosen")) {
            selectLocation(savedInstanceState.getDouble("latitude"), savedInstanceState.getDouble("longitude"),
                    savedInstanceState.getString("address", ""));
        } else {
            Location lastKnown = getLastKnownLocation();
            if (lastKnown != null) {
                selectLocation(lastKnown.getLatitude(), lastKnown.getLongitude(), null);
            }
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_container);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
        }
        mapFragment.getMapAsync(this);
    }

    /**
     * Toolbar, the map filling the screen, the chosen address, then Cancel and Confirm.
     */
    private View buildLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        UICustomToolbar bar = new UICustomToolbar(this);
        bar.setId(R.id.toolbar);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout mapContainer = new FrameLayout(this);
        mapContainer.setId(R.id.map_container);
        root.addView(mapContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        txtAddress = new UICustomTextView(this);
        txtAddress.setPadding(padding, padding, padding, padding);
        root.addView(txtAddress, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);

        UICustomButton btnCancel = new UICustomButton(this);
        btnCancel.setText(R.string.lbl_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        buttons.addView(btnCancel);

        btnConfirm = new UICustomButton(this);
        btnConfirm.setText(R.string.lbl_confirm);
        btnConfirm.setEnabled(false);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        buttons.addView(btnConfirm);

        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * The newest last known position of the GPS and network providers; null without location
     * permission or any fix.
     */
    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        if (!new RuntimePermissions(this).canAccessLocation()) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // A provider the device lacks or may not use gives no fix.
            }
        }
        return best;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        if (new RuntimePermissions(this).canAccessLocation()) {
            try {
                googleMap.setMyLocationEnabled(true);
            } catch (SecurityException e) {
                // The map just shows no blue dot.
            }
        }
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                selectLocation(latLng.latitude, latLng.longitude, null);
            }
        });
        if (locationChosen) {
            showMarker();
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), DEFAULT_ZOOM));
        }
    }

    /**
     * Makes the point the choice. A known address is kept; otherwise it is looked up.
     */
    private void selectLocation(double latitude, double longitude, String knownAddress) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationChosen = true;
        btnConfirm.setEnabled(true);
        showMarker();

        if (knownAddress != null) {
            geocodingRequest++;
            address = knownAddress;
        } else {
            address = "";
            new Geocoding(this, longitude, latitude, ++geocodingRequest).execute();
        }
        showAddress();
    }

    private void showMarker() {
        if (googleMap == null) {
            return;
        }
        LatLng position = new LatLng(latitude, longitude);
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(position));
    }

    /**
     * The address, or the coordinates while it is not known.
     */
    private void showAddress() {
        if (address != null && !address.isEmpty()) {
            txtAddress.setText(address);
        } else {
            txtAddress.setText(String.format(Locale.UK, "%.6f, %.6f", latitude, longitude));
        }
    }

    /**
     * Geocoding result; one for a point that is no longer the choice is dropped.
     */
    @Override
    public void postAddress(String address, Bundle bundle) {
        if (isFinishing() || bundle == null || bundle.getInt("type") != geocodingRequest) {
            return;
        }
        this.address = address;
        showAddress();
    }

    private void confirm() {
        if (!locationChosen) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("fieldID", fieldID);
        result.putExtra("rowNo", rowNo);
        result.putExtra("latitude", latitude);
        result.putExtra("longitude", longitude);
        result.putExtra("address", address != null ? address : "");
        setResult(RESULT_OK, result);
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            cancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("locationChosen", locationChosen);
        outState.putDouble("latitude", latitude);
        outState.putDouble("longitude", longitude);
        outState.putString("address", address);
    }
}
