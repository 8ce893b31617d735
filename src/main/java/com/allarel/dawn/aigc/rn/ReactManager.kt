/*
 * Sets up React Native for the app and opens its screens. tryInitRn loads the saved RnSavedInfo
 * from MMKV, loads native libraries, starts a background download and extraction of an updated
 * bundle, and builds a ReactNativeHost and ReactHost pair. That host reads the saved info to pick
 * the bundle path, decide on developer support and set the Metro server. saveRnSavedInfo persists
 * new settings and rebuilds the host once initialised. The start and pop helpers launch
 * ReactWareActivity with rn_page, rn_param, rn_pop_to_page and rn_pop_type extras.
 */
package com.allarel.dawn.aigc.rn

import android.preference.PreferenceManager
import com.norbetec.DownLoadResponse
import com.norbetec.EnhancedDownloadExtractManager
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.facebook.soloader.SystemLoadWrapperSoSource
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.interceptor.CommonParamIntercepter
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utilcode.util.ThreadUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.rn.spec.RnModulePackage
import com.google.gson.Gson
import java.io.File

object ReactManager {

    /**
     * MMKV key holding RnSavedInfo as Gson JSON; tryInitRn reads it, saveRnSavedInfo writes or
     * removes it.
     */
    const val RN_SAVED_INFO_KEY = "rnSavedInfo"
    var reactNativeHost: ReactNativeHost? = null
    var reactHost: ReactHost? = null

    private var isInit = false

    /**
     * Called on every getPackages call; RnModulePackage is appended to its result, so the block
     * need not include it. The default supplies no packages.
     */
    private var packagesBlock: () -> ArrayList<ReactPackage> = {
        ArrayList()
    }

    fun getPackagesBlock(): () -> ArrayList<ReactPackage> {
        return packagesBlock
    }


    fun setPackagesBlock(block: () -> ArrayList<ReactPackage>) {
        packagesBlock = block
    }

    /**
     * Set by startDownloadProcess and reset to null on cancel, on failure and on the Completed
     * step. getJSBundleFile reuses it when present and otherwise makes a throwaway instance.
     */
    internal var manager: EnhancedDownloadExtractManager? = null
    const val TAG = "ReactManager"
    /**
     * Computed once from the version name with "-alpha" removed, e.g. "2.3.0-alpha" becomes
     * "2.3.0". The same value keys both the download request and the getRnUpdatePath lookup.
     */
    val appVersion: String by lazy {
        var ver = AppUtils.getAppVersionName()
        if (ver.contains("-alpha")) {
            ver = ver.replace("-alpha", "")
        }
        ver
    }

    var rnSavedInfo: RnSavedInfo? = null


    private fun startDownloadProcess() {
        val baseUrl = HttpEnv.baseUrl
        val fullUrl = "$baseUrl/dawn/sys/getLatestAppSetting"
        Logger.d(TAG, fullUrl)

        // Starts from the common request parameters and adds token only when a login token exists;
        // the log below prints "***" instead of the token.
        val headers = CommonParamIntercepter.paramMap().apply {
            val userToken = AccountManager.getLoginToken()
            if (!userToken.isNullOrEmpty()) {
                this["token"] = userToken
            }
        }
        Logger.d(TAG, "TOKEN_KEY" + (if (headers["token"] == null) "null" else "***"))
        Logger.d(TAG, "dawn_v_KEY" + headers["dawn-v"])

// 创建下载目录
        val downloadDir = File(AppUtil.getContext().getExternalFilesDir(null), "RnDownloads")
// 创建解压到的目录
// 使用时间戳
        val extractDir = File(
            AppUtil.getContext().getExternalFilesDir(null),
            "RnExtracted/${System.currentTimeMillis()}"
        )

        // A manager left over from an unfinished run is reused rather than replaced.
        if (manager == null) {
            manager = EnhancedDownloadExtractManager(context = AppUtil.getContext())
        }
        // Local non-null copy; the callbacks below write the field through this@ReactManager, not
        // this local.
        val manager = manager ?: return

        manager.startCompleteProcessWithBean(
            appVersion, fullUrl,
            null,
            headers, // 可选的headers参数
            downloadDir, extractDir, object :
                EnhancedDownloadExtractManager.BeanManagerListener {

                override fun onCancel() {
                    Logger.d(TAG, "操作已取消")
                    // Clearing the field lets the next startDownloadProcess build a fresh manager.
                    this@ReactManager.manager = null
                }

                override fun onFailure(error: String) {
                    Logger.d(TAG, error)
                    this@ReactManager.manager = null
                }

                override fun onStepChanged(step: EnhancedDownloadExtractManager.DownloadStep) {
                    updateUI(step)
                }

                // The manager is not cleared here; that happens when updateUI handles the
                // Completed step.
                override fun onSuccess(outputDir: File, downloadInfo: DownLoadResponse) {
                    Logger.d(TAG, "下载完成！")
                }
            })


    }

