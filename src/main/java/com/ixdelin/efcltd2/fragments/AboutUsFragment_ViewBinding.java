/*
 * Connects the annotated view fields of AboutUsFragment to the views of its inflated layout and
 * later releases them. The constructor looks up each of the five views by id, and unbind sets them
 * back to null.
 */
package com.ixdelin.efcltd2.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    // Each lookup fails the bind with an error naming the field if the id is missing or the view
    // is of another type.
    target.textViewVersionName = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_VersionName, "field 'textViewVersionName'", TextView.class);
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_AboutUS_ArtificialLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_CompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewCompanyDescription = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_CompanyDescription, "field 'textViewCompanyDescription'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.productList_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // unbind may run once per binding; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewVersionName = null;
    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewCompanyDescription = null;
    target.recyclerView = null;
  }
}
