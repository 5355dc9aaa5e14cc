/*
 * One family phone number entry of a terminal: its id, the number, the relationship label, the
 * owning terminal, a type id and an image address. Every field is a String with a getter and
 * setter, so code can build or edit an entry and send it back.
 */
package com.galnotor.beans;

import java.io.Serializable;

public class FamilyNumberBean implements Serializable {

    /**
     * The capitalized field names match the keys the JSON parser maps by name, so renaming one
     * stops it being filled.
     */
    private String PhoneID;
    private String PhoneNumber;
    private String PhoneRelationship;
    private String TerminalID;
    private String TypeID;
    private String ImageURL;

    public String getPhoneID() {
        return PhoneID;
    }

    public void setPhoneID(String value) {
        PhoneID = value;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String value) {
        PhoneNumber = value;
    }

    public String getPhoneRelationship() {
        return PhoneRelationship;
    }

    public void setPhoneRelationship(String value) {
        PhoneRelationship = value;
    }

    public String getTerminalID() {
        return TerminalID;
    }

    public void setTerminalID(String value) {
        TerminalID = value;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String value) {
        TypeID = value;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String value) {
        ImageURL = value;
    }
}
