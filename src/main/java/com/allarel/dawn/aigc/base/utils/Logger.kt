package com.allarel.dawn.aigc.base.utils

import android.content.Context
import android.content.pm.PackageManager
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.Printer
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.log.ExceptionHandler
import com.allarel.dawn.aigc.base.utils.log.LogMsgFormatter
import com.allarel.dawn.aigc.base.utils.log.LogStackTraceFormatter
import com.allarel.dawn.aigc.base.utils.log.SuffixFileNameGenerator
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

private const val DEFAULT_TAG = "GAI"

object Logger {

    /**
     * Set by init before any setup. Because it is a public var, setting it to true from outside
     * makes init skip all configuration.
     */
    var isInited = false
    var slsLogAble: Boolean = true
    /**
     * Read on every line by LogPrinter and by logFirebase; it is false until set, so by default
     * nothing reaches Crashlytics.
     */
    var fireBaseLogAble: Boolean = false
    private val isDebug = false

    /**
     * This is INFO here, so isVerboseAble and isDebugAble are false, while info, warn and error
     * lines pass.
     */
    private val logLevel = if (isDebug) LogLevel.DEBUG else LogLevel.INFO

    /**
     * Recomputed on every read. It uses the app-specific external "log" dir when
     * getExternalFilesDir returns non-null (it returns null when shared storage is unavailable),
     * and otherwise filesDir plus a "log" folder.
     */
    val logFilePath: String
        get() {
            val file = application.getExternalFilesDir("log")
            return if (file != null) {
                file.absolutePath
            } else {
                application.filesDir.absolutePath + File.separator + "log"
            }
        }

    /**
     * Unlike the level helpers, it runs no level check of its own and leaves filtering to XLog's
     * configured level.
     */
    fun json(json: String) {
        init()
        XLog.tag("SearchActivity").json(json)
    }

    @Synchronized
    fun init() {
        // Because the method is synchronized, concurrent first calls configure XLog only once. The
        // flag is set before setup, so a failure during setup is not retried.
        if (isInited) {
            return
        }
        isInited = true

        val config = if (isDebug) LogConfiguration.Builder()
            .enableStackTrace(Logger::class.java.name, 1)
            .enableBorder()
            .borderFormatter(LogMsgFormatter())
            .stackTraceFormatter(LogStackTraceFormatter())
            .logLevel(logLevel)
            .tag("GAI").build()
        else
            LogConfiguration.Builder()
                .logLevel(logLevel)
                .tag("GAI")
                .build()
        val firePrinter = LogPrinter()
        // Release builds print only through LogPrinter, so a line is kept nowhere unless
        // fireBaseLogAble is on.
        if (isDebug) {
            XLog.init(config, AndroidPrinter(), printer())
        } else {
            XLog.init(config, firePrinter)
        }
        // The current default handler is passed to ExceptionHandler to hold. The isInited guard
        // stops this wrapping from stacking on repeated calls.
        Thread.setDefaultUncaughtExceptionHandler(
            ExceptionHandler(
                Thread.getDefaultUncaughtExceptionHandler()
            )
        )
    }

    /**
     * With crash set to true, files go to a "crash" subfolder under logFilePath.
     */
    fun printer(crash: Boolean = false): Printer {
        val path =
            if (!crash) logFilePath else logFilePath + File.separator + "crash"
        // Files last modified more than 7 days ago are removed (7*24*60*60*1000 = 604,800,000 ms,
        // which fits in an Int before toLong). A file that reaches 2 MiB (2,097,152 bytes) is
        // backed up, keeping up to 3 backups. Each line reads "<time> <versionName> <short level>
        // <tag> <message>"; the version is looked up for every line and prints as "null" when
        // missing.
        return FilePrinter.Builder(path)
            .fileNameGenerator(SuffixFileNameGenerator())
            .cleanStrategy(FileLastModifiedCleanStrategy((7 * 24 * 60 * 60 * 1000).toLong()))
            .backupStrategy(FileSizeBackupStrategy2((2 * 1024 * 1024).toLong(), 3))
            .flattener { timeMillis, level, tag, message ->
                String.format(
                    Locale.US,
                    "%s %s %s %s %s",
                    dataFormat.format(timeMillis),
                    appVersionName,
                    LogLevel.getShortLevelName(level),
                    tag,
                    message
                )
            }
            .build()
    }

