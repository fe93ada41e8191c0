/*
 * Stand-in for FishBun (com.sangcomz.fishbun), an image picker no registry in use serves. Written
 * from the app's one call (FormHelper.selectMedia): FishBun.with(activity)...startAlbum(). The
 * picking is handed to the system picker through PickerActivity, which returns the picked images
 * to the caller as FishBun does: RESULT_OK with the Uris in the "intent_path" extra. The colour
 * and title settings only style the original album screen and are kept but not used.
 * PickerActivity must be declared in the app manifest.
 */
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Opens the system picker for images (several at once) and returns at most the maximum count of
 * them in FishBun's "intent_path" extra. Cancelling returns RESULT_CANCELED.
 */
public class PickerActivity extends Activity {

    static final String EXTRA_MAX_COUNT = "fishbun_max_count";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && picked.size() < maxCount; i++) {
                picked.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(FishBun.INTENT_PATH, picked);
        setResult(RESULT_OK, result);
        finish();
    }
}
