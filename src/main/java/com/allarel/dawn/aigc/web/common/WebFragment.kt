/*
 * Shows a web page in a DWebView inside a fragment, with a native title bar, a loading overlay, an
 * error view and a bottom bar sized to the system bar or keyboard. The URL comes straight from the
 * arguments or from one of two view models, and their results come back through handleUIState or
 * handleSystemSettingUIState into load. load adds the language parameter, resets cookies with the
 * login token and loads the page. The page calls back into the fragment through the IWebInterface
 * overrides (title, right action, bar styles, safe-area insets), and the fragment sends it
 * lifecycle events through callHandler. onCreate must run before onViewCreated so that the view
 * models, the file-chooser launcher and the process observer exist.
 */
package com.allarel.dawn.aigc.web.common

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.uistate.BaseUIState
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.DoubleCheckListener
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.PermissionUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.toExceptionString
import com.allarel.dawn.aigc.base.viewmodel.ReportViewModel
import com.allarel.dawn.aigc.commonbusiness.web.SystemSettingUIState
import com.allarel.dawn.aigc.commonbusiness.web.SystemSettingViewModel
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.web.databinding.FragmentWebBinding
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.allarel.dawn.aigc.commonbusiness.bridge.FileChooserHelper
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView
import kotlin.math.max

open class WebFragment : BaseFragment(), IPageLife, IWebInterface {

    /**
     * Always true here. The override stays open, so a subclass can return false.
     */
    override fun enableBackDispatcher(): Boolean {
        return true
    }

    /**
     * With history, back steps the web view back one page. With a web view but no history, the
     * host activity finishes. If dWebView is null, only the super call has any effect.
     */
    override fun onBackpressed() {
        super.onBackpressed()
        val dWebView = this.dWebView
        if (dWebView != null && !dWebView.canGoBack()) {
            activity?.finish()
            return
        }
        dWebView?.let {
            it.goBack()
            // Close-button visibility is checked again once the back navigation has had time to
            // update the history.
            delayShowClose()
        }
    }

    /**
     * Waits 100 ms so that canGoBack reflects the navigation just made, then hides the loading
     * overlay. The close button shows only while there is history to step back through. The checks
     * inside return early if onDestroy nulled dWebView during the delay, or if the fragment is
     * detached or hidden.
     */
    private fun delayShowClose() {
        dWebView?.let {
            //延迟后根据能否回退显示关闭按钮
            it.postDelayed({
                try {
                    hideLoading()
                    if (dWebView == null) return@postDelayed
                    if (!isAdded  || !isVisible) return@postDelayed
                    binding?.ivClose?.visibility = (if (dWebView!!.canGoBack()) View.VISIBLE else View.GONE)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }

            }, 100)
        }
    }

    /**
     * Picks the URL source from the arguments. A non-empty "url" loads directly. Otherwise
     * requestType 0 asks ReportViewModel with the parcelable ReportParam, and requestType 1 wraps
     * the "requestParam" string as the type of a new ReportParam and asks SystemSettingViewModel.
     * Results arrive later through the observers registered in onViewCreated before this call. Any
     * other requestType with no url requests nothing, and the overlay stays visible.
     */
    open fun initData() {
        val url = arguments?.getString("url")
        requestType = arguments?.getInt("requestType", 0) ?: 0
        showLoading()
        if (!url.isNullOrEmpty()) {
            load(url)
        } else if (requestType == 0) {
            reportParam = arguments?.getParcelableCus("requestParam", ReportParam::class.java)
            // When requestType is 0 and no ReportParam was passed, nothing is requested and the
            // loading overlay stays up.
            reportParam?.let {
                viewModel!!.getH5Url(it)
            }
        } else if (requestType == 1) {
            val reqParam = arguments?.getString("requestParam")
            // reportParam is kept so that the error view's retry button can ask again with the
            // same type.
            reportParam = ReportParam(reqParam ?: "", "", "")
            systemSettingViewModel!!.getH5Url(reportParam!!.type, true)
        }
    }

    override fun getStatisticPageId(): Int{
        return PageIds.PAGE_ID_WEBVIEW
    }

    /**
     * The close button always finishes the activity, whatever the web history holds. The back
     * button goes through the same history logic as the system back key.
     */
    fun initView() {
        binding?.ivBack?.doubleClick { onBackpressed() }
        binding?.ivClose?.doubleClick {
            activity?.finish()
        }

        initWebView()
    }

