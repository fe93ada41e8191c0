package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import uk.co.pelteza.mobile.documobile.R;

/**
 * Preview of a queued upload whose converted PDF exists ("convertedPath"). Its upload action goes
 * on to ViewerUploadActivity with the same extras, where the queued file is sent.
 */
public class MuPDFActivityUpload extends MuPDFActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem upload = menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, getString(R.string.lbl_upload));
        upload.setIcon(R.drawable.ic_upload);
        upload.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            Intent intent = new Intent(this, ViewerUploadActivity.class);
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
