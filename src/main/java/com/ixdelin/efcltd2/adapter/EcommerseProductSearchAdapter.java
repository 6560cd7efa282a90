/*
 * Lists product search results in a RecyclerView, using the same ecommerce_product_layout row as
 * the other product adapters, with one row per element of the result list passed in.
 * onBindViewHolder copies a result's title and price into the cached views and loads its picture
 * with Glide. It routes taps on the picture, title, price and cart icon to
 * OnShoppingItemClickListener with the result's id. No filtering happens here, so list order is
 * display order.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcommerseProductSearchAdapter extends RecyclerView.Adapter<EcommerseProductSearchAdapter.EcommerceProductViewHolder> {
    private Context context;
    /**
     * Read directly by onBindViewHolder and getItemCount. Because it is the caller's list, rows
     * update after edits only when the owner notifies this adapter.
     */
    private List<ECOShoppingProductSearchListModel> ecommerceProductSearchList;
    private OnShoppingItemClickListener onShoppingItemClickListener;


    public EcommerseProductSearchAdapter(Context context, List<ECOShoppingProductSearchListModel> ecommerceProductSearchList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductSearchList = ecommerceProductSearchList;
        this.onShoppingItemClickListener=onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row RecyclerView's layout params,
        // and RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout, parent, false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        ECOShoppingProductSearchListModel ecoProductModel=ecommerceProductSearchList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        // The image name is appended to a fixed base address. The placeholder drawable fills the
        // view until Glide delivers the picture, which also covers a recycled holder still showing
        // an earlier result's image.
        Glide.with(context.getApplicationContext())
                .load("http://images.example/" + ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);
        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });
        holder.ecoProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });
        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });
        // Like the other three views, the cart icon only reports the id, leaving any cart action
        // to the listener.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return ecommerceProductSearchList.size();
    }

    /**
     * Holds the four row views, found once per inflated row so that binding avoids repeated
     * findViewById lookups. The private fields stay reachable from the enclosing adapter under
     * Java's nested-class rules.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView ecoProductImage;
        private TextView ecoProductName;
        private TextView ecoProductPrice;
        private ImageView ecoAddToCart;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoProductImage=itemView.findViewById(R.id.eco_product_image);
            ecoProductName=itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice=itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart=itemView.findViewById(R.id.eco_add_cart);
        }
    }
}
