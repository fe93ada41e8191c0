package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

/**
 * The PDF viewer over the whole screen: no toolbar, no status bar and no menu. Started with the
 * PDF's path as the intent data; back returns to the screen that opened it.
 */
public class MuPDFActivityFull extends MuPDFActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
