/*
 * Keeps a list of mention objects, each a start offset and its text, in step with the field's
 * text, and colors them. On each edit the watcher wipes the color spans and shifts the offsets of
 * objects at or after the edit point. It then drops objects whose text no longer sits at their
 * offset and repaints the rest, and typing a single '@' notifies the listener. setObject inserts a
 * mention and a trailing space at the cursor, and onSelectionChanged moves a cursor out of a
 * mention to its end.
 */
package com.allarel.dawn.aigc.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 可识别@及高亮提示的输入框
 */

public class REditText extends AppCompatEditText {


    /**
     * Tracked objects; each start is an offset into the text, and an object is kept only while the
     * text there still equals its object text.
     */
    public List<RObject> mRObjectsList = new ArrayList<>();
    private String afterTxt;
    private String beforeTxt;
    private int changedCount;
    private int changedStart;
    private int changedBefore;

    private Editable mEditable;
    private static final int FOREGROUND_COLOR = Color.parseColor("#FF8C00");
    private static final int BACKGROUND_COLOR = Color.parseColor("#FFDEAD");

    private static final String TAG = "REditText";

    /**
     * Foreground spans are rebuilt after every edit, so a new foreground color shows from the next
     * text change.
     */
    private int mForegroundColor = FOREGROUND_COLOR;
    private int mBackgroundColor = BACKGROUND_COLOR;

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTxt = s.toString();
                beforeStart = start;
                beforeCount = count;
                beforeAfter = after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changedStart = start;
                changedBefore = before;
                changedCount = count;
                synchronized (REditText.this) {
                    Log.d(TAG, "onTextChanged s=" + s + ",start=" + start + ",before=" + before + ",count=" + count + ",rObjects=" + mRObjectsList);
                    clearSpan();
                    // E.g. replacing 3 characters with 1 gives before=3, count=1,
                    // changedLength=-2.
                    int changedLength = count - before;
                    try {
                        // E.g. in "hi @Tom " with an object at 3, deleting "hi" moves it to 1. An
                        // object whose own text was cut starts before the edit point, so it keeps
                        // its start, and the refresh drops it because its text no longer matches.
                        if (changedLength < 0) { //删除了文字
                            for (int i = mRObjectsList.size() - 1; i >= 0; i--) {
                                RObject curRObject = mRObjectsList.get(i);
                                if (curRObject.start >= start) {
                                    curRObject.start = curRObject.start + changedLength;
                                }
                            }
                        } else { //添加了文字
                            for (int i = mRObjectsList.size() - 1; i >= 0; i--) {
                                RObject curRObject = mRObjectsList.get(i);
                                // setObject's object is not shifted by the insertion of its own
                                // text, so its start stays where the caller put it; shifting it
                                // past its text would make the refresh drop it.
                                if (curRObject == curSetObject) {
                                    continue;
                                }
                                if (curRObject.start >= start) {
                                    curRObject.start = curRObject.start + changedLength;
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Cleared after one change, so the skip covers only the mention insert, not
                    // the space inserted next.
                    curSetObject = null;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                mEditable = s;
                afterTxt = s.toString();
                refreshEditTextUI(s.toString());
                // One character, '@', was typed or replaced. setObject(true, ...) later deletes
                // the character before the cursor, which is this '@' if the cursor has not moved.
                if (changedCount == 1 && mEditable.charAt(changedStart) == '@') {
                    if (REditText.this.atInputListener != null) {
                        atInputListener.onAtInput(REditText.this);
                    }
                }

            }
        });

        // Returning false leaves every key, delete included, to default handling.
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                int action = event.getAction();
            }

            return false;
        });
    }

    private IAtInputListener atInputListener;

    public void setAtInputListener(IAtInputListener listener) {
        this.atInputListener = listener;
    }

    public interface IAtInputListener {
        void onAtInput(REditText editText);
    }

    private int beforeStart;
    private int beforeCount;
    private int beforeAfter;

    private boolean doDelete() {
        synchronized (REditText.this) {
            try {
                int selectionStart = getSelectionStart();
                int selectionEnd = getSelectionEnd();
                Log.d(TAG, "selectionStart=" + selectionStart + "selectionEnd=" + selectionEnd);
                if (selectionStart == selectionEnd) {
                    //删除的是光标所在位置的对象字符
                    Spannable spannableString = getText();

                    for (int i = 0; i < mRObjectsList.size(); i++) {
                        RObject RObject = mRObjectsList.get(i);
                        if (selectionStart == 0 || selectionStart <= RObject.start || selectionStart > RObject.end()) {
                            continue;
                        }
                        setSelection(RObject.start, RObject.end());
                        RObject.backgroundSpan = new BackgroundColorSpan(mBackgroundColor);
                        spannableString.setSpan(RObject.backgroundSpan, RObject.start, RObject.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        return true;
                    }
                    return false;
                } else {
                    //删除的是选择现有的对象字符
                    for (int i = mRObjectsList.size() - 1; i >= 0; i--) {
                        RObject RObject = mRObjectsList.get(i);
                        if (RObject.start >= selectionStart && RObject.end() <= selectionEnd) {
                            mRObjectsList.remove(i);
                        }
                    }
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Repaints the foreground of every object whose text still sits at its start in s and removes the other
     * objects. Empty s removes all objects, and an empty list returns at once.
     */
    public synchronized void refreshEditTextUI(String s) {
        if (mRObjectsList.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(s)) {
            mRObjectsList.clear();
            return;
        }
        Spannable spannableString = getText();
        Log.d(TAG, "refreshEditTextUI mRObjectsList=" + mRObjectsList);
        try {
            // Walks backwards so remove(i) skips nothing. startsWith is false for an offset below
            // zero or past the text, so such objects are removed too.
            for (int i = mRObjectsList.size() - 1; i >= 0; i--) {
                RObject RObject = mRObjectsList.get(i);
                if (s.startsWith(RObject.getObjectText(), RObject.start)) {
                    RObject.forgroundSpan = new ForegroundColorSpan(mForegroundColor);
                    spannableString.setSpan(RObject.forgroundSpan, RObject.start, RObject.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    mRObjectsList.remove(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Removes every foreground and background color span in the text, whoever added it.
     */
    public void clearSpan() {
        Spannable spannableString = getText();

        try {
            ForegroundColorSpan[] foregroundSpans = spannableString.getSpans(0, spannableString.length(), ForegroundColorSpan.class);
            if (foregroundSpans != null) {
                Log.d(TAG, "clearSpan ForegroundColorSpan size =" + foregroundSpans.length + ",mRObjectsList=" + mRObjectsList);
                for (ForegroundColorSpan foregroundSpan : foregroundSpans) {
                    spannableString.removeSpan(foregroundSpan);
                }
            }

            BackgroundColorSpan[] backgroundSpans = spannableString.getSpans(0, spannableString.length(), BackgroundColorSpan.class);
            if (foregroundSpans != null) {
                Log.d(TAG, "clearSpan BackgroundColorSpan size =" + backgroundSpans.length);
                for (BackgroundColorSpan backgroundSpan : backgroundSpans) {
                    spannableString.removeSpan(backgroundSpan);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "clearSpan mRObjectsList=" + mRObjectsList);

    }

    @Override
    public synchronized void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mRObjectsList == null || mRObjectsList.size() == 0) {
            return;
        }
        try {
            for (int i = 0; i < mRObjectsList.size(); i++) {
                String objectText = mRObjectsList.get(i).getObjectText();
                int start = mRObjectsList.get(i).start;
                int end = mRObjectsList.get(i).end();
                if (start == -1) {
                    continue;
                }
                // 光标落在对象文字内部时移到对象末尾
                if (selStart > start && selStart <= end) {
                    setSelection(end);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RObject curSetObject;

    /**
     * The object keeps the start the caller gave it and survives the refresh only if that start
     * equals the offset where its text is inserted.
     */
    public synchronized void setObject(boolean hasAtChar, RObject RObject) {
        if (RObject == null) {
            return;
        }
        String objectRule = RObject.getObjectRule();
        String objectText = RObject.getObjectText();
        if (TextUtils.isEmpty(objectText) || TextUtils.isEmpty(objectRule)) {
            return;
        }
        String setText = objectRule + objectText;
        // Rule "@" and text "Tom" store "@Tom", so end() and the refresh cover the rule too.
        RObject.setObjectText(setText);
        int index = getSelectionStart();
        Editable editable = getText();
        if (index >= 0) {
            if (hasAtChar) {
                // Removes the character before the cursor, such as a typed '@'; the cursor is
                // re-read because it moved back one.
                editable.delete(index - 1, index);
                index = getSelectionStart();
            }
        }
        mRObjectsList.add(RObject);
        curSetObject = RObject;
        if (index >= 0) {
            try {
                editable.insert(index, setText);
                // Inserting at the cursor moves the cursor past the new text, so the space follows
                // the mention directly.
                editable.insert(getSelectionStart(), " ");
                setSelection(getSelectionStart());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized List<RObject> getObjects() {
        List<RObject> list = new ArrayList<>();
        if (mRObjectsList != null && mRObjectsList.size() > 0) {
            for (int i = 0; i < mRObjectsList.size(); i++) {
                list.add(mRObjectsList.get(i));
            }
        }
        return list;
    }

    /**
     * Adopts rObjects itself, not a copy, so removals below also change the caller's list.
     */
    public synchronized void setObjects(List<RObject> rObjects) {
        if (rObjects == null) {
            mRObjectsList = new ArrayList<>();
            return;
        }
        mRObjectsList = rObjects;
        int size = rObjects.size();
        Editable editable = getText();
        if (editable == null) {
            mRObjectsList = new ArrayList<>();
            return;
        }
        // Working from the end, removes objects ending past the text and stops at the first one
        // ending exactly at the text end, appending a space after it: "hi @Tom" (length 7) with an
        // object at 3 becomes length 8.
        for (int i = size - 1; i >= 0; i--) {
            RObject RObject = mRObjectsList.get(i);
            if (RObject.end() == editable.length()) {
                editable.insert(editable.length(), " ");
                break;
            }
            if (RObject.end() > editable.length()) {
                mRObjectsList.remove(i);
            }
        }
        // Colors appear once the watcher's refresh runs, which happens on the appended space or on
        // a later edit.
        setSelection(editable.length());

    }


    public void setmForegroundColor(int mForegroundColor) {
        this.mForegroundColor = mForegroundColor;
    }

    public void setmBackgroundColor(int mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
    }

    public int getmForegroundColor() {
        return mForegroundColor;
    }

    public int getmBackgroundColor() {
        return mBackgroundColor;
    }
}
