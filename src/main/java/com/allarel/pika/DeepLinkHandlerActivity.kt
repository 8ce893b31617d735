/*
 * Hands deep-link intents, both at creation and on redelivery, to the handler registered with
 * StartTaskManager. It picks in-app routing when other activities are already tracked, and a
 * cold-launch path when they are not.
 */
package com.allarel.pika

import android.content.Intent
import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.ActivityManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.pika.start.StartTaskManager

class DeepLinkHandlerActivity : BaseActivity() {

    private fun doJump(intent: Intent) {
        // More than one tracked activity counts as running; with only this activity tracked (size
        // 1) the launch path is taken.
        val isRunning = ActivityManager.get().getMActivityStack().size > 1
        Logger.d("DeepLinkHandler", " onCreate isRunning===${isRunning} intent=$intent")
        if (isRunning) {
            // The callback lets the handler close this activity when routing is done. If no
            // handler is configured, nothing runs and the activity stays open.
            StartTaskManager.deepLinkHandler?.handler(this, intent?.data, intent) {
                try {
                    this.finish()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        } else {
            StartTaskManager.deepLinkHandler?.onLaunch(this, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        doJump(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.d("DeepLinkHandler", "onNewIntent===$intent")
        doJump(intent)
    }
}
