/*
 * Stand-in for ksoap2's SoapSerializationEnvelope: writes a SoapObject as a SOAP 1.1 request
 * and reads the method's response element back into a SoapObject.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.util.Base64;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET services: the parameters are in the method's namespace */
    public boolean dotNet;

    /** set by MarshalBase64: byte[] values are written as base64 */
    boolean base64;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public String writeRequest() {
        SoapObject body = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
        sb.append('<').append(body.getName()).append(" xmlns=\"").append(escape(body.getNamespace())).append("\">");
        for (int i = 0; i < body.getPropertyCount(); i++) {
            String name = body.mNames.get(i);
            Object value = body.getProperty(i);
            String text = value instanceof byte[] && base64
                    ? Base64.getEncoder().encodeToString((byte[]) value) : String.valueOf(value);
            sb.append('<').append(name).append(dotNet ? "" : " xmlns=\"\"").append('>')
                    .append(escape(text)).append("</").append(name).append('>');
        }
        sb.append("</").append(body.getName()).append("></soap:Body></soap:Envelope>");
        return sb.toString();
    }

    /** reads the response: its Body's first element becomes bodyIn; a Fault is thrown */
    public void readResponse(Element envelope) throws IOException {
        Element first = null;
        NodeList bodies = envelope.getElementsByTagNameNS(ENV, "Body");
        if (bodies.getLength() > 0) {
            first = firstElement(bodies.item(0));
        }
        if (first == null) {
            throw new IOException("no SOAP body");
        }
        if ("Fault".equals(first.getLocalName())) {
            NodeList text = first.getElementsByTagName("faultstring");
            // A fault arrives as a plain IOException holding only faultstring, not the SoapFault
            // with code and detail that ksoap2 throws.
            throw new IOException(text.getLength() > 0 ? text.item(0).getTextContent() : "SOAP fault");
        }
        // Each child element becomes a String property holding its text, with nested elements
        // flattened into their joined text, whereas ksoap2 gives SoapPrimitive values and nested
        // SoapObjects.
        SoapObject result = new SoapObject(first.getNamespaceURI(), first.getLocalName());
        for (Node n = first.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                result.addProperty(n.getLocalName(), n.getTextContent());
            }
        }
        bodyIn = result;
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
