/*
 * Binds one RewardBean into a recommendation card: the poster's avatar, nickname, level, medal and
 * signature, then the title, first-block subtitle and body, then one media area. onBind stores the
 * bean and fills the text fields. It then hands off to initContent, which uses the offer's
 * genreType to choose between the image grid (picRecyclerview), meidaView and storyPicView,
 * leaving at most one of them visible. Taps on the media open the video feed page through
 * gotoVideo. A tap on the whole card opens answer details, but only after checkAndLogin confirms
 * the user is logged in.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getMedalIcon
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.reward.ImageInfo
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.VideoInfo
import com.allarel.dawn.aigc.reward.adapter.RecommendPicAdapter
import com.allarel.dawn.aigc.reward.databinding.RewardRecommendTabViewholderBinding

class RewardRecommendTabViewHolder(val binding: RewardRecommendTabViewholderBinding) :
    BaseViewHolder<RewardBean>(binding.root) {
    var fragment: Fragment? = null
    var fragmentManager: FragmentManager? = null
    /**
     * The bean from the latest onBind. onAvatarClick reads it at click time, because that handler
     * is wired once in init and has no bound argument.
     */
    private var rewardBean: RewardBean? = null
    /**
     * The one login listener still waiting, if any. It is kept so a repeated tap while logged out
     * replaces the earlier listener rather than stacking several.
     */
    private var pendingLoginListener: AccountManager.AccountManagerListener? = null
    /**
     * Created once per holder on first use in init and reused across every bind; each bind only
     * replaces its data.
     */
    private val picAdapter: RecommendPicAdapter by lazy {
        RecommendPicAdapter()
    }

    init {
        binding.avatar.doubleClick(clickBlock=::onAvatarClick)
        binding.lvTxt.doubleClick(clickBlock=::onUserLevelClick)
        binding.ivUserMedal.doubleClick(clickBlock=::onUserMedalClick)
        // Three columns, matching the three-image cap in initPicture.
        binding.picRecyclerview.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.picRecyclerview.adapter = picAdapter
    }

    /**
     * Runs listener at once if logged in. Otherwise it only registers a listener and does not
     * start a login itself, so the action runs only if a login succeeds later.
     */
    private fun checkAndLogin(listener : () -> Unit) {
        if(AccountManager.isLogined()) {
            listener()
        } else {
            // Drops the earlier pending listener so only the latest tap's action runs after login.
            pendingLoginListener?.let { AccountManager.removeAccountManagerListener(it) }
            // Each callback unregisters the listener, so it fires at most once whether login
            // succeeds, fails or the user exits.
            AccountManager.addAccountManagerListener(object : AccountManager.AccountManagerListener {
                override fun onExitLogin() {
                    AccountManager.removeAccountManagerListener(this)
                }

                override fun onLoginFailed() {
                    AccountManager.removeAccountManagerListener(this)
                }

                override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
                    AccountManager.removeAccountManagerListener(this)
                    listener()
                }

            }.also { pendingLoginListener = it })
        }
    }

    /**
     * Opens the video feed page. A null offerId or rewardId is sent as an empty string.
     */
    private fun gotoVideo(offerId : String?, rewardId : String?) {
        GAIRouter.build("/gai/login/videofeed/videofeedpage")
            .putExtra(MEDIA_TYPE_KEY, MEDIA_ID_REWARD_TYPE)
            .putExtra(MEDIA_ID_KEY, offerId ?: "")
            .putExtra(MEDIA_REWARD_ID_KEY, rewardId ?: "")
            .putExtra(MEDIA_FROM_PAGE_KEY, REWARD_RECOMMEND_PAGE)
            .start()

    }

    /**
     * Chooses the media layout from hotOffer.genreType. A missing genreType is read as 0, which
     * falls to the default branch.
     */
    private fun initContent(reward : RewardBean, position: Int) {
        Logger.d(TAG, "initContent()")
        val isMultiple = reward?.hotOffer?.mergedImageInfoList?.isNullOrEmpty() ?: true
        val list = mutableListOf<ImageInfo>()
        reward?.hotOffer?.mergedImageInfoList?.let {
            list.addAll(it)
        }
        val MAX_SHOW_LINES = 3
        val SingleMAX_SHOW_LINES = 2
        val genereType = reward.hotOffer?.genreType?: 0
        // Reset on every bind because the holder is recycled and the default branch lowers it to
        // 2.
        binding.tvDescription.maxLines = MAX_SHOW_LINES
        when(genereType) {
            VIDEO_TYPE -> {
                binding.picRecyclerview.visibility = View.GONE
                binding.storyPicView.visibility = View.GONE
                binding.meidaView.visibility = View.VISIBLE
                var videoInfo : VideoInfo? = null
                // the first block that carries a video wins
                reward.hotOffer?.contentBlockList?.forEach {
                    it?.videoInfo?.let { data->
                        if(videoInfo == null) {
                            videoInfo = data
                        }
                    }
                }
                // If no block carries a video, meidaView is hidden again, leaving all three media
                // views hidden.
                binding.meidaView.visibility = if (videoInfo == null) View.GONE else View.VISIBLE
                videoInfo?.let {video->
                    val id = reward?.hotOffer?.id?.toString() ?: ""
                    val rewardId = reward?.hotOffer?.rewardID?.toString() ?: ""
                    val width = video.frontImageWidth ?: 0
                    val height = video.frontImageHeight ?: 0
                    // Uses the cover's own size when both sides are known. Otherwise it falls back
                    // to a square of screen width, e.g. 1080 by 1080 on a 1080-pixel-wide screen.
                    val imageInfo:ImageInfo? = if(width != 0 && height !=0) {
                        ImageInfo(
                            url = video.frontImageUrl,
                            width = width,
                            height = height,
                            imagesSize = 3,
                            videoId = id
                        )
                    } else {
                        val widthDefault = ScreenUtil.getScreenWidth()
                        val heightDefault = widthDefault
                            ImageInfo(
                            url = video.frontImageUrl,
                            width =widthDefault,
                            height = heightDefault,
                            imagesSize = 3,
                            videoId = id
                        )
                    }
                    // Both branches above build an ImageInfo, so the value is never null here.
                    binding.meidaView.setData(imageInfo!!)
                    // Navigation happens only when the view reports a non-empty id.
                    binding.meidaView.listener = {id->
                        if(!id.isNullOrEmpty()) {
                            gotoVideo(id, rewardId)
                        }
                    }
                }
            }
            PICTURE_TYPE -> {
                // A picture offer with no images hides every media view.
                if(list?.isNotEmpty()?:false) {
                    initPicture(reward, list, PICTURE_TYPE)
                } else {
                    binding.picRecyclerview.visibility = View.GONE
                    binding.meidaView.visibility = View.GONE
                    binding.storyPicView.visibility = View.GONE
                }
            }
            else -> {
                // Passes 1 rather than PICTURE_TYPE, so a single image here goes to storyPicView
                // instead of meidaView.
                initPicture(reward, list, 1)
                binding.tvDescription.maxLines = SingleMAX_SHOW_LINES

            }
        }
    }

    /**
     * With several images, up to three are shown in the grid. Exactly one image is delegated to
     * initSignalPicture, and none hides every media view.
     */
    private fun initPicture(reward : RewardBean,  list : List<ImageInfo>?, genereType : Int) {
        Logger.d(TAG, "initPicture()")
        if(list.isNullOrEmpty()) {
            binding.picRecyclerview.visibility = View.GONE
            binding.meidaView.visibility = View.GONE
            binding.storyPicView.visibility = View.GONE
        } else {
            val count = list?.size ?: 0
            if(count > 1) {
                binding.picRecyclerview.visibility = View.VISIBLE
                binding.meidaView.visibility = View.GONE
                binding.storyPicView.visibility = View.GONE
                val rcvData = mutableListOf<ImageInfo>()
                // Example: with 5 images, the first 3 are added and each is stamped with
                // imagesSize 5, the full count rather than the number shown.
                list?.forEachIndexed { index, imageInfo ->
                    if(index < 3) {
                        imageInfo.imagesSize = count
                        rcvData.add(imageInfo)
                    }
                }
                picAdapter.setData(rcvData)
                // Ignores the tapped item and always opens the whole offer. Nothing happens when
                // the offer id is missing.
                picAdapter.listener = {
                    val id = reward?.hotOffer?.id?.toString() ?: ""
                    val rewardId = reward?.hotOffer?.rewardID?.toString() ?: ""
                    if(id.isNotEmpty()) {
                        gotoVideo(id, rewardId)
                    }
                }
            } else {
                list?.getOrNull(0)?.let {imageInfo->
                    initSignalPicture(reward, imageInfo, genereType)
                }
            }
        }
    }

    /**
     * Shows one image. PICTURE_TYPE uses meidaView, and any other type uses storyPicView.
     */
    private fun initSignalPicture(reward : RewardBean, imageInfo : ImageInfo, genereType: Int) {
        Logger.d(TAG, "initSignalPicture()  genereType = $genereType")
        binding.picRecyclerview.visibility = View.GONE
        if(genereType == PICTURE_TYPE) {
            binding.meidaView.visibility = View.VISIBLE
            binding.storyPicView.visibility = View.GONE
            // Tags the image with the offer id. The listener below forwards whatever id the view
            // reports, with an empty reward id.
            imageInfo.videoId = reward?.hotOffer?.id?.toString() ?: ""
            binding.meidaView.setData(imageInfo)
            binding.meidaView.listener = {id->
                gotoVideo(id,"")
            }
        } else {
            binding.meidaView.visibility = View.GONE
            binding.storyPicView.visibility = View.VISIBLE
            binding.storyPicView.setData(imageInfo)
            // Unlike the meidaView path, this checks the offer id itself and passes the real
            // reward id, or null, which gotoVideo turns into an empty string.
            binding.storyPicView.doubleClick {
                val id = reward?.hotOffer?.id?.toString() ?: ""
                Logger.d(TAG, "initSignalPicture()   id = $id")
                if(id.isNotEmpty()) {
                    gotoVideo(id, reward?.hotOffer?.rewardID?.toString())
                }
            }
        }
    }

    /**
     * Does nothing without a poster id. Otherwise it opens the personal page with a UserInfo that
     * carries only that id.
     */
    internal fun onAvatarClick(view: View?) {
        rewardBean?.hotOffer?.offerUser?.id?.let {
            GAIRouter.build("/gai/personal/personal_activity")
                .putExtra(USER_INFO_KEY, com.allarel.dawn.aigc.common.data.user.UserInfo().also { userInfo->
                    userInfo.id = it
                })
                .start()
        }
    }

    internal fun onUserLevelClick(view: View?) {
        AppUtil.jumpWeb("MY_LEVEL")
    }

    internal fun onUserMedalClick(view: View?) {
        AppUtil.jumpWeb("MY_MEDAL")
    }

    override fun onBind(data: RewardBean, position: Int) {
        // Stored before anything else because the avatar click handler reads this field
        // later, not the bound argument.
        rewardBean = data
        // Trimmed, and line breaks removed, so the nickname stays on one line; the same treatment
        // is used for the other text fields below.
        binding.tvNickname.text = data.hotOffer?.offerUser?.nickname?.trim()?.replace("\n", "") ?: ""
        Glide.with(binding.avatar)
            .load(data.hotOffer?.offerUser?.imgUrl ?: "")
            .placeholder(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder)
            .error(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder)
            .into(binding.avatar)
        // Any exception in the level, medal or signature setup is swallowed, so binding continues
        // with the title and media below.
        try {
            val level = data.hotOffer?.offerUser?.userLevel ?: ""
            binding.lvTxt.visibility = if(level.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.lvTxt.setLevel(level)
            val badge = data.hotOffer?.offerUser?.userBadge
            // A result of 0 is treated as no medal and hides the view.
            val medal = getMedalIcon(badge ?: "")
            binding.ivUserMedal.visibility =
                if (medal != 0) View.VISIBLE else View.GONE
            if (medal != 0) {
                binding.ivUserMedal.setBackgroundResource(medal)
            }
            val signature = data.hotOffer?.offerUser?.signature?.trim()?.replace("\n", "") ?: ""
            binding.tvSignature.text = signature
            binding.tvSignature.visibility =
                if (signature.isNullOrEmpty()) View.GONE else View.VISIBLE
        } catch (e: Exception) {
        }

        binding.tvMainTitle.visibility = if(data.hotOffer?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvMainTitle.text = data.hotOffer?.title?.trim()?.replace("\n", "") ?: ""
        // The subtitle comes from the first content block only. Its container is hidden when that
        // block or its title is missing.
        binding.subtitleContainer.visibility = if(data.hotOffer?.contentBlockList?.getOrNull(0)?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvSubTitle.text = data.hotOffer?.contentBlockList?.getOrNull(0)?.title?.trim()?.replace("\n", "") ?: ""


        binding.tvDescription.text = data.hotOffer?.body?.trim()?.replace("\n", "") ?: ""
        // Set on every bind, so the latest closure and its data replace the previous one. Missing
        // ids are sent as 0.
        binding.root.doubleClick {
            checkAndLogin {
                val id = data.id?: 0L
                val offerID = data.hotOffer?.id?: 0L

                GAIRouter.build("/gai/reward/answer_details")
                    .putExtra("entranceOfferID", offerID)
                    .putExtra("id", id)
                    .start()
                // The click event is recorded right after navigation starts, with both ids as
                // strings, e.g. "0" when an id was missing.
                val map = mutableMapOf<String, String>()
                map.put("reward_id", "$id")
                map.put("offer_id", "$offerID")
                StatisticsUtil.clickEvent(
                    PageIds.PAGER_ID_REWARD_RECOMMEND,
                    REVIEW_ANSWER_DETAILS,
                    map
                )
            }
        }
        // Runs last, after the text fields, so media visibility is decided from scratch on each
        // bind.
        initContent(data, position)
    }

    /**
     * PICTURE_TYPE and VIDEO_TYPE are the genreType values initContent switches on. Any other
     * value goes down its default branch.
     */
    companion object {
        private const val TAG = "RewardRecommendViewHolder"
        private const val PICTURE_TYPE = 2
        private const val VIDEO_TYPE = 3
        private const val USER_INFO_KEY = "user_info_key"
        const val MEDIA_ID_KEY = "media_id_key"
        const val MEDIA_REWARD_ID_KEY = "media_reward_id_key"
        const val MEDIA_TYPE_KEY = "media_type_key"
        const val MEDIA_FROM_PAGE_KEY = "media_from_page_key"
        const val MEDIA_ID_REWARD_TYPE = 4
        const val REWARD_RECOMMEND_PAGE = "悬赏推荐页"
        private const val REVIEW_ANSWER_DETAILS = "查看回答详情"
        private const val COMMENT = "评论"

    }
}
