/*
 * Plain holder for an id, a name and a phone number; it has no Gson annotations, so it is filled
 * only through its setters.
 */
package com.ixdelin.efcltd2.model;

public class EmergencyNumberModel {
    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int tID;
    private String tUserName;
    private String tUserPhoneNumber;

    public int gettID() {
        return tID;
    }

    public void settID(int tID) {
        this.tID = tID;
    }

    public String gettUserName() {
        return tUserName;
    }

    public void settUserName(String tUserName) {
        this.tUserName = tUserName;
    }

    public String gettUserPhoneNumber() {
        return tUserPhoneNumber;
    }

    public void settUserPhoneNumber(String tUserPhoneNumber) {
        this.tUserPhoneNumber = tUserPhoneNumber;
    }
}
