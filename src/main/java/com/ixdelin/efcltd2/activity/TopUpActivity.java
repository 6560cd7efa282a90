/*
 * Validates and submits a mobile recharge in three network steps that run in a fixed order.
 * onCreate calls loadTopupInfo, whose response fills the wallet, maximum, minimum and permission
 * fields. topUpSend checks the form against those fields and passes a valid request to
 * getTopupRate, whose rate and commission give the payable total that popupForTopup shows. Only
 * that dialog's confirm button calls submitTopup, which sends the request when permission is 0.
 * Until the first response arrives the limits are 0 and the wallet is null, so any send fails
 * validation; the operator field is shared between the spinner listener and both later requests.
 */
package com.ixdelin.efcltd2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Remote.APIService;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.PaymentMethodAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.PaymentMethod;
import com.ixdelin.efcltd2.model.TopupRateModel;
import com.ixdelin.efcltd2.model.TopupUserInfo;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Recharges a mobile number of the chosen country (flexiload) from the member's wallet: permission,
 * limits and wallet come from load_permission.php, the payable amount from load_rate.php, and the
 * confirmed request goes to load_request.php with category "1" (recharge).
 */
public class TopUpActivity extends AppCompatActivity {

    EditText numberEt, amountEt, passwordEt;
    Spinner operatorSpinner, typeSpinner;
    /**
     * Built only for Bangladesh; the spinner listener indexes into it by position, so its order
     * must match the adapter's rows.
     */
    ArrayList<PaymentMethod> operators;
    private TextView totalBalance;
    /**
     * Read from the permission response; submitTopup sends only when it is 0.
     */
    private int permission;
    /**
     * Operator id sent with both the rate and the recharge requests; it stays empty for other
     * countries and for the placeholder row.
     */
    private String operator = "";

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private String country, countryCode;
    /**
     * Limits from the permission response; both are 0 until it succeeds, so before that any amount
     * above 0 is rejected as "Max amount 0".
     */
    private int maxAmount, minAmount;
    /**
     * Wallet balance, null until a successful permission response; topUpSend treats null as not
     * enough balance.
     */
    private Double totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        country = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");
        // MainActivity's code 27 starts this screen without a country: Bangladesh is meant then.
        if (countryCode == null) {
            country = "Bangladesh";
            countryCode = "BD";
        }

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.topUpToolbar);
        setSupportActionBar(toolbar);
        // The title uses the country from the intent, or Bangladesh when none was given.
        getSupportActionBar().setTitle(country + " Mobile Recharge");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        numberEt = findViewById(R.id.topup_number);
        amountEt = findViewById(R.id.topup_amount);
        passwordEt = findViewById(R.id.topup_password);
        typeSpinner = findViewById(R.id.topup_type_spinner);
        operatorSpinner = findViewById(R.id.topup_operator_spinner);
        totalBalance = findViewById(R.id.totalBalanceTopup);

        // Operators are listed for Bangladesh only (the ids of MobilePakageFragment); elsewhere the
        // operator is sent empty, as OtherCountryBankActivity does.
        if (countryCode.equals("BD")) {
            operators = new ArrayList<>();
            // Position 0 is a placeholder with an empty id; topUpSend rejects it while the spinner
            // is visible.
            operators.add(new PaymentMethod("Select Operator", R.drawable.ic_topup, ""));
            operators.add(new PaymentMethod("Grameenphone", R.drawable.grameenphone, "1"));
            operators.add(new PaymentMethod("Robi", R.drawable.robi, "2"));
            operators.add(new PaymentMethod("Banglalink", R.drawable.banglalink, "3"));
            operators.add(new PaymentMethod("Airtel", R.drawable.airtel, "4"));
            operators.add(new PaymentMethod("Teletalk", R.drawable.teletalk, "5"));
            operatorSpinner.setAdapter(new PaymentMethodAdapter(this, operators));
            operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Copies the chosen row's id, e.g. position 2 gives "2"; selecting the
                    // placeholder resets it to empty.
                    operator = operators.get(position).getOperator();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // Hiding the spinner also turns off the operator check in topUpSend, which tests the
            // spinner's visibility.
            operatorSpinner.setVisibility(View.GONE);
        }
        // Runs after every view is bound, because its callback writes the balance into
        // totalBalance.
        loadTopupInfo();
    }

    private void loadTopupInfo() {
        // The non-cancelable progress dialog blocks input until the callback dismisses it, on
        // success and on failure alike.
        final MaterialDialog dialogx = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        APIService apiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        apiService.getTopupInfo(appSessionManager.getUserDetails().get("userid"), "1").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // These four fields are the only inputs later validation uses; on an error
                        // body they keep their earlier values.
                        totalAmount = response.body().getWallet();
                        totalBalance.setText("(Your current balance: " + response.body().getWallet() + ")");
                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();
                        permission = response.body().getPermission();
                    } else {
                        Toast.makeText(TopUpActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("TOPUP", "Error :" + response.code());
                }
                dialogx.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                dialogx.dismiss();
                Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("TOPUP", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Runs on each tap with the clicked view. The amount is parsed first so the limit checks can
     * compare numbers; the checks then run in order and only the first failing one shows its
     * error. For example, with limits 10 to 1000 and a balance of 500, entering 700 passes the
     * maximum and minimum checks but stops at the balance toast.
     */
    public void topUpSend(View view) {
        int amount = 0;
        if (!TextUtils.isEmpty(amountEt.getText().toString())) {
            try {
                amount = Integer.parseInt(amountEt.getText().toString());
            } catch (NumberFormatException e) {
                // more digits than an int holds
                amountEt.setError("Max amount " + maxAmount);
                return;
            }
        }
        String number = numberEt.getText().toString();
        String password = passwordEt.getText().toString();

        if (TextUtils.isEmpty(number)) {
            numberEt.setError("Enter the mobile number!");
        } else if (TextUtils.isEmpty(amountEt.getText().toString())) {
            amountEt.setError("Enter your amount!");
        } else if (TextUtils.isEmpty(password)) {
            passwordEt.setError("Enter your password!");
        } else if (amount > maxAmount) {
            amountEt.setError("Max amount " + maxAmount);
        } else if (amount < minAmount) {
            amountEt.setError("Min amount " + minAmount);
        } else if (totalAmount == null || amount > totalAmount) {
            Toast.makeText(this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
        } else if (operatorSpinner.getVisibility() == View.VISIBLE && operatorSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select an operator!", Toast.LENGTH_SHORT).show();
        } else {
            getTopupRate(amount, number, password);
        }
    }

    /**
     * Fetches the rate for this country, operator and amount, and on success opens the
     * confirmation; number and password are only passed through to it.
     */
    private void getTopupRate(final int amount, final String number, final String password) {
        // The request is made only when a connection is reported.
        if (checkInternetConnection.isInternetAvailable(this)) {
            final MaterialDialog dialogx = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService apiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            apiService.getLoadRate(appSessionManager.getUserDetails().get("userid"), countryCode, operator, String.valueOf(amount))
                    .enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            double charge = response.body().getCommission();
                            double rate = Double.parseDouble(response.body().getRate());
                            // The amount is divided by the rate, then the flat commission is
                            // added: amount 100, rate "1.25" and commission 2 give 100 / 1.25 + 2
                            // = 82.0.
                            double payable = amount / rate + charge;
                            popupForTopup(payable, charge, number, password, amount);
                        } else {
                            Toast.makeText(TopUpActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("TOPUP", "Error :" + response.code());
                        Toast.makeText(TopUpActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialogx.dismiss();
                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    dialogx.dismiss();
                    Log.d("flaxiload", "onFailure: " + t.getMessage());
                    Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows the payable total and charge for confirmation. Nothing is sent unless confirm is
     * tapped; the cancel button or the back key only closes the dialog.
     */
    private void popupForTopup(double total, double charge, final String number, final String password, final int amount) {
        final AlertDialog popupTopup = new AlertDialog.Builder(this).create();
        final View popupView = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);

        TextView rateTxt = popupView.findViewById(R.id.rateTxt);
        Button cancelTopup = popupView.findViewById(R.id.cancelTopup);
        Button confirmTopup = popupView.findViewById(R.id.cofirmTopup);

        // The doubles print in Java's default form, so a total of 82 shows as "82.0".
        rateTxt.setText(total + " ৳" + " will deduct from your account with " + charge + " ৳" + " charge!");
        confirmTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the entered integer amount, not the payable total shown in the dialog.
                submitTopup(number, password, String.valueOf(amount));
                popupTopup.dismiss();
            }
        });
        cancelTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupTopup.dismiss();
            }
        });
        popupTopup.setCancelable(true);
        popupTopup.setView(popupView);
        popupTopup.show();
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Checks permission again at send time, because its value comes only from the first response.
     */
    private void submitTopup(String number, String password, String amount) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            if (permission == 0) {
                final MaterialDialog dialogx = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                APIService apiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
                // type: "1" prepaid, "2" postpaid (the spinner's position + 1)
                apiService.submitFlaxiload(
                        appSessionManager.getUserDetails().get("userid"),
                        password,
                        number,
                        amount,
                        String.valueOf(typeSpinner.getSelectedItemPosition() + 1),
                        operator,
                        "1",
                        countryCode
                ).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // An error of 0 marks success; the server's error_report text is shown
                            // in both cases.
                            if (response.body().get("error").getAsInt() == 0) {
                                Toast.makeText(TopUpActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                // back to a fresh MobileTopupActivity, whose report lists the recharge
                                Intent intent = new Intent(TopUpActivity.this, MobileTopupActivity.class);
                                // If MobileTopupActivity is already in the task, CLEAR_TOP closes
                                // the screens above it, and finish() removes this one in any case.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(TopUpActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("TOPUP", "Error :" + response.code());
                            Toast.makeText(TopUpActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        dialogx.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialogx.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The toolbar's up arrow acts as back and leaves without sending anything.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
