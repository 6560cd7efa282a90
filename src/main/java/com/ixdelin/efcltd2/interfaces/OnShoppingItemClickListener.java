package com.ixdelin.efcltd2.interfaces;

/**
 * Passes the product id of the tapped shopping item.
 */
public interface OnShoppingItemClickListener {
    void ShoppingItemOnClick(String productId);

}
