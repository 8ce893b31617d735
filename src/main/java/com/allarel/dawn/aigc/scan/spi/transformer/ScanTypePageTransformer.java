/*
 * Scales each ViewPager page by its offset from the centre, so off-centre pages shrink down to a
 * floor.
 */
package com.allarel.dawn.aigc.scan.spi.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScanTypePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // E.g. position 0.1 gives 0.9 and position 0.5 gives 0.85.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        if (position == 0) {
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
