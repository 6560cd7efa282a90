/*
 * Sets everything up in onCreateView: a MemberAdminListAdapter over adminList, the search box
 * wired to that adapter's filter, and then a single fetch of the list. The fetch sends the
 * session's userid and UserCategory to the server named by its baseURL. On success it refills
 * adminList in place and re-runs the filter with the text already typed instead of notifying the
 * adapter directly. Row taps come back through onClickItemEvent and only show a toast.
 */
package com.ixdelin.efcltd2.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.MemberAdminDataListModel;
import com.ixdelin.efcltd2.Networks.Model.MemberAdminDataModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.MemberAdminListAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Help line: the admin and staff list of teacher_list.php, with a box that filters it by name.
 */
public class HelpLineFragment extends Fragment implements MemberAdminListAdapter.onClickEventListner {

    private RecyclerView helpLineRecycler;
    private EditText helpLineSearch;
    private MemberAdminListAdapter adminListAdapter;
    /**
     * An ArrayList, because the adapter's filter casts the list it hands back to one.
     */
    private ArrayList<MemberAdminDataListModel> adminList = new ArrayList<>();
    /**
     * Both are created in onCreateView and read by loadAdminList, so loadAdminList works only
     * after onCreateView has set them.
     */
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    public HelpLineFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_line, container, false);
        helpLineRecycler = view.findViewById(R.id.rv_helpLine);
        helpLineSearch = view.findViewById(R.id.et_helpLine_Search);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The adapter receives the same adminList object that loadAdminList later clears and
        // refills, and this fragment as its row click listener.
        adminListAdapter = new MemberAdminListAdapter(adminList, getActivity(), this);
        helpLineRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        helpLineRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        helpLineRecycler.setAdapter(adminListAdapter);

        helpLineSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so every keystroke starts a new filter pass on the whole
                // text in the box.
                adminListAdapter.getFilter().filter(s.toString());
            }
        });

        // Runs once per view creation, so coming back to this fragment with a new view fetches the
        // list again.
        loadAdminList();
        return view;
    }

    private void loadAdminList() {
        // Offline, no request is made and adminList keeps what it already held, which is empty on
        // the first load.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The non-cancelable progress dialog blocks the screen until onResponse or onFailure
            // dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // getUserDetails is read once per value: baseURL picks the server, while userid and
            // UserCategory go as the request arguments.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getAdminList(
                    appSessionManager.getUserDetails().get("userid"),
                    appSessionManager.getUserDetails().get("UserCategory"))
                    .enqueue(new Callback<MemberAdminDataModel>() {
                        @Override
                        public void onResponse(Call<MemberAdminDataModel> call, Response<MemberAdminDataModel> response) {
                            if (response.isSuccessful()) {
                                // An error code of 0 means success; any other value leaves the
                                // list unchanged and shows the server's error text.
                                if (response.body().getError() == 0) {
                                    // Cleared and refilled in place so the adapter keeps working
                                    // on the same list object.
                                    adminList.clear();
                                    adminList.addAll(response.body().getSearchResult());
                                    // Filtering again shows the new rows under the name already typed.
                                    adminListAdapter.getFilter().filter(helpLineSearch.getText().toString());
                                } else {
                                    Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-2xx HTTP status is logged with its code and shown to the
                                // user only as a generic toast.
                                Log.e("HELP_LINE", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<MemberAdminDataModel> call, Throwable t) {
                            // Network or conversion failures land here; the dialog is dismissed
                            // first so the screen is not left blocked.
                            dialog.dismiss();
                            Log.d("HELP_LINE", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // getView() is still null during onCreateView, so anchor on the activity content
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClickItemEvent(String memberID, String memberName, String memberCategory) {
        // Only the member's name and category are shown; the member id is not used here.
        Toast.makeText(getActivity(), memberName + " (" + memberCategory + ")", Toast.LENGTH_SHORT).show();
    }
}
