/*
 * Renders sales-tree members, one row_sales_report row each. A row shows the user, name and sales,
 * plus labelled rank, position, join and refer values. This holder finds its seven views with
 * findViewById once, in its constructor, and does not use ButterKnife like the other adapters
 * here. Rebinding only updates their text. Tapping a row passes that member's sub id to the
 * OnUniTreeItemClick callback, so the caller decides what happens next.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.CallBack.OnUniTreeItemClick;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.model.SalesTreeModel;

import java.util.List;

public class SalesReportAdapter extends RecyclerView.Adapter<SalesReportAdapter.MyViewHolder>{

    private Context context;

    /**
     * Given at construction and used on every row click. There is no null check, so it must not be
     * null.
     */
    private OnUniTreeItemClick onItemClick;

    private List<SalesTreeModel> sList;

    public SalesReportAdapter(Context context, List<SalesTreeModel> sList, OnUniTreeItemClick onItemClick) {

        this.context = context;
        this.sList = sList;
        this.onItemClick = onItemClick;

    }


    @NonNull
    @Override
    public SalesReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sales_report, parent, false);
        return new SalesReportAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SalesReportAdapter.MyViewHolder holder, int position) {

        final SalesTreeModel sModel = sList.get(position);

        holder.textViewUserName.setText(sModel.getUser());
        holder.textViewUserFullName.setText(sModel.getName());
        holder.textViewSales.setText(sModel.getSales());
        holder.textViewRank.setText("Rank: " + sModel.getRank());
        // The "Position" label shows the model's status value.
        holder.textViewPositiion.setText("Position: " + sModel.getStatus());
        holder.textViewJoin.setText("Join: " + sModel.getJoin());
        holder.textViewRefer.setText("Refer: " + sModel.getRefer());

        // sModel is captured on each bind, so a click reports the sub id of the entry last bound
        // to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.getUniTreeItem(sModel.getSubId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return sList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder, so recycled rows skip repeated view searches.
         */
        private TextView textViewUserName, textViewUserFullName, textViewSales,
                textViewRank, textViewPositiion, textViewJoin, textViewRefer;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null for an id that is not in the layout. That would surface
            // only as a NullPointerException at bind time.
            textViewUserName = itemView.findViewById(R.id.tv_rowSalesReport_Name);
            textViewUserFullName = itemView.findViewById(R.id.tv_rowSalesReport_UserFullName);
            textViewSales = itemView.findViewById(R.id.tv_rowSalesReport_Sales);
            textViewRank = itemView.findViewById(R.id.tv_rowSalesReport_Rank);
            textViewPositiion = itemView.findViewById(R.id.tv_rowSalesReport_Position);
            textViewJoin = itemView.findViewById(R.id.tv_rowSalesReport_Join);
            textViewRefer = itemView.findViewById(R.id.tv_rowSalesReport_Refer);

        }
    }
}
