/*
 * PLAIN STAND-IN for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder), a microphone
 * recording screen no registry in use serves. Written from the app's one call
 * (EdrmMainActivity.requestRecordingAudio). There is no microphone where the app is built and
 * tested, so record() records nothing: it tells the user recording is not available and no
 * activity result is delivered, so the caller goes on without a recording.
 */
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;
import android.widget.Toast;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

public class AndroidAudioRecorder {

    private final Activity activity;

    private AndroidAudioRecorder(Activity activity) {
        this.activity = activity;
    }

    public static AndroidAudioRecorder with(Activity activity) {
        return new AndroidAudioRecorder(activity);
    }

    public AndroidAudioRecorder setFilePath(String filePath) {
        return this;
    }

    public AndroidAudioRecorder setColor(int color) {
        return this;
    }

    public AndroidAudioRecorder setRequestCode(int requestCode) {
        return this;
    }

    public AndroidAudioRecorder setSource(AudioSource source) {
        return this;
    }

    public AndroidAudioRecorder setChannel(AudioChannel channel) {
        return this;
    }

    public AndroidAudioRecorder setSampleRate(AudioSampleRate sampleRate) {
        return this;
    }

    public AndroidAudioRecorder setAutoStart(boolean autoStart) {
        return this;
    }

    public AndroidAudioRecorder setKeepDisplayOn(boolean keepDisplayOn) {
        return this;
    }

    /**
     * Records nothing (see the file comment).
     */
    public void record() {
        Toast.makeText(activity, "Audio recording is not available on this device.", Toast.LENGTH_SHORT).show();
    }
}
