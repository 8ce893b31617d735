/*
 * Serves the app-wide public config through getters that read, on every call, the config held by
 * the pooled EvlauateViewModel. init installs a result block on that view model and then requests
 * the config; a successful answer replaces the held config and is written to MMKV as JSON under
 * the key TAG. Each getter passes through the nullable config and its configVo, so before a
 * success, or when a field is absent, it returns a fixed default or the caller's.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate

import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.evaluate.entity.ConfigVo
import com.allarel.dawn.aigc.commonbusiness.evaluate.entity.EvlauateConfigResp
import com.allarel.dawn.aigc.commonbusiness.evaluate.entity.PersonalMenuConfig
import com.allarel.dawn.aigc.commonbusiness.evaluate.state.PublishConfigState
import com.allarel.dawn.aigc.commonbusiness.evaluate.viewmodel.EvlauateViewModel

/**
 * The app's public config (/dawn/sys/getPubMsg): read from MMKV at start, then refreshed from the
 * server and stored again. Each reader falls back to its default while no config is known.
 */
object PublishConfigManager {
    private const val TAG = "PublishConfigManager"

    var isInited = false

    private var startShowLaunchRecommend = false

    /**
     * Created on first use, by init or by any getter; the config lives on this view model, not in
     * this object.
     */
    val viewModel: EvlauateViewModel by lazy {
        ViewModelPool.getViewModel(EvlauateViewModel::class.java)
    }

    /**
     * Getters, not stored copies: each read sees whatever config init's block set last.
     */
    private val config: EvlauateConfigResp? get() = viewModel.publishConfig
    private val configVo: ConfigVo? get() = config?.configVo

    fun init() {
        // Installed before getPublicConfig is called, so the answer to that request finds the
        // block in place.
        viewModel.evlauateConfigBlock = { state ->
            if (state is PublishConfigState.PublishConfigSuccess) {
                (state.evlauateConfigResp as? EvlauateConfigResp)?.let {
                    viewModel.publishConfig = it
                    MMkvUtils.mmKv.putString(TAG, GsonUtils.toJson(it))
                }
            } else {
                // On failure the config held before, if any, stays in use.
                Logger.w(TAG, "getPublicConfig failed: $state")
            }
        }
        viewModel.getPublicConfig()
    }

    /**
     * With no config, counts read as 0 and the square video switch as on.
     */
    val dialogueCount: Int get() = configVo?.dialogueCount ?: 0
    val playCount: Int? get() = configVo?.playCount
    val storyVideoXCoin: Int get() = configVo?.storyVideoXCoin ?: 0
    val isSquareVideoSwitch: Boolean get() = configVo?.squareVideoSwitch ?: true
    val menuConfigList: List<PersonalMenuConfig>? get() = config?.personalMenuConfig
    val storyEnterStrList: List<String>? get() = config?.storyPrologueList
    /**
     * Prefers the top-level icon URL and falls back to configVo's bubble URL when it is null.
     */
    val bountyIconUrl: String? get() = config?.bountyIconUrl ?: configVo?.bountyBubbleUrl
    val domainEmail: String? get() = config?.domainEmail
    val domainUrl: String? get() = config?.domainUrl

    /** The new benefit flow (coins in place of member rights) is on when the config says so. */
    val isNewBenefitOpen: Boolean get() = configVo?.xcoinVersion == true

    /**
     * The property getters already take the JVM names isNewBenefitOpen, getBountyIconUrl and so
     * on, so these functions are renamed to keep their signatures from clashing.
     */
    @JvmName("newBenefitOpen")
    fun isNewBenefitOpen(): Boolean = isNewBenefitOpen

    @JvmName("bountyIcon")
    fun getBountyIconUrl(): String? = bountyIconUrl

    @JvmName("domainEmailOf")
    fun getDomainEmail(): String? = domainEmail

    @JvmName("domainUrlOf")
    fun getDomainUrl(): String? = domainUrl

    fun getVipEmail(): String? = config?.vipEmail
    fun getAppDownloadUrl(): String? = config?.downloadUrl
    fun getLikeCount(): Int = configVo?.likeCount ?: 0
    fun getFollowCount(): Int = configVo?.followCount ?: 0
    fun getSoulHomeUrl(): String? = configVo?.soulHomeUrl
    fun getStoryChatXCoin(): Int = configVo?.storyChatXCoin ?: 0
    fun getCreateRoleImageXCoin(): Int = configVo?.createRoleImageXCoin ?: 0
    /**
     * These two default to 40 and 20 rather than 0 when unknown.
     */
    fun getclosedStoryTotals(): Int = configVo?.closedStoryTotals ?: 40
    fun storyFreeMsgNum(): Int = configVo?.storyFreeLimit ?: 20
    fun isSoulOpen(): Boolean = configVo?.soulTabBar == true

    /**
     * The caller's default applies both before any config arrives and when the server leaves the
     * field null.
     */
    fun isStreamMsg(default: Boolean): Boolean = configVo?.streamMessage ?: default
    fun isAiReplay(default: Boolean): Boolean = configVo?.aiReplySwitch ?: default
    fun isStoryRewrite(default: Boolean): Boolean = configVo?.storyRewriteSwitch ?: default
    fun isStoryRevise(default: Boolean): Boolean = configVo?.storyReviseSwitch ?: default
    fun isMgmActive(default: Boolean = false): Boolean = configVo?.mgmSwitch ?: default

    /** The launch recommendation is shown to users that the server's launch A/B switch hit. */
    fun isLaunchRecommendAbOpen(): Boolean = config?.abSwitchVo?.launchSwitch?.hadHit == true

    fun setStartShowLaunchRecommend(show: Boolean) {
        startShowLaunchRecommend = show
    }
}
