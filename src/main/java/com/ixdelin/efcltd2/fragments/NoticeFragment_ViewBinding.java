/*
 * Assigns NoticeFragment's recyclerViewNoticeList from the view with id rv_noticeList and sets it
 * back to null on unbind.
 */
package com.ixdelin.efcltd2.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class NoticeFragment_ViewBinding implements Unbinder {
    private NoticeFragment target;

    public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
        this.target = target;

        target.recyclerViewNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_noticeList, "field 'recyclerViewNoticeList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NoticeFragment target = this.target;
        // Unbinding is allowed once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewNoticeList = null;
    }
}
