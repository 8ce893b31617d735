/*
 * Shows a bottom-sheet menu for one role with cancel, edit and delete actions. The companion show
 * method packs the role id and its flags into the arguments, and the click handlers read them back
 * from there. Edit shows a loading dialog, asks the view model for the role's detail, and
 * onDetailRet opens the role-creation route with that detail. Delete opens a confirmation dialog
 * that calls deleteRole, and onDeleteRoleUiState then broadcasts the deleted id through
 * GlobalLiveManager. Both results arrive through LiveData observed with the view lifecycle, so
 * they reach only a dialog whose view exists.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.personal.databinding.PersonalDialogRoleBinding

/**
 * When the framework recreates this dialog it uses the no-argument constructor, so this manager
 * becomes null and doDeleteAction falls back to the manager this dialog was shown on.
 */
class RoleActionDialog(private var myChildFragmentManager: FragmentManager? = null) :
    CommonBottomSheetDialog() {

    /**
     * Argument keys shared by show and the handlers that read the bundle back.
     */
    companion object {
        const val KEY_NPC_ID = "npc_id"
        const val KEY_IS_SHOW_DELETE = "isShowDelete"
        const val KEY_AUDIT_STATUS = "auditStatus"
        const val KEY_PRIVATE_STATUS = "privateStatus"
        const val KEY_IS_PAID = "isPaid"

        fun show(
            manager: FragmentManager,
            npcId: String,
            isShowDelete: Boolean,
            auditStatus: Int,
            privateStatus: Int,
            isPaid: Boolean
        ) {
            val bundle = Bundle().apply {
                putString(KEY_NPC_ID, npcId)
                putBoolean(KEY_IS_SHOW_DELETE, isShowDelete)
                putInt(KEY_AUDIT_STATUS, auditStatus)
                putInt(KEY_PRIVATE_STATUS, privateStatus)
                putBoolean(KEY_IS_PAID, isPaid)
            }
            // The manager goes to the constructor as well as to showSafe, so the delete
            // confirmation can open on it.
            val dialog = RoleActionDialog(manager)
            dialog.arguments = bundle
            dialog.showSafe(manager, null)
        }
    }

    private lateinit var binding: PersonalDialogRoleBinding
    /**
     * The view model is scoped to this dialog, so its state lives only as long as this fragment.
     */
    private val viewModel by viewModels<RoleActionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, com.allarel.dawn.aigc.personal.R.style.RoleActionDialog)
    }

    override fun getNavigationBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The window background is made transparent so that only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.let {
            StatusBarUtil.darkMode(it, false)
        }
        binding = PersonalDialogRoleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelView.debounceClick {
            safeDismiss(true)
        }
        binding.editView.debounceClick {
            doEditAction()
        }
        // The delete row is hidden only when the flag reads false. A missing key reads false,
        // while missing arguments give null and leave the row visible.
        if (arguments?.getBoolean(KEY_IS_SHOW_DELETE) == false) {
            binding.deleteView.visibility =
                if (arguments?.getBoolean(KEY_IS_SHOW_DELETE) == true) View.VISIBLE else View.GONE
        }
        binding.deleteView.debounceClick {
            doDeleteAction()
        }
        // Both observers use the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered.
        viewModel.detailLiveData.observe(viewLifecycleOwner, ::onDetailRet)
        viewModel.deleteNpcLive.observe(viewLifecycleOwner, ::onDeleteRoleUiState)
    }

    private fun doDeleteAction() {
        val npcId = arguments?.getString(KEY_NPC_ID) ?: return
        // getInt returns 0 for a missing key, so a missing private status selects the second text
        // at the branch below. Null arguments give null, which is not 0, so they select the first.
        val privateStatus = arguments?.getInt(KEY_PRIVATE_STATUS)
        val auditStatus = arguments?.getInt(KEY_AUDIT_STATUS)
        val isPaid = arguments?.getBoolean(KEY_IS_PAID)

        // A paid role with audit status 1 skips the confirmation: the code shows a toast and
        // closes the menu.
        if (isPaid == true && auditStatus == 1) {
            showToast(R.string.Roles_delete_toast2)
            safeDismiss(true)
            return
        }
        val info = if (privateStatus != 0) {
            com.allarel.dawn.aigc.base.utils.getString(R.string.Roles_delete__popup_230)
        } else {
            com.allarel.dawn.aigc.base.utils.getString(R.string.Roles_delete_popup_copy_146)
        }
        // Uses the constructor manager when present, otherwise the manager this dialog is attached
        // to.
        val manager = myChildFragmentManager ?: parentFragmentManager
        DialogUtil.showDialogWithTitle(manager = manager,
            title = com.allarel.dawn.aigc.base.utils.getString(R.string.Roles_delete_title_230),
            centerStr = info,
            left = com.allarel.dawn.aigc.base.utils.getString(R.string.Roles_delete_popup_button2_230),
            right = com.allarel.dawn.aigc.base.utils.getString(R.string.Roles_delete_popup_button1_230),
            onPositiveClick = {
                StatisticsUtil.clickEvent(
                    "删除角色",
                    "",
                    "我的角色页",
                    mutableMapOf("npc_id" to npcId)
                )
                viewModel.deleteRole(npcId)
            })
    }

    private fun doEditAction() {
        val realContext = this.context ?: return
        val npcId = arguments?.getString(KEY_NPC_ID) ?: return
        StatisticsUtil.clickEvent(
            element_content = "编辑角色",
            page = "我的角色页",
            extParam = mutableMapOf("npc_id" to npcId)
        )
        // The loading dialog stays open until onDetailRet closes it for the result of this query.
        DialogUtil.showLoadingDialog(realContext)
        viewModel.queryNpcDetail(npcId)
    }

    private fun onDeleteRoleUiState(uiState: DeleteNpcState) {
        if (uiState is DeleteNpcState.RecordSuccess) {
            showToast(R.string.Roles_delete_toast1)
            // If the id cannot be read, the method returns before the broadcast and the dismiss,
            // so the dialog stays open.
            val npcId = arguments?.getString(KEY_NPC_ID) ?: return
            GlobalLiveManager.roleDeleteLive.postValue(npcId)
            safeDismiss(true)
        } else if (uiState is DeleteNpcState.RecordFailed) {
            // Network failures show a generic string; other failures show the server's error
            // message.
            if (uiState.result.isNetworkError()) {
                showToast(com.allarel.dawn.aigc.base.R.string.gaiyunxin_network_error)
            } else {
                showToast(uiState.result.errorMsg)
            }
        }
    }

    private fun onDetailRet(ret: NpcDetailState) {
        // Loading is closed first, for every outcome, including the early returns below.
        DialogUtil.closeLoading()
        if (ret is NpcDetailState.Succeed) {
            val info = ret.data
            if (info == null) {
                showToast(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail)
                return
            }
            // Audit status 1 blocks editing: a toast is shown and the menu stays open.
            if (info.auditStatus == 1) {
                showToast(R.string.Creat_Role_Permissions_check_toast2)
                return
            }
            GAIRouter.build("/gai/scene/create_role")
                .putExtra("role_info", info)
                .start()
            // The menu is dismissed only after the creation screen has been started.
            safeDismiss(true)
        } else {
            // Every state other than Succeed is cast to Failed, and its error text is shown.
            showToast((ret as NpcDetailState.Failed).error.toString())
        }
    }

}
