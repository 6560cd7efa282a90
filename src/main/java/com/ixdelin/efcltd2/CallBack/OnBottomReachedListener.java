package com.ixdelin.efcltd2.CallBack;

/**
 * The same interface as interfaces.OnBottomReachedListener (onBottomReached(int)) under the name
 * most adapters import; it adds no members of its own.
 */
public interface OnBottomReachedListener extends com.ixdelin.efcltd2.interfaces.OnBottomReachedListener {

}
