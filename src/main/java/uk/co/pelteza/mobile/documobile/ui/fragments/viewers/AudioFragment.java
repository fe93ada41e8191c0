package uk.co.pelteza.mobile.documobile.ui.fragments.viewers;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import uk.co.pelteza.mobile.documobile.R;

/**
 * Plays an audio file with a play / stop button and a position bar. The player is prepared on
 * the first tap of play and released with the view.
 */
public class AudioFragment extends Fragment {

    private ImageView btnPlay;
    private SeekBar seekBar;
    private TextView txtTime;
    private MediaPlayer mediaPlayer;
    private File file;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Moves the bar and the time along while playing, twice a second.
     */
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                showTime(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                handler.postDelayed(this, 500);
            }
        }
    };

    public static AudioFragment newInstance(Bundle args) {
        AudioFragment fragment = new AudioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewer_audio, container, false);
        btnPlay = (ImageView) view.findViewById(R.id.btn_play);
        seekBar = (SeekBar) view.findViewById(R.id.seek_audio);
        txtTime = (TextView) view.findViewById(R.id.txt_audio_time);
        ((TextView) view.findViewById(R.id.txt_audio_name)).setText(getArguments().getString("filename", ""));

        // viewerType picks the source: 0 a download in files/Temp named "filename", 1 and 3
        // "mediaPath" (a capture, a queued upload or an EDRM document), 2 a library copy at
        // "localPath". Any other value leaves the viewer empty.
        switch (getArguments().getInt("viewerType")) {
            case 0:
                file = new File(getActivity().getFilesDir(), "/Temp/" + getArguments().getString("filename"));
                break;
            case 1:
            case 3:
                file = new File(getArguments().getString("mediaPath"));
                break;
            case 2:
                file = new File(getArguments().getString("localPath"));
                break;
        }

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    stopPlaying();
                } else {
                    startPlaying();
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        return view;
    }

    private void startPlaying() {
        if (file == null || !file.exists()) {
            Toast.makeText(getActivity(), R.string.msg_unable_to_load_viewer, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(file.getPath());
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        btnPlay.setImageResource(R.drawable.play);
                        seekBar.setProgress(0);
                        mp.seekTo(0);
                    }
                });
                seekBar.setMax(mediaPlayer.getDuration());
            }
            mediaPlayer.start();
            btnPlay.setImageResource(R.drawable.stop);
            handler.post(progressUpdate);
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
            releasePlayer();
            Toast.makeText(getActivity(), R.string.msg_unable_to_load_viewer, Toast.LENGTH_SHORT).show();
        }
    }

    private void stopPlaying() {
        mediaPlayer.pause();
        btnPlay.setImageResource(R.drawable.play);
        handler.removeCallbacks(progressUpdate);
    }

    private void showTime(int position, int duration) {
        txtTime.setText(String.format(Locale.UK, "%d:%02d / %d:%02d",
                position / 60000, (position / 1000) % 60, duration / 60000, (duration / 1000) % 60));
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressUpdate);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlaying();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePlayer();
    }
}
