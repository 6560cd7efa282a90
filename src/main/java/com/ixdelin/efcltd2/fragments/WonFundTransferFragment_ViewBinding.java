/*
 * Connects the five view fields of WonFundTransferFragment to views in the inflated layout and
 * later clears them. The constructor looks each id up in source, and unbind nulls the same fields
 * and may run only once.
 */
package com.ixdelin.efcltd2.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class WonFundTransferFragment_ViewBinding implements Unbinder {
  private WonFundTransferFragment target;

  public WonFundTransferFragment_ViewBinding(WonFundTransferFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when an id is absent or has another
    // view type, so a layout missing any of these fails at bind time.
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.et_WonFundTransfer_Amount, "field 'editTextAmount'", EditText.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_WonFundTransfer_Submit, "field 'buttonSubmit'", Button.class);
    target.ownFundBalance = Utils.findRequiredViewAsType(source, R.id.ownFundBalance, "field 'ownFundBalance'", TextView.class);
    target.ownFundTitle = Utils.findRequiredViewAsType(source, R.id.ownFundTitle, "field 'ownFundTitle'", TextView.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.et_WonFundTransfer_Password, "field 'editTextPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    WonFundTransferFragment target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextAmount = null;
    target.buttonSubmit = null;
    target.ownFundBalance = null;
    target.ownFundTitle = null;
    target.editTextPassword = null;
  }
}
