/*
 * Shows a map of employees' last reported positions above a horizontal list of employees, loading
 * both from the server whose base URL is kept in the session. Creating the view binds the list
 * with ButterKnife and asks for the map asynchronously. Once the map is ready, onMapReady fetches
 * the live positions and drops one marker for each employee that has a location. Each onResume
 * rebuilds the list adapter and downloads the employee list again into the same eldataModel list.
 * Tapping a list item calls back into onItemClick, which draws on the same map, so it depends on
 * onMapReady having already set mMap.
 */
package com.ixdelin.efcltd2.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.CallBack.RecyclerviewItemClickForEmployeeTracking;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.EmployeeDataModel;
import com.ixdelin.efcltd2.Networks.Model.EmployeeListDataModel;
import com.ixdelin.efcltd2.Networks.Model.LiveLatLonRequest;
import com.ixdelin.efcltd2.Networks.Model.LiveLatLongListRequest;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.EmployeeListAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as both the item-click callback handed to EmployeeListAdapter and the map-ready callback
 * for the nested SupportMapFragment.
 */
public class TrackNowFragment extends Fragment implements RecyclerviewItemClickForEmployeeTracking, OnMapReadyCallback {

    private View mView;
    private AppSessionManager appSessionManager;
    private EmployeeListAdapter elAdapter;
    /**
     * Null until onMapReady runs; every marker and camera call in this class goes through it.
     */
    private GoogleMap mMap;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Backing list for the employee strip. It is cleared and refilled in place rather than
     * replaced, and the adapter is then notified.
     */
    private List<EmployeeListDataModel> eldataModel = new ArrayList<>();
    /**
     * Replaced by the server's result list on each successful live-position reply whose error
     * field is 0.
     */
    List<LiveLatLongListRequest> liveLatLongListRequests = new ArrayList<>();

    @BindView(R.id.rv_EmployeeLiveTrack)
    RecyclerView recyclerViewEmployeeList;

