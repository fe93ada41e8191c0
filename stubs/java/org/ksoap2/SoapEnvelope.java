/*
 * Stand-in for org.ksoap2.SoapEnvelope of ksoap2-android, which is not served to this build.
 * Own code written from the app's calls: a SOAP 1.1 envelope holding the outgoing body (bodyOut) and
 * the incoming body (bodyIn, or a SoapFault). It writes the request document and reads the response
 * document; how the bodies are (de)serialised is left to SoapSerializationEnvelope.
 */
package org.ksoap2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    public Object bodyIn;
    public Object bodyOut;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** The whole request document, UTF-8 encoded. */
    public byte[] createRequestData() {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<s:Envelope xmlns:s=\"").append(ENV).append("\" xmlns:i=\"").append(XSI)
                .append("\" xmlns:d=\"").append(XSD).append("\">");
        xml.append("<s:Body>");
        writeBody(xml);
        xml.append("</s:Body></s:Envelope>");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Writes bodyOut inside the Body element; plain text here, objects in SoapSerializationEnvelope. */
    protected void writeBody(StringBuilder xml) {
        if (bodyOut != null) {
            xml.append(escape(bodyOut.toString()));
        }
    }

    /**
     * Reads a response document: a Fault in the Body becomes a SoapFault in bodyIn, anything else is
     * handed to readBody.
     */
    public void parse(InputStream in) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            document = builder.parse(in);
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP response: " + e.getMessage(), e);
        }
        Element envelope = document.getDocumentElement();
        if (envelope == null || !"Envelope".equals(localName(envelope))) {
            throw new IOException("Response is not a SOAP envelope");
        }
        Element body = firstChild(envelope, "Body");
        if (body == null) {
            throw new IOException("SOAP envelope has no Body");
        }
        Element content = firstChild(body, null);
        if (content == null) {
            bodyIn = null;
        } else if ("Fault".equals(localName(content))) {
            SoapFault fault = new SoapFault();
            fault.faultcode = childText(content, "faultcode");
            fault.faultstring = childText(content, "faultstring");
            fault.faultactor = childText(content, "faultactor");
            fault.detail = childText(content, "detail");
            bodyIn = fault;
        } else {
            bodyIn = readBody(content);
        }
    }

    public void parse(byte[] data) throws IOException {
        parse(new ByteArrayInputStream(data));
    }

    /** Reads the Body's content element; plain text here, objects in SoapSerializationEnvelope. */
    protected Object readBody(Element content) {
        return content.getTextContent();
    }

    protected static String localName(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    /** First child element, with the given local name when name is not null. */
    protected static Element firstChild(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && (name == null || name.equals(localName(n)))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String childText(Element parent, String name) {
        Element child = firstChild(parent, name);
        return child == null ? null : child.getTextContent();
    }

    protected static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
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
}
