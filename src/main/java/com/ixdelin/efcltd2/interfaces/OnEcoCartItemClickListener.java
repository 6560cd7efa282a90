/*
 * Cart row callbacks: update a row's quantity, remove a row by SQLite id, report a total price.
 */
package com.ixdelin.efcltd2.interfaces;

import com.ixdelin.efcltd2.Networks.Model.EcoCartListModel;

public interface OnEcoCartItemClickListener {
    void updateEcoCartQty(EcoCartListModel ecoCartListModel);
    void removeSingleEcoCart(int sqlId);
    void setTotalPrice(String totalPrice);
}
