/*
 * Lists withdrawal requests as expandable rows: a title part with serial number, name and time,
 * and a hidden part with method, amount and accept and cancel buttons. The expanded state is kept
 * on each model, not on the holder, so it follows the item when holders are recycled. Tapping the
 * title flips that state and rebinds the row. Accept and cancel pass the item id with "1" or "2"
 * to OnWithDrawAcceptClick. Binding the last row calls OnBottomReachedListener so the caller can
 * load the next page, which means setOnBottomReachedListener must be called before that row is
 * bound, or it throws NullPointerException.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.interfaces.OnWithDrawAcceptClick;
import com.ixdelin.efcltd2.model.WithdrawAcceptListModel;

import java.util.List;

public class WithdrawAcceptAdapter extends RecyclerView.Adapter<WithdrawAcceptAdapter.WithDrawAcceptViewHolder> {

    private Context context;
    private List<WithdrawAcceptListModel> withdrawAcceptList;
    private OnWithDrawAcceptClick onWithDrawAcceptClick;
    /**
     * Not set by the constructor, so it stays null until setOnBottomReachedListener is called.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public WithdrawAcceptAdapter(Context context, List<WithdrawAcceptListModel> withdrawAcceptList, OnWithDrawAcceptClick onWithDrawAcceptClick) {
        this.context = context;
        this.withdrawAcceptList = withdrawAcceptList;
        this.onWithDrawAcceptClick = onWithDrawAcceptClick;
    }

    @NonNull
    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_withdraw_accept, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithDrawAcceptViewHolder holder, int position) {

        // With 20 items, binding position 19 fires the callback, and it fires again whenever that
        // row is rebound, for example after its title is tapped and notifyItemChanged(19) runs.
        if (position == withdrawAcceptList.size() - 1){
            // it's used for endless recyclerView
            onBottomReachedListener.onBottomReached(position);
        }

        WithdrawAcceptListModel withdrawAcceptListModel = withdrawAcceptList.get(position);

        // Visibility is set on every bind because a reused holder may still show the expanded or
        // collapsed state of the item it held before.
        boolean isExpandable = withdrawAcceptListModel.isExpanded();
        holder.expandableLayout.setVisibility(isExpandable ? View.VISIBLE : View.GONE);

        // The serial number is 1-based, so position 0 shows "1" and position 19 shows "20".
        holder.withdrawAcceptSL.setText(String.valueOf(position+1));
        holder.withdrawAcceptName.setText(withdrawAcceptListModel.getName());
        holder.withdrawAcceptDate.setText(withdrawAcceptListModel.getTime());

        holder.withdrawAcceptMethod.setText("Method : "+withdrawAcceptListModel.getMethod());
        holder.withdrawAcceptAmount.setText("Amount : "+withdrawAcceptListModel.getWithdraw());

        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing only the model is not enough; notifyItemChanged makes RecyclerView
                // rebind this row, and that bind applies the new visibility.
                withdrawAcceptListModel.setExpanded(!withdrawAcceptListModel.isExpanded()); //if model true, it will be false
                notifyItemChanged(position);
            }
        });

        holder.withdrawAcceptAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status code "1" is sent for the accept button.
                onWithDrawAcceptClick.getWithDrawAcceptItem(withdrawAcceptListModel.getId(), "1");
            }
        });

        holder.withdrawAcceptCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status code "2" is sent for the cancel button, with the same id as accept.
                onWithDrawAcceptClick.getWithDrawAcceptItem(withdrawAcceptListModel.getId(), "2");
            }
        });

    }

    @Override
    public int getItemCount() {
        return withdrawAcceptList.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder{

        private TextView withdrawAcceptName, withdrawAcceptDate, withdrawAcceptMethod, withdrawAcceptAmount, withdrawAcceptSL;
        private ConstraintLayout expandableLayout, titleLayout;
        private Button withdrawAcceptAccept, withdrawAcceptCancel;

        public WithDrawAcceptViewHolder(@NonNull View itemView) {
            super(itemView);

            withdrawAcceptName = itemView.findViewById(R.id.withdrawAcceptName);
            withdrawAcceptDate = itemView.findViewById(R.id.withdrawAcceptDate);
            withdrawAcceptMethod = itemView.findViewById(R.id.withdrawAcceptMethod);
            withdrawAcceptAmount = itemView.findViewById(R.id.withdrawAcceptAmount);
            withdrawAcceptSL = itemView.findViewById(R.id.withdrawAcceptSL);

            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            titleLayout = itemView.findViewById(R.id.titleLayout);

            withdrawAcceptAccept = itemView.findViewById(R.id.withdrawAcceptAccept);
            withdrawAcceptCancel = itemView.findViewById(R.id.withdrawAcceptCancel);

        }
    }

    /**
     * Must be called before the list's last row is bound, since onBindViewHolder calls this
     * listener without a null check.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

}
