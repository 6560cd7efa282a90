/*
 * Shows rank-detail records in a RecyclerView, one layout_rank_details row per entry.
 * onCreateViewHolder inflates a row, and the holder binds its views through ButterKnife.
 * onBindViewHolder then fills the text and starts a Glide image load for the entry at that
 * position. Binding the last position calls the bottom-reached listener, which gives the caller a
 * hook at the end of the list. The adapter keeps the caller's list by reference, so changes to it
 * appear after a RecyclerView notify call.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.model.RankDetailsListModel;

import java.util.List;

public class RankDetailsAdapter extends RecyclerView.Adapter<RankDetailsAdapter.MyViewHolder> {

    private List<RankDetailsListModel> rankDetailsListModels;

    private Context context;

    /**
     * Package-visible, unlike the other fields. It must be set before the last row is bound,
     * because onBindViewHolder calls it without a null check.
     */
    OnBottomReachedListener onBottomReachedListener;

    public RankDetailsAdapter(List<RankDetailsListModel> rankDetailsListModels, Context context) {
        this.rankDetailsListModels = rankDetailsListModels;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public RankDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rank_details, parent, false);
        return new RankDetailsAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RankDetailsAdapter.MyViewHolder holder, final int position) {

        // Fires every time the last index is bound, not only the first time. With 20 entries, each
        // bind of position 19 calls onBottomReached(19), including rebinds after scrolling back.
        if (position == rankDetailsListModels .size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        final RankDetailsListModel model = rankDetailsListModels.get(position);

        holder.textViewSL.setText(model.getSerial());

        holder.textViewUserName.setText("User Name: " + model.getUser());

        holder.textViewFullName.setText(model.getName());

        holder.textViewDate.setText("Date: " + model.getDate());

        // The model's image path is appended to a fixed host prefix. With the application context,
        // the Glide request is tied to the app, not to an activity's lifecycle. The placeholder
        // shows until the load finishes.
        Glide.with(context.getApplicationContext())
                .load("http://app-host.example/" + model.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.userImage);
    }

    @Override
    public int getItemCount() {
        return rankDetailsListModels.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rankDetailsSL)
        TextView textViewSL;

        @BindView(R.id.rankDetailsImage)
        ImageView userImage;

        @BindView(R.id.rankDetailsUser)
        TextView textViewUserName;

        @BindView(R.id.rankDetailsName)
        TextView textViewFullName;

        @BindView(R.id.rankDetailsDate)
        TextView textViewDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below through
            // RankDetailsAdapter$MyViewHolder_ViewBinding. They stay null until this call runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
