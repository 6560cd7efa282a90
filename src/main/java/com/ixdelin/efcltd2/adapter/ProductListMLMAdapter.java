/*
 * Shows a paged product list in a RecyclerView. Each row loads a product image with Glide from the
 * session's base URL plus the item's image path, and shows a labeled name, code, brand, price and
 * point value. Binding the last position calls the OnBottomReachedListener so the caller can
 * append items to the list it passed in. That listener must be set before the last row binds.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.Model.ProductListDataListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

public class ProductListMLMAdapter extends RecyclerView.Adapter<ProductListMLMAdapter.MyViewHolder> {
    private List<ProductListDataListModel> listModel;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    /**
     * Must be set before the last row is bound, since onBindViewHolder calls it without a null
     * check.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public ProductListMLMAdapter(List<ProductListDataListModel> listModel, Context context) {
        this.listModel = listModel;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rowListItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_product_list_mlm, viewGroup, false);
        return new MyViewHolder(rowListItem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        // With 20 items, binding position 19 calls onBottomReached(19). This repeats whenever that
        // last position is bound again.
        if (i == listModel.size() - 1){
            //It's here you should call the loadMore method
            onBottomReachedListener.onBottomReached(i);
        }
        ProductListDataListModel model = listModel.get(i);
        // The session is read on every bind; baseURL is the value stored under the key "baseURL"
        // in the map from getUserDetails.
        final AppSessionManager appSessionManager = new AppSessionManager(context);
        final HashMap<String, String> appSession = appSessionManager.getUserDetails();
        final String baseURL = appSession.get("baseURL");
        // The app logo shows while the image loads and also when loading fails. fitCenter scales
        // the image to fit inside the view while keeping its aspect ratio.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.bridge_app_main_logo)
                .placeholder(R.drawable.bridge_app_main_logo)
                .fitCenter();

        // The URL is baseURL followed directly by the image path, with no separator added: base
        // "B/" and image "p.jpg" give "B/p.jpg". Targeting the holder's ImageView lets Glide
        // replace any earlier request for the recycled row.
        Glide.with(context)
                .load(baseURL + model.getImage())
                .apply(requestOptions)
                .into(holder.imageViewProductImage);

        holder.textViewProductName.setText("Name: " + model.getName());
        holder.textViewProductCode.setText("Code: " + model.getCode());
        holder.textViewProductBrand.setText("Brand: " + model.getBrand());
        // The price is labeled in Tk, e.g. a price of 150 shows "Price: 150 Tk".
        holder.textViewProductPrice.setText("Price: " + model.getPrice() + " Tk");
        holder.textViewProductPoint.setText("Point: " + model.getPoint());
    }

    @Override
    public int getItemCount() {
        return listModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowMLM_productlist_productImage)
        ImageView imageViewProductImage;
        @BindView(R.id.tv_rowMLM_productlist_productCode)
        TextView textViewProductCode;
        @BindView(R.id.tv_rowMLM_productlist_productName)
        TextView textViewProductName;
        @BindView(R.id.tv_rowMLM_productlist_productBrand)
        TextView textViewProductBrand;
        @BindView(R.id.tv_rowMLM_productlist_productPrice)
        TextView textViewProductPrice;
        @BindView(R.id.tv_rowMLM_productlist_productPoint)
        TextView textViewProductPoint;

        /**
         * The constructor binds the six views through
         * ProductListMLMAdapter$MyViewHolder_ViewBinding before the holder is used.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
