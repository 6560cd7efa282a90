/*
 * Lists the cart rows kept by the database adapter and turns the confirm button into a batch of
 * order requests. onCreate fixes one order id for the life of the screen, wires the views and asks
 * the payment presenter for methods. The reply fills the spinner, whose choice lands in
 * paymentMethod. The agent choice comes back from a search screen into agentId, which confirm
 * requires. A guest first sends customer info, and the order lines follow in that reply's
 * callback. A logged-in user's lines go out at once. onEcoOrderData counts the replies and, when
 * all have arrived, either clears the cart or reports a failure.
 */
package com.ixdelin.efcltd2.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.efcltd2.Networks.Model.EcoCartListModel;
import com.ixdelin.efcltd2.Networks.Model.PaymentMethodModelListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.BridgeDatabaseAdapter;
import com.ixdelin.efcltd2.adapter.EcoCartProductAdapter;
import com.ixdelin.efcltd2.interfaces.OnEcoCartItemClickListener;
import com.ixdelin.efcltd2.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.efcltd2.interfaces.OnEcoOrderView;
import com.ixdelin.efcltd2.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.efcltd2.presenters.EcoCustomerInfoPresenter;
import com.ixdelin.efcltd2.presenters.EcoOrderPresenter;
import com.ixdelin.efcltd2.presenters.PaymentMethodPresenter;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The checkout screen lists the stored cart, takes the agent and payment choice, and sends one
 * order request per cart line. It then opens the purchase details of the order's voucher.
 */
public class EcoCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener,OnEcoCustomerInfoView,OnEcoOrderView, OnPaymentMethodModelListView {

    /**
     * One non-cancelable progress dialog serves both the customer-info and the order presenters.
     * Each start callback shows it and each stop callback dismisses it.
     */
    private MaterialDialog dialog;
    private ConstraintLayout contextView,userInfoForm,constraintLayoutAgentSearch;
    private ScrollView scrollView;

    /**
     * Every cart change goes through this adapter, and ecoCartList is then reloaded from it.
     */
    private BridgeDatabaseAdapter dbAdapter;

    /**
     * Stays one list object for the life of the screen and is refilled in place. onEcoOrderData
     * reads its size as the number of replies to expect.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private RecyclerView ecoCartRecyclerview;
    private EcoCartProductAdapter ecoCartProductAdapter;


    private TextView ecoCartTotalPrice;

    private Spinner ecoPaymentSpinner;
    private EditText ecoCustomerName,ecoCustomerMobile,ecoCustomerAddress,ecoCustomerPassword,ecoCustomerRefer,ecoCustomerTransactionId;
    private LinearLayout ecoPaymentMathodLayout,ecoTransactionIdLayout;
    private ImageView ecoPamentMethodLogo;
    private TextView ecoCustomerPaymentNumber;
    private EditText ecoCustomerUserName;

    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private EcoOrderPresenter ecoOrderPresenter;
    private PaymentMethodPresenter paymentMethodPresenter;

    AppSessionManager appSessionManager;
    /**
     * Sent with every order line and used as the prefix of unique_id.
     */
    private String deviceId = "";
    /**
     * Built once in onCreate and shared by the customer form and every line of an order. It also
     * becomes the voucher passed to purchase details. It is not rebuilt, so a retry after a
     * failure sends again under the same id.
     */
    private String unique_id;
    /**
     * Reply bookkeeping for the per-line order requests, read and updated in onEcoOrderData.
     */
    private int orderReplyCount = 0;
    private boolean orderLineFailed = false;
    private EditText ecoTransactionId;

    /**
     * Read from the transaction field on each confirm, not as the user types.
     */
    private String transId = "";
    private ArrayList<String> paymentMethodList;
    private String paymentMethod;

