/*
 * Binds each OperatorsModel to a logo from a drawable resource id and a name. The click listener
 * is attached once per holder when it is created, not per bind, and calls the optional
 * OnItemClickListner with the holder's current position.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.model.OperatorsModel;

import java.util.ArrayList;

/**
 * Adapter for the mobile operator grid, each row showing the operator's logo and name; a tap
 * reports the row's position.
 */
public class OperatorsAdapter extends RecyclerView.Adapter<OperatorsAdapter.OperatorViewHolder> {

    private Context context;
    private ArrayList<OperatorsModel> operatorsModels;
    /**
     * May stay null; taps check it and are ignored until setOnItemClickListener is called.
     */
    private OnItemClickListner listner;

    public void setOnItemClickListener(OnItemClickListner listener){
        this.listner = listener;
    }

    public OperatorsAdapter(Context context, ArrayList<OperatorsModel> operatorsModels) {
        this.context = context;
        this.operatorsModels = operatorsModels;
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_operators, parent, false);
        return new OperatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, int position) {
        OperatorsModel operatorsModel = operatorsModels.get(position);
        // getImage has to return a drawable resource id, since setImageResource takes an id.
        holder.operatorImage.setImageResource(operatorsModel.getImage());
        holder.operatorName.setText(operatorsModel.getName());
    }

    @Override
    public int getItemCount() {
        return operatorsModels.size();
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder {

        ImageView operatorImage;
        TextView operatorName;

        public OperatorViewHolder(View itemView) {
            super(itemView);

            operatorImage = itemView.findViewById(R.id.operator_image);
            operatorName = itemView.findViewById(R.id.operator_name);

            // Set once per holder, so the position is read at tap time through getAdapterPosition
            // rather than captured at bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION comes back while the holder is removed or data changed
                        // before layout ran; such taps are dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            listner.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Gets only the index, so the receiver reads the operator from a list in the same order as
     * operatorsModels.
     */
    public interface OnItemClickListner{
        void onItemClick(int position);
    }
}
