/*
 * Stand-in for ksoap2's MarshalBase64: once registered, byte[] values are sent as base64 text.
 */
package org.ksoap2.serialization;

public class MarshalBase64 {

    public void register(SoapSerializationEnvelope envelope) {
        // Only sets a flag; ksoap2's MarshalBase64 registers base64 type mappings with the
        // envelope.
        envelope.base64 = true;
    }
}
