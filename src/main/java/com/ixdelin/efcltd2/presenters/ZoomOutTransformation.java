/*
 * Shrinks and fades ViewPager pages as they move away from the centre.
 */
package com.ixdelin.efcltd2.presenters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutTransformation implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    @Override
    public void transformPage(View view, float position) {
        // Pages more than one page width off centre are made fully transparent.
        if (position < -1) {
            view.setAlpha(0f);
        } else if (position <= 1) {
            // Scale falls with distance from the centre but never below MIN_SCALE: at position 0.2
            // it is 0.8, at 0.5 it stays 0.65.
            view.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            view.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else {
            view.setAlpha(0f);
        }

    }
}
