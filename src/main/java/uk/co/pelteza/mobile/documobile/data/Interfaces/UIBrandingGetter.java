package uk.co.pelteza.mobile.documobile.data.Interfaces;

import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;

/**
 * Any service wanting to interact with UIBranding will have this interface
 */
public interface UIBrandingGetter {
    /**
     * Get the branding object
     * @return the branding
     */
    Branding getUIBranding();
}
