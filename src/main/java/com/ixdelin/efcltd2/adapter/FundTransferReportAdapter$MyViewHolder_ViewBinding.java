/*
 * Binds the five text views of a FundTransferReportAdapter.MyViewHolder and clears them again. The
 * constructor finds each view by id in the source view, casts it to TextView and stores it in the
 * holder. unbind nulls the same fields and drops the held target, so it works only once per
 * binding.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class FundTransferReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FundTransferReportAdapter.MyViewHolder target;

  @UiThread
  public FundTransferReportAdapter$MyViewHolder_ViewBinding(FundTransferReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is not found in source or the view is not a TextView. The quoted field name
    // appears in the error.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_SL, "field 'textViewSL'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_From, "field 'textViewFrom'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_Date, "field 'textViewDate'", TextView.class);
    target.textViewTo = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_To, "field 'textViewTo'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundTransferReportAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewFrom = null;
    target.textViewDate = null;
    target.textViewTo = null;
    target.textViewAmount = null;
  }
}
