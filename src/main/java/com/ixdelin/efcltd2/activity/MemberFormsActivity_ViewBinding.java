/*
 * Assigns the fields of MemberFormsActivity from views found under a root view. For each of the
 * nine forms it sets a CardView, a TextView label and an untyped View, 27 assignments in all. The
 * one-argument constructor uses the activity window's decor view as that root, so it can find the
 * views only after setContentView has run. unbind() sets the same 27 fields back to null and may
 * run only once per binding.
 */
package com.ixdelin.efcltd2.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

/**
 * Binds the nine form cards of MemberFormsActivity, each with its label and its divider view.
 */
public class MemberFormsActivity_ViewBinding implements Unbinder {
  /**
   * Held for unbind(). It becomes null once the bindings are cleared, and that null is how a
   * second unbind is detected.
   */
  private MemberFormsActivity target;

  public MemberFormsActivity_ViewBinding(MemberFormsActivity target) {
    // The decor view is the window's top view, so it holds every id of the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds all 27 ids. Each field is assigned as soon as its
   * lookup succeeds.
   */
  public MemberFormsActivity_ViewBinding(MemberFormsActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws an exception naming the quoted field when the id is
    // missing under source, or when the view is not of the requested class. A missing id therefore
    // stops the constructor at the first gap.
    target.cardViewJoiningForm = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_JoiningForm, "field 'cardViewJoiningForm'", CardView.class);
    target.cardViewPayment = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Payment, "field 'cardViewPayment'", CardView.class);
    target.cardViewWithdraw = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Withdraw, "field 'cardViewWithdraw'", CardView.class);
    target.cardViewFundTransfer = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_FundTransfer, "field 'cardViewFundTransfer'", CardView.class);
    target.cardViewRenew = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Renew, "field 'cardViewRenew'", CardView.class);
    target.cardViewProductTransfer = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_ProductTransfer, "field 'cardViewProductTransfer'", CardView.class);
    target.cardViewAgentWithdraw = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AgentWithdraw, "field 'cardViewAgentWithdraw'", CardView.class);
    target.cardViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_MemberPayment, "field 'cardViewMemberPayment'", CardView.class);
    target.cardViewGames = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Games, "field 'cardViewGames'", CardView.class);
    // These lookups are cast to TextView, so each label id must belong to a TextView or a
    // subclass.
    target.textViewJoiningForm = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_JoiningForm, "field 'textViewJoiningForm'", TextView.class);
    target.textViewPayment = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Payment, "field 'textViewPayment'", TextView.class);
    target.textViewWithdraw = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Withdraw, "field 'textViewWithdraw'", TextView.class);
    target.textViewFundTransfer = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_FundTransfer, "field 'textViewFundTransfer'", TextView.class);
    target.textViewRenew = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Renew, "field 'textViewRenew'", TextView.class);
    target.textViewProductTransfer = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_ProductTransfer, "field 'textViewProductTransfer'", TextView.class);
    target.textViewAgentWithdraw = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AgentWithdraw, "field 'textViewAgentWithdraw'", TextView.class);
    target.textViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_MemberPayment, "field 'textViewMemberPayment'", TextView.class);
    target.textViewGames = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Games, "field 'textViewGames'", TextView.class);
    // findRequiredView does no cast, so these ids may belong to any kind of view, but each must
    // still exist.
    target.viewJoiningForm = Utils.findRequiredView(source, R.id.view_MemberForm_JoiningForm, "field 'viewJoiningForm'");
    target.viewPayment = Utils.findRequiredView(source, R.id.view_MemberForm_Payment, "field 'viewPayment'");
    target.viewWithdraw = Utils.findRequiredView(source, R.id.view_MemberForm_Withdraw, "field 'viewWithdraw'");
    target.viewFundTransfer = Utils.findRequiredView(source, R.id.view_MemberForm_FundTransfer, "field 'viewFundTransfer'");
    target.viewRenew = Utils.findRequiredView(source, R.id.view_MemberForm_Renew, "field 'viewRenew'");
    target.viewProductTransfer = Utils.findRequiredView(source, R.id.view_MemberForm_ProductTransfer, "field 'viewProductTransfer'");
    target.viewAgentWithdraw = Utils.findRequiredView(source, R.id.view_MemberForm_AgentWithdraw, "field 'viewAgentWithdraw'");
    target.viewMemberPayment = Utils.findRequiredView(source, R.id.view_MemberForm_MemberPayment, "field 'viewMemberPayment'");
    target.viewGames = Utils.findRequiredView(source, R.id.view_MemberForm_Games, "field 'viewGames'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the views are released. A second call
    // finds null and throws IllegalStateException.
    MemberFormsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the views, so they no longer
    // outlive the layout through these fields.
    target.cardViewJoiningForm = null;
    target.cardViewPayment = null;
    target.cardViewWithdraw = null;
    target.cardViewFundTransfer = null;
    target.cardViewRenew = null;
    target.cardViewProductTransfer = null;
    target.cardViewAgentWithdraw = null;
    target.cardViewMemberPayment = null;
    target.cardViewGames = null;
    target.textViewJoiningForm = null;
    target.textViewPayment = null;
    target.textViewWithdraw = null;
    target.textViewFundTransfer = null;
    target.textViewRenew = null;
    target.textViewProductTransfer = null;
    target.textViewAgentWithdraw = null;
    target.textViewMemberPayment = null;
    target.textViewGames = null;
    target.viewJoiningForm = null;
    target.viewPayment = null;
    target.viewWithdraw = null;
    target.viewFundTransfer = null;
    target.viewRenew = null;
    target.viewProductTransfer = null;
    target.viewAgentWithdraw = null;
    target.viewMemberPayment = null;
    target.viewGames = null;
  }
}
