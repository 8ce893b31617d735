/*
 * Intercepts a window's callbacks by wrapping its existing Window.Callback in a delegating
 * adapter. wrapWindow swaps the adapter in, and from then on every callback passes to the saved
 * delegate. Only key and touch dispatch add anything: key events are logged, and an exception from
 * either is reported through StatisticsUtil, with the event treated as handled instead of the
 * exception propagating. The class is open, so subclasses can override callbacks and still forward
 * to the delegate.
 */
package com.allarel.dawn.aigc.base.common

import android.annotation.SuppressLint
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.Logger

/**
 * delegate is the callback the window held before wrapping, and every override ends in a call to
 * it.
 */
open class WindowCallbackAdapter(private val delegate: Window.Callback) : Window.Callback {

    override fun dispatchGenericMotionEvent(motionEvent: MotionEvent?): Boolean {
        return delegate.dispatchGenericMotionEvent(motionEvent)
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent?): Boolean {
        Logger.d(TAG, "dispatchKeyEvent keyEvent=$keyEvent")
        try {
            return delegate.dispatchKeyEvent(keyEvent)
        } catch (e: Exception) {
            StatisticsUtil.logException(e)
        }
        // Reached only after an exception; true tells the window the event was consumed.
        return true
    }


    override fun dispatchKeyShortcutEvent(keyEvent: KeyEvent?): Boolean {
        return delegate.dispatchKeyShortcutEvent(keyEvent)
    }

    override fun dispatchPopulateAccessibilityEvent(accessibilityEvent: AccessibilityEvent?): Boolean {
        return delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent)
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent?): Boolean {
        try {
            return delegate.dispatchTouchEvent(motionEvent)
        } catch (e: Exception) {
            // Same handling as key dispatch: a touch exception is reported and the event counts as
            // consumed.
            StatisticsUtil.logException(e)
        }
        return true
    }

    override fun dispatchTrackballEvent(motionEvent: MotionEvent?): Boolean {
        return delegate.dispatchTrackballEvent(motionEvent)
    }

    override fun onActionModeFinished(actionMode: ActionMode?) {
        delegate.onActionModeFinished(actionMode)
    }

    override fun onActionModeStarted(actionMode: ActionMode?) {
        delegate.onActionModeStarted(actionMode)
    }

    override fun onAttachedToWindow() {
        delegate.onAttachedToWindow()
    }

    override fun onContentChanged() {
        delegate.onContentChanged()
    }

    override fun onCreatePanelMenu(feature: Int, menu: Menu): Boolean {
        return delegate.onCreatePanelMenu(feature, menu)
    }

    override fun onCreatePanelView(feature: Int): View? {
        return delegate.onCreatePanelView(feature)
    }

    override fun onDetachedFromWindow() {
        delegate.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(feature: Int, menuItem: MenuItem): Boolean {
        return delegate.onMenuItemSelected(feature, menuItem)
    }

    override fun onMenuOpened(feature: Int, menu: Menu): Boolean {
        return delegate.onMenuOpened(feature, menu)
    }

    override fun onPanelClosed(feature: Int, menu: Menu) {
        delegate.onPanelClosed(feature, menu)
    }

    override fun onPreparePanel(feature: Int, startView: View?, menu: Menu): Boolean {
        return delegate.onPreparePanel(feature, startView, menu)
    }

    override fun onSearchRequested(): Boolean {
        return delegate.onSearchRequested()
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        delegate.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate.onWindowFocusChanged(hasFocus)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return delegate.onWindowStartingActionMode(callback)
    }

    companion object {
        const val TAG = "WindowCallbackAdapter"
        fun wrapWindow(window: Window?) {
            try {
                // Without a window or an existing callback there is nothing to delegate to, so
                // nothing changes.
                if (window == null || window.callback == null) {
                    return
                }
                Logger.i(TAG, "window.callback=${window}.callback")
                // Calling wrapWindow again wraps the adapter itself, adding another layer.
                val oldCallBack = window.callback
                window.callback = WindowCallbackAdapter(oldCallBack)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
    }

    /**
     * These overloads forward like the rest; the annotation only silences Lint's API-level check.
     */
    @SuppressLint("NewApi")
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return delegate.onSearchRequested(searchEvent)
    }

    @SuppressLint("NewApi")
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return delegate.onWindowStartingActionMode(callback, type)
    }
}