    /**
     * Builds the DWebView in code and replaces any existing child of webContent with it. It then
     * wires the clients, the user agent, the JS bridge and the close-window listener. If
     * construction throws, a statistics event and a toast follow and setup stops, leaving dWebView
     * null. Methods that check for null then do nothing.
     */
    private fun initWebView() {
        try {
            val origin = DWebView(context)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding?.webContent?.removeAllViews()
            binding?.webContent?.addView(origin, params)
            this.dWebView = origin
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            StatisticsUtil.logEvent("error init web" + throwable.toExceptionString())
        }
        val dWebView = this.dWebView
        if (dWebView == null) {
            showToast("web not support")
            return
        }

        dWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished can arrive after onDestroy has cleared the field.
                if (this@WebFragment.dWebView == null) return
                delayShowClose()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d(TAG, "onPageStarted url=" + url)
            }

            // Returns the default result, so every navigation loads inside this same web view.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        })
        dWebView.setWebChromeClient(object : WebChromeClient() {
            // Both onShowCustomView overloads go to doCustomViewShow, which attaches the
            // full-screen view to the activity's decor view.
            override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
                super.onShowCustomView(view, requestedOrientation, callback)
                doCustomViewShow(view, callback)
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
                doCustomViewShow(view, callback)
            }

            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                // Returning false tells WebView this code will not invoke filePathCallback.
                // Otherwise FileChooserHelper takes ownership of the callback and of the result.
                if (helper == null) return false
                return helper?.showFileChooser(filePathCallback, fileChooserParams) ?: false
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                doCustomViewHide()
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            // Empty titles are ignored, so a page without a title keeps the current native title
            // text.
            override fun onReceivedTitle(webView: WebView, s: String) {
                super.onReceivedTitle(webView, s)
                if (s.isEmpty()) return
                binding?.tvTitle?.text = s
            }

            // Maps the page's camera and microphone requests to Android runtime permissions. A
            // request for neither is granted as asked. If every mapped permission is already held,
            // the request is granted at once. Otherwise only the missing permissions are
            // requested, and the two callbacks either deny the whole request or grant all of its
            // resources. For example, a video-plus-audio request with CAMERA already granted asks
            // only for RECORD_AUDIO.
            override fun onPermissionRequest(request: PermissionRequest) {
                try {
                    val activity = activity ?: return
                    val resources = request.resources
                    val needs = ArrayList<Any>()
                    if (resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                        needs.add(Manifest.permission.CAMERA)
                    }
                    if (resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                        needs.add(Manifest.permission.RECORD_AUDIO)
                    }
                    if (needs.isEmpty()) {
                        request.grant(request.resources)
                        return
                    }
                    // Despite its name, this list gathers the permissions that are not yet
                    // granted.
                    val allPermissionHas = ArrayList<Any>()
                    for (perm in needs) {
                        if (ContextCompat.checkSelfPermission(activity, perm as String) != PackageManager.PERMISSION_GRANTED) {
                            allPermissionHas.add(perm)
                        }
                    }
                    if (allPermissionHas.isEmpty()) {
                        request.grant(request.resources)
                        return
                    }
                    PermissionUtils.getPermissions(
                        activity,
                        allPermissionHas,
                        {
                            request.deny()
                        },
                        {
                            request.grant(request.resources)
                        }
                    )
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        })
        // The user agent is set here, before initData calls load, so the first request already
        // carries the app tag.
        addUserAgent()
        val activity = activity as? BaseActivity
        if (activity != null) {
            // The bridge is attached only when the host is a BaseActivity, under the empty
            // namespace. In any other activity the page gets no JsApi methods.
            webBridge = WebBridge(this, activity)
            dWebView.addJavascriptObject(JsApi(webBridge!!), "")
        }

        // A window close from the page is routed to onCloseCall, which subclasses can override.
        dWebView.setJavascriptCloseWindowListener {
            onCloseCall()
        }
    }

