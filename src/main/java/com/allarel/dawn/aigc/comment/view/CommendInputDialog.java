/*
 * Full-width dialog anchored to the bottom of the window for typing a comment. It hands the
 * trimmed text to an OnTextSendListener in one of three ways. The confirm button calls
 * onClickSend. A tap on the background calls onInputTextString. A keyboard-layout state of -2 also
 * calls onInputTextString. After each of these the field is cleared and the dialog closes. The
 * send, background and keyboard paths dereference the listener without a check, so
 * setmOnTextSendListener must be called first. Length is capped by the LengthLimitFilter that
 * setMaxNumber installs. Every dismiss resets the KeyboardLayout flags so the next show starts
 * fresh.
 */
package com.allarel.dawn.aigc.comment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.allarel.dawn.aigc.base.utils.CommonUtilKt;
import com.allarel.dawn.aigc.base.utils.DoubleCheckListener;
import com.allarel.dawn.aigc.comment.R;

public class CommendInputDialog extends AppCompatDialog implements View.OnClickListener {
    private ScrollViewEditText messageTextView;
    private TextView confirmBtn;
    private InputMethodManager imm;
    private int mLastDiff = 0;
    private Context mContext;
    private OnTextSendListener mOnTextSendListener;
    /**
     * Default cap of 200 is used by the editor-action and onClick checks; the input filter only
     * exists after setMaxNumber is called.
     */
    private int maxNumber = 200;
    private KeyboardLayout rlDlg;

