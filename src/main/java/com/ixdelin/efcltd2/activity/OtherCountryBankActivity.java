/*
 * Lets a logged-in user send money to a bank account in another country. onCreate reads country
 * and countryCode from the launching Intent and binds the form. loadTopupInfo then loads the
 * wallet balance, the amount limits and a permission flag into fields. The Send button checks the
 * form against those fields. Next, getTopupRate fetches a rate and commission, popupForTopup shows
 * the computed deduction, and on confirm submitTopup posts the transfer. Each network step shows a
 * non-cancelable progress dialog that its callbacks dismiss.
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
import android.widget.Button;
import android.widget.EditText;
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
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.TopupRateModel;
import com.ixdelin.efcltd2.model.TopupUserInfo;
import com.ixdelin.efcltd2.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherCountryBankActivity extends AppCompatActivity {

    EditText receiverName;
    EditText mobileNumber;
    EditText bankName;
    EditText branchName;
    EditText accountNumber;
    EditText amountEt;
    EditText passwordOtherEt;
    Button buttonSend;

    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    /**
     * country only feeds the toolbar title, while countryCode is sent with both the rate request
     * and the submit request.
     */
    private String country;
    private String countryCode;

    private TextView totalBalance;
    /**
     * Wallet balance from the last successful info response. It stays null until then, and the
     * Send check treats null as not enough balance.
     */
    private Double totalAmount;
    /**
     * Limits from the info response. Both are 0 until it arrives, so before that any positive
     * amount fails the maximum check.
     */
    private int maxAmount, minAmount;
    /**
     * Filled from the info response; submitTopup sends the transfer only when it is 0.
     */
    private int permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_country_bank);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        country = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        }

        Toolbar myToolbar = findViewById(R.id.bankingToolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle(country+" Mobile Banking");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The views must be bound here because the info callback later writes the balance label
        // and the Send listener reads the form fields.
        findViewDeclaring();
        loadTopupInfo();
    }

    private void findViewDeclaring() {
        receiverName = findViewById(R.id.receiver_name);
        mobileNumber = findViewById(R.id.mobile_number);
        bankName = findViewById(R.id.bank_name);
        branchName = findViewById(R.id.branch_name);
        accountNumber = findViewById(R.id.account_name);
        amountEt = findViewById(R.id.amount);
        buttonSend = findViewById(R.id.send);
        totalBalance = findViewById(R.id.totalBalance);
        passwordOtherEt = findViewById(R.id.passwordOther);
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field gives 0 here, but the empty check below rejects it before 0 is
                // used.
                int amount;
                if (!TextUtils.isEmpty(amountEt.getText().toString())){
                    try {
                        amount = Integer.parseInt(amountEt.getText().toString());
                    } catch (NumberFormatException e) {
                        // more digits than an int holds
                        amountEt.setError("Max amount "+maxAmount);
                        return;
                    }
                }else {
                    amount = 0;
                }
                String password = passwordOtherEt.getText().toString();

                // Checks run in order and stop at the first failure: empty amount, empty password,
                // above maxAmount, below minAmount, then missing or insufficient balance. For
                // example, with max 5000, min 100 and balance 3000.0, 50 fails the minimum, 4000
                // passes both limits but fails the balance check, and 2000 goes on to the rate
                // request.
                if (TextUtils.isEmpty(amountEt.getText().toString())){
                    amountEt.setError("Enter your amount!");
                }else if (TextUtils.isEmpty(password)){

                    passwordOtherEt.setError("Enter your password!");
                }else if (amount > maxAmount){

                    amountEt.setError("Max amount "+maxAmount);
                }else if (amount < minAmount){

                    amountEt.setError("Min amount "+minAmount);
                }else if (totalAmount == null || amount > totalAmount){

                    // The amount is compared with the wallet as entered, before any rate or
                    // commission is applied.
                    Toast.makeText(OtherCountryBankActivity.this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
                }else {
                    // The mobile number text is read at this point and carried through the popup
                    // to the submit call.
                    getTopupRate(amount,mobileNumber.getText().toString(),password);
                }
            }
        });
    }

    /**
     * Loads this user's balance, limits and permission using the stored user id. A server error
     * code shows its error report and leaves the fields unchanged.
     */
    private void loadTopupInfo() {

        MaterialDialog dialogue = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        APIService mService = ApiUtils.getApiService("https://remittance-api.example/");

        Log.d("useraid",appSessionManager.getUserDetails().get("userid"));
        mService.getTopupInfo2(appSessionManager.getUserDetails().get("userid"),"3").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {

                // Retrofit delivers these callbacks on the Android main thread, so the views can
                // be updated directly.
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // A null wallet leaves totalAmount as it was, so Send keeps reporting
                        // insufficient balance, while the label below still prints the raw value.
                        if(response.body().getWallet() != null){
                            totalAmount = response.body().getWallet();
                        }
                        totalBalance.setText("(Your current balance: "+response.body().getWallet()+")");
                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();
                        permission = response.body().getPermission();

                    } else {
                        Toast.makeText(OtherCountryBankActivity.this, ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("FCM_SERVICE", response.code() + ". token send fail");
                }
                // This runs after both the success and the error branch, and onFailure dismisses
                // the dialog too, so the non-cancelable dialog closes whichever callback runs.
                dialogue.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {

                dialogue.dismiss();
                Toast.makeText(OtherCountryBankActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Requests the rate and commission for this amount and country code, and opens the
     * confirmation popup on success. Without a connection it returns without a dialog or message.
     */
    private void getTopupRate(final int amount, final String number, final String password){

        if (checkInternetConnection.isInternetAvailable(this)) {
            MaterialDialog dialogue = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mService = ApiUtils.getApiService("https://remittance-api.example/");
            mService.getLoadRate(appSessionManager.getUserDetails().get("userid"),countryCode,"",String.valueOf(amount)).enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {

                    if (response.isSuccessful()){

                        if (response.body().getError() == 0){

                            // The deduction is amount / rate + commission. For example, amount
                            // 1000, rate "10" and commission 5 give 1000 / 10 + 5 = 105.0. The
                            // rate arrives as a string and is parsed here, so a non-numeric rate
                            // throws NumberFormatException.
                            double commission = response.body().getCommission();
                            double rate = Double.parseDouble(response.body().getRate());
                            // This local totalAmount is separate from the field of the same name,
                            // which still holds the wallet balance.
                            double totalAmount = (amount/rate)+commission;

                            popupForTopup((float)totalAmount,commission, number, password, amount);

                        }else {

                            Toast.makeText(OtherCountryBankActivity.this, "Error! "+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }

                    }else {

                        Log.e("WON_TRANSFER","Error :"+response.code());
                        Toast.makeText(OtherCountryBankActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialogue.dismiss();

                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {

                    dialogue.dismiss();

                    Log.d("flaxiload","onFailure: "+t.getMessage());

                    Toast.makeText(OtherCountryBankActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        }
    }

    /**
     * Shows a cancelable dialog with the deduction and charge, for example "105.0 ৳ will deduct
     * from your account with 5.0 ৳ charge!". The total has passed through a float, so it may print
     * fewer digits than the computed double. Confirm passes the original entered amount, not the
     * total, to submitTopup. Cancel, or tapping outside, only closes the popup.
     */
    private void popupForTopup(final double total, double charge, final String number, final String password,final int amount) {

        AlertDialog popupTopup = new AlertDialog.Builder(OtherCountryBankActivity.this).create();
        View popupView = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);
        final TextView rateTxt = popupView.findViewById(R.id.rateTxt);
        final Button cancelButton = popupView.findViewById(R.id.cancelTopup);
        final Button confirmButton = popupView.findViewById(R.id.cofirmTopup);
        rateTxt.setText(total+ " ৳ will deduct from your account with "+charge+" ৳ charge!");

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitTopup(number, password, String.valueOf(amount));
                popupTopup.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupTopup.dismiss();
            }
        });

        popupTopup.setCancelable(true);
        popupTopup.setView(popupView);
        popupTopup.show();
        // Clearing the window background lets the popup layout's own background show instead of
        // the default dialog frame.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Sends the receiver, bank, branch and account fields as they read now, together with the
     * number, password and amount carried from the Send click. It runs only with a connection and
     * when permission is 0; otherwise a long toast refuses it.
     */
    private void submitTopup(String number, String password, String amount) {

        if (checkInternetConnection.isInternetAvailable(this)){

            if (permission == 0){
                final MaterialDialog dialogue = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                APIService mService = ApiUtils.getApiService("https://remittance-api.example/");

                mService.submitBankingOtherCountry(appSessionManager.getUserDetails().get("userid"), receiverName.getText().toString(), bankName.getText().toString(), branchName.getText().toString()
                ,password,number,amount,"", "", accountNumber.getText().toString(),countryCode).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (response.isSuccessful()){

                            // The reply is plain JSON, where "error" 0 means success and
                            // "error_report" carries the message shown in either case.
                            if (response.body().get("error").getAsInt() == 0){

                                Toast.makeText(OtherCountryBankActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                // On success the user goes to MobileBankingActivity and this
                                // screen finishes, so Back does not return to the filled form.
                                startActivity(new Intent(OtherCountryBankActivity.this, MobileBankingActivity.class));
                                finish();
                            }else {

                                Toast.makeText(OtherCountryBankActivity.this, "Error! "+response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }

                        }else {

                            Log.e("WON_TRANSFER","Error :"+response.code());
                            Toast.makeText(OtherCountryBankActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }

                        dialogue.dismiss();

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        dialogue.dismiss();

                        Log.d("flaxiload","onFailure: "+t.getMessage());

                        Toast.makeText(OtherCountryBankActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                    }
                });

            }else{
                Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }

        }
    }
}
