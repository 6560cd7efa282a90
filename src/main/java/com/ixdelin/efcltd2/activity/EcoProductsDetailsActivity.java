/*
 * Shows one shop product's details and lets the user add it to a cart stored in a local database.
 * The product id comes from the launching intent and is passed to a presenter. The presenter
 * reports back through the start/stop loading, data and message callbacks. onEcoProductDetailData
 * fills the views and stores name, price, image, stock and point in fields that
 * ecoProductAddToCart later reads, so adding does nothing until data has arrived. The cart count
 * is read from the database adapter in onResume and after each insert, and the cart button opens
 * checkout only while that count is above zero.
 */
package com.ixdelin.efcltd2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.efcltd2.Networks.Model.EcoCartListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.BridgeDatabaseAdapter;
import com.ixdelin.efcltd2.interfaces.OnEcoProductDetailView;
import com.ixdelin.efcltd2.presenters.EcoProductDetailsPresenter;

import java.util.ArrayList;

public class EcoProductsDetailsActivity extends AppCompatActivity implements OnEcoProductDetailView {
    private BridgeDatabaseAdapter dbAdapter;
    /**
     * Only makeOrRemoveFav reads or writes this flag, and it uses it to choose the heart icon;
     * because it starts false, the first tap shows the red icon.
     */
    private boolean isFav=false;
    private EcoProductDetailsPresenter ecoProductDetailsPresenter;
    private Toolbar detailToolbar;
    private ImageView fav_image;
    private String product_Id;
    private MaterialDialog dialog;

    //views
    private ImageView productImage;
    private TextView productName,productPrice;
    private TextView productDetails;
    private TextView productStock;
    private ConstraintLayout contextView;
    private TextView productUnit;
    private TextView minPrice;

