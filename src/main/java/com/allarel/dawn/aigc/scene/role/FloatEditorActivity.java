/*
 * A small text-entry screen for adding a label. A tap on the background closes it with nothing
 * sent. Submit posts non-empty text on the "add_lable" channel of SingleLiveDataBus, hides the
 * keyboard and finishes. Input passes through an emoji filter and a 13-character LengthFilter. The
 * TextWatcher then cuts text of 13 or more characters back to MAX_NUM and shows a toast. onCreate
 * builds the views, applies the bar styling, and requests the keyboard 500 ms later.
 */
package com.allarel.dawn.aigc.scene.role;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allarel.dawn.aigc.base.BaseActivity;
import com.allarel.dawn.aigc.base.utilcode.util.BarUtils;
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils;
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil;
import com.allarel.dawn.aigc.base.utils.CommonUtilKt;
import com.allarel.dawn.aigc.base.utils.DoubleCheckListener;
import com.allarel.dawn.aigc.base.utils.SingleLiveDataBus;
import com.allarel.dawn.aigc.scene.role.callback.EditorCallback;
import com.allarel.dawn.aigc.scene.role.utils.EmojiExcludeFilter;

public class FloatEditorActivity extends BaseActivity {
    private EditText etContent;
    private LinearLayout linEtContent;
    private TextView tvSubmit;

    /**
     * The limit the watcher trims to. The LengthFilter in onCreate allows one character more, so
     * the watcher's length check can fire and show the toast. The toast passes the literal 12 as
     * its format argument, which equals this value.
     */
    private int MAX_NUM = 12;
    /**
     * Static, so it is shared by all instances of this activity; onDestroy sets it back to null.
     */
    private static EditorCallback mEditorCallback;
    private View view;


    private void initView() {
        view = findViewById(R.id.bg_view);
        etContent = findViewById(R.id.et_content);
        linEtContent = findViewById(R.id.lin_et_content);
        tvSubmit = findViewById(R.id.tv_submit);

        view.setOnClickListener(new DoubleCheckListener(view -> finish()));

        // Empty text leaves the screen open and posts nothing. Otherwise the value is posted
        // first, then the keyboard is hidden, then the activity finishes.
        tvSubmit.setOnClickListener(new DoubleCheckListener(view -> {
            String value = etContent.getText().toString();
            if (!TextUtils.isEmpty(value)) {
                SingleLiveDataBus.INSTANCE.getChannel("add_lable").postValue(value);
                KeyboardUtils.hideSoftInput(etContent);
                finish();
            }
        }));
    }

    public static void openEditor(Context context) {
        Intent i = new Intent(context, FloatEditorActivity.class);
        context.startActivity(i);
    }

    private void setEvent() {

    }

    private void setStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }


    /**
     * Makes the field focusable and focused, then sets the window's soft input mode so the
     * keyboard is always shown.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: typing a 13th character gives length 13, which is at least 12 + 1. The text
            // is cut to its first 12 characters and the toast is shown.
            if (s.length() >= getMaxNum(FloatEditorActivity.this) + 1) {
                // setText fires afterTextChanged again, but with 12 characters the check fails, so
                // the watcher does not loop.
                getEtContent(FloatEditorActivity.this).setText(s.subSequence(0, getMaxNum(FloatEditorActivity.this)));
                // setText moves the cursor to the start, so it is put back at the end of the
                // trimmed text.
                getEtContent(FloatEditorActivity.this).setSelection(getEtContent(FloatEditorActivity.this).length());

                CommonUtilKt.showToast(getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField, 12));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fast_reply_floating_layout);

        // Immersive styling comes first. setStatusBar, called after initView, adds the translucent
        // status flag on top.
        StatusBarUtil.immersive(this);
        BarUtils.setNavBarColor(getWindow(), getColor(com.allarel.dawn.aigc.res.R.color.color_19191D));

        initView();
        setStatusBar();
        // The keyboard request is posted to the field's message queue and runs 500 ms later, after
        // onCreate has returned.
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(getEtContent(FloatEditorActivity.this));
            }
        }, 500);
        setEvent();
        etContent.addTextChangedListener(watcher);
        // Each edit is capped at 13 characters, one over MAX_NUM, with emoji removed by
        // EmojiExcludeFilter.
        etContent.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(13)});
    }

    /**
     * A static accessor that takes the activity explicitly. The watcher reads the limit through
     * it.
     */
    public static int getMaxNum(FloatEditorActivity activity) {
        return activity.MAX_NUM;
    }

    public static EditText getEtContent(FloatEditorActivity activity) {
        return activity.etContent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static callback so it is not held after this activity is destroyed.
        mEditorCallback = null;
    }
}
