/*
 * Binds the five text views of a repurchase-commission row to
 * RePurchaseCommissionAdapter.MyViewHolder and clears them in unbind. The holder's constructor
 * triggers the binding through ButterKnife.bind. unbind works only once per binding instance.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class RePurchaseCommissionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RePurchaseCommissionAdapter.MyViewHolder target;

  public RePurchaseCommissionAdapter$MyViewHolder_ViewBinding(RePurchaseCommissionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The source is the inflated row_repurchase_commision_report_list view. Each lookup throws,
    // naming the field, if an id is missing there or its view is not a TextView.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_SL, "field 'textViewSL'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Date, "field 'textViewDate'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Title, "field 'textViewTitle'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_From, "field 'textViewFrom'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePurchaseCommissionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw before a field is touched.
    this.target = null;

    target.textViewSL = null;
    target.textViewDate = null;
    target.textViewTitle = null;
    target.textViewFrom = null;
    target.textViewAmount = null;
  }
}
