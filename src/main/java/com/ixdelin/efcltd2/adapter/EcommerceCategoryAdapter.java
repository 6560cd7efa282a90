/*
 * Maps each shop category to a cell with its name and a Glide-loaded image and forwards only the
 * id on tap, so the host decides what opening a category means. The list is held by reference, so
 * the host changes it in place and notifies.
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
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.interfaces.OnHomeCategoryListener;

import java.util.List;

/**
 * Category cells of the shop home; a tap hands the category id to the listener.
 */
public class EcommerceCategoryAdapter extends RecyclerView.Adapter<EcommerceCategoryAdapter.CategoryViewHolder> {
    private Context context;
    private List<ECOShoppingHomeCategoryListModel> categoryList;
    /**
     * Called on every cell tap without a null check, so it must be set through the constructor.
     */
    private OnHomeCategoryListener onHomeCategoryListener;

    public EcommerceCategoryAdapter(Context context, List<ECOShoppingHomeCategoryListModel> categoryList, OnHomeCategoryListener onHomeCategoryListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.onHomeCategoryListener = onHomeCategoryListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eco_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        final ECOShoppingHomeCategoryListModel model = categoryList.get(position);
        holder.categoryName.setText(model.getName());
        // Each bind starts a new load into the same ImageView; Glide clears the earlier request
        // for that view, so a recycled cell does not end up with another category's image.
        Glide.with(context.getApplicationContext())
                .load("http://images.example/" + model.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.categoryImage);
        // A new listener per bind captures this position's model, so a recycled cell reports the
        // category it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomeCategoryListener.onHomeCategoryListener(model.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Both views are looked up once when the cell is inflated.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView categoryImage;
        TextView categoryName;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.eco_category_image);
            categoryName = itemView.findViewById(R.id.eco_category_name);
        }
    }
}
