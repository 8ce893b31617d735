/*
 * Decides, for each uncaught exception, whether it matches one of a fixed set of stack-frame
 * rules, and routes matches past the wrapped default handler. uncaughtException asks
 * filterException first. filterException scans filters against the first frames of the trace. On a
 * hit, findFirebaseDefaultHandler walks the default handler's fields by reflection to reach the
 * handler stored inside the Crashlytics handler, which then receives the throwable directly. Every
 * other outcome, including reflection errors, falls through to defaultHandler.
 */
package com.allarel.dawn.aigc.base.utils.log

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.Log
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

/**
 * defaultHandler is both the fallback target and the root object that the reflective search starts
 * from.
 */
class ExceptionHandler(private var defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    /**
     * Each rule matches when the throwable's exact class equals exceptionClass, or any class when
     * it is null, and its stacks entries prefix-match consecutive frames in order. With
     * canJumpFirst, frames before the first match may be skipped.
     */
    val filters: List<FilterFirebaseException> =
        mutableListOf(
            FilterFirebaseException(
                true,
                null,
                listOf("com.google.android.gms.internal.consent_sdk")
            ),
            FilterFirebaseException(
                true,
                null,
                listOf(
                    "com.google.android.gms.chimera.container.DynamiteLoaderImpl",
                    "java.lang.Class.newInstance"
                )
            ),
            FilterFirebaseException(
                true,
                IllegalArgumentException::class.java,
                listOf(
                    "android.os.Parcel.readException",
                    "android.view.IWindowSession\$Stub\$Proxy.addToDisplayForTranslate",
                    "android.view.ViewRootImpl.setView"
                )
            ),
            FilterFirebaseException(
                true,
                NullPointerException::class.java,
                listOf(
                    "android.view.ContentInfo\$Builder.build",
                    "android.widget.Editor.onDrop",
                    "android.widget.TextView.onDragEvent"
                )
            ),
            FilterFirebaseException(
                true,
                NullPointerException::class.java,
                listOf(
                    "android.os.Parcel.readException",
                    "android.app.IActivityTaskManager\$Stub\$Proxy.reportAssistContextExtras",
                    "android.app.ActivityThread.handleRequestAssistContextExtras"
                )
            )
        )

    /**
     * When filterException returns false and defaultHandler is null, no handler runs at all.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (!filterException(t,e, defaultHandler))
            defaultHandler?.uncaughtException(t, e)
    }

    private fun appExit() {
        try {
            var context = AppUtil.getContext();
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager;
            val processList = am.runningAppProcesses;
            if (null != processList) {
                for (app in processList) {
                    if (app.pid != Process.myPid()) {
                        Process.killProcess(app.pid)
                    }
                }
            }
            Process.killProcess(Process.myPid());
            am.killBackgroundProcesses(context.packageName);
            exitProcess(0);
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    private fun deleteIfNeed(crashDir: String) {
        val f = File(crashDir)
        if (f.exists() && f.isDirectory) {
            val list: List<File> = f.listFiles()?.toList() ?: listOf()
            val maxCount = 20
            if (list.size > maxCount) {
                val deletes = list.sortedBy { it.lastModified() }.dropLast(maxCount)
                deletes.forEach {
                    it.delete()
                }

            }
        }
    }

    /**
     * Returns true only after a rule matched and an inner handler was found and invoked. A null
     * handler, an empty trace, no match, or no inner handler all return false so the caller
     * delegates normally.
     */
    private fun filterException(t: Thread, e: Throwable, handler: Thread.UncaughtExceptionHandler?): Boolean {
        if (handler == null) {
            return false
        }
        try {
            val stackTrace = e.stackTrace
            if (stackTrace != null && stackTrace.isNotEmpty()) {
                var find = false
                for (item in filters) {
                    // The class comparison is exact equality, so a subclass of the rule's
                    // exception type does not match.
                    if (item.exceptionClass == null || e.javaClass == item.exceptionClass) {
                        // A value of -1 means the first pattern has not been met yet and
                        // non-matching frames may be skipped. A value of 0 forces frame 0 to match
                        // the first pattern.
                        var stackLength = -1
                        if (!item.canJumpFirst) {
                            stackLength = 0
                        }
                        for (j in stackTrace.indices) {
                            // Only frames 0 through 20 are examined, so a pattern that starts
                            // deeper is never found.
                            if (j > 20) {
                                break
                            }
                            val mStr = item.stacks.getOrNull(if (stackLength < 0) 0 else stackLength)
                            if (mStr.isNullOrEmpty()) {
                                break
                            }
                            val str = "${stackTrace[j].className}.${stackTrace[j].methodName}"
                            Log.d("AAAA", "firebaseHandler str=$str,mStr=$mStr")
                            // For the IllegalArgumentException rule: a trace whose frame 0 is some
                            // other method, frame 1 is Parcel.readException, frame 2 is
                            // addToDisplayForTranslate and frame 3 is ViewRootImpl.setView gives
                            // frame 0 skipped, then 1, 2, 3. The count then equals stacks.size, so
                            // it matches.
                            if (str.startsWith(mStr)) {
                                if (stackLength < 0) {
                                    stackLength = 1
                                } else {
                                    stackLength += 1
                                }
                            } else {
                                // Once matching has begun, one mismatching frame ends this rule.
                                // The scan does not restart at a later frame.
                                if (stackLength >= 0) {
                                    break
                                } else {
                                    continue
                                }
                            }
                            if (stackLength == item.stacks.size) {
                                find = true
                                break
                            }
                        }
                        if (find) {
                            break
                        }
                    } else {
                        Log.d("AAAA","filterException: e.javaClass=${e.javaClass},item.exceptionClass=${item.exceptionClass}")
                    }
                }
                Log.d("AAAA","find=${find}")

                if (find) {
                    // On a match, defaultHandler itself is not invoked. Only the handler found
                    // inside the Crashlytics handler gets the throwable.
                    val firebaseHandler = findFirebaseDefaultHandler(handler)
                    Log.d("AAAA","firebaseHandler=${firebaseHandler}")
                    if (firebaseHandler != null) {
                        firebaseHandler.uncaughtException(t, e)
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Scans the handler's fields for another UncaughtExceptionHandler. A field value is returned
     * only when the handler's class is Crashlytics' own handler; otherwise the search continues
     * into that field, and the result is null if none is found.
     */
    private fun findFirebaseDefaultHandler(handler: Thread.UncaughtExceptionHandler?): Thread.UncaughtExceptionHandler? {
        if (handler == null) {
            return null
        }
        val fields = handler.javaClass.declaredFields
        val classname = handler.javaClass.name
        Log.d("AAAA","checkException fields=${fields},classname=${classname}")

        val isFirebaseHandler = handler.javaClass.name == "com.google.firebase.crashlytics.internal.common.CrashlyticsUncaughtExceptionHandler"

        for (declaredFields in fields) {
            // Access is forced so private fields holding handlers can be read.
            declaredFields.isAccessible = true
            val obj = declaredFields.get(handler)
            Log.d("AAAA","checkException declaredFields=${declaredFields},obj = $obj")
            if (obj is Thread.UncaughtExceptionHandler) {
                if (isFirebaseHandler)
                    return obj
                val found = findFirebaseDefaultHandler(obj)
                if (found != null) return found
            }
        }
        // getFields covers public fields, including inherited ones. Matches here are always
        // searched recursively rather than returned directly.
        for (filed in handler.javaClass.fields) {
            val obj = filed.get(handler)
            Log.d("AAAA","checkException filed=${filed},obj = $obj")
            if (obj is Thread.UncaughtExceptionHandler) {
                val found = findFirebaseDefaultHandler(obj)
                if (found != null) return found
            }
        }

        return null
    }

    private fun saveErrorInfo(
        throwable: Throwable
    ) {
        val logPath = Logger.logFilePath + File.separator + "crash"
        try {
            deleteIfNeed(logPath)
            val timestamp = System.currentTimeMillis()
            val time =
                SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date(timestamp))

            val fileName = "$time.log"
            val dir = File(logPath)
            if (!dir.exists() || !dir.isDirectory) {
                dir.mkdirs()
            }
            val file = File(dir, fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            val pw = PrintWriter(BufferedWriter(FileWriter(file)))
            pw.println(time)
            throwable.printStackTrace(pw)

            pw.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
