/*
 * Opens a Street View panorama at the latitude and longitude passed in the intent. onCreate stores
 * the coordinates in SAN_FRAN, then asks the layout's panorama fragment for its panorama
 * asynchronously. The ready callback keeps the panorama and moves it to that point only on a fresh
 * start, not when saved state exists.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.property;

import android.os.Bundle;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;

public class StreetViewPanActivity extends BaseActivity {
    private StreetViewPanorama mSvp;
    private LatLng SAN_FRAN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.streetview_panorama);

        // A missing extra falls back to 0, so an intent without coordinates gives the point (0,
        // 0).
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);

        SAN_FRAN = new LatLng(latitude, longitude);

        setUpStreetViewPanoramaIfNeeded(savedInstanceState);
    }

    /**
     * Sets up the StreetViewPanorama instance in this activity if necessary.
     *
     * @param savedInstanceState the position is only set when there is no saved state.
     */
    private void setUpStreetViewPanoramaIfNeeded(final Bundle savedInstanceState) {
        // Once a panorama has been received, later calls return without requesting it again.
        if (mSvp != null) {
            return;
        }
        // This is the framework fragment manager, which matches the framework
        // StreetViewPanoramaFragment. The layout must contain that fragment under this id.
        StreetViewPanoramaFragment streetViewPanoramaFragment =
                (StreetViewPanoramaFragment) getFragmentManager()
                        .findFragmentById(R.id.streetviewpanorama);
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(
                new OnStreetViewPanoramaReadyCallback() {
                    @Override
                    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
                        mSvp = panorama;
                        // setPosition is skipped whenever savedInstanceState is non-null, so a
                        // recreated activity does not move the panorama back to the intent's
                        // point.
                        if (mSvp != null && savedInstanceState == null) {
                            mSvp.setPosition(SAN_FRAN);
                        }
                    }
                });
    }

}
