/*
 * Shows the company's about text rendered from HTML. When the view is created, it builds the
 * connectivity checker and the session store, binds the text view and starts one request against
 * the base URL saved in the session. A progress dialog the user cannot cancel covers the screen
 * until the callback closes it. On success with an error code of 0, the about_us string is parsed
 * as HTML into the text view; other outcomes show a toast or nothing. Without a connection, only a
 * snackbar is shown and no request is made.
 */
package com.ixdelin.efcltd2.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutCompanyFragment extends Fragment {

    /**
     * Raw HTML of the last about_us value received, kept after it has been rendered into
     * aboutCompany.
     */
    private String companyText;
    private TextView aboutCompany;
    CheckInternetConnection internetConnection;
    AppSessionManager appSessionManager;


    public AboutCompanyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_company, container, false);

        // Both helpers must exist before companyBasicInfo runs, because it reads them straight
        // away.
        internetConnection=new CheckInternetConnection();
        appSessionManager=new AppSessionManager(getActivity());

        //__initialized widgets
        aboutCompany = view.findViewById(R.id.aboutCompany);

        //calling network service
        companyBasicInfo();




        return view;
    }

    void companyBasicInfo(){
        if (internetConnection.isInternetAvailable(getActivity())){
            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The base URL is read from the saved user details on each call, so the request goes
            // to whichever server the session currently holds.
            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getConpanyInfo();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        JsonObject companyResponse = response.body();
                        // Only an error value of 0 renders text; any other value leaves the view
                        // as it was and shows a toast instead.
                        if (companyResponse.get("error").getAsInt() == 0) {
                            companyText=companyResponse.get("about_us").getAsString();

                            // From API 24 the two-argument form is used with compact mode, which
                            // separates block elements with single line breaks; older devices only
                            // have the one-argument form.
                            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                            {
                                aboutCompany.setText(Html.fromHtml(companyText, Html.FROM_HTML_MODE_COMPACT));
                            }
                            else {
                                aboutCompany.setText(Html.fromHtml(companyText));
                            }
                        }
                        else {
                            Log.e("HOME", "Wrong Login Information");
                            Toast.makeText(getActivity(),"Wrong Login Information!",Toast.LENGTH_SHORT).show();
                        }
                        mDialog.dismiss();
                    } else{
                        // A non-2xx reply only closes the dialog, with no message to the user.
                        mDialog.dismiss();

                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // The dialog was built as not cancelable, so each outcome has to dismiss it,
                    // here or in onResponse.
                    mDialog.dismiss();
                    Toast.makeText(getActivity(),"Something went wrong!",Toast.LENGTH_SHORT).show();

                    Log.d("HOME", "onFailure: " + t.getMessage());
                }
            });
        }
        else {
            // getView() is still null while onCreateView runs, so anchor on the activity content
            Snackbar.make(getActivity().findViewById(android.R.id.content),"(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }




}
