/*
 * Shows news sources as rows with a title and an icon, built from three parallel lists. Index i in
 * newsList, newsListname and imageViews describes the same entry. getItemCount uses only the size
 * of newsList, so the other two lists must be at least as long. Tapping a row starts
 * NewsShowActivity with that entry's URL under the extra key "URL". FLAG_ACTIVITY_NEW_TASK lets
 * the stored Context start the activity even when it is not an Activity.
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
import com.ixdelin.efcltd2.activity.NewsShowActivity;

import java.util.ArrayList;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsViewHolder> {
    private Context context;
    private ArrayList<String> newsList, newsListname;
    private ArrayList<Integer> imageViews;

    public NewsListAdapter(Context context, ArrayList<String> newsList, ArrayList<String> newsListname, ArrayList<Integer> imageViews) {
        this.context = context;
        this.newsList = newsList;
        this.newsListname = newsListname;
        this.imageViews = imageViews;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.news_row, viewGroup, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int i) {
        final String url = newsList.get(i).toString();
        final String title = newsListname.get(i).toString();
        // imageViews holds drawable resource ids, which are passed straight to setImageResource.
        final int imageID = imageViews.get(i);

        // Writes each bound URL to the log under the tag "Url" at error level, on every bind.
        Log.e("Url", "onBindViewHolder: " + newsList.get(i));

        holder.titleTV.setText(title);
        holder.imageViewID.setImageResource(imageID);

        // The listener captures this position's url, so a recycled row opens the URL it currently
        // shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsShowActivity.class);
                intent.putExtra("URL", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Caches the title, the icon and the clickable container from news_row. The click handler is
     * attached to the container, not to the item view.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView titleTV;
        ImageView imageViewID;
        LinearLayout layout;

        public NewsViewHolder(View itemView) {
            super(itemView);
            imageViewID = itemView.findViewById(R.id.row_newsImage);
            titleTV = itemView.findViewById(R.id.row_newspaperName);
            layout = itemView.findViewById(R.id.lnr_NewsList_layout);


        }
    }

}
