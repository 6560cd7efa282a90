/*
 * Inflates the stock report layout as this fragment's view without attaching it to the container.
 * It then creates a session manager for the hosting activity and an internet connection checker,
 * and returns the view.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

public class StockReportFragment extends Fragment {

    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_stock_report, container, false);
        // The activity, not the fragment, is passed as the binding target, with the inflated view
        // as the source of the lookups.
        ButterKnife.bind(getActivity(),mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        return mView;
    }
}
