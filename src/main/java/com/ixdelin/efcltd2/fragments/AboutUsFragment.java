/*
 * Shows app and company details: the installed version name, a company logo, name, description and
 * a vertical list of products. Views are bound through ButterKnife first, then the version is read
 * from the package manager, then one request is sent with the user category stored in the session.
 * The callback fills the text views, loads the logo with Glide and hands the product list to
 * initializedField, which wires the RecyclerView. A progress dialog blocks the screen while the
 * request is in flight, and without a connection only a snackbar appears.
 */
package com.ixdelin.efcltd2.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.AboutUsModel;
import com.ixdelin.efcltd2.Networks.Model.AboutUsProductListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.AboutUsProductsAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class AboutUsFragment extends Fragment {
    /**
     * Filled by the generated AboutUsFragment_ViewBinding when ButterKnife.bind runs; these fields
     * are null before that and again after unbinding.
     */
    @BindView(R.id.txt_AboutUS_VersionName)
    TextView textViewVersionName;
    @BindView(R.id.img_AboutUS_ArtificialLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_AboutUS_CompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_AboutUS_CompanyDescription)
    TextView textViewCompanyDescription;
    @BindView(R.id.productList_recyclerview)
    RecyclerView recyclerView;

     AppSessionManager appSessionManager;
     CheckInternetConnection checkInternetConnection;
    private View mView;
    /**
     * Recreated on each successful load, wrapping the plModel list built from that response.
     */
    private AboutUsProductsAdapter plAdapter;
    /**
     * Replaced with a new list on each successful response, so products do not pile up across
     * loads.
     */
    private List<AboutUsProductListModel> plModel;

    public AboutUsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Binding has to come before the version name is set, since the text view fields are null
        // until then.
        ButterKnife.bind(this,mView);
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = null;
        try {
            // Flag 0 asks for no extra package data; only versionName is read from the result.
            info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            textViewVersionName.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Created after the views are bound and before the download, which reads the session's
        // UserCategory.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        downLoadAboutUsData();
        return mView;
    }

    void downLoadAboutUsData() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The user category from the saved session is the only value sent with this request.
            Call<AboutUsModel> call = ApiUtils.getAboutUsService().aboutUs(appSessionManager.getUserDetails().get("UserCategory"));
            call.enqueue(new Callback<AboutUsModel>() {
                @Override
                public void onResponse(Call<AboutUsModel> call, Response<AboutUsModel> response) {
                    // The screen may be gone by the time the answer arrives.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // An error value of 0 is the success case; any other value, like a non-2xx
                        // status, ends in the same generic toast.
                        if (response.body().getError() == 0) {
                            plModel = new ArrayList<>();
                            plModel.addAll(response.body().getProducts());
                            // The same bundled drawable is used as placeholder and as error image,
                            // so a failed logo load falls back to it.
                            Glide.with(getActivity()).load(response.body().getLogo())
                                    .apply(new RequestOptions()
                                            .error(R.drawable.artificial_soft_logo)
                                            .placeholder(R.drawable.artificial_soft_logo))
                                    .into(imageViewCompanyLogo);
                            textViewCompanyName.setText(response.body().getCompanyName());
                            textViewCompanyDescription.setText(response.body().getAboutUs());

                            // Runs only after plModel has been filled, because the adapter is
                            // built around that list.
                            initializedField();
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                    // Closed after either branch; onFailure dismisses on its own path.
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<AboutUsModel> call, Throwable t) {
                    if (!isAdded()) return;
                    mDialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.d("ABOUTUS", "onFailure: " + t.getMessage());
                }
            });
        } else {
            // getView() is still null while onCreateView runs, so anchor on the activity content
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a fresh adapter over plModel with a vertical linear layout and divider lines; it is
     * called only from the success path of the download.
     */
    void initializedField() {
        plAdapter = new AboutUsProductsAdapter(plModel, getActivity());
        LinearLayoutManager clLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(clLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(plAdapter);

    }


}
