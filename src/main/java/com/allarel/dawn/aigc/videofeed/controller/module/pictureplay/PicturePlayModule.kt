/*
 * Shows one feed item's pictures in an auto-scrolling banner with a row of equal-width progress
 * segments, and reports browse statistics for the item and for the time spent on each picture.
 * onBind splits the comma-separated playUri into at most 15 URLs and sets a new ImageAdapter. The
 * host's onPageSelected then registers the banner page listener, builds the segments, installs the
 * gesture callbacks and reports the browse event. The banner listener and the indicator taps share
 * curPos, lastSelectedPosition and lastSelectedTime. onCreate must run first, since every other
 * method reads the lateinit binding, and clicks, long presses and dialog events travel as Message
 * codes.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.pictureplay

import android.animation.ValueAnimator
import android.content.Context
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.widget.ZoomBaseView
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.videofeed.activity.VideoFeedActivity
import com.allarel.dawn.aigc.videofeed.controller.module.base.BaseControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.R
import com.allarel.dawn.aigc.videopage.databinding.PicturePlayModuleBinding
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.setLongPress

/**
 * getKey returns IPicturePlay as this module's key, and getPicturePostion reads the banner's
 * current item directly.
 */
class PicturePlayModule : BasePlayerModule<FeedMediaModel>(), IPicturePlay {

    companion object {
        private const val TAG = "PicturePlayModule"
        /**
         * Duration in milliseconds of the banner height animation when a dialog shows or hides.
         */
        private const val ANIMATION_DURATION = 300L
        /**
         * Loop interval in milliseconds while the side long press is held; onExitOutController
         * sets 2000 ms back.
         */
        private const val LOOP_TIME = 1000L
        /**
         * Page scroll duration in milliseconds, applied when this feed item becomes the selected
         * page.
         */
        private const val SCROLL_TIME = 300
        private const val VIDEO_MEDIA_TYPE = 201
    }


    private lateinit var binding: PicturePlayModuleBinding
    private var imageAdapter: ImageAdapter? = null
    private var lastpositionOffset = 0f
    private var lastPositionOffset = 0f
    /**
     * Picture URLs of the bound item, at most 15; segment indexes and banner listener positions
     * both index into this list.
     */
    private var currUrls: MutableList<String> = mutableListOf()
    private var playUrl: String? = null
    /**
     * Index of the shown picture as last recorded by the banner listener; it is reset to 0 on
     * attach and read by getChildType.
     */
    private var curPos = 0
    /**
     * Banner height in pixels, read after layout on attach; the dialog animations shrink from it
     * and grow back to it.
     */
    private var playerHeight = 0
    /**
     * Segment views in picture order, one per URL, rebuilt by addIndicator.
     */
    private val indiactorList: MutableList<View> = mutableListOf()
    /**
     * Previous selected page, or -1 when none has been selected since attach, in which case no
     * stay time is reported.
     */
    private var lastSelectedPosition = -1
    private lateinit var parent: ViewGroup
    /**
     * Time in milliseconds when the current picture began showing; the stay-time statistic
     * subtracts it from the current time.
     */
    private var lastSelectedTime = -1L
    /**
     * 476 dp in pixels, converted once on first use; the banner shrinks by this amount while a
     * dialog is open.
     */
    private val dialogHeight: Int by lazy { SizeUtils.dp2px(476f) }
    /**
     * Set to true for a forward segment tap and to false for a backward one.
     */
    private var isIncreaseClick = true

    /**
     * Tap handler for a progress segment: it steps the banner by one page toward the tapped
     * segment, and only while the pager is idle, so taps during a scroll are ignored. Example with
     * currentItem 2: tapping index 2 or 3 moves to 3, tapping index 0 moves to 1, and tapping
     * index 1 does nothing, since 1 is neither at least 2 nor below 1.
     */
    private val onIndicatorListener = { index: Int ->
        val currentPosition = binding.banner.currentItem
        Logger.i("Test111", "onIndicatorListener index = ${currentPosition}  position = ${index}")
        if (binding.banner.viewPager2.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            if (index >= currentPosition) {
                isIncreaseClick = true
                // 切换到下一页，如果是最后一页，则回到第一页
                if (currentPosition == binding.banner.itemCount) {
                    binding.banner.setCurrentItem(0)
                } else {
                    binding.banner.setCurrentItem(currentPosition + 1)
                }
            } else if (index < (currentPosition - 1)) {
                isIncreaseClick = false
                if (currentPosition > 1) {
                    binding.banner.setCurrentItem(currentPosition - 1)
                }
            }
        }
    }

