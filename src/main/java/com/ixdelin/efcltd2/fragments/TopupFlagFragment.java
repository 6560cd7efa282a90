/*
 * Shows a fixed set of country flags in a two-column grid and opens the top-up screen for the
 * tapped country. The fragment fills its country list and hands it to FlagAdapter, passing itself
 * as the click listener. The adapter reports a tapped position back through onDashBoardItem, which
 * reads the same list.
 */
package com.ixdelin.efcltd2.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.TopUpActivity;
import com.ixdelin.efcltd2.adapter.FlagAdapter;
import com.ixdelin.efcltd2.interfaces.OnDashboardClickListener;
import com.ixdelin.efcltd2.model.FlagModel;

import java.util.ArrayList;
import java.util.List;

public class TopupFlagFragment extends Fragment implements OnDashboardClickListener {

    private RecyclerView flagRecycler;
    private FlagAdapter flagAdapter;
    private List<FlagModel> flagModelList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flag,container,false);
        flagRecycler = (RecyclerView) view.findViewById(R.id.flagRecycler);
        //set flag list array
        getFlags();
        //set adapter
        flagAdapter = new FlagAdapter(getContext(), flagModelList, this);
        flagRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        flagRecycler.setHasFixedSize(true);
        flagRecycler.setAdapter(flagAdapter);
        return view;
    }


    /**
     * Builds the list in a fixed order that adapter positions index into. It must run before the
     * adapter is built, since the adapter takes this list. Each entry holds a drawable, a display
     * name, a number that runs 0 to 7 in list order, and an ISO country code.
     */
    private void getFlags() {
        flagModelList = new ArrayList<>();
        flagModelList.add(new FlagModel(R.drawable.malaysia, "Malaysia",0, "MY"));
        flagModelList.add(new FlagModel(R.drawable.bd, "Bangladesh",1, "BD"));
        flagModelList.add(new FlagModel(R.drawable.pak, "Pakistan",2, "PK"));
        flagModelList.add(new FlagModel(R.drawable.india, "India",3, "IN"));
        flagModelList.add(new FlagModel(R.drawable.indonesia, "Indonesia",4, "ID"));
        flagModelList.add(new FlagModel(R.drawable.philippines, "Philippines",5, "PH"));
        flagModelList.add(new FlagModel(R.drawable.nepal, "Nepal",6, "NP"));
        flagModelList.add(new FlagModel(R.drawable.mayanmar, "Myanmar",7, "MM"));
    }

    @Override
    public void onDashBoardItem(int position) {
        Intent intent = new Intent(getContext(), TopUpActivity.class);
        intent.putExtra("country", flagModelList.get(position).getTitle());
        intent.putExtra("countryCode",flagModelList.get(position).getIsoCode());
        startActivity(intent);
    }
}
