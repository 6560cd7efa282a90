/*
 * Single-method callback that passes an integer dashboard item position.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnDashboardClickListener {
    void onDashBoardItem(int position);
}
