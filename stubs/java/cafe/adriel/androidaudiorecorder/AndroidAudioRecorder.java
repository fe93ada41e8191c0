/*
 * PLAIN STAND-IN for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder), a microphone
 * recording screen no registry in use serves. Written from the app's calls
 * (Shared.requestRecordingAudio, EdrmMainActivity.requestRecordingAudio): the builder keeps the
 * file path and request code, and record() starts the recording screen (AudioRecorderActivity) for result
 * with the request code, the file path in its intent. There is no microphone where the app is
 * built and tested, so that screen records nothing: it tells the user recording is not available
 * and finishes with RESULT_CANCELED. A test hands in a recording as the microphone would, by
 * writing the file at that path and answering the started intent with RESULT_OK.
 * AudioRecorderActivity must be declared in the app manifest.
 */
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;
import android.content.Intent;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

public class AndroidAudioRecorder {

    private final Activity activity;
    private String filePath;
    private int requestCode;

    private AndroidAudioRecorder(Activity activity) {
        this.activity = activity;
    }

    public static AndroidAudioRecorder with(Activity activity) {
        return new AndroidAudioRecorder(activity);
    }

    public AndroidAudioRecorder setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public AndroidAudioRecorder setColor(int color) {
        return this;
    }

    public AndroidAudioRecorder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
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
     * Starts the recording screen for result with the request code (see the file comment).
     */
    public void record() {
        Intent intent = new Intent(activity, AudioRecorderActivity.class)
                .putExtra(AudioRecorderActivity.EXTRA_FILE_PATH, filePath);
        activity.startActivityForResult(intent, requestCode);
    }
}
