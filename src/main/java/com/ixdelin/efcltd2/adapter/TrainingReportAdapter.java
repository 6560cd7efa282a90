/*
 * Shows training report entries in a RecyclerView, with a serial number, title, name, cost and
 * date in each row. Binding the last element notifies the bottom-reached listener so the caller
 * can append more entries. The list is kept by reference and read on every count and bind, so the
 * caller updates it and then notifies the adapter. setOnBottomReachedListener must be called
 * before the first bind of the last row.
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
import com.ixdelin.efcltd2.model.TrainingReportListModel;

import java.util.List;

public class TrainingReportAdapter extends RecyclerView.Adapter<TrainingReportAdapter.MyViewHolder> {

    private List<TrainingReportListModel> dataListModels;
    private Context context;

    private OnBottomReachedListener onBottomReachedListener;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public TrainingReportAdapter(List<TrainingReportListModel> dataListModels, Context context) {
        this.dataListModels = dataListModels;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is not attached here (attachToRoot is false), because RecyclerView attaches it;
        // passing the parent keeps the layout's LayoutParams.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_training_report_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the last index triggers this: with 5 entries, binding position 4 calls
        // onBottomReached(4). Rebinding that row triggers it again.
        if (position == dataListModels.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        TrainingReportListModel listModel = dataListModels.get(position);

        // Unlike the other fields, the serial number has no label: position 2 shows "3".
        holder.trainingReportSL.setText(String.valueOf(position + 1));
        holder.trainingReportTitle.setText("Title: " + listModel.getTitle());
        holder.trainingReportUser.setText("Name: " + listModel.getName());
        // The cost line shows the model's amount value.
        holder.trainingReportCost.setText("Cost: " + listModel.getAmount());
        holder.trainingReportDate.setText("Date: " + listModel.getDate());

    }

    @Override
    public int getItemCount() {
        return dataListModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trainingReportSL)
        TextView trainingReportSL;
        @BindView(R.id.trainingReportTitle)
        TextView trainingReportTitle;
        @BindView(R.id.trainingReportUser)
        TextView trainingReportUser;
        @BindView(R.id.trainingReportCost)
        TextView trainingReportCost;
        @BindView(R.id.trainingReportDate)
        TextView trainingReportDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
