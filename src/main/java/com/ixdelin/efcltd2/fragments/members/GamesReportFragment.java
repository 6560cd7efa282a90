/*
 * Inflates the games report layout, binds ButterKnife to it and creates a session manager and a
 * connectivity checker for the fragment.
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

public class GamesReportFragment extends Fragment {

    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        mView = inflater.inflate( R.layout.fragment_games_report, container, false );
        // The class declares no bound fields, so binding assigns nothing here; the helpers are
        // made after it.
        ButterKnife.bind( this, mView );
        appSessionManager = new AppSessionManager( getActivity() );
        checkInternetConnection = new CheckInternetConnection();
        return mView;
    }
}
