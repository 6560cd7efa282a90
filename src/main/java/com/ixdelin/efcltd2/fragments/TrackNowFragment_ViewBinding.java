/*
 * Sets and clears TrackNowFragment's single ButterKnife-bound view: the constructor looks up
 * rv_EmployeeLiveTrack in the inflated layout, and unbind nulls the field again.
 */
package com.ixdelin.efcltd2.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class TrackNowFragment_ViewBinding implements Unbinder {
  private TrackNowFragment target;

  public TrackNowFragment_ViewBinding(TrackNowFragment target, View source) {
    this.target = target;

    target.recyclerViewEmployeeList = Utils.findRequiredViewAsType(source, R.id.rv_EmployeeLiveTrack, "field 'recyclerViewEmployeeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrackNowFragment target = this.target;
    // A second unbind fails here because the first one already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEmployeeList = null;
  }
}
