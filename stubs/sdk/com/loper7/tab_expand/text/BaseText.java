// Stand-in for tab_expand's BaseText (com.loper7.tab_expand, not served by the registry): styles a TabLayout's tab titles, normal and selected size and weight.
package com.loper7.tab_expand.text;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class BaseText {
    private TabLayout tabLayout;
    private float normalTextSize = 14f;
    private float selectTextSize = 14f;
    private boolean normalTextBold = false;
    private boolean selectTextBold = true;

    public BaseText() {
    }

    public BaseText bindTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        return this;
    }

    public BaseText setNormalTextSize(float size) {
        normalTextSize = size;
        return this;
    }

    public BaseText setSelectTextSize(float size) {
        selectTextSize = size;
        return this;
    }

    public BaseText setNormalTextSize_2(float size) {
        return setNormalTextSize(size);
    }

    public BaseText setSelectTextSize_2(float size) {
        return setSelectTextSize(size);
    }

    public BaseText setNormalTextBold(boolean bold) {
        return setNormalTextBold_2(bold);
    }

    public BaseText setSelectTextBold(boolean bold) {
        return setSelectTextBold_2(bold);
    }

    public BaseText setNormalTextBold_2(boolean bold) {
        normalTextBold = bold;
        return this;
    }

    public BaseText setSelectTextBold_2(boolean bold) {
        selectTextBold = bold;
        return this;
    }

    /** Styles every tab now and again on each change of selection. */
    public void bind() {
        if (tabLayout == null) return;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                style(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                style(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) style(tab, tab.isSelected());
        }
    }

    private void style(TabLayout.Tab tab, boolean selected) {
        TextView text = findText(tab.getCustomView() != null ? tab.getCustomView() : tab.view);
        if (text == null) return;
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectTextSize : normalTextSize);
        text.setTypeface(Typeface.DEFAULT, (selected ? selectTextBold : normalTextBold) ? Typeface.BOLD : Typeface.NORMAL);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
