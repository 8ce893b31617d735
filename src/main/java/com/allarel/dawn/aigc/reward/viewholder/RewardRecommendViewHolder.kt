/*
 * Binds one reward item, a question with its featured answer in hotOffer, into a recommendation
 * row: title, author info, text, media, a best-answer badge, and share, comment and like counters.
 * onBind stores the item in rewardBean, and every click handler and result handler reads that
 * field at event time, so they act on whatever item was bound last. Like and follow taps only send
 * requests through FollowViewModel; the row changes when results arrive on its flows, which are
 * collected only while the view is attached and are matched to the bound answer or author by id.
 * Comment and share counts arrive over event streams observed against the host fragment. Media
 * layout is either a grid of up to three images, a single media view or a story picture view,
 * chosen from genreType and the image count.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.animation.Animator
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.IAccountManagerListener
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getMedalIcon
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.bean.CommentBean
import com.allarel.dawn.aigc.comment.serviceloader.CommentService
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.FavoriteUIState
import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState
import com.allarel.dawn.aigc.reward.ImageInfo
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.adapter.RecommendPicAdapter
import com.allarel.dawn.aigc.reward.databinding.RewardRecommendViewholderBinding
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.QuestionShareDto
import com.allarel.dawn.aigc.share.spi.bean.ShareTargetType
import com.allarel.dawn.aigc.share.spi.view.RewardShareDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Callers assign fragment before the view attaches and fragmentManager before share is tapped;
 * while either is null, the event observers or the share dialog are skipped without error.
 */
