/*
 * Declares the accessor pairs for a structure record. It holds text identifiers, name and parent
 * id, boxed read and write flags, a list of EDRMLink objects and a list of top-level EDRMNode
 * objects.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Boolean realmGet$canWrite();
    public void realmSet$canWrite(Boolean value);
    public Boolean realmGet$canRead();
    public void realmSet$canRead(Boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$structureId();
    public void realmSet$structureId(String value);
    public RealmList<EDRMLink> realmGet$links();
    public void realmSet$links(RealmList<EDRMLink> value);
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
    /**
     * structureNodes holds the root nodes, and each of them carries its own children list.
     */
    public RealmList<EDRMNode> realmGet$structureNodes();
    public void realmSet$structureNodes(RealmList<EDRMNode> value);
}
