/*
 * Shows a chat message's generated media inside its list row: one ordinary picture (image or
 * image-with-video type) and a strip of cartoon frames ordered by itemNum. bindData inflates the
 * row's ViewStub once and rebuilds three children in a fixed order (cartoon container, picture
 * container, full-width overlay) whenever the bound message id changes. It then passes only
 * changed data to updateImgItem, which switches each container between loading, error and loaded
 * states and loads the picture with Glide. When a cartoon task is still running,
 * watchCartoonTaskState waits for its result. On success, showCartoonOverlay plays a Lottie
 * animation built from the task's frame files. If the cartoon area is off screen at that moment,
 * the message id is stored and retried on every scroll event of the conversation list.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder.module

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.blurview.BlurView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R as Base
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.dialog.genNotPromptingAlertDialogWithSpannableTitle
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.speedAble
import com.allarel.dawn.aigc.picselect.PicPreviewBuilder
import com.luck.picture.lib.basic.PictureSelectionPreviewModel
import com.allarel.dawn.aigc.picselect.lib.entity.CustomPreviewBtn
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.luck.picture.lib.fork.setCustomPreviewBtns
import com.luck.picture.lib.fork.setIsReportInTitle
import com.luck.picture.lib.fork.setStatisticsPageIds
import com.allarel.dawn.aigc.rn.ReactManager
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.cache.ImgInfo
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_CARTOONS
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_IMG
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_IMG_VIDEO
import com.allarel.dawn.aigc.scene.chat.cache.isNoneVideo
import com.allarel.dawn.aigc.scene.chat.cache.isVideoFailed
import com.allarel.dawn.aigc.scene.chat.cache.isVideoLoading
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.message.TextMessageStoryContent
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.vm.CartoonImgController
import com.allarel.dawn.aigc.scene.chat.widget.FadingTopRecyclerView
import com.allarel.dawn.aigc.scene.chat.widget.PlusTextView
import com.allarel.dawn.aigc.scene.chat.widget.RotationView
import java.io.File
import java.util.Collections

/**
 * Binds the generated media of one recycled message row. imageCreateView and cartoonCreateView are
 * only clicked from code, to start a new picture or cartoon generation. fragment supplies the list
 * view, the cartoon task controller, the chat info and the check-mode flag.
 */
