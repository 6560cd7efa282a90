/*
 * Fills the title, name and phone TextView fields and the call ImageView field of
 * BloodRequestListAdapter.MyViewHolder from one inflated row, and clears them on unbind.
 * ButterKnife.bind in the holder's constructor reaches this class by the holder's class name with
 * "_ViewBinding" appended. unbind may run only once per binding.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class BloodRequestListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BloodRequestListAdapter.MyViewHolder target;

  @UiThread
  public BloodRequestListAdapter$MyViewHolder_ViewBinding(BloodRequestListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Title, "field 'textViewTitle'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Name, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Phone, "field 'textViewPhone'", TextView.class);
    // Like the text fields, the call icon lookup throws if the id is missing or the view has
    // another type. Once the holder exists, the adapter's click listener therefore has a view to
    // attach to.
    target.imageViewCall = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_call, "field 'imageViewCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodRequestListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat call throws at the check above.
    this.target = null;

    target.textViewTitle = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.imageViewCall = null;
  }
}
