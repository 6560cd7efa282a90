/*
 * Wires the five views of a rank-details row into a RankDetailsAdapter.MyViewHolder, then releases
 * them. ButterKnife.bind in the holder's constructor finds this class by name and runs its
 * constructor to fill the fields. unbind clears the same fields and works only once for each
 * instance.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class RankDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this class fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private RankDetailsAdapter.MyViewHolder target;

  public RankDetailsAdapter$MyViewHolder_ViewBinding(RankDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class.
    // The quoted text names the field in that error.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.rankDetailsSL, "field 'textViewSL'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.rankDetailsImage, "field 'userImage'", ImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.rankDetailsUser, "field 'textViewUserName'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.rankDetailsName, "field 'textViewFullName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.rankDetailsDate, "field 'textViewDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankDetailsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.userImage = null;
    target.textViewUserName = null;
    target.textViewFullName = null;
    target.textViewDate = null;
  }
}
