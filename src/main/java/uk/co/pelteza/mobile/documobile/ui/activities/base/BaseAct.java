/*
 * Base activity that applies branding and toolbar setup whenever a layout is set, and decides on
 * each resume whether to show a passcode dialog. The decision uses the previously resumed class
 * name kept in preferences, several one-shot preference flags that are cleared once used, and the
 * application's wasInBackground flag. The dialog appears only when that flag is set and no
 * exempting case matched.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.base;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.ui.fragments.passcode.PasscodeDialogRequest;
import uk.co.pelteza.mobile.documobile.utils.MenuTintUtils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class BaseAct extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public ActionBar actionBar;

    /**
     * Names of this activity and of the one resumed before it, refreshed in each onResume.
     */
    String className;
    String previousClassName;

    PasscodeDialogRequest passcodeDialog;

    /**
     * Cleared by exempting cases in onResume and set back to true at its end, so an exemption
     * lasts for one resume only.
     */
    boolean showPin = true;

    @Override
    public void setContentView(final int layoutResID) {

        super.setContentView(layoutResID);

        // Binding must come before setupToolbar, which reads the bound toolbar field.
        ButterKnife.bind(this);

        // A branding background image takes priority over the colour, which is parsed with
        // Color.parseColor.
        if (CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageBitmap() != null) {

            this.getWindow().getDecorView().setBackground(CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageDrawable(this));
        }
        else {

            this.getWindow().getDecorView().setBackgroundColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingBackgroundColour()));
        }

        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // Tints every icon with the brand foreground colour, both here and each time the menu is
        // prepared, so items added or changed later are tinted too.
        MenuTintUtils.tintAllIcons(menu, Shared.returnBrandForegroundColor(this));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {

        MenuTintUtils.tintAllIcons(menu, Shared.returnBrandForegroundColor(this));

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {

        super.onCreate(savedInstanceState, persistentState);
    }

    public void setupToolbar() {

        // The toolbar binding is optional, so layouts without one keep actionBar null and skip
        // this.
        if (toolbar != null) {

            setSupportActionBar(this.toolbar);
            this.actionBar = getSupportActionBar();

            Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
            upArrow.setColorFilter(Shared.returnBrandForegroundColor(this), PorterDuff.Mode.MULTIPLY);
            this.actionBar.setHomeAsUpIndicator(upArrow);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        className = this.getClass().getSimpleName();
        previousClassName = PrefsHelper.getBaseClassName();

        // The cases are checked in order and the first match wins. PaymentCardActivity without the
        // scan-card flag falls through to the later checks. Coming back from GridActivity without
        // the media flag exempts nothing. Each matched flag is cleared, so the next return from
        // background asks for the passcode again.
        if (previousClassName.equals("LoginActivity") && className.equals("HomeActivity"))

            showPin = false;

        else if (className.equals("AttachmentsActivity"))

            showPin = false;

        else if (className.equals("PaymentCardActivity") && PrefsHelper.isScanCard()) {

            showPin = false;
            PrefsHelper.setScanCard(false);
        } else if (className.equals("LoginActivity")) {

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

        // wasInBackground is cleared only when the dialog is due; if an exemption applies, it
        // stays set for the next resume.
        if (showPin && CastletonApplication.getInstance().wasInBackground) {

            CastletonApplication.getInstance().wasInBackground = false;

            //Prevent duplicates
            if (getSupportFragmentManager().findFragmentByTag("passcodeDialog") == null) {

                // Made non-cancelable so back or an outside tap can't dismiss it.
                passcodeDialog = PasscodeDialogRequest.newInstance(null);
                passcodeDialog.setCancelable(false);
                passcodeDialog.show(getSupportFragmentManager().beginTransaction(), "passcodeDialog");
            }
        }
        // Saved after the check so the next resumed activity sees this one as the previous one.
        PrefsHelper.setBaseClassName(className);
        showPin = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow closes this activity.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
