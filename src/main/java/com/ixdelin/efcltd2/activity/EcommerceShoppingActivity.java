/*
 * Shopping home screen that fills a slideshow, a product grid, a category strip and per-category
 * product lists from four presenters. Each presenter is given this activity as its view, and the
 * activity's callbacks show or hide one shared loading dialog, show a message, or receive a list
 * to bind to its own RecyclerView. Slide data becomes the image URLs in ecoImageLink, which drive
 * the pager adapter, the dot row and a Timer that posts page advances to a Handler. Item,
 * category, search, cart and login taps open other activities, and the cart badge is reread from
 * the local database on each resume.
 */
package com.ixdelin.efcltd2.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingProductListModel;
import com.ixdelin.efcltd2.Networks.Model.ECOShoppingSlideDataListModel;
import com.ixdelin.efcltd2.Networks.Model.EcoCartListModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.BridgeDatabaseAdapter;
import com.ixdelin.efcltd2.adapter.CustomPagerAdapter;
import com.ixdelin.efcltd2.adapter.DynamicRecyclerMainAdapter;
import com.ixdelin.efcltd2.adapter.EcoHomeCategoryProductAdapter;
import com.ixdelin.efcltd2.adapter.EcommerceCategoryAdapter;
import com.ixdelin.efcltd2.adapter.EcommerseProductAdapter;
import com.ixdelin.efcltd2.interfaces.OnEcoHomeCategoryListView;
import com.ixdelin.efcltd2.interfaces.OnEcoHomeCategoryProductView;
import com.ixdelin.efcltd2.interfaces.OnEcoHomeProductListView;
import com.ixdelin.efcltd2.interfaces.OnEcoSlideListView;
import com.ixdelin.efcltd2.interfaces.OnHomeCategoryListener;
import com.ixdelin.efcltd2.interfaces.OnShoppingItemClickListener;
import com.ixdelin.efcltd2.model.HomeCategoryListModel;
import com.ixdelin.efcltd2.presenters.ECOSlidelistPresenter;
import com.ixdelin.efcltd2.presenters.EcoHomeCategoryPresenter;
import com.ixdelin.efcltd2.presenters.EcoHomeCategoryProductPresenter;
import com.ixdelin.efcltd2.presenters.EcoHomeProductsPresenter;
import com.ixdelin.efcltd2.presenters.ZoomOutTransformation;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All four presenters' start and stop callbacks show and dismiss the same dialog, so the first
 * stop callback to arrive hides it even while another request is still running.
 */
