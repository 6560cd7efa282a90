/*
 * Shows PIP club report rows in a RecyclerView, each with serial, date and amount text, and asks
 * for more data when the last row is bound. The caller passes the list at construction, and the
 * adapter keeps that same list for both counts and rows. Items the caller adds to it appear only
 * after the adapter is notified. An OnBottomReachedListener must be registered before the last row
 * binds.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.Model.PIPClubDataListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class PIPClubReportAdapter extends RecyclerView.Adapter<PIPClubReportAdapter.MyViewHolder> {
   private List<PIPClubDataListModel> dataListModel;
   private Context context;
   private OnBottomReachedListener onBottomReachedListener;

   /**
    * Must be called before the last position is bound, because onBindViewHolder calls this
    * listener without a null check.
    */
   public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
      this.onBottomReachedListener = onBottomReachedListener;
   }

   public PIPClubReportAdapter(List<PIPClubDataListModel> dataListModel, Context context) {
      this.dataListModel = dataListModel;
      this.context = context;
   }

   @Override
   public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pipclubreportlist, parent, false);
      return new MyViewHolder(view);
   }

   @Override
   public void onBindViewHolder(MyViewHolder holder, int position) {
      // With 10 items, binding position 9 calls onBottomReached(9). The check runs on every bind,
      // so scrolling away and back to the end can call it again for the same position.
      if (position == dataListModel.size() - 1) {
         //It's here that you will call the loadMore method
         onBottomReachedListener.onBottomReached(position);
      }
      PIPClubDataListModel model = dataListModel.get(position);
      holder.textViewSerial.setText(model.getSerial());
      holder.textViewPIPDate.setText(model.getDate());
      holder.textViewAmount.setText(model.getAmount());
   }

   @Override
   public int getItemCount() {
      return dataListModel.size();
   }

   public class MyViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.txt_rowPIPClub_SL)
      TextView textViewSerial;
      @BindView(R.id.txt_rowPIPClub_Date)
      TextView textViewPIPDate;
      @BindView(R.id.txt_rowPIPClub_Amount)
      TextView textViewAmount;

      public MyViewHolder(View itemView) {
         super(itemView);
         // Fills the @BindView fields through PIPClubReportAdapter$MyViewHolder_ViewBinding; they
         // are null until this call.
         ButterKnife.bind(this, itemView);
      }
   }
}
