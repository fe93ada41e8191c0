/*
 * Holds one Key and Value string pair parsed from a KeyValueOfstringstring XML element;
 * UserProperty collects these into a list, and either string stays null when its element is
 * missing.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.User;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "KeyValueOfstringstring", strict = false)
public class KeyValueOfstringstring implements Serializable {
    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    @Element(name = "Value", required = false)
    public String Value ;

    @Element(name = "Key", required = false)
    public String Key ;
}
