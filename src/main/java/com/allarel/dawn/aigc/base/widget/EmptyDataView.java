/*
 * A placeholder view for empty content: an icon, a title, an optional subtitle and one of two
 * action buttons. init inflates the placeholder layout into this FrameLayout and reads the XML
 * attributes. It then applies them through the same public setters that callers use later. Both
 * buttons report clicks to a single OnEmptyButtonClick callback. The button theme decides which
 * button setShowButton styles and shows, so the theme must be set before the button is shown or
 * hidden.
 */
package com.allarel.dawn.aigc.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.utils.DoubleCheckListener;

public class EmptyDataView extends FrameLayout {


    private FrameLayout emptyLayoutRoot;
    private ImageView ivEmpty;
    private TextView teEmptyTitle;
    private TextView teEmptySubTitle;
    private TextView teEmptyButton;
    private TextView teEmptyBlackButton;
    /**
     * Holds one of BLACK, WHITE or RED. It defaults to WHITE (1) when it comes from XML.
     */
    private int emptyButtonTheme;
    private int emptyTheme;
    //通过xml控制
    private String title;
    private String subTitle;
    private String buttonStr;
    private boolean isShowButton;
    private int emptyGravity;
    private int yOffset;
    private LinearLayout lineEmpty;
    private int emptyIcon;

    public EmptyDataView(Context context) {
        super(context);
        // With a null attribute set, obtainStyledAttributes returns only defaults, so every
        // fallback value in init applies.
        init(null);
    }


