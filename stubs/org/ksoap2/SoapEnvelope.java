/*
 * Stand-in for ksoap2's SoapEnvelope (ksoap2-android is not served by the package registries here).
 * Written from this project's callers: only the members WebServiceUtil uses.
 */
package org.ksoap2;

public class SoapEnvelope {

    /** SOAP 1.1 */
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;

    /** the request body */
    public Object bodyOut;

    /** the response body: the method's response element */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
