/*
 * Lists send-to search results, one row_sendto_search row each, showing a user value and a name.
 * Row taps are reported by position to a RecycleViewItemClickListener. The holder binds its two
 * views through ButterKnife. onBindViewHolder fills them and sets a click listener on each bind.
 * The constructor takes the list, the listener and then the context, a different order from
 * SearchAdapter.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.CallBack.RecycleViewItemClickListener;
import com.ixdelin.efcltd2.Networks.Model.SendToSearchDataModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class SendToSearchAdapter extends RecyclerView.Adapter<SendToSearchAdapter.MyViewHolder> {

    private List<SendToSearchDataModel> searchDataList;

    RecycleViewItemClickListener clickListener;

    Context mContext;

    public SendToSearchAdapter(List<SendToSearchDataModel> searchDataList, RecycleViewItemClickListener clickListener, Context mContext) {

        this.searchDataList = searchDataList;

        this.clickListener = clickListener;

        this.mContext = mContext;
    }

    @NonNull
    @Override
    public SendToSearchAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sendto_search, parent, false);
        return new SendToSearchAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final SendToSearchAdapter.MyViewHolder holder, final int position) {

        final SendToSearchDataModel model = searchDataList.get(position);

        // The model's user value carries the "User Name" label, and getName fills the "Name" line.
        holder.textViewUserID.setText("User Name: " + model.getUser());

        holder.textViewUserName.setText("Name: " + model.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position reaches the listener, so the caller must look up the entry in
                // the same list it passed to this adapter.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_user_id)
        TextView textViewUserID;

        @BindView(R.id.search_user_name)
        TextView textViewUserName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
