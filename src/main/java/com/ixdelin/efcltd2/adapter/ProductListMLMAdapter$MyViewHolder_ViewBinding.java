/*
 * Fills the image view and five TextViews of a ProductListMLMAdapter.MyViewHolder from a row view,
 * and clears them on unbind. ButterKnife.bind in the holder's constructor uses this class, and
 * unbind may run only once per instance.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class ProductListMLMAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which marks the bindings as cleared.
     */
    private ProductListMLMAdapter.MyViewHolder target;

    @UiThread
    public ProductListMLMAdapter$MyViewHolder_ViewBinding(ProductListMLMAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The image view must be an ImageView and the other five views TextViews. A missing id or
        // a wrong type makes the lookup throw IllegalStateException, with the quoted field name in
        // the message.
        target.imageViewProductImage = Utils.findRequiredViewAsType(source, R.id.img_rowMLM_productlist_productImage, "field 'imageViewProductImage'", ImageView.class);
        target.textViewProductCode = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productCode, "field 'textViewProductCode'", TextView.class);
        target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productName, "field 'textViewProductName'", TextView.class);
        target.textViewProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productBrand, "field 'textViewProductBrand'", TextView.class);
        target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productPrice, "field 'textViewProductPrice'", TextView.class);
        // All six ids must be present in the row layout for binding to succeed.
        target.textViewProductPoint = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productPoint, "field 'textViewProductPoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListMLMAdapter.MyViewHolder target = this.target;
        // A second unbind throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the holder from holding on to views after unbinding.
        target.imageViewProductImage = null;
        target.textViewProductCode = null;
        target.textViewProductName = null;
        target.textViewProductBrand = null;
        target.textViewProductPrice = null;
        target.textViewProductPoint = null;
    }
}
