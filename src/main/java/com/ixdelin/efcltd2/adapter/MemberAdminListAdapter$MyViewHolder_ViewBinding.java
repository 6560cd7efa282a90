/*
 * Binds and releases the views of a MemberAdminListAdapter.MyViewHolder. The constructor looks up
 * the member image and the ID, name and category TextViews in the row by id and stores them in the
 * holder. unbind clears all four fields. findRequiredViewAsType reports the quoted field name when
 * a view is missing or has another type.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class MemberAdminListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MemberAdminListAdapter.MyViewHolder target;

  public MemberAdminListAdapter$MyViewHolder_ViewBinding(MemberAdminListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageViewMemberAdmin = Utils.findRequiredViewAsType(source, R.id.img_row_MemberAdminList, "field 'imageViewMemberAdmin'", ImageView.class);
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_ID, "field 'textViewID'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Name, "field 'textViewName'", TextView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Category, "field 'textViewCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind nulls target before clearing the fields, so calling it a second time throws.
    MemberAdminListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewMemberAdmin = null;
    target.textViewID = null;
    target.textViewName = null;
    target.textViewCategory = null;
  }
}
