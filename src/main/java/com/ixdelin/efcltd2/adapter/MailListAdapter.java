/*
 * Row views come from ButterKnife, the list is held by reference and read on every call, and
 * bottom detection has no guard: each bind of the last index calls onBottomReachedListener, so
 * scrolling back to the end asks again. That listener is called without a null check, so it must
 * be set before the last row is bound.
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
import com.ixdelin.efcltd2.CallBack.RecycleViewItemClickListener;
import com.ixdelin.efcltd2.Networks.Model.MailDataListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

/**
 * Inbox or outbox rows (the other member's name, the subject and the date); binding the last row
 * asks for the next page, and a tap reports the row's position.
 */
public class MailListAdapter extends RecyclerView.Adapter<MailListAdapter.MyViewHolder> {

    private List<MailDataListModel> dataModel;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;
    private RecycleViewItemClickListener clickListener;

    public MailListAdapter(List<MailDataListModel> dataModel, Context context, RecycleViewItemClickListener clickListener) {
        this.dataModel = dataModel;
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_mail_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Example: with 10 rows, binding position 9 reports 9; if scrolling away and back binds it
        // again, 9 is reported again.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        MailDataListModel currentModel = dataModel.get(position);
        holder.textViewName.setText(currentModel.getName());
        holder.textViewSubject.setText(currentModel.getSubject());
        holder.textViewDate.setText(currentModel.getDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position from this holder's last bind, not getAdapterPosition.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind in the constructor through
         * MailListAdapter$MyViewHolder_ViewBinding, which assigns these fields directly, so they
         * cannot be private.
         */
        @BindView(R.id.txt_rowMailName)
        TextView textViewName;
        @BindView(R.id.txt_rowMailSubject)
        TextView textViewSubject;
        @BindView(R.id.txt_rowMailDate)
        TextView textViewDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before any bind reads the three fields, which stay null until it does.
            ButterKnife.bind(this, itemView);
        }
    }
}
