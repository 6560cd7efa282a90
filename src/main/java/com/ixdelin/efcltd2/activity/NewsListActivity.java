/*
 * Shows a fixed set of news sources as a three-column grid. onCreate colours the status bar and
 * sets up the toolbar with an up arrow. It then fills three parallel lists (page addresses,
 * display names and drawable resource ids) in the same order and hands all three to
 * NewsListAdapter, which the RecyclerView uses to draw the cells.
 */
package com.ixdelin.efcltd2.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.NewsListAdapter;

import java.util.ArrayList;

public class NewsListActivity extends AppCompatActivity {

    private RecyclerView newsRecylcer;
    private NewsListAdapter newsListAdapter;

    /**
     * The three lists are matched by index, so entry i of each describes the same source. Adding,
     * removing or reordering a source means changing all three lists at the same position. After
     * onCreate each list holds twelve entries.
     */
    private ArrayList<String> newsUrlList = new ArrayList<>();
    private ArrayList<String> newsNameList = new ArrayList<>();
    private ArrayList<Integer> imageViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);

        // setStatusBarColor exists only from API 21, so older devices keep the default bar.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to paint that colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_NewsOption);
        // The toolbar has to be installed as the action bar before getSupportActionBar can return
        // it for the title and up-arrow calls below.
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("News");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        newsRecylcer = findViewById(R.id.newsRV);

        newsUrlList.add("https://www.bd-pratidin.com/");
        newsUrlList.add("https://www.ittefaq.com.bd/");
        newsUrlList.add("https://www.kalerkantho.com/");
        newsUrlList.add("https://dailynayadiganta.com/");
        newsUrlList.add("https://www.dailyamarsangbad.com/");
        newsUrlList.add("https://www.protidinersangbad.com/");
        newsUrlList.add("https://www.jugantor.com/");
        newsUrlList.add("http://www.dainikamadershomoy.com/");
        newsUrlList.add("https://samakal.com/");
        newsUrlList.add("https://www.dailyinqilab.com/");
        newsUrlList.add("https://www.thedailystar.net/");
        newsUrlList.add("https://amar-desh24.com/");

        newsNameList.add("Bangladesh Pratidin");
        newsNameList.add("Ittefaq");
        newsNameList.add("Kaler Kantho");
        newsNameList.add("Naya Diganta");
        newsNameList.add("Amar Sangbad");
        newsNameList.add("Protidiner Sangbad");
        newsNameList.add("jugantor");
        newsNameList.add("Dainik Amader Shomoy");
        newsNameList.add("Samakal");
        newsNameList.add("Inqilab");
        newsNameList.add("The Daily Star");
        newsNameList.add("Amar Desh");

        imageViews.add(R.drawable.ic_pratidin);
        imageViews.add(R.drawable.ic_ittefaq);
        imageViews.add(R.drawable.ic_kalrekontho);
        imageViews.add(R.drawable.ic_nayadig);
        imageViews.add(R.drawable.ic_amarsaangbad);
        imageViews.add(R.drawable.ic_protidenersangbad);
        imageViews.add(R.drawable.ic_jugantor);
        imageViews.add(R.drawable.ic_dainikamadershomoy);
        imageViews.add(R.drawable.ic_somokal);
        imageViews.add(R.drawable.ic_inqilab);
        imageViews.add(R.drawable.ic_dailystar);
        imageViews.add(R.drawable.ic_amardesh);

        // The adapter receives the lists only after all three are filled.
        newsListAdapter = new NewsListAdapter(this,newsUrlList,newsNameList,imageViews);

        // A span count of 3 lays the twelve sources out as four rows of three cells.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),3);
        newsRecylcer.setLayoutManager(mLayoutManager);
        newsRecylcer.setAdapter(newsListAdapter);

    }
    /**
     * Treats the toolbar up arrow as a back press, which closes this screen. Returning true
     * reports the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
