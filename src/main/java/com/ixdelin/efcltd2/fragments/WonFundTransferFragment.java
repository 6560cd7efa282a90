/*
 * Lets the user move an amount out of their own fund after checking the typed password against the
 * one held in the session, with an optional one-time-code step in between. On view creation it
 * loads the balance and server flags into fields. When the confirmation popup is accepted,
 * isOTPEnable from that load decides whether the flow goes through transmitOTP and popupOTPUI or
 * straight to submitWonTransfer. tempOTP carries the code from transmitOTP to the OTP popup, and
 * myCountDownTimer is a field so both the popup and onDestroyView can stop it. Each network call
 * shows a non-cancelable progress dialog, returns early from its callback once the fragment is
 * detached, and reports results with toasts.
 */
package com.ixdelin.efcltd2.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.OTPMainModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.OwnFundInfo;
import com.ixdelin.efcltd2.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WonFundTransferFragment extends Fragment implements View.OnClickListener {


    private View mView;
    /**
     * Source of the base URL, user id, name, password and category for every request; created in
     * onCreateView, so it is null before then.
     */
    AppSessionManager appSessionManager;

    /**
     * These five views are filled by ButterKnife.bind in onCreateView and are null before that
     * call.
     */
    @BindView(R.id.et_WonFundTransfer_Amount)
    EditText editTextAmount;
    @BindView(R.id.et_WonFundTransfer_Password)
    EditText editTextPassword;
    @BindView(R.id.btn_WonFundTransfer_Submit)
    Button buttonSubmit;
    @BindView(R.id.ownFundTitle)
    TextView ownFundTitle;
    @BindView(R.id.ownFundBalance)
    TextView ownFundBalance;
    CheckInternetConnection checkInternetConnection;
    /**
     * Minimum balance from the server, set only by a successful getOwnFundInfo response; otherwise
     * it stays 0.
     */
    private int minimamBlnc = 0;
    /**
     * 1 means an OTP is required and 0 means submit directly; the starting value 2 matches
     * neither, so confirming before the fund info loads, or after it fails, only shows the retry
     * toast.
     */
    private int isOTPEnable = 2;
    /**
     * Code returned by the OTP request; 0 until one arrives, and each new request overwrites it.
     */
    private int tempOTP = 0;
    /**
     * Timer of the most recent OTP popup, held as a field so the confirm click and onDestroyView
     * can cancel it.
     */
    private CountDownTimer myCountDownTimer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        mView = inflater.inflate(R.layout.fragment_won_fund_transfer, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // Binding must come before setOnClickListener, because buttonSubmit is null until the
        // views are bound.
        ButterKnife.bind(this, mView);

        buttonSubmit.setOnClickListener(this);

        // Starts the fund-info request at once so isOTPEnable and the balance are ready before the
        // user confirms; the result arrives asynchronously after onCreateView returns.
        getOwnFundInfo();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The OTP popup's timer would otherwise finish an activity this fragment no longer has.
        if (myCountDownTimer != null) myCountDownTimer.cancel();
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_WonFundTransfer_Submit:

                // Both inputs are trimmed, so a password typed with surrounding spaces is compared
                // without them.
                String amount = editTextAmount.getText().toString().trim();
                String password = editTextPassword.getText().toString().trim();

                // The password is checked first, so a wrong password reports only that error even
                // when the amount is also blank; if the session has no "UserPass" entry, equals
                // gets null and the check fails.
                if (!password.equals(appSessionManager.getUserDetails().get("UserPass"))) {
                    editTextPassword.setError("Not matched!");
                    return;
                }

                // Only emptiness is checked here; the amount goes on as unparsed text to the
                // server.
                if (amount.length() <= 0) {
                    editTextAmount.setError("Blank!");
                    return;
                }

                showConfirmationPopup(amount);


                break;
        }

    }


    /******
     * Confirmation popup for Own Fund Transfer
     */
    private void showConfirmationPopup(final String wonAmo) {
        // Builds a custom-view dialog whose close icon and Confirm text both dismiss it; Confirm
        // first routes the amount according to isOTPEnable.
        final AlertDialog popupConfirmation = new AlertDialog.Builder(getActivity()).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_wontransfer_confirmation, null);
        final ImageView closeImage = (ImageView) view.findViewById(R.id.img_popup_WonTransfer_close);
        TextView confirm = (TextView) view.findViewById(R.id.txt_popup_WonTransfer_Confirm);

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupConfirmation.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each branch dismisses the popup after starting the next step, which shows its
                // own progress dialog.
                if (isOTPEnable == 1) {
                    transmitOTP(wonAmo);
                    popupConfirmation.dismiss();
                } else if (isOTPEnable == 0) {
                    submitWonTransfer(wonAmo);
                    popupConfirmation.dismiss();
                } else {

                    Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();

                    popupConfirmation.dismiss();
                }

            }
        });


        // Non-cancelable, so back presses and outside taps do nothing; the close icon and Confirm
        // are the only ways out.
        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(view);
        popupConfirmation.show();
    }


    private void transmitOTP(final String tAmount) {

        // Checked before any dialog is shown; offline, only a Snackbar appears, anchored on
        // getView(), which is set because this runs from a click after creation.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {


            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getOTPCode(appSessionManager.getUserDetails().get("userid"), "1").enqueue(new Callback<OTPMainModel>() {
                @Override
                public void onResponse(Call<OTPMainModel> call, Response<OTPMainModel> response) {
                    // Stops before any getActivity() or toast use once the fragment is no longer
                    // attached.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {

                        OTPMainModel mainModel = response.body();
                        // Error 0 means success: the code is stored for comparison before the OTP
                        // popup opens, while any other value shows the server's error report.
                        if (mainModel.getError() == 0) {

                            tempOTP = mainModel.getOTP();
                            Toast.makeText(getActivity(), " " + mainModel.getErrorReport(), Toast.LENGTH_SHORT).show();

                            popupOTPUI(tAmount);

                        } else {
                            Toast.makeText(getActivity(), "Error! " + mainModel.getErrorReport(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("WON_TRANSFER_OTP", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after both branches, so the progress dialog closes on
                    // server-reported errors and on HTTP errors alike.
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<OTPMainModel> call, Throwable t) {
                    if (!isAdded()) return;

                    mDialog.dismiss();
                    Log.d("WON_TRANSFER_OTP", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });


        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }


    }

    /**
     * Shows the code-entry popup with a 60-second countdown; a correct entry cancels the timer and
     * submits, and timing out closes the whole host activity.
     */
    private void popupOTPUI(final String tAmount) {

        final AlertDialog popupConfirmation = new AlertDialog.Builder(getActivity()).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_otp_confirm_layout, null);
        final TextView textViewTimer = view.findViewById(R.id.tv_popup_otp_timer);
        final EditText editTextCode = view.findViewById(R.id.et_popup_otp_code);
        TextView confirm = view.findViewById(R.id.txt_popup_OTP_Confirm);


        // 60 000 ms total, ticking every 1 000 ms; integer division shows whole seconds, so 42 750
        // ms left displays "42 Sec".
        myCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                textViewTimer.setText((millisUntilFinished / 1000) + " Sec");
            }

            public void onFinish() {
                // On timeout the whole screen is left, not just the popup, and the activity is
                // finished before the dialog is dismissed.
                getActivity().finish();
                popupConfirmation.dismiss();
            }
        };
        myCountDownTimer.start();


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String otpCode = editTextCode.getText().toString().trim();

                int enteredOTP;
                try {
                    // Blank or non-numeric input such as "12a" throws and gets the same mismatch
                    // error as a wrong code, so the popup stays open.
                    enteredOTP = Integer.parseInt(otpCode);
                } catch (NumberFormatException e) {
                    editTextCode.setError("OTP not matched!");
                    return;
                }

                // Compared with tempOTP from the latest request; the timer is cancelled before
                // dismissing so onFinish cannot fire later and finish the activity.
                if (enteredOTP == tempOTP) {
                    myCountDownTimer.cancel();
                    popupConfirmation.dismiss();
                    submitWonTransfer(tAmount);
                } else {
                    editTextCode.setError("OTP not matched!");
                }

            }
        });


        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(view);
        popupConfirmation.show();

    }


    /*****
     *API calling Of Won Transfer
     */
    private void submitWonTransfer(final String amount) {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {


            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Sends the session's name, password and category with the raw amount text; unlike the
            // other two calls, no user id is sent.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitWonTransfer(appSessionManager.getUserDetails().get("UserName")
                    , appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"), amount).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {

                        JsonObject jsonObject = response.body();
                        // Reads "error" and "error_report" straight from the JSON; on error 0 only
                        // the amount field is cleared, so the typed password stays for another
                        // transfer.
                        if (jsonObject.get("error").getAsInt() == 0) {


                            editTextAmount.setText("");

                            Toast.makeText(getActivity(),
                                    jsonObject.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();


                        } else {

                            Toast.makeText(getActivity(), "Error! " + jsonObject.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;

                    mDialog.dismiss();
                    Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });


        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }


    }


    /****
     * API calling of Own Fund and Minimum amount balance
     */
    private void getOwnFundInfo() {

        // Runs from onCreateView and fills isOTPEnable, the balance label and minimamBlnc from one
        // response.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {


            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getOwnFundInfo(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<OwnFundInfo>() {
                @Override
                public void onResponse(Call<OwnFundInfo> call, Response<OwnFundInfo> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {

                        OwnFundInfo mainModel = response.body();
                        if (mainModel.getError() == 0) {

                            // The server's otp value is taken unchanged; any value other than 0 or
                            // 1 leads to the retry toast on confirm.
                            isOTPEnable = mainModel.getOtp();
                            // Only the balance is displayed; the minimum is stored but not shown.
                            ownFundBalance.setText("Remaining balance: " + mainModel.getBalance());
                            minimamBlnc = mainModel.getMinimum();


                        } else {

                            // On a server error the fields keep their defaults, so a later confirm
                            // shows the retry toast.
                            Toast.makeText(getActivity(), "Error! " + mainModel.getErrorReport(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<OwnFundInfo> call, Throwable t) {
                    if (!isAdded()) return;

                    mDialog.dismiss();
                    Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });


        } else {
            // getView() is still null while onCreateView runs, so anchor on the activity content
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }


    }


}
