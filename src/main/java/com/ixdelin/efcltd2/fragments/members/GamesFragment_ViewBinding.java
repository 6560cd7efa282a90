/*
 * Binds the fragment's free game list to its RecyclerView by id, and nulls that field on unbind.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class GamesFragment_ViewBinding implements Unbinder {
  private GamesFragment target;

  public GamesFragment_ViewBinding(GamesFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerViewFreeGameList = Utils.findRequiredViewAsType(source, R.id.rv_free_game_list, "field 'recyclerViewFreeGameList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GamesFragment target = this.target;
    // Unbinding twice throws, since the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFreeGameList = null;
  }
}
