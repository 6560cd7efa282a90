/*
 * Fills the three TextView fields of a MailListAdapter row holder from the row view and clears
 * them on unbind. Each lookup is required: a missing view, or one of another type, throws during
 * construction with the field name in the message.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

/**
 * ButterKnife binding for the mail row holder.
 */
public class MailListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MailListAdapter.MyViewHolder target;

  public MailListAdapter$MyViewHolder_ViewBinding(MailListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.txt_rowMailName, "field 'textViewName'", TextView.class);
    target.textViewSubject = Utils.findRequiredViewAsType(source, R.id.txt_rowMailSubject, "field 'textViewSubject'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowMailDate, "field 'textViewDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MailListAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewSubject = null;
    target.textViewDate = null;
  }
}
