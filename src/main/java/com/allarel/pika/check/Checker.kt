/*
 * In non-release builds, initializes Glide, then after ten seconds checks MyAppGlideModule's run
 * flag; if unset, shows a toast, logs an error and kills the app process.
 */
package com.allarel.pika.check

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.pika.glide.MyAppGlideModule
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Checker {
    
    fun check(activity: BaseActivity) {
        if (AppUtil.isReleaseApp()) {
            return  // Release包不检查
        }
        
        // 通过Glide.with()初始化Glide实例
        Glide.with(AppUtil.getContext())

        // 延迟检查，给MyAppGlideModule时间运行
        activity.lifecycleScope.launch {
            // Runs in the activity's lifecycleScope, so destroying the activity during this wait
            // cancels the check.
            delay(10000)
            if (!MyAppGlideModule.isMyAppGlideModuleRun) {
                showToast("Glide模块未运行")
                Log.e("Checker", "Glide模块未运行")
                AppUtil.killAppProcess()
            }
        }
    }
}
