/*
 * Measures a horizontal LinearLayout that has an exact width. When the visible children together
 * are wider than that width, the one TextView with an ellipsize mode gets a max width that makes
 * the row fit, so its text ends in an ellipsis. onMeasure measures each visible child against the
 * full width, sums the widths plus side margins, decides whether to shrink, and then always runs
 * the normal LinearLayout measurement, which uses the new max width.
 */
package com.allarel.dawn.aigc.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 在 layout width = matchParent 时，为 TextView 确定最佳的宽度。最佳的宽度有两层意思
 * 1., 容纳得下所有的组件
 * 2., 如果组件过多，不能容纳，则缩小唯一一个带缩略号的 TextView，使其出现缩略号
 */
public class EllipsizeLayout extends LinearLayout {


    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 只处理 orientation = horizontal 且 width = matchParent 的情况
        if (getOrientation() == HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            final int childCount = getChildCount();
            int totalWidth = 0;
            boolean hasEllipsize = false;
            boolean hasWeight = false;
            // 唯一一个带缩略号的 TextView
            TextView ellipsizeView = null;
            // The loop stops at a second ellipsizing TextView or at a weighted child. Both cases
            // turn shrinking off below, so the unfinished total is never used.
            for (int idx = 0; idx < childCount && !hasEllipsize && !hasWeight; idx++) {
                final View childView = getChildAt(idx);
                if (childView != null && childView.getVisibility() != GONE) {
                    if (childView instanceof TextView) {
                        final TextView textView = (TextView) childView;
                        if (textView.getEllipsize() != null) {
                            if (null == ellipsizeView) {
                                // Clears any max width left by an earlier pass, so this
                                // measurement sees the text's full natural width.
                                textView.setMaxWidth(Integer.MAX_VALUE);
                                ellipsizeView = textView;
                            } else {
                                hasEllipsize = true;
                            }
                        }
                    }

                    final LayoutParams lp = (LayoutParams) childView.getLayoutParams();
                    hasWeight |= lp.weight > 0;

                    measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    totalWidth += childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                }
            }
            // 有组件设置了 weight 时不做处理
            hasEllipsize |= hasWeight;

            if (null == ellipsizeView) {
                // 没有缩略号
                hasEllipsize = true;
            }

            // 子组件没有占用宽度
            if (totalWidth == 0) {
                hasEllipsize = true;
            }

            final int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
            // hasEllipsize works as a skip flag here. It is true when there is no ellipsizing
            // view, a second one, any weight, or a zero total width.
            if (!hasEllipsize && totalWidth > layoutWidth) {
                // 获取ellipsize组件占用的宽度，再减掉超出屏幕的宽度，即为ellipsize最大可展示的宽度，这样就可以让其出现缩略号，而总宽度等于屏幕宽度
                final int tmpMaxWidth = ellipsizeView.getMeasuredWidth() - (totalWidth - layoutWidth);
                final int maxWidth = tmpMaxWidth >= 0 ? tmpMaxWidth : 0;
                ellipsizeView.setMaxWidth(maxWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
