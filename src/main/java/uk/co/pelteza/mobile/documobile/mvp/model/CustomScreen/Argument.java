package uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen;

import io.realm.RealmObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict = false, Simple XML skips unknown elements. Every element is optional, so an absent
 * one leaves its field null. Realm stores these as entries of lists such as
 * CustomScreen.Arguments.
 */
@Root(name = "Argument", strict = false)
public class Argument extends RealmObject {

    @Element(name = "Name", required = false)
    public String Name;
    @Element(name = "Type", required = false)
    public String Type;
    @Element(name = "ValueKey", required = false)
    public String ValueKey;

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return Name;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.Name = name;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return Type;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(String type) {
        this.Type = type;
    }

    /**
     * Gets value key.
     *
     * @return the value key
     */
    public String getValueKey() {
        return ValueKey;
    }

    /**
     * Sets value key.
     *
     * @param valueKey the value key
     */
    public void setValueKey(String valueKey) {
        this.ValueKey = valueKey;
    }
}
