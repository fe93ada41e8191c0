/*
 * Stand-in for org.ksoap2.serialization.SoapObject of ksoap2-android, which is not served to this
 * build. Own code written from the app's calls: an ordered list of named properties. Requests are
 * built with addProperty and written by SoapSerializationEnvelope; responses are read into SoapObject
 * trees whose leaves are SoapPrimitive (text), null (xsi:nil) or an empty SoapObject ("anyType{}").
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.value = value;
        info.type = value == null ? null : value.getClass();
        properties.add(info);
        return this;
    }

    /** Adds a property that carries its own namespace (used when reading responses). */
    SoapObject addProperty(String namespace, String name, Object value) {
        addProperty(name, value);
        properties.get(properties.size() - 1).namespace = namespace;
        return this;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    public Object getProperty(String name) {
        PropertyInfo info = find(name);
        if (info == null) {
            throw new RuntimeException("illegal property: " + name);
        }
        return info.value;
    }

    public boolean hasProperty(String name) {
        return find(name) != null;
    }

    /** The property's value, or null when there is no property of that name. */
    public Object getPropertySafely(String name) {
        PropertyInfo info = find(name);
        return info == null ? null : info.value;
    }

    /** The property's value, or defaultThing when there is no property of that name. */
    public Object getPropertySafely(String name, Object defaultThing) {
        PropertyInfo info = find(name);
        return info == null ? defaultThing : info.value;
    }

    public String getPropertyAsString(int index) {
        Object value = getProperty(index);
        return value == null ? null : value.toString();
    }

    public String getPropertyAsString(String name) {
        Object value = getProperty(name);
        return value == null ? null : value.toString();
    }

    /** The property's text, or "" when it is missing or nil. */
    public String getPropertySafelyAsString(String name) {
        Object value = getPropertySafely(name);
        return value == null ? "" : value.toString();
    }

    /** The property's text, or the given default when it is missing or nil. */
    public String getPropertySafelyAsString(String name, Object defaultThing) {
        Object value = getPropertySafely(name);
        if (value == null) {
            return defaultThing == null ? null : defaultThing.toString();
        }
        return value.toString();
    }

    public void setProperty(int index, Object value) {
        PropertyInfo info = properties.get(index);
        info.value = value;
        info.type = value == null ? null : value.getClass();
    }

    public void getPropertyInfo(int index, PropertyInfo propertyInfo) {
        PropertyInfo info = properties.get(index);
        propertyInfo.name = info.name;
        propertyInfo.namespace = info.namespace;
        propertyInfo.value = info.value;
        propertyInfo.type = info.type;
    }

    private PropertyInfo find(String name) {
        for (PropertyInfo info : properties) {
            if (name.equals(info.name)) {
                return info;
            }
        }
        return null;
    }

    /** Written as name{prop=value; prop=value; }, so an empty response element reads "anyType{}". */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(String.valueOf(name)).append('{');
        for (PropertyInfo info : properties) {
            text.append(info.name).append('=').append(info.value).append("; ");
        }
        return text.append('}').toString();
    }
}
