/*
 * Maps one DisplayColumn XML element onto a Realm-stored object; every child element is optional,
 * so a missing Name, Label, Type or Width leaves that boxed field null.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen;

import io.realm.RealmObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DisplayColumn", strict = false)
public class DisplayColumn extends RealmObject {
    @Element(name = "Name", required = false)
    public String Name;
    @Element(name = "Label", required = false)
    public String Label;
    @Element(name = "Type", required = false)
    public String Type;
    @Element(name = "Width", required = false)
    public Float Width;
}
