/*
 * Base activity for the app's screens. It wraps the context with MultiLanguages, applies
 * edge-to-edge styling and registers with ActivityManager. In non-release builds it tracks jank,
 * and it hands every result from one shared launcher to the registered listeners. It carries the
 * utm_source value from the intent or saved state into pageParams, where the statistics calls made
 * on resume and pause can read it. It also owns at most one loading dialog at a time, replacing it
 * on each show and dismissing it on destroy.
 */
package com.allarel.dawn.aigc.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.metrics.performance.JankStats
import androidx.metrics.performance.PerformanceMetricsState
import com.allarel.dawn.aigc.base.common.WindowCallbackAdapter
import com.allarel.dawn.aigc.base.dialog.WhiteLoadingDialog
import com.allarel.dawn.aigc.base.result.ActivityResultListener
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.utils.ActivityManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.adapterEdgeToEdge
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.SentryUtils
import com.hjq.language.MultiLanguages

abstract class BaseActivity : AppCompatActivity() , IPageLife {

    private var whiteLoadingDialog: WhiteLoadingDialog? = null

    var isOutController: Boolean = false

    var isRestored = false

    /**
     * Read from saved state when the activity is recreated, otherwise from the launching intent;
     * onNewIntent overwrites it, and it is saved back only when non-empty.
     */
    var utmSource: String? = null

    /**
     * Every registered listener receives every result that comes back through launcher, whichever
     * caller started the activity.
     */
    val resultListListeners: MutableList<ActivityResultListener> = mutableListOf()

    /**
     * Only entries are added here, never removed, so after a new intent without utm_source the map
     * still holds the earlier value even though utmSource is now null.
     */
    val pageParams = mutableMapOf<String, String>()

