/*
 * Error panel built from layout_error_black. Its two retry buttons, a dark one and a light one,
 * share one click listener that forwards to the registered OnErrorButtonClick. Every constructor
 * runs init, which hides both buttons. setShowButton later shows at most the one chosen by
 * errorButtonTheme, so setErrorButtonTheme must be called before setShowButton(true).
 */
package com.allarel.dawn.aigc.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.allarel.dawn.aigc.base.databinding.LayoutErrorBlackBinding;

/**
 * Error-state panel inflated from layout_error_black: icon, title, subtitle and a retry button.
 * Themes follow EmptyDataView: BLACK (0) and WHITE (1).
 */
public class ErrorView extends FrameLayout {

    public static final int BLACK = 0;
    public static final int WHITE = 1;

    /**
     * Set in init, which every constructor calls, so it is non-null afterwards.
     */
    private LayoutErrorBlackBinding binding;
    private int errorButtonTheme = BLACK;
    private OnErrorButtonClick onErrorButtonClick;

    public ErrorView(Context context) {
        super(context);
        init();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = LayoutErrorBlackBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The field is read at click time, so a listener set after init still receives clicks;
        // with none set, a click does nothing.
        OnClickListener click = v -> {
            if (onErrorButtonClick != null) {
                onErrorButtonClick.onClick();
            }
        };
        binding.teErrorBlackButton.setOnClickListener(click);
        binding.teErrorWhiteButton.setOnClickListener(click);
        setCustomGravity(Gravity.CENTER, 0);
        setShowButton(false);
    }

    public void setErrorIcon(@DrawableRes int icon) {
        // Sets the drawable as the background, not as image content.
        binding.icError.setBackgroundResource(icon);
    }

    public void setTitle(String title) {
        // A null title keeps the current text; an empty one clears it.
        if (title != null) {
            binding.teErrorTitle.setText(title);
        }
    }

    public void setSubTitle(String subTitle) {
        // A null or empty subtitle hides the view entirely, so it takes no space.
        if (subTitle != null && !subTitle.isEmpty()) {
            binding.teErrorSubTitle.setVisibility(VISIBLE);
            binding.teErrorSubTitle.setText(subTitle);
        } else {
            binding.teErrorSubTitle.setVisibility(GONE);
        }
    }

    public void setButtonStr(String buttonStr) {
        // Both buttons get the text, so switching the button theme keeps the label.
        if (buttonStr != null) {
            binding.teErrorBlackButton.setText(buttonStr);
            binding.teErrorWhiteButton.setText(buttonStr);
        }
    }

    /** Text colours: WHITE gives dark text for a light page, anything else light text. */
    public void setErrorTheme(int errorTheme) {
        if (errorTheme == WHITE) {
            binding.teErrorTitle.setTextColor(ContextCompat.getColor(getContext(), com.allarel.dawn.aigc.res.R.color.color_222222));
        } else {
            binding.teErrorTitle.setTextColor(Color.WHITE);
        }
        // The subtitle colour is the same for both themes.
        binding.teErrorSubTitle.setTextColor(ContextCompat.getColor(getContext(), com.allarel.dawn.aigc.res.R.color.color_999999));
    }

    /** Picks which of the two buttons setShowButton shows; takes effect on the next call. */
    public void setErrorButtonTheme(int errorButtonTheme) {
        this.errorButtonTheme = errorButtonTheme;
    }

    public void setShowButton(boolean showButton) {
        // Any value other than WHITE counts as the black button.
        boolean white = errorButtonTheme == WHITE;
        binding.teErrorWhiteButton.setVisibility(showButton && white ? View.VISIBLE : View.GONE);
        binding.teErrorBlackButton.setVisibility(showButton && !white ? View.VISIBLE : View.GONE);
    }

    /** Places the content block; yOffset is a top margin. */
    public void setCustomGravity(int gravity, int yOffset) {
        // The cast needs lineError to be a direct child of this FrameLayout. yOffset goes into
        // topMargin, which shifts top and centred gravity but has no effect with bottom gravity.
        LayoutParams params = (LayoutParams) binding.lineError.getLayoutParams();
        params.gravity = gravity;
        params.topMargin = yOffset;
        binding.lineError.setLayoutParams(params);
    }

    public void setOnErrorButtonClick(OnErrorButtonClick onErrorButtonClick) {
        this.onErrorButtonClick = onErrorButtonClick;
    }

    public interface OnErrorButtonClick {
        void onClick();
    }
}
