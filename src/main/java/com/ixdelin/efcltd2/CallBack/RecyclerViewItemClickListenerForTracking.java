package com.ixdelin.efcltd2.CallBack;

/**
 * Called with the row id, the shown name and phone, and the action: "update" or "delete".
 */
public interface RecyclerViewItemClickListenerForTracking {

    /**
     * Match action with equals; only "update" and "delete" are in the contract.
     */
    void onItemClick(int rowId, String userName, String phone, String action);

}
