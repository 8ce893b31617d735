/*
 * Shows the user's roles in a bottom sheet, loads them page by page, and hands the tapped role to
 * selectBlock before closing. RecycleListHelper asks for each page through its block. Page 1 may
 * be served from firstPageBeans, and every other request goes to the view model. The view model's
 * LiveData sends results back into the same helper. The first request waits until the dialog is
 * resumed.
 */
package com.allarel.dawn.aigc.personal.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.recyclerview.CommonItemDecoration
import com.allarel.dawn.aigc.base.recyclerview.ItemClickAdapter
import com.allarel.dawn.aigc.base.recyclerview.ListUiState
import com.allarel.dawn.aigc.base.recyclerview.RecycleListHelper
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.personal.databinding.DialogRoleSelectBinding
import com.allarel.dawn.aigc.role.CreateRoleBean
import kotlinx.coroutines.launch

class RoleSelectDialog(
    private val selectRoleBean: CreateRoleBean? = null,
    private val selectBlock: ((CreateRoleBean) -> Unit)? = null,
) : CommonBottomSheetDialog() {
    private lateinit var binding: DialogRoleSelectBinding
    private val adapter by lazy { RoleSelectListAdapter() }
    private val vm: SelectRoleViewModel by viewModels()
    private lateinit var listHelper: RecycleListHelper<CreateRoleBean>
    /**
     * Set these before the view is created. Page 1 is replayed from them every time the helper
     * asks for it, not only on the first load.
     */
    var firstPageBeans: List<CreateRoleBean>? = null
    var firstPageIsEnd: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRoleSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no callback a tap would have nowhere to go, so the dialog closes at once and skips
        // all setup.
        if (null == selectBlock) {
            safeDismiss(true)
            return
        }
        binding.content.applyWindowInsets()
        adapter.selectedRoleBean = selectRoleBean
        adapter.itemClickListener = (object : ItemClickAdapter() {
            override fun onItemClick(position: Int) {
                // The tapped position indexes adapter.datas, so the callback gets the bean shown
                // in that row.
                selectBlock?.invoke(adapter.datas.get(position))
                safeDismiss()
            }
        })
        // The list is capped at screen height minus 260dp. For example, a 2400px screen at density
        // 3 gives 2400 - 780 = 1620px.
        val maxHeight =
            ScreenUtil.getScreenHeight(context) - SizeUtils.dp2px(260f)

        // A null selection means a role is being chosen for the first time. Otherwise the title
        // reads as changing the current role.
        binding.title.text = if (selectRoleBean == null) {
            getString(R.string.Creat_Story_Select_role)
        } else {
            getString(R.string.Creat_Daily_change_role)
        }

        binding.recyclerView.setMaxHeight(maxHeight)
        binding.recyclerView.addItemDecoration(
            CommonItemDecoration(
                context,
                0,
                SizeUtils.dp2px(16f),
                0
            )
        )
        adapter.noMoreTip = getString(R.string.Creat_Story_role_Nomore)
        val uid = AccountManager.userInfo?.id ?: ""
        listHelper = RecycleListHelper(
            null,
            null,
            null,
            false,
            2,
            binding.recyclerView,
            adapter,
            30,

            block = { pageNo, pageSize, _ ->
                val firstPageBeans = firstPageBeans
                // The first page may already be supplied by the caller; reuse it instead of requesting it
                if (pageNo == 1 && null != firstPageBeans) {
                    // The cached page is delivered straight away with firstPageIsEnd as its end
                    // flag. Later pages always go through the view model.
                    listHelper.onUiState(ListUiState.ListDataSuccess(firstPageBeans, firstPageIsEnd))
                } else vm.requestRoleList(
                    uid,
                    pageNo,
                    pageSize
                )
            }
        )
        // Fetched pages come back here and take the same onUiState path as the cached first page.
        vm.listDataLiveData.observe(this) {
            listHelper.onUiState(it)
        }
        // withResumed holds the first request until the dialog reaches the resumed state.
        lifecycleScope.launch {
            lifecycle.withResumed {
                listHelper.requestData()
            }
        }
    }
}
