/*
 * Connects the views of a team information screen to fields of a TeamInfoFragment and later
 * releases them. The constructor looks up ten views in the given root by resource id and assigns
 * them to the fragment. These are a list, a company logo, four company text fields, and a text and
 * a plain view heading each of two teams. unbind drops this object's reference to the fragment and
 * nulls the same ten fields, so the fragment keeps no view references afterwards. unbind may run
 * only once per instance.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class TeamInfoFragment_ViewBinding implements Unbinder {
  private TeamInfoFragment target;

  public TeamInfoFragment_ViewBinding(TeamInfoFragment target, View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of the wrong type, makes construction fail
    // with an exception that names the field.
    target.recyclerViewTeamInfo = Utils.findRequiredViewAsType(source, R.id.rv_teamInfo, "field 'recyclerViewTeamInfo'", RecyclerView.class);
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_teamInfo_CompanyLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyAddress, "field 'textViewCompanyAddress'", TextView.class);
    target.textViewCompanyPhone = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyPhone, "field 'textViewCompanyPhone'", TextView.class);
    target.textViewCompanyEmail = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyEmail, "field 'textViewCompanyEmail'", TextView.class);
    target.textViewHeaderTeamA = Utils.findRequiredViewAsType(source, R.id.txt_teamInfoReport_TeamA, "field 'textViewHeaderTeamA'", TextView.class);
    // Uses the untyped lookup, so any View subclass is accepted here and for viewHeaderTeamB.
    target.viewHeaderTeamA = Utils.findRequiredView(source, R.id.view_teamInfoReport_TeamA, "field 'viewHeaderTeamA'");
    target.textViewHeaderTeamB = Utils.findRequiredViewAsType(source, R.id.txt_teamInfoReport_TeamB, "field 'textViewHeaderTeamB'", TextView.class);
    target.viewHeaderTeamB = Utils.findRequiredView(source, R.id.view_teamInfoReport_TeamB, "field 'viewHeaderTeamB'");
  }

  @Override
  public void unbind() {
    TeamInfoFragment target = this.target;
    // A repeated unbind finds the target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTeamInfo = null;
    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewCompanyAddress = null;
    target.textViewCompanyPhone = null;
    target.textViewCompanyEmail = null;
    target.textViewHeaderTeamA = null;
    target.viewHeaderTeamA = null;
    target.textViewHeaderTeamB = null;
    target.viewHeaderTeamB = null;
  }
}
