/*
 * Inflates the member payment form layout and prepares a session manager and an internet-check
 * helper for it. onCreateView returns the inflated view; the activity is both the ButterKnife
 * target and the session manager's context, so it must already be attached when the view is
 * created.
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

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class MemberPaymentFormFragment extends Fragment {

    View mView;
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;

    public MemberPaymentFormFragment() {
        // Required empty public constructor

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_member_payment_form, container, false);
        // Runs after inflation because binding searches the inflated view tree passed in as mView.
        ButterKnife.bind(getActivity(), mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        return mView;
    }
}
