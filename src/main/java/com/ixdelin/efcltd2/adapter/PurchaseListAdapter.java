/*
 * Shows a paged purchase list in a RecyclerView with serial, date, unit and amount per row.
 * Tapping a row opens PurchaseDetailsActivity for that purchase's voucher. Binding the last row
 * calls the OnBottomReachedListener so the caller can append more purchases to the list it passed
 * in. That listener must be set before the last row binds.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.Model.PurchaseListDataListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.PurchaseDetailsActivity;

import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.MyViewHolder> {
   private List<PurchaseListDataListModel> dataListModel;
   private Context context;
   private OnBottomReachedListener onBottomReachedListener;

   /**
    * Must be set before the last row binds, because onBindViewHolder calls it without a null
    * check.
    */
   public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
      this.onBottomReachedListener = onBottomReachedListener;
   }

   public PurchaseListAdapter(List<PurchaseListDataListModel> dataListModel, Context context) {
      this.dataListModel = dataListModel;
      this.context = context;
   }

   @Override
   public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchase_list, parent, false);
      return new MyViewHolder(view);
   }

   @Override
   public void onBindViewHolder(MyViewHolder holder, int position) {
      // With 15 items, binding position 14 calls onBottomReached(14). The call repeats each time
      // that position is bound again.
      if (position == dataListModel.size() - 1) {
         //It's here you should call the loadMore method
         onBottomReachedListener.onBottomReached(position);
      }
      PurchaseListDataListModel model = dataListModel.get(position);
      holder.textViewSerial.setText(model.getSerial());
      holder.textViewDate.setText(model.getDate());
      // The point column shows the model's unit value.
      holder.textViewPoint.setText(model.getUnit());
      holder.textViewAmount.setText(model.getAmount());
      // The listener is replaced on every bind. The lambda captures this bind's model, so a
      // recycled row opens the voucher of the item it now shows.
      holder.itemView.setOnClickListener(view -> {
         Intent intent = new Intent(context, PurchaseDetailsActivity.class);
         // Sent under the key "voucher"; the receiving activity must read that same key.
         intent.putExtra("voucher", model.getVoucher());
         context.startActivity(intent);
      });
   }

   @Override
   public int getItemCount() {
      return dataListModel.size();
   }

   public class MyViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.tv_row_purchaseList_SL)
      TextView textViewSerial;
      @BindView(R.id.tv_row_purchaseList_Date)
      TextView textViewDate;
      @BindView(R.id.tv_row_purchaseList_Point)
      TextView textViewPoint;
      @BindView(R.id.tv_row_purchaseList_Amount)
      TextView textViewAmount;

      public MyViewHolder(View itemView) {
         super(itemView);
         // Fills the @BindView fields through PurchaseListAdapter$MyViewHolder_ViewBinding; they
         // are null before this call.
         ButterKnife.bind(this, itemView);
      }

   }
}
