package com.ixdelin.efcltd2.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.SearchRecentSuggestions;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.Engine;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.efcltd2.Networks.Model.BloodRequstDataModel;
import com.ixdelin.efcltd2.Networks.Model.SpecialNoticeModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.BloodRequestListAdapter;
import com.ixdelin.efcltd2.adapter.DashboardAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.interfaces.OnDashboardClickListener;
import com.ixdelin.efcltd2.model.ConstructionModel;
import com.ixdelin.efcltd2.model.DashboardItemModel;
import com.ixdelin.efcltd2.store.AppSessionManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements OnDashboardClickListener {

    AppSessionManager appSessionManager;
    CheckInternetConnection internetConnection;
    private String work_count;
    private TextView full_name, user_name,msgCountTv;
    private ImageView user_imageView;

    private RecyclerView dashBoardRecycler;
    private DashboardAdapter dashboardAdapter;
    private List<DashboardItemModel> dashboardItemList;
    public static String FACEBOOK_PAGE_ID = "ExamplePage";
    public static String FACEBOOK_URL = "https://www.facebook.com/groups/000000000000000/";

    /**
     * BloodRequestListAdapter holds this list, so it is refilled in place rather than replaced.
     */
    private List<BloodRequstDataListModel> dataModel = new ArrayList<>();
    private BloodRequestListAdapter bloodReqAdapter;
    TextToSpeech mTts;
    static final String TAG = "TTS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);

        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. Both
        // need API 21.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }

        full_name = findViewById(R.id.user_fullname);
        user_name = findViewById(R.id.user_username);
        user_imageView = findViewById(R.id.user_imageView);
        msgCountTv = findViewById(R.id.msgCountTv);

        // Both objects must exist before loadTextToSpeech and getDashboardItemList, which read
        // them.
        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);
        Map<String, String> user = appSessionManager.getUserDetails();
        String userID = user.get("userid");
        Log.d("userid", userID);

        loadTextToSpeech();

        dashBoardRecycler = findViewById(R.id.dashBoardRecycler);
        // This assigns dashboardItemList and must run before the adapter is built around that
        // list.
        getDashboardItemList();
        dashboardAdapter = new DashboardAdapter(this, dashboardItemList, this);
        // Three columns.
        dashBoardRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);

        loadBloodListData();
        // GeoService returns START_STICKY and keeps running after this activity finishes. While it
        // runs, later calls only reach onStartCommand, not onCreate.
        startService(new Intent(this, GeoService.class));
    }

    //get dashboard user info
    @Override
    protected void onResume() {
        // Runs each time the screen returns, so the status check, the special notice popup and the
        // profile text are all refreshed every time.
        super.onResume();
        //get server status
        getMaintananceStatus();
        getSpecialNoticeStatus();

        Map<String, String> user = appSessionManager.getUserDetails();
        String fullname = user.get("userFullName");
        String username = user.get("UserName");
        String img_path = user.get("profileImageURL");

        full_name.setText(fullname);
        user_name.setText(username);

        // While the image loads, or if loading fails, the logo is shown.
        String img_url = "http://member-portal.example/" + img_path;
        Picasso.get().load(img_url).placeholder(R.drawable.bridge_app_main_logo).error(R.drawable.bridge_app_main_logo).into(user_imageView);

    }

    /**
     * Each tile's third argument is the action code passed to onDashBoardItem. The order here is
     * the grid order.
     */
    private void getDashboardItemList(){
        dashboardItemList = new ArrayList<>();

        dashboardItemList.add(new DashboardItemModel(R.drawable.bridge_app_main_logo,"Company", 7));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_profile,"Profile", 0));


        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_ad,"Work View", 99));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_join,"Register", 2));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_sales_report,"Sales Report", 33));
        dashboardItemList.add(new DashboardItemModel(R.drawable.money_transfer,"Transaction", 1));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_my_team,"My Team", 8));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_rank,"Rank Gallery", 25));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_product,"Product Order", 15));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_topup,"Mobile Recharge", 37));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_in_pakage,"Mobile Packages", 36));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_mobile_bank,"Mobile Banking", 35));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_news,"News", 23));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fb,"Facebook", 40));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_youtube,"YouTube", 41));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_messages,"Message", 30));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_helpline,"Help Line", 14));

        // "Track Now" (action 28) is added only when categoryType is "2".
        if(appSessionManager.getUserDetails().get("categoryType").equals("2")){
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tracking,"Track Now", 28));
        }

        dashboardItemList.add(new DashboardItemModel(R.drawable.update,"Update App", 21));

    }

    /**
     * Dispatches on the tile action code. Most codes open MemberReportLoadActivity or
     * MemberFormLoadActivity with an FRGID string that picks the page. The same FRGID can go to
     * both activities, as "04" does for 8 and 9. Codes 17 and 99 both open report "20". Unmatched
     * codes do nothing.
     */
    @Override
    public void onDashBoardItem(int action) {
        if (action == 0) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "19");
            startActivity(intent);
        } else if (action == 1) {
            Intent intent = new Intent(MainActivity.this, AccountsActivity.class);
            startActivity(intent);
        } else if (action == 2) {
            chooseUserType();
        } else if (action == 3) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "02");
            startActivity(intent);
        } else if (action == 4) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "01");
            startActivity(intent);
        } else if (action == 5) {
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "03");
            startActivity(intent);
        } else if (action == 6) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "05");
            startActivity(intent);
        } else if (action == 7) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "22");
            startActivity(intent);
        } else if (action == 8) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "04");
            startActivity(intent);
        } else if (action == 9) {
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "04");
            startActivity(intent);
        } else if (action == 10) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "06");
            startActivity(intent);
        } else if (action == 11) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "10");
            startActivity(intent);
        } else if (action == 12) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "08");
            startActivity(intent);
        } else if (action == 13) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "11");
            startActivity(intent);
        } else if (action == 14) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "17");
            startActivity(intent);
        } else if (action == 15) {
            Intent intent = new Intent(MainActivity.this, EcomLoadPage.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (action == 16) {
            popupBloodRequestUI();
        } else if (action == 17) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "20");
            startActivity(intent);
        } else if (action == 18) {
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "02");
            startActivity(intent);
        } else if (action == 20) {
            // The session is cleared before finishing, and finishing keeps Back on the login
            // screen from returning here.
            appSessionManager.logoutUser();
            finish();
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } else if (action == 21) {
            String applicationID = getPackageName();
            try {
                clearPlayStoreData();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationID)));
            } catch (ActivityNotFoundException exception) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + applicationID)));
            }
        } else if (action == 22) {
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "30");
            startActivity(intent);
        } else if (action == 23) {
            Intent intent = new Intent(MainActivity.this, NewsListActivity.class);
            startActivity(intent);
        } else if (action == 24) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "33");
            startActivity(intent);
        } else if (action == 25) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "34");
            startActivity(intent);
        } else if (action == 26) {
            Intent intent = new Intent(MainActivity.this, TrainingActivity.class);
            startActivity(intent);
        } else if (action == 27) {
            Intent intent = new Intent(MainActivity.this, TopUpActivity.class);
            startActivity(intent);
        } else if (action == 28) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "35");
            startActivity(intent);
        } else if (action == 29) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "36");
            startActivity(intent);
        } else if (action == 30) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "37");
            startActivity(intent);
        } else if (action == 31) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "38");
            Intent qrCodePage = new Intent(MainActivity.this, QrCodeActivity.class);
            startActivity(qrCodePage);
        } else if (action == 32) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "39");
            startActivity(intent);
        } else if (action == 33) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "40");
            startActivity(intent);
        } else if (action == 34) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "41");
            startActivity(intent);
        } else if (action == 35) {
            Intent intent = new Intent(MainActivity.this, MobileBankingActivity.class);
            startActivity(intent);
        } else if (action == 36) {
            Intent intent = new Intent(MainActivity.this, MobilePakageActivity.class);
            startActivity(intent);
        } else if (action == 37) {
            Intent intent = new Intent(MainActivity.this, MobileTopupActivity.class);
            startActivity(intent);
        } else if (action == 38) {
            Intent intent = new Intent(MainActivity.this, QrCodeActivity.class);
            startActivity(intent);
        } else if (action == 39) {
            Toast.makeText(MainActivity.this, "Coming soon!", Toast.LENGTH_SHORT).show();
        } else if (action == 40) {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            facebookIntent.setData(Uri.parse(getFacebookPageURL(this)));
            startActivity(facebookIntent);
        } else if (action == 41) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"));
            // setPackage limits the link to the YouTube app. If that app is absent, startActivity
            // throws ActivityNotFoundException.
            intent.setPackage("com.google.android.youtube");
            startActivity(intent);
        } else if (action == 42) {
            Toast.makeText(MainActivity.this, "Coming soon!", Toast.LENGTH_SHORT).show();
        } else if (action == 43) {
            startActivity(new Intent(MainActivity.this, OnlineTvListActivity.class));
        } else if (action == 44) {
            startActivity(new Intent(MainActivity.this, PvUploadActivity.class));
        } else if (action == 99) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "20");
            startActivity(intent);
        }
    }

    /**
     * Clears recent searches held under the store's suggestions authority. Any exception is only
     * logged.
     */
    private void clearPlayStoreData(){
        try {
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                    "com.google.android.finsky.RecentSuggestionsProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
            suggestions.clearHistory();
        } catch (Exception r){
            //error occurred while clearing recent search history
            Log.d("err", r.getMessage());
        }
    }

    /**
     * Chooses a link by the installed app's version code. Versions at or above the threshold get
     * the facewebmodal link wrapping FACEBOOK_URL, and older ones the page link built from
     * FACEBOOK_PAGE_ID. If the app is not installed, NameNotFoundException returns the plain web
     * URL.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else {
                //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    /**
     * Three paths. New user opens form "01" with USERTYPE "0" and USERID "0". Existing user picks
     * a member in SearchActivity first. Renew opens report "41".
     */
    void chooseUserType() {
        final AlertDialog userTypeDialog = new AlertDialog.Builder(this).create();
        View convertView = getLayoutInflater().inflate(R.layout.dialog_new_old_user_selection2, null);

        LinearLayout new_user_layout = convertView.findViewById(R.id.lnr_newusers);
        LinearLayout existing_user_layout = convertView.findViewById(R.id.lnr_ExistingUser);
        LinearLayout renew_user_layout = convertView.findViewById(R.id.lnr_Renewusers2);

        //new user input section enable
        final Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
        new_user_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same intent is reused on every click. Putting the same keys again overwrites
                // them.
                goMemberLoadActivity.putExtra("FRGID", "01");
                goMemberLoadActivity.putExtra("USERTYPE", "0");
                goMemberLoadActivity.putExtra("USERID", "0");
                startActivity(goMemberLoadActivity);
                userTypeDialog.dismiss();
            }
        });

        //existing user input section enable
        existing_user_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtra("backResult", 100);
                // Request code 420 must match the check in onActivityResult.
                startActivityForResult(intent, 420);

                userTypeDialog.dismiss();
            }
        });

        //renew user section
        renew_user_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "41");
                startActivity(intent);
                userTypeDialog.dismiss();
            }
        });

        userTypeDialog.setCancelable(true);
        userTypeDialog.setView(convertView);
        userTypeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed search is handled. The returned "id" becomes USERID with USERTYPE "1",
        // the existing-user counterpart of the new-user extras.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                intent.putExtra("FRGID", "01");
                intent.putExtra("USERTYPE", "1");
                intent.putExtra("USERID", data.getStringExtra("id"));
                startActivity(intent);
        }
    }

    //blood request dialog
    private void popupBloodRequestUI() {
        final AlertDialog popupBloodRequest = new AlertDialog.Builder(this).create();
        View convertView = getLayoutInflater().inflate(R.layout.dialog_layout_for_blood_request, null);

        final Spinner bloodGroupSpnr;
        Button btn_bloodRequest;

        bloodGroupSpnr = convertView.findViewById(R.id.spnr_BloodGroup);
        btn_bloodRequest = convertView.findViewById(R.id.btn_bloodRequest);

        btn_bloodRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected spinner entry is trimmed before sending. The dialog closes at once,
                // and the result appears as a toast from submitRequest.
                String bloodGroup = bloodGroupSpnr.getSelectedItem().toString().trim();
                submitRequest(bloodGroup);
                popupBloodRequest.dismiss();
            }
        });

        popupBloodRequest.setCancelable(true);
        popupBloodRequest.setView(convertView);
        popupBloodRequest.show();
    }

    //submit blood request
    private void submitRequest(String bloodGroup) {

        // Not cancellable. Both onResponse and onFailure dismiss it, so every outcome closes it.
        MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        Call<JsonObject> call = ApiUtils.getApiService("https://member-portal.example/").submitBloodRequest(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory"),
                bloodGroup);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    // Whether "error" is 0 or not, the server's error_report text is shown.
                    int status = response.body().get("error").getAsInt();
                    if(status == 0){
                        String message = response.body().get("error_report").getAsString();
                        Toast.makeText(MainActivity.this,message, Toast.LENGTH_SHORT).show();
                    }else{
                        String message = response.body().get("error_report").getAsString();
                        Toast.makeText(MainActivity.this,message, Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Log.e("BLOODREQ", response.code() + "! Error");
                    Toast.makeText(MainActivity.this,"Something went wrong.", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();

                Toast.makeText(MainActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("BLOODREQ", "onFailure: " + t.getMessage());
            }
        });
    }

    //blood request list dialog
    private void loadBloodListData() {
        // The dialog is built now but shown only when the server returns "error" 0 with a
        // non-empty list. An empty list leaves it hidden and keeps the earlier items.
        final AlertDialog popupBloodListRequest = new AlertDialog.Builder(this).create();
        View convertView = getLayoutInflater().inflate(R.layout.dialog_layout_blood_request_list, null);

        RecyclerView rv_bloodList;

        rv_bloodList = convertView.findViewById(R.id.rv_bloodRequestList);
        bloodReqAdapter = new BloodRequestListAdapter(dataModel, this);
        rv_bloodList.setLayoutManager(new LinearLayoutManager(this));
        rv_bloodList.setItemAnimator(new DefaultItemAnimator());
        rv_bloodList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv_bloodList.setAdapter(bloodReqAdapter);

        Call<BloodRequstDataModel> call = ApiUtils.getApiService("https://member-portal.example/").bloodRequestList(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory"));

        call.enqueue(new Callback<BloodRequstDataModel>() {
            @Override
            public void onResponse(Call<BloodRequstDataModel> call, Response<BloodRequstDataModel> response) {
                if(response.isSuccessful()){
                    int status = response.body().getError();
                    if(status == 0){
                        List<BloodRequstDataListModel> dataModelList = response.body().getBloodList();
                        if(dataModelList.size() > 0){
                            // The list is cleared and refilled in place, then
                            // notifyDataSetChanged, so the adapter sees the new rows.
                            dataModel.clear();
                            dataModel.addAll(dataModelList);

                            bloodReqAdapter.notifyDataSetChanged();

                            popupBloodListRequest.setCancelable(true);
                            popupBloodListRequest.setView(convertView);
                            popupBloodListRequest.show();
                        }
                    }else{
                        popupBloodListRequest.dismiss();
                    }
                }else{
                    // an unsuccessful response has no parsed body
                    Log.d("BLOODREQLIST", "onFailure: " + response.code() + "! Error");
                }
            }

            @Override
            public void onFailure(Call<BloodRequstDataModel> call, Throwable t) {
                Log.d("BLOODREQLIST", "onFailure: " + t.getMessage());
            }
        });
    }

    //get server status
    public void getMaintananceStatus() {
        // Shows the work count in msgCountTv. If serverStatus or userBlock is "1", this screen
        // finishes and UnderDevelopmentActivity opens. It runs on every resume.
        Call<ConstructionModel> call = ApiUtils.getApiService("https://member-portal.example/").getMaintenanceStatus(
                appSessionManager.getUserDetails().get("userid"));
        call.enqueue(new Callback<ConstructionModel>() {
            @Override
            public void onResponse(Call<ConstructionModel> call, Response<ConstructionModel> response) {
                if(response.isSuccessful()){
                    int status = response.body().getError();
                    if(status == 0){
                        String work = "" + response.body().getWork();
                        msgCountTv.setText(work+"");

                        String serverStatus = response.body().getServerStatus();
                        String userBlock = response.body().getUserBlock();

                        if (serverStatus.equals("1")) {
                            finish();
                            startActivity(new Intent(MainActivity.this, UnderDevelopmentActivity.class));
                        }

                        if (userBlock.equals("1")) {
                            finish();
                            startActivity(new Intent(MainActivity.this, UnderDevelopmentActivity.class));
                        }
                    }else{
                        Toast.makeText(MainActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }
            }

            @Override
            public void onFailure(Call<ConstructionModel> call, Throwable t) {
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
            }
        });
    }

    public void getSpecialNoticeStatus() {
        // Uses the session's baseURL rather than the fixed host. Any "error" 0 reply shows the
        // popup, once per resume. An unsuccessful response is ignored.
        Call<SpecialNoticeModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getSpecialNotice(
                appSessionManager.getUserDetails().get("userid"));
        call.enqueue(new Callback<SpecialNoticeModel>() {
            @Override
            public void onResponse(Call<SpecialNoticeModel> call, Response<SpecialNoticeModel> response) {
                if(response.isSuccessful()){
                    int status = response.body().getError();
                    if(status == 0){
                        String noticeTitle = response.body().getNoticeTitle();
                        String noticeDetails = response.body().getNoticeDetail();
                        popupSpecialNotice(noticeTitle, noticeDetails);
                    }else{
                        Log.d("SPECIALnotice_LOG", "onFailure: " + response.body().getErrorReport());
                    }
                }
            }

            @Override
            public void onFailure(Call<SpecialNoticeModel> call, Throwable t) {
                Log.d("SPECIALnotice_LOG", "onFailure: " + t.getMessage());
            }
        });
    }

    public void popupSpecialNotice(String noticeTitle, String noticeDetials) {
        final AlertDialog popupConfirmation = new AlertDialog.Builder(this).create();
        View convertView = getLayoutInflater().inflate(R.layout.popup_special_notice, null);

        TextView title, details, ok;
        title = convertView.findViewById(R.id.tv_popupSpecialNotice_Title);
        details = convertView.findViewById(R.id.tv_popupSpecialNotice_Details);
        ok = convertView.findViewById(R.id.tv_popupSpecialNotice_OK);

        title.setText(noticeTitle);
        details.setText(noticeDetials);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupConfirmation.dismiss();
            }
        });

        // Not cancellable; only the OK text closes it.
        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(convertView);
        popupConfirmation.show();
    }

    /**
     * This, notice and bloodReq are click handlers named from the layout, so they must stay public
     * and take a View. worksView opens the same report "20" as actions 17 and 99.
     */
    public void worksView(View view) {
        Intent intent = new Intent(this, MemberReportLoadActivity.class);
        intent.putExtra("FRGID", "20");
        startActivity(intent);
    }

    public void notice(View view) {
        Intent intent = new Intent(this, MemberReportLoadActivity.class);
        intent.putExtra("FRGID", "36");
        startActivity(intent);
    }

    /**
     * Opens form "32", which is separate from the popup path of action 16.
     */
    public void bloodReq(View view) {
        Intent intent = new Intent(this, MemberFormLoadActivity.class);
        intent.putExtra("FRGID", "32");
        startActivity(intent);
    }

    public void logOut(View view) {
        final AlertDialog logoutDialog = new AlertDialog.Builder(this).create();
        View convertView = getLayoutInflater().inflate(R.layout.dialog_user_logout, null);

        // The logout layout reuses these ids: lnr_newusers is Cancel and lnr_ExistingUser is Log
        // out.
        LinearLayout cancelLayout = convertView.findViewById(R.id.lnr_newusers);
        LinearLayout logoutLayout = convertView.findViewById(R.id.lnr_ExistingUser);

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });

        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is cleared before finishing, the same order as action 20.
                appSessionManager.logoutUser();
                finish();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                logoutDialog.dismiss();
            }
        });

        logoutDialog.setCancelable(true);
        logoutDialog.setView(convertView);
        logoutDialog.show();
    }

    /**
     * Declared as a static nested class, so it holds no reference to a MainActivity instance. The
     * system can create it on its own. It asks the server for an area, watches that area with a
     * GeoFire query, and sends enter and exit alerts. Each location is pushed to GeoFire and to
     * the live_location endpoint.
     */
    public static class GeoService extends Service implements
            GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener,
            LocationListener {

        AppSessionManager appSessionManager;

        /**
         * Gives clients bound in the same process direct access to the service instance.
         */
        public class RunServiceBinder extends Binder {
            GeoService getService() {
                return GeoService.this;
            }
        }

        private boolean isServiceRunning;

        //location update settings
        private static final String TAG = GeoService.class.getSimpleName();
        /**
         * UPDATE_INTERVAL and FATEST_INTERVAL are milliseconds; updates are wanted about every
         * 5000 ms and never accepted faster than every 3000 ms. DISPLACEMENT is in metres; moves
         * under 10 m produce no update.
         */
        private static int UPDATE_INTERVAL = 5000; // 5 secs
        private static int FATEST_INTERVAL = 3000; // 3 secs
        private static int DISPLACEMENT = 10; // 10 meters

        private final IBinder serviceBinder = new RunServiceBinder();
        private static final int NOTIFICATION_ID = 1;

        //geofire
        private DatabaseReference ref;
        private GeoFire geoFire;

        private LocationChangeListener mLocationChangeListener;
        //google api client
        private GoogleApiClient mGoogleApiClient;

        //Location updates intervals in sec
        private LocationRequest mLocationRequest;
        //Location request
        private Location mLastLocation;
        //Volley queue of the live location posts
        private RequestQueue requestQueue;

        @Override
        public void onCreate() {
            // The query reports every key under this node that lies inside the area. This service
            // writes only the fixed key "You" (see displayLocation).
            ref = FirebaseDatabase.getInstance().getReference("GeoLocation");
            geoFire = new GeoFire(ref);

            appSessionManager = new AppSessionManager(GeoService.this);

            // createLocationRequest must run before buildGoogleApiClient. connect() can lead to
            // onConnected, which passes mLocationRequest to requestLocationUpdates. getGeoArea is
            // asynchronous, so geoQuery stays null until the server answers.
            isServiceRunning = false;
            createLocationRequest();
            buildGoogleApiClient();
            getGeoArea();
        }

        @Override
        public IBinder onBind(Intent intent) {
            return serviceBinder;
        }

        /**
         * On a START_STICKY restart the intent can be null. It is not read here.
         */
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {

            // We want this service to continue running until it is explicitly
            // stopped, so return sticky.
            return START_STICKY;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // geoQuery and requestQueue are created late (after the area response and the first
            // location post), so either may still be null if the service is destroyed early.
            if (geoQuery != null)
                geoQuery.removeAllListeners();
            if (requestQueue != null)
                requestQueue.stop();
        }

        //Geo Query listener
        private GeoQuery geoQuery;

        //geofire add listener
        public void startService(LatLng center, double radiusKm) {
            // The flag only records that a query was started. A second call logs and still
            // replaces the query. The old query's listeners are removed first, so only one
            // listener ever raises enter and exit alerts.
            if (!isServiceRunning) {
                isServiceRunning = true;
            } else {
                Log.e("BIDDALOY", "startService request for an already running Service");
            }

            //geo query from location database
            if (geoQuery != null)
                geoQuery.removeAllListeners();
            // The GeoFire query radius is in kilometres, so the server's "radius" is used as
            // kilometres.
            geoQuery = geoFire.queryAtLocation(new GeoLocation(center.latitude, center.longitude), radiusKm);

            geoQuery.addGeoQueryEventListener(new GeoQueryEventListener() {
                @Override
                public void onKeyEntered(String key, GeoLocation location) {
                    // GeoStatusServer holds the last status sent: "1" after an enter, "0" after an
                    // exit. An enter is reported only when the stored value is not "1", and an
                    // exit only when it is not "0", so repeated enter or exit events are not sent
                    // or alerted twice. Both alerts use notification id 2018, so each one replaces
                    // the other in the status bar.
                    String entryAlreadyRecored = appSessionManager.getGeoDetails().get("GeoStatusServer");
                    if(!entryAlreadyRecored.equals("1")){
                        sendNotification("Entered", String.format("%s entered the selected area",
                                appSessionManager.getGeoDetails().get("userFullName")),2018, "1");
                    }
                }

                @Override
                public void onKeyExited(String key) {
                    String exitAlreadyRecored = appSessionManager.getGeoDetails().get("GeoStatusServer");
                    if(!exitAlreadyRecored.equals("0")){
                        sendNotification("Exit", String.format("%s exit the selected area",
                                appSessionManager.getGeoDetails().get("userFullName")),2018, "0");
                    }
                }

                @Override
                public void onKeyMoved(String key, GeoLocation location) {
                    Log.d("MRF_MOVE", location.latitude + "//" + location.longitude + " MOVE");
                }

                @Override
                public void onGeoQueryReady() {
                }

                @Override
                public void onGeoQueryError(DatabaseError error) {
                    Log.d("ERROR", "" + error);
                }
            });
        }

        //stop listening to the geo query
        public void stopService() {
            // While the flag is true, geoQuery is non-null, because startService sets the flag and
            // assigns the query in the same call.
            if (isServiceRunning) {
                isServiceRunning = false;
                geoQuery.removeAllListeners();
            } else
                Log.e("BIDDALOY", "stopTimer request for a timer that isn't running");
        }

        public boolean isServiceRunning() {
            return isServiceRunning;
        }

        //create notification for foreground service
        public void foreground(){
            // Both branches use NOTIFICATION_ID 1. From API 26 the notification needs a channel,
            // which createNotificationForOreo creates.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForeground(NOTIFICATION_ID, createNotificationForOreo());
            } else {
                startForeground(NOTIFICATION_ID, createNotification());
            }
        }

        //removing notification from status bar
        public void background(){
            // Passing true also removes the notification.
            stopForeground(true);
        }

        //creating foreground notification
        private Notification createNotification() {

            // This builder has no channel id, so it is used only below API 26.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle("Monitoring is Activated")
                    .setContentText("Tap to return to the App")
                    .setSmallIcon(R.mipmap.ic_launcher);

            Intent notificationIntent = new Intent(this, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent);
            return notificationBuilder.build();
        }

        //creating foreground notification 4 oreo
        public static final String CHANNEL_ID = "com.example.backgeoservice";
        //channel of the enter and exit alerts
        public static final String ALERT_CHANNEL_ID = "com.example.geoalert";
        @TargetApi(Build.VERSION_CODES.O)
        private Notification createNotificationForOreo() {
            String channelName = "Background Geo Service";
            // IMPORTANCE_NONE keeps the ongoing notification out of view. Re-creating a channel
            // with an existing id does not change its importance, so the first creation fixes it.
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            notificationBuilder.setOngoing(true)
                    .setContentTitle("Monitoring is Activated")
                    .setContentText("Tap to return to the App")
                    .setSmallIcon(R.mipmap.ic_launcher);

            Intent notificationIntent = new Intent(this, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent);
            return notificationBuilder.build();
        }


        //notification sender
        private void sendNotification(String title, String content, int mId, String status) {
            // The order matters. The enter/exit post is queued first, then the new status is
            // stored, then the alert is built. The status is stored without waiting for the
            // server, so a failed post still counts as sent for the duplicate check in
            // onKeyEntered and onKeyExited.
            sendGeoDataToServer(status, generateTimeStamp());
            Log.d("KEY_STATUS", status);
            appSessionManager.updateGeoServerStatus(status);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, ALERT_CHANNEL_ID);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);

            Intent resultIntent = new Intent(this, MainActivity.class);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0,resultIntent, PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(resultPendingIntent);

            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));
            mBuilder.setContentTitle(title);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentText(content);

            try {
                // Plays the bundled raw sound as a ringtone, separately from any channel sound. A
                // failure only prints the stack trace and the notification is still posted.
                Uri notification = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.radar);
                Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
                ringtone.play();
            } catch (Exception e) {
                e.printStackTrace();
            }

            NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating ALERT_CHANNEL_ID again before each notify has no effect once it exists. Its
            // settings are fixed on the first call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                mNotificationManager.createNotificationChannel(new NotificationChannel(ALERT_CHANNEL_ID, "Geo Alerts", NotificationManager.IMPORTANCE_DEFAULT));
            mNotificationManager.notify(mId,mBuilder.build());
        }

        /**
         * ******************* Location Manager ****************************************
         */

        @Override
        public void onConnected(Bundle bundle) {
            // Pushes the last known position at once, then subscribes for further updates.
            displayLocation();
            startLocationUpdate();
        }


        private void startLocationUpdate() {
            // Either coarse or fine permission is enough. Without both, the method returns without
            // requesting updates. Nothing in this class asks for the permission.
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return;
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }

        @Override
        public void onConnectionSuspended(int i) {
            mGoogleApiClient.connect();
        }

        @Override
        public void onLocationChanged(Location location) {
            // displayLocation replaces this value with the result of getLastLocation.
            mLastLocation = location;
            displayLocation();
        }

        private void createLocationRequest() {
            mLocationRequest  = LocationRequest.create();
            mLocationRequest.setInterval(UPDATE_INTERVAL);
            mLocationRequest.setFastestInterval(FATEST_INTERVAL);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
        }

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {

        }

        private void buildGoogleApiClient() {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
            mGoogleApiClient.connect();
        }

        /**
         * Runs on connect and on each location update. Updates arrive at least 3 s apart and only
         * after 10 m of movement. Each run writes GeoFire and posts to live_location.
         */
        private void displayLocation() {
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return;
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if(mLastLocation != null) {
                final double latitude = mLastLocation.getLatitude();
                final double longitude = mLastLocation.getLongitude();
                String userIdentifier = "You";

                geoFire.setLocation(userIdentifier, new GeoLocation(latitude, longitude), new GeoFire.CompletionListener() {
                    @Override
                    public void onComplete(String key, DatabaseError error) {
                        // The listener is called once the GeoFire write completes, including when
                        // error is non-null.
                        if (mLocationChangeListener != null)
                            mLocationChangeListener.onLocationChange(mLastLocation);
                    }
                });

                // The text is "latitude, longitude", for example "23.81, 90.41".
                String geo = latitude + ", " + longitude;
                String timestamp = generateTimeStamp();
                saveLastLocation(geo, timestamp);

            } else {
                Log.d("MRF", "Can not get your location.");
            }
        }

        public void setLocationChangeListener(LocationChangeListener mLocationChangeListener) {
            this.mLocationChangeListener = mLocationChangeListener;
        }

        interface LocationChangeListener {

            void onLocationChange(Location location);
        }

        private String generateTimeStamp() {
            // This is seconds since the epoch as a decimal string. Integer division drops the
            // milliseconds, so 12345678 ms becomes "12345".
            Long tsLong = System.currentTimeMillis()/1000;
            return tsLong.toString();
        }

        //send geo data
        private void sendGeoDataToServer(String geoStatus, String geoTime) {
            // Sends status "1" (entered) or "0" (exited) with the time in seconds, using session
            // credentials. The response is only logged.
            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).sendEnterExitData(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    geoTime, geoStatus);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if(response.isSuccessful()){
                        String status = response.toString();
                        Log.d("GEO", status);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("GEO", String.valueOf(t.getMessage()));
                }
            });
        }

        //get the member's area and watch it
        private void getGeoArea() {
            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getGeoLatLong(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A geo query starts only on a successful response with "error" 0. The body
                    // must carry "latitude", "longitude" and "radius". In any other case no enter
                    // or exit alerts are raised until the service is created again.
                    if(response.isSuccessful() && response.body().get("error").getAsInt() == 0){
                        JsonObject area = response.body();
                        startService(new LatLng(area.get("latitude").getAsDouble(), area.get("longitude").getAsDouble()),
                                area.get("radius").getAsDouble());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("GEO", String.valueOf(t.getMessage()));
                }
            });
        }

        //send live location
        private void saveLastLocation(final String uGeo, final String uTimeStamp) {
            Log.d("STAMPTIME", uTimeStamp + " Hello");
            // url to post our data
            String url = ApiUtils.redirect(appSessionManager.getUserDetails().get("baseURL") + "api/live_location.php");
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    Log.d("GEOLIVE", s.toString());
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // error
                    volleyError.printStackTrace();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // the POST parameters:
                    params.put("category", appSessionManager.getUserDetails().get("UserCategory"));
                    params.put("id", appSessionManager.getUserDetails().get("userid"));
                    params.put("geo", uGeo);
                    params.put("timestamp", uTimeStamp);
                    return params;
                }
            };

            // The timeout is 30000 ms with Volley's default retry count and backoff multiplier.
            // The first attempt waits 30 s. After one retry the timeout grows by 30000 × 1, so the
            // retry waits 60 s.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // one queue (and its worker threads) for all updates, stopped in onDestroy
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }
    }


    //Text to Speech
    public void loadTextToSpeech() {
        //check internet connection
        boolean hasInternet = internetConnection.isInternetAvailable(this);
        // Runs only when online, and only from onCreate, so the text is fetched and spoken at most
        // once per activity instance.
        if (hasInternet) {
            //get speech text from server
            Call<JsonObject> call = ApiUtils.getApiService("https://member-portal.example/").getTextToSpeech(appSessionManager.getUserDetails().get("userid"));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        int error = response.body().get("error").getAsInt();
                        if (error == 0) {
                            String spechString = response.body().get("my_speech").getAsString();

                            // The engine is created only after the text arrives. Speaking waits
                            // for onInit.
                            mTts = new TextToSpeech(MainActivity.this, new TextToSpeech.OnInitListener() {
                                @Override
                                public void onInit(int status) {
                                    if (status == TextToSpeech.SUCCESS) {
                                        // Uses Bengali (India). If language data is missing or the
                                        // language is unsupported, a toast is shown and nothing is
                                        // spoken.
                                        int result = mTts.setLanguage(new Locale("bn", "IN"));
                                        if (result == TextToSpeech.LANG_MISSING_DATA
                                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                            Toast.makeText(MainActivity.this,
                                                    "This language is not supported",
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            Log.v(TAG, "onInit succeeded");
                                            speak(spechString);
                                        }
                                    } else {
                                        Toast.makeText(MainActivity.this,
                                                "Initialization failed",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            // The volume keys then adjust the music stream, the stream that speak
                            // uses.
                            setVolumeControlStream(AudioManager.STREAM_MUSIC);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
        } else {
            //dont go further
        }
    }

    /**
     * The speech rate is 0.7 on API 21 and above and 0.5 below (1.0 is normal). QUEUE_FLUSH drops
     * any speech still queued.
     */
    void speak(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.v(TAG, "Speak new API");

            // set API (>=21) specific params
            Bundle params = new Bundle();
            params.putInt(Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            mTts.setSpeechRate((float) .7);
            String utteranceId = null;

            mTts.speak(str, TextToSpeech.QUEUE_FLUSH, params, utteranceId);
        } else {
            Log.v(TAG, "Speak old API");
            // textToSpeech.speak method in old API :
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(Engine.KEY_PARAM_STREAM,
                    String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate((float) 0.5);
            mTts.speak(str, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release resources
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");

            mTts.stop();
            mTts.shutdown();
        }
    }
}
