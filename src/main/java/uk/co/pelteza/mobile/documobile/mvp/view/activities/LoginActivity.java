/*
 * Runs the login screen: on creation it encrypts stored preferences once, copies legacy
 * content-provider rows into Realm once, and moves straight to HomeActivity when a stored access
 * token and a logged-in flag are both present. Otherwise the user signs in in standard mode, where
 * the server is found by a DNS lookup on the username's email domain, or in advanced mode, where a
 * saved profile supplies the service URL and possibly an OAuth setup. The fields toggleAdvanced,
 * isOktaAuthentication and isLoginClick decide whether the login button starts an AppAuth browser
 * flow, a config fetch, or password login. The view callbacks chain the later steps: showSuccess
 * asks for staff validation, showValidateStaffSuccess refreshes the push token, and
 * continueWithPushToken or sendPushToken closes the progress dialog and shows the passcode dialog.
 * Most chosen values go into PrefsHelper, which this class reads back later in the flow.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Strings;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientSecretPost;
import net.openid.appauth.TokenRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.forms.UploadLogWorker;
import uk.co.pelteza.mobile.documobile.helpers.EnvironmentHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen;
import uk.co.pelteza.mobile.documobile.mvp.model.EnvironmentValues;
import uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare;
import uk.co.pelteza.mobile.documobile.mvp.model.OAuthConfig;
import uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload;
import uk.co.pelteza.mobile.documobile.mvp.presenter.LoginPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.LoginMvpView;
import uk.co.pelteza.mobile.documobile.network.networkTasks.DNSLookUpTask;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.zbar.SimpleScannerActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.passcode.PasscodeDialog;
import uk.co.pelteza.mobile.documobile.utils.RuntimePermissions;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomCheckbox;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomEditText;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

public class LoginActivity
        extends BaseActivity
        implements Soap.LoginInterface, LoginMvpView {

    /**
     * Request code for the scanner activity; onCreate also passes it to the storage permission
     * request, and onRequestPermissionsResult acts on code 1235 alone, so that request's result
     * gets no handling here.
     */
    private static final int QR_SCANNER_REQUEST = 1;
    /**
     * Request code for the AppAuth authorization intent; onActivityResult turns its response into
     * a token exchange.
     */
    private static final int RC_AUTH = 100;
    public static final String TAG = "LoginActivity";

    @BindView(R.id.btn_advanced)
    UICustomButton btnAdvanced;
    @BindView(R.id.img_profile_edit)
    ImageView imgProfileEdit;
    @BindView(R.id.img_profile_delete)
    ImageView imgProfileDelete;
    @BindView(R.id.img_profile_add)
    ImageView imgProfileAdd;
    @BindView(R.id.ln_profile)
    LinearLayout lnProfile;
    @BindView(R.id.ln_test_mode)
    LinearLayout lnTestMode;
    @BindView(R.id.sp_profile)
    AppCompatSpinner spProfile;
    @BindView(R.id.txt_password)
    UICustomEditText txtPassword;
    @BindView(R.id.txt_username)
    UICustomEditText txtUsername;
    /**
     * Not read by the code shown here.
     */
    @BindView(R.id.switch_https)
    UICustomCheckbox switchHttps;
    /**
     * Checked by processLogIn when standard mode starts a DNS lookup.
     */
    @BindView(R.id.switch_srv)
    UICustomCheckbox switchSrv;
    @BindView(R.id.btn_login)
    UICustomButton btnLogin;

    /**
     * True in advanced mode, where the profile row is visible, the username field is hidden and
     * the login button fetches the profile's config first.
     */
    private Boolean toggleAdvanced = false;
    /**
     * Set from the profile's stored flags when the spinner changes, from a fetched config in
     * updateAuthData, and reset by onAdvanced and showOktaAuthError; onLogin and processLogIn
     * branch on it.
     */
    public OKTAAUTHENTICATE isOktaAuthentication = OKTAAUTHENTICATE.NOT_OKTA_API_AUTHENTICATE;
    /**
     * The splash screen's keep condition polls this, so the splash stays up while it is false.
     */
    private boolean isSessionCheckComplete = false;
    /**
     * Set when checkRequiredDetails redirects home, so onCreate can stop before wiring views the
     * finishing activity no longer needs.
     */
    private boolean isUserLoggedIn = false;
    /**
     * Tracks the password field's current mode; togglePasswordVisibility flips it after swapping
     * the input type and icon.
     */
    private boolean isPasswordVisible = false;

    private String password;
    /**
     * Filled by the spinner listener from the selected profile and then given the
     * MobileService.svc suffix; processLogIn rejects advanced login when it is null or empty.
     */
    private String serviceURL;
    private String username;
    private LoginPresenter presenter;
    /**
     * Progress dialog for device registration; showError, sendPushToken, showOktaAuthError and
     * continueWithPushToken dismiss it if it exists.
     */
    private UICustomProgressDialog prgDialog;
    /**
     * The add or edit profile dialog built by showProfilePopup; QR results fill its fields, and
     * the config callbacks close it after a save.
     */
    private MaterialDialog dialog;
    /**
     * Created by performAuthorization and reused by performTokenExchange, so a token exchange
     * relies on the service from the same activity instance; onDestroy disposes it.
     */
    private AuthorizationService authorizationService;
    /**
     * Token from staff validation or requestPin, passed in the bundle of the passcode dialog.
     */
    String accessToken;
    private AuthStateManager mStateManager;
    /**
     * This separates a config fetch started by the login button from one started after saving a
     * profile. Only the first kind goes on to password login when the fetch fails or finds OAuth off.
     */
    boolean isLoginClick = false;
    Logger logger = LoggerFactory.getLogger(LoginActivity.class);

    /**
     * When set, the next onResume shows the passcode dialog once and clears the flag.
     */
    boolean showPin = false;
    /**
     * Holds the passcode dialog after it is first shown; requestPin checks it so a later request
     * does not open a second dialog.
     */
    DialogFragment passcodeDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash screen is installed before the layout is inflated and before the session
        // check runs.
        final SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        setContentView(R.layout.login);
        // The condition is re-evaluated while drawing, so the splash covers checkRequiredDetails
        // and, on a redirect, stays until HomeActivity takes over.
        splashScreen.setKeepOnScreenCondition(() -> !isSessionCheckComplete);

        // Runs synchronously: preference encryption, Realm migration and the stored-session check
        // all finish before any view setup below.
        checkRequiredDetails();
        // After a redirect the activity is finishing, so no listeners, presenter or work schedule
        // are set up.
        if(isUserLoggedIn){
            return;
        }
        // Asks for storage write permission whenever it is missing, reusing request code 1.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request the Android permission
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    QR_SCANNER_REQUEST);

        }

        // Turns taps on the field's right-hand icon into a show or hide toggle for the password.
        txtPassword.setOnTouchListener((v, event) -> {
            // Compound drawables come as left, top, right, bottom, so index 2 is the icon at the
            // right edge.
            final int DRAWABLE_RIGHT = 2; // Index for the right drawable in the array
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A touch counts as on the icon when its x lies within the icon's width of the
                // field's right edge; with right 1000 and an icon 48 wide, x of 952 or more
                // toggles, and returning true keeps the field from handling that tap.
                if (event.getRawX() >= (txtPassword.getRight() - txtPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    togglePasswordVisibility();
                    return true;
                }
            }
            return false;
        });

        // Shared AppAuth state holder; onActivityResult and performTokenExchange update it after
        // each step.
        mStateManager = AuthStateManager.getInstance(this);
        // The presenter exists only on the non-redirect path, since onCreate returned earlier
        // otherwise.
        presenter = new LoginPresenter(this);
        addPresenter(presenter);

        // Extras set by the screen that sent the user back here; either one reopens the form tied
        // to the previous identity.
        boolean shouldDisplayErrorDialog = getIntent().getBooleanExtra("invalidUser", false);
        boolean accessRevoked = getIntent().getBooleanExtra("accessRevoked", false);
        // Both OAuth flags are cleared on each creation so a mode from an earlier session does not
        // carry over; updateUIForAuthUser sets them again once a profile is chosen.
        PrefsHelper.setOktaAccessTokenEnable(false);
        PrefsHelper.setMRIAuthEnable(false);

        if ("mriagile".equals("castletonenterprise")) {
            lnTestMode.setVisibility(View.GONE);
        } else {
            lnTestMode.setVisibility(View.GONE);
            txtUsername.setText("");
        }

        // Locked re-login: the user can retry only with the identity that was in use before.
        if (shouldDisplayErrorDialog || accessRevoked) {
            // Read before the branch; true means the last login found its server by DNS lookup in
            // standard mode.
            boolean isSvr = PrefsHelper.isSvrLookup();
            if (accessRevoked) {
                final MaterialDialog.Builder dialog = Shared.getDialog(this,
                        getResources().getString(R.string.lbl_reset_login_access_revoked),
                        getResources().getString(R.string.msg_notification)
                );
                dialog.positiveText(getResources().getString(R.string.okay))
                        .onPositive((dialog1, which) -> dialog1.dismiss());
                // Shared.setDialogButtonPadding is applied to the shown dialog, as with other
                // dialogs in this class.
                Shared.setDialogButtonPadding(dialog.show());
            }
            // Standard-mode identity: the stored username is shown read-only and the mode switch
            // is hidden.
            if (isSvr) {
                txtUsername.setText(PrefsHelper.getUsername());
                txtUsername.setEnabled(false);
                btnAdvanced.setVisibility(View.GONE);
            } else {
                // Advanced-mode identity: the stored profile is reselected, then all profile
                // controls are disabled so it cannot be changed.
                lnProfile.setVisibility(View.VISIBLE);
                btnAdvanced.setText(getResources().getString(R.string.lbl_standard));
                toggleAdvanced = true;
                // The stored profile value is used as the name to select; populateSpinnerProfile
                // leaves the default item when no entry matches it exactly.
                populateSpinnerProfile(PrefsHelper.getProfile());
                findViewById(R.id.tv_username).setVisibility(View.GONE);
                txtUsername.setVisibility(View.GONE);
                enableDisableProfile(false);
                btnAdvanced.setVisibility(View.GONE);
            }
        }

        // Position 0 is the no-profile item; edit and delete also treat index 0 as having nothing
        // selected.
        spProfile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    String profile = spProfile.getSelectedItem().toString();
                    // A name with no stored profile falls back to empty strings, -1 for both OAuth
                    // flags and environment 0.
                    Profile objProfile = presenter.getProfile(profile);
                    String service = objProfile == null ? "" : objProfile.getService();
                    String domain = objProfile == null ? "" : objProfile.getDomain();
                    String username = objProfile == null ? "" : objProfile.getUsername();
                    String password = objProfile == null ? "" : objProfile.getPassword();
                    String clientId = objProfile == null ? "" : objProfile.getClientId();
                    // The flags are -1 when unknown and 1 or 0 once a config fetch has stored them
                    // on the profile.
                    int isMriOath = objProfile == null ? -1 : objProfile.getIsMRIOAuth();
                    int isOathEnable = objProfile == null ? -1 : objProfile.getIsOAuthEnable();
                    String mriAuthProvider = objProfile == null ? "" : objProfile.getProvider();
                    int environmentType = objProfile == null ? 0 : objProfile.getEnvironment();
                    serviceURL = service;
                    // Only profiles without a client id fill in the credentials and preferences;
                    // with a client id the fields keep what they held.
                    if (TextUtils.isEmpty(clientId)) {
                        if (domain.isEmpty()) {
                            txtUsername.setText(username);
                        } else {
                            try {
                                txtUsername.setText(domain + "\\" + username);
                            } catch (Exception e) {
                                logger.error(e.getMessage(), LoginActivity.class.getName());
                            }
                        }

                        txtPassword.setText(password);
                        if (!serviceURL.toLowerCase().endsWith("MobileService.svc".toLowerCase())) {
                            if (serviceURL.endsWith("/")) {
                                serviceURL += "MobileService.svc";
                            }
                            else {
                                serviceURL += "/MobileService.svc";
                            }
                        }
                        // These preferences are written on selection, before the user presses
                        // login.
                        PrefsHelper.setDomain(domain);
                        PrefsHelper.setUsername(username);
                        PrefsHelper.setServiceUrl(serviceURL);
                    }
                    // Both flags at -1 means no config has been stored for the profile yet, so the
                    // mode is OKTA_API_NOT_CALL and the password field stays visible.
                    if (isOathEnable != -1 && isMriOath != -1) {
                        if (isOathEnable == 1) {
                            isOktaAuthentication = OKTAAUTHENTICATE.OKTA_API_AUTHENTICATE;
                            // OAuth mode hides the password field and stores the profile's
                            // provider and environment for the browser flow.
                            updateUIForAuthUser(View.GONE, true, isMriOath == 1, mriAuthProvider, environmentType);
                        } else {
                            isOktaAuthentication = OKTAAUTHENTICATE.NOT_OKTA_API_AUTHENTICATE;
                            updateUIForAuthUser(View.VISIBLE, false, false, mriAuthProvider, environmentType);
                        }
                    } else {
                        isOktaAuthentication = OKTAAUTHENTICATE.OKTA_API_NOT_CALL;
                        updateUIForAuthUser(View.VISIBLE, false, false, mriAuthProvider, environmentType);
                    }
                } else {
                    // Choosing the placeholder clears the credentials and URL and stores an empty
                    // provider and environment 0.
                    txtUsername.setText("");
                    serviceURL = "";
                    txtPassword.setText("");
                    isOktaAuthentication = OKTAAUTHENTICATE.OKTA_API_NOT_CALL;
                    updateUIForAuthUser(View.VISIBLE, false, false, "", 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        String appVersion = "";
        int verCode = 0;

        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            verCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ((TextView) findViewById(R.id.txtCopyright)).setText(String.format(getResources().getString(
                R.string.lbl_developed), Utils.getDateTime(new Date().getTime(), 8)));

        // Schedule the periodic log upload.
        logUpdate();
        // Gives the spinner's drop-down list a bordered background.
        spProfile.setPopupBackgroundDrawable(Shared.getBorderedDrawable(getContext()));

        //Setting the dropdown color for spinners
        Utils.changeSpinnerDropDownColor(spProfile, Shared.returnBrandColor(this));
    }

    /**
     * Swaps between masked and plain text and the matching eye icon, keeping the field's other
     * three drawables in place.
     */
    private void togglePasswordVisibility() {
        if (isPasswordVisible) {
            // Hide password
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Relative drawables come as start, top, end, bottom, so only the end icon at index 2
            // is replaced.
            txtPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    txtPassword.getCompoundDrawablesRelative()[0],
                    txtPassword.getCompoundDrawablesRelative()[1],
                    getResources().getDrawable(R.drawable.ic_visibility_off),
                    txtPassword.getCompoundDrawablesRelative()[3]);
        } else {
            // Show password
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            txtPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    txtPassword.getCompoundDrawablesRelative()[0],
                    txtPassword.getCompoundDrawablesRelative()[1],
                    getResources().getDrawable(R.drawable.ic_visibility),
                    txtPassword.getCompoundDrawablesRelative()[3]);
        }
        // Move cursor to end of text
        txtPassword.setSelection(txtPassword.getText().length());
        isPasswordVisible = !isPasswordVisible;
    }
    /**
     * Order matters: preferences are encrypted first, the migration then runs, and only then is
     * the stored session read.
     */
    private void checkRequiredDetails() {

        // One-time encryption of existing preferences, guarded by a flag so later launches skip
        // it.
        if (!PrefsHelper.isPrefsEncrypted()) {
            PrefsHelper.encryptPreferences();
            PrefsHelper.setPrefsEncrypted(true);
        }
        // The migration runs before the presenter exists and before any profile is read for the
        // spinner.
        handleRealmMigration();
        // Marked complete first so the splash goes away; a stored session sets it back to false so
        // the splash covers the hand-off to HomeActivity.
        isSessionCheckComplete = true;
        String accessToken = PrefsHelper.getAccessToken();
        boolean isLoggedIn = PrefsHelper.isLoggedIn();
        // Both a non-empty access token and the logged-in flag are needed; either alone leaves the
        // user on the login form.
        if (!accessToken.isEmpty() && isLoggedIn) {
            isUserLoggedIn = true;
            isSessionCheckComplete = false;
            redirectToHome();
        }
    }

    protected void redirectToHome() {
        Intent home = new Intent(getContext(), HomeActivity.class);
        // CLEAR_TOP with NEW_TASK plus finishAffinity removes this screen and any below it in the
        // task, so Back does not return to login.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finishAffinity();
    }

    /**
     * Schedules the log upload worker to run once a day while a network is connected.
     */
    private void logUpdate() {

        String TAG = "UploadLog";

        final WorkManager workManager = WorkManager.getInstance(this);

        // Cancelling by tag first means each creation replaces the earlier schedule instead of
        // adding another periodic job.
        workManager.cancelAllWorkByTag(TAG);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // With linear backoff a failed run is retried after 30, then 60, then 90 minutes, growing
        // by 30 each attempt.
        PeriodicWorkRequest oneTimeOnlyWorkRequest = new PeriodicWorkRequest.Builder(UploadLogWorker.class, 24, TimeUnit.HOURS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag(TAG)
                .build();
        WorkManager.getInstance(getBaseContext()).enqueue(oneTimeOnlyWorkRequest);

    }

    /**
     * Builds an AppAuth authorization-code request from the environment's endpoints and launches
     * it in the browser.
     */
    private void performAuthorization(String azure_oauth_auth_endpoint, String azure_oauth_token_endpoint, String azure_oauth_auth_url, String clientId, String redirectUri, String scope, String state) {

        // A service from an earlier attempt is disposed before a new one replaces it in the field
        // that performTokenExchange reads.
        if (authorizationService != null) {
            authorizationService.dispose();
        }
        authorizationService = new AuthorizationService(this);
        AuthorizationServiceConfiguration serviceConfig = new AuthorizationServiceConfiguration(
                Uri.parse(azure_oauth_auth_endpoint),
                Uri.parse(azure_oauth_token_endpoint)
        );
        // The "$authorize_url" parameter is sent only when a URL is given; the other three are
        // sent on every request, with the state value taken from the environment.
        Map<String, String> additionalParameters = new HashMap<>();
        if(!TextUtils.isEmpty(azure_oauth_auth_url)){
            additionalParameters.put("$authorize_url", azure_oauth_auth_url);
        }
        additionalParameters.put("$interstitial_prompt_mri_client_id", "true");
        additionalParameters.put("$interstitial_tryGetClientIdFromCookie", "true");
        additionalParameters.put("$state", state);


        // Response type "code" with query response mode returns the authorization code in the
        // redirect URI's query string.
        AuthorizationRequest authRequest = new AuthorizationRequest.Builder(
                serviceConfig,
                clientId,
                "code",
                Uri.parse(redirectUri)
        )
                .setScope(scope)
                .setResponseMode("query")
                .setAdditionalParameters(additionalParameters)
                .build();


        // The Handler is bound to the main looper, so the intent is built and started on the UI
        // thread 100 ms later, with the result coming back under RC_AUTH.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent postAuthorizationIntent = authorizationService.getAuthorizationRequestIntent(authRequest);
                startActivityForResult(postAuthorizationIntent, RC_AUTH);
            }
        }, 100);

    }

    /**
     * In OAuth mode, the browser flow starts only for a non-zero environment. In advanced mode the
     * selected profile's OAuth config is fetched first, and password login may follow from there.
     * Standard mode has no profile and finds its server by DNS, so it goes to password login.
     */
    @OnClick({R.id.btn_login})
    void onLogin(View view) {
        if (isOktaAuthentication == OKTAAUTHENTICATE.OKTA_API_AUTHENTICATE) {
            // The environment values come from EnvironmentHelper; environment 0 is also what
            // updateUIForAuthUser stores when nothing is selected or a fetch fails.
            EnvironmentHelper environmentHelper = new EnvironmentHelper(this);
            EnvironmentValues environmentValues = environmentHelper.getEnvironmentValues();
            if(environmentValues.getEnvironment() != 0){
                performAuthorization(environmentValues.getAuthEndPoint(),environmentValues.getTokenEndPoint(),environmentValues.getAuthUrl(),
                        environmentValues.getClientId(),environmentValues.getRedirectUri(),environmentValues.getScope(),environmentValues.getState());
            }else {
                Shared.MsgDialog(this,"Invalid environment","Error");
            }
        } else if (toggleAdvanced) {
            // Set before the fetch so showOAuthConfigSuccess and showOktaAuthError know to
            // continue into password login.
            isLoginClick = true;
           getOAuthConfigOnLogin();
        } else {
            processLogIn();
        }
    }

    /**
     * An empty password stops here with a message. A successful config response updates the mode
     * and the UI, and with OAuth off login continues from showOAuthConfigSuccess. Login continues
     * from showOktaAuthError when the fetch fails, or from the token exchange in the browser flow.
     */
    public void getOAuthConfigOnLogin(){
        // Both values are kept in fields, which processLogIn reads again when the fetch leads to
        // password login.
        username = txtUsername.getText().toString();
        password = txtPassword.getText().toString();
        if (username == null || password.isEmpty()) {
            Shared.MsgDialog(this, getResources().getString(R.string.msg_invalid_username_password), getResources().getString(R.string.msg_notification));
        } else {
            // The fetch runs in the presenter; its outcome comes back through
            // showOAuthConfigSuccess or showOktaAuthError.
            presenter.getOAuthConfig();
        }
    }

    /**
     * Password login, also reached after a token exchange; it stores credentials and the service
     * URL, then asks the presenter to register the device.
     */
    private void processLogIn(){
        username = txtUsername.getText().toString();
        password = txtPassword.getText().toString();

        // In OAuth mode the password field is hidden, so empty credentials are allowed through.
        if (isOktaAuthentication != OKTAAUTHENTICATE.OKTA_API_AUTHENTICATE) {
            if (username.isEmpty() || password.isEmpty()) {
                Shared.MsgDialog(this, getResources().getString(R.string.msg_invalid_username_password), getResources().getString(R.string.msg_notification));
                // The button is re-enabled so the user can try again after fixing the input.
                btnLogin.setEnabled(true);
                return;
            }
        }

        // An empty domain preference is filled from the domain the presenter derives from the
        // username.
        if (PrefsHelper.getDomain().isEmpty()) {
            PrefsHelper.setDomain(presenter.getEmailDomain(username));
        }
        if (toggleAdvanced) {
            if (serviceURL == null || serviceURL.isEmpty()) {
                Shared.MsgDialog(this, getResources().getString(R.string.msg_invalid_service_url), getResources().getString(R.string.msg_notification));
            } else {

                // The password and a "username:password" string pass through Shared.cryptString
                // before being stored.
                PrefsHelper.setPassword(Shared.cryptString(password, 0));
                PrefsHelper.setAuthString(Shared.cryptString(username + ":" + password, 0));
                // Profiles with a client id skip the suffix step in the spinner listener, so it is
                // applied here as well; the lowercased check keeps it from being added twice.
                if (!serviceURL.toLowerCase().endsWith("MobileService.svc".toLowerCase())) {
                    if (serviceURL.endsWith("/")) {
                        serviceURL += "MobileService.svc";
                    }
                    else {
                        serviceURL += "/MobileService.svc";
                    }
                }

                PrefsHelper.setServiceUrl(serviceURL);
                // The selected profile name is stored so a locked re-login in onCreate can
                // reselect it.
                PrefsHelper.setProfile(spProfile.getSelectedItem().toString());

                prgDialog = Shared.getProgressDialog(this, getString(R.string.msg_registering_device), false);
                prgDialog.show();
                // Registration runs in the presenter; its later callbacks dismiss the progress
                // dialog.
                presenter.registerDevice();
            }
            // Written in both advanced outcomes, including a missing URL, so a later locked
            // re-login treats this as advanced mode.
            PrefsHelper.setSvrLookup(false);
        } else {
            // Standard mode looks the server up by DNS on the email domain of the username.
            switchSrv.setChecked(true);
            prgDialog = Shared.getProgressDialog(getContext(), getString(R.string.msg_registering_device), false);
            prgDialog.show();

            DNSLookUpTask DNSTask = new DNSLookUpTask(this);
            DNSTask.setDnsLookUpEventListener((result, target, port) -> {
                // Any result other than the exact success text closes the progress dialog, logs
                // and shows a not-found message, and stops before anything is stored.
                if (!result.equals("DNS LOOKUP SUCCESS!")) {
                    if (prgDialog.isShowing()) {
                        prgDialog.dismiss();
                    }
                    logger.info(getString(R.string.a_server_with_could_not_be_found), LoginActivity.class.getName());
                    Shared.MsgDialog(this, getString(R.string.a_server_with_could_not_be_found), getResources().getString(R.string.msg_notification));
                    return;
                }

                // A trailing dot is stripped from the returned host, so "srv.example.com." becomes
                // "srv.example.com".
                if (target != null && target.charAt(target.length() - 1) == '.') {
                    target = target.substring(0, target.length() - 1);
                }

                PrefsHelper.setTarget(target);
                PrefsHelper.setPort(port);

                PrefsHelper.setUsername(username);
                PrefsHelper.setPassword(Shared.cryptString(password, 0));
                // The port is only part of the URL when it differs from the default HTTPS port
                PrefsHelper.setServiceUrl(String.format("%s%s",
                        ((port == null || port.equals("443")) ? String.format("https://%s/", target) : String.format("https://%s:%s/", target, port)), "MobileService.svc"));
                PrefsHelper.setAuthString(Shared.cryptString(username + ":" + password, 0));
                // Records DNS-lookup mode, which onCreate reads on a locked re-login.
                PrefsHelper.setSvrLookup(true);


                // Registration starts only after a successful lookup has stored the server
                // details.
                presenter.registerDevice();
            });

            // The lookup domain comes from the username field again, trimmed, and the task runs
            // off the listener set above.
            DNSTask.execute(this, presenter.getEmailDomain(txtUsername.getText().toString()).trim());
        }
        // The button is re-enabled as soon as the request is started, before any asynchronous
        // result.
        btnLogin.setEnabled(true);
    }

    @OnClick({R.id.btn_advanced})
    void onAdvanced(View view) {
        // Any mode switch clears the OAuth mode and the password, so the next login has to start
        // over.
        isOktaAuthentication = OKTAAUTHENTICATE.NOT_OKTA_API_AUTHENTICATE;
        txtPassword.setText("");
        // Switching back to standard mode shows the username and password fields and clears the
        // username.
        if (toggleAdvanced) {
            lnProfile.setVisibility(View.GONE);
            btnAdvanced.setText(getResources().getString(R.string.lbl_advanced));
            toggleAdvanced = false;
            txtUsername.setText("");
            txtPassword.setVisibility(View.VISIBLE);
            txtUsername.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_username).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_password).setVisibility(View.VISIBLE);
        } else {
            lnProfile.setVisibility(View.VISIBLE);
            btnAdvanced.setText(getResources().getString(R.string.lbl_standard));
            toggleAdvanced = true;
            // Switching to advanced mode reloads the profile list with nothing preselected and
            // hides the username, which then comes from the chosen profile.
            populateSpinnerProfile(null);
            txtUsername.setVisibility(View.GONE);
            findViewById(R.id.tv_username).setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_profile_add})
    void onAddProfile(View view) {

        // showProfilePopup sets the dialog field, so the QR icon listener below is attached to the
        // dialog just built.
        showProfilePopup(true);

        ((ImageView) dialog.findViewById(R.id.img_qr_scan)).setOnClickListener(v -> {
            // Without a camera only a toast is shown; with one, requestCamera checks permission
            // before scanning.
            if (Shared.isCameraAvailable(this)) {
                requestCamera();
            } else {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.lbl_camera_available), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Shared dialog for adding and editing profiles; the isAdd flag travels to updateProfile on
     * Save.
     */
    private void showProfilePopup(boolean isAdd) {
        try {
            View view = View.inflate(this, R.layout.login_profile_custom, null);
            // autoDismiss is off, so a failed validation leaves the dialog open for correction,
            // and a successful save closes it later from the config callbacks.
            dialog = new MaterialDialog.Builder(this)
                    .titleColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingForegroundColour()))
                    .title(getResources().getString(R.string.lbl_add_new_profile))
                    .customView(view, true)
                    .positiveText(R.string.save)
                    .positiveColor(Shared.returnBrandColor(this))
                    .negativeText(android.R.string.cancel)
                    .typeface(ResourcesCompat.getFont(this, R.font.medium_500), ResourcesCompat.getFont(this, R.font.regular_400))
                    .negativeColor(Shared.returnBrandColor(this))
                    .backgroundColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingBackgroundColour()))
                    .titleColor(Shared.returnBrandColor(this))
                    .contentColor(Shared.returnBrandForegroundColor(this))
                    .autoDismiss(false)
                    .onPositive((dialog, which) -> {
                        // Cleared so the config fetch that follows a save updates the profile
                        // without starting a login.
                        isLoginClick = false;
                        updateProfile(isAdd);

                    })
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .build();

            dialog.show();
        } catch (Exception e) {
            // Build failures are only logged, and the dialog field keeps its previous value.
            logger.error(e.getMessage(), LoginActivity.class.getName());

        }
    }

    /**
     * Validates the dialog's fields, saves the profile in both the preference list and the
     * presenter's store, then fetches its OAuth config.
     */
    private void updateProfile(boolean isAdd) {

        EditText edtProfile = (EditText) dialog.getView().findViewById(R.id.txt_profile);
        EditText edtSeviceUrl = (EditText) dialog.getView().findViewById(R.id.txt_service_url);
        EditText edtDomain = (EditText) dialog.getView().findViewById(R.id.txt_domain);
        EditText edtUsername = (EditText) dialog.getView().findViewById(R.id.txt_username);
        // The presenter returns a message to show when the input is rejected and null when it is
        // accepted.
        String duplicateToUpdateValidationMsg = presenter.validateEditAddProfile(isAdd, edtProfile.getText().toString(),
                edtSeviceUrl.getText().toString(), edtUsername.getText().toString());
        if (duplicateToUpdateValidationMsg != null) {
            Toast.makeText(this, duplicateToUpdateValidationMsg, Toast.LENGTH_SHORT).show();
        } else {
            // Separator characters are stripped so the stored profile list stays parseable
            String profileName = edtProfile.getText().toString().replace(";", "").replace("|", "").trim();
            String serviceUrl = edtSeviceUrl.getText().toString().replace(";", "").replace("|", "").trim();
            String domain = edtDomain.getText().toString().replace(";", "").replace("|", "").trim();
            String username = edtUsername.getText().toString().replace(";", "").replace("|", "").trim();
            // Each stored entry has the form name|service|domain|username, and entries are joined
            // with ";".
            String newProfile = profileName + "|" + serviceUrl + "|" + domain + "|" + username;

            final String activeProfiles = PrefsHelper.getProfile();
            // A new name is appended to the list, and an existing name leaves the list unchanged.
            if (!presenter.duplicateExists(edtProfile.getText().toString().trim())) {
                if (!activeProfiles.isEmpty())
                    newProfile = activeProfiles + ";" + newProfile;

                PrefsHelper.setProfile(newProfile);
            }

            PrefsHelper.setDomain(domain);
            PrefsHelper.setUsername(username);
            // The password comes from the main login field, which onEditProfile and QR scans fill
            // in.
            PrefsHelper.setPassword(txtPassword.getText().toString());
            Profile objProfile = new Profile(profileName, serviceUrl, domain, username, txtPassword.getText().toString());

            // An existing name updates that profile, and a new one creates it.
            if (presenter.duplicateExists(edtProfile.getText().toString().trim())) {
                presenter.updateProfile(objProfile);
            } else {
                presenter.createProfile(objProfile);
            }

            // The config fetch runs on the main thread 200 ms later; with isLoginClick false, its
            // callbacks only update the profile and UI and close the dialog.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    presenter.getOAuthConfig();
                }
            }, 200);
            // The list is reloaded and the saved profile selected now, before the delayed fetch,
            // so updateAuthData later finds this profile in the spinner.
            populateSpinnerProfile(profileName);
            logger.info(getString(R.string.log_info_add_profile_successfully), LoginActivity.class.getName());
        }
    }

    @OnClick({R.id.img_profile_edit})
    void onEditProfile(View view) {
        // Index 0 is the no-profile item, so there is nothing to edit.
        if (spProfile.getSelectedItemPosition() == 0) {
            Toast.makeText(this, getResources().getString(R.string.msg_please_select_profile), Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is built first, then its fields are filled from the stored profile.
        showProfilePopup(false);
        String profile = spProfile.getSelectedItem().toString();
        Profile objProfile = presenter.getProfile(profile);
        String service = objProfile == null ? "" : objProfile.getService();
        String domain = objProfile == null ? "" : objProfile.getDomain();
        String username = objProfile == null ? "" : objProfile.getUsername();
        String password = objProfile == null ? "" : objProfile.getPassword();
        String clientId = objProfile == null ? "" : objProfile.getClientId();

        ((EditText) dialog.getView().findViewById(R.id.txt_profile)).setText(profile);
        ((EditText) dialog.getView().findViewById(R.id.txt_service_url)).setText(service);
        ((EditText) dialog.getView().findViewById(R.id.txt_domain)).setText(domain);
        ((EditText) dialog.getView().findViewById(R.id.txt_username)).setText(username);
        ((EditText) dialog.getView().findViewById(R.id.txt_clientId)).setText(clientId);
        // The stored password goes into the main password field, which updateProfile reads back on
        // save.
        txtPassword.setText(password);
        // The add-profile title from showProfilePopup is replaced with the edit title for this
        // profile.
        dialog.setTitle(String.format(getResources().getString(R.string.lbl_edit_profile), profile));
        ((ImageView) dialog.findViewById(R.id.img_qr_scan)).setOnClickListener(v -> {
            if (Shared.isCameraAvailable(this)) {
                requestCamera();
            } else {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.lbl_camera_available), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick({R.id.img_profile_delete})
    void onDeleteProfile(View view) {
        // Index 0 is the no-profile item, so there is nothing to delete.
        if (spProfile.getSelectedItemPosition() == 0) {
            Toast.makeText(this, getResources().getString(R.string.msg_please_select_profile_delete), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            new MaterialDialog.Builder(this)
                    .icon(Shared.setTintToForegroundColour(this, ContextCompat.getDrawable(this, R.drawable.ic_info_outline_black_24dp)))
                    .title(getResources().getString(R.string.msg_notification))
                    .content(getResources().getString(R.string.msg_delete_profile))
                    .positiveText(getResources().getString(R.string.yes))
                    .positiveColor(Shared.returnBrandColor(this))
                    .negativeText(getResources().getString(R.string.no))
                    .negativeColor(Shared.returnBrandColor(this))
                    .backgroundColor(Shared.returnBrandBackgroundColor(this))
                    .titleColor(Shared.returnBrandColor(this))
                    .contentColor(Shared.returnBrandForegroundColor(this))
                    .onPositive((dialog, which) -> {
                        // The name selected when Yes is pressed is deleted, then the list is
                        // reloaded with no selection.
                        presenter.deleteProfile(spProfile.getSelectedItem().toString());
                        populateSpinnerProfile(null);
                    })
                    .show();
        } catch (Exception e) {
            logger.error(e.getMessage(), LoginActivity.class.getName());
        }
    }

    /**
     * Opens the scanner when the camera permission is held; otherwise it requests the permission
     * with code 1235 and lets onRequestPermissionsResult continue.
     */
    private void requestCamera() {

        RuntimePermissions perm = new RuntimePermissions(this);

        if (perm.canAccessFeature(RuntimePermissions.CAMERA_PERM)) {
            requestQRScan();
        } else {
            // Sets the media-intent preference before the system permission prompt appears.
            PrefsHelper.setMediaIntent(true);
            perm.requestPermission(RuntimePermissions.CAMERA_PERMS, 1235);
        }
    }

    private void requestQRScan() {
        Intent qrIntent = new Intent(this, SimpleScannerActivity.class);
        // The scanned text comes back in onActivityResult as the "result" extra.
        startActivityForResult(qrIntent, QR_SCANNER_REQUEST);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Hides the logo and the title on this screen's action bar.
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Disabled profile controls are dimmed to 20% opacity and ignore taps; enabled ones are fully
     * opaque.
     */
    private void enableDisableProfile(boolean isEnable) {
        if (isEnable) {
            imgProfileAdd.setEnabled(true);
            imgProfileAdd.setAlpha(1f);
            imgProfileEdit.setEnabled(true);
            imgProfileEdit.setAlpha(1f);
            imgProfileDelete.setEnabled(true);
            imgProfileDelete.setAlpha(1f);
            spProfile.setEnabled(true);
        } else {
            imgProfileAdd.setEnabled(false);
            imgProfileAdd.setAlpha(0.2f);
            imgProfileEdit.setEnabled(false);
            imgProfileEdit.setAlpha(0.2f);
            imgProfileDelete.setEnabled(false);
            imgProfileDelete.setAlpha(0.2f);
            spProfile.setEnabled(false);
        }
    }

    /**
     * Rebuilds the spinner from the presenter's stored profile names and selects an exact match of
     * selectedProfile if there is one.
     */
    private void populateSpinnerProfile(String selectedProfile) {
        try {
            String[] profiles = presenter.getProfilesFromDb();
            if (profiles != null) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), R.layout.spinner_item, profiles);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                spProfile.setAdapter(adapter);
                if (selectedProfile != null) {
                    int intSelctedIndex = adapter.getPosition(selectedProfile);
                    // getPosition returns -1 for a name not in the list, which leaves the
                    // adapter's first item selected.
                    if (intSelctedIndex > -1)
                        spProfile.setSelection(intSelctedIndex);
                }
            }
        } catch (Exception e) {
            // Any failure while loading leaves the previous adapter in place and is only logged.
            logger.error(e.getMessage(), LoginActivity.class.getName());
        }
    }

    @Override
    protected void onResume() {
            super.onResume();
            // Edge-to-edge is enabled again on every resume, with the listener below padding the
            // content.
            EdgeToEdge.enable(this);
            ViewGroup decorView = findViewById(android.R.id.content);
            ViewCompat.requestApplyInsets(decorView);
            boolean isLightTheme = true;
            ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
                Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime() );
                // Pad the sides and bottom for system bars, cutouts and the keyboard.
                v.setPadding(systemBarInsets.left, 0, systemBarInsets.right, systemBarInsets.bottom);
                // Return the original insets object to not consume it, allowing further processing.
                return insets;
            });
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            // Light-theme status bars use dark icons so they stay visible on a light background.
            insetsController.setAppearanceLightStatusBars(isLightTheme);
            // Shows the passcode dialog that was deferred until this resume, and clears the flag
            // so it shows once.
            if(showPin){
                showPin = false;
                showPinDialog();
            }
    }

    @Override
    public void requestPin(String accessToken) {
        // Skipped while the activity is finishing or destroyed, so no dialog is shown on a dying
        // window.
        if(isFinishing() || isDestroyed()){
            return;
        }
        this.accessToken = accessToken;
        // The passcode dialog opens only the first time; later calls just update the stored token.
        if(passcodeDialog == null){
            showPinDialog();
        }
    }

    private void showPinDialog() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("accessToken", accessToken);
            // Both bundle keys carry the same token for PasscodeDialog.
            bundle.putString("maintain_accessToken", accessToken);
            passcodeDialog = PasscodeDialog.newInstance(bundle);
            // Not cancelable, so the user cannot dismiss it without finishing the passcode step.
            passcodeDialog.setCancelable(false);
            // passcodeDialog is a framework DialogFragment, so it is shown through the framework
            // fragment manager.
            passcodeDialog.show(getFragmentManager().beginTransaction(), "passcodeDialog");
            // Re-enables login so the user can start again after the passcode dialog.
            findViewById(R.id.btn_login).setEnabled(true);
        } catch (Exception e) {
            logger.error(e.getMessage(), LoginActivity.class.getName());
        }
    }

    @Override
    public void onRequestPermissionsResult(int permcode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(permcode, permissions, grantResults);

        // Only the camera request is handled; the permission is checked again instead of reading
        // grantResults.
        if (permcode == 1235) {

            RuntimePermissions perm = new RuntimePermissions(this);

            if (perm.canAccessFeature(RuntimePermissions.CAMERA_PERM)) {

                requestQRScan();

            } else {
                Shared.MsgDialog(this,getResources().getString(R.string.lbl_give_camera_permission),getResources().getString(R.string.msg_notification));
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Defaults stay empty, so a key missing from a scanned code leaves that field blank.
        String profile = "";
        String domain = "";
        String username = "";
        String password = "";
        String serviceUrl = "";

        switch (requestCode) {
            case RC_AUTH:
                // A response is handed to performTokenExchange and handling stops; an error shows
                // a dialog using the server's text, or built-in strings when that text is empty.
                if(data.getData() != null){
                    AuthorizationResponse authResponse = AuthorizationResponse.fromIntent(data);
                    AuthorizationException mAuthException = AuthorizationException.fromIntent(data);
                    if (authResponse != null) {
                        // Update the state and exchange the code for the tokens
                        mStateManager.updateAfterAuthorization(authResponse, mAuthException);
                        performTokenExchange(authResponse);
                        return;
                    }
                    if (mAuthException != null) {
                        final MaterialDialog.Builder dialog = Shared.getDialog(this,
                                Strings.isNullOrEmpty(mAuthException.errorDescription) ? getString(R.string.lbl_auth_error_msg) : mAuthException.errorDescription,
                                Strings.isNullOrEmpty(mAuthException.error) ? getString(R.string.lbl_auth_error_title) : mAuthException.error
                        );
                        dialog.positiveText(getResources().getString(R.string.okay))
                                .negativeText("")
                                .onPositive((dialog1, which) -> dialog1.dismiss());
                        Shared.setDialogButtonPadding(dialog.show());
                    }
                }
                // falls through to the scanner result handling
            // QR Scanner value insertion
            case QR_SCANNER_REQUEST:
                // Only a successful scan result is parsed; a cancelled scan leaves every field as
                // it was.
                if (resultCode == Activity.RESULT_OK) {
                    try{
                        String result = data.getStringExtra("result");

                        Pattern patternProfile = Pattern.compile("profile=(.*?);");
                        // A missing "result" extra makes the matcher throw, which is caught and
                        // logged below.
                        Matcher matcherProfile = patternProfile.matcher(result);
                        while (matcherProfile.find()) {
                            profile = matcherProfile.group(1);
                        }

                        Pattern patternService = Pattern.compile("service=(.*?);");
                        Matcher matcherService = patternService.matcher(result);
                        while (matcherService.find()) {
                            serviceUrl = matcherService.group(1);
                        }

                        Pattern patternDomain = Pattern.compile("domain=(.*?);");
                        Matcher matcherDomain = patternDomain.matcher(result);
                        while (matcherDomain.find()) {
                            domain = matcherDomain.group(1);
                        }

                        Pattern patternUsername = Pattern.compile("username=(.*?);");
                        Matcher matcherUsername = patternUsername.matcher(result);
                        while (matcherUsername.find()) {
                            username = matcherUsername.group(1);
                        }

                        Pattern patternPassword = Pattern.compile("password=(.*?);");
                        Matcher matcherPassword = patternPassword.matcher(result);
                        while (matcherPassword.find()) {
                            password = matcherPassword.group(1);
                        }

                        // Scanned values fill the profile dialog only when one exists, while the
                        // password always goes to the main field.
                        if (dialog != null) {
                            ((EditText) dialog.getView().findViewById(R.id.txt_profile)).setText(profile);
                            ((EditText) dialog.getView().findViewById(R.id.txt_service_url)).setText(serviceUrl);
                            ((EditText) dialog.getView().findViewById(R.id.txt_domain)).setText(domain);
                            ((EditText) dialog.getView().findViewById(R.id.txt_username)).setText(username);
                        }
                        txtPassword.setText(password);
                    } catch (Exception e) {
                        logger.error(e.getMessage(), LoginActivity.class.getName());
                    }
                }
                break;
        }
    }

    @Override
    public void showSuccess(String accessToken) {
        // The next step after a successful login is staff validation in the presenter.
        presenter.validateStaff();

    }

    @Override
    public void registerDevice(String accessToken) {

    }

    /**
     * Exchanges the authorization code for tokens and, when the exchange succeeds, continues into
     * processLogIn with the OAuth mode still set.
     */
    private void performTokenExchange(AuthorizationResponse resp) {
        AuthorizationService.TokenResponseCallback tokenResponseCallback = (tokenResponse, ex) -> {
            // On success the access, refresh and ID tokens and the expiry are stored and the
            // AppAuth state is updated before login continues.
            if (tokenResponse != null) {
                String accessToken = tokenResponse.accessToken;
                String refreshToken = tokenResponse.refreshToken;
                PrefsHelper.setOktaAccessToken(accessToken);
                PrefsHelper.setOktaRefreshToken(refreshToken);
                PrefsHelper.setOktaIdToken(tokenResponse.idToken);
                PrefsHelper.setOktaTokenExpiry(tokenResponse.accessTokenExpirationTime);
                mStateManager.updateAfterTokenResponse(tokenResponse, ex);
                processLogIn();
            }else if(ex!=null){
                Log.e("AuthActivity", "Token request error: " + ex.error);
                PrefsHelper.setOktaAccessToken("");
                PrefsHelper.setOktaRefreshToken("");
            }
        };
        // AppAuth builds the exchange request from the code and the original request that produced
        // the response.
        TokenRequest tokenRequest = resp.createTokenExchangeRequest();
        // For one provider name, matched ignoring case, the environment's client secret is posted
        // with the request; other providers use the service's default client authentication.
        if (PrefsHelper.getMriAuthProvider().equalsIgnoreCase("Equans")) {
            EnvironmentHelper environmentHelper = new EnvironmentHelper(this);
            EnvironmentValues environmentValues = environmentHelper.getEnvironmentValues();
            ClientSecretPost clientSecretPost = new ClientSecretPost(environmentValues.getSecretKey());
            authorizationService.performTokenRequest(tokenRequest, clientSecretPost, tokenResponseCallback );
        } else {
            authorizationService.performTokenRequest(tokenRequest, tokenResponseCallback );
        }

    }

    /**
     * When OAuth token mode is on, the username preference holds the access token. The push token
     * is deleted and reissued asynchronously, and the next step runs only once that has finished.
     */
    @Override
    public void showValidateStaffSuccess(String accessToken) {
        // The token is kept for the passcode dialog that follows the push-token step.
        this.accessToken = accessToken;
        // In OAuth token mode the username preference is overwritten with the access token.
        if (PrefsHelper.getOktaAccessTokenEnable()) {
            PrefsHelper.setUsername(accessToken);
        }
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(task -> {
            // If the old token cannot be deleted, the stored push token is left in place and the
            // flow continues with it.
            if (!task.isSuccessful()) {
                logger.info(getString(R.string.log_info_failed_to_delete_token), LoginActivity.class.getName());
                FirebaseCrashlytics.getInstance().log("Failed to delete token");
                continueWithPushToken();
            } else {
                // Cleared before requesting a new token, so a failed request leaves it empty and
                // continueWithPushToken goes straight to the passcode step.
                PrefsHelper.setPushToken("");
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(t -> {
                            if (t.isSuccessful()) {
                                logger.info(getString(R.string.log_info_get_firebase_token), LoginActivity.class.getName());
                                PrefsHelper.setPushToken(t.getResult());
                            } else {
                                FirebaseCrashlytics.getInstance().log("Unable to generate new token");
                                logger.info(getString(R.string.log_info_unable_to_generate_new_token), LoginActivity.class.getName());
                            }
                            // Runs whether or not the new token was obtained, so the login flow
                            // always moves on.
                            continueWithPushToken();
                        });
            }
        });

    }

    private void continueWithPushToken() {
        // With a push token the presenter sends it first; without one, the progress dialog closes
        // and the passcode dialog opens, which is also what sendPushToken does.
        if (!TextUtils.isEmpty(PrefsHelper.getPushToken())) {
            presenter.sendPushToken();
        } else {
            if (prgDialog != null) {
                prgDialog.dismiss();
            }
            requestPin(accessToken);
        }
    }

    /**
     * Closes the profile dialog left open after a save, then applies the config. A fetch started by
     * the login button goes on to password login when the service has OAuth off.
     */
    @Override
    public void showOAuthConfigSuccess(OAuthConfig oAuthConfig) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The profile and mode are updated before processLogIn runs, since it reads
        // isOktaAuthentication to decide whether a password is required.
        updateAuthData(oAuthConfig);
        if (isLoginClick && !oAuthConfig.isOAuthEnable()) {
            processLogIn();
        }
    }

    @Override
    public void sendPushToken() {
        // Final step of the registration flow: the progress dialog closes and the passcode dialog
        // opens.
        if (prgDialog != null) {
            prgDialog.dismiss();
        }
        requestPin(accessToken);
    }

    @Override
    public void showMaintainValidateStaffSuccess(String accessToken) {
        // Another successful validation path, which triggers device registration again.
        presenter.registerDevice();
    }

    @Override
    public void showError() {
        if (prgDialog != null) {
            prgDialog.dismiss();
        }
    }

    @Override
    public void showOktaAuthError() {
        if (prgDialog != null) {
            prgDialog.dismiss();
        }
        // A failed fetch treats the profile as having no config, shows the password field and
        // stores environment 0 with an empty provider.
        isOktaAuthentication = OKTAAUTHENTICATE.OKTA_API_NOT_CALL;
        updateUIForAuthUser(View.VISIBLE, false, false, "", 0);
        // Fall back to the standard login flow when the user pressed login
        if(isLoginClick){
            processLogIn();
        }
        // Closed last, after any login attempt started above.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Saves the fetched OAuth settings onto the selected profile as 1 or 0 flags, with provider
     * and environment, then switches the screen's mode to match.
     */
    public void updateAuthData(OAuthConfig oAuthConfig) {
        // Reads the spinner's current selection, so it must still be the profile the fetch was
        // made for.
        String profileName = spProfile.getSelectedItem().toString();
        Profile objProfile = presenter.getProfile(profileName);
        String service = objProfile == null ? "" : objProfile.getService();
        String domain = objProfile == null ? "" : objProfile.getDomain();
        String username = objProfile == null ? "" : objProfile.getUsername();
        String password = objProfile == null ? "" : objProfile.getPassword();
        Profile objUpdatedProfile = new Profile(profileName, service, domain, username, password,
                oAuthConfig.isMRIOAuth() ? 1 : 0, oAuthConfig.isOAuthEnable() ? 1 : 0, oAuthConfig.getProvider(),oAuthConfig.getEnvironment());
        presenter.updateProfile(objUpdatedProfile);

        if (oAuthConfig.IsOAuthEnable) {
            isOktaAuthentication = OKTAAUTHENTICATE.OKTA_API_AUTHENTICATE;
            updateUIForAuthUser(View.GONE, true, oAuthConfig.IsMRIOAuth, oAuthConfig.getProvider(),oAuthConfig.getEnvironment());
        } else {
            isOktaAuthentication = OKTAAUTHENTICATE.NOT_OKTA_API_AUTHENTICATE;
            // With OAuth off the provider is stored empty, while the fetched environment is still
            // kept.
            updateUIForAuthUser(View.VISIBLE, false, false, "",oAuthConfig.getEnvironment());
        }
    }

    /**
     * The state argument is a View visibility constant applied to the password field and its
     * label; the other four values go into preferences that the browser flow and
     * performTokenExchange read later.
     */
    public void updateUIForAuthUser(int state, boolean enableOktaAuth, boolean isMRIEnableOAuth, String provider, int environment) {
        txtPassword.setVisibility(state);
        findViewById(R.id.tv_password).setVisibility(state);
        PrefsHelper.setOktaAccessTokenEnable(enableOktaAuth);
        PrefsHelper.setMRIAuthEnable(isMRIEnableOAuth);
        PrefsHelper.setMriAuthProvider(provider);
        PrefsHelper.setEnvironment(environment);
    }

    /**
     * One-time copy of legacy content-provider tables into Realm, run when the first-run flag is
     * unset and the stored database version is -1.
     */
    private void handleRealmMigration() {
        if (!PrefsHelper.isFirstRealmRun()) {
            if (PrefsHelper.getRealmDbVersion() == -1) {
                // Profiles are read sorted by name and copied one row at a time.
                Cursor reportCursor = getContentResolver().query(
                        Base.Profile.CONTENT_URI,
                        new String[]{"_id", "Profile", "Service", "Domain", "Username", "Password"},
                        null,
                        null,
                        "Profile");

                if (reportCursor != null) {
                    if (reportCursor.moveToFirst()) {
                        do {
                            Profile profile = new Profile();
                            // The id is parsed without a check, so a non-numeric id throws out of
                            // the migration.
                            profile.setId(Long.parseLong(reportCursor.getString(reportCursor.getColumnIndexOrThrow("_id"))));
                            profile.setProfile(reportCursor.getString(reportCursor.getColumnIndexOrThrow("Profile")));
                            profile.setDomain(reportCursor.getString(reportCursor.getColumnIndexOrThrow("Domain")));
                            profile.setPassword(reportCursor.getString(reportCursor.getColumnIndexOrThrow("Password")));

                            profile.setUsername(reportCursor.getString(reportCursor.getColumnIndexOrThrow("Username")));
                            profile.setService(reportCursor.getString(reportCursor.getColumnIndexOrThrow("Service")));

                            // Each row uses its own transaction, and copyToRealmOrUpdate replaces
                            // an object that has the same primary key instead of adding another.
                            try (Realm db = Realm.getDefaultInstance()) {
                                db.executeTransaction(realm -> realm.copyToRealmOrUpdate(profile));
                            }
                        }
                        while (reportCursor.moveToNext());
                    }

                    // Cursor cleanup
                    reportCursor.close();
                }
                Cursor networkShareCursor = getContentResolver().query(
                        Base.NetworkShare.CONTENT_URI,
                        new String[]{"_id", "CanWrite", "ExcludeExtensions", "ImageSize", "IncludeExtensions",
                                "MaxAudioLength", "MaxVideoLength", "Name", "Path", "RetentionDays", "VideoQuality"
                        },
                        null,
                        null,
                        "Name");

                if (networkShareCursor != null) {
                    if (networkShareCursor.moveToFirst()) {
                        do {
                            NetworkShare networkShare = new NetworkShare();
                            networkShare.setId(Long.parseLong(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("_id"))));
                            // Boolean.valueOf is true only for "true" in any letter case, so "1"
                            // or an empty value becomes false.
                            networkShare.setCanWrite(Boolean.valueOf(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("CanWrite"))));
                            networkShare.setExcludeExtensions(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("ExcludeExtensions")));
                            // Numeric columns are set only when they parse as int; otherwise the
                            // field keeps its default.
                            if (tryParseInt(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("MaxAudioLength")))) {
                                networkShare.setMaxAudioLength(Integer.parseInt(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("MaxAudioLength"))));
                            }
                            if (tryParseInt(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("MaxVideoLength")))) {
                                networkShare.setMaxVideoLength(Integer.parseInt(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("MaxVideoLength"))));
                            }
                            networkShare.setName(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("Name")));
                            networkShare.setPath(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("Path")));

                            if (tryParseInt(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("RetentionDays")))) {
                                networkShare.setRetentionDays(Integer.parseInt(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("RetentionDays"))));
                            }
                            networkShare.setVideoQuality(networkShareCursor.getString(networkShareCursor.getColumnIndexOrThrow("VideoQuality")));


                            try (Realm db = Realm.getDefaultInstance()) {
                                db.executeTransaction(realm -> realm.copyToRealmOrUpdate(networkShare));
                            }
                        }
                        while (networkShareCursor.moveToNext());
                    }

                    // Cursor cleanup
                    networkShareCursor.close();
                }

                Cursor customScreensCursor = getContentResolver().query(
                        Base.CustomScreen.CONTENT_URI,
                        new String[]{
                                "Name",
                                "FormId",
                                "Type",
                                "ParentScreen",
                                "MenuLocation",
                                "Icon"
                        },
                        null,
                        null,
                        "Name");

                if (customScreensCursor != null) {
                    if (customScreensCursor.moveToFirst()) {
                        do {
                            CustomScreen customScreen = new CustomScreen();
                            if (tryParseInt(customScreensCursor.getString(customScreensCursor.getColumnIndexOrThrow("FormId")))) {
                                customScreen.setFormId(Integer.parseInt(customScreensCursor.getString(customScreensCursor.getColumnIndexOrThrow("FormId"))));
                            }
                            customScreen.setName(customScreensCursor.getString(customScreensCursor.getColumnIndexOrThrow("Name")));
                            customScreen.setType(customScreensCursor.getString(customScreensCursor.getColumnIndexOrThrow("Type")));
                            customScreen.setParentScreen(Boolean.valueOf(customScreensCursor.getString(customScreensCursor.getColumnIndexOrThrow("ParentScreen"))));
                            customScreen.setMenuLocation(customScreensCursor.getString(customScreensCursor.getColumnIndexOrThrow("MenuLocation")));
                            // The icon is copied as raw bytes from the blob column.
                            customScreen.setIconByte(customScreensCursor.getBlob(customScreensCursor.getColumnIndexOrThrow("Icon")));
                            try (Realm db = Realm.getDefaultInstance()) {
                                db.executeTransaction(realm -> realm.copyToRealmOrUpdate(customScreen));
                            }
                        }
                        while (customScreensCursor.moveToNext());
                    }

                    // Cursor cleanup
                    customScreensCursor.close();
                }

                // Repositories take their ID from the "ID" column, which is set only when it
                // parses as int.
                Cursor repositoryCursor = getContentResolver().query(
                        Base.Repository.CONTENT_URI,
                        new String[]{"ID", "DefaultSearch", "Name", "Path", "ImageSize", "MaxAudioLength",
                                "MaxVideoLength", "VideoQuality", "RetentionDays"
                        },
                        null,
                        null,
                        "Name");

                if (repositoryCursor != null) {
                    if (repositoryCursor.moveToFirst()) {
                        do {
                            Repository repository = new Repository();
                            if (tryParseInt(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("ID")))) {
                                repository.setID(Integer.parseInt(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("ID"))));
                            }
                            repository.setDefaultSearch(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("DefaultSearch")));
                            repository.setImageSize(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("ImageSize")));
                            if (tryParseInt(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("MaxAudioLength")))) {
                                repository.setMaxAudioLength(Integer.parseInt(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("MaxAudioLength"))));
                            }
                            if (tryParseInt(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("MaxVideoLength")))) {
                                repository.setMaxVideoLength(Integer.parseInt(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("MaxVideoLength"))));
                            }
                            repository.setName(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("Name")));
                            repository.setPath(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("Path")));

                            if (tryParseInt(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("RetentionDays")))) {
                                repository.setRetentionDays(Integer.parseInt(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("RetentionDays"))));
                            }
                            repository.setVideoQuality(repositoryCursor.getString(repositoryCursor.getColumnIndexOrThrow("VideoQuality")));

                            try (Realm db = Realm.getDefaultInstance()) {
                                db.executeTransaction(realm -> realm.copyToRealmOrUpdate(repository));
                            }
                        }
                        while (repositoryCursor.moveToNext());
                    }
                    repositoryCursor.close();
                }

                // Uploads are read sorted by their Date column.
                Cursor uploadCursor = getContentResolver().query(
                        Base.Uploads.CONTENT_URI,
                        new String[]{"ID", "Path", "Repository", "RepositoryName", "Title", "Size", "Format", "Date",
                                "LocalPath", "ImageSize"
                        },
                        null,
                        null,
                        "Date");

                if (uploadCursor != null) {
                    if (uploadCursor.moveToFirst()) {
                        do {
                            Upload upload = new Upload();
                            if (tryParseInt(uploadCursor.getString(uploadCursor.getColumnIndexOrThrow("ID")))) {
                                upload.setId(Integer.parseInt(uploadCursor.getString(uploadCursor.getColumnIndexOrThrow("ID"))));
                            }
                            upload.setPath(uploadCursor.getString(uploadCursor.getColumnIndexOrThrow("Path")));
                            upload.setRepositoryName(uploadCursor.getString(uploadCursor.getColumnIndexOrThrow("RepositoryName")));
                            upload.setRepository(uploadCursor.getString(uploadCursor.getColumnIndexOrThrow("Repository")));
                            upload.setTitle(uploadCursor.getString(uploadCursor.getColumnIndexOrThrow("Title")));
                            String size = uploadCursor.getString(uploadCursor.getColumnIndexOrThrow("Size"));
                            // Size is parsed as a long only when it is non-empty; a non-numeric
                            // value still throws.
                            if (!TextUtils.isEmpty(size)) {
                                upload.setSize(Long.parseLong(size));
                            }
                            upload.setFormat(uploadCursor.getString(uploadCursor.getColumnIndexOrThrow("Format")));
                            upload.setDate(uploadCursor.getString(uploadCursor.getColumnIndexOrThrow("Date")));
                            upload.setLocalPath(uploadCursor.getString(uploadCursor.getColumnIndexOrThrow("LocalPath")));
                            upload.setImageSize(uploadCursor.getString(uploadCursor.getColumnIndexOrThrow("ImageSize")));

                            try (Realm db = Realm.getDefaultInstance()) {
                                db.executeTransaction(realm -> realm.copyToRealmOrUpdate(upload));
                            }
                        }
                        while (uploadCursor.moveToNext());
                    }
                    uploadCursor.close();
                }
                // The version goes from -1 to 0, so the migration check does not pass again on
                // later launches.
                PrefsHelper.setRealmDbVersion(PrefsHelper.getRealmDbVersion() + 1);
                // Legacy rows are deleted only after every table has been copied and the version
                // raised.
                getContext().getContentResolver().delete(Base.Profile.CONTENT_URI, null, null);
                getContext().getContentResolver().delete(Base.NetworkShare.CONTENT_URI, null, null);
                getContext().getContentResolver().delete(Base.CustomScreen.CONTENT_URI, null, null);
                getContext().getContentResolver().delete(Base.Repository.CONTENT_URI, null, null);
                getContext().getContentResolver().delete(Base.Uploads.CONTENT_URI, null, null);
            }
        }
    }
    /**
     * Reports whether the value parses as an int: "12" is true, while "12.5", "" and null are
     * false, since parseInt throws NumberFormatException for each.
     */
    boolean tryParseInt(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the AppAuth service created by the last performAuthorization, if any.
        if (authorizationService != null) {
            authorizationService.dispose();
        }
    }

    /**
     * OKTA_API_AUTHENTICATE means OAuth is on for the profile and the browser flow is used;
     * NOT_OKTA_API_AUTHENTICATE means a config is known with OAuth off; OKTA_API_NOT_CALL means no
     * config is known or the fetch failed.
     */
    private enum OKTAAUTHENTICATE{
        OKTA_API_AUTHENTICATE,
        NOT_OKTA_API_AUTHENTICATE,
        OKTA_API_NOT_CALL
    }
}