    private ArrayList<EcoCartListModel> ecoCartList;
    private TextView ecoProductCartCount;
    private String product_image,product_name;
    private String product_price;
    /**
     * Stays 0 until onEcoProductDetailData runs, which keeps ecoProductAddToCart from inserting
     * before the product has loaded.
     */
    private int ecoProductStock=0;
    /**
     * point, size, color and specialPrice all go into the cart row. Only point is assigned in this
     * class, so the other three are inserted as null.
     */
    private String point = null;
    private String size = null;
    private String color = null;
    private String specialPrice = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_products_details);

        detailToolbar = findViewById(R.id.detailsToolbar);
        fav_image = findViewById(R.id.fav_image);
        productImage = findViewById(R.id.details_eco_product_img);
        productName = findViewById(R.id.details_product_name);
        productPrice = findViewById(R.id.details_product_price);
        ecoProductCartCount = findViewById(R.id.eco_product_details_cart_count);
        productDetails = findViewById(R.id.eco_product_details_tv);
        productStock = findViewById(R.id.eco_product_detail_stock);

        //add points
        contextView = findViewById(R.id.contextView);
        productUnit = findViewById(R.id.pro_details_units);
        minPrice = findViewById(R.id.min_detail_mrp);

        //initialized
        dbAdapter = new BridgeDatabaseAdapter(this);

        //toolbar
        setSupportActionBar(findViewById(R.id.detailsToolbar));
        //Tool bar back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // getStringExtra returns null when the extra is absent. A null id still reaches the
        // presenter, but ecoProductAddToCart refuses to insert, because TextUtils.isEmpty treats
        // null as empty.
        product_Id = getIntent().getStringExtra("ShoppingProduct_id");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setSupportActionBar(detailToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //material spinner
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        //eco product details presenter
        ecoProductDetailsPresenter = new EcoProductDetailsPresenter(product_Id,this);

        // The dialog is built above this call because onEcoProductDetailStartLoading calls
        // dialog.show(), and that callback may fire once this request starts.
        ecoProductDetailsPresenter.ecoProductDetailDataResponse();

        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow records whether the next expanded offset should switch back to the
            // heart-and-blank-title state. scrollRange -1 means the range has not been read yet;
            // it is fetched on the first callback and reused afterwards.
            boolean isShow = true;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to -scrollRange when fully
                // collapsed. For example, with a range of 400 and an offset of -400 the sum is 0,
                // so the heart is hidden and the title is shown. Because of isShow, the else
                // branch runs once per exit from the collapsed state rather than on every scroll
                // step.
                if (scrollRange + verticalOffset == 0) {
                    fav_image.setVisibility(View.GONE);
                    collapsingToolbarLayout.setTitle("Product Details");
                    isShow = true;
                } else if (isShow) {
                    fav_image.setVisibility(View.VISIBLE);
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is read on every resume so changes made in the checkout show.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    /*fav or un fav*/

    public void makeOrRemoveFav(View view) {
        // Flips between the gray and red heart and updates the flag to match; nothing else
        // changes.
        if (isFav){
            fav_image.setImageResource(R.drawable.fav_gray);
            isFav = false;
        }else {
            fav_image.setImageResource(R.drawable.fav_red);
            isFav = true;
        }
    }

    //Back button override

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void ecoProductCart(View view) {
        // Parses the count text that onResume and ecoProductAddToCart write, and opens checkout
        // only for a positive count.
        if((Integer.parseInt(ecoProductCartCount.getText().toString())>0))
            startActivity(new Intent(EcoProductsDetailsActivity.this,EcoCartCheckOutActivity.class));
    }

    @Override
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel ecoShoppingProductDetailsModel) {
      product_image =  ecoShoppingProductDetailsModel.getImage();
      product_name =  ecoShoppingProductDetailsModel.getTitle();
      product_price = ecoShoppingProductDetailsModel.getProPrice();
      ecoProductStock = ecoShoppingProductDetailsModel.getStock();
      // The same point value is shown in the unit view and kept in a field for the cart row.
      productUnit.setText(ecoShoppingProductDetailsModel.getPoint());
      minPrice.setText(ecoShoppingProductDetailsModel.getPrice());
      point = ecoShoppingProductDetailsModel.getPoint();

      // The model's image value is appended to a fixed base URL. The placeholder drawable stays in
      // the view until Glide finishes loading.
      Glide.with(this).load("http://shop.example/"+product_image).placeholder(R.drawable.placeholder).into(productImage);

      productName.setText(product_name);
      productPrice.setText(product_price);
      productDetails.setText(ecoShoppingProductDetailsModel.getDetails());
      // A stock of zero or less shows "Out of Stock", and the same test blocks
      // ecoProductAddToCart.
      if(ecoProductStock>0){
          productStock.setText("In Stock");
      }else {
          productStock.setText("Out of Stock");
      }
    }

    @Override
    public void onEcoProductDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductDetailShowMessage(String message) {
        showSnackBar(message);
    }

    private void showSnackBar(String message) {
        // The snackbar is anchored to contextView. Its message is turned yellow by finding the
        // text view inside the snackbar layout by the snackbar_text id.
        Snackbar bar = Snackbar.make(contextView,message, Snackbar.LENGTH_LONG);
        View sbView = bar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        bar.show();
    }

    public void ecoProductAddToCart(View view) {
        // Adding needs three things: stock above zero, and non-empty name, price and id, where
        // null counts as empty. If any check fails, the tap is ignored without a message.
        if(ecoProductStock>0){
            if(!TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_price) && !TextUtils.isEmpty(product_Id)){
                //check if this product already in a cart
                if(dbAdapter.isCartItemExist(product_Id)){
                    showSnackBar("This product is already in cart!");
                }
                //if not in cart insert into table
                else{

                    // The new row is built with the literal "1" in the slot after the price, along
                    // with the point, size, color and special price fields.
                    long rowId = dbAdapter.inserEcoProductToCart(new EcoCartListModel(
                        product_Id,product_name,product_image,product_price,"1",
                            point,size,color,specialPrice));
                    // A row id above zero counts as success. The badge is then recounted from the
                    // database rather than incremented, so it matches the stored rows.
                    if (rowId>0){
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
}
