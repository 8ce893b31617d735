/*
 * Binds one search result, a video or a picture, to a card that shows the author, the cover, the
 * like, comment and share counts, and one featured comment, and sends taps to the detail feed, the
 * author page, the share sheet, the comment sheet or a like request. Like, follow and share
 * results do not come back from the request calls. They arrive through shared flows on a
 * FollowViewModel taken from ViewModelPool, and are collected only between attach and detach. Each
 * result is matched by id against the bound model before the model fields and views change. The
 * owner must set mediaList so that a detail tap can build the feed's id list and index.
 */
package com.allarel.dawn.aigc.search.viewholder

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.statistics.config.StatisticsConfig
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.DoubleCheckUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.serviceapi.comment.ICommentService
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.ext.toDescSpan
import com.allarel.dawn.aigc.commonbusiness.follow.state.FavoriteUIState
import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState
import com.allarel.dawn.aigc.commonbusiness.follow.state.ShareStatusUIState
import com.allarel.dawn.aigc.res.R as ResR
import com.allarel.dawn.aigc.search.R
import com.allarel.dawn.aigc.search.databinding.SearchVideoViewHolderBinding
import com.allarel.dawn.aigc.serviceapi.share.IShareService
import com.allarel.dawn.aigc.share.SharaParam
import com.allarel.dawn.aigc.videofeed.controller.module.bean.Comment
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import java.util.ServiceLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.videofeed.controller.module.bean.MEDIA_TYPE_PIC

