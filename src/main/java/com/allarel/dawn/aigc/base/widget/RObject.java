/*
 * Holds one mention: its start offset, its text, the rule prefix (default "@") and the spans last
 * set for it.
 */
package com.allarel.dawn.aigc.base.widget;

import androidx.annotation.NonNull;

/**
 * 字符对象称呼，目前是@对象，可两边高亮，可删除
 */

public class RObject {
    public int start;
    public Object forgroundSpan;
    public Object backgroundSpan;
    public String objectRule = "@";
    public String objectText;

    public RObject(int start, String objectText) {
        this.start = start;
        this.objectText = objectText;
    }

    public RObject() {
    }

    public int end() {
        return start + objectText.length();
    }

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    @NonNull
    @Override
    public String toString() {
        return "RObject start=" + start + "objectText=" + objectText;
    }
}
