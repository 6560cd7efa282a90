/*
 * Shows the logged-in user's company profile. The views are looked up once when the view is built.
 * Each time the fragment resumes, it fetches the profile from the server and fills in the name,
 * address, image and a list of profile rows. A non-cancelable progress dialog covers the screen
 * while the request runs, and the callbacks close it. The edit icon opens ProfileEditActivity;
 * because the fetch runs in onResume, coming back from that screen reloads the data.
 */
package com.ixdelin.efcltd2.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.ProfileEditActivity;
import com.ixdelin.efcltd2.adapter.ProfileInfoAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.ProfileListModel;
import com.ixdelin.efcltd2.model.ProfileModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    private ImageView profileImg, editProfile;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private TextView companyName, companyDetails;
    private RecyclerView profileRecycler;
    /**
     * Replaced by the server's list on each successful load; the adapter is then built around the
     * new list rather than updated in place.
     */
    private List<ProfileListModel> profileList = new ArrayList<>();
    ProfileInfoAdapter profileInfoAdapter;
    public ProfileFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this,view);
        //init appSessionManager
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        profileImg = (ImageView)view.findViewById(R.id.profileImg);
        profileRecycler = (RecyclerView)view.findViewById(R.id.profileRecycler);
        editProfile = (ImageView)view.findViewById(R.id.editProfile);
        companyName = (TextView)view.findViewById(R.id.companyName);
        companyDetails = (TextView)view.findViewById(R.id.companyDetails);

        // Opens the edit screen with no extras and no result request; any changes appear through
        // the reload in onResume.
        editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ProfileEditActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Runs on first show and again on every return to this fragment, so the profile is fetched
        // each time rather than kept from an earlier load.
        super.onResume();
        loadProfileInfo();
    }

    /**
     * Does nothing when the session reports no login, so no dialog appears and no request is made;
     * the user id sent comes from the stored session details under "userid".
     */
    private void loadProfileInfo(){
        if (appSessionManager.isLoggedIn()) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The request goes to a fixed host, not the session's "baseURL" used by the other
            // fragments; Retrofit runs it in the background and delivers the callbacks on the main
            // thread.
            ApiUtils.getApiService("https://profile.example/")
                    .getProfileInfo(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    // The screen may be gone by the time the answer arrives.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // An error value of 0 means the profile fields are filled; any other value
                        // shows the server's error report as a toast.
                        if (response.body().getError() == 0) {
                            companyName.setText(response.body().getCompanyName());
                            companyDetails.setText(response.body().getCompanyAddress());
                            // The server sends a relative image path, which is appended to the
                            // host prefix; for example "logo.png" becomes the host address
                            // followed by "logo.png".
                            String image = "http://profile.example/"+response.body().getImage();
                            // Glide shows the app logo while the image loads and the default user
                            // icon if the load fails, scaled to fit inside the view.
                            Glide.with(getActivity())
                                    .load(image)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.ic_user_male)
                                            .placeholder(R.drawable.bridge_app_main_logo)
                                            .fitCenter())
                                    .into(profileImg);
                            profileList = response.body().getProfiles();
                            // A fresh adapter and layout manager are set on each successful load,
                            // so the recycler shows only the latest list.
                            profileInfoAdapter = new ProfileInfoAdapter(getContext(), profileList);
                            RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
                            profileRecycler.setLayoutManager(manager);
                            profileRecycler.setAdapter(profileInfoAdapter);
                        }
                        else {
                            Toast.makeText(getContext(), ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                        Log.e("SERVICE ", "Token send successfull");
                    } else {
                        Log.e("FCM_SERVICE", response.code() + ". token send fail");
                        // an unsuccessful response usually carries no parsed body
                        Toast.makeText(getContext(), response.body() != null ? ""+response.body().getErrorReport() : "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both the success branch and the HTTP-error branch, so the
                    // dialog closes whichever way the reply went.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    // A network or parsing failure closes the dialog and shows a generic message;
                    // the throwable itself is not logged.
                    if (!isAdded()) return;
                    materialDialog.dismiss();
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.e("FCM_SERVICE ", "token send fail");
                }
            });
        }
    }
}
