/*
 * Builds its star ImageViews once, from styled attributes, when it is constructed, and keeps a
 * float rating that decides which stars show the solid drawable. Touch positions along the
 * layout's axis become a whole star count. That count redraws the stars through updateStars and
 * reaches the listener only when the value changes.
 */
package com.allarel.dawn.aigc.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.allarel.dawn.aigc.base.R;

/**
 * Row (or column) of star_max stars; touching or dragging over a star sets the rating to it and
 * reports the new value. star_isIndicator makes it read-only.
 */
public class MyRatingBar extends LinearLayout {

    private int starMax;
    private float rating;
    private boolean isIndicator;
    private Drawable solid;
    private Drawable hollow;
    private OnStarChangeListener onStarChangeListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar);
        // With WRAP_CONTENT as the default, each star takes its drawable's size when star_width or
        // star_height is unset.
        int starWidth = a.getDimensionPixelSize(R.styleable.MyRatingBar_star_width, LayoutParams.WRAP_CONTENT);
        int starHeight = a.getDimensionPixelSize(R.styleable.MyRatingBar_star_height, LayoutParams.WRAP_CONTENT);
        int space = a.getDimensionPixelSize(R.styleable.MyRatingBar_space_width, 0);
        // starMax is read only here, so the number of star children is fixed after construction;
        // later it only serves as the upper bound when clamping.
        starMax = a.getInt(R.styleable.MyRatingBar_star_max, 5);
        rating = a.getFloat(R.styleable.MyRatingBar_star_rating, 0f);
        isIndicator = a.getBoolean(R.styleable.MyRatingBar_star_isIndicator, false);
        setOrientation(a.getInt(R.styleable.MyRatingBar_star_orientation, HORIZONTAL));
        solid = a.getDrawable(R.styleable.MyRatingBar_star_solid);
        hollow = a.getDrawable(R.styleable.MyRatingBar_star_hollow);
        a.recycle();
        // Missing drawables fall back to the platform's star images.
        if (solid == null) {
            solid = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_on);
        }
        if (hollow == null) {
            hollow = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_off);
        }
        for (int i = 0; i < starMax; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(starWidth, starHeight);
            // Only stars after the first get the gap, along the orientation: 5 stars with space 8
            // give 4 gaps of 8 px.
            if (i > 0) {
                if (getOrientation() == HORIZONTAL) {
                    params.leftMargin = space;
                } else {
                    params.topMargin = space;
                }
            }
            addView(star, params);
        }
        // The XML rating is not clamped here, unlike in setRating. updateStars can still fill at
        // most as many stars as there are children.
        updateStars();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Clamped to [0, starMax]. Setting the rating from code does not notify the listener.
        this.rating = Math.max(0f, Math.min(starMax, rating));
        updateStars();
    }

    public void setIndicator(boolean indicator) {
        isIndicator = indicator;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A read-only bar, or one with no stars, leaves touches to LinearLayout.
        if (isIndicator || starMax == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float pos = getOrientation() == HORIZONTAL ? event.getX() : event.getY();
            float length = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
            // ceil turns any touch inside a star into that star: x=130 on a 500 px bar with 5
            // stars gives 1.3, so 2 stars. Drags past either end are clamped by the next line, and
            // a bar not yet laid out yields 0.
            float newRating = length <= 0 ? 0 : (float) Math.ceil(pos / length * starMax);
            newRating = Math.max(0f, Math.min(starMax, newRating));
            // Reporting only changes means a drag across one star fires the listener once.
            if (newRating != rating) {
                rating = newRating;
                updateStars();
                if (onStarChangeListener != null) {
                    onStarChangeListener.onStarChange(rating);
                }
            }
            // DOWN is consumed so the MOVE and UP events of the same gesture keep arriving here.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < Math.round(rating) ? solid : hollow);
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
