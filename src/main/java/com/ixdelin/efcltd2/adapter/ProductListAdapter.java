/*
 * Lists product search results in a RecyclerView, each row showing labeled code, name, brand and
 * price plus an add-to-cart button. A click passes the row's code, name, brand and price to the
 * ProductItemClickListener given at construction, then shows a short toast. The adapter itself
 * keeps no cart state. Rows are read from the list passed in, so the list's size sets the row
 * count.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.CallBack.ProductItemClickListener;
import com.ixdelin.efcltd2.Networks.Model.ProductSearchListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
    private Context context;
    private List<ProductSearchListModel> pslModel;
    private ProductItemClickListener productItemClickListener;

    public ProductListAdapter(List<ProductSearchListModel> pslModel, Context context, ProductItemClickListener productItemClickListener) {
        this.pslModel = pslModel;
        this.context = context;
        this.productItemClickListener = productItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        View rowListItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_product_list, viewGroup, false);
        return new MyViewHolder(rowListItem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // Declared final so the click listener below can capture this row's item.
        final ProductSearchListModel productSearchListModel = pslModel.get(i);
        myViewHolder.textViewProductID.setText("Product Id: " + productSearchListModel.getCode());
        myViewHolder.textViewProductName.setText("Product Name: " + productSearchListModel.getName());
        myViewHolder.textViewBrandName.setText("Brand: " + productSearchListModel.getBrand());
        // The price is followed by a dollar sign, e.g. a price of 25 shows "Price: 25 $".
        myViewHolder.textViewProductPrice.setText("Price: " + productSearchListModel.getPrice() + " $");
        // A new listener is set on every bind. Because holders are recycled, this replaces the one
        // from the row's previous item, so a click reports the item now shown.
        myViewHolder.buttonAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productItemClickListener.onProductItemAddListner(productSearchListModel.getCode(), productSearchListModel.getName(), productSearchListModel.getBrand(), productSearchListModel.getPrice());
                // Shown only after the listener call returns; if that call throws, no toast
                // appears.
                Toast.makeText(context, "Added to Cart!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return pslModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_ProductID)
        TextView textViewProductID;
        @BindView(R.id.tv_product_Name)
        TextView textViewProductName;
        @BindView(R.id.tv_product_BrandName)
        TextView textViewBrandName;
        @BindView(R.id.tv_product_ProductPrice)
        TextView textViewProductPrice;
        @BindView(R.id.btn_product_AddToCart)
        Button buttonAddtoCart;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through ProductListAdapter$MyViewHolder_ViewBinding; they
            // are null before this.
            ButterKnife.bind(this, itemView);
        }
    }
}
