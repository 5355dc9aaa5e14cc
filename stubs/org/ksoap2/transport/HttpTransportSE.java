/*
 * Stand-in for ksoap2's HttpTransportSE: POSTs the SOAP 1.1 request with its SOAPAction header
 * and parses the reply into the envelope's bodyIn.
 */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {

    private static final int TIMEOUT = 20000;

    private final String mUrl;

    /** kept for the callers; the request is not logged */
    public boolean debug;

    public HttpTransportSE(String url) {
        mUrl = url;
    }

    /**
     * Only a SoapSerializationEnvelope is accepted here, whereas ksoap2's call takes any
     * SoapEnvelope.
     */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws Exception {
        byte[] request = envelope.writeRequest().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        // The content type is fixed to SOAP 1.1's text/xml whatever the envelope's version, while
        // ksoap2 sends application/soap+xml for a version 1.2 envelope.
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        connection.setRequestProperty("Connection", "close");
        connection.setFixedLengthStreamingMode(request.length);
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc;
            try (InputStream body = in) {
                doc = factory.newDocumentBuilder().parse(body);
            }
            envelope.readResponse(doc.getDocumentElement());
        } finally {
            connection.disconnect();
        }
    }
}
