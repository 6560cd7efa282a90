/*
 * Connects the views of a tree screen to fields of a TreeFragment and later releases them. The
 * constructor looks up fifteen image views, numbered one to fifteen by their ids, plus one text
 * view, in the given root and assigns them to the fragment. unbind nulls the same sixteen fields.
 * Construction must come first, and unbind works once: it reads the stored target, clears it, then
 * clears the fields.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class TreeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind and is null afterwards, which is how a
   * repeated unbind is detected.
   */
  private TreeFragment target;

  public TreeFragment_ViewBinding(TreeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view is not of the requested type. So the whole binding fails if any one of the sixteen
    // views is absent.
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.img_tree_one, "field 'imageViewOne'", ImageView.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.img_tree_two, "field 'imageViewTwo'", ImageView.class);
    target.imageViewThree = Utils.findRequiredViewAsType(source, R.id.img_tree_three, "field 'imageViewThree'", ImageView.class);
    // Resource ids are case-sensitive, so the capitalised names here through img_tree_Seven must
    // match the layout exactly as written.
    target.imageViewFour = Utils.findRequiredViewAsType(source, R.id.img_tree_Four, "field 'imageViewFour'", ImageView.class);
    target.imageViewFive = Utils.findRequiredViewAsType(source, R.id.img_tree_Five, "field 'imageViewFive'", ImageView.class);
    target.imageViewSix = Utils.findRequiredViewAsType(source, R.id.img_tree_Six, "field 'imageViewSix'", ImageView.class);
    target.imageViewSeven = Utils.findRequiredViewAsType(source, R.id.img_tree_Seven, "field 'imageViewSeven'", ImageView.class);
    target.imageViewEight = Utils.findRequiredViewAsType(source, R.id.img_tree_eight, "field 'imageViewEight'", ImageView.class);
    target.imageViewNine = Utils.findRequiredViewAsType(source, R.id.img_tree_nine, "field 'imageViewNine'", ImageView.class);
    target.imageViewTen = Utils.findRequiredViewAsType(source, R.id.img_tree_ten, "field 'imageViewTen'", ImageView.class);
    target.imageViewEleven = Utils.findRequiredViewAsType(source, R.id.img_tree_eleven, "field 'imageViewEleven'", ImageView.class);
    target.imageViewTwelve = Utils.findRequiredViewAsType(source, R.id.img_tree_twelve, "field 'imageViewTwelve'", ImageView.class);
    target.imageViewThirteen = Utils.findRequiredViewAsType(source, R.id.img_tree_thirteen, "field 'imageViewThirteen'", ImageView.class);
    target.imageViewFourteen = Utils.findRequiredViewAsType(source, R.id.img_tree_fourteen, "field 'imageViewFourteen'", ImageView.class);
    target.imageViewFifteen = Utils.findRequiredViewAsType(source, R.id.img_tree_fifteen, "field 'imageViewFifteen'", ImageView.class);
    target.binaryTreeSearch = Utils.findRequiredViewAsType(source, R.id.binaryTreeSearch, "field 'binaryTreeSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    TreeFragment target = this.target;
    // For example, a second call to unbind sees target as null and throws instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewOne = null;
    target.imageViewTwo = null;
    target.imageViewThree = null;
    target.imageViewFour = null;
    target.imageViewFive = null;
    target.imageViewSix = null;
    target.imageViewSeven = null;
    target.imageViewEight = null;
    target.imageViewNine = null;
    target.imageViewTen = null;
    target.imageViewEleven = null;
    target.imageViewTwelve = null;
    target.imageViewThirteen = null;
    target.imageViewFourteen = null;
    target.imageViewFifteen = null;
    target.binaryTreeSearch = null;
  }
}
