package com.ixdelin.efcltd2.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.efcltd2.R;

/**
 * Short splash shown when the shop is opened from the dashboard. It then opens the shop home and
 * finishes, so back from the shop returns to the dashboard.
 */
public class EcomLoadPage extends AppCompatActivity {

    /**
     * How long the splash stays up, in milliseconds.
     */
    private static final long SPLASH_DELAY_MS = 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecom_load_page);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // A Handler built without a Looper argument uses the current one, here the main thread's,
        // so run executes on the UI thread after SPLASH_DELAY_MS.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(EcomLoadPage.this, EcommerceShoppingActivity.class));
                // A fade replaces the default transition into the shop.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        }, SPLASH_DELAY_MS);
    }
}
