/*
 * Shows about-us products in a RecyclerView. Each row shows the item's title and an image loaded
 * by Glide, and tapping a row shows the item's URL in a short toast. The constructor stores the
 * given list by reference, so a change to that list is shown only after the owner notifies the
 * adapter.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.efcltd2.Networks.Model.AboutUsProductListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class AboutUsProductsAdapter extends RecyclerView.Adapter<AboutUsProductsAdapter.MyViewHolder> {

    /**
     * Positions from onBindViewHolder index straight into this list, and getItemCount reports its
     * size, so the two stay in step with whatever the list holds.
     */
    private List<AboutUsProductListModel> auList;
    private Context context;

    public AboutUsProductsAdapter(List<AboutUsProductListModel> auList, Context context) {
        this.auList = auList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_aboutus_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AboutUsProductListModel aboutUsModel = auList.get(position);

        holder.textViewProductName.setText(aboutUsModel.getTitle());

        // The app logo is shown both while the image loads and when loading fails. fitCenter
        // scales the image to fit inside the view without cropping it.
        Glide.with(context)
                .load(aboutUsModel.getImage())
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(holder.imageViewProductImg);

        // The listener captures this row's model, so the toast shows the URL of the item bound to
        // this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context,aboutUsModel.getUrl(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return auList.size();
    }

    /**
     * Looks up the title and image views once for each inflated row, so binding does not search
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewProductName;
        private ImageView imageViewProductImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewProductImg = itemView.findViewById(R.id.img_rowAboutUSProducts);
            textViewProductName = itemView.findViewById(R.id.txt_rowAboutUSProducts);
        }
    }
}
