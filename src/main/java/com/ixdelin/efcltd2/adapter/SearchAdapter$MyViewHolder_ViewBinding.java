/*
 * Attaches a search row's three text views and circular user image to SearchAdapter.MyViewHolder.
 * unbind sets those same four fields back to null. ButterKnife.bind in the holder's constructor
 * runs this constructor.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.MyViewHolder target;

  public SearchAdapter$MyViewHolder_ViewBinding(SearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.textViewUserID = Utils.findRequiredViewAsType(source, R.id.search_user_id, "field 'textViewUserID'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewUserRank = Utils.findRequiredViewAsType(source, R.id.search_user_rank, "field 'textViewUserRank'", TextView.class);
    // The view must be a CircleImageView, not just any ImageView, or the lookup throws.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.search_user_image, "field 'userImage'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.MyViewHolder target = this.target;
    // Stops a second unbind on an instance that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserID = null;
    target.textViewUserName = null;
    target.textViewUserRank = null;
    target.userImage = null;
  }
}
