/*
 * Lays out swiped profile pages as a card stack by setting each page's alpha, horizontal offset
 * and rotation from its pager position, fading the inner image with id iv the same way when it
 * exists. Pages moving left fade fast and tilt counter-clockwise, while pages on the right sit
 * behind the current one, shifted half a width and tilted clockwise.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.swipecardmodule;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.allarel.dawn.aigc.base.utils.Logger;
import com.allarel.dawn.aigc.scene.square.R;
import com.youth.banner.transformer.BasePageTransformer;

public class ProfilePageTransformer extends BasePageTransformer {

    private static final String TAG = "ProfilePageTransformer";

    private float mMinAlpha;

    private static final float DEFAULT_MIN_ALPHA = 0.5f;

    public ProfilePageTransformer( float minAlpha) {
        mMinAlpha = minAlpha;
    }

    public ProfilePageTransformer(){
        mMinAlpha = DEFAULT_MIN_ALPHA;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {

        // Rotation bounds in degrees: right-side pages cap at MAX, and left-side rotation stops
        // updating once it would drop below MIN.
        float MAX = 6;
        float MIN = -12;

        page.setScaleX(0.999f);
        int pageWidth = page.getWidth();

        ImageView ivContent = page.findViewById(R.id.iv);


        if (position < -1) { // [-Infinity, -1)
            // This page is way off-screen to the left.
            page.setAlpha(0);


        } else if (position <= 1) { // [-1, 1]

            if (position < 0) {
                // Fades out faster than the page on the right; negative values are skipped
                float value = 1 + 1.5f * position;
                // Alpha reaches 0 at position -2/3 (e.g. -0.4 gives 0.4); past that the last alpha
                // set stays.
                if (value >= 0) {
                    page.setAlpha(value);
                    if (null != ivContent)
                        ivContent.setAlpha(value);
                }

                // At -0.5 the page shifts right by 0.2 width, lagging the swipe.
                page.setTranslationX(-position * 0.4f  * pageWidth);
                float rota = position * 18;
                // At -0.5 this is -9 degrees; below -2/3 the rotation is left unchanged.
                if( rota >= MIN)
                    page.setRotation(rota);
                page.requestLayout();

            } else {
                // Clears a leftover left tilt once the page is back on the right.
                if(page.getRotation() < 0)
                    page.setRotation(0);

                // Goes from 1.0 at position 0 to 0.1 at 1; 0.5 gives 0.55.
                float val = 0.1f + 0.9f * (1 - position);
                page.setAlpha(val);
                if( null != ivContent)
                    ivContent.setAlpha(val);

                page.setTranslationX( - position * 0.5f * pageWidth);
                page.setRotation(Float.min(position * 6,MAX));
                page.requestLayout();
            }

        } else {

            Logger.d(TAG, ">= 1" + " rotation = " + page.getRotation() , new Object[0]);

            // Pages beyond 1 keep the same state as position 1, so they stack behind it.
            float val =  0.1f ;
            page.setAlpha(val);
            if( null != ivContent)
                ivContent.setAlpha(val);

            float transAlpha = -0.5f * pageWidth;
            page.setTranslationX(transAlpha);
            page.setRotation(MAX);
            page.requestLayout();
            Logger.d(TAG, "transformPage() translationX = " + transAlpha, new Object[0]);
        }

    }


}
