/*
 * Shows a full-screen consent screen. One text opens the agreement page through the common web
 * route, tagged with the current language. The other text stores the first-launch flag, preloads
 * startup work and replaces the whole task with MainActivity, passing along any deep-link data.
 * Pause, resume and destroy touch the ExoPlayer only while isVideoPlay is true.
 */
package com.allarel.pika

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.SpUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.pika.databinding.ActivityGuideVideoBinding
import com.allarel.pika.start.StartUpHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class GuideVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityGuideVideoBinding

    /**
     * lateinit, so any access before assignment throws; each use below checks isVideoPlay first.
     */
    private lateinit var player: ExoPlayer
    private var index = 0

    private var isVideoPlay = false

    /**
     * Stops repeated taps on the agree text from starting MainActivity more than once; it is never
     * reset.
     */
    private var isJumpingMain = false

     override fun getStatisticPageId(): Int = PageIds.PAGE_ID_GUIDE_VIDEO_ACTIVITY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuideVideoBinding.inflate(layoutInflater)
        StatusBarUtil.fullScreenActivity(this)
        setContentView(binding.root)
        binding.privateTxt.doubleClick { showPrivateWeb() }
        binding.privateAgreeTxt.doubleClick {
            jumpToMain()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Posting waits until layout, so decorView width and height hold real sizes rather
            // than 0. The exclusion rectangle then covers the entire window. The API exists only
            // from Android Q, which explains the version check.
            window.decorView.post {
                //创建边界矩形数组，只有一个元素：全屏
                val systemGestureExclusionRectList = ArrayList<Rect>()
                systemGestureExclusionRectList.add(
                    Rect(
                        0, 0,
                        window.decorView.width, window.decorView.height
                    )
                )
                //给当前窗口设置手势排除区域
                window.decorView.systemGestureExclusionRects = systemGestureExclusionRectList
            }
        }
    }

    private fun getPrivateUrl(): String {
        // Builds the agreement address by appending the current language-country code as the
        // GAI-Language query value.
        return "https://m.app-host.example/links/agreement?GAI-Language=" + GaiLanguageUtils.getCurLanguage().languageCountryCode
    }

    private fun showPrivateWeb() {
        GAIRouter.build("/gai/login/web/common_web")
            .putExtra("url", getPrivateUrl())
            .start();
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isVideoPlay) {
            player.release()
        }
    }

    override fun onPause() {
        // The player pauses before super.onPause, so playback stops as the screen leaves the
        // foreground.
        if (isVideoPlay) {
            player.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (isVideoPlay) {
            // play() is called only when media is ready; in idle, buffering or ended states the
            // player is left alone.
            if (player.playbackState == Player.STATE_READY) {
                player.play()
            }
        }
        super.onResume()
    }

    private fun jumpToMain() {
        if (isJumpingMain) return
        isJumpingMain = true
        // Writes the same is_first_launch key that LaunchPageActivity sets before opening
        // MainActivity.
        SpUtil.encode("is_first_launch", true)
        StartUpHelper.preLoad()
        val intent = Intent(this, MainActivity::class.java)
        intent.data = getIntent().data
        // NEW_TASK with CLEAR_TASK removes every activity in the task, including this one. Back
        // from MainActivity therefore cannot return here, and no finish() is needed.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        // Zero enter and exit animations make the switch instant.
        overridePendingTransition(0, 0)
    }

    private fun playVideo() {
    }

    companion object {
        const val FIRST_PAGE = "第一启动页"
        const val SECOND_PAGE = "第二启动页"
        const val THRID_PAGE = "第三启动页"
        const val START_A_CON = "开始对话"
        const val HURRY_UP_AND_GIVE_IT_A = "赶快试试吧"
        const val SKIP = "跳过"
        const val COMMON_NEXT = "下一步"
        const val EMBARK_ON_AN_ADVENTURE = "开始冒险"
    }
}
