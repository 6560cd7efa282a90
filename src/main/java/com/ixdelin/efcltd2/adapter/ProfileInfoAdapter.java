/*
 * Shows title/detail pairs from ProfileListModel in a RecyclerView using one row layout. Each
 * holder finds its two TextViews once with findViewById, and each bind copies the item's title and
 * details into them. The adapter keeps the list passed to its constructor, so the caller must
 * notify it after changing that list.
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
import com.ixdelin.efcltd2.model.ProfileListModel;

import java.util.List;

public class ProfileInfoAdapter extends RecyclerView.Adapter<ProfileInfoAdapter.ProfileInfoViewHolder> {
    private Context context;
    private List<ProfileListModel> profileList;

    public ProfileInfoAdapter(Context context, List<ProfileListModel> profileList) {
        this.context = context;
        this.profileList = profileList;
    }

    @NonNull
    @Override
    public ProfileInfoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context instead of the parent's; attachToRoot is false
        // so RecyclerView attaches the row.
        View profileListView = LayoutInflater.from(context).inflate(R.layout.layout_profile_info, viewGroup, false);
        return new ProfileInfoViewHolder(profileListView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileInfoViewHolder profileInfoViewHolder, int i) {
        // i is always below getItemCount, so this get stays in range while the list is unchanged.
        ProfileListModel listModel = profileList.get(i);
        profileInfoViewHolder.profileTitle.setText(listModel.getTitle());
        profileInfoViewHolder.profileDetails.setText(listModel.getDetails());
    }

    @Override
    public int getItemCount() {
        return profileList.size();
    }

    public class ProfileInfoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused each time the holder is rebound.
         */
        private TextView profileTitle,profileDetails;
        public ProfileInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            profileTitle = itemView.findViewById(R.id.profileTitle);
            profileDetails = itemView.findViewById(R.id.profileDetails);
        }
    }
}
