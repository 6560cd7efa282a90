/*
 * Sends money to a mobile-banking account for the country passed in the intent, in three network
 * steps. On open, loadTopupInfo fetches the user's wallet balance, amount limits and permission
 * into fields. bdMobileBankSend, which takes a View so it can serve as a click handler, checks the
 * form against those fields and then asks the server for a rate and commission. popupForTopup
 * shows the payable total, and confirming calls submitTopup, which posts the transfer only when
 * permission is 0. The spinner selection sets operator, which goes into both the rate request and
 * the submission.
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

public class BdMobileBankingActivity extends AppCompatActivity {

    EditText receiverName, accountNumber, amountEt, passwordBd;
    Button buttonSend;
    Spinner spinner;
    PaymentMethodAdapter paymentMethodAdapter;
    ArrayList<PaymentMethod> paymentMethods;
    private TextView totalBalance;
    /**
     * Set from the topup info reply; submitTopup proceeds only when it equals 0.
     */
    private int permission;
    /**
     * Operator code sent to the server; overwritten with the chosen item's code whenever a spinner
     * item is selected.
     */
    private String operator = "6";

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private String country, countryCode;
    /**
     * Both stay 0 until the topup info reply arrives, so before that any positive amount fails the
     * maximum check.
     */
    private int maxAmount, minAmount;
    /**
     * Boxed so that null can mean the wallet has not been loaded; bdMobileBankSend treats null as
     * not enough balance.
     */
    private Double totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_mobile_banking);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        // country is used only in the toolbar title, while countryCode is sent with both the rate
        // request and the transfer.
        country = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(country + " Mobile Banking");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Order matters: views must be found before the spinner is wired and before the reply
        // writes totalBalance, and the list must exist before the adapter is built.
        findViewDeclare();
        initList();
        customSpinner();
        loadTopupInfo();
    }

    private void findViewDeclare() {
        receiverName = findViewById(R.id.receiver_name_another);
        accountNumber = findViewById(R.id.account_name_another);
        amountEt = findViewById(R.id.amount_another);
        buttonSend = findViewById(R.id.send_another);
        spinner = findViewById(R.id.payment_method_spinner);
        totalBalance = findViewById(R.id.totalBalanceBd);
        passwordBd = findViewById(R.id.passwordBd);
    }
    /**
     * The first entry is a placeholder with an empty operator code; bdMobileBankSend rejects a
     * send while position 0 is selected.
     */
    private void initList() {
        paymentMethods = new ArrayList<>();
        paymentMethods.add(new PaymentMethod("Select Method",R.drawable.ic_bank, ""));
        paymentMethods.add(new PaymentMethod("bKash",R.drawable.bkash, "6"));
        paymentMethods.add(new PaymentMethod("Rocket",R.drawable.rocket, "7"));
        paymentMethods.add(new PaymentMethod("Nogod",R.drawable.nogod, "8"));
        paymentMethods.add(new PaymentMethod("Ucash",R.drawable.ucash, "83"));
        paymentMethods.add(new PaymentMethod("SureCash",R.drawable.ic_surecash, "79"));
    }

    private void customSpinner() {
        paymentMethodAdapter = new PaymentMethodAdapter(this, paymentMethods);
        spinner.setAdapter(paymentMethodAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds PaymentMethod items, so the cast is valid for every position.
                PaymentMethod clickedItem = (PaymentMethod) parent.getItemAtPosition(position);
                operator = clickedItem.getOperator();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows a blocking dialog until the reply, then stores balance, limits and permission for
     * later checks.
     */
    private void loadTopupInfo() {
        final MaterialDialog dialogx = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        APIService apiService = ApiUtils.getApiService("https://app.example/");
        Log.d("useraid", (appSessionManager.getUserDetails().get("userid")));
        Call<TopupUserInfo> call = apiService.getTopupInfo2(
                (appSessionManager.getUserDetails().get("userid")),
                "3"
        );
        call.enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // When the wallet is null, totalAmount stays null, so every later send
                            // is refused with the balance message.
                            if (response.body().getWallet() != null) {
                                totalAmount = response.body().getWallet();
                            }
                            totalBalance.setText("("+"Your current balance: "+response.body().getWallet()+")");
                            maxAmount = response.body().getMaximum();
                            minAmount = response.body().getMinimum();
                            permission = response.body().getPermission();

                        } else {
                            Toast.makeText(BdMobileBankingActivity.this, ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                } else {
                    // A non-2xx reply only logs the status code; the limits and permission keep
                    // their defaults.
                    Log.e("FCM_SERVICE", response.code() + ". token send fail");
                }
                dialogx.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                dialogx.dismiss();
                Toast.makeText(BdMobileBankingActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", String.valueOf(t.getMessage()));
            }
        });
    }

    public void bdMobileBankSend(View view) {
        // Stays 0 for an empty field, and that case is then reported by the empty check below.
        int amount = 0;
        if (!TextUtils.isEmpty(amountEt.getText().toString())){
            try {
                // Text that does not fit an int, such as 3000000000 (above 2147483647), throws
                // here and reuses the maximum-amount error.
                amount = Integer.parseInt(amountEt.getText().toString());
            } catch (NumberFormatException e) {
                // more digits than an int holds
                amountEt.setError("Max amount "+maxAmount);
                return;
            }
        }

        String password = passwordBd.getText().toString();

        // Checks run in this order and only the first failing one is reported; for example, with
        // max 5000, min 50 and balance 1000.0, an amount of 20 gets the minimum error, 2000 gets
        // the balance toast, and 500 with a method chosen reaches the rate request.
        if (TextUtils.isEmpty(amountEt.getText().toString())){
            amountEt.setError("Enter your amount!");
        }
        else if (TextUtils.isEmpty(password)){
            passwordBd.setError("Enter your password!");
        }
        else if (amount > maxAmount){
            amountEt.setError("Max amount "+maxAmount);
        }
        else if (amount < minAmount){
            amountEt.setError("Min amount "+minAmount);
        }
        else if (totalAmount == null || amount > totalAmount){
            // balance is unknown until the wallet has been loaded
            Toast.makeText(this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
        }
        else if (spinner.getSelectedItemPosition()==0){
            Toast.makeText(this, "Select a method!", Toast.LENGTH_SHORT).show();
        }
        else {
            // The account number field is passed as number and later fills two separate parameters
            // of the transfer call.
            getTopupRate(amount, accountNumber.getText().toString(), password);
        }
    }

    /**
     * With no connection the method returns without any message or dialog.
     */
    private void getTopupRate(final int amount, final String number, final String password) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            final MaterialDialog dialogx = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService apiService = ApiUtils.getApiService("https://app.example/");
            Call<TopupRateModel> call = apiService.getLoadRate(
                    (appSessionManager.getUserDetails().get("userid")),
                    countryCode,
                    operator,
                    String.valueOf(amount)
            );
            call.enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                                double charge = response.body().getCommission();
                                // The rate arrives as a string and is parsed; for example, amount
                                // 1000, rate "85.5" and commission 10 give 1000 / 85.5 ≈ 11.696,
                                // so payable ≈ 21.696.
                                double rate = Double.parseDouble(response.body().getRate());
                                double finalAmount = amount / rate;
                                double payable = finalAmount + charge;
                                // Payable is narrowed to float for display only; the original
                                // integer amount, not payable, is what gets submitted.
                                popupForTopup((float) payable, charge, number, password, amount);
                        } else {
                            Toast.makeText(BdMobileBankingActivity.this, "Error! "+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("WON_TRANSFER", "Error :"+response.code());
                        Toast.makeText(BdMobileBankingActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialogx.dismiss();
                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    dialogx.dismiss();
                    Log.d("flaxiload", "onFailure: "+t.getMessage());
                    Toast.makeText(BdMobileBankingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds a confirm dialog from a custom layout; only the confirm button moves on to
     * submitTopup.
     */
    private void popupForTopup(final double total, double charge, final String number, final String password, final int amount){

        final AlertDialog popupTopup = new AlertDialog.Builder(this).create();
        final View popupView = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);

        TextView rateTxt = popupView.findViewById(R.id.rateTxt);
        Button cancelTopup = popupView.findViewById(R.id.cancelTopup);
        Button confirmTopup = popupView.findViewById(R.id.cofirmTopup);

        // total is the rate-adjusted payable value, so the text shows the converted sum plus the
        // charge.
        rateTxt.setText(total+" ৳"+" will deduct from your account with "+charge+" ৳"+" charge!");
        confirmTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTopup(number, password, String.valueOf(amount));
                // The dialog closes right after the request is queued; submitTopup shows its own
                // progress dialog.
                popupTopup.dismiss();
            }
        });
        //-----for cancel topup
        cancelTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupTopup.dismiss();
            }
        });
        popupTopup.setCancelable(true);
        popupTopup.setView(popupView);
        popupTopup.show();
        // Clearing the window background leaves only the inflated layout's own drawing visible.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Posts the transfer; the permission value from loadTopupInfo decides whether it is sent at
     * all, and with no connection nothing happens.
     */
    private void submitTopup(final String number, final String password, final String amount) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            if (permission == 0) {
                final MaterialDialog dialogx = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                APIService apiService = ApiUtils.getApiService("https://app.example/");
                // Unused fields are sent as empty strings; number and the last account argument
                // both come from the same account field.
                retrofit2.Call<JsonObject> call = apiService.submitBankingOtherCountry(
                        (appSessionManager.getUserDetails().get("userid")),
                        receiverName.getText().toString(),
                        "",
                        "",
                        password,
                        number,
                        amount,
                        "",
                        operator,
                        accountNumber.getText().toString(),
                        countryCode
                );
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                                // The reply is read as raw JSON, so the error and error_report
                                // keys are accessed by name rather than through a model.
                                if (response.body().get("error").getAsInt() == 0) {
                                    Toast.makeText(BdMobileBankingActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                    // On success the app opens MobileBankingActivity and finishes
                                    // this one, so back does not return to the filled form.
                                    startActivity(new Intent(BdMobileBankingActivity.this, MobileBankingActivity.class));
                                    finish();
                                } else {
                                    Toast.makeText(BdMobileBankingActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }

                        } else {
                            Log.e("WON_TRANSFER", "Error :" + response.code());
                            Toast.makeText(BdMobileBankingActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        dialogx.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialogx.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(BdMobileBankingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else {
                // Any permission value other than 0 blocks the transfer with this message.
                Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }
}
