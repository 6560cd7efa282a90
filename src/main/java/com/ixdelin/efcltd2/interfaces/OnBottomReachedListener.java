/*
 * Callback that hands its implementer an integer position when invoked.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnBottomReachedListener {

    void onBottomReached(int position);

}
