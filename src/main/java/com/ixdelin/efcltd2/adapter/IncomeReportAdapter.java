/*
 * Shows income report entries in a RecyclerView: a running serial from the row position, then the
 * model's date, user, title and amount without labels. Binding the last entry calls the
 * bottom-reached listener so the owner can load more into the same list. The stored Context is not
 * read by the shown methods.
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
import com.ixdelin.efcltd2.model.IncomeDetailsListModel;

import java.util.List;

public class IncomeReportAdapter extends RecyclerView.Adapter<IncomeReportAdapter.MyViewHolder> {

    private List<IncomeDetailsListModel> incomeDetailsList;
    private Context context;
    /**
     * Needs to be set before the last row binds, as onBindViewHolder calls it unchecked.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public IncomeReportAdapter(List<IncomeDetailsListModel> incomeDetailsList, Context context) {
        this.incomeDetailsList = incomeDetailsList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_income_report, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Runs on every bind of the last index, so the listener can see the same position
        // repeatedly.
        if (position == incomeDetailsList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        IncomeDetailsListModel model = incomeDetailsList.get(position);

        // The serial is built from the position, not the model; position 0 shows "1".
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        holder.textViewSerial.setText(String.valueOf(position+1));
        holder.textViewDate.setText(model.getDate());
        holder.textViewUser.setText(model.getUser());
        holder.textViewTitle.setText(model.getTitle());
        holder.textViewBonus.setText(model.getAmount());
    }

    @Override
    public int getItemCount() {
        return incomeDetailsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.incomeReportSL)
        TextView textViewSerial;
        @BindView(R.id.incomeReportDate)
        TextView textViewDate;
        @BindView(R.id.incomeReportUser)
        TextView textViewUser;
        @BindView(R.id.incomeReportTitle)
        TextView textViewTitle;
        @BindView(R.id.incomeReportBonus)
        TextView textViewBonus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
