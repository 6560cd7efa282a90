/*
 * Lists search results with user, name and rank labels and a circular profile image, and reports
 * row taps by position to a RecycleViewItemClickListener. The image URL is built at bind time by
 * putting the session's stored baseURL in front of the model's image path. Glide loads it into the
 * holder's CircleImageView, with the app logo as both placeholder and error image.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.efcltd2.CallBack.RecycleViewItemClickListener;
import com.ixdelin.efcltd2.Networks.Model.SearchDataModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.store.AppSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    private List<SearchDataModel> searchDataList;

    RecycleViewItemClickListener clickListener;

    Context mContext;

    public SearchAdapter(Context mContext, List<SearchDataModel> searchDataList, RecycleViewItemClickListener clickListener) {

        this.mContext = mContext;

        this.searchDataList = searchDataList;

        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public SearchAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_view, parent, false);
        return new SearchAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchAdapter.MyViewHolder holder, final int position) {

        final SearchDataModel model = searchDataList.get(position);

        holder.textViewUserID.setText("User: " + model.getUser());

        holder.textViewUserName.setText("Name: " + model.getName());

        holder.textViewUserRank.setText("Rank: " + model.getRank());

        // A session manager and its details map are created again on every bind, not cached in the
        // adapter.
        AppSessionManager appSessionManager = new AppSessionManager(mContext);

        HashMap<String, String> user_details = appSessionManager.getUserDetails();

        // Joining with an empty string turns the map value into a String. With base "A/" and image
        // "p.png" the path is "A/p.png". No separator is added, so the stored base must end where
        // the image path starts.
        String baseurl = "" + user_details.get("baseURL");

        String path = baseurl + model.getImage();

        // The placeholder and the error image are the same logo, so a failed load looks like one
        // still in progress.
        Glide.with(mContext).load(path).apply(new RequestOptions()
                .placeholder(R.drawable.bridge_app_main_logo)
                .error(R.drawable.bridge_app_main_logo)).into(holder.userImage);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this row was bound.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchDataList.size();
    }

    /**
     * Package-private, unlike the other adapters' holders. Its fields are still reachable by the
     * binding class because it is in the same package.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_user_id)
        TextView textViewUserID;

        @BindView(R.id.search_user_name)
        TextView textViewUserName;

        @BindView(R.id.search_user_rank)
        TextView textViewUserRank;

        @BindView(R.id.search_user_image)
        CircleImageView userImage;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
