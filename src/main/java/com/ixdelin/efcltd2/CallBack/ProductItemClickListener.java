package com.ixdelin.efcltd2.CallBack;

/**
 * Called with the code, name, brand and price of the product to add to the cart.
 */
public interface ProductItemClickListener {

    /**
     * price arrives as a String; parse it before any cart arithmetic.
     */
    void onProductItemAddListner(String code, String name, String brand, String price);

}
