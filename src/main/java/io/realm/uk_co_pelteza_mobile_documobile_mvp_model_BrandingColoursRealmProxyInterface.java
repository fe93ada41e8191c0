package io.realm;

/**
 * Persisted fields of BrandingColours, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$backColour();
    public void realmSet$backColour(String value);
    public String realmGet$foreColour();
    public void realmSet$foreColour(String value);
    public String realmGet$brandingColour();
    public void realmSet$brandingColour(String value);
}
