/*
 * Sets the app locale synchronously on the UI thread in the main process. It reads the current
 * language from GaiLanguageUtils, makes it the MultiLanguages default, and then initializes
 * MultiLanguages with the Application.
 */
package com.allarel.pika.start

import android.app.Application
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.pika.R
import com.hjq.language.MultiLanguages
import org.qiyi.basecore.taskmanager.RunningThread
import java.util.Locale

class StartupLanguage : BaseStartupTask() {
    private fun setAppLanguage() {
        val language = GaiLanguageUtils.getCurLanguage()
        // When there is no current language, the MultiLanguages default is left unchanged.
        if (language != null) {
            // A null language falls back to "ja" and a null country to "", so language "en" with
            // country "US" gives Locale("en", "US").
            val lang = language.local.language ?: "ja"
            val country = language.local.country ?: ""
            MultiLanguages.setDefaultLanguage(Locale(lang, country))
        }
    }
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false
    }
    override fun getStartUpId(): Int {
        return R.id.start_task_id_language
    }

    override fun getStartUpName(): String {
        return "startup_language";
    }

    override fun getStartUpRunningThread(): RunningThread {
        return RunningThread.UI_THREAD_SYNC
    }

    override fun runTask() {
        setAppLanguage()
        MultiLanguages.init(AppUtil.context.applicationContext as Application)
    }
}
