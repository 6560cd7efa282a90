/*
 * Builds a two-level list: each outer row inflates eco_dynamic_category_row, and each bind gives
 * that row's inner RecyclerView a fresh horizontal LinearLayoutManager and a fresh
 * EcoHomeCategoryProductAdapter over the category's products. The outer list is held by reference
 * and its size sets the row count, so changes to it show only after the host calls a notify
 * method.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.model.HomeCategoryListModel;
import com.ixdelin.efcltd2.model.HomeCategoryProductListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per home category: its name over a horizontal list of its products.
 */
public class DynamicRecyclerMainAdapter extends RecyclerView.Adapter<DynamicRecyclerMainAdapter.CategoryRowViewHolder> {
    private Context context;
    /**
     * Kept as the caller's own list object; getItemCount reads its size on every call.
     */
    private List<HomeCategoryListModel> categoryList;

    public DynamicRecyclerMainAdapter(Context context, List<HomeCategoryListModel> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public CategoryRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eco_dynamic_category_row, parent, false);
        return new CategoryRowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryRowViewHolder holder, int position) {
        HomeCategoryListModel model = categoryList.get(position);
        holder.categoryTitle.setText(model.getCategory());
        // A category sent without a "Product" array shows an empty row.
        List<HomeCategoryProductListModel> products = model.getProduct() == null
                ? new ArrayList<HomeCategoryProductListModel>() : model.getProduct();
        // A new layout manager and adapter on every bind mean a recycled row keeps nothing from
        // the category it showed before; the inner list starts again from its first product.
        holder.productRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.productRecycler.setAdapter(new EcoHomeCategoryProductAdapter(context, products));
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Finds the title and inner list once per inflated row, so binds only set data.
     */
    public class CategoryRowViewHolder extends RecyclerView.ViewHolder {
        TextView categoryTitle;
        RecyclerView productRecycler;

        public CategoryRowViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryTitle = itemView.findViewById(R.id.eco_dynamic_category_title);
            productRecycler = itemView.findViewById(R.id.eco_dynamic_category_recycler);
        }
    }
}
