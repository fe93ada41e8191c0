package uk.co.pelteza.mobile.documobile.data.Interfaces;

import java.util.List;

/**
 * This represents the interface a UI customisation source should have
 */
public interface UICustomControl {
    /**
     * Notify the appropriate UIListeners that there has been a change
     */
    void notifyListeners();

    /**
     * Register the listening services into the listener interface
     * @param listeners The listeners to register
     */
    void registerListeners(List<UICustomListener> listeners);

    /**
     * Remove the services from the listener list
     * @param listeners The listeners to remove
     * @return the remaining listeners
     */
    List<UICustomListener> removeListeners(List<UICustomListener> listeners);
}