    internal fun updateUI(step: EnhancedDownloadExtractManager.DownloadStep) {

        // Every step is handled on the UI thread, so the Completed reset of manager happens after
        // this callback returns.
        ThreadUtils.runOnUiThread {
            when (step) {
                is EnhancedDownloadExtractManager.DownloadStep.RequestingUrl -> {
                    Logger.d(TAG, "正在获取下载地址...")

                }

                is EnhancedDownloadExtractManager.DownloadStep.Downloading -> {
                    // Percentage from current*100/total, e.g. current 512 of total 2048 logs 25%.
                    Logger.d(TAG, "下载中: ${(step.current * 100 / step.total).toInt()}%")

                }

                is EnhancedDownloadExtractManager.DownloadStep.Extracting -> {
                    Logger.d(
                        TAG,
                        "解压中: ${step.currentFile} (${step.currentIndex}/${step.totalFiles})"
                    )

                }

                is EnhancedDownloadExtractManager.DownloadStep.Completed -> {
                    Logger.d(TAG, "解压完成")
                    this.manager = null
                }


            }
        }

    }


    /**
     * Destroys any previous host first, ignoring and printing errors, then builds a new one.
     * Called by tryInitRn and by saveRnSavedInfo when the Metro server changes.
     */
    fun initReactHost() {

        kotlin.runCatching {
            this.reactHost?.destroy("reinit", null)
        }.onFailure {
            it.printStackTrace()
        }

        kotlin.runCatching {
            reactNativeHost = object :
                DefaultReactNativeHost(AppUtil.application) {
                override fun getJSMainModuleName(): String = "index"

                override fun getJSBundleFile(): String? {

                    try {

                        // In non-release builds with forbidUpdate set, returning null makes the
                        // host use its default bundle source instead of a downloaded one.
                        if (!AppUtil.isReleaseApp() && rnSavedInfo?.forbidUpdate == true) {
                            Logger.d(TAG, "getJSBundleFile null")
                            return null
                        }

                        // Asks the download manager for the extracted bundle path for appVersion;
                        // any exception is logged and treated as no path.
                        val path = (manager ?: EnhancedDownloadExtractManager(AppUtil.getContext())).getRnUpdatePath(appVersion)
                        Logger.d(TAG, "path== $path")
                        return path
                    } catch (e: Exception) {
                        Logger.d(TAG, "path== null")
                        return null
                    }

                }


                override fun getPackages(): List<ReactPackage> {
                    val packages = packagesBlock.invoke().toMutableList()
                    packages.add(RnModulePackage())
                    return packages
                }


                // Developer support is on only in non-release builds, and there only while
                // forbidDebug is not true; a missing rnSavedInfo counts as not forbidden.
                override fun getUseDeveloperSupport(): Boolean {
                    if (!AppUtil.isReleaseApp()) {
                        if (rnSavedInfo?.forbidDebug != true) {
                            return true
                        }

                    }
                    return false
                }


                override val isNewArchEnabled: Boolean = true
                override val isHermesEnabled: Boolean = true
            }

            // reactNativeHost was assigned just above, so the non-null assertion holds unless
            // construction threw.
            this.reactHost =
                DefaultReactHost.getDefaultReactHost(AppUtil.getContext(), reactNativeHost!!)

            // This local holds the packager connection settings and shadows the download manager
            // field for the rest of the block.
            val manager = this.reactHost?.devSupportManager?.devSettings?.packagerConnectionSettings
            val prefs = PreferenceManager.getDefaultSharedPreferences(AppUtil.getContext())
            val savedHost = prefs.getString("debug_http_host", null)
            val debergServer=manager?.debugServerHost
            val forbidDebug = rnSavedInfo?.forbidDebug
            val forbidDebugUpdate = rnSavedInfo?.forbidUpdate
            Logger.d(
                TAG,
                "manager=$debergServer,savedHost=$savedHost,forbidDebug=$forbidDebug,forbidDebugUpdate=$forbidDebugUpdate"
            )
            // Overrides the Metro host with the saved server, or an empty string when none is
            // saved.
            manager?.debugServerHost = rnSavedInfo?.metroServer?:""


        }.onFailure {
            it.printStackTrace()
        }

    }



