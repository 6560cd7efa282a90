package com.ixdelin.efcltd2.CallBack;

/**
 * Called with the index, in the shown list, of the product to put in the cart.
 */
public interface OnAddToCartListener {

    /**
     * position indexes the list as shown; a changed list shifts it.
     */
    void getProductToAddCart(int position);

}
