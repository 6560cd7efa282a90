/*
 * Lets the member choose between free and paid games in a modal popup shown as soon as the view is
 * made, then shows a paged list of free games. Choosing free resets mModel and the offset, builds
 * a new adapter and asks parseData for ten games from offset zero; each time the adapter reports
 * its bottom, the next ten are fetched and appended to mModel. Choosing paid only shows a notice
 * and closes the hosting activity. The fragment is also the adapter's click listener, and the
 * tapped row's fields are passed to GameStartActivity as intent extras.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.CallBack.RecycleViewItemClickListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.FreeGameListDataListModel;
import com.ixdelin.efcltd2.Networks.Model.FreeGameListDataModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.GameStartActivity;
import com.ixdelin.efcltd2.adapter.FreeGameListAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GamesFragment extends Fragment implements RecycleViewItemClickListener {

    @BindView(R.id.rv_free_game_list)
    RecyclerView recyclerViewFreeGameList;
    View mView;

    private FreeGameListAdapter mAdapter;
    /**
     * Rows shared with the adapter; a row's index here is the position the click listener
     * receives.
     */
    private List<FreeGameListDataListModel> mModel = new ArrayList<FreeGameListDataListModel>();
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Offset for the next page, raised by ten at the bottom of the list; back to zero when the
     * first page is asked for again.
     */
    int loadMore = 0;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        mView = inflater.inflate( R.layout.fragment_games, container, false );
        appSessionManager = new AppSessionManager( getActivity() );
        checkInternetConnection = new CheckInternetConnection();
        ButterKnife.bind( this, mView );
        loadGameList();
        return mView;
    }

    /**
     * The popup is not cancelable, so back presses and outside taps do not close it and one of the
     * two choices has to be taken.
     */
    void loadGameList() {
        AlertDialog.Builder chooseGameType = new AlertDialog.Builder( getActivity() );
        final AlertDialog adchoseGameType = chooseGameType.create();
        final LayoutInflater li = getActivity().getLayoutInflater();
        final View vi = li.inflate( R.layout.popup_free_paid_game, null );
        final LinearLayout freeLayout = (LinearLayout) vi.findViewById( R.id.lnr_game_free );
        final LinearLayout paidLayout = (LinearLayout) vi.findViewById( R.id.lnr_game_paid );
        freeLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Each tap on "free" makes a new adapter and loads offset zero again, in place of
                // the rows already held.
                initializedFields();
                adchoseGameType.dismiss();
            }
        } );
        paidLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Toast.makeText( getActivity(), "Paid game not ready yet!", Toast.LENGTH_SHORT ).show();
                getActivity().finish();
                // The popup is dismissed after finish() is asked for, so it is not left showing on
                // the closing activity.
                adchoseGameType.dismiss();
            }
        } );
        adchoseGameType.setCancelable( false );
        adchoseGameType.setView( vi );
        adchoseGameType.show();
    }

    /**
     * Clearing the list and offset before the new adapter is made means parseData(0) asks for
     * "0,10" into an empty list; the fragment itself is passed as the click listener.
     */
    private void initializedFields() {
        mModel.clear();
        loadMore = 0;
        mAdapter = new FreeGameListAdapter( mModel, getActivity(), this );
        LinearLayoutManager mLayoutManager = new LinearLayoutManager( getActivity() );
        recyclerViewFreeGameList.setAdapter( mAdapter );
        recyclerViewFreeGameList.setLayoutManager( mLayoutManager );
        parseData( 0 );
        mAdapter.setOnBottomReachedListener( new OnBottomReachedListener() {
            @Override
            public void onBottomReached( int position ) {
                // The first bottom after page one gives offset 10 and the request "10,10", the
                // next gives "20,10".
                loadMore += 10;
                parseData( loadMore );
            }
        } );
    }

    /**
     * The parameter shadows the loadMore field and is sent as the page string "offset,10". The
     * dialog cannot be cancelled, so only the callbacks close it.
     */
    private void parseData(final int loadMore) {
        if (checkInternetConnection.isInternetAvailable( getActivity() )){
            final MaterialDialog responseDialog = new  MaterialDialog.Builder( getActivity() )
                    .title( getResources().getString( R.string.loading ))
                    .content( getResources().getString( R.string.pleaseWait) )
                    .progress( true, 0 )
                    .cancelable( false )
                    .show();
            ApiUtils.getApiService( appSessionManager.getUserDetails().get( "baseURL" ) ).
                    getFreeGameList(   appSessionManager.getUserDetails().get( "userid" ), ( loadMore + ",10" ) ).
                    enqueue( new Callback<FreeGameListDataModel>() {
                        @Override
                        public void onResponse(Call<FreeGameListDataModel> call, Response<FreeGameListDataModel> response) {
                            if (!isAdded()){
                                return;
                            }
                            if (response.isSuccessful()){
                                // A nonzero error code in a successful reply is read as no more
                                // games: only a toast is shown and the list is kept.
                                if (response.body().getError() == 0){
                                    // New games are appended to mModel, the list the adapter
                                    // shows, so notifying the adapter displays them below earlier
                                    // pages.
                                    mModel.addAll( response.body().getGamesInfo() );
                                    mAdapter.notifyDataSetChanged();
                                }else {
                                    Toast.makeText( getActivity(), "Reached the limit!", Toast.LENGTH_SHORT ).show();
                                }
                            }else {
                                Log.e( "FREE_GAME_LIST", "Error :"+response.code() );
                                Toast.makeText( getActivity(), "Error!", Toast.LENGTH_SHORT ).show();
                            }
                            responseDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<FreeGameListDataModel> call, Throwable t) {
                            if (!isAdded()){
                                return;
                            }
                            responseDialog.dismiss();
                            Log.d( "FREE_GAME_LIST", "onFailure: " + t.getMessage() );
                            Toast.makeText( getActivity(), "Something went wrong!", Toast.LENGTH_SHORT ).show();
                        }
                    } );
        }else {
            // getView() is set here, since this method runs only from the popup choice and the
            // bottom listener, both after onCreateView has returned.
            Snackbar.make( getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT ).show();
        }
    }

    @Override
    public void onItemClick( int position ) {
        // The position indexes mModel directly, so it has to come from the adapter built over this
        // same list.
        FreeGameListDataListModel mListModel = mModel.get( position );
        Intent startGame = new Intent( getActivity(), GameStartActivity.class );
        startGame.putExtra( "GID", mListModel.getCode() );
        startGame.putExtra( "GNAME", mListModel.getTitle() );
        startGame.putExtra( "GTIME", mListModel.getTime() );
        startGame.putExtra( "GVALIDATY", mListModel.getLastTime() );
        startGame.putExtra( "GIMAGE", mListModel.getImage() );
        getActivity().startActivity( startGame );
    }
}
