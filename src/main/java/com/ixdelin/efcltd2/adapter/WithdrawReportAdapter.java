/*
 * Shows withdrawal report entries as rows of labeled fields such as agent, request, charge,
 * status, amount, method, and date with time. Row views are filled into the holder by ButterKnife
 * when the holder is created, and onBindViewHolder writes one model's values into them. As in the
 * accept list, binding the last row calls OnBottomReachedListener so more data can be loaded, so
 * setOnBottomReachedListener must be called before that row is bound.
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

import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.Model.WithdrawReportDataListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class WithdrawReportAdapter extends RecyclerView.Adapter<WithdrawReportAdapter.MyViewAdapter> {

    /**
     * Package-private fields; the list is the caller's own reference, so its size drives both
     * getItemCount and the last-row check.
     */
    List<WithdrawReportDataListModel> dataModel;
    OnBottomReachedListener onBottomReachedListener;
    Context context;

    public WithdrawReportAdapter(List<WithdrawReportDataListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context instead of the stored context field.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_withdraw_report, parent, false);
        return new MyViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {
        // With a single item, binding position 0 already counts as reaching the bottom and fires
        // the callback.
        if (position == dataModel.size() - 1){
            // it's used for endless recyclerView
            onBottomReachedListener.onBottomReached(position);
        }

        WithdrawReportDataListModel withdrawReportDataListModel = dataModel.get(position);

        holder.textViewID.setText("Agent: "+withdrawReportDataListModel.getAgent());
        holder.textViewReqAmount.setText("Request: "+withdrawReportDataListModel.getRequest());
        holder.textViewCharge.setText("Charge: "+withdrawReportDataListModel.getCharge());
        holder.textViewStatus.setText("Status: "+withdrawReportDataListModel.getStatus());
        holder.textViewWithdrawAmount.setText("Withdraw: "+withdrawReportDataListModel.getWithdraw());
        holder.withdrawReportMethod.setText("Method: "+withdrawReportDataListModel.getMethod());
        // Date and time share one TextView, split onto two lines by the newline.
        holder.textViewDate.setText("Date: "+withdrawReportDataListModel.getDate()+"\nTime: "+withdrawReportDataListModel.getTime());

    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewAdapter extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private and non-final so the generated
         * WithdrawReportAdapter$MyViewAdapter_ViewBinding class can assign and clear them.
         */
        @BindView(R.id.txt_rowWithdrawReport_ID)
        TextView textViewID;

        @BindView(R.id.txt_rowWithdraw_ReqAmount)
        TextView textViewReqAmount;

        @BindView(R.id.txt_rowWithdrawReport_Charge)
        TextView textViewCharge;

        @BindView(R.id.txt_rowWithdrawReport_Status)
        TextView textViewStatus;

        @BindView(R.id.txt_rowWithdrawReport_WithdrawAmo)
        TextView textViewWithdrawAmount;

        @BindView(R.id.txt_rowWithdrawReport_Method)
        TextView withdrawReportMethod;

        @BindView(R.id.txt_rowWithdrawReport_Date)
        TextView textViewDate;

        public MyViewAdapter(@NonNull View itemView) {
            super(itemView);

            // Fills every @BindView field from itemView when the holder is created; without this
            // call, onBindViewHolder would find the fields null.
            ButterKnife.bind(this, itemView);

        }
    }
}
