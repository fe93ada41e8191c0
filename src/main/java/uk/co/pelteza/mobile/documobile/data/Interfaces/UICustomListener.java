package uk.co.pelteza.mobile.documobile.data.Interfaces;

import uk.co.pelteza.mobile.documobile.view.brandingCustom.UIConfig;

/**
 * Any service wanting to listen for UI customisation changes will have this interface
 */
public interface UICustomListener {
    /**
     * updateUI call made when there has been a change in the UI config
     * @param config The new UI config
     */
    void updateUI(UIConfig config);
}
