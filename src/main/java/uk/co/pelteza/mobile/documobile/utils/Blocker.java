package uk.co.pelteza.mobile.documobile.utils;

import android.os.SystemClock;

/**
 * Guards a launcher against double taps: block() returns true when it is called again within
 * BLOCK_TIME_MS of the last call that went through.
 */
public class Blocker {

    private static final long BLOCK_TIME_MS = 1000;

    private long lastUnblocked = -BLOCK_TIME_MS;

    /**
     * The first call, and any call at least BLOCK_TIME_MS after the last one that was let
     * through, returns false and starts a new blocking period.
     */
    public boolean block() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastUnblocked < BLOCK_TIME_MS) {
            return true;
        }
        lastUnblocked = now;
        return false;
    }
}
