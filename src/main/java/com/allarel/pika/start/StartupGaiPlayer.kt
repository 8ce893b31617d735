/*
 * Initializes the shared GAIPlayerPool instance with the app context, in the main process only, on
 * the base task's default thread, since no thread override is given.
 */
package com.allarel.pika.start

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.media.pool.GAIPlayerPool
import com.allarel.pika.R

class StartupGaiPlayer : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false
    }

    override fun getStartUpId(): Int {
        return R.id.start_task_id_gai_player
    }

    override fun getStartUpName(): String {
        return "startup_gai_player"
    }
    override fun runTask() {
        GAIPlayerPool.instance.init(AppUtil.context)
    }
}
