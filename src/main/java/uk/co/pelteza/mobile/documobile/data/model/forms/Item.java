package uk.co.pelteza.mobile.documobile.data.model.forms;

/**
 * A row of a sectioned list: type 1 is a section header, type 0 a plain item. The list adapter
 * shows toString(), which is the text.
 */
public class Item {

    public final int type;
    public final String text;

    public int sectionPosition;
    public int listPosition;

    public Item(int type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
