/*
 * Drives the right-hand action column of a feed item: the author avatar, follow button, like,
 * comment and share, with counts and icons kept in step with the bound FeedMediaModel. onCreate
 * inflates the binding and calls init, which gets the activity-scoped view model and wires the
 * follow, comment and share clicks; onBind and bindData then fill the views for each item. Follow
 * and like clicks only send requests through a FollowViewModel taken from ViewModelPool. Results
 * come back on shared flows collected between window attach and detach, and each handler drops
 * results whose id does not match the bound item before changing data and views. Events for the
 * wider player go out as Message objects, either through post or on ControllerViewModel.eventFlow,
 * while onMessage reacts to incoming codes by hiding or showing the column or by starting share or
 * like.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.api.GAIRouter
import com.didi.drouter.page.IPageBean
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.DoubleCheckUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.viewpagerrouter.IMainPageRouter
import com.allarel.dawn.aigc.comment.serviceloader.CommentService
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.evaluate.FeedEvaluate
import com.allarel.dawn.aigc.commonbusiness.feed.ControllerViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.FavoriteUIState
import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState
import com.allarel.dawn.aigc.commonbusiness.follow.state.ShareStatusUIState
import com.allarel.dawn.aigc.commonbusiness.follow.state.UnlikeState
import com.allarel.dawn.aigc.serviceapi.share.IShareService
import com.allarel.dawn.aigc.serviceapi.share.OnShareClick
import com.allarel.dawn.aigc.share.SharaParam
import com.allarel.dawn.aigc.share.UnLikeParam
import com.allarel.dawn.aigc.videofeed.activity.VideoFeedActivity
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.base.IPlayerController
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.TopicTopRank
import com.allarel.dawn.aigc.videofeed.view.FeedDetailBottomView
import com.allarel.dawn.aigc.videopage.R
import com.allarel.dawn.aigc.videopage.databinding.ViewVideoPlayBinding
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.res.R as ResR
import com.allarel.dawn.aigc.videofeed.controller.module.bean.MEDIA_TYPE_VIDEO

class RightControllerModule : BasePlayerModule<FeedMediaModel>(), IPlayerController {

    /**
     * Inflated in onCreate and attached to the parent there; any method that touches views before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewVideoPlayBinding

    private val commentService: CommentService? by lazy {
        CommentService()
    }
    /**
     * Comes from ViewModelPool rather than a ViewModelProvider, and its follow, favorite and share
     * flows are collected in onViewAttachedToWindow; the handlers filter by id because these
     * results are not tied to this item.
     */
    private val followViewModel: FollowViewModel by lazy {
        ViewModelPool.getViewModel(FollowViewModel::class.java)
    }
    /**
     * Scoped to the hosting FragmentActivity in init, so it is only usable after onCreate, and
     * isCurrPageClick is set on it whenever a logged-out user taps an action here.
     */
    private lateinit var viewModel: RightControllerViewModel

    val controllerViewModel: ControllerViewModel by lazy {
        ViewModelPool.getViewModel(ControllerViewModel::class.java)
    }

    /**
     * Converts AVATAR_DP_SIZE (42dp) to pixels on first use, so the screen density is only read
     * when it is first needed.
     */
    private val AVATAR_PX_SIZE by lazy {
        SizeUtils.dp2px(AVATAR_DP_SIZE)
    }

    /**
     * Each collector job is replaced on attach and cancelled on detach, so at most one collector
     * per flow runs for this module.
     */
    private var followJob: Job? = null
    private var favoriteJob: Job? = null
    private var shareJob: Job? = null
    private var unLikeJob: Job? = null

    /**
     * Before showing the panel, the navigation bar turns white; the dismiss callback turns it back
     * to black, sets the comment label from the returned count (zero shows the label string
     * instead of "0"), posts the dismissed message and emits false on commentFlow. After
     * showComment returns, true is emitted, the shown message is posted and the whole column is
     * hidden. The context must be an Activity, or the cast throws.
     */
    private fun callComment() {
        val intent = Intent()
        StatusBarUtil.setNavigationBarColor(context as Activity, getColor(ResR.color.white))
        commentService?.showComment(
            context as Activity,
            intent,
            data?.author?.id ?: "",
            data?.id ?: ""
        ) {
            Log.d(TAG, "onCommentListener() count = ${it.count}")
            binding.tvComment.text = if (it.count == 0) getString(BaseR.string.GAIComment_CommentRootView_commentNumLabel) else "${it.count}"
            // comment panel dismissed
            val message = Message.obtain()
            message.what = 1017
            post(message)

            MainScope().launch(Dispatchers.Main) {
                controllerViewModel.commentFlow.emit(false)
            }
            StatusBarUtil.setNavigationBarColor(context as Activity, getColor(ResR.color.black))
        }
        MainScope().launch(Dispatchers.Main) {
            controllerViewModel.commentFlow.emit(true)
        }
        // comment panel shown
        val message = Message.obtain()
        message.what = 1016
        post(message)
        binding.root.visibility = View.GONE
    }

    /**
     * Cancels only a non-null, still active job and swallows anything cancel throws, so the attach
     * and detach paths can call it on any job field without checking it first.
     */
    private fun cancelJob(job: Job?) {
        try {
            if (null != job && job.isActive) {
                job.cancel()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Records the follow event with the item id, description and page type as extra parameters and
     * the author id as target; missing values are sent as empty strings.
     */
    private fun followStatistics() {
        Logger.i(TAG, "gotoUserStatistics()")
        val targetExtParam = TargetExtParam()
        targetExtParam.work_id = data?.id ?: ""
        targetExtParam.wordDes = data?.description ?: ""
        targetExtParam.page = data?.pageType ?: ""
        val map = targetExtParam.buildParam()
        StatisticsUtil.statistics(
            "123482",
            "HOME",
            StatisticsConstant.ActionType.FOLLOW.value,
            data?.author?.id ?: "",
            "USER",
            map
        )
    }

    private fun gotoUserStatistics() {
        Logger.i(TAG, "gotoUserStatistics()")
        val targetExtParam = TargetExtParam()
        targetExtParam.work_id = data?.id ?: ""
        targetExtParam.wordDes = data?.description ?: ""
        targetExtParam.page = data?.pageType ?: ""
        val map = targetExtParam.buildParam()
        StatisticsUtil.statistics(
            "123481",
            "HOME",
            StatisticsConstant.ActionType.AVATAR_CLICK.value,
            data?.author?.id ?: "",
            "USER",
            map
        )
    }

    /**
     * Flips the local favorite state instead of reading it from the result, and only when the
     * result's media id equals the bound item's id. Example: favorite false and count 4 becomes
     * favorite true, count 5, the like animation plays and the activity is told through
     * FeedEvaluate; a second success turns it back to false and 4. When the count reaches 0, the
     * like label string is shown instead of a number.
     */
    internal fun handleFavorite(favoriteUIState: FavoriteUIState?) {
        Log.i(TAG, "currMediaId = ${data?.id} favoriteUIState = $favoriteUIState ")
        if (favoriteUIState is FavoriteUIState.FavoriateSuccess) {
            val mediaId = favoriteUIState.feedMediaModel?.id ?: ""
            if (mediaId == (data?.id ?: "")) {
                Log.i(TAG, "favoriteCount = ${data?.favoriteCount}")
                val ifFavariate = data?.favorite ?: false
                data?.favorite = !ifFavariate
                binding.ivLike.isSelected = !ifFavariate
                val favoriteCount = data?.favoriteCount ?: 0
                if (!ifFavariate) {
                    //收藏成功
                    data?.favoriteCount = favoriteCount + 1
                    // The lottie overlay plays over the heart; initLottie's listener hides the
                    // overlay again and shows ivLike when it ends or is cancelled.
                    binding.lottieLike.setAnimation("video_like.json")
                    FeedEvaluate.onFavariateClick(data?.id ?: "", "1", context as Activity)
                } else {
                    //取消收藏
                    data?.favoriteCount = favoriteCount - 1
                    binding.lottieLike.setAnimation("video_unlike.json")
                }
                binding.lottieLike.visibility = View.VISIBLE
                binding.lottieLike.playAnimation()

                binding.tvLike.text = if (data?.favoriteCount == 0) getString(BaseR.string.GAIMessage_GAIMessagePresenter_like) else data?.favoriteCount?.toString()
            }
        } else if (favoriteUIState is FavoriteUIState.FavoriateFailed) {
            if (favoriteUIState.targetId == data?.id) {
                //收藏失败
            }
        }
    }

    /**
     * Applies a follow result only when followedId equals the author id parsed as a Long. An
     * actionType equal to FOLLOW_ACTION_TYPE marks the author followed, adds one to followCount
     * and plays the follow animation, whose end listener hides the button. Any other action shows
     * the button again and lowers the count, never below 0: 10 becomes 9, 0 stays 0. The count is
     * stored on the author only; no view shows it here.
     */
    internal fun handleFollowUIState(state: FollowUIState?) {
        Log.i(TAG, "handleFollowUIState()")
        if (state is FollowUIState.FollowSuccess) {
            Log.i(TAG, "state.followedId = ${state.followedId}    userInfo.id = ${data?.id}  actionType = ${state.actionType}")
            if (state.followedId == data?.author?.id?.toLong()) {
                val userInfo = data?.author
                if (userInfo != null) {
                    userInfo.follow = FOLLOW_ACTION_TYPE == state.actionType
                    var followCount = userInfo.followCount ?: 0
                    if (userInfo.follow) {
                        followCount += 1
                        binding.lottieFollow.visibility = View.VISIBLE
                        binding.lottieFollow.setAnimation(R.raw.home_follow)
                        binding.lottieFollow.playAnimation()
                    } else {
                        binding.follow.visibility = View.VISIBLE
                        if (followCount > 0) {
                            followCount -= 1
                        }
                    }
                    data?.author?.followCount = followCount
                }
            }
        }
    }

    /**
     * The new count comes from the text on screen, not from data.shareCount. "12" becomes 13; when
     * the text is the zero-share label it does not parse, so it counts from 0 and shows 1. The
     * result is then written back to shareCount.
     */
    internal fun handleShareStatusUIState(state: ShareStatusUIState?) {
        if (state is ShareStatusUIState.sendShareSuccess && state.id == data?.id) {
            var s = binding.tvForward.text.toString()
            s = s.trim()
            var number = s.toIntOrNull()

            if (null == number) {
                number = 0
            }
            number++
            data?.shareCount = number
            binding.tvForward.text = number.toString()
        }
    }

    /**
     * On success it sends the 1022 event through eventFlow without an id or position, then shows
     * the feed-success toast.
     */
    private fun handleUnLikeState(state: UnlikeState?) {
        Logger.i(TAG, "handleUnLikeState() state = ${state}")
        if (state is UnlikeState.UnlikeSuccess) {
            val message = Message.obtain()
            message.what = 1022
            onSharePannelEvent(message)
            showToast(BaseR.string.GAIShare_SharePageManager_feedSuc)
        }
    }

    private fun init() {
        // A ViewModelProvider keyed on the activity gives every module in the same activity one
        // shared instance; the context must be a FragmentActivity or the cast throws.
        viewModel = ViewModelProvider(context as FragmentActivity)[RightControllerViewModel::class.java]
        initLottie()

        // These three click handlers are set once per inflate, while the avatar and like handlers
        // are set again in each bindData.
        binding.follow.doubleClick{ onFollowClick(binding.follow) }
        binding.ivComment.doubleClick { onCommentClick(binding.ivComment) }
        binding.ivForward.doubleClick { onShareClick(binding.ivForward) }
    }

    private fun initLottie() {
        // On end or cancel the like overlay hides and the static heart shows again, so only one of
        // the two is visible outside the animation.
        binding.lottieLike.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lottieLike.visibility = View.GONE
                binding.ivLike.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.lottieLike.visibility = View.GONE
                binding.ivLike.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        binding.lottieFollow.addAnimatorListener(object : Animator.AnimatorListener {
            // The follow button hides as soon as the animation starts and shows again at the end
            // only if the author is still not followed; a cancelled animation leaves both the
            // overlay and the button hidden.
            override fun onAnimationStart(animation: Animator) {
                binding.follow.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.follow.visibility = View.GONE
                binding.lottieFollow.visibility = View.GONE
                data?.author?.let {
                    binding.follow.visibility = if (!it.follow) View.VISIBLE else View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.lottieFollow.visibility = View.GONE
                binding.follow.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    /**
     * Picks the event id by the isDoubleClick flag and the target type by media type: VIDEO when
     * mediaType equals MEDIA_TYPE_VIDEO, else PIC. The list position is sent as both the swipe
     * position and the recommendation position.
     */
    private fun likeStatistics(isDoubleClick: Boolean = false) {
        Logger.i(TAG, "likeStatistics() isDoubleClick = $isDoubleClick")
        val str = if (MEDIA_TYPE_VIDEO == data?.mediaType) "VIDEO" else "PIC"
        val targetExtParam = TargetExtParam()
        targetExtParam.work_id = data?.id ?: ""
        targetExtParam.video_position_during_swipe = "$position"
        targetExtParam.recommendation_position = "$position"
        targetExtParam.page = data?.pageType ?: ""
        targetExtParam.wordDes = data?.description ?: ""
        val map = targetExtParam.buildParam()

        StatisticsUtil.statistics(
            if (isDoubleClick) "123469" else "123468",
            "HOME",
            StatisticsConstant.ActionType.LIKE.value, data?.id ?: "",
            str,
            map
        )
    }

    /**
     * Inside VideoFeedActivity, a from value of 3 or 5 just finishes the activity; other values
     * open the personal page with the author, but only when both data and author are present.
     * Outside it, the context must be an IMainPageRouter, and the author goes into the page bundle
     * before the page is shown. Each path records the avatar event exactly once, since the
     * personal-page path returns right after its own call.
     */
    internal fun onAvataClick(view: View) {
        doubleClickCheck(view)

        if (context is VideoFeedActivity) {
            Logger.i(TAG, "onAvataClick() from = ${data?.from ?: 0}")
            if (3 == data?.from || 5 == data?.from) {
                if (context is Activity) {
                    (context as Activity).finish()
                }
            } else {
                val userInfo = data?.author
                if (null != data && null != userInfo) {
                    GAIRouter.build("/gai/personal/personal_activity")
                        .putExtra(USER_INFO_KEY, userInfo)
                        .start()
                }
                gotoUserStatistics()
                return
            }
        } else {
            val pageBean = IPageBean.DefPageBean("/fragment/first/1", "", Bundle())
            val bundle = pageBean.pageInfo
            bundle.putParcelable(USER_INFO_KEY, data?.author)
            val router = context as IMainPageRouter
            router.showPage(pageBean)
        }
        gotoUserStatistics()
    }

    /**
     * A logged-in user gets the panel at once. Otherwise a listener is registered and the login
     * screen opened; the listener removes itself on success, failure or logout, so it fires once,
     * and it opens comments after login only if the activity still exists.
     */
    internal fun onCommentClick(view: View) {
        Log.d(TAG, "onCommentClick()")
        doubleClickCheck(view)
        if (AccountManager.isLogined()) {
            callComment()
            return
        }
        viewModel.isCurrPageClick = true

        AccountManager.addAccountManagerListener(object : AccountManager.AccountManagerListener {
            override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
                Logger.i(TAG, "onCommentClick() onLoginSuccess()")
                AccountManager.removeAccountManagerListener(this)
                if (!((context as Activity).isDestroyed)) {
                    callComment()
                }
            }

            override fun onLoginFailed() {
                Logger.i(TAG, "onCommentClick() onLoginFailed()")
                AccountManager.removeAccountManagerListener(this)
            }

            override fun onExitLogin() {
                Logger.i(TAG, "onCommentClick() onExitLogin()")
                AccountManager.removeAccountManagerListener(this)
            }
        })
        GAIRouter.build("/gai/login/LoginActivity")
            .start(context)
    }

    /**
     * Sends "0" to remove the favorite when the heart is selected and "1" to add it; the heart and
     * count change later in handleFavorite. The return inside run is non-local, so an empty media
     * id leaves the whole method before the like event; with no data at all, run is skipped but
     * the event is still recorded.
     */
    internal fun onFavoriteClick(view: View) {
        Log.d(TAG, "onFavoriteClick()")
        doubleClickCheck(view)
        if (!AccountManager.isLogined()) {
            viewModel.isCurrPageClick = true
        }

        data?.run {
            val mediaId = id ?: ""
            if (mediaId.isEmpty()) {
                return
            }
            followViewModel.favoriteRequest(
                if (binding.ivLike.isSelected) "0" else "1",
                mediaId,
                feedMediaModel = this
            )
        }
        likeStatistics()
    }

    internal fun onFollowClick(view: View) {
        Log.d(TAG, "handleFlow() AccountManager.isLogined() = ${AccountManager.isLogined()}")
        doubleClickCheck(view)
        if (!AccountManager.isLogined()) {
            viewModel.isCurrPageClick = true
        }
        // Always sends "1", a follow; a missing author id becomes 0L. Unfollow is not requested
        // from here, since bindData hides the button for followed authors.
        followViewModel.followRequest(
            "1",
            data?.author?.id?.toLong() ?: 0L
        )
        followStatistics()
    }

    internal fun onShareClick(view: View) {
        DoubleCheckUtil.doubleClickCheck(view)
        Log.d(TAG, "onShareClick()")
        if (!AccountManager.isLogined()) {
            viewModel.isCurrPageClick = true
        }

        // Takes the first IShareService that ServiceLoader finds; when there is none, share is
        // skipped but the share event is still recorded.
        val serviceShare =
            ServiceLoader.load(IShareService::class.java).iterator().let {
                if (it.hasNext()) it.next() else null
            }
        // The last argument is true unless nsfwVo.isPaid is exactly 1, so a missing nsfwVo also
        // gives true.
        val param = SharaParam("0", data?.id ?: "0", data?.nsfwVo?.isPaid != 1)
        // Treated as a topic source only for the HOME_RECOMMEND page type when this module is not
        // in a VideoFeedActivity.
        val isTopicSource = "HOME_RECOMMEND" == data?.pageType && (context !is VideoFeedActivity)
        serviceShare?.share(context as AppCompatActivity, param, isTopicSource, object :
            OnShareClick {
            // Sends the unlike request for this item and emits 1022 with the list position in arg1
            // and the item id in obj.
            override fun unLike() {
                Logger.i(TAG, "unLike()")
                viewModel.unlike(UnLikeParam(SHARED_TYPE, data?.id ?: ""))
                val message = Message.obtain()
                message.arg1 = position
                message.obj = data?.id
                message.what = 1022
                onSharePannelEvent(message)
            }

            // Sends an unlike of type "1" for the author id and emits 1023, which carries no extra
            // data.
            override fun unSeeAuthor() {
                Logger.i(TAG, "unSeeAuthor()")
                viewModel.unlike(
                    UnLikeParam(
                        "1",
                        data?.author?.id ?: ""
                    )
                )
                val message = Message.obtain()
                message.what = 1023
                onSharePannelEvent(message)
            }
        })
        shareStatistics()
    }

    /**
     * A null argument is ignored and leaves the views as they were. Otherwise it loads the
     * circular avatar with a default head for placeholder and error. The follow button shows only
     * for an unfollowed author who is not the logged-in user. The like, comment and share counts
     * fall back to label strings at zero, and then the bottom description view is bound.
     */
    fun bindData(data: FeedMediaModel?) {
        data?.let {
            this.data = it
            Logger.i(TAG, "url = ${it.author?.imgUrl}")
            val requestManager = Glide.with(context)
            val requestBuilder = requestManager.load(it.author?.imgUrl)
                .placeholder(ResR.drawable.ic_default_head)
                .error(ResR.drawable.ic_default_head)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
            requestBuilder.into(binding.ivAvatar)
            val userInfo = AccountManager.userInfo
            val author = it.author

            author?.let {
                // The follow overlay is hidden on each bind, so an animation left over from the
                // last item does not show on this one.
                binding.follow.visibility = if (!it.follow) View.VISIBLE else View.GONE
                binding.lottieFollow.visibility = View.GONE

                // Comes after the follow check, so the logged-in user's own items never show the
                // follow button, whatever the follow flag says.
                if (author.id == userInfo?.id) {
                    binding.follow.visibility = View.GONE
                }
            }
            binding.ivLike.isSelected = it.favorite ?: false
            binding.lottieLike.visibility = View.GONE
            binding.tvLike.text =
                if (it.favoriteCount == 0) getString(BaseR.string.GAIMessage_GAIMessagePresenter_like)
                else "${it.favoriteCount}"

            binding.tvComment.text =
                if (it.commentCount == 0) getString(BaseR.string.GAIComment_CommentRootView_commentNumLabel) else "${it.commentCount}"

            binding.ivAvatar.doubleClick { onAvataClick(binding.ivAvatar) }
            binding.ivLike.doubleClick { onFavoriteClick(binding.ivLike) }

            binding.tvForward.text =
                if (it.shareCount == 0) getString(BaseR.string.GAIHome_Base_share) else "${it.shareCount}"

            val otherMsg = it.otherMsg

            val topicInfo: TopicTopRank? = otherMsg?.topicTopRank

            (binding.tvForward.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topicInfo?.let {
                    bottomMargin = SizeUtils.dp2px(52f)
                }

                if (null == topicInfo) {
                    bottomMargin = SizeUtils.dp2px(34f)
                }
            }

            //描述
            getRootModule(this).getRootView()?.apply {
                // The description view is looked up in the parent of the root module's view, not
                // in this binding, and it is bound only if it is a FeedDetailBottomView.
                val bottomContent: View? = (parent as View).findViewById(R.id.bottom_content)
                if (bottomContent is FeedDetailBottomView) {
                    bottomContent.onBind(it, position, dataList)
                    val mediaSubStatus = it.mediaSubStatus ?: 0
                    Logger.d(
                        "NoWorkModule",
                        "onBind()  mediaSubStatus = $mediaSubStatus"
                    )
                    // A mediaSubStatus of 1 hides the description and removes its click listener;
                    // any other value, or none (read as 0), shows it and makes a tap open
                    // comments, including the login path.
                    if (mediaSubStatus == 1) {
                        bottomContent.visibility = View.GONE
                        bottomContent.contentClickListener = null
                    } else {
                        bottomContent.visibility = View.VISIBLE
                        bottomContent.contentClickListener = object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                onCommentClick(bottomContent)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the message through eventFlow on a new main-thread MainScope coroutine instead of
     * post, so any collector of the shared ControllerViewModel gets it.
     */
    private fun onSharePannelEvent(message: Message) {
        Logger.i(TAG, "onSharePannelEvent()")
        MainScope().launch(Dispatchers.Main) {
            controllerViewModel.eventFlow.emit(message)
        }
    }

    override fun getKey(): Class<IRightController> {
        return IRightController::class.java
    }

    /**
     * Records the share event with the item id as target and VIDEO or PIC as type, the same rule
     * as in likeStatistics.
     */
    private fun shareStatistics() {
        Logger.i(TAG, "gotoUserStatistics()")
        val targetExtParam = TargetExtParam()
        targetExtParam.work_id = data?.id ?: ""
        targetExtParam.wordDes = data?.description ?: ""
        targetExtParam.page = data?.pageType
        val map = targetExtParam.buildParam()
        val type = if (MEDIA_TYPE_VIDEO == data?.mediaType) "VIDEO" else "PIC"
        StatisticsUtil.statistics(
            "123473",
            "HOME",
            StatisticsConstant.ActionType.SHARE.value,
            data?.id ?: "",
            type,
            map
        )
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        Log.d(TAG, "onCreate()")
        // The binding is attached to the parent here, and it must exist before init runs, since
        // init reads binding views and sets listeners.
        binding = ViewVideoPlayBinding.inflate(LayoutInflater.from(context), parent, true)
        init()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.what) {
            // long press
            1015 -> {
                Logger.i(TAG, "onMessage() GESTURE_LONG_PRESS")
                onShareClick(binding.ivForward)
            }

            // Hides the whole column; 1002 shows it again.
            1001 -> {
                binding.root.visibility = View.GONE
            }

            // double click
            1014 -> {
                Log.i(TAG, "onMessage() binding.ivLike.isSelected = ${binding.ivLike.isSelected}")
                // Only adds a favorite, so a double tap never removes one that is already
                // selected.
                if (!binding.ivLike.isSelected) {
                    onFavoriteClick(binding.ivLike)
                }
            }

            1002 -> {
                binding.root.visibility = View.VISIBLE
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        Logger.i(TAG, "onPageSelected() url = ${data?.author?.imgUrl}")
    }

    /**
     * Each old collector is cancelled before a new one starts, so repeated attaches never stack
     * collectors on the same shared flow.
     */
    override fun onViewAttachedToWindow(position: Int) {
        super.onViewAttachedToWindow(position)
        cancelJob(followJob)
        followJob = CoroutineScope(Dispatchers.Main).launch {
            followViewModel.followSharedFlow.collect { handleFollowUIState(it) }
        }
        cancelJob(favoriteJob)
        favoriteJob = CoroutineScope(Dispatchers.Main).launch {
            followViewModel.favoriteSharedFlow.collect { handleFavorite(it) }
        }

        cancelJob(shareJob)
        shareJob = CoroutineScope(Dispatchers.Main).launch {
            followViewModel.shareSharedFlow.collect { handleShareStatusUIState(it) }
        }

        cancelJob(unLikeJob)
        // Collects the unlike flow and throws every value away; the job is still tracked and
        // cancelled like the other three.
        unLikeJob = MainScope().launch(Dispatchers.Main) {
            viewModel.unLikeFolow
                .collect { }
        }
    }

    /**
     * Stops all four collectors, so results that arrive while the view is detached are never
     * applied to it.
     */
    override fun onViewDetachedFromWindow(position: Int) {
        super.onViewDetachedFromWindow(position)
        cancelJob(followJob)
        cancelJob(favoriteJob)
        cancelJob(shareJob)
        cancelJob(unLikeJob)
    }

    /**
     * Stores the item before bindData, which stores it again and fills the views; the position
     * passed to super is the one the statistics and the description binding read later.
     */
    override fun onBind(data: FeedMediaModel, position: Int, dataList: List<FeedMediaModel>?) {
        super.onBind(data, position, dataList)
        this.data = data
        Log.d(TAG, "onBind() position = $position")
        bindData(data)
    }

    companion object {
        const val TAG = "RightControllerModule"

        const val FOLLOW_ACTION = "follow_action"
        const val USER_INFO_KEY = "user_info_key"
        const val LOGIN_SUCCESS_ACTION = "login_success_action"
        const val LOGIN_FAILED_ACTION = "login_failed_action"

        /**
         * Compared with the follow result's actionType; a match means the author is now followed,
         * and any other value is treated as an unfollow.
         */
        private const val FOLLOW_ACTION_TYPE = "1"
        private const val NO_FOLLOW_ACTION_TYPE = "2"

        const val QUESTION_REPLY_TYPE = "QUESTION_REPLY"
        /**
         * Used as the first UnLikeParam value when unliking from the share panel; unSeeAuthor
         * passes "1" instead.
         */
        const val SHARED_TYPE = "0"

        private const val AVATAR_DP_SIZE = 42f

        private const val REWARD_COMMENT = 1
    }
}
