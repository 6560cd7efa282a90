/*
 * Connects the four views of an emergency number row to the fields of
 * EmergencyNumberAdapter.MyViewHolder, and later disconnects them. The constructor looks up each
 * view by id in source and casts it. unbind nulls those fields and drops the holder reference.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class EmergencyNumberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmergencyNumberAdapter.MyViewHolder target;

  public EmergencyNumberAdapter$MyViewHolder_ViewBinding(EmergencyNumberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing from the row, or of the wrong type, makes this lookup fail with an
    // error naming the quoted field.
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'textViewUserName'", TextView.class);
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_userPhoneNumber, "field 'textViewPhoneNumber'", TextView.class);
    target.linearLayoutUpdateRow = Utils.findRequiredViewAsType(source, R.id.lnr_updateEmergencyNumber, "field 'linearLayoutUpdateRow'", LinearLayout.class);
    target.linearLayoutDeleteRow = Utils.findRequiredViewAsType(source, R.id.lnr_deleteEmergencyNumber, "field 'linearLayoutDeleteRow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmergencyNumberAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserName = null;
    target.textViewPhoneNumber = null;
    target.linearLayoutUpdateRow = null;
    target.linearLayoutDeleteRow = null;
  }
}
