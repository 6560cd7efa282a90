/*
 * Lists blood requests in a RecyclerView, showing a labelled title, name and phone in each row,
 * and gives each row two actions. Tapping the call icon dials the request's mobile number
 * directly. Tapping elsewhere on the row opens SearchDetailsActivity with the request's id, name
 * and mobile. Both listeners capture the row's model at bind time, so each acts on the request
 * bound to that row.
 */
package com.ixdelin.efcltd2.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.SearchDetailsActivity;

import java.util.List;

public class BloodRequestListAdapter extends RecyclerView.Adapter<BloodRequestListAdapter.MyViewHolder> {

    private List<BloodRequstDataListModel> brdlModel;
    private Context context;

    public BloodRequestListAdapter(List<BloodRequstDataListModel> brdlModel, Context context) {
        this.brdlModel = brdlModel;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blood_request_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final BloodRequstDataListModel mModel = brdlModel.get(position);

        holder.textViewTitle.setText("Title: " + mModel.getTitle());
        holder.textViewName.setText("Name: " + mModel.getName());
        holder.textViewPhone.setText("Phone: " + mModel.getMobile());

        // ACTION_CALL places the call without a dialer step and needs the CALL_PHONE permission.
        // The permission check runs first, and when it is not granted the tap simply returns, with
        // no permission request and no message.
        holder.imageViewCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number goes into a "tel:" URI exactly as the model gives it; for example,
                // "0123" becomes tel:0123.
                intent.setData(Uri.parse("tel:" + mModel.getMobile()));
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // PNAME is always the literal "MainActivity", whatever screen hosts this list.
                // UID, UNAME and UMOBILE carry this request's values.
                Intent intent = new Intent(context, SearchDetailsActivity.class);
                intent.putExtra("PNAME", "MainActivity");
                intent.putExtra("UID", mModel.getId());
                intent.putExtra("UNAME", mModel.getName());
                intent.putExtra("UMOBILE", mModel.getMobile());

                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return brdlModel.size();
    }


    /**
     * ButterKnife.bind in the constructor sets all four view fields, so each of their ids must
     * exist in row_blood_request_list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_rowBloodReq_Title)
        TextView textViewTitle;
        @BindView(R.id.img_rowBloodReq_Name)
        TextView textViewName;
        @BindView(R.id.img_rowBloodReq_Phone)
        TextView textViewPhone;
        @BindView(R.id.img_rowBloodReq_call)
        ImageView imageViewCall;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
