/*
 * Inflates the generation layout and binds its single RecyclerView through ButterKnife; no adapter
 * or layout manager is set on that view here.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.R;

/**
 * Generation screen: one list. It shows its layout and nothing fills it.
 */
public class GenerationFragment extends Fragment {
    @BindView(R.id.rv_generation)
    RecyclerView recyclerViewGen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generation, container, false);
        // Binding has to follow inflation, since it looks up R.id.rv_generation inside this view;
        // before it runs, recyclerViewGen is null.
        ButterKnife.bind(this, view);
        return view;
    }
}
