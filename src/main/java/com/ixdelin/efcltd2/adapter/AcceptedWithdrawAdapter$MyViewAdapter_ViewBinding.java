/*
 * Connects the six TextView fields of AcceptedWithdrawAdapter.MyViewAdapter to the views of one
 * inflated row, and disconnects them again. ButterKnife.bind in the holder's constructor reaches
 * this class by the holder's class name with "_ViewBinding" appended. The constructor fills every
 * field from the row, and unbind clears them so the holder no longer points at the views.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  private AcceptedWithdrawAdapter.MyViewAdapter target;

  @UiThread
  public AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding(AcceptedWithdrawAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView. A layout mismatch therefore fails as soon as the holder is created, not later
    // while text is being set.
    target.acceptWithdrawSl = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawSl, "field 'acceptWithdrawSl'", TextView.class);
    target.acceptWithdrawName = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawName, "field 'acceptWithdrawName'", TextView.class);
    target.acceptWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawAmount, "field 'acceptWithdrawAmount'", TextView.class);
    target.acceptWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawStatus, "field 'acceptWithdrawStatus'", TextView.class);
    target.acceptWithdrawMethod = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawMethod, "field 'acceptWithdrawMethod'", TextView.class);
    target.acceptWithdrawDate = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawDate, "field 'acceptWithdrawDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptedWithdrawAdapter.MyViewAdapter target = this.target;
    // unbind may run only once per binding: target is read and nulled first, so a second call
    // finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acceptWithdrawSl = null;
    target.acceptWithdrawName = null;
    target.acceptWithdrawAmount = null;
    target.acceptWithdrawStatus = null;
    target.acceptWithdrawMethod = null;
    target.acceptWithdrawDate = null;
  }
}
