/*
 * Inflates fragment_team_info and uses ButterKnife to bind the company header views, the Team A
 * and Team B heading texts with their companion views, and the RecyclerView. No adapter, text or
 * image is set on any of them.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.R;

/**
 * Team info screen: a company header, Team A / Team B headings and a list. It shows its layout and
 * nothing fills it.
 */
public class TeamInfoFragment extends Fragment {
    /**
     * No layout manager or adapter is attached here, so this list draws no rows.
     */
    @BindView(R.id.rv_teamInfo)
    RecyclerView recyclerViewTeamInfo;
    @BindView(R.id.img_teamInfo_CompanyLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_teamInfo_CompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_teamInfo_CompanyAddress)
    TextView textViewCompanyAddress;
    @BindView(R.id.txt_teamInfo_CompanyPhone)
    TextView textViewCompanyPhone;
    @BindView(R.id.txt_teamInfo_CompanyEmail)
    TextView textViewCompanyEmail;
    @BindView(R.id.txt_teamInfoReport_TeamA)
    TextView textViewHeaderTeamA;
    @BindView(R.id.view_teamInfoReport_TeamA)
    View viewHeaderTeamA;
    @BindView(R.id.txt_teamInfoReport_TeamB)
    TextView textViewHeaderTeamB;
    @BindView(R.id.view_teamInfoReport_TeamB)
    View viewHeaderTeamB;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_team_info, container, false);
        // Binding must follow inflation: every @BindView field is null until this call fills it
        // from view.
        ButterKnife.bind(this, view);
        return view;
    }
}
