/*
 * Opens the detail list of one purchase voucher: onCreate reads the "voucher" extra, sets up the
 * toolbar and asks a PurchaseDetailsPresenter for that voucher's lines. The presenter answers
 * through the OnParsedDataView callbacks, and only onResponseData acts on them, building the
 * adapter and filling the total. The message and loading callbacks are empty, so no progress or
 * error is shown on this screen.
 */
package com.ixdelin.efcltd2.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.Networks.Model.PurchaseDetailsListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.PurchaseDetailsAdapter;
import com.ixdelin.efcltd2.interfaces.OnParsedDataView;
import com.ixdelin.efcltd2.presenters.PurchaseDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the lines of one purchase voucher and the sum of their line totals; the presenter hands
 * the list back through onResponseData.
 */
public class PurchaseDetailsActivity extends AppCompatActivity implements OnParsedDataView {
    private RecyclerView purchaseDetailsRecycler;
    private PurchaseDetailsPresenter purchaseDetailsPresenter;
    private PurchaseDetailsAdapter purchaseDetailsAdapter;
    private String voucher;

    /**
     * Replaced wholesale by the list the presenter delivers; this starting empty list is never
     * handed to an adapter.
     */
    private List<PurchaseDetailsListModel> purchaseDetailsList = new ArrayList<>();
    /**
     * Running sum shown in totalPrice; it starts at 0 and grows by each line's amount times
     * quantity.
     */
    private int totalAmount = 0;
    TextView totalPrice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);

        purchaseDetailsRecycler = findViewById(R.id.purchaseDetailsRecycler);
        totalPrice = findViewById(R.id.totalPrice);
        voucher = getIntent().getStringExtra("voucher");

        // Status bar coloring needs API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_purchase_detail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Purchase Details");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        purchaseDetailsPresenter = new PurchaseDetailsPresenter(this);
        // The request starts only after the views exist, since the response callback writes into
        // purchaseDetailsRecycler and totalPrice.
        purchaseDetailsPresenter.getPurchaseDetailsDataResponse(voucher);
    }


    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void onResponseData(Object data) {
        // The presenter's payload arrives untyped; a payload that is not a List throws
        // ClassCastException here.
        purchaseDetailsList = (List<PurchaseDetailsListModel>) data;
        purchaseDetailsAdapter = new PurchaseDetailsAdapter(PurchaseDetailsActivity.this, purchaseDetailsList );
        purchaseDetailsRecycler.setLayoutManager(new LinearLayoutManager(PurchaseDetailsActivity.this));
        purchaseDetailsRecycler.setAdapter(purchaseDetailsAdapter);
        for(int i=0;i< purchaseDetailsList.size();i++){
            // Each line counts amount times quantity, as its row shows. Thousands separators are
            // removed before parsing: "1,250" becomes 1250. A decimal point or empty amount makes
            // parseInt throw.
            totalAmount += Integer.parseInt(purchaseDetailsList.get(i).getAmount().replace(",", ""))*Integer.parseInt(purchaseDetailsList.get(i).getQnt());
        }
        // For lines "1,250" × 2 and "300" × 1 the text becomes 2800, written without separators.
        totalPrice.setText(String.valueOf(totalAmount));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like Back and returns to the previous screen.
        PurchaseDetailsActivity.this.onBackPressed();
        return true;
    }
}
