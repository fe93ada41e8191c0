/*
 * PLAIN STAND-IN for AndroidAudioRecorder (cafe.adriel.androidaudiorecorder), a microphone
 * recording screen no registry in use serves. Written from the app's calls
 * (Shared.requestRecordingAudio, EdrmMainActivity.requestRecordingAudio): the one value each
 * passes to the builder. The recording screen (AudioRecorderActivity) records nothing, as there is
 * no microphone where the app is built and tested; see AndroidAudioRecorder.
 */
package cafe.adriel.androidaudiorecorder.model;

public enum AudioChannel {
    STEREO
}