    /**
     * Banner page callbacks; onPageSelected registers this listener on the banner.
     */
    private val listener = object : OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            Logger.i("Test111", "onPageScrollStateChanged() state = $state")
            when(state) {
                ViewPager2.SCROLL_STATE_DRAGGING->{
                    Log.i(TAG, "onPageScrollStateChanged() ViewPager2.SCROLL_STATE_DRAGGING")
                    // Stops auto-play as soon as the user starts dragging; nothing in this
                    // listener starts it again.
                    binding.banner.stop()
                }
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            Logger.d(
                TAG,
                "onPageSelected: $position   lastSelectedPosition = $lastSelectedPosition"
            )
            Logger.i(TAG, "onPageSelected() url = ${currUrls.getOrNull(position)}")
            lastpositionOffset = 0f
            // Reports the stay time for the page being left; this must run before lastSelectedTime
            // is reset below, or the measured duration would be close to zero.
            if (lastSelectedPosition != -1) {
                pictureBrowseTimeStatistics(lastSelectedPosition)
            }
            // 首尾页短暂禁止手势滑动
            if (position == 0 || position == currUrls.size - 1) {
                // Input comes back after 800 ms through a posted runnable; middle pages turn it on
                // at once, even if an earlier post has not run yet.
                binding.banner.viewPager2.setUserInputEnabled(false)
                binding.banner.postDelayed({
                    binding.banner.viewPager2.setUserInputEnabled(true)
                }, 800)
            } else {
                binding.banner.viewPager2.setUserInputEnabled(true)
            }
            curPos = position
            lastSelectedTime = System.currentTimeMillis()
            // The segments form a progress bar: every segment up to position is selected and later
            // ones are cleared. With 4 pictures and position 2, segments 0, 1 and 2 are selected
            // and segment 3 is cleared; position 0 selects only the first segment.
            if (position == 0) {
                indiactorList.getOrNull(0)
                    ?.findViewById<View>(R.id.inner_indicator)?.isSelected = true
                for (i in 1 until indiactorList.size) {
                    indiactorList.getOrNull(i)
                        ?.findViewById<View>(R.id.inner_indicator)?.isSelected = false
                }
            } else {
                indiactorList.getOrNull(position)
                    ?.findViewById<View>(R.id.inner_indicator)?.isSelected = true
                for (i in currUrls.indices) {
                    if (i <= position) {
                        indiactorList.getOrNull(i)
                            ?.findViewById<View>(R.id.inner_indicator)?.isSelected = true
                    } else {
                        indiactorList.getOrNull(i)
                            ?.findViewById<View>(R.id.inner_indicator)?.isSelected = false
                    }
                }
            }
            lastSelectedPosition = position
            when {
                currUrls.size == 2 -> {
                }

                currUrls.size > 2 -> {
                    val isFixTwo = currUrls.size - 1
                }
            }
        }
    }

    /**
     * Grows the banner from playerHeight minus dialogHeight back to playerHeight over 300 ms,
     * reversing onDialogShow; it runs on message 1017.
     */
    private fun onDialogDismiss() {
        Logger.i(TAG, "onCommentDismiss()")
        ValueAnimator.ofInt(playerHeight - dialogHeight, playerHeight).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                // Writing layoutParams back and requesting layout applies each animated height
                // frame.
                binding.banner.layoutParams.apply {
                    height = value
                    binding.banner.layoutParams = this
                    binding.banner.requestLayout()
                }
            }
        }.start()
    }

    /**
     * Shrinks the banner by dialogHeight over 300 ms on message 1016; for example, with
     * playerHeight 2000 px at density 3 (dialogHeight 1428 px), it animates from 2000 to 572.
     */
    private fun onDialogShow() {
        Logger.i(TAG, "onCommentClick()")
        ValueAnimator.ofInt(playerHeight, playerHeight - dialogHeight).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.banner.layoutParams.apply {
                    height = value
                    binding.banner.layoutParams = this
                    binding.banner.requestLayout()
                }
            }
        }.start()
    }

    /**
     * Stops banner auto-play on message 1003; onResumeClick starts it again on message 1004.
     */
    private fun onPauseClick() {
        Log.d(TAG, "onPauseClick()")
        binding.banner.stop()
    }

    private fun onResumeClick() {
        Log.d(TAG, "onResumeClick()")
        binding.banner.start()
    }

    /**
     * Reports the item-level browse event, using the module's feed position rather than the
     * picture index; missing data fields are sent as empty strings.
     */
    private fun pictureBrowseStatistics() {
        val param = TargetExtParam()
        param.work_id = data?.id ?: ""
        param.recommendation_position = position.toString()
        param.page = data?.pageType ?: ""
        param.wordDes = data?.description ?: ""
        StatisticsUtil.statistics(
            "123460",
            data?.pageType ?: "",
            StatisticsConstant.ActionType.BROWSE.value,
            data?.id ?: "",
            "PIC",
            param.buildParam()
        )
    }

    /**
     * Reports the stay time on the picture at index, measured from lastSelectedTime to now and
     * truncated to whole seconds, so 2500 ms is sent as 2.
     */
    private fun pictureBrowseTimeStatistics(index: Int) {
        val browseTime = System.currentTimeMillis() - lastSelectedTime
        val param = TargetExtParam()
        param.work_id = data?.id ?: ""
        param.recommendation_position = index.toString()
        param.wordDes = data?.description ?: ""
        param.stay_duration = (browseTime / 1000).toString()
        StatisticsUtil.statistics(
            "123461",
            data?.pageType ?: "",
            StatisticsConstant.ActionType.BROWSE.value,
            data?.id ?: "",
            "PIC",
            param.buildParam()
        )
    }

    /**
     * 添加等分指示器
     */
    fun addIndicator() {
        // Removes the old segments first, so rebuilding on each selection does not stack a second
        // row.
        binding.indicatorContainer.removeAllViews()
        // Each segment's width is the screen width minus 20 dp, split evenly with integer
        // division; a 1080 px screen at density 3 with 4 pictures gives (1080 - 60) / 4 = 255 px.
        // The division needs a non-empty list, and this module only calls the method with more
        // than one URL.
        val totalWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 20f)) / currUrls.size
        indiactorList.clear()
        repeat(currUrls.size) { index ->
            val indicatorView = LayoutInflater.from(context).inflate(R.layout.feed_indicator_view, parent, false)
            indicatorView.layoutParams?.width = totalWidth
            binding.indicatorContainer.addView(indicatorView)
            indiactorList.add(indicatorView)
            // Only IndicatorClickView segments get their index and the tap handler; other segment
            // views only display state.
            if (indicatorView is IndicatorClickView) {
                (indicatorView as IndicatorClickView).apply {
                    this.position = index
                    this.onClickListener = onIndicatorListener
                }
            }
        }
        // Starts with the first segment selected, matching curPos 0 set on attach.
        indiactorList.getOrNull(0)
            ?.findViewById<View>(R.id.inner_indicator)?.isSelected = true
    }

    /**
     * Classifies the current picture from curPos: 11 for the first picture, 13 for the last and 12
     * otherwise. With a single picture, curPos 0 matches the first branch and gives 11.
     */
    fun getChildType(): Int {
        Logger.d(
            TAG,
            "getChildType: pos=$curPos, size=${currUrls.size}     binding.banner.currentItem = ${binding.banner.currentItem}"
        )
        return when (curPos) {
            0 -> 11
            currUrls.size - 1 -> 13
            else -> 12
        }
    }

    override fun getPicturePostion(): Int {
        return binding.banner.currentItem
    }

    override fun getKey(): Class<IPicturePlay> {
        return IPicturePlay::class.java
    }

    /**
     * The binding is inflated and attached to parent here, and parent is kept for inflating
     * segment views; init then hands this module to the gesture view.
     */
    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        this.parent = parent
        binding = PicturePlayModuleBinding.inflate(LayoutInflater.from(context), parent, true)
        init()
    }

    /**
     * The gesture view always receives this module; isFeedDetailPlay is true only when the host
     * context is VideoFeedActivity.
     */
    fun init() {
        if (context is VideoFeedActivity) {
            binding.gestureView.isFeedDetailPlay = true
            binding.gestureView.playModule = this
        } else {
            binding.gestureView.isFeedDetailPlay = false
            binding.gestureView.playModule = this
        }
    }

    /**
     * Side long-press mode: the banner loops every second with 200 ms scrolls, and the root gets a
     * 58 dp bottom margin. The root controller's gesture listener is told about the long press,
     * the player runs at 2x speed and message 1019 is posted.
     */
    override fun onEnterOutController() {
        Logger.i(TAG, "handleOutsideLognPress()")
        binding.banner.setLoopTime(LOOP_TIME)
        binding.banner.setScrollTime(200)
        binding.banner.start()
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = SizeUtils.dp2px(58f)
            binding.root.layoutParams = this
        }
        super.onEnterOutController()
        (getRootModule(this@PicturePlayModule) as BaseControllerModule).gestureListener?.onLongPress(true)
        getPlayer()?.setSpeed(2f)
        post(Message.obtain().apply {
            this.what = 1019
        })
    }

    /**
     * Leaves the speed mode. Root size, margins and the slower 2000 ms loop with 400 ms scrolls
     * are restored only when the host BaseActivity reports isOutController. The action-up callback
     * and 1x player speed apply in every case. The cast requires the context to be a BaseActivity.
     */
    override fun onExitOutController() {
        val isOutController = (context as BaseActivity).isOutController
        Logger.i(TAG, "onExitOutController() isOutController = ${isOutController}")
        if (isOutController) {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                topMargin = SizeUtils.dp2px(0f)
                bottomMargin = SizeUtils.dp2px(0f)
                binding.root.layoutParams = this
            }
            binding.banner.setLoopTime(2000L)
            binding.banner.setScrollTime(400)
            binding.banner.start()
        }
        super.onExitOutController()
        (getRootModule(this) as BaseControllerModule).gestureListener?.onActionUp()
        getPlayer()?.setSpeed(1f)
    }

    /**
     * Codes handled here: 1003 pauses and 1004 resumes banner auto-play, and 1016 and 1017 shrink
     * and restore the banner for a dialog; any other code reaches only the base class.
     */
    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.what) {
            1003 -> {
                onPauseClick()
            }

            1004 -> {
                onResumeClick()
            }

            1016 -> {
                onDialogShow()
            }

            1017 -> {
                onDialogDismiss()
            }
        }
    }

    /**
     * Runs when this feed item becomes the selected page. With no URLs, only the browse statistic
     * is sent; with one URL the segment row is emptied, and with more it is rebuilt. The gesture
     * listener installed here turns touches into banner changes and posted messages.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        Logger.i(TAG, "onPageSelected() position = $position")
        if (currUrls.size > 0) {
            binding.banner.setScrollTime(SCROLL_TIME)
            binding.banner.addOnPageChangeListener(listener)
            binding.banner.start()

            // 添加图片位置指示器
            if (currUrls.size > 1) {
                addIndicator()
            } else {
                binding.indicatorContainer.removeAllViews()
            }
            binding.banner.start()
            binding.gestureView.setOnGestureListener(object : ZoomBaseView.OnGestureListener {
                override fun onActionUp() {
                    Logger.i(TAG, "onActionUp()")
                    binding.banner.setLongPress(false)
                    onExitOutController()
                }

                override fun onDoubleClick(event: MotionEvent) {
                    Logger.i(TAG, "onDoubleClick()")
                    // A double click forwards its MotionEvent as the message object with code
                    // 1014.
                    post(Message.obtain().apply {
                        this.what = 1014
                        this.obj = event
                    })
                }

                override fun onLongPress(isSide: Boolean) {
                    Logger.i(TAG, "onLongPress() isSide = ${isSide}")
                    binding.banner.setLongPress(true)
                    // A side long press enters the speed mode in this module; a long press
                    // elsewhere posts code 1015 instead.
                    if (isSide) {   // 长按侧边触发倍速
                        onEnterOutController()
                    } else {   // 长按中间触发底层长按逻辑
                        val message = Message.obtain()
                        message.what = 1015
                        post(message)
                    }
                }

                override fun onSingleClick() {
                    Logger.i(TAG, "onSingleClick()")
                    val message = Message.obtain()
                    message.what =
                        if (isResumeBtnVisible) 1011 else 1010
                    if (message.what == 1010) {
                        binding.banner.stop()
                    }
                    post(message)
                }
            })
        }
        pictureBrowseStatistics()
    }

    override fun onPause() {
        super.onPause()
        Logger.i(TAG, "onPause()")
        // Auto-play stays stopped while paused; onResume starts it again.
        binding.banner.stop()
    }

    override fun onPrepared(mp: IMediaPlayer?) {
        super.onPrepared(mp)
        Log.d(TAG, "onPrepared()")
    }

    /**
     * Starts auto-play and turns swiping back on, which also clears any input block left by the
     * first- or last-page delay.
     */
    override fun onResume() {
        super.onResume()
        Logger.i(TAG, "onResume()")
        binding.banner.start()
        binding.banner.viewPager2.setUserInputEnabled(true)
    }

    /**
     * Each attach restarts the item from its first picture: the stay-time clock resets, and the
     * banner jumps to item 1 without animation while curPos is set to 0. The height is read in a
     * post so that it is taken after layout.
     */
    override fun onViewAttachedToWindow(position: Int) {
        super.onViewAttachedToWindow(position)
        Log.d(TAG, "onViewAttachedToWindow()")
        lastSelectedTime = System.currentTimeMillis()
        binding.banner.setCurrentItem(1, false)
        curPos = 0
        binding.banner.post { playerHeight = binding.banner.height }
        imageAdapter?.onParentAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(position: Int) {
        super.onViewDetachedFromWindow(position)
        Log.d(TAG, "onViewDetachedFromWindow()")
        // Resetting lastSelectedPosition to -1 means the first page selection after a reattach
        // sends no stay time for a picture shown before the detach.
        lastSelectedPosition = -1
        binding.banner.stop()
        binding.banner.addOnPageChangeListener(null)
        imageAdapter?.onParentDetachedFromWindow(position)
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        imageAdapter?.onViewRecycled()
    }

    override fun onBind(data: FeedMediaModel, position: Int, dataList: List<FeedMediaModel>?) {
        super.onBind(data, position, dataList)
        Log.d(TAG, "onBind() position = $position")
        // The URL list is rebuilt from scratch, so an item without playUri shows nothing from the
        // previous bind.
        currUrls = mutableListOf()
        data.playUri?.let {
            currUrls = it.split(",").toMutableList()
            // 最多保留15张图片
            if (currUrls.size > 15) {
                // Copies the list, then refills it with indexes 0 to 14, so a 20-URL item keeps
                // its first 15 URLs in order.
                val copyUrls = mutableListOf<String>()
                currUrls.forEach {
                    copyUrls.add(it)
                }
                currUrls.clear()
                for (i in 0 until 15) {
                    currUrls.add(copyUrls.get(i))
                }
            }
            currUrls.size
        }

        // The rank background is shown only when the item has a topicTopRank value.
        if (data.otherMsg?.topicTopRank == null) {
            binding.rankBg.visibility = View.GONE
        } else {
            binding.rankBg.visibility = View.VISIBLE
        }

        // A new adapter is set on every bind, an empty one when there is no URL, so the banner
        // never keeps the previous item's pictures.
        imageAdapter = ImageAdapter(currUrls, position).also { adapter ->
            binding.banner.setAdapter(adapter)
        }
    }
}
