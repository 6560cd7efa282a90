/*
 * Single-method callback that hands its implementer an integer ad position.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnAdListClick {
    void getAdPosition(int adposition);
}
