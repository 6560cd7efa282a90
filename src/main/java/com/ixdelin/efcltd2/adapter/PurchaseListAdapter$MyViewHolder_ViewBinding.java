/*
 * Fills the four TextViews of a PurchaseListAdapter.MyViewHolder from a row view and clears them
 * on unbind. ButterKnife.bind in the holder's constructor uses this class, and unbind may run only
 * once per instance.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class PurchaseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null to mark the bindings as cleared.
     */
    private PurchaseListAdapter.MyViewHolder target;

    @UiThread
    public PurchaseListAdapter$MyViewHolder_ViewBinding(PurchaseListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or is not a TextView.
        target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_SL, "field 'textViewSerial'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Date, "field 'textViewDate'", TextView.class);
        target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Point, "field 'textViewPoint'", TextView.class);
        target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Amount, "field 'textViewAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseListAdapter.MyViewHolder target = this.target;
        // A second unbind fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewSerial = null;
        target.textViewDate = null;
        target.textViewPoint = null;
        target.textViewAmount = null;
    }
}
