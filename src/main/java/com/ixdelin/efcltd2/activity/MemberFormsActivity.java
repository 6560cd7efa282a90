/*
 * Shows a menu of member form cards and, on a tap, launches MemberFormLoadActivity with the
 * matching "FRGID" code. onCreate binds the views, wires every card to onClick and calls loadData.
 * loadData fetches menu settings from the server and hides each card whose setting is "0". The
 * joining form differs: its card opens a new-or-existing member dialog, and the existing path goes
 * through SearchActivity and comes back through onActivityResult with the picked member's id. Back
 * and up both finish the screen.
 */
package com.ixdelin.efcltd2.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberFormsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Keys of the server's forms object, in response order; index i drives the i-th card in
     * loadData. The list is only appended to and never cleared.
     */
    List<String> formList = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    /**
     * Each form has three bound views: the card, its title text and a separator view. loadData
     * shows or hides the card and separator together and relabels the text.
     */
    @BindView(R.id.cv_MemberForm_JoiningForm)
    CardView cardViewJoiningForm;
    @BindView(R.id.cv_MemberForm_Payment)
    CardView cardViewPayment;
    @BindView(R.id.cv_MemberForm_Withdraw)
    CardView cardViewWithdraw;
    @BindView(R.id.cv_MemberForm_FundTransfer)
    CardView cardViewFundTransfer;
    @BindView(R.id.cv_MemberForm_Renew)
    CardView cardViewRenew;
    @BindView(R.id.cv_MemberForm_ProductTransfer)
    CardView cardViewProductTransfer;
    @BindView(R.id.cv_MemberForm_AgentWithdraw)
    CardView cardViewAgentWithdraw;
    @BindView(R.id.cv_MemberForm_MemberPayment)
    CardView cardViewMemberPayment;
    @BindView(R.id.cv_MemberForm_Games)
    CardView cardViewGames;
    @BindView(R.id.txt_MemberForm_JoiningForm)
    TextView textViewJoiningForm;
    @BindView(R.id.txt_MemberForm_Payment)
    TextView textViewPayment;
    @BindView(R.id.txt_MemberForm_Withdraw)
    TextView textViewWithdraw;
    @BindView(R.id.txt_MemberForm_FundTransfer)
    TextView textViewFundTransfer;
    @BindView(R.id.txt_MemberForm_Renew)
    TextView textViewRenew;
    @BindView(R.id.txt_MemberForm_ProductTransfer)
    TextView textViewProductTransfer;
    @BindView(R.id.txt_MemberForm_AgentWithdraw)
    TextView textViewAgentWithdraw;
    @BindView(R.id.txt_MemberForm_MemberPayment)
    TextView textViewMemberPayment;
    @BindView(R.id.txt_MemberForm_Games)
    TextView textViewGames;
    @BindView(R.id.view_MemberForm_JoiningForm)
    View viewJoiningForm;
    @BindView(R.id.view_MemberForm_Payment)
    View viewPayment;
    @BindView(R.id.view_MemberForm_Withdraw)
    View viewWithdraw;
    @BindView(R.id.view_MemberForm_FundTransfer)
    View viewFundTransfer;
    @BindView(R.id.view_MemberForm_Renew)
    View viewRenew;
    @BindView(R.id.view_MemberForm_ProductTransfer)
    View viewProductTransfer;
    @BindView(R.id.view_MemberForm_AgentWithdraw)
    View viewAgentWithdraw;
    @BindView(R.id.view_MemberForm_MemberPayment)
    View viewMemberPayment;
    @BindView(R.id.view_MemberForm_Games)
    View viewGames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_forms);

        // On Lollipop and later the app draws the status bar background itself and tints it with
        // the primary dark color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }


        appSessionManager = new AppSessionManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar_memberForms);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Must run after setContentView and before the setOnClickListener calls below, which use
        // the bound fields.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Forms");
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        // All nine cards share this activity as their listener; onClick tells them apart by view
        // id.
        cardViewJoiningForm.setOnClickListener(this);
        cardViewPayment.setOnClickListener(this);
        cardViewWithdraw.setOnClickListener(this);
        cardViewFundTransfer.setOnClickListener(this);
        cardViewRenew.setOnClickListener(this);
        cardViewProductTransfer.setOnClickListener(this);
        cardViewAgentWithdraw.setOnClickListener(this);
        cardViewMemberPayment.setOnClickListener(this);
        cardViewGames.setOnClickListener(this);


        loadData();
    }

    /**
     * A request is sent only when a connection is detected; otherwise a snackbar offers RETRY,
     * which calls this method again and rechecks. Retry is offered only when no request was sent,
     * so each activity instance sends at most one request.
     */
    private void loadData() {
        if (checkInternetConnection.isInternetAvailable(this)) {

            // The spinner is modal and cannot be cancelled. Every onResponse branch and onFailure
            // dismiss it, so the screen stays blocked until the call completes.
            MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();


            // baseURL is read from the session map each call. The request goes
            // to whatever host was stored there.
            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getMenuData();

            // Retrofit on Android runs the request off the main thread and delivers both callbacks
            // on the main thread, so views can be changed directly here.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull final Response<JsonObject> response) {

                    if (response.isSuccessful()) {
                        // A 2xx body carries an "error" flag. A value of 0 means the "forms" array
                        // is present, and its first element holds one key per form mapped to a
                        // string value.
                        if (response.body().get("error").getAsInt() == 0) {
                            JsonObject obj = response.body().get("forms").getAsJsonArray().get(0).getAsJsonObject();

                            // Gson's JsonObject keeps keys in parse order, so the list matches the
                            // response. Keys are bound to cards by position, not by name.
                            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                                formList.add(entry.getKey());
                            }


                            // For each of the nine cards, value "0" hides the card and its
                            // separator. Any other value shows them and uses the key as the label,
                            // with underscores turned into spaces. Example: key "Joining_Form"
                            // with value "1" shows the first card titled "Joining Form". The
                            // object needs at least nine keys, in this card order.
                            if (obj.get(formList.get(0)).getAsString().equals("0")) {
                                cardViewJoiningForm.setVisibility(View.GONE);
                                viewJoiningForm.setVisibility(View.GONE);
                            } else {
                                cardViewJoiningForm.setVisibility(View.VISIBLE);
                                viewJoiningForm.setVisibility(View.VISIBLE);
                                textViewJoiningForm.setText(formList.get(0).replace("_", " "));
                            }
                            if (obj.get(formList.get(1)).getAsString().equals("0")) {
                                cardViewPayment.setVisibility(View.GONE);
                                viewPayment.setVisibility(View.GONE);
                            } else {
                                cardViewPayment.setVisibility(View.VISIBLE);
                                viewPayment.setVisibility(View.VISIBLE);
                                textViewPayment.setText(formList.get(1).replace("_", " "));
                            }
                            if (obj.get(formList.get(2)).getAsString().equals("0")) {
                                cardViewWithdraw.setVisibility(View.GONE);
                                viewWithdraw.setVisibility(View.GONE);
                            } else {
                                cardViewWithdraw.setVisibility(View.VISIBLE);
                                viewWithdraw.setVisibility(View.VISIBLE);
                                textViewWithdraw.setText(formList.get(2).replace("_", " "));
                            }
                            if (obj.get(formList.get(3)).getAsString().equals("0")) {
                                cardViewFundTransfer.setVisibility(View.GONE);
                                viewFundTransfer.setVisibility(View.GONE);
                            } else {
                                cardViewFundTransfer.setVisibility(View.VISIBLE);
                                viewFundTransfer.setVisibility(View.VISIBLE);
                                textViewFundTransfer.setText(formList.get(3).replace("_", " "));
                            }
                            if (obj.get(formList.get(4)).getAsString().equals("0")) {
                                cardViewRenew.setVisibility(View.GONE);
                                viewRenew.setVisibility(View.GONE);
                            } else {
                                cardViewRenew.setVisibility(View.VISIBLE);
                                viewRenew.setVisibility(View.VISIBLE);
                                textViewRenew.setText(formList.get(4).replace("_", " "));
                            }
                            if (obj.get(formList.get(5)).getAsString().equals("0")) {
                                cardViewProductTransfer.setVisibility(View.GONE);
                                viewProductTransfer.setVisibility(View.GONE);
                            } else {
                                cardViewProductTransfer.setVisibility(View.VISIBLE);
                                viewProductTransfer.setVisibility(View.VISIBLE);
                                textViewProductTransfer.setText(formList.get(5).replace("_", " "));
                            }
                            if (obj.get(formList.get(6)).getAsString().equals("0")) {
                                cardViewAgentWithdraw.setVisibility(View.GONE);
                                viewAgentWithdraw.setVisibility(View.GONE);
                            } else {
                                cardViewAgentWithdraw.setVisibility(View.VISIBLE);
                                viewAgentWithdraw.setVisibility(View.VISIBLE);
                                textViewAgentWithdraw.setText(formList.get(6).replace("_", " "));
                            }
                            if (obj.get(formList.get(7)).getAsString().equals("0")) {
                                cardViewMemberPayment.setVisibility(View.GONE);
                                viewMemberPayment.setVisibility(View.GONE);
                            } else {
                                cardViewMemberPayment.setVisibility(View.VISIBLE);
                                viewMemberPayment.setVisibility(View.VISIBLE);
                                textViewMemberPayment.setText(formList.get(7).replace("_", " "));
                            }
                            if (obj.get(formList.get(8)).getAsString().equals("0")) {
                                cardViewGames.setVisibility(View.GONE);
                                viewGames.setVisibility(View.GONE);
                            } else {
                                cardViewGames.setVisibility(View.VISIBLE);
                                viewGames.setVisibility(View.VISIBLE);
                                textViewGames.setText(formList.get(8).replace("_", " "));
                            }
                        } else {
                            // A nonzero "error" shows the server's "error_report" text, and the
                            // cards keep their layout visibility.
                            Toast.makeText(MemberFormsActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // For a non-2xx status only the code is logged; the user sees a generic
                        // message.
                        Log.e("MENU_REPORT", "Error :" + response.code());
                        Toast.makeText(MemberFormsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    materialDialog.dismiss();
                    Log.d("MENU_FORM", "onFailure: " + t.getMessage());
                }
            });
        } else {

            // Indefinite, so it stays until RETRY is tapped or it is dismissed some other way.
            Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            // snackbar_text is the Material library's id for the message view; it is looked up
            // here to recolor the text.
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch adds only "FRGID" and no user extras. MemberFormLoadActivity reads user
        // extras only for code "01".
        final Intent intent = new Intent(this, MemberFormLoadActivity.class);

        switch (v.getId()) {

            // Joining needs to know whether the member is new or existing, so it asks first
            // instead of launching directly. The prebuilt intent is unused on this path.
            case R.id.cv_MemberForm_JoiningForm:


                chooseUserType();
                break;
            // These codes must match the branches in MemberFormLoadActivity.onCreate: "02"
            // payment, "03" withdraw, "04" fund transfer, "05" renew, "06" product transfer, "07"
            // agent withdraw, "08" member payment, "09" games.
            case R.id.cv_MemberForm_FundTransfer:
                intent.putExtra("FRGID", "04");
                startActivity(intent);
                break;
            case R.id.cv_MemberForm_AgentWithdraw:

                intent.putExtra("FRGID", "07");
                startActivity(intent);
                break;
            case R.id.cv_MemberForm_MemberPayment:
                intent.putExtra("FRGID", "08");
                startActivity(intent);
                break;
            case R.id.cv_MemberForm_Payment:
                intent.putExtra("FRGID", "02");
                startActivity(intent);
                break;
            case R.id.cv_MemberForm_Withdraw:
                intent.putExtra("FRGID", "03");
                startActivity(intent);
                break;
            case R.id.cv_MemberForm_Renew:
                intent.putExtra("FRGID", "05");
                startActivity(intent);
                break;
            case R.id.cv_MemberForm_ProductTransfer:

                intent.putExtra("FRGID", "06");
                startActivity(intent);
                break;
            case R.id.cv_MemberForm_Games:
                intent.putExtra("FRGID", "09");
                startActivity(intent);
                break;

        }

    }

    /**
     * Shows a cancelable dialog with two choices, and each choice dismisses it after starting the
     * next screen. Neither path sends USERTYPE "2", so the placement extras read by
     * MemberFormLoadActivity are not set from here.
     */
    void chooseUserType() {
        final AlertDialog userTypeDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_new_old_user_selection, null);

        LinearLayout newUserLayout = view.findViewById(R.id.lnr_newusers);
        LinearLayout existingUserLayout = view.findViewById(R.id.lnr_ExistingUser);

        // One intent is created per dialog and captured by the listener. Each click puts the same
        // keys again, so repeated taps send identical data.
        final Intent goMemberLoadActivity = new Intent(this, MemberFormLoadActivity.class);
        newUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new member gets ID and type "0", the same values MemberFormLoadActivity uses
                // as its defaults.
                goMemberLoadActivity.putExtra("FRGID", "01");
                goMemberLoadActivity.putExtra("USERTYPE", "0");
                goMemberLoadActivity.putExtra("USERID", "0");
                startActivity(goMemberLoadActivity);
                userTypeDialog.dismiss();
            }
        });

        existingUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberFormsActivity.this, SearchActivity.class);
                // With "backResult" 100, SearchActivity returns the tapped member's id here
                // instead of opening the member's details.
                intent.putExtra("backResult", 100);
                // Request code 420 is matched in onActivityResult. The dialog is dismissed right
                // after launch, so no dialog is open when the result arrives.
                startActivityForResult(intent, 420);

                userTypeDialog.dismiss();
            }
        });
        userTypeDialog.setCancelable(true);
        userTypeDialog.setView(view);
        userTypeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for 420 continues; a cancelled search returns to the menu with nothing
        // started. Example: an "id" extra of "57" opens the joining form with USERTYPE "1" and
        // USERID "57".
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "01");
            intent.putExtra("USERTYPE", "1");
            intent.putExtra("USERID", data.getStringExtra("id"));
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up finishes instead of navigating to a parent, matching the back key handling below.
        if (id == android.R.id.home) {
            finish();

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with a fade. Other keys return false without reaching the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }
}
