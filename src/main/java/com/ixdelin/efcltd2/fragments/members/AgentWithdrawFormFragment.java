/*
 * Lets a member withdraw income balance, either directly or through an agent chosen in
 * AgentSearchActivity. When the view is created, getWithdrawInfo fetches the balance, minimum,
 * withdraw charge and payment methods, stores the charge and fills three parallel lists behind the
 * method spinner. Tapping the agent text starts the search for a result, and onActivityResult
 * stores the returned agent id. Submit checks the method, amount and password, then submitWithdraw
 * picks one of two endpoints depending on whether an agent id is set. A successful answer clears
 * the amount and password and reloads the info.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.app.Activity;
import android.content.Intent;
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
import com.ixdelin.efcltd2.activity.AgentSearchActivity;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Income balance withdraw (FRGID "03") and agent withdraw ("07"): withdraw_info.php gives the
 * balance, the charge and the payment methods; the request goes to withdraw.php, or, when an agent
 * was picked through AgentSearchActivity, to agent_withdraw.php.
 */
public class AgentWithdrawFormFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to recognise the agent search result.
     */
    private static final int PICK_AGENT = 2021;

    private View mView;
    private TextView textViewInfo, textViewAgent;
    private Spinner spinnerMethod;
    private EditText editTextAmount, editTextPassword;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    /**
     * Parallel to the spinner: index 0 is the prompt, paired with an empty id and charge.
     */
    private List<String> methodNames = new ArrayList<>();
    private List<String> methodIds = new ArrayList<>();
    private List<String> methodCharges = new ArrayList<>();
    /**
     * Withdraw charge percent from the info call, sent with every withdraw request. It stays "0"
     * until an info call succeeds.
     */
    private String withdrawCharge = "0";
    /**
     * Empty until an agent is picked; an empty agent sends the request to withdraw.php.
     */
    private String agentID = "";

    public AgentWithdrawFormFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The session manager and connection checker are created before getWithdrawInfo, which
        // uses both.
        mView = inflater.inflate(R.layout.fragment_agent_withdraw_form, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        textViewInfo = mView.findViewById(R.id.txt_Withdraw_Info);
        textViewAgent = mView.findViewById(R.id.txt_Withdraw_Agent);
        spinnerMethod = mView.findViewById(R.id.spnr_Withdraw_Method);
        editTextAmount = mView.findViewById(R.id.et_Withdraw_Amount);
        editTextPassword = mView.findViewById(R.id.et_Withdraw_Password);
        Button buttonSubmit = mView.findViewById(R.id.btn_Withdraw_Submit);
        buttonSubmit.setOnClickListener(this);
        // Both clickable views route to this fragment's onClick, which tells them apart by view
        // id.
        textViewAgent.setOnClickListener(this);

        getWithdrawInfo();

        return mView;
    }

    /**
     * Fills the info text and the method spinner. It runs once when the view is created and again
     * after each successful withdraw, so the new balance is shown.
     */
    private void getWithdrawInfo() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawInfo(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                JsonObject body = response.body();
                                if (body.get("error").getAsInt() == 0) {
                                    // Stored for submitWithdraw and also shown in the info text as
                                    // a percent.
                                    withdrawCharge = body.get("withdraw_charge").getAsString();
                                    textViewInfo.setText("Income balance: " + body.get("balance").getAsString()
                                            + "\nMinimum withdraw: " + body.get("minimum").getAsString()
                                            + "\nWithdraw charge: " + withdrawCharge + "%");
                                    JsonArray payments = body.get("payments").getAsJsonArray();
                                    // Clearing all three lists together keeps them aligned with
                                    // each other and with the spinner when the info is reloaded,
                                    // instead of appending to the old entries.
                                    methodNames.clear();
                                    methodIds.clear();
                                    methodCharges.clear();
                                    methodNames.add("Select Method");
                                    methodIds.add("");
                                    methodCharges.add("");
                                    for (int i = 0; i < payments.size(); i++) {
                                        JsonObject payment = payments.get(i).getAsJsonObject();
                                        // Example: a row with method "X" and charge "2" is shown
                                        // as "X (charge 2%)". methodIds receives its id and
                                        // methodCharges receives "2", both at the same index.
                                        methodNames.add(payment.get("method").getAsString() + " (charge " + payment.get("charge").getAsString() + "%)");
                                        methodIds.add(payment.get("id").getAsString());
                                        methodCharges.add(payment.get("charge").getAsString());
                                    }
                                    // A new adapter returns the selection to the prompt, so after
                                    // a reload the user must choose the method again.
                                    spinnerMethod.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, methodNames));
                                } else {
                                    // On an error answer the lists and spinner keep their earlier
                                    // contents, because clearing only happens in the success
                                    // branch.
                                    Toast.makeText(getActivity(), "Error! " + body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("WITHDRAW_INFO", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("WITHDRAW_INFO", "onFailure: " + t.getMessage());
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
        switch (view.getId()) {
            case R.id.txt_Withdraw_Agent:
                startActivityForResult(new Intent(getActivity(), AgentSearchActivity.class), PICK_AGENT);
                break;
            case R.id.btn_Withdraw_Submit:
                // Position 0 is the prompt and -1 means nothing is selected. Both are rejected.
                if (spinnerMethod.getSelectedItemPosition() <= 0) {
                    Toast.makeText(getActivity(), "Select a payment method!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only emptiness is checked here. The amount is sent as the trimmed text the user
                // typed.
                String amount = editTextAmount.getText().toString().trim();
                if (amount.length() <= 0) {
                    editTextAmount.setError("Blank!");
                    return;
                }
                String password = editTextPassword.getText().toString().trim();
                if (password.length() <= 0) {
                    editTextPassword.setError("Blank!");
                    return;
                }
                // The same spinner position indexes both parallel lists. For example, position 1
                // sends the first payment row's id and charge.
                submitWithdraw(methodIds.get(spinnerMethod.getSelectedItemPosition()),
                        methodCharges.get(spinnerMethod.getSelectedItemPosition()), amount, password);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or a result without data, leaves the previous agent in place if
        // there was one.
        if (requestCode == PICK_AGENT && resultCode == Activity.RESULT_OK && data != null) {
            // Nothing in this class resets agentID, so later submits keep using the agent endpoint
            // with the last agent chosen.
            agentID = data.getStringExtra("agentID");
            textViewAgent.setText("Agent: " + data.getStringExtra("agentName") + ", " + data.getStringExtra("agentPlace"));
        }
    }

    private void submitWithdraw(String paymentID, String paymentCharge, String amount, String password) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The withdraw request sends UserName and UserCategory from the session, where the
            // info call sent userid.
            String userName = appSessionManager.getUserDetails().get("UserName");
            String category = appSessionManager.getUserDetails().get("UserCategory");
            Call<JsonObject> call;
            // The null check also covers a result intent with no agentID extra, because
            // getStringExtra returns null in that case.
            if (agentID == null || agentID.isEmpty()) {
                call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                        .submitWithdraw(userName, password, category, paymentID, withdrawCharge, amount, paymentCharge);
            } else {
                // Sends the same fields as the direct withdraw, plus the agent's id.
                call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                        .submitAgentWithdraw(userName, password, category, paymentID, withdrawCharge, amount, paymentCharge, agentID);
            }
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        JsonObject body = response.body();
                        if (body.get("error").getAsInt() == 0) {
                            editTextAmount.setText("");
                            editTextPassword.setText("");
                            Toast.makeText(getActivity(), body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            // Reloading refreshes the balance and rebuilds the method list, which
                            // also returns the spinner to its prompt.
                            getWithdrawInfo();
                        } else {
                            Toast.makeText(getActivity(), "Error! " + body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WITHDRAW_SUBMIT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The progress dialog closes once the response has been handled, whichever
                    // branch ran.
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    mDialog.dismiss();
                    Log.d("WITHDRAW_SUBMIT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Runs on a tap, after onCreateView has returned, so getView() is available here.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
