/*
 * Shared top-level helpers for the app's Android screens: deep-link routing, intent and bundle
 * extras, centered toasts, unit conversion, fonts and gradients, count formatting, system-bar and
 * inset handling, toolbar setup, image loading, click throttling, and dialog display. Most helpers
 * catch and print exceptions, so a bad view or state makes them do nothing instead of crashing.
 * All top-level properties here, including the four font typefaces, are initialized together when
 * any member of this file is first used, so AppUtil.context must be ready before then. The
 * debounce helpers share one process-wide last-click timestamp.
 */
package com.allarel.dawn.aigc.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.provider.MediaStore
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.CommonTitleBarBinding
import com.allarel.dawn.aigc.base.dialogqueue.DialogManagerHelper
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utilcode.util.BarUtils
import com.allarel.dawn.aigc.base.utilcode.util.Utils
import com.allarel.dawn.aigc.common.data.user.UserBadge
import com.google.android.material.tabs.TabLayout
import es.dmoral.toasty.Toasty
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.math.min

/**
 * 是否支持路由直接打开
 */
fun String?.isRouterSupport(innerOpen: Boolean = true): Boolean {
    // Any exception from parsing or resolving is caught and reported as false, so callers only
    // ever get a yes/no answer.
    try {
        if (this.isNullOrEmpty()) {
            return false
        }
        val uri = this.toUri()
        val host = uri.host
        host ?: return false
        // The domain itself and every subdomain of it pass. Other hosts return
        // false without trying to resolve an activity.
        if (host != "app.example" && !host.endsWith(".app.example")) {
            return false
        }
        val eUri = if (host == "m.app.example") {
            // 默认就是
            uri
        } else {
            this.replace(host, "m.app.example").toUri()
        }
        Logger.d("CommonUtil", "newUri=$eUri,host=$host")
        val intent = Intent(Intent.ACTION_VIEW, eUri)
        // With innerOpen the intent is limited to this app's package, so true means one of this
        // app's own activities declares a filter for the rewritten URL.
        if (innerOpen) {
            intent.setPackage(AppUtils.getAppPackageName())
        }
        // A non-null resolved activity is the only success path; the intent is built for the check
        // and never started here.
        return intent.resolveActivity(Utils.getApp().packageManager) != null
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * URLs that pass isRouterSupport go to the in-app deep-link route as a Uri; every other non-empty
 * string, including non-URLs, opens the common web page with the raw string as its "url" extra.
 */
fun String?.deepLinkJump() {
    if (this.isNullOrEmpty()) {
        return
    }
    if (this.isRouterSupport()) {
        GAIRouter.build("/gai/deepLink").putData(this.toUri()).start()
    } else {
        GAIRouter.build("/gai/login/web/common_web").putExtra(
            "url", this
        ).start()
    }
}

/**
 * The lookup is deferred until first access, so the property can be declared as a field and read
 * once the intent is set; LazyThreadSafetyMode.NONE assumes it is read on one thread, normally the
 * main thread.
 */
inline fun <reified T> Activity.intentNullable(key: String): Lazy<T?> {
    return lazy(LazyThreadSafetyMode.NONE) {
        this.intent?.extras?.get(key) as? T
    }
}

/**
 * A missing key, a null value and a value of another type all throw, so use this only for extras
 * the caller is required to supply.
 */
inline fun <reified T> Activity.intent(key: String): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) {
        this.intent?.extras?.get(key) as? T ?: throw RuntimeException("type not match")
    }
}

/**
 * The default lambda runs only when the extra is missing, null or of another type, and its result
 * is cached like a real value.
 */
inline fun <reified T> Activity.intent(key: String, noinline default: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) {
        this.intent?.extras?.get(key) as? T ?: default()
    }
}

fun <T : Parcelable> Bundle?.getParcelableCus(
    key: String, clazz: Class<T>
): T? {
    // API 33 and later use the type-checked overload; older releases fall back to the deprecated
    // untyped call, which casts unchecked. A null bundle yields null on both paths.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION") this?.getParcelable(key)
    }
}

fun <T : Parcelable> Bundle?.getParcelableListCus(
    key: String, clazz: Class<T>
): ArrayList<T>? {
    // Same version split as getParcelableCus, applied to a list; a null bundle or missing key
    // yields null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableArrayList(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        this?.getParcelableArrayList(key)
    }
}

fun <T : Parcelable> Intent?.getParcelableCus(
    key: String, clazz: Class<T>
): T? {
    // Same split for intent extras: the typed getter from API 33, the deprecated one below it.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION") this?.getParcelableExtra(key)
    }
}

