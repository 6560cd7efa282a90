/*
 * Connects MatchingReportFragment's five view fields to views found by id under a root view,
 * throwing if any is missing or of the wrong type. unbind() nulls those same fields and can run
 * only once, because it clears its own target first and a second call then meets the null check.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class MatchingReportFragment_ViewBinding implements Unbinder {
  private MatchingReportFragment target;

  public MatchingReportFragment_ViewBinding(MatchingReportFragment target, View source) {
    this.target = target;

    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_MatchingRepoLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_MatchingRepoCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_MatchingRepoDate, "field 'textViewDate'", TextView.class);
    target.textViewHeadings = Utils.findRequiredViewAsType(source, R.id.txt_MatchingRepoHeadings, "field 'textViewHeadings'", TextView.class);
    target.recyclerViewMatchingList = Utils.findRequiredViewAsType(source, R.id.rv_matchingList, "field 'recyclerViewMatchingList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchingReportFragment target = this.target;
    // Throws on a repeated call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewDate = null;
    target.textViewHeadings = null;
    target.recyclerViewMatchingList = null;
  }
}
