/*
 * Forwards each focus change to an optional inner listener and does nothing when that listener is
 * null; being open, it lets subclasses add work around the forwarding.
 */
package com.allarel.dawn.aigc.base.widget

import android.view.View

open class OnFocusChangeListenerWrap(val listener: View.OnFocusChangeListener?)
    : View.OnFocusChangeListener{

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        listener?.onFocusChange(v,hasFocus)
    }

}
