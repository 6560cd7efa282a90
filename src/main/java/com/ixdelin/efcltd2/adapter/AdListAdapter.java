/*
 * Shows ads in a RecyclerView with a serial number, title and bonus in each row. Tapping a row
 * passes its position to an OnAdListClick, so the owner can look the ad up in its own list. The
 * adapter keeps the list by reference and inflates rows with the context given to the constructor.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.interfaces.OnAdListClick;
import com.ixdelin.efcltd2.model.AdListModel;

import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.AdListViewHolder> {

    private Context context;
    private List<AdListModel> adList;
    private OnAdListClick onAdListClick;

    public AdListAdapter(Context context, List<AdListModel> adList, OnAdListClick onAdListClick) {
        this.context = context;
        this.adList = adList;
        this.onAdListClick = onAdListClick;
    }

    @NonNull
    @Override
    public AdListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ads_row,parent,false);
        return new AdListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdListViewHolder holder, final int position) {

        final AdListModel model = adList.get(position);
        // The serial is position + 1, so the first ad shows 1.
        holder.adSL.setText(String.valueOf(position+1));
        holder.adTitle.setText("Ads Title: "+model.getTitle());
        holder.adBonus.setText("Bonus: "+model.getBonus());

        // The click reports the position this row was bound at, an index into adList. The callback
        // gets only that index, not the model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdListClick.getAdPosition(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return adList.size();
    }

    /**
     * Looks up the serial, title and bonus text views once for each inflated row.
     */
    public class AdListViewHolder extends RecyclerView.ViewHolder{

        private TextView adSL,adTitle,adBonus;
        public AdListViewHolder(@NonNull View itemView) {
            super(itemView);

            adSL = itemView.findViewById(R.id.adSL);
            adTitle = itemView.findViewById(R.id.adTitle);
            adBonus = itemView.findViewById(R.id.adBonus);
        }
    }
}
