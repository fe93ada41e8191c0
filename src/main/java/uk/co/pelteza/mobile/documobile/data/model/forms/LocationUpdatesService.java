package uk.co.pelteza.mobile.documobile.data.model.forms;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;

/**
 * Foreground service that asks for one location fix per timer tick and posts each fix to
 * endPointUrl.
 */
public class LocationUpdatesService extends Service {

    private static final String PACKAGE_NAME =
            "uk.co.pelteza.mobile.documobile.data.model.forms";

    private static final String TAG = "Castleton";

    /**
     * The ID of the channel for notifications.
     */
    private static final String CHANNEL_ID = "channel_01";

    private static final String EXTRA_STARTED_FROM_NOTIFICATION = PACKAGE_NAME +
            ".started_from_notification";

    private final IBinder mBinder = new LocalBinder();

    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    int interval;

    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Callback for changes in location.
     */
    private LocationCallback mLocationCallback;

    private Handler mServiceHandler;

    /**
     * The current location.
     */
    private Location mLocation;

    private static final int NOTIFICATION_ID = 12345678;

    private boolean mChangingConfiguration = false;

    private NotificationManager mNotificationManager;

    private LocationRequest mLocationRequest;

    /**
     * Static, so shared by every instance. Set just before a request is queued and cleared by
     * either listener, so at most one POST is outstanding.
     */
    private static boolean isApiCallInProgress;

    private Timer timer;
    String endPointUrl;
    String apiKey;

    @Override
    public void onCreate() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        timer = new Timer();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();

        mServiceHandler = new Handler(handlerThread.getLooper());

        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            // Create the channel for the notification
            NotificationChannel mChannel =
                    new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);


            // Set the Notification Channel for the Notification Manager.
            mNotificationManager.createNotificationChannel(mChannel);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        endPointUrl = intent.getStringExtra("LOCATION_END_POINT_URL");
        apiKey = intent.getStringExtra("api_key");
        // Defaults to 60*1000 = 60000 ms, one minute. Used as the Timer period, so it must be
        // positive or scheduleAtFixedRate throws IllegalArgumentException.
        interval = intent.getIntExtra("interval", 60*1000);


        // Must follow reading interval, because the request copies interval when it is built.
        initLocationParams();

        // Takes one fix and then removes itself; the timer registers it again on the next tick,
        // giving about one fix per interval.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                onNewLocation(locationResult.getLastLocation());
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
        };

        intent.getBooleanExtra(EXTRA_STARTED_FROM_NOTIFICATION, false);

        // Must come after mLocationRequest and mLocationCallback are set, because the first timer
        // run starts at delay 0 and uses both.
        requestLocationUpdates();


        // Not recreated after being killed until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mChangingConfiguration = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Called when a client binds with this service. The service should cease to be
        // a foreground service when that happens.
        stopForeground(true);
        mChangingConfiguration = false;
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        // Called when a client binds once again with this service. The service should cease
        // to be a foreground service when that happens.
        stopForeground(true);
        mChangingConfiguration = false;
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (!mChangingConfiguration) {
            Utils.isRequestingLocationUpdates(this);
        }
        // Returning true makes the system call onRebind when a client binds again.
        return true; // Ensures onRebind() is called when a client re-binds.
    }

    @Override
    public void onDestroy() {
        mServiceHandler.removeCallbacksAndMessages(null);
        removeLocationUpdates();
    }


    public void requestLocationUpdates() {
        Utils.setRequestingLocationUpdates(this, true);
        // Runs on the Timer's own thread; the main Looper receives the callbacks. A cancelled
        // Timer cannot be rescheduled, so calling this after removeLocationUpdates throws
        // IllegalStateException.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                try {
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                            mLocationCallback, Looper.getMainLooper());
                } catch (SecurityException unlikely) {
                    // A missing location permission throws SecurityException; the stored flag is
                    // cleared but the timer keeps firing.
                    Utils.setRequestingLocationUpdates(getApplicationContext(), false);
                }
            }
        }, 0, interval);
        // From Android Q the service is started with the location foreground type; earlier
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            startForeground(NOTIFICATION_ID, createNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        else
        startForeground(NOTIFICATION_ID, createNotification());

    }

    public void removeLocationUpdates() {
        try {
            // Cancelled first so no tick registers the callback again after it is removed.
            timer.cancel();
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            Utils.setRequestingLocationUpdates(this, false);
            stopSelf();
        } catch (SecurityException unlikely) {
            // If removal throws, the flag is set back to true to match updates still running.
            Utils.setRequestingLocationUpdates(this, true);
        }
    }

    private Notification createNotification() {
        Intent intent = new Intent(this, LocationUpdatesService.class)
                .putExtra(EXTRA_STARTED_FROM_NOTIFICATION, true);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.location_service))
                .setContentText("Tracking current location")
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_notification);

        // Set the Channel ID for Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID); // Channel ID
        }

        return builder.build();
    }

    private void onNewLocation(Location location) {
        String locationString = Utils.getLocationText(location);

        // Once the stored flag is false, the next fix stops the service instead of posting.
        if (!Utils.isRequestingLocationUpdates(this)) {
            removeLocationUpdates();
        } else {
            mLocation = location;
            callUpdateLocationAPI();
        }
    }

    private void initLocationParams() {
        mLocationRequest = LocationRequest.create()
                .setInterval(interval)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (getClass().getName().equals(
                    service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Class used for the client Binder.
     */
    public class LocalBinder extends Binder {
        LocationUpdatesService getService() {
            // Return this instance of LocationUpdatesService so clients can call public methods.
            return LocationUpdatesService.this;
        }
    }

    private void callUpdateLocationAPI() {
        // Drops this fix while an earlier POST is still outstanding.
        if (isApiCallInProgress)
            return;

        String timestamp;
        JSONObject jsonResponces = null;
        try {

            // Device default time zone and locale, with milliseconds and an RFC 822 offset such as
            // +0100.
            timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date());
            LocationUpdateRequest JsonSend = new LocationUpdateRequest();
            JsonSend.location = new EngineerLocation(mLocation.getLatitude(), mLocation.getLongitude());
            JsonSend.timeStamp = timestamp;


            // serializeNulls keeps null fields in the body as keys with null values.
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();

            String json = gson.toJson(JsonSend);
            // If building the body throws, jsonResponces stays null and the request below is still
            // queued with it.
            jsonResponces = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CustomJsonObjectRequest postRequest = new CustomJsonObjectRequest(Request.Method.POST, endPointUrl, jsonResponces,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        isApiCallInProgress = false;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        isApiCallInProgress = false;
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                // The apikey header is sent only when a non-empty key was passed in the start
                // intent.
                if (!TextUtils.isEmpty(LocationUpdatesService.this.apiKey)) {
                    headers.put("apikey", LocationUpdatesService.this.apiKey);
                }
                return headers;
            }
        };
        // Set before queueing so a fix arriving before the response sees the call in progress.
        isApiCallInProgress = true;
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(postRequest);
    }
}
