/*
 * The camera preview runs only while the activity is resumed. It is started in onResume with this
 * activity as the result handler, and stopped in onPause. The first decoded barcode is returned to
 * the caller as the "result" extra with RESULT_OK, and the activity then finishes.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.zbar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import uk.co.pelteza.mobile.documobile.R;

/**
 * Scans a barcode with the ZBarScannerView and returns its contents as the activity result.
 */
public class SimpleScannerActivity extends BaseScannerActivity implements ZBarScannerView.ResultHandler {

    private ZBarScannerView mScannerView;
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_simple_scanner);
        setupToolbar();
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        // The scanner view is built in code and added to the content_frame container from the
        // layout.
        mScannerView = new ZBarScannerView(this);
        contentFrame.addView(mScannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before startCamera, so the first decode reaches handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(final Result rawResult) {
        // Wait 2 seconds to resume the preview.
        Handler handler = new Handler();
        // Posts a preview resume to the current thread's looper, to run 2000 ms later; the
        // activity still finishes at once below.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(SimpleScannerActivity.this);
            }
        }, 2000);
        Intent intent = new Intent();

        // The decoded text goes back under the key "result".
        intent.putExtra("result", rawResult.getContents());
        setResult(RESULT_OK, intent);
        finish();
    }
}
