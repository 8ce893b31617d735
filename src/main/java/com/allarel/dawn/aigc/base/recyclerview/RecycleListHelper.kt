/*
 * Drives a paged RecyclerView list by wiring an adapter, an optional SmartRefreshLayout and an
 * optional StateLayout, then asking the caller for each page through block. The caller runs the
 * request and reports back through onDataFetchSuccess, onFetchFailed or onUiState. requestingPage
 * carries the requested page across that round trip, and page moves to it only on success. The
 * next page is triggered by the SmartRefreshLayout footer or by a scroll listener near the list
 * end, depending on lodeMoreType. isRefresh and isLoadMore record which gesture started a request,
 * so smartRefreshFinish can close the matching indicator.
 */
package com.allarel.dawn.aigc.base.recyclerview

import android.util.Log
import android.view.Gravity
import android.widget.AbsListView
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.MyClassFooter
import com.allarel.dawn.aigc.base.utils.MyClassicsBlackHeader
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.res.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * block gets the page number, perPageSize and the current lastKey as its filter argument; it only
 * issues the request, and the result must come back through this helper's callbacks.
 */
class RecycleListHelper<T : Any>(
    private val stateLayout: StateLayout? = null,   // 内部状态页（加载中 / 空 / 错误）
    private val allSelect: CheckBox? = null,         // 全选
    // 下拉刷新布局（没有就不要传）
    private val refreshLayout: SmartRefreshLayout? = null,
    private val enableSmartRefresh: Boolean = true,                     // 开启下拉刷新
    private val lodeMoreType: Int = 2,                             // 加载更多类型（自带/recycler，组件/smart，不要/none）
    private val recyclerView: RecyclerView,                  // 列表
    private val adapter: CommonFooterAdapter<T>,
    private val perPageSize: Int = 10,
    private val blackStyle: Boolean = true,
    private var block: (page: Int, pageSize: Int, filter: Any?) -> Unit,
) {
    /**
     * When set, errorBlock replaces the built-in first-page error views, and emptyBlock replaces
     * the built-in empty view.
     */
    var errorBlock: ((stateLayout: StateLayout?, error: Resource.Error) -> Unit)? = null     // 请求错误
    var emptyBlock: ((stateLayout: StateLayout?) -> Unit)? = null

    /**
     * This cursor comes from the last successful response, is passed to block for the next page,
     * and is cleared whenever page 1 is requested.
     */
    var lastKey: Any? = null
    /**
     * This is the last page that loaded successfully; a failed request leaves it unchanged, so a
     * retry asks for the same page + 1 again.
     */
    var page = 1
    var requestingPage = 1
    var isEnd = false
    var showFirstPageLoading = true
    /**
     * isRefresh and isLoadMore are set by the SmartRefreshLayout listeners and cleared in
     * smartRefreshFinish after each result.
     */
    var isRefresh = false
    var isLoadMore = false

    companion object {
        // 加载更多
        const val LOAD_MORE_TYPE_NONE = 0
        const val LOAD_MORE_TYPE_SMART = 1
        /**
         * The default lodeMoreType is 2, which matches this value.
         */
        const val LOAD_MORE_TYPE_RECYCLER = 2
    }

    init {
        if (refreshLayout != null) {
            val header = MyClassicsBlackHeader(refreshLayout.context)
            header.setBacColor(getColor(R.color.color_19191D))
            refreshLayout.setRefreshFooter(MyClassFooter(refreshLayout.context))
            refreshLayout.setRefreshHeader(header)
            refreshLayout.setEnableRefresh(enableSmartRefresh)
            // Footer load-more is enabled only in smart mode; the recycler mode uses the adapter
            // footer instead.
            refreshLayout.setEnableLoadMore(lodeMoreType == LOAD_MORE_TYPE_SMART)
            refreshLayout.setOnLoadMoreListener {
                // Load-more is switched off until smartRefreshFinish turns it back on, so a second
                // pull cannot start an overlapping request.
                refreshLayout.setEnableLoadMore(false)
                isLoadMore = true
                // With one real item or none, the list starts over from page 1 instead of asking
                // for page + 1.
                if (adapter.getRealItemCount() > 1) {
                    requestData(page + 1)
                } else {
                    requestData(1)
                }
            }
            refreshLayout.setOnRefreshListener {
                // Because isRefresh is set, requestData skips the full-screen loading view, since
                // the header already shows progress.
                isRefresh = true
                requestData()
            }
        }

        recyclerView.adapter = adapter
        if (lodeMoreType == LOAD_MORE_TYPE_RECYCLER) adapter.showLoadMore = true

        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This check returns only in smart mode, so in the other modes paging depends on
                // adapter.canLoadMore().
                if (lodeMoreType == LOAD_MORE_TYPE_SMART) return
                val manager = recyclerView.layoutManager
                val lastVisibleItemPosition =
                    (manager as LinearLayoutManager).findLastVisibleItemPosition()
                // Paging fires when scrolling stops with the last visible position at or past size
                // - 2. With 20 items, stopping on position 18 or 19 requests the next page.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && adapter.canLoadMore()
                    && lastVisibleItemPosition >= adapter.datas.size - 2
                ) {
                    if (isEnd) {
                        adapter.changeMoreStatus(3)
                    } else {
                        adapter.changeMoreStatus(1)
                        requestData(page + 1)
                    }
                }
            }
        })
        if (allSelect != null) {
            // The branch reads isChecked after the click has already toggled it.
            allSelect.doubleClick(clickBlock = {
                if (allSelect.isChecked) {
                    adapter.addAllSelectItems()
                } else {
                    adapter.removeAllSelectItems()
                }
            })
        }
    }

    fun setItemSpace(size: Float) {
        recyclerView.addItemDecoration(CommonItemDecoration(recyclerView.context, 0, SizeUtils.dp2px(size), 0))
    }

    fun requestData() {
        page = 1
        requestData(page)
    }

    private fun requestData(page: Int) {
        // After release, every request is ignored, including retries from error views.
        if (isRelease) return
        if (page == 1) {
            lastKey = null
        }

        requestingPage = page
        // The full-screen loading view appears only for a first page that was not started by
        // pull-to-refresh, and only if showFirstPageLoading is set.
        if (requestingPage == 1 && showFirstPageLoading && !isRefresh) {
            stateLayout?.showLoading(
                gravity = Gravity.TOP,
                yOffset = ScreenUtil.dpToPx(recyclerView.context, 115f),
                white = true
            )
        }

        block(requestingPage, perPageSize, lastKey)
    }

    fun onDataFetchSuccess(datas: List<T>, isEnd: Boolean = false, lastKey: Any? = null) {
        // The page is committed only here, after data arrives, so a failure never advances paging.
        page = requestingPage
        this.lastKey = lastKey
        // Page 1 replaces the list, so all selection state and the select-all box are reset first.
        if (page == 1) {
            allSelect?.isChecked = false
            adapter.removeAllSelectItems(false)
        }
        Log.d("AAA", "onDataFetchSuccess page=$page,size =${datas.size},isEnd = $isEnd")
        if (page == 1) {
            adapter.notifyTopDataChange(datas)
        } else {
            adapter.notifyDataChange(datas)
        }
        // The emptiness check uses the adapter's count after the update. This means an empty later
        // page on a non-empty list still shows content.
        if (adapter.getRealItemCount() == 0) {
            doShowEmpty()
            // In the empty case the method returns before this.isEnd is assigned, so that field
            // keeps its earlier value.
            adapter.changeMoreStatus(3)
            smartRefreshFinish(true)
            return
        } else {
            stateLayout?.showContent()
        }

        if (isEnd) {
            adapter.changeMoreStatus(3)
        } else {
            adapter.changeMoreStatus(2)
        }
        this.isEnd = isEnd
        // On the last page, smartRefreshFinish is passed false, so the SmartRefreshLayout
        // indicator is closed with the no-more-data state.
        smartRefreshFinish(!isEnd)
    }

    private fun doShowEmpty() {
        // The return exits doShowEmpty, not just the lambda, so a custom emptyBlock fully replaces
        // the default empty view.
        emptyBlock?.let {
            it(stateLayout)
            return
        }
        stateLayout?.showEmpty(
            white = blackStyle,
            title = getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_resultEmpty_title),
            subTitle = getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_resultEmpty_detail),
            resIcon = R.drawable.ic_white_empty_occupy,
            gravity = Gravity.TOP,
            yOffset = ScreenUtil.dpToPx(recyclerView.context, 115f),
        )
    }


    fun onFetchFailed(error: Resource.Error) {

        // Only a first-page failure takes over the whole view. Each retry button requests the same
        // requestingPage again.
        if (requestingPage == 1) {
            errorBlock?.let {
                it(stateLayout, error)
            } ?: run {
                if (error.isNetworkError()) {
                    stateLayout?.showNetError(
                        white = blackStyle,
                        gravity = Gravity.TOP,
                        yOffset = ScreenUtil.dpToPx(recyclerView.context, 115f),
                    ) {
                        requestData(requestingPage)
                    }
                } else if (error.isServerError()) {
                    stateLayout?.showLoadFailError(
                        white = blackStyle,
                        gravity = Gravity.TOP,
                        yOffset = ScreenUtil.dpToPx(recyclerView.context, 115f),
                    ) {
                        requestData(requestingPage)
                    }
                } else {
                    stateLayout?.showLoadFailError(
                        white = blackStyle,
                        gravity = Gravity.TOP,
                        yOffset = ScreenUtil.dpToPx(recyclerView.context, 115f),
                    ) {
                        requestData(requestingPage)
                    }
                }
            }
        } else {
            // Later pages keep their loaded items and only show a toast; errors that are neither
            // network nor server errors are silent.
            if (error.isNetworkError()) {
                showToast(com.allarel.dawn.aigc.base.R.string.gaiyunxin_network_error)
            } else if (error.isServerError()) {
                showToast(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
            }
        }
        // Status 2 is restored so the scroll or footer trigger can attempt the same page again.
        adapter.changeMoreStatus(2)
        smartRefreshFinish(true)
    }


    fun onUiState(state: ListUiState<T>) {
        when (state) {
            is ListUiState.ListDataSuccess -> {
                onDataFetchSuccess(state.datas, state.isEnd, state.lastKey)
            }

            is ListUiState.ListDataFail -> {
                onFetchFailed(state.result)
            }
        }
    }

    /**
     * Passing true finishes the refresh or load-more normally, while false finishes it as no more
     * data. Both branches can run if both flags are set.
     */
    private fun smartRefreshFinish(dataNoEmpty: Boolean) {

        if (isRefresh) {
            if (dataNoEmpty) {
                refreshLayout?.finishRefresh()
            } else {
                refreshLayout?.finishRefreshWithNoMoreData()
            }
        }
        if (isLoadMore) {
            if (dataNoEmpty) {
                refreshLayout?.finishLoadMore()
            } else {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
        isRefresh = false
        isLoadMore = false
        // This restores the load-more setting that the footer listener disabled before its
        // request.
        refreshLayout?.setEnableRefresh(enableSmartRefresh)
        refreshLayout?.setEnableLoadMore(lodeMoreType == LOAD_MORE_TYPE_SMART)
    }

    fun removeAt(position: Int) {
        adapter.removeAt(position)
        // When the last real item is removed, the empty view appears without a new request.
        if (adapter.getRealItemCount() == 0) {
            doShowEmpty()
        }
    }

    private var isRelease: Boolean = false
    private fun release() {
        isRelease = true
    }
}
