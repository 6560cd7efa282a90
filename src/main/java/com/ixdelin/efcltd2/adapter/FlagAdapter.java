/*
 * Shows flag entries in a RecyclerView, each a layout_flag row with a drawable and a title, built
 * from FlagModel items given by the caller. A tap on a row calls OnDashboardClickListener with
 * that row's position. The receiver then maps the position back to an item in its own list.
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
import com.ixdelin.efcltd2.model.FlagModel;

import java.util.List;

public class FlagAdapter extends RecyclerView.Adapter<FlagAdapter.DashboardViewHolder> {
    private Context context;
    private List<FlagModel> dashboardItemList;
    private OnDashboardClickListener onDashboardClickListener;
    public FlagAdapter(Context context ,List<FlagModel> dashboardItemList,OnDashboardClickListener onDashboardClickListener) {
        this.context=context;
        this.dashboardItemList=dashboardItemList;
        this.onDashboardClickListener=onDashboardClickListener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_flag,parent,false);

        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlagAdapter.DashboardViewHolder holder, final int position) {
        FlagModel model=dashboardItemList.get(position);
        // getImage is passed to setImageResource, so it must hold a drawable resource id rather
        // than a path or address.
        holder.dashItemImage.setImageResource(model.getImage());
        holder.dashItemTitle.setText(model.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured at this bind, so a tap reports the index the row
                // had when it was last bound.
                onDashboardClickListener.onDashBoardItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dashboardItemList.size();
    }

    /**
     * Looks up the image and title views once per inflated row, and binds later set their content.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        private ImageView dashItemImage;
        private TextView dashItemTitle;
        private CardView cardView;
        public DashboardViewHolder(@NonNull View itemView) {
            super(itemView);
            dashItemImage=itemView.findViewById(R.id.flagImg);
            dashItemTitle=itemView.findViewById(R.id.flagTitle);
            cardView=itemView.findViewById(R.id.dashboard_card);

        }

    }
}
