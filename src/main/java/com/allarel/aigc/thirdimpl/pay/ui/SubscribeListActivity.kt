/*
 * Shows a paged list of subscription orders and lets the user contact service about any order.
 * onCreate styles the bars and title, builds an OrderListAdapter whose item clicks open a dialog,
 * and gives the adapter, views and a page loader to RecycleListHelper. The loader asks
 * OrderViewModel for a page, and the resulting states come back through listSubscribeLiveData to
 * the helper. The first request is delayed until the activity is resumed.
 */
package com.allarel.aigc.thirdimpl.pay.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.allarel.aigc.thirdimpl.pay.ui.adapter.OrderListAdapter
import com.allarel.aigc.thirdimpl.pay.ui.vm.OrderViewModel
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.CommonSingleChooseDialog
import com.allarel.dawn.aigc.base.recyclerview.CommonFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.ItemClickAdapter
import com.allarel.dawn.aigc.base.recyclerview.RecycleListHelper
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString as getAppString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.pay.OrderBaseInfo
import com.allarel.dawn.aigc.thirdimpl.databinding.LayoutSubscribeListBinding
import kotlinx.coroutines.launch

class SubscribeListActivity : BaseActivity() {
    private lateinit var binding: LayoutSubscribeListBinding

    private val vm by viewModels<OrderViewModel>()

    /**
     * Assigned in onCreate before the LiveData observer is registered, so the observer never sees
     * it uninitialized.
     */
    lateinit var listHelper: RecycleListHelper<OrderBaseInfo>
    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_SUBSCRIPTION_RECORD
    }

    private lateinit var adapter: CommonFooterAdapter<OrderBaseInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.darkMode(this, false)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setNavigationBarColor(this, Color.BLACK)
        binding = LayoutSubscribeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()

        // Title bar: white title, white back icon that closes the page, no split line
        val toobar = binding.toobar
        val backIcon = R.drawable.icon_back_white
        toobar.toolbarTitle.text = getString(R.string.Subscribe_Record)
        toobar.toolbarTitle.setTextColor(Color.WHITE)
        // A resource id of 0 means no drawable, so the default back image is kept in that case.
        if (backIcon > 0) {
            toobar.toolbarBack.setImageResource(backIcon)
        }
        toobar.toolbarBack.doubleClick {
            finish()
        }
        toobar.toolbarSplit.visibility = View.GONE

        adapter = OrderListAdapter()

        adapter.itemClickListener = object : ItemClickAdapter() {
            override fun onItemClick(i: Int) {
                super.onItemClick(i)
                // Returns null for positions without an order, and then no dialog is shown.
                val item = adapter.getDataByPosition(i)
                item?.let {

                    CommonSingleChooseDialog(
                        name = this@SubscribeListActivity.getString(R.string.GAIUserCenter_PurchaseRecord_Contact_Service_149),
                        block = {
                            AppUtil.jumpWeb("REPORT", "92", item.id)
                        }
                    ).showSafe(this@SubscribeListActivity.supportFragmentManager, "")
                }
            }
        }
        // Loads 10 items per page and turns off the smart-refresh gesture.
        listHelper = RecycleListHelper<OrderBaseInfo>(
            stateLayout = binding.stateLayout,
            allSelect = null,
            refreshLayout = binding.smartRefreshLayout,
            enableSmartRefresh = false,
            lodeMoreType = 2,
            recyclerView = binding.recyclerView,
            adapter = adapter,
            perPageSize = 10,
            block = { pageNum, pageSize, params -> vm.getSubscribeListData(pageNum - 1, pageSize) }
        )
        // The empty state shows a message and icon with gravity 48 (Gravity.TOP), pushed 115dp
        // down after conversion to pixels.
        listHelper.emptyBlock = {
            it?.showEmpty(
                getAppString(R.string.Subscribe_Record_Nothing),
                "",
                resIcon = com.allarel.dawn.aigc.res.R.drawable.ic_black_empty_occupy,
                gravity = 48,
                yOffset = ScreenUtil.dpToPx(
                    this@SubscribeListActivity,
                    115f
                )
            )
        }
        // Null states are dropped, and every other state is forwarded so the helper can update the
        // list, footer and empty or error views.
        vm.listSubscribeLiveData.observe(this) {
            listHelper.onUiState(it ?: return@observe)
        }
        lifecycleScope.launch {
            // The first page is requested only once the lifecycle reaches RESUMED.
            lifecycle.withResumed {
                listHelper.requestData()
            }

        }
    }
}