fun <T : Parcelable> Intent?.getParcelableListCus(
    key: String, clazz: Class<T>
): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableArrayListExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        this?.getParcelableArrayListExtra(key)
    }
}

/**
 * The resource overloads resolve text through AppUtil.context and all end in showToastCenter, so
 * every toast here is centered.
 */
fun showToast(@StringRes strRes: Int) {
    showToastCenter(getString(strRes))
}

fun showToast(@StringRes strRes: Int, duration: Int) {
    showToastCenter(getString(strRes), duration)
}

fun showToastCenter(@StringRes strRes: Int) {
    showToastCenter(getString(strRes))
}

fun showToast(desc: String?) {
    if (desc.isNullOrEmpty()) {
        return
    }
    showToastCenter(desc)
}

@JvmName("showToastOf") fun String?.showToast() = showToast(this)

/**
 * The Int receiver is treated as a string resource id and goes to the showToast(Int) overload.
 */
@JvmName("showToastOf") fun Int.showToast() = showToast(this)

fun showToast(desc: String?, duration: Int) {
    if (desc.isNullOrEmpty()) {
        return
    }
    showToastCenter(desc, duration)
}

/**
 * Null or empty text shows nothing; any other text is shown for Toast.LENGTH_SHORT with the dark
 * translucent color and the toast_bg background.
 */
fun showToastCenter(desc: String?) {
    if (desc.isNullOrEmpty()) {
        return
    }
    val function: () -> Unit = {
        val toast = Toasty.custom(
            AppUtil.context, desc, null,
            getColor(R.color.color_cc000000), Color.WHITE, Toast.LENGTH_SHORT, false, false
        )
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view?.setBackgroundResource(R.drawable.toast_bg)
        toast.show()
    }

    // A Toast must be built and shown on a looper thread, so calls from other threads are posted
    // to the main looper, and the toast appears asynchronously.
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        function()
    } else {
        Handler(Looper.getMainLooper()).post { function() }
    }
}

/**
 * Same as the single-argument form except that duration is passed through to Toasty, normally
 * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
fun showToastCenter(desc: String?, duration: Int) {
    if (desc.isNullOrEmpty()) {
        return
    }

    val function: () -> Unit = {
        val toast = Toasty.custom(
            AppUtil.context, desc, null,
            getColor(R.color.color_cc000000), Color.WHITE, duration, false, false
        )
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view?.setBackgroundResource(R.drawable.toast_bg)
        toast.show()
    }

    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        function()
    } else {
        Handler(Looper.getMainLooper()).post { function() }
    }
}

/**
 * getDimensionPixelOffset truncates the scaled value toward zero rather than rounding.
 */
fun getDimen(resId: Int): Int {
    return AppUtil.context.resources.getDimensionPixelOffset(resId)
}

fun getString(resId: Int): String {
    return AppUtil.context.getString(resId)
}

fun getColor(resId: Int): Int {
    return AppUtil.context.getColor(resId)
}

/**
 * Uses the system display density, so app-level configuration overrides are ignored; adding 0.5
 * rounds positive values half up, e.g. 10.dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
val Number.dp: Int
    get() {
        val scale = Resources.getSystem().displayMetrics.density
        val f = this.toFloat() * scale
        return (f + 0.5f).toInt()
    }

/**
 * applyDimension applies the system font scale as well as density; the result is rounded the same
 * way as dp.
 */
val Number.sp: Int
    get() {
        val sp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this.toFloat(), Resources.getSystem().displayMetrics
        )
        return (sp + 0.5f).toInt()
    }

/**
 * getHitRect gives the bounds in the parent's coordinates, so this only works after layout, since
 * before that the rect is empty; the parent must be a ViewGroup or the cast throws.
 */
fun View.expandTouch(size: Int) {
    val rect = Rect()
    this.getHitRect(rect)
    rect.top -= size
    rect.bottom += size
    rect.left -= size
    rect.right += size
    // A ViewGroup holds a single TouchDelegate, so expanding a second child of the same parent
    // replaces the first child's delegate.
    val touchDelegate: TouchDelegate = TouchDelegate(rect, this)
    (this.parent as ViewGroup).touchDelegate = touchDelegate
}

/**
 * 转换字体
 */
val dxmDigitBoldFont: Typeface = Typeface.createFromAsset(
    AppUtil.context.assets, "font/DXM-DIGIT-Bold.otf"
)

/**
 * Unlike the bold typeface this cached one is not used by setDxmRegularFont below, which loads the
 * file again on each call.
 */
