/*
 * Sets up the process-wide application object: preferences, the default Realm database with schema
 * migration, Crashlytics identity, and a process lifecycle observer. While the app is in the
 * foreground, a connectivity receiver starts the form service and rebroadcasts a package-only
 * CONNECTIVITY_CHANGE when the device is online. It holds lazily built branding, an externally set
 * config read by static feature helpers, and a shared IO scheduler. getOktaToken blocks on latches
 * while refreshAccessToken refreshes the token through AppAuth, and every refresh path counts the
 * latches down so waiting callers wake. Activity callbacks apply status-bar insets to resumed
 * AppCompat screens other than the login screen.
 */
package uk.co.pelteza.mobile.documobile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.openid.appauth.AuthorizationService;
import net.openid.appauth.ClientSecretPost;

import rx.Scheduler;
import rx.schedulers.Schedulers;

import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.helpers.EnvironmentHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.EnvironmentValues;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.RealmDBMigration;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.AuthStateManager;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.Prefs;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class CastletonApplication extends MultiDexApplication implements LifecycleObserver {
    private Branding branding;
    private Config config;
    private Scheduler defaultSubscribeScheduler;
    /**
     * Assigned in onCreate, so getInstance and the static helpers see null before the application
     * has been created.
     */
    private static CastletonApplication castletonApplication;
    /**
     * Shared across getOktaToken calls with a single count; a non-zero count marks a token cycle
     * that has not yet finished.
     */
    public static CountDownLatch countDownLatch;
    /**
     * Starts true in onCreate; on each process stop it becomes true only when a stored access
     * token exists.
     */
    public boolean wasInBackground;
    /**
     * Screens skipped by the resume hook's inset handling, matched by exact class.
     */
    List<Class<?>> excludeActivities = new ArrayList<>(List.of(
            LoginActivity.class));

    public static CastletonApplication getInstance() {
        return castletonApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycle();
        // Preferences must be ready before the PrefsHelper reads further down.
        Prefs.initPrefs(getApplicationContext());
        Realm.init(this);

        // Opens castleton.realm at schema version 4; raising the version needs a matching step in
        // RealmDBMigration or older files fail to open.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("castleton.realm")
                .schemaVersion(4).migration(new RealmDBMigration())
                .allowWritesOnUiThread(true).build());
        // Set only after Realm is configured, so code reaching the app through getInstance finds
        // the database ready.
        castletonApplication = this;
        wasInBackground = true;
        Prefs.initPrefs(getApplicationContext());
        Shared.appContext = getApplicationContext();
        // Cleared on every process start, so a dataset request is never taken as already sent from
        // an earlier run.
        PrefsHelper.setDatasetRequestSent(false);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Crash reports carry the stored username and service URL as they stand at launch.
        crashlytics.setUserId(PrefsHelper.getUsername());
        crashlytics.setCustomKey("service_url", PrefsHelper.getServiceUrl());
        // With ProcessLifecycleOwner, onStart and onStop fire when the whole app enters or leaves
        // the foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate runs, so classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    public Branding getBranding() {
        // Built from this application on first use; setBranding replaces the cached instance.
        if (branding == null)
            branding = new Branding(this);
        return branding;
    }

    public void setBranding(Branding branding) {
        this.branding = branding;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        // Null until setConfig is called, which is why the static helpers check for it.
        return config;
    }

    public static CastletonApplication get(Context context) {
        // Casts the application context, so it works from any context belonging to this app.
        return (CastletonApplication) context.getApplicationContext();
    }

    public Scheduler defaultSubscribeScheduler() {
        // Created on first request and then reused for every later subscriber.
        if (defaultSubscribeScheduler == null) {
            defaultSubscribeScheduler = Schedulers.io();
        }
        return defaultSubscribeScheduler;
    }

    private final BroadcastReceiver connectionChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Offline connectivity events are ignored; only a change that leaves the device online
            // restarts form work.
            if (Utils.isOnline(getApplicationContext())) {
                Shared.startFormService(getApplicationContext());
                Intent refreshIntent = new Intent("CONNECTIVITY_CHANGE");
                // Limiting the rebroadcast to this package keeps other apps from receiving it.
                refreshIntent.setPackage(getPackageName());
                sendBroadcast(refreshIntent);
            }
        }
    };

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        IntentFilter filter = new IntentFilter();
        // Listens for the system connectivity action only while the app is in the foreground; on
        // API 26 and later the receiver is registered as not exported.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(connectionChangeReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectionChangeReceiver, filter);
        }
    }

    // application going background
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        wasInBackground = !PrefsHelper.getAccessToken().isEmpty();
    }

    public static boolean isLogEnable() {
        // False when there is no instance or no config yet.
        return getInstance() != null && getInstance().getConfig() != null && Boolean.valueOf(getInstance().getConfig().logEnabled);
    }

    public static boolean isMultiImageEnabled() {
        return getInstance() != null && getInstance().getConfig() != null && Boolean.valueOf(getInstance().getConfig().multipleImageEnabled);
    }

    public static int getMultiImageCount() {
        CastletonApplication application = CastletonApplication.getInstance();
        if (isMultiImageEnabled()) {
            // Example: multi-image on with maxImageCount "5" gives 5; an empty or missing value
            // gives 10; multi-image off gives 1. Non-numeric text makes Integer.valueOf throw
            // NumberFormatException.
            return application != null && application.getConfig() != null && application.getConfig().capture != null && !TextUtils.isEmpty(application.getConfig().capture.maxImageCount) ? Integer.valueOf(application.getConfig().capture.maxImageCount) : 10;
        } else {
            return 1;
        }
    }

    /**
     * Blocks the calling thread while a refresh runs. Callers come in one at a time, so a
     * concurrent caller waits for one already in flight and only one takes the static latch. The
     * stored token is always returned, even after a failed refresh or a caught exception, which
     * also releases the static latch.
     */
    public synchronized String getOktaToken() {
        try {
            // Per-call latch that this call waits on while its own refresh completes.
            CountDownLatch latch = new CountDownLatch(1);
            if (PrefsHelper.getOktaAccessTokenEnable()) {
                AuthStateManager auth = AuthStateManager.getInstance(this);
                // If a previous cycle still holds the shared latch, wait for it to finish;
                // otherwise this call takes a new shared latch with one count.
                if (countDownLatch != null && countDownLatch.getCount() != 0) {
                    countDownLatch.await();
                } else {
                    countDownLatch = new CountDownLatch(1);
                }
                // The local await holds this thread until the refresh callback counts down,
                // including when that callback runs on another thread.
                if (auth.getCurrent().getNeedsTokenRefresh()) {
                    refreshAccessToken(auth, latch, this);
                    latch.await();
                } else if(countDownLatch != null && countDownLatch.getCount() > 0) {
                    countDownLatch.countDown();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing the shared latch here keeps a failure from leaving later callers waiting
            // indefinitely.
            if(countDownLatch != null && countDownLatch.getCount() > 0) {
                countDownLatch.countDown();
            }
        }
        return PrefsHelper.getOktaAccessToken();
    }

    /**
     * Both refresh paths count down the caller's latch and the shared latch in the callback, on
     * success or failure, to wake any waiting getOktaToken call; any other provider counts them down
     * at once.
     */
    private void refreshAccessToken(AuthStateManager auth, CountDownLatch latch, Context context) {
        AuthorizationService mAuthService = new AuthorizationService(context);
        if (PrefsHelper.getMRIAuthEnable()) {
            // On error, broadcasts session expiry; on success, stores the new token and persists
            // the updated auth state through replace.
            auth.getCurrent().performActionWithFreshTokens(mAuthService, (accessToken, idToken, ex) -> {
                if (ex != null) {
                    sessionExpired();
                } else {
                    PrefsHelper.setOktaAccessToken(accessToken);
                    auth.replace(auth.getCurrent());
                }
                latch.countDown();
                if(countDownLatch != null && countDownLatch.getCount() > 0) {
                    countDownLatch.countDown();
                }
            });
        } else if (PrefsHelper.getMriAuthProvider().equalsIgnoreCase("Equans")) {
            EnvironmentHelper helper = new EnvironmentHelper(context);
            EnvironmentValues environmentValues = helper.getEnvironmentValues();
            // This path authenticates the refresh with a client secret taken from the environment
            // values.
            ClientSecretPost clientAuth = new ClientSecretPost(environmentValues.getSecretKey());
            // The refresh is started from a new thread, and getOktaToken's await on the local
            // latch is what holds the caller until this callback runs.
            Thread t = new Thread(() -> {
                auth.getCurrent().performActionWithFreshTokens(mAuthService, clientAuth, (accessToken, idToken, ex) -> {
                    if (ex != null) {
                        sessionExpired();
                    } else {
                        // The token and auth state are written only when the refreshed token
                        // differs from the stored one.
                        if (!PrefsHelper.getOktaAccessToken().equals(accessToken)) {
                            PrefsHelper.setOktaAccessToken(accessToken);
                            auth.replace(auth.getCurrent());
                        }
                    }
                    latch.countDown();
                    if(countDownLatch != null && countDownLatch.getCount() > 0) {
                        countDownLatch.countDown();
                    }
                });
            });
            t.start();
        } else {
            // No refresh this provider can make: the stored token is returned as it is.
            latch.countDown();
            if(countDownLatch != null && countDownLatch.getCount() > 0) {
                countDownLatch.countDown();
            }
        }
    }

    public void sessionExpired() {
        // Broadcast restricted to this package to tell listeners the session has ended.
        Intent intent = new Intent("OKTA_SESSION_EXPIRED");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void registerActivityLifecycle() {
        ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Exact class match, so subclasses of LoginActivity are not excluded, and only
                // AppCompatActivity screens get insets applied.
                if (!excludeActivities.contains(activity.getClass())) {
                    if (activity instanceof AppCompatActivity) {
                        Utils.applyInsetsWithStatusBarColor((AppCompatActivity) activity);
                    }
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        };
        // Registered from onCreate, so these callbacks cover every activity the app creates.
        this.registerActivityLifecycleCallbacks(callbacks);
    }
}
