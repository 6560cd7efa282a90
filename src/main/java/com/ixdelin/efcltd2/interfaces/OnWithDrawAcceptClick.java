package com.ixdelin.efcltd2.interfaces;

/**
 * The transaction id and accepted amount are both passed as strings.
 */
public interface OnWithDrawAcceptClick {
    void getWithDrawAcceptItem(String TransId, String AcceptAmount);
}
