/*
 * Binds each entry's title and amount into an inflated row. The holder looks up both TextViews
 * once, so binding only sets text.
 */
package com.ixdelin.efcltd2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.Networks.Model.AccountBalanceDataListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

/**
 * Read-only balance rows (title and amount); ShopBalanceFragment uses one for each of its account,
 * income and expense lists.
 */
public class AccountBalanceAdapter extends RecyclerView.Adapter<AccountBalanceAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so the caller must call a notify method after changing the
     * list.
     */
    private List<AccountBalanceDataListModel> dataModel;

    public AccountBalanceAdapter(List<AccountBalanceDataListModel> dataModel) {
        this.dataModel = dataModel;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_account_balance, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AccountBalanceDataListModel model = dataModel.get(position);
        holder.textViewTitle.setText(model.getTitle());
        holder.textViewAmount.setText(model.getAmount());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return dataModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewTitle, textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.txt_rowAccountBalance_Title);
            textViewAmount = itemView.findViewById(R.id.txt_rowAccountBalance_Amount);
        }
    }
}
