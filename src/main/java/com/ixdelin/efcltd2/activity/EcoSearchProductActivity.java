/*
 * Lets the user type a keyword, runs a product search, and shows the results in a two-column grid;
 * tapping a result opens the details activity with that product's id. A search can start from the
 * keyboard's search action or from the search button. Both paths ignore empty text, create a new
 * presenter for the query, and label the results with the query. The presenter's callbacks drive
 * the progress dialog, the result grid and snackbar messages. The cart count is reloaded from the
 * local database on each resume, and the cart button opens checkout only when that count is above
 * zero.
 */
package com.ixdelin.efcltd2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.efcltd2.Networks.Model.EcoCartListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.BridgeDatabaseAdapter;
import com.ixdelin.efcltd2.adapter.EcommerseProductSearchAdapter;
import com.ixdelin.efcltd2.interfaces.OnEcoProductSearchListView;
import com.ixdelin.efcltd2.interfaces.OnShoppingItemClickListener;
import com.ixdelin.efcltd2.presenters.EcoProductSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class EcoSearchProductActivity extends AppCompatActivity implements OnEcoProductSearchListView, OnShoppingItemClickListener {
    private EditText ecoProductsSearchEt;
    private ImageView ecoProductsSearchIc;
    private RecyclerView ecoProductsSearchRecycler;
    private ConstraintLayout contextView;
    private MaterialDialog dialog;
    private TextView searchResult;
    private ArrayList<EcoCartListModel> ecoCartList;
    private BridgeDatabaseAdapter dbAdapter;
    private TextView ecoProductCartCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_search_product);

        //views id
        ecoProductsSearchEt = findViewById(R.id.eco_product_search_et);
        ecoProductsSearchIc = findViewById(R.id.eco_product_search_ic);
        ecoProductsSearchRecycler = findViewById(R.id.eco_product_search_recycler);
        contextView = findViewById(R.id.eco_product_search_contextView);
        searchResult = findViewById(R.id.search_result);
        ecoProductCartCount = findViewById(R.id.eco_product_search_cart_count);

        dbAdapter = new BridgeDatabaseAdapter(this);

        // The field gets focus first so the keyboard requested by the soft input mode below opens
        // for it.
        ecoProductsSearchEt.requestFocus();
        // setSoftInputMode replaces the whole mode, so the second call carries STATE_VISIBLE too.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //status Bar

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        //toolbar set

        setSupportActionBar(findViewById(R.id.toolbar_ecoShoppingSearch));
        // Clears the default label from the toolbar. Note that this line runs before the null
        // check that follows.
        getSupportActionBar().setTitle("");


        //Back button toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        //set anim
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_from_right);
        // Both views share one animation instance, so the field and the icon slide in together.
        ecoProductsSearchEt.setAnimation(animation);
        ecoProductsSearchIc.setAnimation(animation);

        //keyboard search action listener

        ecoProductsSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the IME search action is handled. Other actions return false and keep their
                // default behaviour, while a search with empty text is still reported as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = ecoProductsSearchEt.getText().toString();
                    if(!TextUtils.isEmpty(key)){
                        // A new presenter is made for each search; results come back through
                        // onEcoProductSearchReqData.
                        new EcoProductSearchPresenter(EcoSearchProductActivity.this,key).
                                EcoProductSearchDataResponse();
                        // The label is set as soon as the request is made, before any results
                        // arrive, and stays in place whatever the response is.
                        searchResult.setText("Search result for \""+key+"\"");
                        searchResult.setVisibility(View.VISIBLE);
                    }

                    handled = true;
                }
                return handled;
            }
        });

        //material spinner
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //get eco cart product
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        // Reloaded on every resume because the details and checkout screens can change the cart
        // while this screen is in the background.
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    @Override
    public void onEcoProductSearchReqData(List<ECOShoppingProductSearchListModel> ecoShoppingProductSearchListModels) {
        // Each result set gets a new adapter and layout manager, so earlier results are replaced
        // entirely. This activity is passed as the click listener, which routes taps to
        // ShoppingItemOnClick.
        EcommerseProductSearchAdapter ecommerseProductSearchAdapter = new EcommerseProductSearchAdapter(this,
                ecoShoppingProductSearchListModels,this);
        ecoProductsSearchRecycler.setLayoutManager(new GridLayoutManager(this,2));
        ecoProductsSearchRecycler.setAdapter(ecommerseProductSearchAdapter);
    }

    @Override
    public void onEcoProductSearchStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductSearchStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductSearchMessage(String message) {
        showSnackBar(message);
    }

    @Override
    public void ShoppingItemOnClick(String itemId) {
        Intent ecoProductDetailsIntent = new Intent(EcoSearchProductActivity.this, EcoProductsDetailsActivity.class);
        // This extra key must match the one EcoProductsDetailsActivity reads to fetch the product.
        ecoProductDetailsIntent.putExtra("ShoppingProduct_id",itemId);
        startActivity(ecoProductDetailsIntent);
    }
    private void showSnackBar(String message) {
        // The snackbar is anchored to this screen's contextView, and its message is turned yellow
        // through the snackbar_text id.
        Snackbar bar = Snackbar.make(contextView,message, Snackbar.LENGTH_LONG);
        View sbView = bar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        bar.show();
    }
    /**
     * Button handler that repeats the keyboard search path: it skips empty text, starts a new
     * presenter and sets the results label.
     */
    public void searchEcoProducts(View view) {
        String key = ecoProductsSearchEt.getText().toString();
        if(!TextUtils.isEmpty(key)){
            new EcoProductSearchPresenter(EcoSearchProductActivity.this,key).
                    EcoProductSearchDataResponse();
            searchResult.setText("Search result for \""+key+"\"");
            searchResult.setVisibility(View.VISIBLE);
        }
    }

    //  Back button override

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    //cart
    public void ecoShoppingProductCart(View view) {
        // Parses the badge text written in onResume; checkout opens only when the count is
        // positive.
        if((Integer.parseInt(ecoProductCartCount.getText().toString())>0))
            startActivity(new Intent(EcoSearchProductActivity.this,EcoCartCheckOutActivity.class));
    }
}
