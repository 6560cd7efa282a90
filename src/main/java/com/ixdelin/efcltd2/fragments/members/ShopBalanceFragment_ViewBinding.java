/*
 * Connects the views of a shop balance screen to fields of a ShopBalanceFragment and later
 * releases them. The constructor looks up six views in the given root by resource id and assigns
 * them to the fragment. unbind clears this object's target and sets those same six fields back to
 * null. Construction must come first, and unbind may run only once per instance.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class ShopBalanceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the flag that detects a second
   * unbind.
   */
  private ShopBalanceFragment target;

  public ShopBalanceFragment_ViewBinding(ShopBalanceFragment target, View source) {
    this.target = target;

    // A lookup fails with an exception naming the field if its id is absent from source or the
    // view has another type.
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_IncomeStatusLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusDate, "field 'textViewDate'", TextView.class);
    target.recyclerViewAccountBalance = Utils.findRequiredViewAsType(source, R.id.rv_accountBlance, "field 'recyclerViewAccountBalance'", RecyclerView.class);
    target.recyclerViewIncomeBalace = Utils.findRequiredViewAsType(source, R.id.rv_incomeBlance, "field 'recyclerViewIncomeBalace'", RecyclerView.class);
    target.recyclerViewExpenseBalace = Utils.findRequiredViewAsType(source, R.id.rv_expenseBlance, "field 'recyclerViewExpenseBalace'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewDate = null;
    target.recyclerViewAccountBalance = null;
    target.recyclerViewIncomeBalace = null;
    target.recyclerViewExpenseBalace = null;
  }
}
