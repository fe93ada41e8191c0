package uk.co.pelteza.mobile.documobile.edrm.utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Manages a queue of pending actions that are run together on request.
 */
public class PendingActionManager {
    public static boolean isTrial = true;

    private static PendingActionManager instance;
    private final Queue<Runnable> pendingActions = new LinkedList<>();
    private volatile boolean retrying = false;

    private PendingActionManager() {}

    /**
     * Creates the shared instance lazily on first use.
     */
    public static PendingActionManager getInstance() {
        if (instance == null) {
            instance = new PendingActionManager();
        }
        return instance;
    }

    /**
     * Adds an action to the queue. Multiple actions can be pending at once.
     */
    public void setPendingAction(Runnable action) {
        // Null actions are dropped, so the queue never holds null.
        if (action != null) {
            pendingActions.add(action);
        }
    }

    /**
     * Executes and clears all pending actions.
     */
    public void executePendingAction() {
        if (!pendingActions.isEmpty()) {
            // isRetrying reports true for the whole run of this batch.
            retrying = true;
            // Taking a snapshot before clearing means actions queued while this batch runs wait
            // for the next call instead of joining this loop.
            List<Runnable> toExecute = new ArrayList<>(pendingActions);
            pendingActions.clear();
            for (Runnable action : toExecute) {
                if (action != null) {
                    action.run();
                }
            }
            retrying = false;
        }
    }

    /**
     * Clears all pending actions.
     */
    public void clearPendingAction() {
        pendingActions.clear();
    }

    public boolean hasPendingAction() {
        return !pendingActions.isEmpty();
    }

    /** Returns true while executing queued actions. */
    public boolean isRetrying() {
        return retrying;
    }
}
