/*
 * Describes the root of a tree of EDRMNode objects. Gson parses it from camelCase or PascalCase
 * keys, and Realm stores it under its id as primary key. It has the same fields as a node, except
 * that its top-level nodes sit in structureNodes; deeper levels hang off each node's own children
 * list. Because the lists are Realm relations, saving a structure also saves the nodes and links
 * it can reach.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EDRMStructure extends RealmObject {

  /**
   * The constants equal the field names and the camelCase JSON keys, so they serve both the
   * annotations below and Realm field queries.
   */
  public static final String ID = "id";
  public static final String NAME = "name";
  public static final String STRUCTURE_ID = "structureId";
  public static final String PARENT_ID = "parentId";
  public static final String CAN_READ = "canRead";
  public static final String CAN_WRITE = "canWrite";
  public static final String STRUCTURE_NODES = "structureNodes";
  public static final String LINKS = "links";

  @PrimaryKey
  @SerializedName(value = ID, alternate = {"Id"})
  private String id;

  @SerializedName(value = NAME, alternate = {"Name"})
  private String name;

  @SerializedName(value = STRUCTURE_ID, alternate = {"StructureId"})
  private String structureId;

  @SerializedName(value = PARENT_ID, alternate = {"ParentId"})
  private String parentId;

  /**
   * Boxed so an absent flag is null rather than false.
   */
  @SerializedName(value = CAN_READ, alternate = {"CanRead"})
  private Boolean canRead;

  @SerializedName(value = CAN_WRITE, alternate = {"CanWrite"})
  private Boolean canWrite;

  @SerializedName(value = STRUCTURE_NODES, alternate = {"StructureNodes"})
  private RealmList<EDRMNode> structureNodes;

  @SerializedName(value = LINKS, alternate = {"Links"})
  private RealmList<EDRMLink> links;

  /**
   * Public no-argument constructor required by Realm.
   */
  public EDRMStructure() {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getStructureId() {
    return structureId;
  }

  public void setStructureId(String structureId) {
    this.structureId = structureId;
  }

  public String getParentId() {
    return parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public Boolean getCanRead() {
    return canRead;
  }

  public void setCanRead(Boolean canRead) {
    this.canRead = canRead;
  }

  public Boolean getCanWrite() {
    return canWrite;
  }

  public void setCanWrite(Boolean canWrite) {
    this.canWrite = canWrite;
  }

  public RealmList<EDRMNode> getStructureNodes() {
    return structureNodes;
  }

  public void setStructureNodes(RealmList<EDRMNode> structureNodes) {
    this.structureNodes = structureNodes;
  }

  public RealmList<EDRMLink> getLinks() {
    return links;
  }

  public void setLinks(RealmList<EDRMLink> links) {
    this.links = links;
  }
}
