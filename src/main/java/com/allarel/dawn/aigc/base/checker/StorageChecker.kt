/*
 * Warns the user about low free space at most once per process and at most once per local calendar
 * day. check sets a static flag, then on a background coroutine asks isCheckAble whether today
 * differs from the stored date and measures free space in the files directory. For a value in the
 * warning band it records the time and shows a dialog whose confirm action opens storage settings.
 */
package com.allarel.dawn.aigc.base.checker

import android.content.Intent
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showWithActivityQueue

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Description: 用于检查剩余存储空间的大小
 * 方案：检查是否同一天，如果是同一天，则跳过检查
 */
class StorageChecker {
    companion object {
        const val LAST_CHECK_TIME = "last_storage_check_time"
        //限制在一个APP运行周期只被执行一次
        var isChecked = false
    }

    /**
     * minSize is in MiB, matching the unit of free below.
     */
    fun check(activity: BaseActivity, minSize: Int = 300) {
        Log.d("StorageChecker", "check  minSize is $minSize")
        if (isChecked) return //每个app周期只执行一次
        // Set before the coroutine starts, so even a skipped or failed check counts as done for
        // this process.
        isChecked = true
        activity.lifecycleScope.launch(Dispatchers.Default) {
            if (!isCheckAble()) return@launch
            try {
                // Converts bytes to MiB by integer division, e.g. 314572800 bytes gives 300.
                val free = activity.filesDir.getFreeSpace() / 1024 / 1024
                Log.d(
                    "StorageChecker",
                    "free space is $free,minSize size is $minSize"
                )
                // The warning band is 10 up to minSize - 1 MiB. With the default of 300, a free
                // value of 50 warns, while 5 or 300 do nothing and store no time, so the next
                // launch checks again.
                if (free in 10 until minSize) {
                    MMkvUtils.mmKv.putLong(LAST_CHECK_TIME, System.currentTimeMillis())
                    // The dialog is built on the main thread and may be null, hence the safe call
                    // when it is shown.
                    val dialog = withContext(Dispatchers.Main) {
                        DialogUtil.getDialogWithTitle(
                            R.string.Config_CacheConfig_title.getString(),
                            R.string.Config_CacheConfig_message.getString(),
                            R.string.GAIInfra_GAIPermissions_cancel.getString(),
                            R.string.GAIInfra_GAIPermissions_done.getString()
                        ) {
                            // 打开存储设置，失败时退回到系统设置
                            try {
                                activity.startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                try {
                                    activity.startActivity(Intent(Settings.ACTION_SETTINGS))
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    dialog?.showWithActivityQueue(activity, "StorageChecker")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun isCheckAble(): Boolean {
        val lastCheckTime: Long = MMkvUtils.mmKv.getLong(LAST_CHECK_TIME, 0)
        // No stored time yet (default 0) means the check runs.
        if (lastCheckTime <= 0) return true
        if (System.currentTimeMillis() - lastCheckTime < 0) {
            //当前时间小于磁盘时间
            return false;
        }
        // Both dates are read in the default time zone, so "same day" follows the device's local
        // calendar.
        val calendar = Calendar.getInstance()
        val curDay = calendar.get(Calendar.DAY_OF_YEAR)
        val curYear = calendar.get(Calendar.YEAR)
        calendar.timeInMillis = lastCheckTime
        val newDay = calendar.get(Calendar.DAY_OF_YEAR)
        val newYear = calendar.get(Calendar.YEAR)
        Log.d(
            "StorageChecker",
            "curDay is $curDay,newDay is $newDay"
        )
        // Day-of-year and year are both compared, so only the same date counts as already
        // checked.
        return curDay != newDay || curYear != newYear
    }
}
