/*
 * Plain mutable holder for one structure node: its name, structure id, child count and a recursion
 * counter. All four are set by the constructor and can be changed through the setters.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.model.local;

public class EdrmNodeLocal {

    String name;

    String structureId;

    int numberOfChildren;

    /**
     * Stored exactly as given. Nothing in this class increments it, bounds it or compares it with
     * numberOfChildren, so any limit must be kept by the code that builds these nodes.
     */
    int recursionCounter;

    public EdrmNodeLocal(String name, String structureId, int numberOfChildren,
            int recursionCounter) {
        this.name = name;
        this.structureId = structureId;
        this.numberOfChildren = numberOfChildren;
        this.recursionCounter = recursionCounter;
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

    public int getNumberOfChildren() {
        return numberOfChildren;
    }

    public void setNumberOfChildren(int numberOfChildren) {
        this.numberOfChildren = numberOfChildren;
    }

    public int getRecursionCounter() {
        return recursionCounter;
    }

    public void setRecursionCounter(int recursionCounter) {
        this.recursionCounter = recursionCounter;
    }
}