    private val dataFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
    }

    /**
     * Returns null when the package lookup fails; the exception is printed and swallowed.
     */
    private val appVersionName: String?
        get() {
            try {
                val packageManager = application.packageManager
                val packInfo = packageManager.getPackageInfo(application.packageName, 0)
                return packInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return null
        }

    private val application: Context
        get() = AppUtil.getContext()

    val isVerboseAble: Boolean
        get() = logLevel <= LogLevel.VERBOSE

    /**
     * Formats msg with args before delegating; at INFO level it returns before any formatting
     * happens.
     */
    fun v(msg: String, vararg args: Any?) {
        if (!isVerboseAble) {
            return
        }
        init()
        v(DEFAULT_TAG, String.format(msg, *args))
    }

    /**
     * Logs under XLog's default tag and folds the given tag into the message text, unlike the
     * other helpers, which set XLog.tag(tag).
     */
    fun v(tag: String = DEFAULT_TAG, msg: String) {
        init()
        XLog.v("%s %s", tag, msg)
    }

    val isDebugAble: Boolean
        get() = logLevel <= LogLevel.DEBUG

    /**
     * The reportSls event is sent before the level check, so it goes out even though the local
     * debug line is dropped at INFO.
     */
    fun D(
        tag: String = DEFAULT_TAG,
        reportSls: Boolean = false,
        msg: String
    ) {
        if (reportSls) {
            StatisticsUtil.logEvent("$tag,msg=$msg}")
        }
        if (!isDebugAble) {
            return
        }
        init()
        XLog.tag(tag).d(msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun d(tag: String = DEFAULT_TAG, msg: String, vararg args: Any?) {
        if (!isDebugAble) {
            return
        }
        init()
        // Without args, msg is passed alone, so a "%" in it is not read as a format specifier.
        if (args.isEmpty()) {
            XLog.tag(tag).d(msg)
        } else {
            XLog.tag(tag).d(msg, *args)
        }

    }

    @JvmStatic
    fun i(tag: String = DEFAULT_TAG, msg: String, vararg args: Any?) {
        if (!isInfoAble) {
            return
        }
        init()
        if (args.isEmpty()) {
            XLog.tag(tag).i(msg)
        } else {
            XLog.tag(tag).i(msg, *args)
        }
    }

    @JvmStatic
    fun e(tag: String = DEFAULT_TAG, msg: String, vararg args: Any?) {
        if (!isErrorAble) {
            return
        }
        init()
        if (args.isEmpty()) {
            XLog.tag(tag).e(msg)
        } else {
            XLog.tag(tag).e(msg, *args)
        }
    }

    @JvmStatic
    fun w(tag: String = DEFAULT_TAG, msg: String, vararg args: Any?) {
        if (!isWarringAble) {
            return
        }
        init()
        if (args.isEmpty()) {
            XLog.tag(tag).w(msg)
        } else {
            XLog.tag(tag).w(msg, *args)
        }
    }

    @JvmStatic
    fun d(msg: String, vararg args: Any?) {
        if (!isDebugAble) {
            return
        }
        init()
        d(DEFAULT_TAG, msg, *args)
    }

    @JvmStatic
    fun e(tag: String = DEFAULT_TAG, msg: String, e: Throwable) {
        if (!isErrorAble) {
            return
        }
        init()
        XLog.tag(tag).e(msg, e)
    }

    /**
     * Goes straight to Crashlytics, bypassing XLog and the level check, under the same gate as
     * LogPrinter.
     */
    fun logFirebase(tag: String, message: String) {
        if (fireBaseLogAble) {
            Firebase.crashlytics.log("$tag,$message")
        }
    }

    /**
     * The event carries the throwable's full stack trace, or "e=null" when no throwable is given.
     */
    fun E(
        tag: String = DEFAULT_TAG,
        reportSls: Boolean = false,
        msg: String,
        e: Throwable? = null
    ) {
        if (reportSls) {
            StatisticsUtil.logEvent("$tag,msg=$msg,e=${e?.stackTraceToString()}")
        }

        if (!isErrorAble) {
            return
        }
        init()
        XLog.tag(tag).build().e(msg, e)
    }

    /**
     * Follows the same order as D: the event goes out first, then the INFO check gates the local
     * line.
     */
    @JvmStatic
    fun I(
        tag: String = DEFAULT_TAG,
        reportSls: Boolean = false,
        msg: String
    ) {
        if (reportSls) {
            StatisticsUtil.logEvent("$tag,msg=$msg}")
        }

        if (!isInfoAble) {
            return
        }
        init()
        XLog.tag(tag).i(msg)
    }

    val isInfoAble: Boolean
        get() = logLevel <= LogLevel.INFO

    @JvmStatic
    fun i(msg: String, vararg args: Any?) {
        if (!isInfoAble) {
            return
        }
        init()
        i(DEFAULT_TAG, msg, *args)
    }

    @JvmStatic
    fun w(tag: String = DEFAULT_TAG, msg: String, e: Throwable) {
        if (!isWarringAble) {
            return
        }
        init()
        XLog.tag(tag).w(msg, e)
    }

    val isWarringAble: Boolean
        get() = logLevel <= LogLevel.WARN

    fun w(msg: String, vararg args: Any?) {
        if (!isWarringAble) {
            return
        }
        init()
        w(DEFAULT_TAG, msg, *args)
    }

    val isErrorAble: Boolean
        get() = logLevel <= LogLevel.ERROR

    @JvmStatic
    fun e(msg: String, vararg args: Any?) {
        if (!isErrorAble) {
            return
        }
        init()
        e(DEFAULT_TAG, msg, *args)
    }

    @JvmStatic
    fun e(msg: String, e: Throwable?) {
        if (!isErrorAble) {
            return
        }
        init()
        XLog.tag(DEFAULT_TAG).build().e(msg, e)
    }

    fun w(msg: String, e: Throwable) {
        if (!isWarringAble) {
            return
        }
        init()
        w(DEFAULT_TAG, msg, e)
    }

}
