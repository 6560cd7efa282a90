/*
 * Shows shopping products in a RecyclerView, one ecommerce_product_layout row per element of the
 * list given at construction. RecyclerView sizes the list through getItemCount, builds holders in
 * onCreateViewHolder, then calls onBindViewHolder to fill a holder from the model at a position.
 * Binding sets title and price and starts a Glide image load. It also makes a tap on the image,
 * name, price or cart icon pass the product id to the listener.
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
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcommerseProductAdapter extends RecyclerView.Adapter<EcommerseProductAdapter.EcommerceProductViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so the caller's later edits show up once RecyclerView is told
     * to rebind.
     */
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;


    public EcommerseProductAdapter(Context context, List<ECOShoppingProductListModel> ecommerceProductList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener=onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout, parent, false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        ECOShoppingProductListModel ecoProductModel=ecommerceProductList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        // The address is a fixed base with the model's image name appended, so an image of
        // "p1.jpg" loads base plus p1.jpg. The placeholder shows meanwhile, and the application
        // context keeps the request off any screen's lifecycle.
        Glide.with(context.getApplicationContext())
                .load("http://images.example/" + ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);
        // Listeners are reset on every bind because holders are recycled. Each closure captures
        // this position's model, so a reused row reports the product it now shows.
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
        // The cart icon goes through the same callback with the same id as the other views, so the
        // receiver cannot tell which one was tapped.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return ecommerceProductList.size();
    }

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
