/*
 * Fills the five TextView fields of a TrainingReportAdapter row holder from a row view, and nulls
 * them on unbind. ButterKnife.bind reaches this class through the holder's binary name plus
 * "_ViewBinding", so the holder's name and this class's name must match.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class TrainingReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a repeated unbind is detected.
   */
  private TrainingReportAdapter.MyViewHolder target;

  public TrainingReportAdapter$MyViewHolder_ViewBinding(TrainingReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if its id is absent from the row
    // layout or the view there is not a TextView.
    target.trainingReportSL = Utils.findRequiredViewAsType(source, R.id.trainingReportSL, "field 'trainingReportSL'", TextView.class);
    target.trainingReportTitle = Utils.findRequiredViewAsType(source, R.id.trainingReportTitle, "field 'trainingReportTitle'", TextView.class);
    target.trainingReportUser = Utils.findRequiredViewAsType(source, R.id.trainingReportUser, "field 'trainingReportUser'", TextView.class);
    target.trainingReportCost = Utils.findRequiredViewAsType(source, R.id.trainingReportCost, "field 'trainingReportCost'", TextView.class);
    target.trainingReportDate = Utils.findRequiredViewAsType(source, R.id.trainingReportDate, "field 'trainingReportDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainingReportAdapter.MyViewHolder target = this.target;
    // Throws on a second unbind, because the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.trainingReportSL = null;
    target.trainingReportTitle = null;
    target.trainingReportUser = null;
    target.trainingReportCost = null;
    target.trainingReportDate = null;
  }
}
