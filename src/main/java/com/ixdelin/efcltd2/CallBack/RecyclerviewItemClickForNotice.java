package com.ixdelin.efcltd2.CallBack;

/**
 * Called with the tapped notice's id, the sender's id and the date.
 */
public interface RecyclerviewItemClickForNotice {

    /**
     * studentId is the sender; all three Strings, so keep the argument order.
     */
    void onItemClick(String noticeId, String studentId, String date);

}
