/*
 * Declares the accessor pairs for a structure node. It holds boxed read and write flags, text
 * identifiers, name and parent id, a list of EDRMLink objects and a list of child EDRMNode
 * objects.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode;

public interface uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxyInterface {
    /**
     * canRead and canWrite are boxed Booleans, so a null value is possible, and unboxing them
     * without a check throws.
     */
    public Boolean realmGet$canRead();
    public void realmSet$canRead(Boolean value);
    public Boolean realmGet$canWrite();
    public void realmSet$canWrite(Boolean value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$structureId();
    public void realmSet$structureId(String value);
    public RealmList<EDRMLink> realmGet$links();
    public void realmSet$links(RealmList<EDRMLink> value);
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
    /**
     * children holds objects of this same node type, so nodes nest to any depth. Code that walks
     * the tree must follow the lists recursively, while parentId records the link back to the
     * parent only as text.
     */
    public RealmList<EDRMNode> realmGet$children();
    public void realmSet$children(RealmList<EDRMNode> value);
}
