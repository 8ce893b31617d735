/*
 * Renders a list of share targets for a chat's character and carries out the chosen share. setData
 * must run first: it stores the chat response, cover URL and fragment, gets a fragment-scoped
 * ShareViewModel whose shareData it observes, and installs the adapter. Each click callback stores
 * a target code in targetShareType and requests a link, which shows a loading dialog. The next
 * shareData state closes that dialog. On success it writes the generated link and text into
 * shareResponse, then dispatches on targetShareType to an external share, a clipboard copy or the
 * poster dialog.
 */
package com.allarel.dawn.aigc.scene.chat.chapter

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.NO_OP_HANDLER
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.ShareBean
import com.allarel.dawn.aigc.share.ShareListBean
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlResponse
import com.allarel.dawn.aigc.share.spi.bean.ShareResponse
import com.allarel.dawn.aigc.share.spi.bean.ShareTargetType
import com.allarel.dawn.aigc.share.spi.bean.shareTxt
import com.allarel.dawn.aigc.share.spi.model.ShareUIState
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel
import com.allarel.dawn.aigc.share.spi.utils.AppUtils
import com.allarel.dawn.aigc.share.spi.view.RoleProfileSharePosterDialog
import kotlinx.coroutines.Job
import java.lang.reflect.Proxy
import com.allarel.dawn.aigc.res.R as ResR

class ShareLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Set by setData. While it is null, requestGenerateLinkUrl returns early and the status check
     * reads both statuses as 0.
     */
    private var info: ChatOpenResp? = null
    private var coverUrl = ""
    /**
     * Supplies the fragment managers: the loading dialog uses childFragmentManager and the poster
     * dialog uses parentFragmentManager. While it is null, neither dialog is shown.
     */
    private var fragment: Fragment? = null

    init {
        addItemDecoration(ShareDecoration())
    }

    /**
     * Runs after a link is generated, but only on the copy-link and poster paths. It returns false
     * with a toast at the first failing check. Missing npc data reads as 0 for both statuses, so a
     * null npc passes both audit checks and then fails at privateStatus 0.
     */
    private fun checkAndPublishNpcState(): Boolean {
        val auditStatus = info?.npc?.auditStatus ?: 0 //审核状态
        val privateStatus = info?.npc?.privateStatus ?: 0 //发布状态
        if (auditStatus == 1) {
            showToast(getString(R.string.Submit_Examine_147))
            return false
        }
        if (auditStatus == 3) {
            showToast(getString(R.string.Share_audit_toast_none_148))
            return false
        }
        if (privateStatus == 0) {
            showToast(getString(R.string.Share_role_toast_none_148))
            return false
        }
        return true
    }

    /**
     * Runs first on every shareData state, so the non-cancelable loading dialog is dismissed once
     * the request reports any result.
     */
    private fun closeDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Reached only from the success branch of onShareState, so shareResponse already carries the
     * generated link and share text.
     */
    private fun onPictureShare() {
        if (checkAndPublishNpcState()) {
            fragment?.let {
                val dialog = RoleProfileSharePosterDialog()
                dialog.brief = info?.npc?.npcIntro
                dialog.stylesUrl = coverUrl
                dialog.shareResponse = shareResponse
                dialog.npcId = info?.npcId ?: ""
                // Both flags must be true; a null info yields false.
                dialog.isR18 = info?.isNsfwRole == true && info?.isSubscribed == true
                dialog.showSafe(it.parentFragmentManager, "share")
            }
        }
    }

    private fun onShareLink() {
        if (checkAndPublishNpcState()) {
            // linkUrl was written just before this runs; if the response had no link, an empty
            // string is copied.
            AppUtils.copyTextToClipboard(AppUtil.getContext(), shareResponse?.linkUrl)
            showToast(getString(R.string.Copy_Success_147))
        }
    }

    /**
     * Non-null only between showLoadingDialog and closeDialog.
     */
    private var loadingDialog: MDialog? = null
    /**
     * Obtained through ViewModelProvider on the fragment from setData, so views given the same
     * fragment share one instance.
     */
    private var shareViewModel: ShareViewModel? = null
    /**
     * Created in setData from the cover and npc data; its linkUrl and shareText are filled in only
     * when a link is generated.
     */
    var shareResponse: ShareResponse? = null
    private var generateLinkUrlResponse: GenerateLinkUrlResponse? = null
    /**
     * The in-flight generation request. It is cancelled before each new request and on detach, and
     * cleared when any state arrives.
     */
    private var shareJob: Job? = null

    /**
     * 服务端状态通知
     */
    private fun onShareState(state: ShareUIState) {
        context?.let { context ->
            closeDialog()
            shareJob = null
            when (state) {
                is ShareUIState.GenerateLinkUrlFailed -> {
                    // Network errors get their own toast; any other error, or a null one, gets the
                    // generic load-failure message.
                    if (state.error?.isNetworkError() == true) {
                        showToast(R.string.GAICommon_Strings_netError)
                    } else {
                        showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                    }
                }

                is ShareUIState.GenerateLinkUrlSuccess -> {
                    // A missing link becomes an empty string, which still overwrites
                    // shareResponse.linkUrl.
                    val url = state.generateLinkUrlResponse.linkUrl ?: ""
                    generateLinkUrlResponse = state.generateLinkUrlResponse
                    shareResponse?.linkUrl = url
                    // The text is built from the response and the npc name; the name is empty when
                    // info has none.
                    shareResponse?.shareText =
                        state.generateLinkUrlResponse.shareTxt(info?.npcName ?: "")
                    // Dispatches on the code stored by the last click. For example, shareLine
                    // stores 14, so a successful result is logged and then sent through ShareUtils
                    // with share_line. Each branch logs a click event before acting.
                    when (targetShareType) {
                        13 -> {
                            setSharePoint("x分享")
                            ShareUtils.share(
                                context, "share_twitter",
                                "share_type_text", shareResponse?.shareText ?: ""
                            )
                        }

                        14 -> {
                            setSharePoint("line分享")
                            ShareUtils.share(
                                context, "share_line",
                                "share_type_text", shareResponse?.shareText ?: ""
                            )
                        }

                        15 -> {
                            setSharePoint("discord分享")
                            ShareUtils.share(
                                context, "share_discord",
                                "share_type_text", shareResponse?.shareText ?: ""
                            )
                        }

                        16 -> {
                            setSharePoint("更多分享")
                            ShareUtils.share(
                                context, "share_sys",
                                "share_type_text", shareResponse?.shareText ?: ""
                            )
                        }

                        // Copy-link and poster still pass the status gate, which can reject them
                        // after the link has already been generated.
                        12 -> {
                            setSharePoint("复制链接")
                            onShareLink()
                        }

                        10 -> {
                            setSharePoint("生成海报")
                            onPictureShare()
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Written by each click callback before its request and read when the result arrives. A later
     * click overwrites it, so the result goes to the most recently chosen target.
     */
    private var targetShareType = 0

    /**
     * 请求生成链接
     */
    private fun requestGenerateLinkUrl() {
        // Does nothing before setData, or when there is no npc id or only an empty one. In that
        // case no dialog is shown, but targetShareType keeps the new code.
        val model = shareViewModel ?: return
        val npcId = info?.npcId ?: return
        if (npcId.isEmpty()) {
            return
        }
        showLoadingDialog()
        val request = GenerateLinkUrlRequest(
            tergetType = ShareTargetType.ROLE.value,
            itemId = npcId
        )
        // Cancels any earlier request so that only the latest click's job is kept.
        shareJob?.cancel()
        // The result comes back through the observed shareData, not through this job.
        shareJob = model.generateLinkUrl(request)
    }

    /**
     * Logs a click event on the chat page, with the share label as the event name. Missing ids are
     * sent as empty strings, and LinkedHashMap keeps the parameters in insertion order.
     */
    private fun setSharePoint(shareType: String) {
        val params = LinkedHashMap<String, String>()
        params["npc_id"] = info?.npcId ?: ""
        params["story_id"] = info?.storyId ?: ""
        params["page_reason"] = "完成剧本"
        StatisticsUtil.clickEvent(
            PageIds.PAGE_ID_CHAT_ACTIVITY,
            shareType, params
        )
    }

    private fun showLoadingDialog() {
        // Returns without a dialog if setData has not supplied a fragment.
        val fm = fragment?.childFragmentManager ?: return
        loadingDialog = MDialog.Builder()
            .setLayoutRes(R.layout.dialog_black_bac_loading)
            .setOnViewBind {
                val animationView =
                    it.getView(R.id.animation_view) as LottieAnimationView
                animationView.setAnimation(R.raw.loading_black_two)
                animationView.playAnimation()
            }
            .setDimbehind(false)
            .create()
        // Not cancelable by the user, so it stays until closeDialog runs on the next state.
        loadingDialog?.setCancelable(false)
        loadingDialog?.showSafe(fm, "loading_dialog")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending generation when the view leaves the window.
        shareJob?.cancel()
    }

    /**
     * Observes through viewLifecycleOwner, so the fragment's view must already exist when this is
     * called.
     */
    fun setData(info: ChatOpenResp, coverUrl: String, fragment: Fragment) {
        this.info = info
        this.coverUrl = coverUrl
        this.fragment = fragment
        shareViewModel = ViewModelProvider(fragment)[ShareViewModel::class.java]
        shareViewModel?.shareData?.observe(fragment.viewLifecycleOwner) {
            onShareState(it)
        }
        shareResponse = ShareResponse(
            styleUrl = coverUrl,
            title = info.npc?.npcName,
            replyText = info.npc?.npcIntro
        )
        // Items appear in the order added. Each item's first argument equals the code that its
        // matching click callback stores in targetShareType.
        val shareUIDataList = mutableListOf<ShareBean>()
        shareUIDataList.add(
            ShareBean(
                10,
                getString(R.string.GAIShare_SharePageManager_item1),
                ResR.drawable.icon_share_poster
            )
        )
        shareUIDataList.add(
            ShareBean(
                13,
                "X",
                ResR.drawable.icon_share_twitter
            )
        )
        shareUIDataList.add(
            ShareBean(
                14,
                "Line",
                ResR.drawable.icon_share_line
            )
        )
        shareUIDataList.add(
            ShareBean(
                15,
                "Discord",
                ResR.drawable.icon_share_discord
            )
        )
        shareUIDataList.add(
            ShareBean(
                12,
                getString(R.string.GAIShare_SharePageManager_item2),
                ResR.drawable.icon_share_copy_link
            )
        )
        shareUIDataList.add(
            ShareBean(
                16,
                getString(R.string.GAISearch_RankingCell_more),
                ResR.drawable.icon_share_sys
            )
        )
        val shareList = ShareListBean(shareTypeList = ArrayList(shareUIDataList))
        // Unhandled callbacks fall through to a no-op proxy
        adapter = ShareLayoutAdapter(shareList.shareTypeList, object : OnReportClick by (Proxy.newProxyInstance(
            OnReportClick::class.java.classLoader,
            arrayOf(OnReportClick::class.java),
            NO_OP_HANDLER
        ) as OnReportClick) {
            // Each override records its target code and then requests a link; the share itself
            // happens only when the result arrives.
            override fun shareTwitter() {
                targetShareType = 13;requestGenerateLinkUrl()
            }

            override fun shareLine() {
                targetShareType = 14;requestGenerateLinkUrl()
            }

            override fun shareDiscord() {
                targetShareType = 15;requestGenerateLinkUrl()
            }

            override fun shareSys() {
                targetShareType = 16;requestGenerateLinkUrl()
            }

            override fun copyLink() {
                targetShareType = 12;requestGenerateLinkUrl()
            }

            override fun poster() {
                targetShareType = 10;requestGenerateLinkUrl()
            }
        })
    }
}
