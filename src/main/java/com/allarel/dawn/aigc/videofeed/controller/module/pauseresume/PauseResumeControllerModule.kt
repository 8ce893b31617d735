/*
 * Pause and resume overlay for a feed player: it inflates a layout with a resume view and a
 * landscape container, turns double clicks and numbered messages into pausing or resuming the
 * player, and shows or hides the resume view to match. Pausing and resuming also set the root
 * controller's manual-pause flag and post a follow-up message. playTime is stamped on each resume
 * and page selection, and pauseStatistics reads it to report seconds played before a pause.
 * binding must be assigned in onCreate before any other callback touches it.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.pauseresume

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.videofeed.activity.VideoFeedActivity
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.base.IController
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.pictureplay.IPicturePlay
import com.allarel.dawn.aigc.videopage.databinding.PauseResumeControllerBinding
import com.allarel.dawn.aigc.videofeed.controller.module.bean.MEDIA_TYPE_VIDEO

class PauseResumeControllerModule : BasePlayerModule<FeedMediaModel>(),IPuaseResumeController {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : PauseResumeControllerBinding

    /**
     * Wall-clock milliseconds of the last resume or page selection; it starts at 0 until one of
     * those happens.
     */
    private var playTime : Long = 0

    private fun init(){
        // This double click does the same work as onResumeClick.
        binding.resumeView.doubleClick {
            binding.resumeView.visibility = View.GONE
            resume()
            playTime = System.currentTimeMillis()
        }

        //全屏
        binding.lanscapeContainer.doubleClick(clickBlock = ::videoFullScreenClick)
    }


    /**
     * 暂停的时候的响应
     */
    private fun onPauseClick(){
        binding.resumeView.visibility = View.VISIBLE
        puase()
        //不在VideoFeedActivity中时进行暂停打点
        if(context !is VideoFeedActivity){
            pauseStatistics()
        }
    }


    /**
     * 上一次播放中或者暂停的时候，如果需要再起点击继续播放
     */
    private fun onResumeClick(){
        binding.resumeView.visibility = View.GONE
        resume()
        playTime = System.currentTimeMillis()
    }



    /**
     * 暂停的时候，记录暂停打点
     */
    private fun pauseStatistics() {
        Logger.i(TAG, "pauseStatistics()")
        val mediaType: String = if (MEDIA_TYPE_VIDEO == data?.mediaType) "VIDEO" else "PIC"
        // Any media type other than MEDIA_TYPE_VIDEO, including null data, takes the picture
        // branch for both the event id and the type label.
        val eid: String = if (MEDIA_TYPE_VIDEO == data?.mediaType) "123457" else "123462"
        // Integer division truncates to whole seconds, so 2500 ms gives 2.
        val duration: Long = (System.currentTimeMillis() - playTime) / 1000
        var pictureIndex = 0
        // pictureIndex stays 0 when the root has no IPicturePlay module, and it is only sent for
        // pictures.
        getRootModule(this).getModuleByKey(IPicturePlay::class.java)?.let {
            pictureIndex = it.getPicturePostion()
        }
        val targetParam: TargetExtParam = TargetExtParam()
        // A null data yields empty strings here rather than skipping the event.
        targetParam.work_id = data?.id ?: ""
        targetParam.play_duration_before_pause = duration.toString()
        targetParam.page = data?.pageType ?: ""
        targetParam.wordDes = data?.description ?: ""
        if ("PIC" == mediaType) {
            targetParam.pic_position = pictureIndex.toString()
        }
        val params: MutableMap<String, String> = targetParam.buildParam()
        StatisticsUtil.statistics(
            eid,
            data?.pageType ?: "",
            StatisticsConstant.ActionType.PLAY_PAUSE.value,
            data?.id ?: "",
            mediaType,
            params
        )
    }




    /**
     * 竖屏点击后，切换到横屏界面
     * @param view
     */
    internal fun videoFullScreenClick(view: View) {
        //竖屏切换横屏
        Log.i(TAG, "videoFullScreenClick()")
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }











    override fun getKey(): Class<IPuaseResumeController> {
        return IPuaseResumeController::class.java
    }


    /**
     * 当前按钮是否显示
     */
    override fun isResumeButtonVisible(): Boolean {
        // Other modules read the resume view's visibility as the paused state.
        return binding.resumeView.visibility == View.VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only portrait changes resync the view: it is hidden while playing and shown otherwise,
        // including when there is no player.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i(TAG, "onConfigurationChanged() isPlaying = " + getPlayer()?.isPlaying())
            binding.resumeView.visibility = if (getPlayer()?.isPlaying() == true) View.GONE else View.VISIBLE
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // attachToParent is true, so the layout is added to parent as it is inflated.
        binding = PauseResumeControllerBinding.inflate(LayoutInflater.from(context),parent,true)
        init()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // 1010 and 1012 pause, 1011 and 1013 resume, and 1001 or 1002 hides or shows the whole
        // overlay.
        when(message.what){
            1001 -> binding.root.visibility = View.GONE
            1002 -> binding.root.visibility = View.VISIBLE
            1010 -> onPauseClick()
            1011 -> onResumeClick()
            1013 -> onResumeClick()
            1012 -> onPauseClick()
            1018 -> {
                // A null player counts as not playing, so onResumeClick still runs and calls
                // resume on a null player, which does nothing.
                if(getPlayer()?.isPlaying() != true){
                    onResumeClick()
                }
            }
            1019 -> {
                if(getPlayer()?.isPlaying() != true){
                    onResumeClick()
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Restarting the clock here measures the duration of a pause from the moment this page was
        // selected.
        playTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        Logger.i(TAG, "onPause()")
        //不在VideoFeedActivity中时进行暂停打点
        if(context !is VideoFeedActivity){
            // The lifecycle pause also records an event, even when the player was already paused
            // by a click.
            pauseStatistics()
        }
    }

    override fun onPrepared(mp: IMediaPlayer?) {
        super.onPrepared(mp)
        mp?.run {
            Log.i(TAG, "onPrepared() videoWidth = " + getVideoWidth() + "      wideoHeight = " + getVideoHeight())
        }
    }

    override fun onResume() {
        super.onResume()
        // This only hides the view; the player is not resumed here.
        binding.resumeView.visibility = View.GONE
    }

    override fun onViewDetachedFromWindow(position: Int) {
        super.onViewDetachedFromWindow(position)
        // Detaching hides both views, so a recycled page starts with no overlay showing.
        binding.lanscapeContainer.visibility = View.GONE
        binding.resumeView.visibility = View.GONE
    }


    /**
     * 暂停
     */
    fun puase(){
        // pause is called only when isPlaying reports true, but the flag and message below are
        // sent either way.
        getPlayer()?.run {
            if(isPlaying()){
                pause()
            }
        }
        val root = getRootModule(this)
        // The manual-pause flag is set only when the root module implements IController.
        if(root is IController){
            root.setManuPause(true)
        }
        val posMsg = Message.obtain()
        posMsg.what = 1003
        post(posMsg)
    }


    fun resume(){
        // Unlike puase, resume is called without checking the player state.
        getPlayer()?.resume()
        val root = getRootModule(this)
        if(root is IController){
            root.setManuPause(false)
        }

        val posMsg = Message.obtain()
        posMsg.what = 1004
        post(posMsg)
    }

    override fun onBind(data: FeedMediaModel, position: Int, dataList: List<FeedMediaModel>?) {
        super.onBind(data, position, dataList)
        // Stored for pauseStatistics, which reads id, pageType, description and mediaType from it.
        this.data = data
    }





    companion object{

        private const val TAG = "PauseResumeController"
        const val LANDSCAPE_RATIO = 3.0f / 2
    }
}
