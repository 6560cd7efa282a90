package com.ixdelin.efcltd2.CallBack;

/**
 * Called with the picked agent's id, image path (relative), name and place.
 */
public interface AgentSearchCallback {

    /**
     * image is relative, so it needs a host prefix before loading.
     */
    void onClickAgent(String id, String image, String name, String place);

}
