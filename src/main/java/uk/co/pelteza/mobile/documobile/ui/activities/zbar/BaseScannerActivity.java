package uk.co.pelteza.mobile.documobile.ui.activities.zbar;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Base of the barcode scanner screens: the layout's toolbar as action bar, with a branded up
 * arrow that closes the scanner without a result.
 */
public class BaseScannerActivity extends AppCompatActivity {

    /**
     * Needs a layout with R.id.toolbar; without it no action bar is set.
     */
    public void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
            upArrow.setColorFilter(Shared.returnBrandForegroundColor(this), PorterDuff.Mode.MULTIPLY);
            actionBar.setHomeAsUpIndicator(upArrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
