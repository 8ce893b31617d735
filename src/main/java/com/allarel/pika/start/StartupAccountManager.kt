/*
 * Main-process startup task that initializes AccountManager and then sets the Firebase user id;
 * onCreate runs it after Firebase is initialized.
 */
package com.allarel.pika.start

import com.allarel.dawn.aigc.base.statistics.FirebaseUtils
import com.allarel.dawn.aigc.base.utils.AccountManager

class StartupAccountManager : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false
    }

    override fun runTask() {
        AccountManager.init()
        FirebaseUtils.setUserId()
    }

    override fun getStartUpName(): String = "startup_account_manager"
    override fun getStartUpId(): Int = R.id.start_task_id_account_manager

}
