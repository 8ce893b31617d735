/*
 * Starts Koin in the main process with the application as the Android context and five modules:
 * DAO, push, app, conversation and reward.
 */
package com.allarel.pika.start

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.db.di.daoModule
import com.allarel.dawn.aigc.push.di.pushModule
import com.allarel.dawn.aigc.reward.di.rewardModule
import com.allarel.dawn.aigc.scene.chat.di.conversationModule
import com.allarel.pika.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class StartupKoin : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false
    }

    override fun getStartUpId(): Int {
        return R.id.start_task_id_koin
    }

    override fun getStartUpName(): String {
        return "startup_koin"
    }

    override fun runTask() {
        Logger.i("StartupKoin", "runTask: ")

        // startKoin throws if a global Koin context is already running, so this task must run only
        // once per process.
        startKoin {
            androidContext(AppUtil.application);
            // appModule is declared in StartupKoinKt and binds IDeepLinkHandler.
            modules(daoModule, pushModule, appModule, conversationModule, rewardModule)
        }
    }
}