class SearchVideoPicHolder(
    val lifecycleOwner: LifecycleOwner,
    val binding: SearchVideoViewHolderBinding
) : BaseViewHolder<FeedMediaModel>(binding.root) {
    /**
     * Full result list that gotoDetailClick turns into an id list and a start index; while it is
     * null, a tap on the card opens nothing.
     */
    var mediaList: List<FeedMediaModel>? = null
    /**
     * The three collector jobs are started in onViewAttachedToWindow and cancelled in
     * onViewDetachedFromWindow, so a recycled holder stops reacting to events meant for items it
     * no longer shows.
     */
    private var favoriteJob: Job? = null
    private var followJob: Job? = null
    private var shareJob: Job? = null

    /**
     * Uses the owner's lifecycle scope, so the collectors also end when the owner is destroyed,
     * even without a detach.
     */
    private val scope = lifecycleOwner.lifecycleScope
    /**
     * Resolved on first use; the like, follow and share outcomes are read from this view model's
     * flows.
     */
    private val followViewModel: FollowViewModel by lazy {
        ViewModelPool.getViewModel(FollowViewModel::class.java)
    }

    /**
     * All taps go through doubleClick; the comment count, comment avatar and comment nickname all
     * open the comment sheet, and the text views use a non-link listener so that taps on their
     * links are not redirected.
     */
    init {
        initLottie()
        binding.root.doubleClick(clickBlock = ::gotoDetailClick)
        binding.shareGroup.doubleClick(clickBlock = ::gotoShareClick)
        binding.userArea.doubleClick(clickBlock = ::gotoPersonalClick)
        binding.favGroup.doubleClick(clickBlock = ::favoriteClick)
        binding.commentCountGroup.doubleClick(clickBlock = ::gotoCommentClick)
        binding.tvCommentNickName.doubleClick(clickBlock = ::gotoCommentClick)
        binding.imgCommentAvatar.doubleClick(clickBlock = ::gotoCommentClick)
        binding.commentPraiseGroup.doubleClick(clickBlock = ::commentFavorite)
        binding.tvSignature.setOnNonLinkClickListener(::gotoDetailClick)
        binding.tvComment.setOnNonLinkClickListener(::gotoCommentClick)
    }

    private fun callComment(view: View) {
        // The sheet needs an Activity context; it receives the author id and the media id, or "0"
        // when nothing is bound.
        val context: Activity = view.context as? Activity ?: return
        ServiceLoader.load(ICommentService::class.java).firstOrNull()?.showComment(
            context,
            Intent(),
            data?.author?.id ?: "", data?.id ?: "0"
        ) { r ->
            if (r.count > 0) {
                data?.commentCount = r.count
                binding.tvCommentCount.text = r.count.toString()
            }
        }
    }

    /**
     * Each listener hides the Lottie view and shows the static heart again when its animation ends
     * or is cancelled, so the animation view is visible only while it plays.
     */
    private fun initLottie() {
        binding.lottieLike.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lottieLike.visibility = View.GONE
                binding.imgFavoriate.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.lottieLike.visibility = View.GONE
                binding.imgFavoriate.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        binding.lottieCommentLike.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lottieCommentLike.visibility = View.GONE
                binding.imgCommentFavoriate.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.lottieCommentLike.visibility = View.GONE
                binding.imgCommentFavoriate.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        Log.i(TAG, "onViewAttachedToWindow() ${data?.title}")
        // The jobs are reassigned on every attach; this relies on the detach step cancelling the
        // previous ones.
        favoriteJob = scope.launch {
            followViewModel.favoriteSharedFlow.collect { state ->
                handleFavorite(state)
            }
        }
        followJob = scope.launch {
            followViewModel.followSharedFlow.collect { state ->
                if (state is FollowUIState.FollowSuccess) {
                    // The followed id is compared as a string with the author id; actionType "1"
                    // means followed and any other value means unfollowed, and only the model
                    // changes, no view.
                    if (state.followedId.toString() == data?.author?.id) {
                        data?.author?.follow = state.actionType == "1"
                    }
                }
            }
        }
        shareJob = scope.launch {
            followViewModel.shareSharedFlow.collect { s ->
                if (s is ShareStatusUIState.sendShareSuccess) {
                    if (s.id == data?.id) {
                        // Adds 1 while data is bound, for example 4 becomes 5; this path only ever
                        // raises the count.
                        data?.shareCount = (data?.shareCount ?: 0).plus(data?.let { 1 } ?: 0)
                        binding.tvShareCount.text = data?.shareCount.toString()
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        Log.i(TAG, "onViewDetachedFromWindow() ${data?.title}")
        favoriteJob?.cancel()
        followJob?.cancel()
        shareJob?.cancel()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBind(data: FeedMediaModel, position: Int) {
        // Stored first because the click handlers and flow collectors all read data rather than
        // the parameter.
        this.data = data
        // 头像
        binding.imgAvatar.load(data.author?.imgUrl, errorRes = ResR.drawable.ic_default_head)
        binding.tvNickName.text = data.author?.nickname
        binding.tvDate.text = data.releaseTime?.let { TimeUtil.gaiTime(it.toLong()) } ?: ""
        // A zero count shows the "like" label instead of a number; a null count is not equal to 0,
        // so it takes the else branch and is shown as the formatted value of 0.
        binding.tvFavoriate.text =
            if (data.favoriteCount == 0) {
                getString(BaseR.string.GAIMessage_GAIMessagePresenter_like)
            } else {
                (data.favoriteCount ?: 0).format()
            }

        binding.tvSignature.text = data.toDescSpan(
            getColor(ResR.color.color_1860A8),
            true,
        )
        // Picture items show the type label and pass a null size to the cover view; videos pass
        // data.size().
        val isPicType: Boolean = data.mediaType == MEDIA_TYPE_PIC
        binding.picTypeLabel.isVisible = isPicType
        // 封面
        binding.imgCover.tag = data.id
        binding.imgCover.setData(data.correctedCover(), if (isPicType) null else data.size())
        // 评论
        binding.tvCommentCount.text = if (data.commentCount == 0) {
            getString(BaseR.string.GAIComment_CommentRootView_commentNumLabel)
        } else {
            (data.commentCount ?: 0).format()
        }
        // 转发
        binding.tvShareCount.text = if (data.shareCount == 0) {
            getString(BaseR.string.GAIHome_Base_share)
        } else {
            (data.shareCount ?: 0).format()
        }

        // 点赞
        binding.imgFavoriate.setImageResource(if (data.favorite == true) R.drawable.icon_praised else R.drawable.search_praise_comment)
        // Hidden on bind so an animation started for a previous item does not appear on the new
        // one.
        binding.lottieLike.isVisible = false

        // 评论点赞
        binding.lottieCommentLike.isVisible = false
        val comment: Comment? = data.comment
        // With no comment the group is hidden, and the views inside it keep whatever the last bind
        // put there.
        binding.commentGroup.isVisible = comment != null
        comment?.let {
            binding.tvCommentNickName.text = it.nickname
            binding.tvComment.text = it.textList?.firstOrNull()?.value

            val isCommentFav: Boolean = it.isFavorite == true
            binding.imgCommentFavoriate.setImageResource(if (isCommentFav) R.drawable.icon_praised else R.drawable.search_praise_comment)
            binding.tvCommentFavoriateCount.isSelected = isCommentFav
            binding.imgCommentAvatar.load(it.imgUrl, errorRes = ResR.drawable.ic_default_head)
            binding.tvCommentNickName.text = it.nickname
            // This colored span built from the whole textList replaces the plain first-entry text
            // set above.
            binding.tvComment.text =
                it.textList.toDescSpan(color = getColor(ResR.color.color_1860A8))
            binding.tvCommentFavoriateCount.text =
                if (it.likeCount == 0) getString(BaseR.string.GAIMessage_GAIMessagePresenter_like) else (it.likeCount ?: 0).format()
            binding.tvCommentFavoriateCount.isVisible = true
        }
    }

    /**
     * Results for other comments are ignored. The local flag and count are toggled rather than
     * read from the result: a liked comment with 3 likes becomes unliked with 2, and at 0 the
     * label shows the "like" text.
     */
    private fun onCommentFavorite(favoriateSuccess: FavoriteUIState.FavoriateSuccess) {
        val comment: Comment = data?.comment ?: return
        if (favoriateSuccess.targetId != comment.id) return

        val curState: Boolean = comment.isFavorite ?: false
        val isFavorite = !curState
        comment.isFavorite = isFavorite
        val curLikeCount = comment.likeCount ?: 0
        comment.likeCount = curLikeCount.plus(if (curState) -1 else 1)

        binding.imgCommentFavoriate.setImageResource(if (curState) R.drawable.search_praise_comment else R.drawable.icon_praised)
        binding.tvCommentFavoriateCount.isSelected = isFavorite
        binding.tvCommentFavoriateCount.text =
            if (comment.likeCount != 0) comment.likeCount.format() else getString(BaseR.string.GAIMessage_GAIMessagePresenter_like)
        Logger.d(
            TAG,
            "onCommentFavorite: new=$isFavorite, $curLikeCount, ${comment.likeCount}"
        )

        // The unlike animation plays when the comment was liked before this toggle; the listener
        // from initLottie restores the static icon afterwards.
        binding.lottieCommentLike.setAnimation(if (curState) "video_unlike.json" else "video_like.json")
        binding.lottieCommentLike.isVisible = true
        binding.lottieCommentLike.playAnimation()
    }

    /**
     * The same toggle applies to the media itself: an unliked item with 0 likes becomes liked with
     * 1 and shows "1", while a liked item with 1 like drops to 0 and shows the "like" label.
     */
    private fun onMediaFavorite(favoriateSuccess: FavoriteUIState.FavoriateSuccess) {
        val targetId = favoriateSuccess.targetId
        if (targetId != data?.id) return
        Log.i(TAG, "favoriteCount = ${data?.favoriteCount.toString()}")
        val curState: Boolean = data?.favorite ?: false
        val isFavorite = !curState
        data?.favorite = isFavorite
        // 先取出当前点赞数据
        val curFavoriteCount = data?.favoriteCount ?: 0
        if (!curState) {
            // 点赞 +1
            data?.favoriteCount = curFavoriteCount + 1
        } else {
            // 取消点赞 -1
            data?.favoriteCount = curFavoriteCount - 1
        }

        binding.tvFavoriate.text = if (data?.favoriteCount == 0) {
            getString(BaseR.string.GAIMessage_GAIMessagePresenter_like)
        } else {
            (data?.favoriteCount ?: 0).format()
        }
        binding.imgFavoriate.setImageResource(if (data?.favorite == true) R.drawable.icon_praised else R.drawable.search_praise_comment)
        binding.lottieLike.setAnimation(if (curState) "video_unlike.json" else "video_like.json")
        binding.lottieLike.isVisible = true
        binding.lottieLike.playAnimation()
    }

    internal fun gotoDetailClick(view: View) {
        Log.i(TAG, "gotoDetailClick()")
        DoubleCheckUtil.doubleClickCheck(view)

        // This is the id stored by onBind.
        val curVideoId: String? = binding.imgCover.tag as? String

        // indexOfFirst gives -1 when the id is missing, so getOrNull below returns null and
        // nothing opens; the 0 for a null list is never used because the run block is then
        // skipped.
        val curVideoIndex: Int = mediaList?.indexOfFirst { it.id == curVideoId } ?: 0
        Log.d(TAG, "videoIndex = $curVideoIndex")

        // Every id is kept in list order so the feed opens at the same position: for the list [a,
        // b, c] and a tap on b, the index is 1 and the list is [a, b, c].
        val videoIdList = ArrayList<String?>()
        mediaList?.run {
            forEach { item ->
                videoIdList.add(item.id)
            }

            Log.d(TAG, "videoIndex = $curVideoIndex")
            val mediaFeedModel = getOrNull(curVideoIndex)
            mediaFeedModel?.let {

                // The target type comes from the bound data, while the id and description come
                // from the list entry at the found index.
                val targetType = if (data?.mediaType == MEDIA_TYPE_PIC) "PIC" else "VIDEO"
                searchVideoClickStatistics(
                    it.id,
                    it.description,
                    curVideoIndex,
                    targetType
                )


                // The search video fragment's page name is passed as the origin, or an empty
                // string when the config has no entry for it.
                val pageInfo = StatisticsConfig.getPageInfoById(PageIds.PAGE_ID_SEARCH_VIDEO_FRAGMENT)
                val mediaFromPageName = pageInfo?.pageName ?: ""
                GAIRouter.build("/gai/login/videofeed/videofeedpage")
                    .putExtra("media_type_key", 3)
                    .putStringArrayList("media_id_list_key", videoIdList)
                    .putExtra("media_from_page_key", mediaFromPageName)
                    .putExtra(CURRENT_VIDE_INDEX_KEY, curVideoIndex)
                    .start()
            }
        }
    }

    /**
     * 昵称跳转个人页
     */
    internal fun gotoPersonalClick(view: View) {
        Log.i(TAG, "gotoPersonalClick() ${data?.author?.follow}")
        DoubleCheckUtil.doubleClickCheck(view)
        // Passes the author object as it stands, null included.
        GAIRouter.build("/gai/personal/personal_activity")
            .putExtra("user_info_key", data?.author)
            .start()
    }

    /**
     * 分享
     */
    internal fun gotoShareClick(view: View) {
        Log.i(TAG, "gotoShare()")
        DoubleCheckUtil.doubleClickCheck(view)
        // Takes the first IShareService found, or null when none is found.
        val shareService = ServiceLoader.load(IShareService::class.java).iterator().run {
            if (hasNext()) next() else null
        }
        // Built with SHARED_TYPE and the media id, or "0" when nothing is bound.
        val share = SharaParam(SHARED_TYPE, data?.id ?: "0")
        val mActivity = view.context as? AppCompatActivity
        // Returns silently when the context is not an AppCompatActivity or no share service
        // exists.
        mActivity ?: return
        shareService ?: return
        shareService.share(mActivity, share)
    }

    /**
     * 点赞处理
     */
    internal fun favoriteClick(view: View) {
        Log.i(TAG, "favoriteClick: id=${data?.id}")
        DoubleCheckUtil.doubleClickCheck(view)
        val curState = data?.favorite ?: false
        // "1" asks for a like and "0" for an unlike, chosen from the local state; the screen
        // changes only when the success arrives through handleFavorite.
        val status = if (curState) "0" else "1"
        followViewModel.favoriteRequest(status, data?.id ?: "")
    }

    internal fun gotoCommentClick(view: View) {
        Log.i(TAG, "gotoCommentClick()")
        DoubleCheckUtil.doubleClickCheck(view)
        // A logged-in user gets the sheet at once. Otherwise a one-shot listener is registered
        // that removes itself on logout, failure or success and opens the sheet only after a
        // successful login; then the login page is started.
        val isLogined = AccountManager.isLogined()
        if (isLogined) {
            callComment(view)
        } else {
            AccountManager.addAccountManagerListener(object : AccountManager.AccountManagerListener {
                override fun onExitLogin() {
                    AccountManager.removeAccountManagerListener(this)
                }

                override fun onLoginFailed() {
                    AccountManager.removeAccountManagerListener(this)
                }

                override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
                    AccountManager.removeAccountManagerListener(this)
                    callComment(view)
                }
            })
            GAIRouter.build("/gai/login/LoginActivity").start(view.context)
        }
    }

    /**
     * 评论点赞处理
     */
    internal fun commentFavorite(view: View) {
        // 评论点赞
        val commentId = data?.comment?.id
        Log.d(TAG, "comment fav click: $commentId")
        // No request is sent without a comment id.
        if (commentId.isNullOrEmpty()) return
        // The "COMMENT" target type makes handleFavorite route the success to onCommentFavorite
        // rather than onMediaFavorite.
        followViewModel.favoriteRequest(
            if (data?.comment?.isFavorite == true) "0" else "1",
            commentId,
            "COMMENT"
        )
    }

    /**
     * Only success states whose target type is "MEDIA" or "COMMENT" change anything; other states
     * and other types are ignored.
     */
    internal fun handleFavorite(favoriteStatus: FavoriteUIState) {
        when (favoriteStatus) {
            is FavoriteUIState.FavoriateSuccess -> {
                when (favoriteStatus.targetType) {
                    "MEDIA" -> {
                        onMediaFavorite(favoriteStatus)
                    }
                    "COMMENT" -> {
                        onCommentFavorite(favoriteStatus)
                    }
                }
            }
            else -> {}
        }
    }

    companion object {
        private const val TAG: String = "SearchVideoPicHolder"

        /**
         * First argument of SharaParam in gotoShareClick.
         */
        const val SHARED_TYPE: String = "0"
        /**
         * Extra key under which gotoDetailClick passes the start index.
         */
        const val CURRENT_VIDE_INDEX_KEY = "current_video_index_key"
    }

    /**
     * Reports the click with the id, description and list position in the extension parameters;
     * the position is sent as text, so index 2 becomes "2".
     */
    private fun searchVideoClickStatistics(videoId: String?, workDesc:String?, videoIndex: Int, targetType:String) {
        val targetExtParam = TargetExtParam().apply {
            work_id = videoId
            wordDes = workDesc
            searchPosition =
                videoIndex.toString()
        }.buildParam()
        StatisticsUtil.statistics(
            eventId = "123494",
            source = "SEARCH_RESULT",
            actionType = StatisticsConstant.ActionType.SEARCH.value,
            tagertId = videoId,
            tagertType = targetType,
            tagertExt = targetExtParam
        )
    }
}
