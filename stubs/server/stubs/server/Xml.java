/*
 * Part of the back-end service stand-in (see StubServer). Writes store records (Gson trees) as XML
 * elements and reads request XML. Conventions for record keys, used by the seed file too:
 *   "_name"  kept in the store only, never written;   "@name" written as an attribute;
 *   "#text"  the element's text;                      "A>B": [..] a wrapper <A> holding <B> items;
 *   "B": [..] the items written inline as repeated <B> elements.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

final class Xml {
    private Xml() {
    }

    static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                case '\r': out.append("&#13;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /** One element named name holding value; nil elements only when writeNil (SOAP). */
    static void element(StringBuilder xml, String name, JsonElement value, boolean writeNil) {
        if (value == null || value.isJsonNull()) {
            if (writeNil) {
                xml.append('<').append(name).append(" i:nil=\"true\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
            }
            return;
        }
        if (value.isJsonPrimitive()) {
            xml.append('<').append(name).append('>').append(escape(text(value))).append("</").append(name).append('>');
            return;
        }
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                element(xml, name, item, writeNil);
            }
            return;
        }
        JsonObject object = value.getAsJsonObject();
        xml.append('<').append(name);
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getKey().startsWith("@") && !e.getValue().isJsonNull()) {
                xml.append(' ').append(e.getKey().substring(1)).append("=\"").append(escape(text(e.getValue()))).append('"');
            }
        }
        xml.append('>');
        children(xml, object, writeNil);
        xml.append("</").append(name).append('>');
    }

    /** The child elements (and text) of a record, without an enclosing element. */
    static void children(StringBuilder xml, JsonObject object, boolean writeNil) {
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            String key = e.getKey();
            if (key.startsWith("_") || key.startsWith("@")) {
                continue;
            }
            if (key.equals("#text")) {
                xml.append(escape(text(e.getValue())));
            } else if (key.contains(">")) {
                String wrapper = key.substring(0, key.indexOf('>'));
                String item = key.substring(key.indexOf('>') + 1);
                xml.append('<').append(wrapper).append('>');
                if (e.getValue().isJsonArray()) {
                    for (JsonElement v : e.getValue().getAsJsonArray()) {
                        element(xml, item, v, writeNil);
                    }
                }
                xml.append("</").append(wrapper).append('>');
            } else {
                element(xml, key, e.getValue(), writeNil);
            }
        }
    }

    /** A list as items named item inside nothing (the caller writes the wrapper). */
    static void items(StringBuilder xml, String item, JsonArray values, boolean writeNil) {
        for (JsonElement v : values) {
            element(xml, item, v, writeNil);
        }
    }

    static String text(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (value.isJsonPrimitive()) {
            JsonPrimitive p = value.getAsJsonPrimitive();
            if (p.isNumber()) {
                String s = p.getAsString();
                return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
            }
            return p.getAsString();
        }
        return value.toString();
    }

    static Document parse(byte[] body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setExpandEntityReferences(false);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
    }

    static String localName(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    static Element firstChild(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && (name == null || name.equals(localName(n)))) {
                return (Element) n;
            }
        }
        return null;
    }

    /** The child elements of a SOAP method element as name → text, in order (nested ones as XML text). */
    static LinkedHashMap<String, String> params(Element method) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                Element e = (Element) n;
                boolean nil = "true".equals(e.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"));
                params.put(localName(e), nil ? null : e.getTextContent());
            }
        }
        return params;
    }
}
