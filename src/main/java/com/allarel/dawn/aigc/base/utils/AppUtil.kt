/*
 * A process-wide singleton of Android helpers: context lookup, router navigation to a shared web
 * screen, image URL rewriting for OSS processing, clipboard access, task and process queries, a
 * background executor, and a main-thread crash filter. Context comes from init or setAppContext,
 * or else from reflection, and the lazy version values, the clipboard helpers and killAppProcess
 * all depend on it. getResizeImageUrl and clearOssParam split a query string by the same '&' and
 * '=' scan and rebuild it key by key. safeAppRun re-enters the main Looper so that
 * isExceptionFilter can decide whether a thrown exception is reported and ignored or rethrown.
 */
package com.allarel.dawn.aigc.base.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRequest
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.ActivityUtils
import com.allarel.dawn.aigc.base.utilcode.util.ClipboardUtils
import com.allarel.dawn.aigc.serviceapi.share.IShareService
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.share.SharaOpenParam
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.ServiceLoader
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.LazyThreadSafetyMode
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("ALL")
@SuppressLint("StaticFieldLeak")
object AppUtil {
    /**
     * Tries each source in turn: the context from init, the one from setAppContext, the
     * Application's context, then an Application found by reflection, where any Throwable counts
     * as null. If every source is null, the trailing non-null assertion throws
     * NullPointerException.
     */
    val context: Context
        get() = mContext ?: applicationContext ?: applicationInstance?.applicationContext
        ?: try {
            ActivityUtils.getApplicationByReflect().apply {
                Log.d("AAA", "reflect getapplication=$this")
            }?.applicationContext
        } catch (e: Throwable) {
            null
        } ?: mContext!!

    private var mContext: Context? = null

    @JvmName("currentContext")
    fun getContext(): Context = context

    @JvmName("releaseApp")
    fun isReleaseApp(): Boolean = isReleaseApp

    /**
     * Must run before the application getter is read, because that getter asserts non-null and
     * throws otherwise; it also makes the context getter succeed on its first branch.
     */
    fun init(context: Context, application: Application) {
        mContext = context
        applicationInstance = application
    }

    /**
     * Uses the same route as jumpWeb, but passes the raw string with requestType 1, while jumpWeb
     * wraps its arguments in a ReportParam with requestType 0.
     */
    fun jumpSystemUrlWeb(type: String) {
        GAIRouter.build("/gai/login/web/common_web")
            .putExtra("requestParam", type)
            .putExtra(
                "requestType", 1
            )
            .start()
    }

    fun jumpWeb(
        type: String, targetType: String? = "", targetId: String? = "-1"
    ) {
        val reportParam = ReportParam(type, targetType, targetId)
        GAIRouter.build("/gai/login/web/common_web")
            .putExtra("requestParam", reportParam)
            .putExtra(
                "requestType", 0
            )
            .start()
    }

    /**
     * Builds exactly the same request as jumpWeb, including its default targetType of "" and
     * targetId of "-1".
     */
    fun feedback(
        type: String, targetType: String? = "", targetId: String? = "-1"
    ) {
        val reportParam = ReportParam(type, targetType, targetId)
        GAIRouter.build("/gai/login/web/common_web")
            .putExtra("requestParam", reportParam)
            .putExtra(
                "requestType", 0
            )
            .start()
    }

    /**
     * 判断activity是否在前台
     */
    fun isActivityForeground(context: Context?, className: String): Boolean {
        // A null context or an empty class name short-circuits to false before any system service
        // is queried.
        if (context == null || TextUtils.isEmpty(className)) return false
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the single most recent task is fetched, so the check compares the full class name
        // of that task's top activity and nothing else.
        val list = am.getRunningTasks(1)
        if (list != null && list.size > 0) {
            val cpn = list[0].topActivity
            if (className == cpn!!.className) {
                return true
            }
        }
        return false
    }

    /**
     * 判断任务栈中是否存在当前应用
     */
    fun getCurrentTask(context: Context): Boolean {
        var flag = false
        val mActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every task the system will report, and the scan stops at the
        // first task whose base or top activity belongs to this package.
        for (mAppProcessInfos in mActivityManager.getRunningTasks(Int.MAX_VALUE)) {
            if (mAppProcessInfos.baseActivity!!.packageName == context.packageName
                || mAppProcessInfos.topActivity!!.packageName == context.packageName
            ) {
                flag = true
                break
            }
        }
        return flag
    }

    private var applicationInstance: Application? = null

    val application: Application
        get() = applicationInstance!!

