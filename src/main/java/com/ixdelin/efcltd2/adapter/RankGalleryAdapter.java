/*
 * Lists rank entries, each row showing a 1-based serial, the rank and its member value. Tapping a
 * row opens RankDetailsActivity for that rank. Rows are inflated from row_generation, and their
 * views are bound by ButterKnife in the holder constructor. The context passed in is the one used
 * to start the activity.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.RankDetailsActivity;
import com.ixdelin.efcltd2.model.RankGalleryListModel;

import java.util.List;

public class RankGalleryAdapter extends RecyclerView.Adapter<RankGalleryAdapter.MyViewHolder> {

    private List<RankGalleryListModel> rankGalleryList;

    private Context context;

    public RankGalleryAdapter(List<RankGalleryListModel> rankGalleryList, Context context) {
        this.rankGalleryList = rankGalleryList;
        this.context = context;
    }

    @NonNull
    @Override
    public RankGalleryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generation, parent, false);
        return new RankGalleryAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RankGalleryAdapter.MyViewHolder holder, int listPosition) {

        final RankGalleryListModel rankGalleryListModel = rankGalleryList.get(listPosition);

        // The serial comes from the adapter position, not the model: position 0 shows "1" and
        // position 4 shows "5". String.valueOf stops setText from reading the int as a resource
        // id.
        holder.textViewSLNo.setText(String.valueOf(listPosition + 1));

        holder.textViewGenName.setText(rankGalleryListModel.getRank());

        holder.textViewPerson.setText(rankGalleryListModel.getMember());

        // A new listener is set on every bind and replaces the one from the holder's previous row,
        // so a recycled view opens the rank it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RankDetailsActivity.class);
                // Only the rank string is passed, under the key "rank", so the receiving activity
                // must read that key.
                intent.putExtra("rank", rankGalleryListModel.getRank());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rankGalleryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_row_Generaton_SLNo)
        TextView textViewSLNo;

        @BindView(R.id.txt_row_Generaton_GenerationName)
        TextView textViewGenName;

        @BindView(R.id.txt_row_Generaton_Person)
        TextView textViewPerson;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
