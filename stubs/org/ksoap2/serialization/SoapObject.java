/*
 * Stand-in for ksoap2's SoapObject: a named element with ordered properties.
 * Written from this project's callers (WebServiceUtil, SoapHttpClient).
 */
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {

    private final String mNamespace;
    private final String mName;
    final ArrayList<String> mNames = new ArrayList<>();
    final ArrayList<Object> mValues = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        mNamespace = namespace;
        mName = name;
    }

    public String getNamespace() {
        return mNamespace;
    }

    public String getName() {
        return mName;
    }

    public SoapObject addProperty(String name, Object value) {
        mNames.add(name);
        mValues.add(value);
        return this;
    }

    /** adds the property only when it has a value */
    public SoapObject addPropertyIfValue(String name, Object value) {
        return value == null ? this : addProperty(name, value);
    }

    public Object getProperty(int index) {
        return mValues.get(index);
    }

    public int getPropertyCount() {
        return mValues.size();
    }
}
