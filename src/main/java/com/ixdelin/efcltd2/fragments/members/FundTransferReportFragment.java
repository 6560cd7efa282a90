/*
 * Shows a paged list of fund transfer report rows, filtered by a transfer method picked from a
 * spinner. When the view is made, the fragment fetches the method list from a fixed service, keeps
 * the enabled entries as two index-aligned lists of names and ids, and gives the names to the
 * spinner. Each spinner selection clears the rows, resets the offset and rebuilds the list through
 * initializedFields, which asks parseData for offset zero and then for ten more rows each time the
 * adapter reports its bottom. parseData appends each good page to dataModel, the list the adapter
 * shows, so the rows, the offset and selectedTypeId are reset together.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.FundTransferReportDataListModel;
import com.ixdelin.efcltd2.Networks.Model.FundTransferReportDataModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.FundTransferReportAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundTransferReportFragment extends Fragment {

    View mView;
    @BindView(R.id.rv_fundTransfer)
    RecyclerView recyclerViewFundTransfer;
    @BindView(R.id.spnr_FundTransferReport)
    Spinner spinnerReportType;

    private FundTransferReportAdapter mAdapter;
    /**
     * Row list shared with every adapter made in initializedFields; pages are appended here and it
     * is emptied on each new spinner selection.
     */
    private List<FundTransferReportDataListModel> dataModel;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Offset of the last page asked for; it grows by ten per bottom reached and goes back to zero
     * on a new selection.
     */
    int loadMore = 0;
    /**
     * The id of the chosen transfer method, which is what gets sent as the report type.
     */
    String selectedTypeId = "1";

    /**
     * Display names of the enabled transfer methods, in server order with underscores shown as
     * spaces; index i here matches index i in fundOptIds.
     */
    private List<String> fundOpt = new ArrayList<>();
    private List<String> fundOptIds = new ArrayList<>();

    /**
     * The row list is made once per fragment instance, so the same list object outlives a second
     * call to onCreateView.
     */
    public FundTransferReportFragment() {
        dataModel = new ArrayList<FundTransferReportDataListModel>();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        mView = inflater.inflate( R.layout.fragment_fund_transfer_report, container, false );
        appSessionManager = new AppSessionManager( getActivity() );
        checkInternetConnection = new CheckInternetConnection();
        // Binding comes after inflation and before loadPaymentMethodOptions and the listener,
        // since both use the bound spinner.
        ButterKnife.bind( this, mView );
        loadPaymentMethodOptions();
        spinnerReportType.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                dataModel.clear();
                loadMore = 0;
                // fundOptIds runs parallel to the spinner's names, so the position picks the id.
                selectedTypeId = fundOptIds.get( spinnerReportType.getSelectedItemPosition() );
                // Rebuilds the adapter and asks for the first page, rows 0 to 9, under the new id.
                initializedFields();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        } );

        return mView;
    }

    /**
     * Entries whose "on" field is not "1" are skipped entirely, so their names never reach the
     * spinner and their ids never reach fundOptIds. The report itself is loaded by the spinner's
     * selection listener, not by this method.
     */
    private void loadPaymentMethodOptions() {
        if (checkInternetConnection.isInternetAvailable( getActivity() )){
            ApiUtils.getApiService( "http://transfer-methods.example/" ).
                    getFundTransferMethods2().
                    enqueue( new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // The reply can arrive after the fragment has left its activity, when
                            // getActivity() would be null, so the reply is dropped then.
                            if (!isAdded()){
                                return;
                            }
                            if (response.isSuccessful()){
                                // Each entry of the "forms" array carries an "on" flag, a "Name"
                                // and an "id", all read as strings.
                                JsonArray jsonArray = response.body().get( "forms" ).getAsJsonArray();
                                if (jsonArray.size()>0){
                                    for (int i=0; i<jsonArray.size(); i++){
                                        JsonObject jasonOb = jsonArray.get( i ).getAsJsonObject();
                                        if (jasonOb.get( "on" ).getAsString().equals( "1" )){
                                            // Name and id are added in the same step, which keeps
                                            // the two lists index-aligned; a name such as "A_B" is
                                            // shown as "A B".
                                            fundOpt.add(jasonOb.get( "Name" ).getAsString().replace( "_", " " ) );
                                            fundOptIds.add(jasonOb.get( "id" ).getAsString() );
                                        }
                                        // Setting an adapter lets the spinner select its first
                                        // item, which calls the selection listener and so starts
                                        // the first report load.
                                        spinnerReportType.setAdapter( new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, fundOpt) );
                                    }
                                }
                            }else {
                                Log.e( "FUND_TRANSFER_OPT", "Error :"+response.code() );
                                Toast.makeText( getActivity(), "Error!", Toast.LENGTH_SHORT ).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            if (!isAdded()){
                                return;
                            }
                            Log.e( "FUND_TRANSFER_OPT", "Error : FUND TRANSFER METHODS" );
                            Toast.makeText( getActivity(), "Error!", Toast.LENGTH_SHORT ).show();
                        }
                    } );
        }else {
            // getView() is still null while onCreateView runs, and mView has no parent yet, so the
            // bar goes on the activity's content view
            Snackbar.make( getActivity().findViewById( android.R.id.content ), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT ).show();
        }
    }

    /**
     * Each call makes a fresh adapter over the same dataModel list and gives it its own bottom
     * listener.
     */
    private void initializedFields() {
        mAdapter = new FundTransferReportAdapter( dataModel, getActivity() );
        LinearLayoutManager mLayoutManager = new LinearLayoutManager( getActivity() );
        recyclerViewFundTransfer.setAdapter( mAdapter );
        recyclerViewFundTransfer.setLayoutManager( mLayoutManager );
        parseData( 0 );
        mAdapter.setOnBottomReachedListener( new OnBottomReachedListener() {
            @Override
            public void onBottomReached( int position ) {
                // After the first page, the first bottom gives offset 10 and the request "10,10",
                // the next gives "20,10".
                loadMore += 10;
                parseData( loadMore );
            }
        } );
    }

    /**
     * The loadMore parameter shadows the field and is the offset sent, so parseData(30) asks for
     * "30,10". The loading dialog cannot be cancelled by the user, so only the callbacks close it.
     */
    private void parseData(final int loadMore) {
        if (checkInternetConnection.isInternetAvailable( getActivity() )){
            final MaterialDialog responseDialog = new  MaterialDialog.Builder( getActivity() )
                    .title( getResources().getString( R.string.loading ))
                    .content( getResources().getString( R.string.pleaseWait) )
                    .progress( true, 0 )
                    .cancelable( false )
                    .show();
            // Base URL and user id come from the stored session; the report type is the id from
            // the last spinner selection.
            ApiUtils.getApiService( appSessionManager.getUserDetails().get( "baseURL" ) ).
                    getFundTransferReport( appSessionManager.getUserDetails().get( "userid" ), ( loadMore + ",10" ), ( selectedTypeId+"" ) ).
                    enqueue( new Callback<FundTransferReportDataModel>() {
                        @Override
                        public void onResponse(Call<FundTransferReportDataModel> call, Response<FundTransferReportDataModel> response) {
                            if (!isAdded()){
                                return;
                            }
                            if (response.isSuccessful()){
                                // A nonzero error code in a successful reply is read as no more
                                // rows: only a toast is shown and the list is left as it is.
                                if (response.body().getError() == 0){
                                    // Appending keeps earlier pages on screen; the adapter holds
                                    // this same list, so notifying it is enough to show the new
                                    // rows.
                                    dataModel.addAll( response.body().getReport() );
                                    mAdapter.notifyDataSetChanged();
                                }else {
                                    Toast.makeText( getActivity(), "Reached the limit!", Toast.LENGTH_SHORT ).show();
                                }
                            }else {
                                Log.e( "FUND_TRAN_REPO", "Error :"+response.code() );
                                Toast.makeText( getActivity(), "Error!", Toast.LENGTH_SHORT ).show();
                            }
                            responseDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<FundTransferReportDataModel> call, Throwable t) {
                            if (!isAdded()){
                                return;
                            }
                            responseDialog.dismiss();
                            Log.d( "FUND_TRAN_REPO", "onFailure: " + t.getMessage() );
                            Toast.makeText( getActivity(), "Something went wrong!", Toast.LENGTH_SHORT ).show();
                        }
                    } );
        }else {
            // getView() is set here, because this method runs only from the spinner and bottom
            // listeners, both after onCreateView has returned.
            Snackbar.make( getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT ).show();
        }
    }
}
