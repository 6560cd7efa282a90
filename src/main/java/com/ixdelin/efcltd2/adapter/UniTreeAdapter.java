/*
 * Shows each UniTreeListModel as a list row with the user's name and a gender icon, and passes the
 * row's sub id to OnUniTreeItemClick when the row is tapped. The adapter keeps the list reference
 * it was given rather than a copy, so changes the caller makes to that list appear once the caller
 * notifies the adapter. onCreateViewHolder inflates a row and looks up its views once, and
 * onBindViewHolder fills that row for each position.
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

import com.ixdelin.efcltd2.CallBack.OnUniTreeItemClick;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.model.UniTreeListModel;

import java.util.List;

public class UniTreeAdapter extends RecyclerView.Adapter<UniTreeAdapter.UniTreeViewHolder> {

    private Context context;
    private List<UniTreeListModel> uniTreeList;
    private OnUniTreeItemClick uniTreeItemClick;

    public UniTreeAdapter(Context context, List<UniTreeListModel> uniTreeList, OnUniTreeItemClick uniTreeItemClick) {
        this.context = context;
        this.uniTreeList = uniTreeList;
        this.uniTreeItemClick = uniTreeItemClick;
    }

    @NonNull
    @Override
    public UniTreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still applies its layout params to the inflated root.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_uni_tree, parent, false);
        return new UniTreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UniTreeViewHolder holder, int position) {
        UniTreeListModel uniTreeListModel = uniTreeList.get(position);

        holder.userName.setText(uniTreeListModel.getUser());

        // The match is exact and case-sensitive, so any other value, including "male", gets the
        // female icon, and a null gender throws NullPointerException here.
        if (uniTreeListModel.getGender().equals("Male")){
            holder.userGender.setImageResource(R.drawable.ic_user_male);
        }else {
            holder.userGender.setImageResource(R.drawable.ic_user_female);
        }

        // The listener is set again on every bind, so a recycled holder reports the sub id of the
        // item it currently shows, not the one it first showed.
        holder.itemView.setOnClickListener(view -> {
            uniTreeItemClick.getUniTreeItem(uniTreeListModel.getSubId());
        });

    }

    @Override
    public int getItemCount() {
        return uniTreeList.size();
    }

    /**
     * Looks up both views once when the holder is created, so binding a row does not repeat
     * findViewById.
     */
    public class UniTreeViewHolder extends RecyclerView.ViewHolder{

        private ImageView userGender;
        private TextView userName;

        public UniTreeViewHolder(@NonNull View itemView) {
            super(itemView);

            userGender = itemView.findViewById(R.id.userGender);
            userName = itemView.findViewById(R.id.userName);

        }
    }
}