    public TrackNowFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_track_now, container, false);
        // Fills the @BindView field recyclerViewEmployeeList from the inflated layout. This must
        // happen before onResume's initializedFields touches the RecyclerView.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // The map lives in a nested fragment of this layout, so it is found through the child
        // fragment manager. getMapAsync later calls onMapReady on this fragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map_employeeLiveTrack);
        mapFragment.getMapAsync(this);
        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView and again each time the screen returns, so the adapter setup and
        // the employee download are redone on every resume.
        initializedFields();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        String all="0";
        String selfFlag="1";
        String emp_type="Employee";
        // Requests positions with all "0", selfFlag "1" and type "Employee". With selfFlag "1", an
        // employee without a location is only logged and gets no toast.
        livePointerPut(all,selfFlag,emp_type);
    }

    void initializedFields() {
        // A fresh adapter is built on every call, but it wraps the same eldataModel list and takes
        // this fragment as the item-click callback.
        elAdapter = new EmployeeListAdapter(eldataModel,
                getActivity(), this);
        // Lays the employees out in one horizontal row, in unreversed order.
        LinearLayoutManager eListManager = new LinearLayoutManager(
                getActivity(),
                RecyclerView.HORIZONTAL, false);
        recyclerViewEmployeeList.setLayoutManager(eListManager); // set LayoutManager to RecyclerView
        recyclerViewEmployeeList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewEmployeeList.setAdapter(elAdapter);
        downloadEmployeeList();
    }

    private void downloadEmployeeList() {
        // With no connection nothing is requested, and a Snackbar on the fragment's root view is
        // shown instead.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The service is built from the session's baseURL and queried with the logged-in
            // userid and UserCategory. The reply arrives later on this callback.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getAllEmployeeList(
                    appSessionManager.getUserDetails().get("userid"),
                    appSessionManager.getUserDetails().get("UserCategory")).
                    enqueue(new Callback<EmployeeDataModel>() {
                        @Override
                        public void onResponse(Call<EmployeeDataModel> call,
                                Response<EmployeeDataModel> response) {

                            // The screen may be gone by the time the answer arrives.
                            if (!isAdded()) return;
                            if (response.isSuccessful()) {
                                // Clearing before addAll keeps a repeated download, such as one on
                                // each resume, from duplicating rows.
                                eldataModel.clear();
                                eldataModel.addAll(response.body().getSearchResult());
                                elAdapter.notifyDataSetChanged();

                            } else {
                                // A non-2xx reply leaves the current list as it was.
                                Log.e("SETLOCATIONEMPLOYEELIST", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<EmployeeDataModel> call, Throwable t) {
                            if (!isAdded()) return;
                            // A network or conversion failure also leaves the list as it was.
                            Log.d("SETLOCATIONEMPLOYEELIST", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!",
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(String empId, String empName, String who) {
        LatLng point = new LatLng(23.7518025,90.3896107);
        MarkerOptions mo = new MarkerOptions();
        mo.position(point);
        // Moves the camera to zoom 15 on the point and then adds its marker. Earlier markers stay,
        // because the map is not cleared here.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
        mMap.addMarker(mo);
    }

    /**
     * Clears the map, shows a blocking progress dialog and asks the server for live positions of
     * employees of type empTp. The request sends the session's UserName, UserPass and UserCategory
     * along with emp and selfFlag. The dialog is dismissed on every reply and on failure.
     */
    private void livePointerPut(String emp, String selfFlag, String empTp) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // Old markers are removed first so that a repeated call does not stack them. When
            // offline, the map keeps its markers and nothing is shown.
            mMap.clear();
            // Because of cancelable(false) the user cannot close the dialog; only the callbacks
            // below dismiss it.
            final MaterialDialog pdialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false).show();
            // initialize retrofit
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getLiveLatLongListEmployee(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    empTp, emp, selfFlag).enqueue(new Callback<LiveLatLonRequest>() {
                @Override
                public void onResponse(Call<LiveLatLonRequest> call, Response<LiveLatLonRequest> response) {
                    if (response.isSuccessful()) {
                        pdialog.dismiss();
                        // A successful HTTP reply with a non-zero error field draws nothing and
                        // shows no message.
                        if(response.body().getError()==0){
                            liveLatLongListRequests = response.body().getSearchResult();
                            if (liveLatLongListRequests.size() > 0) {
                                for (int i = 0; i < liveLatLongListRequests.size(); i++) {
                                    LiveLatLongListRequest liveData = liveLatLongListRequests.get(i);
                                    String name = liveData.getName();
                                    String livetm = liveData.getLivetime();
                                    String liveln = liveData.getLive();
                                    if (liveln != null && !liveln.isEmpty()) {
                                        // The live field holds "lat, lng" with a comma and one
                                        // space. For example, "12.5, 45.25" splits into "12.5" and
                                        // "45.25" and becomes LatLng(12.5, 45.25).
                                        String[] latLng = liveln.split(", ");
                                        LatLng point = new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
                                        MarkerOptions mo = new MarkerOptions();
                                        mo.position(point);
                                        // The marker title is "name || livetm" when a live time is
                                        // present, otherwise just the name.
                                        if (livetm != null && !livetm.isEmpty()) {
                                            mo.title(name + " || " + livetm);
                                        } else {
                                            mo.title(name);
                                        }
                                        // The camera moves for every marker, so after the loop it
                                        // rests on the last employee that has a location.
                                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
                                        mMap.addMarker(mo);
                                    } else {
                                        // Only with selfFlag "0" does a missing location produce a
                                        // toast. Otherwise it is logged under LIVETRACK, which is
                                        // the path the call from onMapReady takes.
                                        if(selfFlag.equals("0"))
                                            Toast.makeText(getActivity(), "Data not available.", Toast.LENGTH_SHORT).show();
                                        else {
                                            Log.d("LIVETRACK", "Data not available for " + name);
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        pdialog.dismiss();
                    }
                }
                @Override
                public void onFailure(Call<LiveLatLonRequest> call, Throwable t) {
                    pdialog.dismiss();
                }
            });
        }
    }
}
