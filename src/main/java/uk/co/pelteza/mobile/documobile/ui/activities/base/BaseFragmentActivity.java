/*
 * Base for activities without toolbar handling. It applies the brand background when a layout is
 * set. On resume it shows a non-cancelable passcode dialog if the app was in the background,
 * unless a one-shot media or fullscreen flag exempts this resume.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.base;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.ui.fragments.passcode.PasscodeDialogRequest;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class BaseFragmentActivity extends AppCompatActivity {

    boolean showPin = true;
    PasscodeDialogRequest passcodeDialog;

    @Override
    public void setContentView(final int layoutResID) {

        super.setContentView(layoutResID);

        ButterKnife.bind(this);

        // The branding image takes priority over the parsed branding colour.
        if (CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageBitmap() != null) {

            this.getWindow().getDecorView().setBackground(CastletonApplication.getInstance().getBranding().getUiConfig().getBackGroundImageDrawable(this));
        } else {

            this.getWindow().getDecorView().setBackgroundColor(Color.parseColor(CastletonApplication.getInstance().getBranding().getUiConfig().getBrandingBackgroundColour()));
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The media flag is checked first; whichever flag matches is cleared, so it exempts only
        // this resume.
        if (PrefsHelper.isMediaIntent()) {

            showPin = false;
            PrefsHelper.setMediaIntent(false);
        } else if (PrefsHelper.isFullscreen()) {

            showPin = false;
            PrefsHelper.setFullscreen(false);
        }

        // wasInBackground is cleared only when the dialog is due, and the tag lookup keeps a
        // second dialog from stacking on one already shown.
        if (showPin && CastletonApplication.getInstance().wasInBackground) {

            CastletonApplication.getInstance().wasInBackground = false;

            //Prevent duplicates
            if (getSupportFragmentManager().findFragmentByTag("passcodeDialog") == null) {

                passcodeDialog = PasscodeDialogRequest.newInstance(null);
                passcodeDialog.setCancelable(false);
                passcodeDialog.show(getSupportFragmentManager().beginTransaction(), "passcodeDialog");
            }
        }

        // Reset so the next resume starts without an exemption.
        showPin = true;
    }
}
