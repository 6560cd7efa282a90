/*
 * Lists members in a RecyclerView with a name search. Each row shows id, name and category text
 * plus an image loaded with Glide, and tapping a row passes id, name and category to the
 * onClickEventListner given to the constructor. searchList holds the full list passed in, while
 * dataListModel is what is currently shown. getFilter narrows dataListModel to members whose name
 * contains the query, ignoring case. Image URLs join the session's baseURL with the member's image
 * path.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.efcltd2.Networks.Model.MemberAdminDataListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberAdminListAdapter extends RecyclerView.Adapter<MemberAdminListAdapter.MyViewHolder> implements Filterable {
    /**
     * Rows currently shown. It starts as the same list object as searchList and is replaced by
     * each published filter result.
     */
    private List<MemberAdminDataListModel> dataListModel;
    /**
     * Full, unfiltered list. Both filter branches read this, so a shorter query widens the result
     * again instead of searching only the previous matches.
     */
    private List<MemberAdminDataListModel> searchList;
    private Context context;
    AppSessionManager appSessionManager;
    private onClickEventListner listner;

    public MemberAdminListAdapter(List<MemberAdminDataListModel> dataListModel, Context context, onClickEventListner listner) {
        this.dataListModel = dataListModel;
        this.context = context;
        this.listner = listner;
        this.searchList = dataListModel;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charSearch = charSequence.toString();
                // performFiltering runs on a worker thread, so the result is built here and the
                // shown list is assigned only in publishResults, on the main thread.
                List<MemberAdminDataListModel> filtered;
                // An empty query returns searchList itself, so the complete list is shown again.
                if (charSearch.isEmpty()) {
                    filtered = searchList;
                } else {
                    ArrayList<MemberAdminDataListModel> resultList = new ArrayList<>();
                    for (MemberAdminDataListModel model : searchList) {
                        // Case-insensitive substring match on the name only. Example: the query
                        // "AB" matches the names "abc" and "Cab" but not "bca".
                        if (model.getName().toLowerCase().contains(charSearch.toLowerCase())) {
                            resultList.add(model);
                        }
                    }
                    filtered = resultList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // publishResults runs on the main thread, so swapping the list and then calling
                // notifyDataSetChanged keeps getItemCount and onBindViewHolder reading the same
                // list.
                dataListModel = (ArrayList<MemberAdminDataListModel>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_row_MemberAdminList)
        ImageView imageViewMemberAdmin;

        @BindView(R.id.tv_row_MemberAdminList_ID)
        TextView textViewID;

        @BindView(R.id.tv_row_MemberAdminList_Name)
        TextView textViewName;

        @BindView(R.id.tv_row_MemberAdminList_Category)
        TextView textViewCategory;

        /**
         * Each holder keeps the adapter's listener, so the row's click handler can reach it
         * through the holder.
         */
        private onClickEventListner mListner;

        public MyViewHolder(View itemView, onClickEventListner listner) {
            super(itemView);
            this.mListner = listner;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_member_admin_list, viewGroup, false);
        return new MyViewHolder(view, listner);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        final MemberAdminDataListModel model = dataListModel.get(i);
        holder.textViewID.setText(model.getId());
        holder.textViewName.setText(model.getName());
        holder.textViewCategory.setText(model.getWho());

        // The user details are read from AppSessionManager on every bind.
        appSessionManager = new AppSessionManager(context);
        HashMap<String, String> user = appSessionManager.getUserDetails();

        // The baseURL value is joined directly to the image path with no separator. Example: "B/"
        // plus "p.png" gives "B/p.png".
        String serverUrl = user.get("baseURL") + model.getImage();

        // The app logo shows while the image loads and if the load fails. fitCenter scales the
        // image to fit inside the ImageView.
        Glide.with(context).load(serverUrl).
                apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter()).
                into(holder.imageViewMemberAdmin);

        // A new listener is set on each bind and captures that bind's model, so a recycled row
        // reports the member it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mListner.onClickItemEvent(model.getId(), model.getName(), model.getWho());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    /**
     * Receives the id, name and category (the model's "who" value) of the tapped member.
     */
    public interface onClickEventListner {
        void onClickItemEvent(String memberID, String memberName, String memberCategory);
    }
}
