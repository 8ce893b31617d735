/*
 * Callback with hooks for an editor view's attachment, cancel and submitted text.
 */
package com.allarel.dawn.aigc.scene.role.callback;

import android.view.ViewGroup;

public interface EditorCallback {
    void onAttached(ViewGroup mView);
    void onCancel();
    void onSubmit(String content);
}
