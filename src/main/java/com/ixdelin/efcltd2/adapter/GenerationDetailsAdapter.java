/*
 * Displays generation detail entries in a RecyclerView, each row showing the model's serial, a
 * labelled user name and a labelled full name. When the last index is bound the adapter calls the
 * bottom-reached listener, letting the owner append more entries to the shared list and refresh.
 * Rows are not clickable here.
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

import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.Model.GenerationDetailsDataListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class GenerationDetailsAdapter extends RecyclerView.Adapter<GenerationDetailsAdapter.MyViewHolder> {
    private Context context;
    private List<GenerationDetailsDataListModel> gdList;
    /**
     * Package-private and settable through setOnBottomReachedListener. It must be non-null by the
     * time the last row binds, because the call below has no null check.
     */
    OnBottomReachedListener onBottomReachedListener;

    public GenerationDetailsAdapter(List<GenerationDetailsDataListModel> gdList, Context context) {
        this.gdList = gdList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener)
    {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_generation_details, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // For a list of 10 items this fires when index 9 is bound, and again on any later rebind
        // of index 9.
        if(i == gdList.size()-1)
        {
            onBottomReachedListener.onBottomReached(i);
        }

        GenerationDetailsDataListModel model = gdList.get(i);

        myViewHolder.textViewSL.setText(model.getSerial());
        // The labels are joined to the model values with plain concatenation, so a null user or
        // name shows as the text "null".
        myViewHolder.textViewUserName.setText("User Name: " + model.getUser());
        myViewHolder.textViewFullName.setText("Full Name: " + model.getName());
    }

    @Override
    public int getItemCount() {
        return gdList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_generationDetails_SL)
        TextView textViewSL;
        @BindView(R.id.tv_generationDetails_UserName)
        TextView textViewUserName;
        @BindView(R.id.tv_generationDetails_FullName)
        TextView textViewFullName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
