/*
 * Connects the three text views of a row_generation item to a RankGalleryAdapter.MyViewHolder when
 * ButterKnife.bind runs, and sets them back to null in unbind.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class RankGalleryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RankGalleryAdapter.MyViewHolder target;

  public RankGalleryAdapter$MyViewHolder_ViewBinding(RankGalleryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing or its view is not a TextView, and names the field in the
    // message.
    target.textViewSLNo = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_SLNo, "field 'textViewSLNo'", TextView.class);
    target.textViewGenName = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_GenerationName, "field 'textViewGenName'", TextView.class);
    target.textViewPerson = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_Person, "field 'textViewPerson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankGalleryAdapter.MyViewHolder target = this.target;
    // The first unbind cleared target, so a second unbind on the same instance fails here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSLNo = null;
    target.textViewGenName = null;
    target.textViewPerson = null;
  }
}
