package com.ixdelin.efcltd2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.efcltd2.R;

/**
 * Binds the image, detail rows and mail button of a SearchDetailsActivity, and clears them in
 * unbind.
 */
public class SearchDetailsActivity_ViewBinding implements Unbinder {
  private SearchDetailsActivity target;

  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target, View source) {
    this.target = target;

    target.userImage_iv = Utils.findRequiredViewAsType(source, R.id.search_result_image, "field 'userImage_iv'", ImageView.class);
    target.textViewUserId = Utils.findRequiredViewAsType(source, R.id.search_details_userID, "field 'textViewUserId'", TextView.class);
    target.textViewUser = Utils.findRequiredViewAsType(source, R.id.search_details_user, "field 'textViewUser'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_details_userName, "field 'textViewUserName'", TextView.class);
    target.textViewRank = Utils.findRequiredViewAsType(source, R.id.search_details_Rank, "field 'textViewRank'", TextView.class);
    target.textViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.search_details_MobileNumber, "field 'textViewMobileNumber'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    SearchDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage_iv = null;
    target.textViewUserId = null;
    target.textViewUser = null;
    target.textViewUserName = null;
    target.textViewRank = null;
    target.textViewMobileNumber = null;
    target.fab = null;
  }
}
