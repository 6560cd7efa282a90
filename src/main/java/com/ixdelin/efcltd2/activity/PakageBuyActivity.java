/*
 * Runs the purchase in four steps. On open, loadTopupInfo fetches the wallet balance and a
 * permission flag. pakageBuy validates the form and calls getTopupRate, which computes the payable
 * amount from the returned rate and commission. popupForTopup asks the user to confirm that
 * amount. submitPakage sends the request only when permission is 0. The amount extra is shared by
 * every step: it is shown, checked against the wallet, sent for the rate, and submitted.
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
 * Buys a Bangladesh internet package of the given price (extra amount) for a mobile number,
 * through the load endpoints with category "2" (package): permission and wallet from
 * load_permission.php, the payable amount from load_rate.php, the request to load_request.php.
 */
public class PakageBuyActivity extends AppCompatActivity {

    EditText numberEt, passwordEt;
    Spinner operatorSpinner, typeSpinner;
    /**
     * The operator list backs the spinner in index order. Index 0 is a placeholder with an empty
     * id, and each later entry carries the id sent to the server.
     */
    ArrayList<PaymentMethod> operators;
    private TextView totalBalance;
    /**
     * Set by loadTopupInfo. submitPakage proceeds only when it equals 0.
     */
    private int permission;
    /**
     * Holds the id of the selected spinner entry. It stays empty while the placeholder at index 0
     * is selected.
     */
    private String operator = "";
    /**
     * Kept as a string because it is sent to the API unchanged. It is parsed into a double for the
     * balance check and the payable sum.
     */
    private String amount;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Stays null until loadTopupInfo gets a response with error 0. While it is null, pakageBuy
     * refuses the purchase.
     */
    private Double totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pakage_buy);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        // Read before the views are built, because the price label and every later request use it.
        amount = getIntent().getStringExtra("amount");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_pakageBuy);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Buy Package");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView pakageAmount = findViewById(R.id.txt_pakageBuyAmount);
        pakageAmount.setText("Package price: " + amount + "৳");
        totalBalance = findViewById(R.id.totalBalancePakage);
        numberEt = findViewById(R.id.pakage_number);
        passwordEt = findViewById(R.id.pakage_password);
        typeSpinner = findViewById(R.id.pakage_type_spinner);
        operatorSpinner = findViewById(R.id.pakage_operator_spinner);

        // the operator ids of MobilePakageFragment
        operators = new ArrayList<>();
        // The placeholder entry is needed so pakageBuy can detect "no operator chosen" by checking
        // for position 0.
        operators.add(new PaymentMethod("Select Operator", R.drawable.ic_in_pakage, ""));
        operators.add(new PaymentMethod("Grameenphone", R.drawable.grameenphone, "1"));
        operators.add(new PaymentMethod("Robi", R.drawable.robi, "2"));
        operators.add(new PaymentMethod("Banglalink", R.drawable.banglalink, "3"));
        operators.add(new PaymentMethod("Airtel", R.drawable.airtel, "4"));
        operators.add(new PaymentMethod("Teletalk", R.drawable.teletalk, "5"));
        operatorSpinner.setAdapter(new PaymentMethodAdapter(this, operators));
        operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its initial selection. operator then gets the
                // placeholder's empty id until the user picks a real operator.
                operator = operators.get(position).getOperator();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Runs once per onCreate. The wallet and permission it loads must arrive before a purchase
        // can pass the balance check.
        loadTopupInfo();
    }

    private void loadTopupInfo() {
        final MaterialDialog dialogx = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        APIService apiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        // "2" is sent as the category argument. On success the wallet and the permission flag are
        // stored for the later steps.
        apiService.getTopupInfo(appSessionManager.getUserDetails().get("userid"), "2").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // Stored unrounded for the comparison in pakageBuy, and displayed as the
                        // raw number returned.
                        totalAmount = response.body().getWallet();
                        totalBalance.setText("(Your current balance: " + response.body().getWallet() + ")");
                        // If this call fails, permission keeps its default of 0. totalAmount then
                        // stays null, so pakageBuy still stops before any submit.
                        permission = response.body().getPermission();
                    } else {
                        Toast.makeText(PakageBuyActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("PAKAGE_BUY", "Error :" + response.code());
                }
                dialogx.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                dialogx.dismiss();
                Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("PAKAGE_BUY", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Runs the checks in order: number, password, balance, operator. Only the first failing check
     * reports, so a user with an empty number field never sees the balance message.
     */
    public void pakageBuy(View view) {
        String number = numberEt.getText().toString();
        String password = passwordEt.getText().toString();

        if (TextUtils.isEmpty(number)) {
            numberEt.setError("Enter the mobile number!");
        } else if (TextUtils.isEmpty(password)) {
            passwordEt.setError("Enter your password!");
        } else if (totalAmount == null || Double.parseDouble(amount) > totalAmount) {
            Toast.makeText(this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
        } else if (operatorSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select an operator!", Toast.LENGTH_SHORT).show();
        } else {
            getTopupRate(number, password);
        }
    }

    /**
     * Sends the country "BD", the chosen operator and the package amount. The response determines
     * the payable sum shown for confirmation; nothing is charged at this step.
     */
    private void getTopupRate(final String number, final String password) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            final MaterialDialog dialogx = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService apiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            apiService.getLoadRate(appSessionManager.getUserDetails().get("userid"), "BD", operator, amount)
                    .enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // The commission is added once, as a flat amount in the same unit as
                            // the payable total.
                            double charge = response.body().getCommission();
                            double rate = Double.parseDouble(response.body().getRate());
                            // The price is divided by the rate, then the charge is added. Tracing
                            // amount "100", rate "2" and commission 5 gives 100 / 2 + 5 = 55.0.
                            double payable = Double.parseDouble(amount) / rate + charge;
                            // The number and password entered earlier are carried through the
                            // confirmation dialog, so the submit sends the values that passed
                            // validation.
                            popupForTopup(payable, charge, number, password);
                        } else {
                            Toast.makeText(PakageBuyActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("PAKAGE_BUY", "Error :" + response.code());
                        Toast.makeText(PakageBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialogx.dismiss();
                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    dialogx.dismiss();
                    Log.d("flaxiload", "onFailure: " + t.getMessage());
                    Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The dialog is only a confirmation. The total shown is not sent back; submitPakage resubmits
     * the original amount.
     */
    private void popupForTopup(double total, double charge, final String number, final String password) {
        final AlertDialog popupTopup = new AlertDialog.Builder(this).create();
        final View popupView = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);

        TextView rateTxt = popupView.findViewById(R.id.rateTxt);
        Button cancelTopup = popupView.findViewById(R.id.cancelTopup);
        Button confirmTopup = popupView.findViewById(R.id.cofirmTopup);

        // Both values appear as unformatted doubles, for example "55.0 ৳ will deduct from your
        // account with 5.0 ৳ charge!".
        rateTxt.setText(total + " ৳" + " will deduct from your account with " + charge + " ৳" + " charge!");
        confirmTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit is started before the dialog closes, and it opens its own progress
                // dialog.
                submitPakage(number, password);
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
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void submitPakage(String number, String password) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            // A nonzero permission blocks the request and shows a toast instead, without any
            // network call.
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
                        "2",
                        "BD"
                ).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // The response is read as loose JSON. Both the error and error_report
                            // fields must be present, because get() on a missing key returns null
                            // and that would fail here.
                            if (response.body().get("error").getAsInt() == 0) {
                                Toast.makeText(PakageBuyActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                // back to a fresh MobilePakageActivity, whose report lists the package
                                Intent intent = new Intent(PakageBuyActivity.this, MobilePakageActivity.class);
                                // With CLEAR_TOP, if the package screen is already in the task,
                                // every activity above it is cleared, including the details list
                                // and this screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                // Finishing also closes this screen when no package screen was
                                // lower in the task to clear back to.
                                finish();
                            } else {
                                Toast.makeText(PakageBuyActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("PAKAGE_BUY", "Error :" + response.code());
                            Toast.makeText(PakageBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        dialogx.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialogx.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
