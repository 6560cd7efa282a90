/*
 * Inflates the RSS list layout and starts an RSS Parser on a fixed feed address when the view is
 * created.
 */
package com.ixdelin.efcltd2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixdelin.efcltd2.R;
import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;

import java.util.ArrayList;

public class RssListFragment extends Fragment {


    public RssListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rss_list, container, false);
        Parser parser = new Parser();
        parser.execute("http://www.androidcentral.com/feed");
        // The completion callback receives the parsed articles as an ArrayList of Article; onError
        // is called instead when the parse fails.
        parser.onFinish(new Parser.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ArrayList<Article> list) {
            }

            @Override
            public void onError() {
            }

        });
        return view;
    }

}
