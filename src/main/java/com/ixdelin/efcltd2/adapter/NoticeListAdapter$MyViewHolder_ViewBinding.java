/*
 * Binds and releases the views of a NoticeListAdapter.MyViewHolder. The constructor finds the date
 * and header TextViews by id and stores them in the holder, and unbind clears both fields.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class NoticeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.MyViewHolder target;

  public NoticeListAdapter$MyViewHolder_ViewBinding(NoticeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewNoticeDate = Utils.findRequiredViewAsType(source, R.id.notice_date, "field 'textViewNoticeDate'", TextView.class);
    target.textViewNoticeHeader = Utils.findRequiredViewAsType(source, R.id.header_noitce, "field 'textViewNoticeHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeListAdapter.MyViewHolder target = this.target;
    // Nulling target first means unbind can run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNoticeDate = null;
    target.textViewNoticeHeader = null;
  }
}
