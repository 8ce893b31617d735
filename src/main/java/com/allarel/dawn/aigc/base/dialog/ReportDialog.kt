/*
 * Shows a bottom sheet with a five-column grid of share and report actions taken from the given
 * ShareListBean, and sends each tapped action to the OnReportClick callback. For the two
 * unlike-style actions, a logged-in user also triggers a ReportViewModel unlike request. The
 * dialog observes that request's LiveData through handleUIState, which shows a toast and closes
 * the dialog on success. A logged-out user is sent to the login route instead. If no callback was
 * supplied, the dialog dismisses itself before any view setup, so init only runs with a listener
 * present.
 */
package com.allarel.dawn.aigc.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.DialogReportBinding
import com.allarel.dawn.aigc.base.uistate.BaseUIState
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.DoubleCheckUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ReportViewModel
import com.allarel.dawn.aigc.base.widget.GridItemDecoration
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.ShareListBean
import com.allarel.dawn.aigc.share.UnLikeParam

class ReportDialog(private var shareListBean: ShareListBean? = null, private var onReportClick: OnReportClick? = null) : CommonBottomSheetDialog() {

    /**
     * Each constant matches an adapter item's shareType, and the click handler in init dispatches
     * on these values; any type without a branch does nothing when tapped.
     */
    companion object {
        const val SHARE_TYPE4 = 4 //不喜欢此作品
        const val SHARE_TYPE5 = 5 //屏蔽作者观看权限
        const val SHARE_TYPE6 = 6 //举报&反馈
        const val SHARE_TYPE7 = 7 //取消观看权限
        const val SHARE_TYPE8 = 8 //删除角色
        const val SHARE_TYPE9 = 9 //编辑角色
        const val SHARE_TYPE10 = 10 //分享海报
        const val SHARE_TYPE11 = 11 //更多
        const val SHARE_TYPE12 = 12 //复制链接
        const val SHARE_TYPE13 = 13
        const val SHARE_TYPE14 = 14
        const val SHARE_TYPE15 = 15
        const val SHARE_TYPE16 = 16
        const val SHARE_TYPE17 = 17
        const val SHARE_TYPE18 = 18
        const val SHARE_TYPE19 = 19
    }

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: DialogReportBinding
    private var shareAdapter = ReportAdapter(R.layout.item_share_report)
    private val viewModel by viewModels<ReportViewModel>()

    /**
     * Only the two unlike outcomes act, and any other state, including null, is ignored; on
     * failure the dialog stays open so the user can tap again.
     */
    private fun handleUIState(uiState: BaseUIState?) {
        when (uiState) {
            is BaseUIState.UnlikeSuccess -> {
                showToast(R.string.GAIShare_SharePageManager_feedSuc)
                safeDismiss()
            }
            is BaseUIState.UnlikeFailed -> {
                showToast(R.string.GAIVirtualRoleChat_RoleProfilePage_SELECT_RESET)
            }
            else -> {}
        }
    }

