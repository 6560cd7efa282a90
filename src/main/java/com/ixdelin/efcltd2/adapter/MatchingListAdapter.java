/*
 * Shows MatchingListModel entries in a RecyclerView, inflating layout_matching_list for each row
 * and copying serial, matching total, per-matching figure, amount and date into five TextViews.
 * The adapter keeps the list reference it was given and reads it on every bind, so the caller
 * changes that list and then notifies the adapter. When the last row is bound, onBindViewHolder
 * reports that position to the OnBottomReachedListener, which lets the caller fetch more data. For
 * this to work, setOnBottomReachedListener has to be called before the RecyclerView binds the
 * final row.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.model.MatchingListModel;

import java.util.List;

public class MatchingListAdapter extends RecyclerView.Adapter<MatchingListAdapter.MatchingListViewHolder> {
    private Context context;
    private List<MatchingListModel> matchingList;
    private OnBottomReachedListener onBottomReachedListener;

    public MatchingListAdapter(Context context, List<MatchingListModel> matchingList) {
        this.context = context;
        this.matchingList = matchingList;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MatchingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through the stored context with attachToRoot false leaves it to RecyclerView
        // to add the row to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_matching_list, parent, false);
        return new MatchingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchingListViewHolder holder, int position) {

        // Example: with 20 items, only binding position 19 calls onBottomReached(19). It fires
        // again each time that row is rebound, such as after scrolling away and back.
        if (position == matchingList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        MatchingListModel model = matchingList.get(position);
        holder.matchingSL.setText(model.getSerial());
        holder.matchingTotal.setText(model.getMatching());
        holder.perMatching.setText(model.getPerMatching());
        holder.matchingAmmount.setText(model.getAmount());
        holder.matchingDate.setText(model.getDate());
    }

    @Override
    public int getItemCount() {
        return matchingList.size();
    }

    /**
     * Finds the five TextViews once per inflated row, so each bind only sets their text.
     */
    public class MatchingListViewHolder extends RecyclerView.ViewHolder {
        private TextView matchingSL, matchingTotal, perMatching, matchingAmmount, matchingDate;

        public MatchingListViewHolder(View itemView) {
            super(itemView);
            matchingSL = itemView.findViewById(R.id.matchingSL);
            matchingTotal = itemView.findViewById(R.id.matchingTotal);
            perMatching = itemView.findViewById(R.id.perMatching);
            matchingAmmount = itemView.findViewById(R.id.matchingAmmount);
            matchingDate = itemView.findViewById(R.id.matchingDate);
        }
    }

}
