/*
 * Declares the accessor pairs for a link record: href, relation and method as text, plus a
 * primitive isTemplated flag that defaults to false.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxyInterface {
    public String realmGet$linkHref();
    public void realmSet$linkHref(String value);
    public boolean realmGet$isTemplated();
    public void realmSet$isTemplated(boolean value);
    public String realmGet$linkRelation();
    public void realmSet$linkRelation(String value);
    public String realmGet$linkMethod();
    public void realmSet$linkMethod(String value);
}