    /**
     * Concatenates the asset's lines with no separators. On IOException it returns whatever was
     * read so far, which is possibly an empty string and never null. A null fileName throws from
     * the assertion and is not caught here.
     */
    fun getJson(
        fileName: String?,
        context: Context
    ): String? {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!)
                )
            ).use { bf ->
                var line: String?
                while ((bf.readLine().also { line = it }) != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Computed once on first access with no locking (mode NONE), so concurrent first reads may
     * each run the block. A package lookup failure yields 0.
     */
    val versionCode: Int by lazy(LazyThreadSafetyMode.NONE) {
        try {
            val pManger = context
            val packages = pManger.packageManager.getPackageInfo(context.packageName, 0)
            packages.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * A version name with no ASCII letter counts as a release, for example "1.2.3" gives true and
     * "1.2.3-beta" gives false. Any exception during the lookup also yields true.
     */
    val isReleaseApp: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        try {
            val pManger = context
            val packages = pManger.packageManager.getPackageInfo(context.packageName, 0)
            val versionName = packages.versionName
            val pattern = Pattern.compile(".*[A-Za-z]+.*")
            val matcher = pattern.matcher(versionName)
            !matcher.matches()
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Rewrites an existing x-oss-process value. It URL-decodes it, copies the slash-separated
     * segments after "image/", and drops every "format" segment. It drops a "resize" segment only
     * when width > 0 and a "quality" segment only when quality > 0, then appends the new format
     * string and re-encodes the whole value. A value without "image/" is returned untouched.
     */
    private fun dealImgTag(param: String, width: Int = -1, quality: Int = -1): String {
        val value = Uri.decode(param)

        val index = value.indexOf("image/")
        if (index < 0) {
            return param
        }

        val result = StringBuilder()
        result.append("image/")

        // Worked case with width 140 and quality 90: "image/resize,w_50" has the single segment
        // "resize,w_50", which is dropped, so the output is the encoded form of
        // "image/resize,w_140/quality,q_90/format,webp".
        var startIndex = index + "image/".length
        while (startIndex < value.length) {
            var i = value.indexOf('/', startIndex)
            if (i == -1) {
                i = value.length
            }
            val subValue = value.substring(startIndex, i)
            if ((width <= 0 || !subValue.startsWith("resize"))
                && (quality <= 0 || !subValue.startsWith("quality"))
                && !subValue.startsWith("format")
            ) {
                result.append(subValue).append("/")
            }
            startIndex = i + 1
            if (startIndex >= param.length) {
                break
            }
        }

        result.append(getFormatStr(width, quality))

        return Uri.encode(result.toString())
    }

    /**
     * webp is requested whenever either argument is positive. When neither is positive the result
     * is "", so callers end up with a bare "image/".
     */
    private fun getFormatStr(width: Int = -1, quality: Int = -1): String {
        return if (width > 0 && quality > 0) {
            "resize,w_${width}/quality,q_${quality}/format,webp"
        } else if (width > 0) {
            "resize,w_${width}/format,webp"
        } else if (quality > 0) {
            "quality,q_${quality}/format,webp"
        } else {
            ""
        }
    }

    /**
     * Only the exact pair (-1, -1) skips processing; other non-positive values still produce a
     * processing parameter. Any exception during parsing returns the input unchanged.
     */
    fun getResizeImageUrl(
        url: String?,
        width: Int = 140,
        quality: Int = 90
    ): String? {
        if (width == -1 && quality == -1) {
            return url
        }

        try {
            if (url.isNullOrEmpty()) {
                return url
            }

            val index = url.indexOf("?")
            if (index < 0) {
                return "$url?x-oss-process=image/${getFormatStr(width, quality)}"
            }

            val baseUrl = url.substring(0, index)
            val value = url.substring(index + 1)

            val params = StringBuilder()
            var processValue = ""
            var startIndex = 0
            do {
                var i = value.indexOf('&', startIndex)
                if (i == -1) {
                    i = value.length
                }

                // When the next '=' lies past the next '&', or there is none, the key runs to the
                // '&'. A bare flag such as "flag" is therefore rebuilt without an '=' sign.
                var j = value.indexOf('=', startIndex)
                if (j > i || j == -1) {
                    j = i
                }

                val key = value.substring(startIndex, j)
                val newValue = if (j < i) value.substring(j + 1, i) else ""

                if (key == "x-oss-process") {
                    processValue = dealImgTag(newValue, width, quality)
                } else {
                    // Every kept pair is followed by '&', and the x-oss-process parameter is
                    // always appended last, so the rebuilt query never ends in '&'. For example
                    // "a=1&x-oss-process=..." becomes "a=1&x-oss-process=<rewritten>".
                    params.append(key).append(if (j < i) "=" else "").append(newValue).append('&')
                }

                startIndex = i + 1
                if (startIndex >= value.length) {
                    break
                }
            } while (startIndex < value.length)

            if (processValue.isNullOrEmpty()) {
                params.append("x-oss-process=image/${getFormatStr(width, quality)}")
            } else {
                params.append("x-oss-process=" + processValue)
            }

            val destUrl = "$baseUrl?$params"
            Logger.d(
                "AppUtil", "getResizeImageUrl,origin=$url,width=$width,quality=$quality"
            )
            Logger.d("AppUtil", "getResizeImageUrl,dest=$destUrl")
            Logger.d("AppUtil", "getResizeImageUrl,dest decode=${Uri.decode(destUrl)}")

            return destUrl
        } catch (e: Exception) {
            e.printStackTrace()
            return url
        }
    }

    /**
     * Prefers url1 and falls back to url2 only when url1 is null or empty. Whichever URL is chosen
     * is returned as is if it already contains '?', so existing query strings are never rewritten
     * here.
     */
    fun getResizeImageUrl2(
        url1: String?, url2: String?,
        width: Int = 140,
        quality: Int = 90
    ): String? {
        return if (url1.isNullOrEmpty()) {
            if (url2.isNullOrEmpty()) {
                url2
            } else if (url2.contains("?")) {
                url2
            } else {
                getResizeImageUrl(url2, width, quality)
            }
        } else {
            if (url1.contains("?")) {
                url1
            } else {
                getResizeImageUrl(url1, width, quality)
            }
        }
    }

    /**
     * Null or empty input maps to null rather than "". Otherwise the URL is reduced by
     * clearOssParam, so two URLs that differ only in the stripped keys produce the same string.
     */
    fun getGlideCacheUrl(mUrl: String?): String? {
        if (mUrl.isNullOrEmpty()) {
            return null
        }
        return clearOssParam(mUrl)
    }

    /* 清除地址中的oss的参数 */
    fun clearOssParam(url: String): String {
        try {
            val index = url.indexOf("?")
            if (index < 0) {
                return url
            }

            val baseUrl = url.substring(0, index)
            val value = url.substring(index + 1)
            val params = StringBuilder()

            var startIndex = 0
            do {
                var i = value.indexOf('&', startIndex)
                if (i == -1) {
                    i = value.length
                }

                var j = value.indexOf('=', startIndex)
                if (j > i || j == -1) {
                    j = i
                }

                val key = value.substring(startIndex, j)
                val newValue = if (j < i) value.substring(j + 1, i) else ""

                if (key == "security-token" || key == "OSSAccessKeyId" || key == "Signature" || key == "Expires") {
                    startIndex = i + 1
                } else {
                    params.append(key).append(if (j < i) "=" else "").append(newValue).append('&')
                    startIndex = i + 1
                }

                if (startIndex >= value.length) {
                    break
                }
            } while (startIndex < value.length)

            return if (params.isEmpty()) {
                baseUrl
            } else {
                // Each kept pair was written with a trailing '&', so the last character is removed
                // before rejoining with the base URL.
                if (params.endsWith("&")) {
                    "$baseUrl?${params.substring(0, params.length - 1)}"
                } else {
                    "$baseUrl?$params"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return url
    }

    /**
     * 实时获取clipboard的值
     */
    @Suppress("DEPRECATION")
    fun getClipboard(context: Context?): String {
        // Returns "" when there is no context, when the clip is absent or has no items, or when
        // reading fails. Only the first item is read, coerced to text.
        if (context == null) {
            return ""
        }

        try {
            //用于复制粘贴的工具类
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            //获取和粘贴对应的数据，这个数据的可能是文字内容，intent等。
            val data = clipboardManager.primaryClip
            if (data?.itemCount != null && data.itemCount > 0) {
                val copiedContent = data.getItemAt(0)
                return copiedContent?.coerceToText(context).toString()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 清除clipboard
     */
    @Suppress("DEPRECATION")
    fun clearClipboard(context: Context) {
        try {
            // 用于复制粘贴的工具类
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            // 获取和粘贴对应的数据，这个数据的可能是文字内容，intent等。
            val data = clipboardManager.primaryClip
            // The clipboard is overwritten with an empty plain-text clip only when it currently
            // holds at least one item, so an already empty clipboard is left alone.
            if (data?.itemCount != null && data.itemCount > 0) {
                // 创建一个ClipData
                val clipData = ClipData.newPlainText(null, "")
                clipboardManager.setPrimaryClip(clipData)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun copyTextToClipboard(copyStr: String?) {
        // Uses the object's context getter, which can throw if no context source is available.
        copyTextToClipboard(context, copyStr)
    }

    fun copyTextToClipboard(context: Context?, copyStr: String?) {
        if (context == null) return
        try {
            //获取剪贴板管理器：
            val cm =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("label", copyStr)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 判断应用是否已经启动
     *
     * @param context     一个context
     * @return 应用存活状态（返回0 > 应用已经被杀，返回1 > 应用处于前台 返回2 > 应用处于后台）
     */
    fun isAppAlive(context: Context): Int {
        // The package is compared against the fixed string "com.allarel.dawn.aigc.base", not
        // context.packageName. Only the first of up to 20 tasks counts as foreground.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // At most 20 tasks are fetched. A return of 2 means the package is the top activity of
        // some task other than the first one listed.
        val appProcesses = activityManager.getRunningTasks(20)
        val topActivity = appProcesses.firstOrNull()?.topActivity?.packageName
        if (topActivity == "com.allarel.dawn.aigc.base") {
            return 1
        }
        for (appProcess in appProcesses) {
            if (appProcess.topActivity!!.packageName == "com.allarel.dawn.aigc.base") {
                return 2
            }
        }
        return 0
    }

    /**
     * 用浏览器打开字符串地址
     *
     * @param context context
     * @param url     被打开的地址
     */
    fun openWebPage(context: Context, url: String) {
        // Any failure to start the activity, for example when no browser can handle the URI, is
        // caught and shown as the load-failed toast.
        val uri = Uri.parse(url)
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(R.string.toast_load_failed)
        }
    }

    /**
     * 检查设备是否存在虚拟按键栏
     *
     * @param context 上下文
     *
     * @return true 存在，false 不存在(全面屏)
     */
    fun checkDeviceHasNavigationBar(context: Context): Boolean {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        var hasNavigationBar = false
        // The framework's config_showNavigationBar resource gives the default. A
        // "qemu.hw.mainkeys" system property of "1" or "0", read by reflection, then overrides it
        // to false or true. Any other value, or a reflection failure, keeps the resource result.
        val rs: Resources = context.resources
        val id: Int = rs.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id)
        }
        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m: Method = systemPropertiesClass.getMethod("get", String::class.java)
            val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            if ("1" == navBarOverride) {
                hasNavigationBar = false
            } else if ("0" == navBarOverride) {
                hasNavigationBar = true
            }
        } catch (e: Exception) {
        }
        return hasNavigationBar
    }

    /**
     * Null ids are always skipped, and blank ids are skipped only when skipBlank is true. For
     * example ids "a", " ", null and "b" give "a,b" by default and "a, ,b" with skipBlank false.
     */
    fun <T> Collection<T>.joinStringIds(
        idExtractor: (T) -> String?,
        skipBlank: Boolean = true
    ): String {
        val data = arrayListOf<String>()
        forEach { item ->
            val temp = idExtractor(item)
            if (skipBlank && temp?.isBlank() == true) {
                return@forEach
            }

            temp?.let { it -> data += it }
        }

        return data.joinToString(",")
    }

    fun jumpWebWithUrl(url: String?) {
        // A null or empty URL makes this a no-op, so no screen opens.
        if (!url.isNullOrEmpty()) {
            GAIRouter.build("/gai/login/web/common_web")
                .putExtra("url", url)
                .start()

        }
    }

    fun killAppProcess() {
        //注意不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        try {
            (mContext?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let {
                // The other processes of this app are killed first, then this process, so the loop
                // can still run. If mContext is null, the cast throws and the catch swallows it,
                // so nothing is killed.
                it.runningAppProcesses?.let { processes ->
                    if (processes.isNotEmpty()) {
                        for (runningAppProcessInfo in processes) {
                            if (runningAppProcessInfo.pid != Process.myPid()) {
                                Process.killProcess(runningAppProcessInfo.pid)
                            }
                        }
                    }
                }
            }
            Process.killProcess(Process.myPid())
            exitProcess(0)
        } catch (ignored: Exception) {
        }
    }

    fun openAppInPlayStore(context: Context, appPackageName: String) {
        try {
            // The market scheme opens the store app. If no activity handles it, the web store page
            // is tried instead, and a failure there is not caught.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    var isForeground: Boolean = true

    /* 是否需要过滤
    * 入参 params：要过滤的特征
    * */
    internal fun isExceptionFilter(
        stacks: Array<StackTraceElement>?, params: List<List<String>>
    ): Boolean {
        // A pattern list matches when each of its entries equals "className.methodName" of the
        // stack frame at the same index, counted from the top frame. Indexes past the end of the
        // stack are skipped rather than counted as mismatches. The first matching list returns
        // true. An empty list stops the whole check with false, even if later lists would match.
        if (params.isEmpty() || stacks.isNullOrEmpty()) {
            return false
        }

        params.forEach {
            if (it.isEmpty()) {
                return false
            }

            var find = true
            (0 until it.size).forEach { ix ->
                stacks.getOrNull(ix)?.let { stackItem ->
                    val checkString = stackItem.className + "." + stackItem.methodName
                    Logger.i("AAAA", "isExceptionFilter,$checkString,${it[ix]}")

                    if (checkString != it[ix]) {
                        find = false
                    }
                }

            }

            Log.d("AAAA", "isExceptionFilter,find=$find}")
            if (find) {
                return true
            }
        }

        return false
    }

    fun setAppContext(context: Context) {
        // Sets the second source tried by the context getter, which is used when init has not
        // supplied a context.
        applicationContext = context
    }

    private var applicationContext: Context? = null

    /**
     * A ThreadPoolExecutor only grows past its core size when the queue is full. So tasks run on a
     * single thread until 10000 are waiting, then up to 3 threads run. Beyond that,
     * DiscardOldestPolicy drops the oldest queued task to admit the new one. With core timeout
     * allowed, even that one thread exits after 60 idle seconds.
     */
    private val backgroundThreadPool: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            1,
            3,
            60,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(10000),
            ThreadPoolExecutor.DiscardOldestPolicy()
        ).apply {
            allowCoreThreadTimeOut(true)
        }
    }

    fun executorBackground(block: () -> Unit) {
        backgroundThreadPool.execute {
            block.invoke()
        }
    }

    fun openShare(activity: AppCompatActivity?) {
        // Skips activities that are finishing or destroyed. The coroutine is tied to the
        // activity's lifecycleScope, so it is cancelled when the activity is destroyed.
        if (activity == null || activity.isDestroyed || activity.isFinishing) return

        activity.lifecycleScope.launch(Dispatchers.Default) {
            try {
                var shareText = getClipboard(activity)

                Logger.i("MyLifecycleObserver", "openShare Clipboard first: $shareText,activity=$activity")

                // Takes the first run of digits after "id=", for example "...?id=12345&x" yields
                // "12345". A match clears the system clipboard before the share screen opens.
                val pattern = Pattern.compile("id=(\\d+)")
                val matcher = pattern.matcher(shareText)
                if (matcher.find()) {
                    val targetId = matcher.group(1)
                    if (targetId != null) {
                        clearClipboard(activity)

                        Log.d("MyLifecycleObserver", "MyLifecycleObserver$targetId")

                        // Uses the first IShareService implementation ServiceLoader finds. If none
                        // is registered, shareService is null and shareOpen is skipped silently.
                        val shareServiceLoader = ServiceLoader.load(IShareService::class.java)
                        // 获取服务实现
                        val shareService = shareServiceLoader.iterator().let { iterator ->
                            if (iterator.hasNext()) iterator.next() else null
                        }

                        Log.d("MyLifecycleObserver", "MyLifecycleObserver 已打开")
                        val param = SharaOpenParam(targetId)

                        withContext(Dispatchers.Default) {
                            // The activity state is checked again because the clipboard read and
                            // the service lookup may outlast the activity.
                            if (!activity.isDestroyed && !activity.isFinishing) {
                                shareService?.shareOpen(activity, param)
                            }
                        }
                    }
                }

                // Runs whether or not an id matched, and uses the text read before any clearing.
                // ClipboardUtils therefore receives that original text, and listeners are notified
                // only when it is non-empty.
                if (shareText.isNullOrEmpty()) {
                    ClipboardUtils.setClipText(null)
                } else {
                    ClipboardUtils.setClipText(shareText)

                    val clipChangedListeners = ClipboardUtils.getClipChangedListeners()
                    clipChangedListeners.forEach {
                        it.onClipTextChanged(shareText)
                    }
                }

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun safeAppRun() {
        // Posts to the main Looper, so it can be called from any thread. The wrapper takes effect
        // once that message runs. The runnable then never returns, because all later main-thread
        // messages are dispatched by the nested Looper.loop() inside it.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // Waiting for the next message to arrive, that's essentially a sleep.
                // Therefore, this method can cause the current thread to block.
                while (true) {
                    try {
                        // When a message handler throws, the exception leaves Looper.loop() and
                        // lands in this catch. Looping again restarts message dispatch on the main
                        // thread after a filtered exception.
                        Looper.loop()
                    } catch (e: Throwable) {
                        e.printStackTrace()

                        // Only IllegalArgumentException and NullPointerException have patterns.
                        // Every other exception type gets an empty list, so isExceptionFilter
                        // returns false and the exception is rethrown.
                        val filterParams: List<List<String>> = when (e) {
                            is IllegalArgumentException -> {
                                arrayListOf(
                                    arrayListOf(
                                        "java.lang.Math.clamp",
                                        "com.android.internal.widget.floatingtoolbar.LocalFloatingToolbarPopup.refreshCoordinatesAndOverflowDirection"
                                    ),
                                    arrayListOf(
                                        "android.view.WindowManagerGlobal.findViewLocked",
                                        "android.view.WindowManagerGlobal.removeView",
                                        "android.view.WindowManagerImpl.removeViewImmediate",
                                        "android.app.Dialog.dismissDialog"
                                    ),
                                    arrayListOf(
                                        "android.view.WindowManagerGlobal.findViewLocked",
                                        "android.view.WindowManagerGlobal.removeView",
                                        "android.view.WindowManagerImpl.removeViewImmediate",
                                        "android.app.ActivityThread.handleDestroyActivity"
                                    ),
                                    arrayListOf(
                                        "android.view.ViewGroup.offsetRectBetweenParentAndChild",
                                        "android.view.ViewGroup.offsetDescendantRectToMyCoords",
                                        "com.android.internal.view.RecyclerViewCaptureHelper.onScrollRequested"
                                    ),
                                    arrayListOf(
                                        "android.app.servertransaction.ActivityTransactionItem.getActivityClientRecord",
                                        "android.app.servertransaction.ActivityTransactionItem.getActivityClientRecord",
                                        "android.app.servertransaction.ActivityTransactionItem.execute"
                                    ),
                                    arrayListOf(
                                        "android.text.PackedIntVector.getValue",
                                        "android.text.DynamicLayout.getLineTop",
                                        "android.text.Layout.getLineBottom"
                                    )
                                )
                            }

                            is NullPointerException -> {
                                arrayListOf(
                                    arrayListOf(
                                        "com.android.internal.widget.floatingtoolbar.LocalFloatingToolbarPopup.getImeHeight",
                                        "com.android.internal.widget.floatingtoolbar.LocalFloatingToolbarPopup.getViewPortVisibleHeight",
                                        "com.android.internal.widget.floatingtoolbar.LocalFloatingToolbarPopup.isNeedToChangeDirection"
                                    ),
                                    arrayListOf(
                                        "com.android.internal.view.ScrollCaptureViewSupport.onScrollCaptureImageRequest",
                                        "android.view.ScrollCaptureConnection.lambda\$requestImage\$1",
                                    )
                                )
                            }

                            else -> emptyList()
                        }

                        val result = isExceptionFilter(e.stackTrace, filterParams)
                        Logger.i("AAAA", "filter,$result}")

                        // Unmatched exceptions are rethrown out of the runnable and so reach the
                        // thread's normal uncaught handling. Matched ones are only reported, and
                        // the loop continues.
                        if (!result) {
                            throw e
                        }

                        StatisticsUtil.logException(e)
                        SentryUtils.sendSentryExcepiton(e)
                    }
                }
            }
        })
    }

    /**
     * 秒级时间戳转GMT标准时间
     *
     * @param seconds Long，秒级时间戳
     * @return String，格式为yyyy-MM-dd'T'HH:mm:ss'Z'的时间字符串，出错时返回空字符串
     */
    fun secondsToGmtExpiration(seconds: Long): String {
        // For example 0 gives "1970-01-01T00:00:00Z" and 86400 gives "1970-01-02T00:00:00Z". A new
        // formatter is built on each call, so no formatter instance is shared between threads.
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {// 关键：两位大写M
                timeZone = TimeZone.getTimeZone("GMT")
            }
            // The value is converted to milliseconds here, and the Long multiplication wraps for
            // inputs above Long.MAX_VALUE / 1000.
            format.format(Date(seconds * 1000))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
