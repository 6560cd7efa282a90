/*
 * Shows agents in a RecyclerView with a photo, name and place, and narrows the visible rows by a
 * name search through getFilter. Two references are kept: agentListModel is what the adapter
 * currently displays, and searchList is the full list that every search scans. Because of this,
 * each new query starts from all agents, not from the previous result. Tapping a row hands the
 * agent's id, image path, name and place to AgentSearchCallback.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.efcltd2.CallBack.AgentSearchCallback;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.model.AgentListModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class AgentSearchAdapter extends RecyclerView.Adapter<AgentSearchAdapter.ViewHolder> {

    private Context context;
    /**
     * The list that onBindViewHolder and getItemCount read. publishResults replaces it with each
     * filter result.
     */
    private List<AgentListModel> agentListModel;
    /**
     * Starts as the same list object as agentListModel and is never reassigned. It therefore still
     * holds the full set after agentListModel has been swapped for a filtered list.
     */
    private List<AgentListModel> searchList;
    private AgentSearchCallback agentSearchCallback;

    public AgentSearchAdapter(Context context, List<AgentListModel> agentListModel, AgentSearchCallback agentSearchCallback) {
        this.context = context;
        this.agentListModel = agentListModel;
        this.agentSearchCallback = agentSearchCallback;
        this.searchList = agentListModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_spinner_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final AgentListModel model = agentListModel.get(position);
        // The photo URL is the "baseURL" value from the session's user details with the model's
        // image path appended directly; no separator is added between them. A new
        // AppSessionManager is created on every bind to read that value.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        Glide.with(context)
                .load(appSessionManager.getUserDetails().get("baseURL")+model.getImage())
                .placeholder(R.drawable.ic_user_male)
                .into(holder.imageViewViewAgent);

        holder.textViewAgentName.setText(model.getName());
        holder.textViewAgentDetails.setText(model.getPlace());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The raw image path from the model is passed, not the full URL built for Glide
                // above.
                agentSearchCallback.onClickAgent(model.getID(),model.getImage(),model.getName(),model.getPlace());
            }
        });
    }

    @Override
    public int getItemCount() {
        return agentListModel.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewViewAgent;
        private TextView textViewAgentName,textViewAgentDetails;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewViewAgent = itemView.findViewById(R.id.payment_method_icon);
            textViewAgentName = itemView.findViewById(R.id.payment_method_name);
            textViewAgentDetails = itemView.findViewById(R.id.spinrProductPrice);
        }
    }

    /**
     * A new Filter is returned on each call. The caller starts a search with filter(text),
     * performFiltering builds the match list, and publishResults shows it.
     */
    public Filter getFilter(){
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String searchText = charSequence.toString();
                // This runs on the filter thread, so the result is built here and the visible list
                // is swapped only in publishResults, on the main thread.
                List<AgentListModel> filtered;
                // An empty query restores the full list instead of filtering it.
                if (searchText.isEmpty()) {
                    filtered = searchList;
                }else {

                    ArrayList<AgentListModel> filterList = new ArrayList<>();
                    for (AgentListModel agent : searchList) {
                        // Matching is a case-insensitive substring test on the name only. For
                        // example, the query "AB" matches the name "cab", because "cab" contains
                        // "ab".
                        if (agent.getName().toLowerCase().contains(searchText.toLowerCase())) {
                            filterList.add(agent);
                        }
                    }
                    filtered = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The displayed list becomes the result, and notifyDataSetChanged redraws every
                // row, since any row's position may have changed.
                agentListModel = (ArrayList<AgentListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
