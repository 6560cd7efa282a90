/*
 * Fills the four TextViews and the add-to-cart Button of a ProductListAdapter.MyViewHolder from a
 * row view, and clears them again on unbind. ButterKnife.bind in the holder's constructor uses
 * this class, and unbind may run only once per instance.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class ProductListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind nulls it to mark the bindings as cleared.
     */
    private ProductListAdapter.MyViewHolder target;

    @UiThread
    public ProductListAdapter$MyViewHolder_ViewBinding(ProductListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent from
        // source or has the wrong view type.
        target.textViewProductID = Utils.findRequiredViewAsType(source, R.id.tv_product_ProductID, "field 'textViewProductID'", TextView.class);
        target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_Name, "field 'textViewProductName'", TextView.class);
        target.textViewBrandName = Utils.findRequiredViewAsType(source, R.id.tv_product_BrandName, "field 'textViewBrandName'", TextView.class);
        target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_ProductPrice, "field 'textViewProductPrice'", TextView.class);
        // The button is looked up as a Button; any other view type at that id makes the lookup
        // throw.
        target.buttonAddtoCart = Utils.findRequiredViewAsType(source, R.id.btn_product_AddToCart, "field 'buttonAddtoCart'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListAdapter.MyViewHolder target = this.target;
        // A second unbind fails here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewProductID = null;
        target.textViewProductName = null;
        target.textViewBrandName = null;
        target.textViewProductPrice = null;
        target.buttonAddtoCart = null;
    }
}
