/*
 * Serves as the splash entry point. It installs the AndroidX splash screen and drops duplicate
 * launcher starts when the task already has activities. It also turns a push payload's jumpTrace
 * into the intent data. Startup preloading begins in onCreate, and when the first frame is about
 * to draw, a short delayed jump opens MainActivity with that data.
 */
package com.allarel.pika

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.SpUtil
import com.allarel.dawn.aigc.push.data.getPushData
import com.allarel.dawn.aigc.push.statPushPage
import com.allarel.pika.databinding.ActivityLaunchPageBinding
import com.allarel.pika.start.StartTaskManager
import com.allarel.pika.start.StartUpHelper

class LaunchPageActivity : BaseActivity() {
    private lateinit var binding: ActivityLaunchPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartTaskManager.startLog("LaunchPageActivity onCreate ")
        val splashScreen = installSplashScreen()
        // When this is not the task root, a launcher-icon start (ACTION_MAIN with
        // CATEGORY_LAUNCHER) finishes at once, before any content or splash condition is set.
        if (!isTaskRoot && intent != null) {
            // 不是任务栈根且由桌面图标（ACTION_MAIN + CATEGORY_LAUNCHER）启动时直接finish
            val intentAction = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                Intent.ACTION_MAIN == intentAction
            ) {
                finish()
                return
            }
        }
        // The condition always returns true, so the splash stays on screen for the whole life of
        // this activity.
        if (splashScreen != null) {
            // 启动时一直保持启动画面
            splashScreen.setKeepOnScreenCondition { true }
        }
        if (splashScreen != null) {
            splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
                StartTaskManager.startLog("LaunchPageActivity splashScreen exit ")
            }
        }
        binding = ActivityLaunchPageBinding.inflate(layoutInflater)
        StatusBarUtil.fullScreenActivity(this)
        setContentView(binding.root)
        val intent = intent
        if (intent != null) {
            val pd = intent.getPushData()
            // Only a non-empty jumpTrace is reported and parsed into intent.data. jumpToMain then
            // copies that data into the MainActivity intent.
            if (!pd?.jumpTrace.isNullOrEmpty()) {
                statPushPage(pd!!.jumpTrace)
                val urlTrace = pd?.jumpTrace
                intent.data = (if (urlTrace != null) Uri.parse(urlTrace) else Uri.parse(""))
            }
        }
        val contentV = findViewById<View>(android.R.id.content)
        contentV.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    StartTaskManager.startLog("LaunchPageActivity onPreDraw ")
                    // Removing the listener first makes it fire once. Returning true lets this
                    // frame draw, and the 10 ms post runs jump after the draw pass.
                    contentV.viewTreeObserver.removeOnPreDrawListener(this)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(this@LaunchPageActivity::jump, 10)
                    return true
                }
            },
        )
        // Preloading starts here, before the posted jump runs.
        StartUpHelper.preLoad()
        StartTaskManager.startLog("LaunchPageActivity onCreate end ")
    }

    /**
     * Any throwable from starting MainActivity is printed and swallowed, so the delayed callback
     * cannot crash the main thread; on failure this activity stays open.
     */
    internal fun jump() {
        try {
            jumpToMain()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun jumpToGuide() {
        val intent = Intent(this, GuideVideoActivity::class.java)
        intent.data = getIntent().data
        startActivity(intent)
        finish()
    }

    /**
     * Unlike the guide screen, this starts MainActivity in the current task and finishes itself,
     * so the launch page leaves the back stack.
     */
    private fun jumpToMain() {
        SpUtil.encode("is_first_launch", true)
        val intent = Intent(this, MainActivity::class.java)
        intent.data = getIntent().data
        startActivity(intent)
        finish()
    }
}
