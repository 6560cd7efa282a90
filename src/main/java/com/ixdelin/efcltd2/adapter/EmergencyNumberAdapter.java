/*
 * Lists saved emergency contacts in a RecyclerView, each row showing a name and phone number with
 * update and delete controls. ButterKnife fills the holder's views when the holder is built, and
 * binding copies the model's id, name and number into it. A tap on either control hands those
 * values and an action word, "update" or "delete", to RecyclerViewItemClickListenerForTracking,
 * which decides what the action does.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.CallBack.RecyclerViewItemClickListenerForTracking;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.model.EmergencyNumberModel;

import java.util.List;

public class EmergencyNumberAdapter extends RecyclerView.Adapter<EmergencyNumberAdapter.MyViewHolder> {
    private List<EmergencyNumberModel> enList;
    private Context context;
    private RecyclerViewItemClickListenerForTracking clickListenerTracking;
    public EmergencyNumberAdapter(List<EmergencyNumberModel> enList, Context context,RecyclerViewItemClickListenerForTracking clickListenerTracking) {
        this.enList = enList;
        this.context=context;
        this.clickListenerTracking=clickListenerTracking;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.emergencynumberlist_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final EmergencyNumberModel en = enList.get(position);
        // The id is stored on the holder because the click handlers read it from there, not from
        // the model.
        holder.rowID = en.gettID();
        holder.textViewUserName.setText(en.gettUserName());
        holder.textViewPhoneNumber.setText(en.gettUserPhoneNumber());
        holder.linearLayoutUpdateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and number are read back from the TextViews at tap time, so they are
                // whatever this holder currently displays, which matches the bound model after the
                // setText calls above.
                clickListenerTracking.onItemClick(holder.rowID
                        ,holder.textViewUserName.getText().toString()
                        ,holder.textViewPhoneNumber.getText().toString(),"update");
            }
        });
        holder.linearLayoutDeleteRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickListenerTracking.onItemClick(holder.rowID
                        ,holder.textViewUserName.getText().toString()
                        ,holder.textViewPhoneNumber.getText().toString(),"delete");
            }
        });
    }

    @Override
    public int getItemCount() {
        return enList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Not a bound view; it is set on each bind to follow the row's current model.
         */
        int rowID;
        /**
         * These fields must not be private, so that the binding class in this package can assign
         * them.
         */
        @BindView(R.id.txt_userName)
        TextView textViewUserName;
        @BindView(R.id.txt_userPhoneNumber)
        TextView textViewPhoneNumber;
        @BindView(R.id.lnr_updateEmergencyNumber)
        LinearLayout linearLayoutUpdateRow;
        @BindView(R.id.lnr_deleteEmergencyNumber)
        LinearLayout linearLayoutDeleteRow;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