class AdventureImageModule(
    val imageCreateView: View?,
    val cartoonCreateView: View?,
    val fragment: ConversationFragment,
    val itemView: View,
) {
    /**
     * Message bound by the last bindData call. It is assigned only after the views are updated.
     * Click handlers read it later, and the task callback compares against it to drop results that
     * belong to a message this recycled row no longer shows.
     */
    var curMessage: UiMessage? = null
    /**
     * Copy of the last bound picture item. bindData compares the new data against it with `!=`, so
     * changes made in place to the message's own object are still detected.
     */
    var normalImgs: ImgInfo? = null
    /**
     * Copies of the last bound cartoon items. When the item numbers still match, bindData updates
     * these objects in place instead of replacing the list.
     */
    var cartoonImgs: MutableList<ImgInfo>? = null
    val TAG = "AdventureImageModule"
    /**
     * Root inflated from the row's ViewStub on first use and kept for the life of the row.
     */
    private var rootView: ViewGroup? = null

    /**
     * Parent whose children are always indexed 0 = cartoon container, 1 = picture container, 2 =
     * overlay. reCreateView and recreateOverlayViewIfPossible both depend on this order.
     */
    private var imgParentView: ViewGroup? = null
    var normalImageRoot: View? = null
    var cartoonImageRoot: View? = null
    private var cartoonOverlayView: View? = null
    private val listView: FadingTopRecyclerView = fragment.listView
    private val cartoonController: CartoonImgController = fragment.createImgVm.cartoonImgController
    /**
     * Message ids whose task state query is in flight. A duplicate query for the same id is
     * refused. The set is synchronized because the callback that removes ids comes from the
     * controller.
     */
    private val pendingCartoonTaskIds = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * Id of a message whose overlay was ready but could not be shown because the cartoon area was
     * off screen. Any path that hides the overlay or unbinds the row clears it.
     */
    private var pendingCartoonOverlayMsgId: String? = null
    private var scrollView: HorizontalScrollView? = null

    /**
     * Called on every scroll of the list's view tree. It does nothing unless an overlay is
     * waiting. Otherwise showCartoonOverlay checks visibility again and either plays the animation
     * or keeps the id pending.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        pendingCartoonOverlayMsgId?.let {
            showCartoonOverlay(it)
        }
    }

    /**
     * Ties the scroll listener to the row's window attachment, so a detached, recycled row never
     * reacts to list scrolling.
     */
    init {
        // 列表滚动时补显示待展示的漫画叠加层
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                listView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                listView.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
            }
        })
        // The attach callback does not fire for a row that is already attached, so the listener is
        // registered here once by hand.
        if (itemView.isAttachedToWindow) {
            listView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        }
    }


    /**
     * Inflates the three children into imgParentView. Each inflate is read back by child index, so
     * the parent must be empty when this runs; bindData calls removeAllViews first. New view ids
     * are generated for each build so the picture container can constrain itself to the cartoon
     * container.
     */
    private fun reCreateView() {
        val totalWidth = if (itemView.width > 0) itemView.width else ScreenUtil.getScreenWidth()
        //view id
        val cartoonImageRootId = View.generateViewId()
        val normalImageRootId = View.generateViewId()
        // Inflating with attachToRoot=true adds the layout to the parent. The following
        // getChildAt(0) relies on this being the first child added.
        LayoutInflater.from(itemView.context).inflate(R.layout.chat_adventure_cartoons, imgParentView, true)
        imgParentView?.apply {
            val root: View? = getChildAt(0)
            if (root != null) {
                cartoonImageRoot = root
                root.id = cartoonImageRootId
                Log.d(TAG, "cartoonImageRoot=$cartoonImageRoot")
                val params = root.layoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    root.layoutParams = params
                } else {
                    root.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }

        // Second inflate; its root becomes child 1, the picture container.
        LayoutInflater.from(itemView.context).inflate(R.layout.chat_adventure_img, imgParentView, true)
        imgParentView?.apply {
            val root: View? = getChildAt(1)
            if (root != null) {
                normalImageRoot = root
                root.id = normalImageRootId
                Log.d(
                    TAG,
                    "normalImageRoot=$normalImageRoot，itemWidth=${itemView.width},screenWidth=${ScreenUtil.getScreenWidth()}"
                )
                val params = root.layoutParams
                val params2: ConstraintLayout.LayoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    params2 = params
                } else {
                    params2 = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                // Puts the picture to the right of the cartoon strip with a 10dp gap. When the
                // cartoon container is GONE, goneStartMargin is used instead, so the picture keeps
                // its normal start margin.
                params2.startToEnd = cartoonImageRootId
                params2.marginStart = getDp(10)
                params2.goneStartMargin = getDimen(R.dimen.chat_img_hor_margin)
                root.layoutParams = params2
            }
        }

        // 追加漫画叠加层（初始隐藏）
        LayoutInflater.from(itemView.context).inflate(R.layout.chat_cartoon_overlay, imgParentView, true)
        // The overlay is child 2, starts hidden, and is always given the screen width rather than
        // the row width.
        imgParentView?.apply {
            val root: View? = getChildAt(2)
            if (root != null) {
                cartoonOverlayView = root
                cartoonOverlayView?.visibility = View.GONE
                val screenWidth = ScreenUtil.getScreenWidth()
                val params = root.layoutParams as? ConstraintLayout.LayoutParams
                    ?: ConstraintLayout.LayoutParams(screenWidth, ConstraintLayout.LayoutParams.MATCH_PARENT)
                params.width = screenWidth
                root.layoutParams = params
            }
        }
    }

    /**
     * 重新创建叠加 View
     */
    private fun recreateOverlayViewIfPossible() {
        // Swaps the overlay for a newly inflated one at the same index with the same layout
        // params. The child order and position stay the same, and the animation, image delegate
        // and progress of the old view are discarded. The method does nothing unless the overlay
        // exists and is still a child of a ViewGroup.
        val oldView = cartoonOverlayView
        if (oldView == null) {
            Log.d(TAG, "recreateOverlayViewIfPossible: skip (overlayView=null)")
            return
        }

        val parent = oldView.parent
        if (parent !is ViewGroup) {
            Log.d(TAG, "recreateOverlayViewIfPossible: skip (parent !is ViewGroup)")
            return
        }

        val index = parent.indexOfChild(oldView)
        if (index < 0) {
            Log.d(TAG, "recreateOverlayViewIfPossible: skip (index<0)")
            return
        }

        // 先停止旧 View 的动画
        runCatching {
            (oldView as? LottieAnimationView)?.cancelAnimation()
        }

        // Taken before removal so the new view gets the screen-width params that reCreateView set.
        val oldParams = oldView.layoutParams

        // Removing and adding at the same index keeps the overlay at position 2, where the other
        // code expects it.
        parent.removeViewAt(index)

        // 使用 itemView 的 context 来 inflate 新的叠加 View
        val newView = LayoutInflater.from(itemView.context)
            .inflate(R.layout.chat_cartoon_overlay, parent, false)

        // inflate with attachToRoot=false does not attach the params itself, so they are copied
        // from the old view here.
        newView.layoutParams = oldParams
        newView.visibility = View.GONE

        parent.addView(newView, index)
        cartoonOverlayView = newView
        Log.d(TAG, "recreateOverlayViewIfPossible: recreated overlay view for msgId=${curMessage?.message?.messageId}")
    }


    /**
     * 显示漫画叠加层，漫画区域不可见时记下消息 id，滚动时再尝试显示
     */
    private fun showCartoonOverlay(msgId: String?) {
        // A call for a message this row no longer shows, or with no id, cancels any pending
        // overlay and hides it.
        if (msgId.isNullOrEmpty() || curMessage?.message?.messageId != msgId) {
            pendingCartoonOverlayMsgId = null
            cartoonOverlayView?.visibility = View.GONE
            return
        }
        // The check targets the inner cartoons root, not the overlay. For example, if the row has
        // scrolled so the strip is fully clipped, getGlobalVisibleRect fails, the id becomes
        // pending, and the next scroll event retries.
        val isCartoonVisible = isViewVisibleOnScreen(cartoonImageRoot?.findViewById<View>(R.id.chat_adventure_cartoons_root))
        if (!isCartoonVisible) {
            cartoonOverlayView?.visibility = View.GONE
            pendingCartoonOverlayMsgId = msgId
            return
        }
        val files = cartoonController.getCartoonImageFiles(msgId)
        // The animation needs at least nine frames, and every frame file must exist. Otherwise the
        // task is dropped and nothing is shown. A list of 8 files, or 9 with one missing on disk,
        // takes this branch.
        if (files == null || files.size < 9 || files.any { it == null || !it.exists() }) {
            cartoonOverlayView?.visibility = View.GONE
            cartoonController.removeTask(msgId)
            pendingCartoonOverlayMsgId = null
            return
        }

        // 强制新建叠加 View
        recreateOverlayViewIfPossible()

        // 准备图片资源映射（image_索引 -> File）
        val imageMap = files.mapIndexed { index: Int, file: File? ->
            "image_$index" to file!!
        }.toMap()

        // 完成后移除任务
        cartoonController.removeTask(msgId)

        // 配置并启动 Lottie
        (cartoonOverlayView as? LottieAnimationView)?.apply {
            cancelAnimation()
            // The composition is not cached, so each playback parses the asset again and applies
            // this message's image delegate instead of reusing images from another message.
            setCacheComposition(false)
            setAnimation("chat_cartoon.json")

            // 使用 ImageAssetDelegate 替换图片
            setImageAssetDelegate { asset ->
                val imageId = asset.id
                // Image assets named image_0, image_1 and so on are matched to the file at that
                // index and decoded at full size. An asset id with no matching file returns null.
                val imageFile = imageMap[imageId]
                imageFile?.let {
                    BitmapFactory.decodeFile(it.absolutePath)
                }
            }

            // Zero repeats means the animation plays once from the start and stops.
            repeatCount = 0

            progress = 0f
            playAnimation()
            visibility = View.VISIBLE
        }
        // Reached only after playback starts; the overlay is no longer pending.
        pendingCartoonOverlayMsgId = null
    }


    /**
     * Returns true only when the view and all its ancestors are visible and attached, and part of
     * it is on screen with non-zero width and height. A null view counts as not visible.
     */
    private fun isViewVisibleOnScreen(target: View?): Boolean {
        val view = target ?: return false
        if (!view.isShown) return false
        val rect = Rect()
        val visible = view.getGlobalVisibleRect(rect)
        return visible && rect.width() > 0 && rect.height() > 0
    }

    private fun doRetry() {
        if (fragment.isCheckMode()) {
            return
        }
        imageCreateView?.callOnClick()
    }

    private fun doReplacement(message: UiMessage) {
        if (fragment.isCheckMode()) {
            return
        }
        val map: Map<String, String> = mutableMapOf(
            "npc_id" to (fragment.chatInfo().npcId ?: ""),
            "story_id" to (fragment.chatInfo().storyId ?: "")
        )
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "角色换装", map)
        (fragment.activity as? ChatActivity)?.onReplacementClick(message)
    }

    /**
     * Applies one data state to a picture or cartoon container: loading, error with reload, or a
     * Glide load. It also installs the reload and item click handlers each time it is called. For
     * cartoons, skipCartoonTaskCheck lets a task-state callback reload the picture without waiting
     * on the same task again.
     */
    private fun updateImgItem(
        msgId: String,
        position: Int,
        view: View?,
        items: List<ImgInfo>,
        isCartonItem: Boolean,
        skipCartoonTaskCheck: Boolean = false,
    ) {
        if (view == null) return
        // A cartoon container shows the first frame that has a URL, or the first frame if none has
        // one. For frames with URLs [null, "b", "c"], the frame with "b" is shown. The picture
        // container uses only the first item and returns when the list is empty.
        val item = if (isCartonItem) {
            if (items.isEmpty()) return
            items.firstOrNull { !it.url.isNullOrEmpty() } ?: items[0]
        } else {
            items.getOrNull(0) ?: return
        }
        val shareImageView = view.findViewById<ImageView>(R.id.share_img_view)
        val errorLayout = view.findViewById<View>(R.id.lin_error)
        val errorIcon = view.findViewById<View>(R.id.error_tip)
        val errorReload = view.findViewById<View>(R.id.error_reload)
        val loadingLottieView = view.findViewById<View>(R.id.lottie_view)
        val loadingTextView = view.findViewById<PlusTextView>(R.id.img_loading_text)
        val imgBorderView = view.findViewById<View?>(R.id.img_border)
        // The image view's tag holds the item it last showed. The previous tag is used for the
        // unchanged-data check further down. Click handlers read the current tag so they act on
        // fresh data, not on the captured item.
        val oldData = shareImageView.tag as? ImgInfo
        shareImageView.tag = item
        Log.d(
            TAG,
            "updateImgItem ImgOutput=$items,oldData=$oldData,view=$view,isCartonItem=$isCartonItem"
        )

        // Reload: with no URL, generation is started again through the matching create view. With
        // a URL, the loading state is shown and the load is retried.
        errorReload?.apply {
            doubleClick {
                val itemData: ImgInfo = shareImageView.tag as? ImgInfo ?: item
                val url = itemData.url
                if (url.isNullOrEmpty()) {
                    if (isCartonItem) {
                        cartoonCreateView?.callOnClick()
                    } else {
                        imageCreateView?.callOnClick()
                    }
                    return@doubleClick
                }
                errorLayout.visibility = View.GONE
                loadingLottieView.visibility = View.VISIBLE
                errorReload.visibility = View.GONE
                val isSpeeding = speedAble()
                loadingTextView.setText(
                    if (!isSpeeding) Base.string.Story_Dialogue_Paint_Picture_Now_145 else R.string.chat_img_speeding
                )
                loadingTextView.setGradientEnabled(isSpeeding)

                // Clearing the tag makes oldData null in the recursive call, so the unchanged-data
                // check cannot skip the reload.
                shareImageView.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
                shareImageView.tag = null
                updateImgItem(msgId, position, view, items, isCartonItem, false)
            }
        }

        // Cartoon borders are dimmed until a picture loads; onResourceReady restores full alpha.
        if (isCartonItem) {
            if (imgBorderView != null) {
                imgBorderView.alpha = 0.5f
            }
        }
        // Item click. It is ignored in check mode (with a toast), while loading, or when the error
        // state is visible.
        view.doubleClick {
            val itemData: ImgInfo = shareImageView.tag as? ImgInfo ?: item
            if (fragment.isCheckMode()) {
                showToast(R.string.chat_img_not_check)
                return@doubleClick
            }
            if (loadingLottieView.isVisible) {
                return@doubleClick
            }
            if (errorLayout.isVisible) {
                return@doubleClick
            }
            // Cartoons open a preview of every frame that has a URL, starting at position. Frames
            // without URLs are left out, so indexes can shift if earlier frames lack URLs. The
            // extra preview button starts cartoon generation again.
            if (isCartonItem) {
                val previewList = ArrayList<String>()
                items.forEach {
                    val url = it.url
                    if (!url.isNullOrEmpty()) {
                        previewList.add(url!!)
                    }
                }
                if (previewList.isEmpty()) {
                    return@doubleClick
                }
                val activity = fragment.activity ?: return@doubleClick
                val action = "查看图片"
                val chatInfo = fragment.chatInfo()
                val map: Map<String, String> = mutableMapOf(
                    "npc_id" to (chatInfo.npcId ?: ""),
                    "story_id" to (chatInfo.storyId ?: "")
                )
                StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, action, map)
                PicPreviewBuilder()
                    .setActivity(activity)
                    .setMediaList(true, previewList)
                    .setReportBlock { _, _ ->
                        curMessage?.message?.messageId?.let {
                            AppUtil.feedback(
                                "AI_GENERATE_IMG_FEEDBACK",
                                "70",
                                it
                            )
                        }
                    }
                    .setParamBlock { ps: PictureSelectionPreviewModel ->
                        ps.setStatisticsPageIds(PageIds.PAGE_ID_CHAT_ACTIVITY)
                            .setIsReportInTitle(true)
                        ps.setCustomPreviewBtns(
                            mutableListOf(
                                CustomPreviewBtn(
                                    123,
                                    getString(Base.string.in2x_manga_reload_btn)
                                ) { btn: CustomPreviewBtn, pos: Int, s: String?, previewFragment: BaseFragment, picView: IPicViewInterface ->
                                    cartoonCreateView?.callOnClick()
                                    return@CustomPreviewBtn true
                                }
                            )
                        )
                    }
                    .setDownloadAble(true)
                    .setPosition(position)
                    .build()
            } else {
                // The picture opens a React Native page with a bundle describing the chat, the
                // message, the image and any video. A picture without a URL does nothing.
                val itemUrl = itemData.url
                if (itemUrl.isNullOrEmpty()) {
                    return@doubleClick
                }
                val param = Bundle()
                param.putString("_page_action","react.app.message.mediaGenerator.video.submit")
                param.putString("npcId",fragment.chatInfo().npcId)
                param.putString("dialogueId",fragment.chatInfo().dialogueId)
                param.putString("messageId",curMessage?.message?.messageId?:"")
                param.putString("storyId",fragment.chatInfo().storyId?:"")
                param.putString("stylesUrl",fragment.chatInfo().npc?.stylesUrl?:"")
                param.putString("messageContent",(curMessage?.message?.content as? TextMessageStoryContent)?.content)
                param.putString("imageUrl",itemData.url?: "")
                param.putString("videoUri",itemData.videoUri?: "")
                // The task id is passed only while a video task exists and has no result URI yet.
                if (itemData.videoUri.isNullOrEmpty() && !itemData.videoTaskId.isNullOrEmpty()){
                    param.putString("taskId",itemData.videoTaskId?: "")
                }
                param.putInt("imageDefault",itemData.imageDefault)
                Logger.d("AdventureImageModule", "previde data=$param")
                // Called before the page is launched.
                fragment.createImgVm.addReceiver()
                ReactManager.startRnWithParam(
                    it.context,
                    "/app/rn/chat/mediaGenerator",
                    param
                )
            }
        }
        // A picture whose state and URL match what is already shown skips the Glide reload and
        // only refreshes the video controls. Cartoons never take this shortcut.
        if (!isCartonItem && oldData != null && oldData.state == item.state && oldData.url == item.url) {
            Log.d(TAG, "updateImgItem image data not change (skip image reload)")
            updateVideoState(view, item, errorLayout.isVisible || loadingLottieView.isVisible)
            return
        }
        Logger.d(
            "CartoonImgController",
            "updateImgItem: item=$item, isCartonItem=$isCartonItem, skipCartoonTaskCheck=$skipCartoonTaskCheck"
        )

        // State 0 means generation is in progress: the loading animation and text are shown, the
        // video controls and the overlay are hidden, and nothing is loaded.
        if (item.state == 0) {
            cartoonOverlayView?.visibility=View.GONE
            errorLayout.visibility = View.GONE
            loadingLottieView.visibility = View.VISIBLE
            errorReload.visibility = View.GONE
            if (!isCartonItem) {
                updateVideoState(view, item, true)
            }
            val isSpeeding = speedAble()
            loadingTextView.setText(
                if (!isSpeeding) Base.string.Story_Dialogue_Paint_Picture_Now_145 else R.string.chat_img_speeding
            )
            loadingTextView.setGradientEnabled(isSpeeding)
            shareImageView.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
            return
        }
        item.url.run {
            if (!this.isNullOrEmpty()) {
                // If a cartoon task is still registered for this message, the frame is not loaded
                // yet. watchCartoonTaskState calls back into this method with
                // skipCartoonTaskCheck=true once the task result arrives.
                if (isCartonItem) {
                    //已有漫画任务在跑时，先等待任务状态回调再加载
                    if (!skipCartoonTaskCheck && cartoonController.hasTask(msgId)) {
                        watchCartoonTaskState(msgId, position, view, items, isCartonItem)
                        return
                    }
                }
                errorReload.visibility = View.GONE

                // Glide is bound to the fragment, so the request follows the fragment's lifecycle.
                Glide.with(fragment)
                    .load(item.url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Returning false in either callback lets Glide keep applying the
                            // result or error to the target as usual.
                            Log.w(TAG, "失败urlurl---" + item.url)
                            errorLayout.visibility = View.VISIBLE
                            loadingLottieView.visibility = View.GONE
                            errorReload.visibility = View.VISIBLE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            Log.w(TAG, "成功urlurl---" + item.url+",videoUri="+item.videoUri)
                            if (isCartonItem) {
                                // Cartoon border back to full alpha after it was dimmed to 0.5
                                // above.
                                imgBorderView?.alpha = 1f
                            }
                            errorLayout.visibility = View.GONE
                            loadingLottieView.visibility = View.GONE
                            errorReload.visibility = View.GONE
                            if (isCartonItem) {
                                Logger.d(
                                    "CartoonImgController",
                                    "onResourceReady: tag=${cartoonImageRoot?.getTag(R.id.cartoon_task_message_id)}"
                                )
                            } else {
                                // Both flags are false at this point, so the video controls show
                                // their normal state.
                                updateVideoState(
                                    view,
                                    item,
                                    errorLayout.isVisible || loadingLottieView.isVisible
                                )
                            }
                            return false
                        }
                    })
                    .into(shareImageView)
            } else {
                // A finished item with no URL is shown as failed, with the reload button.
                cartoonOverlayView?.visibility=View.GONE
                errorLayout.visibility = View.VISIBLE
                loadingLottieView.visibility = View.GONE
                if (!isCartonItem) {
                    updateVideoState(view,item,true)
                }
                errorReload.visibility = View.VISIBLE
                shareImageView.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

    }

    /**
     * @param isImageLoading image is loading or failed
     */
    internal fun updateVideoState(view: View?, item: ImgInfo, isImageLoading: Boolean = false) {
        // Shows the video controls on the picture container from the item's video fields. The
        // image must be settled first: isImageLoading=true hides both the video badge and the
        // create-video button.
        if (view == null) return
        val videoSign = view.findViewById<View>(R.id.videoSign)
        val createVideoText = view.findViewById<TextView>(R.id.createVideoText)
        val createVideoLayout = view.findViewById<View>(R.id.createVideoLayout)
        val videoLoadingView = view.findViewById<RotationView>(R.id.video_loading_view)
        val videoReloadView = view.findViewById<View>(R.id.createVideoRetry)
        val videoIcon = view.findViewById<View>(R.id.createVideoIcon)
        val videoBg = view.findViewById<BlurView>(R.id.createVideoBg)
        // The spinner is stopped first so no earlier state leaves it running.
        videoLoadingView.stop()
        if (isImageLoading){
            videoSign.isVisible = false
            createVideoLayout.isVisible = false
            return
        }
        // The blur is set up again on each call.
        videoBg.setBlurRadius(24f)
        videoBg.setupWith(view)
        videoBg.outlineProvider = ViewOutlineProvider.BACKGROUND
        videoBg.setClipToOutline(true)
        // Three states: a finished video shows only the badge; otherwise the create button shows
        // loading, failed (retry icon) or idle (video icon).
        if (!item.videoUri.isNullOrEmpty()) {
            videoSign.isVisible = true
            createVideoLayout.isVisible = false
        } else {
            videoSign.isVisible = false
            createVideoLayout.isVisible = !isImageLoading
            when {
                item.isVideoLoading() -> {
                    videoLoadingView.visibility = View.VISIBLE
                    videoLoadingView.start()
                    videoReloadView.visibility = View.GONE
                    videoIcon.visibility = View.GONE
                    createVideoText!!.text =
                        getString(com.allarel.dawn.aigc.base.R.string.in2x_chat_videogen_loading_text)
                }

                item.isVideoFailed() -> {
                    videoLoadingView.visibility = View.GONE
                    videoReloadView.visibility = View.VISIBLE
                    videoIcon.visibility = View.GONE
                    createVideoText!!.text =
                        getString(com.allarel.dawn.aigc.base.R.string.in2x_chat_image_regen_button)
                }

                else -> {
                    videoLoadingView.visibility = View.GONE
                    videoReloadView.visibility = View.GONE
                    videoIcon.visibility = View.VISIBLE
                    createVideoText!!.text =
                        getString(com.allarel.dawn.aigc.base.R.string.In2x_chat_videogen_button)
                }
            }
        }
        // The button is active only for a non-default image with a URL, outside check mode. Only
        // the none-video state opens a confirmation dialog with the configured price. The loading
        // and failed states do nothing here.
        createVideoLayout.doubleClick {
            if (fragment.isCheckMode()) {
                return@doubleClick
            }
            if (item.url.isNullOrEmpty()) {
                return@doubleClick
            }
            // imageDefault == 1 gets a toast instead of the dialog.
            if (item.imageDefault == 1) {
                showToast(com.allarel.dawn.aigc.base.R.string.in2x_videogen_imagefail_toast)
                return@doubleClick
            }
            if (item.isNoneVideo()) {
                //positive action
                val alertDialog = genNotPromptingAlertDialogWithSpannableTitle(
                    getString(com.allarel.dawn.aigc.base.R.string.in2x_videogen_pop_title),
                    AppUtil.context.getString(
                        com.allarel.dawn.aigc.base.R.string.in2x_videogen_pop_text,
                        PublishConfigManager.storyVideoXCoin.toString()
                    ),
                    getString(com.allarel.dawn.aigc.base.R.string.in2x_videogen_pop_confirm_button),
                    getString(com.allarel.dawn.aigc.base.R.string.in2x_videogen_pop_cancel_button),
                    { active: MDialog? ->
                        active?.safeDismiss(true)
                        fragment.onVideoCreateClick(curMessage)
                    },
                    { cancel: MDialog? -> cancel?.safeDismiss(true) }, "story_media_price_show"
                )
                // On confirm, the dialog closes and video creation starts for curMessage, which is
                // the message bound when the click happens.
                alertDialog?.showSafe(fragment, "")
            }
        }

    }

    /**
     * Asks the controller for the final state of this message's cartoon task, at most one request
     * per message at a time.
     */
    private fun watchCartoonTaskState(
        msgId: String,
        position: Int,
        view: View?,
        items: List<ImgInfo>,
        isCartonItem: Boolean,
    ) {
        if (msgId.isEmpty()) return
        // Set.add returns false when a query is already pending, so repeated binds of the same
        // message do not stack callbacks.
        if (!pendingCartoonTaskIds.add(msgId)) return

        cartoonController.getImgTaskState(msgId) { taskState ->
            pendingCartoonTaskIds.remove(msgId)
            val currentMessageId = curMessage?.message?.messageId
            // The row may have been recycled for another message while the query ran; then the
            // result is dropped.
            if (currentMessageId != msgId) return@getImgTaskState
            // The view work is posted to run on the view's thread.
            view?.post {
                // State 1 is handled as success: the frame is reloaded without the task check, and
                // the overlay is tried (or left pending if off screen). Every other state is
                // treated as failure.
                if (taskState == 1) {
                    updateImgItem(msgId, position, view, items, isCartonItem, true)
                    // 状态变成成功后，尝试显示叠加动画（若已可见）
                    showCartoonOverlay(msgId)
                } else {
                    handleCartoonFailure(msgId, position, view, items, isCartonItem)
                }
            }
        }
    }

    /**
     * Marks every passed frame as failed (empty URL, state -1) and redraws, which shows the error
     * layout with reload. In the bindData path these objects are the cached cartoonImgs entries. A
     * later bind whose message data still differs copies the message values back in.
     */
    private fun handleCartoonFailure(
        msgId: String,
        position: Int,
        view: View?,
        items: List<ImgInfo>,
        isCartonItem: Boolean,
    ) {
        cartoonOverlayView?.visibility=View.GONE
        items.forEach { item ->
            item.url = ""
            item.state = -1
        }
        updateImgItem(msgId, position, view, items, isCartonItem, true)
    }


    /**
     * Entry point for each bind. With no media, the stub is hidden and cleared if it was inflated.
     * Otherwise the views are inflated or rebuilt when the message changes, and the picture and
     * cartoons are then diffed against the cached copies.
     */
    fun bindData(message: UiMessage) {
        message.message.imgGen?.imgs
        val normalImgs =
            message.message.imgGen?.imgs?.firstOrNull { it.mediaType == MEDIA_TYPE_IMG || it.mediaType == MEDIA_TYPE_IMG_VIDEO }
        // Cartoon frames are sorted by itemNum. This keeps the order stable for the diff and the
        // preview.
        val mCartoonImgs = message.message.imgGen?.imgs?.filter { it.mediaType == MEDIA_TYPE_CARTOONS }?.sortedBy { it.itemNum }
        Log.d(
            TAG,
            "bindData message,mormalImgs=$normalImgs,mCartoonImgs=$mCartoonImgs"
        )
        // If the stub has never been inflated, rootView is null and nothing happens.
        if (normalImgs == null && mCartoonImgs.isNullOrEmpty()) {
            rootView?.apply {
                this.visibility = View.GONE
                imgParentView?.removeAllViews()
                cartoonImgs = null
                this@AdventureImageModule.normalImgs = null
                pendingCartoonOverlayMsgId = null
            }
        } else {
            // The ViewStub can be inflated only once, so the result is kept in rootView.
            if (rootView == null) {
                val viewStub =
                    itemView.findViewById<ViewStub>(R.id.contentAdventureImages)
                rootView = viewStub?.inflate() as? ViewGroup
                scrollView = rootView?.findViewById(R.id.scrollView)
                imgParentView = rootView?.findViewById(R.id.chatAdventureImagesParent)
            }
            rootView?.visibility = View.VISIBLE
            val childCount = imgParentView?.childCount ?: 0
            // A different message id, or an empty parent, triggers a full rebuild. The old
            // picture's video controls are reset, the caches are cleared, and the overlay is
            // dropped, so the diff below treats all data as new.
            if (message.message.messageId != curMessage?.message?.messageId || childCount == 0) {
                //重新setItem
                (rootView as? HorizontalScrollView)?.scrollTo(0, 0)
                imgParentView?.children?.forEach { }
                normalImageRoot?.let {
                    updateVideoState(it, ImgInfo(), true)
                }
                cartoonImgs = null
                this@AdventureImageModule.normalImgs = null
                imgParentView?.removeAllViews()
                pendingCartoonOverlayMsgId = null
                cartoonOverlayView?.visibility = View.GONE
                cartoonOverlayView = null
                reCreateView()
            }
            // The picture is updated when it differs from the cached copy. It is hidden when the
            // message has none.
            if (normalImgs != this@AdventureImageModule.normalImgs ||
                normalImgs == null
            ) {
                if (normalImgs == null) {
                    this@AdventureImageModule.normalImgs = null
                    this@AdventureImageModule.normalImageRoot?.visibility = View.GONE
                } else {
                    this@AdventureImageModule.normalImgs = normalImgs.copy()
                    this@AdventureImageModule.normalImageRoot?.visibility = View.VISIBLE
                    updateImgItem(
                        message.message.messageId ?: "",
                        0,
                        this@AdventureImageModule.normalImageRoot,
                        listOf(normalImgs),
                        false
                    )
                }
            }
            // && binds tighter than ||, so this branch runs when the new cartoon list is non-empty
            // and differs from the cache, or when it is null or empty (the removal path).
            if (!mCartoonImgs.isNullOrEmpty() && mCartoonImgs != this@AdventureImageModule.cartoonImgs || mCartoonImgs.isNullOrEmpty()) {
                // recreate：需要重建缓存列表；changed：需要刷新显示
                var recreate = false
                var changed = false
                // Example: cache of 4 frames, new list of 4 with itemNums matching and one URL
                // changed. That frame is updated in place, so changed=true and recreate=false. A
                // new list of 5 frames, or an itemNum not in the cache, sets recreate and rebuilds
                // the cache from copies.
                if (!mCartoonImgs.isNullOrEmpty()) {
                    //对比变化
                    if (cartoonImgs?.size != mCartoonImgs.size) {
                        recreate = true
                        changed = true
                    } else {
                        mCartoonImgs.forEach { img: ImgInfo ->
                            val find =
                                cartoonImgs?.find { it.itemNum == img.itemNum }
                            if (find == null) {
                                recreate = true
                                changed = true
                            } else {
                                // Only these fields are copied into the cached object. itemNum
                                // already matches from the lookup.
                                if (find != img) {
                                    find.state = img.state
                                    find.url = img.url
                                    find.mediaType = img.mediaType
                                    find.imageDefault = img.imageDefault
                                    find.videoUri = img.videoUri
                                    find.videoStatus = img.videoStatus
                                    find.videoTaskId = img.videoTaskId
                                    find.imageTaskId = img.imageTaskId
                                    changed = true
                                }
                            }
                        }
                    }
                    // Copies are stored so later in-place changes to the message's own objects
                    // still show up as differences on the next bind.
                    if (recreate) {
                        cartoonImgs = mutableListOf<ImgInfo>().apply {
                            mCartoonImgs.onEach { add(it.copy()) }
                        }
                    }
                    //如果旧数据和新数据对比无变化就不操作
                    cartoonImageRoot?.visibility = View.VISIBLE
                    // The cartoon container is redrawn only when the diff found a change, so
                    // unchanged binds do not reload the images.
                    if (changed) {
                        updateImgItem(
                            message.message.messageId ?: "",
                            0,
                            cartoonImageRoot,
                            cartoonImgs?.toList() ?: listOf(),
                            true
                        )
                    }
                } else {
                    //走删除操作
                    cartoonImageRoot?.visibility = View.GONE
                    // The cache is emptied but not set to null.
                    cartoonImgs?.clear()
                }
            }
        }
        updateReloadState()
        // Set after the item updates. Any code that reads curMessage synchronously inside those
        // updates still sees the previous message.
        curMessage = message
        // The message id is stored as a tag on the inner cartoons root.
        cartoonImageRoot?.let {
            val root = it.findViewById<View>(R.id.chat_adventure_cartoons_root)
            root?.setTag(R.id.cartoon_task_message_id, message.message.messageId)
        }
        // Every bind starts with the overlay hidden. It is shown only later, from a task callback
        // or a scroll retry.
        cartoonOverlayView?.visibility = View.GONE
    }

    private fun updateReloadState() {
        val status = when {
            normalImgs != null -> normalImgs?.state
            cartoonImgs != null -> cartoonImgs?.getOrNull(0)?.state
            else -> null
        }
    }

    /**
     * Hides the whole block, cancels any pending overlay, and stops the animation.
     */
    fun hideView() {
        rootView?.visibility = View.GONE
        pendingCartoonOverlayMsgId = null
        cartoonOverlayView?.visibility = View.GONE
        cartoonOverlayView?.findViewById<LottieAnimationView>(R.id.overlay_view)?.cancelAnimation()
    }
}
