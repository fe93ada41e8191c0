package uk.co.pelteza.mobile.documobile.ui.activities.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.EndSessionRequest;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.fcm.NotificationConstants;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.mvp.presenter.Presenter;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.AuthStateManager;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.ui.fragments.passcode.PasscodeDialogRequest;
import uk.co.pelteza.mobile.documobile.utils.DialogUtils;
import uk.co.pelteza.mobile.documobile.utils.MenuTintUtils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UIConfig;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomToolbar;

/**
 * Base of the app's screens: the branding background, the tinted toolbar and menu, the default
 * MvpView displays (progress, errors, offline), the dialogs of dialogUtils, the presenters that
 * are detached with the screen, and the passcode (or biometric) prompt after the app returns from
 * the background.
 */
public class BaseActivity extends AppCompatActivity implements MvpView, UICustomListener, DialogUtils.DialogListener {

    /**
     * Request code of the OAuth end-session page opened by performOktaLogout.
     */
    private static final int RC_END_SESSION = 9101;

    @Nullable
    @BindView(R.id.toolbar)
    public UICustomToolbar toolbar;

    public ActionBar actionBar;

    public DialogUtils dialogUtils;

    /**
     * Set while the passcode prompt is up. PasscodeDialogRequest clears it once the passcode is
     * right.
     */
    public PasscodeDialogRequest passcodeDialog;

    String className;
    String previousClassName;

    boolean showPin = true;

    /**
     * Presenters added here are detached when the screen is destroyed.
     */
    private final List<Presenter> presenters = new ArrayList<>();

    private UICustomProgressDialog _progressDialog;

    /**
     * Not null while the biometric prompt is up.
     */
    private CancellationSignal biometricSignal;

