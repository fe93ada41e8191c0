/*
 * Stand-in for org.ksoap2.serialization.PropertyInfo of ksoap2-android, which is not served to this
 * build. Own code written from the app's calls: describes one property of a SoapObject (name,
 * namespace, value, type), filled in by SoapObject.getPropertyInfo.
 */
package org.ksoap2.serialization;

public class PropertyInfo {
    public String name;
    public String namespace;
    public Object value;
    public Object type;

    public PropertyInfo() {
    }

    @Override
    public String toString() {
        return name + " : " + value;
    }
}
