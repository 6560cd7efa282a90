/*
 * Lets the user pick a product from a list supplied by the server and submit it for migration
 * under the logged-in user's id. When the view is created, the fragment sets up its session helper
 * and starts loadMigrateProducts to fill the spinner. It also wires the button to submitMigration.
 * After a successful load, the spinner's list starts with a placeholder at index 0, so the button
 * only submits when position 1 or later is selected. Both requests run asynchronously through
 * Retrofit and show a progress dialog while pending. Each callback drops its result once the
 * fragment is no longer attached.
 */
package com.ixdelin.efcltd2.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.MigratePoductListModel;
import com.ixdelin.efcltd2.model.MigratePoductModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationFragments extends Fragment {
    private Button migrateBtn;
    private Spinner spnrMigrateProductList;
    /**
     * Spinner labels: the placeholder at index 0, then one product name per entry of productArr in
     * the same order, so label i belongs to productArr entry i-1.
     */
    private List<String> productList = new ArrayList<>();
    /**
     * Holds the product list from the last successful list response; it is replaced, not merged,
     * on each load.
     */
    private List<MigratePoductListModel> productArr;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_migration_fragments, container, false);

        // Supplies the user id sent with each migration request.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        migrateBtn = (Button) view.findViewById(R.id.migrateBtn);
        spnrMigrateProductList = (Spinner) view.findViewById(R.id.spnrMigrateProductList);

        // Starts the asynchronous load. The spinner has no items until the response arrives, so a
        // click before then finds no valid selection and sends nothing.
        loadMigrateProducts();

        migrateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the placeholder, and an empty spinner reports -1. Both fail this
                // check, so a request goes out only for a real product.
                if (spnrMigrateProductList.getSelectedItemPosition() > 0) {
                    submitMigration();
                }
            }
        });

        return view;
    }

    /**
     * Sends the selected product's label text, not an entry from productArr, together with the
     * user id. The server's report text is shown in a toast whichever way the flag comes back.
     */
    private void submitMigration() {
        Log.d("user", appSessionManager.getUserDetails().get("userid"));
        // Because cancelable(false) is set, the user cannot close the dialog; it stays up until
        // the callback dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        ApiUtils.getApiService("https://api.example/").submitMigration(appSessionManager.getUserDetails().get("userid"), spnrMigrateProductList.getSelectedItem().toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The callback can arrive after the fragment was removed. getContext() and the
                // spinner would then be unusable, so the result is dropped.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // The JSON body carries an integer "error" flag and a text "error_report"; a
                    // flag of 0 means the migration went through.
                    if (response.body().get("error").getAsInt() == 0) {
                        Toast.makeText(getContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        // Going back to the placeholder means a second click does nothing until a
                        // product is chosen again.
                        spnrMigrateProductList.setSelection(0);
                    } else {
                        Log.d("usertt",spnrMigrateProductList.getSelectedItem().toString());
                        Toast.makeText(getContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    // Non-2xx HTTP status; for example, a 500 reply shows "500! Error".
                    Toast.makeText(getContext(), response.code() + "! Error", Toast.LENGTH_SHORT).show();
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (!isAdded()) return;
                dialog.dismiss();
                // Covers network failures such as a timeout or no connectivity; the exception's
                // own message is shown.
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Fetches the product list and rebuilds the spinner from it; it runs once per view creation.
     */
    public void loadMigrateProducts() {
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        ApiUtils.getApiService("https://api.example/").getMigrateProductList().enqueue(new Callback<MigratePoductModel>() {
            @Override
            public void onResponse(Call<MigratePoductModel> call, Response<MigratePoductModel> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        productArr = new ArrayList<>();
                        // productList is a field that outlives the view. Clearing it stops labels
                        // from piling up when the view is recreated, and adding the placeholder
                        // first puts it at index 0.
                        productList.clear();
                        productList.add("Select Product");
                        productArr = response.body().getProducts();
                        if (productArr.size() > 0) {
                            // For example, products named A and B give the labels ["Select
                            // Product", "A", "B"].
                            for (int i = 0; i < productArr.size(); i++) {
                                productList.add(productArr.get(i).getProductName());
                            }
                        }

                        // A new adapter is set on each load, wrapping productList, and the
                        // spinner's selection returns to the first item, the placeholder.
                        spnrMigrateProductList.setAdapter(new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, productList));

                    } else {
                        // If the server flag is nonzero, its report is shown and the spinner is
                        // left as it was.
                        Toast.makeText(getContext(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    // An HTTP failure here is only logged; the user sees no toast and the spinner
                    // keeps its earlier items.
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }

            }

            @Override
            public void onFailure(Call<MigratePoductModel> call, Throwable t) {
                if (!isAdded()) return;
                dialog.dismiss();
                // A network failure is logged only; the spinner is left unchanged.
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
            }
        });
    }
}
