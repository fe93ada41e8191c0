/*
 * Describes one node of a tree that Gson reads from JSON and Realm stores. Each node keeps its own
 * child nodes and links in Realm lists, so a whole subtree is parsed and persisted along with its
 * root. Every JSON key is accepted in camelCase or PascalCase, and Gson writes camelCase on
 * output. The id is the Realm primary key, so Realm holds at most one node per id.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EDRMNode extends RealmObject {

  /**
   * Primary key: storing a second node with the same id either updates the first or is rejected,
   * depending on the Realm insert call used; it never creates a copy.
   */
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
   * Boxed Boolean, so a missing key stays null, which is not the same as an explicit false;
   * callers must check for null before unboxing.
   */
  @SerializedName(value = CAN_READ, alternate = {"CanRead"})
  private Boolean canRead;

  @SerializedName(value = CAN_WRITE, alternate = {"CanWrite"})
  private Boolean canWrite;

  /**
   * Recursive relation: each child is itself an EDRMNode, so trees of any depth are held as nested
   * lists.
   */
  @SerializedName(value = CHILDREN, alternate = {"Children"})
  private RealmList<EDRMNode> children;

  @SerializedName(value = LINKS, alternate = {"Links"})
  private RealmList<EDRMLink> links;

  /**
   * These constants equal both the Java field names and the camelCase JSON keys, so one constant
   * can name a field in the annotations above and in a Realm query. The annotations can use them
   * before this declaration because they are compile-time constants.
   */
  public static final String ID = "id";
  public static final String NAME = "name";
  public static final String STRUCTURE_ID = "structureId";
  public static final String PARENT_ID = "parentId";
  public static final String CAN_READ = "canRead";
  public static final String CAN_WRITE = "canWrite";
  public static final String CHILDREN = "children";
  public static final String LINKS = "links";

  /**
   * Realm needs a public no-argument constructor to create instances.
   */
  public EDRMNode() {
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

  public RealmList<EDRMNode> getChildren() {
    return children;
  }

  public void setChildren(RealmList<EDRMNode> children) {
    this.children = children;
  }

  public RealmList<EDRMLink> getLinks() {
    return links;
  }

  public void setLinks(RealmList<EDRMLink> links) {
    this.links = links;
  }

  /**
   * The children and links lists are concatenated as well, so the text grows with the size of the
   * subtree.
   */
  @Override
  public String toString() {
    return "EDRMNode{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", structureId='" + structureId + '\'' + ", " +
        "parentId='" + parentId + '\'' + ", canRead=" + canRead + ", canWrite=" + canWrite + ", children=" +
        children + ", links=" + links + '}';
  }
}
