/*
 * Binds the six row views of a FreeGameListAdapter.MyViewHolder and later clears them. The
 * constructor looks up each view by id in the source view, casts it to its widget type, stores it
 * in the holder's field and keeps the holder as target. unbind nulls those same fields and drops
 * the target, so each binding can be cleared once.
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

public class FreeGameListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FreeGameListAdapter.MyViewHolder target;

  @UiThread
  public FreeGameListAdapter$MyViewHolder_ViewBinding(FreeGameListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameSL, "field 'textViewSL'", TextView.class);
    target.imageViewGameImage = Utils.findRequiredViewAsType(source, R.id.img_rowFreeGameImage, "field 'imageViewGameImage'", ImageView.class);
    target.textViewGameName = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameName, "field 'textViewGameName'", TextView.class);
    target.textViewGameType = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameType, "field 'textViewGameType'", TextView.class);
    target.textViewGameTime = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameTime, "field 'textViewGameTime'", TextView.class);
    target.textViewGameValidity = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameValidity, "field 'textViewGameValidity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeGameListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.imageViewGameImage = null;
    target.textViewGameName = null;
    target.textViewGameType = null;
    target.textViewGameTime = null;
    target.textViewGameValidity = null;
  }
}
