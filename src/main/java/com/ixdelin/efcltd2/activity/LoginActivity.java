/*
 * A stored session sends the user straight to MainActivity without inflating the form. Otherwise
 * the form checks the name and password and the connection, then posts the credentials and the
 * spinner's category number to the fixed login host. A successful answer (error 0) is saved
 * through createLoginSession, including the base URL that later screens read from the session. The
 * dashboard then replaces this activity.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.LoginModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: logs the member in with user name, password and category, stores the session and
 * opens the dashboard. A stored session skips the form.
 */
public class LoginActivity extends AppCompatActivity {

    /** Host of the member server; also used when the login answer carries no base_url. */
    private static final String LOGIN_URL = "https://member-portal.example/";

    /**
     * Opened before anything else, because isLoggedIn decides whether the form is shown at all.
     */
    AppSessionManager appSessionManager;
    /**
     * Assigned only on the form path, so it stays null when a stored session skips the form.
     */
    CheckInternetConnection internetConnection;
    private EditText etUserName, etPassword;
    private Spinner categorySpinner;
    private Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appSessionManager = new AppSessionManager(this);
        // Returning early skips setContentView and the listeners. goToDashboard has already called
        // finish, so this activity never becomes visible.
        if (appSessionManager.isLoggedIn()) {
            goToDashboard();
            return;
        }

        setContentView(R.layout.activity_login);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        internetConnection = new CheckInternetConnection();

        etUserName = findViewById(R.id.et_Login_UserName);
        etPassword = findViewById(R.id.et_Login_Password);
        categorySpinner = findViewById(R.id.spnr_Login_Category);
        btnLogin = findViewById(R.id.btn_Login);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed values are what gets validated, sent and stored. A password entered
                // with outer spaces is therefore saved without them.
                String userName = etUserName.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The server knows the categories by number: "1" for the first entry, and so on.
                String category = String.valueOf(categorySpinner.getSelectedItemPosition() + 1);

                // The checks run in order (name, then password, then connectivity), and the first
                // failure stops the submit.
                if (TextUtils.isEmpty(userName)) {
                    etUserName.setError("Input user name");
                } else if (TextUtils.isEmpty(password)) {
                    etPassword.setError("Input password");
                } else if (!internetConnection.isInternetAvailable(LoginActivity.this)) {
                    Toast.makeText(LoginActivity.this, "No internet connection!", Toast.LENGTH_SHORT).show();
                } else {
                    submitLogin(userName, password, category);
                }
            }
        });
    }

    private void submitLogin(final String userName, final String password, final String category) {
        // The non-cancelable dialog stays up until either callback dismisses it, which keeps the
        // button from being pressed again meanwhile.
        final MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The fixed LOGIN_URL is used because no session, and so no stored base URL, exists yet.
        Call<LoginModel> call = ApiUtils.getApiService(LOGIN_URL).getLoginData(userName, password, category);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    LoginModel login = response.body();
                    // The null check comes before unboxing, so an answer without an "error" value
                    // is treated as a failure and shows its error report.
                    if (login.getError() != null && login.getError() == 0) {
                        // An empty or missing base_url falls back to LOGIN_URL. Retrofit needs a
                        // base URL that ends in "/", so a value ending in "/api" becomes "/api/".
                        String baseURL = TextUtils.isEmpty(login.getBaseUrl()) ? LOGIN_URL : login.getBaseUrl();
                        if (!baseURL.endsWith("/")) {
                            baseURL = baseURL + "/";
                        }
                        // The name, password and category are stored as entered, together with the
                        // server's id, name, image, category type and logo. Other screens read
                        // them back through getUserDetails().
                        appSessionManager.createLoginSession(login.getUserId(), baseURL, userName, password, category,
                                login.getFullName(), login.getProfileImage(), login.getCategoryType(), login.getCompanyLogo());
                        goToDashboard();
                    } else {
                        // A non-zero error leaves the form as it is and shows the server's report
                        // text.
                        Toast.makeText(LoginActivity.this, login.getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx code is logged with its number and a generic toast is shown. No
                    // session is created.
                    Log.e("LOGIN", response.code() + "! Error");
                    Toast.makeText(LoginActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("LOGIN", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * finish() removes the login screen from the back stack, so back from the dashboard does not
     * return here. The fade is applied after finish so it covers the switch.
     */
    private void goToDashboard() {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
