/*
 * Wires the name and designation TextViews of an employee row into
 * EmployeeListAdapter.MyViewHolder, looking up each by id and checking its type. unbind clears
 * both fields and the holder reference.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class EmployeeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmployeeListAdapter.MyViewHolder target;

  public EmployeeListAdapter$MyViewHolder_ViewBinding(EmployeeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewEmployeeName = Utils.findRequiredViewAsType(source, R.id.row_EmployeeList_EmployeeName, "field 'textViewEmployeeName'", TextView.class);
    target.textViewEmployeeDesignation = Utils.findRequiredViewAsType(source, R.id.row_Employee_EmployeeDesignation, "field 'textViewEmployeeDesignation'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeListAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws rather than doing nothing, since the holder reference was nulled
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmployeeName = null;
    target.textViewEmployeeDesignation = null;
  }
}
