/*
 * Binds the five text views of an IncomeReportAdapter.MyViewHolder, found by id in the source view
 * and cast to TextView, and clears them again on unbind. unbind nulls those fields and drops the
 * target holder, so a second call throws.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class IncomeReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IncomeReportAdapter.MyViewHolder target;

  @UiThread
  public IncomeReportAdapter$MyViewHolder_ViewBinding(IncomeReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing from source or the view is of another
    // class.
    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.incomeReportSL, "field 'textViewSerial'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.incomeReportDate, "field 'textViewDate'", TextView.class);
    target.textViewUser = Utils.findRequiredViewAsType(source, R.id.incomeReportUser, "field 'textViewUser'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.incomeReportTitle, "field 'textViewTitle'", TextView.class);
    target.textViewBonus = Utils.findRequiredViewAsType(source, R.id.incomeReportBonus, "field 'textViewBonus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeReportAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerial = null;
    target.textViewDate = null;
    target.textViewUser = null;
    target.textViewTitle = null;
    target.textViewBonus = null;
  }
}
