/*
 * PLAIN STAND-IN for the recording screen of AndroidAudioRecorder (cafe.adriel.androidaudiorecorder),
 * a microphone recording library no registry in use serves. AndroidAudioRecorder.record() starts
 * it for result with the file path the recording is to be saved at in its intent extras. There is
 * no microphone where the app is built and tested, so it records nothing: it tells the user
 * recording is not available and finishes with RESULT_CANCELED, as when the user backs out, so the
 * caller goes on without a recording. Declared in the app manifest.
 */
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class AudioRecorderActivity extends Activity {

    static final String EXTRA_FILE_PATH = "filePath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Audio recording is not available on this device.", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
