/*
 * Loading panel from dialog_loading that shows an optional tip and loops an animation only while
 * attached to a window. Every constructor funnels into init. There, XML attributes, when given,
 * override the theme, tip visibility, tip text and placement. Views created in code use the theme
 * passed in, which defaults to 1.
 */
package com.allarel.dawn.aigc.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.databinding.DialogLoadingBinding;

/**
 * Loading panel inflated from dialog_loading: an animation and an optional tip. Theme 1 is the
 * white style, 0 the black one (the same animations DialogUtil uses).
 */
public class LoadingView extends FrameLayout {

    private DialogLoadingBinding binding;

    public LoadingView(Context context) {
        // Theme 1 is used unless another is given.
        this(context, 1);
    }

    public LoadingView(Context context, int theme) {
        super(context);
        init(null, theme);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 1);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, 1);
    }

    private void init(@Nullable AttributeSet attrs, int theme) {
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        boolean showTip = true;
        String tip = null;
        int gravity = Gravity.CENTER;
        int yOffset = 0;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView);
            showTip = a.getBoolean(R.styleable.LoadingView_isShowTip, true);
            tip = a.getString(R.styleable.LoadingView_tipStr);
            // The XML load_theme wins over the constructor theme, which serves only as the
            // fallback.
            theme = a.getInt(R.styleable.LoadingView_load_theme, theme);
            gravity = a.getInt(R.styleable.LoadingView_loading_gravity, gravity);
            yOffset = a.getDimensionPixelSize(R.styleable.LoadingView_loading_yOffset, 0);
            a.recycle();
        }
        // Only 1 picks the white animation; every other value uses the black one.
        binding.animationView.setAnimation(theme == 1 ? R.raw.white_bac_loading : R.raw.loading_black_two);
        // -1 repeats the animation without end until it is cancelled.
        binding.animationView.setRepeatCount(-1);
        setShowTip(showTip);
        // A missing tipStr leaves the layout's own text in place.
        if (tip != null) {
            setTip(tip);
        }
        setCustomGravity(gravity, yOffset);
    }

    public void setShowTip(boolean showTip) {
        binding.teTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
    }

    public void setTip(String tip) {
        binding.teTip.setText(tip);
    }

    public void setCustomGravity(int gravity, int yOffset) {
        // yOffset becomes topMargin, which FrameLayout ignores with bottom gravity.
        LayoutParams params = (LayoutParams) binding.lineLoading.getLayoutParams();
        params.gravity = gravity;
        params.topMargin = yOffset;
        binding.lineLoading.setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Playback starts on each attach and is cancelled on detach, so a reused view restarts its
        // animation and a detached one does not keep running.
        binding.animationView.playAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        binding.animationView.cancelAnimation();
        super.onDetachedFromWindow();
    }
}
