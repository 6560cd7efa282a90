/*
 * Fills the header from the launching intent's extras: the title, the image under the session's
 * base URL, the time and the formatted validity. It then fetches that game's questions by GID and
 * lists them numbered in a plain ListView. The header needs no connection except for the image
 * load. The question request is made only after a connectivity check; otherwise a snackbar is
 * shown and the list stays empty. GVALIDATY is parsed as a long, so it must hold decimal digits.
 */
package com.ixdelin.efcltd2.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.GameQuestDataModel;
import com.ixdelin.efcltd2.Networks.Model.GameQuestListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One free game opened from GamesFragment (extras GID, GNAME, GTIME, GVALIDATY, GIMAGE): its image,
 * name, time and validity, and its questions from game_list.php.
 */
public class GameStartActivity extends AppCompatActivity {
    /**
     * Its "baseURL" serves both as the image prefix and as the API host.
     */
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Kept as a field because the response callback sets its adapter after onCreate returns.
     */
    private ListView questionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_start);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        Toolbar toolbar = findViewById(R.id.toolbar_gameStart);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Inside the null guard, so without an action bar the game name is simply not shown.
            getSupportActionBar().setTitle(getIntent().getStringExtra("GNAME"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ImageView gameImage = findViewById(R.id.img_gameStart_Image);
        TextView gameTime = findViewById(R.id.txt_gameStart_Time);
        TextView gameValidity = findViewById(R.id.txt_gameStart_Validity);
        questionList = findViewById(R.id.lv_gameStart_Questions);

        // As in the game list: the image path is relative to the session's baseURL.
        Glide.with(this).load(appSessionManager.getUserDetails().get("baseURL") + getIntent().getStringExtra("GIMAGE"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(gameImage);
        // GTIME is whole seconds and GVALIDATY Unix seconds, as the game list reads them.
        gameTime.setText("Time: " + getIntent().getStringExtra("GTIME") + " Sec");
        // The value is taken as whole seconds and multiplied by 1000L for the milliseconds Date
        // expects. Formatting uses the device's default time zone, English month names and a
        // 12-hour clock with AM/PM. A missing or non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        gameValidity.setText("Validity: " + new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.US)
                .format(new Date(Long.parseLong(getIntent().getStringExtra("GVALIDATY")) * 1000L)));

        // Called last, after the header is filled, with the GID extra passed as the server's game
        // id.
        loadQuestions(getIntent().getStringExtra("GID"));
    }

    private void loadQuestions(String gameId) {
        // When offline, only a snackbar on the content root is shown. No dialog opens and no
        // request is sent.
        if (checkInternetConnection.isInternetAvailable(this)) {
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The questions are fetched from the session's base URL by game id.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getFreeGameQuestions(gameId)
                    .enqueue(new Callback<GameQuestDataModel>() {
                        @Override
                        public void onResponse(Call<GameQuestDataModel> call, Response<GameQuestDataModel> response) {
                            if (response.isSuccessful()) {
                                // An error value of 0 fills the list. Any other value toasts the
                                // server's error_report, and the list keeps whatever it showed
                                // before.
                                if (response.body().getError() == 0) {
                                    // The number is the list's own size plus one at the moment of
                                    // adding. Three questions get the prefixes "1. ", "2. " and
                                    // "3. ", in the order the server sent them.
                                    List<String> questions = new ArrayList<>();
                                    for (GameQuestListModel quest : response.body().getQuestions()) {
                                        questions.add((questions.size() + 1) + ". " + quest.getQuestion());
                                    }
                                    // simple_list_item_1 gives one text row per question. Each
                                    // successful load replaces the adapter rather than appending
                                    // to it.
                                    questionList.setAdapter(new ArrayAdapter<>(GameStartActivity.this,
                                            android.R.layout.simple_list_item_1, questions));
                                } else {
                                    Toast.makeText(GameStartActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-2xx code is logged with its number and only a generic
                                // toast is shown.
                                Log.e("GAME_START", "Error :" + response.code());
                                Toast.makeText(GameStartActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Here the dialog is dismissed after the branches, while onFailure
                            // dismisses it first. Either way it closes once per request.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<GameQuestDataModel> call, Throwable t) {
                            // Transport or parse failure: the dialog is closed, the message logged
                            // and a generic toast shown. The list stays as it was.
                            dialog.dismiss();
                            Log.d("GAME_START", "onFailure: " + t.getMessage());
                            Toast.makeText(GameStartActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Up acts as back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
