/*
 * Shows a paged list of purchase records with pull-to-refresh, an empty state and a contact dialog
 * for each row. onCreate sets up the toolbar and adapter, then hands paging to RecycleListHelper.
 * The helper's page callback asks OrderViewModel for data. Results come back through
 * listDataLiveData and are passed to the helper's onUiState. The first request is made only after
 * the observer is registered and the activity has reached the resumed state.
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
import com.allarel.dawn.aigc.base.dialog.CommonSingleChooseDialog
import com.allarel.dawn.aigc.base.recyclerview.CommonFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.ItemClickAdapter
import com.allarel.dawn.aigc.base.recyclerview.RecycleListHelper
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.pay.OrderBaseInfo
import com.allarel.dawn.aigc.thirdimpl.databinding.LayoutOrderListBinding
import kotlinx.coroutines.launch

class OrderListActivity: BaseActivity() {

    private lateinit var binding: LayoutOrderListBinding
    /**
     * Obtained through viewModels(), so the same instance is kept across configuration changes of
     * this activity.
     */
    private val vm: OrderViewModel by viewModels()
    private lateinit var adapter: CommonFooterAdapter<OrderBaseInfo>
    lateinit var listHelper: RecycleListHelper<OrderBaseInfo>

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_ORDER_LIST_FRAGMENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        val toobar = binding.toobar
        toobar.toolbarTitle.text = getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_PurchaseRecord)
        toobar.toolbarTitle.setTextColor(Color.WHITE)
        val backResId = com.allarel.dawn.aigc.base.R.drawable.icon_back_white
        // Guards against a zero resource id; in that case the layout's own back icon is left in
        // place.
        if (backResId > 0) {
            toobar.toolbarBack.setImageResource(backResId)
        }
        toobar.toolbarBack.doubleClick {
            finish()
        }
        toobar.toolbarSplit.visibility = View.GONE
        adapter = OrderListAdapter()
        adapter.itemClickListener = object : ItemClickAdapter() {
            override fun onItemClick(position: Int) {
                super.onItemClick(position)
                // Returns null when the position has no data item, and then no dialog opens;
                // otherwise the dialog's action opens a web page with that order's id.
                adapter.getDataByPosition(position)?.let { info ->
                    CommonSingleChooseDialog("联系客服", block = {
                        AppUtil.jumpWeb("REPORT", "92", info.id)
                    }).showSafe(supportFragmentManager, "")
                }
            }
            }


        // The page callback shifts start down by one before it reaches the view model, so a start
        // of 1 becomes 0 in getListData.
        listHelper = RecycleListHelper(
            binding.stateLayout,
            null,
            binding.smartRefreshLayout,
            false,
            2,
            binding.recyclerView,
            adapter,
            10,
            block = { start, pageSize, _ ->
                vm.getListData(start-1, pageSize)
            }
        )

        // The helper calls this when there are no records to show; with a null state layout
        // nothing happens. The empty text sits 115 dp down, converted to pixels for this screen.
        listHelper.emptyBlock = {
            it?.showEmpty(
                com.allarel.dawn.aigc.base.utils.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_PurchaseRecord_NoRecord),
                "",
                false,
                resIcon = com.allarel.dawn.aigc.res.R.drawable.ic_black_empty_occupy,
                gravity = 48,
                yOffset = ScreenUtil.dpToPx(this,115f),
            )
        }

        // Null emissions are dropped; every other state is forwarded to the helper.
        vm.listDataLiveData.observe(this) {
            listHelper.onUiState(it ?: return@observe)
        }

        // withResumed suspends until the lifecycle is at least RESUMED, then runs requestData
        // once; the coroutine is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            this@OrderListActivity.lifecycle.withResumed {
                listHelper.requestData()
            }
        }
    }
}
