/*
 * Initializes MMKV with the app context in the main process only.
 */
package com.allarel.pika.start

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.pika.R
import com.tencent.mmkv.MMKV

class StartupMmkv : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false;
    }

    override fun getStartUpId(): Int {
        return R.id.start_task_id_mmkv
    }

    override fun getStartUpName(): String {
        return "startup_mmkv";
    }
    override fun runTask() {
        // MMKV throws on any instance lookup made before initialize, so this must come before
        // other MMKV use.
        MMKV.initialize(AppUtil.context);
    }
}
