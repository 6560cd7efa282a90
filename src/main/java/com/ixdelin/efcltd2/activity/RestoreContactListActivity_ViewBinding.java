/*
 * Connects the restore contact list screen's list view and add-all button to the fields of a
 * RestoreContactListActivity, looking each one up by id under a source view, and later clears
 * them. The single-argument constructor searches the activity's decor view; unbind clears the
 * target first, so a second call throws IllegalStateException.
 */
package com.ixdelin.efcltd2.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class RestoreContactListActivity_ViewBinding implements Unbinder {
  private RestoreContactListActivity target;

  public RestoreContactListActivity_ViewBinding(RestoreContactListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RestoreContactListActivity_ViewBinding(RestoreContactListActivity target, View source) {
    this.target = target;

    target.recyclerViewRestoreList = Utils.findRequiredViewAsType(source, R.id.rv_restoreContactList, "field 'recyclerViewRestoreList'", RecyclerView.class);
    target.buttonAddAlll = Utils.findRequiredViewAsType(source, R.id.btn_restoreContactList_AddAll, "field 'buttonAddAlll'", Button.class);
  }

  @Override
  public void unbind() {
    RestoreContactListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRestoreList = null;
    target.buttonAddAlll = null;
  }
}
