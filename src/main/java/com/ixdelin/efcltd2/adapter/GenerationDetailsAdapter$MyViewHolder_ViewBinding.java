/*
 * Binds the three text views of a GenerationDetailsAdapter.MyViewHolder by id lookup in a source
 * view and clears them on unbind. unbind nulls the fields and forgets the holder, and throws if
 * called again.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class GenerationDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GenerationDetailsAdapter.MyViewHolder target;

  @UiThread
  public GenerationDetailsAdapter$MyViewHolder_ViewBinding(GenerationDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks the id or it is not a TextView.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_SL, "field 'textViewSL'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_UserName, "field 'textViewUserName'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_FullName, "field 'textViewFullName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerationDetailsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewUserName = null;
    target.textViewFullName = null;
  }
}
