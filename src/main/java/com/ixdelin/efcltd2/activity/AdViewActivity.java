/*
 * Shows an ad page in a WebView and, after a five-second countdown, lets a logged-in user submit
 * it. The url, workId and money values come from the launching intent, and workId and money are
 * sent unchanged together with the session's user id. The submit button stays hidden until the
 * timer finishes; a tap then posts the submission, and a reply with error code 0 closes the screen
 * while any other code shows the server's error text.
 */
package com.ixdelin.efcltd2.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Remote.APIService;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.model.AdModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdViewActivity extends AppCompatActivity {
    private TextView countTimerText;
    private ProgressBar adProgressBar;
    private Button adSubmit;
    private WebView webView;
    /**
     * Read from intent extras in onCreate; each is null if the launcher did not supply that extra.
     */
    String url, workId, money;

    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view);

        // Created first because submitAd reads the login state and user id from it.
        appSessionManager = new AppSessionManager(this);

        countTimerText = findViewById(R.id.countTimerText);
        adProgressBar = findViewById(R.id.adProgressBar);
        webView = findViewById(R.id.webView);
        adSubmit = findViewById(R.id.adSubmit);

        url = getIntent().getStringExtra("url");
        workId = getIntent().getStringExtra("workId");
        money = getIntent().getStringExtra("money");

        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);

        // Runs 5000 ms with a tick every 1000 ms; integer division truncates, so a tick at 4990 ms
        // remaining shows 4.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick re-asserts the waiting state, keeping the submit button hidden for the
                // whole countdown.
                adProgressBar.setVisibility(View.VISIBLE);
                countTimerText.setVisibility(View.VISIBLE);
                adSubmit.setVisibility(View.GONE);
                countTimerText.setText("seconds remaining: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Only when the countdown ends does the submit button appear and the progress
                // indicators go away.
                adProgressBar.setVisibility(View.GONE);
                countTimerText.setVisibility(View.GONE);
                adSubmit.setVisibility(View.VISIBLE);
            }
        }.start();

        adSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAd();
            }
        });

    }

    private void submitAd() {
        // When the user is not logged in, a tap does nothing and shows no message.
        if (appSessionManager.isLoggedIn()) {
            // The dialog cannot be cancelled, blocking further taps until one of the callbacks
            // below dismisses it.
            final MaterialDialog dialogx = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService apiService = ApiUtils.getApiService("https://app.example/");
            Call<AdModel> call = apiService.submitAd(
                    (appSessionManager.getUserDetails().get("userid")),
                    workId,
                    money
            );
            call.enqueue(new Callback<AdModel>() {
                @Override
                public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                    if (response.isSuccessful()) {
                        // An error field of 0 means the server accepted the submission; any other
                        // value comes with an error report.
                        if (response.body().getError() == 0) {
                            Toast.makeText(AdViewActivity.this, "Submitted!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(AdViewActivity.this, ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // an unsuccessful response has no parsed body
                        Toast.makeText(AdViewActivity.this, "Error! "+response.code(), Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after every onResponse branch, so the dialog never stays up after
                    // a reply.
                    dialogx.dismiss();
                }

                @Override
                public void onFailure(Call<AdModel> call, Throwable t) {
                    // Network or parsing failures land here, so the dialog is closed before the
                    // generic message appears.
                    dialogx.dismiss();
                    Toast.makeText(AdViewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
