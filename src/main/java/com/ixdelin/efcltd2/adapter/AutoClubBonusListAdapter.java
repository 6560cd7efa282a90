/*
 * Lists auto club bonus entries in a RecyclerView, each row showing the serial, date and amount
 * values taken from its model. Binding the last row calls the bottom-reached listener with that
 * position, so the owner is told when the end of the loaded list is on screen. The list is held by
 * reference, so any change to it needs a notify call before it is shown.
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
import com.ixdelin.efcltd2.Networks.Model.AutoClubDataListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class AutoClubBonusListAdapter extends RecyclerView.Adapter<AutoClubBonusListAdapter.MyViewHolder> {

    private List<AutoClubDataListModel> dlModel;
    private Context context;
    /**
     * Must be set through setOnBottomReachedListener before the last row is bound, because
     * onBindViewHolder calls it with no null check.
     */
    OnBottomReachedListener onBottomReachedListener;
    public AutoClubBonusListAdapter(List<AutoClubDataListModel> dlModel, Context context) {
        this.dlModel = dlModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_auto_club_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The check runs before the model is read, and on every bind of the last position, so
        // rebinding that row calls the listener again.
        if (position == dlModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        AutoClubDataListModel model = dlModel.get(position);
        // Unlike the other lists here, the serial comes from the model's own value, not from
        // position + 1.
        holder.textViewSL.setText(model.getSerial());
        holder.textViewDate.setText(model.getDate());
        holder.textViewAmount.setText(model.getAmount());

    }

    @Override
    public int getItemCount() {
        return dlModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_rowAutoClubSL)
        TextView textViewSL;
        @BindView(R.id.txt_rowAutoClubDate)
        TextView textViewDate;
        @BindView(R.id.txt_rowAutoClubAmountTk)
        TextView textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
