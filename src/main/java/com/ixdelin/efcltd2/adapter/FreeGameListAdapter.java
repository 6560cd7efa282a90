/*
 * Shows free-game rows in a RecyclerView. Each row gets a serial, an image loaded through Glide
 * from the session's base URL plus the item's image path, the title and the type. It also gets a
 * play time formatted from a count of seconds and a validity date formatted from a Unix timestamp
 * in seconds. Binding the last item calls the bottom-reached listener so the owner can load more,
 * and tapping a row reports its position to the click listener given in the constructor. The
 * adapter keeps the list reference it was given and reads it on every call.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.CallBack.RecycleViewItemClickListener;
import com.ixdelin.efcltd2.Networks.Model.FreeGameListDataListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class FreeGameListAdapter extends RecyclerView.Adapter<FreeGameListAdapter.MyViewHolder> {

    private List<FreeGameListDataListModel> dataModel;
    private Context context;
    /**
     * Must be set through setOnBottomReachedListener before the last row is bound, because
     * onBindViewHolder calls it without a null check.
     */
    private OnBottomReachedListener onBottomReachedListener;

    AppSessionManager appSessionManager;
    RecycleViewItemClickListener clickListener;

    public FreeGameListAdapter(List<FreeGameListDataListModel> dataModel, Context context, RecycleViewItemClickListener clickListener) {
        this.dataModel = dataModel;
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_free_game_option, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Fires each time the last position is bound, so scrolling away and back to the end can
        // report the same position again.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        FreeGameListDataListModel currentModel = dataModel.get(position);
        holder.textViewSL.setText(currentModel.getSerial());

        // A new session manager is made on every bind. The baseURL entry from the stored user
        // details is prefixed to the image path, so a missing entry yields a URL beginning with
        // "null".
        appSessionManager = new AppSessionManager(context);
        HashMap<String, String> user = appSessionManager.getUserDetails();
        String image_url = user.get("baseURL") + currentModel.getImage();

        // The app logo is shown while the image loads and again if loading fails. fitCenter scales
        // the image to fit inside the view.
        Glide.with(context).load(image_url).apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(holder.imageViewGameImage);
        holder.textViewGameName.setText(currentModel.getTitle());
        holder.textViewGameType.setText("Type: "+currentModel.getType());
        // getTime must hold a whole number of seconds, or Long.parseLong throws
        // NumberFormatException, which nothing here catches.
        holder.textViewGameTime.setText("Time: "+ getSecToFullFormet(Long.parseLong(currentModel.getTime())) );
        holder.textViewGameValidity.setText("Validity: "+getDateCurrentTimeZone(currentModel.getLastTime()));

        // The listener captures the position passed at bind time, so it reports that index until
        // the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    /**
     * Turns a Unix timestamp in seconds into a date string in the device's default zone. The parse
     * sits outside the try, so a null or non-numeric string throws, while a failure inside the try
     * returns an empty string.
     */
    public String getDateCurrentTimeZone(String timestamp) {

        long timeStampL=Long.parseLong(timestamp);
        try{
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            calendar.setTimeInMillis(timeStampL * 1000L);
            // Adds the default zone's offset on top of the instant, and the formatter reads the
            // result as UTC, so the offset is applied once. For example, at UTC+6, 0 formats as 01
            // Jan, 1970 06:00:00 AM.
            calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss a");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.format(calendar.getTime());
        }catch (Exception e) {
        }
        return "";
    }

    // Hours are not wrapped at 24
    private String getSecToFullFormet(long sec) {
        // Splits the seconds by integer division. For example, 3725 gives hr 1, rest 125, mn 2 and
        // sc 5, shown as 1H : 2Min : 5Sec. The cast keeps only the low 32 bits of larger values.
        int total = (int) sec;
        int hr = total / 3600;
        int rest = total - hr * 3600;
        int mn = rest / 60;
        int sc = rest - mn * 60;

        return hr + "H : " + mn + "Min : " + sc + "Sec";
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowFreeGameSL)
        TextView textViewSL;
        @BindView(R.id.img_rowFreeGameImage)
        ImageView imageViewGameImage;
        @BindView(R.id.txt_rowFreeGameName)
        TextView textViewGameName;
        @BindView(R.id.txt_rowFreeGameType)
        TextView textViewGameType;
        @BindView(R.id.txt_rowFreeGameTime)
        TextView textViewGameTime;
        @BindView(R.id.txt_rowFreeGameValidity)
        TextView textViewGameValidity;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
