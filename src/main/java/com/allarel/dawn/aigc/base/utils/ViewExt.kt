/*
 * Top-level helpers for views, resources, dialogs and images, most of them thin aliases that give
 * callers several names for one call. Every click alias ends in onSingleClick, which keeps its
 * debounce timestamp inside each listener it installs. Dialog helpers end in safeDismiss or
 * showSafe, and image helpers build Glide requests.
 */
package com.allarel.dawn.aigc.base.utils

import android.app.Dialog
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.os.SystemClock
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.Calendar

/** 单击防抖间隔 */
const val SINGLE_CLICK_INTERVAL = 500L

fun getDp(value: Number): Int = value.dp

@JvmName("numberGetDp")
fun Number.getDp(): Int = dp

fun dpToPx(value: Number): Int = value.dp

fun getDxmDigitBoldFont(): Typeface = dxmDigitBoldFont

fun getDxmLatinBoldFont(): Typeface = dxmLatinBoldFont

fun getResColor(@ColorRes resId: Int): Int = getColor(resId)

fun getResString(@StringRes resId: Int): String = getString(resId)

val Int.string: String get() = getString(this)

val Int.color: Int get() = getColor(this)

fun toastMessage(msg: String?) = showToast(msg)

fun toastMessageRes(@StringRes resId: Int) = showToast(resId)

fun Int?.formatCount(): String = format()

/** 当天 0 点的时间戳（毫秒，本地时区） */
fun getDayStartTime(time: Long): Long = Calendar.getInstance().run {
    // Calendar.getInstance uses the device's default time zone, so the same instant can give
    // different day starts on different devices.
    timeInMillis = time
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    timeInMillis
}

/** 同一个 View 在 [interval] 内只响应第一次点击 */
fun View.onSingleClick(interval: Long = SINGLE_CLICK_INTERVAL, onClick: (View) -> Unit) {
    // Each call installs a new listener with its own timestamp, so debounce state belongs to that
    // listener alone, and calling again resets it.
    var last = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        // The last == 0L check lets the first tap through even when elapsedRealtime is still below
        // interval.
        if (last == 0L || now - last >= interval) {
            // Only taps that fire move the window: with the default 500 ms, taps at 1000, 1300 and
            // 1500 fire at 1000 and at 1500.
            last = now
            onClick(v)
        }
    }
}

fun View.singleClick(interval: Long = SINGLE_CLICK_INTERVAL, onClick: (View) -> Unit) = onSingleClick(interval, onClick)

fun setOnSingleClick(view: View, interval: Long = SINGLE_CLICK_INTERVAL, block: (View) -> Unit) =
    view.onSingleClick(interval, block)

fun View.throttleClick(interval: Long = SINGLE_CLICK_INTERVAL, onClick: (View) -> Unit) = onSingleClick(interval, onClick)

fun View.onThrottleClick(interval: Long = SINGLE_CLICK_INTERVAL, onClick: (View) -> Unit) = onSingleClick(interval, onClick)

/** 把点击区域向四周扩大 [size] px（父 View 布局后生效） */
fun View.increaseClickArea(size: Int) {
    val parentView = parent as? ViewGroup ?: return
    // Posted so that getHitRect reads the bounds after the parent has laid out.
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        // A negative inset grows the rect: size 10 turns left 0 and right 40 into -10 and 50.
        rect.inset(-size, -size)
        // A parent holds a single TouchDelegate, so enlarging a second child of the same parent
        // replaces the first.
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

/** 按 [radius] px 圆角裁剪 */
fun View.round(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Reads width and height each time the outline is built, so the rounded rect follows
            // the view's current size.
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    // Without clipToOutline the outline only shapes the shadow, and the content is not clipped.
    clipToOutline = true
}

/** 禁止长按选择、复制和粘贴 */
fun disableCopyAndPaste(editText: EditText) {
    editText.isLongClickable = false
    editText.setTextIsSelectable(false)
    editText.customSelectionActionModeCallback = object : ActionMode.Callback {
        // Returning false here stops the selection action mode from starting.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
    // Reusing the same callback also blocks the insertion-handle menu that offers paste.
    editText.customInsertionActionModeCallback = editText.customSelectionActionModeCallback
}

@JvmName("loadImageInto")
fun ImageView.loadImage(source: Any?, @DrawableRes placeholder: Int = 0) {
    // The same drawable serves as both placeholder and error image.
    Glide.with(context).load(source).placeholder(placeholder).error(placeholder).into(this)
}

fun loadImage(imageView: ImageView, source: Any?, @DrawableRes placeholder: Int = 0) =
    imageView.loadImage(source, placeholder)

/** 圆角图，[radiusDp] 为圆角（dp） */
fun ImageView.loadRoundedImage(source: Any?, @DrawableRes placeholder: Int = 0, radiusDp: Int = 8) {
    // CenterCrop runs first, so the corners are rounded on the cropped bitmap; radiusDp is
    // converted to px with .dp.
    Glide.with(context).load(source).placeholder(placeholder).error(placeholder)
        .transform(CenterCrop(), RoundedCorners(radiusDp.dp)).into(this)
}

@JvmName("closeThisDialog")
fun DialogFragment.closeDialog(allowStateLoss: Boolean = false) = safeDismiss(allowStateLoss)

fun closeDialog(dialog: DialogFragment?, allowStateLoss: Boolean = false) {
    dialog?.safeDismiss(allowStateLoss)
}

fun dismissDialog(dialog: DialogFragment?, allowStateLoss: Boolean = false) = closeDialog(dialog, allowStateLoss)

/**
 * Both dismissSafely forms for DialogFragment always pass allowStateLoss as true.
 */
@JvmName("dismissThisSafely")
fun DialogFragment.dismissSafely() = safeDismiss(true)

fun dismissSafely(dialog: DialogFragment?) {
    dialog?.safeDismiss(true)
}

fun dismissSafely(dialog: Dialog?) {
    dialog?.safeDismiss()
}

fun showDialogFragment(dialog: DialogFragment, manager: FragmentManager?, tag: String?) = dialog.showSafe(manager, tag)

@JvmName("intGetString")
fun Int.getString(): String = getString(this)

@JvmName("intGetColor")
fun Int.getColor(): Int = getColor(this)

fun Int.getDimen(): Int = getDimen(this)

/** 同 [applyWindowInsets]，作用于接收者 */
fun View?.applyWindowInsets(consume: Boolean = false, containIme: Boolean = false, block: ((v: View, insets: Insets) -> Unit)? = null) =
    applyWindowInsets(this, consume, containIme, block)

fun safeDismiss(dialog: DialogFragment?, allowStateLoss: Boolean = false) {
    dialog?.safeDismiss(allowStateLoss)
}

fun safeDismiss(dialog: Dialog?) {
    dialog?.safeDismiss()
}

fun String?.cleanMsgTxt(): String = cleanMsgTxt(this)

fun showSafe(dialog: DialogFragment, manager: FragmentManager?, tag: String?) = dialog.showSafe(manager, tag)

fun loadImg(imageView: ImageView, source: Any?, @DrawableRes placeholder: Int = 0) =
    imageView.loadImage(source, placeholder)
