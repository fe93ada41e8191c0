/*
 * Wraps the UserProperties XML element as a list of KeyValueOfstringstring pairs, which the getter
 * and setter expose unchanged.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.User;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "UserProperties", strict = false)
public class UserProperty implements Serializable {

    /**
     * inline = true reads the pairs as repeated children with no wrapper list element; when none
     * are present the list stays null, and duplicate keys are kept in document order.
     */
    @ElementList(inline = true, name = "KeyValueOfstringstring", required = false)
    public List<KeyValueOfstringstring> KeyValueOfstringstring;

    public java.util.List<uk.co.pelteza.mobile.documobile.mvp.model.User.KeyValueOfstringstring> getKeyValueOfstringstring() {
        return KeyValueOfstringstring;
    }

    public void setKeyValueOfstringstring(java.util.List<uk.co.pelteza.mobile.documobile.mvp.model.User.KeyValueOfstringstring> keyValueOfstringstring) {
        KeyValueOfstringstring = keyValueOfstringstring;
    }
}
