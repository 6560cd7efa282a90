/*
 * Lists the products of one category, whose id comes from the "category" intent extra, ten at a
 * time as the user scrolls. onCreate sets up the toolbar, dialog and presenter, then binds an
 * adapter to categoryDetailList and requests the first page. Each bottom-reached event from the
 * adapter asks for the next offset, and each delivered page is appended to that same list and
 * redrawn. The adapter's add-to-cart callback writes the chosen product to the local cart database
 * unless its id is already there, then refreshes the cart badge.
 */
package com.ixdelin.efcltd2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.CallBack.OnAddToCartListener;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.ixdelin.efcltd2.Networks.Model.EcoCartListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.BridgeDatabaseAdapter;
import com.ixdelin.efcltd2.adapter.EcoCategoryWiseProductAdapter;
import com.ixdelin.efcltd2.interfaces.OnBottomReachedListener;
import com.ixdelin.efcltd2.interfaces.OnEcoCategoryDetailListView;
import com.ixdelin.efcltd2.interfaces.OnShoppingItemClickListener;
import com.ixdelin.efcltd2.presenters.EcoCategoryWiseProductPresenter;

import java.util.ArrayList;
import java.util.List;

public class EcommerceShoppingByCategoryActivity extends AppCompatActivity implements OnShoppingItemClickListener,
        OnEcoCategoryDetailListView, OnAddToCartListener {

    private RecyclerView  shoppingRecyclerView;
    private EcoCategoryWiseProductAdapter ecoCategoryWiseProductAdapter;
    EcoCategoryWiseProductPresenter ecoCategoryWiseProductPresenter;
    private MaterialDialog dialog;

    private String category;
    private LinearLayout contextView;
    /**
     * Offset of the most recently requested page; it grows by 10 per bottom-reached event: 0, 10,
     * 20.
     */
    private int loadMore = 0;
    private ArrayList<EcoCartListModel> ecoCartList;
    private BridgeDatabaseAdapter dbAdapter;
    private TextView ecoProductCartCount;

    /**
     * The adapter is built on this same list, so appending to it and notifying shows new rows
     * without a new adapter.
     */
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList = new ArrayList<>();

    /**
     * point is taken from each product as it is added; size, color and specialPrice are never set
     * here, so cart rows get null for them.
     */
    private String point = null;
    private String size = null;
    private String color = null;
    private String specialPrice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping_by_category);

        contextView = findViewById(R.id.eco_category_contextView);
        ecoProductCartCount = findViewById(R.id.eco_product_category_cart_count);

        // Read once and passed unchanged to every page request.
        category = getIntent().getStringExtra("category");

        dbAdapter = new BridgeDatabaseAdapter(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ecoShoppingCategory);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Products");

        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        shoppingRecyclerView = findViewById(R.id.ecommerceShopCategoryRecycler);

        ecoCategoryWiseProductPresenter = new EcoCategoryWiseProductPresenter(this);

        initializedRecyclerView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is read on every resume so items added or ordered on other screens show.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    private void initializedRecyclerView(){

        // This activity serves the adapter as both the item-click listener and the add-to-cart
        // listener.
        ecoCategoryWiseProductAdapter = new EcoCategoryWiseProductAdapter(this, categoryDetailList,this,this);
        shoppingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shoppingRecyclerView.setAdapter(ecoCategoryWiseProductAdapter);

        // The first page, at offset 0, is requested before the bottom-reached listener is
        // attached.
        parseData(0);


        ecoCategoryWiseProductAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The first bottom reach sends "10,10" and the second "20,10".
                loadMore += 10;
                parseData(loadMore);
            }
        });
    }

    @Override
    public void ShoppingItemOnClick(String productId) {

        Intent intent = new Intent(this,EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id",productId);
        startActivity(intent);

    }

    // Requests a page of products as "offset,count"
    private void parseData(int offset){

        ecoCategoryWiseProductPresenter.ecoCategoryWiseProductDataResponse(category, offset+","+10);
    }

    @Override
    public void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> model) {

        // Pages are appended in the order they arrive, not replaced.
        categoryDetailList.addAll(model);
        ecoCategoryWiseProductAdapter.notifyDataSetChanged();

    }

    @Override
    public void onEcoCategoryDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCategoryDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCategoryDetailShowMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void ecoSearchProducts(View view) {
        Intent intent = new Intent(this, EcoSearchProductActivity.class);
        startActivity(intent);
    }

    public void ecoShoppingProductCart(View view) {

        // The count is parsed back from the badge text, and checkout opens only when it is above
        // 0.
        int cartCount = Integer.parseInt(ecoProductCartCount.getText().toString());

        if (cartCount > 0){
            startActivity(new Intent(this, EcoCartCheckOutActivity.class));

        }

    }

    private void showSnackBar(String message){

        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * position indexes categoryDetailList as the adapter sees it. A product missing its name,
     * price or id is ignored without any message. An id already in the cart only shows a snackbar.
     * Otherwise it is stored with quantity "1", and a result above 0 counts as success and rereads
     * the badge count.
     */
    @Override
    public void getProductToAddCart(int position) {

        ECOShoppingCategoryDetailListModel model = categoryDetailList.get(position);
        String productName = model.getTitle();
        String productPrice = model.getPrice();
        String productId = model.getId();
        String image = model.getImage();
        // Stored in the field so the cart row built below carries this product's point value.
        point = model.getPoint();

        if (!TextUtils.isEmpty(productName) && !TextUtils.isEmpty(productPrice) && !TextUtils.isEmpty(productId)){

            boolean isAvailable = dbAdapter.isCartItemExist(productId);

            if (isAvailable){

                showSnackBar("This product is already in cart!");

            }else {

                long result = dbAdapter.inserEcoProductToCart(new EcoCartListModel(productId, productName,image,
                        productPrice,"1",point,size, color,specialPrice));

                if (result > 0){
                    showSnackBar("Product Added to Cart!");
                    ecoCartList = dbAdapter.getAllEcoCartProduct();
                    ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
                }else {
                    Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
