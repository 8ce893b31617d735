/*
 * Runs the "more" and share actions on the top of a role profile page: it wires the title's more
 * button and share icon in onCreate, builds bottom sheets of actions, and turns their callbacks
 * into delete, edit, publish, unlike, poster, link-copy and text-share flows. Role identity
 * arrives through setSlideData/setRoleData, which also create the shareResponse that later steps
 * patch. Loaded profile data arrives through onMessage, which fills data, auditStatus and
 * privateStatus. Every share, delete and publish decision is gated on those fields. A share pick
 * stores its channel in targetShareType and asks ShareViewModel for a link, and onShareState later
 * runs the channel action. The view models must be assigned before onCreate, because init attaches
 * their observers only once.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.moremodule

import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.dialog.getRoleReportDialog
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.NO_OP_HANDLER
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.role.RoleAuditStatus
import com.allarel.dawn.aigc.scene.square.databinding.NewRoleProfileFragmentBinding
import com.allarel.dawn.aigc.scene.square.entity.NpcDetailState
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean
import com.allarel.dawn.aigc.scene.square.module.profile.BaseProfileModule
import com.allarel.dawn.aigc.scene.square.module.profile.ProfileModuleConstant
import com.allarel.dawn.aigc.scene.square.state.DeleteNpcState
import com.allarel.dawn.aigc.scene.square.state.PublishNpcState
import com.allarel.dawn.aigc.scene.square.util.UnlikeCache
import com.allarel.dawn.aigc.scene.square.view.SquarePublishViewStateDialog
import com.allarel.dawn.aigc.scene.square.vm.QueryDynamicViewModel
import com.allarel.dawn.aigc.scene.square.vm.QueryHomePageNpsViewModel
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.ReportParam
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

class ProfileMoreModule : BaseProfileModule(), IProfileMore {
    companion object {
        private const val TAG: String = "ProfileMoreModule"
        private const val SHARE: String = "分享"

        private const val GENERATE_POSTER: String = "生成海报"
        private const val SAVE_IMAGE: String = "保存图片"

        private const val COPY_LINK: String = "复制链接"
        private const val PUBLISH_STATE: String = "设为公开"

        private const val USER_HOME_STATE = "主态"
        private const val CUSTON_HOME_STATE = "客态"

        val NPC_ID = "npcID"
        val EMPTY_ROLE_KEY = "empty_Role_key"
    }

    override fun getKey(): Class<IProfileMore> {
        return IProfileMore::class.java
    }

    /**
     * viewModle and qdViewModle are read only once, in init during onCreate; if either is still
     * null at that point, its observers are never attached and the edit, delete or publish results
     * it posts are never handled here.
     */
    var viewModle: QueryHomePageNpsViewModel? = null
    var qdViewModle: QueryDynamicViewModel? = null
    private lateinit var binding: NewRoleProfileFragmentBinding
    private var shareViewModel: ShareViewModel? = null
    /**
     * Holds the channel number picked in the share sheet (10 poster, 12 copy link, 13, 14, 15 and
     * 16 text channels) until the generated link arrives. It is 0 before any pick, and a link
     * result then matches no branch of onShareState.
     */
    private var targetShareType: Int = 0
    private var shareJob: Job? = null
    /**
     * Created by setRoleData and then patched by onLoadDataSuccess, onShareState and
     * onPictureShare; while it is null every ?. write is skipped and the poster dialog never
     * opens.
     */
    var shareResponse: ShareResponse? = null
    private var generateLinkUrlResponse: GenerateLinkUrlResponse? = null

    var npcId: String = ""
    /**
     * Re-read from getFragment() on every access, so it may be null after the host goes away; the
     * JvmName keeps the generated getter from clashing with the inherited getFragment() on the
     * JVM.
     */
    private val fragment: Fragment? @JvmName("profileFragment") get() = getFragment()
    /**
     * Only chooses which success toast publishNpcUIState(state) shows; the shown code only ever
     * sets it to false.
     */
    private var isSharePublish: Boolean = false

    /**
     * Both statuses stay -1 until onMessage delivers a profile; while auditStatus is -1, share,
     * delete and publish all stop at the "role is being created" toast.
     */
    var privateStatus: Int = -1 //0:私有  1:公开
    var auditStatus: Int = -1 //-1: 角色创建中
    var data: QueryHomePageNpsBean? = null
    private var roleData: BriefRole? = null

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // binding must exist before init runs, because init attaches click listeners to its views.
        binding = NewRoleProfileFragmentBinding.bind(parent)
        init()
    }

    override fun setSlideData(brief: BriefRole) {
        // npcId is set first so setRoleData logs the new id; setRoleData also replaces
        // shareResponse, which drops any link generated for a previous role.
        npcId = brief.npcId
        setRoleData(brief)
    }

    /** The loaded profile: its audit and publish states gate sharing, its words fill the share. */
    override fun onMessage(message: Message) {
        if (message.what != ProfileModuleConstant.LOAD_DATA_SUCCESS) return
        // Other messages, and payloads of another type, leave all state untouched.
        val loaded = message.obj as? QueryHomePageNpsBean ?: return
        data = loaded
        // The statuses are copied before onLoadDataSuccess because setShareBtnState reads them
        // through isAllowShare.
        auditStatus = loaded.auditStatus
        privateStatus = loaded.privateStatus
        onLoadDataSuccess(loaded)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, "onDestroy()")
    }

    /**
     * The home state is the root module's (BaseProfileModule.isHome), so setting it here has no
     * effect.
     */
    fun setIsHome(isHome: Boolean) {
        this.isHome = isHome
    }

    private fun init() {

        binding.moreView.doubleClick(clickBlock = ::onTitleMoreClick)

        binding.imgShare.doubleClick {
            // A deleted role gets a toast instead of the share sheet, but the share click is
            // logged in both cases.
            if (!isRoleDelete()) {
                onShare()
            } else {
                showToast(getString(R.string.Role_share_toast_none_230))
            }
            shareStatistic() //分享
        }

        fragment?.let { fagmentIns ->

            shareViewModel = ViewModelProvider(fagmentIns)[ShareViewModel::class.java]
            qdViewModle?.deleteNpcLive?.observe(fagmentIns, ::onDeleteRoleUiState)
            viewModle?.detailLiveData?.observe(fagmentIns, ::onNpcDetail)
            shareViewModel?.shareData?.observe(fagmentIns, ::onShareState)
            qdViewModle?.publishNpcLive?.observe(fragment!!, ::publishNpcUIState)

        }
    }


    private fun isRoleDelete(): Boolean {
        val isDeleted: Boolean =
            (data?.logicalDeleted ?: 0) == 1 // 逻辑删除 0-否 1-是
        return isDeleted
    }

    private fun isShowDeleteRole(): Boolean {
        //paidStatus付费状态 (0否(免费)1是(付费))。付费且审核通过的角色不显示删除
        val isPaidAndCheckPass =
            (data?.paidStatus ?: 0 != 1) || (auditStatus != RoleAuditStatus.PASS.value)
        return isPaidAndCheckPass
    }

    private fun onDeleteRole() {
        if (this.fragment == null) {
            return
        }
        val logString = "onDeleteRole auditStatus=$auditStatus,privateStatus=$privateStatus"
        Logger.d(TAG, logString)

        if (auditStatus == -1) {//-1为未创建默认值，则提示“角色正在创建中，请耐心等待24小时”
            showToast(getString(R.string.Creat_Role_General_copy1))
            return
        }

        //审核中弹 “审核中的角色不支持删除”
        if ((data?.paidStatus ?: 0 == 1) && auditStatus == 1) {
            showToast(getString(R.string.Roles_delete_toast2))
            return
        }
        //公开就走公开弹框 取消 确定
        val dialogMsg =
            if (privateStatus == PRIVATE_STATE.PRIVATE.value) getString(R.string.Roles_delete_popup_copy_146) else getString(
                R.string.Roles_delete__popup_230
            )
        // On confirm, the delete click is logged and deleteRole is requested; its result comes
        // back through onDeleteRoleUiState.
        DialogUtil.showDialogWithTitle(
            fragment?.childFragmentManager!!,
            getString(R.string.Roles_delete_title_146),
            dialogMsg,
            getString(R.string.Roles_delete_popup_button2),
            getString(R.string.Roles_delete_popup_button1_146)
        ) {
            val detailEvent = mutableMapOf<String, String>()
            detailEvent["npc_id"] = npcId
            StatisticsUtil.clickEvent(
                PageIds.PAGE_ID_ROLE_PROFILE_FRAGMENT,
                "角色删除",
                detailEvent
            )
            qdViewModle?.deleteRole(npcId)
        }
    }

    private fun onDeleteRoleUiState(state: DeleteNpcState) {
        when (state) {
            is DeleteNpcState.RecordSuccess -> {
                showToast(R.string.Roles_delete_toast1_146)
                // Posting npcId on the global live data tells other observers which role went
                // away, and the close view's click handler then runs as if the user had tapped it.
                GlobalLiveManager.roleDeleteLive.postValue(npcId)
                binding.closeView.callOnClick()
            }

            is DeleteNpcState.RecordFailed -> {
                // Network failures get a generic toast; any other failure shows the server's
                // errorMsg.
                if (state.result.isNetworkError()) {
                    showToast(R.string.gaiyunxin_network_error)
                    return
                }
                showToast(state.result.errorMsg)
            }
        }
    }

    private fun onNpcDetail(state: NpcDetailState) {
        // Closes the loading dialog that editRole opened; this runs before any branch, so the
        // dialog is dismissed on every outcome.
        DialogUtil.closeLoading()
        when (state) {
            is NpcDetailState.Succeed -> {
                val detail = state.data
                if (detail == null) {
                    showToast(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail)
                    return
                }
                // auditStatus 1 is the under-review value in this class's status checks, and it
                // blocks editing.
                if (detail.auditStatus == 1) {
                    showToast(com.allarel.dawn.aigc.base.R.string.Creat_Role_Permissions_check_toast2_146)
                    return
                }
                GAIRouter.build("/gai/scene/create_role")
                    .putExtra("role_info", detail).start()
            }

            else -> {
                // Any state other than Succeed is cast to Failed and its error text is shown.
                showToast((state as NpcDetailState.Failed).error.toString())
            }
        }
    }

    private fun onPictureShare() {
        val detailEvent = mutableMapOf<String, String>()
        detailEvent["npc_id"] = npcId
        detailEvent["user_state"] =
            if (isHome) USER_HOME_STATE else CUSTON_HOME_STATE

        StatisticsUtil.clickEvent(
            PageIds.PAGE_ID_ROLE_PROFILE_FRAGMENT,
            GENERATE_POSTER,
            detailEvent
        )

        // The status gate runs again after the link arrives; if it fails, the poster click has
        // already been logged.
        if (!checkAndPublishNpcState()) {
            return
        }
        fragment?.let { fragment ->
            shareResponse?.let { shareResponse ->
                val dialog = RoleProfileSharePosterDialog()
                dialog.brief = data?.npcIntro
                dialog.stylesUrl = data?.stylesUrl
                // The loaded cover and intro overwrite the values that setRoleData put in
                // shareResponse, so the poster shows the loaded profile.
                shareResponse.coverUrl = data?.stylesUrl
                shareResponse.brief = data?.npcIntro
                dialog.shareResponse = shareResponse
                dialog.npcId = npcId
                dialog.isHome = isHome
                data?.apply {
                    // Both values must be positive, and null counts as 0: nsfwStatus 1 with
                    // paidStatus 0 gives false.
                    dialog.isR18 = (nsfwStatus ?: 0) > 0 && (paidStatus ?: 0) > 0
                }
                dialog.onSaveClick = {
                    onSavePictureClick()
                }
                dialog.showSafe(fragment.childFragmentManager, "share")
            }
        }
    }

    private fun onSavePictureClick() {
        Logger.d(TAG, "onSavePictureClick()")
        val detailEvent = mutableMapOf<String, String>()
        detailEvent["npc_id"] = npcId
        detailEvent["user_state"] =
            if (isHome) USER_HOME_STATE else CUSTON_HOME_STATE

        StatisticsUtil.clickEvent(
            PageIds.PAGE_ID_ROLE_PROFILE_FRAGMENT,
            SAVE_IMAGE,
            detailEvent
        )
    }

    private fun onShare() {
        if (!checkAndPublishNpcState()) {
            return
        }
        // The sheet lists six channels. Each override below stores the same number as its
        // ShareBean and requests a link; the actual channel action runs later, in onShareState.
        fragment?.let { fagment ->
            val report = ReportParam("REPORT", "10", npcId)
            val list = ArrayList<ShareBean>()
            list.add(
                ShareBean(
                    shareType = 10,
                    text = getString(R.string.GAIShare_SharePageManager_item1),
                    bgRes = com.allarel.dawn.aigc.res.R.drawable.icon_share_poster
                )
            )
            list.add(
                ShareBean(
                    shareType = 13,
                    text = "X",
                    bgRes = com.allarel.dawn.aigc.res.R.drawable.icon_share_twitter
                )
            )
            list.add(
                ShareBean(
                    shareType = 14,
                    text = "Line",
                    bgRes = com.allarel.dawn.aigc.res.R.drawable.icon_share_line
                )
            )
            list.add(
                ShareBean(
                    shareType = 15,
                    text = "Discord",
                    bgRes = com.allarel.dawn.aigc.res.R.drawable.icon_share_discord
                )
            )
            list.add(
                ShareBean(
                    shareType = 12,
                    text = getString(R.string.GAIShare_SharePageManager_item2),
                    bgRes = com.allarel.dawn.aigc.res.R.drawable.icon_share_copy_link
                )
            )

            list.add(
                ShareBean(
                    shareType = 16,
                    text = getString(R.string.GAISearch_RankingCell_more),
                    bgRes = com.allarel.dawn.aigc.res.R.drawable.icon_share_sys
                )
            )
            // Every OnReportClick callback not overridden here is delegated to a
            // java.lang.reflect.Proxy backed by NO_OP_HANDLER, so the object needs to override
            // only the six share buttons.
            getRoleReportDialog(
                ShareListBean(
                    report,
                    list
                ),
                object : OnReportClick by (Proxy.newProxyInstance(
                    OnReportClick::class.java.classLoader,
                    arrayOf(OnReportClick::class.java),
                    NO_OP_HANDLER
                ) as OnReportClick) {
                    override fun poster() {
                        targetShareType = 10
                        requestGenerateLinkUrl()
                    }

                    override fun shareTwitter() { //X
                        targetShareType = 13
                        requestGenerateLinkUrl()
                    }

                    override fun shareLine() { //Line
                        targetShareType = 14
                        requestGenerateLinkUrl()
                    }

                    override fun shareDiscord() { //Discord
                        targetShareType = 15
                        requestGenerateLinkUrl()
                    }

                    override fun shareSys() { //更多
                        targetShareType = 16
                        requestGenerateLinkUrl()
                    }

                    override fun copyLink() { //复制链接
                        targetShareType = 12
                        requestGenerateLinkUrl()
                    }
                }
            ).show(fagment.childFragmentManager, "")
        }
    }

    private fun onShareLink() {
        Logger.d(TAG, "onShareLink")
        // The clipboard copy and toast happen only when the gate passes, but the COPY_LINK event
        // is logged either way.
        if (checkAndPublishNpcState()) {
            AppUtils.copyTextToClipboard(context, shareResponse?.linkUrl)
            showToast(getString(R.string.Copy_Success_147))
        }
        val detailEvent = mutableMapOf<String, String>()
        detailEvent["npc_id"] = npcId
        detailEvent["user_state"] =
            if (isHome) USER_HOME_STATE else CUSTON_HOME_STATE
        StatisticsUtil.clickEvent(
            PageIds.PAGE_ID_ROLE_PROFILE_FRAGMENT,
            COPY_LINK,
            detailEvent
        )
    }

    private fun onShareState(state: ShareUIState) {
        Logger.d(TAG, "onShareState()")
        // The loading dialog opened by requestGenerateLinkUrl is closed, and the job reference is
        // cleared, for every state, including those the else branch ignores.
        DialogUtil.closeLoading()
        shareJob = null
        when (state) {
            is ShareUIState.GenerateLinkUrlSuccess -> {
                // A missing link becomes "", and that empty string is still stored in
                // shareResponse.
                val linkUrl = state.generateLinkUrlResponse.linkUrl ?: ""
                Logger.d(TAG, "onShareState() linkUrl = $linkUrl")
                generateLinkUrlResponse = state.generateLinkUrlResponse
                shareResponse?.linkUrl = linkUrl
                // The loaded profile's name, else the opener's (a profile opened by id has none).
                // Null when neither has one; the text shares below then send "".
                shareResponse?.shareText = (data?.npcName ?: roleData?.npcName)?.let {
                    state.generateLinkUrlResponse.shareTxt(it)
                }
                // Example: picking X stores 13; on success the code logs "x分享" and passes
                // shareText to ShareUtils under the share_twitter key. If context is null, nothing
                // is shared and no message is shown.
                when (targetShareType) {
                    10 -> {
                        setSharePoint(GENERATE_POSTER)
                        onPictureShare()
                    }

                    12 -> {
                        setSharePoint(COPY_LINK)
                        onShareLink()
                    }

                    15 -> { //discord分享
                        setSharePoint("discord分享")
                        context?.let { ctx ->
                            ShareUtils.share(
                                ctx,
                                "share_discord",
                                "share_type_text",
                                shareResponse?.shareText ?: ""
                            )
                        }
                    }

                    13 -> { //推特分享
                        setSharePoint("x分享")
                        context?.let { ctx ->
                            ShareUtils.share(
                                ctx,
                                "share_twitter",
                                "share_type_text",
                                shareResponse?.shareText ?: ""
                            )
                        }
                    }

                    14 -> { //line分享
                        setSharePoint("line分享")
                        context?.let { ctx ->
                            ShareUtils.share(
                                ctx,
                                "share_line",
                                "share_type_text",
                                shareResponse?.shareText ?: ""
                            )
                        }
                    }

                    16 -> { //更多分享
                        setSharePoint("更多分享")
                        context?.let { ctx ->
                            ShareUtils.share(
                                ctx,
                                "share_sys",
                                "share_type_text",
                                shareResponse?.shareText ?: ""
                            )
                        }


                    }
                }
            }

            is ShareUIState.GenerateLinkUrlFailed -> {
                // Network errors get their own toast; every other failure, including a null error,
                // gets the generic load-fail message.
                if (state.error?.isNetworkError() == true) {
                    showToast(R.string.gaiyunxin_network_error)
                    return
                }
                showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
            }

            else -> {}
        }
    }

    fun onLoadDataSuccess(data: QueryHomePageNpsBean) {
        // If setRoleData never ran, shareResponse is null and these writes do nothing, but the
        // share button state is still refreshed.
        shareResponse?.nickname = data.npcName
        shareResponse?.brief = data.npcIntro
        shareResponse?.coverUrl = data.stylesUrl
        generateLinkUrlResponse?.let {
            // Fills the share text only when a link was already generated and onShareState left
            // the text empty.
            if (shareResponse?.shareText.isNullOrEmpty()) {
                shareResponse?.shareText = it.shareTxt(data.npcName)
            }
        }
        setShareBtnState(data)
    }

    private fun onTitleMoreClick(view: View) {
        if (npcId.isEmpty()) {
            return
        }
        val home = isHome
        val isAllowShare = isAllowShare() //只有审批状态是公开和通过才可以分享
        val showDeleteRole = isShowDeleteRole() //表示是否要显示角色删除  true显示
        Logger.d(
            TAG,
            "onTitleMoreClick() auditStatus == " + auditStatus + "    showDeleteRole = " + showDeleteRole + "    isHome = " + home + "    isAllowShare = " + isAllowShare
        )
        //主态按是否可分享置灰，客态按角色是否删除置灰
        val isDisableShare = if (home) !isAllowShare else isRoleDelete()

        // Example: an owner viewing a private role has isAllowShare false, so the share item is
        // greyed. A visitor viewing the same undeleted role sees it active, and onShare's gate
        // then shows the private-role toast.
        fragment?.let {
            val report = ReportParam("REPORT", "10", npcId)
            val list = ArrayList<ShareBean>()
            list.add(
                ShareBean(
                    shareType = 11,
                    text = getString(R.string.GAIHome_Base_share),
                    bgRes = com.allarel.dawn.aigc.res.R.drawable.icon_share_to,
                    isAshes = isDisableShare,
                    ashesBgRes = com.allarel.dawn.aigc.res.R.drawable.icon_share_to_gray
                )
            )
            //只有主态会出现编辑 删除 设为公开
            if (home && !isRoleDelete()) {
                list.add(
                    ShareBean(
                        shareType = 9,
                        text = getString(R.string.Edit_Role),
                        bgRes = com.allarel.dawn.aigc.res.R.drawable.ic_share_edit
                    )
                )
                list.add(
                    ShareBean(
                        shareType = 7,
                        text = getString(R.string.Creat_Role_Permissions),
                        bgRes = com.allarel.dawn.aigc.res.R.drawable.ic_permissions
                    )
                )
            }

            list.add(
                ShareBean(
                    shareType = 4,
                    text = getString(R.string.GAIShare_SharePageManager_item3_short),
                    bgRes = com.allarel.dawn.aigc.res.R.drawable.icon_share_no_like
                )
            )
            list.add(
                ShareBean(
                    shareType = 6,
                    text = getString(R.string.GAIShare_SharePageManager_item5),
                    bgRes = com.allarel.dawn.aigc.res.R.drawable.icon_share_report
                )
            )
            // Delete also needs isShowDeleteRole, which hides it for paid roles that have passed
            // audit.
            if (home && !isRoleDelete() && showDeleteRole) {
                list.add(
                    ShareBean(
                        shareType = 8,
                        text = getString(R.string.Roles_delete_146),
                        bgRes = com.allarel.dawn.aigc.res.R.drawable.ic_delete
                    )
                )
            }

            // Uses the same proxy delegation as onShare. unPermissions calls the no-argument
            // publishNpcUIState overload, which starts publishing; the overload that takes a state
            // handles the result.
            getRoleReportDialog(
                ShareListBean(report, list),
                object : OnReportClick by (Proxy.newProxyInstance(
                    OnReportClick::class.java.classLoader,
                    arrayOf(OnReportClick::class.java),
                    NO_OP_HANDLER
                ) as OnReportClick) {
                    override fun share() { //分享
                        if (!isRoleDelete()) {
                            onShare()
                        } else {
                            showToast(getString(R.string.Role_share_toast_none_230))
                        }
                        shareStatistic()
                    }

                    override fun unLike() { //一键不喜欢
                        // Only records the id in UnlikeCache; this click shows no toast and does
                        // not close the page.
                        UnlikeCache.add(npcId)
                    }

                    override fun editRole() { //编辑角色
                        StatisticsUtil.clickEvent(
                            "编辑角色",
                            page = "角色详情页",
                            extParam = mutableMapOf(
                                "npc_id" to npcId
                            )
                        )
                        // The loading dialog shown here is closed in onNpcDetail once
                        // queryNpcDetail answers.
                        DialogUtil.showLoadingDialog(view.context)
                        viewModle?.queryNpcDetail(npcId)
                    }

                    override fun unPermissions() { //设为公开
                        publishNpcUIState()
                    }

                    override fun deleteRole() { //删除
                        onDeleteRole()
                    }
                }
            ).show(it.childFragmentManager, "")
        }
    }

    private fun publishNpcUIState() {
        // The checks run in order: no fragment, still being created, under review, already public.
        // Only a role that passes all four reaches the dialogs.
        if (fragment == null) {
            return
        }
        if (auditStatus == -1) {
            showToast(getString(R.string.Creat_Role_General_copy1))
            return
        }
        if (auditStatus == 1) {
            showToast(getString(R.string.Creat_Role_Permissions_check_toast2_146))
            return
        }
        if (privateStatus == 1) { //公开
            showToast(getString(R.string.Creat_Role_Permissions_note2))
            return
        }
        //私有：弹框确认后提交公开申请
        SquarePublishViewStateDialog(false) { ret ->
            dialogTxtActionHor(
                desc = getString(R.string.Creat_Role_Permissions_note3),
                positive = getString(R.string.GAIAlert_Action_done),
                negative = getString(R.string.GAIAlert_Action_Cancel),
                onPositiveClick = { dialog ->
                    dialog.safeDismiss(true)
                    if (ret) {
                        qdViewModle?.publishNpcRequest(
                            npcId,
                            AccountManager.getUserInfo()!!.id!!,
                            "1"
                        )
                        isSharePublish = false
                    }
                },
                onNegativeClick = { dialog ->
                    dialog.safeDismiss(true)
                }
            ).show(fragment?.childFragmentManager!!)
        }.showSafe(fragment?.childFragmentManager!!, "PublishViewStateDialog")
    }

    private fun publishNpcUIState(state: PublishNpcState) {
        when (state) {
            is PublishNpcState.RecordSuccess -> {
                Logger.d(TAG, "publishNpcUIState() success isSharePublish = $isSharePublish")
                // auditStatus is set to 1 locally, so until the profile reloads, share and publish
                // both see the under-review state.
                auditStatus = 1
                if (isSharePublish) {
                    showToast(getString(R.string.Submit_Examine_147))
                } else {
                    showToast(getString(R.string.Creat_Role_Permissions_check_toast1))
                }
            }

            is PublishNpcState.RecordFailed -> {
                showToast(state.result.toString())
            }
        }
    }

    private fun setShareBtnState(data: QueryHomePageNpsBean) {
        Logger.d(TAG, "setShareBtnState()  isAllowShare = " + isAllowShare())
        // The share icon is always made visible and is only greyed when isAllowShare is false; its
        // click listener in init runs in both cases.
        val iconRes =
            if (isAllowShare()) com.allarel.dawn.aigc.scene.square.R.drawable.role_share else com.allarel.dawn.aigc.scene.square.R.drawable.top_share_gray
        binding.imgShare.visibility = View.VISIBLE
        binding.imgShare.setImageResource(iconRes)
    }

    private fun checkAndPublishNpcState(): Boolean {
        Logger.d(TAG, "checkAndPublishNpcState()")
        // The checks run in order: login (which routes to the login screen), audit -1, 1, 3, then
        // privateStatus 0. A privateStatus still at -1 passes this gate, and deletion is left to
        // the callers.
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return false
        }
        if (auditStatus == -1) { //角色正在创建，不能分享
            showToast(getString(R.string.Creat_Role_General_copy1))
            return false
        }
        if (auditStatus == 1) { //审核中提示
            showToast(getString(R.string.Submit_Examine_147))
            return false
        }
        if (auditStatus == 3) { //审核失败提示暂不支持分享
            showToast(getString(R.string.Share_audit_toast_none_148))
            return false
        }
        if (privateStatus == 0) { //私有提示要公开
            showToast(getString(R.string.Share_role_toast_none_148))
            return false
        }
        return true
    }

    private fun shareStatistic() {
        // Any exception thrown while building or sending the event is swallowed, so the share
        // click flow continues.
        try {
            val detailEvent = mutableMapOf<String, String>()
            detailEvent["npc_id"] = npcId
            detailEvent["user_state"] =
                if (isHome) USER_HOME_STATE else CUSTON_HOME_STATE

            StatisticsUtil.clickEvent(
                SHARE,
                page = "角色详情页",
                extParam = detailEvent
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 是否可以分享
     */
    private fun isAllowShare(): Boolean {
        return privateStatus == PRIVATE_STATE.PUBLIC.value //公开才可以分享
                && auditStatus == AUDIT_STATE.PASS.value //审核通过才可以分享
                && !isRoleDelete() //角色卡 没删除
    }

    /**
     * 分享申请链接
     */
    private fun requestGenerateLinkUrl() {
        Logger.d(TAG, "requestGenerateLinkUrl()")
        // The id is read now. The result arrives in onShareState through shareData, and
        // targetShareType picks the action then, so a second pick before the answer overwrites the
        // first pick's channel.
        val targetId = npcId
        context?.let {
            DialogUtil.showLoadingDialog(it)
        }
        val request = GenerateLinkUrlRequest(
            tergetType = ShareTargetType.ROLE.value,
            itemId = targetId
        )
        shareJob = shareViewModel?.generateLinkUrl(request)
    }

    private fun setSharePoint(shareType: String) {
        val detailEvent = mutableMapOf<String, String>()
        detailEvent["npc_id"] = npcId
        detailEvent["page_reason"] = "角色详情页"
        // The page goes in page_reason; page is left empty.
        StatisticsUtil.clickEvent(shareType, page = "", extParam = detailEvent)

    }

    fun setRoleData(roleData: BriefRole?) {
        Logger.d(TAG, "setRoleData() npcId = $npcId")
        this.roleData = roleData
        // Each call builds a fresh ShareResponse, dropping any earlier linkUrl and shareText.
        // nickname comes from roleData.nickname, while onShareState builds the share text from
        // npcName. With a null roleData every field becomes "".
        shareResponse = ShareResponse(
            coverUrl = roleData?.stylesUrl ?: ""
        )
        shareResponse?.nickname = roleData?.nickname ?: ""
        shareResponse?.brief = roleData?.npcIntro ?: ""
        shareResponse?.coverUrl = roleData?.stylesUrl ?: ""
    }
}
