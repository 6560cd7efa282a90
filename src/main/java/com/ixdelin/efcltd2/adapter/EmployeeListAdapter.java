/*
 * Shows employees in a RecyclerView, one row_for_employeelist row per EmployeeListDataModel, with
 * name and designation filled from getName and getWho. A tap anywhere on a row sends that
 * employee's id, name and designation to RecyclerviewItemClickForEmployeeTracking. ButterKnife
 * binds the views in the holder constructor.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.CallBack.RecyclerviewItemClickForEmployeeTracking;
import com.ixdelin.efcltd2.Networks.Model.EmployeeListDataModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.MyViewHolder> {
    private List<EmployeeListDataModel> eldModel;
    private Context context;
    private RecyclerviewItemClickForEmployeeTracking clickListenerTracking;
    public EmployeeListAdapter(List<EmployeeListDataModel> eldModel, Context context,RecyclerviewItemClickForEmployeeTracking clickListenerTracking) {
        this.eldModel = eldModel;
        this.context=context;
        this.clickListenerTracking=clickListenerTracking;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_for_employeelist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener can capture it; the listener then reports this
        // model's values, not what the TextViews show.
        final EmployeeListDataModel employeeListModel = eldModel.get(position);
        holder.textViewEmployeeName.setText(employeeListModel.getName());
        holder.textViewEmployeeDesignation.setText(employeeListModel.getWho());
        // The listener sits on the whole row view and is replaced on each bind, so a recycled row
        // reports the employee it now displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerTracking.onItemClick(employeeListModel.getId(),employeeListModel.getName(),employeeListModel.getWho());
            }
        });
    }

    @Override
    public int getItemCount() {
        return eldModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the binding class can set these fields. ButterKnife.bind below must
         * run before onBindViewHolder touches them.
         */
        @BindView(R.id.row_EmployeeList_EmployeeName)
        TextView textViewEmployeeName;
        @BindView(R.id.row_Employee_EmployeeDesignation)
        TextView textViewEmployeeDesignation;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
