package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixdelin.efcltd2.R;

import java.util.List;

/**
 * Slider pages of the shop home, one image URL each. The page count is open-ended and page i shows
 * image i modulo the number of images, so the slideshow's ever-growing position keeps cycling.
 */
public class CustomPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageLinks;

    public CustomPagerAdapter(Context context, List<String> imageLinks) {
        this.context = context;
        this.imageLinks = imageLinks;
    }

    @Override
    public int getCount() {
        // No images means no pages at all.
        return imageLinks.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.eco_slider_page, container, false);
        // The application context ties the load to the app rather than to one screen.
        Glide.with(context.getApplicationContext())
                .load(imageLinks.get(position % imageLinks.size()))
                .placeholder(R.drawable.placeholder)
                .into(imageView);
        // The page must be added to the container here; the view is also the key object, which
        // isViewFromObject and destroyItem rely on.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
