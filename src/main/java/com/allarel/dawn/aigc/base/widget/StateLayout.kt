/*
 * Wraps one content view and swaps it with loading, empty and error views, which are created the
 * first time they are needed and placed over it as extra children. Each show method hides every
 * other view, so only its own view stays visible. The content comes from the single inflated child
 * or from setContentView, and one of these must happen before any show method runs. showNetError,
 * showLoadFailError and showResourceError are presets that pass fixed icons and strings into
 * showError. showContent removes the overlays entirely, so the next show call builds them again.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.res.R as res

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    /**
     * Set by onFinishInflate or setContentView; every show method reads it, so calling one before
     * either throws UninitializedPropertyAccessException.
     */
    private lateinit var content: View
    /**
     * Each overlay stays null until its show method first creates and adds it, and goes back to
     * null in showContent.
     */
    private var emptyView: EmptyDataView? = null
    private var errorView: ErrorView? = null
    private var loadingView: LoadingView? = null
    /**
     * One params instance is shared by every overlay and by setContentView, so all of them get the
     * same size and gravity.
     */
    private val param = LayoutParams(-1, -1, 17)


    fun getContentView(): View {
        return content
    }


    public override fun onFinishInflate() {
        super.onFinishInflate()
        // More than one inflated child is rejected; with no child, content stays unset until
        // setContentView is called.
        if (childCount > 1) {
            throw IllegalStateException("StateLayout should be only one direct child")
        } else if (childCount == 1) {
            content = getChildAt(0)
        }
    }


    fun setContentView(view: View) {
        content = view
        // addView appends the view as the last child, so it draws above any overlay that was added
        // earlier.
        addView(view, param)
    }


    /**
     * Same as showError with its default texts, icon and dark theme, except that the button is
     * shown.
     */
    fun showBlackError(onErrorClick: (() -> Unit)? = null) {
        showError(
            isShowButton = true,
            onErrorClick = onErrorClick
        )
    }


    fun showContent() {
        content.visibility = View.VISIBLE
        // Overlays are removed from the hierarchy, not just hidden, and their fields are cleared,
        // so the next showLoading, showEmpty or showError builds a fresh instance with its own
        // settings.
        try {
            loadingView?.apply {
                visibility = View.GONE
                this@StateLayout.removeView(this)
            }
            loadingView = null

            emptyView?.apply {
                visibility = View.GONE
                this@StateLayout.removeView(this)
            }
            emptyView = null

            errorView?.apply {
                visibility = View.GONE
                this@StateLayout.removeView(this)
            }
            errorView = null
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }


    fun showEmpty(
        title: String? = getString(R.string.GAIEmptyView_resultEmpty_title),
        subTitle: String? = getString(R.string.GAIEmptyView_resultEmpty_detail),
        white: Boolean = true,
        emptyButtonTheme: Int = 0,
        resIcon: Int = res.drawable.ic_black_empty_occupy,
        isShowButton: Boolean = false,
        buttonStr: String? = getString(R.string.GAIEmptyView_GAIEmptyView_tryAgain),
        gravity: Int = Gravity.CENTER,
        yOffset: Int = 0,
        onEmptyClick: (() -> Unit)? = null
    ) {
        // Created once and reused; every call then reapplies all settings and the click callback
        // to the same instance.
        if (emptyView == null) {
            emptyView = EmptyDataView(context)
            emptyView?.let { addView(it, param) }
        }
        loadingView?.visibility = View.GONE
        emptyView?.apply {
            // white=true maps to theme 1 and false to 0; the error and loading views use the same
            // mapping.
            setEmptyTheme(if (white) 1 else 0)
            setEmptyIcon(resIcon)
            setTitle(title)
            setSubTitle(subTitle)
            setEmptyButtonTheme(emptyButtonTheme)
            setShowButton(isShowButton)
            setButtonStr(buttonStr)
            setCustomGravity(gravity, yOffset)
            // The wrapper lets a null onEmptyClick leave the button doing nothing on tap.
            setOnEmptyButtonClick {
                onEmptyClick?.invoke()
            }
            visibility = View.VISIBLE
        }
        errorView?.visibility = View.GONE
        content.visibility = View.GONE
    }


    fun showError(
        white: Boolean = false,
        errorButtonTheme: Int = 0,
        resIcon: Int = res.drawable.ic_black_empty_occupy,
        title: String? = getString(R.string.GAIVirtualRoleEdit_PaintingStyleSubpage_loadFailure),
        subTitle: String? = getString(R.string.GAIEmptyView_GAIEmptyView_tryAgain),
        isShowButton: Boolean = false,
        buttonStr: String? = getString(R.string.GAIEmptyView_GAIEmptyView_tryAgain),
        gravity: Int = Gravity.CENTER,
        yOffset: Int = 0,
        onErrorClick: (() -> Unit)? = null
    ) {
        // The error view is created once, but every call below reapplies all of its settings and
        // its click callback.
        if (errorView == null) {
            errorView = ErrorView(context)
            errorView?.let { addView(it, param) }
        }
        errorView?.apply {
            setErrorIcon(resIcon)
            setTitle(title)
            setSubTitle(subTitle)
            setErrorTheme(if (white) 1 else 0)
            setErrorButtonTheme(errorButtonTheme)
            setShowButton(isShowButton)
            setButtonStr(buttonStr)
            setCustomGravity(gravity, yOffset)
            setOnErrorButtonClick {
                onErrorClick?.invoke()
            }
        }
        loadingView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
        content.visibility = View.GONE
    }


    /**
     * Both branches pass the same load-fail title; white only picks the white or black load-error
     * icon and the theme.
     */
    fun showLoadFailError(
        white: Boolean = false,
        errorButtonTheme: Int = 0,
        gravity: Int = Gravity.CENTER,
        yOffset: Int = 0,
        isShowButton: Boolean = true,
        buttonStr: String? = getString(R.string.GAIEmptyView_GAIEmptyView_tryAgain),
        subTitle: String? = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message),
        onErrorClick: (() -> Unit)? = null
    ) {
        if (white) {
            showError(
                white = true,
                errorButtonTheme = errorButtonTheme,
                resIcon = res.drawable.ic_white_load_error,
                title = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail),
                subTitle = subTitle,
                isShowButton = isShowButton,
                buttonStr = buttonStr,
                gravity = gravity,
                yOffset = yOffset,
                onErrorClick = onErrorClick
            )
        } else {
            showError(
                white = false,
                errorButtonTheme = errorButtonTheme,
                resIcon = res.drawable.ic_black_load_error,
                title = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail),
                subTitle = subTitle,
                isShowButton = isShowButton,
                buttonStr = buttonStr,
                gravity = gravity,
                yOffset = yOffset,
                onErrorClick = onErrorClick
            )
        }
    }


    fun showLoading(
        gravity: Int = Gravity.CENTER,
        yOffset: Int = 0,
        showTip: Boolean = true,
        tip: String? = getString(R.string.please_wait_later),
        white: Boolean = true
    ) {
        // Tip, gravity and theme are applied only when the view is created. While it exists, later
        // calls just make it visible and ignore these arguments, until showContent drops it.
        if (loadingView == null) {
            loadingView = LoadingView(context, if (white) 1 else 0)
            loadingView?.setShowTip(showTip)
            loadingView?.setTip(tip)
            loadingView?.setCustomGravity(gravity, yOffset)
            loadingView?.let { addView(it, param) }
        }
        loadingView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        content.visibility = View.GONE
    }


    /**
     * Unlike showLoadFailError, the subtitle here is fixed to the network-error message and cannot
     * be passed in.
     */
    fun showNetError(
        white: Boolean = false,
        errorButtonTheme: Int = 0,
        gravity: Int = Gravity.CENTER,
        yOffset: Int = 0,
        isShowButton: Boolean = true,
        buttonStr: String? = getString(R.string.GAIUserCenter_LikeListVC_refresh),
        onErrorClick: (() -> Unit)? = null
    ) {
        if (white) {
            showError(
                white = true,
                errorButtonTheme = errorButtonTheme,
                resIcon = res.drawable.ic_white_net_error,
                title = getString(R.string.GAIEmptyView_GAIEmptyView_netError),
                subTitle = getString(R.string.GAIEmptyView_GAIEmptyView_netError_message),
                isShowButton = isShowButton,
                buttonStr = buttonStr,
                gravity = gravity,
                yOffset = yOffset,
                onErrorClick = onErrorClick
            )
        } else {
            showError(
                white = false,
                errorButtonTheme = errorButtonTheme,
                resIcon = res.drawable.ic_black_net_error,
                title = getString(R.string.GAIEmptyView_GAIEmptyView_netError),
                subTitle = getString(R.string.GAIEmptyView_GAIEmptyView_netError_message),
                isShowButton = isShowButton,
                buttonStr = buttonStr,
                gravity = gravity,
                yOffset = yOffset,
                onErrorClick = onErrorClick
            )
        }
    }


    fun showResourceError(
        error: Resource.Error,
        gravity: Int = Gravity.CENTER,
        yOffset: Int = 0,
        white: Boolean = true,
        resIcon: Int = res.drawable.ic_black_empty_occupy,
        title: String? = getString(R.string.GAIVirtualRoleEdit_PaintingStyleSubpage_loadFailure),
        subTitle: String? = getString(R.string.GAIEmptyView_GAIEmptyView_tryAgain),
        onErrorClick: (() -> Unit)? = null
    ) {
        // Branches are checked in order, so an error that reports both a network and a server
        // failure shows the network screen. The two preset branches do not use the resIcon, title
        // and subTitle passed in.
        when {
            error.isNetworkError() -> {
                // The button is forced on with the refresh label, whatever defaults showNetError
                // has.
                showNetError(
                    white = white,
                    gravity = gravity,
                    yOffset = yOffset,
                    isShowButton = true,
                    buttonStr = getString(R.string.GAIUserCenter_LikeListVC_refresh),
                    onErrorClick = onErrorClick
                )
            }
            error.isServerError() -> {
                showLoadFailError(
                    white = white,
                    gravity = gravity,
                    yOffset = yOffset,
                    isShowButton = true,
                    buttonStr = getString(R.string.GAIEmptyView_GAIEmptyView_tryAgain),
                    subTitle = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message),
                    onErrorClick = onErrorClick
                )
            }
            else -> {
                showError(
                    white = white,
                    resIcon = resIcon,
                    title = title,
                    subTitle = subTitle,
                    isShowButton = true,
                    buttonStr = getString(R.string.GAIEmptyView_GAIEmptyView_tryAgain),
                    gravity = gravity,
                    yOffset = yOffset,
                    onErrorClick = onErrorClick
                )
                showLoadFailError(
                    white = white,
                    gravity = gravity,
                    yOffset = yOffset,
                    isShowButton = true,
                    buttonStr = getString(R.string.GAIEmptyView_GAIEmptyView_tryAgain),
                    subTitle = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message),
                    onErrorClick = onErrorClick
                )
            }
        }
    }
}
