package uk.co.pelteza.mobile.documobile.utils;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * File helpers for recorded and picked media.
 */
public class FileUtils {

    /**
     * Duration of an audio or video file in milliseconds, as the text the media metadata gives
     * ("75000" for 75 s). A file without readable metadata gives "0".
     */
    public static String getDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? duration : "0";
        } catch (RuntimeException e) {
            e.printStackTrace();
            return "0";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
