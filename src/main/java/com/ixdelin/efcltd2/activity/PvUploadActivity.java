/*
 * Lets the signed-in member send PV to another member. The receiver is picked on
 * SearchUserActivity, which sentToMember starts and onActivityResult reads back, storing the id
 * and showing the name; sendPv then checks the typed amount and calls submitPv, which posts
 * sender, receiver and amount while a blocking progress dialog waits. A server reply with error 0
 * closes the screen; other replies and failures leave it open with a toast.
 */
package com.ixdelin.efcltd2.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PvUploadActivity extends AppCompatActivity {
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private TextView pvSendTo;
    private EditText etPvAmount;
    /**
     * receiverId stays null until a member is chosen, and sendPv treats null as no receiver.
     */
    private String receiverId=null,amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pv_upload);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_weather);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Upload PV");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        pvSendTo = findViewById(R.id.pvSendTo);
        etPvAmount = findViewById(R.id.etPvAmount);
    }
    /**
     * The sender id comes from the session as text and is parsed here, so it must be a whole
     * number.
     */
    private void submitPv(int receiverId, int amount) {
        String userId= appSessionManager.getUserDetails().get("userid");
        // The dialog cannot be cancelled, so it holds the screen until one of the callbacks
        // dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();
        ApiUtils.getApiService("https://pv-service.example/").submitPV(Integer.parseInt(userId),receiverId,amount).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // Both outcomes toast the server's error_report text; only error 0 closes the
                    // screen, and the dialog is still dismissed afterwards.
                    if (response.body().get("error").getAsInt() == 0) {
                        Toast.makeText(PvUploadActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(PvUploadActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } else {
                    dialog.dismiss();

                    // an unsuccessful response usually carries no parsed body
                    if (response.body() != null) {
                        Toast.makeText(PvUploadActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or parsing failures show the exception message and keep the screen open
                // so the user can send again.
                dialog.dismiss();
                Toast.makeText(PvUploadActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("Maintenance_LOG", "onFailure: "+ t.getMessage());
            }
        });


    }

    public void sendPv(View view) {
        amount = etPvAmount.getText().toString();
        // Checks run in order: an empty amount is flagged first even when no receiver is chosen,
        // then a missing receiver, then a non-numeric amount. With amount "250" and receiver "17",
        // submitPv(17, 250) is called.
        if(TextUtils.isEmpty(amount)){
            etPvAmount.setError("Input PV");
        }else if(receiverId==null){
            pvSendTo.setError("Empty Field!");
        }else {
            // An amount that is not a whole number in int range, such as "1.5", is refused at the
            // field.
            int pv;
            try {
                pv = Integer.parseInt(amount);
            } catch (NumberFormatException e) {
                etPvAmount.setError("Invalid PV");
                return;
            }
            submitPv(Integer.parseInt(receiverId),pv);
        }
    }

    public void sentToMember(View view) {
        Intent intent = new Intent(PvUploadActivity.this, SearchUserActivity.class);
        // Request code 420 ties the reply to onActivityResult; the FUNDTYPE extra of "1" is passed
        // as given to the search screen.
        intent.putExtra("FUNDTYPE","1");
        startActivityForResult(intent, 420);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 420 sets the receiver; a cancelled search keeps any
        // earlier choice.
        if (requestCode == 420) {
            if (resultCode == RESULT_OK) {
                receiverId = data.getStringExtra("id");
                pvSendTo.setText(data.getStringExtra("name"));
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        PvUploadActivity.this.onBackPressed();
        return true;
    }
}
