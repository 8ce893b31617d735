/*
 * Provides the screen for publishing a role dynamic: trimmed text, the picked media and optional
 * music go to the view model together with the selected role. onViewCreated reads the arguments
 * written by newInstance into selectBean, firstRoleList, isEnd and isFromAi, and updateSelectRole
 * copies selectBean into the header and the public/private flag. Tapping the header opens a role
 * picker from an IRoleSelectService found through ServiceLoader, first fetching a page of roles
 * when none were passed in; the picker's callback replaces selectBean. Publish outcomes come back
 * through onUiState, which closes the loading dialog and either finishes the activity or shows a
 * toast.
 */
package com.allarel.dawn.aigc.publish.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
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
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.publish.databinding.FragmentRolePublishBinding
import com.allarel.dawn.aigc.publish.viewmodel.PublishUiState
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.serviceapi.personal.IRoleSelectService
import java.util.LinkedHashMap
import java.util.ServiceLoader
import kotlinx.coroutines.launch

class RolePublishFragment : PublishEditFragment<FragmentRolePublishBinding>() {

    companion object {
        const val TAG = "RolePublishFragment"
        /**
         * Builds the fragment with its inputs packed into arguments; nothing is read back until
         * onViewCreated.
         */
        fun newInstance(
            bean: CreateRoleBean?,
            firstRoleList: List<CreateRoleBean>?,
            selectedMediaList: List<LocalMedia>?,
            isEnd: Boolean,
            isFromAi: Boolean = false
        ) = RolePublishFragment().apply {
            // These keys must match the ones read in onViewCreated, or the values arrive as null
            // or false.
            this.arguments = bundleOf(
                "public_from_ai" to bean,
                "public_select_role" to bean,
                "first_page_roles" to firstRoleList,
                "first_page_role_is_end" to isEnd,
                "public_select_medias" to selectedMediaList,
                "public_from_ai" to isFromAi
            )
        }
    }

    //选中的角色
    var selectBean: CreateRoleBean? = null
    /**
     * First page of roles for the picker; when null, onRoleClick fetches it on demand.
     */
    var firstRoleList: List<CreateRoleBean>? = null
    /**
     * True when no further pages of roles exist beyond firstRoleList.
     */
    var isEnd = false

    /**
     * When true, a successful publish also closes the AI main edit screen.
     */
    private var isFromAi = false

    override fun getStatisticPageId() = PageIds.PAGE_ID_ROLE_PUBLISH_FRAGMENT

