/*
 * Declares the accessor pairs for an entity record. It holds text identifiers, name and row
 * version, an int alternative id, three boolean flags and a list of EDRMLink objects.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$entityTypeId();
    public void realmSet$entityTypeId(String value);
    public String realmGet$structureId();
    public void realmSet$structureId(String value);
    public int realmGet$alternativeId();
    public void realmSet$alternativeId(int value);
    /**
     * deleted, canDelete and isCurrent are primitive booleans, so they are never null and default
     * to false.
     */
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    public boolean realmGet$canDelete();
    public void realmSet$canDelete(boolean value);
    public String realmGet$rowVersion();
    public void realmSet$rowVersion(String value);
    public RealmList<EDRMLink> realmGet$links();
    public void realmSet$links(RealmList<EDRMLink> value);
    public boolean realmGet$isCurrent();
    public void realmSet$isCurrent(boolean value);
}
