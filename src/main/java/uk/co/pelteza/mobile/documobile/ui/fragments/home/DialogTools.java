/*
 * Shows a tools menu from tools_dialog with a single links entry. The entry is made visible when
 * the hosting HomeActivity has linksEnabled, and tapping it opens LinkDetailsActivity and closes
 * the dialog. onStart dims the screen behind the dialog.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.home;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.LinkDetailsActivity;

public class DialogTools extends DialogFragment {

    public static DialogTools newInstance() {
        return new DialogTools();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog is created, which removes the title bar and applies
        // the custom theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dims the background to 80% black; the attributes must be written back for the change to
        // apply.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.8f;

        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tools_dialog, container, false);

        // The entry is only ever switched on here; with linksEnabled false it keeps the visibility
        // given in the layout.
        if(((HomeActivity)getActivity()).linksEnabled) {
            view.findViewById(R.id.links).setVisibility(View.VISIBLE);
        }

        // Starts LinkDetailsActivity first, then dismisses the menu.
        view.findViewById(R.id.links).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent i = new Intent(getActivity(), LinkDetailsActivity.class);
                startActivity(i);
                dismiss();
            }
        });

        return view;
    }
}
