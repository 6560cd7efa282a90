/*
 * Binds GenerationFragment's recyclerViewGen to the rv_generation view, and nulls that field on
 * unbind.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class GenerationFragment_ViewBinding implements Unbinder {
  private GenerationFragment target;

  public GenerationFragment_ViewBinding(GenerationFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not a RecyclerView.
    target.recyclerViewGen = Utils.findRequiredViewAsType(source, R.id.rv_generation, "field 'recyclerViewGen'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenerationFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGen = null;
  }
}
