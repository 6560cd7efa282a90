/*
 * Shows the member's payment methods and saved accounts, and lets the member save an account for
 * one method. onCreateView wires the views and the submit button, then starts loadPaymentMethods.
 * That response rebuilds the shared methodNames and methodIds lists, the summary text and the
 * spinner adapter. onClick validates the form and maps the chosen spinner position to an id
 * through those lists before calling submitPayment. A successful submit clears the form and calls
 * loadPaymentMethods again. Both requests run asynchronously through Retrofit and report problems
 * by toast, log or snackbar.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment settings: lists the member's payment methods with the account set for each
 * (online_payment.php) and records an account for the chosen method (online_payment_submit.php).
 */
public class PaymentFragment extends Fragment implements View.OnClickListener {

    private View mView;
    private TextView textViewMethods;
    private Spinner spinnerMethod;
    private EditText editTextAccountName, editTextBank, editTextAccountNumber, editTextPassword;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    /**
     * Parallel to the spinner: index 0 is the prompt, paired with an empty id.
     */
    private List<String> methodNames = new ArrayList<>();
    /**
     * Holds the server id for the entry at the same index in methodNames; it is filled only in
     * loadPaymentMethods and read only in onClick.
     */
    private List<String> methodIds = new ArrayList<>();

    public PaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_payment, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        textViewMethods = mView.findViewById(R.id.txt_Payment_Methods);
        spinnerMethod = mView.findViewById(R.id.spnr_Payment_Method);
        editTextAccountName = mView.findViewById(R.id.et_Payment_AccountName);
        editTextBank = mView.findViewById(R.id.et_Payment_Bank);
        editTextAccountNumber = mView.findViewById(R.id.et_Payment_AccountNumber);
        editTextPassword = mView.findViewById(R.id.et_Payment_Password);
        Button buttonSubmit = mView.findViewById(R.id.btn_Payment_Submit);
        buttonSubmit.setOnClickListener(this);

        loadPaymentMethods();

        return mView;
    }

    /**
     * Fetches the user's payment methods with the baseURL and userid stored in the session. On
     * success it rebuilds both lists, the summary text and the spinner; when offline it only shows
     * a snackbar.
     */
    private void loadPaymentMethods() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getPaymentMethod(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                JsonObject body = response.body();
                                // The server signals success with error 0; any other value comes
                                // with a message in error_report, shown as a toast while the
                                // current lists stay unchanged.
                                if (body.get("error").getAsInt() == 0) {
                                    JsonArray payments = body.get("payments").getAsJsonArray();
                                    // Both lists are cleared before refilling, so a reload after a
                                    // submit replaces the entries instead of appending a second
                                    // copy. The prompt goes back in at index 0 to keep names and
                                    // ids aligned.
                                    methodNames.clear();
                                    methodIds.clear();
                                    methodNames.add("Select Method");
                                    methodIds.add("");
                                    StringBuilder accounts = new StringBuilder();
                                    // Example: payments [{method Bank, id 3, acc empty}, {method
                                    // Mobile, id 5, acc 0123}] give names [Select Method, Bank,
                                    // Mobile] and ids [empty, 3, 5]. The text becomes 'Bank: not
                                    // set' then 'Mobile: 0123' on two lines.
                                    for (int i = 0; i < payments.size(); i++) {
                                        JsonObject payment = payments.get(i).getAsJsonObject();
                                        methodNames.add(payment.get("method").getAsString());
                                        methodIds.add(payment.get("id").getAsString());
                                        String acc = payment.get("acc").getAsString();
                                        accounts.append(payment.get("method").getAsString()).append(": ")
                                                .append(acc.isEmpty() ? "not set" : acc).append("\n");
                                    }
                                    // trim drops the newline left after the last entry; with no
                                    // payments the text becomes empty.
                                    textViewMethods.setText(accounts.toString().trim());
                                    // A new adapter is built on every load from methodNames, so
                                    // the spinner lists the prompt first each time.
                                    spinnerMethod.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, methodNames));
                                } else {
                                    Toast.makeText(getActivity(), "Error! " + body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("PAYMENT_METHOD", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("PAYMENT_METHOD", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // getView() is still null while onCreateView runs
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_Payment_Submit) {
            // Position 0 is the prompt, and a spinner with no adapter or no items reports -1, so
            // both cases stop here before methodIds is indexed.
            if (spinnerMethod.getSelectedItemPosition() <= 0) {
                Toast.makeText(getActivity(), "Select a payment method!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only account number and password are required; account name and bank are trimmed and
            // sent even when empty.
            String accountNumber = editTextAccountNumber.getText().toString().trim();
            if (accountNumber.length() <= 0) {
                editTextAccountNumber.setError("Blank!");
                return;
            }
            String password = editTextPassword.getText().toString().trim();
            if (password.length() <= 0) {
                editTextPassword.setError("Blank!");
                return;
            }
            // The selected position indexes methodIds directly because the two lists are built in
            // step; e.g. position 2 in the example above sends id 5.
            submitPayment(methodIds.get(spinnerMethod.getSelectedItemPosition()),
                    editTextAccountName.getText().toString().trim(),
                    editTextBank.getText().toString().trim(), accountNumber, password);
        }
    }

    /**
     * Sends the chosen method id and the account details together with the session's UserName and
     * UserCategory and the typed password, with a progress dialog covering the call.
     */
    private void submitPayment(String id, String accountName, String bank, String accountNumber, String password) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The user cannot cancel the dialog, so every response and failure path dismisses it.
            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitOnlinePayment(appSessionManager.getUserDetails().get("UserName"), password,
                            appSessionManager.getUserDetails().get("UserCategory"), id, accountName, bank, accountNumber)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                JsonObject body = response.body();
                                // On success the form is emptied and the methods are reloaded so
                                // the summary shows the saved account; the server's error_report
                                // text serves as the confirmation message.
                                if (body.get("error").getAsInt() == 0) {
                                    editTextAccountName.setText("");
                                    editTextBank.setText("");
                                    editTextAccountNumber.setText("");
                                    editTextPassword.setText("");
                                    Toast.makeText(getActivity(), body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                    loadPaymentMethods();
                                } else {
                                    Toast.makeText(getActivity(), "Error! " + body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("PAYMENT_SUBMIT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Dismissal comes after all branches, so the dialog closes whether the
                            // server accepted the data or not.
                            mDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            mDialog.dismiss();
                            Log.d("PAYMENT_SUBMIT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // getView() is usable here because a submit can only come from a click on the already
            // created view.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