    /**
     * Empty until an agent is picked. ecoOrderConfirm refuses to send while it is empty.
     */
    private String agentId = "";
    private TextView textViewAgentSearch,textViewAgentName,textViewAgentPlace;
    private ImageView imageViewAgentPic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_check_out);
        appSessionManager = new AppSessionManager(this);
        ecoCartRecyclerview = findViewById(R.id.eco_cart_recycler);

        ecoCartTotalPrice = findViewById(R.id.eco_cart_total_price);
        ecoPaymentSpinner = findViewById(R.id.payment_spinner);

        ecoCustomerName = findViewById(R.id.eco_customer_name);
        ecoCustomerMobile = findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress = findViewById(R.id.eco_customer_address);
        ecoCustomerTransactionId = findViewById(R.id.eco_transaction_id);
        ecoPaymentMathodLayout = findViewById(R.id.payment_number_layout);
        ecoTransactionIdLayout = findViewById(R.id.transaction_id_layout);
        ecoPamentMethodLogo = findViewById(R.id.eco_payment_logo);
        ecoCustomerPaymentNumber = findViewById(R.id.eco_payment_number);
        contextView = findViewById(R.id.eco_check_out_contextView);
        scrollView = findViewById(R.id.eco_cart_scrollview);
        ecoCustomerPassword = findViewById(R.id.eco_customer_password);
        ecoCustomerRefer = findViewById(R.id.eco_customer_refer);
        userInfoForm = findViewById(R.id.userInfoForm);

        dbAdapter = new BridgeDatabaseAdapter(this);

        textViewAgentSearch = findViewById(R.id.tv_agentSearch);
        constraintLayoutAgentSearch = findViewById(R.id.cl_agentSearch);
        imageViewAgentPic = findViewById(R.id.payment_method_icon);
        textViewAgentName = findViewById(R.id.payment_method_name);
        textViewAgentPlace = findViewById(R.id.spinrProductPrice);


        // First load of the cart for the adapter. Later changes refill this same list.
        ecoCartList = dbAdapter.getAllEcoCartProduct();

        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        ecoOrderPresenter = new EcoOrderPresenter(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = EcoCartCheckOutActivity.this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar_ecoCart = findViewById(R.id.toolbar_ecoCart);
        setSupportActionBar(toolbar_ecoCart);
        getSupportActionBar().setTitle("Checkout Cart");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Lets the list scroll with the outer ScrollView instead of on its own.
        ecoCartRecyclerview.setNestedScrollingEnabled(false);

        // With FOCUS_BEFORE_DESCENDANTS the ScrollView is offered focus before its form fields
        // when the screen opens.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // On API 23 and up, the hardware id is read only when READ_PHONE_STATE is granted;
        // otherwise the session's user id is used. Below API 23 neither branch runs, and deviceId
        // keeps its initial value.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                deviceId = appSessionManager.getUserDetails().get("userid");
            else
                deviceId = manager.getDeviceId();

        // Example: a deviceId of "D7" and a clock of 123456 ms give "D7123456".
        unique_id = deviceId+System.currentTimeMillis();

        // hide the user info form if the user is logged in
        if (appSessionManager.isLoggedIn()){
            // Logged-in users skip the name, mobile and address form, and their lines go out under
            // the session user id.
            userInfoForm.setVisibility(View.GONE);

        }

        paymentMethodPresenter = new PaymentMethodPresenter(this);
        // The reply arrives in onPaymentMethodResponseData, which builds the spinner.
        paymentMethodPresenter.paymentMethodDataResponse(appSessionManager.getUserDetails().get("userid"));


        // recyclerview adapter
        ecoCartProductAdapter = new EcoCartProductAdapter(this,ecoCartList,this);
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);


        // Both the search prompt and the agent card open the same search screen under request code
        // 2021, which onActivityResult matches.
        textViewAgentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(EcoCartCheckOutActivity.this, AgentSearchActivity.class);
                startActivityForResult(i,2021);
            }
        });

        constraintLayoutAgentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(EcoCartCheckOutActivity.this, AgentSearchActivity.class);
                startActivityForResult(i,2021);
            }
        });

        // On a fresh start agentId is still empty here, so the search prompt shows and the card
        // stays hidden until a result arrives.
        if (TextUtils.isEmpty(agentId)){
            textViewAgentSearch.setVisibility(View.VISIBLE);
            constraintLayoutAgentSearch.setVisibility(View.GONE);
        }else {
            textViewAgentSearch.setVisibility(View.GONE);
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the agent search is handled. A cancelled search leaves any
        // earlier choice in place.
        if (requestCode == 2021 && resultCode == RESULT_OK){
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
            textViewAgentSearch.setVisibility(View.GONE);
            // Setting agentId is what lets ecoOrderConfirm get past its agent check.
            agentId = data.getStringExtra("agentID");
            String photo = data.getStringExtra("imageUrl");

            // The photo extra is a path appended to the session's baseURL. The placeholder shows
            // while the image loads.
            Glide.with(this).load(appSessionManager.getUserDetails().get("baseURL")+photo).placeholder(R.drawable.ic_user_male).into(imageViewAgentPic);
            textViewAgentName.setText(data.getStringExtra("agentName"));
            textViewAgentPlace.setText(data.getStringExtra("agentPlace"));
        }
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        // Listener callback that receives the total as text and only appends the taka sign.
        ecoCartTotalPrice.setText(totalPrice+" ৳");
    }

    @Override
    public void removeSingleEcoCart(int sqlId) {
        // sqlId is passed straight to the database adapter as its key for the row.
        dbAdapter.removeSingleEcoCart(sqlId);

        // The list is reloaded from the database, not edited, so after the delete it matches the
        // stored rows.
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    public void getPaymentMethodList(){
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Payment Method");
        paymentMethodList.add("bKash");
        paymentMethodList.add("Rocket");
        paymentMethodList.add("Cash On Delivery");
    }

    @Override
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel model) {

        // Refilled in place, because the cart adapter holds this list; onEcoOrderData compares its
        // count against it.
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());

        // Each line carries the user id from the customer-info reply, plus the shared unique_id
        // and the current payment, transaction and agent values.
        for (int i=0;i < ecoCartList.size();i++) {
            ecoOrderPresenter.ecoOrderDataResponse(unique_id,ecoCartList.get(i).getEcoCartProductId(),ecoCartList.get(i).getQuantity(),"","","","",ecoCartList.get(i).getEcoCartProductPrice(),deviceId,model.getUserid(),"30",paymentMethod,transId,agentId);

            // Debug trace of the fields for each line.
            Log.d("infocheck",unique_id+"  "+ecoCartList.get(i).getEcoCartProductId()+"  "+ecoCartList.get(i).getQuantity()+"  "+ecoCartList.get(i).getPoint()+"  "+ecoCartList.get(i).getSize()+"  "+ecoCartList.get(i).getColor()+"  "+ecoCartList.get(i).getSpecialPrice()+"  "+ecoCartList.get(i).getEcoCartProductPrice()+"  "+model.getUserid()+"  "+deviceId);
        }
    }

    /**
     * Shares the one progress dialog with the order callbacks.
     */
    @Override
    public void onEcoCustomerInfoStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCustomerInfoStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCustomerInfoShowMessage(String msg) {
        showSnackBar(msg);
    }

    public void ecoOrderConfirm(View view){

        // Checked first, so without an agent no request goes out and neither counter is reset.
        if (TextUtils.isEmpty(agentId)){
            Toast.makeText(this, "Please Select Your Agent", Toast.LENGTH_SHORT).show();
            return;
        }

        transId = ecoCustomerTransactionId.getText().toString();
        orderReplyCount = 0;
        orderLineFailed = false;
        // A guest first sends the customer form (cart_submit.php, its fields in wire order); the
        // lines follow in onEcoCustomerInfoReqData under the user id of its reply.
        if (!appSessionManager.isLoggedIn()){
            // The mobile number fills two of the form's fields.
            String mobile = ecoCustomerMobile.getText().toString();
            ecoCustomerInfoPresenter.customerInfoDataResponse(unique_id,paymentMethod,transId,deviceId,mobile,ecoCustomerName.getText().toString(),mobile,ecoCustomerAddress.getText().toString());
            return;
        }

        // Reloaded so that the number of requests sent matches the size onEcoOrderData counts
        // against.
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());


        // One request per line, all under the same unique_id, with the line's point value
        // included. An empty cart sends nothing, so no reply ever arrives and the screen stays as
        // it is.
        for (int i=0;i < ecoCartList.size();i++)
            ecoOrderPresenter.ecoOrderDataResponse(unique_id,ecoCartList.get(i).getEcoCartProductId(),ecoCartList.get(i).getQuantity(),ecoCartList.get(i).getPoint(),"","","",ecoCartList.get(i).getEcoCartProductPrice(),deviceId, appSessionManager.getUserDetails().get("userid"),"30",paymentMethod,transId,agentId);
    }

    /**
     * Each cart line is sent as its own order request, so this counts the replies and notes any
     * that reports an error. The reply that brings the count up to the cart size decides: the
     * order is confirmed only when no line failed. Each confirm resets the counter and the
     * failure mark, so a retry after a failure counts afresh.
     */
    @Override
    public void onEcoOrderData(HashMap msg) {
        orderReplyCount++;
        // Any value under "error" other than the string "0" marks the whole order as failed.
        // Example: a three-line cart answered "0", "1", "0" reaches the count of 3 with the mark
        // set, so the user sees "Something went wrong".
        if (!msg.get("error").toString().equals("0"))
            orderLineFailed = true;
        // A reply that leaves the count below or above the cart size only updates the counters.
        if (orderReplyCount == ecoCartList.size())
            if (!orderLineFailed){
                showSnackBar("Order Confirmed!");
                // The cart is emptied only after every reply reports "0". On failure the items
                // stay, so the user can retry.
                dbAdapter.removeEcoCart();
                // The voucher extra is the same unique_id that every line was sent under.
                Intent mainIntent = new Intent(this, PurchaseDetailsActivity.class);
                mainIntent.putExtra("voucher",unique_id);
                startActivity(mainIntent);
                // finish removes checkout from the back stack, so Back does not return to the
                // emptied cart.
                finish();
            }
            else
                showSnackBar("Something went wrong");
    }

    @Override
    public void onEcoOrderStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoOrderStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoOrderShowMessage(String msg) {
        // The empty-string prefix turns a null message into the text "null" instead of throwing.
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateEcoCartQty(EcoCartListModel model) {
        // The adapter's return value is treated as a row id. The list is reloaded only when it is
        // positive, so an update that returns zero or less leaves the screen unchanged.
        long ecoCartId = dbAdapter.updateEcoCartQty(model);
        if (ecoCartId > 0){
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Asks for confirmation first; "No" closes the dialog with no change.
     */
    public void clearEcoCart(View view){
        new AlertDialog.Builder(this)
                .setTitle("Remove Cart !")
                .setMessage("Do you really want to Clear Cart?")
                .setIcon(android.R.drawable.ic_delete)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Empties the whole stored cart, then leaves for the shopping screen.
                        // finish runs before startActivity, but both still take effect.
                        dbAdapter.removeEcoCart();
                        Intent mainIntent = new Intent(EcoCartCheckOutActivity.this, EcommerceShoppingActivity.class);
                        finish();
                        startActivity(mainIntent);
                    }})
                .setNegativeButton("No", null).show();
    }


    private void showSnackBar(String msg) {

        // Anchored on the root layout, with the built-in snackbar text recoloured yellow.
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        snackbar.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Opens login only for guests. The guest form's visibility is decided only in onCreate, so it
     * is not checked again here.
     */
    public void logIn(View view){
        if (appSessionManager.isLoggedIn() == false){
            Intent login = new Intent(this, LoginActivity.class);
            startActivity(login);
        }
    }

    /**
     * Loading of the payment list shows no dialog, and its messages are dropped.
     */
    @Override
    public void onPaymentMethodStartLoading() {

    }

    @Override
    public void onPaymentMethodStopLoading() {

    }

    @Override
    public void onPaymentMethodShowMessage(String msg) {

    }

    @Override
    public void onPaymentMethodResponseData(List<PaymentMethodModelListModel> model) {

        // Position 0 is a placeholder, so server item i sits at spinner position i+1. Example:
        // methods [A, B] give ["Select Option", A, B].
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Option");
        for (int i=0;i < model.size();i++){
            paymentMethodList.add(model.get(i).getMethod());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,paymentMethodList);
        ecoPaymentSpinner.setAdapter(adapter);


        // The listener is set again on each reply and captures that reply's model list.
        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The placeholder maps to an empty method. Any other position sends its label as
                // the method with the order.
                paymentMethod = position == 0 ? "" : paymentMethodList.get(position);

                // Positions 1 to 3 show the transaction field and the account of server items 0 to
                // 2. Positions 4 and 5 show a fixed label and hide the transaction field. Example:
                // picking position 2 shows model.get(1).getAcc() next to its logo.
                switch (ecoPaymentSpinner.getSelectedItemPosition()){
                    case 0:{
                        ecoPaymentMathodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                    }
                    break;
                    case 1:{
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        ecoCustomerPaymentNumber.setText(model.get(0).getAcc());
                    }
                    break;
                    case 2:{
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        ecoCustomerPaymentNumber.setText(model.get(1).getAcc());
                    }
                    break;
                    case 3:{
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(model.get(2).getAcc());
                    }
                    break;
                    case 4:{
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bank);
                        ecoCustomerPaymentNumber.setText("Bank");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                    }
                    break;
                    case 5:{
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_cash_on_delivery);
                        ecoCustomerPaymentNumber.setText("Cash On Delivery");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
