/*
 * Renders special-offer items in a RecyclerView with the shared ecommerce_product_layout row, one
 * per HomeSpecialOfferListModel in the list supplied by the caller. Binding fills title, price and
 * a Glide-loaded picture. Every tappable part of the row (picture, title, price, cart icon)
 * reports the offer's id to OnShoppingItemClickListener. The adapter holds no state beyond the
 * context, list and listener it was built with.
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
import com.ixdelin.efcltd2.Networks.Model.HomeSpecialOfferListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcommerseSpecialProductAdapter extends RecyclerView.Adapter<EcommerseSpecialProductAdapter.EcommerceProductViewHolder> {
    private Context context;
    private List<HomeSpecialOfferListModel> homeSpecialOfferList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcommerseSpecialProductAdapter(Context context, List<HomeSpecialOfferListModel> homeSpecialOfferList,OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.homeSpecialOfferList = homeSpecialOfferList;
        this.onShoppingItemClickListener=onShoppingItemClickListener;

    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the adapter's stored context rather than the parent's for inflation. attachToRoot
        // is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout, parent, false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        // The model is captured by the click listeners below, so it must stay a local that is
        // never reassigned.
        HomeSpecialOfferListModel homeSpecialOfferListModel=homeSpecialOfferList.get(position);
        holder.ecoProductName.setText(homeSpecialOfferListModel.getTitle());
        holder.ecoProductPrice.setText(homeSpecialOfferListModel.getPrice());
        // For example, an offer whose image name is "o7.png" is fetched from the fixed base
        // address followed by o7.png.
        Glide.with(context.getApplicationContext())
                .load("http://images.example/" + homeSpecialOfferListModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);
        // These four listeners replace whatever a recycled holder carried from its previous
        // position, keeping taps tied to the offer now bound.
        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });
        holder.ecoProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });
        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the list size at the moment RecyclerView asks. A null list would throw
        // a NullPointerException here.
        return homeSpecialOfferList.size();
    }

    /**
     * Caches the row's views. The fields are package-private and set once in the constructor.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {
        ImageView ecoProductImage;
        TextView ecoProductName;
        TextView ecoProductPrice;
        ImageView ecoAddToCart;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoProductImage=itemView.findViewById(R.id.eco_product_image);
            ecoProductName=itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice=itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart=itemView.findViewById(R.id.eco_add_cart);
        }
    }
}
