/*
 * ButterKnife view binding for WithdrawReportAdapter.MyViewAdapter: the constructor finds seven
 * TextViews in the row view and stores them in the holder's fields, and unbind sets those fields
 * back to null. Utils.findRequiredViewAsType throws if a view id is missing from the layout or has
 * the wrong type, and names the field in the message. The ids here must match the @BindView
 * annotations on the holder.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class WithdrawReportAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private WithdrawReportAdapter.MyViewAdapter target;

  public WithdrawReportAdapter$MyViewAdapter_ViewBinding(WithdrawReportAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    target.textViewID = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_ID, "field 'textViewID'", TextView.class);
    target.textViewReqAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdraw_ReqAmount, "field 'textViewReqAmount'", TextView.class);
    target.textViewCharge = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Charge, "field 'textViewCharge'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Status, "field 'textViewStatus'", TextView.class);
    target.textViewWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_WithdrawAmo, "field 'textViewWithdrawAmount'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Date, "field 'textViewDate'", TextView.class);
    target.withdrawReportMethod = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Method, "field 'withdrawReportMethod'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawReportAdapter.MyViewAdapter target = this.target;
    // A second call to unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewID = null;
    target.textViewReqAmount = null;
    target.textViewCharge = null;
    target.textViewStatus = null;
    target.textViewWithdrawAmount = null;
    target.textViewDate = null;
    target.withdrawReportMethod = null;
  }
}
