/*
 * Fills one horizontal strip with a card per product, showing title, price and an image loaded by
 * Glide, and starts EcoProductsDetailsActivity itself on a tap instead of calling back to a host.
 * DynamicRecyclerMainAdapter builds a new one on each category bind, and it keeps no state beyond
 * the context and list.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.EcoProductsDetailsActivity;
import com.ixdelin.efcltd2.model.HomeCategoryProductListModel;

import java.util.List;

/**
 * Products of one home category row; a tap opens the product's details.
 */
public class EcoHomeCategoryProductAdapter extends RecyclerView.Adapter<EcoHomeCategoryProductAdapter.ProductViewHolder> {
    private Context context;
    private List<HomeCategoryProductListModel> productList;

    public EcoHomeCategoryProductAdapter(Context context, List<HomeCategoryProductListModel> productList) {
        this.context = context;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eco_home_category_product_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        final HomeCategoryProductListModel model = productList.get(position);
        holder.productName.setText(model.getTitle());
        holder.productPrice.setText(model.getPrice());
        // Glide is tied to the application context, so loads are not cancelled with the screen's
        // lifecycle; the placeholder shows until the image arrives and, with no error drawable
        // set, remains if the load fails.
        Glide.with(context.getApplicationContext())
                .load("http://images.example/" + model.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.productImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the adapter's context without FLAG_ACTIVITY_NEW_TASK,
                // so that context needs to be an Activity.
                Intent intent = new Intent(context, EcoProductsDetailsActivity.class);
                // The extra key has to match the one the details screen reads.
                intent.putExtra("ShoppingProduct_id", model.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productName, productPrice;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.eco_home_category_product_image);
            productName = itemView.findViewById(R.id.eco_home_category_product_name);
            productPrice = itemView.findViewById(R.id.eco_home_category_product_price);
        }
    }
}
