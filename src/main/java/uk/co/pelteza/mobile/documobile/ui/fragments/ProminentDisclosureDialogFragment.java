/*
 * Shows a full-screen disclosure dialog in brand colours, with Accept and Deny buttons that report
 * clicks to a listener the caller registers. onCreateView inflates and binds the layout, then
 * colours it from the Shared helpers and the application's branding config. onStart and
 * onViewCreated then adjust the status bar and the padding around the system bars. Neither button
 * closes the dialog itself, so dismissing it is left to the listener.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class ProminentDisclosureDialogFragment extends DialogFragment {

    /**
     * This is a plain field that is not saved in instance state, so after the fragment is
     * recreated it stays null until setDialogInterfaceListener is called again; while it is null,
     * both buttons do nothing.
     */
    onDialogInterfaceListener dialogInterfaceListener;
    @BindView(R.id.txt_accept)
    AppCompatTextView mAcceptTextView;
    @BindView(R.id.txt_deny)
    AppCompatTextView mDenyTextView;
    @BindView(R.id.txt_msg)
    AppCompatTextView mMsgTextView;
    @BindView(R.id.txt_title)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.img_location)
    AppCompatImageView mLocationImageView;
    @BindView(R.id.cl_parent_layout)
    LinearLayout mParentLayout;

    /**
     * The fragment is created with no arguments bundle; all of its content comes from the layout
     * and the branding.
     */
    public static ProminentDisclosureDialogFragment newInstance() {
        return new ProminentDisclosureDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // and not in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_prominent_disclosure_dialog, container, false);
        // Fills the six @BindView fields; every colour and click step below needs them to be set.
        ButterKnife.bind(this, v);

        Branding branding = CastletonApplication.getInstance().getBranding();

        mParentLayout.setBackgroundColor(Shared.returnBrandBackgroundColor(getContext()));
        // The icon is tinted with the brand colour drawn over its own pixels; Color.parseColor
        // throws IllegalArgumentException if the brand string is not a valid colour.
        mLocationImageView.setColorFilter(Color.parseColor(Shared.returnBrandColor()), PorterDuff.Mode.SRC_ATOP);
        mTitleTextView.setTextColor(Shared.returnBrandColor(getContext()));
        mMsgTextView.setTextColor(Shared.returnBrandForegroundColor(getContext()));
        // Both buttons take their colour straight from the branding config string, while the title
        // goes through the Shared helper.
        mAcceptTextView.setTextColor(Color.parseColor(branding.getUiConfig().getBrandingColour()));
        mDenyTextView.setTextColor(Color.parseColor(branding.getUiConfig().getBrandingColour()));
        mAcceptTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogInterfaceListener != null)
                    dialogInterfaceListener.onAcceptClickListener();

            }
        });

        mDenyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogInterfaceListener != null)
                    dialogInterfaceListener.onDenyClickListener();
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // setSystemUiVisibility replaces every system UI flag with just the light status bar
            // flag, which gives dark status bar icons over the dialog.
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Padding for the system bars is added only on Android 15 (API 35) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // The original padding is read once, outside the listener, so repeated inset passes do
            // not add up: with top padding 16 and a 24 status bar the top becomes 40 every time,
            // never 64.
            final int initialPaddingTop = view.getPaddingTop();
            final int initialPaddingBottom = view.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {

                Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                int topInset = bars.top;
                int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;

                // Status bar height goes on top and navigation bar height on the bottom, each
                // added to the layout's original padding.
                v.setPadding(v.getPaddingLeft(),
                        initialPaddingTop + topInset,
                        v.getPaddingRight(),
                        initialPaddingBottom + bottomInset);

                // Returning the insets without consuming them lets child views still receive them.
                return insets;
            });
        }
    }

    public void setDialogInterfaceListener(onDialogInterfaceListener dialogInterfaceListener) {
        this.dialogInterfaceListener = dialogInterfaceListener;
    }

    /**
     * Callback for the two buttons; each method runs once per click, and only while a listener is
     * set.
     */
    public interface onDialogInterfaceListener {
        void onAcceptClickListener();

        void onDenyClickListener();
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the fragment's current tag, which is null for a fresh instance that has not been
        // added to a manager.
        this.show(fragmentManager, this.getTag());
    }
}
