/*
 * Products of a category, held by reference so pages appended by the host show after it notifies.
 * Each bind may fire onBottomReached, guarded by lastReportedSize; an item tap sends the product
 * id to OnShoppingItemClickListener, while the cart icon sends the row's current adapter position,
 * so the receiver must read the product from a list in the same order as productList.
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
import com.ixdelin.efcltd2.CallBack.OnAddToCartListener;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.interfaces.OnBottomReachedListener;
import com.ixdelin.efcltd2.interfaces.OnShoppingItemClickListener;

import java.util.List;

/**
 * Products of one category, paged: binding the last row asks for the next page, once per list
 * size, so a page that adds nothing does not ask again. The cart icon hands the row's index to
 * OnAddToCartListener; the rest of the row opens the product.
 */
public class EcoCategoryWiseProductAdapter extends RecyclerView.Adapter<EcoCategoryWiseProductAdapter.ProductViewHolder> {
    private Context context;
    private List<ECOShoppingCategoryDetailListModel> productList;
    private OnShoppingItemClickListener onShoppingItemClickListener;
    private OnAddToCartListener onAddToCartListener;
    private OnBottomReachedListener onBottomReachedListener;
    /**
     * -1 matches no list size, so the first time the last row is bound it always reports.
     */
    private int lastReportedSize = -1;

    public EcoCategoryWiseProductAdapter(Context context, List<ECOShoppingCategoryDetailListModel> productList,
                                         OnShoppingItemClickListener onShoppingItemClickListener, OnAddToCartListener onAddToCartListener) {
        this.context = context;
        this.productList = productList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
        this.onAddToCartListener = onAddToCartListener;
    }

    /**
     * Optional; while it is null the bottom check fails before lastReportedSize is touched, so a
     * listener set later still gets the first report.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eco_category_wise_product_row, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // Example: with 20 rows, binding position 19 reports and stores 20; scrolling back to row
        // 19 reports nothing; a page that adds 20 more makes the size 40, so binding position 39
        // reports. If a page adds nothing the size stays 20 and no further report is made.
        if (position == productList.size() - 1 && productList.size() != lastReportedSize && onBottomReachedListener != null) {
            lastReportedSize = productList.size();
            onBottomReachedListener.onBottomReached(position);
        }
        final ECOShoppingCategoryDetailListModel model = productList.get(position);
        holder.productName.setText(model.getTitle());
        holder.productPrice.setText(model.getPrice());
        holder.productPoint.setText("Point: " + model.getPoint());
        Glide.with(context.getApplicationContext())
                .load("http://images.example/" + model.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.productImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the model captured at this bind; each bind sets a new listener, so a
                // recycled row opens its current product.
                onShoppingItemClickListener.ShoppingItemOnClick(model.getId());
            }
        });
        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when tapped, not when bound, so rows inserted or removed
                // since the bind still give the current index; during a pending layout this can be
                // NO_POSITION, which is passed on as is.
                onAddToCartListener.getProductToAddCart(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage, addToCart;
        TextView productName, productPrice, productPoint;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.eco_category_product_image);
            productName = itemView.findViewById(R.id.eco_category_product_name);
            productPrice = itemView.findViewById(R.id.eco_category_product_price);
            productPoint = itemView.findViewById(R.id.eco_category_product_point);
            addToCart = itemView.findViewById(R.id.eco_category_product_add_cart);
        }
    }
}
