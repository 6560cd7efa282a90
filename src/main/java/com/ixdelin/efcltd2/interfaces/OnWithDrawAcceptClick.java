package com.ixdelin.efcltd2.interfaces;

/**
 * Passes the transaction id and the action code, "1" to accept or "2" to cancel, both as strings.
 */
public interface OnWithDrawAcceptClick {
    void getWithDrawAcceptItem(String transId, String condition);
}
