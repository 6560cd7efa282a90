package com.ixdelin.efcltd2.CallBack;

/**
 * Called with the tapped employee's id, name and designation (who).
 */
public interface RecyclerviewItemClickForEmployeeTracking {

    /**
     * who is the designation text, shown as received beside the name.
     */
    void onItemClick(String empId, String empName, String who);

}
