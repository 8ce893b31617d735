/*
 * A no-argument, single-method callback that can be implemented as a lambda.
 */
package com.allarel.dawn.aigc.base.dialogqueue;

public interface DialogDismissCallback {
    void onDismiss();
}
