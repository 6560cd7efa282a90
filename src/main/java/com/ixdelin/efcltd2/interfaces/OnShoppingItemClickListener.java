package com.ixdelin.efcltd2.interfaces;

/**
 * Passes one String value for the tapped shopping item.
 */
public interface OnShoppingItemClickListener {
    void ShoppingItemOnClick(String value);

}