    public EmptyDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmptyDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public EmptyDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become children of this view. That is why
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, this, true);
        // Load attributes
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyDataView);
        // This icon is used when no emptyIcon attribute is given.
        emptyIcon = a.getResourceId(R.styleable.EmptyDataView_emptyIcon, com.allarel.dawn.aigc.res.R.drawable.ic_black_empty_occupy);
        title = a.getString(R.styleable.EmptyDataView_title);
        subTitle = a.getString(R.styleable.EmptyDataView_subtitle);
        buttonStr = a.getString(R.styleable.EmptyDataView_buttonStr);
        isShowButton = a.getBoolean(R.styleable.EmptyDataView_isShowButton, false);
        emptyGravity = a.getInt(R.styleable.EmptyDataView_empty_gravity, Gravity.CENTER);
        yOffset = a.getDimensionPixelSize(R.styleable.EmptyDataView_yOffset, 0);
        // Both themes default to 1, which is WHITE.
        emptyTheme = a.getInt(R.styleable.EmptyDataView_empty_theme, 1);
        emptyButtonTheme = a.getInt(R.styleable.EmptyDataView_empty_button_theme, 1);
        a.recycle();
        // Initialize views
        emptyLayoutRoot = findViewById(R.id.empty_layout_root);
        lineEmpty = findViewById(R.id.line_empty);
        ivEmpty = findViewById(R.id.ic_empty);
        teEmptyTitle = findViewById(R.id.te_empty_title);
        teEmptySubTitle = findViewById(R.id.te_empty_sub_title);
        teEmptyButton = findViewById(R.id.te_empty_button);
        teEmptyBlackButton = findViewById(R.id.te_empty_black_button);
        // Set properties

        setCustomGravity(emptyGravity, yOffset);
        setEmptyTheme(emptyTheme);
        setEmptyIcon(emptyIcon);
        // The button theme is stored before setShowButton runs, because setShowButton chooses its
        // button from this field.
        setEmptyButtonTheme(emptyButtonTheme);
        setTitle(title);
        setSubTitle(subTitle);
        setShowButton(isShowButton);
        setButtonStr(buttonStr);

        // onEmptyButtonClick is read at click time, so a callback set after construction still
        // receives clicks. The click first passes through DoubleCheckListener.
        teEmptyButton.setOnClickListener(new DoubleCheckListener(v -> {
            if (onEmptyButtonClick!=null) {
                onEmptyButtonClick.onClick();
            }
        }));
        teEmptyBlackButton.setOnClickListener(new DoubleCheckListener(v -> {
            if (onEmptyButtonClick!=null) {
                onEmptyButtonClick.onClick();
            }
        }));
    }

    public void setButtonStr(String buttonStr) {
        // A null string keeps whatever text the layout already has. Both buttons get the text
        // whichever one is visible.
        if (buttonStr != null) {
            teEmptyButton.setText(buttonStr);
            teEmptyBlackButton.setText(buttonStr);
        }
    }

    public void setCustomGravity(int gravity, int yOffset) {
        // The cast needs lineEmpty's parent to be a FrameLayout, which creates
        // FrameLayout.LayoutParams. The top margin is applied whatever the gravity.
        LayoutParams params = (LayoutParams) lineEmpty.getLayoutParams();
        params.gravity = gravity;
        params.topMargin = yOffset; // Offset from the top
        lineEmpty.setLayoutParams(params);
        lineEmpty.requestLayout(); // Refresh the layout
    }

    public void setEmptyButtonTheme(int emptyButtonTheme) {
        // This only stores the value. It affects the buttons at the next setShowButton call.
        this.emptyButtonTheme = emptyButtonTheme;
    }

    public void setEmptyIcon(@DrawableRes int icon) {
        // The icon is set as the background, so it is stretched to the view's bounds rather than
        // placed by scaleType.
        ivEmpty.setBackgroundResource(icon);
    }

    /**
     * 设置空页面主题
     */
    public void setEmptyTheme(int emptyTheme) {
        this.emptyTheme = emptyTheme;
        // For RED or an unknown value, the text colors stay as they were.
        switch (emptyTheme) {
            case BLACK:
                teEmptyTitle.setTextColor(Color.WHITE);
                teEmptySubTitle.setTextColor(ContextCompat.getColor(getContext(), com.allarel.dawn.aigc.res.R.color.color_999999));
                break;
            case WHITE:
                teEmptyTitle.setTextColor(ContextCompat.getColor(getContext(), com.allarel.dawn.aigc.res.R.color.color_222222));
                teEmptySubTitle.setTextColor(ContextCompat.getColor(getContext(), com.allarel.dawn.aigc.res.R.color.color_999999));
                break;
        }

    }

    // Interface for handling button click events
    public interface OnEmptyButtonClick {
        void onClick();
    }

    public OnEmptyButtonClick onEmptyButtonClick;

    public void setOnEmptyButtonClick(OnEmptyButtonClick onEmptyButtonClick) {
        this.onEmptyButtonClick = onEmptyButtonClick;
    }


    /**
     * 设置是否展示按钮
     *
     * @param showButton
     */
    public void setShowButton(boolean showButton) {
        // BLACK and WHITE style and toggle only the black button, and RED toggles only
        // teEmptyButton. The other button's visibility is never touched here. An unknown theme
        // changes nothing. Example: with the default theme 1 and showButton true, the black button
        // is shown with the light background and dark text.
        switch (emptyButtonTheme) {
            case BLACK:
                teEmptyBlackButton.setBackgroundResource(R.drawable.shape_bg_a3a3a5_stroke_round);
                teEmptyBlackButton.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_80FFFFFF));
                teEmptyBlackButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
                break;
            case WHITE:
                teEmptyBlackButton.setBackgroundResource(R.drawable.shape_bg_empty_view_btn);
                teEmptyBlackButton.setTextColor(ContextCompat.getColor(getContext(), com.allarel.dawn.aigc.res.R.color.color_222222));
                teEmptyBlackButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
                break;
            case RED:
                teEmptyButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
                break;
        }
    }


    /**
     * 设置副标题
     */
    public void setSubTitle(String subTitle) {
        // A null or empty subtitle hides the subtitle view instead of showing blank text.
        if (subTitle != null && !subTitle.isEmpty()) {
            teEmptySubTitle.setVisibility(VISIBLE);
            teEmptySubTitle.setText(subTitle);
        } else {
            teEmptySubTitle.setVisibility(GONE);
        }

    }

    /**
     * 设置主标题
     */
    public void setTitle(String title) {
        // A null title keeps the current text, and the title view stays visible.
        if (title != null) {
            teEmptyTitle.setText(title);
        }
    }

    /**
     * These codes are shared by the content theme and the button theme.
     */
    public static final int BLACK = 0;
    public static final int WHITE = 1;
    public static final int RED = 2;

}
