/*
 * Lists internet packages in a RecyclerView, each row showing the package title and its amount
 * followed by the ৳ sign. A tap first reports the row position to an optional OnItemClickListner,
 * then starts PakageBuyActivity with the item's amount in the "amount" extra. Views are found with
 * findViewById in the holder, not through Butter Knife.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.PakageBuyActivity;
import com.ixdelin.efcltd2.model.InternetPakageListModel;

import java.util.List;

public class InternetBalanceAdapter extends RecyclerView.Adapter<InternetBalanceAdapter.BalanceViewHolder> {

    private Context context;
    private List<InternetPakageListModel> internetBalanceDetails;
    /**
     * Optional; every use checks it for null first.
     */
    private OnItemClickListner listner;

    public void setOnItemClickListener(OnItemClickListner listener){
        this.listner = listener;
    }

    public InternetBalanceAdapter(Context context, List<InternetPakageListModel> internetBalanceDetails) {
        this.context = context;
        this.internetBalanceDetails = internetBalanceDetails;
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, and attaches nothing
        // because the third argument is false.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_internet_balance_show,parent,false);
        return new InternetBalanceAdapter.BalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BalanceViewHolder holder, int position) {

        // Declared final so the click listener below can read it after onBindViewHolder returns.
        final InternetPakageListModel internetPakageListModel = internetBalanceDetails.get(position);

        holder.dataAmount.setText(internetPakageListModel.getTitle());
        holder.balance.setText(internetPakageListModel.getAmount()+"৳");

        // This listener replaces the one set in the holder's constructor, because a view keeps
        // only one click listener. So taps report the position to a registered OnItemClickListner
        // here, and then open PakageBuyActivity with the amount.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time and is NO_POSITION when the row is being
                // removed or the adapter is mid-update, so nothing is reported then.
                if (listner != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listner.onItemClick(holder.getAdapterPosition());
                }
                Intent intent = new Intent(context,PakageBuyActivity.class);
                intent.putExtra("amount",internetPakageListModel.getAmount());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return internetBalanceDetails.size();
    }

    public class BalanceViewHolder extends RecyclerView.ViewHolder {

        TextView dataAmount,balance;

        public BalanceViewHolder(View itemView) {
            super(itemView);

            dataAmount = itemView.findViewById(R.id.details_data_adapter);
            balance = itemView.findViewById(R.id.balance_adapter);

            // Also reports the current position to the listener, checking for null and
            // NO_POSITION, but the listener set in onBindViewHolder replaces it once the row is
            // bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null)
                    {
                        int position = getAdapterPosition();
                        if(position != RecyclerView.NO_POSITION){
                            listner.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the adapter position of a tapped row, never NO_POSITION.
     */
    public interface OnItemClickListner{
        void onItemClick(int position);
    }
}
