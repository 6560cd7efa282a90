/*
 * Shows a two-column grid of eight country flags and opens the banking screen for the tapped
 * country. The list is built in code before the adapter is created, and the adapter reports taps
 * back by position through onDashBoardItem.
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
import com.ixdelin.efcltd2.activity.BdMobileBankingActivity;
import com.ixdelin.efcltd2.activity.OtherCountryBankActivity;
import com.ixdelin.efcltd2.adapter.FlagAdapter;
import com.ixdelin.efcltd2.interfaces.OnDashboardClickListener;
import com.ixdelin.efcltd2.model.FlagModel;

import java.util.ArrayList;
import java.util.List;

public class BankingFlagFragment extends Fragment implements OnDashboardClickListener {
    private RecyclerView flagRecycler;
    private List<FlagModel> flagModelList;
    private FlagAdapter flagAdapter;

    public BankingFlagFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_flag, container, false);

        //initialization of widgets
        flagRecycler=view.findViewById(R.id.flagRecycler);
        // Must run before the adapter is built, because the adapter is given flagModelList, which
        // is null until getFlags assigns it.
        getFlags();

        flagAdapter=new FlagAdapter(getContext(),flagModelList,this);
        // Two columns lay the eight flags out in four rows.
        flagRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        flagRecycler.setHasFixedSize(true);
        flagRecycler.setAdapter(flagAdapter);



        return view;
    }

    private void getFlags() {
        flagModelList=new ArrayList<>();
        // Entries are in display order, and the third argument runs from 0 to 7, matching each
        // entry's index; the last argument is the ISO code passed on when the entry is tapped.
        flagModelList.add(new FlagModel(R.drawable.malaysia,"Malaysia", 0,"MY"));
        flagModelList.add(new FlagModel(R.drawable.bd,"Bangladesh", 1,"BD"));
        flagModelList.add(new FlagModel(R.drawable.pak,"Pakistan", 2,"PK"));
        flagModelList.add(new FlagModel(R.drawable.india,"India", 3,"IN"));
        flagModelList.add(new FlagModel(R.drawable.indonesia,"Indonesia", 4,"ID"));
        flagModelList.add(new FlagModel(R.drawable.philippines,"Philippines", 5,"PH"));
        flagModelList.add(new FlagModel(R.drawable.nepal,"Nepal", 6,"NP"));
        flagModelList.add(new FlagModel(R.drawable.mayanmar,"Myanmar", 7,"MM"));

    }

    @Override
    public void onDashBoardItem(int position) {
        // Position 1 is Bangladesh in the list above and gets its own activity; any other
        // position, such as Pakistan at 2, opens OtherCountryBankActivity with "Pakistan" and
        // "PK".
        if(position==1){
            Intent i=new Intent(getContext(), BdMobileBankingActivity.class);
            i.putExtra("country",flagModelList.get(position).getTitle());
            i.putExtra("countryCode",flagModelList.get(position).getIsoCode());
            startActivity(i);
        }
        else {
            Intent i=new Intent(getContext(), OtherCountryBankActivity.class);
            i.putExtra("country",flagModelList.get(position).getTitle());
            i.putExtra("countryCode",flagModelList.get(position).getIsoCode());
            startActivity(i);
        }
    }
}
