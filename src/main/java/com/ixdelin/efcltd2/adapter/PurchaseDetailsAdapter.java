/*
 * Shows the lines of one purchase in a RecyclerView: serial, product name, quantity, and a line
 * total computed as unit amount times quantity. The amount and quantity strings are parsed on
 * every bind. Both must be whole numbers, and commas are accepted only in the amount.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.Networks.Model.PurchaseDetailsListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class PurchaseDetailsAdapter extends RecyclerView.Adapter<PurchaseDetailsAdapter.PurchaseViewHolder> {
    private Context context;
    private List<PurchaseDetailsListModel> purchaseDetailsList;

    public PurchaseDetailsAdapter(Context context, List<PurchaseDetailsListModel> purchaseDetailsList) {
        this.context = context;
        this.purchaseDetailsList = purchaseDetailsList;
    }

    @NonNull
    @Override
    public PurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context; attachToRoot is false so RecyclerView attaches
        // the row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_purchase_details, viewGroup, false);
        return new PurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseViewHolder purchaseViewHolder, int i) {
        PurchaseDetailsListModel purchaseDetailsListModel = purchaseDetailsList.get(i);
        purchaseViewHolder.purchaseSL.setText(purchaseDetailsListModel.getSerial());
        purchaseViewHolder.purchaseProductName.setText(purchaseDetailsListModel.getName());
        // The quantity is shown as the raw string and parsed again just below.
        purchaseViewHolder.purchaseQty.setText(purchaseDetailsListModel.getQnt());
        // Commas are removed from the amount only, e.g. amount "1,250" and quantity "3" give 1250
        // * 3 = 3750. A decimal, a blank, or a comma in the quantity throws NumberFormatException
        // during binding.
        int productTotalPrice = Integer.parseInt(purchaseDetailsListModel.getAmount().replace(",", ""))*Integer.parseInt(purchaseDetailsListModel.getQnt());
        // Shown as a plain integer without grouping, so 3750 appears as "3750".
        purchaseViewHolder.purchasePrice.setText(String.valueOf(productTotalPrice));
    }

    @Override
    public int getItemCount() {
        return purchaseDetailsList.size();
    }

    public class PurchaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each of the four views is looked up once in the constructor and reused on every rebind.
         */
        private TextView purchaseSL,purchaseProductName,purchaseQty,purchasePrice;
        public PurchaseViewHolder(@NonNull View itemView) {
            super(itemView);
            purchaseSL = itemView.findViewById(R.id.purchaseSL);
            purchaseProductName = itemView.findViewById(R.id.purchaseProductName);
            purchaseQty = itemView.findViewById(R.id.purchaseQty);
            purchasePrice = itemView.findViewById(R.id.purchasePrice);
        }
    }
}
