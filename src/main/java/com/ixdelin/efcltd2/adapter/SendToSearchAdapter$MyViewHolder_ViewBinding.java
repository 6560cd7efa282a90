/*
 * Binds the two text views of a send-to search row to SendToSearchAdapter.MyViewHolder and clears
 * them in unbind, which throws if called twice.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class SendToSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SendToSearchAdapter.MyViewHolder target;

  public SendToSearchAdapter$MyViewHolder_ViewBinding(SendToSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Uses the same ids as the search row, search_user_id and search_user_name. A missing id
    // throws and names the field.
    target.textViewUserID = Utils.findRequiredViewAsType(source, R.id.search_user_id, "field 'textViewUserID'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_user_name, "field 'textViewUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendToSearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserID = null;
    target.textViewUserName = null;
  }
}
