/*
 * Fills the five TextView fields of a TopupReportAdapter row holder from an inflated row view, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary name plus "_ViewBinding", so the names of both classes must stay in step.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class TopupReportAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  /**
   * Set only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private TopupReportAdapter.MyViewAdapter target;

  public TopupReportAdapter$MyViewAdapter_ViewBinding(TopupReportAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row
    // layout or the view there is not a TextView.
    target.topupReportSL = Utils.findRequiredViewAsType(source, R.id.topupReportSL, "field 'topupReportSL'", TextView.class);
    target.topupReportAmount = Utils.findRequiredViewAsType(source, R.id.topupReportAmount, "field 'topupReportAmount'", TextView.class);
    target.topupReportMobile = Utils.findRequiredViewAsType(source, R.id.topupReportMobile, "field 'topupReportMobile'", TextView.class);
    target.topupReportStatus = Utils.findRequiredViewAsType(source, R.id.topupReportStatus, "field 'topupReportStatus'", TextView.class);
    target.topupReportDate = Utils.findRequiredViewAsType(source, R.id.topupReportDate, "field 'topupReportDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TopupReportAdapter.MyViewAdapter target = this.target;
    // A second call to unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the row's views after
    // unbinding.
    target.topupReportSL = null;
    target.topupReportAmount = null;
    target.topupReportMobile = null;
    target.topupReportStatus = null;
    target.topupReportDate = null;
  }
}
