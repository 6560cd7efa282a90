/*
 * Shows online TV channels as a single-column list. onCreate fills three index-aligned lists (page
 * address, name and drawable id) with one entry each and passes them to OnlineTvListAdapter for
 * the RecyclerView.
 */
package com.ixdelin.efcltd2.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.OnlineTvListAdapter;

import java.util.ArrayList;

public class OnlineTvListActivity extends AppCompatActivity {

    private RecyclerView tvRecylcer;
    private OnlineTvListAdapter onlineTvListAdapter;

    /**
     * Entry i of each list describes the same channel, so a new channel must be added to all three
     * lists in the same order.
     */
    private ArrayList<String> tvUrlList = new ArrayList<>();
    private ArrayList<String> tvNameList = new ArrayList<>();
    private ArrayList<Integer> imageViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_tv_list);

        tvRecylcer = findViewById(R.id.onlineTvRV);

        tvUrlList.add("http://www.jagobd.com/banglavision");

        tvNameList.add("Jagobd");

        imageViews.add(R.drawable.ic_jagobd);
        onlineTvListAdapter = new OnlineTvListAdapter(this,tvUrlList,tvNameList,imageViews);

        // A span count of 1 makes the grid behave as a plain vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        tvRecylcer.setLayoutManager(mLayoutManager);
        tvRecylcer.setAdapter(onlineTvListAdapter);

    }
}
