/*
 * Lists tracked people in a RecyclerView, showing each person's name and time and an image loaded
 * with Glide. Tapping a row opens TrackNowActivity with that person's coordinates. As in the
 * report adapters, binding the last row notifies the bottom-reached listener so that more data can
 * be fetched. The list is read by reference on every count and bind.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ixdelin.efcltd2.activity.TrackNowActivity;
import com.ixdelin.efcltd2.model.TrackingPeopleListModel;

import java.util.List;

public class TrackingListAdapter extends RecyclerView.Adapter<TrackingListAdapter.MyViewHolder> {

    /**
     * Shared with the caller, and the adapter shows the caller's additions only after it is
     * notified.
     */
    private List<TrackingPeopleListModel> trackingList;
    /**
     * Used both for Glide and for startActivity; passing an Activity lets the click handler start
     * the activity without extra intent flags.
     */
    private Context context;

    OnBottomReachedListener onBottomReachedListener;

    public TrackingListAdapter(List<TrackingPeopleListModel> trackingList, Context context) {
        this.trackingList = trackingList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tracking_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With 20 people, binding position 19 calls onBottomReached(19), so the listener must
        // already be set.
        if (position == trackingList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        TrackingPeopleListModel model = trackingList.get(position);
        holder.textViewUserName.setText(model.getName());
        holder.trackListDate.setText(model.getTime());
        // Using the application context ties the Glide request to the app's lifetime, not to a
        // screen. The model's image value is appended to a fixed server prefix, and the
        // placeholder shows until the load finishes.
        Glide.with(context.getApplicationContext())
                .load("http://app-server.example/" + model.getImage())
                .placeholder(R.drawable.ic_user_male)
                .into(holder.trackListUserImage);

        // A new listener is set on each bind, so a recycled row opens the person it now shows and
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrackNowActivity.class);
                // The coordinates travel under the keys "lat" and "longe", so TrackNowActivity
                // must read the same keys.
                intent.putExtra("lat", model.getLate());
                intent.putExtra("longe", model.getLong());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return trackingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trackListUserName)
        TextView textViewUserName;
        @BindView(R.id.trackListDate)
        TextView trackListDate;
        @BindView(R.id.trackListUserImage)
        ImageView trackListUserImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
