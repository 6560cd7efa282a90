/*
 * Lists notices in a RecyclerView, with each row_noticelist row showing the notice date and header
 * that ButterKnife binds into MyViewHolder. Tapping a row hands that item's notice id, student id
 * and date to the RecyclerviewItemClickForNotice passed to the constructor, which decides what
 * happens next. The adapter reads the given list directly, so callers update that list and notify
 * the adapter to refresh rows.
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

import com.ixdelin.efcltd2.CallBack.RecyclerviewItemClickForNotice;
import com.ixdelin.efcltd2.Networks.Model.NoticeDataListModel;
import com.ixdelin.efcltd2.R;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.MyViewHolder> {
    private List<NoticeDataListModel> ndlModel;
    private Context context;
    private RecyclerviewItemClickForNotice onItemClickListner;

    public NoticeListAdapter(Context context, List<NoticeDataListModel> ndlModel, RecyclerviewItemClickForNotice onItemClickListner) {
        this.context = context;
        this.ndlModel = ndlModel;
        this.onItemClickListner=onItemClickListner;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notice_date)
        TextView textViewNoticeDate;

        @BindView(R.id.header_noitce)
        TextView textViewNoticeHeader;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the two @BindView fields through NoticeListAdapter$MyViewHolder_ViewBinding.
            // Both ids must exist in row_noticelist.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_noticelist, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        final NoticeDataListModel mListItem = ndlModel.get(i);
        holder.textViewNoticeDate.setText(mListItem.getDate());
        holder.textViewNoticeHeader.setText(mListItem.getNotice());
        // A fresh listener on each bind captures mListItem, so after recycling, a row reports the
        // notice it now shows and not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListner.onItemClick(mListItem.getNoticeId(),mListItem.getStudentId(),mListItem.getDate());
            }
        });

    }

    @Override
    public int getItemCount() {
        return ndlModel.size();
    }
}