public class EcommerceShoppingActivity extends AppCompatActivity implements OnShoppingItemClickListener,OnEcoSlideListView, OnEcoHomeProductListView,
        OnEcoHomeCategoryListView,OnHomeCategoryListener, OnEcoHomeCategoryProductView {

    /**
     * Milliseconds the Timer waits before its first slide advance.
     */
    private static final long DELAY_MS = 250L;
    /**
     * Milliseconds between later slide advances.
     */
    private static final long PERIOD_MS = 3500L;

    private ViewPager sliderViewPager;
    private LinearLayout dotLayout;
    private CustomPagerAdapter customPagerAdapter;
    private Timer timer;
    /**
     * Next pager index the slideshow moves to; it is used and then incremented on each tick, and
     * reset to 0 once it reaches Integer.MAX_VALUE.
     */
    private int currentPosition = 0;

    private RecyclerView ecoCategoryRecyclerView, shoppingRecyclerView,homeCategoryProductRecycler;
    private NestedScrollView scrollView;
    private EcoHomeCategoryProductAdapter productCategoryAdapter;
    private EcommerseProductAdapter productAdapter;
    private DynamicRecyclerMainAdapter dynamicRecyclerMainAdapter;
    MaterialDialog dialog;

    private Dialog popUpAdDialog;
    ECOSlidelistPresenter ecoSlidelistPresenter;
    EcoHomeProductsPresenter ecoHomeProductsPresenter;
    private EcoHomeCategoryPresenter ecoHomeCategoryPresenter;
    private EcoHomeCategoryProductPresenter ecoHomeCategoryProductPresenter;
    private ConstraintLayout contextView;
    private ArrayList<Integer> imageList ;
    /**
     * Read once, as the dot index lit when the slides first load, which starts at 0.
     */
    private int customPosition;
    private ArrayList<EcoCartListModel> ecoCartList;
    private BridgeDatabaseAdapter dbAdapter;
    private TextView ecoProductCartCount, loginText;
    private ImageView loginButton;
    private AppSessionManager appSessionManager;
    /**
     * Full slide image URLs, shared by the pager adapter, the dot count and the page listener's
     * modulo; it stays empty until slide data arrives.
     */
    private List<String> ecoImageLink = new ArrayList<>();
    private int categoryCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping);

        sliderViewPager = findViewById(R.id.slider_view_pager);
        dotLayout = findViewById(R.id.dot_detector);
        ecoCategoryRecyclerView = findViewById(R.id.eco_category_recycler);
        scrollView = findViewById(R.id.scrollView);
        shoppingRecyclerView = findViewById(R.id.ecommerceShopRecycler);
        ecoProductCartCount = findViewById(R.id.eco_product_cart_count);
        contextView = findViewById(R.id.eco_home_contextView);
        homeCategoryProductRecycler = findViewById(R.id.homeCategoryProductRecycler);
        popUpAdDialog = new Dialog(this);

        dbAdapter = new BridgeDatabaseAdapter(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ecoShopping);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        appSessionManager = new AppSessionManager(this);

        // Indeterminate, non-cancelable progress dialog that every start-loading callback shows.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        // Each presenter is built with this activity as its view, so its results come back through
        // the matching callbacks below.
        ecoSlidelistPresenter = new ECOSlidelistPresenter(this);
        ecoSlidelistPresenter.ecoSlideListDataResponse();

        ecoHomeProductsPresenter = new EcoHomeProductsPresenter(this);
        ecoHomeProductsPresenter.ecoHomeProductDataResponse();

        ecoHomeCategoryPresenter = new EcoHomeCategoryPresenter(this);
        ecoHomeCategoryPresenter.ecoHomeCategoryDataResponse();

        ecoHomeCategoryProductPresenter = new EcoHomeCategoryProductPresenter(this);
        ecoHomeCategoryProductPresenter.getHomeCategoryProducts();

        // With nested scrolling off, the product grid moves with the outer NestedScrollView
        // instead of scrolling on its own.
        shoppingRecyclerView.setNestedScrollingEnabled(false);
        // Letting the scroll view take focus before its children keeps a child list from grabbing
        // focus and scrolling the page to itself.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

            // Page i shows slide i modulo the slide count (see CustomPagerAdapter), so that dot is
            // lit whichever way the pager moved. With 3 slides pages 3, 4, 5 light dots 0, 1, 2.
            prepareDots(i % ecoImageLink.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading the cart here picks up items added or removed on other screens before this one
        // resumed.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The slideshow timer's thread would otherwise keep posting to this finished screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * new Handler() binds to the looper of the calling thread, so the pager is moved there and not
     * on the Timer's thread. With the default constants, ticks come at 250 ms (item 0, already
     * shown), 3750 ms (item 1), 7250 ms (item 2) and so on.
     */
    public void createSlideShow(){
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // Resetting here keeps the post-increment below from overflowing int.
                if (currentPosition == Integer.MAX_VALUE) {
                    currentPosition = 0;
                }

                sliderViewPager.setCurrentItem(currentPosition++, true);
            }
        };


        // A new Timer is made on every call, and each has its own background thread; onDestroy
        // cancels the last one.
        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(runnable);
            }
        }, DELAY_MS, PERIOD_MS);

    }



    /**
     * Rebuilds the whole dot row on each call: one ImageView per slide, with the active drawable
     * only at currentSlideOffset. An offset outside 0 to size-1 leaves every dot inactive. The 4
     * margins are in pixels.
     */
    public void prepareDots(int currentSlideOffset){

        if (dotLayout.getChildCount()>0){
            dotLayout.removeAllViews();
        }

        ImageView[] dots = new ImageView[ecoImageLink.size()];

        for (int i=0; i<ecoImageLink.size(); i++){
            dots[i] = new ImageView(this);
            if (i==currentSlideOffset){
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_active_dot));
            }else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_inactive_dot));
            }

            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutparams.setMargins(4, 0, 4, 0);
            dotLayout.addView(dots[i], layoutparams);

        }

    }

    /**
     * The detail screen receives the product id under the extra key "ShoppingProduct_id".
     */
    @Override
    public void ShoppingItemOnClick(String productId) {

       Intent intent = new Intent(this,EcoProductsDetailsActivity.class);
       intent.putExtra("ShoppingProduct_id",productId);
       startActivity(intent);


    }

    /**
     * The count is parsed back from the badge text set in onResume. Checkout opens only when it is
     * at least 1, and an empty cart does nothing.
     */
    public void ecoShoppingProductCart(View view) {

        int cartCount = Integer.parseInt(ecoProductCartCount.getText().toString());

        if (cartCount > 0){
            startActivity(new Intent(EcommerceShoppingActivity.this,EcoCartCheckOutActivity.class));

        }

    }

    /**
     * Each slide's image path is appended to a fixed base URL. The adapter, transformer and dots
     * are set up only after the list is filled, even when no slides arrive.
     */
    @Override
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> model) {

        if (model.size() > 0){

            for(int i = 0; i< model.size(); i++){
                ecoImageLink.add("http://store.example/" + model.get(i).getImage());
            }

        }

        ZoomOutTransformation zoomOutTransformation= new ZoomOutTransformation();
        customPagerAdapter = new CustomPagerAdapter(this, ecoImageLink);

        sliderViewPager.setPageTransformer(true, zoomOutTransformation);

        sliderViewPager.setAdapter(customPagerAdapter);

        // Lights the first dot; each page change then lights the dot of the slide it shows.
        prepareDots(customPosition++);

        // The slideshow starts only once the adapter is attached, so its first setCurrentItem has
        // pages to move to.
        createSlideShow();

    }

    @Override
    public void onECOSlideListStartLoading() {
        dialog.show();
    }

    @Override
    public void onECOSlideListStopLoading() {

        dialog.dismiss();

    }

    @Override
    public void onECOSlideListShowMessage(String message) {
        showSnackBar(message);
    }

    public void ecoSearchProducts(View view) {
        Intent intent = new Intent(EcommerceShoppingActivity.this, EcoSearchProductActivity.class);
        startActivity(intent);
    }

    @Override
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> model) {

        productAdapter = new EcommerseProductAdapter(this, model,this);
        // Two-column vertical grid of products.
        shoppingRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        shoppingRecyclerView.setAdapter(productAdapter);

    }

    @Override
    public void onEcoHomeProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeProductShowMessage(String message) {
        showSnackBar(message);
    }

    /**
     * Anchors to contextView and turns the message text yellow by finding the Snackbar's own text
     * view through its snackbar_text id.
     */
    private void showSnackBar(String message){

        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> model) {

        EcommerceCategoryAdapter adapter = new EcommerceCategoryAdapter(this, model, this);
        // In a horizontal GridLayoutManager the span count is rows, so categories form two rows
        // that scroll sideways.
        ecoCategoryRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        ecoCategoryRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onEcoHomeCategoryStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryShowMessage(String message) {
        showSnackBar(message);
    }

    /**
     * Fills the reusable dialog with the ad layout and wires its close icon. The transparent
     * window background means only the layout's own drawing shows.
     */
    public void adPopupDialog(){
        popUpAdDialog.setContentView(R.layout.pop_ad_layout);
        ImageView dismissAd = popUpAdDialog.findViewById(R.id.dismiss_ad);
        dismissAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpAdDialog.dismiss();
            }
        });
        Objects.requireNonNull(popUpAdDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpAdDialog.show();
    }

    /**
     * The toolbar's up arrow follows the same steps as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    public void onHomeCategoryListener(String id) {
        Intent intent = new Intent(this, EcommerceShoppingByCategoryActivity.class);
        intent.putExtra("category",id);
        startActivity(intent);
    }

    /**
     * Order matters: an open drawer is closed first, then an entry is popped from the platform
     * (non-support) fragment back stack, and only when neither applies does the screen finish.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the login screen only when no session exists; while logged in the tap does nothing.
     */
    public void logIn(View view) {
        if (!appSessionManager.isLoggedIn()){
            startActivity(new Intent(EcommerceShoppingActivity.this,LoginActivity.class));
        }
    }

    @Override
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> model) {
        // Vertical list whose adapter is built from one model entry per home category.
        dynamicRecyclerMainAdapter = new DynamicRecyclerMainAdapter(this, model);
        homeCategoryProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        homeCategoryProductRecycler.setAdapter(dynamicRecyclerMainAdapter);

    }

    @Override
    public void onEcoHomeCategoryProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryProductShowMessage(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the Toast.
        Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
    }
}
