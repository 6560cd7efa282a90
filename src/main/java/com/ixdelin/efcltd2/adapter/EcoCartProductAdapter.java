/*
 * Sends every row action out through OnEcoCartItemClickListener instead of changing the list: plus
 * and minus edit the bound model's quantity string in place and pass that model to
 * updateEcoCartQty, and delete passes only the id. Taps do not redraw the quantity text; rows and
 * the total change only when the host changes ecoCartList and calls notifyDataSetChanged, which
 * reaches the observer registered in the constructor.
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
import com.ixdelin.efcltd2.Networks.Model.EcoCartListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.interfaces.OnEcoCartItemClickListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Cart lines of the checkout screen. Plus and minus change a line's quantity (never below 1), the
 * delete icon removes the line by its sql_id, and the total of price times quantity is reported
 * to the listener whenever the list changes.
 */
public class EcoCartProductAdapter extends RecyclerView.Adapter<EcoCartProductAdapter.CartViewHolder> {
    private Context context;
    private List<EcoCartListModel> ecoCartList;
    private OnEcoCartItemClickListener onEcoCartItemClickListener;

    public EcoCartProductAdapter(Context context, List<EcoCartListModel> ecoCartList, OnEcoCartItemClickListener onEcoCartItemClickListener) {
        this.context = context;
        // Held by reference: the host refills this same list and calls notifyDataSetChanged.
        this.ecoCartList = ecoCartList;
        this.onEcoCartItemClickListener = onEcoCartItemClickListener;
        // Only onChanged is overridden, and RecyclerView calls it for notifyDataSetChanged;
        // item-level calls such as notifyItemChanged or notifyItemRemoved go to other observer
        // methods and do not recompute the total.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reportTotalPrice();
            }
        });
        // Reports the starting total at once, because the observer fires only on later changes;
        // the listener is therefore called from inside the constructor.
        reportTotalPrice();
    }

    /**
     * Sums price times quantity over every line, stripping commas before parsing, and formats with
     * at most two decimals, no grouping and the default locale's separator. Example: price
     * "1,250.50" with quantity "2" gives 2501.0, reported as "2501"; an empty list reports "0". A
     * price or quantity that is not a number makes the parse throw.
     */
    private void reportTotalPrice() {
        double total = 0;
        for (EcoCartListModel model : ecoCartList) {
            total += Double.parseDouble(model.getEcoCartProductPrice().replace(",", "")) * Integer.parseInt(model.getQuantity());
        }
        onEcoCartItemClickListener.setTotalPrice(new DecimalFormat("0.##").format(total));
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eco_cart_product_row, parent, false);
        return new CartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        final EcoCartListModel model = ecoCartList.get(position);
        holder.productName.setText(model.getEcoCartProductName());
        // The price text shows as stored, commas included, with the taka sign appended.
        holder.productPrice.setText(model.getEcoCartProductPrice() + " ৳");
        holder.productQty.setText(model.getQuantity());
        Glide.with(context.getApplicationContext())
                .load("http://images.example/" + model.getEcoCartProductImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.productImage);
        holder.qtyPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity is stored as a string, so it is parsed, raised by one and written back
                // to the shared model before the listener receives it.
                model.setQuantity(String.valueOf(Integer.parseInt(model.getQuantity()) + 1));
                onEcoCartItemClickListener.updateEcoCartQty(model);
            }
        });
        holder.qtyMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = Integer.parseInt(model.getQuantity());
                // At quantity 1 the minus tap does nothing, so a line never reaches 0 here;
                // removing it goes through the delete icon.
                if (qty > 1) {
                    model.setQuantity(String.valueOf(qty - 1));
                    onEcoCartItemClickListener.updateEcoCartQty(model);
                }
            }
        });
        holder.removeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEcoCartItemClickListener.removeSingleEcoCart(model.getSqlId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ecoCartList.size();
    }

    public class CartViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage, qtyPlus, qtyMinus, removeLine;
        TextView productName, productPrice, productQty;

        public CartViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.eco_cart_product_image);
            productName = itemView.findViewById(R.id.eco_cart_product_name);
            productPrice = itemView.findViewById(R.id.eco_cart_product_price);
            productQty = itemView.findViewById(R.id.eco_cart_product_qty);
            qtyPlus = itemView.findViewById(R.id.eco_cart_qty_plus);
            qtyMinus = itemView.findViewById(R.id.eco_cart_qty_minus);
            removeLine = itemView.findViewById(R.id.eco_cart_product_remove);
        }
    }
}
