/*
 * Lists fund transfer report entries in a RecyclerView, one row per model, showing its serial plus
 * labelled from, date, to and amount text. Binding the last row notifies the bottom-reached
 * listener so the owner can fetch the next page and add it to the same list it passed in. The
 * Context is stored but not read by the shown methods.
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
import com.ixdelin.efcltd2.Networks.Model.FundTransferReportDataListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class FundTransferReportAdapter extends RecyclerView.Adapter<FundTransferReportAdapter.MyViewHolder>{

    private Context context;
    private List<FundTransferReportDataListModel> dataList;
    /**
     * Has to be set before the last row is bound, since onBindViewHolder calls it without checking
     * for null.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public FundTransferReportAdapter(List<FundTransferReportDataListModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener)
    {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_fund_transfer_report, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // Reached whenever the final index is bound, including rebinds after scrolling back, so
        // the listener may get the same index more than once.
        if(i == dataList.size()-1)
        {
            onBottomReachedListener.onBottomReached(i);
        }
        FundTransferReportDataListModel model = dataList.get(i);
        // The serial comes from the model, not from the row position, so it shows whatever
        // numbering the data carries.
        myViewHolder.textViewSL.setText(model.getSerial());
        myViewHolder.textViewFrom.setText("From: " + model.getFrom());
        myViewHolder.textViewDate.setText("Date: " + model.getDate());
        myViewHolder.textViewTo.setText("To: " + model.getTo());
        myViewHolder.textViewAmount.setText("Amount: " + model.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_rowFundTransferRepo_SL)
        TextView textViewSL;
        @BindView(R.id.tv_rowFundTransferRepo_From)
        TextView textViewFrom;
        @BindView(R.id.tv_rowFundTransferRepo_Date)
        TextView textViewDate;
        @BindView(R.id.tv_rowFundTransferRepo_To)
        TextView textViewTo;
        @BindView(R.id.tv_rowFundTransferRepo_Amount)
        TextView textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
