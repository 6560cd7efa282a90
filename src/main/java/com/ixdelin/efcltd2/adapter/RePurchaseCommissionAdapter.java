/*
 * Displays repurchase-commission records, one row per list entry, with labelled date, title,
 * source and amount. The holder binds its views through ButterKnife, and onBindViewHolder fills
 * them from the entry at that position. Whenever the final entry is bound, the adapter reports it
 * through OnBottomReachedListener. The caller sets that listener after construction.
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
import com.ixdelin.efcltd2.Networks.Model.RePurchaseCommissionDataListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class RePurchaseCommissionAdapter extends RecyclerView.Adapter<RePurchaseCommissionAdapter.MyViewHolder> {

    private List<RePurchaseCommissionDataListModel> dataListModels;

    private Context context;

    /**
     * Must be set before the last row binds, because onBindViewHolder calls it without a null
     * check. This includes a one-entry list, where position 0 is also the last.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public RePurchaseCommissionAdapter(List<RePurchaseCommissionDataListModel> dataListModels, Context context) {
        this.dataListModels = dataListModels;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_repurchase_commision_report_list, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RePurchaseCommissionAdapter.MyViewHolder holder, final int position) {

        // With 15 entries this fires at position 14, and again each time that row is rebound.
        if (position == dataListModels.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        final RePurchaseCommissionDataListModel model = dataListModels.get(position);

        holder.textViewSL.setText(model.getSerial());

        holder.textViewDate.setText("Date: " + model.getDate());

        holder.textViewTitle.setText("Title: " + model.getTitle());

        holder.textViewFrom.setText("Form: " + model.getFrom());

        // The amount is joined exactly as the model returns it, with no number formatting.
        holder.textViewAmount.setText("Amount: " + model.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataListModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_rePurchaseComm_SL)
        TextView textViewSL;

        @BindView(R.id.row_rePurchaseComm_Date)
        TextView textViewDate;

        @BindView(R.id.row_rePurchaseComm_Title)
        TextView textViewTitle;

        @BindView(R.id.row_rePurchaseComm_From)
        TextView textViewFrom;

        @BindView(R.id.row_rePurchaseComm_Amount)
        TextView textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
