/*
 * Loads the member rights and goods, checks that they are complete, and reports the result. In
 * onCreate it binds the layout, gets a MemberViewModel scoped to the fragment, starts collecting
 * that view model's state flow and then issues the request. On success with a complete set it
 * posts a MSG_DATA_LOAD_SUCCESS message carrying the goods and roles. On any other outcome it
 * shows a load-failure toast and finishes the host activity.
 */
package com.allarel.dawn.aigc.my.member.module.half

import android.content.Context
import android.os.Message
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.member.bean.AllRoleResourceBean
import com.allarel.dawn.aigc.commonbusiness.member.bean.RoleResourceVo
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.my.member.databinding.MemberHalfRightBinding

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * 会员数据模块
 */
class HalfDataModule: BaseHalfModule(), IHalfData {
    private companion object {
        const val TAG = "HalfDataModule"

        /**
         * Both the order of the returned roles and the required count of roles and goods come from
         * this list.
         */
        private val SUPPORT_GOODS = mutableListOf(
            "Premium",
            "PremiumPlus"
        )
    }

    private lateinit var binding: MemberHalfRightBinding

    private var viewModel: MemberViewModel? = null

    override fun getKey(): Class<IHalfData> {
        return IHalfData::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // The binding must exist before init, because loadData shows the loading state on it and
        // handleResp exits early without it.
        binding = MemberHalfRightBinding.bind(parent)
        init()
    }

    private fun init() {
        val fragment = fragment
        val provider = ViewModelProvider(fragment)
        viewModel = provider.get(MemberViewModel::class.java)
        // Collection is tied to the fragment's view lifecycle and starts before the request is
        // sent. Reading viewLifecycleOwner throws if the fragment has no view yet.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.memberRightsInfoFlow?.collect(HandleRespCollector())
        }
        loadData()
    }

    private fun loadData() {
        Logger.d(TAG, "loadData()")
        // If no view model was obtained, nothing is shown and no request is sent.
        viewModel?.run {
            binding.stateLayout.showLoading()
            requestMemberResourceAndGoods()
        }
    }

    private fun handleResp(state: MemberState) {
        Logger.d(TAG, "handleResp()")
        if (!::binding.isInitialized) {
            return
        }
        if (state is MemberState.Success) {
            var allRoleResourceBean: AllRoleResourceBean? = null
            //检查可选择的账号权益信息
            val roleResourceVos = state.allRoleBean?.roleResourceVos
            val roles = mutableListOf<RoleResourceVo>()
            // Each supported code adds at most the first matching role, in list order. For
            // example, if only Premium is present, roles ends up with 1 entry, which is fewer than
            // 2, so the bean stays null and the failure path runs.
            for (role in SUPPORT_GOODS) {
                roleResourceVos?.find {
                    it.roleCode == role
                }?.run {
                    roles.add(this)
                }
            }
            if (roles.size == SUPPORT_GOODS.size) {
                allRoleResourceBean = AllRoleResourceBean(state.allRoleBean?.fqaVos, roles)
            }

            //检查可选择的商品信息
            val goods = state.goodsInfoList

            // A null goods list counts as 0, so it fails the check below.
            val goodsSize = goods?.size ?: 0
            // Goods are checked only by count. They are not matched against the role codes.
            val uiState = if (allRoleResourceBean != null && goodsSize == SUPPORT_GOODS.size) {
                Message().apply {
                    what = HalfManagerModule.MSG_DATA_LOAD_SUCCESS
                    // The second element is the roles list in SUPPORT_GOODS order, not the raw
                    // server list.
                    obj = Pair(goods, allRoleResourceBean.roleResourceVos)
                }
            } else {
                // Any error from the toast or from finishing, such as a detached fragment, is only
                // printed. The return keeps the message from being posted.
                try {
                    showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                    fragment.activity?.finish()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                return
            }
            post(uiState)
        } else {
            try {
                showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                fragment.activity?.finish()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Lets the flow's collect call deliver each emitted state to handleResp.
     */
    inner class HandleRespCollector : FlowCollector<MemberState> {
        override suspend fun emit(value: MemberState) {
            handleResp(value)
        }
    }
}