    public CommendInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
        setLayout();
    }


    private void init() {
        setContentView(R.layout.commend_input_dialog);

        // Decor padding is cleared so the MATCH_PARENT width below reaches the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度 占满屏继
        getWindow().setAttributes(p);

        messageTextView = findViewById(R.id.et_input_message);
        LinearLayout ll_inputdlg_view = findViewById(R.id.ll_inputdlg_view);

        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, including clearing the field with setText(""), makes the confirm
                // button visible.
                confirmBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmBtn = findViewById(R.id.confrim_btn);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId is compared against both an IME action and key codes. Done, or an id
                // equal to KEYCODE_ENTER, is consumed: over the cap it shows a toast, otherwise
                // nothing is sent here. Sending happens only through the confirm button.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if (messageTextView.getText().length() > maxNumber) {
                            CommonUtilKt.showToast(com.allarel.dawn.aigc.base.R.string.GAI_Too_Many_Comments);
                        }
                        break;

                    case KeyEvent.KEYCODE_BACK:
                        dismiss();
                        return false;

                    default:
                        return false;
                }
                return true;
            }
        });
        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });
        confirmBtn.setOnClickListener(new DoubleCheckListener(this::onSendClick));

        rlDlg = findViewById(R.id.rl_outside_view);
        findViewById(R.id.rl_background).setOnClickListener(new DoubleCheckListener(this::onInputClick));
        // Keyboard state changes reported by the layout are routed to onKeyboardStateChanged.
        rlDlg.setOnkbdStateListener(this::onKeyboardStateChanged);
        ll_inputdlg_view.setOnClickListener(new DoubleCheckListener(this::onOutsideClick));

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The repeat-count check makes a held back key dismiss only once. Returning false
                // lets default back handling continue.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }

    public void setTextInit() {
        // Clears the layout's init flag directly; dismiss clears the same flag through
        // setmHasInit.
        rlDlg.mHasInit = false;
    }

    private void onSendClick(View view) {
        // Passes the trimmed text, which may be empty.
        mOnTextSendListener.onClickSend(messageTextView.getText().toString().trim());
        imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
        // Hides the keyboard using the field's window token before the dialog closes.
        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        // Clearing before dismiss means a reopened dialog starts empty.
        messageTextView.setText("");
        dismiss();
    }

    private void onInputClick(View view) {
        // A background tap hands the text back as a draft through onInputTextString rather than
        // sending it.
        mOnTextSendListener.onInputTextString(messageTextView.getText().toString().trim());
        imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        messageTextView.setText("");
        dismiss();
    }

    private void onKeyboardStateChanged(int state) {
        // Only state -2 from the KeyboardLayout acts; every other state is ignored.
        if (state == -2) {
            mOnTextSendListener.onInputTextString(messageTextView.getText().toString().trim());
            messageTextView.setText("");

            if (isShowing()) {
                dismiss();
            }
        }
    }

    private void onOutsideClick(View view) {

        // Outside tap discards nothing and reports nothing: the text stays in the field and the
        // listener is not called.
        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        dismiss();
    }

    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度 占满屏继
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

        setCancelable(true);
        // Asks for the keyboard to be shown when the dialog window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


    }

    public void cursorMovement() {
        if (messageTextView == null) {
            return;
        }
        Editable editable = messageTextView.getText();
        int len = editable.length();
        // Moves the caret to the end; for example, after setText("abc") the selection is placed at
        // 3.
        messageTextView.setSelection(len);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // The resets below run even when the dialog was not showing, so every call leaves the
        // layout flags cleared.
        if (isShowing()) {
            super.dismiss();
        }

        confirmBtn.getText();

        mLastDiff = 0;
        rlDlg.setmHasInit(false);
        rlDlg.setmHasKeybord(false);

    }

    @Override
    public void onClick(View v) {
        // The +2 margin means a cap of 200 already triggers the toast at 199 characters.
        if (messageTextView.getText().length() + 2 > this.maxNumber) {
            CommonUtilKt.showToast(com.allarel.dawn.aigc.base.R.string.GAI_Too_Many_Comments);
        } else {

            messageTextView.getSelectionStart();
            messageTextView.getText();


        }
    }

    public interface OnTextSendListener {
        void onInputTextString(String text);

        void onClickSend(String text);
    }

    @SuppressLint("SetTextI18n")
    public void setMaxNumber(int max) {
        this.maxNumber = max;
        // Replaces any existing filters with a single length filter, so a later call swaps in the
        // new cap.
        messageTextView.setFilters(new InputFilter[]{new LengthLimitFilter(this.maxNumber, mContext)});
    }

    public void setHint(String hint) {
        messageTextView.setHint(hint);
    }

    public void setText(String text) {
        messageTextView.setText(text);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.mOnTextSendListener = listener;
    }

    public class LengthLimitFilter implements InputFilter {
        public final int maxLength;
        public Context context;

        public LengthLimitFilter(int maxLength, Context context) {
            this.maxLength = maxLength;
            this.context = context;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Space left in the text once the replaced range is removed
            int remainingSpace = maxLength - (dest.length() - (dend - dstart));
            // A full field rejects the whole insert and shows the toast. Replacing a selection
            // frees its length first, so it is not treated as full.
            if (remainingSpace <= 0) {
                CommonUtilKt.showToast(com.allarel.dawn.aigc.base.R.string.GAI_Too_Many_Comments);
                return "";
            }
            if (remainingSpace >= end - start) {
                // Null tells the framework to accept the source unchanged.
                return null;
            }

            // Do not cut a surrogate pair in half
            int newEnd = start + remainingSpace;
            // If the cut would leave a lone high surrogate at the end, the cut point moves back
            // one char. If nothing is left, the insert is rejected.
            if (Character.isHighSurrogate(source.charAt(newEnd - 1))) {
                newEnd--;
                if (newEnd == start) {
                    return "";
                }
            }
            return source.subSequence(start, newEnd);
        }
    }

    public void showKeyboard() {

        if (messageTextView != null) {
            messageTextView.setFocusable(true);
            messageTextView.setFocusableInTouchMode(true);
            messageTextView.requestFocus();
            // Show the keyboard
            messageTextView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) CommendInputDialog.this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                }
            }, 100);
        }
    }

}