    /**
     * Appends an app tag to the default user agent, in the shape " IN2X/<versionName>
     * (<packageName>; build:<versionCode>; Android <sdkInt>)". It does nothing when the web view
     * was not created.
     */
    private fun addUserAgent() {
        if (dWebView == null) return
        val settings = dWebView!!.settings
        val userAgent = settings.userAgentString
        val sb = StringBuilder()
        sb.append(userAgent)
        sb.append(" IN2X/")
        sb.append(AppUtils.getAppVersionName())
        sb.append(" (")
        sb.append(AppUtils.getAppPackageName())
        sb.append("; build:")
        sb.append(AppUtils.getAppVersionCode())
        sb.append("; Android ")
        sb.append(Build.VERSION.SDK_INT)
        sb.append(")")
        Log.d(TAG, "userAgent=$sb")
        settings.userAgentString = sb.toString()
    }

    /**
     * Watches the whole app's foreground state, not only this fragment, and forwards it to the
     * page through enterForeground and enterBackground. Resume is skipped while isFirst is still
     * true; onResume clears it on the fragment's first resume. Pause is always forwarded. The
     * observer is added in onCreate and removed in onDestroy, and it returns early once dWebView
     * is null.
     */
    private fun initObserval() {
        proceeObserver = LifecycleEventObserver { source, event ->
            if (dWebView == null) return@LifecycleEventObserver
            if (!isFirst && event == Lifecycle.Event.ON_RESUME) {
                Log.d(TAG, "proceeObserver resume=")
                dWebView!!.callHandler("enterForeground", arrayOf<Any>())
            }else if(event == Lifecycle.Event.ON_PAUSE){
                Log.d(TAG, "proceeObserver pause=")
                dWebView!!.callHandler("enterBackground", arrayOf<Any>())
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(proceeObserver!!)
    }

    override fun setTabBarStatus(json: JSONObject) {
    }

    /**
     * The page's leaveWebView handler is called before WebView.onPause, then the fragment pauses.
     */
    override fun onPause() {
        dWebView?.let {
            it.callHandler("leaveWebView", arrayOf<Any>())
            it.onPause()
        }
        super.onPause()
    }

    /**
     * The first resume only clears isFirst, because initData has just started a load. Later
     * resumes call the page's backWebView handler and resume the web view. They also reload h5Url
     * when checkTokenChange reports a different login token since the last setCookie.
     */
    override fun onResume() {
        if(isFirst){
            isFirst = false
        }else{
            dWebView?.callHandler("backWebView", arrayOf<Any>())
            dWebView?.onResume()
            if (checkTokenChange()) {
                load(h5Url)
            }
        }
        super.onResume()
    }

    override fun setTitle(title: String?) {
        if (title.isNullOrEmpty()) return
        binding?.tvTitle?.text = title
    }

    /**
     * 远程接口加载 h5 url 成功
     */
    fun load(url: String) {
        // Calls that arrive before the web view exists, or after it failed to build, are dropped.
        // The cookie is set before loadUrl so that the first request carries the token. h5Url
        // keeps the language-tagged URL for reload, onResume and page statistics.
        if (dWebView == null) return
        h5Url = appendLanguage(url)
        Logger.i(TAG, "load url" + url + ",h5Url=" + h5Url)
        val start = System.currentTimeMillis()
        setCookie(h5Url)
        dWebView!!.loadUrl(h5Url)
        Log.i("Info", "init used time:" + (System.currentTimeMillis() - start))
    }

    /**
     * Resets the cookie for h5Url first, because the token may have changed since load. The web
     * view reloads its current page, which can differ from h5Url after in-page navigation.
     */
    override fun reload(){
        setCookie(h5Url)
        dWebView?.reload()
    }

    override fun setValue(json: JSONObject) {
    }

    /**
     * The last URL passed to loadUrl, language parameter included; it stays empty until load runs.
     */
    private var h5Url = ""

    /**
     * Adds GAI-Language unless the text "GAI-Language" already appears anywhere in the URL. For
     * example "/page" becomes "/page?GAI-Language=<code>", and "/page?a=1" becomes
     * "/page?a=1&GAI-Language=<code>", where <code> is the current languageCountryCode.
     */
    private fun appendLanguage(url: String): String {
        if (url.contains("GAI-Language")) return url
        val languageCode = GaiLanguageUtils.curLanguage.languageCountryCode
        return if (url.contains("?")) "$url&GAI-Language=$languageCode" else "$url?GAI-Language=$languageCode"
    }

    private fun showLoading() {
        binding?.webLoading?.visibility = View.VISIBLE
        binding?.animationView?.playAnimation()
    }

    private fun hideLoading() {
        binding?.webLoading?.visibility = View.GONE
        binding?.animationView?.cancelAnimation()
    }


    /**
     * The page passes JSON with "image" and "text" fields. Unparsable or missing input leaves both
     * empty, which hides the right action. The handler is kept so that each later tap sends
     * "rightClick" through setProgressData, which keeps the same JS callback usable for repeated
     * taps.
     */
    override fun addRightAction(param: String?, handler: CompletionHandler<Any>?) {
        var image = ""
        var text = ""
        try {
            val json = JSONObject(param ?: "")
            image = json.optString("image")
            try {
                text = json.optString("text")
            }catch (e: Exception){
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        rightCompletionHandler = handler
        showRightIcon(image, text)
    }

    /**
     * Hides both views, which leaves nothing to tap. rightCompletionHandler itself is kept.
     */
    override fun removeRightAction() {
        showRightIcon("","")
    }

    /**
     * An image takes precedence over text; with neither, both views hide. The click listeners are
     * set again on every call and read rightCompletionHandler at tap time, so the latest
     * registered handler gets the click.
     */
    private fun showRightIcon(imageUrl: String?, text: String?) {
        if (binding == null) return
        val iconView = binding!!.rightIcon//加载图片
        val textView = binding!!.rightIconTxt//文本
        if(iconView == null || textView == null) return
        if (!imageUrl.isNullOrEmpty()) {
            iconView.visibility = View.VISIBLE
            textView.visibility = View.GONE
            iconView.load(imageUrl, 0)
        }else if(!text.isNullOrEmpty()){
            textView.visibility = View.VISIBLE
            textView.text = text
            iconView.visibility = View.GONE
        }else{
            iconView.visibility = View.GONE
            textView.visibility = View.GONE
        }
        iconView.setOnClickListener(DoubleCheckListener {
            rightCompletionHandler?.setProgressData("rightClick")
        })

        textView.setOnClickListener(DoubleCheckListener {
            rightCompletionHandler?.setProgressData("rightClick")
        })


    }


    //设置文本颜色
    override fun setNaviBarStyle(param: String?) {
        // Any style other than "dark", including unparsable JSON, selects the light header:
        // transparent header, white container, dark text and dark icons. The dark branch leaves
        // the container background unchanged.
        val style = try {
            val json = JSONObject(param ?: "")
            json.optString("style").equals("dark", ignoreCase = true)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (style) {
            binding?.headContainer?.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_19191D))
            binding?.tvTitle?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.white))
            binding?.rightIconTxt?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.white))
            binding?.ivBack?.setImageResource(com.allarel.dawn.aigc.base.R.drawable.icon_back_white)
            binding?.ivClose?.setImageResource(com.allarel.dawn.aigc.res.R.drawable.common_title_close_white)
        } else {
            binding?.headContainer?.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.transparent))
            binding?.container?.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.white))
            binding?.tvTitle?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_222222))
            binding?.rightIconTxt?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_222222))
            binding?.ivBack?.setImageResource(com.allarel.dawn.aigc.res.R.drawable.arrow_back)
            binding?.ivClose?.setImageResource(com.allarel.dawn.aigc.res.R.drawable.common_title_close_black)
        }
    }

    /**
     * 系统状态栏方式二
     */
    override fun setStatusBarStyle(param: String?) {
        // Reads style, nvaColor and statusColor as ARGB integers, each defaulting to black. In
        // both branches the container gets 44dp of top padding, unlike setStatusBarImmersion,
        // which sets it to zero. The dark branch applies the page's colors. The light branch
        // ignores them and uses white. The two-argument setStatusBarStyle calls resolve to the
        // imported window helper, not to this override.
        var dark = false
        var navBarColor = Color.BLACK
        var color = Color.BLACK
        try {
            val json = JSONObject(param ?: "")
            dark = json.optString("style").equals("dark", ignoreCase = true)
            navBarColor = json.optInt("nvaColor", Color.BLACK)
            color = json.optInt("statusColor", Color.BLACK)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            binding?.container?.setPadding(0, SizeUtils.dp2px(44f), 0, 0)
            if (dark) {
                binding?.container?.setBackgroundColor(color)
                setStatusBarStyle(activity?.window, true)
                //设置nva背景色
                setNavigationBarColor(navBarColor)
                setNvaStyle(activity?.window, true)
            } else {
                binding?.container?.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.white))
                setNavigationBarColor(Color.WHITE)
                setStatusBarStyle(activity?.window, false)
                setNvaStyle(activity?.window,false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 系统状态栏
     */
    override fun setStatusBarImmersion(param: String?) {
        // Hides the native header and removes the container padding so the page can draw under the
        // status bar. With fullScreen true, the bottom bar switches once to keyboard-only sizing.
        // isWebImmeriveAble is not reset here, so a later call with fullScreen false keeps that
        // sizing.
        var dark = false
        var full = false
        var navBarColor = 0xFF19191D.toInt()
        try {
            val json = JSONObject(param ?: "")
            dark = json.optString("style").equals("dark", ignoreCase = true)
            full = json.optBoolean("fullScreen")
            navBarColor = json.optInt("nvaColor", 0xFF19191D.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if(full && !isWebImmeriveAble){//沉浸模式，并且webView是全面屏的
                isWebImmeriveAble = true
                setBottomBarInserts()
            }

            binding?.container?.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.transparent))
            binding?.container?.setPadding(0, 0, 0, 0)

            //设置nva背景色
            setNavigationBarColor(navBarColor)
            binding?.headContainer?.visibility = View.GONE
            if (dark) {
                setStatusBarStyle(activity?.window, true)
                setNvaStyle(activity?.window,true)
            } else {
                setStatusBarStyle(activity?.window, false)
                setNvaStyle(activity?.window,false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The color is painted on the bottomBar view, which setBottomBarInserts sizes to the
     * system-bar or keyboard inset. The window's own navigation-bar color is not changed here.
     */
    private fun setNavigationBarColor(color: Int) {
        val height = binding?.bottomBar?.height
        Log.d(TAG, "setNavigationBarColor," + color + ",bottomBar=" + height)
        binding?.bottomBar?.setBackgroundColor(color)
    }


    /**
     * Non-null while a web custom view, such as full-screen video, is attached to the decor view.
     */
    var mCustomView: View? = null
    var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    var mOriginalSystemUiVisibility = 0

    /**
     * Shows one custom view at a time. A second show request is refused by calling its callback
     * straight away. The current systemUiVisibility is saved before fullScreenActivity changes it,
     * so that doCustomViewHide can restore it. Any failure, such as the decor-view cast, is caught
     * and printed.
     */
    fun doCustomViewShow(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        Logger.d("BaseActivity", "doCustomViewShow,callback=$callback,mCustomView=$mCustomView")
        try {
            val activity = this.activity ?: return
            if (mCustomView != null) {
                callback?.onCustomViewHidden()
                return
            }
            mCustomView = view
            mCustomViewCallback = callback
            mOriginalSystemUiVisibility = activity.window.decorView.systemUiVisibility
            val decorView = activity.window.decorView as FrameLayout
            decorView.addView(mCustomView, FrameLayout.LayoutParams(-1, -1))
            StatusBarUtil.fullScreenActivity(activity)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Undoes doCustomViewShow: removes the view, restores the saved UI flags and tells WebView
     * through the stored callback. It does nothing when no custom view is shown.
     */
    fun doCustomViewHide() {
        Logger.d("WebFragment", "doCustomViewHide")
        try {
            val activity = this.activity ?: return
            if (mCustomView == null) return
            val decorView = activity.window.decorView as FrameLayout
            decorView.removeView(mCustomView)
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            mCustomViewCallback?.onCustomViewHidden()
            mCustomView = null
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    companion object {
        /**
         * The key under which newInstance stores the direct URL; initData reads it as "url".
         */
        var URL_KEY = "url"
        const val TAG = "WebFragment"

        /**
         * requestType 0 takes the ReportViewModel path and 1 takes the SystemSettingViewModel
         * path. Both are ignored when url is non-empty. The default empty url therefore falls
         * through to a request. reportParam is stored only when non-null.
         */
        fun newInstance(url: String? = "", requestType: Int = 0, reportParam: ReportParam? = null): WebFragment {
            val fragment = WebFragment()
            val bundle = Bundle()
            bundle.putString(URL_KEY, url)
            bundle.putInt("requestType", requestType)
            if(reportParam != null){
                bundle.putParcelable("requestParam", reportParam)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The bundle must use the keys that initData reads ("url", "requestType", "requestParam")
         * for any page to load.
         */
        fun newInstance(bundle: Bundle?): WebFragment {
            val fragment = WebFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    var dWebView: DWebView? = null
    var binding: FragmentWebBinding? = null
    /**
     * Set only by setStatusBarImmersion with fullScreen; it makes the bottom bar follow the
     * keyboard alone.
     */
    var isWebImmeriveAble = false//web是否是全面屏
    /**
     * When true, setBottomBarInserts uses only the keyboard inset, whatever isWebImmeriveAble
     * says. This class only reads it.
     */
    var justFitIme = false
    private var viewModel: ReportViewModel? = null
    var systemSettingViewModel: SystemSettingViewModel? = null

    var webBridge: WebBridge? = null
    /**
     * Cleared on the first onResume. It gates both the reload path in onResume and the foreground
     * event in the process observer.
     */
    var isFirst: Boolean = true //是否是第一次加载
    /**
     * The token captured by the last setCookie, which checkTokenChange compares against the
     * current one.
     */
    var oldToken: String? = ""
    private var reportParam : ReportParam? = null
    private var requestType: Int = 0
    private var proceeObserver: LifecycleEventObserver? = null //生命周期观察者
    private var rightCompletionHandler: CompletionHandler<Any>? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebBinding.inflate(inflater, container, false)
        return binding?.root
    }

    var helper: FileChooserHelper? = null
    /**
     * The file-chooser launcher is registered in onCreate, because Activity Result launchers must
     * be registered before the fragment is started. The process observer added here is removed in
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper = FileChooserHelper(null, this)
        helper!!.registerLauncher()
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        systemSettingViewModel = ViewModelProvider(this).get(SystemSettingViewModel::class.java)
        initObserval()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are attached before initData starts a request, so its result is not
        // missed, which matters most for the shared flow. Both are tied to viewLifecycleOwner and
        // stop with the view.
        super.onViewCreated(view, savedInstanceState)
        viewModel!!.reportLiveData.observe(viewLifecycleOwner) { state ->
            handleUIState(state)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            systemSettingViewModel?.h5SharedFlow?.collect(this@WebFragment::handleSystemSettingUIState)
        }
        initView()
        fitEdgeToEdge()
        initData()
    }

    /**
     * On success the URL is loaded, and the overlay is later hidden by delayShowClose after the
     * page finishes. Any other state hides the overlay at once. On failure the error view shows a
     * network or a generic variant, and retry requests again with the saved reportParam.
     */
    private fun handleUIState(state: BaseUIState) {
        when (state) {
            is BaseUIState.getH5UrlSuccess -> {
                load(state.url)
            }
            else -> {
                hideLoading()
            }
        }
        when(state){
            is BaseUIState.getH5UrlFailed -> {
                //这里处理 UI 相关的失败逻辑，比如显示 errorView 等
                binding?.errorView?.visibility = View.VISIBLE
                if(state.result.isNetworkError()){
                    binding?.errorView?.setErrorButtonTheme(1)
                    binding?.errorView?.setErrorIcon(com.allarel.dawn.aigc.res.R.drawable.ic_white_net_error)
                    binding?.errorView?.setTitle(getString(com.allarel.dawn.aigc.base.R.string.GAISearch_ComprehensiveVC_networkError))
                    binding?.errorView?.setSubTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_netError_message))
                    binding?.errorView?.setButtonStr(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_tryAgain))
                    binding?.errorView?.setShowButton(true)
                }else{
                    binding?.errorView?.setErrorButtonTheme(1)
                    binding?.errorView?.setErrorIcon(com.allarel.dawn.aigc.res.R.drawable.ic_white_load_error)
                    binding?.errorView?.setTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail))
                    binding?.errorView?.setSubTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                    binding?.errorView?.setButtonStr(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_tryAgain))
                    binding?.errorView?.setShowButton(true)
                }
                binding?.errorView?.setOnErrorButtonClick{
                    binding?.errorView?.visibility = View.GONE
                    reportParam?.let { viewModel!!.getH5Url(it) }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Mirrors handleUIState for the system-settings flow, returning early on success. Retry
     * repeats the initData request: reportParam.type with true.
     */
    fun handleSystemSettingUIState(state: SystemSettingUIState?) {
        when (state) {
            is SystemSettingUIState.H5StateSuccess -> {
                load(state.url)
                return
            }
            else -> {
                hideLoading()
            }
        }
        when(state){
            is SystemSettingUIState.H5Failed -> {
                binding?.errorView?.visibility = View.VISIBLE
                if(state.result.isNetworkError()){
                    binding?.errorView?.setErrorButtonTheme(1)
                    binding?.errorView?.setErrorIcon(com.allarel.dawn.aigc.res.R.drawable.ic_white_net_error)
                    binding?.errorView?.setTitle(getString(com.allarel.dawn.aigc.base.R.string.GAISearch_ComprehensiveVC_networkError))
                    binding?.errorView?.setSubTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_netError_message))
                    binding?.errorView?.setButtonStr(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_tryAgain))
                    binding?.errorView?.setShowButton(true)
                }else{
                    binding?.errorView?.setErrorButtonTheme(1)
                    binding?.errorView?.setErrorIcon(com.allarel.dawn.aigc.res.R.drawable.ic_white_load_error)
                    binding?.errorView?.setTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail))
                    binding?.errorView?.setSubTitle(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                    binding?.errorView?.setButtonStr(getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_tryAgain))
                    binding?.errorView?.setShowButton(true)
                }
                binding?.errorView?.setOnErrorButtonClick{
                    binding?.errorView?.visibility = View.GONE
                    reportParam?.let { systemSettingViewModel?.getH5Url(it.type, true) }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Prefers the root window insets and falls back to the dispatched ones when the container is
     * not attached. Status bars, system bars and display cutout are combined for the left, top,
     * right and bottom sides, while the keyboard bottom is kept apart. The result goes into
     * insetsInfo, is sent to the page and resizes the bottom bar. The original insets are returned
     * unchanged, so this listener applies no padding itself.
     */
    open fun fitEdgeToEdge() {
        binding?.container?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, object : OnApplyWindowInsetsListener {
                override fun onApplyWindowInsets(
                    v: View,
                    insets: WindowInsetsCompat
                ): WindowInsetsCompat {
                    try {
                        //所有inset加起来
                        val rootWindowInsets2 = ViewCompat.getRootWindowInsets(it) ?: insets
                        val imeInsets = rootWindowInsets2.getInsets(WindowInsetsCompat.Type.ime())
                        val outInset = rootWindowInsets2.getInsets(
                            WindowInsetsCompat.Type.statusBars()
                                .or(WindowInsetsCompat.Type.systemBars())
                                .or(WindowInsetsCompat.Type.displayCutout())
                        )
                        insetsInfo = InsetsInfo(outInset.left, outInset.top, outInset.right, imeInsets.bottom, outInset.bottom)
                        Logger.d(TAG, "onApplyWindowInsets,insetsInfo = " + insetsInfo.toString())
                        setWebAppBarInserts()
                        setBottomBarInserts()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    //这里返回去，不对上下左右有影响
                    return insets
                }
            })
        }
    }

    /**
     * Sends the page its safe area as JSON with top, left, right and bottom through the registered
     * handler. The bottom becomes 0 while the keyboard is open (imeBottom over 10 px). For
     * example, sysBarBottom 48 with imeBottom 900 sends bottom 0, and with imeBottom 0 it sends
     * 48. Nothing is sent before insets arrive or before a handler is registered.
     */
    fun setWebAppBarInserts() {
        if (insetsInfo == null) return
        val imeOpen = insetsInfo!!.imeBottom > 10
        val inset = Insets.of(insetsInfo!!.left, insetsInfo!!.top, insetsInfo!!.right, if (imeOpen) 0 else insetsInfo!!.sysBarBottom)
        try {
            val json = JSONObject()
            json.put("top", inset.top)
            json.put("left", inset.left)
            json.put("right", inset.right)
            json.put("bottom", inset.bottom)
            Logger.d(TAG, "setWebAppBarInserts,obj = " + json)
            appSafeAreaInsetsHandler?.setProgressData(json.toString())
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }


    var appSafeAreaInsetsHandler: CompletionHandler<Any>? = null
    /**
     * The page registers once. It gets the current insets at once if they are known, and again on
     * each later insets change.
     */
    override fun registerAppSafeAreaInsetsAsync(handler: CompletionHandler<Any>?) {
        appSafeAreaInsetsHandler = handler
        setWebAppBarInserts()
    }

    var insetsInfo: InsetsInfo? = null
    /**
     * In the normal mode the bottom bar takes the larger of the system-bar and keyboard insets. In
     * immersive or justFitIme mode it takes the keyboard inset alone. For example, sysBarBottom 48
     * with imeBottom 0 gives a 48 px bar in the normal mode. In immersive mode it gives 0, which
     * hides the bar. A 900 px keyboard gives 900 in both modes.
     */
    open fun setBottomBarInserts() {
        if (insetsInfo == null) return
        val inset = if (justFitIme) {
            insetsInfo!!.imeBottom
        } else if (!isWebImmeriveAble) {
            max(insetsInfo!!.sysBarBottom, insetsInfo!!.imeBottom)
        } else {
            insetsInfo!!.imeBottom
        }
        Logger.d(TAG, "setBottomBarInserts,isWebImmeriveAble = $isWebImmeriveAble,mInsets=$insetsInfo")
        if (inset <= 0) {
            binding?.bottomBar?.visibility = View.GONE
        } else {
            binding?.bottomBar?.visibility = View.VISIBLE
            val layoutParams = binding?.bottomBar?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = inset
                binding?.bottomBar?.layoutParams = layoutParams
            }
        }
    }

    /**
     * Affects only the native header; the web content keeps its own layout.
     */
    override fun setNaviBarHidden(hide: Boolean) {
        binding?.headContainer?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * Opens the target through AppUtil first, then finishes the current activity.
     */
    override fun closeAndGo(param: String?) {
        AppUtil.jumpWebWithUrl(param)
        this.activity?.finish()
    }

    override fun onPageStart() {
        // Adds the current URL to pageParams, or an empty string before any load, before the base
        // class reports page start. Exceptions are logged, not rethrown.
        try {
            var url = h5Url
            if (TextUtils.isEmpty(h5Url)) {
                url = ""
            }
            pageParams.put("url", url)
            super.onPageStart()
        } catch (e: Exception) {
            Logger.e(TAG, "error = " + e.message)
        }
    }

    override fun onPageClose() {
        // Records the URL in the same way before the base class reports page close.
        try {
            var url = h5Url
            if (TextUtils.isEmpty(h5Url)) {
                url = ""
            }
            pageParams.put("url", url)
            super.onPageClose()
        } catch (e: Exception) {
            Logger.e(TAG, "error = " + e.message)
        }
    }

    /**
     * Loads a blank page and clears history before detaching and destroying the web view. Setting
     * dWebView to null makes pending delayShowClose and client callbacks return early. Removing
     * the process observer stops app-level pause and resume from reaching the page.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (dWebView != null) {
                dWebView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                dWebView?.clearHistory()
                val view = dWebView?.parent as ViewGroup
                view.removeView(dWebView)
                dWebView?.destroy()
                dWebView = null
            }
        } catch (e: Exception) {
        }
        if (proceeObserver != null) {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(proceeObserver!!)
            proceeObserver = null
        }
    }

    /**
     * The value handed to the JS close-window listener; subclasses override it to handle the page
     * closing itself.
     */
    open fun onCloseCall(): Boolean {
        return true
    }

    /**
     * Only a change between two non-empty tokens counts. Logging in from an empty oldToken, or
     * logging out, does not trigger the reload in onResume.
     */
    private fun checkTokenChange(): Boolean {
        val newToken = AccountManager.getLoginToken()
        if (!newToken.isNullOrEmpty() && !oldToken.isNullOrEmpty() && oldToken != newToken) {
            return true
        }
        return false
    }

    /**
     * Adds the dawn-auth cookie for url without clearing other cookies and without updating
     * oldToken.
     */
    private fun refreshToken(url: String?) {
        try {
            val token = AccountManager.getLoginToken()
            Log.d(TAG, "refreshToken,url=$url")
            val cookieManager = CookieManager.getInstance()
            if (!token.isNullOrEmpty())
                cookieManager.setCookie(url, "dawn-auth=$token")
            cookieManager.flush()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Removes every cookie in the app-wide CookieManager, not only those for this URL. It then
     * sets dawn-auth to the current token for url, records the token in oldToken for
     * checkTokenChange, and flushes the cookie store.
     */
    private fun setCookie(url: String?) {
        try {
            val token = AccountManager.getLoginToken()
            oldToken = token
            Log.d(TAG, "refreshToken,setCookie url=$url")
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            if (!token.isNullOrEmpty()) cookieManager.setCookie(url, "dawn-auth=$token")
            cookieManager.flush()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
