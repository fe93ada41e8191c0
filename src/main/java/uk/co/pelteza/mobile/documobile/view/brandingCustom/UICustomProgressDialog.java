/*
 * Shows a progress dialog whose title, message and progress bar take the app's branding colours.
 * Branding is applied in show(): after the superclass shows the dialog, initView reads the current
 * UiConfig from the application singleton and passes it to updateUI. updateUI finds the dialog's
 * progress bar and tints it according to the style last recorded by setProgressStyle, so the style
 * must be set before show() for the matching branch to run. Every message set on the dialog is
 * passed through Shared.getTintedString first.
 */
package uk.co.pelteza.mobile.documobile.view.brandingCustom;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Interfaces.UICustomListener;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class UICustomProgressDialog extends ProgressDialog implements UICustomListener {

    private static final String TAG = "UICustomProgressDialog";

    private Context mContext;

    /**
     * Style of progress bar loaded in the dialog.
     * Possible values are style[0, 1].
     * <p>
     * Style 0: indeterminate.
     * Style 1: horizontal.
     */
    private int style;

    public UICustomProgressDialog(Context context, String message, boolean cancellable) {
        super(context);
        // Assigned before setMessage because the overridden setMessage reads mContext to build the
        // tinted string.
        mContext = context;
        setMessage(message);
        setCancelable(cancellable);
        if(cancellable) {
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    UICustomProgressDialog.this.cancel();
                }
            });
        }
    }

    /**
     * Uses the dialog theme and sets no message. The style field keeps its default of 0, so
     * without a call to setProgressStyle, updateUI takes the spinner branch.
     */
    public UICustomProgressDialog(Context context) {
        super(context, R.style.ThemePeltezaDialog2);

        mContext = context;
    }

    private void initView() {
        Branding branding = CastletonApplication.getInstance().getBranding();
        updateUI(branding.getUiConfig());
    }

    @Override
    public void setProgressStyle(int style) {
        super.setProgressStyle(style);
        // Recorded so updateUI can pick its branch. ProgressDialog.STYLE_SPINNER is 0 and
        // STYLE_HORIZONTAL is 1.
        this.style = style;
    }

    @Override
    public void updateUI(UIConfig ui) {

        // Any failure in this block is swallowed and leaves the default look, for example a
        // progress view that cannot be found or an unparsable colour.
        try {
            //Branding the progress bar.
            ProgressBar progressBar = (ProgressBar) findViewById(android.R.id.progress);
            ViewGroup parent = (ViewGroup) progressBar.getParent();
            parent.setBackgroundColor(Shared.returnBrandBackgroundColor(getContext()));
            // The window's own background is made transparent, so only the branded colour of the
            // progress bar's parent shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            switch (style) {
                // Any value other than the two known styles falls through to the horizontal
                // branch.
                default:
                case ProgressDialog.STYLE_HORIZONTAL:
                    // This bar is never added to the layout. It only supplies horizontal-style
                    // drawables to tint and pass to setProgressDrawable.
                    ProgressBar horizontalProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
                    horizontalProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ui.getBrandingColour()), PorterDuff.Mode.SRC_IN);
                    horizontalProgressBar.getProgressDrawable().setColorFilter(Color.parseColor(ui.getBrandingColour()), PorterDuff.Mode.SRC_IN);
                    setProgressDrawable(horizontalProgressBar.getProgressDrawable());
                    break;
                case ProgressDialog.STYLE_SPINNER:
                    // The spinner keeps its own bar and is tinted in place with MULTIPLY, not
                    // SRC_IN.
                    progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ui.getBrandingColour()), PorterDuff.Mode.MULTIPLY);
                    setProgressDrawable(progressBar.getProgressDrawable());
                    break;
            }
        } catch (Exception ex) {}
    }

    @Override
    public void setMessage(CharSequence message) {
        // A null message throws here because of toString().
        super.setMessage(Shared.getTintedString(mContext, message.toString()));
    }

    @Override
    public void setTitle(CharSequence title) {
        // A new title layout is inflated on every call and replaces any earlier custom title. A
        // null title throws at toString() below.
        View customTitle = getLayoutInflater().inflate(R.layout.custom_title, null);
        UICustomTextView titleView = (UICustomTextView) customTitle.findViewById(R.id.title);
        setCustomTitle(customTitle);
        titleView.setText(title.toString());

    }

    @SuppressLint("DiscouragedApi")
    public void updateLine() {
        // Looks up the framework title divider by name. If the id is 0 or no such view is in the
        // dialog, nothing is changed.
        int dividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Shared.returnBrandColor(getContext()));
        }
    }

    @Override
    public void show() {
        // Runs first so the dialog's views exist when updateUI looks up the progress bar.
        super.show();
        initView();
    }


}
