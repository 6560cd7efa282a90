/*
 * Lists accepted withdraw records in a RecyclerView, one row per model, showing a serial number,
 * name, amount, status, method and date as labelled text. When the last row is bound, the adapter
 * calls the bottom-reached listener with that position, so the owner learns that the end of the
 * loaded data is on screen. Row views are reached through ButterKnife-bound fields in the holder.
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
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.model.AcceptedWithdrawListModel;

import java.util.List;

public class AcceptedWithdrawAdapter extends RecyclerView.Adapter<AcceptedWithdrawAdapter.MyViewAdapter> {
    Context context;
    List<AcceptedWithdrawListModel> dataModel;
    /**
     * Set through setOnBottomReachedListener. onBindViewHolder calls it without a null check, so
     * it must be set before the last row can be bound.
     */
    OnBottomReachedListener onBottomReachedListener;

    public AcceptedWithdrawAdapter(List<AcceptedWithdrawListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }


    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_accept_withdraw_list, parent, false);
        return new MyViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {
        // This fires on every bind of the last position, not just the first. Scrolling that row
        // off screen and back, or rebinding it after a notify, calls the listener again, so the
        // owner must cope with repeat calls.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        AcceptedWithdrawListModel model=dataModel.get(position);
        // The serial is the 1-based adapter position: position 0 shows "SL: 1". It follows list
        // order, not any id from the model.
        holder.acceptWithdrawSl.setText("SL: "+String.valueOf(position+1));
        holder.acceptWithdrawName.setText("Name: "+model.getName());
        holder.acceptWithdrawAmount.setText("Withdraw: "+model.getWithdraw());
        holder.acceptWithdrawStatus.setText("Status: "+model.getStatus());
        holder.acceptWithdrawMethod.setText("Method: "+model.getMethod());
        holder.acceptWithdrawDate.setText("Date: "+model.getTime());
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.acceptWithdrawSl)
        TextView acceptWithdrawSl;
        @BindView(R.id.acceptWithdrawName)
        TextView acceptWithdrawName;
        @BindView(R.id.acceptWithdrawAmount)
        TextView acceptWithdrawAmount;
        @BindView(R.id.acceptWithdrawStatus)
        TextView acceptWithdrawStatus;
        @BindView(R.id.acceptWithdrawMethod)
        TextView acceptWithdrawMethod;
        @BindView(R.id.acceptWithdrawDate)
        TextView acceptWithdrawDate;
        public MyViewAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
