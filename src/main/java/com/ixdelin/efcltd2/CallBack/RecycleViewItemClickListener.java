package com.ixdelin.efcltd2.CallBack;

/**
 * Called with the adapter position of the tapped row.
 */
public interface RecycleViewItemClickListener {

    /**
     * position is an adapter position and goes stale once rows change.
     */
    void onItemClick(int position);

}
