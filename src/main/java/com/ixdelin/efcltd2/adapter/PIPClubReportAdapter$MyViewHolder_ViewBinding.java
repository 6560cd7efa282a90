/*
 * Fills the three TextView fields of a PIPClubReportAdapter.MyViewHolder from a row view and later
 * clears them; ButterKnife.bind in the holder's constructor uses this class, and unbind may run
 * only once per instance.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

public class PIPClubReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; unbind sets it to null, which marks the bindings as cleared.
     */
    private PIPClubReportAdapter.MyViewHolder target;

    @UiThread
    public PIPClubReportAdapter$MyViewHolder_ViewBinding(PIPClubReportAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or is not a TextView, so the row layout must contain all three ids.
        target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_SL, "field 'textViewSerial'", TextView.class);
        target.textViewPIPDate = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_Date, "field 'textViewPIPDate'", TextView.class);
        target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_Amount, "field 'textViewAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PIPClubReportAdapter.MyViewHolder target = this.target;
        // A second unbind call stops here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewSerial = null;
        target.textViewPIPDate = null;
        target.textViewAmount = null;
    }
}
