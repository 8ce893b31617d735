/*
 * Binds one daily post from the follow feed into a list row and turns the row's taps into routing,
 * comment, like, report and share actions. onBind stores the RoleFollowData, fills every view from
 * it and wires the click handlers, and each handler reads that stored item. Liking is two steps:
 * onLikeClick only sends the request through followViewModel, and handleLike changes the icon and
 * count after a success whose target id matches this item. Share and media taps go to the hosting
 * fragment when it implements INewFollow, and most taps also record a statistics click event
 * tagged with the item's npc id.
 */
package com.allarel.dawn.aigc.scene.square.holder

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.comment.serviceloader.CommentService
import com.allarel.dawn.aigc.commonbusiness.follow.state.FavoriteUIState
import com.allarel.dawn.aigc.picselect.lib.widget.ImageViewImage
import com.allarel.dawn.aigc.res.R as ResR
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.databinding.FollowDailyViewHolderBinding
import com.allarel.dawn.aigc.scene.square.entity.RoleFollowData
import com.allarel.dawn.aigc.scene.square.fragment.INewFollow
import com.allarel.dawn.aigc.share.ReportParam

class FollowDailyViewHolder(val binding: FollowDailyViewHolderBinding) : BaseFollowViewHolder<RoleFollowData>(
    binding.root
){
    companion object {
        private const val TAG = "DailyViewHolder"
        /**
         * Sent as the "itemType" extra when the comment panel is opened; the string constants
         * below are event names passed to StatisticsUtil.clickEvent.
         */
        const val DAYNAMIC_COMMENT_TYPE = 2
        private const val COMMENT = "评论"
        private const val LIKE = "点赞"
        private const val UNLIKE = "取消点赞"
        private const val CLICK_PICTURE = "点击图片"
        private const val CLICK_VIDEO = "点击视频"
        private const val CLICK_TEXT = "点击文案"
        private const val SHARE = "转发"
    }

    /**
     * Null until onBind runs; every handler reads the current item from here, so a rebound holder
     * acts on its newest item.
     */
    private var followData: RoleFollowData? = null
    /**
     * Starts by hiding the badge, so a recycled row never keeps the previous item's badge. If the
     * publisher has decorations, the one with type 0 and subType 1 is passed to setBadge.
     */
    private fun initBadge() {
        binding.ivBadge.visibility = View.GONE
        followData?.publisherInfo?.let {
            val deors = it.npcDecorations
            Logger.d(TAG, "initBadge() npcDecorations.isNullOrEmpty()  = ${deors.isNullOrEmpty()}")
            if (!deors.isNullOrEmpty()) {
                val find = deors.find { b ->
                    b.type == 0 && b.subType == 1
                }
                binding.ivBadge.setBadge(find)
            } else {
                binding.ivBadge.visibility = View.GONE
            }
        }
    }


    /**
     * Opens the role profile for the post's npcId. "isHome" is true only when the logged-in user's
     * id equals the publisher id.
     */
    fun onAvatarClick(view: View) {
        Logger.d(TAG, "onAvatarClick()")
        val npcId = followData?.dynamicInfo?.npcId ?: ""
        val authorId = followData?.publisherInfo?.publisherID
        val isNpc = npcId.isNotEmpty() && !authorId.isNullOrEmpty()
        val isMe = (AccountManager.userInfo?.id ?: "") == authorId
        GAIRouter.build("/gai/scene/role_profile")
            .putExtra("brief_role", BriefRole(
                npcId = npcId
            ))
            .putExtra("isHome", isMe)
            .putExtra("profile_from", "user_follow")
            .putExtra("utm_source", "首页-关注")
            .start()
    }

    /**
     * Bound to the comment button. It drops taps when the item has no dynamicId, because the
     * comment panel needs a target id.
     */
    private fun onCommentClick(view: View) {
        Logger.d(TAG, "onCommentClick()")
        val targetId = followData?.dynamicInfo?.dynamicId ?: ""
        if (targetId.isNullOrEmpty()) {
            Logger.d(TAG, "onCommentClick() targetId isNullOrEmpty ")
            return
        }

        onCommentClick(targetId)

    }

    /**
     * Runs inside the block given to checkAndLogin. It opens the comment panel for itemId, with
     * this post's publisher id as the author, and records a comment click.
     */
    fun onCommentClick(itemId: String) {
        Logger.d(TAG, "onCommentClick()")
        checkAndLogin {
            val commentService = CommentService()
            val intent = Intent()
            intent.putExtra("itemType", DAYNAMIC_COMMENT_TYPE)
            val authorId = followData?.publisherInfo?.publisherID ?: ""
            commentService.showComment(
                view.context as AppCompatActivity,
                intent,
                authorId,
                itemId
            ) {
                // The panel's callback returns the new total. It is written back into followData
                // and the label, so the row stays current without a rebind.
                val commentCount = it.count
                followData?.commentCount = commentCount
                binding.tvCommentCount.text = commentCount.format()
                Logger.d(TAG, "onCommentFinish commentCount = " + commentCount)
            }
            val roleId = followData?.npcInfo?.npcId ?: ""
            StatisticsUtil.clickEvent(
                PageIds.PAGER_ID_NEW_FOLLOW,
                COMMENT, mutableMapOf("npc_id" to roleId)
            )
        }
    }

    /**
     * Acts only when the media view is showing, which means the item has images or a video cover.
     * It then does what a media tap does and logs a text click.
     */
    fun onDescClick(view: View) {
        Logger.d(TAG, "onDescClick")
        if (binding.commonImgsView.isVisible) {
            onVideoClick(followData?.dynamicInfo?.videoInfo != null)
            val roleId = followData?.npcInfo?.npcId ?: ""
            StatisticsUtil.clickEvent(
                PageIds.PAGER_ID_NEW_FOLLOW,
                CLICK_TEXT, mutableMapOf("npc_id" to roleId))
        }
    }

    /**
     * Sends the like request only; the icon and count are updated in handleLike. A selected icon
     * means the post is already liked, so the request is "0" to unlike, otherwise "1" to like.
     */
    fun onLikeClick(view: View) {
        Logger.d(TAG, "onLikeClick()")
        val targetId = followData?.dynamicInfo?.dynamicId ?: ""
        if (targetId.isNullOrEmpty()) {
            Logger.d(TAG, "onLikeClick() targetId isNullOrEmpty ")
            return
        }
        followViewModel.favoriteRequest(
            if (binding.imgLike.isSelected) "0" else "1",
            targetId.toString(),
            "DYNAMIC_DAILY"
        )
        val roleId = followData?.npcInfo?.npcId ?: ""
        // Reads the same pre-request selection state as the request above, so the logged event
        // matches the action sent.
        if(binding.imgLike.isSelected){
            StatisticsUtil.clickEvent(
                PageIds.PAGER_ID_NEW_FOLLOW,
                UNLIKE, mutableMapOf("npc_id" to roleId))
        }else{
            StatisticsUtil.clickEvent(
                PageIds.PAGER_ID_NEW_FOLLOW,
                LIKE, mutableMapOf("npc_id" to roleId))
        }


    }

    /**
     * Routes to the common web page with a ReportParam built from this post's dynamicId, and only
     * does so when that id is non-empty.
     */
    fun onReportClick(view: View) {
        Logger.d(TAG, "onReportClick()")
        val targetId = followData?.dynamicInfo?.dynamicId ?: ""
        if (targetId.isNullOrEmpty()) {
            Logger.d(TAG, "onReportClick() targetId isNullOrEmpty ")
            return
        }
        val requestParam = ReportParam("REPORT", "5", targetId.toString())
        GAIRouter.build("/gai/login/web/common_web")
            .putExtra("requestParam", requestParam)
            .start()
    }

    /**
     * Does nothing unless the row has a fragment that implements INewFollow and an item is bound.
     */
    fun onShareClick(view: View) {
        Logger.d(TAG, "onShareClick()")
        fragment?.let {
            followData?.let { data ->
                if (it is INewFollow) {
                    it.onShareClick(data)
                }
            }
        }

    }

    /**
     * Passes this post's dynamicId, or "" when missing, to the fragment's onVideoClick when the
     * fragment implements INewFollow.
     */
    private fun onVideoClick(isVideo: Boolean) {
        fragment?.let {
            val targetId = followData?.dynamicInfo?.dynamicId ?: ""
            if (it is INewFollow) {
                it.onVideoClick(targetId)
            }
        }

    }

    /**
     * A failed request changes nothing in the UI. On success the icon's current selection still
     * shows the state before the request, so it decides whether to decrement or increment.
     */
    override fun handleLike(state: FavoriteUIState) {
        when (state) {
            is FavoriteUIState.FavoriateFailed -> {
                Logger.d(TAG, "handleLike() failed")
            }

            is FavoriteUIState.FavoriateSuccess -> {
                Logger.d(TAG, "handleLike() success")
                val targetId = state.targetId ?: ""
                val dailyId = followData?.dynamicInfo?.dynamicId
                // Only a result for this row's post is applied; results for other items leave this
                // row unchanged.
                if (targetId == dailyId.toString()) {
                    // 点赞
                    var count = followData?.likeCount ?: 0
                    if (binding.imgLike.isSelected) {
                        // The stored count never goes below zero. For example, count 0 stays 0,
                        // while count 3 becomes 2.
                        if (count > 0) {
                            followData?.likeCount = count - 1

                        }

                        // A count that would drop to zero or below shows the like label instead of
                        // a number. For example, count 1 shows the label rather than "0".
                        if (count - 1 > 0) {
                            binding.tvLikeCount.text = (count - 1).toString()
                        } else {
                            binding.tvLikeCount.text = getString(BaseR.string.GAIMessage_GAIMessagePresenter_like)

                        }
                        binding.imgLike.isSelected = false
                        followData?.like = false
                    } else {
                        // Liking adds one to the count; for example, 5 becomes 6 both in
                        // followData and in the label.
                        followData?.likeCount = count + 1
                        binding.tvLikeCount.text = (count + 1).toString()
                        binding.imgLike.isSelected = true
                        followData?.like = true
                    }
                    binding.lottieLike.visibility = View.GONE
                }


            }
        }
    }

    override fun onBind(data: RoleFollowData, position: Int) {
        Logger.d(TAG, "onBind() position = " + position)
        // Stored before any view is filled, because the handlers wired below and initBadge read
        // followData.
        this.followData = data
        val dailyInfo = data.dynamicInfo
        val dailyId = dailyInfo?.dynamicId

        Glide.with(binding.avatar)
            .load(data.publisherInfo?.avatarUrl ?: "")
            .placeholder(ResR.drawable.common_img_place_holder_un_square)
            .error(ResR.drawable.common_img_place_holder_un_square)
            .into(binding.avatar)
        binding.tvNickname.text = data.publisherInfo?.nickname ?: ""
        // A missing publish timestamp falls back to the current time.
        val publisTime = TimeUtil.gaiTime(data.publishTimestamp ?: System.currentTimeMillis())
        val publisher = binding.root.context.getString(BaseR.string.home_Following_tab_Moment_time_730)
        binding.tvPublish.text = publisher
        binding.tvDescription.text = data.dynamicInfo?.content ?: ""
        binding.tvPublisTime.text = publisTime.toString()
        val imgList = mutableListOf<ImageViewImage>()

        // Images take priority. Each image becomes one entry, and a missing width or height is 0.
        // Only when there are no images is the video cover added, as a single entry flagged
        // isVideo.
        if (!data.dynamicInfo?.imageInfoList.isNullOrEmpty() && data.dynamicInfo != null) {
            data.dynamicInfo?.imageInfoList?.forEach {
                imgList.add(
                    ImageViewImage(
                        "",
                        it.url ?: "",
                        imgWidth = it.width ?: 0,
                        imgHeight = it.height ?: 0
                    )
                )
            }
        }else{
            if(data.dynamicInfo?.videoInfo != null){
                imgList.add(
                    ImageViewImage(
                        "",
                        data.dynamicInfo?.videoInfo?.frontImageUrl,
                        imgWidth = data.dynamicInfo?.videoInfo?.frontImageWidth ?: 0,
                        imgHeight = data.dynamicInfo?.videoInfo?.frontImageHeight ?: 0,
                        isVideo = true
                    )
                )
                Logger.d(TAG,"onBind() video frontImageUrl = ${data.dynamicInfo?.videoInfo?.frontImageUrl}")
            }

        }
        // Hidden when there is neither an image nor a video cover, and onDescClick checks this
        // visibility.
        binding.commonImgsView.isVisible = imgList.isNotEmpty()
        // For shares, comments and likes alike, a null or zero count shows a text label instead of
        // a number.
        if ((data.forwardCount ?: 0) == 0) {
            binding.tvShareCount.text = getString(BaseR.string.home_Following_tab_share_730)
        } else {
            binding.tvShareCount.text = data.forwardCount.format()
        }
        if ((data.commentCount ?: 0) == 0) {
            binding.tvCommentCount.text = getString(BaseR.string.home_Following_tab_chat_730)
        } else {
            binding.tvCommentCount.text = data.commentCount.format()
        }
        // This selection state is what onLikeClick and handleLike later read as "already liked".
        binding.imgLike.isSelected = data.like ?: false
        if ((data.likeCount ?: 0) == 0) {
            binding.tvLikeCount.text = getString(BaseR.string.GAIMessage_GAIMessagePresenter_like)
        } else {
            binding.tvLikeCount.text = data.likeCount.format()
        }

        binding.commonImgsView.setImgList(imgList)
        // The handlers are wired again on every bind. They read followData when tapped instead of
        // capturing data, so they act on whichever item is bound at that moment.
        binding.avatar.doubleClick(clickBlock = this::onAvatarClick)
        binding.tvNickname.doubleClick(clickBlock = this::onAvatarClick)
        binding.share.doubleClick(clickBlock = this::onShareClick)
        binding.comment.doubleClick(clickBlock = this::onCommentClick)
        binding.like.doubleClick(clickBlock = this::onLikeClick)
        binding.imgReport.doubleClick(clickBlock = this::onReportClick)
        binding.tvDescription.doubleClick(clickBlock = this::onDescClick)
        // The media view's callback gets a flag that picks the video or picture click event, and
        // it also calls onVideoClick.
        binding.commonImgsView.listener = {
            onVideoClick(it)
            val roleId = followData?.npcInfo?.npcId ?: ""
            if(it){
                StatisticsUtil.clickEvent(
                    PageIds.PAGER_ID_NEW_FOLLOW,
                    CLICK_VIDEO, mutableMapOf("npc_id" to roleId))
            }else{
                StatisticsUtil.clickEvent(
                    PageIds.PAGER_ID_NEW_FOLLOW,
                    CLICK_PICTURE, mutableMapOf("npc_id" to roleId))
            }

        }
        // Called last so the badge reflects the item just stored.
        initBadge()
    }
}
