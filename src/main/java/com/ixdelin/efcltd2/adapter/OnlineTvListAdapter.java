/*
 * Shows online TV channels as rows with a title and an icon, built from three parallel lists.
 * Index i in tvList, tvListname and imageViews belongs to the same channel, and getItemCount uses
 * only the size of tvList. Tapping a row starts OnlineTvShowActivity with that channel's URL under
 * the extra key "URL". FLAG_ACTIVITY_NEW_TASK lets the stored Context start the activity even when
 * it is not an Activity.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.OnlineTvShowActivity;

import java.util.ArrayList;

public class OnlineTvListAdapter extends RecyclerView.Adapter<OnlineTvListAdapter.TvViewHolder> {
    private Context context;
    private ArrayList<String> tvList, tvListname;
    private ArrayList<Integer> imageViews;

    public OnlineTvListAdapter(Context context, ArrayList<String> tvList, ArrayList<String> tvListname, ArrayList<Integer> imageViews) {
        this.context = context;
        this.tvList = tvList;
        this.tvListname = tvListname;
        this.imageViews = imageViews;
    }

    @Override
    public TvViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses the news_row layout, so the holder looks up the same view ids that
        // NewsListAdapter uses.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.news_row, viewGroup, false);
        return new TvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TvViewHolder holder, int i) {
        final String url = tvList.get(i).toString();
        final String title = tvListname.get(i).toString();
        // imageViews holds drawable resource ids, which are applied with setImageResource.
        final int imageID = imageViews.get(i);

        // Logs the channel URL under the tag "Url" at error level on every bind.
        Log.e("Url", "onBindViewHolder: " + tvList.get(i));

        holder.titleTV.setText(title);
        holder.imageViewID.setImageResource(imageID);

        // The listener captures this position's url, so a recycled row opens the channel it
        // currently displays.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OnlineTvShowActivity.class);
                intent.putExtra("URL", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tvList.size();
    }

    /**
     * Keeps the title, icon and clickable container views, so each bind only sets values on them.
     */
    public class TvViewHolder extends RecyclerView.ViewHolder {
        TextView titleTV;
        ImageView imageViewID;
        LinearLayout layout;

        public TvViewHolder(View itemView) {
            super(itemView);
            imageViewID = itemView.findViewById(R.id.row_newsImage);
            titleTV = itemView.findViewById(R.id.row_newspaperName);
            layout = itemView.findViewById(R.id.lnr_NewsList_layout);

        }

    }
}
