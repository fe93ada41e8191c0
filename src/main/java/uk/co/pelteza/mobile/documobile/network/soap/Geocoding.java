package uk.co.pelteza.mobile.documobile.network.soap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of a position with the Android Geocoder off the main thread and hands the
 * first address line to the Context, which must implement LocationInterface. Nothing is posted
 * when no address is found.
 */
public class Geocoding extends CustomExecutor<Object, Integer, String> {

    public interface LocationInterface {
        void postAddress(String address, Bundle bundle);
    }

    private final Context context;
    private final double longitude;
    private final double latitude;
    private final Bundle bundle = new Bundle();

    /** Longitude comes before latitude; type is passed back in the bundle as "type". */
    public Geocoding(Context context, double longitude, double latitude, int type) {
        this.context = context;
        this.longitude = longitude;
        this.latitude = latitude;
        bundle.putInt("type", type);
    }

    @Override
    protected String doInBackground(Object... params) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String address) {
        if (address != null) {
            ((LocationInterface) context).postAddress(address, bundle);
        }
    }
}
