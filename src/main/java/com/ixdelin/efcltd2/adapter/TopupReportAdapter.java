/*
 * Shows top-up records in a RecyclerView, inflating one row per list element and filling it with
 * labelled text. When the last element is bound, it tells the bottom-reached listener so the
 * caller can load more. The adapter keeps the list by reference, and getItemCount and
 * onBindViewHolder both read it directly, so the caller changes the list and then notifies the
 * adapter. The listener must be set before binding starts, because the last row calls it without a
 * null check.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.interfaces.OnBottomReachedListener;
import com.ixdelin.efcltd2.model.TopupReportListModel;

import java.util.List;

public class TopupReportAdapter extends RecyclerView.Adapter<TopupReportAdapter.MyViewAdapter> {

    List<TopupReportListModel> dataModel;
    Context context;

    OnBottomReachedListener onBottomReachedListener;

    /**
     * Stores the list as passed without copying it, so later changes by the caller are seen here.
     */
    public TopupReportAdapter(List<TopupReportListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so that the row layout's LayoutParams are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_topup_report, parent, false);
        return new MyViewAdapter(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {
        // Fires only for the last index: with 10 items, binding position 9 calls
        // onBottomReached(9). It fires again whenever that row is rebound, for example after the
        // user scrolls away and back.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        TopupReportListModel model = dataModel.get(position);
        // The serial number is 1-based, so position 0 shows "Sl: 1".
        holder.topupReportSL.setText("Sl: " + (position + 1));
        holder.topupReportAmount.setText("Amount: " + model.getAmount());
        holder.topupReportMobile.setText("Mobile: " + model.getMobile());
        holder.topupReportStatus.setText("Status: " + model.getStatus());
        holder.topupReportDate.setText("Date: " + model.getDate());
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewAdapter extends RecyclerView.ViewHolder {

        @BindView(R.id.topupReportSL)
        TextView topupReportSL;
        @BindView(R.id.topupReportAmount)
        TextView topupReportAmount;
        @BindView(R.id.topupReportMobile)
        TextView topupReportMobile;
        @BindView(R.id.topupReportStatus)
        TextView topupReportStatus;
        @BindView(R.id.topupReportDate)
        TextView topupReportDate;

        public MyViewAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
