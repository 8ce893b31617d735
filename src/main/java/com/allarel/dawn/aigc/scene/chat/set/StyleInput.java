/*
 * Bottom-anchored, full-width dialog holding a text field with a clear button, a confirm button, a
 * shown maximum number and an optional length limit. The constructor inflates and wires the views
 * in init, then sizes and places the window in setLayout. An OnTextSendListener must be set before
 * the user taps confirm or the background, since both handlers call it directly. Confirm sends the
 * trimmed text only when it is not empty, a background tap hands back the trimmed text even when
 * empty, and both then clear the field and dismiss. dismiss also hides the keyboard and resets two
 * flags on the KeyboardLayout.
 */
package com.allarel.dawn.aigc.scene.chat.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.allarel.dawn.aigc.base.utils.DoubleCheckListener;
import com.allarel.dawn.aigc.comment.view.KeyboardLayout;
import com.allarel.dawn.aigc.comment.view.ScrollViewEditText;
import com.allarel.dawn.aigc.scene.chat.R;

public class StyleInput extends AppCompatDialog implements View.OnClickListener {
    private InputMethodManager imm;
    private OnTextSendListener mOnTextSendListener;
    private TextView confirmBtn;
    private ScrollViewEditText messageTextView;
    private KeyboardLayout rlDlg;
    private TextView numView;
    private View clearView;
    /**
     * Default limit; nothing limits the field's length until setMaxNumber installs a
     * MaxLengthFilter.
     */
    private int maxNumber = 800;
    private static final String TAG = "ToneNameInput";

    private Context mContext;

    public StyleInput(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
        init();
        setLayout();
    }


    private void init() {
        setContentView(R.layout.chat_style_input);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        messageTextView = findViewById(R.id.edit_view);
        clearView = findViewById(R.id.clear_img);
        clearView.setOnClickListener(new DoubleCheckListener(v -> {
            messageTextView.setText("");
        }));
        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // confirmBtn is assigned further down in init; this works because the watcher only
                // runs on text changes made after init has returned.
                confirmBtn.setVisibility(View.VISIBLE);
                int minLengh = s.length();
                // The clear icon shows only while the field holds at least one character.
                clearView.setVisibility(minLengh <= 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmBtn = findViewById(R.id.confirm_btn);
        numView = findViewById(R.id.num_view);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action is consumed here without sending anything; only the confirm
                // button calls onClickSend.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        int length = messageTextView.getText().length();
                        int maxLength = maxNumber;
                        return true;
                    case KeyEvent.KEYCODE_BACK:
                        dismiss();
                        return false;
                    default:
                        break;
                }
                return false;
            }
        });
        messageTextView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });
        confirmBtn.setOnClickListener(new DoubleCheckListener(v -> {
            String msg = messageTextView.getText().toString().trim();
            // Text of only spaces trims to empty, so the tap does nothing and the dialog stays
            // open.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            mOnTextSendListener.onClickSend(msg);
            imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0); // 强制隐藏键盘
            messageTextView.setText("");
            dismiss();
        }));
        rlDlg = findViewById(R.id.rl_outside_view);
        findViewById(R.id.rl_background).setOnClickListener(new DoubleCheckListener(view -> {
            // Unlike confirm, this path has no empty check, so the listener may receive an empty
            // string.
            mOnTextSendListener.onInputTextString(messageTextView.getText().toString().trim());
            imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0); // 强制隐藏键盘
            messageTextView.setText("");
            dismiss();
        }));
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back event (repeat count 0) dismisses; returning false still lets
                // the dialog's own key handling run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void setLayout() {
        // Runs after init and replaces its layout params, adding bottom gravity and wrap-content
        // height on top of full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        setCancelable(true);
        // SOFT_INPUT_STATE_VISIBLE asks the window to show the keyboard when it gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void cursorMovement() {
        if (messageTextView == null) {
            return;
        }
        // Puts the caret after the last character; a no-op when the field was never found.
        messageTextView.setSelection(messageTextView.getText().length());
    }


    @Override
    public void dismiss() {
        try {
            // super.dismiss is reached only while showing, but the keyboard hiding and flag resets
            // below run on every call.
            if (isShowing()) {
                super.dismiss();
            }
            imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0); // 强制隐藏键盘
            rlDlg.setmHasInit(false);
            rlDlg.setmHasKeybord(false);
        }catch (Exception e){
            Log.d(TAG, "dismiss: "+e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {

    }

    public void setHint(String hint) {
        messageTextView.setHint(hint);
    }


    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

  public void setText(String text) {
        messageTextView.setText(text);
      
    }

    /**
     * Callbacks for sending the text and for closing the input by tapping outside.
     */
    public interface OnTextSendListener {
        void onClickSend(String text);
        void onInputTextString(String text);
    }



    @SuppressLint("SetTextI18n")
    public void setMaxNumber(int maxNumber) {
        // numView shows the limit itself, not the number of characters typed.
        numView.setText(maxNumber + "");
        this.maxNumber = maxNumber;
        // Replaces every filter on the field with a single MaxLengthFilter.
        messageTextView.setFilters(new InputFilter[]{new MaxLengthFilter(maxNumber, mContext)});
    }

    /**
     * Length limit that trims inserted text so the field never grows past maxLength chars; the
     * context argument is not stored.
     */
    public class MaxLengthFilter implements InputFilter {

        public final int maxLength;

        public MaxLengthFilter(int maxLength, Context context) {
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // keep is how many new chars still fit: with maxLength 10, a 9-char field and a paste
            // of "abc" replacing nothing, keep = 10 - (9 - 0) = 1, so only "a" is inserted.
            int keep = maxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                // Returning null tells the framework to accept the source range unchanged.
                return null; // keep original
            } else {
                keep += start;
                // Keeps a surrogate pair whole: if the cut would end on a high surrogate it is
                // dropped too, and if nothing is left the insertion becomes empty.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }


    }

    public void setTextInit(){
        // Clears only the init flag; dismiss clears the keyboard flag as well.
        rlDlg.mHasInit = false;
    }

    @Override
    public void show() {
        super.show();
    }

    public void showKeyboard() {
        // Does nothing if the field is null; otherwise it focuses the field and then asks for the
        // keyboard 100 ms later through a posted runnable.
        if (messageTextView != null) {
            messageTextView.setFocusable(true);
            messageTextView.setFocusableInTouchMode(true);
            messageTextView.requestFocus();
            messageTextView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputManager =
                            (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);

                }


            }, 100);
        }
    }

}
