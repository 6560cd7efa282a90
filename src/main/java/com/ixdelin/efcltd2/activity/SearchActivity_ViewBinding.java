/*
 * Connects a SearchActivity's search box, category spinner and result list to its fields by
 * looking up each id under a source view, which defaults to the activity's decor view. A missing
 * id or a wrong view type throws during construction. unbind nulls the same three fields and
 * clears the target first, so calling it twice throws IllegalStateException.
 */
package com.ixdelin.efcltd2.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.searchCatagorySpinner = Utils.findRequiredViewAsType(source, R.id.search_catagory_spinner, "field 'searchCatagorySpinner'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.searchCatagorySpinner = null;
    target.recyclerView = null;
  }
}
