/*
 * Shows a two-column grid of five fixed operators and opens the package details screen for
 * whichever one is tapped. setOperator fills operatorsModels with a logo, name and operator id per
 * entry, hands the list to OperatorsAdapter and registers this fragment as the click listener.
 * onItemClick uses the clicked position to index back into that list and passes the entry's
 * operator id as the "operatorId" extra.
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

import com.android.volley.RequestQueue;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.MobilePakageDetailsActivity;
import com.ixdelin.efcltd2.adapter.OperatorsAdapter;
import com.ixdelin.efcltd2.model.OperatorsModel;

import java.util.ArrayList;

public class MobilePakageFragment extends Fragment implements OperatorsAdapter.OnItemClickListner {

    private RecyclerView recyclerView;
    private OperatorsAdapter operatorsAdapter;
    /**
     * Its order is the grid order, so an adapter position indexes straight into this list.
     */
    private ArrayList<OperatorsModel> operatorsModels;
    private RequestQueue requestQueue;

    public MobilePakageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mobile_pakage, container, false);

        recyclerView = view.findViewById(R.id.recycler_view_list_data);
        // setHasFixedSize lets the RecyclerView skip re-measuring itself when items change; the
        // item set stays the same after setOperator.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // A new list is made with each view, so setOperator's five additions do not pile up when
        // the view is recreated.
        operatorsModels = new ArrayList<>();
        setOperator();
        return view;
    }

    private void setOperator() {
        // The third argument is the operator id handed to the details screen, not the position;
        // the first tile, at index 0, sends "4".
        operatorsModels.add(new OperatorsModel(R.drawable.airtel, "Airtel", "4"));
        operatorsModels.add(new OperatorsModel(R.drawable.banglalink, "Banglalink", "3"));
        operatorsModels.add(new OperatorsModel(R.drawable.grameenphone, "Grameenphone", "1"));
        operatorsModels.add(new OperatorsModel(R.drawable.robi, "Robi", "2"));
        operatorsModels.add(new OperatorsModel(R.drawable.teletalk, "Teletalk", "5"));

        operatorsAdapter = new OperatorsAdapter(getContext(), operatorsModels);
        operatorsAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(operatorsAdapter);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getContext(), MobilePakageDetailsActivity.class);
        // For example, tapping the third tile (position 2) sends "1".
        intent.putExtra("operatorId", operatorsModels.get(position).getOperatorId());
        startActivity(intent);
    }
}
