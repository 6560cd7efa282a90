/*
 * Displays MatchingReportDataListModel entries as row_matching_list rows in a RecyclerView, with
 * ButterKnife filling the ViewHolder's five TextViews from their @BindView ids. Each bind copies
 * serial, matching count, date, per-matching amount and total amount from the model at that
 * position. Binding the final position calls the OnBottomReachedListener so the caller can load
 * the next page. This means setOnBottomReachedListener must be called before the RecyclerView
 * first binds rows.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.Model.MatchingReportDataListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class MatchingReportListAdapter extends RecyclerView.Adapter<MatchingReportListAdapter.ViewHolder> {
    private List<MatchingReportDataListModel> modelList;
    private Context context;

    /**
     * Package-private, so other classes in this package could also assign it. Within this class it
     * is set only through setOnBottomReachedListener.
     */
    OnBottomReachedListener onBottomReachedListener;


    public MatchingReportListAdapter(List<MatchingReportDataListModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates through the parent's context rather than the stored one. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_matching_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Example: with 10 models, only position 9 triggers the callback, which receives 9. The
        // callback fires again whenever that row is rebound.
        if (i == modelList.size()-1){
            onBottomReachedListener.onBottomReached(i);
        }

        final MatchingReportDataListModel model = modelList.get(i);
        viewHolder.textViewSL.setText(model.getSerial());
        viewHolder.textViewMatch.setText(model.getMatching());
        viewHolder.textViewDate.setText(model.getDate());
        viewHolder.textViewMatchingTK.setText(model.getPerMatching());
        viewHolder.textViewTotalAmo.setText(model.getAmount());

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rowMatchingSL)
        TextView textViewSL;
        @BindView(R.id.txt_rowMatchingMatch)
        TextView textViewMatch;
        @BindView(R.id.txt_rowMatchingDate)
        TextView textViewDate;
        @BindView(R.id.txt_rowMatchingPerMatchingTK)
        TextView textViewMatchingTK;
        @BindView(R.id.txt_rowMatchingTotalAmountTk)
        TextView textViewTotalAmo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through MatchingReportListAdapter$ViewHolder_ViewBinding.
            // The returned Unbinder is not kept, so these views are never unbound.
            ButterKnife.bind(this, itemView);
        }
    }
}
