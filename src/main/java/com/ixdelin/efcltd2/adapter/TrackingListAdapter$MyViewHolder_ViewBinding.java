/*
 * Fills the name, date and image views of a TrackingListAdapter row holder from a row view, and
 * nulls them on unbind. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding".
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class TrackingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TrackingListAdapter.MyViewHolder target;

  public TrackingListAdapter$MyViewHolder_ViewBinding(TrackingListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The field name differs from its id here: textViewUserName is bound to
    // R.id.trackListUserName.
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.trackListUserName, "field 'textViewUserName'", TextView.class);
    target.trackListDate = Utils.findRequiredViewAsType(source, R.id.trackListDate, "field 'trackListDate'", TextView.class);
    // Looked up as an ImageView, so a view of any other type under this id throws.
    target.trackListUserImage = Utils.findRequiredViewAsType(source, R.id.trackListUserImage, "field 'trackListUserImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrackingListAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserName = null;
    target.trackListDate = null;
    target.trackListUserImage = null;
  }
}