    override fun onPublishClick() {
        // Trimming both ends means whitespace-only input counts as empty: the field is then
        // cleared and nothing is published.
        val content = expandInputView.editView.text?.trimStart()?.trimEnd()
        if (content.isNullOrEmpty()) {
            expandInputView.editView.setText("")
            return
        }
        val selectMediaList = picSelect?.getMediaDatas()
        // Publishing needs at least one media item; with none the click returns silently.
        if (selectMediaList.isNullOrEmpty()) return
        val roleBean = selectBean ?: return
        val hasVideo = selectMediaList.any { PictureMimeType.isHasVideo(it.mimeType) }
        // Publishes only if some item is a video or music with a non-empty play URI is set; a set
        // of images with no music does nothing.
        if (hasVideo || !musicModel?.musicBean?.playUri.isNullOrEmpty()) {
            StatisticsUtil.clickEvent(getStatisticPageId(), "发布")
            showLoadingDialog(msg = getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAILoadingView_title))
            // When a video is present the music URI is sent as an empty string; otherwise the
            // condition above guarantees the non-null asserts hold.
            vm.roleDynamicPublic(
                content.toString(),
                this.isPublic,
                roleBean,
                if (hasVideo) "" else musicModel!!.musicBean!!.playUri!!,
                picSelect?.getMediaDatas()
            )
        }
    }

    override fun onUiState(state: PublishUiState) {
        super.onUiState(state)
        when (state) {
            is PublishUiState.PublishSuccess -> {
                com.allarel.dawn.aigc.base.R.string.Creat_Story_toast2.showToast()
                closeLoading()
                // Posts "create" so observers elsewhere in the app can react to the new dynamic.
                GlobalLiveManager.roleDynamicCreate.value = "create"
                if (isFromAi) {
                    AiEditManager.closeAiMainEdit()
                }
                activity?.finish()
            }

            is PublishUiState.PublishPicFailed -> {
                com.allarel.dawn.aigc.base.R.string.Creat_Story_toast3.showToast()
                closeLoading()
            }

            is PublishUiState.PublishFailed -> {
                // Shows the server's error message when there is one, otherwise the generic
                // failure text.
                if (state.result.errorMsg.isNullOrEmpty())
                    getString(com.allarel.dawn.aigc.base.R.string.Creat_Story_toast3).showToast()
                else state.result.errorMsg.showToast()
                closeLoading()
            }

            else -> {}
        }

    }

    private fun updateSelectRole() {
        selectBean?.let { item ->
            binding.roleName.text = item.npcName
            binding.avatar.loadCircleImg(
                AppUtil.getResizeImageUrl2(item.profileUrl, item.stylesUrl), R.drawable.ic_default_cover
            )
            // A privateStatus of 1 sets isPublic to true; any other value sets it to false.
            isPublic = item.privateStatus == 1
            updatePublicOrPrivateView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectBean = arguments.getParcelableCus("public_select_role", CreateRoleBean::class.java)
        firstRoleList = arguments.getParcelableListCus("first_page_roles", CreateRoleBean::class.java)
        binding.picSelect.setMediaDatas(
            (arguments.getParcelableListCus(
                "public_select_medias",
                LocalMedia::class.java
            )?.toList() ?: listOf<LocalMedia>())
        )
        // A missing argument or missing key falls back to false.
        isFromAi = arguments?.getBoolean("public_from_ai", false) ?: false
        isEnd = arguments?.getBoolean("first_page_role_is_end", false) ?: false

        // Once the role header has a height, move the input view's origin below it
        binding.roleLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener waits until the header has a real height, then removes itself so
                // the input view is repositioned only once.
                if (binding.roleLayout.height > 0) {
                    binding.expandInputView.reSetOriginTop(binding.roleLayout.height)
                    binding.roleLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })


        binding.roleLayout.doubleClick {
            if (firstRoleList?.size == 1) return@doubleClick
            val map = LinkedHashMap<String, String>()
            if (selectBean != null) {
                map["npc_id"] = selectBean?.npcId.toString()
            }
            StatisticsUtil.clickEvent(getStatisticPageId(), "变换角色", map)
            // Uses the first implementation ServiceLoader finds; if none is registered, the tap
            // does nothing beyond the statistics event.
            val service = ServiceLoader.load(IRoleSelectService::class.java)?.elementAtOrNull(0)
            service?.let {
                onRoleClick(it)
            }
        }

        if (firstRoleList?.size == 1) {
            binding.roleRight.visibility = View.GONE
        }
        // Fills the header from the role passed in; with no role it leaves the header as laid out.
        updateSelectRole()
    }

    private fun onRoleClick(service: IRoleSelectService) {
        // No cached list: fetch page 1 of 30 roles for the logged-in user before opening the
        // picker.
        if (firstRoleList == null) {
            lifecycleScope.launch {
                val id = AccountManager.userInfo?.id
                if (id.isNullOrEmpty()) {
                    Logger.e(TAG, "onRoleClick not login")
                    return@launch
                }
                val list = service.getRoleList(1, 30, id)
                if (list.isNullOrEmpty()) {
                    Logger.e(TAG, "get role list is empty")
                    com.allarel.dawn.aigc.base.R.string.Common_Network_toast2.showToast()
                    return@launch
                }
                firstRoleList = list
                // A short page means the end was reached, e.g. 12 roles gives true and exactly 30
                // gives false.
                isEnd = (firstRoleList?.size ?: 0) < 30

                service.openRoleSelectDialog(
                    requireActivity(),
                    parentFragmentManager,
                    firstRoleList,
                    isEnd,
                    selectBean
                ) { newSelectBean ->
                    selectBean = newSelectBean
                    updateSelectRole()
                }
            }
            // Returns here so the picker is not also opened through the cached-list path below.
            return
        }
        // Cached path: opens the picker at once with the list and end flag already held.
        service.openRoleSelectDialog(requireActivity(), parentFragmentManager, firstRoleList, isEnd,
            selectBean,
            object : ((CreateRoleBean) -> Unit) {
                override fun invoke(bean: CreateRoleBean) {
                    selectBean = bean
                    updateSelectRole()
                }
            })
    }
}
