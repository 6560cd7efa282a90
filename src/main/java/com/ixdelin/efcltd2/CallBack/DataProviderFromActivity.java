package com.ixdelin.efcltd2.CallBack;

/**
 * Implemented by a form host so its fragment can read the user and placement it was started with.
 */
public interface DataProviderFromActivity {

    /**
     * All four values are Strings, ids included; compare them with equals.
     */
    String getUserID();

    String getUserType();

    String getUserPlacementID();

    String getUserPlacementHand();

}