    companion object {

        const val RESULT_CODE_KEY:String = "result_code_key"

        const val TAG: String = "BaseActivity"

        private fun logFragments(activity: BaseActivity) {
            val fragments2 = activity.supportFragmentManager.fragments
            Logger.d(TAG, "this=$activity,fragments = $fragments2")
        }

    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    /**
     * Edge-to-edge styling and the orientation fix run before super.onCreate, so a subclass
     * override of isDarkMode must not depend on state that onCreate sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setEdgeToEdge()
        ScreenUtil.fixBugOrientation(this)
        super.onCreate(savedInstanceState)
        Logger.i(TAG, "onCreate,this=$this savedInstanceState=$savedInstanceState")
        WindowCallbackAdapter.wrapWindow(window)
        ActivityManager.get().addActivity(this)
        initJankStats()

        // AndroidX requires registerForActivityResult to be called before the activity is STARTED,
        // so the launcher is created here; before onCreate it is still null.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleActivityOnResult)

        // Saved state takes priority over the intent, so a recreated activity keeps the value it
        // saved even if the intent carries a different one.
        utmSource = if (savedInstanceState != null) {
            savedInstanceState.getString("utm_source")
        } else {
            intent.getStringExtra("utm_source")
        }

        if (!utmSource.isNullOrEmpty()) {
            pageParams.put("utm_source", utmSource ?: "")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Assigned even when the extra is absent, which leaves utmSource null but keeps any older
        // entry in pageParams.
        utmSource = intent.getStringExtra("utm_source")
        if (!utmSource.isNullOrEmpty()) {
            pageParams.put("utm_source", utmSource ?: "")
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26, when ScreenUtil reports the window as translucent or floating, the
        // orientation request is dropped without calling super.
        if (Build.VERSION.SDK_INT == 26 && ScreenUtil.isTranslucentOrFloating(this))
            return
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 是否是深色模式
     */
    open fun isDarkMode(): Boolean = true

    open fun setEdgeToEdge() {
        // Subclasses change the styling by overriding isDarkMode; the default is true.
        adapterEdgeToEdge(isDarkMode())
    }

    private fun setNavitationBar() {
        try {
            window.navigationBarColor = Color.BLACK
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Any throwable from restoring state is printed and swallowed, so the activity continues
        // with whatever state was restored before the failure.
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i(TAG, "onDestroy,this=$this")
        ActivityManager.get().removeActivity(this)
        // Dismisses a loading dialog still open when the activity is destroyed.
        closeLoading()
    }

    override fun onResume() {
        super.onResume()
        Logger.i(TAG, "onResume,this=$this")
        // Paired with onPageClose in onPause, so each visible period of the page is reported as
        // one start and one close.
        onPageStart()
    }

    override fun onPause() {
        super.onPause()
        Logger.i(TAG, "onPause,this=$this")
        onPageClose()
    }

    fun clearFragments() {
        try {
            val fragments = supportFragmentManager.fragments
            Logger.d(TAG, "this=$this,clearFragments = $fragments")
            // Removes every attached fragment in one transaction; commitNowAllowingStateLoss runs
            // it synchronously, even after state has been saved.
            val ft = supportFragmentManager.beginTransaction()
            for (fragment in fragments) {
                ft.remove(fragment)
            }
            ft.commitNowAllowingStateLoss()
        } catch (e: Exception) {
        }
    }


    /**
     * Both save overloads write the same key, so onCreate can read it back whichever path the
     * system used.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        if (!utmSource.isNullOrEmpty()) {
            outState.putString("utm_source", utmSource ?:"")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!utmSource.isNullOrEmpty()) {
            outState.putString("utm_source", utmSource ?:"")
        }
    }

    /**
     * Only this View overload is affected; the layout-id overload keeps hardware rendering.
     */
    override fun setContentView(v: View?) {
        super.setContentView(v)
        try {
            val model = Build.MODEL
            val needOffscreenRendering = model != null && ((model.contains("T30_EEA")
                    || model.contains("NW-A100")
                    || model == "1801-A01"))

            // For the listed device models, the whole decor view is switched to a software layer.
            if (needOffscreenRendering) {
                window?.decorView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                Logger.d(TAG, "setContentView()")
            }
        } catch (throwable: Exception) {

        }
    }

    var launcher : ActivityResultLauncher<Intent>? = null

    private fun handleActivityOnResult(result: ActivityResult){
        // Iterates over a copy, so a listener can unregister itself during the callback without a
        // ConcurrentModificationException.
        for (listener in ArrayList(resultListListeners)) {
            listener.onActivityResult(result)
        }
    }

    fun getActivityResultLauncher(): ActivityResultLauncher<Intent>? {
        return launcher
    }

    fun registerActivityResultListener(listener: ActivityResultListener) {
        resultListListeners.add(listener)
    }

    fun unregisterActivityResultListener(listener: ActivityResultListener) {
        resultListListeners.remove(listener)
    }

    /**
     * 显示白底加载框，无提示语
     */
    fun showWhiteNoneTipLoading() {
        showLoading(false, R.layout.dialog_white_loading)
    }

    /**
     * 显示白底加载框，有提示语
     */
    fun showWhiteTipLoading() {
        showLoading(true, R.layout.dialog_white_loading)
    }

    /**
     * 显示白底加载框，有提示语
     */
    fun showWhiteTipAndTextLoading(text: String) {
        showLoading(true, R.layout.dialog_white_loading, text)
    }

    /**
     * 显示黑底加载框，无提示语
     */
    fun showBlackNoneTipLoading() {
        showLoading(false, R.layout.dialog_black_loading)
    }

    /**
     * 显示黑底加载框，有提示语
     */
    fun showBlackTipLoading() {
        showLoading(true, R.layout.dialog_black_loading)

    }

    /**
     * 显示黑底加载框（dialog_black_bac_loading 布局），有提示语
     */
    fun showBlackTipAndTextAndBacLoading(text: String) {
        showLoading(true, R.layout.dialog_black_bac_loading, text)
    }

    /**
     * 显示黑底加载框，有提示语
     */
    fun showBlackTipAndTextLoading(text: String) {
        showLoading(true, R.layout.dialog_black_loading, text)
    }

    /**
     * 显示加载弹框
     */
    fun showLoading(
        isShowTip: Boolean? = false,
        layoutId: Int,
        tip: String? = getString(R.string.please_wait_later)
    ) {
        // A dialog that is still showing is closed before the new one replaces it. The default tip
        // is read from resources at call time, so isShowTip true with no text shows
        // please_wait_later.
        if (whiteLoadingDialog?.dialog?.isShowing == true) {
            closeLoading()
        }
        whiteLoadingDialog = WhiteLoadingDialog(this, layoutId, isShowTip, tip)
        whiteLoadingDialog?.showDialog()
    }

    /**
     * 关闭加载弹框
     */
    fun closeLoading() {
        // No-op when no dialog has been created; the reference is kept after dismissal and
        // replaced on the next show.
        whiteLoadingDialog?.dismiss()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        try {
            // Unlike the single-argument overload, a failure here is reported to statistics and
            // Sentry rather than printed.
            super.onRestoreInstanceState(savedInstanceState, persistentState)
        } catch (e: Exception) {
            StatisticsUtil.logException(e)
            SentryUtils.sendSentryExcepiton(e)
        }
    }

    override fun getCustomPageParam(): MutableMap<String, String>? {
        // Returns the live map, so changes made by subclasses or by onNewIntent appear in later
        // statistics calls.
        return pageParams
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_COMMON
    }

    override fun onPageStart() {
        StatisticsUtil.onPageStart(this)
    }

    override fun onPageClose() {
        StatisticsUtil.onPageClose(this)
    }

    var jankStats: JankStats? = null

    private var olderContainer: ViewGroup? = null

    fun getOldContainer(): ViewGroup? {
        return olderContainer
    }

    fun setOldContainer(olderContainer: ViewGroup?) {
        this.olderContainer = olderContainer
    }

    fun initJankStats() {
        // Only in non-release builds; in release builds jankStats stays null. Frames marked as
        // jank are logged, and the hierarchy state is labelled with the concrete subclass name,
        // for example "Activity" -> "MainActivity".
        if (!AppUtil.isReleaseApp()) {
            val oldJankListener =
                JankStats.OnFrameListener { frameData ->
                    if (frameData.isJank) {
                        Log.d("JankStatsSample", frameData.toString())
                    }
                }

            val metricsStateHolder =
                PerformanceMetricsState.getHolderForHierarchy(window.decorView)
            jankStats = JankStats.createAndTrack(window, oldJankListener)
            metricsStateHolder.state?.putState("Activity", this::class.java.simpleName)
        }
    }

}