    /**
     * SINGLE_TOP with CLEAR_TOP brings an existing ReactWareActivity forward and drops activities
     * above it; rn_pop_type 0 marks a plain pop.
     */
    fun popTo(context: android.content.Context, page: String) {
        val intent = android.content.Intent(context, ReactWareActivity::class.java)
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("rn_pop_to_page", page)
        intent.putExtra("rn_pop_type", 0)
        context.startActivity(intent)
    }

    /**
     * Passing null removes the stored entry. The Metro server is compared before rnSavedInfo is
     * replaced, with null treated as "", so going from no info to info with an empty server does
     * not rebuild the host. Rebuilding only happens after a successful tryInitRn.
     */
    fun saveRnSavedInfo(info: RnSavedInfo? = null) {
        if (info == null) {
            MMkvUtils.mmKv.remove(RN_SAVED_INFO_KEY)
        } else {
            MMkvUtils.mmKv.putString(RN_SAVED_INFO_KEY, Gson().toJson(info))
        }
        val incomingServer = info?.metroServer ?: ""
        val currentServer = rnSavedInfo?.metroServer ?: ""
        val same = incomingServer == currentServer
        rnSavedInfo = info
        if (!same && isInit) {
            Logger.d(TAG, "saveRnSavedInfo,reinit")
            initReactHost()
        }

    }


    /**
     * An explicit bundle takes priority, and uri is converted only when bundle is null.
     */
    fun startRn(
        context: android.content.Context,
        page: String,
        uri: android.net.Uri? = null,
        bundle: android.os.Bundle? = null
    ) {
        Logger.d("BaseActivity", "startRn: bundle=$bundle")
        if (bundle == null) {
            startRnWithParam(context, page, uriToBundle(uri))
        } else {
            startRnWithParam(context, page, bundle)
        }

    }

    fun startRnWithParam(
        context: android.content.Context,
        page: String,
        param: android.os.Bundle? = null
    ) {
        val intent = android.content.Intent(context, ReactWareActivity::class.java)
        intent.putExtra("rn_page", page)
        if (param != null) {
            intent.putExtra("rn_param", param)
        }
        context.startActivity(intent)
    }

    /**
     * Like popTo but also opens page with the uri's parameters; rn_pop_type 1 marks pop-then-open.
     */
    fun startWithPopTo(
        context: android.content.Context,
        popToPage: String,
        page: String,
        uri: android.net.Uri? = null
    ) {
        val param = uriToBundle(uri)
        val intent = android.content.Intent(context, ReactWareActivity::class.java)
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("rn_pop_to_page", popToPage)
        intent.putExtra("rn_page", page)
        intent.putExtra("rn_param", param)
        intent.putExtra("rn_pop_type", 1)
        context.startActivity(intent)
    }


    /**
     * Runs once: the saved info is loaded before the host is built so getJSBundleFile and the dev
     * settings see it, and SoLoader is initialised before the new-architecture entry point loads.
     */
    fun tryInitRn() {
        if (isInit) {
            return
        }
        try {

            val savedInfo =
                MMkvUtils.mmKv.getString(RN_SAVED_INFO_KEY, null)
            if (!savedInfo.isNullOrEmpty()) {
                rnSavedInfo =
                    Gson().fromJson<RnSavedInfo>(savedInfo, RnSavedInfo::class.java)
            }

            SoLoader.init(AppUtil.getContext(), OpenSourceMergedSoMapping)
            SoLoader.prependSoSource(SystemLoadWrapperSoSource())
            DefaultNewArchitectureEntryPoint.load()
            // The download runs asynchronously and reports back through the listener callbacks.
            startDownloadProcess()
            initReactHost()
            // isInit stays false if the host was not built or an exception was caught below. A
            // later call then repeats the whole sequence, including another download.
            isInit = reactHost != null
            Logger.d(TAG, "success,host=$reactHost")


        } catch (e: Exception) {
            Logger.E(TAG, true, "tryInitRnSo: ${e.message}", e)
        }
    }


}
