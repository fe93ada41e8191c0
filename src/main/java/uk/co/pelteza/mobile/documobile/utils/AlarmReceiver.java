package uk.co.pelteza.mobile.documobile.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import org.ksoap2.serialization.SoapObject;

import java.util.Date;

import uk.co.pelteza.mobile.documobile.network.soap.Constants;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Receives the repeating user-location alarm that HomeActivity sets, and sends the device's last
 * known position to the service (SOAP UpdateUserLocation), signed like the other SOAP requests.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String accessToken = PrefsHelper.getAccessToken();
        // Nothing is sent when signed out, offline, without permission or without a position.
        if (TextUtils.isEmpty(accessToken) || !Utils.isOnline(context)
                || !new RuntimePermissions(context).canAccessLocation()) {
            return;
        }
        Location location = getLastKnownLocation(context);
        if (location == null) {
            return;
        }

        // One Date feeds both the hashed time (format 2) and the sent dateTime (format 0).
        Date date = new Date();
        String hash = "";
        try {
            hash = Utils.getHash(Utils.getUniquePsuedoID(context), Utils.getDateTime(date, 2), accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SoapObject request = new SoapObject("", Constants.UPDATE_USER_LOCATION);
        request.addProperty("imei", Utils.getUniquePsuedoID(context));
        request.addProperty("dateTime", Utils.getDateTime(date, 0));
        request.addProperty("accessTokenHash", hash);
        request.addProperty("latitude", String.valueOf(location.getLatitude()));
        request.addProperty("longitude", String.valueOf(location.getLongitude()));

        // Sent in the background: no progress dialog on the receiver's context.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showDialog", false);
        new Soap(context, request, Constants.UPDATE_USER_LOCATION, bundle).execute();
    }

    /**
     * The newest of the positions the enabled providers last had, or null.
     */
    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
