/*
 * Inflates one tile per model from its drawable id and title. On a tap it hands the model's code
 * to the listener given at construction, so the host decides what each tile opens. The list is
 * used as passed and read on every bind.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.interfaces.OnDashboardClickListener;
import com.ixdelin.efcltd2.model.DashboardItemModel;

import java.util.List;

/**
 * Shows the dashboard tiles built from local drawables and titles; a tap reports the item's code
 * (the third DashboardItemModel argument), not its position.
 */
public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {
    private Context context;
    private List<DashboardItemModel> dashboardItemList;
    private OnDashboardClickListener onDashboardClickListener;

    public DashboardAdapter(Context context, List<DashboardItemModel> dashboardItemList, OnDashboardClickListener onDashboardClickListener) {
        this.context = context;
        this.dashboardItemList = dashboardItemList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the tile itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dashboard_item, parent, false);

        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardAdapter.DashboardViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's model.
        final DashboardItemModel model = dashboardItemList.get(position);
        holder.dashItemImage.setImageResource(model.getImage());
        holder.dashItemTitle.setText(model.getTitle());
        // A new listener is set on every bind, so a recycled view reports the code of the model it
        // now shows, not the code of the one it first held.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDashboardClickListener.onDashBoardItem(model.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the list as passed in; later changes show only after the adapter is notified.
        return dashboardItemList.size();
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        private ImageView dashItemImage;
        private TextView dashItemTitle;
        private CardView cardView;

        public DashboardViewHolder(@NonNull View itemView) {
            super(itemView);
            dashItemImage = itemView.findViewById(R.id.dashboardImg);
            dashItemTitle = itemView.findViewById(R.id.dashboardTitle);
            cardView = itemView.findViewById(R.id.dashboard_card);
        }
    }
}