val dxmDigitRegularFont: Typeface = Typeface.createFromAsset(
    AppUtil.context.assets, "font/DXM-DIGIT-Regular-2.otf"
)

/**
 * 转换字体
 */
val dxmLatinBoldFont: Typeface = Typeface.createFromAsset(
    AppUtil.context.assets, "font/DXM-pro-latin-700-normal.ttf"
)
val logoScFont: Typeface = Typeface.createFromAsset(
    AppUtil.context.assets, "font/LogoSC-Unbounded-Sans-Regular.otf"
)

/**
 * 设置字体
 */
fun setDxmBoldFont(view: TextView?) {
    // A null view is ignored and the shared typeface is reused, so repeated calls load no extra
    // font data.
    if (view == null) {
        return
    }
    try {
        view.typeface = dxmDigitBoldFont
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 设置字体
 */
fun setDxmRegularFont(view: TextView) {
    // Reads the font through the view's own context and creates a new Typeface each time.
    try {
        view.typeface = Typeface.createFromAsset(
            view.getContext().assets, "font/DXM-DIGIT-Regular-2.otf"
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 设置字体
 */
fun setDxmLatinBoldFont(view: TextView?) {
    // Null-safe like setDxmBoldFont, reusing the cached Latin bold typeface.
    if (view == null) {
        return
    }
    try {
        view.typeface = dxmLatinBoldFont
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 设置渐变色
 */
fun TextView?.setGradientColor(
    colors: Array<String>,
    positions: FloatArray? = null,
    start: PointF? = null,
    end: PointF? = null,
    tile: Shader.TileMode = Shader.TileMode.CLAMP
) {
    // The work is posted so it runs after the view is measured; before that measuredWidth would be
    // 0 and the default gradient would have no width.
    val view = this ?: return
    view.post {
        // 定义渐变的颜色
        val shader = colors.map { Color.parseColor(it) }.toIntArray().let {
            // By default the gradient runs horizontally from the start padding to the width minus
            // the end padding at y 0. LinearGradient needs at least two colors, and a non-null
            // positions array must match the color count; every string must be parseable by
            // Color.parseColor.
            LinearGradient(
                start?.x ?: view.paddingStart.toFloat(),
                start?.y ?: 0f,
                end?.x ?: (view.measuredWidth - view.paddingEnd).toFloat(),
                end?.y ?: 0f,
                it,
                positions,
                tile
            )
        }
        // The shader is set on the view's paint, so it stays until clearGradientColor removes it;
        // a text color change does not clear it.
        view.paint.shader = shader
        view.invalidate()
    }
}

/**
 * 清除颜色
 */
fun TextView?.clearGradientColor() {
    // Posted so it runs after any pending setGradientColor on the same view and is not overwritten
    // by it.
    val view = this ?: return
    view.post {
        view.paint.shader = null
        view.invalidate()
    }
}

/**
 * Values are truncated, not rounded, to one decimal: 12345 gives "12.3K", 999999 gives "999.9K",
 * 1234567 gives "1.2M", and Int.MAX_VALUE gives "2.1B". Null and negative values return default,
 * and values under 10000 are printed in full.
 */
fun Int?.format(default: String = "0"): String {
    this ?: return default
    if (this < 0) {
        return default
    }
    if (this < 10000) {
        return toString()
    }
    return if (this in 10000..999999) {
        val whole = this / 1000
        "${whole}.${this % 1000 / 100}K"
    } else if (this in 1000000..999999999) {
        val whole = this / 1000000
        "${whole}.${this % 1000000 / 100000}M"
    } else {
        val whole = this / 1000000000
        "${whole}.${this % 1000000000 / 100000000}B"
    }
}

/**
 * Counts from 10000 up are shown in units of ten thousand with one truncated decimal, e.g. 12345
 * gives "1.2w" and 99999 gives "9.9w"; null and negatives give "0".
 */
fun Int?.toTenThousands(en: Boolean = true): String {
    this ?: return "0"
    if (this < 0) {
        return "0"
    }
    if (this >= 10000) {
        val whole = this / 10000
        return "${whole}.${this % 10000 / 1000}w"
    }
    return toString()
}

/**
 * Caps the displayed count: 0 to 99 print as-is, 100 and above print "99+", null and negatives
 * print "0".
 */
fun Int?.format99(): String {
    this ?: return "0"
    if (this < 0) {
        return "0"
    }
    if (this <= 99) {
        return toString()
    }
    return "99+"
}

/**
 * Catches Throwable, so Errors thrown by the block are swallowed as well as exceptions.
 */
fun safeCall(call: () -> Unit) {
    try {
        call()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * Applies the bar icon appearance first, then makes the navigation bar transparent; darkModel true
 * turns off the light-bar appearance, so bar icons are drawn light for dark content.
 */
fun setWindowStyle(window: Window?, darkModel: Boolean = true) {
    setStatusBarStyle(window, darkModel)
    setNvaStyle(window, darkModel)
    transNva(window)
}

/**
 * Empty, non-numeric and out-of-range input all fall back, e.g. "12a" and "3000000000" both return
 * default.
 */
fun String?.toIntOrDefault(
    default: Int = 0
): Int {
    if (this.isNullOrEmpty()) {
        return default
    }
    return try {
        this.toInt()
    } catch (e: Exception) {
        default
    }
}

fun setStatusBarStyle(window: Window?, darkModel: Boolean = true) {
    if (window == null) {
        return
    }
    try {
        // isAppearanceLightStatusBars true means dark icons for a light bar, hence the inversion
        // of darkModel.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            !darkModel
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setNvaStyle(window: Window?, darkModel: Boolean = true) {
    if (window == null) {
        return
    }
    try {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars =
            !darkModel
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Same fallback rules as toIntOrDefault, over the Long range.
 */
fun String?.toLongOrDefault(
    default: Long = 0
): Long {
    if (this.isNullOrEmpty()) {
        return default
    }
    return try {
        this.toLong()
    } catch (e: Exception) {
        default
    }
}

fun String?.toDoubleOrDefault(
    default: Double = 0.0
): Double {
    if (this.isNullOrEmpty()) {
        return default
    }
    return try {
        this.toDouble()
    } catch (e: Exception) {
        default
    }
}

/**
 * Registers one insets listener that replaces any earlier one on the view. The insets are read
 * from the root when available, falling back to the dispatched ones, and combine display cutout
 * and keyboard.
 */
fun applyImeInsets(mView: View?, consume: Boolean = false, block: ((v: View, insets: Insets) -> Unit)? = null) {
    mView?.let { v ->
        ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
            try {
                val rootWindowInsets = ViewCompat.getRootWindowInsets(v) ?: insets
                val systemInsets =
                    rootWindowInsets.getInsets(WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                val bottom = systemInsets.bottom
                val top = systemInsets.top
                Logger.d("AAA", "applyImeInsets,bottom = $bottom" + "v=$view" + "top=$top")
                if (block == null) {
                    // Without a block the bottom padding is set to the inset, replacing, not
                    // adding to, whatever bottom padding the layout declared.
                    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemInsets.bottom)
                } else {
                    block.invoke(v, systemInsets)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning CONSUMED stops dispatch to child views; otherwise children receive the
            // original, unmodified insets.
            if (consume) WindowInsetsCompat.CONSUMED else insets
        }
    }
}

/**
 * Same listener pattern as applyImeInsets over system bars and cutout; containIme adds the
 * keyboard. For each side the largest of the selected insets wins, e.g. a 48px navigation bar with
 * a 900px keyboard open gives bottom 900 when containIme is true.
 */
fun applyWindowInsets(mView: View?, consume: Boolean = false, containIme: Boolean = false, block: ((v: View, insets: Insets) -> Unit)? = null) {
    mView?.let { v ->
        ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
            try {
                val systemInsets = if (containIme) {
                    val rootWindowInsets = ViewCompat.getRootWindowInsets(v) ?: insets
                    rootWindowInsets.getInsets(
                        WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.systemBars()
                                or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime()
                    )
                } else {
                    val rootWindowInsets = ViewCompat.getRootWindowInsets(v) ?: insets
                    rootWindowInsets.getInsets(
                        WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.systemBars()
                                or WindowInsetsCompat.Type.displayCutout()
                    )
                }
                val bottom = systemInsets.bottom
                val top = systemInsets.top
                Logger.d("AAA", "applyWindowInsets,bottom = $bottom" + "v=$view" + "top=$top")
                if (block == null) {
                    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemInsets.bottom)
                } else {
                    block.invoke(v, systemInsets)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (consume) WindowInsetsCompat.CONSUMED else insets
        }
    }
}

/**
 * 初始化标题
 */
@SuppressLint("ResourceType")
fun initToolbar(
    viewBinding: CommonTitleBarBinding,
    title: String,
    showBackBtn: Boolean = true,
    @ColorInt bgColor: Int = Color.WHITE,
    @ColorInt titleColor: Int = Int.MIN_VALUE,
    showLine: Boolean = false,
    @DrawableRes backBtnRes: Int = -1,
    @DrawableRes rightBtnRes: Int = -1,
    rightBtnTxt: String? = null,
    rightBtnBlock: () -> Unit = {},
    block: () -> Unit = {}
) {
    // titleColor Int.MIN_VALUE means keep the layout's text color, so that exact color value
    // cannot be applied through this parameter.
    viewBinding.toolbarTitle.text = title
    if (titleColor != Int.MIN_VALUE) {
        viewBinding.toolbarTitle.setTextColor(titleColor)
    }
    // The back button only runs block when tapped; finishing or navigating is left to the caller.
    if (!showBackBtn) {
        viewBinding.toolbarBack.visibility = View.GONE
    } else {
        if (backBtnRes > 0) {
            viewBinding.toolbarBack.setImageResource(backBtnRes)
        }
        viewBinding.toolbarBack.doubleClick { block() }
    }
    // bgColor 0, fully transparent, leaves the layout's background untouched.
    if (bgColor != 0) {
        viewBinding.toolbarRoot.setBackgroundColor(bgColor)
    }
    // The icon and text right buttons can both be shown, and both run the same rightBtnBlock.
    if (rightBtnRes > 0) {
        viewBinding.toolbarRight.setImageResource(rightBtnRes)
        viewBinding.toolbarRight.isVisible = true
        viewBinding.toolbarRight.doubleClick { rightBtnBlock.invoke() }
    }
    if (rightBtnTxt?.isNotEmpty() == true) {
        viewBinding.toolbarRightTxt.text = rightBtnTxt
        viewBinding.toolbarRightTxt.isVisible = true
        viewBinding.toolbarRightTxt.doubleClick { rightBtnBlock.invoke() }
    }
    if (!showLine) {
        viewBinding.toolbarSplit.visibility = View.GONE
    }
}

// 创建一个所有方法都不做任何事的接口代理
inline fun <reified T> noOpDelegate(): T {
    // Proxy only implements interfaces, so T must be an interface type or newProxyInstance throws.
    val javaClass = T::class.java
    return Proxy.newProxyInstance(
        javaClass.classLoader,
        arrayOf<Class<*>>(javaClass),
        NO_OP_HANDLER
    ) as T
}

/**
 * Each call on the proxy returns the lambda's Unit result, which fits methods returning void; a
 * method with another return type would fail when that value is cast.
 */
val NO_OP_HANDLER = InvocationHandler { _, _, _ ->
    // no op
}

/**
 * 初始化标题
 */
fun initWhiteToolbar(
    viewBinding: CommonTitleBarBinding,
    title: String,
    block: () -> Unit = {}
) {
    // Fixed white-theme variant: white title, white back icon, separator hidden; other toolbar
    // parts keep their layout state.
    val backIcon = R.drawable.icon_back_white
    viewBinding.toolbarTitle.text = title
    viewBinding.toolbarTitle.setTextColor(Color.WHITE)
    if (backIcon > 0) {
        viewBinding.toolbarBack.setImageResource(backIcon)
    }
    viewBinding.toolbarBack.doubleClick { block.invoke() }
    viewBinding.toolbarSplit.visibility = View.GONE
}

/**
 * 初始化标题
 */
fun initDarkToolbar(
    viewBinding: CommonTitleBarBinding,
    title: String,
    block: () -> Unit = {}
) {
    // Dark-theme counterpart with a black title and the dark back icon.
    val backIcon = R.drawable.icon_back_dark
    viewBinding.toolbarTitle.text = title
    viewBinding.toolbarTitle.setTextColor(Color.BLACK)
    if (backIcon > 0) {
        viewBinding.toolbarBack.setImageResource(backIcon)
    }
    viewBinding.toolbarBack.doubleClick { block.invoke() }
    viewBinding.toolbarSplit.visibility = View.GONE
}

/**
 * A null url returns before Glide is touched, so the view keeps whatever image it already showed;
 * errorRes serves as both placeholder and error drawable.
 */
fun ImageView.load(url: Any?, @DrawableRes errorRes: Int = 0) {
    url ?: return
    try {
        Glide.with(this).load(url).placeholder(errorRes).error(errorRes).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Clearing the bitmap first empties the view at once, then Glide cancels any pending request bound
 * to it so a late result cannot land here.
 */
fun ImageView.clearGlade() {
    try {
        this.setImageBitmap(null)
        Glide.with(this).clear(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Unlike load, a null url is passed on to Glide; memory false skips the memory cache for this
 * request only, and the downsample strategy controls how large sources are scaled while decoding.
 */
fun ImageView.load2(
    url: String?,
    @DrawableRes errorRes: Int = 0,
    strategy: DownsampleStrategy = DownsampleStrategy.CENTER_INSIDE,
    memory: Boolean = true
) {
    try {
        Glide.with(this)
            .load(url).placeholder(errorRes).error(errorRes)
            .downsample(strategy)
            .skipMemoryCache(!memory)
            .into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Not wrapped in try, so errors from Glide.with propagate to the caller.
 */
fun ImageView.loadCircleImg(url: String?, @DrawableRes errorRes: Int = 0) {
    Glide.with(this).load(url).circleCrop().placeholder(errorRes).error(errorRes).into(this)
}

/**
 * 保持图片长宽比
 */
fun View.autoHeight(designWidth: Int, designHeight: Int, maxWdith: Int) {
    // Waits for the first layout pass with a non-zero width and removes itself first, so the
    // resize runs once and the relayout it triggers does not call it again.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (this@autoHeight.width > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val lay = this@autoHeight.layoutParams
                lay?.let {
                    val width = min(maxWdith, this@autoHeight.width)
                    // Height keeps the design aspect ratio of the capped width, e.g. design
                    // 750x420, measured 1080 and max 1000 give width 1000 and height 560.
                    val height = (width * 1f / designWidth * designHeight).toInt()
                    it.height = height
                    it.width = width
                    Logger.d("aaaaaaa", "autoHeight height = $height,width = $width")
                    this@autoHeight.layoutParams = it
                }
            }
        }
    })
}

/**
 * Shared by every view using debounceClick or debounceClickable, so a click accepted on one view
 * blocks clicks on all others for the debounce window.
 */
private var lastClickTime: Long = 0L
private val DEBOUNCE_TIME = 600L
private var toastRef: WeakReference<Toast>? = null

fun transNva(window: Window?) {
    try {
        // On API 29 and later the system can draw a contrast scrim over a transparent navigation
        // bar; turning it off lets the transparent color show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = false
        }
        window?.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= 28) {
            window?.navigationBarDividerColor = Color.TRANSPARENT
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Chooses dark or light transparent bar styles, then calls transNva so its navigation-bar settings
 * are the last applied to the window.
 */
fun ComponentActivity.adapterEdgeToEdge(isDark: Boolean = true) {
    if (isDark) {
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
    } else {
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
    }
    transNva(this.window)
}

fun View.debounceClick(
    debounceTime: Long = DEBOUNCE_TIME,
    onClick: (v: View) -> Unit
) {
    // The click is dropped, not queued, when it falls inside the shared window.
    this.setOnClickListener { v ->
        if (debounceClickable(debounceTime)) {
            onClick(v)
        }
    }
}

fun debounceClickable(debounceTime: Long = DEBOUNCE_TIME): Boolean {
    // elapsedRealtime is monotonic, so wall-clock changes cannot block or release clicks; the
    // first click always passes since time since boot far exceeds 600 ms.
    val currentTimeMillis = SystemClock.elapsedRealtime()
    if (currentTimeMillis - lastClickTime >= debounceTime) {
        lastClickTime = currentTimeMillis
        return true
    }
    return false
}

/**
 * Installs a DoubleClickListener with the given interval, replacing any earlier click listener on
 * the view.
 */
fun View.doubleClick(interval: Int = 800, clickBlock: (v: View) -> Unit) {
    this.setOnClickListener(DoubleClickListener(interval, clickBlock))
}

/**
 * Installs a ContinuousClicksListener with the given count, replacing any earlier click listener.
 */
fun View.continuousClick(minClickNum: Int = 10, clickBlock: (v: View) -> Unit) {
    this.setOnClickListener(ContinuousClicksListener(minClickNum, clickBlock))
}

/**
 * Installs a DoubleTouchListener as the touch listener, replacing any earlier one.
 */
fun View.touchClick(clickBlock: (v: View) -> Unit) {
    this.setOnTouchListener(DoubleTouchListener(clickBlock))
}

fun ViewPager2.desensitization() {
    try {
        // Relies on ViewPager2 keeping its internal RecyclerView as child 0; reflection then reads
        // its private touch slop.
        val mRecyclerView: RecyclerView = this.getChildAt(0) as RecyclerView
        val mTouchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        mTouchSlop.isAccessible = true
        val mTouchSlopValue = mTouchSlop.get(mRecyclerView) as Int
        // Tripling the slop means a swipe must travel three times farther before paging starts,
        // e.g. 24px becomes 72px; calling this twice multiplies it by nine. Any reflection failure
        // is only logged.
        mTouchSlop.set(mRecyclerView, mTouchSlopValue * 3)
    } catch (e: Exception) {
        Logger.w("ViewPager2", "desensitization: $e")
    }
}

fun TabLayout.setHorMargin(tabSpace: Int, tabMarginHor: Int) {
    // The tabs are children of the TabLayout's first child; with no strip or no tabs nothing
    // changes.
    val tabStrip = this.getChildAt(0) as? ViewGroup
    tabStrip?.let { tab ->
        val count = tab.childCount
        if (count == 0) return@setHorMargin
        // first
        val layoutParams = tab.getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams
        // The first and last tabs get the outer margins by mutating their params in place; the
        // requestLayout below applies them. With a single tab both margins go on that tab.
        layoutParams.marginStart = tabMarginHor
        // end
        val layoutParams2 = tab.getChildAt(count - 1).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams2.marginEnd = tabMarginHor
        // tabSpace
        for (i in 1 until count) {
            val ch = tab.getChildAt(i)
            val layoutParams = ch.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 0f
            layoutParams.marginStart = tabSpace
            ch.layoutParams = layoutParams
        }
        this.requestLayout()
    }
}

/**
 * Appends rather than replaces, so calling twice leaves two length filters and the smaller limit
 * wins; other existing filters are kept.
 */
fun EditText?.setMaxInput(len: Int) {
    val view = this ?: return
    val filters = view.filters
    if (filters.isNullOrEmpty()) {
        view.filters = arrayOf(
            InputFilter.LengthFilter(len)
        )
    } else {
        view.filters = filters.plus(
            InputFilter.LengthFilter(len)
        )
    }
}

/**
 * The view is hidden even when it has no ViewGroup parent, so it stays invisible if it is later
 * reattached.
 */
fun View?.removeSelf() {
    if (this == null) {
        return
    }
    val parent = this.parent
    if (parent is ViewGroup) {
        parent.removeView(this)
    }
    this.visibility = View.GONE
}

fun EditText.setForceLayerTypeSoftware(forceLayerTypeSoftware: Boolean = false) {
    // Software layering is applied on API 26 and 27 or when forced; other releases keep the
    // current layer type.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 || forceLayerTypeSoftware) {
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}

/**
 * @param userBadge 用户勋章
 * */
fun getMedalIcon(userBadge: String): Int {
    // Unknown or empty badge values return 0, which callers must treat as no icon.
    return when {
        UserBadge.USER_MEDAL1.value == userBadge -> {
            // 勋章1
            com.allarel.dawn.aigc.res.R.drawable.icon_medal_level1
        }

        UserBadge.USER_MEDAL2.value == userBadge -> {
            // 勋章2
            com.allarel.dawn.aigc.res.R.drawable.icon_medal_level2
        }

        UserBadge.USER_MEDAL3.value == userBadge -> {
            // 勋章3
            com.allarel.dawn.aigc.res.R.drawable.icon_medal_level3
        }

        else -> 0
    }
}

/**
 * Only forwards to LoginInterceptor; by default a denied check opens the login screen route.
 */
fun checkLogin(
    lifecycleOwner: LifecycleOwner,
    onDeny: () -> Unit = {
        GAIRouter.build("/gai/login/LoginActivity").start()
    },
    autoAfterLogin: Boolean = false,
    onAccess: () -> Unit
) {
    LoginInterceptor(lifecycleOwner, onDeny, autoAfterLogin, onAccess).checkLogin()
}

fun DialogFragment.showSafe(manager: FragmentManager?, tag: String?) {
    try {
        // Showing after the manager saved its state throws IllegalStateException, so a saved,
        // destroyed or missing manager skips the show and logs instead.
        if (manager == null || manager.isStateSaved || manager.isDestroyed) {
            Logger.d("DialogFragment", "showSafe manager state is error")
            return
        }
        try {
            // Removing this instance first lets the same DialogFragment be shown again without the
            // "already added" failure; a failed removal is ignored and the show still proceeds.
            manager.beginTransaction().remove(this).commit()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        show(manager, tag)
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.d("DialogFragment", "showSafe error e=$e")
    }
}

fun DialogFragment.showSafe(fragment: Fragment?, tag: String?, isChild: Boolean = false) {
    try {
        // isChild picks the fragment's child manager; a null fragment leads to the null-manager
        // early return, and an unattached fragment makes parentFragmentManager throw, which is
        // caught.
        val manager = if (isChild) {
            fragment?.childFragmentManager
        } else {
            fragment?.parentFragmentManager
        }
        showSafe(manager, tag)
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.d("DialogFragment", "showSafe error e=$e")
    }
}

/**
 * allowStateLoss allows dismissal after state save, where plain dismiss would throw.
 */
fun DialogFragment.safeDismiss(allowStateLoss: Boolean = false) {
    try {
        if (allowStateLoss) {
            this.dismissAllowingStateLoss()
        } else {
            this.dismiss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.d("DialogFragment", "safeDismiss error e=$e")
    }
}

fun Dialog.safeDismiss() {
    try {
        // Dismissing a dialog that is not showing is skipped; errors, such as a window already
        // gone, are logged.
        if (isShowing.not()) {
            return
        }
        dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.d("Dialog", "safeDismiss error e=$e")
    }
}

fun Dialog.safeShow() {
    try {
        // A dialog that is already showing is left as is, so repeated calls do not stack show
        // calls.
        if (isShowing.not()) {
            show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.d("Dialog", "safeDismiss error e=$e")
    }
}

@RequiresApi(Build.VERSION_CODES.Q)
fun Uri.refresh(resolver: ContentResolver) {
    // Setting IS_PENDING to 0 publishes a MediaStore item inserted as pending so other apps can
    // see it; the column exists only from API 29.
    val mUpdateValues = ContentValues()
    mUpdateValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
    resolver.update(this, mUpdateValues, null, null)
}

fun Dialog.showWithFragmentQueue(
    fragment: Fragment, tag: String, block: ((builder: DialogManagerHelper.Builder) -> Unit)? = null
) {
    // The optional block runs after fragment, dialog and tag are set, so it can add or override
    // builder options before excute.
    val builder =
        DialogManagerHelper.Builder().setFragment(fragment).setDialog(this).setTag(tag)
    block?.invoke(builder)
    builder.excute()
}

fun Dialog.showWithActivityQueue(
    activity: AppCompatActivity, tag: String, block: ((builder: DialogManagerHelper.Builder) -> Unit)? = null
) {
    // Same as the fragment form but scoped to an activity.
    val builder = DialogManagerHelper.Builder().setActivity(activity).setDialog(this).setTag(tag)
    block?.invoke(builder)
    builder.excute()
}

fun DialogFragment.showWithActivityQueue(
    activity: AppCompatActivity, tag: String, block: ((builder: DialogManagerHelper.Builder) -> Unit)? = null
) {
    // DialogFragment counterpart of the activity queue helper.
    val builder =
        DialogManagerHelper.Builder().setActivity(activity).setDialogFragment(this).setTag(tag)
    block?.invoke(builder)
    builder.excute()
}

fun DialogFragment.showWithFragmentQueue(
    fragment: Fragment, tag: String, block: ((builder: DialogManagerHelper.Builder) -> Unit)? = null
) {
    // DialogFragment counterpart of the fragment queue helper.
    val builder =
        DialogManagerHelper.Builder().setFragment(fragment).setDialogFragment(this).setTag(tag)
    block?.invoke(builder)
    builder.excute()
}

fun View.safeRequestFocus() {
    // Posted so the check runs after pending layout and attach; a detached or non-focusable view
    // is skipped silently.
    post {
        if (this.isAttachedToWindow && this.isFocusable) {
            try {
                this.requestFocus()
            } catch (ex: Exception) {
                Logger.i("ViewFocus", "safeRequestFocus error=$ex")
            }
        }
    }
}

fun Throwable?.toExceptionString(): String {
    this ?: return ""
    try {
        val str = StringWriter()
        val printWriter = PrintWriter(str)
        // use closes the writer once the trace is printed, so the StringWriter holds the full text
        // before it is read.
        printWriter.use {
            this@toExceptionString.printStackTrace(printWriter)
        }
        return str.toString()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    // Reached only if printing failed; falls back to the message or an empty string.
    return this?.message ?: ""
}

fun cleanMsgTxt(text: String?): String {
    // Removes every run from a '<' to the next '>', then trims, e.g. " <b>Hi</b> there " becomes
    // "Hi there"; a lone '<' with no later '>' is kept.
    return Regex("<[^>]*>").replace(text ?: "", "").trim()
}

/**
 * 系统栏底部padding
 */
fun getSystemBarBottomPadding(view: View?): Int {
    // A null view or one with no root insets, for instance before attach, falls back to BarUtils'
    // navigation bar height; a real inset of 0 is returned as 0.
    return view?.let {
        val insets = ViewCompat.getRootWindowInsets(it)?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: return@let null
        insets.bottom
    } ?: BarUtils.getNavBarHeight()
}