class RewardRecommendViewHolder(val binding: RewardRecommendViewholderBinding) :
    BaseViewHolder<RewardBean>(binding.root) {

    companion object {
        private const val TAG = "RewardRecommendViewHolder"
        private const val USER_INFO_KEY = "user_info_key"
        private const val VIDEO_TYPE = 3
        private const val PIC_MAX_HEIGHT = 323
        private const val PIC_MIN_HEIGHT = 130
        private const val PIC_MIN_WIDTH = 130
        /**
         * Extra keys for the video feed page opened by gotoVideo; MEDIA_TYPE_KEY always carries
         * MEDIA_ID_REWARD_TYPE from this row.
         */
        const val MEDIA_TYPE_KEY = "media_type_key"
        const val MEDIA_ID_KEY = "media_id_key"
        const val MEDIA_REWARD_ID_KEY = "media_reward_id_key"
        const val MEDIA_ID_REWARD_TYPE = 4
        private const val PICTURE_TYPE = 2
        private const val REWARD_COMMENT = 1
        private const val REVIEW_ANSWER_DETAILS = "查看回答详情"
        private const val LIKE = "喜欢"
        private const val UNLIKE = "取消喜欢"
        private const val FOLLOW = "关注"
        private const val UNFOLLOW = "取消关注"
        private const val COMMENT = "评论"
        private const val SHARED_TYPE = "0"
        /**
         * Sent as the action type to followRequest and compared against state.actionType in
         * handleFollowUIState to tell which way a follow result went.
         */
        private const val FOLLOW_ACTION_TYPE = "1"
        private const val NO_FOLLOW_ACTION_TYPE = "2"
    }

    /**
     * Item from the latest onBind, null before the first bind. handleComment, handleLike,
     * handleShare, onCommentClick and the two follow paths write counters or flags back into its
     * hotOffer, so a later bind of the same object shows the updated values.
     */
    private var rewardBean: RewardBean? = null
    /**
     * At most one deferred login action per holder; kept so the next logged-out tap can unregister
     * it before adding its own.
     */
    private var pendingLoginListener: AccountManager.AccountManagerListener? = null

    private val picAdapter: RecommendPicAdapter by lazy {
        RecommendPicAdapter()
    }
    private var likeJob: Job? = null
    private var followJob: Job? = null
    /**
     * Runs on the main dispatcher, so the flow collectors launched in onViewAttachedToWindow can
     * update views directly.
     */
    private val viewHolderScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }
    private val commentService: CommentService by lazy {
        CommentService()
    }
    var fragment: Fragment? = null
        set(value) {
            field = value
        }

    var fragmentManager: FragmentManager? = null
        set(value) {
            field = value
        }

    /**
     * Results for its requests come back on its shared flows; the id checks in handleLike and
     * handleFollowUIState are there because a result on these flows may belong to another row's
     * item.
     */
    private val followViewModel by lazy {
        ViewModelPool.getViewModel(FollowViewModel::class.java)
    }

    /**
     * Listeners are set once per holder. Because the handlers read rewardBean when the click
     * happens, they follow each rebind without being registered again.
     */
    init {
        binding.share.doubleClick(clickBlock = this::onShareClick)
        binding.comment.doubleClick(clickBlock = this::onCommentClick)
        binding.like.doubleClick(clickBlock = this::onLikeClick)
        binding.tvFollow.doubleClick(clickBlock = this::onFollowClick)
        binding.avatar.doubleClick(clickBlock = this::onAvatarClick)
        binding.lvTxt.doubleClick(clickBlock = this::onUserLevelClick)
        binding.ivUserMedal.doubleClick(clickBlock = this::onUserMedalClick)
        //设置lottie播放监听
        initLottie()
        // Three columns match the cap of three images that initPicture puts in the grid.
        binding.picRecyclerview.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.picRecyclerview.adapter = picAdapter
    }

    /**
     * When logged out, the action waits for a login success instead of being dropped. A tap while
     * logged out replaces this holder's previous waiting listener.
     */
    private fun checkAndLogin(listener: () -> Unit) {
        if (AccountManager.isLogined()) {
            listener()
        } else {
            pendingLoginListener?.let { AccountManager.removeAccountManagerListener(it) }
            // The new listener is stored before it is registered, so a second logged-out tap can
            // find and remove it.
            AccountManager.addAccountManagerListener(RewardRecommendViewHolderCheckAndLoginListener(listener).also { pendingLoginListener = it })
        }
    }

    //跳转播放视频页面
    private fun gotoVideo(offerId: String?, rewardId: String?) {
        // Null ids are sent as empty strings, so the target page always gets both extras.
        GAIRouter.build("/gai/login/videofeed/videofeedpage")
            .putExtra(MEDIA_TYPE_KEY, MEDIA_ID_REWARD_TYPE)
            .putExtra(MEDIA_ID_KEY, offerId ?: "")
            .putExtra(MEDIA_REWARD_ID_KEY, rewardId ?: "")
            .start()
    }

    /**
     * Held as a field so onViewDetachedFromWindow can remove this exact instance. The comment_size
     * event is untyped; only CommentBean values are handled and any other payload is ignored.
     */
    private val commentObserver: Observer<Any?> = object : Observer<Any?> {
        override fun onChanged(value: Any?) {
            if (value is CommentBean) {
                handleComment(value)
            }

        }
    }

    /**
     * A String payload is taken as the id of the answer that was shared; other payload types are
     * ignored.
     */
    private val shareObserver: Observer<Any?> = object : Observer<Any?> {
        override fun onChanged(value: Any?) {
            if (value is String) {
                handleShare(value)
            }

        }
    }

    /**
     * Applies a new comment count only when commentID equals the bound answer's id in string form;
     * for example, hotOffer.id 42 matches commentID "42". A count of 0 shows the comment label
     * text instead of "0", and the count is written back to hotOffer so a rebind keeps it.
     */
    private fun handleComment(comment: CommentBean?) {
        Logger.d(TAG, "handleComment()")
        comment?.let {
            val commentID = it.commentID
            commentID?.let { commentID ->
                if (commentID == rewardBean?.hotOffer?.id?.toString()) {
                    val commentNum = it.commentCount
                    if (commentNum == 0) {
                        binding.tvCommentCount.text =
                            getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_commentNumLabel)
                    } else {
                        binding.tvCommentCount.text = commentNum.toString()
                    }
                    rewardBean?.hotOffer?.commentCount = commentNum
                }
            }
        }
    }

    /**
     * Handles only results whose followedId, in string form, equals the bound author's id. The
     * bean's follow flag is set first and setFollowState then reads it back, so selection, text
     * and color all come from the bean. Any other action type changes no flag but still refreshes
     * the button; a failed result changes nothing.
     */
    internal fun handleFollowUIState(state: FollowUIState) {
        Logger.d(TAG, "handleFollowUIState()")
        when (state) {
            is FollowUIState.FollowSuccess -> {
                if (state.followedId.toString() == rewardBean?.hotOffer?.offerUser?.id.toString()) {
                    if (NO_FOLLOW_ACTION_TYPE == state.actionType) {
                        binding.tvFollow.isSelected = false
                        rewardBean?.hotOffer?.offerUser?.follow = false
                    } else if (FOLLOW_ACTION_TYPE == state.actionType) {
                        binding.tvFollow.isSelected = true
                        rewardBean?.hotOffer?.offerUser?.follow = true
                    }
                    setFollowState()
                }


            }

            is FollowUIState.FollowFailed -> {

            }

        }
    }

    /**
     * Which way the toggle goes is read from imgLike's current selection, not from the request
     * that was sent. Selected with likeCount 5 gives 4 and the unlike animation; selected with 1
     * gives 0 and the like label text; selected with 0 stays 0. Unselected with 7 gives 8 and the
     * like animation.
     */
    internal fun handleLike(state: FavoriteUIState) {
        Logger.d(TAG, "handleFavorite()")
        when (state) {
            is FavoriteUIState.FavoriateSuccess -> {
                // A null targetId is compared as an empty string, which never equals the string
                // form of the answer id.
                if ((state.targetId ?: "") == rewardBean?.hotOffer?.id.toString()) {
                    var likeCount = rewardBean?.hotOffer?.likeCount ?: 0
                    if (binding.imgLike.isSelected) {
                        binding.lottieLike.setAnimation("video_unlike.json")
                        if (likeCount > 0) {
                            likeCount--
                            rewardBean?.hotOffer?.likeCount = likeCount
                        }
                        if (likeCount > 0) {
                            binding.tvLikeCount.text = likeCount.toString()
                        } else {
                            binding.tvLikeCount.text =
                                getString(com.allarel.dawn.aigc.base.R.string.Personal_Center_like)
                        }
                        binding.imgLike.isSelected = false
                        rewardBean?.hotOffer?.like = false
                    } else {
                        binding.lottieLike.setAnimation("video_like.json")
                        likeCount++
                        rewardBean?.hotOffer?.likeCount = likeCount
                        binding.tvLikeCount.text = likeCount.toString()
                        binding.imgLike.isSelected = true
                        rewardBean?.hotOffer?.like = true
                    }
                    // The overlay is shown only for this playback; the listener added in
                    // initLottie hides it again when the animation ends or is cancelled.
                    binding.lottieLike.visibility = View.VISIBLE
                    binding.lottieLike.playAnimation()
                }
            }
            is FavoriteUIState.FavoriateFailed -> {

            }
        }

    }

    /**
     * A matching answer id adds exactly one to forwardCount; with a null count, 0 becomes 1. The
     * new count is shown as a plain number rather than through format() as in onBind.
     */
    private fun handleShare(answerId: String?) {
        Logger.d(TAG, "handleShare()")
        answerId?.let {
            val shareId = it
            val questionId = rewardBean?.hotOffer?.id?.toString()
            if (shareId == questionId) {
                var shareCount = rewardBean?.hotOffer?.forwardCount ?: 0
                shareCount++
                rewardBean?.hotOffer?.forwardCount = shareCount
                binding.tvShareCount.text = shareCount.toString()
            }
        }
    }

    /**
     * The badge shows only when hotOffer.selected is true and is hidden when it is false or null.
     * JAPAN gets the _j drawable; Chinese and every other language share the _c drawable. The
     * author name is only logged.
     */
    private fun initBestSelelect(data: RewardBean) {
        val name = data.hotOffer?.offerUser?.nickname ?: ""
        val selected = data.hotOffer?.selected ?: false
        Logger.d(TAG, "initBestSelelect() name = $name  selected = $selected")
        binding.ivBest.visibility = if (selected) View.VISIBLE else View.GONE

        when (GaiLanguageUtils.curLanguage) {
            GAILanguage.JAPAN -> {
                binding.ivBest.background =
                    binding.root.context.getDrawable(R.drawable.best_support_j)
            }

            GAILanguage.CHINESE -> {
                binding.ivBest.background =
                    binding.root.context.getDrawable(R.drawable.best_support_c)
            }

            else -> {
                binding.ivBest.background =
                    binding.root.context.getDrawable(R.drawable.best_support_c)
            }
        }


    }

    /**
     * With no merged images, every media view is hidden. Otherwise PICTURE_TYPE and the default
     * branch lay out images through initPicture, and VIDEO_TYPE builds a cover from the first
     * content block's video info instead of from the merged list.
     */
    private fun initContent(data: RewardBean, position: Int) {
        Logger.d(TAG, "initContent()")
        val mergedImageInfo = data.hotOffer?.mergedImageInfoList
        if (!mergedImageInfo.isNullOrEmpty()) {
            val imageInfoList = ArrayList<ImageInfo>()
            data.hotOffer?.mergedImageInfoList?.let {
                imageInfoList.addAll(it)
            }
            // Three lines is the default here; the default genre branch below lowers it to two.
            binding.tvDescription.maxLines = 3
            when (data.hotOffer?.genreType ?: 0) {
                PICTURE_TYPE -> {
                    val contentBlockList = data.hotOffer?.contentBlockList
                    if (!contentBlockList.isNullOrEmpty()) {
                        initPicture(data, imageInfoList, PICTURE_TYPE)
                    }

                }

                VIDEO_TYPE -> {
                    binding.picRecyclerview.visibility = View.GONE
                    binding.storyPicView.visibility = View.GONE
                    // The media view shows only if the first content block has video info;
                    // otherwise the row shows no media.
                    binding.meidaView.visibility = if (data.hotOffer?.contentBlockList?.getOrNull(0)?.videoInfo == null) View.GONE else View.VISIBLE
                    data.hotOffer?.contentBlockList?.let {
                        val videoInfo = it.getOrNull(0)?.videoInfo
                        videoInfo?.let {
                            val frontImageWidth = it.frontImageWidth
                            val frontImageHeight = it.frontImageHeight
                            // When either cover dimension is missing or 0, a square of the screen
                            // width is used; a 0x720 cover on a 1080-pixel-wide screen becomes
                            // 1080x1080.
                            val imageInfo = if ((frontImageWidth ?: 0) == 0 || (frontImageHeight
                                    ?: 0) == 0
                            ) {
                                val screenWidth = ScreenUtil.getScreenWidth()
                                ImageInfo(
                                    url = it.frontImageUrl, height = screenWidth,
                                    width = screenWidth, genreType = VIDEO_TYPE
                                )
                            } else {
                                ImageInfo(
                                    url = it.frontImageUrl, height = frontImageHeight ?: 0,
                                    width = frontImageWidth ?: 0, genreType = VIDEO_TYPE
                                )
                            }
                            binding.meidaView.setData(imageInfo)
                            // Replaced on every bind and reads the captured data, so a tap opens
                            // the item bound at that time; an empty answer id leaves the tap
                            // without effect.
                            binding.meidaView.listener = {
                                val id = data.hotOffer?.id?.toString() ?: ""
                                if (id.isNotEmpty()) {
                                    val rewardId = data.hotOffer?.rewardID?.toString()
                                    gotoVideo(id, rewardId)
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Passing 1 instead of PICTURE_TYPE means a single image in this branch goes
                    // to storyPicView, since initSignalPicture only uses meidaView for
                    // PICTURE_TYPE.
                    initPicture(data, imageInfoList, 1)
                    binding.tvDescription.maxLines = 2
                }
            }

        } else {
            binding.picRecyclerview.visibility = View.GONE
            binding.meidaView.visibility = View.GONE
            binding.storyPicView.visibility = View.GONE
        }
    }

    /**
     * Registered once from init; hiding on both end and cancel keeps the overlay from staying
     * visible over the like icon after playback stops.
     */
    private fun initLottie() {
        binding.lottieLike.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lottieLike.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.lottieLike.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    /**
     * More than one image fills the grid with the first three, and each receives the total count
     * in imagesSize; five images show three, each with imagesSize 5. The ImageInfo objects are the
     * same instances held in mergedImageInfoList, because addAll copies references. Exactly one
     * image goes to initSignalPicture, and an empty or null list hides every media view.
     */
    private fun initPicture(
        data: RewardBean,
        imageInfoList: List<ImageInfo>?,
        genereType: Int
    ) {
        Logger.d(TAG, "initPicture()")
        if (imageInfoList != null && imageInfoList.isNotEmpty()) {
            val picCount = imageInfoList.size
            if (picCount > 1) {

                binding.picRecyclerview.visibility = View.VISIBLE
                binding.meidaView.visibility = View.GONE
                binding.storyPicView.visibility = View.GONE
                val picList = arrayListOf<ImageInfo>()
                imageInfoList.forEachIndexed { index, imageInfo ->
                    if (index < 3) {
                        imageInfo.imagesSize = picCount
                        picList.add(imageInfo)
                    }
                }
                picAdapter.setData(picList)
                // Set again on each bind so a grid tap opens the video page for the current answer
                // and reward.
                picAdapter.listener = {

                    val id = data.hotOffer?.id?.toString() ?: ""
                    val rewardId = data.hotOffer?.rewardID?.toString()
                    if (id.isNotEmpty()) {
                        gotoVideo(id, rewardId ?: "")
                    }
                }
            } else {
                imageInfoList.getOrNull(0)?.let {
                    initSignalPicture(data, it, genereType)
                }
            }
        } else {
            binding.picRecyclerview.visibility = View.GONE
            binding.meidaView.visibility = View.GONE
            binding.storyPicView.visibility = View.GONE
        }
    }

    /**
     * PICTURE_TYPE uses meidaView; every other genre uses storyPicView. The click handler is set
     * again on each bind with the captured data, and does nothing when the answer id is empty.
     */
    private fun initSignalPicture(
        data: RewardBean,
        imageInfo: ImageInfo,
        genereType: Int
    ) {
        Logger.d(TAG, "initSignalPicture()  genereType = $genereType")
        binding.picRecyclerview.visibility = View.GONE

        if (genereType == PICTURE_TYPE) {
            binding.meidaView.visibility = View.VISIBLE
            binding.storyPicView.visibility = View.GONE
            binding.meidaView.setData(imageInfo)
            binding.meidaView.doubleClick{
                val id = data.hotOffer?.id?.toString() ?: ""
                Logger.d(TAG, "initSignalPicture()   id = $id")
                if (id.isNotEmpty()) {
                    val rewardId = data.hotOffer?.rewardID?.toString()
                    gotoVideo(id, rewardId)
                }
            }
        } else {
            binding.meidaView.visibility = View.GONE
            binding.storyPicView.visibility = View.VISIBLE
            binding.storyPicView.setData(imageInfo)
            binding.storyPicView.doubleClick{
                val id = data.hotOffer?.id?.toString() ?: ""
                Logger.d(TAG, "initSignalPicture()   id = $id")
                if (id.isNotEmpty()) {
                    val rewardId = data.hotOffer?.rewardID?.toString()
                    gotoVideo(id, rewardId)
                }
            }
        }
    }

    /**
     * rewardBean is assigned first because setFollowState and later event handling read it instead
     * of the data parameter.
     */
    override fun onBind(data: RewardBean, position: Int) {

        this.rewardBean = data
        binding.tvTitle.text = "${getString(com.allarel.dawn.aigc.base.R.string.Bounty_Problem_Describe_210)}: ${
            data.description
                ?: ""
        }"
        binding.tvNickname.text = data.hotOffer?.offerUser?.nickname ?: ""
        Glide.with(binding.avatar)
            .load(data.hotOffer?.offerUser?.imgUrl ?: "")
            .placeholder(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder)
            .error(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder).into(binding.avatar)
        // Any exception from the level, medal or signature setup is swallowed, so the rest of the
        // bind still runs.
        try {
            val userLevel = data.hotOffer?.offerUser?.userLevel ?: ""
            binding.lvTxt.visibility = if (userLevel.isEmpty()) View.GONE else View.VISIBLE
            binding.lvTxt.setLevel(userLevel)

            val badgeLevel = data.hotOffer?.offerUser?.userBadge
            // 获取勋章图标
            val iconResId = getMedalIcon(badgeLevel ?: "")
            // getMedalIcon returning 0 is taken as no medal, which hides the icon.
            binding.ivUserMedal.visibility = if (iconResId == 0) View.GONE else View.VISIBLE
            if (iconResId != 0) {
                binding.ivUserMedal.setBackgroundResource(iconResId)
            }

            val signature = data.hotOffer?.offerUser?.signature ?: ""
            binding.tvSignature.text = signature
            if (signature.isEmpty()) {
                binding.tvSignature.visibility = View.GONE
            } else {
                binding.tvSignature.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {

        }

        // Compared against the logged-in user's id, or an empty string when no user is logged in,
        // so a logged-out viewer still sees the button.
        data.hotOffer?.offerUser?.id?.let { offerUserId ->
            // 自己发布的回答不显示关注按钮
            if (offerUserId == (AccountManager.getUserInfo()?.id ?: "")) {
                binding.tvFollow.visibility = View.GONE
            } else {
                binding.tvFollow.visibility = View.VISIBLE
            }
        }
        setFollowState()

        val title = data.hotOffer?.title
        if (!title.isNullOrEmpty()) {
            binding.tvMainTitle.visibility = View.VISIBLE
        } else {
            binding.tvMainTitle.visibility = View.GONE
        }
        binding.tvMainTitle.text = title ?: ""
        // 设置二级标题
        val subTitle = data.hotOffer?.contentBlockList?.getOrNull(0)?.title
        if (!subTitle.isNullOrEmpty()) {
            binding.subtitleContainer.visibility = View.VISIBLE
        } else {
            binding.subtitleContainer.visibility = View.GONE
        }
        binding.tvSubTitle.text = subTitle ?: ""
        // 设置内容
        binding.tvDescription.text = data.hotOffer?.body ?: ""

        // A zero or null count shows a label string; other counts are passed through format()
        // before display.
        val forwardCount = data.hotOffer?.forwardCount ?: 0
        if (forwardCount == 0) {
            binding.tvShareCount.text = getString(com.allarel.dawn.aigc.base.R.string.GAIHome_Base_share)
        } else {
            binding.tvShareCount.text = data.hotOffer?.forwardCount.format().toString()
        }

        val commentCount = data.hotOffer?.commentCount ?: 0
        if (commentCount == 0) {
            binding.tvCommentCount.text =
                getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_commentNumLabel)
        } else {
            binding.tvCommentCount.text =
                data.hotOffer?.commentCount.format().toString()
        }

        val likeCount = data.hotOffer?.likeCount ?: 0
        if (likeCount == 0) {
            binding.tvLikeCount.text = getString(com.allarel.dawn.aigc.base.R.string.Personal_Center_like)
        } else {
            binding.tvLikeCount.text = data.hotOffer?.likeCount.format().toString()
        }

        binding.imgLike.isSelected = data.hotOffer?.like ?: false

        // A row tap requires login; when logged out, the navigation and its click event run only
        // after a later login succeeds.
        binding.root.doubleClick{
            checkAndLogin {
                // Reads the bound item, not rewardBean, which may be a later bind by the time a
                // login runs this.
                val rewardId = data.id ?: 0L
                // Missing ids are sent as 0 both to the details page and in the click event.
                val entranceOfferID = data.hotOffer?.id ?: 0L
                GAIRouter.build("/gai/reward/answer_details")
                    .putExtra("entranceOfferID", entranceOfferID)
                    .putExtra("id", rewardId)
                    .start()

                val values = mutableMapOf<String, String>()
                values["reward_id"] = rewardId.toString()
                values["offer_id"] = entranceOfferID.toString()
                StatisticsUtil.clickEvent(
                    PageIds.PAGER_ID_REWARD_RECOMMEND,
                    REVIEW_ANSWER_DETAILS,
                    values
                )
            }
        }

        // Media layout and the badge are set last; both read data directly and do not depend on
        // the counters above.
        initContent(data, position)
        initBestSelelect(data)

    }

    /**
     * Opens the author's profile with only the id filled in; no login is needed, and nothing
     * happens without an author id.
     */
    internal fun onAvatarClick(view: View) {
        val userId = rewardBean?.hotOffer?.offerUser?.id
        userId?.let {
            val userInfo = UserInfo(id = it.toString())
            GAIRouter.build("/gai/personal/personal_activity")
                .putExtra(USER_INFO_KEY, userInfo)
                .start()
        }
    }

    internal fun onUserLevelClick(view: View) {
        AppUtil.jumpWeb("MY_LEVEL")
    }

    internal fun onUserMedalClick(view: View) {
        AppUtil.jumpWeb("MY_MEDAL")
    }


    /**
     * Requires login and a fragmentManager. The share request uses the reward id as the item id,
     * and its QuestionShareDto carries the answer id and the reward id.
     */
    internal fun onShareClick(view: View) {
        Logger.d(TAG, "onShareClick()")
        checkAndLogin {
            val fragmentManger = fragmentManager
            fragmentManger?.let {
                val questionType = ShareTargetType.QUESTION.value
                val questionId = rewardBean?.id.toString()
                val answerId = rewardBean?.hotOffer?.id?.toString()
                val questionShareDto = QuestionShareDto(answerId, rewardBean?.id?.toString(), "2")
                val sharePayload =
                    GenerateLinkUrlRequest(tergetType = questionType, itemId = questionId, questionShareDto = questionShareDto)
                val shareDialog = RewardShareDialog(sharePayload)
                // Ids are read once when the tap runs, so analytics from the dialog report the
                // item that was bound then, even after a rebind.
                val rewardId = rewardBean?.id ?: 0L
                val offerId = rewardBean?.hotOffer?.id ?: 0L
                val values = mutableMapOf<String, String>()
                values["reward_id"] = rewardId.toString()
                values["offer_id"] = offerId.toString()
                shareDialog.setOnShareItemClickListener(object : RewardShareDialog.OnShareItemClickListener{
                    fun onAppClick() {
                        StatisticsUtil.clickEvent(
                            PageIds.PAGER_ID_REWARD_RECOMMEND,
                            "悬赏分享页面应用内点击",
                            values
                        )
                    }

                    override fun copyLink() {
                        StatisticsUtil.clickEvent(
                            PageIds.PAGER_ID_REWARD_RECOMMEND,
                            "悬赏分享页面复制",
                            values
                        )
                    }

                    override fun shareSys() {
                        StatisticsUtil.clickEvent(
                            PageIds.PAGER_ID_REWARD_RECOMMEND,
                            "悬赏分享页面更多",
                            values
                        )
                    }

                })
                shareDialog.show(it, "RewardShareDialog")
            }
        }
    }

    /**
     * Needs the row's context to be an AppCompatActivity, since it is cast directly. No login is
     * checked here. questionID is filled from the logged-in user's id, or "0" when there is none.
     */
    internal fun onCommentClick(view: View) {
        Logger.d(TAG, "onCommentClick()")
        val bundle = Intent()
        bundle.putExtra("itemType", REWARD_COMMENT)
        val rewardID = rewardBean?.id?.toString() ?: ""
        val offerID = rewardBean?.hotOffer?.id?.toString() ?: ""
        bundle.putExtra("reward_id", rewardID)
        bundle.putExtra("offer_id", offerID)
        val questionID = AccountManager.getUserInfo()?.id?.toString() ?: "0"
        val answerID = rewardBean?.hotOffer?.id?.toString() ?: "0"
        CommentService().showComment(
            binding.root.context as AppCompatActivity,
            bundle,
            questionID,
            answerID
        ) { it ->
            Logger.d(TAG, "onCommentFinish")
            // On finish, the returned count is applied like in handleComment: 0 shows the comment
            // label, and the count is written back to hotOffer.
            it?.let {
                val commentNum = it.count
                if (commentNum == 0) {
                    binding.tvCommentCount.text =
                        getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_commentNumLabel)
                } else {
                    binding.tvCommentCount.text = commentNum.toString()
                }
                rewardBean?.hotOffer?.commentCount = commentNum
            }
        }
        // The click event is logged right away when the comment view opens, not when commenting
        // finishes.
        val rewardId = rewardBean?.id ?: 0L
        val offerId = rewardBean?.hotOffer?.id ?: 0L
        val values = mutableMapOf<String, String>()
        values["reward_id"] = rewardId.toString()
        values["offer_id"] = offerId.toString()
        StatisticsUtil.clickEvent(
            PageIds.PAGER_ID_REWARD_RECOMMEND,
            COMMENT,
            values
        )
    }


    /**
     * Which request is sent comes from the button's current selection, and a missing author id
     * becomes 0. The button changes only when handleFollowUIState gets the result.
     */
    internal fun onFollowClick(view: View) {
        Logger.d(TAG, "onFollowClick()")

        val followId = rewardBean?.hotOffer?.offerUser?.id?.toLong() ?: 0L
        if (binding.tvFollow.isSelected) {
            // 取消关注
            followViewModel.followRequest(NO_FOLLOW_ACTION_TYPE, followId)
        } else {
            // 关注
            followViewModel.followRequest(FOLLOW_ACTION_TYPE, followId)
        }

        val values = mutableMapOf<String, String>()
        if (view.isSelected) {
            //已关注
            StatisticsUtil.clickEvent(
                PageIds.PAGER_ID_REWARD_RECOMMEND,
                FOLLOW,
                values
            )
        } else {
            //非关注状态
            StatisticsUtil.clickEvent(
                PageIds.PAGER_ID_REWARD_RECOMMEND,
                UNFOLLOW,
                values
            )
        }
    }

    /**
     * Sends "1" to like and "0" to unlike for target type QUESTION_REPLY. Nothing on screen
     * changes here; handleLike flips the icon and count once the result arrives.
     */
    internal fun onLikeClick(view: View) {
        Logger.d(TAG, "onLikeClick()")
        val id = rewardBean?.hotOffer?.id.toString()
        val selectState = !binding.imgLike.isSelected
        if (selectState) {
            followViewModel.favoriteRequest(
                "1",
                id,
                "QUESTION_REPLY"
            )
        } else {
            followViewModel.favoriteRequest(
                "0",
                id,
                "QUESTION_REPLY"
            )
        }
        val rewardId = rewardBean?.id ?: 0L
        val offerId = rewardBean?.hotOffer?.id ?: 0L
        val values = mutableMapOf<String, String>()
        values["reward_id"] = rewardId.toString()
        values["offer_id"] = offerId.toString()
        if (selectState) {
            StatisticsUtil.clickEvent(
                PageIds.PAGER_ID_REWARD_RECOMMEND,
                LIKE,
                values
            )
        } else {
            StatisticsUtil.clickEvent(
                PageIds.PAGER_ID_REWARD_RECOMMEND,
                UNLIKE,
                values
            )
        }
    }

    /**
     * The bean's follow flag is the source of truth, and a null flag or author counts as not
     * followed. Selection, text and color are set together so they stay consistent.
     */
    private fun setFollowState() {
        binding.tvFollow.isSelected = rewardBean?.hotOffer?.offerUser?.follow ?: false
        if (binding.tvFollow.isSelected) {
            binding.tvFollow.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))
            binding.tvFollow.text =
                getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_UserInfoHeader_followBtn)
        } else {
            binding.tvFollow.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_00D9D1))
            binding.tvFollow.text =
                getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_UserInfoHeader_follow)
        }
    }

    /**
     * Collectors start on every attach and are cancelled on detach, so an off-screen row ignores
     * like and follow results until it attaches again.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()

        likeJob = viewHolderScope.launch {
            followViewModel.favoriteSharedFlow.collect {
                handleLike(it)
            }
        }
        followJob = viewHolderScope.launch {
            followViewModel.followSharedFlow.collect {
                handleFollowUIState(it)
            }
        }
        // The fragment is the lifecycle owner for both observers; without a fragment, comment and
        // share updates are not observed.
        fragment?.let {
            LiveEventBus.get<Any?>("comment_size")
                .observe(it, commentObserver)
            GlobalLiveManager.answerShareLive.observe(it, shareObserver)
        }


    }

    /**
     * Observers are removed by instance, matching the field objects registered in
     * onViewAttachedToWindow.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        if (likeJob?.isActive == true) {
            likeJob?.cancel()
        }
        if (followJob?.isActive == true) {
            followJob?.cancel()
        }
        LiveEventBus.get<Any?>("comment_size")
            .removeObserver(commentObserver)
        GlobalLiveManager.answerShareLive.removeObserver(shareObserver)

    }

}