    /**
     * Service of the end-session page opened by performOktaLogout, disposed with the screen.
     */
    private AuthorizationService endSessionService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogUtils = new DialogUtils(this, this);
        // A tapped push notification (FCMService) opens its screen with the message; launchScreen
        // opens what the message asks for.
        if (getIntent() != null && getIntent().hasExtra(NotificationConstants.NOTIFICATION_EXTRA)) {
            Shared.setFcmData(getIntent().getParcelableExtra(NotificationConstants.NOTIFICATION_EXTRA));
        }
    }

    @Override
    public void setContentView(final int layoutResID) {

        super.setContentView(layoutResID);

        // Binding has to follow super.setContentView so the toolbar is found, and setupToolbar
        // below relies on the bound toolbar.
        ButterKnife.bind(this);

        // A branding image takes precedence. Otherwise the colour string goes through
        // Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
        if (CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageBitmap() != null) {

            this.getWindow().getDecorView().setBackground(CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageDrawable(this));
        }
        else {

            this.getWindow().getDecorView().setBackgroundColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingBackgroundColour()));
        }

        setupToolbar();
    }

    /**
     * Sets the bound toolbar as the action bar, with the up arrow in the brand foreground colour.
     * Layouts without a toolbar leave actionBar null.
     */
    public void setupToolbar() {

        if (toolbar != null) {

            setSupportActionBar(this.toolbar);
            this.actionBar = getSupportActionBar();

            Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
            upArrow.setColorFilter(Shared.returnBrandForegroundColor(this), PorterDuff.Mode.MULTIPLY);
            this.actionBar.setHomeAsUpIndicator(upArrow);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        MenuTintUtils.tintAllIcons(menu, Shared.returnBrandForegroundColor(this));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {

        // Tinted here as well, so icons added after onCreateOptionsMenu still get the brand colour.
        MenuTintUtils.tintAllIcons(menu, Shared.returnBrandForegroundColor(this));

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the title of the toolbar menu item menuItemId in the brand foreground colour.
     */
    public void setMenuTextColor(Toolbar toolbar, int menuItemId) {
        if (toolbar == null) {
            return;
        }
        MenuItem menuItem = toolbar.getMenu().findItem(menuItemId);
        if (menuItem == null || menuItem.getTitle() == null) {
            return;
        }
        SpannableString spanString = new SpannableString(menuItem.getTitle());
        spanString.setSpan(new ForegroundColorSpan(Shared.returnBrandForegroundColor(this)), 0, spanString.length(), 0);
        menuItem.setTitle(spanString);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Matches on simple class names, so renaming an activity changes which branch applies.
        className = this.getClass().getSimpleName();
        previousClassName = PrefsHelper.getBaseClassName();

        // Earlier branches win, and each one suppresses the prompt for a single resume. The
        // one-shot flags for scan card, fullscreen and media intent are cleared only in the branch
        // that uses them.
        if ((previousClassName.equals("LoginActivity") || previousClassName.equals("RegisterDeviceActivity"))
                && className.equals("HomeActivity"))

            showPin = false;

        else if (className.equals("AttachmentsActivity"))

            showPin = false;

        else if (className.equals("PaymentCardActivity") && PrefsHelper.isScanCard()) {

            showPin = false;
            PrefsHelper.setScanCard(false);
        } else if (className.equals("LoginActivity") || className.equals("RegisterDeviceActivity")) {

            showPin = false;
        } else if (PrefsHelper.isFullscreen()) {

            showPin = false;
            PrefsHelper.setFullscreen(false);
        } else if (previousClassName.equals("GridActivity")) {

            if (PrefsHelper.isMediaIntent()) {

                showPin = false;
                PrefsHelper.setMediaIntent(false);
            }
        } else if (PrefsHelper.isMediaIntent()) {

            showPin = false;
            PrefsHelper.setMediaIntent(false);
        }

        // wasInBackground is cleared only on this path, so a suppressed resume leaves it set for
        // the next resume.
        if (showPin && CastletonApplication.getInstance().wasInBackground) {

            CastletonApplication.getInstance().wasInBackground = false;

            if ("Biometric Authentication".equals(PrefsHelper.getPreferredAuth())
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    && Shared.checkBiometricSupport(this)) {
                showBiometricPrompt();
            } else {
                showPasscodePrompt();
            }
        }
        // Stored after the checks, so the next resume sees this screen as the previous one.
        PrefsHelper.setBaseClassName(className);
        showPin = true;
    }

    private void showPasscodePrompt() {
        //Prevent duplicates
        if (getSupportFragmentManager().findFragmentByTag("passcodeDialog") == null) {

            passcodeDialog = PasscodeDialogRequest.newInstance(null);
            // Cannot be dismissed with back, so the passcode has to be entered.
            passcodeDialog.setCancelable(false);
            passcodeDialog.show(getSupportFragmentManager().beginTransaction(), "passcodeDialog");
        }
    }

    /**
     * The biometric prompt in place of the passcode. Success goes on like a right passcode
     * (askPermission); choosing the passcode button, or an error, falls back to the passcode.
     */
    private void showBiometricPrompt() {
        if (biometricSignal != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        biometricSignal = new CancellationSignal();
        BiometricPrompt prompt = new BiometricPrompt.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setNegativeButton(getString(R.string.cancel), getMainExecutor(), (dialog, which) -> {
                    biometricSignal = null;
                    showPasscodePrompt();
                })
                .build();
        prompt.authenticate(biometricSignal, getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                biometricSignal = null;
                askPermission();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                biometricSignal = null;
                if (getSupportFragmentManager().isStateSaved()) {
                    // Prompt again when the screen resumes.
                    CastletonApplication.getInstance().wasInBackground = true;
                    return;
                }
                showPasscodePrompt();
            }
        });
    }

    /**
     * True while the passcode or the biometric prompt is up.
     */
    public boolean isAuthenticationDialogOpen() {
        return passcodeDialog != null || biometricSignal != null;
    }

    /**
     * Called once the user has unlocked the app again. Screens that need permissions or have
     * pending work override it.
     */
    public void askPermission() {
    }

    /**
     * Opens the screen a pending notification asks for. Screens that can do so override it.
     */
    public void launchScreen() {
    }

    public void addPresenter(Presenter presenter) {
        presenters.add(presenter);
    }

    @Override
    protected void onDestroy() {
        detachPresenters();
        if (endSessionService != null) {
            endSessionService.dispose();
            endSessionService = null;
        }
        if (_progressDialog != null && _progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * False once the screen is finishing or destroyed, when no dialog can be shown on it.
     */
    public boolean isContextValid() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Goes back to the login screen, closing every other screen of the task.
     */
    public void redirectToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // A reply still on its way must not store data again after a logout has wiped it.
        detachPresenters();
        finish();
    }

    private void detachPresenters() {
        for (Presenter presenter : presenters) {
            presenter.detachView();
        }
        presenters.clear();
    }

    /**
     * Logout of an OAuth sign-in: the identity provider's end-session page is opened when the
     * sign-in named one, and the local data is wiped and the login screen shown afterwards.
     */
    public void performOktaLogout() {
        try {
            AuthState authState = AuthStateManager.getInstance(this).getCurrent();
            AuthorizationServiceConfiguration configuration = authState.getAuthorizationServiceConfiguration();
            String idToken = authState.getIdToken() != null ? authState.getIdToken() : PrefsHelper.getOktaIdToken();
            if (configuration != null && configuration.endSessionEndpoint != null && !TextUtils.isEmpty(idToken)) {
                EndSessionRequest request = new EndSessionRequest.Builder(configuration)
                        .setIdTokenHint(idToken)
                        .build();
                AuthorizationService authService = new AuthorizationService(this);
                if (endSessionService != null) {
                    endSessionService.dispose();
                }
                endSessionService = authService;
                startActivityForResult(authService.getEndSessionRequestIntent(request), RC_END_SESSION);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finishOktaLogout();
    }

    private void finishOktaLogout() {
        PrefsHelper.setOktaAccessToken("");
        PrefsHelper.setOktaAccessTokenEnable(false);
        Shared.deleteEverything(getBaseContext());
        redirectToLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_END_SESSION) {
            finishOktaLogout();
        }
    }

    /**
     * A branded message dialog with an OK button.
     */
    public void showDialog(String title, String message) {
        if (isContextValid()) {
            dialogUtils.showDialog(0, title, message, getResources().getString(R.string.okay));
        }
    }

    @Override
    public void onPositive(MaterialDialog dialog, int id) {
    }

    @Override
    public void onNegative(MaterialDialog dialog, int id) {
    }

    @Override
    public void updateUI(UIConfig config) {
        if (toolbar != null) {
            toolbar.updateUI(config);
        }
        if (config.getBackGroundImageBitmap() != null) {
            getWindow().getDecorView().setBackground(config.getBackGroundImageDrawable(this));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(config.getBrandingBackgroundColour()));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showEmptyResponse() {

    }

    @Override
    public void showOffline() {
        if (!isDestroyed()) {
            Toast.makeText(this, getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressIndicator(String message, boolean canBeCancel) {
        // One dialog is reused per screen. If it is already showing, it is dismissed before the
        // new message and cancel setting are applied and it is shown again.
        if (_progressDialog == null) {
            _progressDialog = new UICustomProgressDialog(this);
        } else if (_progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }

        _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        _progressDialog.setMessage(message);
        _progressDialog.setCancelable(canBeCancel);

        if (isContextValid()) {
            _progressDialog.show();
        }
    }

    @Override
    public void hideProgressIndicator() {
        if (_progressDialog != null && _progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }
    }

    /**
     * The message of errorMessage (a string resource), then the login screen.
     */
    @Override
    public void showSessionExpired(int errorMessage) {
        if (!isContextValid()) {
            return;
        }
        MaterialDialog dialog = Shared.getDialog(this, getResources().getString(errorMessage), getResources().getString(R.string.msg_notification))
                .positiveText(getResources().getString(R.string.okay))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        PrefsHelper.setLoggedIn(false);
                        PrefsHelper.setAccessToken("");
                        redirectToLogin();
                    }
                })
                .show();
        Shared.setDialogButtonPadding(dialog);
    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        hideProgressIndicator();
        // Skips the dialog once the screen is destroyed, since a dialog cannot attach to its window.
        if (isContextValid() && !TextUtils.isEmpty(message)) {
            Shared.MsgDialog(this, message, getResources().getString(R.string.msg_notification));
        }
    }

    @Override
    public void showErrorRequest(String message) {
        showError(message);
    }

    @Override
    public void performRequest(boolean fake) {

    }

    @Override
    public void showNoNetworkConnection() {
        hideProgressIndicator();
        if (!isDestroyed()) {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The credentials were refused: the user is told so and sent to the login screen, which
     * shows the invalid-user message.
     */
    @Override
    public void showUnauthorizedDialog() {
        hideProgressIndicator();
        if (!isContextValid()) {
            return;
        }
        MaterialDialog dialog = Shared.getDialog(this, getResources().getString(R.string.msg_invalid_username_or_password), getResources().getString(R.string.msg_notification))
                .positiveText(getResources().getString(R.string.okay))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                        intent.putExtra("invalidUser", true);
                        startActivity(intent);
                    }
                })
                .show();
        Shared.setDialogButtonPadding(dialog);
    }
}
