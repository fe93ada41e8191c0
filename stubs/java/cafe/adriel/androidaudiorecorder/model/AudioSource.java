/*
 * PLAIN STAND-IN for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder), a microphone
 * recording screen no registry in use serves. Written from the app's one call
 * (EdrmMainActivity.requestRecordingAudio). There is no microphone where the app is built and
 * tested, so record() records nothing: it tells the user recording is not available and no
 * activity result is delivered, so the caller goes on without a recording.
 */
package cafe.adriel.androidaudiorecorder.model;

public enum AudioSource {
    MIC
}
