/*
 * Fills the serial, date and amount TextView fields of AutoClubBonusListAdapter.MyViewHolder from
 * one inflated row, and clears them on unbind. ButterKnife.bind in the holder's constructor
 * reaches this class by the holder's class name with "_ViewBinding" appended.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class AutoClubBonusListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AutoClubBonusListAdapter.MyViewHolder target;

  @UiThread
  public AutoClubBonusListAdapter$MyViewHolder_ViewBinding(
      AutoClubBonusListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView, so a wrong row
    // layout fails while the holder is being built.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubSL, "field 'textViewSL'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubDate, "field 'textViewDate'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubAmountTk, "field 'textViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoClubBonusListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewDate = null;
    target.textViewAmount = null;
  }
}
