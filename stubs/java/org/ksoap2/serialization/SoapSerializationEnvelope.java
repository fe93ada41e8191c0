/*
 * Stand-in for org.ksoap2.serialization.SoapSerializationEnvelope of ksoap2-android, which is not
 * served to this build. Own code written from the app's calls: writes the SoapObject set with
 * setOutputSoapObject as the Body of a SOAP 1.1 request (with dotNet the method element declares
 * its namespace as the default one and no xsi:type is written), and reads the response Body into
 * SoapObject / SoapPrimitive trees.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    protected void writeBody(StringBuilder xml) {
        if (bodyOut instanceof SoapObject) {
            SoapObject request = (SoapObject) bodyOut;
            String namespace = request.getNamespace() == null ? "" : request.getNamespace();
            if (dotNet || namespace.isEmpty()) {
                xml.append('<').append(request.getName()).append(" xmlns=\"").append(escape(namespace)).append("\">");
                writeProperties(xml, request);
                xml.append("</").append(request.getName()).append('>');
            } else {
                xml.append("<n0:").append(request.getName()).append(" xmlns:n0=\"").append(escape(namespace)).append("\">");
                writeProperties(xml, request);
                xml.append("</n0:").append(request.getName()).append('>');
            }
        } else {
            super.writeBody(xml);
        }
    }

    private void writeProperties(StringBuilder xml, SoapObject object) {
        PropertyInfo info = new PropertyInfo();
        for (int i = 0; i < object.getPropertyCount(); i++) {
            object.getPropertyInfo(i, info);
            xml.append('<').append(info.name);
            if (info.namespace != null) {
                xml.append(" xmlns=\"").append(escape(info.namespace)).append('"');
            }
            Object value = info.value;
            if (value == null) {
                xml.append(" i:nil=\"true\" />");
                continue;
            }
            if (value instanceof SoapObject) {
                SoapObject child = (SoapObject) value;
                if (info.namespace == null && child.getNamespace() != null && !child.getNamespace().isEmpty()) {
                    xml.append(" xmlns=\"").append(escape(child.getNamespace())).append('"');
                }
                xml.append('>');
                writeProperties(xml, child);
            } else {
                if (!dotNet) {
                    xml.append(" i:type=\"d:").append(xsdType(value)).append('"');
                }
                xml.append('>').append(escape(value.toString()));
            }
            xml.append("</").append(info.name).append('>');
        }
    }

    private static String xsdType(Object value) {
        if (value instanceof Integer) return "int";
        if (value instanceof Long) return "long";
        if (value instanceof Boolean) return "boolean";
        if (value instanceof Double) return "double";
        if (value instanceof Float) return "float";
        return "string";
    }

    @Override
    protected Object readBody(Element content) {
        SoapObject result = new SoapObject(content.getNamespaceURI(), localName(content));
        readProperties(content, result);
        return result;
    }

    private void readProperties(Element element, SoapObject into) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                into.addProperty(n.getNamespaceURI(), localName(n), readValue((Element) n));
            }
        }
    }

    /**
     * nil element: null; element with child elements: SoapObject; text: SoapPrimitive; empty element:
     * a SoapObject without properties. Objects are named by their xsi:type, or "anyType".
     */
    private Object readValue(Element element) {
        if ("true".equals(element.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        String type = element.getAttributeNS(XSI, "type");
        if (type.contains(":")) {
            type = type.substring(type.indexOf(':') + 1);
        }
        if (firstChild(element, null) == null) {
            String text = element.getTextContent();
            if (text != null && !text.isEmpty()) {
                return new SoapPrimitive(element.getNamespaceURI(), type.isEmpty() ? "string" : type, text);
            }
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), type.isEmpty() ? "anyType" : type);
        readProperties(element, object);
        return object;
    }
}
