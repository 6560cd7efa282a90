/*
 * Reads the receiver's id and name from the launching intent and shows them as the recipient. It
 * checks that the subject and message are not blank, then posts them through getMailSendData along
 * with the session's credentials. An answer with error 0 toasts the server's report and closes the
 * screen. Any other outcome leaves the form filled so the user can retry. receiverID is set once
 * in onCreate and later read by sendMail.
 */
package com.ixdelin.efcltd2.activity;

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

/**
 * Writes a mail to the member given by RECEIVERID (SENDERNAME is that member's name, shown as the
 * receiver) and sends it through mail.php.
 */
public class ComposeMailActivity extends AppCompatActivity {

    /**
     * Kept as fields because both the click listener and sendMail read them after onCreate
     * returns.
     */
    private EditText editTextSubject, editTextMessage;
    private String receiverID;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_mail);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_composeMail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Compose Mail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        appSessionManager = new AppSessionManager(this);
        // Consulted before each send. No request is made while offline.
        checkInternetConnection = new CheckInternetConnection();

        // ACTIONIDENTY is "search_result" from SearchDetailsActivity, its only caller.
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras holding RECEIVERID and SENDERNAME. The id is kept
        // for the request, and the name is used only in the header.
        receiverID = bundle.getString("RECEIVERID");
        TextView textViewReceiver = findViewById(R.id.txt_composeMailTo);
        // For name "Shop" and id "1024" the header reads "To: Shop (ID: 1024)".
        textViewReceiver.setText("To: " + bundle.getString("SENDERNAME") + " (ID: " + receiverID + ")");

        editTextSubject = findViewById(R.id.et_composeMailSubject);
        editTextMessage = findViewById(R.id.et_composeMailMessage);
        Button buttonSend = findViewById(R.id.btn_composeMailSend);
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject is checked before the message, so one tap shows at most one field
                // error. The trimmed text is both what is validated and what is sent, so
                // whitespace-only input counts as empty and outer spaces are dropped.
                if (TextUtils.isEmpty(editTextSubject.getText().toString().trim())) {
                    editTextSubject.setError("Enter a subject!");
                } else if (TextUtils.isEmpty(editTextMessage.getText().toString().trim())) {
                    editTextMessage.setError("Enter a message!");
                } else {
                    sendMail(editTextSubject.getText().toString().trim(), editTextMessage.getText().toString().trim());
                }
            }
        });
    }

    private void sendMail(String subject, String message) {
        // When offline, only a toast is shown; no dialog opens and no request is sent. The call's
        // arguments are, in order: user name, password, sender category, receiver id, receiver
        // category, subject and message.
        if (checkInternetConnection.isInternetAvailable(this)) {
            // The non-cancelable dialog covers the form until a callback dismisses it, which keeps
            // the user from tapping send again meanwhile.
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The receiver is a member found by the member search, so the sender's own category is
            // sent as the receiver's.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getMailSendData(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    receiverID,
                    appSessionManager.getUserDetails().get("UserCategory"),
                    subject,
                    message
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    dialog.dismiss();
                    // The body is read as a raw JsonObject, with "error" as an int and
                    // "error_report" as a string.
                    if (response.isSuccessful()) {
                        // Only an error value of 0 closes the screen. The server's report text is
                        // shown as the confirmation.
                        if (response.body().get("error").getAsInt() == 0) {
                            Toast.makeText(ComposeMailActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // A non-zero error keeps the activity open, with subject and message
                            // intact, and prefixes the server's report with "Error! ".
                            Toast.makeText(ComposeMailActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-2xx HTTP code is logged with its number and only a generic toast
                        // is shown.
                        Log.e("COMPOSE_MAIL", "Error :" + response.code());
                        Toast.makeText(ComposeMailActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Transport or parse failure: the dialog is dismissed, the message is logged
                    // and a generic toast is shown.
                    dialog.dismiss();
                    Log.d("COMPOSE_MAIL", "onFailure: " + t.getMessage());
                    Toast.makeText(ComposeMailActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Up acts as back, leaving without sending.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