    /**
     * Runs once per created view; each call adds another item decoration and another LiveData
     * observer, so calling it again would stack spacing and duplicate toasts.
     */
    private fun init() {
        initViewModel()
        binding.icClose.doubleClick { safeDismiss() }
        // Five columns per row, so for example seven actions lay out as a row of five and a row of
        // two.
        val layoutManager = GridLayoutManager(context, 5)
        binding.rvShare.layoutManager = layoutManager
        binding.rvShare.addItemDecoration(GridItemDecoration(0, getDp(22)))
        binding.rvShare.adapter = shareAdapter
        shareAdapter.setNewInstance(shareListBean?.shareTypeList)
        shareAdapter.setOnItemClickListener { _, view, position ->
            DoubleCheckUtil.doubleClickCheck(view)
            when (shareAdapter.getItem(position).shareType) {
                // When logged in, the dialog is left open and only closes once handleUIState
                // receives UnlikeSuccess; the request is skipped when targetType is null or empty,
                // and then nothing closes the dialog.
                SHARE_TYPE4 -> {
                    if (AccountManager.isLogined()) {
                        onReportClick?.unLike()
                        if (!shareListBean?.reportParam?.targetType.isNullOrEmpty()) {
                            viewModel.unlike(UnLikeParam(shareListBean?.reportParam?.targetType, shareListBean?.reportParam?.targetId))
                        }
                        // Returning here skips the login route and the dismiss below, which are
                        // meant only for logged-out users.
                        return@setOnItemClickListener
                    }
                    GAIRouter.build("/gai/login/LoginActivity").start(context)
                    safeDismiss()
                }
                // Sends the same unlike request as type 4 with the same target; only the callback
                // differs.
                SHARE_TYPE5 -> {
                    if (AccountManager.isLogined()) {
                        onReportClick?.unSeeAuthor()
                        if (!shareListBean?.reportParam?.targetType.isNullOrEmpty()) {
                            viewModel.unlike(UnLikeParam(shareListBean?.reportParam?.targetType, shareListBean?.reportParam?.targetId))
                        }
                        return@setOnItemClickListener
                    }
                    GAIRouter.build("/gai/login/LoginActivity").start(context)
                    safeDismiss()
                }
                // No login check here, unlike types 4 and 5; the web route receives the whole
                // reportParam under the "requestParam" extra.
                SHARE_TYPE6 -> {
                    onReportClick?.report()
                    GAIRouter.build("/gai/login/web/common_web").putExtra("requestParam", shareListBean?.reportParam).start()
                    safeDismiss()
                }
                // From here on, each branch only forwards to the matching callback and closes the
                // dialog.
                SHARE_TYPE7 -> {
                    onReportClick?.unPermissions()
                    safeDismiss()
                }
                SHARE_TYPE8 -> {
                    onReportClick?.deleteRole()
                    safeDismiss()
                }
                SHARE_TYPE9 -> {
                    onReportClick?.editRole()
                    safeDismiss()
                }
                SHARE_TYPE10 -> {
                    onReportClick?.poster()
                    safeDismiss()
                }
                SHARE_TYPE11 -> {
                    onReportClick?.share()
                    safeDismiss()
                }
                SHARE_TYPE12 -> {
                    onReportClick?.copyLink()
                    safeDismiss()
                }

                SHARE_TYPE13 -> {
                    onReportClick?.shareTwitter()
                    safeDismiss()
                }
                SHARE_TYPE14 -> {
                    onReportClick?.shareLine()
                    safeDismiss()
                }
                SHARE_TYPE15 -> {
                    onReportClick?.shareDiscord()
                    safeDismiss()
                }
                SHARE_TYPE16 -> {
                    onReportClick?.shareSys()
                    safeDismiss()
                }
                SHARE_TYPE17 -> {
                    onReportClick?.shareAnswer()
                    safeDismiss()
                }
                SHARE_TYPE18 -> {
                    onReportClick?.editAnswer()
                    safeDismiss()
                }
                SHARE_TYPE19 -> {
                    onReportClick?.deleteAnswer()
                    safeDismiss()
                }
            }
        }
    }

    /**
     * Matches the navigation bar to the sheet's background color.
     */
    override fun getNavigationBarColor(): Int {
        return getColor(com.allarel.dawn.aigc.res.R.color.color_F5F6FA)
    }

    /**
     * Called from init, so observing begins only after the view exists and the callback check has
     * passed.
     */
    fun initViewModel() {
        viewModel.reportLiveData.observe(this, ::handleUIState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogReportBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog without a callback has nothing to deliver clicks to, so it closes before the
        // insets, the touch-outside setting and the grid are set up.
        if (onReportClick == null) {
            safeDismiss(true)
            return
        }
        applyWindowInsets(binding.rlShare)
        dialog?.setCanceledOnTouchOutside(true)
        init()
    }
}
