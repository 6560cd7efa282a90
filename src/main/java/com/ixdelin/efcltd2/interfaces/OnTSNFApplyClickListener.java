/*
 * Single callback that passes two strings: apply info and details.
 */
package com.ixdelin.efcltd2.interfaces;

public interface OnTSNFApplyClickListener {
    void tsnfApplyInfo(String applyInfo,String applyDetails);
}
