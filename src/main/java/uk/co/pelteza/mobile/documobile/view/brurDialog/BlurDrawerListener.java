/*
 * Fades a blurring view in step with a drawer. The view is hidden when the listener is built,
 * shown while the drawer slides and hidden again once the drawer closes.
 */
package uk.co.pelteza.mobile.documobile.view.brurDialog;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class BlurDrawerListener extends DrawerLayout.SimpleDrawerListener {
    private final BlurringView blurringView;

    public BlurDrawerListener(BlurringView blurringView) {
        this.blurringView = blurringView;
        blurringView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (blurringView.getVisibility() != View.VISIBLE) {
            blurringView.setVisibility(View.VISIBLE);
        }
        // The slide offset runs from 0 (closed) to 1 (open), so a half-open drawer shows the blur
        // at alpha 0.5.
        blurringView.setAlpha(slideOffset);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        blurringView.setVisibility(View.INVISIBLE);
    }
}
