/*
 * Renders the picker's bottom bar as a constraint layout holding a tip label, a next-step label, a
 * select label, a report view and a row for custom buttons, and switches which of them show based
 * on the shared selector config. Every constructor inflates the layout and reads the config from
 * the provider singleton, so views and config are ready before any style method runs. Callers set
 * isInPreview and a listener, then call the preview or selection style methods, which read the
 * config's mode flags and current selection to choose texts and visibility. Clicks on the next,
 * select and report views, and on generated custom buttons, are forwarded to the listener.
 */
package com.allarel.dawn.aigc.picselect.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils;
import com.allarel.dawn.aigc.base.utilcode.util.StringUtils;
import com.allarel.dawn.aigc.base.utils.ScreenUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.allarel.dawn.aigc.picselect.lib.entity.CustomPreviewBtn;
import com.luck.picture.lib.fork.SelectorFork;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.StyleUtils;

public class BottomNavBarNew extends ConstraintLayout implements View.OnClickListener {
    /**
     * Selector config taken from the provider singleton in init; every style method reads its mode
     * flags, selection and limits from it.
     */
    protected SelectorConfig config;
    protected TextView tipView;
    protected TextView nexStepView;
    protected View reportView;
    protected TextView selectView;
    /**
     * Row that initCustomLayout fills with one generated button per configured custom preview
     * button.
     */
    protected LinearLayout customLinerLayout;
    /**
     * Receiver of click callbacks; the custom buttons built in initCustomLayout call it directly,
     * so it must be set before they can be tapped.
     */
    protected OnBottomNavBarListener bottomNavBarListener;
    /**
     * Stores the mode last passed to setBottomInternalPreviewStyle.
     */
    boolean isInternalPreviewVideoModel; //是否是视频类型(内部预览)
    /**
     * Set by the caller before the style methods run: when true, custom buttons can be built and
     * the tip label is made invisible.
     */
    public boolean isInPreview = false;
    /**
     * 设置底部NavBar样式
     */
    public void setBottomNavBarStyle() {
        // Only hides the bar for direct single return; otherwise visibility is left as it is.
        if (config.isDirectReturnSingle) {
            setVisibility(GONE);
        }
    }

    /**
     * 设置举报按钮是否显示
     */
    public void setReportShow(boolean isShow) {
        if(isShow) {
            reportView.setVisibility(VISIBLE);
        }
        else {
            reportView.setVisibility(GONE);
        }
    }

    /**
     * 根据预览模式设置底部NavBar样式
     */
    public void setBottomNavBarPreviewStyle() {
        // Checks run in priority order: custom-button mode, then single-select preview, then
        // item-select preview; each branch returns, so at most one applies. If none matches, the
        // bar is hidden only for direct single return and otherwise left unchanged.
        if(SelectorFork.isPreviewCustomBtnMode(config)) {  //多个自定义按钮显示
            setVisibility(VISIBLE);
            tipView.setVisibility(GONE);
            nexStepView.setVisibility(GONE);
            initCustomLayout();
            return;
        }

        if (SelectorFork.isSingleSelectPreview(config)) {
            setVisibility(VISIBLE);
            tipView.setVisibility(GONE);
            // Single-select preview reuses the select label with its own string, and tapping it
            // runs onNextStep through onClick.
            selectView.setText(getContext().getString(R.string.Creat_Role_General_copy6));
            selectView.setVisibility(VISIBLE);
            nexStepView.setVisibility(GONE);
            return;
        }

        if(SelectorFork.isPreviewSelectItemMode(config)) {
            setVisibility(VISIBLE);
            tipView.setVisibility(GONE);
            selectView.setVisibility(VISIBLE);
            selectView.setText(getContext().getString(R.string.Creat_Role_Description_Image_choose));
            nexStepView.setVisibility(GONE);
            return;
        }

        if (config.isDirectReturnSingle) {
            setVisibility(GONE);
        }
    }

