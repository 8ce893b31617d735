/*
 * Separates WebView data between processes of the app. setDirectorySuffix is meant to run early in
 * each process, before any WebView is created, and gives each non-main process a data directory
 * suffixed with its process name. tryLockOrRecreateFile deals with a WebView lock file held
 * elsewhere by deleting it and creating it again.
 */
package com.allarel.dawn.aigc.base.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock

object WebViewMultiProcessPatch{
    fun setDirectorySuffix(context: Context){
        try {
            // setDataDirectorySuffix exists only from API 28. A process whose name cannot be found
            // gets no suffix.
            if (Build.VERSION.SDK_INT >= 28) {
                val prefix: String? = getProcessName(context)
                if (!isSameProcess(context) && !prefix.isNullOrBlank()) {
                    WebView.setDataDirectorySuffix(prefix)
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    fun isSameProcess(context: Context): Boolean {
        // The main process carries the package name, so equality means the default data directory
        // is kept.
        return getProcessName(context) == getPackageName(context)
    }

    private fun getPackageName(context: Context): String {
        return context.packageName
    }

    /**
     * Finds this process by matching its pid in the running-process list. It returns null if that
     * list is null or holds no match.
     */
    fun getProcessName(cxt: Context): String? {
        val pid = Process.myPid()
        val am = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps: List<ActivityManager.RunningAppProcessInfo> =
            am.runningAppProcesses ?: return null
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }

    fun tryLockOrRecreateFile(context: Context, processName: String) {
        val lockFile =
            File(context.dataDir.absolutePath + "/" + processName + "/app_webview/webview_data.lock")
        if (lockFile.exists()) {
            try {
                RandomAccessFile(lockFile, "rw").use { raf ->
                val channel = raf.channel
                val lock: FileLock? = channel.tryLock()
                // Getting the lock means no other process holds the file, so it is released at
                // once and the file is left as it is.
                if (lock != null) {
                    lock.close()
                    return
                }
                // 锁定不成功，说明 webview_data.lock 正在被其它进程使用
                // 尝试通过删除 lock 并重新创建，来解决这个问题
                createLockFile(lockFile, lockFile.delete())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On any exception, such as one thrown by tryLock, an existing file is deleted,
                // and createLockFile recreates it only if that deletion succeeded.
                val success = if (lockFile.exists()) lockFile.delete() else false
                createLockFile(lockFile, success)
            }
        }
    }

    //删除成功后重新创建锁文件
    private fun createLockFile(lockFile: File, del: Boolean) {
        try {
            if (del && !lockFile.exists()) lockFile.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
