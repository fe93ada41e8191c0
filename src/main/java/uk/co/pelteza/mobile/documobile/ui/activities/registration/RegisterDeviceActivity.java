/*
 * Shows the device's identity and app version while it keeps sending a RegisterDevice SOAP request
 * until the server grants access. Posting the activity itself as a Runnable runs registerDevice(),
 * which starts the request and greys out the buttons. The Soap.LoginInterface callback
 * registerDevice(String) then records the check time, reposts the poll 30 seconds later and
 * restores the buttons. A second handler redraws the "last checked" label every 5 seconds from the
 * shared dateTime field. A non-empty token in requestPin stores the login and opens HomeActivity,
 * and onDestroy stops both repeating chains.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.registration;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Date;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.BuildConfig;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressBar;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomView;

public class RegisterDeviceActivity
        extends BaseActivity
        implements Soap.LoginInterface, Runnable {

    private static final String TAG = "RegisterDeviceActivity";

    @BindView(R.id.txt_last_checked)
    TextView txt_last_checked;

    @BindView(R.id.txt_try_again)
    UICustomTextView txt_try_again;

    @BindView(R.id.txt_reset)
    UICustomTextView txt_reset;

    @BindView(R.id.txt_device_username)
    TextView txt_device_username;

    @BindView(R.id.txt_device_name)
    TextView txt_device_name;

    @BindView(R.id.txt_os_version)
    TextView txt_os_version;

    @BindView(R.id.txt_device_identifier)
    TextView txt_device_identifier;

    @BindView(R.id.txt_device_service)
    TextView txt_device_service;

    @BindView(R.id.txt_version)
    TextView txt_version;

    @BindView(R.id.login_progress_spinner)
    UICustomProgressBar login_progress_spinner;

    @BindView(R.id.login_progress_response)
    UICustomView login_progress_response;

    /**
     * Pulse animation played on login_progress_response while a request is in flight, then cleared
     * when the callback arrives.
     */
    Animation pulse;

    /**
     * Both handlers are created with the activity, so they use the main thread's looper and every
     * posted runnable touches the views on that thread.
     */
    private final Handler handler = new Handler();
    private final Handler updateUiHandler = new Handler();

    /**
     * Static, so it is shared by every instance. It is set by Try again, shows a toast once in the
     * callback, and is cleared there or by requestPin.
     */
    public static boolean manuallyExecuted = false;

    /**
     * Holds this activity as the poll task, so removeCallbacks and post on handler act on the same
     * object.
     */
    private Runnable runnable;
    private Runnable uiRunnable;

    /**
     * Time of the last registration check; uiRunnable shows the period elapsed since it.
     */
    private DateTime dateTime = new DateTime();

    /**
     * Lets a response that arrives after onDestroy return before it reschedules anything.
     */
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.awaiting_login);

        // This must be set before the click listener or handler.post below uses runnable, or a
        // null task would be posted.
        runnable = this;

        txt_device_username.setText(PrefsHelper.getUsername());

        txt_device_name.setText(Build.MODEL);

        txt_device_identifier.setText(Utils.getUniquePsuedoID(this));

        txt_os_version.setText(Utils.getApplicationVersion(this));

        txt_device_service.setText(PrefsHelper.getServiceUrl());

        // If the package lookup fails, the label is still built, with a null name and build code
        // 0.
        String versionName = null;
        int versionCode = 0;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0)
                .versionName;
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0)
                .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Builds two lines: the version name and code, then the build date formatted from
        // BuildConfig.BUILDTIME.
        txt_version.setText(String.format("%1$s\n%2$s",
                        String.format(getResources().getString(R.string.lbl_version),
                                versionName,
                                versionCode),
                        String.format(getResources()
                                        .getString(R.string.lbl_version_build_date),
                                Utils.getDateTime(BuildConfig.BUILDTIME,
                                        5))));

        pulse = AnimationUtils.loadAnimation(this, R.anim.pulse);

        txt_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing any pending poll before posting a new one keeps only one poll queued,
                // so a click does not double the 30-second chain.
                manuallyExecuted = true;
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                login_progress_spinner.setVisibility(View.GONE);
                login_progress_response.setVisibility(View.VISIBLE);
                login_progress_response.startAnimation(pulse);
            }
        });

        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(
                        RegisterDeviceActivity.this);
                // Asks for confirmation in brand colours; on Yes it erases all stored app data,
                // opens LoginActivity and closes this screen.
                builder.icon(Shared.setTintToForegroundColour(RegisterDeviceActivity.this,
                                ContextCompat.getDrawable(RegisterDeviceActivity.this,
                                        R.drawable.ic_info_outline_black_24dp)))
                        .title(getResources()
                                .getString(R.string.lbl_reset_login))
                        .content(getResources()
                                .getString(R.string.lbl_reset_login_confirmation))
                        .positiveText(getResources()
                                .getString(R.string.yes))
                        .positiveColor(Shared.returnBrandColor(RegisterDeviceActivity.this))
                        .negativeText(getResources()
                                .getString(R.string.no))
                        .negativeColor(Shared.returnBrandColor(RegisterDeviceActivity.this))
                        .backgroundColor(Shared.returnBrandBackgroundColor(
                                RegisterDeviceActivity.this))
                        .titleColor(Shared.returnBrandColor(RegisterDeviceActivity.this))
                        .contentColor(Shared.returnBrandForegroundColor(RegisterDeviceActivity.this))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                Shared.deleteEverything(getBaseContext());
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                finish();
                            }
                        }).show();


            }
        });

        // The first registration attempt runs right away instead of waiting 30 seconds.
        handler.post(runnable);

        // Reposts itself every 5000 ms, so after 12 runs the label has been refreshed for one
        // minute.
        uiRunnable = new Runnable() {
            @Override
            public void run() {
                txt_last_checked.setText(String.format(
                        "%s %s",
                        getString(R.string.lbl_last_checked),
                        Utils.periodBuilder(dateTime)));

                updateUiHandler.postDelayed(this, 5000);
            }
        };
        updateUiHandler.post(uiRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * destroyed is set before the callbacks are removed, because a SOAP response may still arrive
     * later and would otherwise post a new poll.
     */
    @Override
    protected void onDestroy() {
        // The poll and the label refresh stop with the screen.
        destroyed = true;
        handler.removeCallbacks(runnable);
        updateUiHandler.removeCallbacks(uiRunnable);
        super.onDestroy();
    }

    /**
     * Errors are only printed. The next poll is scheduled only by the registerDevice(String)
     * callback, so after a thrown error polling resumes only through Try again.
     */
    @Override
    public void run() {
        try {
            registerDevice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the device identifier, current time, platform, manufacturer, model and app release,
     * with a callback bundle that turns off the dialog and tags the call with a timestamp ID.
     */
    private void registerDevice() {

        SoapObject body = new SoapObject("", "RegisterDevice");
        body.addProperty("imei", Utils.getUniquePsuedoID(this));
        body.addProperty("dateTime", Utils.getDateTime(new Date(), 0));
        body.addProperty("platform", "Android");
        body.addProperty("manufacturer", Build.MANUFACTURER);
        body.addProperty("model", Build.MODEL);
        body.addProperty("release", Utils.getApplicationVersion(this));
        body.addProperty("appName", "ExampleApp");
        body.addProperty("organisation", "ExampleOrg");
        body.addProperty("deviceName", Build.MODEL);
        body.addProperty("pushID", "");

        Bundle cb = new Bundle();
        cb.putBoolean("showDialog", false);
        cb.putString("webServiceID", Utils.getDateTime(new Date(), 0));

        new Soap(RegisterDeviceActivity.this,
                body,
                "RegisterDevice",
                cb).execute();

        // The buttons stay disabled and dark grey until the callback re-enables them, so the UI
        // cannot start a second request while one is pending.
        txt_try_again.setEnabled(false);
        txt_try_again.setTextColor(Color.DKGRAY);
        txt_reset.setEnabled(false);
        txt_reset.setTextColor(Color.DKGRAY);
        login_progress_spinner.setVisibility(View.GONE);
        login_progress_response.setVisibility(View.VISIBLE);
        login_progress_response.startAnimation(pulse);
    }

    /**
     * A non-null server time is parsed into dateTime, and only that case shows the manual-retry
     * toast. A null time falls back to the local current time.
     */
    @Override
    public void registerDevice(String dateTime) {
        if (destroyed) {
            return;
        }

        if (dateTime != null) {
            this.dateTime =
                    Shared.formatter.parseDateTime(Utils.getFormatDate(dateTime,
                            0));

            if (manuallyExecuted) {
                manuallyExecuted = false;
                Toast toast = Toast.makeText(this, getString(R.string.lbl_reset_login_error_confirmation), Toast.LENGTH_LONG);
                toast.show();
            }
        } else {
            this.dateTime = new DateTime();
        }

        // Schedules the next poll 30 * 1000 = 30000 ms from now on the same handler that Try again
        // clears.
        handler.postDelayed(this, 30 * 1000);

        // Keep a single self-repeating UI refresh chain
        updateUiHandler.removeCallbacks(uiRunnable);
        updateUiHandler.post(uiRunnable);

        // Restores both buttons in the brand colour and swaps the pulsing view back for the
        // spinner.
        int mainColor = Shared.returnBrandColor(this);

        txt_try_again.setEnabled(true);
        txt_try_again.setTextColor(mainColor);
        txt_reset.setEnabled(true);
        txt_reset.setTextColor(mainColor);
        login_progress_spinner.setVisibility(View.VISIBLE);
        login_progress_response.clearAnimation();
        login_progress_response.setVisibility(View.GONE);
    }

    @Override
    public void requestPin(String token) {

        // An empty token leaves the screen polling. A null token throws NullPointerException at
        // isEmpty.
        if (!token.isEmpty()) {
            PrefsHelper.setLoggedIn(true);
            PrefsHelper.setAccessToken(token);
            PrefsHelper.setAuthWhitelist(false);
            manuallyExecuted = false;

            // Clearing manuallyExecuted first means a later visit does not show the retry toast
            // from this session.
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }
}