    /**
     * 初始化自定义按钮: 只有一个时使用主题背景; 多个时最后一个使用主题背景, 其余为白描边
     */
    private void initCustomLayout() {
        // Without isInPreview, or with a null or empty button list, no buttons are built and
        // control falls through to the report-view adjustment below.
        if(isInPreview) {
            if(!(SelectorFork.getCustomPreviewBtns(config) == null || SelectorFork.getCustomPreviewBtns(config).isEmpty())) {
                // Clearing first makes repeat calls replace the buttons instead of appending
                // duplicates.
                customLinerLayout.removeAllViews();
                int size = SelectorFork.getCustomPreviewBtns(config).size();
                // A single button gets the theme background and black text; the return skips the
                // multi-button loop.
                if(size == 1) {
                    CustomPreviewBtn customPreviewBtn = SelectorFork.getCustomPreviewBtns(config).get(0);
                    Log.d("AAA", "bean=" + customPreviewBtn);
                    customLinerLayout.setVisibility(VISIBLE);
                    selectView.setVisibility(GONE);
                    TextView textView = new TextView(getContext());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    textView.setText(customPreviewBtn.getText());
                    // Each lambda captures its own button entry, so the listener receives the
                    // entry that was tapped.
                    textView.setOnClickListener(v -> bottomNavBarListener.onCustomBtnClick(customPreviewBtn));
                    // Height is fixed at 44dp converted to pixels; weight 1 is set on every button
                    // so they share the row's space equally.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44));
                    textView.setBackgroundResource(R.drawable.shape_bg_main_theme_round28);
                    textView.setTextColor(Color.BLACK);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    layoutParams.weight = 1;
                    customLinerLayout.addView(textView, layoutParams);
                    return;
                }
                customLinerLayout.setVisibility(VISIBLE);
                selectView.setVisibility(GONE);
                // Example with size 3: index 0 gets the white outline with no left margin, index 1
                // the white outline with a 20dp left margin, and index 2, the last, the theme
                // background, black text and a 20dp margin.
                for(int i=0; i< size; i++) {
                    CustomPreviewBtn customPreviewBtn = SelectorFork.getCustomPreviewBtns(config).get(i);
                    TextView textView = new TextView(getContext());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    textView.setText(customPreviewBtn.getText());
                    textView.setOnClickListener(v -> bottomNavBarListener.onCustomBtnClick(customPreviewBtn));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44));
                    if(i==0) {
                        textView.setBackgroundResource(com.allarel.dawn.aigc.res.R.drawable.shape_bg_border_white_round_36);
                        textView.setTextColor(Color.WHITE);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        layoutParams.weight = 1;
                    }
                    else {
                        if(i < size - 1) {
                            textView.setBackgroundResource(com.allarel.dawn.aigc.res.R.drawable.shape_bg_border_white_round_36);
                            textView.setTextColor(Color.WHITE);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTypeface(Typeface.DEFAULT_BOLD);
                            layoutParams.weight = 1;
                            layoutParams.leftMargin = SizeUtils.dp2px(20);
                        }
                        else {
                            textView.setBackgroundResource(R.drawable.shape_bg_main_theme_round28);
                            textView.setTextColor(Color.BLACK);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTypeface(Typeface.DEFAULT_BOLD);
                            layoutParams.weight = 1;
                            layoutParams.leftMargin = SizeUtils.dp2px(20);
                        }
                    }
                    customLinerLayout.addView(textView, layoutParams);
                }
                // Returning here skips the report-view adjustment, which only runs when no buttons
                // were built.
                return;
            }
        }
        // When no custom buttons are built and the report view shows, it gets 16dp bottom padding
        // and its margins are zeroed; the cast requires the report view to sit directly in this
        // ConstraintLayout.
        if(reportView.getVisibility() == VISIBLE) {
            reportView.setPadding(0, 0, 0, ScreenUtil.dpToPx(getContext(), 16));
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) reportView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            reportView.setLayoutParams(layoutParams);
        }
    }

    public void setOriginalCheck() {
    }

    /**
     * 根据已选资源类型更新NavBar提示和下一步文案
     */
    public void setSelectedChange() {
        // Direct single return and both preview button modes own the bar's content, so selection
        // changes leave it untouched.
        if(config.isDirectReturnSingle || SelectorFork.isPreviewSelectItemMode(config) || SelectorFork.isPreviewCustomBtnMode(config)) {
            return;
        }

        BottomNavBarStyle bottomBarStyle = config.selectorStyle.getBottomBarStyle();
        // Only the first selected item decides between the video and picture tips, so a mixed
        // selection is labelled by whichever item came first.
        if (config.getSelectCount() > 0) {
            setVisibility(View.VISIBLE);
            LocalMedia media = config.getSelectedResult().get(0);
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                String bottomNarBarVideoTipText = SelectorFork.getBottomNarBarVideoTipText(bottomBarStyle);
                // A tip supplied by the style wins; otherwise the default string is filled from
                // the config limits.
                if (StyleUtils.checkTextValidity(bottomNarBarVideoTipText)) {
                    tipView.setText(bottomNarBarVideoTipText);
                } else {
                    // The minimum is divided by 1000 and the maximum by 60 and then 1000; for
                    // example, values 3000 and 600000 give 3 and 10.
                    tipView.setText(StringUtils.getString(R.string.Creat_Daily_Release_toast1, ""+config.selectMinDurationSecond/1000, ""+config.selectMaxDurationSecond/60/1000));
                }
            } else {
                String bottomNarBarPicTipText = SelectorFork.getBottomNarBarPicTipText(bottomBarStyle);
                if (StyleUtils.checkTextValidity(bottomNarBarPicTipText)) {
                    tipView.setText(bottomNarBarPicTipText);
                } else {
                    tipView.setText(getContext().getString(R.string.Creat_Daily_photo_limit, ""+config.maxSelectNum));
                }
            }
            // The next-step label shows the current selection count, e.g. 2 with two items
            // selected.
            nexStepView.setText(getContext().getString(R.string.Creat_Daily_Release_next1, ""+config.getSelectCount()));
        } else {
            // With nothing selected the whole bar is hidden.
            setVisibility(View.GONE);
        }

        // In preview the tip keeps its layout space but is not drawn.
        if(isInPreview) {
            tipView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 计算已选文件的总大小
     */
    private void calculateFileTotalSize() {
        // Sums sizes only when original control is on; the loop reads the selection list by index
        // up to getSelectCount, so the count and the list must agree.
        if (config.isOriginalControl) { //累加所有已选文件大小
            long totalSize = 0;
            for (int i = 0; i < config.getSelectCount(); i++) {
                LocalMedia media = config.getSelectedResult().get(i);
                totalSize += media.getSize();
            }
            // Formatting is skipped when the total is zero, as with an empty selection.
            if (totalSize > 0) {
                PictureFileUtils.formatAccurateUnitFileSize(totalSize);
            }
        }
    }

    /**
     * Internal PreviewImage Or Video BottomNavBar interactive calculations
     */
    public void setBottomInternalPreviewStyle(boolean isInternalPreviewVideoModel) {
        // Direct single return hides the bar and skips all further handling, including the
        // isInPreview tip rule.
        if (config.isDirectReturnSingle) {
            setVisibility(View.GONE);
            return;
        }
        this.isInternalPreviewVideoModel = isInternalPreviewVideoModel;
        // Video mode shows a fixed count of 1; picture mode defers to setSelectedChange, which
        // uses the real selection.
        if (isInternalPreviewVideoModel) {
            setVisibility(View.VISIBLE);
            String bottomNarBarVideoTipText = SelectorFork.getBottomNarBarVideoTipText(config.selectorStyle.getBottomBarStyle());
            if (StyleUtils.checkTextValidity(bottomNarBarVideoTipText)) {
                tipView.setText(bottomNarBarVideoTipText);
            } else {
                // Without a style tip the label is made invisible rather than filled with the
                // default duration text used by setSelectedChange.
                tipView.setVisibility(INVISIBLE); //内部预览隐藏
            }
            nexStepView.setText(getContext().getString(R.string.Creat_Daily_Release_next1, "1"));
        } else {
            setSelectedChange();
        }
        // Runs after either branch, so in preview the tip stays hidden even if setSelectedChange
        // just set its text.
        if(isInPreview) {
            tipView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Set NavBar Style
     */
    public void handleLayoutUI() {

    }

    /**
     * Each constructor runs init right after the superclass constructor, so the views and config
     * exist once construction ends.
     */
    public BottomNavBarNew(Context context) {
        super(context);
        init();
    }

    public BottomNavBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomNavBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflate the 'gai_ps_bottom_nav_bar_new' layout
     */
    public void inflateLayout() {
        // Inflating into this view attaches the layout's children to it, so the findViewById
        // lookups below resolve against them.
        View.inflate(getContext(), com.allarel.dawn.aigc.picselect.R.layout.gai_ps_bottom_nav_bar_new, this);
        tipView = findViewById(com.allarel.dawn.aigc.picselect.R.id.selectTip);
        nexStepView = findViewById(com.allarel.dawn.aigc.picselect.R.id.nextTip);
        selectView = findViewById(com.allarel.dawn.aigc.picselect.R.id.select);
        // Next, select and report views share this class as their click handler; the tip label and
        // custom row get no listener here.
        nexStepView.setOnClickListener(this);
        selectView.setOnClickListener(this);
        reportView = findViewById(com.allarel.dawn.aigc.picselect.R.id.report);
        customLinerLayout = findViewById(com.allarel.dawn.aigc.picselect.R.id.customLinerLayout);
        reportView.setOnClickListener(this);
    }

    /**
     * init Data
     */
    public void init() {
        // Inflation and the config read come first so handleLayoutUI, which subclasses may
        // override, can use both.
        inflateLayout();
        // Being clickable makes the bar consume touches on its background instead of passing them
        // to views beneath.
        setClickable(true);
        setFocusable(true);
        config = SelectorProviders.getInstance().getSelectorConfig();
        handleLayoutUI();
    }

    /**
     * Operation Click Event
     */
    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (bottomNavBarListener != null) {
            int id = v.getId();
            if (id == com.allarel.dawn.aigc.picselect.R.id.ps_tv_preview) {
                bottomNavBarListener.onPreview();
            } else if (id == com.allarel.dawn.aigc.picselect.R.id.nextTip || id == com.allarel.dawn.aigc.picselect.R.id.select) {
                bottomNavBarListener.onNextStep();
            }
            else if(id == com.allarel.dawn.aigc.picselect.R.id.report) {
                bottomNavBarListener.onReport();
            }
        }
    }

    /**
     * Replaces any earlier listener; null stops dispatch from onClick.
     */
    public void setOnBottomNavBarListener(OnBottomNavBarListener listener) {
        this.bottomNavBarListener = listener;
    }

    /**
     * Concrete class with empty default methods, so callers override only the callbacks they need.
     */
    public static class OnBottomNavBarListener {
        /**
         * Preview
         */
        public void onPreview() {
        }

        /**
         * Check the first selected OriginalImage
         */
        public void onFirstCheckOriginalSelectedChange() {

        }

        /**
         * Check Original Image
         */
        public void onCheckOriginalChange() {

        }

        /**
         * on Next Step
         */
        public void onNextStep() {
        }

        /**
         *Edit Image
         */
        public void onEditImage() {

        }

        /**
         *report
         */
        public void onReport() {

        }

        /**
         * 自定义按钮点击事件
         */
        public void onCustomBtnClick(CustomPreviewBtn customPreviewBtn) {

        }
    }
}
