/*
 * Drives a story-publishing screen where the user picks a role, fills three text fields, may
 * attach media, and then publishes. Draft state lives in an AdventureViewModel scoped to the host
 * activity when there is one, so the bean and the selected media are shared through that activity.
 * Each text watcher and the image callback write into the view model and call notifyDataChange.
 * The data-change observer then reruns isValid and changeNextStepEnable. Tapping the next-step
 * button calls onPublishClick, and the outcome arrives on publishLiveData, which onUiState turns
 * into toasts, navigation to the chat screen or finishing the activity.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseViewBindingFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.getParcelableListCus
import com.allarel.dawn.aigc.base.utils.loadCircleImg
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.scene.adventure.databinding.FragmentAdventureMainBinding
import com.allarel.dawn.aigc.scene.adventure.fragment.module.ImageModule
import com.allarel.dawn.aigc.scene.adventure.http.PublishUiState
import com.allarel.dawn.aigc.scene.adventure.viewmodel.AdventureViewModel
import com.allarel.dawn.aigc.serviceapi.ai.IAiMainControl
import com.allarel.dawn.aigc.serviceapi.personal.IRoleSelectService
import kotlinx.coroutines.launch
import java.util.ServiceLoader

class AdventureMainFragment @JvmOverloads constructor(

) :
    BaseViewBindingFragment<FragmentAdventureMainBinding>() {

    /**
     * The fragment itself is the owner only when no activity is attached; otherwise the view model
     * is the activity's and is shared with its other users.
     */
    private val vm: AdventureViewModel by viewModels(
        ownerProducer = {
            activity ?: this
        }
    )
    /**
     * The currently chosen role. While it is null, isValid returns false and onPublishClick shows
     * a select-role toast instead of publishing.
     */
    private var selectBean: CreateRoleBean? = null
    /**
     * The first page of roles, seeded from arguments or fetched by onRoleClick. While it is null,
     * each role click fetches it again.
     */
    private var firstRoleList: List<CreateRoleBean>? = null
    /**
     * Passed to the role dialog. It comes from arguments, or after a fetch is true when fewer than
     * 30 roles came back.
     */
    private var isEnd: Boolean = false

    override fun enableBackDispatcher() = true

    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_PUBLISH_STORY_FRAGMENT

    /**
     * 改变下一步按钮状态
     */
    private fun changeNextStepEnable(enable: Boolean) {
        // Runs before the enable flag is applied, so padding and tab visibility are refreshed on
        // every validity check, even when the button ends up disabled.
        checkAiNextStepEnable()
        binding.nextStep.isEnabled = enable
    }

    private fun checkAiNextStepEnable() {
        val activity = activity ?: return
        val data = vm.getAdventureBean()

        val title = data.storyTitle?.trimStart()?.trimEnd()
        val desc = data.storyDesc?.trimStart()?.trimEnd()
        val content = data.storyContent?.trimStart()?.trimEnd()
        // Because the null checks are joined by AND, hasValue is true if any one trimmed field is
        // non-empty. For example, title "a" with blank desc and content gives true, while isValid
        // needs all three fields.
        val hasValue = !(title.isNullOrEmpty() && desc.isNullOrEmpty() && content.isNullOrEmpty())

        // The draft counts as started once a role, a media selection or any text exists, and in
        // that case the tab is hidden.
        val isShowNextStep = selectBean != null || vm.getSelectMedia() != null || hasValue
        if (activity is IAiMainControl) {
            // Left, top and right are zeroed here. The bottom is overwritten below by the padding
            // for the tab's actual visibility.
            binding.root.setPadding(0, 0, 0, activity.getNvaPadding(!isShowNextStep))
            if (isShowNextStep) {
                // 隐藏菜单
                activity.showHideTab(false)
            }
            val tabShow = activity.isTabShow()
            // The button shows only while the activity reports the tab hidden, so the two never
            // appear together.
            binding.nextStep.visibility = if (tabShow) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                activity.getNvaPadding(tabShow),
            )
        }

    }

    /**
     * Publishing needs a role and all three trimmed fields to be non-empty. Media is optional, and
     * the getSelectMedia result below is discarded.
     */
    private fun isValid(): Boolean {
        if (selectBean == null) {
            return false
        }

        val data = vm.getAdventureBean()
        vm.getSelectMedia()

        val title = data.storyTitle?.trimStart()?.trimEnd()
        val desc = data.storyDesc?.trimStart()?.trimEnd()
        val content = data.storyContent?.trimStart()?.trimEnd()
        // For example, title "x", desc "y" and content "  " trims the content to empty, so
        // hasValue is false.
        val hasValue = !(title.isNullOrEmpty() || desc.isNullOrEmpty() || content.isNullOrEmpty())

        return hasValue
    }

    private fun onPublishClick() {
        val selectBean = selectBean
        if (selectBean == null) {
            showToast(getString(R.string.Creat_Role_Description_select_role__button2_240))
            return
        }

        StatisticsUtil.clickEvent(getStatisticPageId(), "完成")
        showLoadingDialog(msg = getString(R.string.Creat_Story_toast1))
        // Media may be null. The result comes back through publishLiveData to onUiState, which
        // closes the loading dialog opened above.
        vm.roleAdventurePublic(true, selectBean, vm.getSelectMedia())
    }

    /**
     * Opens the role dialog, first fetching page 1 of up to 30 roles for the logged-in user when
     * no list is cached.
     */
    private fun onRoleClick(roleService: IRoleSelectService) {
        if (firstRoleList == null) {
            lifecycleScope.launch {
                val userId = AccountManager.getUserInfo()?.id
                if (userId.isNullOrEmpty()) {
                    Logger.e(TAG, "onRoleClick not login")
                    return@launch
                }
                val roleList = roleService.getRoleList(1, 30, userId)
                if (roleList.isNullOrEmpty()) {
                    Logger.e(TAG, "get role list is empty")
                    showToast(R.string.Common_Network_toast2)
                    return@launch
                }
                // Checked after the suspending fetch because the fragment may have detached
                // meanwhile. In that case the fetched list is not cached.
                val activity = activity ?: return@launch

                firstRoleList = roleList
                // For example, 30 roles back means more may exist, so isEnd is false, while 12
                // means the list is complete.
                isEnd = roleList.size < 30
                roleService.openRoleSelectDialog(
                    activity,
                    parentFragmentManager,
                    firstRoleList,
                    isEnd,
                    selectBean
                ) {
                    // Storing the pick and calling updateSelectRole also recomputes the button
                    // state.
                    selectBean = it
                    updateSelectRole()
                }
            }
            return
        }
        val activity = activity ?: return

        roleService.openRoleSelectDialog(
            activity,
            parentFragmentManager,
            firstRoleList,
            isEnd,
            selectBean
        ) {
            selectBean = it
            updateSelectRole()
        }
    }

    /**
     * Shows the select prompt when no role is chosen, otherwise the role's name and resized
     * avatar, then re-validates. In the empty branch, roleName and avatar keep whatever they
     * showed before.
     */
    private fun updateSelectRole() {
        val item = selectBean
        if (item == null) {
            binding.selectRoleTxt.visibility = View.VISIBLE
            binding.roleRight.text = ""
        } else {
            binding.roleRight.text = getString(R.string.Creat_Daily_change_role)
            binding.selectRoleTxt.visibility = View.GONE
            binding.roleName.text = item.npcName
            binding.avatar.loadCircleImg(
                AppUtil.getResizeImageUrl2(item.profileUrl, item.stylesUrl),
                com.allarel.dawn.aigc.res.R.drawable.ic_default_cover
            )
        }
        changeNextStepEnable(isValid())
    }

    override fun onBackpressed() {
        super.onBackpressed()

        val data = vm.getAdventureBean()

        // Unlike checkAiNextStepEnable, these fields are not trimmed and the role choice is
        // ignored, so whitespace-only text still brings up the confirm dialog.
        if (data.storyTitle.isNullOrEmpty()
            && data.storyDesc.isNullOrEmpty()
            && data.storyContent.isNullOrEmpty()
            && vm.getSelectMedia() == null
        ) {
            requireActivity().finish()
            return
        }

        // Only the dialog's confirm callback finishes the activity; otherwise the user stays on
        // the screen.
        DialogUtil.showDialogWithTitle(
            requireActivity().supportFragmentManager,
            getString(R.string.Creat_Role_popup_text1),
            getString(R.string.Creat_Role_popup_text2),
            getString(R.string.Creat_Role_popup_text3),
            getString(R.string.Creat_Role_popup_text4)
        ) {
            requireActivity().finish()
        }
    }

    /**
     * Handles three publish outcomes. Any other state is ignored and leaves the loading dialog
     * open.
     */
    fun onUiState(state: PublishUiState) {
        if (state is PublishUiState.PublishSuccess) {
            showToast(getString(R.string.Creat_Story_toast2))
            closeLoading()
            // Posted to a global LiveData so other observers learn that a story was created.
            GlobalLiveManager.adventureCreate.value = "create"
            val storyId = state.dynamicBean?.storyId
            val npcId = state.dynamicBean?.npcId
            // Navigation to chat needs both ids. The activity finishes in either case.
            if (storyId != null && npcId != null) {
                GAIRouter.build("/gai/scene/chat")
                    .putExtra("chat_id", ChatRoleId(storyId, npcId))
                    .start()
            } else {
                Logger.e(TAG, "publish result error")
            }
            activity?.finish()
        } else if (state is PublishUiState.PublishPicFailed) {
            showToast(getString(R.string.Creat_Story_toast3))
            closeLoading()
        } else if (state is PublishUiState.PublishFailed) {
            // The server's message is shown when present, otherwise the generic failure text.
            val errorMsg = state.result.errorMsg
            if (!errorMsg.isNullOrEmpty()) {
                showToast(errorMsg)
            } else {
                showToast(getString(R.string.Creat_Story_toast3))
            }
            closeLoading()
        }
    }

    companion object {
        const val TAG = "RolePublishFragment"

        /**
         * Packs the arguments that onViewCreated reads back, so these keys must match the keys
         * used there.
         */
        fun newInstance(
            bean: CreateRoleBean?,
            firstRoleList: List<CreateRoleBean>?,
            selectedMediaList: List<LocalMedia>?,
            isEnd: Boolean
        ): AdventureMainFragment {
            return AdventureMainFragment().apply {
                arguments = bundleOf(
                    "public_select_role" to bean,
                    "first_page_roles" to firstRoleList,
                    "first_page_role_is_end" to isEnd,
                    "public_select_medias" to selectedMediaList,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resize mode lets the layout shrink above the keyboard, which affects the heights
        // measured below.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        selectBean = arguments.getParcelableCus("public_select_role", CreateRoleBean::class.java)
        firstRoleList = arguments.getParcelableListCus("first_page_roles", CreateRoleBean::class.java)
        // When arguments are absent, isEnd defaults to false.
        isEnd = arguments?.getBoolean("first_page_role_is_end", false) ?: false
        binding.ivBack.doubleClick {
            onBackpressed()
        }
        binding.roleLayout.doubleClick {
            val roleList = firstRoleList
            if (roleList.isNullOrEmpty()) {
                return@doubleClick
            }
            // A single preselected role with the arrow hidden makes the row ignore taps. This
            // relies on the arrow visibility set further down.
            if (selectBean != null && roleList.size == 1 && binding.roleRight.visibility != View.VISIBLE) {
                // 只有一个场景，且有默认的角色，则不显示右箭头并且不响应点击
                return@doubleClick
            }
            val hashMap = LinkedHashMap<String, String>()
            selectBean?.let {
                hashMap["npc_id"] = it.npcId.toString()
            }
            StatisticsUtil.clickEvent(getStatisticPageId(), "变换角色", hashMap)
            // Uses the first IRoleSelectService implementation that ServiceLoader finds. If there
            // is none, the tap does nothing.
            val loader = ServiceLoader.load(IRoleSelectService::class.java)
            loader.elementAtOrNull(0)?.run {
                onRoleClick(this)
            }
        }

        firstRoleList?.let {
            // 只有一个场景，且有默认的角色，则不显示右箭头并且不响应点击
            if (it.size == 1 && selectBean != null) {
                binding.roleRight.visibility = View.GONE
            }
        }

        // Runs after the arguments are read, so the row reflects the preselected role.
        updateSelectRole()
        binding.scrollView.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() { //measure finished， 获取高度
                val layoutHeight = binding.scrollView.height
                // Heights are zero before the first measure pass. The listener removes itself only
                // after seeing a positive height, so the values are reported once.
                if (layoutHeight > 0) {
                    // For example, a 1200 px scroll view with a 200 px role row gives 1000 px of
                    // available height.
                    vm.setScrollAvailableHeight(layoutHeight - binding.roleLayout.height)
                    vm.setBottomBarHeight(binding.bottomBar.height)
                    binding.scrollView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        })
        binding.inputDesc.editView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The inputDesc field writes storyContent with newlines stripped, and inputContent
                // below writes storyDesc.
                vm.getAdventureBean().storyContent = s.toString().trimStart()
                    .trimEnd()
                    .replace("\n", "")
                vm.notifyDataChange()
            }
        })
        binding.inputTitle.editView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                vm.getAdventureBean().storyTitle = s.toString().trimStart()
                    .trimEnd()
                vm.notifyDataChange()
            }
        })
        binding.inputContent.editView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                vm.getAdventureBean().storyDesc = s.toString().trimStart()
                    .trimEnd()
                vm.notifyDataChange()
            }
        })

        // Every watcher and the image callback end in notifyDataChange, so this observer is where
        // button state is recomputed after edits.
        vm.getDataChangeLiveData().observe(viewLifecycleOwner) {
            changeNextStepEnable(isValid())
        }
        vm.publishLiveData.observe(viewLifecycleOwner) {
            onUiState(it)
        }
        binding.nextStep.doubleClick {
            // Validity is checked again at tap time, even though changeNextStepEnable already
            // tracks it.
            if (isValid()) {
                onPublishClick()
            }
        }
        // 选择图片
        ImageModule(this, binding) {
            // Stores the chosen media and triggers the same re-validation as text edits.
            vm.setSelectMedia(it)
            vm.notifyDataChange()
        }
        // Forces the button disabled after updateSelectRole's check, until the next data change.
        // The call still applies the padding and tab logic.
        changeNextStepEnable(false)
    }
}
