/*
 * Binds the fragment's spinner and report list to their views by id, and nulls both fields on
 * unbind.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class FundTransferReportFragment_ViewBinding implements Unbinder {
  private FundTransferReportFragment target;

  public FundTransferReportFragment_ViewBinding(FundTransferReportFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type, naming the field in
    // the message.
    target.spinnerReportType = Utils.findRequiredViewAsType(source, R.id.spnr_FundTransferReport, "field 'spinnerReportType'", Spinner.class);
    target.recyclerViewFundTransfer = Utils.findRequiredViewAsType(source, R.id.rv_fundTransfer, "field 'recyclerViewFundTransfer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FundTransferReportFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerReportType = null;
    target.recyclerViewFundTransfer = null;
  }
}
