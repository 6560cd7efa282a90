package com.ixdelin.efcltd2.CallBack;

/**
 * Called with the sub id of the tapped tree or sales node.
 */
public interface OnUniTreeItemClick {

    /**
     * subId is a String; tree and sales nodes share this callback.
     */
    void getUniTreeItem(String subId);

}
