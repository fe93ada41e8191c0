package uk.co.pelteza.mobile.documobile.edrm.network;

/**
 * Settings of the EDRM service.
 */
public class EdrmConstants {

    /**
     * Base URL of the EDRM service: the CEDRMUrl of the service config, which HomeActivity copies
     * in here when the config reads. Empty until then.
     */
    public static String API_BASE_URL = "";
}
