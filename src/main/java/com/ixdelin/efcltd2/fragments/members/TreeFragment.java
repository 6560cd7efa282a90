/*
 * Inflates fragment_tree and uses ButterKnife to bind fifteen ImageViews and one TextView to
 * fields. No images, text or listeners are set, so the screen shows whatever the layout itself
 * defines.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.R;

/**
 * Binary tree screen: fifteen node images and a search label. It shows its layout and nothing
 * fills it.
 */
public class TreeFragment extends Fragment {
    /**
     * The ids mix cases (img_tree_Four to img_tree_Seven are capitalised, the rest are not), and
     * each must match the layout id exactly as written or the generated binding fails to compile.
     */
    @BindView(R.id.img_tree_one)
    ImageView imageViewOne;
    @BindView(R.id.img_tree_two)
    ImageView imageViewTwo;
    @BindView(R.id.img_tree_three)
    ImageView imageViewThree;
    @BindView(R.id.img_tree_Four)
    ImageView imageViewFour;
    @BindView(R.id.img_tree_Five)
    ImageView imageViewFive;
    @BindView(R.id.img_tree_Six)
    ImageView imageViewSix;
    @BindView(R.id.img_tree_Seven)
    ImageView imageViewSeven;
    @BindView(R.id.img_tree_eight)
    ImageView imageViewEight;
    @BindView(R.id.img_tree_nine)
    ImageView imageViewNine;
    @BindView(R.id.img_tree_ten)
    ImageView imageViewTen;
    @BindView(R.id.img_tree_eleven)
    ImageView imageViewEleven;
    @BindView(R.id.img_tree_twelve)
    ImageView imageViewTwelve;
    @BindView(R.id.img_tree_thirteen)
    ImageView imageViewThirteen;
    @BindView(R.id.img_tree_fourteen)
    ImageView imageViewFourteen;
    @BindView(R.id.img_tree_fifteen)
    ImageView imageViewFifteen;
    /**
     * The search label is bound, but no text or click handling is attached to it here.
     */
    @BindView(R.id.binaryTreeSearch)
    TextView binaryTreeSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        View view = inflater.inflate(R.layout.fragment_tree, container, false);
        // Binding has to come after inflation, since it looks each id up inside view.
        ButterKnife.bind(this, view);
        return view;
    }
}
